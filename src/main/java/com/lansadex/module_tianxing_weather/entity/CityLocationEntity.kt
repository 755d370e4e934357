/*
 * Holds a city name together with its latitude and longitude.
 */
package com.lansadex.module_tianxing_weather.entity

data class CityLocationEntity(
    val city: String,
    val latitude: Double,
    val longitude: Double
)
