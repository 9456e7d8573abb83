/*
 * Models a goods-information form and its nested parts, and moves them across Android Parcels by
 * hand. Each type writes its fields in a fixed order in writeToParcel, and its secondary Parcel
 * constructor reads them back in that same order, so the two must always change together. Nullable
 * numbers, booleans, nested objects and lists are preceded by a 0/1 presence int. Lists then add
 * their size before the elements, and string lists use Parcel's own list encoding. Nested types
 * write themselves inline inside the parent's stream, so a layout change in one of them shifts
 * every field the parent writes after it.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

/**
 * Most fields are mutable and nullable with non-null defaults, but a Parcel round trip keeps any
 * null that was written, so code reading an unparcelled instance must still expect null.
 * formMarketContent and formMarketColor are non-null, and their reads use !! because a non-null
 * String written with writeString comes back non-null.
 */
data class GoodsInfoFormData(
    var formName: String? = "",
    var formType: Int? = 0,
    var formContent: String? = "",
    var formMarketContentArray: List<GoodsInfoFormMarketContentArray>? = null,
    var formMarketContent: String = "",
    val formMarketColor: String = "",
    val formContentArray: List<GoodsInfoFormContentArray>? = null,
    val formContentInfo: List<GoodsInfoFormContentInfo>? = listOf(),
    var goodsReceive: List<GoodsInfoGoodsReceive>? = null,
    var goodsMutipleType: GoodsMutipleType? = null,
    var goodsTypeInfo: List<GoodsMutipleType.GoodsMutipleTypeInfo>? = null,
    var action: ActionResult? = null,
    var goodsAction: GoodsInfoGoodsAction? = null,
    var goodsShippingDates: List<String>? = null,
    var priceArray: List<Price>? = listOf(),
    var setInfoList: List<GoodsInfoRtnGoodsData.SetInfoList>? = null,
    var productFormatPosition: Int? = 0,
    var chooseNational: Boolean? = false,
    var actionContents: List<String>? = null,
    var isAddToCart: Boolean? = false,
    var goodsTypeName: String? = null,
    var goodsCount: String? = null,
    var goodsTypeSampleImgUrlArray: List<String>? = null,
    var totalGoodsTypeCount: Int? = 0,
    var totalGoodsTypeTitle: String? = "",
    var authorInfo: List<AuthorInfo>? = listOf(),
) : Parcelable {
    /**
     * Rebuilds the form from a Parcel produced by writeToParcel, consuming values strictly in
     * write order, since constructor arguments are evaluated left to right. Each "readInt() == 0"
     * test consumes the presence flag first. For example, formType written as 1 then 5 comes back
     * as 5, while a lone 0 comes back as null and the next read moves straight on to formContent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<GoodsInfoFormMarketContentArray>().apply {
            // The size prefix drives the loop. A stored list of two entries reads 1, 2 and then
            // two elements, while an empty list reads 1, 0 and yields an empty ArrayList, which
            // stays distinct from the null case.
            repeat(parcel.readInt()) {
                add(GoodsInfoFormMarketContentArray.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else arrayListOf<GoodsInfoFormContentArray>().apply {
            repeat(parcel.readInt()) {
                add(GoodsInfoFormContentArray.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<GoodsInfoFormContentInfo>().apply {
            repeat(parcel.readInt()) {
                add(GoodsInfoFormContentInfo.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<GoodsInfoGoodsReceive>().apply {
            repeat(parcel.readInt()) {
                add(GoodsInfoGoodsReceive.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else GoodsMutipleType.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<GoodsMutipleType.GoodsMutipleTypeInfo>().apply {
            repeat(parcel.readInt()) {
                add(GoodsMutipleType.GoodsMutipleTypeInfo.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GoodsInfoGoodsAction.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else arrayListOf<Price>().apply {
            repeat(parcel.readInt()) {
                add(Price.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<GoodsInfoRtnGoodsData.SetInfoList>().apply {
            repeat(parcel.readInt()) {
                // SetInfoList is created through kotlinx.parcelize's parcelableCreator lookup
                // instead of a direct companion call; its bytes come from its own writeToParcel in
                // the writer below.
                add(parcelableCreator<GoodsInfoRtnGoodsData.SetInfoList>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<AuthorInfo>().apply {
            repeat(parcel.readInt()) {
                add(AuthorInfo.createFromParcel(parcel))
            }
        }
    )

    /**
     * Two nullable strings parcelled in declaration order; writeString and readString carry null
     * themselves, so no presence flag is needed.
     */
    data class GoodsInfoFormMarketContentArray(
        var formMarketContent: String? = "",
        var formMarketColor: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(formMarketContent)
            parcel.writeString(formMarketColor)
        }

        // Returns 0 because no file descriptors are written into the Parcel; every
        // describeContents in this file returns 0 for the same reason.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion object CREATOR exposes it as the class's static CREATOR field,
        // which is where Android's Parcelable machinery looks for a creator. The parent's reader
        // calls its createFromParcel directly.
        companion object CREATOR : Parcelable.Creator<GoodsInfoFormMarketContentArray> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoFormMarketContentArray {
                return GoodsInfoFormMarketContentArray(parcel)
            }

            /**
             * Supplies the typed array Android needs when unparcelling arrays of this type; slots
             * start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<GoodsInfoFormMarketContentArray?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One content row with an optional ActionResult and an optional GoodsInfoGoodsAction. Each
     * nested object is preceded by a 0/1 flag so the reader knows whether to invoke that type's
     * creator.
     */
    data class GoodsInfoFormContentArray(
        var content: String? = "",
        var action: ActionResult? = null,
        var goodsAction: GoodsInfoGoodsAction? = null
    ) : Parcelable {

        /**
         * Reads the string, then for each action a flag and, only when the flag is 1, the nested
         * object's own bytes. Invoking a nested creator on a 0 flag would consume the next field's
         * data.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GoodsInfoGoodsAction.createFromParcel(parcel)
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            // Writing 0 alone for a null action is what the constructor's 0 branch expects; a 1 is
            // followed immediately by the nested object's fields.
            if (action == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                action?.writeToParcel(parcel, flags)
            }
            if (goodsAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                goodsAction?.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfoFormContentArray> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoFormContentArray {
                return GoodsInfoFormContentArray(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoFormContentArray?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Name/value pair kept as two nullable strings, written and read in declaration order.
     */
    data class Price(
        val priceName: String? = "",
        val priceValue: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(priceName)
            parcel.writeString(priceValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * clickAction defaults to a fresh ActionResult when the object is built in code, yet after a
     * Parcel round trip it is null if it was null when written, so consumers cannot rely on that
     * default. formatStyle is a plain Int and is always written without a flag.
     */
    data class GoodsInfoFormContentInfo(
        val goodsReceiveTitle: String? = "",
        val goodsReceiveContent: String? = "",
        val content: String? = "",
        val contentInfo: String? = "",
        val imageKeyword: String? = "",
        val imageUrl: String? = "",
        val clickContent: String? = "",
        val clickAction: ActionResult? = ActionResult(),
        val formatStyle: Int = 0,
    ) : Parcelable {

        /**
         * Reads seven strings, then clickAction's flag and body, then formatStyle last, mirroring
         * writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsReceiveTitle)
            parcel.writeString(goodsReceiveContent)
            parcel.writeString(content)
            parcel.writeString(contentInfo)
            parcel.writeString(imageKeyword)
            parcel.writeString(imageUrl)
            parcel.writeString(clickContent)
            // clickAction is a val, so it smart-casts after the null check and is written without
            // a safe call.
            if (clickAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                clickAction.writeToParcel(parcel, flags)
            }
            parcel.writeInt(formatStyle)
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfoFormContentInfo> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoFormContentInfo {
                return GoodsInfoFormContentInfo(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoFormContentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One receive option. Its info rows form a size-prefixed list, and its two booleans use the
     * flag-plus-value scheme.
     */
    data class GoodsInfoGoodsReceive(
        var goodsReceiveType: String? = "",
        var goodsReceiveCode: String? = "",
        var goodsReceiveInfoList: List<GoodsReceiveInfo>? = null,
        var goodsReceiveContent: String? = "",
        var chooseDelivery: Boolean? = false,
        val goodsReceiveTypeShort: String? = "",
        val isDefaultReceive: Boolean? = false,
    ) : Parcelable {
        /**
         * Reads the type and code strings, the optional GoodsReceiveInfo list, the content string,
         * chooseDelivery, the short type string and isDefaultReceive, matching the writer field
         * for field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<GoodsReceiveInfo>().apply {
                repeat(parcel.readInt()) {
                    add(GoodsReceiveInfo.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsReceiveType)
            parcel.writeString(goodsReceiveCode)
            if (goodsReceiveInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes out before the elements so that the reader's repeat knows how many
                // GoodsReceiveInfo entries to consume.
                parcel.writeInt(goodsReceiveInfoList!!.size)
                goodsReceiveInfoList!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(goodsReceiveContent)

            // A present boolean takes two ints. chooseDelivery = false is written as 1, 0 and read
            // back as false, because 0 != 0 is false; null is written as a single 0.
            if (chooseDelivery == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (chooseDelivery!!) 1 else 0)
            }
            parcel.writeString(goodsReceiveTypeShort)

            if (isDefaultReceive == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isDefaultReceive!!) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfoGoodsReceive> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoGoodsReceive {
                return GoodsInfoGoodsReceive(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoGoodsReceive?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three nullable strings parcelled in declaration order.
     */
    data class AuthorInfo(
        val authorName: String? = "",
        val allAuthorName: String? = "",
        val authorNo: String? = "",
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(authorName)
            parcel.writeString(allAuthorName)
            parcel.writeString(authorNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AuthorInfo> {
            override fun createFromParcel(parcel: Parcel): AuthorInfo {
                return AuthorInfo(parcel)
            }

            override fun newArray(size: Int): Array<AuthorInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Shared contract for a selectable spec entry. GoodsMutipleTypeInfo below implements every
     * member as a constructor property, so code can handle its entries through this type.
     */
    abstract class GoodsInfoGoodsTypeInfo {
        abstract var goodsType: String?
        abstract var goodsTypeCode: String?
        abstract var goodsMakeupCode: String?
        abstract var canTipStock: String?
        abstract var goodsNum: String?
        abstract var marketGoodsNum: String?
        abstract var goodsPaymentDescription: String?

        // 商品規格限制，該數量限制用戶不能選超過數量
        abstract var canChooseSize: Int?
        abstract var userChooseCount: Int?

        abstract var reduce: Boolean?
        abstract var increase: Boolean?

        // 出貨日陣列，無則給空陣列
        abstract var goodsShippingData: List<GoodsShippingDataResult>?
    }

    /**
     * Holds two titles, the entry list and three optional flags. The entries are written
     * size-prefixed, followed by the three booleans, each as a flag plus a value.
     */
    data class GoodsMutipleType(
        var goodsTypeATitle: String? = "",
        var goodsTypeBTitle: String? = "",
        var goodsMutipleTypeInfo: List<GoodsMutipleTypeInfo>? = null,
        var typeAclicked: Boolean? = null,
        var typeBclicked: Boolean? = null,
        var haveSingleTypePair: Boolean? = null,
    ) : Parcelable {
        /**
         * Each of the three booleans consumes a flag and, if that flag is 1, one more int, so
         * their order must match the writer's.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<GoodsMutipleTypeInfo>().apply {
                repeat(parcel.readInt()) {
                    add(GoodsMutipleTypeInfo.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,

            )

        /**
         * Writes the titles, then the entry list as a flag, a size and each entry's own bytes,
         * then the three booleans.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsTypeATitle)
            parcel.writeString(goodsTypeBTitle)
            if (goodsMutipleTypeInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(goodsMutipleTypeInfo!!.size)
                goodsMutipleTypeInfo!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            // Example: typeAclicked = true, typeBclicked = null and haveSingleTypePair = false
            // write 1, 1, 0, 1, 0, which the constructor reads back as true, null and false.
            if (typeAclicked == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (typeAclicked!!) 1 else 0)
            }

            if (typeBclicked == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (typeBclicked!!) 1 else 0)
            }

            if (haveSingleTypePair == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (haveSingleTypePair!!) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsMutipleType> {
            override fun createFromParcel(parcel: Parcel): GoodsMutipleType {
                return GoodsMutipleType(parcel)
            }

            override fun newArray(size: Int): Array<GoodsMutipleType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One entry of the spec grid. It implements GoodsInfoGoodsTypeInfo's fields and adds
         * per-dimension names and image URLs. When built in code, canChooseSize and
         * userChooseCount default to 1, and reduce and increase default to false.
         */
        data class GoodsMutipleTypeInfo(
            var goodsTypeAName: String? = null,
            var goodsTypeBName: String? = null,
            var goodsTypeAImgUrl: String? = "",
            var goodsTypeBImgUrl: String? = "",
            var goodsTypeImgUrl: String? = "",
            override var goodsType: String? = "",
            override var goodsTypeCode: String? = "",
            override var goodsMakeupCode: String? = "",
            override var canTipStock: String? = "",
            override var goodsNum: String? = "",
            override var marketGoodsNum: String? = "",
            override var goodsPaymentDescription: String? = "",
            override var canChooseSize: Int? = 1,
            override var userChooseCount: Int? = 1,
            override var reduce: Boolean? = false,
            override var increase: Boolean? = false,
            override var goodsShippingData: List<GoodsShippingDataResult>? = listOf(),
        ) : GoodsInfoGoodsTypeInfo(), Parcelable {
            /**
             * Reads twelve strings first, in the writer's order, then canChooseSize,
             * userChooseCount, reduce and increase, each behind a presence flag, then the shipping
             * list. Swapping two of the string reads would still compile but would silently
             * misplace values.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else arrayListOf<GoodsShippingDataResult>().apply {
                    repeat(parcel.readInt()) {
                        add(GoodsShippingDataResult.createFromParcel(parcel))
                    }
                },
            )

            /**
             * Writes the twelve strings, then the flagged counts and booleans, then the shipping
             * list, mirroring the Parcel constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(goodsTypeAName)
                parcel.writeString(goodsTypeBName)
                parcel.writeString(goodsTypeAImgUrl)
                parcel.writeString(goodsTypeBImgUrl)
                parcel.writeString(goodsTypeImgUrl)
                parcel.writeString(goodsType)
                parcel.writeString(goodsTypeCode)
                parcel.writeString(goodsMakeupCode)
                parcel.writeString(canTipStock)
                parcel.writeString(goodsNum)
                parcel.writeString(marketGoodsNum)
                parcel.writeString(goodsPaymentDescription)

                // Nullable ints also use a flag then a value: canChooseSize = 3 becomes 1, 3, and
                // null becomes a single 0.
                if (canChooseSize == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(canChooseSize!!)
                }

                if (userChooseCount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(userChooseCount!!)
                }

                if (reduce == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (reduce!!) 1 else 0)
                }

                if (increase == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (increase!!) 1 else 0)
                }

                // Shipping data goes last; an empty list writes 1, 0 and comes back empty rather
                // than null.
                if (goodsShippingData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(goodsShippingData!!.size)
                    goodsShippingData!!.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<GoodsMutipleTypeInfo> {
                override fun createFromParcel(parcel: Parcel): GoodsMutipleTypeInfo {
                    return GoodsMutipleTypeInfo(parcel)
                }

                override fun newArray(size: Int): Array<GoodsMutipleTypeInfo?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    /**
     * Date and stock are held as non-null strings. The reader asserts non-null with !!, which
     * holds for data written by this writeToParcel because it writes non-null Strings.
     */
    data class GoodsShippingDataResult(
        var shippingDate: String = "",
        var shippingStock: String = "",
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shippingDate)
            parcel.writeString(shippingStock)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsShippingDataResult> {
            override fun createFromParcel(parcel: Parcel): GoodsShippingDataResult {
                return GoodsShippingDataResult(parcel)
            }

            override fun newArray(size: Int): Array<GoodsShippingDataResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title/content pair for a receive option, kept as two nullable strings parcelled in order.
     */
    data class GoodsReceiveInfo(
        var infoTitle: String? = "",
        var infoContent: String? = "",
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(infoTitle)
            parcel.writeString(infoContent)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsReceiveInfo> {
            override fun createFromParcel(parcel: Parcel): GoodsReceiveInfo {
                return GoodsReceiveInfo(parcel)
            }

            override fun newArray(size: Int): Array<GoodsReceiveInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Serialises the form in the order the Parcel constructor reads it. Adding, removing or
     * reordering a field here needs the same change there, or every later field is read from the
     * wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formName)
        if (formType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formType!!)
        }
        parcel.writeString(formContent)
        if (formMarketContentArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formMarketContentArray!!.size)
            formMarketContentArray?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(formMarketContent)
        parcel.writeString(formMarketColor)
        if (formContentArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // formContentArray is a val, so it smart-casts to non-null here without !!.
            // formContentInfo below works the same way.
            parcel.writeInt(formContentArray.size)
            formContentArray?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (formContentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formContentInfo.size)
            formContentInfo?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (goodsReceive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsReceive!!.size)
            goodsReceive?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // goodsMutipleType is a single nested object, so only a flag precedes it, with no size.
        if (goodsMutipleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsMutipleType?.writeToParcel(parcel, flags)
        }
        // goodsTypeInfo holds the same entry type as goodsMutipleType's list, but each list is
        // written separately. After unparcelling they are separate objects, even if they shared
        // instances before.
        if (goodsTypeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsTypeInfo!!.size)
            goodsTypeInfo?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action?.writeToParcel(parcel, flags)
        }
        if (goodsAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsAction?.writeToParcel(parcel, flags)
        }

        // String lists use Parcel.writeStringList, which encodes null itself, so no extra flag is
        // written. The constructor reads them with createStringArrayList at the matching position.
        parcel.writeStringList(goodsShippingDates)
        if (priceArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceArray!!.size)
            priceArray?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Each SetInfoList writes through its own writeToParcel, and the reader rebuilds it with
        // the parcelize creator.
        if (setInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(setInfoList!!.size)
            setInfoList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (productFormatPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productFormatPosition!!)
        }

        // chooseNational here and isAddToCart below use the 1/0 boolean scheme. actionContents
        // sits between them as a string list, matching the reader.
        if (chooseNational == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (chooseNational!!) 1 else 0)
        }
        parcel.writeStringList(actionContents)

        if (isAddToCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAddToCart!!) 1 else 0)
        }
        parcel.writeString(goodsTypeName)
        parcel.writeString(goodsCount)
        parcel.writeStringList(goodsTypeSampleImgUrlArray)
        // totalGoodsTypeCount is flagged, while totalGoodsTypeTitle right after it is a plain
        // string.
        if (totalGoodsTypeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalGoodsTypeCount!!)
        }

        parcel.writeString(totalGoodsTypeTitle)
        // authorInfo is the last field, so a field appended after it needs one more write here and
        // one more read at the end of the constructor.
        if (authorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authorInfo!!.size)
            authorInfo?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point Android uses to unparcel a GoodsInfoFormData; it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<GoodsInfoFormData> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoFormData {
            return GoodsInfoFormData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for Parcel array reads.
         */
        override fun newArray(size: Int): Array<GoodsInfoFormData?> {
            return arrayOfNulls(size)
        }
    }
}
