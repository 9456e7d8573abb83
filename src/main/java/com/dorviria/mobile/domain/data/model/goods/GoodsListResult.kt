/*
 * Holds one page of a goods-list response: paging counters kept as strings, category and sort
 * settings, share data, display switches, the goods payload and brand flagship entries. It can
 * travel through an Android Parcel. writeToParcel and the Parcel constructor must walk the fields
 * in the same order. Nullable Booleans, the nested payload and the list each write a 0/1 presence
 * int before their value. The CREATOR companion rebuilds an instance by handing the parcel to that
 * constructor.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.search.BrandTrackFlagships
import format.toIntValue

/**
 * The four status fields inherited from CommonResult come first and are also written first to the
 * parcel. Paging values such as curPage and totalCnt are strings that default to "0".
 */
data class GoodsListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var curPage: String? = "0",
    var totalCnt: String? = "0",
    var maxPage: String? = "0",
    var minPage: String? = "0",
    var curPageGoodsCnt: String? = "0",
    var pageSize: String? = "0",
    var cateLevel: String? = "",
    var cateTreeMenuColor: String? = null,
    var cateType: String? = "",
    var categoryType: String? = "",
    var promoNo: String? = "",
    var specialUrl: String? = "",
    var shareTitle: String? = "",
    var shareUrl: String? = "",
    var isBrandCategory: String? = "",
    var sortType: String? = "",
    var specialSortType: String? = "",
    var showSieveCondition: String? = "0",
    var changeChildCategoryButtonBgColor: String? = null,
    var defaultLayoutType: String? = "",
    var showNewArrivingBtn: String? = "",
    var showStockBtn: String? = "",
    var isAdultLimit: Boolean? = false,
    var rtnGoodsData: RtnGoodsListDataResult? = null,
    val brandTrackFlagships: List<BrandTrackFlagships>? = null,
    /*ABTesting*/
    val cateCode: String? = null,
    val isRecommendABTesting: Boolean? = false
) : CommonResult(), Parcelable {

    /**
     * An empty category type maps to -1, otherwise the value is parsed as an integer.
     */
    fun getCategoryTypeInt() = when (categoryType) {
        "" -> {
            -1
        }
        else -> {
            // A null categoryType skips the safe call and yields null, so the result is Int?. An
            // empty string yields -1, and any other string goes through toIntValue.
            categoryType?.toIntValue()
        }
    }

    /**
     * Gives callers a non-null promo number, turning a null promoNo into "".
     */
    val getPromoNo: String
        get() = promoNo ?: ""

    /**
     * Each argument consumes parcel data in constructor-parameter order, which matches the write
     * order in writeToParcel. A field added in one place must be added at the same position in the
     * other, or every later read is shifted.
     */
    constructor(parcel: Parcel): this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The nested result reads its own fields straight from this parcel, right where
            // writeToParcel had it write them.
            RtnGoodsListDataResult.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The element count follows the presence flag. A non-null empty list is written as 1
            // then 0 and comes back as an empty list, not null.
            val size = parcel.readInt()
            ArrayList<BrandTrackFlagships>(size).apply {
                repeat(size) {
                    add(BrandTrackFlagships.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! holds because the null branch above already handled the missing case.
                writeInt(if (success!!) 1 else 0)
            }
            writeString(resultCode)
            writeString(resultMessage)
            writeString(resultException)
            writeString(curPage)
            writeString(totalCnt)
            writeString(maxPage)
            writeString(minPage)
            writeString(curPageGoodsCnt)
            writeString(pageSize)
            writeString(cateLevel)
            writeString(cateTreeMenuColor)
            writeString(cateType)
            writeString(categoryType)
            writeString(promoNo)
            writeString(specialUrl)
            writeString(shareTitle)
            writeString(shareUrl)
            writeString(isBrandCategory)
            writeString(sortType)
            writeString(specialSortType)
            writeString(showSieveCondition)
            writeString(changeChildCategoryButtonBgColor)
            writeString(defaultLayoutType)
            writeString(showNewArrivingBtn)
            writeString(showStockBtn)
            if (isAdultLimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAdultLimit!!) 1 else 0)
            }
            if (rtnGoodsData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // No length is written for the nested object, so its own read and write must stay
                // symmetric for the fields after it to line up.
                rtnGoodsData?.writeToParcel(this, flags)
            }
            if (brandTrackFlagships == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // This count tells the reader how many elements to rebuild before it reads
                // cateCode.
                writeInt(brandTrackFlagships?.size ?: 0)
                brandTrackFlagships?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(cateCode)
            if (isRecommendABTesting == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(isRecommendABTesting!!) 1 else 0)
            }
        }
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to unparcel this type. Naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<GoodsListResult> {
        override fun createFromParcel(parcel: Parcel): GoodsListResult {
            return GoodsListResult(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill element by element.
         */
        override fun newArray(size: Int): Array<GoodsListResult?> {
            return arrayOfNulls(size)
        }
    }
}
