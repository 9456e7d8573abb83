/*
 * Sends a nickname update request through an Android Parcel: the host string, then a 0/1 flag, and
 * only when the flag is 1, the nested data in its own format. Reading follows this same order
 * exactly, so the two sides must change together.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

data class UpdateNickNameParemeter(
    var host: String? = "mobile",
    var data: UpdateNickNameDataParameter? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        // A leading 0/1 flag marks whether the nested data follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateNickNameParemeter> {
        override fun createFromParcel(parcel: Parcel): UpdateNickNameParemeter {
            // Any flag other than 0 makes the nested creator read the rest of the parcel.
            return UpdateNickNameParemeter(
                parcel.readString(),
                if (parcel.readInt() == 0) null else UpdateNickNameDataParameter.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateNickNameParemeter?> {
            return arrayOfNulls(size)
        }
    }
}
