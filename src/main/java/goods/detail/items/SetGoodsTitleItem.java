/*
 * Static goods-detail row that only supplies its layout resource to the adapter, with no data of
 * its own.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SetGoodsTitleItem extends GoodsDetailAdapter.LayoutItem {
    public final int layoutId = R.layout.goods_detail_item_set_goods_in_purchase_title;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
