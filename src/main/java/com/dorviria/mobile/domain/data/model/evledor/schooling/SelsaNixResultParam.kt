/*
 * Carries thirteen nullable customer, school, student, payment and card strings between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, passing each value by position to
 * the constructor. The two lists must stay aligned.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

import android.os.Parcel
import android.os.Parcelable

@SuppressWarnings("LongParameterList")
data class SelsaNixResultParam(
    var custNo:String? = "",
    val schoolId :String? = "",
    val schoolName :String? = "",
    val studentName :String? = "",
    val paymentAccountId :String? = "",
    val paymentTotalAmount : String? = "",
    val isOften :String? = "",
    val SEQ:String? = "",
    val cardNum :String? = "",
    val cardCsCode:String? = "",
    val issuerName:String? = "",
    val expDate:String? = "",
    val SEQ2:String? = "",
    ):Parcelable{
    companion object CREATOR : Parcelable.Creator<SelsaNixResultParam> {
        /**
         * Each readString call fills the constructor parameter at the same position, so adding,
         * removing or reordering a field means changing this list and writeToParcel together.
         */
        override fun createFromParcel(parcel: Parcel): SelsaNixResultParam {
            return SelsaNixResultParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SelsaNixResultParam?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no contents need special handling, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null, not as the "" default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(custNo)
            writeString(schoolId)
            writeString(schoolName)
            writeString(studentName)
            writeString(paymentAccountId)
            writeString(paymentTotalAmount)
            writeString(isOften)
            writeString(SEQ)
            writeString(cardNum)
            writeString(cardCsCode)
            writeString(issuerName)
            writeString(expDate)
            writeString(SEQ2)
        }
    }
}
