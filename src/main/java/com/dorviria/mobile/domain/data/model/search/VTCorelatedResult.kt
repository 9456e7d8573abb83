/*
 * Holds one correlated term from a search response, which Gson fills from the CORELATED key, and
 * parcels it as a single nullable string.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class VTCorelatedResult(
   @SerializedName("CORELATED")
    var Corelated:String?="",
):Parcelable{
    /**
     * Reads back the one string writeToParcel wrote; a null stays null even though the default
     * value is an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Corelated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VTCorelatedResult> {
            override fun createFromParcel(parcel: Parcel): VTCorelatedResult {
                return VTCorelatedResult(parcel)
            }

            override fun newArray(size: Int): Array<VTCorelatedResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
