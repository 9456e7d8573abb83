/*
 * Holds a web page's url, title and footbar flag and flattens them into an Android Parcel, which
 * the Parcel constructor reads back in write order. Gson maps the JSON key "footbar" to isFootbar.
 */
package com.dorviria.mobile.domain.data.model.action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebPageURLResult(
    var url: String? = "",
    var title: String? = "",
    @SerializedName("footbar") var isFootbar: Boolean? = true
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        when (source.readInt()) {
            0 -> null
            else -> {
                source.readInt() != 0
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(title)
        // The marker 1 is written while this argument is evaluated, before the outer writeInt
        // stores the value; for example, false yields the ints 1 then 0.
        writeInt(
            when (isFootbar) {
                null -> 0
                else -> {
                    writeInt(1)
                    if (isFootbar == true) 1 else 0
                }
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPageURLResult> =
            object : Parcelable.Creator<WebPageURLResult> {
                override fun createFromParcel(source: Parcel): WebPageURLResult =
                    WebPageURLResult(source)

                override fun newArray(size: Int): Array<WebPageURLResult?> =
                    arrayOfNulls(size)
            }
    }
}
