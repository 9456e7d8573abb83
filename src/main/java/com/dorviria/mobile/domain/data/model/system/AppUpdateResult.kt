/*
 * Carries an app-update check response and converts it to and from an Android Parcel.
 * AppUpdateResult writes its four inherited result fields, an optional VersionInfo, a URL string
 * and an optional map of Version entries in one fixed order. Its CREATOR reads them back in that
 * same order and passes the nested objects to the CREATORs of VersionInfo and Version. Each
 * nullable Boolean, object and map field is preceded by an int flag, 0 for null and 1 for present,
 * so any change to one side must be mirrored on the other.
 */
package com.dorviria.mobile.domain.data.model.system

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The four result fields override CommonResult properties, and the defaults give a non-successful
 * result with empty strings and an empty map.
 */
data class AppUpdateResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",

        var versionInfo: VersionInfo? = null,
        val edmUrl: String? = "",
        val actionVersion: Map<String, Version>? = HashMap()
) : CommonResult(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Boolean? takes up to two ints: a presence flag, then 1 or 0. For example, true writes
        // 1, 1, and null writes only 0.
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (success!!) 1 else 0))
        }
        out.writeString(resultCode)
        out.writeString(resultMessage)
        out.writeString(resultException)

        if (versionInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // VersionInfo writes its fields inline rather than through writeParcelable, so the
            // reader must call VersionInfo.CREATOR at exactly this position.
            versionInfo!!.writeToParcel(out, flags)
        }
        out.writeString(edmUrl)
        if (actionVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many to read. A
            // two-entry map writes 1, 2, then key, version and updateType for each entry.
            out.writeInt(actionVersion.size)
            for (entry in actionVersion) {
                out.writeString(entry.key)
                entry.value.writeToParcel(out, flags)
            }
        }
    }

    /**
     * The six strings are written in declaration order with no presence flags, because
     * Parcel.writeString records null by itself.
     */
    data class VersionInfo(
            var updateType: String? = "",
            var updateMessage: String? = "",
            var newAppVersion: String? = "",
            var updateTitle: String? = "",
            var imageURL: String? = "",
            var updateButtonColor: String? = ""
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(updateType)
            out.writeString(updateMessage)
            out.writeString(newAppVersion)
            out.writeString(updateTitle)
            out.writeString(imageURL)
            out.writeString(updateButtonColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VersionInfo> = object : Parcelable.Creator<VersionInfo> {
                override fun createFromParcel(`in`: Parcel): VersionInfo {
                    // Arguments are read by position and must follow the write order, from
                    // updateType through updateButtonColor.
                    return VersionInfo( `in`.readString(), `in`.readString(), `in`.readString(),
                            `in`.readString(), `in`.readString(), `in`.readString())
                }

                override fun newArray(size: Int): Array<VersionInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Version(val version: String? = "",
                  val updateType: String? = "") : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(version)
            out.writeString(updateType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Version> = object : Parcelable.Creator<Version> {
                override fun createFromParcel(`in`: Parcel): Version {
                    return Version(`in`.readString(), `in`.readString())
                }

                override fun newArray(size: Int): Array<Version?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<AppUpdateResult> = object : Parcelable.Creator<AppUpdateResult> {
            override fun createFromParcel(`in`: Parcel): AppUpdateResult {
                var success_: Boolean? = null
                // A zero flag leaves success_ null; otherwise any nonzero second int becomes true.
                if (`in`.readInt() != 0) {
                    success_ = `in`.readInt() != 0
                }
                val resultCode_ = `in`.readString()
                val resultMessage_ = `in`.readString()
                val resultException__ = `in`.readString()

                var versionInfo_: VersionInfo? = null
                if (`in`.readInt() != 0) {
                    versionInfo_ = VersionInfo.CREATOR.createFromParcel((`in`))
                }
                val edmUrl_ = `in`.readString()
                var actionVersion_: MutableMap<String, Version>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    // A LinkedHashMap keeps the entries in the order they were read, which is the
                    // sender's iteration order.
                    actionVersion_ = LinkedHashMap(size)
                    for (i in 0 until size) {
                        // Each key is asserted non-null, so a null string in a key position throws
                        // a NullPointerException.
                        val key = `in`.readString()!!
                        val v = Version.CREATOR.createFromParcel(`in`)
                        actionVersion_[key] = v
                    }
                }

                // The arguments follow the primary constructor's parameter order.
                return AppUpdateResult(success_, resultCode_, resultMessage_, resultException__, versionInfo_, edmUrl_, actionVersion_)
            }

            override fun newArray(size: Int): Array<AppUpdateResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
