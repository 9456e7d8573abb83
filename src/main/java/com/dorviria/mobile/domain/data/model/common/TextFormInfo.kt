/*
 * Pairs a text with an optional ActionResult, both mapped from JSON keys by Gson, and parcels them
 * with an int flag that marks whether the action is present.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TextFormInfo(
    @field:SerializedName("text")
    var text: String? = "",
    @field:SerializedName("action")
    var action: ActionResult? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFormInfo> =
            object : Parcelable.Creator<TextFormInfo> {
                override fun createFromParcel(parcel: Parcel) = TextFormInfo(
                    parcel.readString(),
                    parcel.takeIf { parcel.readInt() != 0 }?.run { ActionResult.CREATOR.createFromParcel(this) }
                )

                override fun newArray(size: Int) = arrayOfNulls<TextFormInfo>(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        action?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
