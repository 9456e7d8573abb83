/*
 * Refreshes the web session while the app is in the foreground. It posts the stored user token to
 * a fixed page under the mobile home URL from a newly created web view. In the background it
 * pushes its name onto the shared stack, cancels itself and fails.
 */
package com.dorviria.mobile.shoppingv2.android.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.alarm.db.BuyAlarmDao
import app.core.AppConfig
import app.core.AppStateKt.isInForeground
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Stack

class WebViewSessionRefreshWorker(
    private val workerNameStack: Stack<String>,
    private val workManager: WorkManager,
    private val userDao: BuyAlarmDao,
    val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        if (!isInForeground()) {
            workerNameStack.push("sessionRefresh")
            workManager.cancelWorkById(this.id)
            return Result.failure()
        }
        val user = userDao.clearAll()

        val userToken = user.userToken
        // The web view is created and used on the main thread, so the post switches away from the
        // worker's default dispatcher.
        withContext (Dispatchers.Main){
            MomoWebView(appContext).postUrl(
                AppConfig.mobileHomeUrl + "edm.momo?npn=1vEIBVsGJW9Y&n=1",
                "&token=${userToken}&showTB=0".toByteArray(Charsets.UTF_8)
            )
        }

        // The result does not depend on whether the page loads, so this job never retries.
        return Result.success()
    }
    companion object
}
