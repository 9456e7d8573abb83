package app.launch;

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import kotlin.coroutines.Continuation;

/**
 * Update check and dialog steps; the methods taking a Continuation return an untyped Object.
 */
public interface AppFunctionChecker {
    Object checkAppFunction(Continuation continuation);

    Object fetchUpdateInfo(Continuation continuation);

    void dismiss();

    void handleCheckResult(CheckAppFunctionResult checkAppFunctionResult);

    Object showUpdateDialog(UpdateInfo updateInfo, Continuation continuation);
}
