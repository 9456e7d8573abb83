/*
 * Holds the buyer's choices for one goods item in a purchase dialog and turns them into request
 * data. Most choices are stored as indices into lists found in goodsInfo, with -1 meaning nothing
 * is chosen. They are resolved only when read, mostly through getOrNull, so a missing or
 * out-of-range index gives null, 0 or an empty string instead of an exception. Companion.create
 * builds the starting state, callers then change fields in place through the public fields and
 * setters, getValidationErrors reports what is still missing, and fillGoodsInfoData or
 * toBuy1Get1FreeQtyParam build the outgoing parameters. The object moves between screens as a
 * Parcelable, so writeToParcel and PurchaseDataCreator must keep the same field order. equals,
 * hashCode, toString and the copy methods cover only the constructor fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.os.Parcel;
import android.os.Parcelable;

import app.session.SessionManager;

import com.dorviria.mobile.domain.data.model.buy1get1freeqty.doodsdata.Buy1Get1FreeMGoods;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.doodsdata.Buy1Get1FreeSetGoods;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo.Buy1Get1FreeCartDtCount;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo.Buy1Get1FreeGoodsDtStock;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo.Buy1Get1FreeGoodsInfo;
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.param.Buy1Get1FreeQtyParam;
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData;
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsInfoGoodsTypeInfo;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsShippingDataResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData.GoodsInfoSetGoods;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData.GoodsInfoSim;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog.MultiSetInfoHolder;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most fields are public and also have setters, so callers may change an instance in place. The
 * constructor stores the given lists as they are, so an instance shares its lists with whatever
 * passed them in.
 */
public final class PurchaseData implements Parcelable {

    /**
     * Single instance reached as PurchaseData.Companion; its create method builds the starting
     * state, and the static from forwards to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Android uses this to rebuild an instance from a parcel; it reads values in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<PurchaseData> CREATOR = new PurchaseDataCreator();

    /** Where the purchase dialog opens, set by the row tapped (a multi-set row with a SIM order); not parcelled. */
    public PurchaseDialog.InitViewPosition initViewPosition = PurchaseDialog.InitViewPosition.NONE;

    // Goods.
    @NotNull
    public final GoodsInfoRtnGoodsData goodsInfo; // 商品詳細資訊
    /**
     * Position in the single-type list from getGoodsTypeInfos, or -1 when none is chosen. It is
     * read only when the goods has no multiple types; otherwise typeAIndex and typeBIndex are used
     * instead.
     */
    public int typeSingleIndex;
    /**
     * Positions of the chosen type A and type B names, each -1 when not chosen. getGoodsTypeInfo
     * and the shipping lookups pass both to findMultipleTypeInfo, so the pair together picks one
     * combined type entry.
     */
    public int typeAIndex;
    public int typeBIndex;
    /**
     * Makes fillGoodsInfoData send the travel card special pay type, but only when the goods type
     * is not bonus goods, which takes precedence.
     */
    public boolean useTravelCard;

    // Set goods.
    @NotNull
    public List<Integer> setGoodsTypeSelectionList;

    // Sim.
    public int simApplyTypeIndex;
    /**
     * Phone number typed for the SIM application. isSimPhoneNumValid checks it for both PN and CN
     * region types, and it is sent unchanged as the SIM number.
     */
    @NotNull
    public String simApplyPNPhoneNum;
    /**
     * Position in the type list of the project SIM found by findProjectSim, or -1.
     * getProjectSimTypeInfo resolves it to the SIM goods code and project code that
     * fillGoodsInfoData sends.
     */
    public int simProjectTypeIndex;
    /**
     * Flag string that the defaulting constructor sets to "0". The SimInfo built in
     * fillGoodsInfoData carries its own order flag of "1" whenever the goods has SIM info.
     */
    @NotNull
    public String simOrderYn;

    // Period type.
    public int periodTypeAIndex;
    public int periodTypeBIndex;
    /**
     * Must be true when the goods has both period type lists, or getValidationErrors adds
     * PERIOD_TERMS_NOT_ACCEPTED.
     */
    public boolean periodTermsAccepted;
    public int extraTypeGalleryInitIndex;

    // Recycle.
    @NotNull
    public YesNo recycleType;

    // Goods quantity and install.
    public int quantity;
    /**
     * Its code is sent as the install option. It goes through the parcel by enum name, so a parcel
     * holding a name that is no longer a constant cannot be read, because valueOf throws.
     */
    @NotNull
    public InstallOption buyInstallType;
    /**
     * Starting position for the type image gallery; create sets it to 0.
     */
    public int typeGalleryInitIndex;
    // BI Tracked.
    public boolean tracked;
    /**
     * Like tracked, copied from goodsInfo by create, with a null value read as false.
     */
    public boolean brandTracked;
    public boolean publishingHouseTracked;

    // Shipping date.
    public int shippingDateIndex;
    /**
     * May be null. The parcel writes it with writeStringList and reads it with
     * createStringArrayList, and both keep null distinct from an empty list. hashCode counts null
     * as 0.
     */
    @Nullable
    public List<String> goodsShippingEnable;
    /**
     * When true, no shipping date is sent, and isShippingDateSelectable is false even if a date
     * index is set.
     */
    public boolean shippingDateNone;
    /**
     * Quantity tied to the chosen shipping date. getGoodsNum returns it in place of the type's
     * stock while isShippingDateSelectable holds, which requires it to be above 0.
     */
    public int shippingDateCount;

    // other variable.
    @NotNull
    public MultiSetInfoHolder multiSetInfoSimOrderYn;
    /**
     * Position in getGoodsReceiveList; create picks 0 whenever that list is non-empty.
     * getGoodsReceiveCode and getGoodsReceiveType turn it into strings, giving "" for -1 or a
     * position past the end.
     */
    public int deliveryTypeIndex;
    /**
     * Names built by buildGoodsTypeImageNames in create; this class only stores, parcels, compares
     * and prints them.
     */
    @NotNull
    public List<String> typeNameList;
    /**
     * One list of type names per set goods item, from buildSetGoodsTypeMatrix in create. The
     * parcel stores the outer count, then each inner list.
     */
    @NotNull
    public List<List<String>> setGoodsTypeNameList;
    /**
     * Chosen extra-buy goods. Each entry's goodsIndex points into extraBuyGoodsList and its
     * typeIndex into that goods' type list, and fillGoodsInfoData resolves both into one
     * additional-goods request entry.
     */
    @NotNull
    public List<ExtraBuyGoods> extraBuyGoodsSelectionList;
    /**
     * Display text supplied by callers; no method here computes or parses it.
     */
    @NotNull
    public String extraBuyGoodsPriceSum;
    @NotNull
    public String extraBuyGoodsFullAlertMessage;

    /**
     * isFrom5HrSearch on this value decides whether fillGoodsInfoData attaches it to the request,
     * and which branch getGoodsPaymentDescription takes.
     */
    @NotNull
    public AddressSearchData addressSearchData;
    /**
     * Set to true by getValidationErrors every time it runs, whatever the result.
     */
    public boolean dataChecked;
    public boolean hideMakeupIcon;
    public boolean needInsurance;
    public boolean showMakeUpShopEntrance;
    /**
     * Set when the data is sent to the makeup page for a limited buy. It is not a constructor
     * value; the parcel carries it after the constructor fields.
     */
    public boolean limitBuy;
    /**
     * Set when picking one goods type dropped the other type's choice because the pair does not
     * exist. Kept only in memory: it is not parcelled, copied or compared.
     */
    public boolean goodsTypeReset;
    /** The page the buy flow came from; travels with the purchase data to the makeup screen. */
    @NotNull
    public String sourceCode = "";
    /** True while the limit-buy session of these goods is on sale. */
    public boolean limitBuyOnSale;

    /**
     * create fills it with one 0 per set goods layout item, so its size matches the layout at
     * creation.
     */
    @NotNull
    public List<Integer> setGoodsGalleryInitIndexList;

    /**
     * Candidate extra-buy goods, which ExtraBuyGoods.goodsIndex refers to by position; reordering
     * this list changes which goods each selection means.
     */
    @NotNull
    public List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> extraBuyGoodsList;

    /**
     * Stores every argument as given, with no null checks and no copying; copyWith does the null
     * checks before calling here. Fields outside this list keep their initial values: limitBuy,
     * goodsTypeReset and limitBuyOnSale are false, sourceCode is "", and initViewPosition is NONE.
     */
    public PurchaseData(@NotNull GoodsInfoRtnGoodsData goodsInfo,
                        int deliveryTypeIndex,
                        int typeSingleIndex,
                        int typeAIndex,
                        int typeBIndex,
                        @NotNull List<Integer> setGoodsTypeSelectionList,
                        int simApplyTypeIndex,
                        @NotNull String simApplyPNPhoneNum,
                        int simProjectTypeIndex,
                        int periodTypeAIndex,
                        int periodTypeBIndex,
                        boolean periodTermsAccepted,
                        int quantity,
                        boolean useTravelCard,
                        @NotNull InstallOption buyInstallType,
                        @NotNull YesNo recycleType,
                        boolean tracked,
                        boolean brandTracked,
                        boolean publishingHouseTracked,
                        int shippingDateIndex,
                        @Nullable List<String> goodsShippingEnable,
                        boolean shippingDateNone,
                        int shippingDateCount,
                        @NotNull MultiSetInfoHolder multiSetInfoSimOrderYn,
                        @NotNull List<String> typeNameList,
                        int typeGalleryInitIndex,
                        @NotNull List<List<String>> setGoodsTypeNameList,
                        @NotNull List<Integer> setGoodsGalleryInitIndexList,
                        @NotNull List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> extraBuyGoodsList,
                        @NotNull List<ExtraBuyGoods> extraBuyGoodsSelectionList,
                        @NotNull String extraBuyGoodsPriceSum,
                        @NotNull String extraBuyGoodsFullAlertMessage,
                        int extraTypeGalleryInitIndex,
                        @NotNull AddressSearchData addressSearchData,
                        boolean dataChecked, boolean hideMakeupIcon,
                        @NotNull String simOrderYn,
                        boolean needInsurance,
                        boolean showMakeUpShopEntrance) {
        this.goodsInfo = goodsInfo;
        this.deliveryTypeIndex = deliveryTypeIndex;
        this.typeSingleIndex = typeSingleIndex;
        this.typeAIndex = typeAIndex;
        this.typeBIndex = typeBIndex;
        this.setGoodsTypeSelectionList = setGoodsTypeSelectionList;
        this.simApplyTypeIndex = simApplyTypeIndex;
        this.simApplyPNPhoneNum = simApplyPNPhoneNum;
        this.simProjectTypeIndex = simProjectTypeIndex;
        this.periodTypeAIndex = periodTypeAIndex;
        this.periodTypeBIndex = periodTypeBIndex;
        this.periodTermsAccepted = periodTermsAccepted;
        this.quantity = quantity;
        this.useTravelCard = useTravelCard;
        this.buyInstallType = buyInstallType;
        this.recycleType = recycleType;
        this.tracked = tracked;
        this.brandTracked = brandTracked;
        this.publishingHouseTracked = publishingHouseTracked;

        this.shippingDateIndex = shippingDateIndex;
        this.goodsShippingEnable = goodsShippingEnable;
        this.shippingDateNone = shippingDateNone;
        this.shippingDateCount = shippingDateCount;

        this.multiSetInfoSimOrderYn = multiSetInfoSimOrderYn;
        this.typeNameList = typeNameList;
        this.typeGalleryInitIndex = typeGalleryInitIndex;
        this.setGoodsTypeNameList = setGoodsTypeNameList;
        this.setGoodsGalleryInitIndexList = setGoodsGalleryInitIndexList;
        this.extraBuyGoodsList = extraBuyGoodsList;
        this.extraBuyGoodsSelectionList = extraBuyGoodsSelectionList;
        this.extraBuyGoodsPriceSum = extraBuyGoodsPriceSum;
        this.extraBuyGoodsFullAlertMessage = extraBuyGoodsFullAlertMessage;
        this.extraTypeGalleryInitIndex = extraTypeGalleryInitIndex;
        this.addressSearchData = addressSearchData;
        this.dataChecked = dataChecked;
        this.hideMakeupIcon = hideMakeupIcon;
        this.simOrderYn = simOrderYn;
        this.needInsurance = needInsurance;
        this.showMakeUpShopEntrance = showMakeUpShopEntrance;
    }

