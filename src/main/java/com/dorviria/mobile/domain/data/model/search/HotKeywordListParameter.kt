/*
 * Parcelable parameter with a nullable size and a non-null hour string. writeToParcel writes a
 * presence int, then the size only when it is present, then hour. createFromParcel reads the same
 * sequence back.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class HotKeywordListParameter(
    var size: Int? = 0,
    val hour: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        size.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(size!!)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(hour)
    }

    class Creator : Parcelable.Creator<HotKeywordListParameter> {
        override fun createFromParcel(parcel: Parcel): HotKeywordListParameter {
            // hour is read with !!, so a parcel whose hour slot holds a null string makes creation
            // throw. writeToParcel never writes null there, because hour is non-null.
            return HotKeywordListParameter(
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readInt()
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HotKeywordListParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotKeywordListParameter> = Creator()
    }
}
