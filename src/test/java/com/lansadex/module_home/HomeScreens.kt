package com.lansadex.module_home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.lansadex.app.host
import com.lansadex.app.idle
import com.lansadex.app.started
import com.lansadex.app.views
import com.lansadex.module_home.databinding.FragmentToolBinding
import com.lansadex.module_home.room.MyDatabase
import com.lansadex.module_home.ui.ToolFragment
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowDialog

// Helpers shared by the diary and to-do tests: they drive the screens as a user would.
val dao get() = MyDatabase.getInstance().getDao()

/** Each test gets a fresh database in its own app data folder. */
fun freshDatabase() = MyDatabase::class.java.getDeclaredField("instance").run {
    isAccessible = true
    set(null, null)
}

/** Taps an entry of the tools screen and returns the Intent it starts. */
fun fromTool(entry: (FragmentToolBinding) -> View): Intent {
    val tool = ToolFragment()
    host(tool)
    entry(tool.binding).performClick()
    return started()
}

/** A shown view with [id] on the Activity's window (DialogX dialogs live there too). */
fun <V : View> shownView(activity: Activity, id: Int): V {
    @Suppress("UNCHECKED_CAST")
    return views(activity.window.decorView).last { it.id == id && it.isShown } as V
}

/** Sets a wheel to [value] as a scroll would, so its listener hears of it. */
fun WheelView.choose(value: Any) {
    val index = (0 until adapter.itemsCount).first { adapter.getItem(it) == value }
    currentItem = index
    val f = WheelView::class.java.getDeclaredField("listener").apply { isAccessible = true }
    (f.get(this) as OnItemSelectedListener?)?.onItemSelected(index)
}

/** Sets wheels (by id) of the picker shown last and confirms. */
fun pick(vararg values: Pair<Int, Int>) {
    val dialog = ShadowDialog.getLatestDialog()
    if (!dialog.isShowing) fail("no picker shown")
    values.forEach { (id, v) -> dialog.findViewById<WheelView>(id).choose(v) }
    dialog.findViewById<View>(R.id.tv_ok).performClick()
    idle()
}

fun pickDay(day: String) = day.split("-").map { it.toInt() }.let { pick(R.id.year to it[0], R.id.month to it[1], R.id.day to it[2]) }

fun touch(v: View, action: Int, x: Float, y: Float) =
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

/** What a view draws: bitmaps and circles of [circleColor] as (x, y) centres. */
class Recorder(private val circleColor: Int) : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
    val bitmaps = mutableListOf<Pair<Float, Float>>()
    val circles = mutableListOf<Pair<Float, Float>>()
    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        bitmaps += left + bitmap.width / 2f to top + bitmap.height / 2f
    }

    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        if (paint.color == circleColor) circles += cx to cy
    }
}
