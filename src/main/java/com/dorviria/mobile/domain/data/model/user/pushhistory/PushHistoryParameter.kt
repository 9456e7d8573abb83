/*
 * Carries the string fields of a push-history request and flattens them into an Android Parcel so
 * it can be passed between components. writeToParcel writes the nine strings and then the list in
 * declaration order. The nested Creator rebuilds the object by reading them back by position in
 * that same order. So the write sequence, the read sequence and the constructor's parameter order
 * must all change together.
 */
package com.dorviria.mobile.domain.data.model.user.pushhistory

import android.os.Parcel
import android.os.Parcelable

data class PushHistoryParameter(
    var device: String = "",
    var deviceID: String = "",
    var msgId: String = "",
    var custNo: String = "",
    var pushToken: String = "",
    var pushTokenFCM: String = "",
    var platform: String = "",
    var callSource: String = "",
    var multipleType: String = "",//群發推播personal
    var multipleListType: MutableList<String> = arrayListOf()//群發推播與已徵求同意分類list
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeString(deviceID)
        parcel.writeString(msgId)
        parcel.writeString(custNo)
        parcel.writeString(pushToken)
        parcel.writeString(pushTokenFCM)
        parcel.writeString(platform)
        parcel.writeString(callSource)
        parcel.writeString(multipleType)
        parcel.writeStringList(multipleListType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PushHistoryParameter> {
        /**
         * The non-null assertions hold because every property has a non-null type, so
         * writeToParcel never writes a null. A parcel produced elsewhere with a missing string
         * would throw here.
         */
        override fun createFromParcel(parcel: Parcel): PushHistoryParameter {
            return PushHistoryParameter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PushHistoryParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushHistoryParameter> = Creator()
    }
}