    // Fills in default values for every argument whose bit is set in the masks.
    public PurchaseData(GoodsInfoRtnGoodsData goodsInfo,
                        int deliveryTypeIndex,
                        int typeSingleIndex,
                        int typeAIndex,
                        int typeBIndex,
                        List<Integer> setGoodsTypeSelectionList,
                        int simApplyTypeIndex,
                        String simApplyPNPhoneNum,
                        int simProjectTypeIndex,
                        int periodTypeAIndex,
                        int periodTypeBIndex,
                        boolean periodTermsAccepted,
                        int quantity,
                        boolean useTravelCard,
                        InstallOption buyInstallType,
                        YesNo recycleType,
                        boolean tracked,
                        boolean brandTracked,
                        boolean publishingHouseTracked,
                        int shippingDateIndex,
                        List<String> goodsShippingEnable,
                        boolean shippingDateNone,
                        int shippingDateCount,
                        MultiSetInfoHolder multiSetInfoSimOrderYn,
                        List<String> typeNameList,
                        int typeGalleryInitIndex,
                        List<List<String>> setGoodsTypeNameList,
                        List<Integer> setGoodsGalleryInitIndexList,
                        List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> extraBuyGoodsList,
                        List<ExtraBuyGoods> extraBuyGoodsSelectionList,
                        String extraBuyGoodsPriceSum,
                        String extraBuyGoodsFullAlertMessage,
                        int extraTypeGalleryInitIndex,
                        AddressSearchData addressSearchData,
                        boolean dataChecked,
                        boolean hideMakeupIcon,
                        String simOrderYn,
                        boolean needInsurance,
                        boolean showMakeUpShopEntrance,
                        int mask,
                        int mask2,
                        DefaultConstructorMarker marker) {
        // Bit 0x1 stands for goodsInfo, which has no default, and each following argument takes
        // the next bit, up to 0x80000000 for extraBuyGoodsFullAlertMessage. mask2 continues from
        // 0x1 for extraTypeGalleryInitIndex up to 0x40 for showMakeUpShopEntrance. Indices default
        // to -1, quantity to 1, counts and gallery indices to 0, simOrderYn to "0" and
        // showMakeUpShopEntrance to true. Some lists default to a fresh ArrayList and others to
        // emptyList, which cannot be added to. Example: mask 0x1000 with every other bit clear
        // keeps every given value except quantity, which becomes 1.
        this(goodsInfo,
                (mask & 0x2) != 0 ? -1 : deliveryTypeIndex,
                (mask & 0x4) != 0 ? -1 : typeSingleIndex,
                (mask & 0x8) != 0 ? -1 : typeAIndex,
                (mask & 0x10) != 0 ? -1 : typeBIndex,
                (mask & 0x20) != 0 ? new ArrayList<Integer>() : setGoodsTypeSelectionList,
                (mask & 0x40) != 0 ? -1 : simApplyTypeIndex,
                (mask & 0x80) != 0 ? "" : simApplyPNPhoneNum,
                (mask & 0x100) != 0 ? -1 : simProjectTypeIndex,
                (mask & 0x200) != 0 ? -1 : periodTypeAIndex,
                (mask & 0x400) != 0 ? -1 : periodTypeBIndex,
                (mask & 0x800) != 0 ? false : periodTermsAccepted,
                (mask & 0x1000) != 0 ? 1 : quantity,
                (mask & 0x2000) != 0 ? false : useTravelCard,
                (mask & 0x4000) != 0 ? InstallOption.BUY_INSTALL_NO : buyInstallType,
                (mask & 0x8000) != 0 ? YesNo.UNKNOWN : recycleType,
                (mask & 0x10000) != 0 ? false : tracked,
                (mask & 0x20000) != 0 ? false : brandTracked,
                (mask & 0x40000) != 0 ? false : publishingHouseTracked,
                (mask & 0x80000) != 0 ? -1 : shippingDateIndex,
                (mask & 0x100000) != 0 ? new ArrayList<String>() : goodsShippingEnable,
                (mask & 0x200000) != 0 ? false : shippingDateNone,
                (mask & 0x400000) != 0 ? 0 : shippingDateCount,
                (mask & 0x800000) != 0 ? MultiSetInfoHolder.NONE : multiSetInfoSimOrderYn,
                (mask & 0x1000000) != 0 ? CollectionsKt.<String>emptyList() : typeNameList,
                (mask & 0x2000000) != 0 ? 0 : typeGalleryInitIndex,
                (mask & 0x4000000) != 0 ? CollectionsKt.<List<String>>emptyList() : setGoodsTypeNameList,
                (mask & 0x8000000) != 0 ? new ArrayList<Integer>() : setGoodsGalleryInitIndexList,
                (mask & 0x10000000) != 0 ? CollectionsKt.<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>emptyList() : extraBuyGoodsList,
                (mask & 0x20000000) != 0 ? CollectionsKt.<ExtraBuyGoods>emptyList() : extraBuyGoodsSelectionList,
                (mask & 0x40000000) != 0 ? "" : extraBuyGoodsPriceSum,
                (mask & 0x80000000) == 0 ? extraBuyGoodsFullAlertMessage : "",
                (mask2 & 0x1) != 0 ? 0 : extraTypeGalleryInitIndex,
                (mask2 & 0x2) != 0 ? new AddressSearchData() : addressSearchData,
                (mask2 & 0x4) != 0 ? false : dataChecked,
                (mask2 & 0x8) != 0 ? false : hideMakeupIcon,
                (mask2 & 0x10) != 0 ? "0" : simOrderYn,
                (mask2 & 0x20) != 0 ? false : needInsurance,
                (mask2 & 0x40) == 0 ? showMakeUpShopEntrance : true);
    }

    /**
     * Problems getValidationErrors can report. ExtraBuyGoods reuses GOODS_TYPE_SINGLE_NOT_SELECTED
     * for an extra goods type that is not chosen. GOODS_SHIP_DATE_SELECTED is added when the goods
     * lists shipping dates but none is chosen.
     */
    public enum ValidationError {
        GOODS_TYPE_SINGLE_NOT_SELECTED,
        GOODS_TYPE_MULTI_NOT_SELECTED,
        GOODS_TYPE_A_NOT_SELECTED,
        GOODS_TYPE_B_NOT_SELECTED,
        SET_GOODS_TYPE_NOT_SELECTED,
        SIM_NOT_SELECTED,
        SIM_APPLY_TYPE_NOT_SELECTED,
        SIM_PROJECT_TYPE_NOT_SELECTED,
        SIM_PN_PHONE_NUM_EMPTY,
        /**
         * Added for both PN and CN region SIMs when the number fails isSimPhoneNumValid; CN has
         * its own empty-number error but shares this one.
         */
        SIM_PN_PHONE_NUM_INCORRECT,
        SIM_CN_PHONE_NUM_EMPTY,
        PERIOD_TERMS_NOT_ACCEPTED,
        RECYCLE_TYPE_NOT_SELECTED,
        GOODS_SHIP_DATE_SELECTED
    }


    @NotNull
    public final GoodsInfoRtnGoodsData getGoodsInfo() {
        return this.goodsInfo;
    }

    public final int getDeliveryTypeIndex() {
        return this.deliveryTypeIndex;
    }

    public final void setDeliveryTypeIndex(int value) {
        this.deliveryTypeIndex = value;
    }

    public final int getTypeSingleIndex() {
        return this.typeSingleIndex;
    }

    public final void setTypeSingleIndex(int value) {
        this.typeSingleIndex = value;
    }

    public final int getTypeAIndex() {
        return this.typeAIndex;
    }

    public final void setTypeAIndex(int value) {
        this.typeAIndex = value;
    }

    public final int getTypeBIndex() {
        return this.typeBIndex;
    }

    public final void setTypeBIndex(int value) {
        this.typeBIndex = value;
    }


    @NotNull
    public final List<Integer> getSetGoodsTypeSelectionList() {
        return this.setGoodsTypeSelectionList;
    }

    public final void setSetGoodsTypeSelectionList(@NotNull List<Integer> value) {
        // Non-null setters reject null with an exception from checkNotNullParameter. The public
        // fields themselves can still be assigned null directly, because they have no such check.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.setGoodsTypeSelectionList = value;
    }


    public final int getSimApplyTypeIndex() {
        return this.simApplyTypeIndex;
    }

    public final void setSimApplyTypeIndex(int value) {
        this.simApplyTypeIndex = value;
    }

    @NotNull
    public final String getSimApplyPNPhoneNum() {
        return this.simApplyPNPhoneNum;
    }

    public final void setSimApplyPNPhoneNum(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.simApplyPNPhoneNum = value;
    }

    public final int getSimProjectTypeIndex() {
        return this.simProjectTypeIndex;
    }

    public final void setSimProjectTypeIndex(int value) {
        this.simProjectTypeIndex = value;
    }

    @NotNull
    public final String getSimOrderYn() {
        return this.simOrderYn;
    }

    public final void setSimOrderYn(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.simOrderYn = value;
    }

    public final int getPeriodTypeAIndex() {
        return this.periodTypeAIndex;
    }

    public final void setPeriodTypeAIndex(int value) {
        this.periodTypeAIndex = value;
    }

    public final boolean isPeriodTermsAccepted() {
        return this.periodTermsAccepted;
    }

    public final void setPeriodTermsAccepted(boolean value) {
        this.periodTermsAccepted = value;
    }

    /**
     * The number (periodTypeNum) of the chosen period type A, or 0 when none is chosen or its
     * number is missing or not numeric.
     */
    public final int getPeriodType() {
        // getOrNull returns null for -1 or a position past the end, so a period type that is not
        // chosen gives 0 rather than throwing. For example, "12" parses to 12, while "1a" gives 0
        // through toIntOrNull.
        PeriodInfo.TypeInfo typeInfo = (PeriodInfo.TypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getPeriodTypeAInfoList(this.goodsInfo), this.periodTypeAIndex);
        String periodTypeNum = typeInfo == null ? null : typeInfo.getPeriodTypeNum();
        Integer number = periodTypeNum == null ? null : StringsKt.toIntOrNull(periodTypeNum);
        return number == null ? 0 : number;
    }

    @NotNull
    public final YesNo getRecycleType() {
        return this.recycleType;
    }

    public final void setRecycleType(@NotNull YesNo value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.recycleType = value;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int value) {
        this.quantity = value;
    }

    @NotNull
    public final InstallOption getBuyInstallType() {
        return this.buyInstallType;
    }

    public final void setBuyInstallType(@NotNull InstallOption value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.buyInstallType = value;
    }

    public final int getTypeGalleryInitIndex() {
        return this.typeGalleryInitIndex;
    }

    public final boolean isTracked() {
        return this.tracked;
    }

    public final void setTracked(boolean value) {
        this.tracked = value;
    }

    public final boolean isBrandTracked() {
        return this.brandTracked;
    }

    public final void setBrandTracked(boolean value) {
        this.brandTracked = value;
    }

    public final boolean isPublishingHouseTracked() {
        return this.publishingHouseTracked;
    }

    public final void setPublishingHouseTracked(boolean value) {
        this.publishingHouseTracked = value;
    }

    public final int getShippingDateIndex() {
        return this.shippingDateIndex;
    }

    public final void setShippingDateIndex(int value) {
        this.shippingDateIndex = value;
    }

    @Nullable
    public final List<String> getGoodsShippingEnable() {
        return this.goodsShippingEnable;
    }

    public final boolean isShippingDateNone() {
        return this.shippingDateNone;
    }

    public final void setShippingDateNone(boolean value) {
        this.shippingDateNone = value;
    }

    public final int getShippingDateCount() {
        return this.shippingDateCount;
    }

    public final void setShippingDateCount(int value) {
        this.shippingDateCount = value;
    }

    @NotNull
    public final MultiSetInfoHolder getMultiSetInfoSimOrderYn() {
        return this.multiSetInfoSimOrderYn;
    }

    public final void setMultiSetInfoSimOrderYn(@NotNull MultiSetInfoHolder value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.multiSetInfoSimOrderYn = value;
    }

    @NotNull
    public final List<String> getTypeNameList() {
        return this.typeNameList;
    }

    @NotNull
    public final List<List<String>> getSetGoodsTypeNameList() {
        return this.setGoodsTypeNameList;
    }

    @NotNull
    public final List<Integer> getSetGoodsGalleryInitIndexListValue() {
        return this.setGoodsGalleryInitIndexList;
    }

    public final void setSetGoodsGalleryInitIndexList(@NotNull List<Integer> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.setGoodsGalleryInitIndexList = value;
    }

    @NotNull
    public final List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> getExtraBuyGoodsList() {
        return this.extraBuyGoodsList;
    }

    public final void setExtraBuyGoodsList(@NotNull List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extraBuyGoodsList = value;
    }

    @NotNull
    public final List<ExtraBuyGoods> getExtraBuyGoodsSelectionList() {
        return this.extraBuyGoodsSelectionList;
    }

    public final void setExtraBuyGoodsSelectionList(@NotNull List<ExtraBuyGoods> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extraBuyGoodsSelectionList = value;
    }

    @NotNull
    public final String getExtraBuyGoodsPriceSum() {
        return this.extraBuyGoodsPriceSum;
    }

    public final void setExtraBuyGoodsPriceSum(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extraBuyGoodsPriceSum = value;
    }

    @NotNull
    public final String getExtraBuyGoodsFullAlertMessage() {
        return this.extraBuyGoodsFullAlertMessage;
    }

    public final void setExtraBuyGoodsFullAlertMessage(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extraBuyGoodsFullAlertMessage = value;
    }

    public final int getExtraTypeGalleryInitIndex() {
        return this.extraTypeGalleryInitIndex;
    }

    @NotNull
    public final AddressSearchData getAddressSearchData() {
        return this.addressSearchData;
    }

    public final void setAddressSearchData(@NotNull AddressSearchData value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.addressSearchData = value;
    }

    public final boolean isDataChecked() {
        return this.dataChecked;
    }

    public final void setDataChecked(boolean value) {
        this.dataChecked = value;
    }

    public final boolean isHideMakeupIcon() {
        return this.hideMakeupIcon;
    }

    public final void setHideMakeupIcon(boolean value) {
        this.hideMakeupIcon = value;
    }

    public final boolean isNeedInsurance() {
        return this.needInsurance;
    }

    public final void setNeedInsurance(boolean value) {
        this.needInsurance = value;
    }

    public final boolean isGoodsTypeReset() {
        return this.goodsTypeReset;
    }

    public final void setGoodsTypeReset(boolean value) {
        this.goodsTypeReset = value;
    }

    public final boolean isShowMakeUpShopEntrance() {
        return this.showMakeUpShopEntrance;
    }

    public final void setShowMakeUpShopEntrance(boolean value) {
        this.showMakeUpShopEntrance = value;
    }

    public final boolean isLimitBuy() {
        return this.limitBuy;
    }

    public final void setLimitBuy(boolean value) {
        this.limitBuy = value;
    }

    public final void setSourceCode(@NotNull String value) {
        this.sourceCode = value;
    }

    public final void setLimitBuyOnSale(boolean value) {
        this.limitBuyOnSale = value;
    }

    public final boolean isUseTravelCard() {
        return this.useTravelCard;
    }

    public final void setUseTravelCard(boolean value) {
        this.useTravelCard = value;
    }

