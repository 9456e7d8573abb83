/*
 * Builds the set-goods rows for a goods detail page. Each set item becomes an Item row with its
 * position from 0 and the shared purchase data, and a non-empty list then gets a placeholder at
 * the front.
 */
package mapper;

import app.goods.detail2.GoodsDetailItem;
import app.text.ValueTransformer;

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

public final class PurchaseSetGoodsListMapper implements ValueTransformer {
    public List<GoodsDetailItem> buildSetGoodsList(Pair<List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods>, PurchaseData> pair) {
        List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsList = pair.a();
        PurchaseData purchaseData = pair.b();
        Iterable iterable = setGoodsList;
        Collection arrayList = new ArrayList(t_2.u(iterable, 10));
        int index = 0;
        for (Object next : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                s_2.t();
            }
            arrayList.add(new GoodsDetailItem.Item(index, (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) next, purchaseData, 0, 8, null));
            index = nextIndex;
        }
        List rows = a0_2.T0((List) arrayList);
        // An empty set-goods list is returned with no placeholder and no divider.
        if (!rows.isEmpty()) {
            rows.add(0, GoodsDetailItem.Placeholder.instance);
            // The trailing divider depends on register items or gift activities in the purchase
            // data's goods, not on insurance. For example, three set items and one gift give a
            // placeholder, three items and a divider: five rows.
            if (!GoodsInfoExtensionsKt.filterRegisterItems(purchaseData.getGoodsData()).isEmpty() || !GoodsInfoExtensionsKt.collectGiftActivities(purchaseData.getGoodsData()).isEmpty()) {
                rows.add(new GoodsDetailItem.Divider(10));
            }
        }
        return rows;
    }

    @Override
    public Object transform(Object obj) {
        return buildSetGoodsList((Pair) obj);
    }
}
