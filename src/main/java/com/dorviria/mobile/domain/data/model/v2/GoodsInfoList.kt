/*
 * Defines a goods record for product listings that Android can pass between components through a
 * Parcel. Almost every field is a nullable string defaulting to empty, plus a nested MoString name
 * and an ActionResult action. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must be changed identically in both places. Three derived getters turn the nullable
 * tag image URLs into non-null strings and bundle them into a GoodsTagImages.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages

/**
 * Every parameter is optional, so a bare GoodsInfoList() is valid. goodsStock defaults to "0"
 * rather than empty, and imgTagUrl is the only read-only field.
 */
data class GoodsInfoList(
    var vodUrl: String? = "",
    var useCounpon : String? = "", //購買掛上滿額券
    var imgIcon: String? = "", //購物愛心
    var imgUrl: String? = "",
    val imgTagUrl : String? = "",
    var imgUrlArray: List<String>? = null,
    var isDiscount: String? = "", // 是否有促銷商品 Y=是, N=否
    var isECLife: String? = "", // 是否為ECLIFE商品
    var goodsIconType: String? = "", //商品圖示類型
    var goodsName: MoString? = MoString(), //商品名稱
    var goodsSubName: String? = "",//商品副標
    var operator: String? = "", //廣告主
    var tvYN: String? = "", //是否為TV商品 Y=是 N=否
    var ardYN: String? = "",
    var arsDiscount: String? = "", // 滿額折抵標示
    var isTVGoods: String? = "",
    var goodsPrice: String? = "", //商品售價
    var marketPrice: String? = "", //市場價
    var goodsStock: String? = "0", //商品庫存
    var norestAllotMonth: String? = "", //免息分期的期數
    var shopWay: String? = "", //可配送區域告知用戶
    var categoryCode: String? = "", //商品分類代號
    var categoryName: String? = "",//商品分類名稱
    var goodsCode: String? = "",//商品編號
    var goodsFeatureUrl: String? = "", //商品特色專區URL
    var haveGift: String? = "", // 贈品數量
    var promotUrl: String? = "", // 促銷頁主網址
    // 使用者是否有點擊商品 添加追蹤清單
    var isTracked: String? = "",
    var action: ActionResult? = null,
    var canTipStock: String? = "", //是否提示商品剩餘庫存 Y=是 N=否
    var onSaleDescription: String? = "",
    var imgLongTagUrl: String? = "",
    var imgBottomTagUrl: String? = ""
): Parcelable {

    /**
     * Maps null to "" so callers always get a non-null String.
     */
    val getImgLongTagUrl: String
        get() = imgLongTagUrl ?: ""

    val getImgBottomTagUrl: String
        get() = imgBottomTagUrl ?: ""

    /**
     * Builds a new object on each access, in the order long tag, bottom tag, tag URL, with null
     * mapped to "". For example, null, "b.png" and null give GoodsTagImages("", "b.png", "").
     */
    val getGoodsTagImages: GoodsTagImages
        get() = GoodsTagImages(getImgLongTagUrl, getImgBottomTagUrl, imgTagUrl ?: "")

    /**
     * The sequence of writes here is the wire format that Creator.createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel){
            writeString(vodUrl)
            writeString(useCounpon)
            writeString(imgIcon)
            writeString(imgUrl)
            writeString(imgTagUrl)
            // A null list is written as a null marker, and createStringArrayList on the reading
            // side turns it back into null.
            writeStringList(imgUrlArray)
            writeString(isDiscount)
            writeString(isECLife)
            writeString(goodsIconType)
            // A nullable nested object is preceded by an int flag: 0 means null, and 1 means the
            // object's own fields follow inline.
            if (goodsName == null) {
                writeInt(0)
            } else {
                writeInt(1)
                goodsName!!.writeToParcel(this, flags)
            }
            writeString(goodsSubName)
            writeString(operator)
            writeString(tvYN)
            writeString(ardYN)
            writeString(arsDiscount)
            writeString(isTVGoods)
            writeString(goodsPrice)
            writeString(marketPrice)
            writeString(goodsStock)
            writeString(norestAllotMonth)
            writeString(shopWay)
            writeString(categoryCode)
            writeString(categoryName)
            writeString(goodsCode)
            writeString(goodsFeatureUrl)
            writeString(haveGift)
            writeString(promotUrl)
            writeString(isTracked)
            // Uses the same 0/1 presence flag as goodsName, and the reader checks it before
            // calling ActionResult.CREATOR.
            if (action == null) {
                writeInt(0)
            } else {
                writeInt(1)
                action!!.writeToParcel(this, flags)
            }
            writeString(canTipStock)
            writeString(onSaleDescription)
            writeString(imgLongTagUrl)
            writeString(imgBottomTagUrl)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must mirror writeToParcel exactly. One missing or extra read shifts every later field
     * and yields wrong values or a read past the data.
     */
    class Creator : Parcelable.Creator<GoodsInfoList> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoList = with (parcel) {
            GoodsInfoList(
                vodUrl = readString(),
                useCounpon = readString(),
                imgIcon = readString(),
                imgUrl = readString(),
                imgTagUrl = readString(),
                imgUrlArray = createStringArrayList(),
                isDiscount = readString(),
                isECLife = readString(),
                goodsIconType = readString(),
                goodsName = if (readInt() == 0) {
                    null
                } else {
                    // Only reached when the flag was 1. MoString reads its own fields starting at
                    // the current parcel position.
                    MoString.CREATOR.createFromParcel(this)
                },
                goodsSubName = readString(),
                operator = readString(),
                tvYN = readString(),
                ardYN = readString(),
                arsDiscount = readString(),
                isTVGoods = readString(),
                goodsPrice = readString(),
                marketPrice = readString(),
                goodsStock = readString(),
                norestAllotMonth = readString(),
                shopWay = readString(),
                categoryCode = readString(),
                categoryName = readString(),
                goodsCode = readString(),
                goodsFeatureUrl = readString(),
                haveGift = readString(),
                promotUrl = readString(),
                isTracked = readString(),
                action = if (readInt() == 0) {
                    null
                } else {
                    ActionResult.CREATOR.createFromParcel(this)
                },
                canTipStock = readString(),
                onSaleDescription = readString(),
                imgLongTagUrl = readString(),
                imgBottomTagUrl = readString()
            )
        }

        /**
         * Lets the framework size arrays of this type, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<GoodsInfoList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoodsInfoList> = Creator()
    }
}
