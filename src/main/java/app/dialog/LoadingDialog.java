/*
 * Full-screen, non-cancellable loading dialog that plays the R.raw.loading animation and opens or
 * closes only while the activity found from its context is at least CREATED. Both show and dismiss
 * look up that activity and its lifecycle state on every call, and do nothing when either is
 * missing or the state is too early or late. setVisible and showDefault both route through these
 * two methods, and showDefault also schedules an automatic dismiss on the main thread.
 */
package app.dialog;

import alarm.ContextUtils;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;

import app.binding.ProgressDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LoadingDialog extends AppCompatDialog {

    /**
     * Kept to look up the hosting activity on each show and dismiss; a context that resolves to no
     * activity makes both calls do nothing.
     */
    public final Context context;

    public ProgressDialogBinding binding;
    public LoadingDialog(Context viewContext) {
        super(viewContext, R.style.FullScreenDialog);
        Intrinsics.checkNotNullParameter(viewContext, "viewContext");
        this.context = viewContext;
    }

    /**
     * Holds the last value passed to setVisible, even when the lifecycle check skipped the actual
     * show or dismiss.
     */
    public boolean visible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it is requested before setContentView, as the
        // window requires.
        supportRequestWindowFeature(1);
        ProgressDialogBinding binding = ProgressDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        ProgressDialogBinding newbinding = this.binding;
        if (newbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newbinding = null;
        }
        newbinding.loading.setAnimation(R.raw.loading);

        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // Clearing flag 2 (FLAG_DIM_BEHIND), a transparent background and MATCH_PARENT on both
            // axes let the content cover the whole screen without dimming.
            window.clearFlags(2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }
    }

    // Only shown while the hosting activity is at least CREATED.
    @Override
    public void show() {
        ComponentActivity activity = ContextUtils.findActivity(this.context);
        Lifecycle lifecycle;
        // State is null when no activity is found, and DESTROYED and INITIALIZED fail
        // isAtLeast(CREATED), so the dialog is not shown over a destroyed activity.
        Lifecycle.State state = (activity == null || (lifecycle = activity.getLifecycle()) == null) ? null : lifecycle.getCurrentState();
        if ((state != null ? state.isAtLeast(Lifecycle.State.CREATED) : false)) {
            super.show();
        }
    }

    // Only dismissed while the hosting activity is at least CREATED.
    @Override
    public void dismiss() {
        ComponentActivity activity = ContextUtils.findActivity(this.context);
        Lifecycle lifecycle;
        Lifecycle.State state = (activity == null || (lifecycle = activity.getLifecycle()) == null) ? null : lifecycle.getCurrentState();
        if ((state != null ? state.isAtLeast(Lifecycle.State.CREATED) : false)) {
            super.dismiss();
        }
    }

    public final void setVisible(boolean value) {
        if (value) {
            show();
        } else {
            dismiss();
        }
        this.visible = value;
    }

    public final void showDefault(long duration) {
        show();
        (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            dismiss();
        }, duration);
    }
    public final void showDefault() {
        showDefault(3000L);
    }

}
