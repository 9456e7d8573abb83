package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import app.action.PageType;

import android.view.View;

import bb0.l_2;

import cb0.r_2;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;

import oa0.v_2;

/**
 * Click handler for a momo card row, bound to one pay way.
 */
public final class ActionClickHandler extends r_2 implements l_2 {
    private final GoodsInfoRtnData.GoodsInfoPayWay way;

    public ActionClickHandler(GoodsInfoRtnData.GoodsInfoPayWay goodsInfoPayWay) {
        super(1);
        this.way = goodsInfoPayWay;
    }

    public final void invoke(View view) {
        ActionResult action = this.way.getAction();
        // Does nothing when the pay way has no action.
        if (action != null) {
            PageType.Navigator.handleActionWithDefaults(PageType.navigator, view.getContext(), action, false, "", null, null, 52, null);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to View, so callers must pass a View.
        invoke((View) obj);
        return v_2.a;
    }
}
