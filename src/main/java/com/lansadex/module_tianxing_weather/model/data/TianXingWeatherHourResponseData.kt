/*
 * Wraps an hourly forecast reply: status code, message and a nullable result.
 */
package com.lansadex.module_tianxing_weather.model.data

data class TianXingWeatherHourResponseData(
    val code: Int,
    val msg: String,
    val result: TianXingWeatherHourData?
)
