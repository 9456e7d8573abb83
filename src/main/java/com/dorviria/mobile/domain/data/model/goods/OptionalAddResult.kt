/*
 * Wraps an add-option response, the CommonResult fields plus a shopping cart URL, as a Parcelable.
 * writeToParcel emits the nullable success flag as one or two ints and then the four strings in
 * declared order. The Parcel constructor, used by CREATOR, must read them in that same sequence.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class OptionalAddResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var shoppingCartURL: String? = null
) : CommonResult(), Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null flag
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isSuccess = success
        if (isSuccess == null) {
            parcel.writeInt(0)
        } else {
            // A false flag becomes the ints 1 then 0; the reader sees 1 and turns 0 != 0 into
            // false, while null is the single int 0.
            parcel.writeInt(1)
            parcel.writeInt(if (isSuccess) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(shoppingCartURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalAddResult> {
        override fun createFromParcel(parcel: Parcel): OptionalAddResult {
            return OptionalAddResult(parcel)
        }

        override fun newArray(size: Int): Array<OptionalAddResult?> {
            return arrayOfNulls(size)
        }
    }
}
