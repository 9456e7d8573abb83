package app.goods4;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult;

import nb0.o_2;

import app.net.NoOpObserver;

import oa0.k_2;

import alarm.ApiResult;

/**
 * Turns a MainPageResult into an ApiResult for the suspended getGoodsRecommendation call.
 */
public final class MainPageCallback extends NoOpObserver {
    public final o_2 $continuation;

    public MainPageCallback(o_2 $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void a(Throwable throwable) {
        // super.a runs before resuming, so the base handling still happens. The Error carries the
        // localized message, or "" when it is null.
        q_2.h(throwable, "throwable");
        super.a(throwable);
        o_2 $this$resume$iv = this.$continuation;
        $this$resume$iv.resumeWith(k_2.b(new ApiResult.Error(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage())));
    }

    @Override
    public void e(Object t) {
        handleResult((MainPageResult) t);
    }

    public void handleResult(MainPageResult t) {
        q_2.h(t, "t");
        // Only code "200" counts as success. Other codes give a Failure, with a null code or
        // message sent as "".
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
