/*
 * Holds one goods option's display and purchase data (images, name, prices, code, type entries,
 * form data, purchase text, selection flag) and moves it through Android Parcels. writeToParcel
 * writes the fields in a fixed sequence, and Creator.createFromParcel reads them back in that same
 * sequence, so any added, removed or reordered field must change in both places. Each nullable
 * nested object is preceded by an int presence flag. FormData nests its own Parcelable pair inside
 * that stream. clone gives a field-by-field copy.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData

data class OptionalInfoResult(
    var imgIcon: String? = "",
    var imgUrl: MutableList<String>? = null,
    var imgTagUrl: String? = "",
    var goodsName: MoString? = MoString(),
    var goodsPriceDiscount: String? = "",
    var goodsPrice: String? = "",
    var goodsCode: String? = "",
    var goodsFeatureUrl: String? = "",
    var vodUrl: String? = "",
    var goodsTypeInfo: MutableList<GoodsTypeInfoResult>? = null,
    var goodsMutipleType: GoodsInfoFormData.GoodsMutipleType? = GoodsInfoFormData.GoodsMutipleType(),
    var formData: FormData? = FormData(),
    var purchaseText: String? = "",
    var purchaseNumber: String? = "",
    var isSelect: Boolean = false
) : Parcelable, Cloneable {
    /**
     * Object.clone copies fields shallowly, so the clone shares the same list and nested object
     * instances as the source.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Groups form text with an action, and is written inside OptionalInfoResult's parcel stream.
     */
    data class FormData(
        var formContent: String? = "",
        var action: ActionResult = ActionResult()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * action is non-null, so it is written with no presence flag; createFromParcel reads it
         * straight after formContent.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(formContent)
            action.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<FormData> {
            /**
             * Reads formContent first, then lets ActionResult consume its own bytes, mirroring
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) =
                FormData(parcel.readString(), ActionResult.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<FormData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormData> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow this exact order, since Parcel data carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imgIcon)
        out.writeStringList(imgUrl)
        out.writeString(imgTagUrl)
        // The 0/1 flag tells the reader whether MoString data follows; without it a null could not
        // be told apart from the next field.
        if (goodsName == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            goodsName!!.writeToParcel(out, flags)
        }
        out.writeString(goodsPriceDiscount)
        out.writeString(goodsPrice)
        out.writeString(goodsCode)
        out.writeString(goodsFeatureUrl)
        out.writeString(vodUrl)
        // Written as flag, count, then each item; for example two entries write 1, 2, entry,
        // entry, while null writes only 0.
        if (goodsTypeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goodsTypeInfo!!.size)
            for (data in goodsTypeInfo!!) {
                data.writeToParcel(out, flags)
            }
        }
        if (goodsMutipleType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            goodsMutipleType!!.writeToParcel(out, flags)
        }
        if (formData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            formData!!.writeToParcel(out, flags)
        }
        out.writeString(purchaseText)
        out.writeString(purchaseNumber)
        // Booleans are stored as an int, 1 for true and 0 for false.
        out.writeInt(if (isSelect) 1 else 0)
    }

    class Creator : Parcelable.Creator<OptionalInfoResult> {
        /**
         * Named arguments are listed in the order they are read, which is the write order above.
         */
        override fun createFromParcel(parcel: Parcel) = OptionalInfoResult(
            imgIcon = parcel.readString(),
            imgUrl = parcel.createStringArrayList(),
            imgTagUrl = parcel.readString(),
            goodsName = if (parcel.readInt() == 0) null else MoString.CREATOR.createFromParcel(parcel),
            goodsPriceDiscount = parcel.readString(),
            goodsPrice = parcel.readString(),
            goodsCode = parcel.readString(),
            goodsFeatureUrl = parcel.readString(),
            vodUrl = parcel.readString(),
            goodsTypeInfo = if (parcel.readInt() == 0) null else mutableListOf<GoodsTypeInfoResult>().apply {
                // The count is read only after the presence flag was 1, matching the write side.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(GoodsTypeInfoResult.CREATOR.createFromParcel(parcel))
                }
            },
            goodsMutipleType = if (parcel.readInt() == 0) null else GoodsInfoFormData.GoodsMutipleType.CREATOR.createFromParcel(parcel),
            formData = if (parcel.readInt() == 0) null else FormData.CREATOR.createFromParcel(parcel),
            purchaseText = parcel.readString(),
            purchaseNumber = parcel.readString(),
            isSelect = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<OptionalInfoResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionalInfoResult> = Creator()
    }
}
