/*
 * Base for background workers that run as foreground work with a status notification. Each
 * subclass supplies only the notification text. getForegroundInfo builds the notification through
 * createNotification and pairs it with one fixed id, so every subclass posts under the same id. On
 * API 26 and above, a notification channel is registered each time before the notification is
 * built.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.CoroutineWorker;
import androidx.work.ForegroundInfo;
import androidx.work.WorkerParameters;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseWorker extends CoroutineWorker {
    /**
     * Read each time the notification is built, so the text may differ between calls.
     */
    public abstract String getContentText();

    public BaseWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override
    public Object getForegroundInfo(Continuation<? super ForegroundInfo> continuation) {
        // Every subclass uses the id 99999, so the foreground notifications of different workers
        // share one id.
        return new ForegroundInfo(99999, createNotification());
    }

    public final Notification createNotification() {
        // If the lookup does not return a NotificationManager, the manager stays null and only the
        // channel registration is skipped; the notification is still built.
        Object systemService = getApplicationContext().getSystemService("notification");
        NotificationManager notificationManager = null;
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager) systemService;
        }
        String notification_channel_id = getApplicationContext().getString(R.string.notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(notification_channel_id, "applicationContext.getSt\u2026.notification_channel_id)");
        // Channels exist only from API 26. This one is named with the app name and has lights and
        // vibration enabled. Registering an existing channel id again on a later call is accepted
        // by the platform.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(notification_channel_id, getApplicationContext().getString(R.string.app_name), 4);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.setVibrationPattern(new long[]{200, 200});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // setOngoing keeps the user from swiping the notification away. setOnlyAlertOnce stops the
        // sound and vibration from repeating when the same notification is posted again.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), notification_channel_id).setSmallIcon(R.drawable.push_icon).setOngoing(true).setContentText(getContentText()).setOnlyAlertOnce(true).build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(applicationConte\u2026rue)\n            .build()");
        return notification;
    }
}
