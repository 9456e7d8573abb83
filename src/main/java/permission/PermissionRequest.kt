package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for a set of runtime permissions and runs the caller's action once all are granted. When
 * the user refuses, a dialog ([deniedTitleRes], [deniedMessageRes]) offers the app's settings page.
 * The host forwards its permission results to [onRequestPermissionsResult] (or [handleResult]).
 */
class PermissionRequest(
    @StringRes private val rationaleRes: Int,
    @StringRes private val deniedTitleRes: Int,
    @StringRes private val deniedMessageRes: Int,
    private val permissions: List<String>
) {

    /** Runs when every permission of the request is granted. */
    fun interface Callback {
        fun onGranted()
    }

    /** The same callback, for hosts that implement it as a class. */
    interface Callback2 : Callback

    private val requestCode = permissions.hashCode() and 0x7FFF
    private var pending: Callback? = null
    private var hostContext: Context? = null

    /** True when every permission of the request is granted. */
    fun hasPermission(context: Context): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Same as [hasPermission]. */
    fun isGranted(context: Context): Boolean = hasPermission(context)

    /** Runs [callback] now when granted, else asks for the permissions and runs it on a grant. */
    fun request(activity: Activity, callback: Callback) {
        if (hasPermission(activity)) {
            callback.onGranted()
            return
        }
        pending = callback
        hostContext = activity
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    /** Fragment form of [request]; the fragment receives the result. */
    fun request(fragment: Fragment, callback: Callback) {
        val context = fragment.requireContext()
        if (hasPermission(context)) {
            callback.onGranted()
            return
        }
        pending = callback
        hostContext = context
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions.toTypedArray(), requestCode)
    }

    /** Same as [request]. */
    fun runWithPermission(activity: Activity, callback: Callback) = request(activity, callback)

    /** Handles the host's permission result; results for other requests are ignored. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        val callback = pending ?: return
        pending = null
        val context = hostContext
        hostContext = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
        } else if (context != null) {
            showDeniedDialog(context)
        }
    }

    /** Same as [onRequestPermissionsResult]. */
    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)

    private fun showDeniedDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(deniedTitleRes)
            .setMessage(deniedMessageRes)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
