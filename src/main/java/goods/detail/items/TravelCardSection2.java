/*
 * Assembles a travel-card purchase section from four items: a thin divider, a titled header whose
 * button reports through the listener, a nested TravelCardSection filled from PurchaseData, and a
 * bottom divider. It then registers these items with the adapter. updatePurchaseData later finds
 * that nested section in the adapter's item list and updates its selected state without rebuilding
 * the section.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import adapter.GoodsDetailAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class TravelCardSection2 extends GoodsDetailAdapter.SectionBase {
    private final GoodsDetailAdapter adapter;

    public TravelCardSection2(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public final void bind(PurchaseData purchaseData, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List items = new ArrayList<>();
        // The divider color is read through the application-wide context.
        int color = ViewUtils.getColor(App.companion.getContext(), R.color.bottom_toolbar_bg);
        items.add(new DividerItem2(1, color, -1, 10, 10));
        // The header button reports this section, R.id.ivButton and 0 to actionListener.
        items.add(new PurchaseTitleItem(this.adapter, "\u570b\u65c5\u5361", it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            actionListener.invoke(this, R.id.ivButton, 0);
            return Unit.INSTANCE;
        }));
        TravelCardSection travelSection = new TravelCardSection(this.adapter);
        // Events from the nested section are forwarded with their data in place of this section,
        // followed by two zeros.
        travelSection.buildPurchaseItems(purchaseData, data -> {
            Intrinsics.checkNotNullParameter(data, "data");
            actionListener.invoke(data, 0, 0);
            return Unit.INSTANCE;
        });
        items.add(travelSection);
        items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        this.adapter.setSectionItems(this, items);
    }

    public final void updatePurchaseData(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // Scans the adapter's items in order for the first TravelCardSection. When none is
        // present, found ends as null and the update is skipped.
        Iterator iterator = ((Iterable) this.adapter.getItems()).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!(found instanceof TravelCardSection));
        TravelCardSection section = (TravelCardSection) found;
        if (section != null) {
            section.updateSelectedState(purchaseData);
        }
    }
}
