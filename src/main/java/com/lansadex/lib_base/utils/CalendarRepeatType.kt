package com.lansadex.lib_base.utils

/** How a calendar event repeats; [rule] is its RRULE frequency (null: once). */
enum class CalendarRepeatType(internal val rule: String?) {
    None(null), Daily("DAILY"), Weekly("WEEKLY"), Monthly("MONTHLY"), Yearly("YEARLY")
}
