/*
 * Bridges one RxJava response for the hourly delivery price into a suspended coroutine:
 * DeliveryApiImpl.getHourDeliveryPrice subscribes this observer and then waits on the continuation
 * it holds. Any emitted AddressDataResult resumes it as ApiResult.Success with no result-code
 * check, and a stream error resumes it as ApiResult.Error with an empty message.
 */
package app.delivery;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.galveria.AddressDataResult;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class AddressDataCallback extends NoOpObserver {
    /**
     * Continuation the caller is suspended on; both onError and handleResult resume it.
     */
    public final CancellableContinuation $continuation;

    public AddressDataCallback(CancellableContinuation cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith((new ApiResult.Error("")));
    }

    @Override
    public void onNext(Object obj) {
        handleResult((AddressDataResult) obj);
    }

    public void handleResult(AddressDataResult result) {
        Intrinsics.checkNotNullParameter(result, "t");
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith((new ApiResult.Success(result)));
    }
}
