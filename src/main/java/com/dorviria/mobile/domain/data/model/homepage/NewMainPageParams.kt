/*
 * Moves six optional session and customer strings between Android components through a Parcel.
 * writeToParcel writes them in declaration order, and Creator rebuilds them by passing reads to
 * the constructor in that same order, so the two sequences must stay aligned.
 */
package com.dorviria.mobile.domain.data.model.homepage

import android.os.Parcel
import android.os.Parcelable

data class NewMainPageParams(
    var jsessionid: String? = "",
    var ccguid: String? = "",
    var ccsession: String? = "",
    var custNo: String? = "",
    var preMainInfoType: String? = "",
    var bannerNo: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jsessionid)
        dest.writeString(ccguid)
        dest.writeString(ccsession)
        dest.writeString(custNo)
        dest.writeString(preMainInfoType)
        dest.writeString(bannerNo)
    }

    class Creator : Parcelable.Creator<NewMainPageParams> {
        override fun createFromParcel(source: Parcel): NewMainPageParams {
            // readString returns null for a field written as null, so a null field comes back null
            // rather than taking the empty-string default.
            return NewMainPageParams(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<NewMainPageParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewMainPageParams> = Creator()
    }
}
