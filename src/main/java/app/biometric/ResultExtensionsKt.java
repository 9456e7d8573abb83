package app.biometric;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultExtensionsKt {
    /**
     * Bit 1 of mask set means the intent was omitted and is passed as null.
     */
    public static void finishWithResult$default(Fragment fragment, Intent intent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intent = null;
        }
        finishWithResult(fragment, intent);
    }

    /**
     * Bit 1 of mask set means the intent was omitted and is passed as null.
     */
    public static void finishActivityWithResult$default(Activity activity, Intent intent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intent = null;
        }
        finishActivityWithResult(activity, intent);
    }

    /**
     * Sets RESULT_OK (-1) and finishes the host activity. It does nothing when the fragment has no
     * activity.
     */
    public static final void finishWithResult(@NotNull Fragment fragment, @Nullable Intent intent) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    /**
     * A null activity is ignored. Otherwise it sets RESULT_OK and finishes.
     */
    public static final void finishActivityWithResult(@Nullable Activity activity, @Nullable Intent intent) {
        if (activity == null) {
            return;
        }
        activity.setResult(-1, intent);
        activity.finish();
    }
}
