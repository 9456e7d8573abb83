/*
 * Resumes the suspended addTrackBrand call: onNext casts each value to AddTrackBrandResult and
 * hands it to handleResult, which picks Success or Failure, while onError first runs the base
 * onError and then resumes with Error.
 */
package app.goods4;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult;

import kotlinx.coroutines.CancellableContinuation;

import app.net.NoOpObserver;

import alarm.ApiResult;

/**
 * Turns an AddTrackBrandResult into an ApiResult for addTrackBrand; a failed request ends the call
 * with an ApiResult.Error.
 */
public final class AddTrackBrandCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public AddTrackBrandCallback(CancellableContinuation $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        // A null localized message becomes "", so the Error never carries null.
        this.$continuation.resumeWith(new ApiResult.Error(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage()));
    }

    @Override
    public void onNext(Object t) {
        handleResult((AddTrackBrandResult) t);
    }

    public void handleResult(AddTrackBrandResult t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Both checks must pass: success must equal true, and a null flag fails; the code must be
        // exactly "200". For example, success true with code "201" goes to Failure.
        if (Intrinsics.areEqual((Object) t.getSuccess(), (Object) true) && Intrinsics.areEqual((Object) "200", (Object) t.getResultCode())) {
            kotlin.coroutines.Continuation $this$resume$iv = this.$continuation;
            $this$resume$iv.resumeWith(new ApiResult.Success(t));
            return;
        }
        CancellableContinuation $this$resume$iv2 = this.$continuation;
        // A null code or message becomes "", so code null with message "x" gives Failure("", "x").
        $this$resume$iv2.resumeWith(new ApiResult.Failure(t.getResultCode() == null ? "" : t.getResultCode(), t.getResultMessage() == null ? "" : t.getResultMessage()));
    }
}
