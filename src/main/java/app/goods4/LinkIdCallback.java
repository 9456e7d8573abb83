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
    public void onNext(Object t) {
        handleResult((LinkIdResult) t);
    }

    public void handleResult(LinkIdResult t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The success flag alone decides this. The result code is never compared.
        if (Intrinsics.areEqual((Object) t.getSuccess(), (Object) true)) {
            kotlin.coroutines.Continuation $this$resume$iv = this.$continuation;
            $this$resume$iv.resumeWith(new ApiResult.Success(t));
        }
    }
}
