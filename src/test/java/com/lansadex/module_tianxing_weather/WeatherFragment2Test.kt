/*
 * Tests the weather screen. A typed city or a chosen hot city loads current conditions, a 24-page
 * hourly banner and seven day rows. An unknown saved city fails and is cleared. Day and hour lists
 * cached in MMKV are reused for the same city within the refresh window. The location button loads
 * the nearest city. assertShows compares every field with the server's own answer for the city,
 * and open() replaces the fragment, so each call starts a fresh screen.
 */
package com.lansadex.module_tianxing_weather

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.lansadex.app.app
import com.lansadex.app.host
import com.lansadex.app.idle
import com.lansadex.app.toast
import com.lansadex.app.visibleTexts
import com.lansadex.app.waitFor
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.WeatherTestEnv.clickRow
import com.lansadex.module_tianxing_weather.WeatherTestEnv.weather
import com.lansadex.module_tianxing_weather.databinding.FragmentWeather2Binding
import com.lansadex.module_tianxing_weather.databinding.ItemFutureBinding
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData
import com.lansadex.module_tianxing_weather.ui.WeatherFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherFragment2Test {
    private lateinit var fragment: WeatherFragment2
    /**
     * A getter, so b always refers to the fragment that the latest open() created.
     */
    private val b: FragmentWeather2Binding get() = fragment.binding

    @Before
    fun setUp() = WeatherTestEnv.start()

    private fun open() {
        fragment = WeatherFragment2()
        host(fragment)
    }

    /**
     * Reads the day rows from the adapter's data; anything other than TianXingWeatherDayData in it
     * fails the cast.
     */
    private fun rows(): List<TianXingWeatherDayData> = (b.rvFuture.adapter as com.lansadex.lib_base.adapter.DataRvAdapter<*>).data.map { it as TianXingWeatherDayData }

    /** The city's weather, hourly banner and seven days are shown. */
    private fun assertShows(city: String) {
        val w = weather(city)
        // Current, daily and hourly data arrive from separate requests. The check therefore waits
        // until visibility, humidity, all 7 rows and all 24 banner pages are present.
        waitFor("weather of $city") { b.tvNjd.text.toString() == "${w.vis}km" && b.tvSd.text.toString() == "${w.humidity}%" && rows().size == 7 && (b.banner.realCount == 24) }
        assertEquals(city, b.tvLocation.text.toString())
        assertEquals("${w.humidity}%", b.tvSd.text.toString())
        assertEquals("${w.windspeed}km/h", b.tvFd.text.toString())
        assertEquals(w.windsc, b.tvFl.text.toString())
        assertEquals("${w.vis}km", b.tvNjd.text.toString())
        assertEquals(View.GONE, b.flCity.visibility)
        assertEquals(city, MMKVUtils.get("location", ""))
        // hourly banner: hour, temperature and weather of the rows
        waitFor("banner pages") { visibleTexts(b.banner).any { it.matches(Regex("\\d\\d:00")) } }
        // Banner temperatures are shown as bare integers, possibly negative, with no degree sign.
        assertTrue(visibleTexts(b.banner).any { it.matches(Regex("-?\\d+")) })
        // seven days, today's row selected
        val today = with(DateTimeUtils) { System.currentTimeMillis().toWeekDay() }
        // Row 0 must be today. Today's local week name is found in LOCAL_WEEK, and API_WEEK at the
        // same index is the expected name; for example, a match at index 2 requires rows()[0].week
        // to equal API_WEEK[2].
        assertEquals(WeatherFragment2.API_WEEK[WeatherFragment2.LOCAL_WEEK.indexOf(today)], rows()[0].week)
        waitFor("day rows") { b.rvFuture.findViewHolderForAdapterPosition(1) != null }
        val first = ItemFutureBinding.bind(b.rvFuture.findViewHolderForAdapterPosition(0)!!.itemView)
        val second = ItemFutureBinding.bind(b.rvFuture.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(first.llBg.isSelected && first.tvWeek.isSelected)
        assertTrue(!second.llBg.isSelected)
        // A day row shows "lowest~highest" with ℃ replaced by °, and only the first row is
        // selected.
        assertEquals(rows()[0].lowest.replace("℃", "°") + "~" + rows()[0].highest.replace("℃", "°"), first.tvWd.text.toString())
    }

    @Test
    fun blankRefused_typedCityLoads_hotCityLoads() {
        open()
        assertEquals(View.VISIBLE, b.flCity.visibility)
        // Blank input keeps the city panel open and leaves the saved location empty.
        b.included.searchEdit.setText("   ")
        b.included.search.performClick()
        assertEquals("请输入城市名称", toast())
        assertEquals(View.VISIBLE, b.flCity.visibility)
        assertEquals("", MMKVUtils.get("location", ""))
        b.included.searchEdit.setText("上海")
        b.included.search.performClick()
        assertShows("上海")
        // the change-city button opens the panel again, with the hot cities
        b.tvReplaceLocation.performClick()
        assertEquals(View.VISIBLE, b.flCity.visibility)
        waitFor("hot cities") { visibleTexts(b.included.rv).isNotEmpty() }
        // The first hot city is 北京; clicking row 0 must load it.
        assertEquals("北京", visibleTexts(b.included.rv)[0])
        clickRow(b.included.rv, 0)
        assertShows("北京")
    }

    @Test
    fun unknownCityFailsAndClearsCity() {
        MMKVUtils.save("location", "火星城")
        open()
        waitFor("failure toast") { toast() == "加载失败，请在温度界面选择城市" }
        assertEquals("", MMKVUtils.get("location", ""))
    }

    @Test
    fun cachedRowsUsedWithinHourAndDay() {
        MMKVUtils.save("location", "北京")
        open()
        assertShows("北京")
        // Replace the cached rows: a new screen within the hour shows them, not the server's.
        val day = rows()[3]
        MMKVUtils.save("weather_day", com.google.gson.Gson().toJson(listOf(day)))
        // Fixed hour data (07:00, 99) that the screen can only have taken from the cache.
        MMKVUtils.save("weather_hour", "[{\"temp\":\"99℃\",\"time\":\"2000-01-01 07:00\",\"weather\":\"晴\",\"weathercode\":\"qing\",\"wind\":\"北风\",\"windsc\":\"1级\"}]")
        open()
        // Within the hour, the new screen uses the cached lists instead of requesting them, so
        // there is one row and one banner page.
        waitFor("cached rows") { rows().size == 1 && b.banner.realCount == 1 }
        assertEquals(day, rows()[0])
        waitFor("cached hour") { visibleTexts(b.banner).contains("07:00") && visibleTexts(b.banner).contains("99") }
        // Another city does not use them.
        b.tvReplaceLocation.performClick()
        // Row 1 of the hot cities is 上海. The cache belongs to the saved city, so the new city
        // loads from the server.
        clickRow(b.included.rv, 1)
        assertShows("上海")
        // After a day the rows are fetched again.
        MMKVUtils.save("refresh_time", System.currentTimeMillis() - 25 * 3600 * 1000L)
        MMKVUtils.save("weather_day", com.google.gson.Gson().toJson(listOf(day)))
        open()
        assertShows("上海")
    }

    @Test
    fun locationButtonLoadsNearestCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A fix stamped with the current time at these coordinates; the city the screen resolves
        // from it must be 武汉.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.58; longitude = 114.29; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        open()
        b.tvLocation.performClick()
        idle()
        assertShows("武汉")
    }
}
