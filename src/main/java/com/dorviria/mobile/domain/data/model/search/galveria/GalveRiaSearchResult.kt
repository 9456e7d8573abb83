/*
 * Search response model whose top-level status and paging fields, nested data payload and banner
 * object each implement Parcelable by hand so the result can travel inside a Parcel. Each
 * writeToParcel writes its fields in a fixed order, and the matching Parcel constructor reads them
 * back in that same order, so the two must always be edited together. The outer object calls the
 * nested types' writeToParcel and rebuilds them through their CREATOR, so each nested layout sits
 * inline inside the outer stream. Service-close state is kept private in switchData and exposed
 * only through two helper methods.
 */
package com.dorviria.mobile.domain.data.model.search.galveria

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.search.BrandFilterResult
import com.dorviria.mobile.domain.data.model.search.BrandFlagshipResult
import com.dorviria.mobile.domain.data.model.search.BrandNameListResult
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.CategoryListResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.IndexInfoListResult
import com.dorviria.mobile.domain.data.model.search.UpperCategoryButtonResult
import com.dorviria.mobile.domain.data.model.search.VTCorelatedResult
import com.dorviria.mobile.domain.data.model.search.VTPredefinedResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchResult
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult

/**
 * Every property has a default, so a no-argument instance is valid, with cateLevel set to "-1" and
 * empty strings, zero counts and empty nested objects. switchData is private and is reached only
 * through isServiceClose and getServiceCloseMsg, plus its own Parcel write and read.
 */
