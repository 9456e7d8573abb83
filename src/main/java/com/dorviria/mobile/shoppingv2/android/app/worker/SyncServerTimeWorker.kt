/*
 * Aligns the app clock with the server's current time while the app is in the foreground. In the
 * background it follows the same push, cancel and fail path as the other workers. On success it
 * stores both the server time and the offset between server and device time in AppConfig.
 */
package com.dorviria.mobile.shoppingv2.android.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import alarm.ApiResult
import api.service.AccountServiceApi
import app.core.AppConfig
import app.core.AppStateKt.isInForeground
import java.util.Stack

class SyncServerTimeWorker(
    private val workerNameStack: Stack<String>,
    private val workManager: WorkManager,
    private val mappApiService: AccountServiceApi,
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        if (!isInForeground()) {
            workerNameStack.push("syncSystemTimeWork")
            workManager.cancelWorkById(this.id)
            return Result.failure()
        }

        val response = mappApiService.getServerCurrentTime()
        return when (response) {
            is ApiResult.Success -> {
                val data = response.data
                AppConfig.lastLoadTime = data.serverCurrentTime?.time ?: System.currentTimeMillis()
                // The offset is server time minus device time. For example, a server time of
                // 1,000,500 ms and a device time of 1,000,000 ms give 500. When the server sent no
                // time, both values come from the device clock, so the offset is zero or a few ms
                // below it.
                AppConfig.lastSyncTime = AppConfig.lastLoadTime - System.currentTimeMillis()
                Result.success()
            }
            else -> Result.retry()
        }

    }
    companion object
}
