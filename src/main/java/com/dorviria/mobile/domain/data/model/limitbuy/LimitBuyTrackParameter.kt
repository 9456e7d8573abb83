/*
 * Passes one nullable fsCode string between Android components: writeToParcel writes it as a
 * single parcel string, and CREATOR reads that string back into a new instance.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcel
import android.os.Parcelable

data class LimitBuyTrackParameter(var fsCode: String? = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) { writeString(fsCode) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitBuyTrackParameter> =
            object : Parcelable.Creator<LimitBuyTrackParameter> {
                override fun createFromParcel(parcel: Parcel?): LimitBuyTrackParameter {
                    // The parcel argument is declared nullable, so a null parcel throws at the !!
                    // instead of producing a default instance.
                    return with(parcel) { LimitBuyTrackParameter(this!!.readString()) }
                }

                override fun newArray(size: Int): Array<LimitBuyTrackParameter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
