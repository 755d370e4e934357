/*
 * Writes reminder events into the system calendar provider. addEventToCalendar finds or creates a
 * calendar through calendarId, inserts the event, then inserts an alert reminder for the new event
 * id. All of this runs inside runCatching, so any failure reaches the callback as null. The
 * callback runs on the calling thread before addEventToCalendar returns. deleteEventFromCalendar
 * removes an event by id and ignores errors.
 */
package com.lansadex.lib_base.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Writes events to the device calendar (needs the calendar permissions). */
object CalendarUtils {
    private const val ACCOUNT = "lansadex"
    /**
     * Used to compute UNTIL as end plus one day less one second. Example: an end at 00:00 of a day
     * gives 23:59:59 of that day.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * Inserts an event from [start] to [end] with a reminder [remindMinutes] before it. A repeating
     * event recurs from [start] until the end of the day that [end] falls on. [callback] gets the
     * event id, or null on failure.
     */
    fun addEventToCalendar(
        context: Context, title: String, description: String, start: Long, end: Long,
        remindMinutes: Int, repeatType: CalendarRepeatType, callback: (Long?) -> Unit
    ) {
        val eventId = runCatching {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(Events.CALENDAR_ID, calendarId(context))
                put(Events.TITLE, title)
                put(Events.DESCRIPTION, description)
                put(Events.DTSTART, start)
                // The provider rejects event inserts without EVENT_TIMEZONE.
                put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(Events.HAS_ALARM, 1)
                // A one-off event needs DTEND. A repeating event instead needs RRULE with
                // DURATION.
                if (repeatType.rule == null) {
                    put(Events.DTEND, end)
                } else {
                    // UNTIL is written as a UTC date-time in the form RRULE expects. Locale.US
                    // keeps the digits ASCII.
                    val until = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(end + DAY_MILLIS - 1000)
                    put(Events.RRULE, "FREQ=${repeatType.rule};UNTIL=$until")
                    // Each occurrence has zero length at DTSTART's time of day, and the event's
                    // own length is not kept for repeats.
                    put(Events.DURATION, "PT0S")
                }
            }
            // insert returns null on failure, and the !! then throws inside runCatching. parseId
            // reads the id from the end of the returned URI.
            val id = ContentUris.parseId(resolver.insert(Events.CONTENT_URI, values)!!)
            // The reminder insert's result is not checked, so the event stays even if this insert
            // fails.
            resolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
                put(Reminders.EVENT_ID, id)
                put(Reminders.MINUTES, remindMinutes)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            })
            id
        }.getOrNull()
        callback(eventId)
    }

    /** Deletes the event [eventId] (ids below 0 mean no event). */
    fun deleteEventFromCalendar(context: Context, eventId: Long) {
        // Negative ids mean there is no event to delete.
        if (eventId < 0) return
        runCatching {
            context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null)
        }
    }

    /** The first calendar on the device, or a local one created for this app. */
    private fun calendarId(context: Context): Long {
        // The query has no selection or sort order, so whichever calendar the provider lists first
        // is used.
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        // Creating a calendar requires a sync-adapter caller with the account name and type. The
        // local account type keeps it unsynced.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        val values = ContentValues().apply {
            put(Calendars.NAME, ACCOUNT)
            put(Calendars.ACCOUNT_NAME, ACCOUNT)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(Calendars.CALENDAR_COLOR, Color.BLUE)
            // Owner access lets the app write events into this calendar.
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
        }
        // A null insert result throws here, and addEventToCalendar catches it.
        return ContentUris.parseId(context.contentResolver.insert(uri, values)!!)
    }
}
