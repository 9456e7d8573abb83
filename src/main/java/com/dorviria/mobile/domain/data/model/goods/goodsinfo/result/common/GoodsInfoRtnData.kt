/*
 * Holds a goods-info result (extra info rows, related categories, pay ways, coupon forms, alert
 * texts and added-goods lists) and moves it between Android components by hand-written Parcelable
 * code. Each class's writeToParcel writes its fields in one fixed order, and its
 * CREATOR.createFromParcel reads them back in the same order. Nested classes write themselves into
 * the same parcel, so each reader must take exactly the values its writer put in. An optional list
 * is written as a presence flag (0 for null, 1 for present), then the size, then each element. An
 * optional object is written as a flag followed by its own fields.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList

/**
 * Root result object. Its parcel layout follows the constructor's field order, from extraInfo
 * through addtionalGoods, and writeToParcel and CREATOR below must both keep that order.
 */
data class GoodsInfoRtnData(
    var extraInfo: List<GoodsInfoExtraInfo>? = null,
    var relatedCategory: List<GoodsInfoRelatedCategory>? = null,
    var payWays: List<GoodsInfoPayWay>? = null,
    var goodsInfoList: List<GoodsInfoList>? = null,
    var recomd_id: String? = "",
    var goodsPrice: String = "",
    var couponForm: List<GoodsInfoCouponForm>? = null,
    var notice: List<String>? = null,
    var addtionSuccess: String? = "",
    var priceSum: String? = "",
    var alertTitle: String? = "",
    var alertMessage: String? = "",
    var alertType: String? = "",
    var nextAddtionAlertMessage: String? = "",
    var shoppingCartUrl: String? = "",

    val goodsReceiveUnavailable: Boolean? = false,
    var additionalGoodsInfoList: List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>? = mutableListOf(),
    var addtionalGoods: List<GoodsInfoData.GoodsInfoAddtionalGoods>? = mutableListOf()
) : Parcelable {
    /**
     * One name/value row of extra goods info, with an optional action. Both strings are non-null,
     * which the reader relies on.
     */
    data class GoodsInfoExtraInfo(
        var infoName: String = "",
        var infoValue: String = "",
        var action: ActionResult? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoodsInfoExtraInfo> {
                // The two reads use `!!` because writeToParcel always writes the non-null infoName
                // and infoValue, so a null here means the parcel is out of step.
                override fun createFromParcel(parcel: Parcel): GoodsInfoExtraInfo {
                    val infoName = parcel.readString()!!
                    val infoValue = parcel.readString()!!
                    // The int read here is the presence flag written in writeToParcel. 0 means no
                    // action. Any other value means ActionResult.CREATOR reads the action's fields
                    // straight from the same parcel, with no class name in between.
                    val action =
                        if (parcel.readInt() == 0)
                            null
                        else
                            ActionResult.CREATOR.createFromParcel(parcel)
                    return GoodsInfoExtraInfo(
                        infoName = infoName,
                        infoValue = infoValue,
                        action = action
                    )
                }

                override fun newArray(size: Int): Array<GoodsInfoExtraInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(infoName)
            dest.writeString(infoValue)

            // The flag must come before the action's fields, because the reader decides from it
            // whether any action data follows. The safe call below is needed because `action` is a
            // var property, so the compiler does not smart-cast it after the null check.
            if (action == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                action?.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Wrapper around an optional list of category entries. It is nested again as list elements of
     * the root's relatedCategory.
     */
    data class GoodsInfoRelatedCategory(
        var categoryList: List<GoodsInfoCategoryList>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {

            // List encoding example: two categories write 1, 2, then each entry's fields. An empty
            // list writes 1, 0. A null list writes only 0, so the reader can tell null from empty.
            if (categoryList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                categoryList?.let {
                    dest.writeInt(it.size)
                    categoryList?.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoodsInfoRelatedCategory> {
                // Mirrors writeToParcel. After a flag of 1 it reads the size. MutableList(size)
                // then calls the entry creator once per index in order, and each call consumes
                // exactly one entry's fields.
                override fun createFromParcel(parcel: Parcel): GoodsInfoRelatedCategory {
                    val categoryList: List<GoodsInfoRtnData.GoodsInfoCategoryList>? =
                        if (parcel.readInt() == 0)
                            null
                        else {
                            val size = parcel.readInt()
                            MutableList(size) {
                                GoodsInfoRtnData.GoodsInfoCategoryList.CREATOR.createFromParcel(
                                    parcel
                                )
                            }
                        }
                    return GoodsInfoRelatedCategory(categoryList = categoryList)
                }

                override fun newArray(size: Int): Array<GoodsInfoRelatedCategory?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Category entry with nullable code and name plus an optional action.
     */
    data class GoodsInfoCategoryList(
        var categoryCode: String? = "",
        var categoryName: String? = "",
        var action: ActionResult? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null and readString returns it as null, so nullable strings
            // round-trip without an extra flag.
            dest.writeString(categoryCode)
            dest.writeString(categoryName)

            if (action == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                action?.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoodsInfoCategoryList> {
                override fun createFromParcel(parcel: Parcel): GoodsInfoCategoryList {
                    // No `!!` here, because both fields are nullable and may legitimately come
                    // back null.
                    val categoryCode = parcel.readString()
                    val categoryName = parcel.readString()
                    val action: ActionResult? =
                        if (parcel.readInt() == 0)
                            null
                        else
                            ActionResult.CREATOR.createFromParcel(parcel)
                    return GoodsInfoCategoryList(
                        categoryCode = categoryCode,
                        categoryName = categoryName,
                        action = action
                    )
                }

                override fun newArray(size: Int): Array<GoodsInfoCategoryList?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One payment option. It holds title strings, an optional list of content parts, icon URLs,
     * optional installment forms and an optional action. Its parcel order matches the
     * constructor's parameter order.
     */
    data class GoodsInfoPayWay(
        var payWayTitle: String? = "",
        var payWaySubTitle: String? = "",
        var payWayContentArray: List<GoodsInfoPayWayContentArray>? = null,
        var isMomoCard: String? = "",
        var payWayContent: String? = "",
        val payWayContentColor: String = "",
        var payWayIconUrl: List<String>? = null,
        var layawayForm: List<GoodsInfoLayAwayForm>? = null,
        var action: ActionResult? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is title, subtitle, content array, isMomoCard, payWayContent,
         * payWayContentColor, icon URLs, layaway forms, action. The CREATOR reads in the same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(payWayTitle)
            dest.writeString(payWaySubTitle)

            if (payWayContentArray == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                payWayContentArray?.let {
                    dest.writeInt(it.size)
                    payWayContentArray?.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }

            dest.writeString(isMomoCard)
            dest.writeString(payWayContent)
            // payWayContentColor is a non-null val, so the reader can take it with `!!`.
            dest.writeString(payWayContentColor)
            // writeStringList records a null list as a negative length, and createStringArrayList
            // turns that back into null. That is why this list needs no separate presence flag,
            // unlike the lists of Parcelable objects.
            dest.writeStringList(payWayIconUrl)

            // Same flag/size/elements scheme as payWayContentArray. A null layawayForm writes a
            // single 0.
            if (layawayForm == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                layawayForm?.let {
                    dest.writeInt(it.size)
                    layawayForm?.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }

            if (action == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                action?.writeToParcel(dest, flags)
            }
        }

        /**
         * One piece of pay-way content text with its color string, both nullable.
         */
        data class GoodsInfoPayWayContentArray(
            var payWayContent: String? = "",
            var payWayContentColor: String? = ""
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(payWayContent)
                dest.writeString(payWayContentColor)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GoodsInfoPayWayContentArray> {
                    override fun createFromParcel(parcel: Parcel): GoodsInfoPayWayContentArray {
                        val payWayContent = parcel.readString()
                        val payWayContentColor = parcel.readString()
                        return GoodsInfoPayWayContentArray(
                            payWayContent = payWayContent,
                            payWayContentColor = payWayContentColor
                        )
                    }

                    override fun newArray(size: Int): Array<GoodsInfoPayWayContentArray?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * One installment option: installment and price strings, a list of bank strings, and a
         * dividend link with its title.
         */
        data class GoodsInfoLayAwayForm(
            var layawayInstallment: String? = "",
            var layawayPriceString: String? = "",
            var layawayBank: List<String>? = null,
            var dividendUrl: String? = "",
            var dividendTitle: String? = ""
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(layawayInstallment)
                dest.writeString(layawayPriceString)
                // A null layawayBank is restored as null by createStringArrayList in the CREATOR,
                // and a non-null list comes back as an ArrayList.
                dest.writeStringList(layawayBank)
                dest.writeString(dividendUrl)
                dest.writeString(dividendTitle)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GoodsInfoLayAwayForm> {
                    override fun createFromParcel(parcel: Parcel): GoodsInfoLayAwayForm {
                        val layawayInstallment = parcel.readString()
                        val layawayPriceString = parcel.readString()
                        val layawayBank = parcel.createStringArrayList()
                        val dividendUrl = parcel.readString()
                        val dividendTitle = parcel.readString()
                        return GoodsInfoLayAwayForm(
                            layawayInstallment = layawayInstallment,
                            layawayPriceString = layawayPriceString,
                            layawayBank = layawayBank,
                            dividendUrl = dividendUrl,
                            dividendTitle = dividendTitle
                        )
                    }

                    override fun newArray(size: Int): Array<GoodsInfoLayAwayForm?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }


        /**
         * Creator for the enclosing pay way. The nested classes' creators above are called from it
         * for each list element.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoodsInfoPayWay> {
                override fun createFromParcel(parcel: Parcel): GoodsInfoPayWay {
                    val payWayTitle = parcel.readString()
                    val payWaySubTitle = parcel.readString()
                    // Flag 0 gives null. Otherwise the size is read and that many content parts
                    // are decoded in order.
                    val payWayContentArray = if (parcel.readInt() == 0)
                        null
                    else {
                        val size = parcel.readInt()
                        MutableList(size) {
                            GoodsInfoPayWay.GoodsInfoPayWayContentArray.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                    }
                    val isMomoCard = parcel.readString()
                    val payWayContent = parcel.readString()
                    // `!!` relies on writeToParcel always writing the non-null payWayContentColor.
                    val payWayContentColor = parcel.readString()!!
                    val payWayIconUrl = parcel.createStringArrayList()
                    val layawayForm: List<GoodsInfoLayAwayForm>? =
                        if (parcel.readInt() == 0)
                            null
                        else {
                            val size = parcel.readInt()
                            MutableList(size) {
                                GoodsInfoPayWay.GoodsInfoLayAwayForm.CREATOR.createFromParcel(parcel)
                            }
                        }
                    // Last item of the pay-way layout. The root reader continues after this with
                    // the next pay way or the next root field.
                    val action: ActionResult? =
                        if (parcel.readInt() == 0)
                            null
                        else
                            ActionResult.CREATOR.createFromParcel(parcel)
                    return GoodsInfoPayWay(
                        payWayTitle = payWayTitle,
                        payWaySubTitle = payWaySubTitle,
                        payWayContentArray = payWayContentArray,
                        isMomoCard = isMomoCard,
                        payWayContent = payWayContent,
                        payWayContentColor = payWayContentColor,
                        payWayIconUrl = payWayIconUrl,
                        layawayForm = layawayForm,
                        action = action
                    )
                }

                override fun newArray(size: Int): Array<GoodsInfoPayWay?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Coupon pricing pair: the discount and the goods price after the coupon, both non-null
     * strings.
     */
    data class GoodsInfoCouponForm(
        var couponDiscount: String = "",
        var goodsPriceWithCoupon: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(couponDiscount)
            dest.writeString(goodsPriceWithCoupon)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoodsInfoCouponForm> {
                override fun createFromParcel(parcel: Parcel): GoodsInfoCouponForm {
                    // Both reads use `!!` because writeToParcel writes two non-null strings.
                    val couponDiscount = parcel.readString()!!
                    val goodsPriceWithCoupon = parcel.readString()!!
                    return GoodsInfoCouponForm(
                        couponDiscount = couponDiscount,
                        goodsPriceWithCoupon = goodsPriceWithCoupon
                    )
                }

                override fun newArray(size: Int): Array<GoodsInfoCouponForm?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the root fields in constructor order. Every flag, size and element written here must
     * be read in the same position by CREATOR.createFromParcel below, or every later field is
     * decoded from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Example: extraInfo with three rows writes 1, 3, then each row's two strings plus its
        // action flag and any action fields.
        if (extraInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extraInfo?.let {
                dest.writeInt(it.size)
                extraInfo?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // Each related-category element carries its own inner flag and size, so a list of one
        // wrapper with a null categoryList writes 1, 1, 0.
        if (relatedCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            relatedCategory?.let {
                dest.writeInt(it.size)
                relatedCategory?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }


        if (payWays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payWays?.let {
                dest.writeInt(it.size)
                payWays?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }


        // Elements are written by GoodsInfoList's own writeToParcel, and CREATOR reads them back
        // with GoodsInfoList.CREATOR, so those two must stay consistent.
        if (goodsInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            goodsInfoList?.let {
                dest.writeInt(it.size)
                goodsInfoList?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // recomd_id may be null and is restored as null. goodsPrice is non-null and is read back
        // with `!!`.
        dest.writeString(recomd_id)
        dest.writeString(goodsPrice)

        if (couponForm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponForm?.let {
                dest.writeInt(it.size)
                couponForm?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // notice uses the string-list encoding, where null is kept as a negative length, so it has
        // no presence flag.
        dest.writeStringList(notice)
        dest.writeString(addtionSuccess)
        dest.writeString(priceSum)
        dest.writeString(alertTitle)
        dest.writeString(alertMessage)
        dest.writeString(alertType)
        dest.writeString(nextAddtionAlertMessage)
        dest.writeString(shoppingCartUrl)
        // A nullable Boolean is encoded as a presence flag plus a 0/1 value: null writes 0, false
        // writes 1, 0 and true writes 1, 1. Because the property is a val, the compiler
        // smart-casts it to Boolean in the else branch.
        if (goodsReceiveUnavailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (goodsReceiveUnavailable) {
                1
            } else {
                0
            })
        }
        // Same list scheme. The elements' writeToParcel belongs to
        // GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList.
        if (additionalGoodsInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalGoodsInfoList?.let {
                dest.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Last section of the root layout. The reader must finish with this list for the parcel
        // position to end where the writer stopped.
        if (addtionalGoods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addtionalGoods?.let {
                dest.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsInfoRtnData> {
            // Reads the root fields in exactly the order writeToParcel wrote them. Any field
            // added, removed or reordered in one method must change in the other too.
            override fun createFromParcel(parcel: Parcel): GoodsInfoRtnData {

                // Presence flag first. Only when it is not 0 are a size and that many elements
                // read.
                val extraInfo = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        GoodsInfoRtnData.GoodsInfoExtraInfo.CREATOR.createFromParcel(parcel)
                    }
                }

                // Each element is decoded by GoodsInfoRelatedCategory.CREATOR, which reads its own
                // inner flag, size and entries.
                val relatedCategory =
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        MutableList(size) {
                            GoodsInfoRtnData.GoodsInfoRelatedCategory.CREATOR.createFromParcel(parcel)
                        }
                    }

                val payWays = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        GoodsInfoRtnData.GoodsInfoPayWay.CREATOR.createFromParcel(parcel)
                    }
                }

                val goodsInfoList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        GoodsInfoList.CREATOR.createFromParcel(parcel)
                    }
                }

                val recomd_id = parcel.readString()
                // `!!` matches the non-null goodsPrice that writeToParcel always writes.
                val goodsPrice = parcel.readString()!!

                val couponForm =
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        MutableList(size) {
                            GoodsInfoRtnData.GoodsInfoCouponForm.CREATOR.createFromParcel(parcel)
                        }
                    }

                // Returns null when the list was written as null, matching the nullable notice
                // field.
                val notice = parcel.createStringArrayList()
                val addtionSuccess = parcel.readString()
                val priceSum = parcel.readString()
                val alertTitle = parcel.readString()
                val alertMessage = parcel.readString()
                val alertType = parcel.readString()
                val nextAddtionAlertMessage = parcel.readString()
                val shoppingCartUrl = parcel.readString()

                // The first int is the presence flag and the second is the value. Any non-zero
                // value reads as true, so the pair 1, 1 gives true and 1, 0 gives false.
                val goodsReceiveUnavailable =
                    if (parcel.readInt() == 0) null else  parcel.readInt() != 0

                // parcelableCreator from kotlinx.parcelize looks up the element class's CREATOR,
                // because that class's creator is not referenced directly here.
                val additionalGoodsInfoList =
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        MutableList(size) {
                            parcelableCreator<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>().createFromParcel(parcel)
                        }
                    }

                // Same lookup for the added-goods elements. This is the last read of the root
                // layout.
                val addtionalGoods =
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        MutableList(size) {
                            parcelableCreator<GoodsInfoData.GoodsInfoAddtionalGoods>().createFromParcel(parcel)
                        }
                    }

                // The MutableList values built above are assigned to List-typed fields. Fields
                // read as null stay null rather than taking the constructor defaults.
                return GoodsInfoRtnData(
                    extraInfo = extraInfo,
                    relatedCategory = relatedCategory,
                    payWays = payWays,
                    goodsInfoList = goodsInfoList,
                    recomd_id = recomd_id,
                    goodsPrice = goodsPrice,
                    couponForm = couponForm,
                    notice = notice,
                    addtionSuccess = addtionSuccess,
                    priceSum = priceSum,
                    alertTitle = alertTitle,
                    alertMessage = alertMessage,
                    alertType = alertType,
                    nextAddtionAlertMessage = nextAddtionAlertMessage,
                    shoppingCartUrl = shoppingCartUrl,
                    goodsReceiveUnavailable = goodsReceiveUnavailable,
                    additionalGoodsInfoList = additionalGoodsInfoList,
                    addtionalGoods = addtionalGoods
                )
            }

            // newArray returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<GoodsInfoRtnData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
