/*
 * Turns a search-parameter object into an Android Parcel field by field and rebuilds it from that
 * same stream. The outer GalveRiaSearchParam adds no bytes of its own and hands all work to the
 * nested data class, so the writer and the reader in that class must stay in exactly the same
 * order. Each nullable Boolean and each nullable list of objects is prefixed by a presence int, 0
 * for null and 1 for present, and each list is then prefixed by its size. Brand series, index info
 * and address data are written and read by their own Parcelable code inside the same stream.
 */
package com.dorviria.mobile.domain.data.model.search.galveria

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.ad.ServiceCode
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataParam
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam

import com.google.gson.annotations.SerializedName
/**
 * Search parameters wrapped around a single GalveRiaSearchDataParam. They can be passed through a
 * Parcel.
 */
data class GalveRiaSearchParam(
    override var data: GalveRiaSearchDataParam = GalveRiaSearchDataParam()
) : BaseSearchParam(), Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped data's fields reach the parcel, so createFromParcel must read them back
        // through GalveRiaSearchDataParam.CREATOR at the same position.
        data.writeToParcel(parcel, flags)
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field on the class, which is where
     * Android's Parcelable machinery looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<GalveRiaSearchParam> {
        override fun createFromParcel(parcel: Parcel): GalveRiaSearchParam {
            // Reading starts at the parcel's current position and consumes exactly the bytes that
            // data.writeToParcel produced.
            val data = GalveRiaSearchDataParam.createFromParcel(parcel)
            return GalveRiaSearchParam(
                data = data
            )
        }

        /**
         * Android uses this to size arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GalveRiaSearchParam?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The defaults apply only when the class is built in code. createFromParcel passes every
     * argument, so parcelled values, nulls included, replace them. Gson names the nam property
     * "NAM" when it serializes or deserializes this class.
     */
    data class GalveRiaSearchDataParam(
        override var custNo: String = "",
        override var searchValue: String? = "",

        override var cateCode: String? = "",
        override var specialGoodsType: String? = "",
        override var cp: String? = "N",
        override var curPage: String? = "",
        override var first: String? = "",

        override var superstore: String? = "",
        @SerializedName("NAM")
        override var nam: String? = "N",
        override var prefere: String? = "",
        override var stockYN: String? = "N",
        override var priceS: String? = "",
        override var priceE: String? = "",
        override var tvshop: String? = "",
        override var freeze: String? = "",
        override var searchType: String? = "",
        override var reduceKeyword: String? = "",
        override var brandName: List<String>? = listOf(),
        override var brandCode: List<String>? = listOf(),
        override var brandSeriesList: List<BrandSeriesListResult>? = listOf(),
        override var indexInfoList: List<GoodsDataParameter.GoodsParameterIndexInfoList>? = listOf(),
        override var isFuzzy: String? = "",
        override var imgType: String? = "webp",
        override var fiac: String? = "",
        override var hotKeywordsTitle: String? = "",
        override var isHotKeywords: Boolean? = false,
        override var hashtagCode: String? = "",
        override var showUpperCategoryButton: Boolean? = true,
        override var hotKeywordsFilter: List<GoodsDataParameter.GoodsParameterIndexInfoList>? = listOf(),
        override var isHotKeyBrand: Boolean? = false,
        override var voiceSearchRtnJSON: String? = "",
        override var platform: String? = "11",

        override var promoNo: String? = "",
        override var authorNo: String? = "",
        override var video: String? = "N",
        override var cycle: String? = "",
        override var cod: String? = "N",
        override var superstorePay: String? = "",
        override var isBrandSeriesPage: Boolean? = false,
        override var serviceCode: String? = ServiceCode.Undefined.INSTANCE.code,

        override var hour: String = "five",
        override var addressSearchData: AddressSearchData = AddressSearchData()
    ) : BaseSearchDataParam(), Parcelable {

        // Returns 0 because none of the written fields is a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // custNo and hour are non-null Strings, and the reader restores them with !!. A parcel
            // that holds null at either position throws on read.
            parcel.writeString(custNo)
            parcel.writeString(searchValue)

            parcel.writeString(cateCode)
            parcel.writeString(specialGoodsType)
            parcel.writeString(cp)
            parcel.writeString(curPage)
            parcel.writeString(first)

            parcel.writeString(superstore)
            parcel.writeString(nam)
            parcel.writeString(prefere)
            parcel.writeString(stockYN)
            parcel.writeString(priceS)
            parcel.writeString(priceE)
            parcel.writeString(tvshop)
            parcel.writeString(freeze)
            parcel.writeString(searchType)
            parcel.writeString(reduceKeyword)
            // writeStringList records null itself, and createStringArrayList returns null for it,
            // so these two lists need no separate presence flag.
            parcel.writeStringList(brandName)
            parcel.writeStringList(brandCode)
            // The presence flag lets the reader tell a null list apart from an empty one. Null
            // writes a single 0, while an empty list writes 1 followed by a size of 0.
            if (brandSeriesList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The branch has already ruled out null, so this is the real element count. For
                // example, a list of two entries writes 1, then 2, then two element records.
                val size = brandSeriesList?.size ?: 0
                parcel.writeInt(size)
                for (i in 0 until size) {
                    // Each element writes its own layout, and BrandSeriesListResult.CREATOR must
                    // consume exactly that layout for the fields after it to line up.
                    brandSeriesList?.get(i)?.writeToParcel(parcel, flags)
                }
            }
            // Same flag, size and elements layout as brandSeriesList, read back through
            // GoodsParameterIndexInfoList.CREATOR.
            if (indexInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                val size = indexInfoList?.size ?: 0
                parcel.writeInt(size)
                for (i in 0 until size) {
                    indexInfoList?.get(i)?.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(isFuzzy)
            parcel.writeString(imgType)
            parcel.writeString(fiac)
            parcel.writeString(hotKeywordsTitle)
            // Nullable Booleans take one or two ints. Null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            if (isHotKeywords == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isHotKeywords == true) 1 else 0)
            }
            parcel.writeString(hashtagCode)
            // Same two-int encoding as isHotKeywords. The reader only takes the second int when
            // the first one is non-zero.
            if (showUpperCategoryButton == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (showUpperCategoryButton == true) 1 else 0)
            }
            // Uses the same list encoding as indexInfoList and the same element type.
            if (hotKeywordsFilter == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                val size = hotKeywordsFilter?.size ?: 0
                parcel.writeInt(size)
                for (i in 0 until size) {
                    hotKeywordsFilter?.get(i)?.writeToParcel(parcel, flags)
                }
            }
            // Uses the two-int nullable Boolean encoding.
            if (isHotKeyBrand == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isHotKeyBrand == true) 1 else 0)
            }
            parcel.writeString(voiceSearchRtnJSON)
            parcel.writeString(platform)


            parcel.writeString(promoNo)
            parcel.writeString(authorNo)
            parcel.writeString(video)
            parcel.writeString(cycle)
            parcel.writeString(cod)
            parcel.writeString(superstorePay)
            // Uses the two-int nullable Boolean encoding.
            if (isBrandSeriesPage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isBrandSeriesPage == true) 1 else 0)
            }
            parcel.writeString(serviceCode)
            parcel.writeString(hour)
            // The address data is written last, and its own writer appends its fields after every
            // other value.
            addressSearchData.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<GalveRiaSearchDataParam> {
            override fun createFromParcel(parcel: Parcel): GalveRiaSearchDataParam {
                // Kotlin evaluates named arguments in the order they appear at the call site. This
                // argument list therefore sets the read order and must match writeToParcel line
                // for line, because any swap shifts every later value.
                return GalveRiaSearchDataParam(
                    custNo = parcel.readString()!!,
                    searchValue = parcel.readString(),

                    cateCode = parcel.readString(),
                    specialGoodsType = parcel.readString(),
                    cp = parcel.readString(),
                    curPage = parcel.readString(),
                    first = parcel.readString(),

                    superstore = parcel.readString(),
                    nam = parcel.readString(),
                    prefere = parcel.readString(),
                    stockYN = parcel.readString(),
                    priceS = parcel.readString(),
                    priceE = parcel.readString(),
                    tvshop = parcel.readString(),
                    freeze = parcel.readString(),
                    searchType = parcel.readString(),
                    reduceKeyword = parcel.readString(),
                    brandName = parcel.createStringArrayList(),
                    brandCode = parcel.createStringArrayList(),
                    brandSeriesList = if (parcel.readInt() == 0) {
                        // A presence flag of 0 means the writer stored no size or elements, so
                        // nothing more is read for this field.
                        null
                    } else {
                        val arrayList = arrayListOf<BrandSeriesListResult>()
                        // The size int is read once, and then that many element records are read
                        // in sequence. A size of 0 produces an empty list.
                        repeat(parcel.readInt()) {
                            arrayList.add(BrandSeriesListResult.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    },
                    indexInfoList = if (parcel.readInt() == 0) {
                        // A presence flag of 0 yields null without consuming any size or element
                        // data.
                        null
                    } else {
                        // The elements are rebuilt with the same CREATOR that matches their
                        // writeToParcel.
                        val arrayList = arrayListOf<GoodsDataParameter.GoodsParameterIndexInfoList>()
                        repeat(parcel.readInt()) {
                            arrayList.add(GoodsDataParameter.GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    },
                    isFuzzy = parcel.readString(),
                    imgType = parcel.readString(),
                    fiac = parcel.readString(),
                    hotKeywordsTitle = parcel.readString(),
                    isHotKeywords = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hashtagCode = parcel.readString(),
                    showUpperCategoryButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hotKeywordsFilter = if (parcel.readInt() == 0) {
                        // A presence flag of 0 yields null, so no size is read.
                        null
                    } else {
                        // The hotKeywordsFilter elements share their type and encoding with
                        // indexInfoList.
                        val arrayList = arrayListOf<GoodsDataParameter.GoodsParameterIndexInfoList>()
                        repeat(parcel.readInt()) {
                            arrayList.add(GoodsDataParameter.GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    },
                    isHotKeyBrand = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    voiceSearchRtnJSON = parcel.readString(),
                    platform = parcel.readString(),


                    promoNo = parcel.readString(),
                    authorNo = parcel.readString(),
                    video = parcel.readString(),
                    cycle = parcel.readString(),
                    cod = parcel.readString(),
                    superstorePay = parcel.readString(),
                    isBrandSeriesPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    serviceCode = parcel.readString(),
                    hour = parcel.readString()!!,
                    addressSearchData = AddressSearchData.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Android uses this to size arrays of the nested type; every slot starts as null.
             */
            override fun newArray(size: Int): Array<GalveRiaSearchDataParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
