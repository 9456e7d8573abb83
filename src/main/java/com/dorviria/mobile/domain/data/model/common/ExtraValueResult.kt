/*
 * Holds a large set of optional navigation and search parameters and makes them `Parcelable`, so
 * an instance can be written into an Android `Parcel` and rebuilt from it. `writeToParcel` emits
 * every constructor property in declaration order. `Creator.createFromParcel` reads the same
 * sequence back and passes each value positionally to the primary constructor. Nullable values
 * carry a leading 1/0 presence int, lists add a size, and nested `Parcelable`s write and read
 * themselves inline. `CREATOR` publishes the reader, so adding or reordering a property means
 * changing the constructor, the writer and the reader at the same position.
 */
package com.dorviria.mobile.domain.data.model.common

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsSellInterval
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam

/**
 * Most string properties default to "" rather than null, `simOrderYn` defaults to "0", and the
 * nullable ints default to -1. A bare `ExtraValueResult()` is therefore mostly non-null but empty.
 * The order of these parameters is the wire order, because `createFromParcel` supplies them by
 * position.
 */
data class ExtraValueResult(
    var urlParameter: String? = "",
    var cateLevel: String? = "",
    var cateName: String? = "",
    var categoryCode: String? = "",
    var isWebPage: String? = "",
    var specialGoodsType: String? = "",
    var specialCateType: String? = "",
    var isSpecialSortType: Boolean = false,
    var titleMessage: String? = "",
    var promoGoodsCode: List<String>? = null,
    var endYn: String? = "",
    var otpCode: String? = "",
    var isRecode: Boolean? = false,
    var goToFooterIndex: Int? = -1,
    var isBrandPage: Int? = -1,
    var videoDirection: String? = "",
    var videoType: String? = "",
    var videoInfo: String? = "",
    var originalUrl: String? = "",
    var cateType: String? = "",
    var mdiv: String? = "",
    var experimentId: String? = "",
    var variationId: String? = "",
    val endDate: Long? = 0,
    var sortedAheadLimitGoods: String? = "",
    var limitGoodsSellInterval: LimitGoodsSellInterval = LimitGoodsSellInterval(),
    var keyword: String? = "",
    var recommendId: String? = "",
    var simOrderYn: String? = "0",
    var brandNo: String? = "",
    var alertMsg: String? = "",
    var isVisitorBuy: String? = "",
    var shoppingCartUrl: String? = "",
    var hotKeywordsTitle: String? = "",
    var hashtagCode: String? = "",
    var isFrom5hMainPage: Boolean = false,
    var galveRiaSearchParam: GalveRiaSearchParam? = null,
    var brands: List<BrandResult>? = null,
    var properties: List<PropertiesResult>? = null,
    var authorNo: String? = "",
    var isFromCart: Boolean = false,
    var isFromCategory: Boolean = false,
    var brandSeriesList: List<BrandSeriesListResult>? = listOf(),
    var isBrandSeriesPage: Boolean = false,
    var sortedAheadGoodsCode: String = "",
    var sortedAheadActivityCode: String = "",
    var isSearchByHotKeyword: Boolean = false,
    var hotKeyType: String = "",
    var adId: String = "",
    var sharerEnCustNo: String = "",
    var limitBuyShareURL: String? = null,
    var limitBytShareImageUrl: String? = null,
    var limitBuyInfoResult: LimitBuyInfoResult? = null,
    var searchParam: SearchParam? = null,
    var isAutoPlay: Boolean = false
) : Parcelable {
    // Sets only `urlParameter` after the primary constructor has filled every other property with
    // its default.
    constructor(urlParameter: String) : this() {
        this.urlParameter = urlParameter
    }

    // The parcel layout is a flat sequence with no field names or version. A reader is correct
    // only if it consumes exactly these writes in exactly this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlParameter)
        parcel.writeString(cateLevel)
        parcel.writeString(cateName)
        parcel.writeString(categoryCode)
        parcel.writeString(isWebPage)
        parcel.writeString(specialGoodsType)
        parcel.writeString(specialCateType)
        // Booleans travel as ints: true becomes 1 and false becomes 0, and the reader turns them
        // back with `readInt() != 0`.
        parcel.writeInt(if (isSpecialSortType) 1 else 0)
        parcel.writeString(titleMessage)
        // `writeStringList` encodes a null list as length -1, which `createStringArrayList` turns
        // back into null, so no separate presence flag is needed here.
        parcel.writeStringList(promoGoodsCode)
        parcel.writeString(endYn)
        parcel.writeString(otpCode)
        // `also` returns the non-null receiver, so the elvis branch runs only when the value is
        // null. For example, `false` writes 1 then 0, while null writes a single 0. The reader
        // checks the first int before reading a second one.
        isRecode?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        goToFooterIndex?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isBrandPage?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(videoDirection)
        parcel.writeString(videoType)
        parcel.writeString(videoInfo)
        parcel.writeString(originalUrl)
        parcel.writeString(cateType)
        parcel.writeString(mdiv)
        parcel.writeString(experimentId)
        parcel.writeString(variationId)
        // `endDate` defaults to 0, not null, so a default instance writes 1 then the long 0.
        endDate?.also {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(sortedAheadLimitGoods)
        // This property is non-nullable, so it is written inline with no presence flag. The reader
        // calls `LimitGoodsSellInterval.CREATOR` directly at this point.
        limitGoodsSellInterval.writeToParcel(parcel, flags)
        parcel.writeString(keyword)
        parcel.writeString(recommendId)
        parcel.writeString(simOrderYn)
        parcel.writeString(brandNo)
        parcel.writeString(alertMsg)
        parcel.writeString(isVisitorBuy)
        parcel.writeString(shoppingCartUrl)
        parcel.writeString(hotKeywordsTitle)
        parcel.writeString(hashtagCode)
        parcel.writeInt(if (isFrom5hMainPage) 1 else 0)
        galveRiaSearchParam?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Lists are encoded as a presence flag, then the size, then each element. Two brands write
        // 1, 2 and both elements, an empty list writes 1, 0, and null writes only 0, so an empty
        // list and null stay distinct.
        brands?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { brand ->
                brand.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        properties?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { property ->
                property.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(authorNo)
        parcel.writeInt(if (isFromCart) 1 else 0)
        parcel.writeInt(if (isFromCategory) 1 else 0)
        // Because the default is an empty list rather than null, a default instance writes 1, 0
        // here.
        brandSeriesList?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { series ->
                series.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isBrandSeriesPage) 1 else 0)
        // These non-nullable strings are written without a flag. The reader asserts `!!` on them,
        // relying on `writeString` having received a real string.
        parcel.writeString(sortedAheadGoodsCode)
        parcel.writeString(sortedAheadActivityCode)
        parcel.writeInt(if (isSearchByHotKeyword) 1 else 0)
        parcel.writeString(hotKeyType)
        parcel.writeString(adId)
        parcel.writeString(sharerEnCustNo)
        parcel.writeString(limitBuyShareURL)
        parcel.writeString(limitBytShareImageUrl)
        // Nested objects use the same flag-then-body pattern as `galveRiaSearchParam`, so a 0
        // tells the reader to skip the creator call entirely.
        limitBuyInfoResult?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        searchParam?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // This is the final write, and it matches the last argument read in `createFromParcel`.
        parcel.writeInt(if (isAutoPlay) 1 else 0)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an instance from a parcel produced by `writeToParcel`, and allocates arrays for the
    // framework.
    class Creator : Parcelable.Creator<ExtraValueResult> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each argument expression
         * performs its reads in the same order the writer emitted them. A nullable entry reads its
         * flag first and reads the value only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): ExtraValueResult {
            return ExtraValueResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                LimitGoodsSellInterval.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else GalveRiaSearchParam.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<BrandResult>(size).apply {
                        // The list is pre-sized to the decoded count, and then exactly that many
                        // elements are read. This leaves the parcel positioned at the next
                        // property.
                        repeat(size) {
                            // `parcelableCreator` from kotlinx.parcelize obtains `BrandResult`'s
                            // `CREATOR` by reflection. The other lists reference their `CREATOR`
                            // fields directly.
                            add(parcelableCreator<BrandResult>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<PropertiesResult>(size).apply {
                        repeat(size) {
                            add(PropertiesResult.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<BrandSeriesListResult>(size).apply {
                        repeat(size) {
                            add(BrandSeriesListResult.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LimitBuyInfoResult.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SearchParam.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        /**
         * The framework uses this when unparcelling arrays. Slots start as null and are filled
         * element by element.
         */
        override fun newArray(size: Int): Array<ExtraValueResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraValueResult> = Creator()
    }
}
