package com.lansadex.lib_base

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.lansadex.lib_base.utils.CalendarRepeatType
import com.lansadex.lib_base.utils.CalendarUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An in-memory calendar provider: one table per first path segment. */
class FakeCalendarProvider : ContentProvider() {
    val tables = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    private var nextId = 1L
    private fun table(uri: Uri) = tables.getOrPut(uri.pathSegments[0]) { mutableMapOf() }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        table(uri)[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id)
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id")).apply { table(uri).keys.forEach { addRow(arrayOf(it)) } }
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (table(uri).remove(ContentUris.parseId(uri)) != null) 1 else 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PermissionAndCalendarTest {
    private val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())

    private fun askAndAnswer(grant: Boolean): Boolean {
        app.denyPermissions(*calendarPermissions)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var ran = false
        PermissionUtils.doOnHasCalendarPermission(activity) { ran = true }
        assertTrue(!ran)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(calendarPermissions.toList(), request.requestedPermissions.toList())
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
        return ran
    }

    @Test
    fun runsAtOnceWhenGranted() {
        app.grantPermissions(*calendarPermissions)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var ran = false
        PermissionUtils.doOnHasCalendarPermission(activity) { ran = true }
        assertTrue(ran && shadowOf(activity).lastRequestedPermission == null)
    }

    @Test
    fun asksAndRunsOnlyWhenTheUserGrants() {
        assertTrue(askAndAnswer(grant = true))
        assertTrue(!askAndAnswer(grant = false))
    }

    @Test
    fun insertsEventWithReminderAndRepeatThenDeletesIt() {
        val provider = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var id: Long? = null
        CalendarUtils.addEventToCalendar(context, "打卡", "之后将不再提醒", 1_000_000L, 90_000_000L, 5, CalendarRepeatType.Weekly) { id = it }

        val calendar = provider.tables["calendars"]!!.entries.single()
        assertEquals(CalendarContract.ACCOUNT_TYPE_LOCAL, calendar.value.getAsString(CalendarContract.Calendars.ACCOUNT_TYPE))
        val event = provider.tables["events"]!![id]!!
        assertEquals(calendar.key, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("打卡", event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(1_000_000L, event.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals("FREQ=WEEKLY;UNTIL=19700102T010000Z", event.getAsString(CalendarContract.Events.RRULE))
        val reminder = provider.tables["reminders"]!!.values.single()
        assertEquals(id, reminder.getAsLong(CalendarContract.Reminders.EVENT_ID))
        assertEquals(5, reminder.getAsInteger(CalendarContract.Reminders.MINUTES))

        assertEquals(1, CalendarUtils.deleteEventFromCalendar(context, id!!))
        assertTrue(provider.tables["events"]!!.isEmpty())
    }

    @Test
    fun handsBackNullWhenTheInsertFails() {
        var id: Long? = -5L
        CalendarUtils.addEventToCalendar(ApplicationProvider.getApplicationContext(), "t", "d", 1L, 2L, 0, CalendarRepeatType.None) { id = it }
        assertNull(id)
    }
}
