/*
 * Builds and refreshes the recycling-service block of the goods detail list. buildSections
 * assembles a top divider, a header with a fixed literal title, a RecycleOptionList, an
 * AnnouncementItem and a bottom divider, and hands them to the adapter as this section's items.
 * updateRecycleHint finds the header by that same literal to set or clear a notice. It also
 * refreshes the first RecycleOptionList in the adapter, so it has an effect only once those items
 * exist.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import adapter.GoodsDetailAdapter.AdapterItem;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.YesNo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PurchaseRecycleSection extends GoodsDetailAdapter.BaseSection {
    public final GoodsDetailAdapter adapter;

    public PurchaseRecycleSection(GoodsDetailAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void buildSections(PurchaseData purchaseData, final Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        ArrayList sections = new ArrayList();

        App appInstance = App.Companion.getInstance();
        // The divider color is resolved through the app-wide instance rather than through a view.
        int dividerColor = ViewUtils.getColor(appInstance, R.color.bottom_toolbar_bg);
        sections.add(new DividerItem2(10, dividerColor, -1, 0, 0, 24, null));

        sections.add(new GoodsTitleItem(this.adapter, "回收廢四機服務", null, 4, null));

        RecycleOptionList recycleOptionList = new RecycleOptionList(this.adapter);



        recycleOptionList.bindOptions(purchaseData, new Function2<RecycleOptionList, Integer, Unit>() {

            @Override
            public Unit invoke(RecycleOptionList optionList, Integer option) {
                // Unboxes the chosen option before forwarding it.
                forwardAction(optionList, option.intValue());
                return Unit.INSTANCE;
            }

            public void forwardAction(AdapterItem data, int option) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Option choices reach actionListener as (option list, 0, option).
                actionListener.invoke(data, 0, option);
            }
        });
        sections.add(recycleOptionList);
        sections.add(new AnnouncementItem());
        sections.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        // The adapter receives the list only after all five items have been added, in display
        // order.
        this.adapter.setSectionItems(this, sections);
    }

    public final void updateRecycleHint(PurchaseData purchaseData) {
        Object recycleOptionList = null;
        Object foundTitle;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // The notice appears only when the data has been checked and the recycle choice is still
        // UNKNOWN; otherwise an empty string clears it.
        String notice = (purchaseData.isDataChecked() && purchaseData.getRecycleType() == YesNo.UNKNOWN) ? "請選擇是否回收廢四機" : "";
        // Searches every adapter item, not just this section's, and stops at the first title equal
        // to the literal used in buildSections.
        Iterable titleItems = CollectionsKt.filterIsInstance(this.adapter.getItems(), GoodsTitleItem.class);
        Iterator it = titleItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                foundTitle = null;
                break;
            } else {
                foundTitle = it.next();
                if (Intrinsics.areEqual(((GoodsTitleItem) foundTitle).getTitle(), "回收廢四機服務")) {
                    break;
                }
            }
        }
        GoodsTitleItem titleItem = (GoodsTitleItem) foundTitle;
        if (titleItem != null) {
            titleItem.setNotice(notice);
        }
        // In the same way, only the first RecycleOptionList anywhere in the adapter is refreshed;
        // if there is none, nothing happens.
        for (Object item : this.adapter.getItems()) {
            if (((AdapterItem) item) instanceof RecycleOptionList) {
                recycleOptionList = item;
                break;
            }
        }
        RecycleOptionList optionList = (RecycleOptionList) recycleOptionList;
        if (optionList != null) {
            optionList.refreshStatus(purchaseData);
        }
    }
}
