/*
 * Schedules and cancels exact wake-up broadcasts to AlarmReceiver, keyed by request code, and
 * computes a reminder instant five minutes before a date. scheduleAlarm and cancelAlarm build
 * their PendingIntent from the same receiver class and request code, so a later cancel matches the
 * scheduled alarm.
 */
@file:JvmName("AlarmScheduler")

package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import app.time.Clock

import com.dorviria.mobile.shoppingv2.android.common.ec.AlarmReceiver

import java.util.Date

fun scheduleAlarm(
    context: Context?,
    extras: Bundle,
    afterMillis: Long,
    requestCode: Int
) {
    val ctx = context ?: return
    val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // From Android 12 on, exact alarms need the user's grant; without it nothing is scheduled and
    // the call returns silently.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
        // TODO: If a user does not grant permission, you cannot use exact alarm.
        return
    }
    val intent = Intent(ctx, AlarmReceiver::class.java)
    intent.putExtras(extras)
    // FLAG_UPDATE_CURRENT makes a repeat call with the same request code replace the extras of the
    // existing pending intent.
    val pIntent =
        PendingIntent.getBroadcast(
            ctx,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    // RTC_WAKEUP reads afterMillis as a wall-clock epoch time, such as the value from
    // reminderTime, not as a delay.
    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, afterMillis, pIntent)
}

fun cancelAlarm(context: Context?, requestCode: Int) {
    context ?: return
    val alarm = PendingIntent.getBroadcast(
        context,
        requestCode,
        Intent(context, AlarmReceiver::class.java),
        PendingIntent.FLAG_IMMUTABLE
    )
    (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(alarm)
}

fun reminderTime(date: Date): Long {
    val now = Clock().currentTimeMillis()
    // 5 minutes before the given time, if that is still ahead
    return if (date.time - now > 300000L) {
        date.time - 300000L
    } else 0L
}
