/*
 * Models a normal search response and moves it between Android components through a Parcel.
 * SearchResult holds the status, paging and category-level fields it overrides from
 * BaseSearchResult, plus the keyword, a nested RtnSearchData payload, a PromoData block and a
 * recommendation flag. PromoData can hold one ExtraValue. Each of the four classes writes its own
 * fields by hand, and its CREATOR reads them back in exactly the same order, so the write and read
 * sides must change together. A nullable field is preceded by a 1/0 presence int, and a list also
 * carries its size. toCustomizedLog gives a short JSON-like summary for the log body interface.
 */
package com.dorviria.mobile.domain.data.model.search.normal

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction.GoodsInfoGiftActivityV2
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2
import com.dorviria.mobile.domain.data.model.molog.IMoLogBody
import com.dorviria.mobile.domain.data.model.search.BrandFilterResult
import com.dorviria.mobile.domain.data.model.search.BrandFlagshipResult
import com.dorviria.mobile.domain.data.model.search.BrandNameListResult
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.BrandTrackFlagships
import com.dorviria.mobile.domain.data.model.search.CategoryListResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.IndexInfoListResult
import com.dorviria.mobile.domain.data.model.search.UpperCategoryButtonResult
import com.dorviria.mobile.domain.data.model.search.VTCorelatedResult
import com.dorviria.mobile.domain.data.model.search.VTPredefinedResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchResult

import com.google.gson.annotations.JsonAdapter
/**
 * Every constructor parameter has a non-null default, and cateLevel defaults to "-1". The types
 * stay nullable, and writeToParcel and CREATOR record that nullness explicitly with presence ints,
 * so a null still arrives as null after the round trip.
 */
