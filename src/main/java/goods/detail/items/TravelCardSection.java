/*
 * Offers a single purchase option for ordering with the travel card, with a status that follows
 * purchaseData.isUseTravelCard(). buildPurchaseItems creates that one entry, and its callback
 * passes this section to the listener. updateSelectedState later refreshes only the entry's status
 * through updateStatuses, without rebuilding it.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import adapter.GoodsDetailAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 國旅卡
 */
public final class TravelCardSection extends PurchaseTypeItem {

    public void buildPurchaseItems(@NotNull PurchaseData purchaseData, final @NotNull Function1<? super PurchaseTypeItem, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        ArrayList<TypeData> items = new ArrayList<>();
        // true maps to SELECTED, false maps to NORMAL.
        TypeStatus status = purchaseData.isUseTravelCard() ? TypeStatus.SELECTED : TypeStatus.NORMAL;

        items.add(new TypeData(
            null, "使用國旅卡訂購", status, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Passes the section itself so the listener can tell which purchase option was
                    // chosen.
                    actionListener.invoke(TravelCardSection.this);
                    return Unit.INSTANCE;
                }
            }, 9, null));
        setItems(items);
    }

    public void updateSelectedState(@NotNull PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // One status for the one entry built in buildPurchaseItems.
        updateStatuses(CollectionsKt.listOf(
            purchaseData.isUseTravelCard() ? TypeStatus.SELECTED : TypeStatus.NORMAL
        ));
    }

    public TravelCardSection(@NotNull GoodsDetailAdapter adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }
}
