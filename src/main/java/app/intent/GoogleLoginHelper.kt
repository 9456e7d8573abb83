package app.intent

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import navigation.Navigator
import timber.log.Timber
import signin.SignInHelper
import locator.ServiceLocator
import java.net.URLEncoder

object GoogleLoginHelper {

    private val googleSignInClient : SignInHelper =
        ServiceLocator.getComponent().getSignInHelper()

    /**
     * Null until startGoogleLogin runs. The result page uses the URL from the most recent start.
     */
    private var webPageUrl: String? = null

    @JvmStatic
    @Synchronized
    fun startGoogleLogin(activity : FragmentActivity, url : String) {

        webPageUrl = url

        val loginIntent : Intent? = googleSignInClient.getSignInIntent(
            activity = activity,
            webClientId = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com",
            onFailure = {
                showConnectionErrorDialog(it)
            }
        )
        // With no intent, nothing is launched. Connection failures are reported through the
        // onFailure dialog instead.
        loginIntent?.let {
            // 1004 is the Google login request code
            activity.startActivityForResult(it, 1004)
        }
    }

    @JvmStatic
    @Synchronized
    fun handleGoogleLoginResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1004 -> {
                // signOut runs for every result with this request code, even when data is null or
                // sign-in failed.
                disconnectGoogle(activity)
                data?.let {
                    // A failure is only logged here, with no dialog and no finish, unlike the LINE
                    // flow.
                    googleSignInClient.handleSignInResult(
                        data = it,
                        onSuccess = {  displayName, idToken, id ->

                            openLoginResultPage(activity, displayName, idToken, id)
                        },
                        onFailure = { statusMessage ->

                            Timber.tag("ecApp:LineLoginKit").e("Login failed:%s", statusMessage)
                        })
                }
            }
        }
    }
    
    private fun showConnectionErrorDialog(connectionResult : String) {
        Timber.tag("ecApp:LineLoginKit").i("onConnectionFailed:%s", connectionResult)
            // Built on the application context rather than an activity.
            ConfirmDialogBuilder(App.getInstance().applicationContext)
                .setTitle("Google登入")
                .setMessage("發生未知錯誤，無法取得Google帳號資訊($connectionResult)")
                .addCloseButton(R.string.confirm)
                .show()
    }

    private fun openLoginResultPage(activity: Activity, displayName: String, idToken: String, id: String) {

        Timber.tag("ecApp:LineLoginKit").i("DisplayName:%s, Id:%s", displayName, id)
        val webPageUrlResult = WebPageURLResult()
        webPageUrlResult.isFootbar = true
        webPageUrlResult.url = webPageUrl

        try {
            // Same form body as the LINE flow: id is sent as userId and the ID token as token,
            // each URL-encoded.
            val sb = "userId=" + URLEncoder.encode(id, "UTF-8") +
                "&token=" + URLEncoder.encode(idToken, "UTF-8") +
                "&name=" + URLEncoder.encode(displayName, "UTF-8") +
                "&custNo=" + URLEncoder.encode(SessionManager.getCustNo(), "UTF-8")
            Navigator.WebPageNavigator.instance.openBrowserWithPostData(activity, webPageUrlResult, sb)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun disconnectGoogle(activity: Activity) {
        googleSignInClient.signOut(activity as FragmentActivity)
    }
}