data class SearchResult(
    override val success: Boolean? = false,
    override val resultCode: String? = "",
    override val resultMessage: String? = "",
    override val resultException: String? = "",
    override val curPage: Int? = 0,
    override val totalCnt: Int? = 0,
    override val maxPage: Int? = 0,
    override val curPageGoodsCnt: Int? = 0,
    override val cateLevel: String? = "-1",
    val searchKeyWord: String? = "",
    val rtnSearchData: RtnSearchData? = RtnSearchData(),
    val promoData: PromoData? = PromoData(),
    val isRecommendABTesting: Boolean? = false
) : BaseSearchResult(),
    IMoLogBody,
    Parcelable {

    /**
     * Builds the summary by string concatenation and logs only six fields. String values are
     * interpolated between quotes as they are, so a null resultCode prints as "null" inside
     * quotes, while a null success prints as a bare null.
     */
    @Suppress("SpellCheckingInspection")
    override fun toCustomizedLog(): String {
        // A missing page number is logged as -1. For example, curPage = 2 and maxPage = null give
        // "curPage": 2,"maxPage": -1.
        val curPageNumber = this.curPage ?: -1
        val maxPageNumber = this.maxPage ?: -1
        return "{" +
                "\"success\": $success," +
                "\"resultCode\": \"$resultCode\"," +
                "\"resultMessage\": \"$resultMessage\"," +
                "\"resultException\": \"$resultException\"," +
                "\"curPage\": $curPageNumber," +
                "\"maxPage\": $maxPageNumber" +
                "}"
    }

    /**
     * Search payload. Most fields override BaseSearchDataResult, and brandTrackFlagships,
     * flagships, originalCateName and resultFuzzy are extra. resultFuzzy is non-null with default
     * Unknown, is read from JSON through SearchResultTypeTypeAdapter, and is written with
     * writeParcelable, so its type must be Parcelable.
     */
    data class RtnSearchData(
        override val categoryList: List<CategoryListResult>? = listOf(),
        override val goodsInfoList: List<GoodsInfoListResult>? = listOf(),
        override val vtCorelated: List<VTCorelatedResult>? = listOf(),
        override val vtPredefined: List<VTPredefinedResult>? = listOf(),
        override val brandFilter: List<BrandFilterResult>? = listOf(),
        override val brandNameList: List<BrandNameListResult>? = listOf(),
        override val brandSeriesList: List<BrandSeriesListResult>? = listOf(),
        override val indexInfoList: List<IndexInfoListResult>? = listOf(),
        override val upperCategoryButton: UpperCategoryButtonResult? = UpperCategoryButtonResult(),
        override val isFuzzy: String? = "",
        override val isLastLevel: Boolean? = false,
        override val flagship: BrandFlagshipResult? = BrandFlagshipResult(),
        override val filterListV2: List<GroupFilterItem>? = arrayListOf(),
        val brandTrackFlagships: BrandTrackFlagships? = null,
        val flagships: List<BrandFlagshipResult>? = listOf(),
        val originalCateName: String? = "",
        @JsonAdapter(SearchResultTypeTypeAdapter::class)
        val resultFuzzy: SearchResultType = SearchResultType.Unknown
    ) : BaseSearchDataResult(),
        Parcelable {
        /**
         * Returns 0 because none of the written fields carry special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each list is written as a presence int (0 for null, 1 otherwise), its size, and then
         * each element's own writeToParcel output with no per-element header. For example, two
         * categories give 1, 2, item0 fields, item1 fields. An empty list gives 1, 0, and a null
         * list gives 0, so the reader can tell empty from null. Elements cannot be null here,
         * because forEach calls writeToParcel on each one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (categoryList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categoryList.size)
                categoryList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (goodsInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(goodsInfoList.size)
                goodsInfoList.forEach { it.writeToParcel(parcel, flags) }
            }
            if (vtCorelated == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(vtCorelated.size)
                vtCorelated.forEach { it.writeToParcel(parcel, flags) }
            }
            if (vtPredefined == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(vtPredefined.size)
                vtPredefined.forEach { it.writeToParcel(parcel, flags) }
            }
            if (brandFilter == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brandFilter.size)
                brandFilter.forEach { it.writeToParcel(parcel, flags) }
            }
            if (brandNameList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brandNameList.size)
                brandNameList.forEach { it.writeToParcel(parcel, flags) }
            }
            if (brandSeriesList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brandSeriesList.size)
                brandSeriesList.forEach { it.writeToParcel(parcel, flags) }
            }
            if (indexInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(indexInfoList.size)
                indexInfoList.forEach { it.writeToParcel(parcel, flags) }
            }
            // A single nested object gets a presence int and then its own fields, with no size.
            if (upperCategoryButton == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                upperCategoryButton.writeToParcel(parcel, flags)
            }
            // isFuzzy needs no presence int because writeString encodes null itself and readString
            // returns it.
            parcel.writeString(isFuzzy)
            // A nullable Boolean takes two ints: presence, then 1 or 0. So false is written as 1,
            // 0 and null as 0.
            if (isLastLevel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isLastLevel) 1 else 0)
            }
            if (flagship == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                flagship.writeToParcel(parcel, flags)
            }
            if (filterListV2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(filterListV2.size)
                filterListV2.forEach { it.writeToParcel(parcel, flags) }
            }
            // brandTrackFlagships is the only payload field whose default is null, so the 0 branch
            // here is the usual case for a default-constructed payload.
            if (brandTrackFlagships == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                brandTrackFlagships.writeToParcel(parcel, flags)
            }
            if (flagships == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(flagships.size)
                flagships.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(originalCateName)
            // writeParcelable writes the value's class name before its fields. The matching
            // readParcelable below needs a class loader that can resolve that name.
            parcel.writeParcelable(resultFuzzy, flags)
        }

        /**
         * Passes the values to the constructor positionally. Kotlin evaluates arguments left to
         * right, so each readInt or readString consumes the next value in write order. Reordering
         * the arguments, or the constructor parameters, would shift every later read.
         */
        companion object CREATOR : Parcelable.Creator<RtnSearchData> {
            override fun createFromParcel(parcel: Parcel): RtnSearchData {
                return RtnSearchData(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The array of nulls sized by the stored count only serves as a counter.
                        // mapIndexed ignores the slots and calls createFromParcel once per slot,
                        // so a count of 3 reads three categories and a count of 0 reads none.
                        val categoryList = arrayOfNulls<CategoryListResult>(parcel.readInt())
                        categoryList.mapIndexed { _, _ ->
                            CategoryListResult.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val goodsInfoList = arrayOfNulls<GoodsInfoListResult>(parcel.readInt())
                        // The creator is obtained through kotlinx.parcelize's parcelableCreator
                        // instead of a CREATOR companion. In either case it must read the same
                        // layout that the element's writeToParcel produced.
                        goodsInfoList.mapIndexed { _, _ ->
                            parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val vtCorelated = arrayOfNulls<VTCorelatedResult>(parcel.readInt())
                        vtCorelated.mapIndexed { _, _ ->
                            VTCorelatedResult.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val vtPredefined = arrayOfNulls<VTPredefinedResult>(parcel.readInt())
                        vtPredefined.mapIndexed { _, _ ->
                            VTPredefinedResult.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val brandFilter = arrayOfNulls<BrandFilterResult>(parcel.readInt())
                        brandFilter.mapIndexed { _, _ ->
                            parcelableCreator<BrandFilterResult>().createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val brandNameList = arrayOfNulls<BrandNameListResult>(parcel.readInt())
                        brandNameList.mapIndexed { _, _ ->
                            parcelableCreator<BrandNameListResult>().createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val brandSeriesList = arrayOfNulls<BrandSeriesListResult>(parcel.readInt())
                        brandSeriesList.mapIndexed { _, _ ->
                            BrandSeriesListResult.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val indexInfoList = arrayOfNulls<IndexInfoListResult>(parcel.readInt())
                        indexInfoList.mapIndexed { _, _ ->
                            IndexInfoListResult.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the nested object straight after its presence int, matching the
                        // write side, which had no size.
                        UpperCategoryButtonResult.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The second int holds the Boolean value, so any non-zero value reads as
                        // true.
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // flagship and the elements of flagships use the same BrandFlagshipResult
                        // creator, so both follow that type's single layout.
                        parcelableCreator<BrandFlagshipResult>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val filterListV2 = arrayOfNulls<GroupFilterItem>(parcel.readInt())
                        filterListV2.mapIndexed { _, _ ->
                            GroupFilterItem.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        BrandTrackFlagships.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val flagships = arrayOfNulls<BrandFlagshipResult>(parcel.readInt())
                        flagships.mapIndexed { _, _ ->
                            parcelableCreator<BrandFlagshipResult>().createFromParcel(parcel)
                        }
                    }?.toList(),
                    parcel.readString(),
                    parcel.readParcelable(RtnSearchData::class.java.classLoader)!!
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays. The slots start null.
             */
            override fun newArray(size: Int): Array<RtnSearchData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Promotion details shown with the search. thresholds is the only var in this file and can be
     * reassigned after construction. extraValue defaults to null, while every other field defaults
     * to an empty value.
     */
    data class PromoData(
        val banner: String? = "",
        val title: String? = "",
        val threshold: String? = "",
        var thresholds: List<String>? = listOf(),
        val timeSpan: String? = "",
        val promoDescript: String? = "",
        val backgroundColor: String? = "",
        val promoMethod: String? = "",
        val navigationTitle: String? = "",
        val extraValue: ExtraValue? = null,
        val singleStoreThreshold: String? = "",
        val entpCode: String? = "",
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Strings go straight through writeString, which encodes null. thresholds uses
         * writeStringList, which records a null list itself and pairs with createStringArrayList
         * on read. Only extraValue needs an explicit presence int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(banner)
            parcel.writeString(title)
            parcel.writeString(threshold)
            parcel.writeStringList(thresholds)
            parcel.writeString(timeSpan)
            parcel.writeString(promoDescript)
            parcel.writeString(backgroundColor)
            parcel.writeString(promoMethod)
            parcel.writeString(navigationTitle)
            if (extraValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                extraValue.writeToParcel(parcel, flags)
            }
            parcel.writeString(singleStoreThreshold)
            parcel.writeString(entpCode)
        }

        companion object CREATOR : Parcelable.Creator<PromoData> {
            override fun createFromParcel(parcel: Parcel): PromoData {
                // The argument order mirrors writeToParcel exactly. The fourth read is the string
                // list, and the presence int for extraValue comes after navigationTitle.
                return PromoData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // ExtraValue's fields follow its presence int directly in the parcel.
                        ExtraValue.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PromoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Extra promotion content: two strings plus optional gift and register activity lists. The
     * lists use the same presence-then-size layout as the search payload.
     */
    data class ExtraValue(
        val pageTitle: String? = "",
        val description: String? = "",
        val giftActivityV2: List<GoodsInfoGiftActivityV2>? = listOf(),
        val registerActivityV2: List<GoodsInfoRegisterActivityV2>? = listOf()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, a null gift list with one register activity is written as title,
         * description, 0, 1, 1, activity fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pageTitle)
            parcel.writeString(description)
            if (giftActivityV2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(giftActivityV2.size)
                giftActivityV2.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (registerActivityV2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(registerActivityV2.size)
                registerActivityV2.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ExtraValue> {
            override fun createFromParcel(parcel: Parcel): ExtraValue {
                return ExtraValue(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // map is used here instead of mapIndexed, with the same effect: one
                        // createFromParcel call per stored count.
                        val giftActivityV2 = arrayOfNulls<GoodsInfoGiftActivityV2>(parcel.readInt())
                        giftActivityV2.map { _ ->
                            GoodsInfoGiftActivityV2.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val registerActivityV2 =
                            arrayOfNulls<GoodsInfoRegisterActivityV2>(parcel.readInt())
                        registerActivityV2.map { _ ->
                            GoodsInfoRegisterActivityV2.CREATOR.createFromParcel(parcel)
                        }
                    }?.toList()
                )
            }

            override fun newArray(size: Int): Array<ExtraValue?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Returns 0 because the top-level result writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The top level is written in constructor order. Nullable primitives get a presence int then
     * their value, strings go through writeString, and the two nested blocks are flagged and then
     * delegated.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        // Each Int? takes two ints when present, so curPage = 3 is written as 1, 3. A null value
        // is a single 0.
        if (curPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curPage)
        }
        if (totalCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCnt)
        }
        if (maxPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPage)
        }
        if (curPageGoodsCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curPageGoodsCnt)
        }
        // cateLevel and searchKeyWord go through writeString and need no presence int.
        parcel.writeString(cateLevel)
        parcel.writeString(searchKeyWord)
        // The nested payload is written inline into the same parcel. It sits between searchKeyWord
        // and the promoData flag, so any change to the RtnSearchData layout moves everything after
        // it.
        if (rtnSearchData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rtnSearchData.writeToParcel(parcel, flags)
        }
        if (promoData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promoData.writeToParcel(parcel, flags)
        }
        // The last entry is the recommendation flag, written as presence then 1 or 0.
        if (isRecommendABTesting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecommendABTesting) 1 else 0)
        }

    }

    /**
     * Rebuilds SearchResult by reading in write order, relying on left-to-right argument
     * evaluation like the nested creators.
     */
    companion object CREATOR : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            return SearchResult(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any non-zero stored value reads as true, matching the 1/0 written for
                    // success.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested creator consumes exactly the values RtnSearchData wrote, which
                    // leaves the parcel positioned at promoData's presence int.
                    RtnSearchData.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PromoData.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        /**
         * Required by Parcelable.Creator. It returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
