/*
 * A one-argument Kotlin function object that acts as a View click callback and opens the stored
 * pay way's action. invoke(View) reads the action each time it runs, skips navigation when it is
 * null, and otherwise navigates from the view's context. The Object overload casts its argument
 * and returns Unit.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import app.action.PageType;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;

import kotlin.Unit;

public final class ActionClickHandler extends Lambda implements Function1 {
    private final GoodsInfoRtnData.GoodsInfoPayWay way;

    public ActionClickHandler(GoodsInfoRtnData.GoodsInfoPayWay goodsInfoPayWay) {
        super(1);
        this.way = goodsInfoPayWay;
    }

    public final void invoke(View view) {
        ActionResult action = this.way.getAction();
        if (action != null) {
            PageType.Companion.navigateWithUpdateCheck(view.getContext(), action, true, "", null, null);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }
}
