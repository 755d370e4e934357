package com.lansadex.lib_base

import androidx.test.core.app.ApplicationProvider
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DateTimeUtils.toWeekDay
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val tuesday = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5, 9, 7, 3) }.timeInMillis

    @Test
    fun dateTimeFormats() {
        assertEquals("2024-03-05", DateTimeUtils.toDate(tuesday))
        assertEquals("2024年3月5日", DateTimeUtils.toDateTime(tuesday, "yyyy年M月d日"))
        assertEquals("2024-03-05/09:07", DateTimeUtils.toDateTime(tuesday, "yyyy-MM-dd/HH:mm"))
        assertEquals("周二", DateTimeUtils.toWeekDay(tuesday))
        assertEquals("周日", (tuesday + 5 * 86_400_000L).toWeekDay())
        assertEquals("周一", (tuesday + 6 * 86_400_000L).toWeekDay())
        assertEquals(tuesday, TimeUtils.getLongTime("2024-03-05 09:07:03"))
    }

    @Test
    fun mmkvValuesAreWrittenToDiskAndReadBack() {
        MMKVUtils.save("city", "上海")
        MMKVUtils.save("time", 42L)
        assertEquals("上海", MMKVUtils.get("city", ""))
        assertEquals(42L, MMKVUtils.get("time", 0L))
        assertEquals("none", MMKVUtils.get("missing", "none"))
        // Waits for apply()'s disk write, then reads the file a restarted app would load.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        val file = File(BaseApplication.application!!.dataDir, "shared_prefs/mmkv.xml")
        assertTrue(file.readText().contains("上海"))
        assertTrue(file.readText().contains("name=\"time\" value=\"42\""))
    }

    @Test
    fun clearAllCacheEmptiesBothCacheFolders() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val inner = File(context.cacheDir, "a/b.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        val outer = File(context.externalCacheDir, "c.txt").apply { writeText("y") }
        CacheDataManager.clearAllCache(context)
        assertTrue(!inner.exists() && !outer.exists())
        assertTrue(context.cacheDir.list()!!.isEmpty() && context.externalCacheDir!!.list()!!.isEmpty())
    }
}
