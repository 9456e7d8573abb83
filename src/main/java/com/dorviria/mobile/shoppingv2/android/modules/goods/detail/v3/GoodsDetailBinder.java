/*
 * Assigns the given ShareRequestHelper to the activity's shareRequestHelper field in one static
 * call, with no null check.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import share.ShareRequestHelper;

public abstract class GoodsDetailBinder {
    public static void injectDelegate(GoodsDetailActivity activity, ShareRequestHelper delegate) {
        activity.shareRequestHelper = delegate;
    }
}
