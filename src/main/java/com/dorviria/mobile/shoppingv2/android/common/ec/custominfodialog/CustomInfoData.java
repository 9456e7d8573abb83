/*
 * Bundles the data for one CustomInfoDialogFragment view: a header of title, CreateDataType and
 * footer ButtonData, plus payload lists and listeners for many content kinds, of which each
 * factory fills one. The Companion factories, some reached through outer static forwarders,
 * null-check most inputs and call the defaulting constructor with bit masks that swap every slot
 * they do not fill for a default before the main constructor stores the values. That constructor
 * drops the two user listeners, so everything downstream treats them as null. copy, equals,
 * hashCode and toString follow the data-class pattern, and the two nested Parcelable values write
 * and read fields in a fixed order.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.MatchedResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPaySearchFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay.WaterPaySearchFragment;

import app.callback.ActionCallback;
import app.callback.TextCallback;
import app.live.nickname.VideoGoodsListener;
import app.text.format.CommonlyUserListener;
import app.text.format.MultipleUserListener;

import cart2.CartActionListener;
import cart2.ClickActionListener;
import cart2.CommonlyCardListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import screenconfig.IndexSelectionListener;
import screenconfig.TextActionListener;

/**
 * Two bit-mask schemes index the 45 constructor parameters. Bit n of mask0 stands for parameter
 * n+1, so the title is bit 0 and commonlyCards is bit 31, the sign bit. Bit n of mask1 stands for
 * parameter n+33, up to bit 12 for the live-term listener. In the defaulting constructor a set bit
 * means "use the default"; in copy$default a set bit means "keep this instance's value". Factory
 * masks are therefore the complement of the bits they fill, so ~0x7 keeps just the three header
 * arguments.
 */
public final class CustomInfoData {

    /**
     * Single factory holder with no state. Ten of the outer static factories forward to it, while
     * createBuyDiscountData, createMineBexData, createCommonlyCardData, createCouponInfoData,
     * createDescriptionData, createDiscountActivityData, createLiveGoodsData and createPayWayData
     * are reached only through this instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final int FIELD_COUNT = 8;

    /**
     * The live term page: its title, the accept button, the term's url, and the listener told of
     * the viewer's answer (onAddToCart when closed, onPurchase once accepted). mask0 -8 keeps the
     * first three arguments; mask1 2047 defaults parameters 33-43 and keeps the url and listener.
     */
    public static CustomInfoData createLiveTermData(String customInfoTitle, ButtonData buttonData, String liveTermUrl,
            CartActionListener liveTermListener) {
        // Built here rather than in Companion, and without null checks. Since -8 leaves bits 0–2
        // clear, a null title or button data is stored as passed. Every other slot in mask0's
        // range takes its default, including customInfoDialog and all the payload lists.
        return new CustomInfoData(customInfoTitle, CreateDataType.LIVE_TERM, buttonData, null, null, null, null, null, null, null, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                liveTermUrl, liveTermListener, -8, 2047, null);
    }

