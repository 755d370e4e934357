/*
 * Robolectric tests of the drawing-video module against a local TestServer that each test starts
 * and stops, with the server's base URL taken from the lib_net.host system property. Expected
 * lists come from fetch, which reads the same video endpoint over HTTP, so the asserts compare
 * screens with what the server actually serves. The screens are expected to show two groups
 * concatenated, the first pid's group first. serveVideos swaps in an edited copy of the server
 * data for the failure and empty cases. The tests cover the home fragment, the category screen's
 * paging and errors, and the player's catalogue, related list, fullscreen and gyroscope handling.
 */
package com.galvivex.module_draw_video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galvivex.module_draw_video.activity.VideoActivity
import com.galvivex.module_draw_video.activity.VideoPlayActivity
import com.galvivex.module_draw_video.adapter.CatalogueAdapter
import com.galvivex.module_draw_video.adapter.VideoAdapter
import com.galvivex.module_draw_video.bean.SearchLists
import com.galvivex.module_draw_video.bean.VideoBean
import com.galvivex.module_draw_video.fragment.DrawVideoFragment
import com.galvivex.module_draw_video.util.GyroscopeManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lansadex.app.TestServer
import com.lansadex.app.idle
import com.lansadex.app.visibleTexts
import com.lansadex.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class VideoTest {
    private val lessons = "bilibili_BV1dk4y1y7ZA"
    private val colour = "RDT62ChLvNANEUL6Rphde6s5g8bYtZUa"
    private val sketch = "bilibili_BV1P341147ps"
    private val sketch2 = "bilibili_BV1DY411G7nX"
    private val scene = "bilibili_BV1jf4y1u754"
    private val scene2 = "bilibili_BV1hE41187VN"
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val host get() = System.getProperty("lib_net.host")!!

    @Before
    fun setUp() = TestServer.start()

    @After
    fun tearDown() = TestServer.stop()

    private fun fetch(pid: String): List<SearchLists> =
        Gson().fromJson(URL("$host/api/v1/getBsyVideos?pid=$pid").readText(), VideoBean::class.java)
            .data.search_lists

    private fun RecyclerView.titles() = (adapter as VideoAdapter).data.map { it.title }

    private fun RecyclerView.click(position: Int) {
        // Scrolling first gets the row bound, so findViewHolderForAdapterPosition can find it;
        // idle between steps lets the layout and the click handling run.
        scrollToPosition(position)
        idle(50)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(50)
    }

    private fun RecyclerView.scrollToEnd() {
        // A scroll far past any list length reaches the bottom, which is how the screens are made
        // to load their next page.
        scrollBy(0, 100_000)
        idle(50)
    }

    /** pid1's list followed by pid2's, as the screens merge them. */
    private fun merged(pid1: String, pid2: String) = fetch(pid1) + fetch(pid2)

    /** Restarts the server on a copy of its data with videos.json changed by [edit]. */
    private fun serveVideos(edit: (JsonObject) -> Unit) {
        val dir = Files.createTempDirectory("videos").toFile()
        // Trying both relative paths to the server data lets the test run from the module
        // directory or from the project root.
        val data = File("../stubs/server/data").takeIf { it.isDirectory } ?: File("stubs/server/data")
        data.listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val json = Gson().fromJson(File(dir, "videos.json").readText(), JsonObject::class.java)
        // Edits apply to the pids object, which is keyed by the group ids declared above.
        edit(json.getAsJsonObject("pids"))
        File(dir, "videos.json").writeText(json.toString())
        // The server restarts on the temp copy, and tearDown stops it as usual.
        TestServer.stop()
        TestServer.start(dir)
    }

    private fun playlist(intent: Intent): List<SearchLists> =
        Gson().fromJson(intent.getStringExtra("video_beans"), object : TypeToken<List<SearchLists>>() {}.type)

    private fun category(name: String) = Robolectric.buildActivity(
        VideoActivity::class.java, Intent(ctx, VideoActivity::class.java).putExtra(VideoActivity.VIDEO_CATEGORY, name)
    ).setup().get()

    @Test
    fun homeListsLoadMoreOpenPlayerAndCategories() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        val lessonList = merged(lessons, colour)
        waitFor("lessons") { b.rvLesson.adapter != null }
        assertEquals(lessonList.map { it.title }, b.rvLesson.titles())
        val sketchList = merged(sketch, sketch2)
        waitFor("sketches") { b.rvSketch.adapter != null }
        idle(50)
        // The sketch list grows by six per scroll to the end: 6 at first, then 12, then 18.
        assertEquals(sketchList.take(6).map { it.title }, b.rvSketch.titles())
        b.rvSketch.scrollToEnd()
        assertEquals(sketchList.take(12).map { it.title }, b.rvSketch.titles())
        b.rvSketch.scrollToEnd()
        assertEquals(18, b.rvSketch.titles().size)

        val shadow = shadowOf(activity)
        b.rvLesson.click(5)
        var started = shadow.nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        // The player gets the clicked item in video_bean and its own group in video_beans. Since
        // the expected playlist is the colour group, position 5 is taken to lie past the lessons
        // group.
        assertEquals(lessonList[5].vid, Gson().fromJson(started.getStringExtra("video_bean"), SearchLists::class.java).vid)
        assertEquals(fetch(colour).map { it.vid }, playlist(started).map { it.vid })
        b.rvSketch.click(1)
        started = shadow.nextStartedActivity
        assertEquals(fetch(sketch).map { it.vid }, playlist(started).map { it.vid })

        // Each category button opens VideoActivity with its label as the category extra.
        for ((button, name) in listOf(b.tvDrawSkill to "画画技巧", b.tvMatchColor to "配色技巧", b.tvDrawScene to "绘画场景")) {
            assertEquals(name, button.text.toString())
            button.performClick()
            started = shadow.nextStartedActivity
            assertEquals(VideoActivity::class.java.name, started.component!!.className)
            assertEquals(name, started.getStringExtra(VideoActivity.VIDEO_CATEGORY))
        }
    }

    @Test
    fun sceneCategoryMergesTwoGroups() {
        val activity = category(VideoActivity.DRAW_SCENE)
        assertTrue(visibleTexts(activity.binding.titleBar).contains("绘画场景"))
        val rv = activity.binding.rvVideo
        waitFor("list") { rv.adapter != null }
        idle(50)
        val all = merged(scene, scene2)
        // The category screen shows ten items at first and the whole merged list after one scroll
        // to the end; loading is false once everything is in.
        assertEquals(all.take(10).map { it.title }, rv.titles())
        rv.scrollToEnd()
        assertEquals(all.map { it.title }, rv.titles())
        assertEquals(false, activity.model.loading.value)
        // The first item of the second group opens the player with only that group as its
        // playlist.
        rv.click(all.indexOfFirst { it.vid.startsWith(scene2) })
        assertEquals(fetch(scene2).map { it.vid }, playlist(shadowOf(activity).nextStartedActivity).map { it.vid })
    }

    @Test
    fun sceneWithEmptyFirstGroupShowsTheSecond() {
        // Emptying the first group's titles leaves the screen showing the second group's first
        // ten.
        serveVideos { it.getAsJsonObject(scene).add("titles", JsonArray()) }
        val rv = category(VideoActivity.DRAW_SCENE).binding.rvVideo
        waitFor("list") { rv.adapter != null }
        assertEquals(fetch(scene2).take(10).map { it.title }, rv.titles())
    }

    @Test
    fun categoryNon200ShowsCodeToast() {
        // Removing the pid makes the server answer 404, and the screen toasts the code before its
        // message; no adapter is set.
        serveVideos { it.remove(sketch) }
        val activity = category(VideoActivity.DRAW_SKILL)
        waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("404获取视频失败", ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.model.loading.value)
        assertNull(activity.binding.rvVideo.adapter)
    }

    @Test
    fun categoryUnreachableToastsAndStopsLoading() {
        // With no server, the request fails outright: the toast has no code, and loading still
        // ends.
        TestServer.stop()
        val activity = category(VideoActivity.MATCH_COLOR)
        waitFor("loading to stop") { activity.model.loading.value == false }
        idle(50)
        assertEquals("获取视频失败", ShadowToast.getTextOfLatestToast())
        assertNull(activity.binding.rvVideo.adapter)
    }

    @Test
    fun playerPlaysCatalogueAndRelatedVideosAndTurns() {
        val list = fetch(lessons)
        val intent = Intent(ctx, VideoPlayActivity::class.java)
            .putExtra(VideoPlayActivity.VIDEO_BEAN, Gson().toJson(list[2]))
            .putExtra(VideoPlayActivity.VIDEO_BEANS, Gson().toJson(list))
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, intent)
        // The gyroscope is added before setup so the activity finds it when it registers its
        // listener, which must be a GyroscopeManager.
        val sensors = shadowOf(controller.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        sensors.addSensor(gyro)
        val activity = controller.setup().get()
        val video = activity.binding.video
        assertTrue(sensors.listeners.single() is GyroscopeManager)

        fun assertPlaying(i: Int) {
            waitFor("url of $i") { video.url == "$host/play/${list[i].vid}.mp4" }
            assertEquals(list[i].title, video.titleTextView.text.toString())
            assertEquals(View.VISIBLE, video.thumbImageViewLayout.visibility)
            assertTrue(video.thumbImageViewLayout.getChildAt(0) is ImageView)
            idle(50)
            val rv = activity.binding.rvCatalogue
            for (p in list.indices) {
                // Catalogue numbers are 1-based positions, and only the playing entry is selected.
                val number = rv.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.tv_number)
                assertEquals("${p + 1}", number.text.toString())
                if (p == i) assertTrue(number.isSelected) else assertFalse(number.isSelected)
            }
        }
        // Playback starts at list[2], the item passed in video_bean, out of the whole group passed
        // in video_beans.
        assertEquals((1..list.size).toList(), (activity.binding.rvCatalogue.adapter as CatalogueAdapter).data)
        assertPlaying(2)
        activity.binding.rvCatalogue.click(4)
        assertPlaying(4)
        activity.binding.rvVideo.click(0)
        waitFor("related video") { video.url == "$host/play/${list[0].vid}.mp4" }
        assertEquals(list[0].title, video.titleTextView.text.toString())

        video.fullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // setQualifiers plus configurationChange simulate the device turning, so the layout code
        // for each orientation runs.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        val metrics = activity.resources.displayMetrics
        assertEquals(metrics.heightPixels, video.layoutParams.height)
        video.backButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isFinishing)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        // In portrait the player is 16:9; with a 360 px wide screen, for example, the height would
        // be 360 * 9 / 16 = 202 after integer division.
        assertEquals(activity.resources.displayMetrics.widthPixels * 9 / 16, video.layoutParams.height)
        // holding the phone upright hands rotation back to the sensor
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyro, floatArrayOf(0f, -3f, 0f)).build())
        // idle(600) lets delayed main-thread work run before the orientation is read.
        idle(600)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)

        // A back press outside fullscreen finishes the activity and unregisters the gyroscope
        // listener.
        video.backButton.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(sensors.listeners.isEmpty())
    }
}
