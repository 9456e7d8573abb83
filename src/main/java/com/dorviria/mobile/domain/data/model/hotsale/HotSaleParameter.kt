/*
 * Passes a list type and customer number through a Parcel as two nullable strings. They are
 * written and read in the same order, so reordering only one side would silently swap the values.
 */
package com.dorviria.mobile.domain.data.model.hotsale

import android.os.Parcel
import android.os.Parcelable

data class HotSaleParameter(
    var listType: String? = null,
    var custNo: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listType)
        dest.writeString(custNo)
    }

    class Creator : Parcelable.Creator<HotSaleParameter> {
        override fun createFromParcel(source: Parcel): HotSaleParameter {
            return HotSaleParameter(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<HotSaleParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSaleParameter> = Creator()
    }
}
