/*
 * Builds a LimitBuyInfoResult from a list-item LimitBuyItemResult, roughly the reverse of the item
 * mapper. Goods fields are copied into a new LimitGoodsResult, and the sale code, type, discount,
 * purchase count, amount and dates are set on the result.
 */
package mapper;

import app.text.ValueTransformer;

import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.ArrayList;

public final class LimitBuyItemToInfoMapper implements ValueTransformer {
    public LimitBuyInfoResult toInfoResult(LimitBuyItemResult limitBuyItemResult) {
        String picture;
        GoodsResult goods = limitBuyItemResult.getGoods();
        // A missing goods object is replaced by a default GoodsResult, so the setters below read
        // its default values instead of throwing.
        if (goods == null) {
            goods = new GoodsResult();
        }
        ArrayList arrayList = new ArrayList();
        // The picture is read from the original goods, not the default one, and becomes an empty
        // string when absent, so the image array always holds exactly one entry.
        GoodsResult originalGoods = limitBuyItemResult.getGoods();
        if (originalGoods != null) {
            picture = originalGoods.getPicture();
        } else {
            picture = null;
        }
        if (picture == null) {
            picture = "";
        }
        arrayList.add(picture);
        LimitGoodsResult limitGoodsResult = new LimitGoodsResult();
        limitGoodsResult.setCode(goods.getCode());
        limitGoodsResult.setName(goods.getName());
        limitGoodsResult.setSubTitle(goods.getSubTitle());
        limitGoodsResult.setGoodsType(goods.getGoodsType());
        limitGoodsResult.setPrice(goods.getPrice());
        // The item mapper reads imgTypeUrlArray.get(0) as the picture, so the picture survives a
        // round trip through both mappers.
        limitGoodsResult.setImgTypeUrlArray(arrayList);
        limitGoodsResult.setGoodsdt(goods.getGoodsdt());
        limitGoodsResult.setAvailableStore(goods.getAvailableStore());
        limitGoodsResult.setVodUrl(goods.getVodUrl());
        limitGoodsResult.setAmount(goods.getAmount());
        LimitBuyInfoResult limitBuyInfoResult = new LimitBuyInfoResult();
        limitBuyInfoResult.setFsCode(limitBuyItemResult.getFsCode());
        limitBuyInfoResult.setFsType(limitBuyItemResult.getFsType());
        limitBuyInfoResult.setFsDiscount(limitBuyItemResult.getFsDiscount());
        limitBuyInfoResult.setPurchaseNum(limitBuyItemResult.getPurchaseNum());
        limitBuyInfoResult.setGoods(limitGoodsResult);
        limitBuyInfoResult.setAmount(limitBuyItemResult.getAmount());
        limitBuyInfoResult.setStartDate(limitBuyItemResult.getStartDate());
        limitBuyInfoResult.setEndDate(limitBuyItemResult.getEndDate());
        // Fields not set here, such as the tag image URLs, keep whatever defaults
        // LimitBuyInfoResult gives them.
        return limitBuyInfoResult;
    }

    @Override
    public Object transform(Object obj) {
        return toInfoResult((LimitBuyItemResult) obj);
    }
}
