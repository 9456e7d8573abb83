package app.intent

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The local broadcast sent when the user's track list changed. */
const val ACTION_TRACK_CHANGED = "action_track_changed"

/**
 * Tells the app's screens that the track list changed, so that they reload it. A null context
 * sends nothing.
 */
fun notifyTrackChanged(context: Context?) {
    context ?: return
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_TRACK_CHANGED))
}
