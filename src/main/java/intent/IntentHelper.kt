package intent

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** After a goods is tracked: its notices need the app's notifications, so while they are off, opens their settings. */
object IntentHelper {

    @JvmStatic
    fun open(context: Context?) {
        if (context == null || NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
