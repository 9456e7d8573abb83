/*
 * Fills a GoodsDetailAdapter with the sections of an option-selection dialog and later updates
 * those sections in place as the selection changes. bindOptionalSections appends one option
 * section chosen by the shape of the data, then a divider and a quantity row. The three refresh
 * methods each look up the first adapter item of one section type and pass it the new dialog data.
 * A refresh finds nothing, and does nothing, unless bindOptionalSections has first added the
 * matching item to the same adapter.
 */
package app.goods.optional2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsMutipleType;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;

import adapter.GoodsDetailAdapter;

import goods.detail.items.DividerItem2;
import goods.detail.items.GoodsTypeSectionBuilder;
import goods.detail.items.PurchaseQuantityItem;
import goods.detail.items.PurchaseSectionBuilder;

import java.util.Iterator;
import java.util.List;

import util.ViewUtils;

/**
 * selection dispatcher
 */
public final class OptionalSelectDispatcher {

    public final GoodsDetailAdapter adapter;

    public OptionalSelectDispatcher(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final GoodsDetailAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * 組合選項區塊
     */
    public final void bindOptionalSections(OptionalSelectData dialogData, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(dialogData, "optionalSelectData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        OptionalInfoResult result = dialogData.getOptionalInfoResult();
        GoodsMutipleType mutipleType = result.getGoodsMutipleType();
        // Grid data wins: when the A+B entry list has items, the grid section is used and the
        // single-list branch below is not consulted at all.
        if (ViewUtils.hasItems(mutipleType != null ? mutipleType.getGoodsMutipleTypeInfo() : null)) {
            // addItem hands back the item it was given, cast back here so the section can be
            // filled after it is already in the adapter.
            GoodsTypeSectionBuilder typeBuilder = (GoodsTypeSectionBuilder) this.adapter.addItem(new GoodsTypeSectionBuilder(this.adapter));
            typeBuilder.addOptionalItems(dialogData, actionListener);
        } else {
            List<GoodsTypeInfoResult> goodsTypeInfo = result.getGoodsTypeInfo();
            // 沒有規格或只有「單一規格」時不顯示規格區塊
            if (!(goodsTypeInfo == null || goodsTypeInfo.isEmpty()
                    || goodsTypeInfo.size() == 1 && Intrinsics.areEqual(goodsTypeInfo.get(0).getGoodsType(), "單一規格"))) {
                // Reached only when the single list holds at least one entry and is not just the
                // one placeholder entry; otherwise no option section is added and the divider
                // follows directly.
                PurchaseSectionBuilder selectBuilder = (PurchaseSectionBuilder) this.adapter.addItem(new PurchaseSectionBuilder(this.adapter));
                selectBuilder.buildOptionalItems(dialogData, actionListener);
            }
        }
        // The divider and quantity row are added after whichever option section was chosen,
        // including when none was.
        this.adapter.addItem(new DividerItem2(1, ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg), -1, 10, 10));
        PurchaseQuantityItem quantityBuilder = new PurchaseQuantityItem(this.adapter);
        // Unlike the sections above, the quantity row is bound to the data before it is added to
        // the adapter.
        quantityBuilder.bindOptionalSelect(dialogData, actionListener);
        this.adapter.addItem(quantityBuilder);
    }

    /**
     * 更新多規格選項區塊
     */
    public final void refreshMultiType(OptionalSelectData dialogData) {
        Intrinsics.checkNotNullParameter(dialogData, "optionalSelectData");
        // Finds the first grid section in the adapter. If the single-list branch was taken during
        // binding there is none, and the call does nothing.
        Iterator it = this.adapter.getItems().iterator();
        GoodsTypeSectionBuilder builder = null;
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof GoodsTypeSectionBuilder) {
                builder = (GoodsTypeSectionBuilder) item;
                break;
            }
        }
        if (builder != null) {
            builder.refreshOptionalItems(dialogData);
        }
    }

    /**
     * 更新選項摘要列
     */
    public final void refreshTypeSection(OptionalSelectData dialogData) {
        Intrinsics.checkNotNullParameter(dialogData, "optionalSelectData");
        // Targets the single-list section; with grid data no such item exists, so the summary is
        // left untouched.
        Iterator it = this.adapter.getItems().iterator();
        PurchaseSectionBuilder builder = null;
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof PurchaseSectionBuilder) {
                builder = (PurchaseSectionBuilder) item;
                break;
            }
        }
        if (builder != null) {
            builder.updateOptionalSummary(dialogData);
        }
    }

    /**
     * 更新數量
     */
    public final void refreshOptionalSection(OptionalSelectData dialogData) {
        Intrinsics.checkNotNullParameter(dialogData, "optionalSelectData");
        // The quantity row is added on every bind, so after bindOptionalSections this lookup finds
        // it for both data shapes.
        Iterator it = this.adapter.getItems().iterator();
        PurchaseQuantityItem builder = null;
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof PurchaseQuantityItem) {
                builder = (PurchaseQuantityItem) item;
                break;
            }
        }
        if (builder != null) {
            builder.updateFromOptionalSelect(dialogData);
        }
    }

    public OptionalSelectDispatcher(GoodsDetailAdapter adapter, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces the given adapter with a newly created GoodsDetailAdapter;
        // otherwise the argument is kept.
        this((mask & 1) != 0 ? new GoodsDetailAdapter(null, 1, null) : adapter);
    }
}
