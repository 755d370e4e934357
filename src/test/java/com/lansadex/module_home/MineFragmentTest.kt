package com.lansadex.module_home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lansadex.module_home.ui.MineFragment
import com.lansadex.module_home.ui.ToolFragment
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <F : Fragment> host(fragment: F): Pair<Activity, F> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun clickText(activity: Activity, text: String) {
        views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        idle()
    }

    private fun shown(activity: Activity, text: String) =
        views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun clearCacheAsksAndOnlyOkEmptiesTheCacheFolder() {
        val file = File(app.cacheDir, "old.tmp").apply { writeText("cached") }
        val (activity, mine) = host(MineFragment())
        mine.binding.stHuanCun.performClick()
        idle()
        assertTrue(shown(activity, "您确定要清除缓存吗?"))
        clickText(activity, "取消")
        assertTrue(file.exists())
        mine.binding.stHuanCun.performClick()
        idle()
        clickText(activity, "确定")
        assertFalse(file.exists())
    }

    @Test
    fun rowsOpenTheirPagesByRoute() {
        val (_, mine) = host(MineFragment())
        val rows = mapOf(
            mine.binding.stGuanYu to AboutUsActivity::class.java,
            mine.binding.stYiJian to FeedbackActivity::class.java,
            mine.binding.stYinSi to PrivacySettingActivity::class.java
        )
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
        assertEquals(app.applicationInfo.loadLabel(app.packageManager), about.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals("版本 1.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun feedbackRefusesEmptyTextAndSharesText() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val send = page.findViewById<Button>(R.id.btn_send)
        page.findViewById<EditText>(R.id.et_feedback).setText("   ")
        send.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        page.findViewById<EditText>(R.id.et_feedback).setText("希望增加夜间模式")
        send.performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("希望增加夜间模式", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyShowsPermissionStatesAndOpensAppSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val page = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals("已授权", page.findViewById<TextView>(R.id.tv_location_state).text.toString())
        assertEquals("未授权", page.findViewById<TextView>(R.id.tv_calendar_state).text.toString())
        page.findViewById<Button>(R.id.btn_settings).performClick()
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun adSlotShowsPlaceholderUntilDestroy() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tool = ToolFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tool).commitNow()
        idle()
        val slot: FrameLayout = tool.binding.ad
        assertEquals(listOf("广告"), views(slot).filterIsInstance<TextView>().map { it.text.toString() })
        controller.pause().stop().destroy()
        idle()
        assertEquals(0, slot.childCount)
    }
}
