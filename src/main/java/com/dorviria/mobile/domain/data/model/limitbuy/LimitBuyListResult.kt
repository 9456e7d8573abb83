/*
 * Models a paged limit-buy list result, with a hot-sale block of ad and content rows, and moves it
 * between Android components through hand-written Parcel code. Each type's Parcel constructor must
 * read values in exactly the order its writeToParcel writes them, because a Parcel has no field
 * names and any mismatch shifts every later read. Nested types follow the same scheme:
 * LimitBuyListResult writes its own fields, then HotSaleItem, which writes its AdInfo and
 * ContentInfo lists element by element.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.PageResult
import util.isNotNullOrEmpty

/**
 * The status and paging fields override members of PageResult. serverTimestamp, limitBuyItem and
 * hotSaleItem are specific to this result, and hotSaleItem is the only non-nullable one.
 */
data class LimitBuyListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    override var count: Int? = 0,
    override var pageSize: Int? = 0,
    override var pageIndex: Int? = 0,

    var serverTimestamp: Long? =null,
    var limitBuyItem: List<LimitBuyItemResult>? = listOf(),
    var hotSaleItem: HotSaleItem = HotSaleItem(),
) : PageResult(), Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),

        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<LimitBuyItemResult>().createFromParcel(parcel) },
        HotSaleItem.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes in this order: success, the three result strings, count, pageSize, pageIndex,
     * serverTimestamp, limitBuyItem, hotSaleItem. For example, success = true writes 1 then 1, and
     * success = null writes a single 0 that the reader takes as absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Parcel has no nullable Boolean, so the value goes out as an int that the reader
            // turns back with != 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        // writeString and readString carry null themselves, so the strings need no presence flag.
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        val pageSize = pageSize
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        val pageIndex = pageIndex
        if (pageIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageIndex)
        }

        // The timestamp uses writeLong, matching readLong in the constructor. Reading it as an int
        // would misalign every later field.
        val serverTimestamp = serverTimestamp
        if (serverTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverTimestamp)
        }
        val limitBuyItem = limitBuyItem
        if (limitBuyItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so that List(size) in the constructor knows how
            // many items to read. For two items the output is 1, 2, item0, item1, and an empty
            // list gives 1, 0.
            parcel.writeInt(limitBuyItem.size)
            for (item in limitBuyItem) {
                item.writeToParcel(parcel, flags)
            }
        }
        // hotSaleItem cannot be null, so it has no flag. It is last here and is also the
        // constructor's last read.
        hotSaleItem.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0, so the class reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The Parcelable framework looks for this CREATOR object to rebuild instances. It only
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LimitBuyListResult> {
        override fun createFromParcel(parcel: Parcel): LimitBuyListResult {
            return LimitBuyListResult(parcel)
        }

        /**
         * Gives the framework an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<LimitBuyListResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Groups the hot-sale ad rows, content rows and a column background colour string.
     */
    data class HotSaleItem(
        val adInfo: List<AdInfo>? = listOf(),
        val contentInfo: List<ContentInfo>? = listOf(),
        val columnBgColor: String? = ""
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes: the ad list, then the content list, each as
         * flag, size and elements, then the colour string.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { AdInfo.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentInfo.CREATOR.createFromParcel(parcel) },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val adInfo = adInfo
            if (adInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(adInfo.size)
                for (info in adInfo) {
                    info.writeToParcel(parcel, flags)
                }
            }
            val contentInfo = contentInfo
            if (contentInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(contentInfo.size)
                for (info in contentInfo) {
                    info.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(columnBgColor)
        }

        /**
         * Returns 0 like the outer class.
         */
        override fun describeContents(): Int = 0

        /**
         * 是否有内容行
         */
        val hasContent: Boolean
            get() = contentInfo.isNotNullOrEmpty()

        /**
         * Rebuilds HotSaleItem from a Parcel through the secondary constructor.
         */
        companion object CREATOR : Parcelable.Creator<HotSaleItem> {
            override fun createFromParcel(parcel: Parcel) = HotSaleItem(parcel)
            override fun newArray(size: Int): Array<HotSaleItem?> = arrayOfNulls(size)
        }
    }

    /**
     * The image ratios are kept as strings, so any use as numbers needs parsing elsewhere.
     */
    data class AdInfo(
        val adImage: String? = "",
        val adHeightRatio: String? = "",  // 图片比例 height
        val adWidthRatio: String? = "",   // 图片比例 width
        val action: ActionResult? = ActionResult()
    ) : Parcelable {
        /**
         * The three strings are read first, then the action behind its flag, matching the write
         * order below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adImage)
            parcel.writeString(adHeightRatio)
            parcel.writeString(adWidthRatio)
            // The action is a nested Parcelable, so a 0/1 flag decides whether
            // ActionResult.CREATOR is called on read.
            val action = action
            if (action == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AdInfo> {
            override fun createFromParcel(parcel: Parcel) = AdInfo(parcel)
            override fun newArray(size: Int): Array<AdInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * One hot-sale content row with a title, image, tag, price text, price strings, an action and
     * a video URL.
     */
    data class ContentInfo(
        val title: MoString? = MoString(),
        val contentImage: String? = "",
        val imgTagUrl: String? = "",      // 自定標籤url
        val marketPrice: String? = "",    // 市場價
        val adPriceString: List<String>? = listOf(),
        val action: ActionResult? = ActionResult(),
        val vodUrl: String? = ""          // 直播URL
        ) : Parcelable {

        /**
         * adPriceString is read with createStringArrayList, which pairs with writeStringList. That
         * pair encodes null itself, so this list has no presence flag, unlike the Parcelable
         * lists.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else MoString.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        /**
         * Writes title, contentImage, imgTagUrl, marketPrice, adPriceString, action, vodUrl. Any
         * new field must be added at the same position in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val title = title
            if (title == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                title.writeToParcel(parcel, flags)
            }
            parcel.writeString(contentImage)
            parcel.writeString(imgTagUrl)
            parcel.writeString(marketPrice)
            // Writes the length and then each string. A null list is marked by the length field,
            // not by a separate flag.
            parcel.writeStringList(adPriceString)
            val action = action
            if (action == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            }
            // vodUrl comes last, matching the constructor's final readString.
            parcel.writeString(vodUrl)
        }


        override fun describeContents(): Int = 0

        /**
         * Rebuilds ContentInfo from a Parcel through the secondary constructor.
         */
        companion object CREATOR : Parcelable.Creator<ContentInfo> {
            override fun createFromParcel(parcel: Parcel) = ContentInfo(parcel)
            override fun newArray(size: Int): Array<ContentInfo?> = arrayOfNulls(size)
        }
    }
}
