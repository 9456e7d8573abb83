/*
 * Turns each launch intent into one of five launch kinds (a touch action code, a custom-scheme
 * link, any other view link, or a local or remote notification), logs and tracks it, and hands the
 * resolved ActionResult to PageType navigation. onCreate runs the presenter's check, schedules
 * background work, then parses and routes the intent. onNewIntent parses and routes the new intent
 * without the check or the work scheduling. While AppConfig.isAnalyticsOn is true, onCreate just
 * finishes and onNewIntent ignores the intent. Every result delivered to onActivityResult closes
 * the activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import analytics3.AnalyticsTracker as Analytics3Tracker
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import alarm.UrlHelper
import app.action.PageType
import app.check.CheckAppPresenter
import app.core.AppConfig
import app.intent.ActionRouter
import navigation.Navigator
import app.intent.ServerEnvironment
import app.launch.AppUpdateHandler
import app.launch.DisabledUpdateCheck
import app.schedule.PeriodicWorkScheduler
import app.text.SafeExecutor
import app.update.AppUpdateSourceImpl
import logging.Logger
import com.galsaro.molog.MoLogEventHelper
import com.galsaro.molog.type.LinkType
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.molog.MomoWaLocalInfo
import com.dorviria.mobile.domain.data.model.molog.NotificationResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.worker.LoginDailyWorker
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import util.ViewUtils
import kotlinx.coroutines.launch
import ixlatia.IxlatiaTracker
import resources.FragmentResourceUtils

class PassSingleTaskActivityV2 : AppCompatActivity() {
    /**
     * Built with this activity as the handler's argument; onCreate runs its check and onDestroy
     * calls resetView on it.
     */
    private val controller = CheckAppPresenter(DisabledUpdateCheck(), AppUpdateHandler(this), AppUpdateSourceImpl())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1018 with any result, or 1000 with result 1019, can lead to home;
        // every other result skips straight to finish().
        if (requestCode == 1018 || (requestCode == 1000 && resultCode == 1019)) {
            // 若此頁為 task root 且非由本 App 進入，回到首頁
            if (isTaskRoot && !referrer.toString().contains("com.dorviria.mobile.shoppingv2.android")) {
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivityV2 in the task is reused
                // and the activities above it are cleared instead of stacking a second one.
                Intent(this, HomeActivityV2::class.java).run {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(this)
                }
            }
        }
        // Runs for every request and result code, so this activity never stays open after a result
        // comes back.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the flag on, no check, no work scheduling and no routing take place.
        if (AppConfig.isAnalyticsOn) {
            finish()
            return
        }
        // The steps run in order inside a coroutine tied to this activity's lifecycle, so routing
        // starts only after runCheck returns and the work is enqueued.
        lifecycleScope.launch {
            controller.runCheck()
            enqueueWorks()
            val action = parseIntent(intent)
            routeAction(action)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.resetView()
    }

    /**
     * App 已在執行中時收到新的 Intent
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (AppConfig.isAnalyticsOn) {
            return
        }
        // getIntent() is not replaced here, so the incoming intent is parsed directly; the
        // presenter check and work scheduling are not repeated.
        val action = parseIntent(intent)
        routeAction(action)
    }

    private fun enqueueWorks() {
        val workManager = WorkManager.getInstance(this)
        // In the "Release" environment the periodic scheduler handles the login work; in any other
        // environment a one-time LoginDailyWorker is enqueued under a name suffixed with the
        // environment name.
        if (ServerEnvironment.companion.getCurrentName() == "Release") {
            PeriodicWorkScheduler.scheduleWork(workManager, "loginDaily_")
        } else {
            // KEEP leaves an already pending or running work of the same name in place and drops
            // this request, so repeated launches do not pile up copies.
            workManager.enqueueUniqueWork(
                "loginDaily_" + ServerEnvironment.companion.getCurrentName(),
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<LoginDailyWorker>().build()
            )
        }
        // These three schedules are requested in every environment, on every onCreate that gets
        // this far.
        PeriodicWorkScheduler.scheduleWork(workManager, "tokenRefresh")
        PeriodicWorkScheduler.scheduleWork(workManager, "sessionRefresh")
        PeriodicWorkScheduler.scheduleWork(workManager, "syncSystemTimeWork")
    }

    /**
     * Precedence: null intent gives Touch(-1), then a non-zero action type, then an ACTION_VIEW
     * link, and anything else is treated as a notification.
     */
    private fun parseIntent(intent: Intent?): LaunchAction {
        if (intent == null) {
            return LaunchAction.Touch(-1)
        }
        // A missing extra reads as 0 and falls through. A failed read is swallowed by onFailure
        // and also falls through. The return inside the inline fold leaves parseIntent itself.
        kotlin.runCatching { intent.getIntExtra("bundle_action_type", 0) }.fold(onSuccess = { actionType ->
            if (actionType != 0) {
                return LaunchAction.Touch(actionType)
            }
        }, onFailure = {})

        val useAppLink = !intent.action.isNullOrEmpty() && intent.action == Intent.ACTION_VIEW
        if (useAppLink) {
            val deeplinkUri: Uri? = intent.data
            if (deeplinkUri.toString().contains("TVAppShare") || deeplinkUri.toString().contains("momo.app://")) {
                return LaunchAction.Scheme(deeplinkUri)
            }
            return LaunchAction.Link(deeplinkUri)
        }

        // A missing flag reads as false, so intents without it are routed as remote notifications.
        val isLocalNotification = intent.getBooleanExtra("bundle_is_local_notification", false)
        val mid = intent.getStringExtra("bundle_mid")
        val mkind = intent.getStringExtra("bundle_mkind")
        val data = intent.getStringExtra("bundle_data") ?: ""
        // as? yields null when the extra is absent or holds another Parcelable type, and the
        // result is built anyway.
        val action = intent.getParcelableExtra<Parcelable>("bundle_action") as? ActionResult
        val momoWaLocalInfo = intent.getParcelableExtra<Parcelable>("bundle_local_notification_data") as? MomoWaLocalInfo

        val result = NotificationResult(mid, mkind, data, action, momoWaLocalInfo)
        return if (isLocalNotification) {
            LaunchAction.LocalNotification(result)
        } else {
            LaunchAction.RemoteNotification(result)
        }
    }

    /**
     * logLink records the raw input first. Each branch then resolves a possibly null ActionResult
     * and sends its own tracking. The final MoLog event records the page the result maps to.
     */
    private fun routeAction(action: LaunchAction) {
        logLink(action)
        val actionResult = when (action) {
            is LaunchAction.Touch -> {
                ActionResult(action.actionType)
            }
            is LaunchAction.Scheme -> {
                // A missing URI is replaced by Uri.EMPTY before extraction and tracking.
                val scheme = action.uri ?: Uri.EMPTY
                val goodsUrl = UrlHelper.INSTANCE.extractGoodsUrl(scheme)
                trackScheme(scheme, goodsUrl)
                ActionRouter.Companion.resolveGoodsUri(scheme, goodsUrl)
            }
            is LaunchAction.Link -> {
                val uri = action.uri ?: Uri.EMPTY
                trackAppLink(uri)
                ActionRouter.Companion.resolveGoodsUri(uri, action.uri.toString())
            }
            is LaunchAction.LocalNotification -> {
                trackNotification(action.linkType, action.result)
                action.result.targetAction
            }
            is LaunchAction.RemoteNotification -> {
                trackNotification(action.linkType, action.result)
                action.result.targetAction
            }
        }

        // Only a result whose type equals PageType.Live.code restarts via home. finish() only
        // marks the activity to close, so the navigation below still runs after this.
        val needToRestartApp = actionResult?.type != null && actionResult.type == PageType.Live.code
        if (needToRestartApp) {
            finish()
            Navigator.HomeNavigator.instance.openHomeActivity(this, null, true)
        }

        // pageType is just the PageType object under a local name, used for both navigation and
        // the page-name lookup.
        val pageType = PageType
        // fromWhere receives the class's simple name, "PassSingleTaskActivityV2".
        pageType.navigateWithUpdateCheck(this, actionResult, fromWhere = PassSingleTaskActivityV2::class.java.simpleName)

        // 記錄 MoLog 的頁面類型
        MoLogEventHelper.link(
            action.linkType,
            input = "",
            output = pageType.getPageName(actionResult?.type),
            exception = ""
        )
    }

    private fun trackScheme(scheme: Uri, goodsUrl: String) {
        // A missing refererUrl is sent as the text "NULL" here, while IxlatiaTracker below gets
        // the raw nullable value.
        AnalyticsTracker2.sendActivityEvent(
            this,
            scheme.getQueryParameter("refererUrl") ?: "NULL",
            scheme.toString()
        )

        IxlatiaTracker.trackKeyword(scheme.getQueryParameter("refererUrl"))

        AnalyticsTracker.trackSelectContent(
            FragmentResourceUtils.getString(this, R.string.ga_category_launcher),
            FragmentResourceUtils.getString(this, R.string.ga_action_click),
            FragmentResourceUtils.getString(this, R.string.ga_label_deeplink)
        )
        SafeExecutor.execute { Logger.instance.log("DeepLink $goodsUrl") }
    }

    private fun trackAppLink(uri: Uri) {
        // Unlike trackScheme, the whole URI string is passed as both arguments instead of a
        // refererUrl value.
        AnalyticsTracker2.sendActivityEvent(this, uri.toString(), uri.toString())

        IxlatiaTracker.trackKeyword(uri.getQueryParameter("refererUrl"))

        AnalyticsTracker.trackSelectContent(
            FragmentResourceUtils.getString(this, R.string.ga_category_launcher),
            FragmentResourceUtils.getString(this, R.string.ga_action_click),
            FragmentResourceUtils.getString(this, R.string.ga_label_deeplink)
        )
        SafeExecutor.execute { Logger.instance.log("AppLink $uri") }
    }

    /**
     * Called only from the two notification branches of routeAction, so the else branch is not
     * reached from this class.
     */
    private fun trackNotification(linkType: LinkType, notificationResult: NotificationResult) {
        when(linkType) {
            LinkType.LOCAL_NOTIFICATION -> {
                // Local notifications are tracked only when local info is attached; null button
                // and UTM fields are sent as empty strings.
                notificationResult.momoWaLocalInfo?.apply {
                    AnalyticsTracker2.sendChainedEvent(
                        FragmentResourceUtils.getString(
                            this@PassSingleTaskActivityV2,
                            R.string.ga_label_local_notification
                        ),
                        "", pageUrl
                    )
                    Analytics3Tracker.trackUtmButtonClick(
                        this.btnLocation ?: "",
                        this.btnName ?: "",
                        this.utmSource ?: "",
                        this.utmMedium ?: "",
                        this.pageUrl ?: ""
                    )
                }
            }
            LinkType.REMOTE_NOTIFICATION -> {
                // The push event uses the notification's target action and message id.
                AnalyticsTracker.INSTANCE.trackPushAction(
                    notificationResult.targetAction, notificationResult.mid
                )
            }
            else -> {}
        }

        // The notify label event is sent for every notification, whether or not the branch above
        // sent anything.
        AnalyticsTracker2.sendLabeledEvent(
            FragmentResourceUtils.getString(this, R.string.ga_label_notify),
            FragmentResourceUtils.getString(this, R.string.ga_category_launcher),
            FragmentResourceUtils.getString(this, R.string.ga_action_click)
        )
    }

    private fun logLink(action: LaunchAction) {
        // Touch logs the page name of its code, which includes -1 for a null intent. Scheme logs
        // the goods URL, or the full URI when extraction yields "". Link logs the URI text, which
        // is "null" for a missing URI.
        val logUrl = when (action) {
            is LaunchAction.Touch -> {
                PageType.getPageName(action.actionType)
            }
            is LaunchAction.Scheme -> {
                val scheme = action.uri ?: Uri.EMPTY
                val goodsUrl = UrlHelper.INSTANCE.extractGoodsUrl(scheme)
                goodsUrl.ifEmpty { action.uri.toString() }
            }
            is LaunchAction.Link -> {
                action.uri.toString()
            }
            is LaunchAction.LocalNotification -> {
                action.result.rawData
            }
            is LaunchAction.RemoteNotification -> {
                action.result.rawData
            }
        }
        SafeExecutor.execute {
            // A null logUrl from a notification is logged as an empty string after the link type
            // name.
            Logger.instance.log("${action.linkType.name} ${logUrl ?: ""}")
        }

        // One of two MoLog link events per routing: this one carries the input, and the one at the
        // end of routeAction carries the page name as output.
        MoLogEventHelper.link(
            from = action.linkType,
            input = logUrl,
            output = "",
            exception = ""
        )
    }

    /**
     * Each subclass fixes its own LinkType, and the sealed hierarchy lets the when expressions in
     * this class cover all five kinds without an else branch.
     */
    private sealed class LaunchAction(val linkType: LinkType) {
        data class Touch(val actionType: Int): LaunchAction(LinkType.TOUCH)
        data class Scheme(val uri: Uri?): LaunchAction(LinkType.SCHEME)
        data class Link(val uri: Uri?): LaunchAction(LinkType.APP_LINK)
        data class LocalNotification(val result: NotificationResult): LaunchAction(LinkType.LOCAL_NOTIFICATION)
        data class RemoteNotification(val result: NotificationResult): LaunchAction(LinkType.REMOTE_NOTIFICATION)
    }
}
