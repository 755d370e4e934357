package com.lansadex.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Helpers shared by the tests: they drive the screens as a user would.
val app: Application get() = ApplicationProvider.getApplicationContext()

fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [cond] holds (Room, the poems and the server answer on other threads). */
fun waitFor(what: String, cond: () -> Boolean) {
    repeat(400) {
        idle()
        if (cond()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

fun views(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** The texts a person sees: every shown TextView with text, in layout order. */
fun visibleTexts(view: View): List<String> =
    views(view).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

/** Hosts [fragment] in a plain activity, as the launcher's pager does. */
fun host(fragment: Fragment): ActivityController<AppCompatActivity> =
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

fun started(): Intent = shadowOf(app).nextStartedActivity

inline fun <reified A : Activity> open(intent: Intent): A =
    Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

fun toast(): String? = ShadowToast.getTextOfLatestToast()
