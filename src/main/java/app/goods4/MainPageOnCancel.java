package app.goods4;

import bb0.l_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Registered by GoodsRepository.getGoodsRecommendation. It ignores the cancel cause and always
 * calls d() on the held callback.
 */
public final class MainPageOnCancel extends r_2 implements l_2 {
    public final MainPageCallback $callback;

    public MainPageOnCancel(MainPageCallback mainPageCallback) {
        super(1);
        this.$callback = mainPageCallback;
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
