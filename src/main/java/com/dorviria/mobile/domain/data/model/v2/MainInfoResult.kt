/*
 * Holds one column of a main screen and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the private Parcel constructor reads
 * them back in that same order, so the two must always change together. Each nullable object, list
 * or Float is preceded by an int flag: 0 for null, 1 for present. Each list also writes its size
 * before its elements. The CREATOR companion is the entry point that turns a Parcel into an
 * instance through the private constructor.
 */
package com.dorviria.mobile.domain.data.model.v2

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.google.gson.annotations.SerializedName
/**
 * Constructor defaults differ by field: underSpace starts as an empty string, randomDisplay as
 * "0", columnEDMHeightRatio as 0f and most lists as empty, while goodsInfoList and the object
 * fields start as null. contentInfoGroup is bound to the JSON key contentInfoGroupObject rather
 * than its own name.
 */
data class MainInfoResult(
    var columnType: String? = null,
    var columnBgColor: String? = null,
    var columnBgImage: String? = null,
    var columnBgAction: ActionResult? = null,
    var underSpace: String? = "",
    var randomDisplay: String? = "0",
    var moreAction: ActionResult? = null,
    var headerInfo: HeaderInfoResult? = null,
    var headerTabs: List<HeaderTabsResult>? = emptyList(),
    var contentTitleActiveType: String? = null,
    var hotSearch: HotSearchResult? = null,
    var adInfo: List<AdInfoResult>? = emptyList(),
    var contentInfo: List<ContentInfoResult>? = emptyList(),
    @SerializedName("contentInfoGroupObject")
    var contentInfoGroup: List<ContentInfoGroupObject>? = emptyList(),
    var goodsInfoList: List<GoodsInfoListResult>? = null,// 商品列表
    var addressInfo: HourDeliveryResult.AddressInfo? = null,// 地址
    val columnEDMUrl: String? = null,
    var columnEDMHeightRatio: Float? = 0f,
    val mdiv: String? = null
) : Parcelable {
    /**
     * Reads each value in the order writeToParcel writes it. For example, headerTabs holding two
     * tabs is read as flag 1, size 2, then two HeaderTabsResult payloads. A flag of 0 yields null,
     * so a list that was null stays null rather than becoming the empty default.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else ActionResult.CREATOR.createFromParcel(this) },
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else ActionResult.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else HeaderInfoResult.CREATOR.createFromParcel(this) },
        parcel.run {
            if (readInt() == 0)
                null
            else {
                // A present but empty list was written as flag 1 and size 0, so it comes back as
                // an empty ArrayList, not null.
                val size = readInt()
                ArrayList<HeaderTabsResult>(size).apply {
                    repeat(size) {
                        // Inside apply, this refers to the ArrayList, so this@run is needed to
                        // hand the Parcel itself to each element creator.
                        add(HeaderTabsResult.CREATOR.createFromParcel(this@run))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else HotSearchResult.CREATOR.createFromParcel(this) },
        parcel.run {
            if (readInt() == 0)
                null
            else {
                val size = readInt()
                ArrayList<AdInfoResult>(size).apply {
                    repeat(size) {
                        add(AdInfoResult.CREATOR.createFromParcel(this@run))
                    }
                }
            }
        },
        parcel.run {
            if (readInt() == 0)
                null
            else {
                val size = readInt()
                ArrayList<ContentInfoResult>(size).apply {
                    repeat(size) {
                        add(ContentInfoResult.CREATOR.createFromParcel(this@run))
                    }
                }
            }
        },
        parcel.run {
            if (readInt() == 0)
                null
            else {
                val size = readInt()
                ArrayList<ContentInfoGroupObject>(size).apply {
                    repeat(size) {
                        add(ContentInfoGroupObject.CREATOR.createFromParcel(this@run))
                    }
                }
            }
        },
        parcel.run {
            if (readInt() == 0)
                null
            else {
                val size = readInt()
                ArrayList<GoodsInfoListResult>(size).apply {
                    repeat(size) {
                        // Obtains the Creator through kotlinx.parcelize's parcelableCreator
                        // instead of a named CREATOR field. It still has to consume exactly what
                        // each element's writeToParcel wrote.
                        add(parcelableCreator<GoodsInfoListResult>().createFromParcel(this@run))
                    }
                }
            }
        },
        parcel.run { if (readInt() == 0) null else HourDeliveryResult.AddressInfo.CREATOR.createFromParcel(this) },
        parcel.readString(),
        parcel.run {
            // The Float is flagged like an object, because a bare readFloat cannot represent null.
            if (readInt() == 0)
                null
            else
                readFloat()
        },
        parcel.readString()
    )

    /**
     * Any field added here must be read at the matching position in the private constructor. A
     * mismatch shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(columnType)
        parcel.writeString(columnBgColor)
        parcel.writeString(columnBgImage)
        // let gives a stable local copy of the var property, so the null check can smart-cast it
        // before writeToParcel is called.
        columnBgAction.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(underSpace)
        parcel.writeString(randomDisplay)
        moreAction.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        headerInfo.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        headerTabs.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The size goes before the elements so the reader knows how many createFromParcel
                // calls to make. A list of three ads writes 1, 3, then three payloads.
                parcel.writeInt(it.size)
                it.forEach { e ->
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(contentTitleActiveType)
        hotSearch.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        adInfo.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { e ->
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        contentInfo.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { e ->
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        contentInfoGroup.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { e ->
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        goodsInfoList.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { e ->
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        addressInfo.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(columnEDMUrl)
        // With the 0f default the parcel receives flag 1 followed by 0.0. Only an explicit null
        // writes the single 0.
        columnEDMHeightRatio.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        // mdiv is the last value written, and the constructor reads it last as well. New fields
        // appended after it must keep that pairing.
        parcel.writeString(mdiv)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainInfoResult> {
        override fun createFromParcel(parcel: Parcel): MainInfoResult {
            return MainInfoResult(parcel)
        }

        /**
         * Supports creating arrays of this type from a Parcel. Every slot starts as null until it
         * is filled.
         */
        override fun newArray(size: Int): Array<MainInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}
