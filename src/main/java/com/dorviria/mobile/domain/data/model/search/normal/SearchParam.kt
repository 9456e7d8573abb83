/*
 * Carries search request parameters and lets them pass between Android components as a Parcel. The
 * outer SearchParam only delegates to its nested SearchDataParam, which writes every field in a
 * fixed order and reads them back in that same order through a private constructor. Nullable lists
 * and nullable Booleans are written with a leading presence int, and nested objects write
 * themselves through their own writeToParcel and CREATOR. Adding, removing or reordering a field
 * means editing the reading constructor and writeToParcel at the same position, or every later
 * field is read from the wrong bytes.
 */
package com.dorviria.mobile.domain.data.model.search.normal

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
 * Wrapper whose parcel form is exactly the bytes of data, with no header or marker of its own.
 */
data class SearchParam(
    override var data: SearchDataParam = SearchDataParam()
) : BaseSearchParam(), Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field with that name, which is the
     * field Android looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<SearchParam> {
        override fun createFromParcel(parcel: Parcel): SearchParam {
            return SearchParam(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<SearchParam?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the nested data from the current position, so writeToParcel must write nothing before
     * the data.
     */
    private constructor(parcel: Parcel) : this(
        data = SearchDataParam.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Passes flags through unchanged so nested objects see the same write flags.
        data.writeToParcel(parcel, flags)
    }

    /**
     * Defaults such as "N" only apply when the object is built in code; the parcel path overwrites
     * every field with the value read, including null.
     */
    data class SearchDataParam(
        override var custNo: String = "",
        override var searchValue: String? = "",
        override var cateCode: String? = "",
        override var specialGoodsType: String? = "",
        override var curPage: String? = "",
        override var cp: String? = "N",
        override var first: String? = "N",
        override var superstore: String? = "N",
        @SerializedName("NAM") override var nam: String? = "N",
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
        override var video: String? = "N",
        override var cycle: String? = "N",
        override var cod: String? = "N",
        override var superstorePay: String? = "N",
        override var isBrandSeriesPage: Boolean? = false,
        override var serviceCode: String? = ServiceCode.Undefined.INSTANCE.code,
        var couponCode: String? = "",
        var originalCateCode: String? = "",
        var cateType: String? = "",
        var salesSort: String? = "",
        override var hour: String = "",
        override var addressSearchData: AddressSearchData = AddressSearchData(),
        var recommendGroup: String? = ""
    ) : BaseSearchDataParam(), Parcelable {

        companion object CREATOR : Parcelable.Creator<SearchDataParam> {
            override fun createFromParcel(parcel: Parcel): SearchDataParam {
                return SearchDataParam(parcel)
            }

            override fun newArray(size: Int): Array<SearchDataParam?> {
                return arrayOfNulls(size)
            }
        }

        // The order of reads here must match writeToParcel field for field. custNo and hour are
        // read with !!, so a null string in those positions throws a NullPointerException instead
        // of producing an object.
        private constructor(parcel: Parcel) : this(
            custNo = parcel.readString()!!,
            searchValue = parcel.readString(),
            cateCode = parcel.readString(),
            specialGoodsType = parcel.readString(),
            curPage = parcel.readString(),
            cp = parcel.readString(),
            first = parcel.readString(),
            superstore = parcel.readString(),
            nam = parcel.readString(),
            prefere = parcel.readString(),
            tvshop = parcel.readString(),
            freeze = parcel.readString(),
            stockYN = parcel.readString(),
            priceS = parcel.readString(),
            priceE = parcel.readString(),
            searchType = parcel.readString(),
            reduceKeyword = parcel.readString(),
            brandName = parcel.createStringArrayList(),
            brandCode = parcel.createStringArrayList(),
            brandSeriesList = parcel.run {
                // A first int of 0 means the list was null; otherwise the next int is the element
                // count, followed by that many elements. A list of two is written as 1, 2,
                // element, element, and an empty list as 1, 0, so empty and null survive as
                // different values.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<BrandSeriesListResult>().apply {
                        // The range is built once, so the count is read a single time before the
                        // loop and is not re-read on each pass.
                        for (i in 0 until parcel.readInt()) {
                            add(element = BrandSeriesListResult.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            indexInfoList = parcel.run {
                // Uses the same flag, count and elements layout as brandSeriesList.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<GoodsParameterIndexInfoList>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(element = GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            isFuzzy = parcel.readString(),
            imgType = parcel.readString(),
            fiac = parcel.readString(),
            hotKeywordsTitle = parcel.readString(),
            isHotKeyBrand = parcel.run {
                // A nullable Boolean takes two ints. A first int of 0 gives null; otherwise the
                // second int gives the value, nonzero meaning true. false is written as 1, 0, and
                // true as 1, 1.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            },
            isHotKeywords = parcel.run {
                // Uses the same two-int layout as isHotKeyBrand.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            },
            hashtagCode = parcel.readString(),
            showUpperCategoryButton = parcel.run {
                // Uses the same two-int layout, so a null here reads back as null and not as the
                // default true.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            },
            hotKeywordsFilter = parcel.run {
                // Uses the same flag, count and elements layout as indexInfoList, with the same
                // element type.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<GoodsParameterIndexInfoList>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(element = GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            voiceSearchRtnJSON = parcel.readString(),
            platform = parcel.readString(),
            promoNo = parcel.readString(),
            authorNo = parcel.readString(),
            video = parcel.readString(),
            cycle = parcel.readString(),
            cod = parcel.readString(),
            superstorePay = parcel.readString(),
            isBrandSeriesPage = parcel.run {
                // Uses the same two-int Boolean layout as the other nullable flags.
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            },
            serviceCode = parcel.readString(),
            couponCode = parcel.readString(),
            originalCateCode = parcel.readString(),
            cateType = parcel.readString(),
            salesSort = parcel.readString(),
            hour = parcel.readString()!!,
            addressSearchData = AddressSearchData.CREATOR.createFromParcel(parcel),
            recommendGroup = parcel.readString()
        )

        // Returns "" when searchType is null, so callers always get a non-null String.
        fun getGetSearchType(): String {
            return searchType.orEmpty()
        }

        // Returns "" when priceS is null.
        fun getGetPriceS(): String {
            return priceS.orEmpty()
        }

        // Returns "" when priceE is null.
        fun getGetPriceE(): String {
            return priceE.orEmpty()
        }

        // Returns an empty list when indexInfoList is null, so callers can iterate without a null
        // check.
        fun getGetIndexInfoList(): List<GoodsParameterIndexInfoList> {
            return indexInfoList.orEmpty()
        }

        // Returns an empty list when brandName is null.
        fun getGetBrandName(): List<String> {
            return brandName.orEmpty()
        }

        // Returns an empty list when brandCode is null.
        fun getGetBrandCode(): List<String> {
            return brandCode.orEmpty()
        }

        // 0 declares that the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Each write here pairs with one read in the private constructor, in the same position.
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
            // writeStringList records a null list with its own marker, which createStringArrayList
            // turns back into null, so these two lists need no extra presence int.
            parcel.writeStringList(brandName)
            parcel.writeStringList(brandCode)
            // The presence int is written before the size so the reader can tell null from empty.
            if (brandSeriesList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because a mutable property cannot be smart-cast after the null
                // check.
                parcel.writeInt(brandSeriesList!!.size)
                for (element in brandSeriesList!!) {
                    element.writeToParcel(parcel, flags)
                }
            }
            if (indexInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(indexInfoList!!.size)
                for (element in indexInfoList!!) {
                    element.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(isFuzzy)
            parcel.writeString(imgType)
            parcel.writeString(fiac)
            parcel.writeString(hotKeywordsTitle)
            // Writes a presence int and then 1 or 0 for the value; the reader expects both ints
            // whenever the first one is 1.
            if (isHotKeyBrand == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isHotKeyBrand!!) 1 else 0)
            }
            // Uses the same two-int layout as isHotKeyBrand.
            if (isHotKeywords == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isHotKeywords!!) 1 else 0)
            }
            parcel.writeString(hashtagCode)
            // Uses the same two-int layout; writing a bare Boolean here would shift every later
            // field.
            if (showUpperCategoryButton == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (showUpperCategoryButton!!) 1 else 0)
            }
            // Uses the same flag, count and elements layout as the other nullable lists.
            if (hotKeywordsFilter == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(hotKeywordsFilter!!.size)
                for (element in hotKeywordsFilter!!) {
                    element.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(voiceSearchRtnJSON)
            parcel.writeString(platform)
            parcel.writeString(promoNo)
            parcel.writeString(authorNo)
            parcel.writeString(video)
            parcel.writeString(cycle)
            parcel.writeString(cod)
            parcel.writeString(superstorePay)
            // Uses the same two-int layout as the other nullable flags.
            if (isBrandSeriesPage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isBrandSeriesPage!!) 1 else 0)
            }
            // writeString accepts null, and readString returns it as null, so the nullable strings
            // need no presence int.
            parcel.writeString(serviceCode)
            parcel.writeString(couponCode)
            parcel.writeString(originalCateCode)
            parcel.writeString(cateType)
            parcel.writeString(salesSort)
            // hour has a non-null type, which keeps the !! on the reading side from failing when
            // the object was written by this method.
            parcel.writeString(hour)
            // Written inline with no presence int because the field is non-null; the reader
            // rebuilds it through its CREATOR at the same position.
            addressSearchData.writeToParcel(parcel, flags)
            // Last field written; any new field added after it must also be read after
            // recommendGroup in the private constructor.
            parcel.writeString(recommendGroup)
        }
    }
}
