/*
 * Terminating row of a goods detail list; its layout id is always goods_detail_item_list_end.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

public final class EndItem extends GoodsDetailAdapter.LayoutItem {

    public final int layoutRes = R.layout.goods_detail_item_list_end;

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }
}
