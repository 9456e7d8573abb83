/*
 * Fills a row of selectable period types, one entry for each item of the goods' period type A
 * list. The entry whose position equals purchaseData.getPeriodTypeAIndex is marked as selected.
 * buildPeriodItems creates TypeData entries with click actions and hands them to the parent
 * through setItems. refreshPeriods only recomputes the statuses, in the same list order, and
 * passes them to updateStatuses.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import adapter.GoodsDetailAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodTypeGroup extends PurchaseTypeItem {
    public PeriodTypeGroup(GoodsDetailAdapter adapter) {
        super(adapter);
    }

    public final List<TypeStatus> buildPeriodStates(PurchaseData purchaseData) {
        List<TypeStatus> statuses = new ArrayList<>();
        int index = 0;
        for (PeriodInfo.TypeInfo info
                : (List<PeriodInfo.TypeInfo>) GoodsInfoExtensionsKt.getPeriodTypeAInfoList(purchaseData.getGoodsInfo())) {
            // Throws once the counter has wrapped past Integer.MAX_VALUE to a negative value.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Example: with three periods and a selected index of 1, the statuses are NORMAL,
            // SELECTED, NORMAL. An index outside the list leaves every entry NORMAL.
            boolean selected = index == purchaseData.getPeriodTypeAIndex();
            statuses.add(selected ? TypeStatus.SELECTED : TypeStatus.NORMAL);
            index++;
        }
        return statuses;
    }

    public final void buildPeriodItems(PurchaseData purchaseData, Function2 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List<TypeData> data = new ArrayList<>();
        // Statuses are built from the same list in the same order, so status.get(index) matches
        // the period at each position.
        List<TypeStatus> status = buildPeriodStates(purchaseData);
        int index = 0;
        for (PeriodInfo.TypeInfo info
                : (List<PeriodInfo.TypeInfo>) GoodsInfoExtensionsKt.getPeriodTypeAInfoList(purchaseData.getGoodsInfo())) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Copied into a final local because index changes in the loop; each click action then
            // reports its own position to actionListener.
            final int position = index;
            Function0<Unit> action = () -> {
                actionListener.invoke(this, position);
                return Unit.INSTANCE;
            };
            String title = info.getPeriodTypeName();
            if (title == null) {
                title = "";
            }
            // The position, as a string, serves as the entry's id, and a null period name is shown
            // as an empty string.
            data.add(new TypeData(String.valueOf(index), title, status.get(index), null, action, 8, null));
            index++;
        }
        setItems(data);
    }

    public final void refreshPeriods(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        List<TypeStatus> status = buildPeriodStates(purchaseData);
        // The entries themselves are not rebuilt; only their statuses are replaced.
        updateStatuses(status);
    }
}
