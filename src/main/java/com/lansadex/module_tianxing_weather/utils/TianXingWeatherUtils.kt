/*
 * Wraps a remote weather service and the device's location in callback-style helpers for screens.
 * The three fetch methods hand a suspend call to request, which launches it in the caller's scope.
 * Inside each call, a response code other than 200 makes check throw with the service message, and
 * a null result throws at !!, so both end in the failure path. getLocation needs location
 * permission, takes a cached or first live fix, and passes it to nearestCity, which picks the
 * closest entry of AltitudeUtil's city list off the main thread. The last two functions only map
 * strings for display.
 */
package com.lansadex.module_tianxing_weather.utils

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.module_tianxing_weather.R
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData
import com.lansadex.module_tianxing_weather.model.remote.TianXingWeatherService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TianXingWeatherUtils {
    private const val BASE_URL = "https://apis.tianapi.com/"
    /**
     * Built on first use and then shared by every request.
     */
    private val api by lazy { RetrofitClient.build(BASE_URL).build().create(TianXingWeatherService::class.java) }

    // The API key: system property tianxing.key, else the string resource tianxing_weather_key
    // (empty in the repository).
    private val key
        get() = System.getProperty("tianxing.key")
            ?: BaseApplication.application!!.getString(R.string.tianxing_weather_key)

    // Runs the request in scope; a code other than 200 or a missing result counts as a failure.
    private fun <T> request(scope: CoroutineScope, call: suspend () -> T, failure: () -> Unit, success: (T) -> Unit) {
        scope.launch {
            // Only call() sits inside runCatching, so the success callback runs outside it and its
            // own exceptions are not routed to failure.
            runCatching { call() }.onSuccess(success).onFailure {
                LogUtils.e("天气请求失败", it)
                // Cancellation of the scope is still logged but does not trigger failure, so a
                // screen that is closing gets no error callback.
                if (it !is CancellationException) failure()
            }
        }
    }

    fun getWeather(scope: CoroutineScope, city: String, failure: () -> Unit = {}, success: (TianXingWeatherData) -> Unit) =
        request(scope, { api.getWeather(key, city).run { check(code == 200) { msg }; result!! } }, failure, success)

    /**
     * Failures here and in getWeatherHour are only logged, because the failure lambda passed to
     * request is empty.
     */
    fun getWeatherDay(scope: CoroutineScope, city: String, success: (MutableList<TianXingWeatherDayData>) -> Unit) =
        request(scope, { api.getWeatherDay(key, city).run { check(code == 200) { msg }; result!!.list.toMutableList() } }, {}, success)

    fun getWeatherHour(scope: CoroutineScope, city: String, success: (MutableList<TianXingWeatherHourInfoData>) -> Unit) =
        request(scope, { api.getWeatherHour(key, city).run { check(code == 200) { msg }; result!!.list.toMutableList() } }, {}, success)

    /**
     * Finds the device's last known fix (or waits for the first one) and hands back the nearest city
     * of the city asset.
     */
    fun getLocation(activity: FragmentActivity, scope: CoroutineScope, block: (String) -> Unit) {
        PermissionUtils.doOnHasLocationPermission(activity) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A cached fix from GPS is preferred; the network provider is asked only when GPS has
            // none.
            val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                nearestCity(scope, location, block)
            } else {
                // With no cached fix, this waits for the next GPS update; a minimum time of 0 and
                // a minimum distance of 0 mean the first fix is delivered.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Unregistering on the first fix makes this a one-shot request, so block
                        // is called once per getLocation call.
                        manager.removeUpdates(this)
                        nearestCity(scope, location, block)
                    }
                })
            }
        }
    }

    private fun nearestCity(scope: CoroutineScope, location: Location, block: (String) -> Unit) {
        scope.launch {
            // The city list is read and scanned on the IO dispatcher; withContext then returns to
            // the scope's own context before block is called.
            val city = withContext(Dispatchers.IO) {
                var nearest = ""
                AltitudeUtil.getCityLocationData { list ->
                    nearest = list.minByOrNull {
                        FloatArray(1).apply {
                            Location.distanceBetween(location.latitude, location.longitude, it.latitude, it.longitude, this)
                        }[0]
                    }?.city ?: ""
                }
                nearest
            }
            block(city)
        }
    }

    // Codes are the pinyin of the weather: qing, duoyun, yin, xiaoyu, leizhenyu, xiaoxue, wu, mai ...
    fun getWeatherImage(weathercode: String): Int = when {
        // Order matters. leizhenyu ends with yu but hits the lei check first, so thunderstorms get
        // weather_lei. xiaoyu falls through to weather_yu, and duoyun matches the yun suffix.
        // Codes matching none of the checks get weather_unknown.
        weathercode == "qing" -> R.drawable.weather_qing
        weathercode.endsWith("yun") -> R.drawable.weather_yun
        weathercode == "yin" -> R.drawable.weather_yin
        weathercode.startsWith("lei") -> R.drawable.weather_lei
        weathercode.endsWith("yu") -> R.drawable.weather_yu
        weathercode.endsWith("xue") -> R.drawable.weather_xue
        weathercode == "wu" -> R.drawable.weather_wu
        weathercode == "mai" -> R.drawable.weather_mai
        weathercode.endsWith("shachen") -> R.drawable.weather_shachen
        else -> R.drawable.weather_unknown
    }

    // "2024-05-01 14:00" (or "14:00:00") shows as "14:00".
    fun getTime(time: String): String = time.substringAfter(' ').take(5)
}
