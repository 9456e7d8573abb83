/*
 * Holds a travel card's title, button label, alert message and optional action, and passes them
 * between Android components as a Parcelable. Gson fills the strings from the travelCard-prefixed
 * JSON keys. The outer writer emits the three strings, a presence flag, then the action's fields
 * inline. The outer CREATOR reads that same sequence and hands the parcel to the nested CREATOR,
 * so both writers and both readers must change together.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TravelCardResult(
    @SerializedName("travelCardTitle")
    val title: String? = "",
    @SerializedName("travelCardBtnTitle")
    val btnTitle: String? = "",
    @SerializedName("travelCardAlertMsg")
    val alertMessage: String? = "",
    val action: TravelAction? = TravelAction()
): Parcelable {

    data class TravelAction(
        val actionType: Int? = 0,
        val actionValue: String? = ""
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // A leading 0/1 flag marks whether the nullable value follows
                if (actionType == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(actionType)
                }
                writeString(actionValue)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TravelAction> = object : Parcelable.Creator<TravelAction> {
                override fun createFromParcel(source: Parcel): TravelAction = with(source) {
                    // Arguments are evaluated left to right, so the flag is read first, then the
                    // number, then the string; for actionType 3 the parcel holds 1, 3, then the
                    // string, while a null type holds only 0 before the string.
                    TravelAction(if (readInt() == 0) null else readInt(), readString())
                }

                override fun newArray(size: Int): Array<TravelAction?> = arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title); writeString(btnTitle); writeString(alertMessage)
            if (action == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The action's fields go straight into this parcel rather than through
                // writeParcelable, so no class name precedes them and the reader must call
                // TravelAction.CREATOR itself.
                action.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelCardResult> = object : Parcelable.Creator<TravelCardResult> {
            override fun createFromParcel(source: Parcel): TravelCardResult = with(source) {
                TravelCardResult(
                    readString(), readString(), readString(),
                    if (readInt() == 0) null else TravelAction.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<TravelCardResult?> = arrayOfNulls(size)
        }
    }
}
