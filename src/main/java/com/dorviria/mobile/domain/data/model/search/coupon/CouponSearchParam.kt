/*
 * Moves coupon search filters between Android components by flattening them into a Parcel and
 * rebuilding them from it. CouponSearchParam wraps one CouponSearchDataParam and hands both
 * writing and reading to it, adding no bytes of its own. The inner writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because every field is written and read by
 * position with no keys. Nullable lists and Booleans are preceded by an int presence flag, while
 * plain strings rely on Parcel's own null handling.
 */
package com.dorviria.mobile.domain.data.model.search.coupon

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.ad.ServiceCode
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter.GoodsParameterIndexInfoList
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataParam
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.google.gson.annotations.SerializedName

/**
 * The outer parcel is byte-identical to the inner one, since writeToParcel and createFromParcel
 * only pass through to data.
 */
data class CouponSearchParam(
    override val data: CouponSearchDataParam = CouponSearchDataParam(),
) : BaseSearchParam(), Parcelable {

    /**
     * Most flags default to "N", and the other strings default to empty. custNo, couponCode and
     * hour are the only non-null strings, so they are the ones read back with !!. couponCode is
     * declared here rather than overriding a base member.
     */
    data class CouponSearchDataParam(
        override var custNo: String = "",
        override var searchValue: String? = "",
        override var cateCode: String? = "",
        override var specialGoodsType: String? = "",
        override var curPage: String? = "",
        override var cp: String? = "",
        override var first: String? = "N",
        override var superstore: String? = "N",
        @SerializedName("NAM")
        override var nam: String? = "N",
        override var prefere: String? = "N",
        override var tvshop: String? = "N",
        override var freeze: String? = "N",
        override var stockYN: String? = "N",
        override var priceS: String? = "",
        override var priceE: String? = "",
        override var searchType: String? = "",
        override var reduceKeyword: String? = "",
        override var brandName: List<String>? = emptyList(),
        override var brandCode: List<String>? = emptyList(),
        override var brandSeriesList: List<BrandSeriesListResult>? = emptyList(),
        override var indexInfoList: List<GoodsParameterIndexInfoList>? = emptyList(),
        override var isFuzzy: String? = "",
        override var imgType: String? = "webp",
        override var fiac: String? = "",
        override var hotKeywordsTitle: String? = "",
        override var isHotKeyBrand: Boolean? = false,
        override var isHotKeywords: Boolean? = false,
        override var hashtagCode: String? = "",
        override var showUpperCategoryButton: Boolean? = true,
        override var hotKeywordsFilter: List<GoodsParameterIndexInfoList>? = emptyList(),
        override var voiceSearchRtnJSON: String? = "",
        override var platform: String? = "11",
        override var promoNo: String? = "",
        override var authorNo: String? = "",
        var couponCode: String = "",
        override var video: String? = "N",
        override var cycle: String? = "N",
        override var cod: String? = "N",
        override var superstorePay: String? = "N",
        override var isBrandSeriesPage: Boolean? = false,
        override var serviceCode: String? = ServiceCode.Undefined.INSTANCE.code,
        override var hour: String = "",
        override var addressSearchData: AddressSearchData = AddressSearchData(),
    ) : BaseSearchDataParam(), Parcelable {
        // Writes fields in constructor order so that createFromParcel can pass the values straight
        // back as positional arguments. Adding, removing or reordering a field here without the
        // same change in createFromParcel shifts every later value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(custNo)
            parcel.writeString(searchValue)
            parcel.writeString(cateCode)
            parcel.writeString(specialGoodsType)
            parcel.writeString(curPage)
            parcel.writeString(cp)
            parcel.writeString(first)
            parcel.writeString(superstore)
            parcel.writeString(nam)
            parcel.writeString(prefere)
            parcel.writeString(tvshop)
            parcel.writeString(freeze)
            parcel.writeString(stockYN)
            parcel.writeString(priceS)
            parcel.writeString(priceE)
            parcel.writeString(searchType)
            parcel.writeString(reduceKeyword)
            // Parcel's string-list encoding keeps null apart from empty, so createStringArrayList
            // returns null for a null list.
            parcel.writeStringList(brandName)
            parcel.writeStringList(brandCode)
            // List encoding is a flag, then a size, then each item. For example, two items give 1,
            // 2, item, item; an empty list gives 1, 0; a null list gives only 0.
            brandSeriesList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: parcel.writeInt(0)

            // Uses the same flag, size and items layout as brandSeriesList, with each entry
            // writing itself.
            indexInfoList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: parcel.writeInt(0)

            parcel.writeString(isFuzzy)
            parcel.writeString(imgType)
            parcel.writeString(fiac)
            parcel.writeString(hotKeywordsTitle)
            // Encodes a nullable Boolean as two ints when present: true gives 1, 1 and false gives
            // 1, 0. Null gives a single 0, so the reader must check the first int before reading a
            // second.
            isHotKeyBrand?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)

            isHotKeywords?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)

            parcel.writeString(hashtagCode)
            showUpperCategoryButton?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)

            // hotKeywordsFilter shares the element type of indexInfoList and is read back with the
            // same creator.
            hotKeywordsFilter?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: parcel.writeInt(0)

            parcel.writeString(voiceSearchRtnJSON)
            parcel.writeString(platform)
            parcel.writeString(promoNo)
            parcel.writeString(authorNo)
            // couponCode is non-null, so the reader's !! on this slot holds for anything written
            // here.
            parcel.writeString(couponCode)
            parcel.writeString(video)
            parcel.writeString(cycle)
            parcel.writeString(cod)
            parcel.writeString(superstorePay)
            isBrandSeriesPage?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)

            parcel.writeString(serviceCode)
            parcel.writeString(hour)
            // addressSearchData comes last and has no presence flag, because the field is non-null
            // and is always rebuilt through its own CREATOR.
            addressSearchData.writeToParcel(parcel, flags)
        }

        // Returns 0 because no fields carry file descriptors.
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CouponSearchDataParam> {
            /**
             * Each argument consumes parcel data in the order writeToParcel produced it. Kotlin
             * evaluates arguments left to right, which is what keeps each read aligned with its
             * field.
             */
            override fun createFromParcel(parcel: Parcel) =
                CouponSearchDataParam(
                    parcel.readString()!!,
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) ArrayList<BrandSeriesListResult>().apply {
                        // The inner readInt takes the size that follows the presence flag, then
                        // each element consumes its own bytes.
                        repeat(parcel.readInt()) {
                            add(BrandSeriesListResult.CREATOR.createFromParcel(parcel))
                        }
                    } else null,
                    if (parcel.readInt() != 0) ArrayList<GoodsParameterIndexInfoList>().apply {
                        repeat(parcel.readInt()) {
                            add(GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel))
                        }
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) ArrayList<GoodsParameterIndexInfoList>().apply {
                        repeat(parcel.readInt()) {
                            add(GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel))
                        }
                    } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    AddressSearchData.CREATOR.createFromParcel(parcel),
                )

            /**
             * Required by Parcelable.Creator for typed arrays; the slots start null.
             */
            override fun newArray(size: Int) = arrayOfNulls<CouponSearchDataParam>(size)
        }
    }

    /**
     * Writes only data, so the inner type's layout fully defines this object's parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CouponSearchParam> {
        /**
         * Reads through the inner companion directly, which works only because the outer writer
         * added nothing before or after data.
         */
        override fun createFromParcel(parcel: Parcel) = CouponSearchParam(
            CouponSearchDataParam.createFromParcel(parcel)
        )

        /**
         * Gives a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<CouponSearchParam>(size)
    }
}
