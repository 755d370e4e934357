/*
 * Reads a whole asset file into a UTF-8 string, returning null when opening or reading it throws
 * an IOException.
 */
package com.lansadex.module_tianxing_weather.utils

import android.content.Context
import java.io.IOException
import java.nio.charset.Charset

class JsonUtil{
    companion object{
        fun loadJsonFromAssets(context: Context, fileName: String?): String? {
            return try {
                val inputStream = context.assets.open(fileName!!)
                // The buffer size comes from available(), and one read call fills it.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charset.forName("UTF-8"))
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }
}
