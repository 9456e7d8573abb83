/*
 * Turns the outcome of the app-update request into an ApiResult and resumes the waiting coroutine
 * with it. A value arriving through onNext goes to handleResult, which checks the response's
 * success flag. It then either maps the response to an UpdateInfo or reports its result code and
 * message. A stream error goes through onError instead, and every path resumes the same
 * continuation the caller suspends on.
 */
package app.update;

import alarm.ApiResult;

import app.launch.UpdateInfo;
import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

public final class AppUpdateCallback extends NoOpObserver {
    public final CancellableContinuation<? super ApiResult<UpdateInfo>> continuation;

    public AppUpdateCallback(CancellableContinuation<? super ApiResult<UpdateInfo>> continuation) {
        this.continuation = continuation;
    }

    /**
     * Calls the base handler first, then resumes with Error carrying the localized message, or an
     * empty message when the throwable has none.
     */
    @Override // app.net.NoOpObserver
    public void onError(Throwable throwable) {
        super.onError(throwable);
        CancellableContinuation<? super ApiResult<UpdateInfo>> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        String localizedMessage = throwable.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        cancellableContinuation.resumeWith(new ApiResult.Error(localizedMessage));
    }

    public void handleResult(AppUpdateResult appUpdateResult) {
        Boolean success = appUpdateResult.getSuccess();
        // A null success flag counts as false, so a response without it ends as a Failure rather
        // than a Success.
        if (success != null ? success.booleanValue() : false) {
            CancellableContinuation<? super ApiResult<UpdateInfo>> cancellableContinuation = this.continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(new ApiResult.Success(new AppUpdateResultMapper(appUpdateResult).toUiModel()));
            return;
        }
        CancellableContinuation<? super ApiResult<UpdateInfo>> failedContinuation = this.continuation;
        Result.Companion failedCompanion = Result.Companion;
        // A missing code or message each becomes an empty string, so Failure never receives null.
        String resultCode = appUpdateResult.getResultCode();
        String message = "";
        if (resultCode == null) {
            resultCode = message;
        }
        String resultMessage = appUpdateResult.getResultMessage();
        if (resultMessage != null) {
            message = resultMessage;
        }
        failedContinuation.resumeWith(new ApiResult.Failure(resultCode, message));
    }

    @Override // app.net.NoOpObserver
    public void onNext(Object value) {
        // Casts without a check, so any value that is not an AppUpdateResult throws here.
        handleResult((AppUpdateResult) value);
    }
}
