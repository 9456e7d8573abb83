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

/**
 * Recycling section. Its items are added in this order: divider, title, option list, announcement,
 * closing divider.
 */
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

        GoodsDetailAdapter goodsDetailAdapter = this.adapter;
        App appInstance = App.Companion.getInstance();
        int internetColor = (ViewUtils.getColor(appInstance, R.color.bottom_toolbar_bg));
        sections.add(new DividerItem2(10, internetColor, -1, 0, 0, 24, null));

        // This title text is also the search key in updateRecycleHint. The two strings must stay
        // identical, or the notice is never shown.
        sections.add(new GoodsTitleItem(goodsDetailAdapter, "回收廢四機服務", null, 4, null));

        RecycleOptionList recycleOptionList = new RecycleOptionList(goodsDetailAdapter);


        RecycleOptionList recycleOptionList2 = recycleOptionList;

        // Option clicks reach actionListener with 0 as the second argument and the option's int as
        // the third.
        recycleOptionList2.bindOptions(purchaseData, new Function2<RecycleOptionList, Integer, Unit>() {

            @Override
            public Unit invoke(RecycleOptionList obj, Integer obj2) {
                forwardAction((AdapterItem) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public void forwardAction(AdapterItem data, int i) {
                Function3<? super AdapterItem, ? super Integer, ? super Integer, Unit> function3 = actionListener;
                Intrinsics.checkNotNullParameter(data, "data");
                function3.invoke(data, 0, i);
            }
        });
        sections.add(recycleOptionList);
        GoodsDetailAdapter goodsDetailAdapter2 = goodsDetailAdapter;
        sections.add(new AnnouncementItem());
        sections.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        goodsDetailAdapter2.setSectionItems(this, sections);
    }

    /**
     * Updates in place without rebuilding. It sets or clears the title notice and refreshes the
     * option list. Any item it cannot find is skipped.
     */
    public final void updateRecycleHint(PurchaseData purchaseData) {
        Object recycleOptionList = null;
        Object obj2;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // The notice shows only when hints are on and no recycle choice has been made yet.
        // Otherwise it is cleared to an empty string.
        String str = (purchaseData.isDataChecked() && purchaseData.getRecycleType() == YesNo.UNKNOWN) ? "請選擇是否回收廢四機" : "";
        Iterable filter = CollectionsKt.filterIsInstance((Iterable) this.adapter.getItems(), GoodsTitleItem.class);
        Iterator it = filter.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            } else {
                obj2 = it.next();
                // Takes the first title item in the whole adapter with this text, not only the
                // ones in this section.
                if (Intrinsics.areEqual(((GoodsTitleItem) obj2).getTitle(), "回收廢四機服務")) {
                    break;
                }
            }
        }
        GoodsTitleItem titleItem = (GoodsTitleItem) obj2;
        if (titleItem != null) {
            titleItem.setNotice(str);
        }
        for (Object obj3 : (Iterable<? extends Object>) this.adapter.getItems()) {
            if (((AdapterItem) obj3) instanceof RecycleOptionList) {
                recycleOptionList = obj3;
                break;
            }
        }
        RecycleOptionList optionList = (RecycleOptionList) (AdapterItem) recycleOptionList;
        if (optionList != null) {
            optionList.refreshStatus(purchaseData);
        }
    }
}
