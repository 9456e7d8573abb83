/*
 * Runs as a WorkManager job that reports a daily login to the account API. It does this only while
 * the app is in the foreground. Otherwise it pushes its name onto the shared worker-name stack,
 * cancels its own work request and fails. In the foreground it builds LoginDailyParams from the
 * row that userDao.clearAll returns, along with the notification-enabled state.
 */
package com.dorviria.mobile.shoppingv2.android.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorviria.mobile.domain.data.model.mpns.LoginDailyParams
import alarm.ApiResult
import api.service.AccountServiceApi
import app.alarm.db.BuyAlarmDao
import app.core.AppStateKt.isInForeground
import app.intent.NotificationHelper2
import java.util.Stack

class LoginDailyWorker(
    private val workerNameStack: Stack<String>,
    private val workManager: WorkManager,
    private val userDao: BuyAlarmDao,
    private val mappApiService: AccountServiceApi,
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        if (!isInForeground()) {
            workerNameStack.push("loginDaily_")
            workManager.cancelWorkById(this.id)
            return Result.failure()
        }

        val user = userDao.clearAll()
        val loginParams = LoginDailyParams(
            "android",
            user.deviceId,
            "1",
            user.userCustNo,
            user.gcmToken,
            user.fcmToken,
            NotificationHelper2.isNotificationEnabled(),
        )

        val response = mappApiService.loginDaily(loginParams)
        // Any ApiResult other than Success maps to retry, so WorkManager reschedules the job with
        // its backoff policy.
        return when (response) {
            is ApiResult.Success -> Result.success()
            else -> Result.retry()
        }
    }

    companion object
}
