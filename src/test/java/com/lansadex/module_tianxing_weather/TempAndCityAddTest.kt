/*
 * Tests the temperature screen and the city-picking activity it launches. A city picked from the
 * list or typed in returns to the screen, and the shown temperatures must match the test server's;
 * blank input is refused with a toast; and a saved city unknown to the server is cleared. The
 * server sends degrees with ℃ while the screen shows °, so the expected values swap the sign.
 */
package com.lansadex.module_tianxing_weather

import com.lansadex.app.host
import com.lansadex.app.idle
import com.lansadex.app.toast
import com.lansadex.app.waitFor
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.WeatherTestEnv.clickRow
import com.lansadex.module_tianxing_weather.WeatherTestEnv.weather
import com.lansadex.module_tianxing_weather.ui.TempFragment
import com.lansadex.module_tianxing_weather.ui.activity.CityAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TempAndCityAddTest {
    @Before
    fun setUp() = WeatherTestEnv.start()

    /**
     * First waits for the city name, because loading is asynchronous, and then asks the server for
     * the same data. The server's current temperature depends on the hour, so both requests must
     * fall within the same hour for the values to match.
     */
    private fun assertTemps(f: TempFragment, city: String) {
        waitFor("temperatures of $city") { f.binding.tvCity.text.toString() == city }
        val w = weather(city)
        assertEquals(w.real.replace("℃", "°"), f.binding.tvCurrentTemp.text.toString())
        assertEquals(w.real.replace("℃", "°"), f.binding.tvWdXz.text.toString())
        assertEquals(w.lowest.replace("℃", "°"), f.binding.tvWdZd.text.toString())
        assertEquals(w.highest.replace("℃", "°"), f.binding.tvWdZg.text.toString())
    }

    @Test
    fun pickedOrTypedCityComesBackAndShows_blankRefused() {
        val f = TempFragment()
        val host = host(f)
        // Robolectric records the started intent but does not launch it, so the picker is built
        // from that intent by hand and idled.
        fun cityAdd(): CityAddActivity {
            f.binding.tvReplaceLocation.performClick()
            val intent = shadowOf(host.get()).nextStartedActivity
            assertEquals(CityAddActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(CityAddActivity::class.java, intent).setup().get().also { idle() }
        }
        var add = cityAdd()
        clickRow(add.binding.rv, 2)
        // Choosing a row finishes the picker. Pausing and resuming the host then lets the fragment
        // show the newly chosen city.
        assertTrue(add.isFinishing)
        host.pause().resume()
        assertTemps(f, "深圳")

        add = cityAdd()
        add.binding.searchEdit.setText(" ")
        add.binding.search.performClick()
        assertEquals("请输入城市名称", toast())
        assertFalse(add.isFinishing)
        add.binding.searchEdit.setText("成都")
        add.binding.search.performClick()
        assertTrue(add.isFinishing)
        host.pause().resume()
        assertTemps(f, "成都")
    }

    @Test
    fun unknownCityIsCleared() {
        // The server answers a city missing from its data with code 250. The fragment must show
        // the failure toast, reset the saved key to empty and show "--" as the city.
        MMKVUtils.save(TempFragment.OTHER_CITY, "火星城")
        val f = TempFragment()
        host(f)
        waitFor("failure toast") { toast() == "没有相关城市的天气记录" }
        assertEquals("", MMKVUtils.get(TempFragment.OTHER_CITY, ""))
        assertEquals("--", f.binding.tvCity.text.toString())
    }
}
