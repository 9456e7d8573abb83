/*
 * Carries a paged goods-listing response: the shared success, code and message fields of
 * CommonResult, page counters held as strings, category and sort settings, and a nested
 * RtnOptionalDataResult. It is passed between Android components as a Parcelable. The private
 * Parcel constructor and writeToParcel must agree field by field. Strings go in declaration order,
 * and the nullable success flag and the nested result each get a leading int marking whether they
 * are present.
 */
package com.dorviria.mobile.domain.data.model.goods

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class OptionalResult(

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
    var cateType: String? = "",
    var specialUrl: String? = "",
    var shareTitle: String? = "",
    var isSatify: String? = "false",
    var goodsCondition: String? = "",
    var promoteNum: String? = "",
    var isContinuedMessage: String? = "",
    var isBrandCategory: String? = "",
    var sortType: String? = "",
    var rtnGoodsData: RtnOptionalDataResult? = RtnOptionalDataResult()
):CommonResult(), Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field
     * needs the same change in both places. A null string read back stays null instead of falling
     * back to the declared default.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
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
        parcel.readInt().takeIf { it != 0 }?.let {
            // Runs only when the presence int was nonzero, letting the nested result's own creator
            // consume the bytes it wrote.
            parcelableCreator<RtnOptionalDataResult>().createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Mirrors the constructor's first argument: true is written as 1,1, false as 1,0 and null
        // as a lone 0.
        success?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(curPage)
        parcel.writeString(totalCnt)
        parcel.writeString(maxPage)
        parcel.writeString(minPage)
        parcel.writeString(curPageGoodsCnt)
        parcel.writeString(pageSize)
        parcel.writeString(cateLevel)
        parcel.writeString(cateType)
        parcel.writeString(specialUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(isSatify)
        parcel.writeString(goodsCondition)
        parcel.writeString(promoteNum)
        parcel.writeString(isContinuedMessage)
        parcel.writeString(isBrandCategory)
        parcel.writeString(sortType)
        // The nested result is written last, behind a presence flag, so its fields follow every
        // string above.
        rtnGoodsData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalResult> {
        override fun createFromParcel(parcel: Parcel): OptionalResult {
            return OptionalResult(parcel)
        }

        override fun newArray(size: Int): Array<OptionalResult?> {
            return arrayOfNulls(size)
        }
    }
}
