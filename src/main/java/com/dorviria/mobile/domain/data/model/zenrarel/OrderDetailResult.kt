/*
 * Carries an order's detail response: the status fields inherited from CommonResult plus goods,
 * order, delivery and recipient sections, and flattens it into an Android Parcel. writeToParcel
 * puts the success flag and each nested section behind a presence int, while the three strings go
 * through writeString directly. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads everything back in exactly the same order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 訂單詳細資料
 */
data class OrderDetailResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    /**
     * 商品詳細資料
     */
    var goodsItem: GoodsItem? = null,
    /**
     * 訂單資訊
     */
    var orderInfo: OrderInfo? = null,
    /**
     * 配送資訊
     */
    var deliveryInfo: DeliveryInfo? = null,
    /**
     * 收件者資訊
     */
    var recipientsInfo: RecipientsInfo? = null
) : CommonResult(), Parcelable {

    // Each nullable value is preceded by an int flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GoodsItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DeliveryInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RecipientsInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A local copy of the mutable property lets the null check smart-cast and stay valid while
        // writing.
        val success = success
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0,
            // which the constructor reads back as null.
            out.writeInt(if (success) 1 else 0)
        }
        // Strings get no presence int because writeString accepts null itself, so the
        // constructor's readString calls must stay in these positions.
        out.writeString(resultCode)
        out.writeString(resultMessage)
        out.writeString(resultException)
        val goodsItem = goodsItem
        if (goodsItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested item's own CREATOR must read exactly what this call writes, or every
            // later field is misaligned.
            goodsItem.writeToParcel(out, flags)
        }
        val orderInfo = orderInfo
        if (orderInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderInfo.writeToParcel(out, flags)
        }
        val deliveryInfo = deliveryInfo
        if (deliveryInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryInfo.writeToParcel(out, flags)
        }
        val recipientsInfo = recipientsInfo
        if (recipientsInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recipientsInfo.writeToParcel(out, flags)
        }
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as the required
     * static field.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetailResult> {

        override fun createFromParcel(parcel: Parcel): OrderDetailResult {
            return OrderDetailResult(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
