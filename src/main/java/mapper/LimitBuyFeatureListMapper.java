/*
 * Lists the detail sections of a limited-buy item as MomoCardItem rows in a fixed order, each
 * carrying the same result. Feature and Return are always added, while MoCard, Spec, the e-ticket
 * pair and the MoFun block depend on the response. The list always ends with a spacer of 10.
 */
package mapper;

import app.limitbuy2.MoFunItem;
import app.limitbuy2.MomoCardItem;
import app.limitbuy2.SpacerItem;
import app.model.product.DetailSection;
import app.model.product.ProductType;
import app.text.ValueTransformer;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.MoFunInfo;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import util.ViewUtils;

public final class LimitBuyFeatureListMapper implements ValueTransformer {
    public List<Object> buildItems(LimitBuyInfoResult limitBuyInfoResult) {
        List fsMomoCardContentArray = limitBuyInfoResult.getFsMomoCardContentArray();
        if (fsMomoCardContentArray == null) {
            fsMomoCardContentArray = CollectionsKt.emptyList();
        }
        LimitGoodsResult goods = limitBuyInfoResult.getGoods();
        // Goods type defaults to -1 when the goods or its type is missing, and only the e-ticket
        // code adds the store and compliance sections.
        int goodsTypeValue = -1;
        if (goods != null) {
            Integer goodsType = goods.getGoodsType();
            if (goodsType != null) {
                goodsTypeValue = goodsType.intValue();
            }
        }
        boolean hasSpec = ViewUtils.hasText(limitBuyInfoResult.getFsSpec());
        List<Object> arrayList = new ArrayList<>();
        if (ViewUtils.hasItems(fsMomoCardContentArray)) {
            arrayList.add(new MomoCardItem(DetailSection.MoCard, limitBuyInfoResult));
        }
        arrayList.add(new MomoCardItem(DetailSection.Feature, limitBuyInfoResult));
        // Example: no card content, a spec with text, a non-e-ticket type and no MoFun title give
        // Feature, Spec, Return and a spacer of 10.
        if (hasSpec) {
            arrayList.add(new MomoCardItem(DetailSection.Spec, limitBuyInfoResult));
        }
        if (goodsTypeValue == ProductType.ETicket.getCode()) {
            arrayList.add(new MomoCardItem(DetailSection.AvailableStore, limitBuyInfoResult));
            arrayList.add(new MomoCardItem(DetailSection.Compliance, limitBuyInfoResult));
        }
        arrayList.add(new MomoCardItem(DetailSection.Return, limitBuyInfoResult));
        MoFunInfo moFunInfo = limitBuyInfoResult.getMoFunInfo();
        // A null MoFunInfo passes null as the title to hasText; when the title has text, the MoFun
        // row is framed by spacers of 30 and 20.
        if (ViewUtils.hasText(moFunInfo != null ? moFunInfo.getTitle() : null)) {
            arrayList.add(new SpacerItem(30));
            arrayList.add(new MoFunItem(limitBuyInfoResult));
            arrayList.add(new SpacerItem(20));
        }
        arrayList.add(new SpacerItem(10));
        return arrayList;
    }

    @Override
    public Object transform(Object obj) {
        return buildItems((LimitBuyInfoResult) obj);
    }
}
