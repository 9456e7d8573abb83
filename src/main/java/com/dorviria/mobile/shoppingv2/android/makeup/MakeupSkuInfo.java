/*
 * A mutable record of a chosen sku for a goods item: the goods name, the sku index and name, a
 * list of sku info and a color. Every field has a setter. The object-typed setters reject null,
 * while skuIndex and color accept any int.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MakeupSkuInfo {
    /**
     * By default this is R.color.white, which is a resource identifier rather than a packed color
     * value.
     */
    public int color;
    public MoString goodsName;
    public int skuIndex;
    public List skuInfoList;
    public String skuName;

    /**
     * Throws on a null name, sku name or list; skuIndex is stored without being checked against
     * skuInfoList.
     */
    public MakeupSkuInfo(MoString goodsName, int skuIndex, String skuName, List skuInfoList, int color) {
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(skuName, "skuName");
        Intrinsics.checkNotNullParameter(skuInfoList, "skuInfoList");
        this.goodsName = goodsName;
        this.skuIndex = skuIndex;
        this.skuName = skuName;
        this.skuInfoList = skuInfoList;
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final MoString getGoodsName() {
        return this.goodsName;
    }

    public final int getSkuIndex() {
        return this.skuIndex;
    }

    public final List getSkuInfoList() {
        return this.skuInfoList;
    }

    public final String getSkuName() {
        return this.skuName;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setGoodsName(MoString goodsName) {
        Intrinsics.checkNotNullParameter(goodsName, "<set-?>");
        this.goodsName = goodsName;
    }

    public final void setSkuIndex(int skuIndex) {
        this.skuIndex = skuIndex;
    }

    public final void setSkuInfoList(List skuInfoList) {
        Intrinsics.checkNotNullParameter(skuInfoList, "<set-?>");
        this.skuInfoList = skuInfoList;
    }

    public final void setSkuName(String skuName) {
        Intrinsics.checkNotNullParameter(skuName, "<set-?>");
        this.skuName = skuName;
    }

    public MakeupSkuInfo(MoString goodsName, int skuIndex, String skuName, List skuInfoList, int color, int mask, DefaultConstructorMarker marker) {
        // The defaults are an empty MoString, index 0, the same fixed label MakeupEffectEntry
        // uses, Kotlin's shared empty list and R.color.white. The empty list is read-only, so to
        // hold entries it must be replaced through setSkuInfoList. Example: mask 31 applies every
        // default.
        this((mask & 1) != 0 ? new MoString("") : goodsName, (mask & 2) != 0 ? 0 : skuIndex, (mask & 4) != 0 ? "無使用效果" : skuName, (mask & 8) != 0 ? CollectionsKt.emptyList() : skuInfoList, (mask & 16) != 0 ? R.color.white : color);
    }
}
