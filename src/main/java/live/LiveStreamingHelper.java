/*
 * Helpers for the live-streaming screen. They check whether a context's activity is
 * LiveStreamingActivity, expose that class, and ask a picture-in-picture page to close through a
 * local broadcast.
 */
package live;

import android.content.Context;
import android.content.Intent;

import alarm.ContextUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity;

public abstract class LiveStreamingHelper {

	public static final boolean isLiveStreamingActive(Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		return ContextUtils.findActivity(context) instanceof LiveStreamingActivity;
	}

	public static final Class getLiveStreamingActivityClass() {
		return LiveStreamingActivity.class;
	}

	public static final void closePip(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Only receivers registered with LocalBroadcastManager for this action, in this process,
		// hear it.
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_close_live_pip_page"));
	}
}
