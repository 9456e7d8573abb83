package app.intent

import android.app.Activity
import android.content.Intent
import app.session.SessionManager
import app.signin2.SignInContract
import app.signin2.TwmSignInClient
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.shoppingv2.android.R
import com.ixvinix.twmid.client.signin.model.SignInInput
import com.ixvinix.twmid.client.signin.model.SignInResult
import locator.ServiceLocator
import navigation.Navigator
import timber.log.Timber
import java.net.URLEncoder
import java.util.UUID

/**
 * Starts the telecom-account (TWM) sign-in for a web page's twmLogin call and reads its result, like LineLoginHelper
 * does: TwmSignInClient builds the intent for the sign-in screen (given by ServiceLocator) and parses what it hands
 * back. A successful sign-in posts its auth code to the page the call named; any other result leaves the page as it is.
 */
object TwmLoginHelper {

    /** The request code of the TWM sign-in, beside LINE's 2201. */
    const val REQUEST_CODE_TWM_LOGIN = 2202

    private val signInContract: SignInContract = TwmSignInClient()

    /** Overwritten by each startTwmLogin call. */
    private var webPageUrl = ""

    @JvmStatic
    @Synchronized
    fun startTwmLogin(activity: Activity, url: String) {
        webPageUrl = url
        val input = SignInInput(activity.getString(R.string.twm_app_id), activity.packageName, null, UUID.randomUUID().toString())
        val intent = signInContract.buildSignInIntent(activity, ServiceLocator.getComponent().getTwmSignInActivity(), input)
        activity.startActivityForResult(intent, REQUEST_CODE_TWM_LOGIN)
    }

    @JvmStatic
    fun handleTwmLoginResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_TWM_LOGIN) return
        when (val result = signInContract.parseActivityResult2(resultCode, data)) {
            is SignInResult.Success -> {
                val webPageUrlResult = WebPageURLResult()
                webPageUrlResult.isFootbar = true
                webPageUrlResult.url = webPageUrl
                val postData = "code=" + URLEncoder.encode(result.authCode, "UTF-8") +
                    "&custNo=" + URLEncoder.encode(SessionManager.getCustNo(), "UTF-8")
                Navigator.WebPageNavigator.instance.openBrowserWithPostData(activity, webPageUrlResult, postData)
            }
            else -> Timber.tag("TwmLogin").e("TWM sign-in not completed: %s", result)
        }
    }
}