    /** Companion.createCommonlyWaterData, reachable as a static member. */
    public static CustomInfoData createCommonlyWaterData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List commonlyWaters, WaterPaySearchFragment.CommonlyWaterSelectListener listener) {
        // The companion method null-checks all five arguments, so a null here fails at this call,
        // naming the parameter, instead of producing an instance.
        return Companion.createCommonlyWaterData(customInfoTitle, createDataType, buttonData, commonlyWaters, listener);
    }

    /** Companion.createCommonlyTelData, reachable as a static member. */
    public static CustomInfoData createCommonlyTelData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List commonlyTels, AlsaTraPaySearchFragment.CommonlyNumberListener listener) {
        return Companion.createCommonlyTelData(customInfoTitle, createDataType, buttonData, commonlyTels, listener);
    }

    /** Companion.createCommonlyAccountData, reachable as a static member. */
    public static CustomInfoData createCommonlyAccountData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List commonlyAccounts, TextCallback listener) {
        return Companion.createCommonlyAccountData(customInfoTitle, createDataType, buttonData, commonlyAccounts, listener);
    }

    /** Companion.createCommonlyWriteOffData, reachable as a static member. */
    public static CustomInfoData createCommonlyWriteOffData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List commonlyWriteOffNumbers, TextCallback listener) {
        // The listener ends up in commonlyAccountListener, the same field
        // createCommonlyAccountData fills, so instances from the two factories differ in which
        // list is filled, not in where the callback lives.
        return Companion.createCommonlyWriteOffData(customInfoTitle, createDataType, buttonData, commonlyWriteOffNumbers, listener);
    }

    /** Companion.createPayItInfoData, reachable as a static member. */
    public static CustomInfoData createPayItInfoData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List payItInfoData, ActionCallback listener) {
        return Companion.createPayItInfoData(customInfoTitle, createDataType, buttonData, payItInfoData, listener);
    }

    /** Companion.createAlsaTraFirmData, reachable as a static member. */
    public static CustomInfoData createAlsaTraFirmData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List alsaTraFirms, AlsaTraPaySearchFragment.FirmSelectListener listener) {
        return Companion.createAlsaTraFirmData(customInfoTitle, createDataType, buttonData, alsaTraFirms, listener);
    }

    /** Companion.createOptionalSelectedData, reachable as a static member. */
    public static CustomInfoData createOptionalSelectedData(Function1 onDeleteClick, List parameterList, List mappingList, String titleText,
            String buttonText) {
        // The type is fixed to OPTIONAL_SELECTED. parameterList is stored as optionalSelectedList
        // and mappingList as optionalInfoResultList. buttonText becomes the right label of a
        // MOMO_COLOR button.
        return Companion.createOptionalSelectedData(onDeleteClick, parameterList, mappingList, titleText, buttonText);
    }

    /** Companion.createOptionalShipWayData, reachable as a static member. */
    public static CustomInfoData createOptionalShipWayData(List goodsReceive, Function1 onShipClick, String titleText, String buttonText) {
        // The type is fixed to OPTIONAL_SHIP_WAY and goodsReceive is stored as optionalShipData.
        // buttonText becomes the right label of a WHITE_COLOR button.
        return Companion.createOptionalShipWayData(goodsReceive, onShipClick, titleText, buttonText);
    }

    /** Companion.createCarTypeData, reachable as a static member. */
    public static CustomInfoData createCarTypeData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List carTypes, IndexSelectionListener listener) {
        return Companion.createCarTypeData(customInfoTitle, createDataType, buttonData, carTypes, listener);
    }

    /** Companion.createCommonlyCarNumberData, reachable as a static member. */
    public static CustomInfoData createCommonlyCarNumberData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            List commonlyCarNumbers, TextActionListener listener) {
        return Companion.createCommonlyCarNumberData(customInfoTitle, createDataType, buttonData, commonlyCarNumbers, listener);
    }

    /**
     * Every factory leaves bit 0 clear, so the "" default applies only to direct calls of the
     * defaulting constructor. The Companion factories reject a null title, but createLiveTermData
     * stores null as given.
     */
    public final String customInfoTitle;

    /**
     * Most factories pass this through from the caller; only the optional-selected,
     * optional-ship-way and live-term factories fix it. Nothing in this class checks that the
     * fields a type implies were actually filled.
     */
    public final CreateDataType createDataType;

    public final ButtonData buttonData;

    /**
     * Mutable link to the fragment. Every factory leaves it null, and setCustomInfoDialog sets it
     * afterwards. It is compared and hashed like the data fields, so linking changes what equals
     * and hashCode return.
     */
    public CustomInfoDialogFragment customInfoDialog;

    /**
     * Set only by createMineBexData and createDiscountActivityData; every other factory leaves it
     * null through bit 4.
     */
    public final ClickActionListener clickActionListener;

    public final GoodsInfoGoodsAction actionBuyDiscount;

    public final List mineBex;

    public final List payWayData;

    /**
     * createCouponInfoData does not null-check its data argument, and its mask keeps that argument
     * as given, so this field can be null even on an instance from that factory.
     */
    public final GoodsInfoRtnData couponInfoData;

    public final List discountActivity;

    /**
     * Set only by createDiscountActivityData; every other path through the defaulting constructor
     * gives false.
     */
    public final boolean isFrom5HrSearch;

    public final GoodsInfoFormData authorNames;

    public final String strDescription;

    /**
     * No factory fills commonlyUseData, matchedResults, authorNames, selectUser or
     * goodsFeatureData. These reach an instance only through the public constructors or copy.
     * Otherwise the two lists hold fresh empty ArrayLists and the other three hold null.
     */
    public final List commonlyUseData;

    public final List matchedResults;

    /**
     * Public and non-final without a setter, so it changes only by direct assignment. Every
     * factory starts it as null, and it still feeds equals and hashCode.
     */
    public MatchedResult selectUser;

    public final List commonlyWaters;

    public final WaterPaySearchFragment.CommonlyWaterSelectListener commonlyWaterListener;

    public final List commonlyAccounts;

    public final List commonlyWriteOffNumbers;

    /**
     * Holds the TextCallback from both createCommonlyAccountData and createCommonlyWriteOffData.
     */
    public final TextCallback commonlyAccountListener;

    public final List commonlyTels;

    public final AlsaTraPaySearchFragment.CommonlyNumberListener commonlyTelListener;

    public final List payItInfoData;

    public final ActionCallback payItListener;

    public final List alsaTraFirms;

    public final AlsaTraPaySearchFragment.FirmSelectListener alsaTraFirmListener;

    public final List carTypes;

    public final IndexSelectionListener carTypeListener;

    public final List commonlyCards;

    public final CommonlyCardListener commonlyCardListener;

    public final List commonlyCarNumbers;

    public final TextActionListener commonlyCarListener;

    public final List liveGoods;

    public final VideoGoodsListener hotSaleGoodsListener;

    public final GoodsFeatureData goodsFeatureData;

    /**
     * One of the five members the constructor rejects as null. When defaulted it is Kotlin's
     * shared read-only empty list rather than a new ArrayList, so calling add on it throws
     * UnsupportedOperationException.
     */
    public final List optionalShipData;

    /**
     * The only non-final list. Whatever is assigned later must stay non-null, since hashCode calls
     * its hashCode without a null guard.
     */
    public List optionalSelectedList;

    /**
     * Filled only by createOptionalSelectedData, from its mappingList argument, and non-null by
     * the constructor's check.
     */
    public final List optionalInfoResultList;

    /**
     * Never null after construction. The default, DefaultOnDeleteClick.INSTANCE, expects an
     * OptionalGoodsParameter and does nothing with it.
     */
    public final Function1 onDeleteClick;

    /**
     * Never null after construction. The default, DefaultOnShipClick.INSTANCE, expects a String
     * and does nothing with it.
     */
    public final Function1 onShipClick;

    /**
     * Only createLiveTermData keeps this and the listener below. Every other factory sets mask1
     * bits 11 and 12, so both stay null.
     */
    public final String liveTermUrl;

    /**
     * Stored from the constructor's last parameter, which is named cartActionListener there.
     */
    public final CartActionListener liveTermListener;

    /**
     * Tags which payload an instance carries. NONE is the defaulting constructor's substitute when
     * bit 1 is set, which no factory does. The other constants come either from callers or from
     * the three factories that fix a type.
     */
    public enum CreateDataType {
        NONE,
        BUY_DISCOUNT_TYPE,
        BUY_ACTIVITY,
        BUY_GIFT,
        PAY_WAY,
        COUPON_INFO,
        COUPON_INFO_EMPTY,
        DISCOUNT_ACTIVITY,
        AUTHOR_NAME,
        SIMPLE_DESCRIPTION,
        ENVELOPE_USER,
        ENVELOPE_MULTIPLE_USER,
        WATER_PAY_COMMONLY_NUMBER,
        LIVING_PAY_COMMONLY_ACCOUNT,
        TEL_FEE_PAY_COMMONLY_NUMBER,
        LIVING_PAY_IT_INFO,
        TEL_FEE_FIRM,
        LIVE_PRODUCT_LIST,
        PARKING_FEE_CAR_TYPE,
        PARKING_FEE_CH_COMMONLY_CARD,
        PARKING_PAY_COMMONLY_CAR_NUMBER,
        GOODS_FEATURE,
        OPTIONAL_SHIP_WAY,
        OPTIONAL_SELECTED,
        CREDIT_CARD_COMMONLY_WRITE_OFF,
        LIMIT_BUY_GIFT,
        LIVE_TERM
    }

    /**
     * Style for a single-button footer. NORMAL is ButtonData's default, and the two optional-data
     * factories pick MOMO_COLOR or WHITE_COLOR.
     */
    public enum ButtonStyle {
        NORMAL,
        MOMO_COLOR,
        WHITE_COLOR,
        NOTICE_COLOR,
        NOTICE_CANCEL_COLOR,
        SOLD_OUT,
        RED_COLOR,
        CANCEL_BORDER
    }

    /**
     * Footer layout. NORMAL is what ButtonData's masking constructor substitutes when the 1 bit of
     * its mask is set.
     */
    public enum FooterType {
        NORMAL,
        DOUBLE_BOTTOM_PURCHASE,
        CAN_ORDER_NOTICE,
        SOLD_OUT,
        COMING_SOON
    }

    /**
     * Footer description: a layout type, a single-button style and three labels addressed by slot.
     * It is an immutable value with content equality that crosses a Parcel through CREATOR.
     */
    public static final class ButtonData implements Parcelable {
        /**
         * Entry point Android uses to rebuild instances from a Parcel. Its read order must match
         * writeToParcel exactly.
         */
        public static final Parcelable.Creator<ButtonData> CREATOR = new Creator();

        public final FooterType footerBottomType;

        public final ButtonStyle constructButtonSingleStyleType;

        /**
         * The main constructor accepts null labels, and writeString/readString carry a null
         * through a Parcel unchanged. Only the masking constructor turns a missing label into "".
         */
        public final String buttonRight1Name;

        public final String buttonMid2Name;

        public final String buttonLeft3Name;

        /**
         * Takes every field as given, nulls included. The presence flags in writeToParcel are what
         * let the two enums survive as null.
         */
        public ButtonData(FooterType footerBottomType, ButtonStyle constructButtonSingleStyleType, String buttonRight1Name, String buttonMid2Name, String buttonLeft3Name) {
            this.footerBottomType = footerBottomType;
            this.constructButtonSingleStyleType = constructButtonSingleStyleType;
            this.buttonRight1Name = buttonRight1Name;
            this.buttonMid2Name = buttonMid2Name;
            this.buttonLeft3Name = buttonLeft3Name;
        }

        public /* synthetic */ ButtonData(FooterType footerType, ButtonStyle buttonStyle, String buttonRight1Name, String buttonMid2Name, String buttonLeft3Name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 1 defaults the footer to NORMAL and bit 2 the style to NORMAL; bits 4, 8
            // and 16 default the right, middle and left labels to "". Mask 25 = 1 + 8 + 16, as the
            // optional-data factories pass, keeps the given style and right label and defaults the
            // rest. Mask 31 defaults all five, as the outer defaulting constructor does for its
            // default button.
            this((mask & 1) != 0 ? FooterType.NORMAL : footerType, (mask & 2) != 0 ? ButtonStyle.NORMAL : buttonStyle, (mask & 4) != 0 ? "" : buttonRight1Name, (mask & 8) != 0 ? "" : buttonMid2Name, (mask & 16) != 0 ? "" : buttonLeft3Name);
        }

        public final String getButtonLeft3Name() {
            return this.buttonLeft3Name;
        }

        public final String getButtonMid2Name() {
            return this.buttonMid2Name;
        }

        public final String getButtonRight1Name() {
            return this.buttonRight1Name;
        }

        public final ButtonStyle getConstructButtonSingleStyleType() {
            return this.constructButtonSingleStyleType;
        }

        public final FooterType getFooterBottomType() {
            return this.footerBottomType;
        }

        @Override
        public int describeContents() {
            // Zero because only ints and strings are written, never file descriptors.
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ButtonData)) {
                return false;
            }
            ButtonData buttonData = (ButtonData) other;
            // Enum fields compare by identity, which is exact because each constant is a single
            // object. The labels use null-safe areEqual.
            if (this.footerBottomType != buttonData.footerBottomType) {
                return false;
            }
            if (this.constructButtonSingleStyleType != buttonData.constructButtonSingleStyleType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonRight1Name, buttonData.buttonRight1Name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonMid2Name, buttonData.buttonMid2Name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonLeft3Name, buttonData.buttonLeft3Name)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the five fields in equals order with multiplier 31, counting null as 0, so
            // equal values hash alike. With every field null the result stays 0 through all five
            // steps.
            int result = this.footerBottomType == null ? 0 : this.footerBottomType.hashCode();
            result = result * 31 + (this.constructButtonSingleStyleType == null ? 0 : this.constructButtonSingleStyleType.hashCode());
            result = result * 31 + (this.buttonRight1Name == null ? 0 : this.buttonRight1Name.hashCode());
            result = result * 31 + (this.buttonMid2Name == null ? 0 : this.buttonMid2Name.hashCode());
            return result * 31 + (this.buttonLeft3Name == null ? 0 : this.buttonLeft3Name.hashCode());
        }

        @Override
        public String toString() {
            return "ButtonData(footerBottomType=" + this.footerBottomType + ", constructButtonSingleStyleType=" + this.constructButtonSingleStyleType + ", buttonRight1Name=" + this.buttonRight1Name + ", buttonMid2Name=" + this.buttonMid2Name + ", buttonLeft3Name=" + this.buttonLeft3Name + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Each nullable enum goes out as a presence int, 0 for null and 1 otherwise, followed
            // by its name only when present. A null enum therefore writes one int and no string.
            Intrinsics.checkNotNullParameter(out, "out");
            FooterType footerType = this.footerBottomType;
            if (footerType == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                // The constant's name, not its ordinal, is written. createFromParcel's valueOf
                // needs a constant with that exact name and throws IllegalArgumentException
                // otherwise.
                out.writeString(footerType.name());
            }
            ButtonStyle buttonStyle = this.constructButtonSingleStyleType;
            if (buttonStyle == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeString(buttonStyle.name());
            }
            // The labels follow as three strings in right, middle, left order, the same order the
            // constructor takes them and createFromParcel reads them.
            out.writeString(this.buttonRight1Name);
            out.writeString(this.buttonMid2Name);
            out.writeString(this.buttonLeft3Name);
        }

        /**
         * Stateless, so the single instance held in CREATOR serves every read.
         */
        public static final class Creator implements Parcelable.Creator {

            @Override
            public final ButtonData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so each flag is read before its name,
                // and the name is read only when the flag is non-zero, mirroring the writes. For
                // example, with a null footer and style SOLD_OUT, the reads are 0, then 1 and
                // "SOLD_OUT", then the three labels.
                return new ButtonData(parcel.readInt() == 0 ? null : FooterType.valueOf(parcel.readString()),
                        parcel.readInt() == 0 ? null : ButtonStyle.valueOf(parcel.readString()),
                        parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final ButtonData[] newArray(int size) {
                return new ButtonData[size];
            }
        }
    }

    /**
     * Product summary: code, name, price, image, a feature text and link, and two tri-state flags.
     * It is a value with content equality, sent across a Parcel in a fixed order.
     */
    public static final class GoodsFeatureData implements Parcelable {
        public static final Parcelable.Creator<GoodsFeatureData> CREATOR = new Creator();

        public final String goodsCode;

        public final String goodsName;

        public final String goodsPrice;

        public final String imgUrl;

        public final String goodsFeatureString;

        public final String goodsFeatureUrl;

        /**
         * Boxed, so it can be null as well as true or false; the parcel format keeps all three
         * states.
         */
        public final Boolean isCanTrackView;

        /**
         * The only non-final member, yet part of equals and hashCode, so changing it changes both
         * results.
         */
        public Boolean isTracked;

        /**
         * Takes every field as given, nulls included; this class has no defaulting variant.
         */
        public GoodsFeatureData(String goodsCode, String goodsName, String goodsPrice, String imgUrl, String goodsFeatureString, String goodsFeatureUrl, Boolean isCanTrackView, Boolean isTracked) {
            this.goodsCode = goodsCode;
            this.goodsName = goodsName;
            this.goodsPrice = goodsPrice;
            this.imgUrl = imgUrl;
            this.goodsFeatureString = goodsFeatureString;
            this.goodsFeatureUrl = goodsFeatureUrl;
            this.isCanTrackView = isCanTrackView;
            this.isTracked = isTracked;
        }

        public final String getGoodsName() {
            return this.goodsName;
        }

        public final String getGoodsPrice() {
            return this.goodsPrice;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        /**
         * Returns the box itself, which may be null. Unboxing it directly, as in an if condition,
         * throws NullPointerException.
         */
        public final Boolean isCanTrackView() {
            return this.isCanTrackView;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoodsFeatureData)) {
                return false;
            }
            GoodsFeatureData goodsFeatureData = (GoodsFeatureData) other;
            // All eight fields go through null-safe areEqual, so a null Boolean is not equal to
            // FALSE.
            if (!Intrinsics.areEqual(this.goodsCode, goodsFeatureData.goodsCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goodsName, goodsFeatureData.goodsName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goodsPrice, goodsFeatureData.goodsPrice)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgUrl, goodsFeatureData.imgUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goodsFeatureString, goodsFeatureData.goodsFeatureString)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goodsFeatureUrl, goodsFeatureData.goodsFeatureUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isCanTrackView, goodsFeatureData.isCanTrackView)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isTracked, goodsFeatureData.isTracked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fields and order as equals. A present Boolean adds its own hashCode (1231 for
            // true, 1237 for false), and null adds 0.
            int result = this.goodsCode == null ? 0 : this.goodsCode.hashCode();
            result = result * 31 + (this.goodsName == null ? 0 : this.goodsName.hashCode());
            result = result * 31 + (this.goodsPrice == null ? 0 : this.goodsPrice.hashCode());
            result = result * 31 + (this.imgUrl == null ? 0 : this.imgUrl.hashCode());
            result = result * 31 + (this.goodsFeatureString == null ? 0 : this.goodsFeatureString.hashCode());
            result = result * 31 + (this.goodsFeatureUrl == null ? 0 : this.goodsFeatureUrl.hashCode());
            result = result * 31 + (this.isCanTrackView == null ? 0 : this.isCanTrackView.hashCode());
            return result * 31 + (this.isTracked == null ? 0 : this.isTracked.hashCode());
        }

        @Override
        public String toString() {
            return "GoodsFeatureData(goodsCode=" + this.goodsCode + ", goodsName=" + this.goodsName + ", goodsPrice=" + this.goodsPrice + ", imgUrl=" + this.imgUrl + ", goodsFeatureString=" + this.goodsFeatureString + ", goodsFeatureUrl=" + this.goodsFeatureUrl + ", isCanTrackView=" + this.isCanTrackView + ", isTracked=" + this.isTracked + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The six strings go first in declaration order, each possibly null, and
            // createFromParcel reads them back by position.
            out.writeString(this.goodsCode);
            out.writeString(this.goodsName);
            out.writeString(this.goodsPrice);
            out.writeString(this.imgUrl);
            out.writeString(this.goodsFeatureString);
            out.writeString(this.goodsFeatureUrl);
            Boolean canTrackView = this.isCanTrackView;
            // Each Boolean becomes a presence int followed, when present, by 1 or 0. null writes
            // 0, FALSE writes 1 then 0, and TRUE writes 1 then 1.
            if (canTrackView == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(canTrackView.booleanValue() ? 1 : 0);
            }
            Boolean tracked = this.isTracked;
            if (tracked == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(tracked.booleanValue() ? 1 : 0);
            }
        }

        public static final class Creator implements Parcelable.Creator {

            @Override
            public final GoodsFeatureData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Evaluated left to right: six strings, then for each Boolean a flag and, only
                // when the flag is non-zero, its value. One int too many or too few here shifts
                // every later read.
                return new GoodsFeatureData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            }

            @Override
            public final GoodsFeatureData[] newArray(int size) {
                return new GoodsFeatureData[size];
            }
        }
    }

    public CustomInfoData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData, CustomInfoDialogFragment customInfoDialog, ClickActionListener clickActionListener, GoodsInfoGoodsAction actionBuyDiscount, List mineBex, List payWayData, GoodsInfoRtnData couponInfoData, List discountActivity, boolean isFrom5HrSearch, GoodsInfoFormData authorNames, String strDescription, List commonlyUseData, CommonlyUserListener commonlyUserListener, List matchedResults, MultipleUserListener multipleUserListener, MatchedResult selectUser, List commonlyWaters, WaterPaySearchFragment.CommonlyWaterSelectListener commonlyWaterListener, List commonlyAccounts, List commonlyWriteOffNumbers, TextCallback commonlyAccountListener, List commonlyTels, AlsaTraPaySearchFragment.CommonlyNumberListener commonlyTelListener, List payItInfoData, ActionCallback payItListener, List alsaTraFirms, AlsaTraPaySearchFragment.FirmSelectListener alsaTraFirmListener, List carTypes, IndexSelectionListener carTypeListener, List commonlyCards, CommonlyCardListener commonlyCardListener, List commonlyCarNumbers, TextActionListener commonlyCarListener, List liveGoods, VideoGoodsListener hotSaleGoodsListener, GoodsFeatureData goodsFeatureData, List optionalShipData, List optionalSelectedList, List optionalInfoResultList, Function1 onDeleteClick, Function1 onShipClick, String liveTermUrl, CartActionListener cartActionListener) {
        // Only these five are rejected as null; the title, type, button data and every other
        // member may be null. hashCode relies on these five being non-null. When a factory passes
        // null for one of them with the matching mask1 bit set, the defaulting constructor
        // supplies a value first.
        Intrinsics.checkNotNullParameter(optionalShipData, "optionalShipData");
        Intrinsics.checkNotNullParameter(optionalSelectedList, "optionalSelectedList");
        Intrinsics.checkNotNullParameter(optionalInfoResultList, "optionalInfoResultList");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Intrinsics.checkNotNullParameter(onShipClick, "onShipClick");
        this.customInfoTitle = customInfoTitle;
        this.createDataType = createDataType;
        this.buttonData = buttonData;
        this.customInfoDialog = customInfoDialog;
        this.clickActionListener = clickActionListener;
        this.actionBuyDiscount = actionBuyDiscount;
        this.mineBex = mineBex;
        this.payWayData = payWayData;
        this.couponInfoData = couponInfoData;
        this.discountActivity = discountActivity;
        this.isFrom5HrSearch = isFrom5HrSearch;
        this.authorNames = authorNames;
        this.strDescription = strDescription;
        this.commonlyUseData = commonlyUseData;
        // commonlyUserListener and multipleUserListener, the parameters on either side of
        // matchedResults, are never assigned. Whatever a caller passes for them is lost here, and
        // their getters return null.
        this.matchedResults = matchedResults;
        this.selectUser = selectUser;
        this.commonlyWaters = commonlyWaters;
        this.commonlyWaterListener = commonlyWaterListener;
        this.commonlyAccounts = commonlyAccounts;
        this.commonlyWriteOffNumbers = commonlyWriteOffNumbers;
        this.commonlyAccountListener = commonlyAccountListener;
        this.commonlyTels = commonlyTels;
        this.commonlyTelListener = commonlyTelListener;
        this.payItInfoData = payItInfoData;
        this.payItListener = payItListener;
        this.alsaTraFirms = alsaTraFirms;
        this.alsaTraFirmListener = alsaTraFirmListener;
        this.carTypes = carTypes;
        this.carTypeListener = carTypeListener;
        this.commonlyCards = commonlyCards;
        this.commonlyCardListener = commonlyCardListener;
        this.commonlyCarNumbers = commonlyCarNumbers;
        this.commonlyCarListener = commonlyCarListener;
        this.liveGoods = liveGoods;
        this.hotSaleGoodsListener = hotSaleGoodsListener;
        this.goodsFeatureData = goodsFeatureData;
        this.optionalShipData = optionalShipData;
        this.optionalSelectedList = optionalSelectedList;
        this.optionalInfoResultList = optionalInfoResultList;
        this.onDeleteClick = onDeleteClick;
        this.onShipClick = onShipClick;
        this.liveTermUrl = liveTermUrl;
        // The final parameter, named cartActionListener, becomes liveTermListener.
        this.liveTermListener = cartActionListener;
    }

    /**
     * Returns the stored list itself. When defaulted it is a new ArrayList made for this instance,
     * so a caller's additions reach no other factory-built instance, though copies of this one
     * share it.
     */
    public final List getMineBex() {
        return this.mineBex;
    }

    public final GoodsFeatureData getGoodsFeatureData() {
        return this.goodsFeatureData;
    }

    public final VideoGoodsListener getHotSaleGoodsListener() {
        return this.hotSaleGoodsListener;
    }

    public final List getLiveGoods() {
        return this.liveGoods;
    }

    public final CartActionListener getLiveTermListener() {
        return this.liveTermListener;
    }

    public final String getLiveTermUrl() {
        return this.liveTermUrl;
    }

    public final List getMatchedResults() {
        return this.matchedResults;
    }

    /**
     * Always null, because the constructor discards this listener and there is nothing to return.
     */
    public final MultipleUserListener getMultipleUserListener() {
        return null;
    }

    public final Function1 getOnDeleteClick() {
        return this.onDeleteClick;
    }

    public final Function1 getOnShipClick() {
        return this.onShipClick;
    }

    public final List getOptionalInfoResultList() {
        return this.optionalInfoResultList;
    }

    /**
     * Returns the current reference, which may have been reassigned through the public field since
     * construction.
     */
    public final List getOptionalSelectedList() {
        return this.optionalSelectedList;
    }

    public final List getOptionalShipData() {
        return this.optionalShipData;
    }

    public final List getPayItInfoData() {
        return this.payItInfoData;
    }

    public final ActionCallback getPayItListener() {
        return this.payItListener;
    }

    public final List getPayWayData() {
        return this.payWayData;
    }

    public final MatchedResult getSelectUser() {
        return this.selectUser;
    }

    public final String getStrDescription() {
        return this.strDescription;
    }

    public final AlsaTraPaySearchFragment.FirmSelectListener getAlsaTraFirmListener() {
        return this.alsaTraFirmListener;
    }

    public final List getAlsaTraFirms() {
        return this.alsaTraFirms;
    }

    /**
     * The only setter here; it links the fragment after creation. customInfoDialog is compared and
     * hashed, so equals and hashCode give different results before and after the call.
     */
    public final void setCustomInfoDialog(CustomInfoDialogFragment customInfoDialog) {
        this.customInfoDialog = customInfoDialog;
    }

    public final CustomInfoData copy(String customInfoTitle, CreateDataType createDataType,
                                     ButtonData buttonData, CustomInfoDialogFragment customInfoDialog,
                                     ClickActionListener clickActionListener, GoodsInfoGoodsAction actionBuyDiscount,
                                     List mineBex, List payWayData, GoodsInfoRtnData couponInfoData,
                                     List discountActivity, boolean isFrom5HrSearch, GoodsInfoFormData authorNames,
                                     String strDescription, List commonlyUseData,
                                     CommonlyUserListener commonlyUserListener, List matchedResults,
                                     MultipleUserListener multipleUserListener, MatchedResult selectUser,
                                     List commonlyWaters,
                                     WaterPaySearchFragment.CommonlyWaterSelectListener commonlyWaterListener,
                                     List commonlyAccounts,
                                     List commonlyWriteOffNumbers, TextCallback commonlyAccountListener, List commonlyTels, AlsaTraPaySearchFragment.CommonlyNumberListener commonlyTelListener,
                                     List payItInfoData, ActionCallback payItListener, List alsaTraFirms,
                                     AlsaTraPaySearchFragment.FirmSelectListener alsaTraFirmListener,
                                     List carTypes, IndexSelectionListener carTypeListener, List commonlyCards, CommonlyCardListener commonlyCardListener, List commonlyCarNumbers, TextActionListener commonlyCarListener, List liveGoods, VideoGoodsListener hotSaleGoodsListener, GoodsFeatureData goodsFeatureData, List optionalShipData, List optionalSelectedList, List optionalInfoResultList, Function1 onDeleteClick, Function1 onShipClick, String liveTermUrl, CartActionListener cartActionListener) {
        // The same five checks as the constructor, run before construction so a null fails naming
        // this method's parameter.
        Intrinsics.checkNotNullParameter(optionalShipData, "optionalShipData");
        Intrinsics.checkNotNullParameter(optionalSelectedList, "optionalSelectedList");
        Intrinsics.checkNotNullParameter(optionalInfoResultList, "optionalInfoResultList");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Intrinsics.checkNotNullParameter(onShipClick, "onShipClick");
        // Lists, listeners and the button data are passed by reference, so the new instance shares
        // them with whatever the caller supplied. The two user listeners are passed on but dropped
        // by the constructor.
        return new CustomInfoData(customInfoTitle, createDataType, buttonData, customInfoDialog, clickActionListener, actionBuyDiscount, mineBex, payWayData, couponInfoData, discountActivity, isFrom5HrSearch, authorNames, strDescription, commonlyUseData, commonlyUserListener, matchedResults, multipleUserListener, selectUser, commonlyWaters, commonlyWaterListener, commonlyAccounts, commonlyWriteOffNumbers, commonlyAccountListener, commonlyTels, commonlyTelListener, payItInfoData, payItListener, alsaTraFirms, alsaTraFirmListener, carTypes, carTypeListener, commonlyCards, commonlyCardListener, commonlyCarNumbers, commonlyCarListener, liveGoods, hotSaleGoodsListener, goodsFeatureData, optionalShipData, optionalSelectedList, optionalInfoResultList, onDeleteClick, onShipClick, liveTermUrl, cartActionListener);
    }

    /**
     * A field-for-field copy (mask0 = -1, mask1 = 8191); both user listeners are null, as they are
     * never stored.
     */
    public final CustomInfoData copy() {
        // Every bit of both masks is set: -1 covers mask0's 32 bits and 8191 covers mask1's 13.
        // Each placeholder argument is therefore ignored and every field comes from this instance,
        // with all lists and listeners shared by reference.
        return copy$default(this, null, null, null, null, null, null, null, null, null, null, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                -1, 8191, null);
    }

    public static CustomInfoData copy$default(CustomInfoData customInfoData, String customInfoTitle, CreateDataType createDataType,
            ButtonData buttonData, CustomInfoDialogFragment customInfoDialog,
            ClickActionListener clickActionListener, GoodsInfoGoodsAction actionBuyDiscount,
            List mineBex, List payWayData, GoodsInfoRtnData couponInfoData,
            List discountActivity, boolean isFrom5HrSearch, GoodsInfoFormData authorNames,
            String strDescription, List commonlyUseData, CommonlyUserListener commonlyUserListener,
            List matchedResults, MultipleUserListener multipleUserListener, MatchedResult selectUser,
            List commonlyWaters, WaterPaySearchFragment.CommonlyWaterSelectListener commonlyWaterListener,
            List commonlyAccounts, List commonlyWriteOffNumbers,
            TextCallback commonlyAccountListener, List commonlyTels,
            AlsaTraPaySearchFragment.CommonlyNumberListener commonlyTelListener, List payItInfoData,
            ActionCallback payItListener, List alsaTraFirms,
            AlsaTraPaySearchFragment.FirmSelectListener alsaTraFirmListener, List carTypes,
            IndexSelectionListener carTypeListener, List commonlyCards, CommonlyCardListener commonlyCardListener,
            List commonlyCarNumbers, TextActionListener commonlyCarListener, List liveGoods,
            VideoGoodsListener hotSaleGoodsListener, GoodsFeatureData goodsFeatureData, List optionalShipData,
            List optionalSelectedList, List optionalInfoResultList,
            Function1 onDeleteClick, Function1 onShipClick, String liveTermUrl, CartActionListener cartActionListener, int mask0, int mask1, Object o) {
        // Here a set bit keeps customInfoData's value and a clear bit takes the argument, the
        // reverse of the defaulting constructor. To change only the title, pass it with mask0 = -2
        // (every bit but bit 0) and mask1 = 8191; the other 44 values then come from
        // customInfoData. With a clear bit the argument is used even when it is null.
        String newCustomInfoTitle;
        CreateDataType newCreateDataType;
        ButtonData newButtonData;
        CustomInfoDialogFragment newCustomInfoDialog;
        ClickActionListener newClickActionListener;
        GoodsInfoGoodsAction newActionBuyDiscount;
        List newMineBex;
        List newPayWayData;
        GoodsInfoRtnData newCouponInfoData;
        List newDiscountActivity;
        boolean newIsFrom5HrSearch;
        GoodsInfoFormData newAuthorNames;
        String newStrDescription;
        List newCommonlyUseData;
        CommonlyUserListener newCommonlyUserListener;
        List newMatchedResults;
        MultipleUserListener newMultipleUserListener;
        MatchedResult newSelectUser;
        List newCommonlyWaters;
        WaterPaySearchFragment.CommonlyWaterSelectListener newCommonlyWaterListener;
        List newCommonlyAccounts;
        List newCommonlyWriteOffNumbers;
        TextCallback newCommonlyAccountListener;
        List newCommonlyTels;
        AlsaTraPaySearchFragment.CommonlyNumberListener newCommonlyTelListener;
        List newPayItInfoData;
        ActionCallback newPayItListener;
        List newAlsaTraFirms;
        AlsaTraPaySearchFragment.FirmSelectListener newAlsaTraFirmListener;
        List newCarTypes;
        IndexSelectionListener newCarTypeListener;
        List newCommonlyCards;
        CommonlyCardListener newCommonlyCardListener;
        List newCommonlyCarNumbers;
        TextActionListener newCommonlyCarListener;
        List newLiveGoods;
        VideoGoodsListener newHotSaleGoodsListener;
        GoodsFeatureData newGoodsFeatureData;
        List newOptionalShipData;
        List newOptionalSelectedList;
        List newOptionalInfoResultList;
        Function1 newOnDeleteClick;
        Function1 newOnShipClick;
        String newLiveTermUrl;
        CartActionListener newLiveTermListener;
        if ((mask0 & 1) != 0) {
            newCustomInfoTitle = customInfoData.customInfoTitle;
        } else {
            newCustomInfoTitle = customInfoTitle;
        }
        if ((mask0 & 2) != 0) {
            newCreateDataType = customInfoData.createDataType;
        } else {
            newCreateDataType = createDataType;
        }
        if ((mask0 & 4) != 0) {
            newButtonData = customInfoData.buttonData;
        } else {
            newButtonData = buttonData;
        }
        if ((mask0 & 8) != 0) {
            // Bit 3 carries the fragment link over, so a full copy stays linked to the same
            // CustomInfoDialogFragment as the original.
            newCustomInfoDialog = customInfoData.customInfoDialog;
        } else {
            newCustomInfoDialog = customInfoDialog;
        }
        if ((mask0 & 16) != 0) {
            newClickActionListener = customInfoData.clickActionListener;
        } else {
            newClickActionListener = clickActionListener;
        }
        if ((mask0 & 32) != 0) {
            newActionBuyDiscount = customInfoData.actionBuyDiscount;
        } else {
            newActionBuyDiscount = actionBuyDiscount;
        }
        if ((mask0 & 64) != 0) {
            newMineBex = customInfoData.mineBex;
        } else {
            newMineBex = mineBex;
        }
        if ((mask0 & 128) != 0) {
            newPayWayData = customInfoData.payWayData;
        } else {
            newPayWayData = payWayData;
        }
        if ((mask0 & 256) != 0) {
            newCouponInfoData = customInfoData.couponInfoData;
        } else {
            newCouponInfoData = couponInfoData;
        }
        if ((mask0 & 512) != 0) {
            newDiscountActivity = customInfoData.discountActivity;
        } else {
            newDiscountActivity = discountActivity;
        }
        if ((mask0 & 1024) != 0) {
            newIsFrom5HrSearch = customInfoData.isFrom5HrSearch;
        } else {
            newIsFrom5HrSearch = isFrom5HrSearch;
        }
        if ((mask0 & 2048) != 0) {
            newAuthorNames = customInfoData.authorNames;
        } else {
            newAuthorNames = authorNames;
        }
        if ((mask0 & 4096) != 0) {
            newStrDescription = customInfoData.strDescription;
        } else {
            newStrDescription = strDescription;
        }
        if ((mask0 & 8192) != 0) {
            newCommonlyUseData = customInfoData.commonlyUseData;
        } else {
            newCommonlyUseData = commonlyUseData;
        }
        // The user listeners are not kept, so copying falls back to null
        if ((mask0 & 16384) != 0) {
            newCommonlyUserListener = null;
        } else {
            newCommonlyUserListener = commonlyUserListener;
        }
        if ((mask0 & 32768) != 0) {
            newMatchedResults = customInfoData.matchedResults;
        } else {
            newMatchedResults = matchedResults;
        }
        if ((mask0 & 65536) != 0) {
            newMultipleUserListener = null;
        } else {
            newMultipleUserListener = multipleUserListener;
        }
        if ((mask0 & 131072) != 0) {
            newSelectUser = customInfoData.selectUser;
        } else {
            newSelectUser = selectUser;
        }
        if ((mask0 & 262144) != 0) {
            newCommonlyWaters = customInfoData.commonlyWaters;
        } else {
            newCommonlyWaters = commonlyWaters;
        }
        if ((mask0 & 524288) != 0) {
            newCommonlyWaterListener = customInfoData.commonlyWaterListener;
        } else {
            newCommonlyWaterListener = commonlyWaterListener;
        }
        if ((mask0 & 1048576) != 0) {
            newCommonlyAccounts = customInfoData.commonlyAccounts;
        } else {
            newCommonlyAccounts = commonlyAccounts;
        }
        if ((mask0 & 2097152) != 0) {
            newCommonlyWriteOffNumbers = customInfoData.commonlyWriteOffNumbers;
        } else {
            newCommonlyWriteOffNumbers = commonlyWriteOffNumbers;
        }
        if ((mask0 & 4194304) != 0) {
            newCommonlyAccountListener = customInfoData.commonlyAccountListener;
        } else {
            newCommonlyAccountListener = commonlyAccountListener;
        }
        if ((mask0 & 8388608) != 0) {
            newCommonlyTels = customInfoData.commonlyTels;
        } else {
            newCommonlyTels = commonlyTels;
        }
        if ((mask0 & 16777216) != 0) {
            newCommonlyTelListener = customInfoData.commonlyTelListener;
        } else {
            newCommonlyTelListener = commonlyTelListener;
        }
        if ((mask0 & 33554432) != 0) {
            newPayItInfoData = customInfoData.payItInfoData;
        } else {
            newPayItInfoData = payItInfoData;
        }
        if ((mask0 & 67108864) != 0) {
            newPayItListener = customInfoData.payItListener;
        } else {
            newPayItListener = payItListener;
        }
        if ((mask0 & 134217728) != 0) {
            newAlsaTraFirms = customInfoData.alsaTraFirms;
        } else {
            newAlsaTraFirms = alsaTraFirms;
        }
        if ((mask0 & 268435456) != 0) {
            newAlsaTraFirmListener = customInfoData.alsaTraFirmListener;
        } else {
            newAlsaTraFirmListener = alsaTraFirmListener;
        }
        if ((mask0 & 536870912) != 0) {
            newCarTypes = customInfoData.carTypes;
        } else {
            newCarTypes = carTypes;
        }
        if ((mask0 & 1073741824) != 0) {
            newCarTypeListener = customInfoData.carTypeListener;
        } else {
            newCarTypeListener = carTypeListener;
        }
        // Bit 31 is mask0's sign bit and the only bit set in Integer.MIN_VALUE, so that constant
        // tests it.
        if ((Integer.MIN_VALUE & mask0) != 0) {
            newCommonlyCards = customInfoData.commonlyCards;
        } else {
            newCommonlyCards = commonlyCards;
        }
        // mask1 picks up where mask0 ends: bit 0 is parameter 33, commonlyCardListener, and bit
        // 12, the last, is the live-term listener.
        if ((mask1 & 1) != 0) {
            newCommonlyCardListener = customInfoData.commonlyCardListener;
        } else {
            newCommonlyCardListener = commonlyCardListener;
        }
        if ((mask1 & 2) != 0) {
            newCommonlyCarNumbers = customInfoData.commonlyCarNumbers;
        } else {
            newCommonlyCarNumbers = commonlyCarNumbers;
        }
        if ((mask1 & 4) != 0) {
            newCommonlyCarListener = customInfoData.commonlyCarListener;
        } else {
            newCommonlyCarListener = commonlyCarListener;
        }
        if ((mask1 & 8) != 0) {
            newLiveGoods = customInfoData.liveGoods;
        } else {
            newLiveGoods = liveGoods;
        }
        if ((mask1 & 16) != 0) {
            newHotSaleGoodsListener = customInfoData.hotSaleGoodsListener;
        } else {
            newHotSaleGoodsListener = hotSaleGoodsListener;
        }
        if ((mask1 & 32) != 0) {
            newGoodsFeatureData = customInfoData.goodsFeatureData;
        } else {
            newGoodsFeatureData = goodsFeatureData;
        }
        if ((mask1 & 64) != 0) {
            newOptionalShipData = customInfoData.optionalShipData;
        } else {
            newOptionalShipData = optionalShipData;
        }
        if ((mask1 & 128) != 0) {
            newOptionalSelectedList = customInfoData.optionalSelectedList;
        } else {
            newOptionalSelectedList = optionalSelectedList;
        }
        if ((mask1 & 256) != 0) {
            newOptionalInfoResultList = customInfoData.optionalInfoResultList;
        } else {
            newOptionalInfoResultList = optionalInfoResultList;
        }
        if ((mask1 & 512) != 0) {
            newOnDeleteClick = customInfoData.onDeleteClick;
        } else {
            newOnDeleteClick = onDeleteClick;
        }
        if ((mask1 & 1024) != 0) {
            newOnShipClick = customInfoData.onShipClick;
        } else {
            newOnShipClick = onShipClick;
        }
        if ((mask1 & 2048) != 0) {
            newLiveTermUrl = customInfoData.liveTermUrl;
        } else {
            newLiveTermUrl = liveTermUrl;
        }
        if ((mask1 & 4096) != 0) {
            newLiveTermListener = customInfoData.liveTermListener;
        } else {
            newLiveTermListener = cartActionListener;
        }
        // Going through copy runs its five non-null checks on the merged values. A clear bit
        // paired with a null for optionalShipData, optionalSelectedList, optionalInfoResultList,
        // onDeleteClick or onShipClick throws there.
        return customInfoData.copy(newCustomInfoTitle, newCreateDataType, newButtonData, newCustomInfoDialog, newClickActionListener,
                newActionBuyDiscount, newMineBex, newPayWayData, newCouponInfoData, newDiscountActivity, newIsFrom5HrSearch, newAuthorNames,
                newStrDescription, newCommonlyUseData, newCommonlyUserListener, newMatchedResults, newMultipleUserListener, newSelectUser, newCommonlyWaters, newCommonlyWaterListener,
                newCommonlyAccounts, newCommonlyWriteOffNumbers, newCommonlyAccountListener, newCommonlyTels, newCommonlyTelListener, newPayItInfoData, newPayItListener, newAlsaTraFirms,
                newAlsaTraFirmListener, newCarTypes, newCarTypeListener, newCommonlyCards, newCommonlyCardListener, newCommonlyCarNumbers,
                newCommonlyCarListener, newLiveGoods, newHotSaleGoodsListener, newGoodsFeatureData, newOptionalShipData, newOptionalSelectedList, newOptionalInfoResultList,
                newOnDeleteClick, newOnShipClick, newLiveTermUrl, newLiveTermListener);
    }

    public final GoodsInfoGoodsAction getActionBuyDiscount() {
        return this.actionBuyDiscount;
    }

    public final GoodsInfoFormData getAuthorNames() {
        return this.authorNames;
    }

    /**
     * Can be null only through createLiveTermData or the public constructors, because the
     * Companion factories reject a null button.
     */
    public final ButtonData getButtonData() {
        return this.buttonData;
    }

    public final IndexSelectionListener getCarTypeListener() {
        return this.carTypeListener;
    }

    public final List getCarTypes() {
        return this.carTypes;
    }

    public final ClickActionListener getClickActionListener() {
        return this.clickActionListener;
    }

    public final TextCallback getCommonlyAccountListener() {
        return this.commonlyAccountListener;
    }

    public final List getCommonlyAccounts() {
        return this.commonlyAccounts;
    }

    public final TextActionListener getCommonlyCarListener() {
        return this.commonlyCarListener;
    }

    public final List getCommonlyCarNumbers() {
        return this.commonlyCarNumbers;
    }

    public final CommonlyCardListener getCommonlyCardListener() {
        return this.commonlyCardListener;
    }

    public final List getCommonlyCards() {
        return this.commonlyCards;
    }

    public final AlsaTraPaySearchFragment.CommonlyNumberListener getCommonlyTelListener() {
        return this.commonlyTelListener;
    }

    public final List getCommonlyTels() {
        return this.commonlyTels;
    }

    public final List getCommonlyUseData() {
        return this.commonlyUseData;
    }

    /**
     * Always null, like getMultipleUserListener, since the constructor keeps neither user
     * listener.
     */
    public final CommonlyUserListener getCommonlyUserListener() {
        return null;
    }

    public final WaterPaySearchFragment.CommonlyWaterSelectListener getCommonlyWaterListener() {
        return this.commonlyWaterListener;
    }

    public final List getCommonlyWaters() {
        return this.commonlyWaters;
    }

    public final List getCommonlyWriteOffNumbers() {
        return this.commonlyWriteOffNumbers;
    }

    public final GoodsInfoRtnData getCouponInfoData() {
        return this.couponInfoData;
    }

    /**
     * Can be null only when a caller passes null through a public constructor with bit 1 clear.
     * The Companion factories reject null, and a set bit 1 gives NONE.
     */
    public final CreateDataType getCreateDataType() {
        return this.createDataType;
    }

    /**
     * Null until setCustomInfoDialog runs, since every factory leaves it null.
     */
    public final CustomInfoDialogFragment getCustomInfoDialog() {
        return this.customInfoDialog;
    }

    public final String getCustomInfoTitle() {
        return this.customInfoTitle;
    }

    public final List getDiscountActivity() {
        return this.discountActivity;
    }

    /**
     * Default-filling constructor. A set bit in mask0 (parameters 1–32) or mask1 (parameters
     * 33–45) swaps that argument for its default. The defaults are: "" for the title and
     * description, NONE for the type, and an all-default ButtonData. Most lists get a new
     * ArrayList and the three optional lists get CollectionsKt.emptyList(). The two click callbacks get
     * the shared no-op instances, isFrom5HrSearch gets false, and everything else gets null. The
     * marker only keeps this signature apart from the plain constructor.
     */
    public CustomInfoData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
            CustomInfoDialogFragment customInfoDialog, ClickActionListener clickActionListener,
            GoodsInfoGoodsAction actionBuyDiscount, List mineBex, List payWayData, GoodsInfoRtnData couponInfoData,
            List discountActivity, boolean isFrom5HrSearch, GoodsInfoFormData authorNames, String strDescription,
            List commonlyUseData, CommonlyUserListener commonlyUserListener, List matchedResults,
            MultipleUserListener multipleUserListener, MatchedResult selectUser, List commonlyWaters,
            WaterPaySearchFragment.CommonlyWaterSelectListener commonlyWaterListener, List commonlyAccounts,
            List commonlyWriteOffNumbers, TextCallback commonlyAccountListener, List commonlyTels,
            AlsaTraPaySearchFragment.CommonlyNumberListener commonlyTelListener, List payItInfoData,
            ActionCallback payItListener, List alsaTraFirms,
            AlsaTraPaySearchFragment.FirmSelectListener alsaTraFirmListener, List carTypes,
            IndexSelectionListener carTypeListener, List commonlyCards, CommonlyCardListener commonlyCardListener,
            List commonlyCarNumbers, TextActionListener commonlyCarListener, List liveGoods,
            VideoGoodsListener hotSaleGoodsListener, GoodsFeatureData goodsFeatureData, List optionalShipData,
            List optionalSelectedList, List optionalInfoResultList, Function1 onDeleteClick, Function1 onShipClick,
            String liveTermUrl, CartActionListener cartActionListener, int mask0, int mask1,
            DefaultConstructorMarker marker) {
        // Worked case, createPayWayData. mask0 -136 leaves bits 0–2 and 7 clear, so the title,
        // type, button data and payWayData pass through. Bit 6 gives mineBex a new ArrayList, bit
        // 3 gives a null customInfoDialog, and so on. mask1 8191 then gives the three optional
        // lists emptyList() and the two callbacks their no-op singletons. Each call builds its own
        // default ArrayLists. The description test is written with == 0, but as elsewhere a set
        // bit yields the default.
        this((mask0 & 1) != 0 ? "" : customInfoTitle, (mask0 & 2) != 0 ? CreateDataType.NONE : createDataType,
                (mask0 & 4) != 0 ? new ButtonData(null, null, null, null, null, 31, null) : buttonData,
                (mask0 & 8) != 0 ? null : customInfoDialog,
                (mask0 & 0x10) != 0 ? null : clickActionListener, (mask0 & 0x20) != 0 ? null : actionBuyDiscount,
                (mask0 & 0x40) != 0 ? new ArrayList() : mineBex,
                (mask0 & 0x80) != 0 ? new ArrayList() : payWayData, (mask0 & 0x100) != 0 ? null : couponInfoData,
                (mask0 & 0x200) != 0 ? new ArrayList() : discountActivity, (mask0 & 0x400) != 0 ? false : isFrom5HrSearch,
                (mask0 & 0x800) != 0 ? null : authorNames, (mask0 & 0x1000) == 0 ? strDescription : "",
                (mask0 & 0x2000) != 0 ? new ArrayList() : commonlyUseData, (mask0 & 0x4000) != 0 ? null : commonlyUserListener,
                (mask0 & 0x8000) != 0 ? new ArrayList() : matchedResults, (mask0 & 0x10000) != 0 ? null : multipleUserListener,
                (mask0 & 0x20000) != 0 ? null : selectUser, (mask0 & 0x40000) != 0 ? new ArrayList() : commonlyWaters,
                (mask0 & 0x80000) != 0 ? null : commonlyWaterListener, (mask0 & 0x100000) != 0 ? new ArrayList() : commonlyAccounts,
                (mask0 & 0x200000) != 0 ? new ArrayList() : commonlyWriteOffNumbers, (mask0 & 0x400000) != 0 ? null : commonlyAccountListener,
                (mask0 & 0x800000) != 0 ? new ArrayList() : commonlyTels, (mask0 & 0x1000000) != 0 ? null : commonlyTelListener,
                (mask0 & 0x2000000) != 0 ? new ArrayList() : payItInfoData, (mask0 & 0x4000000) != 0 ? null : payItListener,
                (mask0 & 0x8000000) != 0 ? new ArrayList() : alsaTraFirms, (mask0 & 0x10000000) != 0 ? null : alsaTraFirmListener,
                (mask0 & 0x20000000) != 0 ? new ArrayList() : carTypes, (mask0 & 0x40000000) != 0 ? null : carTypeListener,
                (mask0 & 0x80000000) != 0 ? new ArrayList() : commonlyCards, (mask1 & 1) != 0 ? null : commonlyCardListener,
                (mask1 & 2) != 0 ? new ArrayList() : commonlyCarNumbers, (mask1 & 4) != 0 ? null : commonlyCarListener,
                (mask1 & 8) != 0 ? new ArrayList() : liveGoods, (mask1 & 0x10) != 0 ? null : hotSaleGoodsListener,
                (mask1 & 0x20) != 0 ? null : goodsFeatureData, (mask1 & 0x40) != 0 ? CollectionsKt.emptyList() : optionalShipData,
                (mask1 & 0x80) != 0 ? CollectionsKt.emptyList() : optionalSelectedList, (mask1 & 0x100) != 0 ? CollectionsKt.emptyList() : optionalInfoResultList,
                (mask1 & 0x200) != 0 ? DefaultOnDeleteClick.INSTANCE : onDeleteClick, (mask1 & 0x400) != 0 ? DefaultOnShipClick.INSTANCE : onShipClick,
                (mask1 & 0x800) != 0 ? null : liveTermUrl, (mask1 & 0x1000) != 0 ? null : cartActionListener);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can make the comparison
        // asymmetric.
        if (!(other instanceof CustomInfoData)) {
            return false;
        }
        CustomInfoData customInfoData = (CustomInfoData) other;
        // Every stored field is compared in declaration order with null-safe areEqual. The dialog
        // and the listeners compare by whatever equals their own classes define.
        if (!Intrinsics.areEqual(this.customInfoTitle, customInfoData.customInfoTitle)) {
            return false;
        }
        if (this.createDataType != customInfoData.createDataType) {
            return false;
        }
        // ButtonData compares by content, so two separately built footers with equal fields match.
        if (!Intrinsics.areEqual(this.buttonData, customInfoData.buttonData)) {
            return false;
        }
        // Two instances that are otherwise equal but linked to different fragments are unequal.
        if (!Intrinsics.areEqual(this.customInfoDialog, customInfoData.customInfoDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickActionListener, customInfoData.clickActionListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionBuyDiscount, customInfoData.actionBuyDiscount)) {
            return false;
        }
        // Lists compare by content. Two createPayWayData results with equal arguments are
        // therefore equal, even though each got its own new empty ArrayList for mineBex.
        if (!Intrinsics.areEqual(this.mineBex, customInfoData.mineBex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payWayData, customInfoData.payWayData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponInfoData, customInfoData.couponInfoData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountActivity, customInfoData.discountActivity)) {
            return false;
        }
        if (this.isFrom5HrSearch != customInfoData.isFrom5HrSearch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorNames, customInfoData.authorNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strDescription, customInfoData.strDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyUseData, customInfoData.commonlyUseData)) {
            return false;
        }
        // Both sides are the literal null, so this check, like the matching one for
        // multipleUserListener, never returns false. Neither user listener affects equality.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchedResults, customInfoData.matchedResults)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectUser, customInfoData.selectUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyWaters, customInfoData.commonlyWaters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyWaterListener, customInfoData.commonlyWaterListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyAccounts, customInfoData.commonlyAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyWriteOffNumbers, customInfoData.commonlyWriteOffNumbers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyAccountListener, customInfoData.commonlyAccountListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyTels, customInfoData.commonlyTels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyTelListener, customInfoData.commonlyTelListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payItInfoData, customInfoData.payItInfoData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payItListener, customInfoData.payItListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alsaTraFirms, customInfoData.alsaTraFirms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alsaTraFirmListener, customInfoData.alsaTraFirmListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carTypes, customInfoData.carTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carTypeListener, customInfoData.carTypeListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyCards, customInfoData.commonlyCards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyCardListener, customInfoData.commonlyCardListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyCarNumbers, customInfoData.commonlyCarNumbers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonlyCarListener, customInfoData.commonlyCarListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveGoods, customInfoData.liveGoods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hotSaleGoodsListener, customInfoData.hotSaleGoodsListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goodsFeatureData, customInfoData.goodsFeatureData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionalShipData, customInfoData.optionalShipData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionalSelectedList, customInfoData.optionalSelectedList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionalInfoResultList, customInfoData.optionalInfoResultList)) {
            return false;
        }
        // Two instances that took the default callbacks hold the same singletons and so compare
        // equal here.
        if (!Intrinsics.areEqual(this.onDeleteClick, customInfoData.onDeleteClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onShipClick, customInfoData.onShipClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveTermUrl, customInfoData.liveTermUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveTermListener, customInfoData.liveTermListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals, with multiplier 31 and null counted as 0. Int
        // overflow simply wraps, and equal instances get equal hashes.
        int result = this.customInfoTitle == null ? 0 : this.customInfoTitle.hashCode();
        result = result * 31 + (this.createDataType == null ? 0 : this.createDataType.hashCode());
        result = result * 31 + (this.buttonData == null ? 0 : this.buttonData.hashCode());
        result = result * 31 + (this.customInfoDialog == null ? 0 : this.customInfoDialog.hashCode());
        result = result * 31 + (this.clickActionListener == null ? 0 : this.clickActionListener.hashCode());
        result = result * 31 + (this.actionBuyDiscount == null ? 0 : this.actionBuyDiscount.hashCode());
        result = result * 31 + (this.mineBex == null ? 0 : this.mineBex.hashCode());
        result = result * 31 + (this.payWayData == null ? 0 : this.payWayData.hashCode());
        result = result * 31 + (this.couponInfoData == null ? 0 : this.couponInfoData.hashCode());
        result = result * 31 + (this.discountActivity == null ? 0 : this.discountActivity.hashCode());
        // The boolean adds 1 for true and 0 for false.
        result = result * 31 + (this.isFrom5HrSearch ? 1 : 0);
        result = result * 31 + (this.authorNames == null ? 0 : this.authorNames.hashCode());
        result = result * 31 + (this.strDescription == null ? 0 : this.strDescription.hashCode());
        result = result * 31 + (this.commonlyUseData == null ? 0 : this.commonlyUseData.hashCode());
        // commonlyUserListener is not kept and counts as null
        result = result * 31;
        result = result * 31 + (this.matchedResults == null ? 0 : this.matchedResults.hashCode());
        // multipleUserListener is not kept and counts as null
        result = result * 31;
        result = result * 31 + (this.selectUser == null ? 0 : this.selectUser.hashCode());
        result = result * 31 + (this.commonlyWaters == null ? 0 : this.commonlyWaters.hashCode());
        result = result * 31 + (this.commonlyWaterListener == null ? 0 : this.commonlyWaterListener.hashCode());
        result = result * 31 + (this.commonlyAccounts == null ? 0 : this.commonlyAccounts.hashCode());
        result = result * 31 + (this.commonlyWriteOffNumbers == null ? 0 : this.commonlyWriteOffNumbers.hashCode());
        result = result * 31 + (this.commonlyAccountListener == null ? 0 : this.commonlyAccountListener.hashCode());
        result = result * 31 + (this.commonlyTels == null ? 0 : this.commonlyTels.hashCode());
        result = result * 31 + (this.commonlyTelListener == null ? 0 : this.commonlyTelListener.hashCode());
        result = result * 31 + (this.payItInfoData == null ? 0 : this.payItInfoData.hashCode());
        result = result * 31 + (this.payItListener == null ? 0 : this.payItListener.hashCode());
        result = result * 31 + (this.alsaTraFirms == null ? 0 : this.alsaTraFirms.hashCode());
        result = result * 31 + (this.alsaTraFirmListener == null ? 0 : this.alsaTraFirmListener.hashCode());
        result = result * 31 + (this.carTypes == null ? 0 : this.carTypes.hashCode());
        result = result * 31 + (this.carTypeListener == null ? 0 : this.carTypeListener.hashCode());
        result = result * 31 + (this.commonlyCards == null ? 0 : this.commonlyCards.hashCode());
        result = result * 31 + (this.commonlyCardListener == null ? 0 : this.commonlyCardListener.hashCode());
        result = result * 31 + (this.commonlyCarNumbers == null ? 0 : this.commonlyCarNumbers.hashCode());
        result = result * 31 + (this.commonlyCarListener == null ? 0 : this.commonlyCarListener.hashCode());
        result = result * 31 + (this.liveGoods == null ? 0 : this.liveGoods.hashCode());
        result = result * 31 + (this.hotSaleGoodsListener == null ? 0 : this.hotSaleGoodsListener.hashCode());
        result = result * 31 + (this.goodsFeatureData == null ? 0 : this.goodsFeatureData.hashCode());
        // No null guard for these five: the constructor rejected null for each, and only
        // optionalSelectedList can be reassigned afterwards.
        result = result * 31 + this.optionalShipData.hashCode();
        result = result * 31 + this.optionalSelectedList.hashCode();
        result = result * 31 + this.optionalInfoResultList.hashCode();
        result = result * 31 + this.onDeleteClick.hashCode();
        result = result * 31 + this.onShipClick.hashCode();
        result = result * 31 + (this.liveTermUrl == null ? 0 : this.liveTermUrl.hashCode());
        return result * 31 + (this.liveTermListener == null ? 0 : this.liveTermListener.hashCode());
    }

    @Override
    public String toString() {
        // Renders both user listeners as null, matching their getters. Lists and listeners print
        // through their own toString.
        return "CustomInfoData(customInfoTitle=" + this.customInfoTitle + ", createDataType=" + this.createDataType + ", buttonData=" + this.buttonData + ", customInfoDialog=" + this.customInfoDialog + ", clickActionListener=" + this.clickActionListener + ", actionBuyDiscount=" + this.actionBuyDiscount + ", mineBex=" + this.mineBex + ", payWayData=" + this.payWayData + ", couponInfoData=" + this.couponInfoData + ", discountActivity=" + this.discountActivity + ", isFrom5HrSearch=" + this.isFrom5HrSearch + ", authorNames=" + this.authorNames + ", strDescription=" + this.strDescription + ", commonlyUseData=" + this.commonlyUseData + ", commonlyUserListener=" + null + ", matchedResults=" + this.matchedResults + ", multipleUserListener=" + null + ", selectUser=" + this.selectUser + ", commonlyWaters=" + this.commonlyWaters + ", commonlyWaterListener=" + this.commonlyWaterListener + ", commonlyAccounts=" + this.commonlyAccounts + ", commonlyWriteOffNumbers=" + this.commonlyWriteOffNumbers + ", commonlyAccountListener=" + this.commonlyAccountListener + ", commonlyTels=" + this.commonlyTels + ", commonlyTelListener=" + this.commonlyTelListener + ", payItInfoData=" + this.payItInfoData + ", payItListener=" + this.payItListener + ", alsaTraFirms=" + this.alsaTraFirms + ", alsaTraFirmListener=" + this.alsaTraFirmListener + ", carTypes=" + this.carTypes + ", carTypeListener=" + this.carTypeListener + ", commonlyCards=" + this.commonlyCards + ", commonlyCardListener=" + this.commonlyCardListener + ", commonlyCarNumbers=" + this.commonlyCarNumbers + ", commonlyCarListener=" + this.commonlyCarListener + ", liveGoods=" + this.liveGoods + ", hotSaleGoodsListener=" + this.hotSaleGoodsListener + ", goodsFeatureData=" + this.goodsFeatureData + ", optionalShipData=" + this.optionalShipData + ", optionalSelectedList=" + this.optionalSelectedList + ", optionalInfoResultList=" + this.optionalInfoResultList + ", onDeleteClick=" + this.onDeleteClick + ", onShipClick=" + this.onShipClick + ", liveTermUrl=" + this.liveTermUrl + ", liveTermListener=" + this.liveTermListener + ")";
    }

    /**
     * Factories that null-check their inputs, then pass the three header values plus the fields of
     * one content kind to the defaulting constructor. That constructor's mask defaults every other
     * slot, and each mask is the complement of the bits filled.
     */
    public static final class Companion {
        /**
         * The marker is ignored. It only gives this constructor a signature distinct from the
         * no-argument one it calls.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CustomInfoData createBuyDiscountData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                GoodsInfoGoodsAction actionBuyDiscount) {
            // Like every factory here, this rejects a null title, type or button data up front.
            // The header bits stay clear, so a null would otherwise be stored as given.
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(actionBuyDiscount, "actionBuyDiscount");
            // -40 = ~(7 | 32) keeps the header and actionBuyDiscount at bit 5. Every list in
            // mask0's range becomes a new empty ArrayList rather than null.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, actionBuyDiscount, null,
                    null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -40, 8191, null);
        }

        public final CustomInfoData createMineBexData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData, List mineBex,
                ClickActionListener clickActionListener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(mineBex, "mineBex");
            Intrinsics.checkNotNullParameter(clickActionListener, "clickActionListener");
            // -88 = ~(7|16|64) keeps clickActionListener (bit 4) and mineBex (bit 6).
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, clickActionListener, null,
                    mineBex, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, -88, 8191, null);
        }

        public final CustomInfoData createCarTypeData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData, List carTypes,
                IndexSelectionListener listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(carTypes, "carTypes");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -1610612744 = ~0x60000007 keeps the header and bits 29 and 30, carTypes and the
            // index listener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, carTypes, listener, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, -1610612744, 8191, null);
        }

        public final CustomInfoData createCommonlyAccountData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List commonlyAccounts, TextCallback listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(commonlyAccounts, "commonlyAccounts");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -5242888 = ~0x500007 keeps bits 20 and 22, commonlyAccounts and the text callback.
            // Bit 21 stays set, so commonlyWriteOffNumbers is an empty list.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, commonlyAccounts, null, listener,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -5242888, 8191, null);
        }

        public final CustomInfoData createCommonlyCarNumberData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List commonlyCarNumbers, TextActionListener listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(commonlyCarNumbers, "commonlyCarNumbers");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // mask0 -8 defaults everything after the header. mask1 8185 = 8191 - 2 - 4 keeps bits
            // 1 and 2, commonlyCarNumbers and its listener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, commonlyCarNumbers, listener, null, null, null,
                    null, null, null, null, null, null, null, -8, 8185, null);
        }

        public final CustomInfoData createCommonlyCardData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List commonlyCards, CommonlyCardListener listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(commonlyCards, "commonlyCards");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // 2147483640 = 0x7FFFFFF8 is positive because bit 31, commonlyCards, is clear and so
            // kept along with the header. mask1 8190 clears only bit 0, keeping the card listener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, commonlyCards, listener, null, null, null, null, null, null,
                    null, null, null, null, null, null, 2147483640, 8190, null);
        }

        public final CustomInfoData createCommonlyTelData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List commonlyTels,
                AlsaTraPaySearchFragment.CommonlyNumberListener listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(commonlyTels, "commonlyTels");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -25165832 = ~0x1800007 keeps bits 23 and 24, commonlyTels and its listener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, commonlyTels,
                    listener, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, -25165832, 8191, null);
        }

        public final CustomInfoData createCommonlyWaterData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List commonlyWaters,
                WaterPaySearchFragment.CommonlyWaterSelectListener listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(commonlyWaters, "commonlyWaters");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -786440 = ~0xC0007 keeps bits 18 and 19, commonlyWaters and its listener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, commonlyWaters, listener, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -786440, 8191, null);
        }

        public final CustomInfoData createCommonlyWriteOffData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List commonlyWriteOffNumbers, TextCallback listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(commonlyWriteOffNumbers, "commonlyWriteOffNumbers");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -6291464 = ~0x600007 keeps bits 21 and 22: the write-off list, and the callback in
            // commonlyAccountListener. commonlyAccounts at bit 20 becomes an empty list.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, commonlyWriteOffNumbers,
                    listener, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, -6291464, 8191, null);
        }

        public final CustomInfoData createCouponInfoData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                GoodsInfoRtnData data) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            // data is not null-checked, and -264 = ~(7 | 256) keeps it at bit 8 as given, so
            // couponInfoData may be null.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, data,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, -264, 8191, null);
        }

        public final CustomInfoData createDescriptionData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                String strDescription) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(strDescription, "strDescription");
            // -4104 = ~(7 | 4096) keeps strDescription at bit 12. With the null check above, the
            // "" default is never used here.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, strDescription, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, -4104, 8191, null);
        }

        public final CustomInfoData createDiscountActivityData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List discountActivity, boolean isFrom5HrSearch, ClickActionListener clickActionListener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(discountActivity, "discountActivity");
            Intrinsics.checkNotNullParameter(clickActionListener, "clickActionListener");
            // -1560 = ~(7 | 16 | 512 | 1024) keeps clickActionListener (bit 4), discountActivity
            // (bit 9) and isFrom5HrSearch (bit 10). The boolean has no null check to pass.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, clickActionListener, null,
                    null, null, null, discountActivity, isFrom5HrSearch, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, -1560, 8191, null);
        }

        public final CustomInfoData createLiveGoodsData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData, List liveGoods,
                VideoGoodsListener hotSaleGoodsListener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(liveGoods, "liveGoods");
            Intrinsics.checkNotNullParameter(hotSaleGoodsListener, "hotSaleGoodsListener");
            // mask1 8167 = 8191 - 8 - 16 keeps bits 3 and 4, liveGoods and hotSaleGoodsListener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, liveGoods, hotSaleGoodsListener, null,
                    null, null, null, null, null, null, null, -8, 8167, null);
        }

        public final CustomInfoData createOptionalSelectedData(Function1 onDeleteClick, List parameterList, List mappingList, String titleText,
                String buttonText) {
            Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
            Intrinsics.checkNotNullParameter(parameterList, "parameterList");
            Intrinsics.checkNotNullParameter(mappingList, "mappingList");
            Intrinsics.checkNotNullParameter(titleText, "titleText");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            // The type is fixed here rather than taken from the caller; createOptionalShipWayData
            // does the same.
            CreateDataType createDataType = CreateDataType.OPTIONAL_SELECTED;
            // MOMO_COLOR with buttonText in the right slot. Mask 25 defaults the footer to NORMAL
            // and the middle and left labels to "".
            ButtonData buttonData = new ButtonData(null, ButtonStyle.MOMO_COLOR, buttonText, null, null, 25, null);
            // mask1 7295 = 8191 - 128 - 256 - 512 keeps bits 7, 8 and 9: parameterList as
            // optionalSelectedList, mappingList as optionalInfoResultList, and the delete
            // callback. optionalShipData stays an empty list and onShipClick stays the no-op
            // default.
            return new CustomInfoData(titleText, createDataType, buttonData, null, null, null, null, null, null, null, false, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, parameterList, mappingList,
                    onDeleteClick, null, null, null, -8, 7295, null);
        }

        public final CustomInfoData createOptionalShipWayData(List goodsReceive, Function1 onShipClick, String titleText, String buttonText) {
            Intrinsics.checkNotNullParameter(goodsReceive, "goodsReceive");
            Intrinsics.checkNotNullParameter(onShipClick, "onShipClick");
            Intrinsics.checkNotNullParameter(titleText, "titleText");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            // Same button layout in WHITE_COLOR. mask1 7103 = 8191 - 64 - 1024 keeps goodsReceive
            // as optionalShipData (bit 6) and onShipClick (bit 10), so the other two optional
            // lists are empty and onDeleteClick is the no-op default.
            return new CustomInfoData(titleText, CreateDataType.OPTIONAL_SHIP_WAY,
                    new ButtonData(null, ButtonStyle.WHITE_COLOR, buttonText, null, null, 25, null), null, null, null, null,
                    null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    goodsReceive, null, null, null, onShipClick, null, null, -8, 7103, null);
        }

        public final CustomInfoData createPayItInfoData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List payItInfoData, ActionCallback listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(payItInfoData, "payItInfoData");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -100663304 = ~0x6000007 keeps bits 25 and 26, payItInfoData and its ActionCallback.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    payItInfoData, listener, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -100663304, 8191, null);
        }

        public final CustomInfoData createPayWayData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List payWayData) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(payWayData, "payWayData");
            // -136 = ~(7 | 128) keeps payWayData at bit 7; this kind stores no listener.
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, payWayData,
                    null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, -136, 8191, null);
        }

        public final CustomInfoData createAlsaTraFirmData(String customInfoTitle, CreateDataType createDataType, ButtonData buttonData,
                List alsaTraFirms,
                AlsaTraPaySearchFragment.FirmSelectListener listener) {
            Intrinsics.checkNotNullParameter(customInfoTitle, "customInfoTitle");
            Intrinsics.checkNotNullParameter(createDataType, "createDataType");
            Intrinsics.checkNotNullParameter(buttonData, "buttonData");
            Intrinsics.checkNotNullParameter(alsaTraFirms, "alsaTraFirms");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // -402653192 = ~0x18000007 keeps alsaTraFirms (bit 27) and alsaTraFirmListener (bit 28).
            return new CustomInfoData(customInfoTitle, createDataType, buttonData, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, alsaTraFirms, listener, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, -402653192, 8191, null);
        }

        /**
         * Target of the marker constructor above; the companion holds no state.
         */
        public Companion() {}
    }
}
