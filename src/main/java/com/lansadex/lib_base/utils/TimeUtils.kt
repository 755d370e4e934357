package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    /** Epoch millis of a local "yyyy-MM-dd HH:mm:ss" time. */
    fun getLongTime(time: String): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)!!.time
}
