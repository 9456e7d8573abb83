/*
 * Schedules and cancels exact wake-up alarms for a work spec id, using the alarm id stored in the
 * record that dao.a returns for that id. setAlarm reuses a stored id, cancelling the old alarm
 * first, or else takes a new id, passes it to dao.d and then arms the alarm.
 * cancelAlarmAndRemoveInfo cancels the alarm and then calls dao.c for the work spec. Both methods
 * locate the alarm by the same request code and intent, so they must keep building the
 * PendingIntent the same way.
 */
package alarm2;

import a6.i_2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import i6.g_2;
import i6.h_2;

import j6.f_2;

import work.o_2;

public abstract class AlarmUtils {
    public static final String TAG = o_2.f("Alarms");

    public static void cancelAlarmAndRemoveInfo(Context context, i_2 workManager, String workSpecId) {
        final h_2 dao = workManager.u().M();
        final g_2 systemIdInfo = dao.a(workSpecId);
        // A null record means no id was stored for this work spec, so nothing is cancelled and
        // dao.c is not called.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.b);
            o_2.c().a(TAG, String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            dao.c(workSpecId);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null rather than creating an intent when none exists. A match
        // needs the same request code and an equal intent from a_2.b, as setExactAlarm builds.
        final PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            final String pattern = "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)";
            o_2.c().a(TAG, String.format(pattern, workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setAlarm(
            Context context, i_2 workManager, String workSpecId, long triggerAt) {

        final WorkDatabase workDatabase = workManager.u();
        final h_2 dao = workDatabase.M();
        final g_2 systemIdInfo = dao.a(workSpecId);
        if (systemIdInfo != null) {
            // The alarm is cancelled before being re-armed with the same id, so only one pending
            // alarm exists per work spec.
            cancelAlarm(context, workSpecId, systemIdInfo.b);
            setExactAlarm(context, workSpecId, systemIdInfo.b, triggerAt);
        } else {
            // A new id is taken from f_2's b() only when no record exists, so repeated calls reuse
            // the first id.
            final int alarmId = new f_2(workDatabase).b();
            final g_2 info = new g_2(workSpecId, alarmId);
            dao.d(info);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent alarmIntent = androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId);
        final PendingIntent pendingIntent = PendingIntent.getService(context,
                alarmId,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT |
                PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // RTC_WAKEUP treats triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device. With no AlarmManager service, nothing is scheduled and no error is raised.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
