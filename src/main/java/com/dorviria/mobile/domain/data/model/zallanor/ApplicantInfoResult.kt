/*
 * Models a result that adds an rtnData payload to the fields inherited from CommonResult: the
 * platform, an Applicant, a list of receive times, a terms URL and a list of Logistics entries.
 * Every property defaults to an empty string, false or an empty list, so a missing value starts
 * out non-null, though null is still allowed. Applicant and Logistics implement Parcelable by
 * hand: writeToParcel writes each string in constructor order and the companion CREATOR reads them
 * back in that same order, so the two must change together. Both also format their phone field for
 * display through getTextPhone.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class ApplicantInfoResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {

    data class ResultData(
        val platform: String? = "",
        val applicant: Applicant? = Applicant(),
        val receiveTime: List<String>? = ArrayList(),
        val serviceTermsURL: String? = "",
        val logisticsList: List<Logistics>? = ArrayList()
    )

    data class Applicant(
        var name: String? = "",
        var phone: String? = "",
        var email: String? = ""
    ) : Parcelable {
        /**
         * Returns 0 because only strings are written, with no file descriptors among the contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order is the contract with createFromParcel below; adding or reordering a
         * field here without matching it there would shift values into the wrong properties.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(phone)
            dest.writeString(email)
        }

        // Spaces the phone number into groups; empty when blank or 7 characters or fewer.
        fun getTextPhone() = if (phone.isNullOrBlank().not() && phone?.length ?: -1 > 7) {
            // The second insert indexes into the already lengthened string, so "0912345678"
            // becomes "0912 345678" and then "0912 345 678".
            phone?.let { StringBuilder(it).insert(4, " ").insert(8, " ").toString() } ?: ""
        } else
            ""

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult.Applicant> =
                object : Parcelable.Creator<com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult.Applicant> {
                    // Reads positionally, matching the name, phone, email order used by
                    // writeToParcel.
                    override fun createFromParcel(source: Parcel) = Applicant(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                    override fun newArray(size: Int): Array<Applicant?> = arrayOfNulls(size)
                }
        }
    }

    data class Logistics(
        var listIndex: String? = "",
        var name: String? = "",
        var phone: String? = "",
        var addressCounty: String? = "",
        var addressArea: String? = "",
        var address: String? = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes six strings in constructor order, which createFromParcel relies on when reading
         * them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(listIndex)
            dest.writeString(name)
            dest.writeString(phone)
            dest.writeString(addressCounty)
            dest.writeString(addressArea)
            dest.writeString(address)
        }

        // Spaces the phone number into groups; empty when blank or 7 characters or fewer.
        fun getTextPhone() = if (phone.isNullOrBlank().not() && phone?.length ?: -1 > 7) {
            // An 8-character phone such as "12345678" passes the length check and comes out as
            // "1234 567 8".
            phone?.let { StringBuilder(it).insert(4, " ").insert(8, " ").toString() } ?: ""
        } else
            ""

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult.Logistics> =
                object : Parcelable.Creator<com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult.Logistics> {
                    override fun createFromParcel(source: Parcel) = com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult.Logistics(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                    override fun newArray(size: Int): Array<Logistics?> = arrayOfNulls(size)
                }
        }
    }
}
