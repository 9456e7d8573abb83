package app.goods4;

import bb0.l_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Registered by GoodsRepository.getGoodsCodeInfo. It ignores the cancel cause and always calls d()
 * on the held callback.
 */
public final class LinkIdOnCancel extends r_2 implements l_2 {
    public final LinkIdCallback $callback;

    public LinkIdOnCancel(LinkIdCallback linkIdCallback) {
        super(1);
        this.$callback = linkIdCallback;
    }

    public final void handleCancel(Throwable it) {
        this.$callback.d();
    }

    @Override
    public Object invoke(Object p1) {
        handleCancel((Throwable) p1);
        return v_2.a;
    }
}
