package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the toasts shown before API 26.
 */
public final class ToastMaker {
    private ToastMaker() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
