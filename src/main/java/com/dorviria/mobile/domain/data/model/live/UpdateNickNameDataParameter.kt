/*
 * Holds a customer number and a nickname as a Parcelable. Both strings are written and read back
 * in the same order, so they survive being passed between Android components.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

data class UpdateNickNameDataParameter(
        var custNo: String? = "",
        var nickName: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UpdateNickNameDataParameter> {
        override fun createFromParcel(parcel: Parcel): UpdateNickNameDataParameter {
            return UpdateNickNameDataParameter(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateNickNameDataParameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them. Swapping either order would
     * swap custNo and nickName on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custNo)
        parcel.writeString(nickName)
    }
}
