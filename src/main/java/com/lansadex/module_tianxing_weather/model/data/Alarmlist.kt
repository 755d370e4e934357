/*
 * Holds one weather alarm: its place, level, type, time and text.
 */
package com.lansadex.module_tianxing_weather.model.data

data class Alarmlist(
    val city: String,
    val content: String,
    val level: String,
    val province: String,
    val time: String,
    val type: String
)
