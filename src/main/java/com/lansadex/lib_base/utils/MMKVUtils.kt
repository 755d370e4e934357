/*
 * Reads and writes strings and longs in a private SharedPreferences file. Saves use apply, so the
 * disk write happens asynchronously.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.lansadex.lib_base.app.BaseApplication

/** A persistent key-value store (kept in the app's SharedPreferences file "mmkv"). */
object MMKVUtils {
    /**
     * A getter, so each access fetches the prefs again. It fails if BaseApplication.onCreate has
     * not run yet.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.application!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun get(key: String, default: Long): Long = prefs.getLong(key, default)

    fun save(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun save(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
