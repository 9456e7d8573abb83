/*
 * HourDeliveryResult carries a response's common result fields plus an address version, a
 * SwitchData and a list of MainInfoResult columns. The nested ColumnInfo, AddressInfo and
 * SwitchData classes implement Parcelable by hand. For each one, the Parcel constructor reads
 * values in exactly the order writeToParcel writes them, and the CREATOR companion calls that
 * constructor. Changing a field's position on one side without the other misreads every value
 * after it.
 */
package com.dorviria.mobile.domain.data.model.galveria

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult

data class HourDeliveryResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var addressVersion: String? = "",
    var switchData: SwitchData? = SwitchData(),
    var columnInfos: List<MainInfoResult>? = emptyList()
) : CommonResult() {
    /**
     * The layout is two strings, then headerInfo-style flags for each nullable object. Each list
     * is written as a flag, then a size, then that many items written inline.
     */
    data class ColumnInfo(
        var columnType: String? = null,
        var underSpace: String? = "0",
        var adInfo: List<AdInfoResult>? = emptyList(),
        var headerInfo: HeaderInfoResult? = null,
        var addressInfo: AddressInfo? = null,
        var goodsInfoList: List<GoodsInfoListResult>? = emptyList()
    ) : Parcelable {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else List(parcel.readInt()) { AdInfoResult.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else HeaderInfoResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else List(parcel.readInt()) { parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel) }
        ) {
        }

        /**
         * For example, an adInfo of two items writes 1, 2 and then both payloads, while a null
         * adInfo writes only 0. An empty list writes 1 and 0, so it reads back as an empty list,
         * not null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(columnType)
            parcel.writeString(underSpace)
            // Copying the var property into a local val lets Kotlin smart-cast it to non-null
            // inside the else branch.
            val adInfo = adInfo
            if (adInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(adInfo.size)
                for (item in adInfo) {
                    // Items are written with their own writeToParcel, so no class name is stored.
                    // The constructor must therefore read them back through AdInfoResult.CREATOR
                    // directly.
                    item.writeToParcel(parcel, flags)
                }
            }
            val headerInfo = headerInfo
            if (headerInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // No size is written here, because headerInfo is a single object rather than a
                // list.
                headerInfo.writeToParcel(parcel, flags)
            }
            val addressInfo = addressInfo
            if (addressInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                addressInfo.writeToParcel(parcel, flags)
            }
            val goodsInfoList = goodsInfoList
            if (goodsInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written before the items so the constructor's List(size) knows how
                // many items to read.
                parcel.writeInt(goodsInfoList.size)
                for (item in goodsInfoList) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Returning 0 means none of these fields carry file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a Parcelable's creator through a static field named CREATOR, which this
         * named companion supplies.
         */
        companion object CREATOR : Parcelable.Creator<ColumnInfo> {
            override fun createFromParcel(parcel: Parcel): ColumnInfo {
                return ColumnInfo(parcel)
            }

            override fun newArray(size: Int): Array<ColumnInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AddressInfo(
        var descriptionContent: String? = "",
        var descriptionUrl: String? = ""
    ) : Parcelable {
        /**
         * Both strings round-trip as they are, because a string written as null is read back as
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionContent)
            parcel.writeString(descriptionUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddressInfo> {
            override fun createFromParcel(parcel: Parcel): AddressInfo {
                return AddressInfo(parcel)
            }

            override fun newArray(size: Int): Array<AddressInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * It uses the same two-string layout as AddressInfo.
     */
    data class SwitchData(
        var isSwitch: String? = "",
        var switchAlertMessage: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(isSwitch)
            parcel.writeString(switchAlertMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SwitchData> {
            override fun createFromParcel(parcel: Parcel): SwitchData {
                return SwitchData(parcel)
            }

            override fun newArray(size: Int): Array<SwitchData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
