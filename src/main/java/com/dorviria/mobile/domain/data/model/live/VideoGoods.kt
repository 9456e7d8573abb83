/*
 * Describes one product shown with a video and lets it pass through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order: six strings, an optional
 * ActionResult, the explaining flag, then number.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class VideoGoods(
    var imgUrl: String? = "",
    var goodsName: String? = "",
    var goodsSubName: String? = "",
    var goodsPrice: String? = "",
    var goodsStock: String? = "",
    var goodsCode: String? = "",
    // 如果需要其他參數，可以接著往下新增
    var action: ActionResult? = null,
    val isExplaining: Boolean = false,
    val number: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(goodsName)
        parcel.writeString(goodsSubName)
        parcel.writeString(goodsPrice)
        parcel.writeString(goodsStock)
        parcel.writeString(goodsCode)
        // A 1 or 0 marker tells the reader whether ActionResult data follows, so a null action is
        // not mistaken for the next fields.
        action?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Written as 1 or 0; on reading, any non-zero value becomes true.
        parcel.writeInt(if (isExplaining) 1 else 0)
        parcel.writeInt(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoGoods> {
        override fun createFromParcel(parcel: Parcel): VideoGoods {
            // Arguments are positional, so each read must match both the constructor order and the
            // write order.
            return VideoGoods(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoGoods?> {
            return arrayOfNulls(size)
        }
    }
}
