/*
 * Single-method callback through which a GoodsDetailFragment is handed to its implementer.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public interface GoodsDetailFragmentCallback {

    void onGoodsDetailFragment(GoodsDetailFragment goodsDetailFragment);
}
