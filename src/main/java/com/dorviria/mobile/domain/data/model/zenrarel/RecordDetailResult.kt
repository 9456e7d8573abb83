/*
 * Holds a result status and an optional list of RecordList items, and carries them through an
 * Android Parcel. The secondary constructor reads values in exactly the order writeToParcel writes
 * them, so the two must change together. Each nullable Boolean or list is preceded by a flag int,
 * where 0 means null and 1 means a value follows.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class RecordDetailResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var rtnData: List<RecordList>? = arrayListOf()
) :
    CommonResult(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> {
                // Items are stored back to back after the count, without per-item markers
                val size = parcel.readInt()
                val list = ArrayList<RecordList>(size)
                repeat(size) {
                    list.add(RecordList.CREATOR.createFromParcel(parcel))
                }
                list
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null success writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (success == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (success == true) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        val list = rtnData
        // An empty list writes 1 then a size of 0, so it reads back as an empty list rather than
        // null.
        if (list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field that the Android Parcelable framework
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RecordDetailResult> {
        override fun createFromParcel(parcel: Parcel): RecordDetailResult {
            return RecordDetailResult(parcel)
        }

        override fun newArray(size: Int): Array<RecordDetailResult?> {
            return arrayOfNulls(size)
        }
    }

}
