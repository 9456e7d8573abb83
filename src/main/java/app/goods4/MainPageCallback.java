/*
 * Resumes the continuation handed in by GoodsRepository.getGoodsRecommendation. onNext casts each
 * value to MainPageResult for handleResult, which picks Success or Failure by result code, while
 * onError resumes with Error.
 */
package app.goods4;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult;

import kotlinx.coroutines.CancellableContinuation;

import app.net.NoOpObserver;

import alarm.ApiResult;

public final class MainPageCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public MainPageCallback(CancellableContinuation $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void onError(Throwable throwable) {
        // super.onError runs before resuming, so the base handling still happens. The Error carries the
        // localized message, or "" when it is null.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        CancellableContinuation $this$resume$iv = this.$continuation;
        $this$resume$iv.resumeWith(new ApiResult.Error(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage()));
    }

    @Override
    public void onNext(Object t) {
        // Any other value type throws ClassCastException before handleResult is reached.
        handleResult((MainPageResult) t);
    }

    public void handleResult(MainPageResult t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Only code "200" counts as success; no success flag is read. For example, code "200"
        // gives Success(t), while a null code gives Failure("", message or "").
        if (Intrinsics.areEqual((Object) "200", (Object) t.getResultCode())) {
            kotlin.coroutines.Continuation $this$resume$iv = this.$continuation;
            $this$resume$iv.resumeWith(new ApiResult.Success(t));
            return;
        }
        CancellableContinuation $this$resume$iv2 = this.$continuation;
        // A null code or message is turned into "" so the Failure never holds null.
        $this$resume$iv2.resumeWith(new ApiResult.Failure(t.getResultCode() == null ? "" : t.getResultCode(), t.getResultMessage() == null ? "" : t.getResultMessage()));
    }
}
