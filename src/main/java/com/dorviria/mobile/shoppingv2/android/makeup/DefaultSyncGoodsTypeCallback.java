package com.dorviria.mobile.shoppingv2.android.makeup;

import bb0.p_2;
import cb0.q_2;
import cb0.r_2;
import oa0.v_2;

/**
 * Shared no-op for (index, code). The Object overload casts to Number and String before ignoring
 * both values.
 */
public final class DefaultSyncGoodsTypeCallback extends r_2 implements p_2 {
    public static final DefaultSyncGoodsTypeCallback INSTANCE = new DefaultSyncGoodsTypeCallback();

    public DefaultSyncGoodsTypeCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object index, Object code) {
        invoke(((Number) index).intValue(), (String) code);
        return v_2.a;
    }

    public final void invoke(int index, String code) {
        q_2.h(code, "<anonymous parameter 1>");
    }
}
