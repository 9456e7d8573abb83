/*
 * Maps one goods entry's quantity, code, info and image-type URL from the annotated JSON keys, and
 * passes it through Parcel as four strings written and read back in one fixed order.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class GoodsdtResult(@SerializedName("goodsdtQty") var qty: String? = null,
                         @SerializedName("goodsdtCode") var code: String? = null,
                         @SerializedName("goodsdtInfo") var info: String? = null,
                         @SerializedName("imgTypeUrl") var imgTypeUrl: String? = "") : Parcelable {

    /**
     * The write order must match the constructor argument order in createFromParcel, because
     * swapping two writes would silently swap those fields when the object is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(qty)
            writeString(code)
            writeString(info)
            writeString(imgTypeUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsdtResult> {
        override fun createFromParcel(parcel: Parcel): GoodsdtResult =
            parcel.run {
                GoodsdtResult(readString(), readString(), readString(), readString())
            }

        override fun newArray(size: Int): Array<GoodsdtResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsdtResult> = Creator()
    }
}
