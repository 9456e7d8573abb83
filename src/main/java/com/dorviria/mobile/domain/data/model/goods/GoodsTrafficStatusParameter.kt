/*
 * Holds a parcelable request that pairs a host string (default "mobile") with an optional nested
 * TrafficStatusData holding a goods code. The nested value is written behind an int presence flag,
 * and the parcel constructor reads that flag to decide whether to unparcel it.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class GoodsTrafficStatusParameter(
    val host: String = "mobile",
    var data: TrafficStatusData? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            // Flag 0 means data was null; any other value means TrafficStatusData's fields follow
            // directly.
            if (it == 0) {
                null
            } else {
                TrafficStatusData.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested fields inline, not through writeParcelable, so no class name comes
            // before them and the reader calls TrafficStatusData.CREATOR directly.
            data?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsTrafficStatusParameter> {
        override fun createFromParcel(parcel: Parcel): GoodsTrafficStatusParameter {
            return GoodsTrafficStatusParameter(parcel)
        }

        override fun newArray(size: Int): Array<GoodsTrafficStatusParameter?> {
            return arrayOfNulls(size)
        }
    }

    data class TrafficStatusData(
        var goodsCode: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrafficStatusData> {
            override fun createFromParcel(parcel: Parcel): TrafficStatusData {
                return TrafficStatusData(parcel)
            }

            override fun newArray(size: Int): Array<TrafficStatusData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
