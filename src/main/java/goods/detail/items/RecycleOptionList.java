/*
 * A purchase option section with exactly two choices, YES and NO. bindOptions turns the fixed
 * options list into entries whose status reflects the purchase's recycle type. Clicks on those
 * entries report this list and the option index to the caller. refreshStatus later recomputes only
 * the statuses and redraws, and both paths use buildStatusList.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.YesNo;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RecycleOptionList extends PurchaseTypeItem {
    public static final class Companion {
        public Companion() {
        }

        public final List<YesNo> getOptions() {
            return options;
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Fixed order, YES then NO; positions in this list are the entry ids and the indexes passed to
     * click listeners.
     */
    public static final List<YesNo> options = CollectionsKt.listOf(new YesNo[]{YesNo.YES, YesNo.NO});

    public RecycleOptionList(GoodsDetailAdapter adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    // Marks the option matching the purchase's current choice as selected.
    public final List<PurchaseTypeItem.TypeStatus> buildStatusList(PurchaseData purchaseData) {
        List<YesNo> source = options;
        Collection destination = new ArrayList();

        // For example, a recycle type of NO gives [NORMAL, SELECTED], and a value matching neither
        // option gives [NORMAL, NORMAL].
        for (YesNo option : source) {
            destination.add(option == purchaseData.getRecycleType() ? PurchaseTypeItem.TypeStatus.SELECTED : PurchaseTypeItem.TypeStatus.NORMAL);
        }
        return (List) destination;
    }

    public final void bindOptions(PurchaseData purchaseData, final Function2<? super RecycleOptionList, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(listener, "actionListener");
        Iterable<YesNo> source = options;
        Collection destination = new ArrayList();
        List<PurchaseTypeItem.TypeStatus> statusList = buildStatusList(purchaseData);
        int position = 0;

        Iterator<YesNo> iterator = source.iterator();
        while (iterator.hasNext()) {
            YesNo option = iterator.next();

            // index becomes the entry id ("0" for YES, "1" for NO) and also indexes the status
            // list built above.
            int index = position;

            int next = position + 1;

            // Mask 8: the info text falls back to an empty string.
            destination.add(new PurchaseTypeItem.TypeData(
                    String.valueOf(index),
                    (option == YesNo.YES) ? "回收廢四機" : (option == YesNo.NO ? "不回收" : ""),
                    statusList.get(index),
                    null,
                    new OptionClickAction(listener, this, index),
                    8,
                    null));
            position = next;
        }

        List items = (List) destination;
        // setItems does not notify the adapter, so the new entries appear on the next bind of this
        // row.
        setItems(items);
    }

    public final void refreshStatus(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // The status list always has two entries, so the size check in updateStatuses passes once
        // bindOptions has run. Before that, the empty item list makes this a no-op.
        updateStatuses(buildStatusList(purchaseData));
    }
}
