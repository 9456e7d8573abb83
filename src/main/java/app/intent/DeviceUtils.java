/*
 * Reads device state from Android system services and the activity's display. It reports whether
 * an active network exists or uses a cellular transport, whether the input method is active, and
 * the screen orientation derived from display rotation and size, and it can hide the soft keyboard
 * for a view. Each getSystemService lookup is checked with instanceof, so a missing service reads
 * as false or does nothing.
 */
package app.intent;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public final class DeviceUtils {
    public static final DeviceUtils instance = new DeviceUtils();

    /**
     * True only when there is an active network and its capabilities include transport 0, which is
     * NetworkCapabilities.TRANSPORT_CELLULAR. If there is no connectivity service or the
     * capabilities are null, the result is false.
     */
    public static final boolean hasCellularTransport(Context context) {
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) (systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService
                : null);

        Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
        NetworkCapabilities capabilities = (connectivityManager != null)
                ? connectivityManager.getNetworkCapabilities(activeNetwork)
                : null;

        return capabilities != null && capabilities.hasTransport(0);
    }

    /**
     * True whenever the active network has a capabilities record, whatever capabilities that
     * record lists.
     */
    public static final boolean isNetworkAvailable(Context context) {
        Context appContext = context.getApplicationContext();

        Context appContext2 = appContext;

        Object systemService = appContext2.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) (systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService
                : null);

        Network network = (connectivityManager != null)
                ? connectivityManager.getActiveNetwork()
                : null;

        return ((connectivityManager != null)
                ? connectivityManager.getNetworkCapabilities(network)
                : null) != null;
    }

    /**
     * The manager is looked up only through the view, so a null view leaves it null and the method
     * does nothing. The keyboard is hidden only while the input method reports itself active.
     */
    public final void hideKeyboard(View view) {
        Object systemService;
        InputMethodManager inputMethodManager = null;

        Context context;
        if (view != null && (context = view.getContext()) != null) {
            systemService = context.getSystemService("input_method");
        } else {
            systemService = null;
        }

        InputMethodManager imm = (InputMethodManager) (systemService instanceof InputMethodManager
                ? (InputMethodManager) systemService
                : null);

        inputMethodManager = imm;

        boolean isActive = false;

        if (inputMethodManager != null) {
            isActive = inputMethodManager.isActive();
        }

        if (isActive) {
            // The view is non-null in practice here, because the manager could only be found
            // through it. A flags value of 0 asks for no special hiding behaviour.
            IBinder windowToken = (view != null) ? view.getApplicationWindowToken() : null;
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Returns an ActivityInfo screen-orientation constant: 1 portrait, 0 landscape, 9 reverse
     * portrait, 8 reverse landscape. On API 30 and up it uses the activity's display and its real
     * metrics; below that, the window manager's default display. If that display is null, rotation
     * stays null and the metrics stay 0 by 0, and the result is 0.
     */
    public static final int getDisplayRotation(Activity context) {
        Integer rotation = null;

        if (Build.VERSION.SDK_INT >= 30) {
            Display display = context.getDisplay();
            if (display != null) {
                rotation = display.getRotation(); // rotation 0..3
            }
        } else {
            WindowManager wm = context.getWindowManager();

            rotation = wm.getDefaultDisplay().getRotation();
        }

        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 30) {
            Display display = context.getDisplay();
            if (display != null) {
                display.getRealMetrics(metrics);
            }
        } else {
            WindowManager wm = context.getWindowManager();

            wm.getDefaultDisplay().getMetrics(metrics);
        }

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // The device counts as naturally portrait when rotation 0 or 2 gives a screen taller than
        // wide, or rotation 1 or 3 gives one wider than tall. For example, rotation 1 on a 2400 by
        // 1080 screen gives 0 (landscape). Otherwise the mapping shifts by a quarter turn, so
        // rotation 0 gives landscape and rotation 1 gives portrait.
        boolean naturalPortrait =
                ((rotation != null && rotation == 0) || (rotation != null && rotation == 2))
                        && height > width;

        boolean naturalLandscape =
                ((rotation != null && rotation == 1) || (rotation != null && rotation == 3))
                        && width > height;

        return (naturalPortrait || naturalLandscape)
                ? ( (rotation != null && rotation == 0) ? 1 :
                (rotation != null && rotation == 1) ? 0 :
                        (rotation != null && rotation == 2) ? 9 :
                                (rotation != null && rotation == 3) ? 8 :
                                        1 )
                : ( (rotation != null && rotation == 0) ? 0 :
                (rotation != null && rotation == 1) ? 1 :
                        (rotation != null && rotation == 2) ? 8 :
                                (rotation != null && rotation == 3) ? 9 :
                                        0 );
    }
    /**
     * Whether the keyboard is visible is taken from the input method's isActive flag. If the
     * service is unavailable, the result is false.
     */
    public final boolean isKeyboardVisible(Context context) {
        Object systemService = context.getSystemService("input_method");

        InputMethodManager imm = (InputMethodManager) (systemService instanceof InputMethodManager
                ? (InputMethodManager) systemService
                : null);

        if (imm != null) {
            return imm.isActive();
        }
        return false;
    }


}
