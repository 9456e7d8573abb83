package app.update

import alarm.ApiResult
import app.launch.UpdateInfo
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult

/**
 * Suspending checks; request errors come back as ApiResult values rather than as thrown
 * exceptions.
 */
interface AppUpdateSource {
    suspend fun checkAppUpdate(): ApiResult<UpdateInfo>

    suspend fun checkAppFunction(): ApiResult<CheckAppFunctionResult>
}
