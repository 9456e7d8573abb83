package goods.detail.items;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.shoppingv2.android.R;

public final class DividerItem extends GoodsDetailAdapter.SimpleItem {

    // The layout resource for the divider
    public final int layoutRes = R.layout.goods_detail_item_set_goods_in_purchase_divider;

    /**
     * Returns the layout resource for the item.
     *
     * @return The layout resource ID for this divider.
     */
    @Override
    public int getLayoutRes() {
        // Always the same layout; the item carries no other state.
        return layoutRes;
    }
}
