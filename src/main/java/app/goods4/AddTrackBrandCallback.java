package app.goods4;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult;

import nb0.o_2;

import app.net.NoOpObserver;

import oa0.k_2;

import alarm.ApiResult;

/**
 * Turns an AddTrackBrandResult into an ApiResult for addTrackBrand. a(Throwable) is not
 * overridden, so the NoOpObserver version runs.
 */
public final class AddTrackBrandCallback extends NoOpObserver {
    public final o_2 $continuation;

    public AddTrackBrandCallback(o_2 $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void e(Object t) {
        handleResult((AddTrackBrandResult) t);
    }

    public void handleResult(AddTrackBrandResult t) {
        q_2.h(t, "t");
        // Both checks must pass. Otherwise the Failure carries the code and message, with null
        // replaced by "".
        if (q_2.c((Object) t.getSuccess(), (Object) true) && q_2.c((Object) "200", (Object) t.getResultCode())) {
            sa0.d_2 $this$resume$iv = this.$continuation;
            k_2.a_2 companion = k_2.b;
            $this$resume$iv.resumeWith(k_2.b(new ApiResult.Success(t)));
            return;
        }
        o_2 $this$resume$iv2 = this.$continuation;
        $this$resume$iv2.resumeWith(k_2.b(new ApiResult.Failure(t.getResultCode() == null ? "" : t.getResultCode(), t.getResultMessage() == null ? "" : t.getResultMessage())));
    }
}
