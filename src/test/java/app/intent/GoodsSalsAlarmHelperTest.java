package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.common.ec.AlarmReceiver;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;

import app.action.PageType;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The sale-start reminder: an exact alarm five minutes before the sale, whose broadcast posts the reminder. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSalsAlarmHelperTest {

    @Test
    public void theReminderFiresFiveMinutesBeforeTheSaleAndItsTapOpensTheGoods() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The user has let the app set exact alarms (Android 12+ asks).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        long saleTime = System.currentTimeMillis() + 60 * 60 * 1000L;
        boolean[] told = {false};

        GoodsSalsAlarmHelper.scheduleGoodsSalsAlarm(app, "5000102", "Electric kettle", "", saleTime, () -> {
            told[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(told[0]);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        assertEquals(saleTime - 5 * 60 * 1000L, alarm.triggerAtTime);

        PendingIntent fire = alarm.operation;
        Intent sent = shadowOf(fire).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), sent.getComponent().getClassName());
        fire.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Electric kettle"));
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(PassSingleTaskActivityV2.class.getName(), tap.getComponent().getClassName());
        ActionResult action = tap.getParcelableExtra("bundle_action");
        assertEquals(Integer.valueOf(PageType.GoodsInfo.getCode()), action.getType());
        assertEquals("5000102", action.getValue());
    }
}
