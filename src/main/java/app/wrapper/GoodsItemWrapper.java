/*
 * Wraps one goods list entry as a list item with the double-row optional layout, and at
 * construction copies its fields into an OptionalInfoResult for that layout. equals and hashCode
 * depend only on the wrapped entry, and the VOD check reads the entry each time it is called.
 */
package app.wrapper;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.search2.SearchItem;

import util.ViewUtils;

public final class GoodsItemWrapper implements SearchItem {
    public final GoodsInfoListResult goodsInfo;
    public final OptionalInfoResult optionalInfo;
    public final int itemType;

    public GoodsItemWrapper(GoodsInfoListResult goodsInfo) {
        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
        this.goodsInfo = goodsInfo;
        this.itemType = SearchItem.layouts.getOptionalDoubleRowLayout();
        String formContent = null;
        List<String> imgUrlArray = goodsInfo.getImgUrlArray();
        // Takes the first image URL. getOrNull gives null for an empty list and a null list also
        // yields null, so no index exception can occur.
        String imgUrl = imgUrlArray != null ? ((String)CollectionsKt.getOrNull(imgUrlArray, 0)) : null;
        List<String> imgUrlArray2 = goodsInfo.getImgUrlArray();
        String imgTagUrl = goodsInfo.getImgTagUrl();
        MoString goodsName = goodsInfo.getGoodsName();
        String goodsPrice = goodsInfo.getGoodsPrice();
        String goodsPriceOri = goodsInfo.getGoodsPriceOri();
        String goodsCode = goodsInfo.getGoodsCode();
        String goodsFeatureUrl = goodsInfo.getGoodsFeatureUrl();
        String vodUrl = goodsInfo.getVodUrl();
        List<GoodsTypeInfoResult> goodsTypeInfo = goodsInfo.getGoodsTypeInfo();
        GoodsInfoFormData.GoodsMutipleType goodsMutipleType = goodsInfo.getGoodsMutipleType();
        GoodsInfoListResult.FormData formData = goodsInfo.getFormData();
        // formContent stays null when the entry has no form data.
        if(formData != null) {
            formContent = formData.getFormContent();
        }

        ActionResult action = null;
        GoodsInfoListResult.FormData formData2 = goodsInfo.getFormData();
        if(formData2 != null) {
            action = formData2.getAction();
        }

        // Fills in a default ActionResult when the form data or its action is missing, so the
        // built FormData always carries a non-null action.
        if(action == null) {
            action = new ActionResult(-1, "", true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        OptionalInfoResult.FormData formData3 = new OptionalInfoResult.FormData(formContent, action);
        // The last three arguments are fixed at two empty strings and false; none of them comes
        // from goodsInfo.
        OptionalInfoResult result = new OptionalInfoResult(imgUrl, imgUrlArray2, imgTagUrl, goodsName, goodsPrice, goodsPriceOri, goodsCode, goodsFeatureUrl, vodUrl, goodsTypeInfo, goodsMutipleType, formData3, "", "", false);
        this.optionalInfo = result;
    }

    @Override
    public int getViewType() {
        return this.itemType;
    }

    public final GoodsInfoListResult getGoodsInfo() {
        return this.goodsInfo;
    }

    public final OptionalInfoResult getOptionalInfo() {
        return this.optionalInfo;
    }

    /**
     * Checks the live goodsInfo URL rather than the copy held in optionalInfo.
     */
    public final boolean isVodAvailable() {
        return ViewUtils.hasText(this.goodsInfo.getVodUrl());
    }

    @Override
    public String toString() {
        return "OptionalGoodsItemWrapper(goodsInfo=" + this.goodsInfo + ")";
    }

    @Override
    public int hashCode() {
        // Hashes only goodsInfo, consistent with equals, which also ignores optionalInfo because
        // that field is derived from goodsInfo.
        return this.goodsInfo.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof GoodsItemWrapper)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.goodsInfo, ((GoodsItemWrapper)other).goodsInfo)) {
            return false;
        }

        return true;
    }
}
