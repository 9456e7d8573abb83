package app.launch

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult

/**
 * Update check and dialog steps; the suspending ones return once the user has answered.
 */
interface AppFunctionChecker {
    suspend fun checkAppFunction()

    suspend fun fetchUpdateInfo()

    fun dismiss()

    fun handleCheckResult(checkAppFunctionResult: CheckAppFunctionResult)

    suspend fun showUpdateDialog(info: UpdateInfo)
}
