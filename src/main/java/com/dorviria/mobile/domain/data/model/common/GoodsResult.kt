/*
 * Holds one goods record that Gson fills from JSON, where the "goodsCode" key maps to code, and
 * that can be passed between Android components as a Parcelable. writeToParcel writes every field
 * in constructor order. Each nullable nested object or list is preceded by a 0/1 presence int, and
 * each list also by its size. Creator reads the same sequence back and passes the values
 * positionally to the constructor. Adding, removing or reordering a field therefore needs matching
 * edits on both sides, or every later read shifts.
 */
package com.dorviria.mobile.domain.data.model.common

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.goods.GoodsTag
import com.google.gson.annotations.SerializedName
data class GoodsResult(
    @SerializedName("goodsCode")
    var code: String? = "",
    var name: MoString? = MoString(),
    var subTitle: String? = "",
    var goodsType: Int? = 0,
    var price: PriceResult? = null,
    var strPrice: StrPriceResult? = null,
    var picture: String? = "",
    var goodsdt: List<GoodsdtResult>? = null,
    var availableStore: List<AvailableStoreResult>? = null,
    var vodUrl: String? = null,
    var imgTagUrl: String? = "",
    var amount: AmountResult? = null,
    val goodsTag: List<GoodsTag>? = null,
    val imgLongTagUrl: String? = "",
    val imgBottomTagUrl: String? = "",
    val imgTypeUrlArray: List<String>? = emptyList()
) : Parcelable {

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // writeString records null itself, so plain strings need no presence flag.
        writeString(code)
        // The property is copied to a local because a mutable var cannot be smart-cast after the
        // null check.
        val currentName = name
        if (currentName == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentName.writeToParcel(out, flags)
        }
        writeString(subTitle)
        val currentGoodsType = goodsType
        if (currentGoodsType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentGoodsType)
        }
        val currentPrice = price
        if (currentPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentPrice.writeToParcel(out, flags)
        }
        val currentStrPrice = strPrice
        if (currentStrPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentStrPrice.writeToParcel(out, flags)
        }
        writeString(picture)
        val currentGoodsdt = goodsdt
        if (currentGoodsdt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A two-item list writes 1, 2 and then both items. An empty list writes 1, 0 and is
            // read back as an empty list rather than null.
            writeInt(currentGoodsdt.size)
            for (result in currentGoodsdt) {
                result.writeToParcel(out, flags)
            }
        }
        val currentAvailableStore = availableStore
        if (currentAvailableStore == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentAvailableStore.size)
            for (result in currentAvailableStore) {
                result.writeToParcel(out, flags)
            }
        }
        writeString(vodUrl)
        writeString(imgTagUrl)
        val currentAmount = amount
        if (currentAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentAmount.writeToParcel(out, flags)
        }
        // goodsTag is a val, so it smart-casts without a local copy.
        if (goodsTag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(goodsTag.size)
            for (tag in goodsTag) {
                tag.writeToParcel(out, flags)
            }
        }
        writeString(imgLongTagUrl)
        writeString(imgBottomTagUrl)
        // writeStringList carries its own null and size marker, which createStringArrayList
        // consumes.
        writeStringList(imgTypeUrlArray)
    }

    class Creator : Parcelable.Creator<GoodsResult> {
        override fun createFromParcel(parcel: Parcel) = GoodsResult(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run {
                MoString.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run {
                PriceResult.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.run {
                StrPriceResult.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run {
                val size = parcel.readInt()
                // The list is presized to the count that was read and then filled one item at a
                // time.
                ArrayList<GoodsdtResult>(size).apply {
                    repeat(size) { add(GoodsdtResult.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.run {
                val size = parcel.readInt()
                ArrayList<AvailableStoreResult>(size).apply {
                    // The creator is looked up through kotlinx.parcelize instead of a direct
                    // CREATOR reference. It must still read exactly what
                    // AvailableStoreResult.writeToParcel wrote.
                    repeat(size) { add(parcelableCreator<AvailableStoreResult>().createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run {
                AmountResult.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.run {
                val size = parcel.readInt()
                ArrayList<GoodsTag>(size).apply {
                    repeat(size) { add(GoodsTag.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()
        )

        /**
         * Called by the framework when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<GoodsResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsResult> = Creator()
    }
}
