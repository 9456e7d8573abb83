package app.core;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import alarm.NrStateChecker;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;

import message.MessageBuilder;
import message.MessageShower;

/**
 * A lifecycle callback that hands the 5G toast to the state checker when an activity
 * other than the launch screens is resumed.
 *
 */
public final class ForegroundActivityTracker extends ActivityLifecycleAdapter {

    /**
     * Set when a launch screen resumes and cleared by the next non-launch resume, which hands on
     * the toast. While it is true, the process state check is bypassed.
     */
    public boolean suppressNextToast = false;

    /**
     * Called when any activity is resumed.
     * For a non-launch activity the toast is handed on when the process lifecycle is exactly
     * STARTED, or when a launch activity was resumed before.
     *
     * @param activity The activity that has been resumed.
     */
    @Override
    public void onActivityResumed(final Activity activity) {
        cb0.q_2.h(activity, "activity");
        // Logic to determine if the current activity is a launcher activity
        boolean isLauncher = (activity instanceof LaunchActivity) ||
                (activity instanceof PassSingleTaskActivityV2);


        // Launch screens only set the flag and return. For other screens the process state must
        // equal STARTED exactly, so a process already RESUMED skips the toast unless the flag is
        // set.
        if (isLauncher) {
            // Remember the launch screen so the next other activity hands on the toast.
            suppressNextToast = true;
            return;
        }

        // If the process lifecycle is STARTED or a launch screen was resumed before
        if (ProcessLifecycleOwner.i.a().F0().b() == Lifecycle.State.STARTED || suppressNextToast) {
            // Reset the flag after use
            suppressNextToast = false;

            // Pass the toast to the 5G state checker as a callback.
            NrStateChecker.INSTANCE.startMonitoring(
                    activity,
                    new bb0.a_2() {
                        public void showToast() {
                            MessageBuilder.SnackbarMessage msg =
                                    new MessageBuilder.SnackbarMessage(R.string.try_5G_toast, "");

                            // The callback keeps the activity and looks up its decor view only
                            // when the toast is shown.
                            View rootView = activity.getWindow().getDecorView();
                            cb0.q_2.g(rootView, "activity.window.decorView");

                            MessageShower.show(msg, rootView, null, 2, null);
                        }

                        @Override
                        public Object invoke() {
                            showToast();
                            return oa0.v_2.a;
                        }
                    }
            );
        }
    }
}
