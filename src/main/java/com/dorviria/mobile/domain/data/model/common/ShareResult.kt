/*
 * Holds a share title, content and URL as nullable strings and packs them into an Android Parcel
 * so they can travel between components.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class ShareResult(
    var shareTitle: String? = "",
    var shareContent: String? = "",
    var shareUrl: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareResult> =
            object : Parcelable.Creator<ShareResult> {
                // Reads the three strings in the exact order writeToParcel writes them; any
                // reordering would land values in the wrong fields.
                override fun createFromParcel(parcel: Parcel) = ShareResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<ShareResult>(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareTitle)
        parcel.writeString(shareContent)
        parcel.writeString(shareUrl)
    }
}
