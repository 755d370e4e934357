package com.dratevio.lib_picker.util

import java.time.LocalDate

/** Today's date parts in the device's time zone; the month is 1..12. */
object DateTimeUtils {
    fun currentYear(): Int = LocalDate.now().year

    fun currentMonth(): Int = LocalDate.now().monthValue

    fun currentDay(): Int = LocalDate.now().dayOfMonth
}
