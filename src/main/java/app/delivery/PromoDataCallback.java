/*
 * Resumes the getPromoData coroutine from a MainPageResult response. Result code "200" yields
 * ApiResult.Success with the whole response; any other or missing code yields ApiResult.Failure
 * with the code and message, nulls replaced by empty strings. A stream error keeps the throwable's
 * localized message in ApiResult.Error, where the other callbacks here use a fixed message.
 */
package app.delivery;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class PromoDataCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public PromoDataCallback(CancellableContinuation cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override
    public void onError(Throwable throwable) {
        String t;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        CancellableContinuation cancellableContinuation = this.$continuation;
        // getLocalizedMessage may be null; e.g. an exception built without a message resumes
        // Error("").
        if ((t = throwable.getLocalizedMessage()) == null) {
            t = "";
        }
        cancellableContinuation.resumeWith((new ApiResult.Error(t)));
    }

    @Override
    public void onNext(Object obj) {
        handleResult((MainPageResult) obj);
    }

    public void handleResult(MainPageResult result) {
        Intrinsics.checkNotNullParameter(result, "t");
        // For example, code "200" returns after Success; code "404" with message "x" goes on to
        // Failure("404", "x").
        if (Intrinsics.areEqual("200", result.getResultCode())) {
            CancellableContinuation cancellableContinuation = this.$continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith((new ApiResult.Success(result)));
            return;
        }
        CancellableContinuation cancellableContinuation2 = this.$continuation;
        String resultCode = result.getResultCode();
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
