/*
 * Drives the to-do event screens. WaitDoEventActivityActivity lists a chosen day's events, draws a
 * dot on each day that has one, and deletes a row revealed by a sideways drag. AddEventActivity
 * validates its form and saves a row. When a reminder is set, it also writes an event and a
 * reminder through the calendar provider. FakeCalendarProvider, registered under the calendar
 * authority, keeps those writes in memory so the tests can read them back. Rows are seeded and
 * checked through the DAO, with times from TimeUtils.getLongTime, alongside toasts and what the
 * calendar view draws.
 */
package com.lansadex.module_home

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.MotionEvent
import android.view.View
import com.contrarywind.view.WheelView
import com.lansadex.app.app
import com.lansadex.app.idle
import com.lansadex.app.open
import com.lansadex.app.started
import com.lansadex.app.views
import com.lansadex.app.waitFor
import com.lansadex.lib_base.adapter.DataRvAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.TimeUtils
import com.lansadex.module_home.databinding.ItemEventBinding
import com.lansadex.module_home.room.EventEntity
import com.lansadex.module_home.ui.activity.AddEventActivity
import com.lansadex.module_home.ui.activity.WaitDoEventActivityActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** An in-memory calendar provider: one table per first path segment. */
class FakeCalendarProvider : ContentProvider() {
    /**
     * Keyed first by the URI's first path segment, such as events or reminders, then by row id.
     * The map is public so tests can inspect what was written.
     */
    val tables = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    /**
     * One counter serves all tables, so ids are unique across the provider, and the first insert
     * gets 1.
     */
    private var nextId = 1L
    private fun table(uri: Uri) = tables.getOrPut(uri.pathSegments[0]) { mutableMapOf() }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        table(uri)[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id)
    }
    /**
     * Ignores projection, selection, arguments and order, and returns a single _id column listing
     * every id in the table.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id")).apply { table(uri).keys.forEach { addRow(arrayOf(it)) } }
    /**
     * Deletes by the id at the end of the URI and reports 1 or 0 rows removed; the selection is
     * ignored.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (table(uri).remove(ContentUris.parseId(uri)) != null) 1 else 0
    /**
     * Updates change nothing and report zero rows.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** To-do events, reached from the tools screen (ivUse4 -> WaitDoEventActivityActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EventTest {
    private val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @Before
    fun setUp() = freshDatabase()

    /**
     * Turns a day and time into the millisecond value the app stores; the default time is 00:00:00
     * on that day.
     */
    private fun ms(day: String, time: String = "00:00:00") = TimeUtils.getLongTime("$day $time")

    /**
     * The defaults describe an event without a reminder: tip -1, type 0, eventId -1 and no weekly
     * dates. These are the same values a plain save is shown to store.
     */
    private fun insert(title: String, start: String, end: String, tip: Long = -1, type: Int = 0, eventId: Long = -1, weekly: String = "") =
        runBlocking { dao.insertEvent(EventEntity(null, title, ms(start), ms(end), tip, type, eventId, weekly, "", "")) }

    private fun rowsOn(day: String) = dao.queryEventByEveryday1(ms(day))

    private fun list() = open<WaitDoEventActivityActivity>(fromTool { it.ivUse4 })

    @Suppress("UNCHECKED_CAST")
    private fun WaitDoEventActivityActivity.titles() =
        (binding.recyclerView.adapter as DataRvAdapter<EventEntity>).data.map { it.title }

    /**
     * Binds only the children that are currently laid out, so rows without a view are not
     * returned.
     */
    private fun WaitDoEventActivityActivity.shownRows() = (0 until binding.recyclerView.childCount)
        .map { ItemEventBinding.bind(binding.recyclerView.getChildAt(it)) }

    /**
     * Opening the year-month picker selects its arrow, and picking a day closes the picker again.
     */
    private fun WaitDoEventActivityActivity.goTo(day: String) {
        binding.llYearMonth.performClick()
        assertTrue(binding.ivYearMonth.isSelected)
        pickDay(day)
        assertFalse(binding.ivYearMonth.isSelected)
    }

    /** Days of the shown month that carry an event dot. */
    private fun WaitDoEventActivityActivity.dots(): Set<String> {
        val cal = binding.calendarView
        // Cell size assumes seven columns and six rows over the whole view.
        val w = cal.width / 7f
        val h = cal.height / 6f
        // first is the Sunday on or before the 1st of the selected month. For example, if the 1st
        // is a Wednesday (DAY_OF_WEEK 4), it steps back 3 days.
        val first = Calendar.getInstance().apply {
            timeInMillis = cal.selectedCalendar.timeInMillis
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK))
        }
        // Records circles drawn in the dot colour and maps each centre back to a date, counting
        // row times 7 plus column from first.
        return Recorder(0xFF47EF40.toInt()).also { cal.draw(it) }.circles.map { (x, y) ->
            val c = first.clone() as Calendar
            // For example, a centre at x = 2.5w in row 1 lands 7 + 2 = 9 days after first.
            c.add(Calendar.DAY_OF_MONTH, ((y - 50) / h).toInt() * 7 + (x / w).toInt())
            DateTimeUtils.toDate(c.timeInMillis)
        }.toSet()
    }

    /**
     * Zero-padded March 2027 dates, e.g. march(8, 9) is 2027-03-08 and 2027-03-09.
     */
    private fun march(from: Int, to: Int) = (from..to).map { "2027-03-%02d".format(it) }.toSet()

    private fun addScreen(): AddEventActivity {
        list().binding.ivAdd.performClick()
        return open(started())
    }

    /**
     * A null argument leaves its field untouched, so one form can be filled step by step over
     * several calls.
     */
    private fun AddEventActivity.fill(title: String, start: String?, end: String?, tip: Pair<Int, Int>? = null, repeat: String? = null) {
        binding.etTitle.setText(title)
        start?.let { binding.ll2.performClick(); pickDay(it) }
        end?.let { binding.ll3.performClick(); pickDay(it) }
        // The reminder is chosen as an hour and a minute on the wheels with those ids.
        tip?.let { binding.ll4.performClick(); pick(R.id.hour to it.first, R.id.min to it.second) }
        repeat?.let {
            binding.ll5.performClick()
            idle()
            shownView<WheelView>(this, R.id.wheel_view).choose(it)
            shownView<View>(this, R.id.tv_ok).performClick()
            idle()
        }
    }

    private fun grant() = shadowOf(app).grantPermissions(*calendarPermissions)

    /**
     * Registers FakeCalendarProvider under CalendarContract.AUTHORITY so the app's calendar writes
     * reach it. The returned instance exposes tables.
     */
    private fun calendarProvider() = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)

    /**
     * Saves an event with an 08:00 reminder and the given repeat. The title includes the repeat,
     * so each call's row can be found by title.
     */
    private fun addRepeating(start: String, end: String, repeat: String): EventEntity {
        val add = addScreen()
        add.fill("重复$repeat", start, end, 8 to 0, repeat)
        add.binding.tvSave.performClick()
        waitFor("saved row") { rowsOn(start).any { it.title == "重复$repeat" } }
        return rowsOn(start).single { it.title == "重复$repeat" }
    }

    @Test
    fun dayListShowsEachEventOfTheDayOnceAndDeletes() {
        val provider = calendarProvider()
        // Inserting an empty row yields an id, which the seeded weekly event uses as its calendar
        // event id so its deletion can be checked in the provider.
        val calId = ContentUris.parseId(provider.insert(Events.CONTENT_URI, ContentValues())!!)
        insert("跑步", "2027-03-08", "2027-03-12")
        // Type 2 with a list of weekly dates matches what a weekly reminder save stores.
        insert("周会", "2027-03-03", "2027-03-31", ms("2027-03-03", "08:30:00"), 2, calId,
            "2027-03-03,2027-03-10,2027-03-17,2027-03-24,2027-03-31")
        insert("出差", "2027-03-11", "2027-03-20")

        val page = list()
        val now = System.currentTimeMillis()
        // The list opens on today, with the header in year-month form.
        assertEquals(DateTimeUtils.toDate(now), DateTimeUtils.toDate(page.binding.calendarView.selectedCalendar.timeInMillis))
        assertEquals(DateTimeUtils.toDateTime(now, "yyyy年MM月"), page.binding.tvYearMonth.text.toString())

        page.goTo("2027-03-10")
        assertEquals("2027年03月", page.binding.tvYearMonth.text.toString())
        // Each event covering the 10th is listed once, even though 周会 also has weekly dates; 出差
        // starts on the 11th, so it is absent.
        waitFor("the day's rows") { page.titles() == listOf("周会", "跑步") && page.binding.recyclerView.childCount == 2 }
        // A reminder shows as hours and minutes; an event without one shows the fallback text.
        assertEquals(listOf("08:30", "无"), page.shownRows().map { it.tvTime.text.toString() })
        // Dots cover every day an event spans, here 3 to 31 March.
        assertEquals(march(3, 31), page.dots())

        val row = page.shownRows()[0]
        // Drags within ll1: moving 100 px left reveals the delete icon, and moving right hides it
        // again.
        fun drag(from: Float, to: Float, shown: Int) {
            touch(row.ll1, MotionEvent.ACTION_DOWN, from, 10f)
            touch(row.ll1, MotionEvent.ACTION_MOVE, to, 10f)
            assertEquals(shown, row.ivDelete.visibility)
        }
        drag(300f, 200f, View.VISIBLE)
        drag(100f, 200f, View.GONE)
        drag(300f, 200f, View.VISIBLE)
        row.ivDelete.performClick()
        idle()
        shownView<View>(page, R.id.tv_ok).performClick()
        waitFor("row deleted") { page.titles() == listOf("跑步") }
        assertEquals(listOf(View.GONE), page.shownRows().map { it.ivDelete.visibility })
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast())
        // Deleting the row also removes its linked calendar event by id.
        assertFalse(provider.tables["events"]!!.containsKey(calId))
        // The other events are untouched; the DAO still returns both on the 11th.
        assertEquals(listOf("出差", "跑步"), rowsOn("2027-03-11").map { it.title })
        // With the weekly event gone, the dots shrink to the days 跑步 and 出差 span, 8 to 20 March.
        waitFor("dots follow") { page.dots() == march(8, 20) }
    }

    @Test
    fun aDeliveredDayListStaysAsItWasWhenTheNextArrives() {
        insert("跑步", "2027-03-08", "2027-03-12")
        val lists = mutableListOf<List<EventEntity>>()
        // Calls the view model directly and collects every list its callback delivers, including
        // the one sent after the table changes.
        list().model.queryAllEventByDay(ms("2027-03-10"), "2027-03-10") { lists += it }
        waitFor("first list") { lists.isNotEmpty() }
        insert("出差", "2027-03-09", "2027-03-20")
        waitFor("second list") { lists.size > 1 && lists.last().size == 2 }
        // The first list must still hold one title after the second arrives, so a delivered list
        // is never changed in place.
        assertEquals(listOf("跑步"), lists[0].map { it.title })
    }

    @Test
    fun addWithoutReminderSavesPlainEventListedFromStartToEnd() {
        val page = list()
        page.binding.ivAdd.performClick()
        val add = open<AddEventActivity>(started())
        // Only a title, with surrounding spaces, and a date range are set; there is no reminder or
        // repeat.
        add.fill("  买菜 ", "2027-05-01", "2027-05-03")
        assertEquals("2027-05-01", add.binding.tvStartTime.text.toString())
        add.binding.tvSave.performClick()
        assertEquals("添加成功！！", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        waitFor("saved row") { rowsOn("2027-05-02").isNotEmpty() }
        val row = rowsOn("2027-05-02").single()
        // The title is trimmed, and the row has no reminder: tip -1, type 0, no calendar event and
        // empty date lists.
        assertEquals(EventEntity(row.id, "买菜", ms("2027-05-01"), ms("2027-05-03"), -1, 0, -1, "", "", ""), row)

        // The event spans 1 to 3 May inclusive, so it is listed on the first and last day but not
        // on the 4th.
        for ((day, shown) in listOf(1 to listOf("买菜"), 3 to listOf("买菜"), 4 to emptyList())) {
            page.goTo("2027-05-0$day")
            waitFor("list of May $day") { page.titles() == shown }
        }
    }

    @Test
    fun addWithReminderWritesCalendarEventAndWeeklyDates() {
        grant()
        val provider = calendarProvider()
        val add = addScreen()
        add.fill("周会", "2027-06-07", "2027-06-28", 9 to 15, "每周")
        assertEquals("09:15", add.binding.tvTip.text.toString())
        assertEquals("每周", add.binding.tvTipType.text.toString())
        add.binding.tvSave.performClick()
        assertEquals("添加成功！！", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)

        val (calId, event) = provider.tables["events"]!!.entries.single()
        assertEquals("周会", event.getAsString(Events.TITLE))
        assertEquals(ms("2027-06-07", "09:15:00"), event.getAsLong(Events.DTSTART))
        val rule = event.getAsString(Events.RRULE)
        assertTrue(rule.startsWith("FREQ=WEEKLY;UNTIL="))
        // RRULE's UNTIL uses the UTC date-time form, so it is parsed in UTC.
        val until = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(rule.substringAfter("UNTIL="))!!.time
        // UNTIL must be no earlier than the last day's 09:15 and before the next midnight, so the
        // final weekly occurrence is included.
        assertTrue("the last day's 09:15 is within UNTIL", until in ms("2027-06-28", "09:15:00") until ms("2027-06-29"))
        // The single reminder row points at the new event's id.
        assertEquals(calId, provider.tables["reminders"]!!.values.single().getAsLong(CalendarContract.Reminders.EVENT_ID))
        waitFor("saved row") { rowsOn("2027-06-07").isNotEmpty() }
        // Weekly type 2 stores each week's date from start to end (7, 14, 21 and 28 June) together
        // with the calendar event id.
        assertEquals(EventEntity(rowsOn("2027-06-07").single().id, "周会", ms("2027-06-07"), ms("2027-06-28"),
            ms("2027-06-07", "09:15:00"), 2, calId, "2027-06-07,2027-06-14,2027-06-21,2027-06-28", "", ""),
            rowsOn("2027-06-07").single())
    }

    @Test
    fun saveRefusesTheFiveFaults() {
        val add = addScreen()
        // Each click must show exactly the expected toast, in the order the form checks: title,
        // start, end, then end after start.
        fun save(expected: String) {
            add.binding.tvSave.performClick()
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        save("请输入待办事项")
        add.fill("打卡", null, null)
        save("请选择开始时间")
        add.fill("打卡", "2027-05-10", null)
        save("请选择结束时间")
        add.fill("打卡", null, "2027-05-10")
        save("结束时间要大于开始时间才行哦！")
        // An end before the start is refused with the same message as an equal end.
        add.fill("打卡", null, "2027-05-09")
        save("结束时间要大于开始时间才行哦！")
        // Opening the repeat picker before a reminder is set only shows a toast; no wheel is
        // added.
        add.binding.ll5.performClick()
        idle()
        assertEquals("请先设置提醒", ShadowToast.getTextOfLatestToast())
        assertTrue(views(add.window.decorView).none { it.id == R.id.wheel_view })
        // After waiting, the screen is still open and no row exists on either day.
        idle(300)
        assertFalse(add.isFinishing)
        assertTrue(rowsOn("2027-05-10").isEmpty() && rowsOn("2027-05-09").isEmpty())
    }

    @Test
    fun repeatDatesClampToMonthEndAndFebruary29() {
        grant()
        calendarProvider()
        // A monthly repeat is clamped to shorter months: 31 January 2028 gives 29 February, and
        // the clamped 29 then carries on through March, April and May.
        assertEquals("2028-01-31,2028-02-29,2028-03-29,2028-04-29,2028-05-29",
            addRepeating("2028-01-31", "2028-05-31", "每月").monthlyData)
        val yearly = addRepeating("2028-02-29", "2032-03-01", "每年")
        // A yearly repeat stores type 4. 29 February falls to the 28th in non-leap years and stays
        // there, so 2032 also gets the 28th although it is a leap year.
        assertEquals(4, yearly.tipType)
        assertEquals("2028-02-29,2029-02-28,2030-02-28,2031-02-28,2032-02-28", yearly.yearlyData)
    }

    @Test
    fun refusedPermissionSavesNothing_grantedOnAskButFailedCalendarSavesWithoutId() {
        // Because the permissions start denied, each save requests both calendar permissions. The
        // answer is fed back through onRequestPermissionsResult, the same answer for both.
        shadowOf(app).denyPermissions(*calendarPermissions)
        fun saveAndAnswer(answer: Int) = addScreen().apply {
            fill("吃药", "2027-07-01", "2027-07-02", 20 to 0, "每日")
            binding.tvSave.performClick()
            val request = shadowOf(this).lastRequestedPermission
            assertEquals(calendarPermissions.toList(), request.requestedPermissions.toList())
            onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { answer })
            idle(300)
        }
        // A denied answer keeps the screen open and stores nothing.
        assertFalse(saveAndAnswer(PackageManager.PERMISSION_DENIED).isFinishing)
        assertTrue(rowsOn("2027-07-01").isEmpty())

        saveAndAnswer(PackageManager.PERMISSION_GRANTED)   // granted, but there is no calendar to write to
        // Without a registered provider the calendar write fails, so a warning toast precedes the
        // success toast. The row is still saved, with eventId -1, daily type 1 and its 20:00
        // reminder time.
        assertTrue(ShadowToast.showedToast("提醒功能失效,自己别忘记打卡哦！"))
        assertEquals("添加成功！！", ShadowToast.getTextOfLatestToast())
        waitFor("saved row") { rowsOn("2027-07-01").isNotEmpty() }
        val row = rowsOn("2027-07-01").single()
        assertEquals(listOf(-1L, 1L, ms("2027-07-01", "20:00:00")), listOf(row.eventId, row.tipType.toLong(), row.tipTime))
    }
}
