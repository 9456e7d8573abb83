package alarm

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Process

/**
 * Network state and picture-in-picture checks used before a page switches mode or opens.
 */
object NetworkChecker {

    /** True when the device offers picture in picture (Android 8.0+ with the feature). */
    @JvmStatic
    fun isPipSupported(context: Context): Boolean = context.isPipSupported

    /**
     * True when picture in picture is supported and the user has not turned it off for this app
     * in the system settings.
     */
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        if (!isPipSupported(context)) return false
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Runs [block] when picture in picture is allowed for the app; otherwise opens the system's
     * picture-in-picture settings of this app so the user can allow it.
     */
    @JvmStatic
    fun openPipSettingsOrRun(activity: Activity, block: () -> Unit) {
        if (isSupported(activity)) {
            block()
            return
        }
        val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.fromParts("package", activity.packageName, null))
        runCatching { activity.startActivity(intent) }
    }

    /** True when the page may enter picture in picture now. */
    @JvmStatic
    fun canEnterPip(context: Context): Boolean = isSupported(context)

    /** True when an active network is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    /** True when there is an active network with internet capability. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** True when the active network has been validated as reaching the internet. */
    @JvmStatic
    fun isInternetReachable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
