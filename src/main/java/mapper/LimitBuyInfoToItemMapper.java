/*
 * Converts a detailed limited-buy result into the flatter LimitBuyItemResult used for list items.
 * The goods fields are copied into a new GoodsResult, and the sale fields, dates and tag image
 * URLs are copied onto the item.
 */
package mapper;

import app.text.ValueTransformer;

import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LimitBuyInfoToItemMapper implements ValueTransformer {
    public LimitBuyItemResult toItemResult(LimitBuyInfoResult limitBuyInfoResult) {
        LimitGoodsResult goods = limitBuyInfoResult.getGoods();
        List<String> imgTypeUrlArray;
        // Every goods field is null when goods is missing, and the picture is the first entry of
        // the goods image array, or null when goods or the array is null. Positions not taken from
        // goods get fixed nulls, empty strings and an empty list.
        GoodsResult goodsResult = new GoodsResult(goods != null ? goods.getCode() : null, goods != null ? goods.getName() : null, goods != null ? goods.getSubTitle() : null, goods != null ? goods.getGoodsType() : null, goods != null ? goods.getPrice() : null, null, (goods == null || (imgTypeUrlArray = goods.getImgTypeUrlArray()) == null) ? null : imgTypeUrlArray.get(0), goods != null ? goods.getGoodsdt() : null, goods != null ? goods.getAvailableStore() : null, goods != null ? goods.getVodUrl() : null, "", goods != null ? goods.getAmount() : null, null, "", "", CollectionsKt.emptyList());
        String fsCode = limitBuyInfoResult.getFsCode();
        Integer fsType = limitBuyInfoResult.getFsType();
        Integer fsDiscount = limitBuyInfoResult.getFsDiscount();
        Integer purchaseNum = limitBuyInfoResult.getPurchaseNum();
        // The two booleans and the zero are fixed values, not read from the input.
        return new LimitBuyItemResult(fsCode, purchaseNum, goodsResult, limitBuyInfoResult.getAmount(), limitBuyInfoResult.getStartDate(), limitBuyInfoResult.getEndDate(), fsDiscount, fsType, false, false, 0, limitBuyInfoResult.getImgLongTagUrl(), limitBuyInfoResult.getImgBottomTagUrl());
    }

    @Override
    public Object transform(Object obj) {
        return toItemResult((LimitBuyInfoResult) obj);
    }
}
