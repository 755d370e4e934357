/*
 * Declares suspend Retrofit calls for current weather, a seven-day forecast and an hourly
 * forecast, each sending key and city as query parameters. The first two share the tianqi/index
 * path and differ only in the default type query, 1 or 7, and in the response class they parse.
 * Only the hourly call uses tianqi/hour and sends no type.
 */
package com.lansadex.module_tianxing_weather.model.remote

import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayResponseData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourResponseData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherResponseData

import retrofit2.http.GET
import retrofit2.http.Query

interface TianXingWeatherService {

    // 实时天气接口（type 默认为 1）
    @GET("tianqi/index")
    suspend fun getWeather(
        @Query("key") key: String,
        @Query("city") city: String,
        @Query("type") type: Int = 1
    ): TianXingWeatherResponseData

    // 未来的7日天气预测
    @GET("tianqi/index")
    suspend fun getWeatherDay(
        @Query("key") key: String,
        @Query("city") city: String,
        @Query("type") type: Int = 7
    ): TianXingWeatherDayResponseData

    // 未来几小时的天气预测
    @GET("tianqi/hour")
    suspend fun getWeatherHour(
        @Query("key") key: String,
        @Query("city") city: String
    ): TianXingWeatherHourResponseData

}
