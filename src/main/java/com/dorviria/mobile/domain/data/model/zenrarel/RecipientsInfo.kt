/*
 * Holds a recipient's name, cell phone, telephone and address as nullable strings, and makes them
 * parcelable so Android components can pass them along. The four fields are written and read
 * strictly in constructor order, and createFromParcel depends on that order because Parcel values
 * carry no names.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class RecipientsInfo(
        var recipientsName: String? = null,
        var recipientsCellPhone: String? = null,
        var recipientsTelPhone: String? = null,
        var recipientsAddress: String? = null)

    : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recipientsName)
        out.writeString(recipientsCellPhone)
        out.writeString(recipientsTelPhone)
        out.writeString(recipientsAddress)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientsInfo> {
        override fun createFromParcel(parcel: Parcel): RecipientsInfo {
            return RecipientsInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecipientsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
