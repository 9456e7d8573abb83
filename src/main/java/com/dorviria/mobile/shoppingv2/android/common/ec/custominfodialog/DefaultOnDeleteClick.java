package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter;

import oa0.Unit;

/**
 * No-op default for onDeleteClick. One shared INSTANCE serves every CustomInfoData built without
 * its own callback.
 */
public final class DefaultOnDeleteClick extends Lambda implements Function1 {
    public static final DefaultOnDeleteClick INSTANCE;

    static {

        INSTANCE = new DefaultOnDeleteClick();
    }

    public DefaultOnDeleteClick() {
        super(1);
    }


    public final void onDeleteClick(OptionalGoodsParameter optionalGoodsParameter) {
        Intrinsics.h(optionalGoodsParameter, "it");
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not an OptionalGoodsParameter fails here with ClassCastException.
        onDeleteClick((OptionalGoodsParameter) p1);
        return Unit.INSTANCE;
    }

}
