/*
 * Wraps a price response and makes it Parcelable, nesting DevicePriceData through that class's own
 * writeToParcel and CREATOR. Nullable success and rtnData each get a leading presence int, so the
 * reader knows whether a value follows before reading it.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class DevicePriceResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: DevicePriceData? = null
): CommonResult(), Parcelable {
    /**
     * Reads in write order; a zero presence flag means null and nothing follows, so flags 1 then 0
     * give success false.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() != 0) DevicePriceData.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultCode)
        dest.writeString(resultException)
        dest.writeString(resultMessage)
        // A null success writes only 0; true writes 1 then 1, false writes 1 then 0.
        success.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt((if (it) 1 else 0))
            }
        }
        // A 1 flag precedes rtnData's own fields, which DevicePriceData.CREATOR reads back in the
        // constructor.
        rtnData.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePriceResult> = object : Parcelable.Creator<DevicePriceResult> {
            override fun createFromParcel(source: Parcel): DevicePriceResult = DevicePriceResult(source)
            override fun newArray(size: Int): Array<DevicePriceResult?> = arrayOfNulls(size)
        }
    }
}
