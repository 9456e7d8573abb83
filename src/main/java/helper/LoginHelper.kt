package helper

import alarm.ActionResults
import android.app.Activity

/**
 * Opens the login page through the page-type navigator.
 */
object LoginHelper {

    /**
     * Login for a purchase: [userType] is the goods page's visitor-buy flag (LoginStatus code) and
     * [tag] the cart address to return to.
     */
    @JvmStatic
    fun login(activity: Activity, userType: String, tag: String?) {
        ActionResults.navigateToLoginWithCart(activity, userType, tag)
    }

    /** Plain login, with nothing to run afterwards. */
    @JvmStatic
    fun goLogin(activity: Activity) {
        ActionResults.navigateToLogin(activity)
    }
}
