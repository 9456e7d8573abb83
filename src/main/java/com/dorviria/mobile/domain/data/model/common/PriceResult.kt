/*
 * Maps original and promo prices from JSON, and parcels each nullable Int as a presence flag
 * followed by the value when present, so a null survives the round trip.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class PriceResult(@SerializedName("originalPrice") var original: Int? = 0,
                       @SerializedName("promoPrice") var promo: Int? = 0) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A flag of 0 means null and no value follows; for example, original=null with
            // promo=500 writes 0, 1, 500.
            if (original == null) writeInt(0) else {
                writeInt(1)
                writeInt(original!!)
            }
            if (promo == null) writeInt(0) else {
                writeInt(1)
                writeInt(promo!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PriceResult> {
        override fun createFromParcel(parcel: Parcel): PriceResult =
            parcel.run {
                // Kotlin evaluates arguments left to right, so each flag is read before its value,
                // in the same order writeToParcel wrote them.
                PriceResult(if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt())
            }

        override fun newArray(size: Int): Array<PriceResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceResult> = Creator()
    }
}
