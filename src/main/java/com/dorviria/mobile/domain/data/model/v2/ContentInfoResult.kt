/*
 * Holds the display data for one content item, such as titles, prices, actions, video goods and
 * tag image URLs, and carries it between Android components through a hand-written Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so any field added or moved must change both sides at the same
 * position. Nested parcelables, the goods list and the Boolean are each preceded by a 0/1 presence
 * int. Plain strings and the string list rely on Parcel's own null encoding instead.
 */
package com.dorviria.mobile.domain.data.model.v2

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.live.TVVideoGood

data class ContentInfoResult(
        var canTipStock: String? = "",
        var title: MoString? = MoString(),
        var subTitle: String? = "",
        var contentImage: String? = "",
        var imgTagUrl: String? = "",
        var vodUrl: String? = "",
        var adPriceString: List<String>? = listOf(),
        var adPriceImage: String? = "",
        var marketPrice: String? = "",
        var action: ActionResult? = null,
        var actionV2: ActionResult? = null,
        var secondAction: ActionResult? = null,
        var tvPromoteText: String? = "",
        var isLive: String? = "",
        var liveUrl: String? = "",
        var titleWithUnderLine: MoString? = MoString(),
        var underLineColor: String? = "",
        var remainingAmount: String? = "",
        var videoGoods: ArrayList<TVVideoGood>? = arrayListOf(),
        var onSaleDescription: String? = "",
        val goodsCode: String? = "",
        val isInstantGoodsStatus: Boolean? = true,
        val imgLongTagUrl: String? = "",
        val imgBottomTagUrl: String? = ""
) : Parcelable {

    /**
     * Turns a null imgLongTagUrl into an empty string, so callers always get a non-null value.
     */
    val getImgLongTagUrl: String
        get() = imgLongTagUrl ?: ""

    val getImgBottomTagUrl: String
        get() = imgBottomTagUrl ?: ""

    /**
     * Builds the tag image bundle with every null URL replaced by "". For example, a null
     * imgTagUrl becomes "" as the third argument.
     */
    val getGoodsTagImages: GoodsTagImages
        get() = GoodsTagImages(getImgLongTagUrl, getImgBottomTagUrl, imgTagUrl ?: "")

    /**
     * A null adPriceString returns false, so null counts as not empty. Only a non-null list with
     * zero entries returns true.
     */
    fun isAdPriceStringEmpty(): Boolean {
        return adPriceString?.isEmpty() ?: false
    }

    /**
     * Each read call here matches one write in writeToParcel, in the same sequence. A single
     * mismatch shifts every later field.
     */
    class Creator : Parcelable.Creator<ContentInfoResult> {
        // Nullable values are preceded by a 0/1 presence flag
        override fun createFromParcel(source: Parcel): ContentInfoResult = ContentInfoResult(
                source.readString(),
                if (source.readInt() == 0) null else MoString.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else MoString.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // This is the count that writeToParcel writes just before the items. It sets
                    // both the list capacity and the number of reads.
                    val size = source.readInt()
                    ArrayList<TVVideoGood>(size).apply {
                        repeat(size) {
                            // Each item is rebuilt with the creator from parcelableCreator, which
                            // mirrors the good.writeToParcel call in the writer.
                            add(parcelableCreator<TVVideoGood>().createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString()
        )

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ContentInfoResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentInfoResult> = Creator()
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Keep this order identical to the reader. Strings go directly, and nullable objects get a
     * presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(canTipStock)
        if (title == null) {
            writeInt(0)
        } else {
            writeInt(1)
            title?.writeToParcel(this, flags)
        }
        writeString(subTitle)
        writeString(contentImage)
        writeString(imgTagUrl)
        writeString(vodUrl)
        // writeStringList encodes null as a length of -1, and createStringArrayList reads that
        // back as null, so no flag is needed.
        writeStringList(adPriceString)
        writeString(adPriceImage)
        writeString(marketPrice)
        if (action == null) {
            writeInt(0)
        } else {
            writeInt(1)
            action?.writeToParcel(this, flags)
        }
        if (actionV2 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            actionV2?.writeToParcel(this, flags)
        }
        if (secondAction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            secondAction?.writeToParcel(this, flags)
        }
        writeString(tvPromoteText)
        writeString(isLive)
        writeString(liveUrl)
        if (titleWithUnderLine == null) {
            writeInt(0)
        } else {
            writeInt(1)
            titleWithUnderLine?.writeToParcel(this, flags)
        }
        writeString(underLineColor)
        writeString(remainingAmount)
        if (videoGoods == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size is written before the items, so the reader knows how many TVVideoGood
            // entries follow.
            videoGoods?.let { goods ->
                writeInt(goods.size)
                for (good in goods) {
                    good.writeToParcel(this, flags)
                }
            }
        }
        writeString(onSaleDescription)
        writeString(goodsCode)
        // The nullable Boolean takes two ints: a presence flag and then 1 or 0. So true writes
        // 1,1, false writes 1,0 and null writes a single 0.
        if (isInstantGoodsStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isInstantGoodsStatus) 1 else 0))
        }
        // The last two strings match the final two readString calls in createFromParcel.
        writeString(imgLongTagUrl)
        writeString(imgBottomTagUrl)
    }
}
