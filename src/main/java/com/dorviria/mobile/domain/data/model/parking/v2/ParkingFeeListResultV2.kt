/*
 * Models a parking fee list response: the shared result fields, a member check flag and a list of
 * auto-payment entries per car. Each entry carries its binding statuses. AutoPayment and
 * BindingStatus are Parcelable by hand. AutoPayment writes each nested BindingStatus inline in the
 * same parcel through that class's own writeToParcel, and reads it back through
 * BindingStatus.CREATOR, so both classes must keep their field order in step.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * The four result fields override CommonResult's, while the payload stays read-only. Defaults are
 * empty values, but null is still accepted.
 */
data class ParkingFeeListResultV2 (
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val isMemberDataCheck: Boolean? = false,
    val autoPaymentList: List<AutoPayment>? = listOf(),
): CommonResult() {
    /**
     * One car's auto-payment entry, parcelled as two strings followed by the optional binding
     * status list.
     */
    data class AutoPayment (
        val carType: String? = "",
        val carNum: String? = "",
        val bindingStatus: List<BindingStatus>? = listOf()
    ): Parcelable {
        /**
         * The companion is named CREATOR so Android's Parcelable machinery finds it as the static
         * creator field.
         */
        companion object CREATOR: Parcelable.Creator<AutoPayment> {
            override fun createFromParcel(parcel: Parcel): AutoPayment {
                // A leading 0 marks a null list, otherwise the size follows
                return AutoPayment(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { BindingStatus.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<AutoPayment?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes carType, carNum, a presence flag, then the size and the elements.
         * createFromParcel reads in exactly this order, so reordering either side misaligns every
         * later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(carType)
            out.writeString(carNum)
            if (bindingStatus == null) {
                out.writeInt(0)
            } else {
                // For example, two statuses write 1, then 2, then both BindingStatus records back
                // to back.
                out.writeInt(1)
                out.writeInt(bindingStatus.size)
                bindingStatus.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    data class BindingStatus (
        val status: String? = "",
        val value: List<String>? = listOf()
    ): Parcelable {
        companion object CREATOR: Parcelable.Creator<BindingStatus> {
            /**
             * Reads status and then the list written by writeStringList, and a null list comes
             * back as null.
             */
            override fun createFromParcel(parcel: Parcel): BindingStatus {
                return BindingStatus(
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<BindingStatus?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status)
            out.writeStringList(value)
        }
    }
}
