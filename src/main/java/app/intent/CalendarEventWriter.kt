package app.intent

import android.app.Activity
import android.content.AsyncQueryHandler
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import com.galsaro.molog.MoLogEventHelper
import com.google.gson.JsonObject
import com.dorviria.mobile.domain.data.model.common.CalenderEvent
import com.dorviria.mobile.shoppingv2.android.R
import message.MessageBuilder
import message.MessageShower
import java.util.TimeZone

/**
 * Runs an async chain in which the token identifies each step: query the primary calendar (1000),
 * insert the event (1001), insert its reminder (1002), then show a snackbar.
 */
class CalendarEventWriter(private val event: CalenderEvent, private val context: Context) :
    AsyncQueryHandler(context.contentResolver) {

    override fun onInsertComplete(token: Int, cookie: Any?, result: Uri?) {
        val logInfo = JsonObject()
        logInfo.addProperty("type", "calenderNotification")
        logInfo.addProperty(
            "from", when (token) {
                1001 -> "event"
                1002 -> "reminded"
                else -> "unknown"
            }
        )
        // A null result is logged as the string "null".
        logInfo.addProperty("value", result.toString())
        logInfo.addProperty("mediaID", event.liveId.toString())
        logInfo.addProperty("title", event.content.toString())
        MoLogEventHelper.debug(logInfo)
        when (token) {
            1001 -> {
                // The event id is the last segment of the returned row URI, e.g. ".../events/42"
                // gives 42. If the segment is missing or not numeric, the reminder is still
                // inserted with a null EVENT_ID.
                result?.lastPathSegment?.let { eventId -> insertReminder(eventId.toLongOrNull()) } ?: insertReminder(
                    null
                )
            }
            1002 -> {
                val reminderIsSet = context.getString(R.string.calender_insert_msg, event.notifyTime)

                val message = MessageBuilder.SnackbarMessage(
                    msg = reminderIsSet
                )
                // The Context must be an Activity or this cast throws.
                val rootView = (context as Activity).window.decorView
                MessageShower.show(message, rootView)
            }
        }
    }

    fun insertEvent(calendarId: Long) {
        val values = ContentValues()
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        values.put(CalendarContract.Events.DTSTART, event.startDate)
        values.put(CalendarContract.Events.DTEND, event.endDate)
        values.put(CalendarContract.Events.TITLE, event.title)
        values.put(CalendarContract.Events.DESCRIPTION, event.content)
        // Calendar events need a time zone for DTSTART and DTEND, and the device default is used
        // here.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        startInsert(1001, null, CalendarContract.Events.CONTENT_URI, values)
    }

    private fun insertReminder(resultId: Long?) {
        val values = ContentValues()
        // MINUTES is the lead time before the event start.
        values.put(CalendarContract.Reminders.MINUTES, event.notifyTime)
        values.put(CalendarContract.Reminders.EVENT_ID, resultId)
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        startInsert(1002, null, CalendarContract.Reminders.CONTENT_URI, values)
    }

    fun queryPrimaryCalendar() {
        startQuery(
            1000,
            null,
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "isPrimary=1",
            null,
            null
        )
    }

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        when (token) {
            1000 -> {

                // With no primary calendar, nothing is inserted and no message is shown.
                if (cursor?.moveToFirst() == true) {
                    val calendarId = cursor.getLong(0)
                    insertEvent(calendarId)
                }
                cursor?.close()
            }
        }
    }

    companion object
}
