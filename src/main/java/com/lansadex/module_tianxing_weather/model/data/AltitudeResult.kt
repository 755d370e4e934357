/*
 * Holds an integer elevation for one latitude and longitude point.
 */
package com.lansadex.module_tianxing_weather.model.data

data class AltitudeResult(
    val elevation: Int,
    val latitude: Double,
    val longitude: Double
)
