/*
 * Carries four nullable search-key strings plus the inherited token and can travel through a
 * Parcel, writing and reading field by field in one fixed order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskSearchKeyParams(
    var searchKey: String? = null,

    var custNo: String? = null,

    var entpCode: String? = null,

    var searchKeyUser: String? = null,
) : AskTokenCommonParams(), Parcelable {
    /**
     * Lets callers set the inherited token in the same call, after the primary constructor has
     * run; the four-argument call in createFromParcel resolves to the primary constructor instead.
     */
    constructor(token: String?, searchKey: String?, custNo: String?, entpCode: String?, searchKeyUser: String?) : this(
        searchKey,
        custNo,
        entpCode,
        searchKeyUser,
    ) {
        this.token = token
    }

    /**
     * Only the four declared strings are written, and createFromParcel must read them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeString(custNo)
        parcel.writeString(entpCode)
        parcel.writeString(searchKeyUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskSearchKeyParams> {
        override fun createFromParcel(parcel: Parcel): AskSearchKeyParams {
            return AskSearchKeyParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AskSearchKeyParams?> {
            return arrayOfNulls(size)
        }
    }
}
