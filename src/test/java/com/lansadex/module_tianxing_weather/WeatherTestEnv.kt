package com.lansadex.module_tianxing_weather

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lansadex.app.TestServer
import com.lansadex.app.idle
import com.lansadex.app.waitFor
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherResponseData
import java.net.URL
import java.net.URLEncoder
import java.time.Instant

/** The stand-in server of the run (com.lansadex.app.TestServer, on the port lib_net.host names). */
object WeatherTestEnv {
    private val host get() = System.getProperty("lib_net.host")

    fun start() {
        TestServer.start()
        // The app's clock shows today's date, as the server's does.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
    }

    /** Today's weather of [city] straight from the server, to compare with what a screen shows. */
    fun weather(city: String) = Gson().fromJson(
        URL("$host/tianqi/index?key=k&type=1&city=" + URLEncoder.encode(city, "UTF-8")).readText(),
        TianXingWeatherResponseData::class.java
    ).result!!

    /** Clicks the row of [rv] at [position] after a layout pass. */
    fun clickRow(rv: RecyclerView, position: Int) {
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
