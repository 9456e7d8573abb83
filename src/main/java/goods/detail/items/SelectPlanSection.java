/*
 * Builds the plan-selection block: a top divider, a title item with a fixed label, a
 * SetInfoSection filled from PurchaseData, and a closing divider, passed to setSectionItems in
 * that order.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import util.ViewUtils;

public final class SelectPlanSection extends GoodsDetailAdapter.CustomItem {
    private final GoodsDetailAdapter adapter;

    public SelectPlanSection(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public final void bindSelectPlan(PurchaseData purchaseData, Function3 actionListener) {
        Collection destination = (Collection) (new ArrayList());
        DividerItem2 divider = new DividerItem2(1, ViewUtils.getColor(App.companion.getContext(), R.color.bottom_toolbar_bg), -1, 10, 10);
        destination.add(divider);
        // Mask 4 sends the third argument to its default, so the null passed for it is ignored.
        destination.add(new GoodsTitleItem(this.adapter, "選擇方案", (String)null, 4, (DefaultConstructorMarker)null));
        SetInfoSection setInfoSection = new SetInfoSection(this.adapter);
        // SetInfoSection reports the chosen item and its index, which are forwarded as (item, 0,
        // index) with a fixed 0 in the middle.
        setInfoSection.bindSetItems(purchaseData, (Function2) (new Function2() {
            public final void onSelect(GoodsDetailAdapter.AdapterItem itemData, int index) {
                actionListener.invoke(itemData, 0, index);
            }

            public Object invoke(Object p1, Object p2) {
                this.onSelect((GoodsDetailAdapter.AdapterItem)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
        }));
        destination.add(setInfoSection);
        // Mask 26 makes the second, fourth and fifth arguments fall back to their defaults.
        destination.add(new DividerItem2(5, 0, -1, 0, 0, 26, (DefaultConstructorMarker)null));
        this.adapter.setSectionItems(this, (List)destination);
    }
}
