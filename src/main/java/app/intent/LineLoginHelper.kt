package app.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import linelogin.LineLoginClient
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.shoppingv2.android.R
import navigation.Navigator
import timber.log.Timber
import locator.ServiceLocator
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Holds the target page URL between startLineLogin and the result callback, so only one LINE login
 * flow can be pending at a time.
 */
object LineLoginHelper {

    private val lineLoginClient: LineLoginClient
            = ServiceLocator.getComponent().getLineLoginClient()

    /**
     * Overwritten by each startLineLogin call. A successful login opens whichever URL was passed
     * most recently.
     */
    private var webPageUrl = ""

    @JvmStatic
    @Synchronized
    fun startLineLogin(activity : Activity, url : String){
        webPageUrl = url
        // If no login intent is returned, nothing is launched, but webPageUrl already holds the
        // new URL.
        val loginIntent: Intent ? = lineLoginClient.getLoginIntent(activity as Context, activity.getString(R.string.line_app_id) )
        loginIntent?.let {
            // 2201 is the LINE login request code
            activity.startActivityForResult(it, 2201)
        }
    }

    @JvmStatic
    fun handleLineLoginResult(activity: Activity,
                              requestCode: Int,
                              resultCode: Int,
                              data: Intent?){

        // Only the request code used in startLineLogin is handled. resultCode is ignored and the
        // client decides success, cancel or error from data.
        when(requestCode){
            2201 -> {
                // A null data intent is dropped silently, with no dialog and no finish.
                data?.let {
                    lineLoginClient.handleLoginResult(it,
                        { accessToken, userId, name ->
                            Timber.tag("LineLoginKit").i("UserId:%s", userId)
                            openWebPage(activity, name, userId, accessToken)
                        },
                        {
                            Timber.tag("ecApp:LineLoginKit").e("ERROR LINE Login Canceled by user.")
                            showErrorDialogOnUiThread(activity, R.string.line_cancel_confirm_title, R.string.line_cancel_confirm_content)
                        },
                        { respondCode, errorData ->
                            Timber.tag("ecApp:LineLoginKit").e("%s, %s", "Login FAILED!", respondCode)
                            Timber.tag("ecApp:LineLoginKit").e("ERROR %s", errorData)
                            showErrorDialogOnUiThread(activity, R.string.line_error_confirm_title, R.string.line_error_confirm_content)

                        }
                    )
                }
            }
            else -> {
                Timber.tag("LineLoginKit").e("ERROR Unsupported Request")
            }
        }
    }

    /**
     * Both the positive button and cancelling finish the activity, so every error closes the
     * screen. The Context must be an Activity.
     */
    private fun showFinishingDialog(activity: Context, title:Int, errorContent: Int) {
        ConfirmDialogBuilder(activity)
            .setMessage(errorContent)
            .setTitle(title)
            .setPositiveButton(R.string.text_sure) { _, _ ->
                (activity as Activity).finish()
            }
            .setOnCancelListener { dialog ->  (activity as Activity).finish() }
            .show()
    }

    private fun openWebPage(activity: Context, name: String, userId:String, token: String){
        val webPageUrlResult = WebPageURLResult()
        webPageUrlResult.isFootbar = true
        webPageUrlResult.url = webPageUrl
        try {
            // Each value is URL-encoded so an '&' or '=' inside it cannot split the form body; for
            // example, token "a+b" is sent as "a%2Bb".
            val sb = "userId=" + URLEncoder.encode(userId, "UTF-8") +
                "&token=" + URLEncoder.encode(token, "UTF-8") +
                "&name=" + URLEncoder.encode(name, "UTF-8")+
                "&custNo=" + URLEncoder.encode(SessionManager.getCustNo(), "UTF-8")

        Navigator.WebPageNavigator.instance.openBrowserWithPostData(activity, webPageUrlResult, sb)
        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is always supported, so this branch is not expected to run. If it does, no
            // page is opened.
            e.printStackTrace()
        }
    }

    /**
     * The Context must be an Activity. The dialog is posted to its UI thread, so this can be
     * called from any thread.
     */
    private fun showErrorDialogOnUiThread(activity: Context, titleRes: Int, contentRes : Int){
        (activity as Activity).runOnUiThread {
            showFinishingDialog(activity, titleRes, contentRes)
        }
    }
}
