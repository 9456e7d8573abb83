/*
 * Opens the live-streaming screen from a broadcast. It acts only when the device has a network,
 * the internet is reachable and the intent carries page params under the same extra key that it
 * forwards. It then starts LiveStreamingActivity with those params after a one-second pause.
 */
package com.dorviria.mobile.shoppingv2.android.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm.NetworkChecker
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareSheetClickBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (NetworkChecker.isNetworkAvailable(context) &&
            NetworkChecker.isInternetReachable(context) &&
            intent.hasExtra("live_page_params")
        ) {

            // A missing or unreadable parcel yields null, and the next check then makes the
            // broadcast a silent no-op.
            val bundle = intent.getParcelableExtra<LiveStreamingPageParams>("live_page_params")

            if (bundle != null) {
                GlobalScope.launch {
                    delay(1000)
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // receiver context rather than an activity.
                    val dialogIntent = Intent(context, LiveStreamingActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("live_page_params", bundle)

                    context.startActivity(dialogIntent)
                }
            }
        }
    }
}
