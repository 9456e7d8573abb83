package app.intent

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Starts the telecom-account (TWM) sign-in for a web page's twmLogin call. The sign-in runs in the
 * telecom's sign-in app, reached through its SIGNIN action (the action TwmSignInClient in
 * app/signin2 builds its intent for); the page URL is kept for the result, like LineLoginHelper
 * does. The sign-in result handling joins here with TwmSignInClient as that area comes into the
 * build. Without the sign-in app nothing is launched and a dialog says so.
 */
object TwmLoginHelper {

    private const val ACTION_SIGN_IN = "com.ixvinix.twmid.intent.action.SIGNIN"

    /** The request code of the TWM sign-in, beside LINE's 2201. */
    const val REQUEST_CODE_TWM_LOGIN = 2202

    /** Overwritten by each startTwmLogin call. */
    var webPageUrl = ""
        private set

    @JvmStatic
    @Synchronized
    fun startTwmLogin(activity: Activity, url: String) {
        webPageUrl = url
        val intent = Intent(ACTION_SIGN_IN).putExtra("app_id", activity.getString(R.string.twm_app_id))
        val handlers = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (handlers.isEmpty()) {
            ConfirmDialogBuilder(activity)
                .setTitle(activity.getString(R.string.twm_login_unavailable_title))
                .setMessage(activity.getString(R.string.twm_login_unavailable_content))
                .setPositiveButton(activity.getString(R.string.text_sure), null)
                .show()
            return
        }
        activity.startActivityForResult(intent, REQUEST_CODE_TWM_LOGIN)
    }
}
