// Stand-in for the Jalderio SDK's log helper (the SDK can't be had): only the member this app calls.
package logutil;

public final class LogUtils {
    private LogUtils() {
    }

    /** A log tag of at most 23 characters (Android's limit), from the given name. */
    public static String formatTag(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}
