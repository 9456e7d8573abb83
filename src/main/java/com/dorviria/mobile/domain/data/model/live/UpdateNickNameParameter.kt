/*
 * Wraps an UpdateNickNameDataParameter with a host tag that defaults to mobile, and makes the pair
 * Parcelable. The nested data is written after a 0/1 flag, and createFromParcel reads that flag
 * first, so null data comes back as null.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

data class UpdateNickNameParameter(
        var host: String? = "mobile",
        var data: UpdateNickNameDataParameter? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UpdateNickNameParameter> {
        override fun createFromParcel(parcel: Parcel): UpdateNickNameParameter {
            return UpdateNickNameParameter(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else UpdateNickNameDataParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UpdateNickNameParameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        // A leading int marks whether the nested data follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
