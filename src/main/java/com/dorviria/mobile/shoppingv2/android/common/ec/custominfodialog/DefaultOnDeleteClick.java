/*
 * Provides the do-nothing callback that CustomInfoData's defaulting constructor stores in
 * onDeleteClick. It is one shared Function1 of arity 1 whose invoke casts its argument to
 * OptionalGoodsParameter, rejects null and returns Unit with no other effect.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter;

import kotlin.Unit;

public final class DefaultOnDeleteClick extends Lambda implements Function1 {
    public static final DefaultOnDeleteClick INSTANCE;

    static {

        INSTANCE = new DefaultOnDeleteClick();
    }

    public DefaultOnDeleteClick() {
        super(1);
    }


    public final void onDeleteClick(OptionalGoodsParameter optionalGoodsParameter) {
        Intrinsics.checkNotNullParameter(optionalGoodsParameter, "it");
    }

    @Override
    public Object invoke(Object p1) {
        onDeleteClick((OptionalGoodsParameter) p1);
        return Unit.INSTANCE;
    }

}
