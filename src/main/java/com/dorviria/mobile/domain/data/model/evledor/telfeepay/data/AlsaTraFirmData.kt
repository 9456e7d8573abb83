/*
 * Holds a telecom vendor's name and type strings and passes them between Android components as a
 * Parcelable. It writes the two strings in declaration order and reads them back in that same
 * order. The companion also carries four fixed code constants, which are never written to the
 * parcel.
 */
package com.dorviria.mobile.domain.data.model.evledor.telfeepay.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 電信費欲查詢型別資訊模型
 *
 * @property alsaTraFirmName 電信廠商名稱
 * @property alsaTraFirmType  電信廠商型別
 *
 * @property alsaTraFirmType_1 電信廠商代碼
 * @property alsaTraFirmType_2 電信廠商代碼
 * @property alsaTraFirmType_3 電信廠商代碼
 * @property alsaTraFirmType_4 電信廠商代碼
 *
 */
data class AlsaTraFirmData(
    val alsaTraFirmName: String? = "",
    val alsaTraFirmType: String? = ""
) : Parcelable {

    companion object {
        const val alsaTraFirmType_1 = "00067051"
        const val alsaTraFirmType_2 = "00060053"
        const val alsaTraFirmType_3 = "00113052"
        const val alsaTraFirmType_4 = "00956054"
        @JvmField
        val CREATOR: Parcelable.Creator<AlsaTraFirmData> = object : Parcelable.Creator<AlsaTraFirmData> {
            override fun createFromParcel(`in`: Parcel): AlsaTraFirmData {
                // Reads must match writeToParcel order, name first and then type, or the two
                // fields come back swapped.
                return AlsaTraFirmData(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<AlsaTraFirmData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.alsaTraFirmName)
        dest.writeString(this.alsaTraFirmType)
    }

}
