/*
 * Wraps a current weather reply: status code, message and a nullable result.
 */
package com.lansadex.module_tianxing_weather.model.data

data class TianXingWeatherResponseData(
    val code: Int,
    val msg: String,
    val result: TianXingWeatherData?
)
