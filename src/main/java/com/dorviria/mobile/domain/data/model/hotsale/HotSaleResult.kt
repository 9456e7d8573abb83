/*
 * Flattens a hot-sale response, made of a success flag, three message strings and an optional Data
 * payload, into a Parcel and rebuilds it. Each writeToParcel is mirrored step for step by its
 * Creator. Nullable non-string values are written as an int presence marker before the value. Data
 * writes its title strings and then its goods list, with a marker and an element count, and reads
 * each element back through the GoodsInfoListResult creator.
 */
package com.dorviria.mobile.domain.data.model.hotsale

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult

data class HotSaleResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        var data: Data? = null
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int. For example, false writes 1 then 0, and null writes
            // a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data is written inline after its marker, so Creator must read it at exactly this
            // position with Data.CREATOR.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
            var titleArray: List<String>? = emptyList(),
            var goodsInfoList: List<GoodsInfoListResult>? = emptyList()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList accepts null, and createStringArrayList then returns null, so this
            // field needs no separate presence marker.
            parcel.writeStringList(titleArray)
            val list = this.goodsInfoList
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count lets the reader know how many elements to consume, because elements
                // are written back to back with no separators.
                parcel.writeInt(list.size)
                for (result in list) {
                    result.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val titleArray = parcel.createStringArrayList()
                // A 0 marker means the list was null, and in that case no size follows.
                val goodsInfoList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GoodsInfoListResult>(size)
                    for (i in 0 until size) {
                        // Each element is read with the creator that matches its own
                        // writeToParcel, so those two methods must agree on layout.
                        list.add(parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel))
                    }
                    list
                }
                return Data(titleArray, goodsInfoList)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }

    class Creator : Parcelable.Creator<HotSaleResult> {
        override fun createFromParcel(parcel: Parcel): HotSaleResult {
            return HotSaleResult(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<HotSaleResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSaleResult> = Creator()
    }
}
