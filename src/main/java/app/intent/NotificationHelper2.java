/*
 * Reports whether the app's notifications can reach the user. From API 26 both the app-wide switch
 * and the configured channel count: an empty channel id or disabled notifications give false, a
 * channel not yet created gives true, and a channel with importance 0 gives false. Older versions
 * check only the app-wide switch.
 */
package app.intent;

import android.app.NotificationChannel;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationHelper2 {
    public static final boolean isNotificationEnabled() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(App.Companion.getInstance().getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(App.getInstance().applicationContext)");
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId =
                    App.Companion.getInstance().getApplicationContext()
                            .getString(R.string.notification_channel_id);
            Intrinsics.checkNotNullExpressionValue(channelId, "App.getInstance().applic….notification_channel_id)");
            if (!TextUtils.isEmpty(channelId) && notificationManager.areNotificationsEnabled()) {
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                return (channel == null || channel.getImportance() != 0) ? true : false;
            }
        } else {
            return notificationManager.areNotificationsEnabled();
        }
        // Reached only on API 26 and later, when the channel id is empty or notifications are
        // switched off.
        return false;
    }

}
