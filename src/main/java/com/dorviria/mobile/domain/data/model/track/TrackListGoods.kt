/*
 * Holds one tracked goods entry as a mutable Parcelable data class so it can travel through
 * Android Parcels, with three small nested Parcelable holders. writeToParcel writes every field in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, passing the
 * values positionally into the constructor, so the two methods must always change together.
 * Strings go through writeString/readString, which carry null themselves. Other nullable values
 * get an int presence marker (1 present, 0 null) before their payload, and lists add a count after
 * the marker.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.carbook.GoodsListBookData
import com.dorviria.mobile.domain.data.model.carbook.GoodsListCarData
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTag
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo

/**
 * Every property is nullable; most default to empty values and the nested objects default to null.
 * A Parcel round trip keeps null as null instead of restoring these defaults, because the reader
 * passes every constructor argument explicitly.
 */
data class TrackListGoods(
    var goodsCode: String? = "",
    var imgUrl: String? = "",
    var imgTagUrl: String? = "",
    var canTipStock: String? = "",
    var isAdultLimit: Boolean? = false,
    var daysAfterTrack: String? = "",
    var goodsName: MoString? = MoString(),
    var promotText: String? = "",
    var discountInfo: String? = "",
    var discountInfoColor: DiscountInfoColor? = null,
    var goodsPrice: String? = "",
    var goodsStock: String? = "",
    var goodsStatusText: String? = "",
    var isTracked: Boolean? = false,
    var action: ActionResult? = null,
    var bookData: List<GoodsListBookData>? = null,
    var carData: GoodsListCarData? = null,
    var layBookInfoWidth: Int? = 0,
    var goodsFeatureUrl: String? = "",
    var onSaleDescription: String? = "",
    var totalSalesInfo: TotalSalesInfo? = null,
    var goodsTag: List<GoodsTag>? = emptyList(),
    var marketPrice: String? = "",
    var imgLongTagUrl: String? = "",
    var imgBottomTagUrl: String? = "",
    val imgTypeUrlArray: List<String>? = emptyList(),
    val externalImgUrlArray: List<String>? = emptyList(),
) : Parcelable {

    /**
     * The three nullable strings are written and read in the order carYear, carLocation, carMiles,
     * and readString gives back null wherever null was written.
     */
    data class TrackInfoListGoodsCarData(
        var carYear: String? = "",
        var carLocation: String? = "",
        var carMiles: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(carYear)
            parcel.writeString(carLocation)
            parcel.writeString(carMiles)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TrackInfoListGoodsCarData> {
            override fun createFromParcel(parcel: Parcel): TrackInfoListGoodsCarData =
                TrackInfoListGoodsCarData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<TrackInfoListGoodsCarData?> =
                arrayOfNulls(size)
        }
    }

    /**
     * The outer writeToParcel writes a presence marker before calling this, so this method writes
     * only the two strings with no marker of its own.
     */
    data class DiscountInfoColor(
        var startColor: String? = "",
        var endColor: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(startColor)
            parcel.writeString(endColor)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DiscountInfoColor> {
            override fun createFromParcel(parcel: Parcel): DiscountInfoColor =
                DiscountInfoColor(
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<DiscountInfoColor?> = arrayOfNulls(size)
        }
    }

    /**
     * action uses the same marker scheme as the outer class: 1 followed by the ActionResult
     * payload, or a lone 0 when it is null.
     */
    data class TrackListGoodsBookData(
        var name: String? = "",
        var type: String? = "",
        var action: ActionResult? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.apply {
                action?.let {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: run { writeInt(0) }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TrackListGoodsBookData> {
            override fun createFromParcel(parcel: Parcel): TrackListGoodsBookData =
                TrackListGoodsBookData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // This is reached only when the marker is nonzero, so any nonzero value,
                        // not just 1, counts as present.
                        ActionResult.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<TrackListGoodsBookData?> = arrayOfNulls(size)
        }
    }

    /**
     * The layout must match createFromParcel field for field. Inserting, removing or reordering a
     * write shifts every later read and corrupts the rest of the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(imgUrl)
        parcel.writeString(imgTagUrl)
        parcel.writeString(canTipStock)
        // A Boolean takes up to two ints: true writes 1,1, false writes 1,0, and null writes only
        // 0, so all three states survive the trip.
        parcel.apply {
            isAdultLimit?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run { writeInt(0) }
        }
        parcel.writeString(daysAfterTrack)
        parcel.apply {
            // After the marker, MoString serialises itself, and MoString.CREATOR must consume
            // exactly what it writes for the next field to line up.
            goodsName?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }
        }
        parcel.writeString(promotText)
        parcel.writeString(discountInfo)
        parcel.apply {
            discountInfoColor?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }
        }
        parcel.writeString(goodsPrice)
        parcel.writeString(goodsStock)
        parcel.writeString(goodsStatusText)
        parcel.apply {
            isTracked?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run { writeInt(0) }
        }
        parcel.apply {
            action?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }
        }
        parcel.apply {
            // A null list writes only 0 and reads back as null, while an empty list writes 1,0 and
            // reads back as an empty ArrayList. A list of two writes 1, 2, then each item's
            // payload.
            bookData?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { data -> data.writeToParcel(parcel, flags) }
            } ?: run { writeInt(0) }
        }
        parcel.apply {
            carData?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }
        }
        // The marker keeps 0 distinct from null, so a width of 0 writes 1,0 and comes back as 0
        // rather than null.
        parcel.apply {
            layBookInfoWidth?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }
        }
        parcel.writeString(goodsFeatureUrl)
        parcel.writeString(onSaleDescription)
        parcel.apply {
            totalSalesInfo?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }
        }
        parcel.apply {
            goodsTag?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { tag -> tag.writeToParcel(parcel, flags) }
            } ?: run { writeInt(0) }
        }
        parcel.writeString(marketPrice)
        parcel.writeString(imgLongTagUrl)
        parcel.writeString(imgBottomTagUrl)
        // writeStringList encodes null itself as a length of -1, which createStringArrayList turns
        // back into null, so no separate marker is written for these two lists.
        parcel.writeStringList(imgTypeUrlArray)
        parcel.writeStringList(externalImgUrlArray)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds this companion through the name CREATOR when rebuilding
     * instances. Each argument below consumes the same ints and payloads that writeToParcel
     * produced for that field.
     */
    companion object CREATOR : Parcelable.Creator<TrackListGoods> {
        override fun createFromParcel(parcel: Parcel): TrackListGoods {
            return TrackListGoods(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The second int decodes the flag, and any nonzero value becomes true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    MoString.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    DiscountInfoColor.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt() != 0
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    ActionResult.CREATOR.createFromParcel(parcel)
                },
                // Items are written without per-item null markers, so they are read one by one
                parcel.readInt().takeIf { it != 0 }?.let {
                    // count presizes the list and drives the loop, so it must equal the number of
                    // items actually written or every later field is misread.
                    val count = parcel.readInt()
                    ArrayList<GoodsListBookData>(count).apply {
                        repeat(count) { add(GoodsListBookData.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    GoodsListCarData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The width is read only after a nonzero marker, so a written 0 comes back as
                    // 0.
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    TotalSalesInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // goodsTag mirrors bookData: marker, then count, then count GoodsTag payloads,
                    // each read through GoodsTag.CREATOR.
                    val count = parcel.readInt()
                    ArrayList<GoodsTag>(count).apply {
                        repeat(count) { add(GoodsTag.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Supplies a typed array of nulls of the requested size for Parcel's array-reading
         * helpers.
         */
        override fun newArray(size: Int): Array<TrackListGoods?> {
            return arrayOfNulls(size)
        }
    }
}
