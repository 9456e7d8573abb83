/*
 * Runs a one-time startup check that drives the view from repository calls. runCheck starts
 * concurrent work in one coroutine scope: a view function check on the main dispatcher, a
 * repository function check, an update lookup and an address sync. It shows the update dialog once
 * the tracked jobs finish.
 */
package app.check

import alarm.ApiResult
import app.launch.AppFunctionChecker
import app.launch.UpdateEnabledCheck
import app.launch.UpdateInfo
import app.sync.AddressSync
import app.sync.AddressSyncFactory
import app.update.AppUpdateSource
import com.dorviria.mobile.shoppingv2.android.app.App
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

internal class CheckAppPresenter(
    private val flags: UpdateEnabledCheck,
    private val view: AppFunctionChecker,
    private val repo: AppUpdateSource
) {
    /**
     * Jobs that must finish before the update dialog is shown; the address sync job is not added.
     */
    private val pending = mutableListOf<Job>()

    suspend fun runCheck() {
        runExclusive {
            if (flags.isEnabled()) refreshView()
            pending.add(launch(Dispatchers.Main) { view.checkAppFunction() })
            pending.add(launch { fetchCheckResult() })
            val updateDeferred = async { waitForResult() }
            pending.add(updateDeferred)
            val addressSync = appService
            launch { addressSync.syncUserAddress() }
            pending.joinAll()
            // The deferred was already joined, so this returns at once with either the repository
            // data or UpdateInfo.empty().
            view.showUpdateDialog(updateDeferred.await())
        }
    }

    // Runs the block only if no check has been started yet; the flag is not cleared here.
    private suspend fun runExclusive(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope {
            if (running.compareAndSet(false, true)) {
                block()
            }
        }
    }

    fun resetView() {
        view.dismiss()
    }

    private suspend fun fetchCheckResult() {
        // Only a Success result reaches the view; other results are dropped, and going past 6000
        // ms throws a timeout.
        withTimeout(6_000) {
            (repo.checkAppFunction() as? ApiResult.Success)?.let { view.handleCheckResult(it.data) }
        }
    }

    private suspend fun waitForResult(): UpdateInfo {
        val result = withTimeoutOrNull(6_000) { repo.checkAppUpdate() }
        return if (result is ApiResult.Success) result.data else UpdateInfo.empty()
    }

    private suspend fun refreshView() {
        view.fetchUpdateInfo()
    }

    /**
     * Builds a new AddressSync on every read.
     */
    val appService: AddressSync
        get() = AddressSyncFactory.create(App.instance)

    companion object {
        // Shared by all instances, so only the first runCheck in the process runs its block.
        val running = AtomicBoolean(false)
    }
}
