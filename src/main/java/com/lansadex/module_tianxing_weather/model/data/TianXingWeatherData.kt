package com.lansadex.module_tianxing_weather.model.data

/**
 * Today's weather of one area (type 1); fields as in TianXingWeatherDayData, all raw strings.
 */
data class TianXingWeatherData(
    val area: String,           // 地区
    val areaid: String,         // 地区id
    val province: String,       // 省份
    val date: String,           // 日期
    val week: String,           // 星期
    val weather: String,        // 天气
    val weatherimg: String,     // 天气图标
    val weathercode: String,    // 天气代码
    val real: String,           // 实时温度
    val lowest: String,         // 最低温度
    val highest: String,        // 最高温度
    val wind: String,           // 风向
    val windspeed: String,      // 风速
    val windsc: String,         // 风速等级
    val sunrise: String,        // 日出
    val sunset: String,         // 日落
    val moonrise: String,       // 月出
    val moondown: String,       // 月落
    val pcpn: String,           // 降水量
    val uv_index: String,       // 紫外线指数
    val vis: String,            // 能见度
    val humidity: String,       // 湿度
    val tips: String,           // 提示
    val alarmlist: List<Alarmlist>? // 预警
)
