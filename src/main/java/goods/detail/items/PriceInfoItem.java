package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import adapter.GoodsDetailAdapter;

/**
 * The goods page's price state (GoodsDetailDispatcher.bindPriceInfo refreshes the first one in
 * the list): the special price text of the purchase data's goods. It has no layout of its own.
 */
public final class PriceInfoItem extends GoodsDetailAdapter.SectionItem {
    public String specialPriceText = "";

    public final void update(PurchaseData purchaseData) {
        this.specialPriceText = GoodsInfoExtensionsKt.getSpecialPriceText(purchaseData.getGoodsInfo());
    }
}
