/*
 * Models an event payload that holds order fields and a list of Contents items, with parcelling
 * written by hand. writeToParcel writes mediaName and eventType, then the contentIds block, then
 * value, orderNumber, content_type and currency. createFromParcel reads in that same order and
 * hands each item to Contents.CREATOR. Contents also exposes its category slots, price and
 * quantity as non-null strings.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * 指定 IxlatiaEvent 回傳格式
 */
data class SendIxlatiaEventResult(
    var mediaName: String? = "",
    var eventType: String? = "",
    @SerializedName("content_ids")
    var contentIds: ArrayList<Contents>? = null,
    var value: String? = "",
    var orderNumber: String? = "",
    var content_type: String? = "",
    var currency: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaName)
        parcel.writeString(eventType)
        // 先寫入是否為 null 的標記, 再寫入數量與內容
        val ids = contentIds
        // A null list writes only the flag 0. A non-null list writes 1, then its size, then each
        // item. For example, two items write 1, 2, item, item, and an empty list writes 1, 0, so
        // null and empty stay distinct.
        if (ids == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ids.size)
            ids.forEach {
                it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(value)
        parcel.writeString(orderNumber)
        parcel.writeString(content_type)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One item of the payload. Its parcel order is id, name, price, quantity, brandNo,
     * itemVariant, category.
     */
    data class Contents(
        var id: String? = "",    // 商品編號
        var name: String? = "",    // 商品名稱
        var price: String? = "",    // 商品價格
        var quantity: String? = "",
        var brandNo: String? = "Dummy",
        var itemVariant: String? = "",
        var category: List<String> = arrayListOf()
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(price)
            parcel.writeString(quantity)
            parcel.writeString(brandNo)
            parcel.writeString(itemVariant)
            // category cannot be null, so it is always written as a list. This lets
            // createFromParcel apply !! to createStringArrayList for items that this class wrote.
            parcel.writeStringList(category)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Contents> {
            override fun createFromParcel(parcel: Parcel): Contents {
                return Contents(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Contents?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each of these returns the category entry at a fixed index, or "" if the list is shorter.
         * For example, category ["A","B"] gives cate1 "B" and cate2 "".
         */
        val cate0: String get() = category.getOrNull(0).orEmpty()
        val cate1: String get() = category.getOrNull(1).orEmpty()
        val cate2: String get() = category.getOrNull(2).orEmpty()
        val cate3: String get() = category.getOrNull(3).orEmpty()
        val cate4: String get() = category.getOrNull(4).orEmpty()

        /**
         * These turn a null price or quantity into "".
         */
        val contentPrice: String get() = price.orEmpty()
        val contentQuantity: String get() = quantity.orEmpty()
    }

    companion object CREATOR : Parcelable.Creator<SendIxlatiaEventResult> {
        override fun createFromParcel(parcel: Parcel): SendIxlatiaEventResult {
            // The first readInt is the null flag. The size is read only when that flag is not 0.
            // currency is written as a non-null string, so the final !! holds for parcels that
            // writeToParcel produced.
            return SendIxlatiaEventResult(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Contents>(size).apply {
                    // Reads exactly size items in a row, since writeToParcel wrote them back to
                    // back without a separate flag for each item.
                    for (i in 0 until size){
                        add(Contents.createFromParcel(parcel))
                    }
                } },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SendIxlatiaEventResult?> {
            return arrayOfNulls(size)
        }
    }

}
