/*
 * Robolectric tests that drive the dialog built by TimePickerBuilder through touch events on its
 * WheelView columns and check the values its callbacks report. tap turns a row offset into a touch
 * point, pick and last build on it, and click presses a dialog button and drains the main looper
 * so the callbacks have run before the asserts. Each test shows the dialog first, because tap
 * measures the laid-out wheel. The type model holds six flags for year, month, day, hour, minute
 * and second, and results come back with only the shown columns, in that order.
 */
package com.dratevio.lib_picker

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.dratevio.lib_picker.util.DateTimeUtils
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class TimePickerBuilderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val year = DateTimeUtils.currentYear()
    private val month = DateTimeUtils.currentMonth()
    private val day = DateTimeUtils.currentDay()

    private fun Dialog.wheel(id: Int): WheelView = findViewById(id)

    /** Taps the row k rows below the middle (above if k < 0), as a user picks a row. */
    private fun WheelView.tap(k: Int) {
        shadowOf(Looper.getMainLooper()).idle() // lays the shown dialog out
        // Assumes rows are 36 dp apart: at density 2 and k = -3, the touch lands 216 px above the
        // wheel's middle.
        val y = height / 2f + k * 36 * resources.displayMetrics.density
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, width / 2f, y, 0))
        }
    }

    /** Moves the wheel to the item equal to value (the items are consecutive numbers). */
    private fun WheelView.pick(value: Int) = tap(value - getCurrentItem<Int>())

    /** The wheel's last item, selected by a tap far past the end; the item before is tapped back. */
    private fun WheelView.last(): Int {
        val old = getCurrentItem<Int>()
        // 1000 rows is far past any column here, so the wheel settles on its last item; pick(old)
        // then restores the previous selection, leaving the dialog as it was.
        tap(1000)
        return getCurrentItem<Int>().also { pick(old) }
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun okGivesShownColumnsInOrder() {
        var result: List<Int>? = null
        val dialog = TimePickerBuilder(activity)
            .setTypeModel(listOf(true, true, false, true, false, true))
            .setYearFrame(Pair(2000, 2040))
            .clickOk { result = it }
            .build()
        dialog.show()
        assertEquals(View.GONE, dialog.wheel(R.id.wheel_day).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_minute).visibility)
        // Day and minute are hidden, so the result skips them, and month keeps its initial value,
        // the current month.
        dialog.wheel(R.id.wheel_year).pick(2010)
        dialog.wheel(R.id.wheel_hour).pick(9)
        dialog.wheel(R.id.wheel_second).pick(5)
        dialog.click(R.id.tv_ok)
        assertEquals(listOf(2010, month, 9, 5), result)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun selectedCallbacksFireAsWheelsMove() {
        val seen = mutableListOf<String>()
        val dialog = TimePickerBuilder(activity)
            .setTypeModel(listOf(true, true, true, true, true, true))
            .setYearFrame(Pair(2000, 2040))
            .selectedYear { seen += "y$it" }
            .selectedMonth { seen += "M$it" }
            .selectedDay { seen += "d$it" }
            .selectedHour { seen += "h$it" }
            .selectedMinute { seen += "m$it" }
            .selectedSecond { seen += "s$it" }
            .build()
        dialog.show()
        dialog.wheel(R.id.wheel_year).pick(2001)
        // A value other than the current one is chosen so the wheel really moves and its callback
        // fires.
        dialog.wheel(R.id.wheel_day).pick(if (day == 3) 4 else 3)
        dialog.wheel(R.id.wheel_hour).pick(7)
        dialog.wheel(R.id.wheel_minute).pick(8)
        dialog.wheel(R.id.wheel_second).pick(9)
        assertEquals(listOf("y2001", "d${if (day == 3) 4 else 3}", "h7", "m8", "s9"), seen)
        // Only the first entry after the month change is asserted; anything the month change
        // triggers afterwards is left unchecked.
        seen.clear()
        dialog.wheel(R.id.wheel_month).pick(if (month == 1) 2 else 1)
        assertEquals("M${if (month == 1) 2 else 1}", seen.first())
    }

    @Test
    fun noOverCurrentMonthCapsAtToday() {
        var result: List<Int>? = null
        val dialog = TimePickerBuilder(activity)
            .setYearFrame(Pair(year - 3, year + 3))
            .isNoOverCurrentMonth(true)
            .clickOk { result = it }
            .build()
        dialog.show()
        val years = dialog.wheel(R.id.wheel_year)
        val months = dialog.wheel(R.id.wheel_month)
        val days = dialog.wheel(R.id.wheel_day)
        // In the current year, the month and day wheels end at today.
        assertEquals(year, years.last())
        assertEquals(month, months.last())
        assertEquals(day, days.last())
        years.pick(year - 1)
        assertEquals(12, months.last())
        months.pick(12)
        days.pick(31)
        val other = if (month == 2) 4 else 2   // a month whose length differs from this month's
        // December 31 is picked first, then a month of a different length: month 2, or month 4
        // when the current month is February.
        months.pick(other)
        years.pick(year - 2)
        // Example: if year is 2026, year - 2 is 2024, and February then has 29 days, so the day
        // wheel is resized to that year's month.
        assertEquals(YearMonth.of(year - 2, other).lengthOfMonth(), days.last())
        years.pick(year)
        assertEquals(month, months.last())
        assertEquals(day, days.last())
        // Picking day 28 of the previous month and then returning checks that a later day is
        // pulled back to today. The branch is skipped in January, or when today is already the
        // 28th or later.
        if (month > 1 && day < 28) {   // a later day of an earlier month, then back to this month
            months.pick(month - 1)
            days.pick(28)
            months.pick(month)
        }
        dialog.click(R.id.tv_ok)
        assertEquals(listOf(year, month, day), result)
    }

    @Test
    fun monthChangeSetsDayWheelLength() {
        var result: List<Int>? = null
        val dialog = TimePickerBuilder(activity)
            .setYearFrame(Pair(2020, 2040))
            .clickOk { result = it }
            .build()
        dialog.show()
        val days = dialog.wheel(R.id.wheel_day)
        dialog.wheel(R.id.wheel_year).pick(2024)
        dialog.wheel(R.id.wheel_month).pick(3)
        assertEquals(31, days.last())
        days.pick(31)
        dialog.wheel(R.id.wheel_month).pick(2)
        // 2024 is a leap year, so February ends at 29 and the picked 31 is lowered to 29. April
        // has 30 days, but the selection stays at 29, which is what OK returns.
        assertEquals(29, days.last())
        dialog.wheel(R.id.wheel_month).pick(4)
        assertEquals(30, days.last())
        dialog.click(R.id.tv_ok)
        assertEquals(listOf(2024, 4, 29), result)
    }

    @Test
    fun dayWithoutYearCountsThisYearsMonth() {
        var result: List<Int>? = null
        val dialog = TimePickerBuilder(activity)
            .setTypeModel(listOf(false, true, true, false, false, false))
            .clickOk { result = it }
            .build()
        dialog.show()
        // With no year column, the day count follows the current year's month.
        assertEquals(YearMonth.of(year, month).lengthOfMonth(), dialog.wheel(R.id.wheel_day).last())
        dialog.click(R.id.tv_ok)
        assertEquals(listOf(month, day), result)
    }

    @Test
    fun cancelClosesWithoutOk() {
        var called = false
        var dismissed = false
        val dialog = TimePickerBuilder(activity).clickOk { called = true }.build()
        dialog.setOnDismissListener { dismissed = true }
        dialog.show()
        dialog.click(R.id.tv_cancel)
        assertFalse(called)
        assertFalse(dialog.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun hideDialogHidesInsteadOfDismissing() {
        var result: List<Int>? = null
        var dismissed = false
        val dialog = TimePickerBuilder(activity)
            .setTypeModel(listOf(false, false, false, true, true, false))
            .isHideDialog(true)
            .clickOk { result = it }
            .build()
        dialog.setOnDismissListener { dismissed = true }
        dialog.show()
        dialog.click(R.id.tv_cancel)
        assertFalse(dialog.isShowing)
        assertFalse(dismissed)
        assertNull(result)
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.wheel(R.id.wheel_minute).pick(30)
        dialog.click(R.id.tv_ok)
        // The hour wheel is not moved and reads 0, so OK gives [0, 30] and hides the dialog again
        // without dismissing it.
        assertEquals(listOf(0, 30), result)
        assertFalse(dialog.isShowing)
        assertFalse(dismissed)
    }
}
