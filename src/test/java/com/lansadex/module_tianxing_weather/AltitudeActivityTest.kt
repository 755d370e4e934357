package com.lansadex.module_tianxing_weather

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AltitudeActivityTest {
    private lateinit var activity: AltitudeActivity

    @Before
    fun setUp() {
        WeatherTestEnv.start()
        activity = Robolectric.buildActivity(AltitudeActivity::class.java).setup().get()
        idle()
    }

    /** Opens the city dialog and returns its list. */
    private fun cityList(): RecyclerView {
        activity.binding.tvReplaceLocation.performClick()
        waitFor("city dialog") { activity.window.decorView.findViewById<RecyclerView>(R.id.rv_city) != null }
        return activity.window.decorView.findViewById(R.id.rv_city)
    }

    @Test
    fun locateAsksPermissionThenShowsFixAltitude() {
        val manager = activity.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.65; longitude = 91.17; altitude = 3656.8 })
        activity.binding.tvDw.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals("--", activity.binding.tvAltitude.text.toString())
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        assertEquals("3656m", activity.binding.tvAltitude.text.toString())
        assertEquals("海拔高度已更新", toast())
    }

    @Test
    fun cityListFromAsset_altitudeFromService_errorPath() {
        assertEquals(View.GONE, activity.binding.tvReplaceLocation.visibility)
        val rv = cityList()
        @Suppress("UNCHECKED_CAST")
        val cities = (rv.adapter as DataRvAdapter<CityLocationEntity>).data
        val asset = activity.assets.open("中国主要城市经纬度.json").reader().use {
            Gson().fromJson<List<CityLocationEntity>>(it, object : TypeToken<List<CityLocationEntity>>() {}.type)
        }
        assertEquals(asset, cities)
        clickRow(rv, 3)
        waitFor("altitude of 广州") { activity.binding.tvLocal.text.toString() == "广州" }
        assertEquals("21m", activity.binding.tvAltitude.text.toString())
        // error path: the service does not answer
        TestServer.stop()
        try {
            val list = cityList()
            clickRow(list, 0)
            waitFor("error toast") { toast() == "请求错误，请稍后再试！" }
            assertEquals("广州", activity.binding.tvLocal.text.toString())
        } finally {
            TestServer.start()
        }
    }
}
