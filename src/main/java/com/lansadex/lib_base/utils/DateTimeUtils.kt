/*
 * Formats epoch milliseconds as Chinese-locale date strings and weekday names. Each call builds a
 * new formatter or Calendar in the device time zone.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    /**
     * Indexed by DAY_OF_WEEK minus one. Calendar.SUNDAY is 1, so Sunday maps to index 0.
     */
    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun toDateTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    /** "yyyy-MM-dd". */
    fun toDate(millis: Long) = toDateTime(millis, "yyyy-MM-dd")

    /** "周一".."周日". */
    fun toWeekDay(millis: Long): String =
        WEEK_DAYS[Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_WEEK) - 1]

    @JvmName("longToWeekDay")
    fun Long.toWeekDay() = toWeekDay(this)
}
