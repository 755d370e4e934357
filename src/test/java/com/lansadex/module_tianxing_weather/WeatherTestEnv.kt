package com.lansadex.module_tianxing_weather

import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lansadex.app.TestServer
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherResponseData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.Instant

/** The stand-in server of the run (com.lansadex.app.TestServer, on the port lib_net.host names). */
object WeatherTestEnv {
    private val host get() = System.getProperty("lib_net.host")

    fun start() {
        TestServer.start()
        System.setProperty("tianxing.key", "test-key")
        // The app's clock shows today's date, as the server's does.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
    }

    /** Today's weather of [city] straight from the server, to compare with what a screen shows. */
    fun weather(city: String) = Gson().fromJson(
        URL("$host/tianqi/index?key=k&type=1&city=" + URLEncoder.encode(city, "UTF-8")).readText(),
        TianXingWeatherResponseData::class.java
    ).result!!

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /** Runs the main looper until [cond] holds (answers come back on other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(400) {
            idle()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun host(fragment: Fragment): ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idle()
        }

    /** Clicks the row of [rv] at [position] after a layout pass. */
    fun clickRow(rv: RecyclerView, position: Int) {
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
