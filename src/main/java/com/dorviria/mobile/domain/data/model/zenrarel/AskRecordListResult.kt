/*
 * Carries a result status, an optional token string and an optional list of record items, and
 * passes the whole object through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * share one fixed field order, and the reader must consume exactly what the writer produced. That
 * order is a flagged Boolean, four strings, then a presence flag, a count and each item in turn.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AskRecordListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var limitedToken: String? = null,
    var rtnData: MutableList<RecordListItem>? = mutableListOf()
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes one or two ints: null writes just 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (success == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(limitedToken)
        if (rtnData == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            // The count tells the reader how many items follow, so an empty list writes 1 then 0
            // and reads back as an empty list rather than null.
            parcel.writeInt(rtnData!!.size)
            rtnData?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AskRecordListResult> {
        override fun createFromParcel(parcel: Parcel): AskRecordListResult {
            val aBoolean = when (parcel.readInt()) {
                0 -> null // null
                else -> parcel.readInt() != 0
            }
            // Named arguments are evaluated in the order written here, which matches the write
            // order, so reordering them would read fields from the wrong slots.
            return AskRecordListResult(
                success = aBoolean,
                resultCode = parcel.readString(),
                resultMessage = parcel.readString(),
                resultException = parcel.readString(),
                limitedToken = parcel.readString(),
                rtnData = when (parcel.readInt()) {
                    0 -> null // null
                    else -> mutableListOf<RecordListItem>().apply {
                        repeat(parcel.readInt()) {
                            add(RecordListItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AskRecordListResult?> {
            return arrayOfNulls(size)
        }
    }
}
