/*
 * Splash screen that runs the app check, schedules background work, then hands over to the home
 * screen. onCreate draws edge to edge and starts one coroutine tied to the activity lifecycle. In
 * it the presenter check finishes first, the WorkManager jobs are queued next, and only then is
 * the home activity started with a fade and this one finished. Cold start time is logged last, and
 * onDestroy clears the presenter's view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.worker.LoginDailyWorker
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import app.core.AppConfig
import app.intent.ServerEnvironment
import app.check.CheckAppPresenter
import app.launch.DisabledUpdateCheck
import app.launch.AppUpdateHandler
import app.update.AppUpdateSourceImpl
import app.schedule.PeriodicWorkScheduler
import kotlinx.coroutines.launch

class LaunchActivity : AppCompatActivity() {

    private val launcher: CheckAppPresenter = CheckAppPresenter(
        flags = DisabledUpdateCheck(),
        view = AppUpdateHandler(this),
        repo = AppUpdateSourceImpl(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Because this uses lifecycleScope, destroying the activity cancels any step not yet
        // reached.
        lifecycleScope.launch {
            launcher.runCheck()

            enqueueWorks()

            startActivity(Intent(this@LaunchActivity, HomeActivityV2::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
            // Elapsed time since AppConfig.launchTimeMillis; launched at 1000 and logged at 2500
            // gives 1500 ms. This still runs after finish(), which does not stop the coroutine at
            // once.
            MoLogEventHelper.coldStartTime(
                System.currentTimeMillis() - AppConfig.launchTimeMillis,
                true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcher.resetView()
    }

    private fun enqueueWorks() {
        val workManager = WorkManager.getInstance(this)
        if (ServerEnvironment.companion.getCurrentName() == "Release") {
            val tag = "loginDaily_"
            PeriodicWorkScheduler.scheduleWork(workManager, tag)
        } else {
            // Outside release builds the daily login runs once, keyed by environment name
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(LoginDailyWorker::class.java).build()
            // With KEEP, a pending or running request under the same name stays and this one is
            // dropped, so repeated launches do not pile up runs.
            workManager.enqueueUniqueWork(
                "loginDaily_" + ServerEnvironment.companion.getCurrentName(),
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }

        // The token, session and time-sync jobs are scheduled in every environment, each under its
        // own tag.
        val tokenRefresh = "tokenRefresh"
        PeriodicWorkScheduler.scheduleWork(workManager, tokenRefresh)

        val sessionRefresh = "sessionRefresh"
        PeriodicWorkScheduler.scheduleWork(workManager, sessionRefresh)

        val syncSystemTimeWork = "syncSystemTimeWork"
        PeriodicWorkScheduler.scheduleWork(workManager, syncSystemTimeWork)
    }
}
