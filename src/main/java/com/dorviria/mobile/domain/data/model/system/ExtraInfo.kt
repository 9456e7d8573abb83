/*
 * Holds six optional values (an adult flag, age, sex, a discount flag and two em fields) and moves
 * them through an Android Parcel. The private Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them, or every later field is misread.
 */
package com.dorviria.mobile.domain.data.model.system

import android.os.Parcel
import android.os.Parcelable

/**
 * @property age 年齡
 * */
data class ExtraInfo(
    var isAdult: String? = "false",
    var age: String? = "",
    var sex: String? = "",
    val fgDiscount: Boolean? = false,
    val emNo: String? = "",
    val emCode: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isAdult)
        out.writeString(age)
        out.writeString(sex)
        // null marker first, then the value
        if (fgDiscount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (fgDiscount) 1 else 0)
        }
        out.writeString(emNo)
        out.writeString(emCode)
    }

    companion object CREATOR : Parcelable.Creator<ExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraInfo {
            return ExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExtraInfo?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        isAdult = parcel.readString(),
        age = parcel.readString(),
        sex = parcel.readString(),
        fgDiscount = when (parcel.readInt()) {
            // A marker of 0 means null, and no second int is read. Any other marker means a second
            // int follows. So true is written as 1 then 1, and false as 1 then 0.
            0 -> null
            else -> parcel.readInt() != 0
        },
        emNo = parcel.readString(),
        emCode = parcel.readString()
    )
}
