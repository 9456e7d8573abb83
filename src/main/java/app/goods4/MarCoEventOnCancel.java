package app.goods4;

import aa0.b_2;

import bb0.l_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Registered by GoodsRepository.sendMarCoEvent. It holds the disposable returned by r(), not a
 * callback, and calls d() for any cause.
 */
public final class MarCoEventOnCancel extends r_2 implements l_2 {
    public final b_2 $callback;

    public MarCoEventOnCancel(b_2 disposable) {
        super(1);
        this.$callback = disposable;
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
