/*
 * Builds and refreshes the rows for one add-on (extra-buy) goods inside a GoodsDetailAdapter.
 * addExtraBuyItems looks the goods up by index in the purchase data's extra-buy list. It appends a
 * PurchaseSectionBuilder for type selection and, when quantity times the one-goods ratio is not 1,
 * a divider and a PurchaseQuantityItem. The two refresh methods later find the first item of each
 * of those classes in the adapter's list and pass it the new purchase data. They do nothing until
 * addExtraBuyItems has added the matching row.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function3;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import util.ViewUtils;

/**
 * 「主商品」加購商品區域綁定器
 */
public final class ExtraBuyBinder {

    /**
     * Adapter that receives every row this binder adds and that the refresh methods search.
     */
    public final GoodsDetailAdapter adapter;

    public ExtraBuyBinder(final GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public final GoodsDetailAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Returns without adding anything when goodsIndex is outside the extra-buy list, since
     * getOrNull yields null for a bad index; actionListener is handed unchanged to both rows it
     * can create.
     */
    public final void addExtraBuyItems(final PurchaseData purchaseData, final PurchaseData.ExtraBuyGoods extraBuyGoods, final Function3 actionListener) {
        final GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfoGoodsInfoList =
                (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), extraBuyGoods.getGoodsIndex());
        if (goodsInfoGoodsInfoList != null) {
            final Collection<GoodsTypeInfoResult> goodsTypeInfo = goodsInfoGoodsInfoList.getGoodsTypeInfo();
            boolean singleSpec;
            // singleSpec is true for null or empty type info, true for exactly one type whose
            // goodsType equals "單一規格", and false otherwise; e.g. one type with another name, or
            // two types of any name, both give false and add the type section.
            if (goodsTypeInfo != null && !goodsTypeInfo.isEmpty()) {
                final List<GoodsTypeInfoResult> goodsTypeInfo2 = goodsInfoGoodsInfoList.getGoodsTypeInfo();
                if (goodsTypeInfo2 != null && goodsTypeInfo2.size() == 1) {
                    final List<GoodsTypeInfoResult> goodsTypeInfo3 = goodsInfoGoodsInfoList.getGoodsTypeInfo();
                    GoodsTypeInfoResult goodsTypeInfoResult;
                    String goodsType;
                    if (goodsTypeInfo3 != null
                            && (goodsTypeInfoResult = (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo3, 0)) != null) {
                        goodsType = goodsTypeInfoResult.getGoodsType();
                    }
                    else {
                        goodsType = null;
                    }
                    singleSpec = Objects.equals(goodsType, "單一規格");
                }
                else {
                    singleSpec = false;
                }
            }
            else {
                singleSpec = true;
            }
            // Type selection is only needed when the goods has more than a single spec
            if (!singleSpec) {
                ((PurchaseSectionBuilder)this.adapter.addItem(new PurchaseSectionBuilder(this.adapter))).buildExtraBuyItems(purchaseData, extraBuyGoods, actionListener);
            }
            // Worked example: quantity 1 with a ratio of 1 gives 1 and adds no quantity row;
            // quantity 2 with a ratio of 1 gives 2 and adds the divider and the quantity row.
            if (purchaseData.getQuantity() * GoodsInfoExtensionsKt.getOneGoodsRatio(purchaseData.getGoodsInfo()) != 1) {
                final GoodsDetailAdapter adapter = this.adapter;
                final int color = ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg);
                // The divider is added before the quantity item so it sits above it in the list.
                adapter.addItem(new DividerItem2(1, color, -1, 10, 10));
                final GoodsDetailAdapter adapter2 = this.adapter;
                final PurchaseQuantityItem purchaseQuantityItem = new PurchaseQuantityItem(this.adapter);
                // Bound before it is added, so the item already holds its data when the adapter
                // first receives it.
                purchaseQuantityItem.bindExtraBuyGoods(purchaseData, extraBuyGoods, actionListener);
                adapter2.addItem(purchaseQuantityItem);
            }
        }
    }

    public final void refreshExtraBuyItem(final PurchaseData purchaseData, final PurchaseData.ExtraBuyGoods extraBuyGoods) {
        // Linear search for the first PurchaseSectionBuilder; if several are in the adapter only
        // the first is updated, and if none is found nothing happens.
        final Iterator iterator = adapter.getItems().iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!(next instanceof PurchaseSectionBuilder));
        final PurchaseSectionBuilder purchaseSectionBuilder = (PurchaseSectionBuilder)next;
        if (purchaseSectionBuilder != null) {
            purchaseSectionBuilder.updateExtraBuySummary(purchaseData, extraBuyGoods);
        }
    }

    public final void refreshPriceItem(final PurchaseData purchaseData, final PurchaseData.ExtraBuyGoods extraBuyGoods) {
        // Same search as refreshExtraBuyItem but for the first PurchaseQuantityItem, which is
        // absent when addExtraBuyItems saw a quantity-times-ratio of exactly 1.
        final Iterator iterator = adapter.getItems().iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!(next instanceof PurchaseQuantityItem));
        final PurchaseQuantityItem purchaseQuantityItem = (PurchaseQuantityItem)next;
        if (purchaseQuantityItem != null) {
            purchaseQuantityItem.refreshExtraBuyGoods(purchaseData, extraBuyGoods);
        }
    }

    public ExtraBuyBinder(final GoodsDetailAdapter adapter, final int defaultsMask, final DefaultConstructorMarker marker) {
        // When bit 0 of defaultsMask is set, the passed adapter is ignored and a new
        // GoodsDetailAdapter is created instead; other bits have no effect here.
        this((defaultsMask & 1) != 0 ? new GoodsDetailAdapter(null, 1, null) : adapter);
    }
}
