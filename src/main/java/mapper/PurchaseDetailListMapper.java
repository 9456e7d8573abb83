/*
 * Builds the purchase-option rows for a goods detail page from a pair of goods data and purchase
 * data. Register items, gift activities and insurance activities are each read from the goods data
 * and turned into their own row type. Every row carries the shared purchase data and an index
 * counted within its group. The groups keep that order, and a non-empty result gets a title row at
 * the start and a divider at the end.
 */
package mapper;

import app.purchase.PurchaseRow;
import app.text.ValueTransformer;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import pa0.a0_2;
import pa0.s_2;
import pa0.t_2;

public final class PurchaseDetailListMapper implements ValueTransformer {
    public List<PurchaseRow> buildPurchaseList(Pair<GoodsInfoRtnGoodsData, PurchaseData> pair) {
        GoodsInfoRtnGoodsData goodsData = pair.a();
        PurchaseData purchaseData = pair.b();
        Iterable filterRegisterItems = GoodsInfoExtensionsKt.filterRegisterItems(goodsData);
        // Each loop keeps its own counter starting at 0, so indices restart per group: two
        // register items and one insurance item get indices 0, 1 and 0.
        Collection arrayList = new ArrayList(t_2.u(filterRegisterItems, 10));
        int index = 0;
        for (Object next : filterRegisterItems) {
            int nextIndex = index + 1;
            if (index < 0) {
                s_2.t();
            }
            arrayList.add(new PurchaseRow.RegisterItem(index, purchaseData, (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) next));
            index = nextIndex;
        }
        List registerRows = (List) arrayList;
        Iterable filterGiftActivityV2 = GoodsInfoExtensionsKt.collectGiftActivities(goodsData);
        Collection arrayList2 = new ArrayList(t_2.u(filterGiftActivityV2, 10));
        int giftIndex = 0;
        for (Object next2 : filterGiftActivityV2) {
            int nextGiftIndex = giftIndex + 1;
            if (giftIndex < 0) {
                s_2.t();
            }
            arrayList2.add(new PurchaseRow.GiftItem(giftIndex, purchaseData, (GoodsInfoGoodsAction.GoodsInfoGiftActivityV2) next2));
            giftIndex = nextGiftIndex;
        }
        List registerAndGiftRows = a0_2.z0(registerRows, (List) arrayList2);
        Iterable filterInsuranceActivity = GoodsInfoExtensionsKt.collectInsuranceActivities(goodsData);
        Collection arrayList3 = new ArrayList(t_2.u(filterInsuranceActivity, 10));
        int insuranceIndex = 0;
        for (Object next3 : filterInsuranceActivity) {
            int nextInsuranceIndex = insuranceIndex + 1;
            if (insuranceIndex < 0) {
                s_2.t();
            }
            arrayList3.add(new PurchaseRow.InsuranceItem(insuranceIndex, purchaseData, (GoodsInfoGoodsAction.GoodsInsuranceActivity) next3));
            insuranceIndex = nextInsuranceIndex;
        }
        List rows = a0_2.T0(a0_2.z0(registerAndGiftRows, (List) arrayList3));
        if (!rows.isEmpty()) {
            // Title and divider are added only when some group produced a row, so empty input
            // yields an empty list; three item rows become five with the title and divider.
            rows.add(0, new PurchaseRow.Title(null, 0, 0, 7, null));
            rows.add(rows.size(), new PurchaseRow.Divider(0, 1, null));
        }
        return rows;
    }

    @Override
    public Object transform(Object obj) {
        return buildPurchaseList((Pair) obj);
    }
}
