/*
 * Supplies a device identifier and the screen size in pixels. getOrCreateDeviceId returns the id
 * already stored on the session's user. When that id is missing or empty, it makes a new one with
 * generateDeviceId and registers a callback with SessionManager that sets the id on a User.
 * generateDeviceId picks a seed from the secure Android ID, then the phone's IMEI or device id,
 * then a random long, and hashes the seed with sha1Hex. The two screen methods read the metrics of
 * the default display of the activity found from a context.
 */
package app.intent;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dorviria.mobile.shoppingv2.android.app.App;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

import alarm.ContextUtils;

import app.model2.User;

import app.session.SessionManager;

public final class DeviceIdProvider {
    public static final DeviceIdProvider instance = new DeviceIdProvider();

    public static final String getOrCreateDeviceId() {
        // A missing session user is handled like a missing stored id, so a new id is generated.
        User userInfo = SessionManager.getUserInfo();
        Object storedDeviceId;
        if (userInfo != null) {
            storedDeviceId = userInfo.getDeviceId();
        } else {
            storedDeviceId = null;
        }
        final CharSequence currentDeviceId = (CharSequence) storedDeviceId;

        // Kotlin Function1 that keeps the generated id and, when invoked with a User, sets that id
        // on it. It returns Unit, as Kotlin lambdas do.
        final class DeviceIdSetter_1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            final String captured; // copy of deviceId

            DeviceIdSetter_1(String capturedId) {
                super(1);
                this.captured = capturedId;
            }

            public final void setDeviceId(User user) {
                user.setDeviceId(this.captured);
            }

            @Override
            public Object invoke(Object p1) {
                this.setDeviceId((User) p1);
                return kotlin.Unit.INSTANCE;
            }
        }

        String deviceId;
        // Null and empty both count as no stored id. The new id is returned at once, but it
        // reaches the user only when the registered callback runs, so every call before then
        // generates again.
        if (currentDeviceId == null || currentDeviceId.length() == 0) {
            deviceId = DeviceIdProvider.instance.generateDeviceId();
            SessionManager.registerCallback(new DeviceIdSetter_1(deviceId));
        } else {
            deviceId = currentDeviceId.toString();
        }

        return deviceId;
    }

    /**
     * The seed is the secure android_id. If that is null and READ_PHONE_STATE is granted, the seed
     * is getImei on API 26 and up or getDeviceId below that. In every other case, or if that value
     * is still null, the seed is a random long as decimal text. A successful hash gives 40
     * uppercase hex characters.
     */
    public final String generateDeviceId() {
        Object tmp2;

        // Any throwable in this block becomes a Kotlin Result failure marker, and a failure falls
        // back to a random seed.
        try {
            App.Companion companion2 = App.companion;
            ContentResolver contentResolver = companion2.getInstance().getContentResolver();
            String id = Settings.Secure.getString(contentResolver, "android_id");
            if (id == null) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        companion2.getInstance().getApplicationContext(),
                        "android.permission.READ_PHONE_STATE"
                ) == PackageManager.PERMISSION_GRANTED) {
                    Object obj = companion2.getInstance().getSystemService("phone");
                    TelephonyManager tm = (obj instanceof TelephonyManager) ? (TelephonyManager) obj : null;
                    id = (tm != null)
                            ? (Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId())
                            : null;
                    if (id == null) {
                        id = String.valueOf(new Random().nextLong());
                    }
                } else {
                    id = String.valueOf(new Random().nextLong());
                }
            }
            tmp2 = id;
        } catch (Throwable t) {
            tmp2 = kotlin.ResultKt.createFailure(t);
        }

        // If nothing threw, tmp2 holds the id chosen above, which is never null here.
        String seed = (tmp2 instanceof kotlin.Result.Failure) ? String.valueOf(new Random().nextLong()) : (String) tmp2;

        return this.sha1Hex(seed);
    }

    /**
     * Hashes the UTF-8 bytes of input with SHA-1 and writes two uppercase hex digits per byte. If
     * the digest can't be created or hashing throws, as a null input does, the result is the empty
     * string and no exception is raised.
     */
    public final String sha1Hex(String input) {
        Object tmp3;
        try {
            tmp3 = MessageDigest.getInstance("SHA-1");
        } catch (Throwable t) {
            tmp3 = kotlin.ResultKt.createFailure(t);
        }
        MessageDigest digest = (tmp3 instanceof kotlin.Result.Failure) ? null : (MessageDigest) tmp3;

        Object bytesResult;
        try {
            byte[] bytes;
            if (digest != null) {
                Charset utf8 = Charset.forName("UTF-8");
                byte[] content = input.getBytes(utf8);
                bytes = digest.digest(content);
            } else {
                bytes = null;
            }
            bytesResult = bytes;
        } catch (Throwable t) {
            bytesResult = kotlin.ResultKt.createFailure(t);
        }
        byte[] bytes = (bytesResult instanceof kotlin.Result.Failure) ? null : (byte[]) bytesResult;

        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            int i = 0;
            int n = bytes.length;
            while (i < n) {
                // Boxing as Byte matters: Formatter treats a negative Byte as an unsigned 8-bit
                // value, so -1 becomes "FF", not "FFFFFFFF".
                Object[] args = new Object[]{bytes[i]};
                String formatted = String.format("%02X", Arrays.copyOf(args, 1));
                sb.append(formatted);
                i++;
            }
        }
        String result = sb.toString();
        return result;
    }

    /**
     * If no activity, window manager or display is found, the fresh DisplayMetrics is never filled
     * and widthPixels stays 0. A throwable also gives 0.
     */
    public final int getScreenWidth(Context context) {
        Object value;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = ContextUtils.findActivity(context);

            if (activity != null) {
                WindowManager wm = activity.getWindowManager();
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    if (display != null) {
                        display.getMetrics(metrics);
                    }
                }
            }

            value = Integer.valueOf(metrics.widthPixels);
        } catch (Throwable anon) {
            value = kotlin.ResultKt.createFailure(anon);
        }

        Integer finalResult = (value instanceof kotlin.Result.Failure) ? 0 : (Integer) value;
        return finalResult;
    }


    /**
     * Same lookup as getScreenWidth, but returns heightPixels, with the same 0 results.
     */
    public final int getScreenHeight(Context context) {
        Object value;

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = ContextUtils.findActivity(context);

            if (activity != null) {
                WindowManager wm = activity.getWindowManager();
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    if (display != null) {
                        display.getMetrics(metrics);
                    }
                }
            }

            value = Integer.valueOf(metrics.heightPixels);
        } catch (Throwable anon) {
            value = kotlin.ResultKt.createFailure(anon);
        }

        Integer finalResult = (value instanceof kotlin.Result.Failure) ? 0 : (Integer) value;
        return finalResult;
    }
}