data class GalveRiaSearchResult(
    override val success: Boolean? = false,
    override val resultCode: String? = "",
    override val resultMessage: String? = "",
    override val resultException: String? = "",

    override val curPage: Int? = 0,
    override val totalCnt: Int? = 0,
    override val maxPage: Int? = 0,
    override val curPageGoodsCnt: Int? = 0,
    override val cateLevel: String?= "-1",

    private val switchData: HourDeliveryResult.SwitchData? = HourDeliveryResult.SwitchData(),
    val whCode: String? = "",
    val rtnSearchData: GalveRiaRtnSearchData? = GalveRiaRtnSearchData(),
) : BaseSearchResult() , Parcelable
{
    // Kotlin evaluates these arguments left to right, so the reads happen in parameter order,
    // which matches the write order in writeToParcel. A nullable Int or Boolean takes two reads:
    // first the presence flag, then the value. For example, success = true is written as 1,1 and
    // read back as flag 1 (present), then 1 != 0, which gives true. Strings use readString, which
    // restores null itself, so they have no flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else HourDeliveryResult.SwitchData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GalveRiaRtnSearchData.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Returns true only when switchData is present and isSwitch is exactly "0". A null switchData,
    // a null isSwitch or any other value gives false.
    fun isServiceClose(): Boolean = switchData?.isSwitch == "0"

    // Falls back to an empty string when switchData or its message is null, so callers never get
    // null.
    fun getServiceCloseMsg(): String = switchData?.switchAlertMessage ?: ""

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean is stored as an Int: 1 for true and 0 for false, after the presence flag.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        // Strings are written without a presence flag because writeString records null itself and
        // readString returns it. Adding a flag here would shift every later read.
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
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
        parcel.writeString(cateLevel)
        // SwitchData writes its own layout inline at this point. The constructor reads it back
        // with HourDeliveryResult.SwitchData.CREATOR, so that type's own read and write must stay
        // in step too.
        if (switchData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            switchData.writeToParcel(parcel, flags)
        }
        parcel.writeString(whCode)
        // rtnSearchData is the last value in this layout. Its whole nested stream, including its
        // lists and banner, follows the flag.
        if (rtnSearchData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rtnSearchData.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 to declare that the flattened output holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Data part of the response. It writes and reads its own Parcel layout and is restored through
    // its CREATOR from inside GalveRiaSearchResult.
    data class GalveRiaRtnSearchData(
        override val categoryList: List<CategoryListResult>? = emptyList(),
        override val goodsInfoList: List<GoodsInfoListResult>? = emptyList(),
        override val vtCorelated: List<VTCorelatedResult>? = emptyList(),
        override val vtPredefined: List<VTPredefinedResult>? = emptyList(),
        override val brandFilter: List<BrandFilterResult>? = emptyList(),
        override val brandNameList: List<BrandNameListResult>? = emptyList(),
        override val brandSeriesList: List<BrandSeriesListResult>? = emptyList(),
        override val indexInfoList: List<IndexInfoListResult>? = emptyList(),
        override val upperCategoryButton: UpperCategoryButtonResult? = UpperCategoryButtonResult(),
        override val isFuzzy: String? = "",
        override val isLastLevel: Boolean? = false,

        override val flagship: BrandFlagshipResult? = BrandFlagshipResult(),
        override val filterListV2: List<GroupFilterItem>? = ArrayList(),// 商品群組(含商品標&排序&品牌)
        val galveRiaBanner: GalveRiaBannerResult? = GalveRiaBannerResult(),
        val categoryCrumbs: List<CategoryCrumbsResult>? = emptyList(),
    ): BaseSearchDataResult(), Parcelable
    {
        // Each list is rebuilt with List(size) { ... }, which calls the creator once per element
        // and consumes the elements in sequence. For example, a two-item categoryList written as
        // 1, 2, item, item is read as flag 1, size 2, then two createFromParcel calls. An empty
        // list is written as 1, 0 and comes back as an empty list, while null is written as a
        // single 0. Some element types use kotlinx.parcelize's parcelableCreator<T>() to look up
        // the creator instead of naming CREATOR directly.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CategoryListResult.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { VTCorelatedResult.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { VTPredefinedResult.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<BrandFilterResult>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<BrandNameListResult>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { BrandSeriesListResult.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { IndexInfoListResult.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else UpperCategoryButtonResult.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<BrandFlagshipResult>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { GroupFilterItem.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else GalveRiaBannerResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CategoryCrumbsResult.CREATOR.createFromParcel(parcel) }
        ) {
        }

        // Lists are written as presence flag, size, then each element
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order of the fifteen fields written below must match the constructor's argument
            // order exactly. Reordering, adding or removing a field on only one side misaligns
            // every read after it.
            if (categoryList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categoryList.size)
                for (result in categoryList) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (goodsInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(goodsInfoList.size)
                for (result in goodsInfoList) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (vtCorelated == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(vtCorelated.size)
                for (result in vtCorelated) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (vtPredefined == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(vtPredefined.size)
                for (result in vtPredefined) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (brandFilter == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brandFilter.size)
                for (result in brandFilter) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (brandNameList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brandNameList.size)
                for (result in brandNameList) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (brandSeriesList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brandSeriesList.size)
                for (result in brandSeriesList) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (indexInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(indexInfoList.size)
                for (result in indexInfoList) {
                    result.writeToParcel(parcel, flags)
                }
            }
            if (upperCategoryButton == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                upperCategoryButton.writeToParcel(parcel, flags)
            }
            // isFuzzy is a String, so it is written without a presence flag, just like the outer
            // strings.
            parcel.writeString(isFuzzy)
            // Uses the same Boolean encoding as success in the outer class: a presence flag, then
            // 1 or 0.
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
            // filterListV2 is written with the same flag, size, elements pattern. The constructor
            // reads its elements through GroupFilterItem.CREATOR.
            if (filterListV2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(filterListV2.size)
                for (item in filterListV2) {
                    item.writeToParcel(parcel, flags)
                }
            }
            // The banner writes its own list layout inline here. The constructor restores it with
            // GalveRiaBannerResult.CREATOR.
            if (galveRiaBanner == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                galveRiaBanner.writeToParcel(parcel, flags)
            }
            // categoryCrumbs is the final field of this payload. Its elements are read back
            // through CategoryCrumbsResult.CREATOR.
            if (categoryCrumbs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categoryCrumbs.size)
                for (result in categoryCrumbs) {
                    result.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // The outer Parcel constructor calls this companion to rebuild the payload from the
        // current read position in the shared Parcel.
        companion object CREATOR : Parcelable.Creator<GalveRiaRtnSearchData> {
            override fun createFromParcel(parcel: Parcel): GalveRiaRtnSearchData {
                return GalveRiaRtnSearchData(parcel)
            }

            /**
             * Returns an array of the requested size with every slot set to null.
             */
            override fun newArray(size: Int): Array<GalveRiaRtnSearchData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Wrapper around a single nullable list of MainInfoResult. It is written inline inside
    // GalveRiaRtnSearchData's layout and read back from the same position.
    data class GalveRiaBannerResult(
        val columnInfos: List<MainInfoResult>? = emptyList(),
    ) : Parcelable {
        /**
         * Reads the presence flag, then the size, then size elements through
         * MainInfoResult.CREATOR. A null list takes one Int, and an empty list takes two.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { MainInfoResult.CREATOR.createFromParcel(parcel) }
        )

        /**
         * Writes in the order the constructor reads: the flag, then for a present list its size
         * and each element.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (columnInfos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(columnInfos.size)
                for (result in columnInfos) {
                    result.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Returns 0 to declare that the banner's output holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * GalveRiaRtnSearchData's constructor calls this companion when the banner's presence flag
         * is 1.
         */
        companion object CREATOR : Parcelable.Creator<GalveRiaBannerResult> {
            override fun createFromParcel(parcel: Parcel): GalveRiaBannerResult {
                return GalveRiaBannerResult(parcel)
            }

            override fun newArray(size: Int): Array<GalveRiaBannerResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Named CREATOR so that Kotlin emits the static field Android uses to rebuild
    // GalveRiaSearchResult from a Parcel.
    companion object CREATOR : Parcelable.Creator<GalveRiaSearchResult> {
        /**
         * Delegates to the Parcel constructor, which consumes every field this class writes,
         * including the nested switchData and rtnSearchData streams.
         */
        override fun createFromParcel(parcel: Parcel): GalveRiaSearchResult {
            return GalveRiaSearchResult(parcel)
        }

        /**
         * Returns a sized array in which every slot starts as null.
         */
        override fun newArray(size: Int): Array<GalveRiaSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
