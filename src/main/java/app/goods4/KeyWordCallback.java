/*
 * onNext casts each value to KeyWordForCategoryResult and passes it to handleResult, which resumes
 * the continuation from GoodsRepository.getGoodsInfo with Success or Failure. onError runs the
 * base onError before resuming.
 */
package app.goods4;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult;

import kotlinx.coroutines.CancellableContinuation;

import app.net.NoOpObserver;

import alarm.ApiResult;

/**
 * Maps a KeyWordForCategoryResult for getGoodsInfo; a failed request ends the call with an
 * ApiResult.Error.
 */
public final class KeyWordCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public KeyWordCallback(CancellableContinuation $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        // A null localized message is replaced by "" and never passed through as null.
        this.$continuation.resumeWith(new ApiResult.Error(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage()));
    }

    @Override
    public void onNext(Object t) {
        handleResult((KeyWordForCategoryResult) t);
    }

    public void handleResult(KeyWordForCategoryResult t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Success needs result code exactly "200", and the success flag is not consulted. A code
        // of "500" or null leads to Failure, with a null code reported as "".
        if (Intrinsics.areEqual((Object) "200", (Object) t.getResultCode())) {
            kotlin.coroutines.Continuation $this$resume$iv = this.$continuation;
            $this$resume$iv.resumeWith(new ApiResult.Success(t));
            return;
        }
        CancellableContinuation $this$resume$iv2 = this.$continuation;
        $this$resume$iv2.resumeWith(new ApiResult.Failure(t.getResultCode() == null ? "" : t.getResultCode(), t.getResultMessage() == null ? "" : t.getResultMessage()));
    }
}
