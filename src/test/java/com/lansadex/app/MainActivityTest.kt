/*
 * Checks that the launcher Activity shows all six tab labels, and that paging its ViewPager to
 * each index resumes the matching screen fragment and shows its view. launchFromManifest finds the
 * one launcher Activity for the app's package and builds it through Robolectric's full lifecycle.
 * It then drains the main looper so queued posts run before any view is read. The @Before hook
 * starts the test server first, so screens that load data at startup have a host to reach.
 */
package com.lansadex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.example.module.shige.ui.HomeShiCiFragment
import com.galvivex.module_draw_video.fragment.DrawVideoFragment
import com.lansadex.module_home.ui.MineFragment
import com.lansadex.module_home.ui.ToolFragment
import com.lansadex.module_tianxing_weather.ui.TempFragment
import com.lansadex.module_tianxing_weather.ui.WeatherFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the launcher Activity that the manifest names, as the device would. */
fun launchFromManifest(): Activity {
    val context = ApplicationProvider.getApplicationContext<App>()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    // single() fails the launch if the manifest declares zero, or more than one, launcher Activity
    // for this package.
    val name = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(name) as Class<Activity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    // Without this idle, fragments and texts posted during setup would not exist yet when the test
    // reads the views.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun server() = TestServer.start()

    @Test
    fun launcherShowsEachOfTheSixScreens() {
        val activity = launchFromManifest() as FragmentActivity
        val pager = activity.findViewById<ViewPager>(R.id.main_pager)
        val tabs = visibleTexts(activity.window.decorView)
        assertTrue(tabs.containsAll(listOf("工具", "天气", "温度", "绘画", "诗词", "我的")))
        val screens = listOf(
            ToolFragment::class, WeatherFragment2::class, TempFragment::class,
            DrawVideoFragment::class, HomeShiCiFragment::class, MineFragment::class
        )
        screens.forEachIndexed { index, type ->
            pager.currentItem = index
            shadowOf(Looper.getMainLooper()).idle()
            // Filtering by the six screen classes ignores any other fragments in the manager.
            // single() also fails if two screens are resumed at once, so only the current page may
            // be resumed.
            val shown = activity.supportFragmentManager.fragments.single { it.isResumed && it::class in screens }
            assertEquals(type, shown::class)
            assertTrue(shown.requireView().isShown)
        }
    }
}
