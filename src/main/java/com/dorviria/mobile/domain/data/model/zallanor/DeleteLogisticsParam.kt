/*
 * Flattens a request of a host string and a nested Data into a Parcel and rebuilds it. The outer
 * writer puts host first and then lets Data append custNo and index, so the parcel holds three
 * strings in that order. The outer Creator reads host and passes the same parcel on to
 * Data.CREATOR, which must read in the same order.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable

data class DeleteLogisticsParam(
    val host: String = "app",
    val data: Data = Data()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        var custNo: String = "",
        var index: String = ""
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(custNo)
            parcel.writeString(index)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads custNo then index, the order writeToParcel wrote them; the non-null fields
                // mean no null string is written.
                return Data(parcel.readString()!!, parcel.readString()!!)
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

    class Creator : Parcelable.Creator<DeleteLogisticsParam> {
        override fun createFromParcel(parcel: Parcel): DeleteLogisticsParam {
            return DeleteLogisticsParam(parcel.readString()!!, Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DeleteLogisticsParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteLogisticsParam> = Creator()
    }
}
