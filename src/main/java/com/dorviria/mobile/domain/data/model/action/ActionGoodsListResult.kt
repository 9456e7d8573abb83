/*
 * Holds an action's goods-list settings and flattens them into an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, used by CREATOR, reads them back
 * in that same order, so any field change must be made in both places. Gson maps the JSON key
 * "useDefault" to isUseDefault.
 */
package com.dorviria.mobile.domain.data.model.action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult

data class ActionGoodsListResult(
    var categoryCode: String = "",
    var categoryType: Int = 0,
    var actionType: Int = 0,
    @SerializedName("useDefault") var isUseDefault: Boolean = true,
    var extraValue: ExtraValueResult? = null
) : Parcelable {
    /**
     * Reads the fields in write order. The non-null assertion holds for parcels from
     * writeToParcel, since categoryCode cannot be null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt() != 0,
        if (source.readInt() == 0) null else ExtraValueResult.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(categoryCode)
        writeInt(categoryType)
        writeInt(actionType)
        writeInt((if (isUseDefault) 1 else 0))
        // A 0/1 marker says whether extraValue's own fields follow, which matches the check in the
        // constructor.
        if (extraValue == null) writeInt(0)
        else {
            writeInt(1)
            extraValue?.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionGoodsListResult> =
            object : Parcelable.Creator<ActionGoodsListResult> {
                override fun createFromParcel(source: Parcel): ActionGoodsListResult =
                    ActionGoodsListResult(source)

                override fun newArray(size: Int): Array<ActionGoodsListResult?> =
                    arrayOfNulls(size)
            }
    }
}
