/*
 * Holds one paged result that also carries advert data: a display duration, an image, a nested
 * action, a banner number and mdiv. It is made Parcelable by hand. writeToParcel writes the fields
 * in a fixed order, and Creator reads them back in exactly that order, so any added, removed or
 * reordered field must change both sides together. Each nullable number, Boolean or action is
 * written as a presence int (0 absent, 1 present) followed by its value. Strings are written
 * directly.
 */
package com.dorviria.mobile.domain.data.model.goods.mainpage

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.PageResult
import util.ViewUtils

data class PreMainInfoResult(
    override var success: Boolean? =false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    override var count: Int? = 0,
    override var pageSize: Int? = 0,
    override var pageIndex: Int? = 0,
    var durationTime: String? = null,
    var advImg: String? = null,
    var action: ActionResult? = null,
    var bannerNo: String? = "",
    var mdiv: String? = "",
    ) : PageResult(),Parcelable {
    /**
     * Returns 0 for an empty string and null for null. Any other text goes to
     * ViewUtils.toIntOrDefault with 0 as the fallback.
     */
    val durationTimeInt: Int?
        get() {
            if ("" == durationTime) {
                return 0
            }
            return durationTime?.let { ViewUtils.toIntOrDefault(it, 0) }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is encoded as flag then value: true gives 1,1, false gives 1,0 and null
        // gives a single 0.
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (success!!)1 else 0)
        }
        out.writeString(resultCode)
        out.writeString(resultMessage)
        out.writeString(resultException)
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count!!)
        }
        if (pageSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pageSize!!)
        }
        if (pageIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pageIndex!!)
        }
        out.writeString(durationTime)
        out.writeString(advImg)
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The action's fields follow its flag inline, so ActionResult.CREATOR must consume
            // exactly what this writes.
            action!!.writeToParcel(out, flags)
        }
        out.writeString(bannerNo)
        out.writeString(mdiv)
    }

    class Creator : Parcelable.Creator<PreMainInfoResult> {
        override fun createFromParcel(parcel: Parcel): PreMainInfoResult {
            // Kotlin evaluates arguments left to right, so each flag is read before the value it
            // guards, matching the write order.
            return PreMainInfoResult(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreMainInfoResult?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreMainInfoResult> = Creator()
    }
}
