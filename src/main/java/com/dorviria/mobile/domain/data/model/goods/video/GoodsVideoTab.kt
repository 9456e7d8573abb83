/*
 * Describes one tab of the video listing and implements Parcelable by hand so it can pass between
 * Android components. writeToParcel writes code, name and mdiv as strings, and
 * Creator.createFromParcel reads them back in that same order. Changing one order without the
 * other would move values into the wrong fields.
 */
package com.dorviria.mobile.domain.data.model.goods.video

import android.os.Parcel
import android.os.Parcelable

/**
 * "取得更多影音"TAB
 */
data class GoodsVideoTab(

    val code: String? = null,
    val name: String? = null,
    val mdiv: String? = null

) : Parcelable {

    val getMdiv: String get() = mdiv ?: ""
    val getName: String get() = name ?: ""

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsVideoTab> = Creator()
    }

    class Creator : Parcelable.Creator<GoodsVideoTab> {
        override fun createFromParcel(parcel: Parcel) = GoodsVideoTab(
            code = parcel.readString(),
            name = parcel.readString(),
            mdiv = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GoodsVideoTab?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(mdiv)
    }
}
