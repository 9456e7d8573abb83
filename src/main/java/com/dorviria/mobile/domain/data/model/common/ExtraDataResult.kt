/*
 * Holds three strings, two ints, two longs, two booleans and two floats, all nullable, and copies
 * them through an Android Parcel. writeToParcel writes the three strings directly. For each other
 * field it writes a presence int, 0 for null and 1 otherwise, and then the value when present.
 * Creator.createFromParcel reads the same sequence in the same order to rebuild the object, and
 * CREATOR exposes that Creator to the framework. Gson maps the JSON keys bol1 and bol2 onto isBol1
 * and isBol2.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraDataResult(

    var value1: String? = "",
    var value2: String? = "",
    var value3: String? = "",
    var num1: Int? = 0,
    var num2: Int? = 0,
    var long1: Long? = 0,
    var long2: Long? = 0,

    @SerializedName("bol1")
    var isBol1: Boolean? = false,
    @SerializedName("bol2")
    var isBol2: Boolean? = false,

    var flo1:Float? = 0F,
    var flo2:Float? = 0F
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value1)
        dest.writeString(value2)
        dest.writeString(value3)
        // Example: num1 = 7 writes 1 then 7, while num1 = null writes only 0, so a reader must
        // check the flag before reading any value.
        if (num1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(num1!!)
        }
        if (num2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(num2!!)
        }
        if (long1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(long1!!)
        }
        if (long2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(long2!!)
        }
        // Booleans go out as an int after the flag, true as 1 and false as 0. So isBol1 = false
        // writes 1, 0, and isBol1 = null writes just 0.
        if (isBol1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (isBol1!!) 1 else 0))
        }
        if (isBol2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (isBol2!!) 1 else 0))
        }

        if (flo1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(flo1!!)
        }
        if (flo2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(flo2!!)
        }
    }

    class Creator : Parcelable.Creator<ExtraDataResult> {
        override fun createFromParcel(parcelIn: Parcel): ExtraDataResult {
            // Kotlin evaluates these arguments left to right, which matches the write order. Each
            // conditional reads its flag before its value, so reordering fields in either method
            // shifts every later read.
            return ExtraDataResult(

                    parcelIn.readString(),
                    parcelIn.readString(),
                    parcelIn.readString(),
                 if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
                if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
                if (parcelIn.readInt() == 0) null else parcelIn.readLong(),
                if (parcelIn.readInt() == 0) null else parcelIn.readLong(),
                if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
                if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
                if (parcelIn.readInt() == 0) null else parcelIn.readFloat(),
                if (parcelIn.readInt() == 0) null else parcelIn.readFloat()


            )
        }

        override fun newArray(size: Int): Array<ExtraDataResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraDataResult> = Creator()
    }
}
