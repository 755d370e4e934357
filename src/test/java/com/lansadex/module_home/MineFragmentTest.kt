/*
 * Robolectric tests of the settings screen and the pages its rows open: clearing the cache through
 * a confirm dialog, routing each row to its activity, the about page's labels and back button,
 * feedback sharing, and the privacy page's permission states. Each test hosts the fragment or
 * builds the activity through Robolectric, clicks views as a user would, and then checks toasts,
 * started intents, files or shown texts. idle() runs pending main-looper work so that a click's
 * effects can be seen before the asserts.
 */
package com.lansadex.module_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.lansadex.app.app
import com.lansadex.app.host
import com.lansadex.app.idle
import com.lansadex.app.toast
import com.lansadex.app.views
import com.lansadex.app.visibleTexts
import com.lansadex.module_home.ui.MineFragment
import com.lansadex.module_home.ui.setting.AboutUsActivity
import com.lansadex.module_home.ui.setting.FeedbackActivity
import com.lansadex.module_home.ui.setting.PrivacySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Searches every view under the window's decor view, so dialog buttons drawn on the same
     * window are found as well. It clicks the first shown TextView whose text matches exactly;
     * Kotlin's first throws NoSuchElementException when none matches, which fails the test.
     */
    private fun clickText(activity: Activity, text: String) {
        views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        idle()
    }

    @Test
    fun clearCacheAsksAndOnlyOkEmptiesTheCacheFolder() {
        // The file exists before the fragment is created, so the test can show that cancelling
        // keeps it and only the confirm button deletes it.
        val file = File(app.cacheDir, "old.tmp").apply { writeText("cached") }
        val mine = MineFragment()
        val activity = host(mine).get()
        mine.binding.stHuanCun.performClick()
        idle()
        // The confirm text must be on screen before any button is looked up; otherwise clickText
        // fails.
        assertTrue(visibleTexts(activity.window.decorView).contains("您确定要清除缓存吗?"))
        clickText(activity, "取消")
        assertTrue(file.exists())
        // The row is clicked again because cancelling dismissed the first dialog.
        mine.binding.stHuanCun.performClick()
        idle()
        clickText(activity, "确定")
        assertFalse(file.exists())
    }

    @Test
    fun rowsOpenTheirPagesByRoute() {
        val mine = MineFragment()
        host(mine)
        val rows = mapOf(
            mine.binding.stGuanYu to AboutUsActivity::class.java,
            mine.binding.stYiJian to FeedbackActivity::class.java,
            mine.binding.stYinSi to PrivacySettingActivity::class.java
        )
        // nextStartedActivity removes each intent as it reads it, so every row's click is matched
        // to its own intent. The feedback row must also carry position 0; the default of -1 would
        // mean the extra is missing.
        rows.forEach { (row, page) ->
            row.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(page.name, started.component?.className)
            if (page == FeedbackActivity::class.java) assertEquals(0, started.getIntExtra("position", -1))
        }
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The shown name must equal the application label read from the package manager.
        assertEquals(app.applicationInfo.loadLabel(app.packageManager), about.binding.tvAppName.text.toString())
        assertEquals("版本 1.0", about.binding.tvVersion.text.toString())
        assertTrue(visibleTexts(about.binding.titleBar).contains("关于我们"))
        // The title bar's back control is the TextView whose text is "<"; clicking it must finish
        // the page.
        views(about.binding.titleBar).first { it is TextView && it.text == "<" }.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun feedbackRefusesEmptyTextAndSharesText() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Whitespace-only input counts as empty: a toast appears and nothing is started, so
        // nextStartedActivity is null.
        page.binding.etFeedback.setText("   ")
        page.binding.btnSend.performClick()
        assertEquals("请输入反馈内容", toast())
        assertNull(shadowOf(page).nextStartedActivity)
        page.binding.etFeedback.setText("希望增加夜间模式")
        page.binding.btnSend.performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The page starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT, with the
        // typed text as EXTRA_TEXT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("希望增加夜间模式", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyShowsPermissionStatesAndOpensAppSettings() {
        // Permission states are set before the activity is built because the page reads them
        // during setup. A granted location gives one state label, and the denied calendar
        // permissions give the other.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val page = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals("已授权", page.binding.tvLocationState.text.toString())
        assertEquals("未授权", page.binding.tvCalendarState.text.toString())
        page.binding.btnSettings.performClick()
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // A "package:" data URI carrying this app's name makes the settings action open this app's
        // details page.
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
