package com.lansadex.lib_base.utils

import android.content.Context

object CacheDataManager {
    /** Deletes everything inside the app's internal and external cache folders. */
    fun clearAllCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
