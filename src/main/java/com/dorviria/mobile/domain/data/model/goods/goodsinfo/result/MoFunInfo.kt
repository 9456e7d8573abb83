/*
 * Holds a title, three rows of strings, an email and an address, and flattens them through
 * Android's Parcel so the object can be passed in intents or bundles. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * in sequence.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcel
import android.os.Parcelable

data class MoFunInfo(
    val title: String? = "",
    val firstRow: List<String>? = listOf(),
    val secondRow: List<String>? = listOf(),
    val thirdRow: List<String>? = listOf(),
    val email: String? = "",
    val address: String? = ""
) : Parcelable {
    /**
     * Writes in constructor order. A null list is written as a marker that createStringArrayList
     * turns back into null, so nulls come back as null and not as the empty defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeStringList(firstRow)
        out.writeStringList(secondRow)
        out.writeStringList(thirdRow)
        out.writeString(email)
        out.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MoFunInfo> {
        override fun createFromParcel(parcel: Parcel): MoFunInfo {
            return MoFunInfo(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoFunInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoFunInfo> = Creator()
    }
}
