/*
 * Shows a toast, using the platform Toast from API 26 and a ToastMaker-built toast on older
 * versions; both get the same context, text and duration and are shown at once.
 */
package app.intent;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import toast.ToastMaker;

/**
 * Helper class for showing Toast
 */
public final class ToastHelper {
    public static final ToastHelper instance = new ToastHelper();

    public final void showToast(Context context, String text, int duration) {
        if (Build.VERSION.SDK_INT >= 26) {
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
         else {
            Toast toast = ToastMaker.makeText(context, text, duration);
            toast.show();
        }
    }
}
