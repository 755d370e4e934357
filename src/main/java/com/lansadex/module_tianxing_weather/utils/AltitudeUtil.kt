/*
 * Reads the device's last known position (GPS first, then network) once location permission is
 * granted. It turns that position into one of three things: an elevation from a remote service,
 * the fix's own altitude, or a province-and-city string from the platform geocoder. Elevation and
 * city results are handed back on Dispatchers.Main, with network work launched in the caller's
 * scope. A bundled list of city coordinates is read from assets once and then served from MMKV.
 */
package com.lansadex.module_tianxing_weather.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.GsonUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.module_tianxing_weather.entity.CityLocationEntity
import com.lansadex.module_tianxing_weather.model.remote.AltitudeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

object AltitudeUtil{
    private const val BASE_URL = "https://api.open-elevation.com/api/"
    private const val LOCATION_DATA = "城市经纬度数据"
    /**
     * Built on first use, so no Retrofit setup happens until the first elevation request.
     */
    private val client by lazy { RetrofitClient.build(BASE_URL).build() }
    private val api by lazy { client.create(AltitudeService::class.java) }

    /**
     * Sends location as the single query and reports the elevation of the first result. Any
     * exception, including an empty results list, goes to onFail instead. Both callbacks run on
     * Dispatchers.Main. Callers pass "lat,lon", for example "39.9,116.4".
     */
    fun getAltitudeByLocation(
        coroutineScope: CoroutineScope,
        location: String,
        onFail:(() -> Unit)? = null,
        onSuccess: (Int) -> Unit
    ) {
        coroutineScope.launch {
            runCatching {
                val resp = api.getAltitude(location)
                resp.results[0].elevation
            }.onFailure {
                // With no onFail, the failure is dropped and nothing is reported.
                if (onFail != null) {
                    withContext(Dispatchers.Main) {
                        onFail()
                    }
                }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    onSuccess(it)
                }
            }
        }
    }
    /**
     * Chains the last-known fix, the elevation lookup and geocoding. block receives both values
     * only if a cached fix exists and the elevation request succeeds; otherwise nothing is called.
     */
    fun getLocationAltitude(
        activity: FragmentActivity,
        scope: CoroutineScope,
        block: (Int, String) -> Unit
    ) {
        PermissionUtils.doOnHasLocationPermission(activity) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 1. 获取上一次的位置信息
            var location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location == null) {
                // 2. 如果为空，尝试获取网络位置
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
            location?.let {
                // No failure callback is given here, so a failed elevation request ends the chain
                // silently.
                AltitudeUtil.getAltitudeByLocation(
                    coroutineScope = scope,
                    location = "${it.latitude},${it.longitude}",
                    onFail = null
                ) { alt ->
                    // The geocoder may go to the network, so it runs off the main thread.
                    scope.launch(Dispatchers.IO) {
                        val city = getLocationProvinceAndCity(activity, it)
                        withContext(Dispatchers.Main) { block(alt, city) }
                    }
                }
            }
        }
    }
    /**
     * Unlike getLocationAltitude, this uses the fix's own altitude field instead of the remote
     * service. When no cached fix exists, it waits for one live GPS fix.
     */
    fun getLocalLocationAltitude(
        activity: FragmentActivity,
        scope: CoroutineScope,
        block: (Double) -> Unit
    ) {
        PermissionUtils.doOnHasLocationPermission(activity) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 1. 获取上一次的位置信息
            var location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location == null) {
                // 2. 如果为空，尝试获取网络位置
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
            if (location != null)
                // A cached fix answers immediately on the calling thread, without registering any
                // listener.
                block(location.altitude)
            else {
                println("location为空")
                // Zero time and distance thresholds deliver the first fix as soon as possible. The
                // listener removes itself after that fix, so block runs once; with no fix it is
                // removed when the activity is destroyed.
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        block(location.altitude)
                        println("location正常获取")
                        manager.removeUpdates(this)
                    }
                }
                manager.requestLocationUpdates(
                    /** provider = */ LocationManager.GPS_PROVIDER,
                    /** minTimeMs = */ 0L,
                    /** minDistanceM = */ 0f,
                    /** listener = */ listener
                )
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) manager.removeUpdates(listener)
                })
            }
        }
    }
    /**
     * Reads the city coordinate JSON from MMKV, loading it from the assets file and caching it
     * when the stored value is blank. Parsing happens on the caller's thread, and block runs
     * before this returns.
     */
    fun getCityLocationData(block: (List<CityLocationEntity>) -> Unit) {
        var data = MMKVUtils.get(LOCATION_DATA, "")
        if (data.isBlank()) {
            data = JsonUtil.loadJsonFromAssets(BaseApplication.application!!, "中国主要城市经纬度.json")!!
            MMKVUtils.save(LOCATION_DATA, data)
        }
        block(GsonUtils.fromJson(data, Array<CityLocationEntity>::class.java).toList())
    }
    /**
     * Blocking geocoder call that returns "adminArea locality" of the first match. Any throw,
     * including a null or empty address list or a null location, yields the fixed fallback text
     * instead.
     */
    private fun getLocationProvinceAndCity(
        activity: FragmentActivity,
        location: Location?
    ): String {
        var provinceAndCity = ""
        val geocoder =
            Geocoder(activity, Locale.CHINESE)
        try {
            val address = geocoder.getFromLocation(location!!.latitude, location.longitude, 1)!!
            provinceAndCity = "${address[0].adminArea} ${address[0].locality}"
        } catch (tr: Throwable) {
            LoggerUtils.e(tr, "转换地址失败")
            provinceAndCity = "获取失败"
        }
        return provinceAndCity
    }
}
