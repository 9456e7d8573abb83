package app.goods4;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult;

import nb0.o_2;

import app.net.NoOpObserver;

import oa0.k_2;

import alarm.ApiResult;

/**
 * Maps a KeyWordForCategoryResult for getGoodsInfo. a(Throwable) is not overridden, so the
 * NoOpObserver version runs.
 */
public final class KeyWordCallback extends NoOpObserver {
    public final o_2 $continuation;

    public KeyWordCallback(o_2 $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void e(Object t) {
        handleResult((KeyWordForCategoryResult) t);
    }

    public void handleResult(KeyWordForCategoryResult t) {
        q_2.h(t, "t");
        // Success needs code "200". Any other code yields a Failure, with a null code or message
        // sent as "".
        if (q_2.c((Object) "200", (Object) t.getResultCode())) {
            sa0.d_2 $this$resume$iv = this.$continuation;
            k_2.a_2 companion = k_2.b;
            $this$resume$iv.resumeWith(k_2.b(new ApiResult.Success(t)));
            return;
        }
        o_2 $this$resume$iv2 = this.$continuation;
        $this$resume$iv2.resumeWith(k_2.b(new ApiResult.Failure(t.getResultCode() == null ? "" : t.getResultCode(), t.getResultMessage() == null ? "" : t.getResultMessage())));
    }
}
