/*
 * Holds nullable fields whose JSON key goodsCode maps to code through Gson, and makes them
 * Parcelable by hand. writeToParcel writes every field in declaration order, and the Parcel
 * constructor reads them back in exactly that order. Each nullable object, Int and element list is
 * preceded by a 0/1 presence int, and each list also carries its size before its elements. A
 * change on one side must be copied to the other, or every later field is read from the wrong
 * position.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.AmountResult
import com.dorviria.mobile.domain.data.model.common.AvailableStoreResult
import com.dorviria.mobile.domain.data.model.common.GoodsdtResult
import com.dorviria.mobile.domain.data.model.common.PriceResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTag

data class LimitGoodsResult(
    @SerializedName("goodsCode") var code: String? = "",
    var name: MoString? = MoString(),

    var subTitle: String? = "",
    var goodsType: Int? = 0,
    var price: PriceResult? = null,
    var picture: ArrayList<String>? = null,

    var imgTypeUrlArray: List<String>? = emptyList(),
    var goodsdt: List<GoodsdtResult>? = null,
    var availableStore: List<AvailableStoreResult>? = null,
    var vodUrl: String? = null,
    var amount: AmountResult? = null,

    var imgTagUrl: String? = "",
    var imgLongTagUrl: String? = "",
    var imgBottomTagUrl: String? = "",
    val goodsTag: List<GoodsTag>? = null
) : Parcelable {

    /**
     * Each presence int is read before the value, so its result decides what is read next: a
     * stored 0 for price makes the next read go straight to picture.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else MoString.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else PriceResult.CREATOR.createFromParcel(
            parcel
        ),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            // A list of two entries takes a 1 flag, a size of 2, and then two encoded elements,
            // each decoded in turn.
            val size = parcel.readInt()
            val result = ArrayList<GoodsdtResult>(size)
            for (i in 0 until size) {
                result.add(GoodsdtResult.CREATOR.createFromParcel(parcel))
            }
            result
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val result = ArrayList<AvailableStoreResult>(size)
            for (i in 0 until size) {
                // parcelableCreator looks up AvailableStoreResult's CREATOR at runtime instead of
                // naming it directly, but the elements are consumed in the same sequence.
                result.add(parcelableCreator<AvailableStoreResult>().createFromParcel(parcel))
            }
            result
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else AmountResult.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val result = ArrayList<GoodsTag>(size)
            for (i in 0 until size) {
                result.add(GoodsTag.CREATOR.createFromParcel(parcel))
            }
            result
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            if (name == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its own fields right after the flag, and
                // MoString.CREATOR reads them back in the constructor.
                name?.writeToParcel(parcel, flags)
            }
            writeString(subTitle)
            if (goodsType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because goodsType is a mutable property and cannot be
                // smart-cast after the null check.
                writeInt(goodsType!!)
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price?.writeToParcel(parcel, flags)
            }
            writeStringList(picture)
            writeStringList(imgTypeUrlArray)
            if (goodsdt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements, and each element is written with no flag of
                // its own, matching the constructor's loop.
                writeInt(goodsdt!!.size)
                goodsdt!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (availableStore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(availableStore!!.size)
                availableStore!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(vodUrl)
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                amount?.writeToParcel(parcel, flags)
            }
            writeString(imgTagUrl)
            writeString(imgLongTagUrl)
            writeString(imgBottomTagUrl)
            if (goodsTag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // goodsTag is a val, so after the null check it is smart-cast and needs no !!.
                writeInt(goodsTag.size)
                goodsTag.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitGoodsResult> = object : Parcelable.Creator<LimitGoodsResult> {
            // Delegates to the secondary constructor, so every field's read order is defined in
            // one place.
            override fun createFromParcel(parcel: Parcel): LimitGoodsResult {
                return LimitGoodsResult(parcel)
            }

            override fun newArray(size: Int): Array<LimitGoodsResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
