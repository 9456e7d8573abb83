package com.dorviria.mobile.shoppingv2.android.makeup;

import bb0.l_2;
import cb0.r_2;
import oa0.v_2;

/**
 * Shared no-op. The index is unboxed from any Number and then ignored.
 */
public final class DefaultMakeupGoodIndexCallback extends r_2 implements l_2 {
    public static final DefaultMakeupGoodIndexCallback INSTANCE = new DefaultMakeupGoodIndexCallback();

    public DefaultMakeupGoodIndexCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object index) {
        invoke(((Number) index).intValue());
        return v_2.a;
    }

    public final void invoke(int index) {
    }
}
