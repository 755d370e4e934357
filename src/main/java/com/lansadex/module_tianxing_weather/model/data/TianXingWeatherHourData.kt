/*
 * Groups hourly weather entries under one area, with the area's id and province kept beside the
 * list.
 */
package com.lansadex.module_tianxing_weather.model.data

data class TianXingWeatherHourData(
    val area: String,                            // 地区
    val areaid: String,                          // 地区id
    val province: String,                        // 省份
    val list: List<TianXingWeatherHourInfoData> // 天气信息
)
