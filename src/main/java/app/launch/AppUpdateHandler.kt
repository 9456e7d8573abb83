/*
 * Turns each launch step into a suspend call that stays paused until the user answers a dialog: a
 * launch dialog, a Compose environment picker that replaces the activity's content, and an update
 * prompt. The update step writes route and URL values into AppConfig, and it reads and writes a
 * dismissal record in AppPrefs that decides whether the prompt appears again. Choosing the store
 * button never resumes the update step, because openStore finishes the activity instead.
 */
package app.launch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.check.CheckAppPresenter
import app.core.AppConfig
import app.dialog2.ForceUpdateDialog
import app.message.CheckResultMessageBuilder
import app.popup.LaunchDialog
import app.prefs2.AppPrefs
import app.service.ServiceLocator
import app.text.AppFunctionState
import app.text.DateExt
import app.ui.theme2.MomoTheme as AppTheme
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.EnvironmentPicker
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 負責處理 App 版本更新、環境選擇等流程
 */
internal class AppUpdateHandler(
    private val activity: AppCompatActivity
) : AppFunctionChecker {

    /**
     * Built on first use, so even a dismiss() call before any show creates the dialog.
     */
    private val dialog: LaunchDialog by lazy { LaunchDialog(activity) }

    // Suspends until the launch dialog reports back; cancelling dismisses it.
    override suspend fun checkAppFunction() = suspendCancellableCoroutine<Unit> { continuation ->
        if (!activity.isFinishing) {
            // The dialog callback is the only resume path here; when the activity is finishing,
            // the caller stays suspended until it is cancelled.
            dialog.show { continuation.resume(Unit) }
        }
        continuation.invokeOnCancellation { dismiss() }
    }

    // Shows the environment picker and suspends until a choice is made.
    override suspend fun fetchUpdateInfo() = suspendCancellableCoroutine<Unit> { continuation ->
        val lastEnv = AppPrefs.instance.lastEnv

        activity.setContent {
            AppTheme {
                // The flag starts false and LaunchedEffect sets it true after the first
                // composition, so the dialog appears on the recomposition that follows; picking an
                // environment clears the flag again, which hides it.
                val isFirstLaunch = remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    isFirstLaunch.value = true
                }
                if (isFirstLaunch.value) {
                    // Back presses and outside taps are ignored, so the picker callback is the
                    // only way this coroutine resumes.
                    Dialog(
                        onDismissRequest = {},
                        DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        )
                    ) {
                        EnvironmentPicker(lastEnv) {
                            isFirstLaunch.value = false
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        }
    }

    override fun handleCheckResult(checkAppFunctionResult: CheckAppFunctionResult) {
        AppFunctionState.updateResult(checkAppFunctionResult)
        ServiceLocator
            .postMessage(CheckResultMessageBuilder().build(checkAppFunctionResult))
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override suspend fun showUpdateDialog(info: UpdateInfo) = suspendCancellableCoroutine<Unit> { continuation ->
        AppConfig.routeMap = info.actionVersion.toMutableMap()
        AppConfig.lastUrl = info.edmUrl

        // NO_UPDATE resumes at once, and so does any other type when shouldPromptFor returns
        // false.
        when {
            info.updateType == UpdateType.NO_UPDATE -> continuation.resume(Unit)

            shouldPromptFor(info.newAppVersion) -> {
                AppConfig.isAnalyticsOn = true
                if (!activity.isFinishing) {
                    val builder = ForceUpdateDialog.Builder(activity)
                        .setTitle(info.updateTitle)
                        .setContent(info.updateMessage)
                        .setImageUrl(info.imageURL)
                        .setColor(info.updateButtonColor)
                        .setCancelable(false)
                        .setPositiveButton(R.string.force_update_dialog_positive_btn) { dialog, _ ->
                            openStore()
                            dialog.dismiss()
                        }
                    // Only RECOMMEND_UPDATE gets a cancel button; for other types the only button
                    // opens the store, so the dialog offers no way to resume.
                    if (info.updateType == UpdateType.RECOMMEND_UPDATE) builder.setNegativeButton(R.string.force_update_dialog_negative_btn) { dialog, _ ->
                        saveDismissedFor(info.newAppVersion)
                        dialog.dismiss()
                        continuation.resume(Unit)
                    }

                    val forceUpdateDialog = builder.build()
                    forceUpdateDialog.show()

                    continuation.invokeOnCancellation { forceUpdateDialog.dismiss() }
                }
            }

            else -> {
                continuation.resume(Unit)
            }
        }
    }

    private fun openStore() {
        // The referral web URL is used here only if building the market intent throws.
        val intent = kotlin.runCatching {
            val googlePlayUrl = "market://details?id=com.dorviria.mobile.shoppingv2.android"
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(googlePlayUrl)
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
        }
            .getOrElse {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConfig.buildReferralUrl(javaClass.simpleName, "update"))
                )
            }

        // When no app handles the market link, the same referral URL is opened in its place.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConfig.buildReferralUrl(javaClass.simpleName, "update"))
                )
            )
        }
        // Clears the running flag and the analytics flag set before the dialog was shown, then
        // closes the activity.
        CheckAppPresenter.running.set(false)
        AppConfig.isAnalyticsOn = false
        activity.finish()
    }

    private fun shouldPromptFor(newVersion: String): Boolean {
        val now = Date().time

        // Either condition alone prompts: after dismissing version 5.0 on day 0 with a day 7
        // deadline, seeing 5.0 again on day 3 gives no prompt, while 5.1 on day 3 or 5.0 on day 8
        // does.
        return now > AppPrefs.instance.cancelUpdateTimestamp ||
            newVersion != AppPrefs.instance.lastReceivedVersion
    }

    private fun saveDismissedFor(newVersion: String) {
        AppPrefs.instance.cancelUpdateTimestamp =
            DateExt.addDays(Date(), 7).time
        AppPrefs.instance.lastReceivedVersion = newVersion
    }
}
