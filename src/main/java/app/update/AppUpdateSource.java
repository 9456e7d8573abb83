package app.update;

import alarm.ApiResult;

import app.launch.UpdateInfo;

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import kotlin.coroutines.Continuation;

/**
 * Suspending checks; request errors come back as ApiResult values rather than as thrown
 * exceptions.
 */
public interface AppUpdateSource {
    Object checkAppUpdate(Continuation<? super ApiResult<UpdateInfo>> continuation);

    Object checkAppFunction(Continuation<? super ApiResult<CheckAppFunctionResult>> continuation);
}
