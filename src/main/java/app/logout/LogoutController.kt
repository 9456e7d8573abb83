/*
 * Logs the user out: asks the handler to log out on the server, then clears local session data
 * whatever the result, resets the counters on the main thread and loads the login page in a new
 * WebView. All coroutines share the controller's own Job, so cancelling that Job stops any pending
 * work. The listener hears onFinished once the WebView is set up, before its cookies are cleared.
 */
package app.logout

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import alarm.ApiResult
import alarm.UrlHelper
import ads.AnalyticsTracker2
import analytics3.AnalyticsTracker
import app.core.AppConfig
import app.prefs2.AppPrefs
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.user.LogoutResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import logging.Logger
import tags.LogTag
import util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LogoutController(
    private val context: Context,
    private val repo: LogoutHandler,
    private val listener: LogoutListener?
) : CoroutineScope {
    /**
     * This Job carries no dispatcher, so launch runs on Dispatchers.Default until withContext
     * switches threads.
     */
    private val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = scope

    interface LogoutListener {
        fun onFinished()
    }

    fun requestLogout(): Job {
        return launch {
            val result = repo.logout()

            // Each branch calls startLogout, so local data is cleared even when the server call
            // fails; only Failure also resets the tracker.
            when (result) {
                is ApiResult.Success<*> -> {
                    startLogout()
                }
                is ApiResult.Failure -> {
                    startLogout()
                    AnalyticsTracker.instance.resetTracker()
                }
                is ApiResult.Error -> {
                    startLogout()
                }
            }

            // The label is LogoutResult.success on Success and "false" for Failure and Error.
            AnalyticsTracker2.sendLabeledEvent(
                if (result is ApiResult.Success<*>) (result.data as LogoutResult).success.toString() else "false"
                , ViewUtils.getString(context, R.string.ga_category_logout), ViewUtils.getString(context, R.string.ga_action_receiver)
            )

            repo.closeXiaoiConnect()
            AppConfig.isVisibleFlow.value = false
        }
    }

    /**
     * Clears the local session, then reloads the login page on the main thread
     * and clears the WebView cookies once that page has finished loading.
     */
    fun startLogout() {
        SessionManager.logout()
        // clearSession returns a Job that is not awaited, so pushLogout runs alongside the
        // following steps.
        clearSession()
        AppPrefs.instance.clearPersonalData()

        launch {
            withContext(Dispatchers.Main) {
                AppConfig.badgeCountFlow.value = 0
                AppConfig.messageCountFlow.value = 0
                AppConfig.cartCountFlow.value = 0
                AppConfig.orderCountFlow.value = 0
                // The page-finished callback clears cookies, so this happens after
                // listener?.onFinished has already run.
                MomoWebView(context).apply{
                    loadUrl(UrlHelper.loginUrl())
                    setOnPageFinished {
                        clearCookies()
                    }
                }
                listener?.onFinished()
            }
        }

        // These lines run right after the Main block is launched, so they can finish before the
        // counters are reset.
        AppPrefs.setTry5G("0")
        AppConfig.emNo = ""
    }

    fun clearSession(): Job = launch{repo.pushLogout()}

    @SuppressLint("NewApi")
    fun clearCookies() {
        Logger.tag(LogTag::class.java.simpleName).i("Clear webView cookie, os = %d", Build.VERSION.SDK_INT)
        try {
            CookieManager.getInstance().apply {
                removeAllCookies(null)
                removeSessionCookies(null)
                flush()
            }
        } catch (e: Exception) {
            Logger.tag(LogTag::class.java.simpleName).error(e.cause)
            e.printStackTrace()
        }
    }
}
