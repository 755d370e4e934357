/*
 * Robolectric tests of the altitude screen: locating after a permission request, removing the
 * location listener on destroy, naming the city by geocoder off the main thread, and choosing a
 * city from a bundled asset list whose altitude comes from the test server, including the case
 * where the server is down. RecordingGeocoder replaces Geocoder only in the test configured with
 * it. It returns one fixed address and stores the calling thread in a companion field, which the
 * test reads after the callback. setUp starts the server through WeatherTestEnv before it builds
 * the activity.
 */
package com.lansadex.module_tianxing_weather

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansadex.app.TestServer
import com.lansadex.app.idle
import com.lansadex.app.toast
import com.lansadex.app.waitFor
import com.lansadex.lib_base.adapter.DataRvAdapter
import com.lansadex.module_tianxing_weather.WeatherTestEnv.clickRow
import com.lansadex.module_tianxing_weather.entity.CityLocationEntity
import com.lansadex.module_tianxing_weather.ui.activity.AltitudeActivity
import com.lansadex.module_tianxing_weather.utils.AltitudeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Answers every lookup with one address and notes the thread it ran on. */
@Implements(Geocoder::class)
class RecordingGeocoder {
    /**
     * While this shadow is active, Robolectric calls this method in place of
     * Geocoder.getFromLocation. The coordinates and maxResults are ignored.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        thread = Thread.currentThread()
        return listOf(Address(Locale.CHINESE).apply { adminArea = "广东省"; locality = "广州市" })
    }

    companion object {
        /**
         * Set by each lookup and null until one runs; the test compares it with the main looper's
         * thread.
         */
        var thread: Thread? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class AltitudeActivityTest {
    private lateinit var controller: ActivityController<AltitudeActivity>
    private lateinit var activity: AltitudeActivity
    /**
     * A getter, so it always reads the LocationManager of the activity built for the current test.
     */
    private val manager get() = activity.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        WeatherTestEnv.start()
        controller = Robolectric.buildActivity(AltitudeActivity::class.java).setup()
        activity = controller.get()
        // Lets the work posted while the activity is created and resumed finish before a test
        // acts.
        idle()
    }

    private fun grantLocation() =
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** Opens the city dialog and returns its list. */
    private fun cityList(): RecyclerView {
        activity.binding.tvReplaceLocation.performClick()
        // The dialog is attached asynchronously, so the list is polled for until it appears on the
        // window.
        waitFor("city dialog") { activity.window.decorView.findViewById<RecyclerView>(R.id.rv_city) != null }
        return activity.window.decorView.findViewById(R.id.rv_city)
    }

    @Test
    fun locateAsksPermissionThenShowsFixAltitude() {
        // The expected text "3656m" for an altitude of 3656.8 shows that the fraction is dropped,
        // not rounded.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.65; longitude = 91.17; altitude = 3656.8 })
        activity.binding.tvDw.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Until the permission is granted, only the request has happened, so the altitude still
        // reads "--".
        assertEquals("--", activity.binding.tvAltitude.text.toString())
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // Robolectric does not answer the permission dialog, so the result is delivered by hand.
        // An IntArray of zeros means PERMISSION_GRANTED for every requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        assertEquals("3656m", activity.binding.tvAltitude.text.toString())
        assertEquals("海拔高度已更新", toast())
    }

    @Test
    fun locateWithoutFixStopsWaitingWhenClosed() {
        grantLocation()
        activity.binding.tvDw.performClick()
        // With no last known fix, the activity registers exactly one update listener and waits.
        // Destroying the activity must remove that listener.
        assertEquals(1, shadowOf(manager).locationUpdateListeners.size)
        controller.pause().stop().destroy()
        assertTrue(shadowOf(manager).locationUpdateListeners.isEmpty())
    }

    @Test
    @Config(shadows = [RecordingGeocoder::class])
    fun locationAltitudeNamesTheCityOffTheMainThread() {
        grantLocation()
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.1291; longitude = 113.2644 })
        var result: Pair<Int, String>? = null
        // The result pairs the altitude with the admin area and locality joined by a space. The
        // altitude of 21 comes from the test server's nearest elevation point for these
        // coordinates.
        AltitudeUtil.getLocationAltitude(activity, activity.lifecycleScope) { alt, city -> result = alt to city }
        waitFor("altitude and city") { result != null }
        assertEquals(21 to "广东省 广州市", result)
        assertNotEquals(Looper.getMainLooper().thread, RecordingGeocoder.thread)
    }

    @Test
    fun cityListFromAsset_altitudeFromService_errorPath() {
        // The change-location control starts hidden.
        assertEquals(View.GONE, activity.binding.tvReplaceLocation.visibility)
        val rv = cityList()
        @Suppress("UNCHECKED_CAST")
        val cities = (rv.adapter as DataRvAdapter<CityLocationEntity>).data
        val asset = activity.assets.open("中国主要城市经纬度.json").reader().use {
            Gson().fromJson<List<CityLocationEntity>>(it, object : TypeToken<List<CityLocationEntity>>() {}.type)
        }
        // The dialog's rows must equal the bundled asset parsed with Gson, item by item and in the
        // same order.
        assertEquals(asset, cities)
        // Row 3 of the asset is the city whose name the waitFor below expects; its altitude then
        // arrives from the server.
        clickRow(rv, 3)
        waitFor("altitude of 广州") { activity.binding.tvLocal.text.toString() == "广州" }
        assertEquals("21m", activity.binding.tvAltitude.text.toString())
        // error path: the service does not answer
        TestServer.stop()
        try {
            val list = cityList()
            clickRow(list, 0)
            waitFor("error toast") { toast() == "请求错误，请稍后再试！" }
            // The failed request leaves the previously shown city in place.
            assertEquals("广州", activity.binding.tvLocal.text.toString())
        } finally {
            TestServer.start()
        }
    }
}
