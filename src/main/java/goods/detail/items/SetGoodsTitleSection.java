/*
 * Supplies one fixed layout resource to the detail adapter for a row that binds no data.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.R;
import adapter.GoodsDetailAdapter;

/**
 * 套組商品列表Header
 */
public final class SetGoodsTitleSection extends GoodsDetailAdapter.LayoutSection {
    public final int layoutRes = R.layout.goods_detail_item_set_goods_list_title;

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }
}
