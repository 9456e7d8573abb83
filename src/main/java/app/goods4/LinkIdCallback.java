package app.goods4;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.marco.LinkIdResult;

import kotlinx.coroutines.CancellableContinuation;

import app.net.NoOpObserver;

import alarm.ApiResult;

/**
 * Maps a LinkIdResult for getGoodsCodeInfo. A value of another type fails the cast in e().
 */
public final class LinkIdCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public LinkIdCallback(CancellableContinuation $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request ends the call with an Error carrying the localized message, or "" when
        // it is null.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        this.$continuation.resumeWith(new ApiResult.Error(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage()));
    }

    @Override
    public void onNext(Object t) {
        handleResult((LinkIdResult) t);
    }

    public void handleResult(LinkIdResult t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The success flag alone decides this. The result code is never compared. Otherwise the
        // Failure carries the code and message, with null replaced by "".
        if (Intrinsics.areEqual((Object) t.getSuccess(), (Object) true)) {
            kotlin.coroutines.Continuation $this$resume$iv = this.$continuation;
            $this$resume$iv.resumeWith(new ApiResult.Success(t));
            return;
        }
        this.$continuation.resumeWith(new ApiResult.Failure(t.getResultCode() == null ? "" : t.getResultCode(), t.getResultMessage() == null ? "" : t.getResultMessage()));
    }
}
