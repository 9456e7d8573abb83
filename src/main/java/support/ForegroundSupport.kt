package support

import android.os.Build

/**
 * Whether a worker runs in the foreground (with its notification) while it works: from Android 12,
 * where expedited work no longer gets a foreground service by itself.
 */
object ForegroundSupport {
    @JvmStatic
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
