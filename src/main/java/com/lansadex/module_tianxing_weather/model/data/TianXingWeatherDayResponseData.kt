/*
 * Day forecast reply with status code and message; result is nullable, so check it first.
 */
package com.lansadex.module_tianxing_weather.model.data

data class TianXingWeatherDayResponseData(
    val code: Int,
    val msg: String,
    val result: TianXingWeatherDayResponseResultData?
)
