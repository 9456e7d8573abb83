/*
 * Holds ten nullable order and delivery fields on top of the inherited common parameters, so
 * Android can pass them between components as a Parcel. writeToParcel writes the ten strings in
 * declaration order. The nested Creator, exposed through CREATOR, reads them back by position into
 * the primary constructor.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskTypeParams(
    var askType: String? = null,
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var custNo:String?= null,
    var order_g_seq:String? = null,
    var order_d_seq:String? = null,
    var order_w_seq:String? = null,
    var delyType:String? = null,
    var entpCode: String? = null,
    var delyGbEntpCode:String? = null,
):AskTokenCommonParams() , Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values carry no names, so adding, removing or reordering a field means changing both this
     * list and createFromParcel. Any mismatch shifts every later string into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(this@AskTypeParams.askType)
        writeString(this@AskTypeParams.goodsCode)
        writeString(this@AskTypeParams.orderNumber)
        writeString(this@AskTypeParams.custNo)
        writeString(this@AskTypeParams.order_g_seq)
        writeString(this@AskTypeParams.order_d_seq)
        writeString(this@AskTypeParams.order_w_seq)
        writeString(this@AskTypeParams.delyType)
        writeString(this@AskTypeParams.entpCode)
        writeString(this@AskTypeParams.delyGbEntpCode)
    }

    class Creator : Parcelable.Creator<AskTypeParams> {
        override fun createFromParcel(parcel: Parcel): AskTypeParams {
            return AskTypeParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int)=arrayOfNulls<AskTypeParams>(size)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AskTypeParams> = Creator()
    }

}
