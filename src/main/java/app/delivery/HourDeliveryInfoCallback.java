/*
 * Resumes the getHourDeliveryInfo coroutine: result code "200" becomes ApiResult.Success holding
 * the whole response, any other code becomes ApiResult.Failure with the server's code and message,
 * and a stream error becomes ApiResult.Error with an empty message.
 */
package app.delivery;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class HourDeliveryInfoCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public HourDeliveryInfoCallback(CancellableContinuation cancellableContinuation) {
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
        handleResult((HourDeliveryResult) obj);
    }

    public void handleResult(HourDeliveryResult result) {
        Intrinsics.checkNotNullParameter(result, "t");
        // areEqual is null-safe, so a missing code counts as non-success instead of throwing.
        if (Intrinsics.areEqual(result.getResultCode(), "200")) {
            CancellableContinuation cancellableContinuation = this.$continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith((new ApiResult.Success(result)));
            // Returning here keeps the failure path below from resuming the continuation a second
            // time.
            return;
        }
        CancellableContinuation cancellableContinuation2 = this.$continuation;
        Result.Companion companion2 = Result.Companion;
        String resultCode = result.getResultCode();
        // A null code or message is replaced by "", so Failure never holds null; e.g. code "500"
        // with message null gives Failure("500", "").
        if (resultCode == null) {
            resultCode = "";
        }
        String resultMessage = result.getResultMessage();
        if (resultMessage == null) {
            resultMessage = "";
        }
        cancellableContinuation2.resumeWith((new ApiResult.Failure(resultCode, resultMessage)));
    }
}
