/*
 * Carries seven nullable string fields about a product and its order, and makes them Parcelable so
 * they can be passed in Android Bundles and Intents. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order. The two must stay in step,
 * because a Parcel stores no field names.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class AskProductItem(
    var goodsCode: String? = null,
    var goodsName: String? = null,
    var goodsImg: String? = null,
    var goodsPrice: String? = null,
    var orderNumber: String? = null,
    var orderTotalPrice: String? = null,
    var deliveryStatus: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AskProductItem> = object : Parcelable.Creator<AskProductItem> {
            // readString returns null wherever a null was written, so null fields survive the
            // round trip unchanged.
            override fun createFromParcel(parcel: Parcel): AskProductItem {
                return AskProductItem(
                    goodsCode = parcel.readString(),
                    goodsName = parcel.readString(),
                    goodsImg = parcel.readString(),
                    goodsPrice = parcel.readString(),
                    orderNumber = parcel.readString(),
                    orderTotalPrice = parcel.readString(),
                    deliveryStatus = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AskProductItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(goodsName)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsPrice)
        parcel.writeString(orderNumber)
        parcel.writeString(orderTotalPrice)
        parcel.writeString(deliveryStatus)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
