/*
 * Wraps the list of elevation results carried in an altitude response.
 */
package com.lansadex.module_tianxing_weather.model.data

data class AltitudeEntity(
    val results: List<AltitudeResult>
)
