/*
 * Builds and updates the SIM application block of the goods detail list. When the goods info has
 * no apply-SIM entry, buildSections adds nothing. Otherwise it adds a titled SimTypeSection and,
 * when the selected SIM type's code is PN or CN, a PhoneNumberItem. If a project-SIM entry exists,
 * it also adds a second title with one SimProjectItem per SIM type. updateSimHint and
 * updateSimTypeIndexes later find items in the adapter by type or title to set notices, refresh
 * selections, and add or remove the phone number item as the SIM type changes.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import adapter.GoodsDetailAdapter.AdapterItem;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegionCode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SimPurchaseSection extends GoodsDetailAdapter.BaseSection {
    public final GoodsDetailAdapter adapter;
    /**
     * Kept so that updateSimHint can bind a phone number item it inserts later. It stays a no-op
     * until buildSections has handed its items to the adapter.
     */
    public Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer, Unit> actionListener;

    public SimPurchaseSection(GoodsDetailAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        // Starts as the no-op listener, so a phone number item inserted before buildSections
        // completes has no real action.
        this.actionListener = NoOpTripleAction.INSTANCE;
    }

    public final void buildSections(PurchaseData purchaseData, final Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        ArrayList sections = new ArrayList();

        GoodsInfoRtnGoodsData.GoodsInfoSim findApplySim = GoodsInfoExtensionsKt.findApplySim(purchaseData.getGoodsInfo());
        if (findApplySim == null) {
            // Returning here leaves the adapter untouched and actionListener at its previous
            // value.
            return;
        }

        App appInstance = App.Companion.getInstance();
        int dividerColor = ViewUtils.getColor(appInstance, R.color.bottom_toolbar_bg);
        sections.add(new DividerItem2(1, dividerColor, -1, 10,10));
        // A null title becomes an empty string.
        sections.add(new GoodsTitleItem(this.adapter, findApplySim.getTitle() != null ? findApplySim.getTitle() : "", null, 4, null));
        SimTypeSection simTypeSection = new SimTypeSection(this.adapter);

        simTypeSection.bind(purchaseData, new Function2<Object, Object, Object>() {

            @Override
            public Object invoke(Object item, Object index) {
                // Unboxes the index and forwards it as (item, 0, index).
                forwardAction((AdapterItem) item, ((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public void forwardAction(AdapterItem data, int index) {
                Intrinsics.checkNotNullParameter(data, "data");
                actionListener.invoke(data, 0, index);
            }
        });

        sections.add(simTypeSection);
        RegionCode.RegionCodeLookup regionCodeLookup = RegionCode.lookup;
        // Whether a phone number item appears depends on the chosen apply-SIM type; with no
        // choice, the code passed to findByCode is null.
        GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo info = purchaseData.getApplySimTypeInfo();
        String simNameType = info != null ? info.getSimNameType() : null;
        RegionCode value = regionCodeLookup.findByCode(simNameType);
        // Only the PN and CN codes get a phone number item; updateSimHint adds or removes it when
        // the choice changes.
        if (value == RegionCode.PN || value == RegionCode.CN) {
            PhoneNumberItem phoneNumberItem = new PhoneNumberItem(this.adapter);


            phoneNumberItem.bind(purchaseData, actionListener);
            sections.add(phoneNumberItem);
        }

        sections.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        GoodsInfoRtnGoodsData.GoodsInfoSim findProjectSim = GoodsInfoExtensionsKt.findProjectSim(purchaseData.getGoodsInfo());
        // Without a project-SIM entry the block ends after the first part and its closing divider,
        // and the listener is still stored.
        if (findProjectSim == null) {
            this.adapter.setSectionItems(this, sections);
            this.actionListener = actionListener;
            return;
        }

        int projectDividerColor = ViewUtils.getColor(App.Companion.getInstance(), R.color.bottom_toolbar_bg);
        sections.add(new DividerItem2(1, projectDividerColor, -1, 10,10));
        sections.add(new GoodsTitleItem(this.adapter, findProjectSim.getTitle() != null ? findProjectSim.getTitle() : "", null, 4, null));
        List<GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo> simTypeInfo = findProjectSim.getSimTypeInfo();
        // A null SIM type list still yields the title and dividers but no project items.
        if (simTypeInfo != null) {
            int i = 0;
            for (GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo goodsSimTypeInfo : simTypeInfo) {
                int i2 = i + 1;
                // Guards against the index counter wrapping past Integer.MAX_VALUE into negative
                // values.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SimProjectItem simProjectItem = new SimProjectItem(this.adapter);
                // Each item receives its position in simTypeInfo; updateSimTypeIndexes later
                // recounts positions from adapter order.
                simProjectItem.updateSim(purchaseData, i, actionListener);
                sections.add(simProjectItem);
                i = i2;

            }
        }
        sections.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        this.adapter.setSectionItems(this, sections);
        this.actionListener = actionListener;
    }

    public final void updateSimHint(PurchaseData purchaseData) {

        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        GoodsInfoRtnGoodsData.GoodsInfoSim findApplySim = GoodsInfoExtensionsKt.findApplySim(purchaseData.getGoodsInfo());
        if (findApplySim == null) {
            return;
        }
        String title = findApplySim.getTitle();
        // The notice shows only after the data is checked and while no apply type is selected;
        // otherwise it is cleared.
        String notice = (purchaseData.isDataChecked() && !purchaseData.isSimApplyTypeSelected()) ? "請選擇申辦類型" : "";
        Iterable titleItems = CollectionsKt.filterIsInstance(this.adapter.getItems(), GoodsTitleItem.class);
        Iterator it = titleItems.iterator();
        Object foundPhoneItem = null;
        Object item;
        while (true) {
            if (it.hasNext()) {

                item = it.next();
                // Takes the first title in the whole adapter that equals the apply-SIM title.
                if (Intrinsics.areEqual(((GoodsTitleItem) item).getTitle(), title)) {
                    break;
                }
            } else {
                item = null;
                break;

            }
        }
        GoodsTitleItem goodsTitleItem = (GoodsTitleItem) item;
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice(notice);
        }
        Iterator<GoodsDetailAdapter.AdapterItem> it2 = this.adapter.getItems().iterator();
        while (true) {
            if (it2.hasNext()) {

                item = it2.next();
                if ((GoodsDetailAdapter.AdapterItem) item instanceof SimTypeSection) {
                    break;
                }
            } else {
                item = null;
                break;
            }
        }
        SimTypeSection simTypeSection = (SimTypeSection) item;
        // With no SimTypeSection in the adapter, the phone number item is neither added, refreshed
        // nor removed.
        if (simTypeSection == null) {
            return;
        }
        simTypeSection.refreshStates(purchaseData);
        RegionCode.RegionCodeLookup regionCodeLookup = RegionCode.lookup;
        GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo info = purchaseData.getApplySimTypeInfo();


        String simNameType = info != null ? info.getSimNameType() : null;
        RegionCode value = regionCodeLookup.findByCode(simNameType);
        // The same PN/CN rule as in buildSections decides whether a phone number item should
        // exist.
        if (value == RegionCode.PN || value == RegionCode.CN) {
            Iterator<GoodsDetailAdapter.AdapterItem> it3 = this.adapter.getItems().iterator();
            while (true) {
                if (it3.hasNext()) {

                    item = it3.next();
                    if ((GoodsDetailAdapter.AdapterItem) item instanceof PhoneNumberItem) {
                        foundPhoneItem = item;
                        break;
                    }
                } else {
                    break;
                }
            }
            PhoneNumberItem phoneNumberItem = (PhoneNumberItem) foundPhoneItem;
            // If the item is missing, a new one is bound with the stored listener and inserted
            // with the SimTypeSection as anchor; an existing one is only refreshed.
            if (phoneNumberItem == null) {
                PhoneNumberItem newPhoneItem = new PhoneNumberItem(this.adapter);

                newPhoneItem.bind(purchaseData, this.actionListener);
                this.adapter.insertItems(simTypeSection, CollectionsKt.listOf(newPhoneItem));
                return;
            }
            phoneNumberItem.refresh(purchaseData);
            return;
        }
        // For any other code, the first phone number item found, if any, is removed.
        Iterator<GoodsDetailAdapter.AdapterItem> it4 = this.adapter.getItems().iterator();
        while (true) {
            if (it4.hasNext()) {

                item = it4.next();
                if (((GoodsDetailAdapter.AdapterItem) item) instanceof PhoneNumberItem) {
                    foundPhoneItem = item;
                    break;
                }
            } else {
                break;
            }
        }
        PhoneNumberItem phoneNumberItem = (PhoneNumberItem) foundPhoneItem;
        if (phoneNumberItem != null) {
            this.adapter.removeItem(phoneNumberItem);
        }
    }

    public final void updateSimTypeIndexes(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        GoodsInfoRtnGoodsData.GoodsInfoSim findProjectSim = GoodsInfoExtensionsKt.findProjectSim(purchaseData.getGoodsInfo());
        if (findProjectSim == null) {
            return;
        }
        String title = findProjectSim.getTitle();
        // Mirrors the rule in updateSimHint, but checks whether a project type has been chosen.
        String notice = (purchaseData.isDataChecked() && !purchaseData.hasSimProjectType()) ? "請選擇申辦類型" : "";
        Iterable titleItems = CollectionsKt.filterIsInstance(this.adapter.getItems(), GoodsTitleItem.class);
        Iterator it = titleItems.iterator();
        Object foundTitle = null;
        while (true) {
            if (it.hasNext()) {
                foundTitle = it.next();
                if (Intrinsics.areEqual(((GoodsTitleItem) foundTitle).getTitle(), title)) {
                    break;
                }
            } else {
                foundTitle = null;
                break;
            }
        }
        GoodsTitleItem goodsTitleItem = (GoodsTitleItem) foundTitle;
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice(notice);
        }
        // Indexes count the SimProjectItems in adapter order from zero, so each gets the index it
        // received in buildSections as long as that order holds.
        Iterable projectItems = CollectionsKt.filterIsInstance(this.adapter.getItems(), SimProjectItem.class);
        int i = 0;
        for (Object item : projectItems) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((SimProjectItem) item).updateSelection(purchaseData, i);
            i = i2;
        }
    }
}
