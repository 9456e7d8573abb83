/*
 * Holds a text label with foreground and background color strings, writes them to a parcel field
 * by field, and turns those strings into color ints through ViewUtils.parseColor.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable
import util.ViewUtils

data class GoodsTag(
    val content: String? = null,
    val textColor: String? = null,
    val bgColor: String? = null
) : Parcelable {

    /**
     * Reads content, textColor, then bgColor; this order must match writeToParcel or the fields
     * come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(content)
            writeString(textColor)
            writeString(bgColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsTag> {
        override fun createFromParcel(parcel: Parcel): GoodsTag {
            return GoodsTag(parcel)
        }

        override fun newArray(size: Int): Array<GoodsTag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parses on each call; no result is cached, so a changed string is not possible anyway, since
     * the fields are immutable.
     */
    fun getTextColorInt(): Int = ViewUtils.parseColor(textColor)

    fun getBgColorInt(): Int = ViewUtils.parseColor(bgColor)
}
