/*
 * Carries an address lookup as six nullable strings that can be passed between Android components
 * as a Parcelable. writeToParcel and Creator must keep the same field order, and the two checks
 * read only the address text fields.
 */
package com.dorviria.mobile.domain.data.model.galveria

import android.os.Parcel
import android.os.Parcelable

data class AddressSearchData (
        var whCode: String? = "",
        var postalCode: String? = "",
        var countryName: String? = "",
        var areaName: String? = "",
        var inputAddress: String? = "",
        var receiverSeq:String? = ""
): Parcelable{

    class Creator : Parcelable.Creator<AddressSearchData> {
        override fun createFromParcel(parcel: Parcel): AddressSearchData {
            // Reads the six strings in the order writeToParcel writes them; reordering either side
            // would shift values, such as postalCode landing in whCode.
            return AddressSearchData(parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressSearchData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSearchData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(whCode)
        out.writeString(postalCode)
        out.writeString(countryName)
        out.writeString(areaName)
        out.writeString(inputAddress)
        out.writeString(receiverSeq)
    }


    /**
     * Returns true if any of countryName, areaName or inputAddress is null or blank; whCode,
     * postalCode and receiverSeq are not checked.
     */
    fun isAddressEmpty():Boolean{
        if(this.countryName.isNullOrBlank()){
            return true
        }
        if(this.areaName.isNullOrBlank()){
            return true
        }
        if(this.inputAddress.isNullOrBlank()){
            return true
        }
        return false
    }

    /**
     * 表示是透過5HR查詢地址
     */
    fun isFrom5HrSearch(): Boolean {
        // True whenever inputAddress has non-blank text, whatever the other fields hold.
        return !this.inputAddress.isNullOrBlank()
    }
}
