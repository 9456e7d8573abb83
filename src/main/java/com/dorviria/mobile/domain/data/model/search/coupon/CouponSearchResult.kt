/*
 * Holds the status and paging fields of a coupon search response and turns them into an Android
 * Parcel and back again. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: the success flag, three strings, four flagged ints, then cateLevel. If one side
 * changes without the other, every later read shifts and picks up the wrong field.
 */
package com.dorviria.mobile.domain.data.model.search.coupon

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchResult

data class CouponSearchResult constructor(
    override val success: Boolean? = false,
    override val resultCode: String? = "",
    override val resultMessage: String? = "",
    override val resultException: String? = "",
    override val curPage: Int? = 0,
    override val totalCnt: Int? = 0,
    override val maxPage: Int? = 0,
    override val curPageGoodsCnt: Int? = 0,
    override val cateLevel: String? = "-1"
) : BaseSearchResult(), Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null success takes a second int, so true is written as 1,1 and false as 1,0,
            // while null takes only a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        // Strings go straight through writeString, which stores null by itself, so they need no
        // separate presence flag.
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        // The local copy gives the null check a value it can smart-cast to Int.
        val curPage = this.curPage
        if (curPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curPage)
        }
        val totalCnt = this.totalCnt
        if (totalCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCnt)
        }
        val maxPage = this.maxPage
        if (maxPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPage)
        }
        val curPageGoodsCnt = this.curPageGoodsCnt
        if (curPageGoodsCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curPageGoodsCnt)
        }
        parcel.writeString(cateLevel)
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponSearchResult> {
        override fun createFromParcel(parcel: Parcel): CouponSearchResult {
            // The arguments are read in write order, and each flag decides whether a second int
            // follows. For example, a null curPage uses up one int, so the next readInt is the
            // flag for totalCnt.
            return CouponSearchResult(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
