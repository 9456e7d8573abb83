/*
 * Interface with a single inject method that receives a GoodsDetailActivity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public interface GoodsDetailActivityComponent {
    void inject(GoodsDetailActivity activity);
}
