/*
 * Holds the daily weather entries for one area, plus its id and province.
 */
package com.lansadex.module_tianxing_weather.model.data

data class TianXingWeatherDayResponseResultData(
    val list: List<TianXingWeatherDayData>,
    val area: String,
    val areaid: String,
    val province: String,
)
