package app.text;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Runs small side tasks (logging, tracking, parsing) so that a failure in one is logged and
 * swallowed instead of crashing its caller.
 */
public final class SafeExecutor {
    private static final Gson gson = new Gson();

    private SafeExecutor() {
    }

    /**
     * Text that is about to be written back into an input field, with control characters dropped;
     * null stays null.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Runs the task; returns its result, or null when it throws. */
    public static <T> T execute(Function0<? extends T> task) {
        try {
            return task.invoke();
        } catch (Throwable e) {
            Timber.Forest.w(e);
            return null;
        }
    }

    /** Same as {@link #execute}. */
    public static <T> T executeForResult(Function0<? extends T> task) {
        return execute(task);
    }

    /** Runs the task and drops its result; a failure is logged. */
    public static void run(Function0<?> task) {
        execute(task);
    }

    /** Runs the task and drops its result; a failure is logged. */
    public static void runSafely(Function0<?> task) {
        execute(task);
    }

    /** The task's result, or null when it throws. */
    public static <T> T getOrNull(Function0<? extends T> task) {
        return execute(task);
    }

    /** The task's result, or defaultValue when it throws or yields null. */
    public static <T> T getOrDefault(Function0<? extends T> task, T defaultValue) {
        T result = execute(task);
        return result == null ? defaultValue : result;
    }

    /** value itself, or the fallback's result when value is null. */
    public static <T> T orElse(T value, Function0<? extends T> fallback) {
        return value != null ? value : fallback.invoke();
    }

    /** JSON of the value, or null when it can't be written. */
    public static String toJson(Object value) {
        try {
            return gson.toJson(value);
        } catch (Throwable e) {
            Timber.Forest.w(e);
            return null;
        }
    }

    /** The value read from JSON, or null when json is null or malformed. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Throwable e) {
            Timber.Forest.w(e);
            return null;
        }
    }

    /** The text, or "" for null. */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * True when the system WebView that the embedded YouTube player draws in can be found; any
     * failure while looking it up counts as unavailable.
     */
    public static boolean isYoutubeAvailable() {
        try {
            return android.webkit.WebView.getCurrentWebViewPackage() != null;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Whether a video can play in the app's own YouTube player (the system WebView it draws in is there), read when
     * this class is first used; without it a video opens as a web link.
     */
    public static boolean isSafe = isYoutubeAvailable();

    /** Whether Google Play services can be used on this device; false when the check itself fails. */
    public static boolean isGmsAvailable() {
        try {
            return com.google.android.gms.common.GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(com.dorviria.mobile.shoppingv2.android.app.App.Companion.getInstance())
                    == com.google.android.gms.common.ConnectionResult.SUCCESS;
        } catch (Throwable t) {
            return false;
        }
    }
}
