/*
 * Writes debug and error messages to Logcat under one fixed tag. d logs "null" for null.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {
    private const val TAG = "LoggerUtils"

    fun d(any: Any?) {
        Log.d(TAG, any.toString())
    }

    fun e(throwable: Throwable, msg: String) {
        Log.e(TAG, msg, throwable)
    }
}
