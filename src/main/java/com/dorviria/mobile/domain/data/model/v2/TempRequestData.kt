/*
 * Carries a result flag, an identifying key string and a string of extra data across Android
 * Parcels. writeToParcel writes a presence marker before the Boolean so that null survives, then
 * the two strings, and CREATOR reads them back in the same order, so both sides must change
 * together.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * 暫時需求資料
 * @param tempResult 暫存結果
 * @param tempIdentifyKey 唯一辨識值
 * @param tempReturnObject 其他需要儲存的資料
 */
data class TempRequestData(
    var tempResult: Boolean? = false,
    var tempIdentifyKey: String? = "",
    var tempReturnObject: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single
            // 0.
            tempResult?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            writeString(tempIdentifyKey)
            writeString(tempReturnObject)
        }
    }

    companion object CREATOR : Parcelable.Creator<TempRequestData> {
        override fun createFromParcel(parcel: Parcel): TempRequestData {
            // The second readInt runs only when the marker is nonzero, matching the single int
            // written for null.
            return TempRequestData(
                tempResult = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                tempIdentifyKey = parcel.readString(),
                tempReturnObject = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TempRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
