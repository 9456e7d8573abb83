package app.goods4;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.marco.LinkIdResult;

import nb0.o_2;

import app.net.NoOpObserver;

import oa0.k_2;

import alarm.ApiResult;

/**
 * Maps a LinkIdResult for getGoodsCodeInfo. A value of another type fails the cast in e().
 */
public final class LinkIdCallback extends NoOpObserver {
    public final o_2 $continuation;

    public LinkIdCallback(o_2 $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void e(Object t) {
        handleResult((LinkIdResult) t);
    }

    public void handleResult(LinkIdResult t) {
        q_2.h(t, "t");
        // The success flag alone decides this. The result code is never compared.
        if (q_2.c((Object) t.getSuccess(), (Object) true)) {
            sa0.d_2 $this$resume$iv = this.$continuation;
            k_2.a_2 companion = k_2.b;
            $this$resume$iv.resumeWith(k_2.b(new ApiResult.Success(t)));
        }
    }
}
