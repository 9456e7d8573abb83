/*
 * Resumes the waiting coroutine with the app-function check result. Each value from onNext passes
 * through unchanged as Success, and a stream error becomes Error with the throwable's localized
 * message, or an empty one when it has none.
 */
package app.update;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

public final class CheckAppFunctionCallback extends NoOpObserver {
    public final CancellableContinuation<? super ApiResult<CheckAppFunctionResult>> continuation;

    public CheckAppFunctionCallback(CancellableContinuation<? super ApiResult<CheckAppFunctionResult>> continuation) {
        this.continuation = continuation;
    }

    @Override // app.net.NoOpObserver
    public void onError(Throwable throwable) {
        super.onError(throwable);
        CancellableContinuation<? super ApiResult<CheckAppFunctionResult>> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        String localizedMessage = throwable.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        cancellableContinuation.resumeWith(new ApiResult.Error(localizedMessage));
    }

    /**
     * Unlike the update callback, no success flag or code is inspected here; the whole response
     * object is the Success payload.
     */
    public void handleResult(CheckAppFunctionResult checkAppFunctionResult) {
        CancellableContinuation<? super ApiResult<CheckAppFunctionResult>> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith(new ApiResult.Success(checkAppFunctionResult));
    }

    @Override // app.net.NoOpObserver
    public void onNext(Object value) {
        // Casts without a check, so a value of another type throws ClassCastException.
        handleResult((CheckAppFunctionResult) value);
    }
}