    /**
     * Every index field uses -1 for nothing chosen, so these checks compare with -1 exactly.
     * Another negative value would count as chosen here but still resolve to null later through
     * getOrNull.
     */
    public final boolean isTypeSingleNotSelected() {
        return this.typeSingleIndex == -1;
    }

    public final boolean isTypeANotSelected() {
        return this.typeAIndex == -1;
    }

    public final boolean isTypeBNotSelected() {
        return this.typeBIndex == -1;
    }

    /**
     * True when no entry is -1, so an empty list counts as fully chosen. Example: [0, 2] gives
     * true and [0, -1] gives false.
     */
    public final boolean isSetGoodsTypeSelected() {
        return !this.setGoodsTypeSelectionList.contains(-1);
    }


    public final boolean isSimApplyTypeSelected() {
        return this.simApplyTypeIndex != -1;
    }

    /**
     * The project SIM counts as chosen when the index is not -1. This pairs with
     * isSimApplyTypeSelected in the three SIM checks of getValidationErrors.
     */
    public final boolean hasSimProjectType() {
        return this.simProjectTypeIndex != -1;
    }

    /**
     * Takes the register activity at the given position among those collectRegisterActivities
     * gathers and returns its tag content. A missing activity, tag or content each give "".
     */
    public final String getRegisterTag(int registerTagIndex) {
        String content;
        GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 registerData = (GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.collectRegisterActivities(this.goodsInfo), registerTagIndex);
        String registerTag = null;
        if (registerData != null) {
            GoodsInfoGoodsAction.RegisterTag registerTagData = registerData.getRegisterTag();
            if (registerTagData != null) {
                registerTag = registerTagData.getContent();
            }
        }
        content = registerTag;
        if (content == null) {
            content = "";
        }
        return content;
    }

