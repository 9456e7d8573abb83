/*
 * Checks the stored user's token with the account API while the app is in the foreground. In the
 * background it uses the same push, cancel and fail path as the other workers. Users marked as
 * logged out end with success and no API call. A valid token applies any extra info and sets the
 * log user name, while a rejected token requests a logout. In both cases an analytics event is
 * sent, and only non-Success API results retry.
 */
package com.dorviria.mobile.shoppingv2.android.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.galsaro.molog.MoLog
import com.dorviria.mobile.shoppingv2.android.R
import alarm.ApiResult
import ads.AnalyticsTracker2
import api.service.AccountServiceApi
import app.alarm.db.BuyAlarmDao
import app.core.ExtraInfoKt.applyExtraInfo
import app.core.AppStateKt.isInForeground
import app.logout.DefaultLogoutHandler
import app.logout.LogoutController
import util.ViewUtils
import java.util.Stack

class TokenRefreshWorker(
    private val workerNameStack: Stack<String>,
    private val workManager: WorkManager,
    private val mappApiService: AccountServiceApi,
    private val userDao: BuyAlarmDao,
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext,workerParameters) {
    override suspend fun doWork(): Result {
        if (!isInForeground()) {
            workerNameStack.push("tokenRefresh")
            workManager.cancelWorkById(this.id)
            return Result.failure()
        }
        val user = userDao.clearAll()
        // Only an explicit false skips the check, so any other value still goes on to the token
        // call.
        if (user.isLogin == false)
            return Result.success()

        val response = mappApiService.checkToken()
        return when (response) {
            is ApiResult.Success -> {
                val data = response.data
                if (data.success == true) {
                    data.extraInfo?.let { applyExtraInfo(it) }
                    MoLog.setUserName(data.userName.orEmpty())
                } else {
                    LogoutController(appContext, DefaultLogoutHandler(), null).requestLogout()
                }
                // The label is the string "true" or "false", so valid and rejected tokens are both
                // counted.
                AnalyticsTracker2.sendLabeledEvent(
                    (data.success == true).toString(),
                    ViewUtils.getString(appContext, R.string.ga_category_checktoken),
                    ViewUtils.getString(appContext, R.string.ga_action_receiver)
                )
                // A rejected token still counts as a successful run, so WorkManager does not retry
                // it.
                Result.success()
            }
            else -> Result.retry()
        }
    }
    companion object
}
