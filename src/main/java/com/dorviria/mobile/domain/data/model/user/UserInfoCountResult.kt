/*
 * Carries a count query result, made of the CommonResult status fields plus an optional CountInfo
 * list, across Parcel boundaries. writeToParcel lays the fields out in a fixed sequence and
 * createFromParcel reads them in exactly that sequence, so a new field must go into both at the
 * same position. The nullable Boolean and the list each get a presence flag, and the list also
 * records its size before its items.
 */
package com.dorviria.mobile.domain.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class UserInfoCountResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val countInfo: MutableList<CountInfo>? = null
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable value follows
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        val countInfo = countInfo
        if (countInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many items to read and can presize the
            // ArrayList.
            parcel.writeInt(countInfo.size)
            countInfo.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoCountResult> {
        override fun createFromParcel(parcel: Parcel): UserInfoCountResult {
            // Reads the flag, then the value only if the flag is nonzero. For example, true is
            // stored as 1,1 and read back as true, while null is stored as a lone 0, so no second
            // int is consumed.
            val success = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val resultCode = parcel.readString()
            val resultMessage = parcel.readString()
            val resultException = parcel.readString()
            var mList: MutableList<CountInfo>? = null
            // An empty list is written as 1 followed by size 0, so it comes back as an empty list,
            // not null.
            if(parcel.readInt() != 0) {
                val count = parcel.readInt()
                val items = ArrayList<CountInfo>(count)
                for(i in 0 until count) {
                    // Each item's reader must consume exactly what its writeToParcel wrote, or
                    // every later field is read misaligned.
                    items.add(CountInfo.CREATOR.createFromParcel(parcel))
                }
                mList = items
            }
            return UserInfoCountResult(
                success,
                resultCode,
                resultMessage,
                resultException,
                mList)
        }

        override fun newArray(size: Int): Array<UserInfoCountResult?> {
            return arrayOfNulls(size)
        }
    }
}