    /**
     * Same lookup pattern for gift activities: returns the tag of the activity at the given
     * position, or "" when the activity or its tag is missing.
     */
    public final String getGiftActivityTag(int giftTagIndex) {
        String giftActivityTag;
        GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 giftActivityV2 = (GoodsInfoGoodsAction.GoodsInfoGiftActivityV2) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.collectGiftActivities(this.goodsInfo), giftTagIndex);
        String tag = null;
        if (giftActivityV2 != null) {
            tag = giftActivityV2.getGiftActivityTag();
        }
        giftActivityTag = tag;
        if (giftActivityTag == null) {
            giftActivityTag = "";
        }
        return giftActivityTag;
    }

    /**
     * Title of the insurance activity at the given position, or "" when there is no activity there
     * or it has no title.
     */
    public final String getInsuranceTitle(int insuranceIndex) {
        String getTitle;
        GoodsInfoGoodsAction.GoodsInsuranceActivity insuranceActivity = (GoodsInfoGoodsAction.GoodsInsuranceActivity) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.collectInsuranceActivities(this.goodsInfo), insuranceIndex);
        String title = null;
        if (insuranceActivity != null) {
            title = insuranceActivity.getGetTitle();
        }
        getTitle = title;

        if (getTitle == null) {
            getTitle = "";
        }
        return getTitle;
    }

    /**
     * All four must hold: the ship-date form lists dates, a date index is set, shippingDateCount
     * is above 0 and shippingDateNone is false. Example: dates listed, index 1 and count 3 give
     * true; the same with count 0 gives false, and getGoodsNum then falls back to the type's
     * stock.
     */
    public final boolean isShippingDateSelectable() {
        GoodsInfoFormData result = GoodsInfoExtensionsKt.findShipDateForm(this.goodsInfo);
        return ViewUtils.hasItems((Collection) (result == null ? null : result.getGoodsShippingDates())) && this.shippingDateIndex != -1 && this.shippingDateCount > 0 && !this.shippingDateNone;
    }

    public final List<ValidationError> getValidationErrors() {
        List<ValidationError> errors = new ArrayList<>();
        // Set before any check runs, so even a call that finds no errors leaves dataChecked true.
        this.dataChecked = true;

        // For multiple-type goods, both sides not chosen adds one MULTI error, exactly one side
        // not chosen adds the error for that side, and both chosen adds nothing. At most one of
        // these three is ever added.
        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(this.goodsInfo)) {
            if (isTypeANotSelected() && isTypeBNotSelected()) {
                errors.add(ValidationError.GOODS_TYPE_MULTI_NOT_SELECTED);
            }

            if (isTypeANotSelected() && !isTypeBNotSelected()) {
                errors.add(ValidationError.GOODS_TYPE_A_NOT_SELECTED);
            }

            if (!isTypeANotSelected() && isTypeBNotSelected()) {
                errors.add(ValidationError.GOODS_TYPE_B_NOT_SELECTED);
            }

        } else {
            if (isTypeSingleNotSelected()) {
                errors.add(ValidationError.GOODS_TYPE_SINGLE_NOT_SELECTED);
            }
        }

        // Set goods need every layout item chosen unless hasSingleSetGoodsOrPeriodCode holds. In
        // that case getSetGoodsDetail matches details by goods type code and does not use the
        // selection list.
        if (GoodsType.lookup.findByCode(getGoodsInfo().getGoodsType()) == GoodsType.SET_GOODS) {
            if (!(GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(this.goodsInfo)) && !isSetGoodsTypeSelected()) {
                errors.add(ValidationError.SET_GOODS_TYPE_NOT_SELECTED);
            }
        }

        // Apply SIM and project SIM are checked as a pair: if neither is chosen, only
        // SIM_NOT_SELECTED is added; otherwise the error names the missing one.
        if (GoodsInfoExtensionsKt.hasSimInfo(this.goodsInfo)) {
            if (!isSimApplyTypeSelected() && !hasSimProjectType()) {
                errors.add(ValidationError.SIM_NOT_SELECTED);
            }
            if (!isSimApplyTypeSelected() && hasSimProjectType()) {
                errors.add(ValidationError.SIM_APPLY_TYPE_NOT_SELECTED);
            }
            if (isSimApplyTypeSelected() && !hasSimProjectType()) {
                errors.add(ValidationError.SIM_PROJECT_TYPE_NOT_SELECTED);
            }

            // For a PN region SIM, an empty number adds both SIM_PN_PHONE_NUM_EMPTY and
            // SIM_PN_PHONE_NUM_INCORRECT, because an empty string also fails isSimPhoneNumValid.
            GoodsSimTypeInfo applySimTypeInfo = this.getApplySimTypeInfo();
            if (RegionCode.lookup.findByCode(applySimTypeInfo != null ? applySimTypeInfo.getSimNameType() : null) == RegionCode.PN) {
                if (this.simApplyPNPhoneNum.length() == 0) {
                    errors.add(ValidationError.SIM_PN_PHONE_NUM_EMPTY);
                }
                if (!this.isSimPhoneNumValid()) {
                    errors.add(ValidationError.SIM_PN_PHONE_NUM_INCORRECT);
                }
            }

            // CN region SIMs read the same simApplyPNPhoneNum field. An empty number here adds
            // SIM_CN_PHONE_NUM_EMPTY together with the shared SIM_PN_PHONE_NUM_INCORRECT.
            GoodsSimTypeInfo applySimTypeInfo2 = this.getApplySimTypeInfo();
            if (RegionCode.lookup.findByCode(applySimTypeInfo2 != null ? applySimTypeInfo2.getSimNameType() : null) == RegionCode.CN) {
                if (this.simApplyPNPhoneNum.length() == 0) {
                    errors.add(ValidationError.SIM_CN_PHONE_NUM_EMPTY);
                }
                if (!this.isSimPhoneNumValid()) {
                    errors.add(ValidationError.SIM_PN_PHONE_NUM_INCORRECT);
                }
            }
        }

        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(this.goodsInfo)) {
            if (!this.periodTermsAccepted) {
                errors.add(ValidationError.PERIOD_TERMS_NOT_ACCEPTED);
            }
        }

        // Recyclable goods need a yes or no answer; UNKNOWN, the default, counts as unanswered.
        if (GoodsInfoExtensionsKt.isRecyclable(this.goodsInfo)) {
            if (this.recycleType == YesNo.UNKNOWN) {
                errors.add(ValidationError.RECYCLE_TYPE_NOT_SELECTED);
            }
        }

        // A shipping date is required whenever the form lists dates and the index is -1. This
        // check reads neither shippingDateNone nor shippingDateCount.
        GoodsInfoFormData shippingForm = GoodsInfoExtensionsKt.findShipDateForm(this.goodsInfo);
        if (ViewUtils.hasItems((Collection) (shippingForm != null ? shippingForm.getGoodsShippingDates() : null)) && this.shippingDateIndex == -1) {
            errors.add(ValidationError.GOODS_SHIP_DATE_SELECTED);
        }

        // Errors appear in the order of the checks above; an empty list means every check passed.
        return errors;

    }

    // Local number: at least 10 digits, starting with "09".
    public final boolean isSimPhoneNumValid() {
        // Example: "0912345678" has 10 characters, starts with "09" and is all digits, so it
        // passes. "091234567" is too short, and "0912-345678" fails the whole-string match of
        // [0-9]+.
        return this.simApplyPNPhoneNum.length() >= 10 && StringsKt.startsWith(this.simApplyPNPhoneNum, "09", false) && (new Regex("[0-9]+")).matches(this.simApplyPNPhoneNum);
    }

    /**
     * Buy-one-get-one goods read marketGoodsNum from the chosen type. Other goods use
     * shippingDateCount while a shipping date is selectable, and otherwise the type's goodsNum.
     * Each path gives 0 when no type is chosen or the value is null, and otherwise falls back to
     * the 0 passed to toIntOrDefault.
     */
    public final int getGoodsNum() {
        int goodsNum = 0;

        if (ViewUtils.hasText(this.goodsInfo.getMarketType()) && Intrinsics.areEqual(this.goodsInfo.getMarketType(), PromotionType.BUY_ONE_GET_ONE_FREE.getCode())) {
            GoodsInfoGoodsTypeInfo typeInfo = this.getGoodsTypeInfo();
            if (typeInfo != null) {
                String marketGoodsNum = typeInfo.getMarketGoodsNum();
                if (marketGoodsNum != null) {
                    goodsNum = ViewUtils.toIntOrDefault(marketGoodsNum, 0);
                }
            }

        } else {
            if (this.isShippingDateSelectable()) {
                goodsNum = this.shippingDateCount;
            } else {
                GoodsInfoGoodsTypeInfo typeInfo = this.getGoodsTypeInfo();
                if (typeInfo != null) {
                    String typeGoodsNum = typeInfo.getGoodsNum();
                    if (typeGoodsNum != null) {
                        goodsNum = ViewUtils.toIntOrDefault(typeGoodsNum, 0);
                    }
                }
            }
        }

        return goodsNum;
    }

    /**
     * The goods-level status from canTipStock wins whenever it is not NONE. Otherwise, with a type
     * chosen, a goodsNum that is neither "0" nor blank keeps NONE, while "0", null or blank hands
     * over to the type's own canTipStock status. With no type chosen, the result stays NONE.
     */
    public final StockNoticeStatus getStockNoticeStatus() {

        StockNoticeStatus stockNoticeStatus = StockNoticeStatus.lookup.findByCode(goodsInfo.getCanTipStock());

        if (stockNoticeStatus != StockNoticeStatus.NONE) {
            return stockNoticeStatus;

        } else {
            GoodsInfoGoodsTypeInfo typeInfo = this.getGoodsTypeInfo();
            if (typeInfo != null) {
                if (!Intrinsics.areEqual(typeInfo.getGoodsNum(), "0")) {
                    String goodsNum = typeInfo.getGoodsNum();
                    if (!(goodsNum == null || StringsKt.isBlank(goodsNum))) {
                        return stockNoticeStatus;
                    }
                }

                return StockNoticeStatus.lookup.findByCode(typeInfo.getCanTipStock());
            }

            return stockNoticeStatus;
        }
    }

    /**
     * Picks which payment description to show, depending on the stock notice, isFrom5HrSearch, the
     * chosen type and, for set goods, whether every item is chosen.
     */
    public final String getGoodsPaymentDescription() {
        boolean from5HrSearch = this.addressSearchData.isFrom5HrSearch();
        String description = "";
        // && binds tighter than ||, so this branch runs when the goods description has no text, or
        // when isFrom5HrSearch is false and the goods-level canTipStock is neither the on-sale nor
        // the cancel-sale notice code. Inside it, the chosen type's description is preferred over
        // the goods one.
        if (!from5HrSearch && !Intrinsics.areEqual(StockNoticeStatus.ON_SALE_NOTICE.getCode(), this.goodsInfo.getCanTipStock())
                && !Intrinsics.areEqual(StockNoticeStatus.CANCEL_SALE_NOTICE.getCode(), this.goodsInfo.getCanTipStock())
                || !ViewUtils.hasText(this.goodsInfo.getGoodsPaymentDescription())) {
            GoodsInfoGoodsTypeInfo typeInfo = getGoodsTypeInfo();
            if (typeInfo == null) {
                String goodsPaymentDescription = this.goodsInfo.getGoodsPaymentDescription();
                return goodsPaymentDescription != null ? goodsPaymentDescription : description;
            }
            // Out of stock with a stock notice: no payment description.
            if (getGoodsNum() == 0 && StockNoticeStatus.lookup.findByCode(typeInfo.getCanTipStock()) != StockNoticeStatus.NONE) {
                return "";
            }
            // For set goods, the type's description (falling back to the goods one) is returned
            // only once every set item is chosen; until then the result is "".
            if (GoodsInfoExtensionsKt.isSetGoodsType(this.goodsInfo)) {
                if (isSetGoodsTypeSelected()) {
                    String goodsPaymentDescription = typeInfo.getGoodsPaymentDescription();
                    if (goodsPaymentDescription == null) {
                        goodsPaymentDescription = this.goodsInfo.getGoodsPaymentDescription();
                        if (goodsPaymentDescription == null) {
                            return description;
                        }
                    }
                    description = goodsPaymentDescription;
                }
                return description;
            }
            String goodsPaymentDescription = typeInfo.getGoodsPaymentDescription();
            if (goodsPaymentDescription == null) {
                goodsPaymentDescription = this.goodsInfo.getGoodsPaymentDescription();
                if (goodsPaymentDescription == null) {
                    return description;
                }
            }
            description = goodsPaymentDescription;
            return description;
        }
        // Reached only when the condition above fails, so the goods description has text here. It
        // is returned unless the goods is set goods that is not fully chosen and isFrom5HrSearch
        // is false.
        String goodsPaymentDescription = this.goodsInfo.getGoodsPaymentDescription();
        String fullDescription = goodsPaymentDescription == null ? "" : goodsPaymentDescription;
        return this.addressSearchData.isFrom5HrSearch() || !GoodsInfoExtensionsKt.isSetGoodsType(this.goodsInfo) || isSetGoodsTypeSelected() ? fullDescription : description;
    }

    /**
     * Resolves the chosen type: by the A/B pair for multiple-type goods, otherwise by
     * typeSingleIndex. It returns null until a choice is made, and the callers here turn that into
     * "" or 0.
     */
    public final GoodsInfoGoodsTypeInfo getGoodsTypeInfo() {
        return GoodsInfoExtensionsKt.hasGoodsMutipleType(this.goodsInfo) ?
                GoodsInfoExtensionsKt.findMultipleTypeInfo(this.goodsInfo, this.typeAIndex, this.typeBIndex) :
                (GoodsInfoGoodsTypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeInfos(this.goodsInfo), this.typeSingleIndex);
    }

    /**
     * Receive code of the delivery option at deliveryTypeIndex, or "" when the index is -1, past
     * the end, or the code is null.
     */
    public final String getGoodsReceiveCode() {
        String goodsReceiveCode;
        GoodsInfoFormData.GoodsInfoGoodsReceive receive = (GoodsInfoFormData.GoodsInfoGoodsReceive) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsReceiveList(this.goodsInfo), this.deliveryTypeIndex);
        String code = null;
        if (receive != null) {
            code = receive.getGoodsReceiveCode();
        }
        goodsReceiveCode = code;

        if (goodsReceiveCode == null) {
            goodsReceiveCode = "";

        }
        return goodsReceiveCode;

    }

    /**
     * Same lookup as getGoodsReceiveCode, returning the receive type of that delivery option
     * instead.
     */
    public final String getGoodsReceiveType() {
        String goodsReceiveType;
        GoodsInfoFormData.GoodsInfoGoodsReceive receive = (GoodsInfoFormData.GoodsInfoGoodsReceive) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsReceiveList(this.goodsInfo), this.deliveryTypeIndex);
        String type = null;
        if (receive != null) {
            type = receive.getGoodsReceiveType();
        }
        goodsReceiveType = type;
        if (goodsReceiveType == null) {
            goodsReceiveType = "";
        }

        return goodsReceiveType;
    }

    /**
     * Multiple-type goods join the A and B names with " | " and drop a "單一規格" side. A "Red" and B
     * "L" give "Red | L"; A "單一規格" and B "L" give "L"; both "單一規格" give "單一規格". String
     * concatenation turns a null name into the text "null". Single-type goods return the chosen
     * type's goodsType, or "".
     */
    public final String getGoodsTypeName() {
        String goodsTypeName;
        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(this.goodsInfo)) {

            GoodsMutipleTypeInfo mutipleTypeInfo = GoodsInfoExtensionsKt.findMultipleTypeInfo(this.goodsInfo, this.typeAIndex, this.typeBIndex);
            if (mutipleTypeInfo == null) {
                return "";
            } else {
                String ashName = mutipleTypeInfo.getGoodsTypeAName();
                String bshName = mutipleTypeInfo.getGoodsTypeBName();

                // Drop the "single spec" placeholder from the combined name.
                String tempAshName = ashName + " | " + bshName;
                tempAshName = StringsKt.replace(tempAshName, "單一規格 | 單一規格", "單一規格", false);

                tempAshName = StringsKt.replace(tempAshName, "單一規格 | ", "", false);
                tempAshName = StringsKt.replace(tempAshName, " | 單一規格", "", false);

                goodsTypeName = tempAshName;
            }

        } else {

            GoodsInfoGoodsTypeInfo typeInfo = (GoodsInfoGoodsTypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeInfos(this.goodsInfo), this.typeSingleIndex);

            goodsTypeName = typeInfo != null ? typeInfo.getGoodsType() : "";
            if (goodsTypeName == null) {
                goodsTypeName = "";
            }
        }

        return goodsTypeName;
    }

    /**
     * Returns the given date itself when the chosen type's shipping data lists it, and ""
     * otherwise, so it works as a check that the date belongs to the current type. No chosen type
     * or no shipping data also gives "".
     */
    public final String getShippingDate(String shippingDate) {
        Intrinsics.checkNotNullParameter(shippingDate, "selectDate");
        String shippingDateRtn = null;

        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(this.goodsInfo)) {

            GoodsMutipleTypeInfo info = GoodsInfoExtensionsKt.findMultipleTypeInfo(getGoodsInfo(), this.typeAIndex, this.typeBIndex);
            List<GoodsShippingDataResult> shippingList = info == null ? null : info.getGoodsShippingData();
            if (shippingList != null) {
                GoodsShippingDataResult result = null;
                for (GoodsShippingDataResult item : shippingList) {
                    if (Intrinsics.areEqual(item.getShippingDate(), shippingDate)) {
                        result = item;
                        break;
                    }
                }

                if (result != null) {
                    shippingDateRtn = result.getShippingDate();
                }
            }
        } else {

            GoodsInfoGoodsTypeInfo info = (GoodsInfoGoodsTypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeInfos(getGoodsInfo()), typeSingleIndex);
            List<GoodsShippingDataResult> shippingList = info == null ? null : info.getGoodsShippingData();
            if (shippingList != null) {
                GoodsShippingDataResult result = null;
                for (GoodsShippingDataResult item : shippingList) {
                    if (Intrinsics.areEqual(item.getShippingDate(), shippingDate)) {
                        result = item;
                        break;
                    }
                }

                if (result != null) {
                    shippingDateRtn = result.getShippingDate();
                }
            }
        }

        return shippingDateRtn == null ? "" : shippingDateRtn;
    }


    /**
     * Stock for the given date in the chosen type's shipping data, converted with ViewUtils.toInt.
     * Returns 0 when no type is chosen, the type has no shipping data, the date is not listed, or
     * its stock is null.
     */
    public final int getShippingStockCount(String shippingDate) {
        Intrinsics.checkNotNullParameter(shippingDate, "selectDate");

        List<GoodsShippingDataResult> shippingList;
        String shippingSock;
        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(this.goodsInfo)) {

            GoodsMutipleTypeInfo info = GoodsInfoExtensionsKt.findMultipleTypeInfo(getGoodsInfo(), this.typeAIndex, this.typeBIndex);
            shippingList = info == null ? null : info.getGoodsShippingData();
            GoodsShippingDataResult result = null;
            if (shippingList != null) {

                for (GoodsShippingDataResult item : shippingList) {
                    if (Intrinsics.areEqual(item.getShippingDate(), shippingDate)) {
                        result = item;
                        break;
                    }
                }
            }

            if (result != null) {
                shippingSock = result.getShippingStock();
                if (shippingSock != null) {
                    return ViewUtils.toInt(shippingSock);
                }
            }

            return 0;

        } else {
            GoodsInfoGoodsTypeInfo info = (GoodsInfoGoodsTypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsTypeInfos(getGoodsInfo()), typeSingleIndex);
            shippingList = info == null ? null : info.getGoodsShippingData();
            GoodsShippingDataResult result = null;
            if (shippingList != null) {

                for (GoodsShippingDataResult item : shippingList) {
                    if (Intrinsics.areEqual(item.getShippingDate(), shippingDate)) {
                        result = item;
                        break;
                    }
                }
            }

            if (result != null) {
                shippingSock = result.getShippingStock();
                if (shippingSock != null) {
                    return ViewUtils.toInt(shippingSock);
                }
            }

            return 0;
        }
    }


    /**
     * Type entry at simApplyTypeIndex in the apply SIM from findApplySim. Returns null when there
     * is no such SIM, no type list, or the index is -1 or past the end. getValidationErrors reads
     * its simNameType to choose between the PN and CN phone checks.
     */
    public final GoodsSimTypeInfo getApplySimTypeInfo() {
        GoodsSimTypeInfo info = null;

        GoodsInfoSim sim = GoodsInfoExtensionsKt.findApplySim(this.getGoodsInfo());
        if (sim != null) {
            List<GoodsSimTypeInfo> simTypeInfo = sim.getSimTypeInfo();
            if (simTypeInfo != null) {
                info = CollectionsKt.getOrNull(simTypeInfo, this.simApplyTypeIndex);
            }
        }

        return info;
    }

    /**
     * Same lookup for the project SIM at simProjectTypeIndex; fillGoodsInfoData takes the SIM
     * goods code and project code from it.
     */
    public final GoodsSimTypeInfo getProjectSimTypeInfo() {
        GoodsSimTypeInfo info = null;

        GoodsInfoSim sim = GoodsInfoExtensionsKt.findProjectSim(goodsInfo);
        if (sim != null) {
            List<GoodsSimTypeInfo> simTypeInfo = sim.getSimTypeInfo();
            if (simTypeInfo != null) {
                info = CollectionsKt.getOrNull(simTypeInfo, simProjectTypeIndex);
            }
        }

        return info;
    }

    /**
     * With an empty setGoodsTypeSelectionList, this builds the starting selection from the layout
     * the same way create does: 0 for an item with exactly one detail, else -1, so detail counts
     * [1, 3] give [0, -1]. The built list is not stored. A non-empty selection is returned as the
     * same list object, so changing the result changes this instance.
     */
    public final List<Integer> getSetGoodsIndexList() {

        List<Integer> indexList;
        if (setGoodsTypeSelectionList.isEmpty()) {

            List<GoodsInfoSetGoods> setGoodsLayout = goodsInfo.getSetGoodsLayout();

            if (setGoodsLayout != null) {

                ArrayList<Integer> varList = new ArrayList<>(setGoodsLayout.size());
                for (GoodsInfoSetGoods setGoods : setGoodsLayout) {

                    List<GoodsInfoSetGoodsDetail> details = setGoods.getSetGoodsDetail();

                    if (details != null ? details.size() == 1 : false) {
                        varList.add(0);
                    } else {
                        varList.add(-1);
                    }
                }

                indexList = CollectionsKt.toMutableList(varList);
                return indexList;

            } else {
                return new ArrayList<>();
            }

        } else {
            return setGoodsTypeSelectionList;
        }
    }

    /**
     * Maps each set goods item to a request entry, using getSetGoodsDetail for the chosen detail.
     * A missing detail or value becomes "", while the code and index are passed as read. No set
     * goods gives an empty list.
     */
    public final List<GoodsInfoData.GoodsInfoSetGoods> getSetGoodsList() {

        List<GoodsInfoData.GoodsInfoSetGoods> setGoodsList;

        List<GoodsInfoSetGoods> setGoods = goodsInfo.getSetGoods();
        if (setGoods != null) {

            ArrayList<GoodsInfoData.GoodsInfoSetGoods> list = new ArrayList<>(setGoods.size());
            for (GoodsInfoSetGoods item : setGoods) {

                GoodsInfoSetGoodsDetail info = getSetGoodsDetail(item);
                String setGoodsCode = item.getSetGoodsCode();
                String setGoodsIndex = item.getSetGoodsIndex();

                String setGoodsTypeCode;
                if (info == null || (setGoodsTypeCode = info.getSetGoodsTypeCode()) == null) {
                    setGoodsTypeCode = "";
                }

                String setGoodsSalePrice;
                if (info == null || (setGoodsSalePrice = info.getSetGoodsSalePrice()) == null) {
                    setGoodsSalePrice = "";
                }

                String setGoodsAmount;
                if (info == null || (setGoodsAmount = info.getSetGoodsAmount()) == null) {
                    setGoodsAmount = "";
                }

                list.add(new GoodsInfoData.GoodsInfoSetGoods(setGoodsCode, setGoodsTypeCode, setGoodsIndex,
                        setGoodsSalePrice, setGoodsAmount));
            }

            setGoodsList = list;
            return setGoodsList;

        } else {
            setGoodsList = CollectionsKt.emptyList();
            return setGoodsList;
        }
    }

    /**
     * Picks the detail for one set item. With one detail that one is taken, and with none or a
     * null list the result is null. With several, hasSingleSetGoodsOrPeriodCode decides: if it
     * holds, the detail whose type code equals the chosen goods type's code is used; otherwise the
     * selection at the item's layout position gives the detail index.
     */
    public final GoodsInfoSetGoodsDetail getSetGoodsDetail(GoodsInfoSetGoods setGoods) {
        Intrinsics.checkNotNullParameter(setGoods, "setGoods");
        int detailIndex = 0;

        List<GoodsInfoSetGoodsDetail> detailList = setGoods.getSetGoodsDetail();
        GoodsInfoSetGoodsDetail info = null;

        if (detailList == null) {
            return null;
        }

        // A single detail is always chosen, whatever the selection list says.
        if (detailList.size() == 1) {
            detailIndex = 0;

        } else {

            // Reached only with an empty list, since size 1 is handled above.
            if (detailList.size() <= 1) {
                detailIndex = -1;

            } else {

                // With no chosen type the code is null, and Intrinsics.areEqual then matches only
                // a detail whose type code is also null.
                if (GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(this.goodsInfo)) {
                    // Pick the detail matching the selected goods type code.
                    GoodsInfoGoodsTypeInfo typeInfo = getGoodsTypeInfo();
                    String tempTypeCode = typeInfo == null ? null : typeInfo.getGoodsTypeCode();

                    GoodsInfoSetGoodsDetail matchedDetail = null;
                    for (GoodsInfoSetGoodsDetail detail : detailList) {
                        if (Intrinsics.areEqual(detail.getSetGoodsTypeCode(), tempTypeCode)) {
                            matchedDetail = detail;
                            break;
                        }
                    }
                    if (matchedDetail != null) {
                        detailIndex = detailList.indexOf(matchedDetail);
                    } else {
                        detailIndex = -1;
                    }

                } else {

                    // Use the user's selection for this set item's position in the layout.
                    List<GoodsInfoSetGoods> layout = this.goodsInfo.getSetGoodsLayout();
                    // Example: layout [A#1, B#1], selection [0, 2] and item B#1 give layout
                    // position 1 and detail index 2. An item missing from the layout, or a
                    // position past the end of the selection list, gives -1 and a null result.
                    GoodsInfoSetGoods matchedLayoutGoods = null;
                    if (layout != null) {
                        for (GoodsInfoSetGoods layoutGoods : layout) {

                            boolean sameCode = Intrinsics.areEqual(layoutGoods.getSetGoodsCode(), setGoods.getSetGoodsCode());

                            if (!(sameCode && Intrinsics.areEqual(layoutGoods.getSetGoodsIndex(), setGoods.getSetGoodsIndex()))) {
                                continue;
                            }

                            matchedLayoutGoods = layoutGoods;
                            break;
                        }
                    }

                    if (matchedLayoutGoods != null) {
                        List<GoodsInfoSetGoods> setGoodsList = this.goodsInfo.getSetGoodsLayout();
                        int index = setGoodsList != null ? setGoodsList.indexOf(matchedLayoutGoods) : -1;
                        Integer selectIndex = CollectionsKt.getOrNull(setGoodsTypeSelectionList, index);

                        if (selectIndex != null) {
                            detailIndex = selectIndex;
                        } else {
                            detailIndex = -1;
                        }
                    } else {
                        detailIndex = -1;
                    }
                }
            }
        }


        // getOrNull also covers a selection index past the end of the details, returning null
        // instead of throwing.
        if (detailIndex != -1) {
            List<GoodsInfoSetGoodsDetail> detailList2 = setGoods.getSetGoodsDetail();
            if (detailList2 != null) {
                info = CollectionsKt.getOrNull(detailList2, detailIndex);
            }
        }


        return info;
    }

    /**
     * Resolves every choice against goodsInfo and writes the result into the given request object,
     * replacing the fields it sets. It does no validation: choices that are not made come out as
     * "" or null rather than failing.
     */
    public final void fillGoodsInfoData(GoodsInfoData goodsInfoData) {
        Intrinsics.checkNotNullParameter(goodsInfoData, "goodsInfoData");
        String goodsCode = this.goodsInfo.getGoodsCode();
        // Bonus goods always send the bonus pay type; otherwise useTravelCard chooses between the
        // travel card type and none.
        String specialPayType = GoodsType.lookup.findByCode(this.goodsInfo.getGoodsType()) == GoodsType.BONUS_GOODS
                ? SpecialPayType.BONUS_GOODS.getCode()
                : this.useTravelCard ? SpecialPayType.TRAVEL_CARD.getCode() : SpecialPayType.NONE.getCode();
        String goodsReceiveCode = getGoodsReceiveCode();
        // The request's goodsNum is the quantity field; getGoodsNum is not used here.
        String goodsNum = String.valueOf(this.quantity);
        String buyInstall = this.buyInstallType.getCode();

        String goodsTypeCode;
        // Single-set or period-code goods take their type code from getSingleSetGoodsTypeCode;
        // other goods use the chosen type's code, or "" when none is chosen.
        if (GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(this.goodsInfo)) {
            goodsTypeCode = GoodsInfoExtensionsKt.getSingleSetGoodsTypeCode(this.goodsInfo);
        } else {
            GoodsInfoGoodsTypeInfo typeInfo = getGoodsTypeInfo();
            if (typeInfo != null) {
                goodsTypeCode = typeInfo.getGoodsTypeCode();
                if (goodsTypeCode == null) {
                    goodsTypeCode = "";
                }
            } else {
                goodsTypeCode = "";
            }
        }

        GoodsInfoData.SimInfo simInfo;
        // SimInfo is built only for goods with SIM info and stays null otherwise. Each missing
        // part falls back to "", and the phone number is copied as typed.
        if (GoodsInfoExtensionsKt.hasSimInfo(this.goodsInfo)) {
            simInfo = new GoodsInfoData.SimInfo();
            simInfo.setSimOrderYn("1");
            GoodsSimTypeInfo applySimTypeInfo = getApplySimTypeInfo();
            String simNameType;
            if (applySimTypeInfo == null || (simNameType = applySimTypeInfo.getSimNameType()) == null) {
                simNameType = "";
            }
            simInfo.setSimNameType(simNameType);
            GoodsSimTypeInfo projectSimTypeInfo = getProjectSimTypeInfo();
            String simGoodsCode;
            if (projectSimTypeInfo == null || (simGoodsCode = projectSimTypeInfo.getSimGoodsCode()) == null) {
                simGoodsCode = "";
            }
            simInfo.setSimGoodsCode(simGoodsCode);
            simInfo.setSimNum(this.simApplyPNPhoneNum);
            String projectPn;
            if (projectSimTypeInfo == null || (projectPn = projectSimTypeInfo.getProjectPn()) == null) {
                projectPn = "";
            }
            simInfo.setProjectPn(projectPn);
        } else {
            simInfo = null;
        }

        List<GoodsInfoData.GoodsInfoSetGoods> setGoodsParams = new ArrayList<>();
        // Set goods entries are sent only when the goods type code maps to SET_GOODS. An item
        // whose detail does not resolve is still sent, with empty type code, price and amount.
        if (GoodsType.lookup.findByCode(this.goodsInfo.getGoodsType()) == GoodsType.SET_GOODS) {
            List<GoodsInfoSetGoods> setGoods = this.goodsInfo.getSetGoods();
            if (setGoods != null) {
                for (GoodsInfoSetGoods item : setGoods) {
                    GoodsInfoData.GoodsInfoSetGoods setGoodsParam = new GoodsInfoData.GoodsInfoSetGoods();
                    setGoodsParam.setSetGoodsCode(item.getSetGoodsCode());
                    setGoodsParam.setSetGoodsIndex(item.getSetGoodsIndex());
                    GoodsInfoSetGoodsDetail detail = getSetGoodsDetail(item);
                    String setGoodsTypeCode;
                    if (detail == null || (setGoodsTypeCode = detail.getSetGoodsTypeCode()) == null) {
                        setGoodsTypeCode = "";
                    }
                    setGoodsParam.setSetGoodsTypeCode(setGoodsTypeCode);
                    String setGoodsSalePrice;
                    if (detail == null || (setGoodsSalePrice = detail.getSetGoodsSalePrice()) == null) {
                        setGoodsSalePrice = "";
                    }
                    setGoodsParam.setSetGoodsSalePrice(setGoodsSalePrice);
                    String setGoodsAmount;
                    if (detail == null || (setGoodsAmount = detail.getSetGoodsAmount()) == null) {
                        setGoodsAmount = "";
                    }
                    setGoodsParam.setSetGoodsAmount(setGoodsAmount);
                    setGoodsParams.add(setGoodsParam);
                }
            }
        }

        // A PeriodInfo is always attached. Its type A number is filled only for goods with both
        // period type lists, and is "" when periodTypeAIndex resolves to nothing.
        GoodsInfoData.PeriodInfo periodInfo = new GoodsInfoData.PeriodInfo();
        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(this.goodsInfo)) {
            PeriodInfo.TypeInfo periodTypeInfo = (PeriodInfo.TypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getPeriodTypeAInfoList(this.goodsInfo), this.periodTypeAIndex);
            String periodTypeNum;
            if (periodTypeInfo == null || (periodTypeNum = periodTypeInfo.getPeriodTypeNum()) == null) {
                periodTypeNum = "";
            }
            periodInfo.setPeriodTypeANum(periodTypeNum);
        }

        String needRecycle;
        // Goods that are not recyclable send "" instead of the recycle code.
        if (GoodsInfoExtensionsKt.isRecyclable(this.goodsInfo)) {
            needRecycle = this.recycleType.getCode();
        } else {
            needRecycle = "";
        }

        // Each extra-buy selection becomes one entry even when its goods or type index does not
        // resolve. In that case the goods code, type code and shopping param are null, while the
        // quantity is still sent.
        ArrayList<GoodsInfoData.GoodsInfoAddtionalGoods> additionalGoods = new ArrayList<>(this.extraBuyGoodsSelectionList.size());
        for (ExtraBuyGoods extraBuyGoods : this.extraBuyGoodsSelectionList) {
            GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList extraGoods = CollectionsKt.getOrNull(this.extraBuyGoodsList, extraBuyGoods.getGoodsIndex());
            List<GoodsTypeInfoResult> goodsTypeInfo;
            GoodsTypeInfoResult typeResult;
            if (extraGoods != null && (goodsTypeInfo = extraGoods.getGoodsTypeInfo()) != null) {
                typeResult = CollectionsKt.getOrNull(goodsTypeInfo, extraBuyGoods.getTypeIndex());
            } else {
                typeResult = null;
            }
            GoodsInfoData.GoodsInfoAddtionalGoods additional = new GoodsInfoData.GoodsInfoAddtionalGoods();
            additional.setGoodsCode(extraGoods != null ? extraGoods.getGoodsCode() : null);
            additional.setGoodsTypeCode(typeResult != null ? typeResult.getGoodsTypeCode() : null);
            additional.setGoodsNum(String.valueOf(extraBuyGoods.getQuantity()));
            additional.setAddGoodsShoppingParam(extraGoods != null ? extraGoods.getAddGoodsShoppingParam() : null);
            additionalGoods.add(additional);
        }

        String goodsShippingDate;
        // No date is sent when shippingDateNone is set or no date is chosen; an index past the end
        // of the form's date list also gives "".
        if (!this.shippingDateNone && this.shippingDateIndex != -1) {
            GoodsInfoFormData shippingForm = GoodsInfoExtensionsKt.findShipDateForm(this.goodsInfo);
            List<String> goodsShippingDates;
            if (shippingForm != null && (goodsShippingDates = shippingForm.getGoodsShippingDates()) != null) {
                goodsShippingDate = CollectionsKt.getOrNull(goodsShippingDates, this.shippingDateIndex);
            } else {
                goodsShippingDate = null;
            }
            if (goodsShippingDate == null) {
                goodsShippingDate = "";
            }
        } else {
            goodsShippingDate = "";
        }

        // The customer number and session id are read from SessionManager when this runs; they are
        // not stored on this object.
        goodsInfoData.setCustNo(SessionManager.getCustNo());
        goodsInfoData.setJsessionid(SessionManager.getJsessionId());
        goodsInfoData.setGoodsCode(goodsCode);
        goodsInfoData.setSpecialPayType(specialPayType);
        goodsInfoData.setGoodsReceiveCode(goodsReceiveCode);
        goodsInfoData.setGoodsNum(goodsNum);
        goodsInfoData.setGoodsTypeCode(goodsTypeCode);
        goodsInfoData.setSetGoods(setGoodsParams);
        goodsInfoData.setSimInfo(simInfo);
        goodsInfoData.setPeriodInfo(periodInfo);
        goodsInfoData.setNeedRecycle(needRecycle);
        goodsInfoData.setAddtionalGoods(additionalGoods);
        goodsInfoData.setBuyInstall(buyInstall);
        // The address search data goes along only when isFrom5HrSearch is true; otherwise the
        // request's address is set to null.
        goodsInfoData.setAddressData(this.addressSearchData.isFrom5HrSearch() ? this.addressSearchData : null);
        goodsInfoData.setGoodsShippingDate(goodsShippingDate);

        // Price text with "$" and "," stripped; the result is not used.
        GoodsInfoFormData priceForm = GoodsInfoExtensionsKt.findSpecialPriceForm(this.goodsInfo);
        String priceContent = priceForm != null && priceForm.getFormContent() != null ? priceForm.getFormContent() : "";
        if (priceContent.length() == 0) {
            GoodsInfoFormData defaultPriceForm = GoodsInfoExtensionsKt.findOriginalPriceForm(this.goodsInfo);
            if (defaultPriceForm != null) {
                priceContent = defaultPriceForm.getFormContent();
                if (priceContent == null) {
                    priceContent = "";
                }
            } else {
                priceContent = "";
            }
        }
        StringsKt.replace(StringsKt.replace(priceContent, "$", "", false), ",", "", false);
    }


    /**
     * One chosen extra-buy goods: a position in PurchaseData.extraBuyGoodsList and a position in
     * that goods' type list (each -1 when not chosen), plus a quantity and whether it has been
     * validated. Its parcel form is these four values as ints, in field order.
     */
    public static final class ExtraBuyGoods implements Parcelable {

        public static final Parcelable.Creator<ExtraBuyGoods> CREATOR = new ExtraBuyGoodsCreator();

        public int goodsIndex;
        public int typeIndex;
        public int quantity;
        public boolean dataChecked;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeInt(this.goodsIndex);
            dest.writeInt(this.typeIndex);
            dest.writeInt(this.quantity);
            dest.writeInt(this.dataChecked ? 1 : 0);
        }

        public ExtraBuyGoods(int goodsIndex, int typeIndex, int quantity, boolean dataChecked) {
            this.goodsIndex = goodsIndex;
            this.typeIndex = typeIndex;
            this.quantity = quantity;
            this.dataChecked = dataChecked;
        }

        /**
         * Works the opposite way to the defaulting constructor: a set bit keeps this object's
         * value and a clear bit takes the argument. Example: mask 0xB (bits 1, 2 and 8) with
         * quantity 3 copies everything except the quantity, which becomes 3.
         */
        public static ExtraBuyGoods copy$default(ExtraBuyGoods goods, int goodsIndex, int typeIndex, int quantity,
                                                 boolean dataChecked, int mask, Object unused) {
            return goods.copyWith((mask & 1) != 0 ? goods.goodsIndex : goodsIndex, (mask & 2) != 0 ? goods.typeIndex : typeIndex,
                    (mask & 4) != 0 ? goods.quantity : quantity, (mask & 8) != 0 ? goods.dataChecked : dataChecked);
        }

        public final ExtraBuyGoods copyWith(int goodsIndex, int typeIndex, int quantity, boolean dataChecked) {
            return new ExtraBuyGoods(goodsIndex, typeIndex, quantity, dataChecked);
        }

        public final int getGoodsIndex() {
            return this.goodsIndex;
        }

        public final int getTypeIndex() {
            return this.typeIndex;
        }

        public final int getQuantity() {
            return this.quantity;
        }

        public final boolean isDataChecked() {
            return this.dataChecked;
        }

        public final boolean isTypeSelected() {
            return this.typeIndex != -1;
        }

        public final void setQuantity(int value) {
            this.quantity = value;
        }

        public final void setTypeIndex(int value) {
            this.typeIndex = value;
        }

        /**
         * Marks the entry as checked, then reports GOODS_TYPE_SINGLE_NOT_SELECTED when typeIndex
         * is -1; the quantity is not checked.
         */
        public final List<ValidationError> getValidationErrors() {
            List<ValidationError> errors = new ArrayList<>();
            this.dataChecked = true;

            if (!(this.isTypeSelected())) {
                errors.add(ValidationError.GOODS_TYPE_SINGLE_NOT_SELECTED);
            }

            return errors;
        }

        // Fills in default values for every argument whose bit is set in the mask.
        public ExtraBuyGoods(int goodsIndex, int typeIndex, int quantity, boolean dataChecked, int mask,
                             DefaultConstructorMarker marker) {
            // Defaults are -1 for both indices, 1 for quantity and false for dataChecked; mask 0xF
            // gives (-1, -1, 1, false) whatever values are passed.
            this((mask & 1) != 0 ? -1 : goodsIndex, (mask & 2) != 0 ? -1 : typeIndex, (mask & 4) != 0 ? 1 : quantity, (mask & 8) != 0 ? false : dataChecked);
        }

        /**
         * Compares all four fields including dataChecked, so validating an entry makes it unequal
         * to an otherwise identical entry that has not been validated.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExtraBuyGoods)) {
                return false;
            }
            ExtraBuyGoods goods = (ExtraBuyGoods) obj;
            if (this.goodsIndex != goods.goodsIndex) {
                return false;
            }
            if (this.typeIndex != goods.typeIndex) {
                return false;
            }
            if (this.quantity != goods.quantity) {
                return false;
            }
            return this.dataChecked == goods.dataChecked;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.goodsIndex);
            result = result * 31 + Integer.hashCode(this.typeIndex);
            result = result * 31 + Integer.hashCode(this.quantity);
            result = result * 31 + (this.dataChecked ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ExtraBuyGoods(goodsIndex=" + this.goodsIndex + ", typeIndex=" + this.typeIndex + ", quantity=" + this.quantity + ", dataChecked=" + this.dataChecked + ")";
        }

        public static final class ExtraBuyGoodsCreator implements Parcelable.Creator<ExtraBuyGoods> {
            @Override
            public final ExtraBuyGoods createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the four reads happen in the order
                // writeToParcel writes goodsIndex, typeIndex, quantity and dataChecked.
                return new ExtraBuyGoods(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            }

            @Override
            public final ExtraBuyGoods[] newArray(int size) {
                return new ExtraBuyGoods[size];
            }
        }
    }


    /**
     * Builds the quantity request for buy-one-get-one goods. The special pay type field carries
     * the YES code for set goods and NO otherwise, the gift amount is the chosen quantity, and the
     * main goods entry pairs the chosen type's goodsNum ("" if none) with "0". Set goods add three
     * entries per set item; other goods get an empty set goods object.
     */
    public final Buy1Get1FreeQtyParam toBuy1Get1FreeQtyParam() {
        String goodsCode = goodsInfo.getGoodsCode();
        if (goodsCode == null) {
            goodsCode = "";
        }

        String specialPayType = (GoodsInfoExtensionsKt.isSetGoodsType(this.goodsInfo) ? YesNo.YES : YesNo.NO).getCode();
        String goodsGiftAmount = String.valueOf(this.quantity);

        GoodsInfoGoodsTypeInfo typeInfo = getGoodsTypeInfo();
        String goodsNum;
        if (typeInfo == null || (goodsNum = typeInfo.getGoodsNum()) == null) {
            goodsNum = "";
        }

        Buy1Get1FreeMGoods mGoods = new Buy1Get1FreeMGoods(goodsNum, "0");
        Buy1Get1FreeSetGoods setGoods;
        if (GoodsInfoExtensionsKt.isSetGoodsType(this.goodsInfo)) {

            List<Buy1Get1FreeGoodsInfo> goodsInfos = new ArrayList<>();
            List<Buy1Get1FreeGoodsDtStock> goodsDtStocks = new ArrayList<>();
            List<Buy1Get1FreeCartDtCount> cartDtCounts = new ArrayList<>();

            List<GoodsInfoSetGoods> setGoodsList = goodsInfo.getSetGoods();
            if (setGoodsList != null) {

                for (GoodsInfoSetGoods item : setGoodsList) {

                    String itemCode = item.getSetGoodsCode();
                    if (itemCode == null) {
                        itemCode = "";
                    }

                    String itemIndex = item.getSetGoodsIndex();
                    if (itemIndex == null) {
                        itemIndex = "";
                    }

                    GoodsInfoSetGoodsDetail detail = getSetGoodsDetail(item);

                    String goodsTypeCode;
                    if (detail == null || (goodsTypeCode = detail.getSetGoodsTypeCode()) == null) {
                        goodsTypeCode = "";
                    }

                    String goodsAmount;
                    if (detail == null || (goodsAmount = detail.getSetGoodsAmount()) == null) {
                        goodsAmount = "";
                    }

                    String remainAmount;
                    if (detail == null || (remainAmount = detail.getSetGoodsRemainAmount()) == null) {
                        remainAmount = "";
                    }

                    // Example: item index "1", code "A" and chosen detail type "T" give key
                    // "1_A#T" with the detail amount, then "A#T" with the remaining amount, and
                    // "A#T" again with a cart count of "0". Missing parts become "", so an
                    // unresolved detail gives "1_A#".
                    String detailCode = String.format("%s_%s#%s",
                            Arrays.copyOf(new Object[]{itemIndex, itemCode, goodsTypeCode}, 3));
                    goodsInfos.add(new Buy1Get1FreeGoodsInfo(detailCode, goodsAmount));

                    detailCode = String.format("%s#%s", Arrays.copyOf(new Object[]{itemCode, goodsTypeCode}, 2));
                    goodsDtStocks.add(new Buy1Get1FreeGoodsDtStock(detailCode, remainAmount));

                    detailCode = String.format("%s#%s", Arrays.copyOf(new Object[]{itemCode, goodsTypeCode}, 2));
                    cartDtCounts.add(new Buy1Get1FreeCartDtCount(detailCode, "0"));
                }
            }


            setGoods = new Buy1Get1FreeSetGoods(goodsInfos, goodsDtStocks, cartDtCounts);


        } else {
            setGoods = new Buy1Get1FreeSetGoods();
        }

        return new Buy1Get1FreeQtyParam("app", goodsCode, specialPayType, goodsGiftAmount, mGoods, setGoods);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the constructor fields in declaration order, then limitBuy last, and createFromParcel
     * must read the same sequence. Lists are written as a count followed by their items, and enums
     * as their name() so valueOf can restore them. initViewPosition, goodsTypeReset, sourceCode
     * and limitBuyOnSale are not written, so a rebuilt object has their initial values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");

        // Goods.
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeInt(this.deliveryTypeIndex);
        dest.writeInt(this.typeSingleIndex);
        dest.writeInt(this.typeAIndex);
        dest.writeInt(this.typeBIndex);
        // The size comes first so the reader knows how many ints follow; the set goods gallery
        // indices, extra-buy goods and selections below use the same pattern.
        dest.writeInt(this.setGoodsTypeSelectionList.size());
        for (Integer type : this.setGoodsTypeSelectionList) {
            dest.writeInt(type);
        }

        // Sim.
        dest.writeInt(this.simApplyTypeIndex);
        dest.writeString(this.simApplyPNPhoneNum);
        dest.writeInt(this.simProjectTypeIndex);

        // Period type.
        dest.writeInt(this.periodTypeAIndex);
        dest.writeInt(this.periodTypeBIndex);
        dest.writeInt(this.periodTermsAccepted ? 1 : 0);

        // Goods quantity and install.
        dest.writeInt(this.quantity);
        dest.writeInt(this.useTravelCard ? 1 : 0);
        dest.writeString(this.buyInstallType.name());

        dest.writeString(this.recycleType.name());

        // Bi Tracked.
        dest.writeInt(this.tracked ? 1 : 0);
        dest.writeInt(this.brandTracked ? 1 : 0);
        dest.writeInt(this.publishingHouseTracked ? 1 : 0);

        // Shipping date.
        dest.writeInt(this.shippingDateIndex);
        // writeStringList writes -1 for null and createStringArrayList turns that back into null,
        // so a null goodsShippingEnable comes back as null.
        dest.writeStringList(this.goodsShippingEnable);
        dest.writeInt(this.shippingDateNone ? 1 : 0);
        dest.writeInt(this.shippingDateCount);

        dest.writeString(this.multiSetInfoSimOrderYn.name());
        dest.writeStringList(this.typeNameList);
        dest.writeInt(this.typeGalleryInitIndex);

        // The nested list needs its outer count written here, because writeStringList handles only
        // one level.
        dest.writeInt(this.setGoodsTypeNameList.size());
        for (List<String> names : this.setGoodsTypeNameList) {
            dest.writeStringList(names);
        }

        // SetGoodsGalleryInitIndexList
        dest.writeInt(this.setGoodsGalleryInitIndexList.size());
        for (Integer init : this.setGoodsGalleryInitIndexList) {
            dest.writeInt(init);
        }

        dest.writeInt(this.extraBuyGoodsList.size());
        for (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfoData : this.extraBuyGoodsList) {
            dest.writeParcelable(goodsInfoData, flags);
        }

        dest.writeInt(this.extraBuyGoodsSelectionList.size());
        // Each selection writes its four ints inline with no class name, and the reader matches
        // this by calling ExtraBuyGoods.CREATOR directly instead of readParcelable.
        for (ExtraBuyGoods buyGoods : this.extraBuyGoodsSelectionList) {
            buyGoods.writeToParcel(dest, flags);
        }

        dest.writeString(this.extraBuyGoodsPriceSum);
        dest.writeString(this.extraBuyGoodsFullAlertMessage);
        dest.writeInt(this.extraTypeGalleryInitIndex);

        dest.writeParcelable(this.addressSearchData, flags);
        dest.writeInt(this.dataChecked ? 1 : 0);
        dest.writeInt(this.hideMakeupIcon ? 1 : 0);
        dest.writeString(this.simOrderYn);
        dest.writeInt(this.needInsurance ? 1 : 0);
        dest.writeInt(this.showMakeUpShopEntrance ? 1 : 0);
        // Written after all constructor fields, because the reader can set it only after the
        // constructor has run.
        dest.writeInt(this.limitBuy ? 1 : 0);
    }

    public static final class PurchaseDataCreator implements Creator<PurchaseData> {
        @Override
        public PurchaseData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Read with this class's class loader; the extra-buy goods and the address data below
            // use the same loader.
            GoodsInfoRtnGoodsData goodsInfo = parcel.readParcelable(PurchaseData.class.getClassLoader());
            int deliveryTypeIndex = parcel.readInt();
            int typeSingleIndex = parcel.readInt();
            int typeAIndex = parcel.readInt();
            int typeBIndex = parcel.readInt();

            // Each count is read just before its items, matching writeToParcel; a change in order
            // on either side shifts every later read.
            int size = parcel.readInt();
            List<Integer> setGoodsTypeSelectionList = new ArrayList<>(size);
            int i = 0;
            while (i != size) {
                int selection = parcel.readInt();
                setGoodsTypeSelectionList.add(selection);
                ++i;
            }

            int simApplyTypeIndex = parcel.readInt();
            String simApplyPNPhoneNum = parcel.readString();
            int simProjectTypeIndex = parcel.readInt();
            int periodTypeAIndex = parcel.readInt();
            int periodTypeBIndex = parcel.readInt();
            boolean periodTermsAccepted = parcel.readInt() != 0;

            int quantity = parcel.readInt();
            boolean useTravelCard = parcel.readInt() != 0;

            // valueOf throws IllegalArgumentException when the stored name is not a constant of
            // the enum.
            InstallOption buyInstallType = InstallOption.valueOf(parcel.readString());
            YesNo recycleType = YesNo.valueOf(parcel.readString());

            boolean tracked = parcel.readInt() != 0;
            boolean brandTracked = parcel.readInt() != 0;
            boolean publishingHouseTracked = parcel.readInt() != 0;

            int shippingDateIndex = parcel.readInt();
            List<String> goodsShippingEnable = parcel.createStringArrayList();
            boolean shippingDateNone = parcel.readInt() != 0;
            int shippingDateCount = parcel.readInt();

            MultiSetInfoHolder multiSetInfoSimOrderYn = MultiSetInfoHolder.valueOf(parcel.readString());
            List<String> typeNameList = parcel.createStringArrayList();
            int typeGalleryInitIndex = parcel.readInt();

            int size1 = parcel.readInt();
            List<List<String>> setGoodsTypeNameList = new ArrayList<>(size1);
            int j = 0;
            while (j != size1) {
                List<String> nameList = parcel.createStringArrayList();
                setGoodsTypeNameList.add(nameList);
                ++j;
            }

            int size2 = parcel.readInt();
            List<Integer> setGoodsGalleryInitIndexList = new ArrayList<>(size2);
            int k = 0;
            while (k != size2) {
                int init = parcel.readInt();
                setGoodsGalleryInitIndexList.add(init);
                ++k;
            }

            int size3 = parcel.readInt();
            List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> extraBuyGoodsList = new ArrayList<>(size3);
            int m = 0;
            while (m != size3) {
                Parcelable goodsInfoData = parcel.readParcelable(PurchaseData.class.getClassLoader());
                extraBuyGoodsList.add((GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) goodsInfoData);
                ++m;
            }

            int size4 = parcel.readInt();
            List<PurchaseData.ExtraBuyGoods> extraBuyGoodsSelectionList = new ArrayList<>(size4);
            int n = 0;
            while (n != size4) {
                PurchaseData.ExtraBuyGoods buyGoods = PurchaseData.ExtraBuyGoods.CREATOR.createFromParcel(parcel);
                extraBuyGoodsSelectionList.add(buyGoods);
                ++n;
            }

            String extraBuyGoodsPriceSum = parcel.readString();
            String extraBuyGoodsFullAlertMessage = parcel.readString();
            int extraTypeGalleryInitIndex = parcel.readInt();

            AddressSearchData addressSearchData = parcel.readParcelable(PurchaseData.class.getClassLoader());
            boolean dataChecked = parcel.readInt() != 0;
            boolean hideMakeupIcon = parcel.readInt() != 0;
            String simOrderYn = parcel.readString();
            boolean needInsurance = parcel.readInt() != 0;
            boolean showMakeUpShopEntrance = parcel.readInt() != 0;

            PurchaseData data = new PurchaseData(goodsInfo, deliveryTypeIndex, typeSingleIndex, typeAIndex, typeBIndex, setGoodsTypeSelectionList, simApplyTypeIndex, simApplyPNPhoneNum, simProjectTypeIndex, periodTypeAIndex, periodTypeBIndex, periodTermsAccepted, quantity, useTravelCard, buyInstallType, recycleType, tracked, brandTracked, publishingHouseTracked, shippingDateIndex, goodsShippingEnable, shippingDateNone, shippingDateCount, multiSetInfoSimOrderYn, typeNameList, typeGalleryInitIndex, setGoodsTypeNameList, setGoodsGalleryInitIndexList, extraBuyGoodsList, extraBuyGoodsSelectionList, extraBuyGoodsPriceSum, extraBuyGoodsFullAlertMessage, extraTypeGalleryInitIndex, addressSearchData, dataChecked, hideMakeupIcon, simOrderYn, needInsurance, showMakeUpShopEntrance);
            // Read last, after construction, because the constructor has no limitBuy parameter;
            // this matches the final writeInt in writeToParcel.
            data.limitBuy = parcel.readInt() != 0;
            return data;
        }

        @Override
        public PurchaseData[] newArray(int size) {
            return new PurchaseData[size];
        }
    }


    /** The starting state for one goods item; the same as Companion.create. */
    public static PurchaseData from(@NotNull GoodsInfoRtnGoodsData goodsInfo) {
        return Companion.create(goodsInfo);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Builds the starting state from goods data, preselecting choices that have a single
         * option and leaving the rest not chosen.
         */
        public final PurchaseData create(@NotNull GoodsInfoRtnGoodsData goodsInfo) {

            Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");

            // A list with exactly one entry is preselected; otherwise nothing is selected.
            int deliveryTypeIndex = GoodsInfoExtensionsKt.getGoodsReceiveList(goodsInfo).isEmpty() ? -1 : 0;
            // Unlike the delivery index above, which takes the first entry of any non-empty
            // receive list, each type index is 0 only for a list with exactly one entry. Example:
            // two A names and one B name give typeAIndex -1 and typeBIndex 0.
            List<?> singleTypeList = GoodsInfoExtensionsKt.getGoodsTypeInfos(goodsInfo);
            int typeSingleIndex = !singleTypeList.isEmpty() && singleTypeList.size() == 1 ? 0 : -1;
            List<?> typeAList = GoodsInfoExtensionsKt.getGoodsTypeANames(goodsInfo);
            int typeAIndex = !typeAList.isEmpty() && typeAList.size() == 1 ? 0 : -1;
            List<?> typeBList = GoodsInfoExtensionsKt.getGoodsTypeBNames(goodsInfo);
            int typeBIndex = !typeBList.isEmpty() && typeBList.size() == 1 ? 0 : -1;

            List<Integer> setGoodsTypeSelectionList;
            List<GoodsInfoSetGoods> setGoodsLayout = goodsInfo.getSetGoodsLayout();
            // One selection per set goods layout item: 0 when the item has exactly one detail,
            // else -1, the same rule getSetGoodsIndexList uses. A null layout gives an empty list,
            // which isSetGoodsTypeSelected counts as fully chosen.
            if (setGoodsLayout == null) {
                setGoodsTypeSelectionList = new ArrayList<>();
            } else {

                ArrayList<Integer> list = new ArrayList<>(setGoodsLayout.size());
                for (GoodsInfoSetGoods setGoods : setGoodsLayout) {
                    List<GoodsInfoSetGoodsDetail> details = setGoods.getSetGoodsDetail();
                    list.add(details != null && details.size() == 1 ? 0 : -1);
                }
                setGoodsTypeSelectionList = CollectionsKt.toMutableList(list);
            }

            // Nullable Boolean flags from goodsInfo count as false when null.
            Boolean isTracked = goodsInfo.isTracked();
            boolean tracked = isTracked != null ? isTracked : false;
            Boolean isBrandTracked = goodsInfo.isBrandTracked();
            boolean brandTracked = isBrandTracked != null ? isBrandTracked : false;
            Boolean isPublishingHouseTracked = goodsInfo.isPublishingHouseTracked();
            boolean publishingHouseTracked = isPublishingHouseTracked != null ? isPublishingHouseTracked : false;

            List<String> typeNameList = GoodsInfoExtensionsKt.buildGoodsTypeImageNames(goodsInfo);
            List<List<String>> setGoodsTypeNameList = GoodsInfoExtensionsKt.buildSetGoodsTypeMatrix(goodsInfo);

            // Gallery starting indices: one 0 per layout item, and none when the layout is null.
            List<GoodsInfoSetGoods> setGoodsLayout1 = goodsInfo.getSetGoodsLayout();
            int typeCount;
            if (setGoodsLayout1 != null) {
                typeCount = setGoodsLayout1.size();
            } else {
                typeCount = 0;
            }
            ArrayList<Integer> typeList = new ArrayList<>(typeCount);

            for (int i = 0; i < typeCount; ++i) {
                typeList.add(0);
            }

            // The two trailing masks tell the defaulting constructor, bit by bit, which of these
            // arguments to replace with its defaults; a clear bit keeps the value written here.
            // The final null fills the marker parameter.
            return new PurchaseData(goodsInfo, deliveryTypeIndex, typeSingleIndex, typeAIndex, typeBIndex, setGoodsTypeSelectionList, 0, null, 0, 0, 0, false, 0,
                    false, null, null, tracked, brandTracked, publishingHouseTracked, -1,
                    null, false, 0, null, typeNameList, 0, setGoodsTypeNameList, typeList,
                    null, null, null, null, 0, null,
                    false, false, null, false, false, -219086912, 127, null);
        }
    }


    /**
     * Checks every reference argument for null except goodsShippingEnable, which may be null, then
     * builds a new object through the main constructor. Fields outside the constructor start
     * fresh, and the lists are shared with the caller's.
     */
    @NotNull
    public final PurchaseData copyWith(@NotNull GoodsInfoRtnGoodsData goodsInfo,
                                       int deliveryTypeIndex,
                                       int typeSingleIndex,
                                       int typeAIndex,
                                       int typeBIndex,
                                       @NotNull List<Integer> setGoodsTypeSelectionList,
                                       int simApplyTypeIndex,
                                       @NotNull String simApplyPNPhoneNum,
                                       int simProjectTypeIndex,
                                       int periodTypeAIndex,
                                       int periodTypeBIndex,
                                       boolean periodTermsAccepted,
                                       int quantity,
                                       boolean useTravelCard,
                                       @NotNull InstallOption buyInstallType,
                                       @NotNull YesNo recycleType,
                                       boolean tracked,
                                       boolean brandTracked,
                                       boolean publishingHouseTracked,
                                       int shippingDateIndex,
                                       @Nullable List<String> goodsShippingEnable,
                                       boolean shippingDateNone,
                                       int shippingDateCount,
                                       @NotNull MultiSetInfoHolder multiSetInfoSimOrderYn,
                                       @NotNull List<String> typeNameList,
                                       int typeGalleryInitIndex,
                                       @NotNull List<List<String>> setGoodsTypeNameList,
                                       @NotNull List<Integer> setGoodsGalleryInitIndexList,
                                       @NotNull List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> extraBuyGoodsList,
                                       @NotNull List<ExtraBuyGoods> extraBuyGoodsSelectionList,
                                       @NotNull String extraBuyGoodsPriceSum,
                                       @NotNull String extraBuyGoodsFullAlertMessage,
                                       int extraTypeGalleryInitIndex,
                                       @NotNull AddressSearchData addressSearchData,
                                       boolean dataChecked,
                                       boolean hideMakeupIcon,
                                       @NotNull String simOrderYn,
                                       boolean needInsurance,
                                       boolean showMakeUpShopEntrance) {

        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");

        Intrinsics.checkNotNullParameter(setGoodsTypeSelectionList, "setGoodsTypeSelectionList");
        Intrinsics.checkNotNullParameter(simApplyPNPhoneNum, "simApplyPNPhoneNum");
        Intrinsics.checkNotNullParameter(buyInstallType, "buyInstallType");
        Intrinsics.checkNotNullParameter(recycleType, "recycleType");
        Intrinsics.checkNotNullParameter(multiSetInfoSimOrderYn, "multiSetInfoSimOrderYn");

        Intrinsics.checkNotNullParameter(typeNameList, "typeNameList");
        Intrinsics.checkNotNullParameter(setGoodsTypeNameList, "setGoodsTypeNameList");
        Intrinsics.checkNotNullParameter(setGoodsGalleryInitIndexList, "setGoodsGalleryInitIndexList");
        Intrinsics.checkNotNullParameter(extraBuyGoodsList, "extraBuyGoodsList");
        Intrinsics.checkNotNullParameter(extraBuyGoodsSelectionList, "extraBuyGoodsSelectionList");
        Intrinsics.checkNotNullParameter(extraBuyGoodsPriceSum, "extraBuyGoodsPriceSum");
        Intrinsics.checkNotNullParameter(extraBuyGoodsFullAlertMessage, "extraBuyGoodsFullAlertMessage");
        Intrinsics.checkNotNullParameter(addressSearchData, "addressSearchData");
        Intrinsics.checkNotNullParameter(simOrderYn, "simOrderYn");

        return new PurchaseData(goodsInfo, deliveryTypeIndex, typeSingleIndex, typeAIndex, typeBIndex, setGoodsTypeSelectionList,
                simApplyTypeIndex, simApplyPNPhoneNum, simProjectTypeIndex, periodTypeAIndex, periodTypeBIndex, periodTermsAccepted,
                quantity, useTravelCard, buyInstallType, recycleType, tracked, brandTracked, publishingHouseTracked,
                shippingDateIndex, goodsShippingEnable, shippingDateNone, shippingDateCount, multiSetInfoSimOrderYn,
                typeNameList, typeGalleryInitIndex, setGoodsTypeNameList, setGoodsGalleryInitIndexList, extraBuyGoodsList,
                extraBuyGoodsSelectionList, extraBuyGoodsPriceSum, extraBuyGoodsFullAlertMessage, extraTypeGalleryInitIndex,
                addressSearchData, dataChecked,
                hideMakeupIcon,
                simOrderYn,
                needInsurance,
                showMakeUpShopEntrance);

    }

    @NotNull
    @Override
    public String toString() {
        // Lists the constructor fields only; the tracking flags appear as isTracked,
        // isBrandTracked and isPublishingHouseTracked.
        return "PurchaseData(goodsInfo=" + this.goodsInfo + ", deliveryTypeIndex=" + this.deliveryTypeIndex + ", typeSingleIndex=" + this.typeSingleIndex + ", typeAIndex=" + this.typeAIndex + ", typeBIndex=" + this.typeBIndex + ", setGoodsTypeSelectionList=" + this.setGoodsTypeSelectionList + ", simApplyTypeIndex=" + this.simApplyTypeIndex + ", simApplyPNPhoneNum=" + this.simApplyPNPhoneNum + ", simProjectTypeIndex=" + this.simProjectTypeIndex + ", periodTypeAIndex=" + this.periodTypeAIndex + ", periodTypeBIndex=" + this.periodTypeBIndex + ", periodTermsAccepted=" + this.periodTermsAccepted + ", quantity=" + this.quantity + ", useTravelCard=" + this.useTravelCard + ", buyInstallType=" + this.buyInstallType + ", recycleType=" + this.recycleType + ", isTracked=" + this.tracked + ", isBrandTracked=" + this.brandTracked + ", isPublishingHouseTracked=" + this.publishingHouseTracked + ", shippingDateIndex=" + this.shippingDateIndex + ", goodsShippingEnable=" + this.goodsShippingEnable + ", shippingDateNone=" + this.shippingDateNone + ", shippingDateCount=" + this.shippingDateCount + ", multiSetInfoSimOrderYn=" + this.multiSetInfoSimOrderYn + ", typeNameList=" + this.typeNameList + ", typeGalleryInitIndex=" + this.typeGalleryInitIndex + ", setGoodsTypeNameList=" + this.setGoodsTypeNameList + ", setGoodsGalleryInitIndexList=" + this.setGoodsGalleryInitIndexList + ", extraBuyGoodsList=" + this.extraBuyGoodsList + ", extraBuyGoodsSelectionList=" + this.extraBuyGoodsSelectionList + ", extraBuyGoodsPriceSum=" + this.extraBuyGoodsPriceSum + ", extraBuyGoodsFullAlertMessage=" + this.extraBuyGoodsFullAlertMessage + ", extraTypeGalleryInitIndex=" + this.extraTypeGalleryInitIndex + ", addressSearchData=" + this.addressSearchData + ", dataChecked=" + this.dataChecked + ", hideMakeupIcon=" + this.hideMakeupIcon + ", simOrderYn=" + this.simOrderYn + ", needInsurance=" + this.needInsurance + ", isShowMakeUpShopEntrance=" + this.showMakeUpShopEntrance + ")";
    }

    @Override
    public int hashCode() {

        // Combines the constructor fields in declaration order with the factor 31, over the same
        // fields equals compares, so equal objects hash alike. Because the fields are mutable,
        // changing one after the object is used as a hash key changes its hash.
        int result = this.goodsInfo.hashCode();
        result = result * 31 + Integer.hashCode(this.deliveryTypeIndex);
        result = result * 31 + Integer.hashCode(this.typeSingleIndex);
        result = result * 31 + Integer.hashCode(this.typeAIndex);
        result = result * 31 + Integer.hashCode(this.typeBIndex);
        result = result * 31 + this.setGoodsTypeSelectionList.hashCode();
        result = result * 31 + Integer.hashCode(this.simApplyTypeIndex);
        result = result * 31 + this.simApplyPNPhoneNum.hashCode();
        result = result * 31 + Integer.hashCode(this.simProjectTypeIndex);
        result = result * 31 + Integer.hashCode(this.periodTypeAIndex);
        result = result * 31 + Integer.hashCode(this.periodTypeBIndex);
        result = result * 31 + (this.periodTermsAccepted ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.quantity);
        result = result * 31 + (this.useTravelCard ? 1 : 0);
        result = result * 31 + this.buyInstallType.hashCode();
        result = result * 31 + this.recycleType.hashCode();
        result = result * 31 + (this.tracked ? 1 : 0);
        result = result * 31 + (this.brandTracked ? 1 : 0);
        result = result * 31 + (this.publishingHouseTracked ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.shippingDateIndex);
        List<String> shippingDateList = this.goodsShippingEnable;
        result = result * 31 + (shippingDateList == null ? 0 : shippingDateList.hashCode());
        result = result * 31 + (this.shippingDateNone ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.shippingDateCount);
        result = result * 31 + this.multiSetInfoSimOrderYn.hashCode();
        result = result * 31 + this.typeNameList.hashCode();
        result = result * 31 + Integer.hashCode(this.typeGalleryInitIndex);
        result = result * 31 + this.setGoodsTypeNameList.hashCode();
        result = result * 31 + this.setGoodsGalleryInitIndexList.hashCode();
        result = result * 31 + this.extraBuyGoodsList.hashCode();
        result = result * 31 + this.extraBuyGoodsSelectionList.hashCode();
        result = result * 31 + this.extraBuyGoodsPriceSum.hashCode();
        result = result * 31 + this.extraBuyGoodsFullAlertMessage.hashCode();
        result = result * 31 + Integer.hashCode(this.extraTypeGalleryInitIndex);
        result = result * 31 + this.addressSearchData.hashCode();
        result = result * 31 + (this.dataChecked ? 1 : 0);
        result = result * 31 + (this.hideMakeupIcon ? 1 : 0);
        result = result * 31 + this.simOrderYn.hashCode();
        result = result * 31 + (this.needInsurance ? 1 : 0);
        result = result * 31 + (this.showMakeUpShopEntrance ? 1 : 0);
        return result;

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares the same fields as hashCode. Lists compare by content through
        // Intrinsics.areEqual; limitBuy, goodsTypeReset, sourceCode, limitBuyOnSale and
        // initViewPosition are ignored.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PurchaseData)) {
            return false;
        } else {
            PurchaseData data = (PurchaseData) obj;
            if (!Intrinsics.areEqual(this.goodsInfo, data.goodsInfo)) {
                return false;
            } else if (this.deliveryTypeIndex != data.deliveryTypeIndex) {
                return false;
            } else if (this.typeSingleIndex != data.typeSingleIndex) {
                return false;
            } else if (this.typeAIndex != data.typeAIndex) {
                return false;
            } else if (this.typeBIndex != data.typeBIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.setGoodsTypeSelectionList, data.setGoodsTypeSelectionList)) {
                return false;
            } else if (this.simApplyTypeIndex != data.simApplyTypeIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.simApplyPNPhoneNum, data.simApplyPNPhoneNum)) {
                return false;
            } else if (this.simProjectTypeIndex != data.simProjectTypeIndex) {
                return false;
            } else if (this.periodTypeAIndex != data.periodTypeAIndex) {
                return false;
            } else if (this.periodTypeBIndex != data.periodTypeBIndex) {
                return false;
            } else if (this.periodTermsAccepted != data.periodTermsAccepted) {
                return false;
            } else if (this.quantity != data.quantity) {
                return false;
            } else if (this.useTravelCard != data.useTravelCard) {
                return false;
            } else if (this.buyInstallType != data.buyInstallType) {
                return false;
            } else if (this.recycleType != data.recycleType) {
                return false;
            } else if (this.tracked != data.tracked) {
                return false;
            } else if (this.brandTracked != data.brandTracked) {
                return false;
            } else if (this.publishingHouseTracked != data.publishingHouseTracked) {
                return false;
            } else if (this.shippingDateIndex != data.shippingDateIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.goodsShippingEnable, data.goodsShippingEnable)) {
                return false;
            } else if (this.shippingDateNone != data.shippingDateNone) {
                return false;
            } else if (this.shippingDateCount != data.shippingDateCount) {
                return false;
            } else if (this.multiSetInfoSimOrderYn != data.multiSetInfoSimOrderYn) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeNameList, data.typeNameList)) {
                return false;
            } else if (this.typeGalleryInitIndex != data.typeGalleryInitIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.setGoodsTypeNameList, data.setGoodsTypeNameList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.setGoodsGalleryInitIndexList, data.setGoodsGalleryInitIndexList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraBuyGoodsList, data.extraBuyGoodsList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraBuyGoodsSelectionList, data.extraBuyGoodsSelectionList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraBuyGoodsPriceSum, data.extraBuyGoodsPriceSum)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraBuyGoodsFullAlertMessage, data.extraBuyGoodsFullAlertMessage)) {
                return false;
            } else if (this.extraTypeGalleryInitIndex != data.extraTypeGalleryInitIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.addressSearchData, data.addressSearchData)) {
                return false;
            } else if (this.dataChecked != data.dataChecked) {
                return false;
            } else if (this.hideMakeupIcon != data.hideMakeupIcon) {
                return false;
            } else if (!Intrinsics.areEqual(this.simOrderYn, data.simOrderYn)) {
                return false;
            } else if (this.needInsurance != data.needInsurance) {
                return false;
            } else {
                return this.showMakeUpShopEntrance == data.showMakeUpShopEntrance;
            }
        }
    }

    /** A copy with every field the same, as a data class copy() gives. */
    public final PurchaseData copy() {
        // Only the constructor fields carry over: limitBuy, goodsTypeReset, sourceCode,
        // limitBuyOnSale and initViewPosition go back to their initial values. The lists are the
        // same objects, so changing one in place affects both instances.
        return copyWith(this.goodsInfo, this.deliveryTypeIndex, this.typeSingleIndex, this.typeAIndex, this.typeBIndex, this.setGoodsTypeSelectionList, this.simApplyTypeIndex, this.simApplyPNPhoneNum, this.simProjectTypeIndex, this.periodTypeAIndex, this.periodTypeBIndex, this.periodTermsAccepted, this.quantity, this.useTravelCard, this.buyInstallType, this.recycleType, this.tracked, this.brandTracked, this.publishingHouseTracked, this.shippingDateIndex, this.goodsShippingEnable, this.shippingDateNone, this.shippingDateCount, this.multiSetInfoSimOrderYn, this.typeNameList, this.typeGalleryInitIndex, this.setGoodsTypeNameList, this.setGoodsGalleryInitIndexList, this.extraBuyGoodsList, this.extraBuyGoodsSelectionList, this.extraBuyGoodsPriceSum, this.extraBuyGoodsFullAlertMessage, this.extraTypeGalleryInitIndex, this.addressSearchData, this.dataChecked, this.hideMakeupIcon, this.simOrderYn, this.needInsurance, this.showMakeUpShopEntrance);
    }

    // Copies this object, taking the given value for every argument whose bit is clear in the masks.
    public static PurchaseData copy$default(PurchaseData data,
                                            GoodsInfoRtnGoodsData goodsInfo,
                                            int deliveryTypeIndex,
                                            int typeSingleIndex,
                                            int typeAIndex,
                                            int typeBIndex,
                                            List setGoodsTypeSelectionList,
                                            int simApplyTypeIndex,
                                            String simApplyPNPhoneNum,
                                            int simProjectTypeIndex,
                                            int periodTypeAIndex,
                                            int periodTypeBIndex,
                                            boolean periodTermsAccepted,
                                            int quantity,
                                            boolean useTravelCard,
                                            InstallOption buyInstallType,
                                            YesNo recycleType,
                                            boolean tracked,
                                            boolean brandTracked,
                                            boolean publishingHouseTracked,
                                            int shippingDateIndex,
                                            List goodsShippingEnable,
                                            boolean shippingDateNone, int shippingDateCount,
                                            MultiSetInfoHolder multiSetInfoSimOrderYn,
                                            List typeNameList, int typeGalleryInitIndex,
                                            List setGoodsTypeNameList,
                                            List setGoodsGalleryInitIndexList,
                                            List extraBuyGoodsList,
                                            List extraBuyGoodsSelectionList,
                                            String extraBuyGoodsPriceSum, String extraBuyGoodsFullAlertMessage,
                                            int extraTypeGalleryInitIndex, AddressSearchData addressSearchData, boolean dataChecked, boolean hideMakeupIcon,
                                            String simOrderYn,
                                            boolean needInsurance,
                                            boolean showMakeUpShopEntrance,
                                            int mask, int mask2, Object unused) {
        // A set bit keeps the value from data and a clear bit takes the argument, which is the
        // opposite of the defaulting constructor. Example: mask ~0x1000 (every bit except
        // quantity's) with mask2 0x7F copies everything except quantity, which comes from the
        // argument.
        return data.copyWith((mask & 1) != 0 ? data.goodsInfo : goodsInfo, (mask & 2) != 0 ? data.deliveryTypeIndex : deliveryTypeIndex, (mask & 4) != 0 ? data.typeSingleIndex : typeSingleIndex, (mask & 8) != 0 ? data.typeAIndex : typeAIndex, (mask & 16) != 0 ? data.typeBIndex : typeBIndex, (mask & 32) != 0 ? data.setGoodsTypeSelectionList : setGoodsTypeSelectionList, (mask & 64) != 0 ? data.simApplyTypeIndex : simApplyTypeIndex, (mask & 128) != 0 ? data.simApplyPNPhoneNum : simApplyPNPhoneNum, (mask & 256) != 0 ? data.simProjectTypeIndex : simProjectTypeIndex, (mask & 512) != 0 ? data.periodTypeAIndex : periodTypeAIndex, (mask & 1024) != 0 ? data.periodTypeBIndex : periodTypeBIndex, (mask & 2048) != 0 ? data.periodTermsAccepted : periodTermsAccepted, (mask & 4096) != 0 ? data.quantity : quantity, (mask & 8192) != 0 ? data.useTravelCard : useTravelCard, (mask & 16384) != 0 ? data.buyInstallType : buyInstallType, (mask & 0x8000) != 0 ? data.recycleType : recycleType, (mask & 65536) != 0 ? data.tracked : tracked, (mask & 131072) != 0 ? data.brandTracked : brandTracked, (mask & 262144) != 0 ? data.publishingHouseTracked : publishingHouseTracked, (mask & 524288) != 0 ? data.shippingDateIndex : shippingDateIndex, (mask & 1048576) != 0 ? data.goodsShippingEnable : goodsShippingEnable, (mask & 2097152) != 0 ? data.shippingDateNone : shippingDateNone, (mask & 4194304) != 0 ? data.shippingDateCount : shippingDateCount, (mask & 8388608) != 0 ? data.multiSetInfoSimOrderYn : multiSetInfoSimOrderYn, (mask & 16777216) != 0 ? data.typeNameList : typeNameList, (mask & 33554432) != 0 ? data.typeGalleryInitIndex : typeGalleryInitIndex, (mask & 67108864) != 0 ? data.setGoodsTypeNameList : setGoodsTypeNameList, (mask & 134217728) != 0 ? data.setGoodsGalleryInitIndexList : setGoodsGalleryInitIndexList, (mask & 268435456) != 0 ? data.extraBuyGoodsList : extraBuyGoodsList, (mask & 536870912) != 0 ? data.extraBuyGoodsSelectionList : extraBuyGoodsSelectionList, (mask & 1073741824) != 0 ? data.extraBuyGoodsPriceSum : extraBuyGoodsPriceSum, (mask & -2147483648) != 0 ? data.extraBuyGoodsFullAlertMessage : extraBuyGoodsFullAlertMessage, (mask2 & 1) != 0 ? data.extraTypeGalleryInitIndex : extraTypeGalleryInitIndex, (mask2 & 2) != 0 ? data.addressSearchData : addressSearchData, (mask2 & 4) != 0 ? data.dataChecked : dataChecked, (mask2 & 8) != 0 ? data.hideMakeupIcon : hideMakeupIcon, (mask2 & 16) != 0 ? data.simOrderYn : simOrderYn, (mask2 & 32) != 0 ? data.needInsurance : needInsurance, (mask2 & 64) != 0 ? data.showMakeUpShopEntrance : showMakeUpShopEntrance);
    }
}
