/*
 * Enqueues one of four named periodic background jobs with WorkManager. scheduleWork switches on
 * the given name, builds a PeriodicWorkRequest for the matching worker class and interval, and
 * registers it as unique periodic work so repeated calls don't stack duplicate jobs. Three names
 * replace any job already under that name. The daily login job is keyed by server environment and
 * left as is if already present.
 */
package app.schedule;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.app.worker.LoginDailyWorker;
import com.dorviria.mobile.shoppingv2.android.app.worker.SyncServerTimeWorker;
import com.dorviria.mobile.shoppingv2.android.app.worker.TokenRefreshWorker;
import com.dorviria.mobile.shoppingv2.android.app.worker.WebViewSessionRefreshWorker;

import app.intent.ServerEnvironment;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public abstract class PeriodicWorkScheduler {
    public static final void scheduleWork(WorkManager workManager, String name) {
        WorkRequest workRequest;
        // Both arguments are checked before anything else, so a null manager or name throws before
        // any request is built.
        Intrinsics.checkNotNullParameter(workManager, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        switch (name) {
            case "sessionRefresh":
                // Fifteen minutes is the smallest repeat interval WorkManager accepts for periodic
                // work.
                workRequest = new PeriodicWorkRequest.Builder(
                        WebViewSessionRefreshWorker.class, 15L, TimeUnit.MINUTES
                ).build();
                // build() is typed as WorkRequest, so the value is null-checked here and cast back
                // to PeriodicWorkRequest for the enqueue call.
                Intrinsics.checkNotNullExpressionValue(workRequest, "PeriodicWorkRequestBuild…TES\n            ).build()");
                // REPLACE cancels a job already enqueued under this name and enqueues the new one,
                // so each call restarts its schedule.
                workManager.enqueueUniquePeriodicWork(
                        name,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        (PeriodicWorkRequest) workRequest
                );
                return;
            case "tokenRefresh":
                workRequest = new PeriodicWorkRequest.Builder(
                        TokenRefreshWorker.class, 20L, TimeUnit.MINUTES
                ).build();
                Intrinsics.checkNotNullExpressionValue(workRequest, "PeriodicWorkRequestBuild…TES\n            ).build()");
                workManager.enqueueUniquePeriodicWork(
                        name,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        (PeriodicWorkRequest) workRequest
                );
                return;
            case "syncSystemTimeWork":
                workRequest = new PeriodicWorkRequest.Builder(
                        SyncServerTimeWorker.class, 30L, TimeUnit.MINUTES
                ).build();
                Intrinsics.checkNotNullExpressionValue(workRequest, "PeriodicWorkRequestBuild…TES\n            ).build()");
                workManager.enqueueUniquePeriodicWork(
                        name,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        (PeriodicWorkRequest) workRequest
                );
                return;
            case "loginDaily_":
                // For example, if getCurrentName() returns "X", the unique name becomes
                // "loginDaily_X". Switching environments therefore enqueues a separate job, while
                // a repeat call in the same environment leaves the existing job and its timing
                // untouched.
                workRequest = new PeriodicWorkRequest.Builder(
                        LoginDailyWorker.class, 24L, TimeUnit.HOURS
                ).build();
                Intrinsics.checkNotNullExpressionValue(workRequest, "PeriodicWorkRequestBuild…URS\n            ).build()");
                // The daily login work is named per server environment and kept if already enqueued.
                workManager.enqueueUniquePeriodicWork(
                        name + ServerEnvironment.companion.getCurrentName(),
                        ExistingPeriodicWorkPolicy.KEEP,
                        (PeriodicWorkRequest) workRequest
                );
                return;
            // Any other name ends up here and returns without enqueuing anything or reporting an
            // error.
            default:
        }
    }
}
