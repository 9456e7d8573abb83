/*
 * Groups a title, a list of content entries and an action, and serializes the whole group into an
 * Android Parcel. The list and the action are each written behind a 0/1 presence marker, and the
 * list is also prefixed by its size. The Creator reads the same markers to decide whether to
 * rebuild each part or return null. Constructor defaults are not applied when reading back, so a
 * part written as null stays null.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class ContentInfoGroupObject(
    val title: String? = "",
    val contentInfo: List<ContentInfoResult>? = emptyList(),
    val action: ActionResult? = ActionResult(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.also {
            if (contentInfo == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // A two-entry list writes 1, then 2, then two entry records. An empty list writes
                // 1, then 0, and reads back as an empty ArrayList, not null.
                parcel.writeInt(contentInfo.size)
                contentInfo.forEach { tabInfoResult ->
                    tabInfoResult.writeToParcel(it, flags)
                }
            }
        }
        parcel.also {
            if(action == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                action.writeToParcel(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContentInfoGroupObject> {
        override fun createFromParcel(parcel: Parcel): ContentInfoGroupObject {
            return ContentInfoGroupObject(
                parcel.readString(),
                parcel.readInt().let { isContentInfoExist ->
                    when (isContentInfoExist) {
                        0 -> null
                        else -> ArrayList<ContentInfoResult>().apply {
                            // The range end is read once before the loop starts, so the count is
                            // taken from the parcel ahead of the first entry.
                            for (i in 0 until parcel.readInt()) {
                                add(ContentInfoResult.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readInt().let { isActionExist ->
                    when (isActionExist) {
                        0 -> null
                        else -> ActionResult.CREATOR.createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ContentInfoGroupObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentInfoGroupObject> = Creator()
    }
}
