/*
 * Supplies a new GoodsViewType adapter on each invoke; the single shared instance holds no state,
 * so every lazy that uses it gets its own adapter.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import fc.GoodsViewType;

import jt.Function0;

import kt.Lambda;

public final class FloatAdapterProvider extends Lambda<GoodsViewType> implements Function0<GoodsViewType> {
    public static final FloatAdapterProvider instance = new FloatAdapterProvider();

    public FloatAdapterProvider() {
        super(0);
    }

    @Override
    public final GoodsViewType invoke() {
        return new GoodsViewType();
    }
}
