/*
 * Holds one shopper's pick of goods type and quantity for an optional item, as a Parcelable so it
 * can be passed between Android components. The pick is stored as indices: typeSingleIndex points
 * into getGoodsTypeInfo(), while typeAIndex and typeBIndex together pick an entry through
 * OptionalInfoUtils.findMatchingInfo, and -1 means nothing chosen. Stock status, stock count, type
 * code and payment description are worked out from those indices on every call, so changing an
 * index through a setter changes all of them at once. Companion.create builds the starting pick,
 * and Creator rebuilds an instance in the order writeToParcel wrote it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus;

import app.goods.optional2.OptionalInfoUtils;

import kotlin.text.StringsKt;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class OptionalSelectData implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; see Creator for the read order.
     */
    public static final Parcelable.Creator<OptionalSelectData> CREATOR;
    public final OptionalInfoResult optionalInfoResult;
    /**
     * Index into getGoodsTypeInfo() for single-type goods; -1 means not chosen.
     */
    public int typeSingleIndex;
    /**
     * typeAIndex and typeBIndex are always passed together to findMatchingInfo; -1 in either means
     * that dimension is not chosen.
     */
    public int typeAIndex;
    public int typeBIndex;
    public int quantity;
    /**
     * Set to true by getNotSelectedTypes, so it records that validation has run at least once.
     */
    public boolean dataChecked;

    static {
        $stable = 8;
        CREATOR = new Creator();
    }

    public OptionalSelectData(OptionalInfoResult optionalInfoResult, int typeSingleIndex, int typeAIndex,
            int typeBIndex, int quantity, boolean dataChecked) {
        this.optionalInfoResult = optionalInfoResult;
        this.typeSingleIndex = typeSingleIndex;
        this.typeAIndex = typeAIndex;
        this.typeBIndex = typeBIndex;
        this.quantity = quantity;
        this.dataChecked = dataChecked;
    }

    /**
     * For multi-type goods whose matched entry has goodsNum exactly "0", the status comes from
     * that entry's canTipStock code. In every other case, including multi-type goods that are in
     * stock, the status is decided by the single-type list entry at typeSingleIndex: "0" gives
     * SOLD_OUT, anything else (or no entry) gives NONE.
     */
    public final StockNoticeStatus getStockStatus() {
        boolean isMultipleType = OptionalInfoUtils.isMultipleType(optionalInfoResult);
        String goodsNum = null;
        // 雙欄位
        if (isMultipleType) {
            GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info =
                    OptionalInfoUtils.findMatchingInfo(optionalInfoResult, typeAIndex, typeBIndex);
            // A missing match yields null, which never equals "0", so control falls through to the
            // single-type check.
            if (Intrinsics.areEqual(info != null ? info.getGoodsNum() : null, "0")) {
                StockNoticeStatus.StockNoticeStatusLookup lookup = StockNoticeStatus.lookup;
                GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo matchingInfo =
                        OptionalInfoUtils.findMatchingInfo(optionalInfoResult, typeAIndex, typeBIndex);
                String canTipStock = null;
                if (matchingInfo != null) {
                    canTipStock = matchingInfo.getCanTipStock();
                }
                // A null canTipStock is passed to the lookup as "" rather than null.
                return lookup.findByCode(canTipStock == null ? "" : canTipStock);
            }
        }
        List<GoodsTypeInfoResult> goodsTypeInfo = optionalInfoResult.getGoodsTypeInfo();
        if (goodsTypeInfo != null) {
            // getOrNull returns null for -1 or an index past the end, so an unchosen type ends up
            // as NONE.
            GoodsTypeInfoResult result = (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo, typeSingleIndex);
            if (result != null) {
                goodsNum = result.getGoodsNum();
            }
        }
        // 無庫存
        if (Intrinsics.areEqual(goodsNum, "0")) {
            return StockNoticeStatus.SOLD_OUT;
        }
        // 正常銷售
        return StockNoticeStatus.NONE;
    }

    /**
     * Sets dataChecked as a side effect, then returns at most one error. For multi-type goods the
     * three branches cover both missing, only A missing and only B missing; for example
     * typeAIndex=-1 and typeBIndex=2 gives [GOODS_TYPE_A_NOT_SELECTED]. An empty list means the
     * pick is complete.
     */
    public final List<PurchaseData.ValidationError> getNotSelectedTypes() {
        List<PurchaseData.ValidationError> errorList = new ArrayList<>();
        dataChecked = true;
        if (OptionalInfoUtils.isMultipleType(optionalInfoResult)) {
            if (isTypeANotSelected() && isTypeBNotSelected()) {
                errorList.add(PurchaseData.ValidationError.GOODS_TYPE_MULTI_NOT_SELECTED);
            }
            if (isTypeANotSelected() && !isTypeBNotSelected()) {
                errorList.add(PurchaseData.ValidationError.GOODS_TYPE_A_NOT_SELECTED);
            }
            if (!isTypeANotSelected() && isTypeBNotSelected()) {
                errorList.add(PurchaseData.ValidationError.GOODS_TYPE_B_NOT_SELECTED);
            }
        } else if (isTypeSingleNotSelected()) {
            errorList.add(PurchaseData.ValidationError.GOODS_TYPE_SINGLE_NOT_SELECTED);
        }
        return errorList;
    }

    public final boolean getDataChecked() {
        return dataChecked;
    }

    public final OptionalInfoResult getOptionalInfoResult() {
        return optionalInfoResult;
    }

    public final int getQuantity() {
        return quantity;
    }

    /**
     * Parses goodsNum from the matched multi-type entry or from the single-type entry at
     * typeSingleIndex. It returns null when nothing is chosen, nothing matches, or the text is not
     * an integer; for example "12" gives 12 and "n/a" gives null.
     */
    public final Integer getStockCount() {
        boolean isMultipleType = OptionalInfoUtils.isMultipleType(optionalInfoResult);
        Integer stockCount = null;
        if (isMultipleType) {
            GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info =
                    OptionalInfoUtils.findMatchingInfo(optionalInfoResult, typeAIndex, typeBIndex);
            if (info != null) {
                String goodsNum = info.getGoodsNum();
                if (goodsNum != null) {
                    stockCount = StringsKt.toIntOrNull(goodsNum);
                }
            }
        } else {
            List<GoodsTypeInfoResult> goodsTypeInfo = optionalInfoResult.getGoodsTypeInfo();
            if (goodsTypeInfo != null) {
                GoodsTypeInfoResult result = (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo, typeSingleIndex);
                if (result != null) {
                    String goodsNum = result.getGoodsNum();
                    if (goodsNum != null) {
                        stockCount = StringsKt.toIntOrNull(goodsNum);
                    }
                }
            }
        }
        return stockCount;
    }

    /**
     * Uses the same two lookups as getStockCount but returns the entry's type code, or null when
     * there is no entry.
     */
    public final String getGoodsTypeCode() {
        boolean isMultipleType = OptionalInfoUtils.isMultipleType(optionalInfoResult);
        String goodsTypeCode = null;
        if (isMultipleType) {
            GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info =
                    OptionalInfoUtils.findMatchingInfo(optionalInfoResult, typeAIndex, typeBIndex);
            if (info != null) {
                goodsTypeCode = info.getGoodsTypeCode();
            }
        } else {
            List<GoodsTypeInfoResult> goodsTypeInfo = optionalInfoResult.getGoodsTypeInfo();
            if (goodsTypeInfo != null) {
                GoodsTypeInfoResult result = (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo, typeSingleIndex);
                if (result != null) {
                    goodsTypeCode = result.getGoodsTypeCode();
                }
            }
        }
        return goodsTypeCode;
    }

    /**
     * Returns "" when stock is 0 and the matched entry's canTipStock maps to a status other than
     * NONE. Otherwise it returns the payment description of the entry matched by typeAIndex and
     * typeBIndex, or "" if that entry or its description is missing. The description is read only
     * through the A/B match, whatever the type mode.
     */
    public final String getPaymentDescription() {
        Integer stockCount = getStockCount();
        String description = "";
        // 無庫存
        if (stockCount != null && stockCount.intValue() == 0) {
            StockNoticeStatus.StockNoticeStatusLookup lookup = StockNoticeStatus.lookup;
            GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info =
                    OptionalInfoUtils.findMatchingInfo(optionalInfoResult, typeAIndex, typeBIndex);
            // Unlike getStockStatus, this lookup can receive a null code when no entry matches.
            if (lookup.findByCode(info != null ? info.getCanTipStock() : null) != StockNoticeStatus.NONE) {
                return "";
            }
        }
        GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info =
                OptionalInfoUtils.findMatchingInfo(optionalInfoResult, typeAIndex, typeBIndex);
        if (info != null) {
            String goodsPaymentDescription = info.getGoodsPaymentDescription();
            if (goodsPaymentDescription != null) {
                description = goodsPaymentDescription;
            }
        }
        return description;
    }

    public final int getTypeAIndex() {
        return typeAIndex;
    }

    public final int getTypeBIndex() {
        return typeBIndex;
    }

    public final int getTypeSingleIndex() {
        return typeSingleIndex;
    }

    /**
     * -1 is the "not chosen" value used by create and by the masked constructor's defaults.
     */
    public final boolean isTypeANotSelected() {
        return typeAIndex == -1;
    }

    public final boolean isTypeBNotSelected() {
        return typeBIndex == -1;
    }

    public final boolean isTypeSingleNotSelected() {
        return typeSingleIndex == -1;
    }

    public final void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setTypeAIndex(int typeAIndex) {
        this.typeAIndex = typeAIndex;
    }

    public final void setTypeBIndex(int typeBIndex) {
        this.typeBIndex = typeBIndex;
    }

    public final void setTypeSingleIndex(int typeSingleIndex) {
        this.typeSingleIndex = typeSingleIndex;
    }

    // Bits of defaultMask mark the arguments that take their default value.
    public OptionalSelectData(OptionalInfoResult optionalInfoResult, int typeSingleIndex, int typeAIndex,
            int typeBIndex, int quantity, boolean dataChecked, int defaultMask, DefaultConstructorMarker marker) {
        // The bits map 2, 4 and 8 to index -1, 0x10 to quantity 1, and 0x20 to dataChecked false;
        // no bit gives optionalInfoResult a default. In Java the arguments are read left to right,
        // so each index is fixed before quantity.
        this(optionalInfoResult, (defaultMask & 2) != 0 ? -1 : typeSingleIndex, (defaultMask & 4) != 0 ? -1 : typeAIndex,
                (defaultMask & 8) == 0 ? typeBIndex : -1, (defaultMask & 0x10) != 0 ? 1 : quantity,
                (defaultMask & 0x20) != 0 ? false : dataChecked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptionalSelectData)) {
            return false;
        }
        OptionalSelectData data = (OptionalSelectData) o;
        // Equality covers all six fields, so two picks for the same item differ if only quantity
        // or dataChecked differs.
        if (!Intrinsics.areEqual(optionalInfoResult, data.optionalInfoResult)) {
            return false;
        }
        if (typeSingleIndex != data.typeSingleIndex) {
            return false;
        }
        if (typeAIndex != data.typeAIndex) {
            return false;
        }
        if (typeBIndex != data.typeBIndex) {
            return false;
        }
        if (quantity != data.quantity) {
            return false;
        }
        return dataChecked == data.dataChecked;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the usual factor of 31 at each step.
        int result = ((((optionalInfoResult.hashCode() * 31 + Integer.hashCode(typeSingleIndex)) * 31
                + Integer.hashCode(typeAIndex)) * 31 + Integer.hashCode(typeBIndex)) * 31
                + Integer.hashCode(quantity)) * 31;
        int checked = this.dataChecked ? 1 : 0;
        // Adds 1 for a checked pick and 0 otherwise.
        return result + (checked != 0 ? 1 : checked);
    }

    @Override
    public String toString() {
        OptionalInfoResult optionalInfoResult = this.optionalInfoResult;
        int typeSingleIndex = this.typeSingleIndex;
        int typeAIndex = this.typeAIndex;
        int typeBIndex = this.typeBIndex;
        int quantity = this.quantity;
        boolean dataChecked = this.dataChecked;
        return "OptionalSelectData(optionalInfoResult=" + optionalInfoResult + ", typeSingleIndex=" + typeSingleIndex
                + ", typeAIndex=" + typeAIndex + ", typeBIndex=" + typeBIndex + ", quantity=" + quantity
                + ", dataChecked=" + dataChecked + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (item, three indices, quantity, flag as int) must match
        // Creator.createFromParcel exactly; reordering one side corrupts every field after it.
        out.writeParcelable(optionalInfoResult, flags);
        out.writeInt(typeSingleIndex);
        out.writeInt(typeAIndex);
        out.writeInt(typeBIndex);
        out.writeInt(quantity);
        out.writeInt(dataChecked ? 1 : 0);
    }

    /** Companion.create, reachable as a static member. */
    public static OptionalSelectData create(OptionalInfoResult optionalInfoResult) {
        return Companion.create(optionalInfoResult);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each index starts at 0 only when its list has exactly one option, and at -1 otherwise,
         * so the shopper must choose. For example, goodsTypeInfo of size 1 gives typeSingleIndex
         * 0, while size 3 or a null list gives -1.
         */
        public final OptionalSelectData create(OptionalInfoResult optionalInfoResult) {
            List<GoodsTypeInfoResult> goodsTypeInfo = optionalInfoResult.getGoodsTypeInfo();
            int typeSingleIndex = ViewUtils.hasItems(goodsTypeInfo)
                    && goodsTypeInfo != null && goodsTypeInfo.size() == 1 ? 0 : -1;
            List typeANames = OptionalInfoUtils.listGoodsTypeANames(optionalInfoResult);
            int typeAIndex = !typeANames.isEmpty() && typeANames.size() == 1 ? 0 : -1;
            List typeBNames = OptionalInfoUtils.listGoodsTypeBNames(optionalInfoResult);
            int typeBIndex = !typeBNames.isEmpty() && typeBNames.size() == 1 ? 0 : -1;
            // quantity and dataChecked take their defaults
            return new OptionalSelectData(optionalInfoResult, typeSingleIndex, typeAIndex, typeBIndex, 0, false, 48, null);
        }

        public Companion() {
        }
    }

    public static final class Creator implements Parcelable.Creator<OptionalSelectData> {
        @Override
        public final OptionalSelectData createFromParcel(Parcel parcel) {
            OptionalSelectData data;
            // Java evaluates arguments left to right, so the four readInt calls fill
            // typeSingleIndex, typeAIndex, typeBIndex and quantity in write order, and the last
            // nonzero int becomes true.
            data = new OptionalSelectData((OptionalInfoResult) parcel.readParcelable(OptionalSelectData.class
                    .getClassLoader()), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt() != 0);
            return data;
        }

        @Override
        public final OptionalSelectData[] newArray(int size) {
            return new OptionalSelectData[size];
        }
    }
}
