/*
 * Carries the CommonResult status fields together with a list of RtnDataItem entries, and copies
 * them into an Android Parcel and back. writeToParcel writes the status fields, then an item
 * count, then each item, and createFromParcel reads them in that same order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class RecordProductResult (
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var rtnData: ArrayList<RtnDataItem> = arrayListOf()
) : CommonResult(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordProductResult> =
            object : Parcelable.Creator<RecordProductResult> {
                 override fun createFromParcel(parcel: Parcel): RecordProductResult {
                     // Named arguments are evaluated top to bottom, so the reads happen in the
                     // order writeToParcel wrote the values.
                     return RecordProductResult(
                         success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                         resultCode = parcel.readString(),
                         resultMessage = parcel.readString(),
                         resultException = parcel.readString(),
                         rtnData = ArrayList<RtnDataItem>().also { listItem ->
                             repeat(parcel.readInt()) {
                                 // Each item is read from the shared parcel, so it must use up
                                 // exactly what its own writeToParcel wrote, or every later item
                                 // will be read out of line.
                                 listItem.add(RtnDataItem.CREATOR.createFromParcel(parcel))
                             }
                         }
                     )
                 }
                 override fun newArray(size: Int): Array<RecordProductResult?> {
                     return arrayOfNulls(size)
                 }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
       // success uses the same presence int: null writes a single 0, and false writes 1 then 0.
       success?.let {
           out.writeInt(1)
           out.writeInt(if (success == true) 1 else 0)
       } ?: out.writeInt(0)
       out.writeString(resultCode)
       out.writeString(resultMessage)
       out.writeString(resultException)
       // The count tells the reader how many items follow. Two items write 2 followed by both item
       // payloads, and an empty list writes only 0.
       val listSize = rtnData.size
       out.writeInt(listSize)
       for (listItem in rtnData) {
           listItem.writeToParcel(out, flags)
       }
    }
}
