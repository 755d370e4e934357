/*
 * Holds one hourly forecast entry, with every field kept as text.
 */
package com.lansadex.module_tianxing_weather.model.data

data class TianXingWeatherHourInfoData(
    val temp: String,
    val time: String,
    val weather: String,
    val weathercode: String,
    val wind: String,
    val windsc: String
)
