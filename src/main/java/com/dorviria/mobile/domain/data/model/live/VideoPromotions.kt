/*
 * Parcelable promotion with an optional title and an optional nested ActionResult. An int flag is
 * written ahead of the action to mark whether its data follows.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class VideoPromotions(
    val title:String? = null,
    val action: ActionResult?=null
):Parcelable {
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<VideoPromotions> = Creator()
    }
    class Creator: Parcelable.Creator<VideoPromotions> {
        override fun createFromParcel(parcel: Parcel): VideoPromotions {
            return VideoPromotions(parcel.readString(),
                if (parcel.readInt()==0) {
                    null
                }else ActionResult.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VideoPromotions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(title)
        // Writes 0 for a missing action or 1 before the action's own data, matching the check in
        // createFromParcel.
        if (action == null){
            out.writeInt(0);
        }else {
            out.writeInt(1);
            action.writeToParcel(out, flag)
        }
    }
}
