/*
 * Holds one goods entry of a list or search result as a mutable, parcelable data class, and
 * derives display and ad values from its nullable fields. Almost every field has a default, so a
 * no-argument instance is valid, and the secondary constructor builds on it by overwriting a
 * subset. Computed properties turn nulls into fixed fallbacks: an empty list, default icon values,
 * empty tag URLs or a zero sorting id. getAdDataParam combines this item's ad fields with search
 * context from the caller.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.carbook.GoodsListBookData
import com.dorviria.mobile.domain.data.model.carbook.GoodsListCarData
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.AdGoodsIcon
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.goods.GoodsTag
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.search.adplatform.AdDataParam
import kotlinx.parcelize.Parcelize
import util.ViewUtils
import java.util.Locale

/**
 * Parcelize writes only primary-constructor properties to the parcel, so the getter-only
 * properties in the body are recomputed rather than stored. Defaults are not uniform: goodsStock
 * starts at "0", imgUrlArray at null and imgTypeUrlArray at an empty list.
 */
@Parcelize
data class GoodsInfoListResult(
    var goodsStatusText: String? = "",

    var contentType: String? = "",

    var useCounpon: Boolean? = false,

    var imgUrl: String? = "",

    var imgUrlArray: List<String>? = null,

    var imgTypeUrlArray: List<String>? = emptyList(),

    var externalImgUrlArray: List<String>? = emptyList(),

    var isDiscount: Boolean? = false,

    var goodsIconType: String? = "",

    var goodsName: MoString? = MoString(),

    var goodsNameColor: String? = "",

    var goodsSubName: String? = "",

    var vodUrl: String? = "",

    var imgTagUrl: String? = "",

    var operator: String? = "",

    var TvYN: String? = "",

    var ArdYN: String? = "",

    var ArsDiscount: String? = "",

    var adType: String? = "",

    var isAdGoods: Boolean? = false,

    var adOrderNo: String? = "",

    var adKeyword: String? = "",

    var isTVGoods: Boolean? = false,

    var goodsPrice: String? = "",

    var goodsPriceOri: String? = "",

    var SALE_PRICE: String? = "",

    var goodsStock: String? = "0",

    var norestAllotMonth: String? = "",

    var shopWay: String? = "",

    var categoryCode: String? = "",

    var categoryName: String? = "",

    var goodsCode: String? = "",

    var haveGift: Boolean? = false,

    var promotUrl: String? = "",

    var isTracked: Boolean? = false,

    var isAdultLimit: Boolean? = false,

    var isECLife: Boolean? = false,

    var icon: List<Icon>? = null,
    var adgoodsicon: List<Icon>? = null,
    var action: ActionResult? = null,
    var bookData: List<GoodsListBookData>? = null,
    var carData: GoodsListCarData? = null,
    var layBookInfoWidth: Int? = 0,
    var isEDM: String? = "",
    var edmListBackgroundUrl: String? = "",
    var edmCardBackgroundUrl: String? = "",
    var canTipStock: String? = "",
    var goodsFeatureUrl: String? = "",
    var onSaleDescription: String? = "",
    var formData: FormData? = FormData(),
    var goodsTypeInfo: List<GoodsTypeInfoResult>? = null,
    var goodsMutipleType: GoodsInfoFormData.GoodsMutipleType? = GoodsInfoFormData.GoodsMutipleType(),
    val goodsTag: List<GoodsTag>? = null,
    val totalSalesInfo: TotalSalesInfo = TotalSalesInfo(),
    val imgLongTagUrl: String? = "",
    val imgBottomTagUrl: String? = "",
    val sortingId: Long? = 0L,
    val rating: String? = "",
    val ratingTimes: String? = ""


) : Parcelable {

    // Reads imgTypeUrlArray, not imgUrlArray, and maps null to an empty list, so callers can
    // iterate without a null check.
    val bannerImages: List<String>
        get() = imgTypeUrlArray.orEmpty()

    /*
     * Icon of [GoodsInfoListResult]
     */
    @Parcelize
    data class Icon(
        var iconBgColor: String? = "",

        var iconContentColor: String? = "",

        var iconContent: String? = ""
    ) : Parcelable

    // action is non-null with a default instance, so it is always present once a FormData exists,
    // though formData itself may be null.
    @Parcelize
    data class FormData(
        var formContent: String? = "",
        var action: ActionResult = ActionResult()
    ) : Parcelable

    // Takes adType, goodsCode, adKeyword and adOrderNo from this item, nullable values unchanged,
    // and the keyword, page number, customer number and event time from the caller.
    fun getAdDataParam(searchKeyword: String, pageNum: String, custNo: String, timestamp: Long): AdDataParam =
        AdDataParam(
            adType = this.adType,
            goodsCode = this.goodsCode,
            searchKeyWord = searchKeyword,
            adKeyword = this.adKeyword,
            adOrderNo = this.adOrderNo,
            curPageNum = pageNum,
            eventTime = timestamp,
            custNo = custNo
        )

    val getAdIcon: AdGoodsIcon
        get() {
            // Only the first entry of adgoodsicon is used; a null or empty list leaves icon null,
            // so every field below falls back to its default.
            val icon = this.adgoodsicon?.firstOrNull()
            // Each field falls back separately, so an icon with a null iconBgColor but a set
            // iconContent keeps that content and still gets the default background. A null
            // isAdGoods hides the icon.
            return AdGoodsIcon(
                isShowAdIcon = this.isAdGoods ?: false,
                iconBgColor = icon?.iconBgColor ?: "#40000000",
                iconContentColor = icon?.iconContentColor ?: "#FFFFFF",
                iconContent = icon?.iconContent ?: "贊助",
            )
        }

    val getGoodsTagImages: GoodsTagImages
        get() {
            // imgTagUrl supplies the round tag. Each null URL becomes an empty string.
            return GoodsTagImages(
                longTagUrl = this.imgLongTagUrl ?: "",
                bottomTagUrl = this.imgBottomTagUrl ?: "",
                roundTagUrl = this.imgTagUrl ?: "",

            )
        }

    val getSortingId: Long
        get() {
            // A null sortingId gives 0, which matches the field's default, so the result is 0
            // unless a value was set.
            return this.sortingId ?: 0L
        }

    // Only the exact string "1" counts as sold out; null, "0", "" or any other value gives false.
    val isGoodsSoldOut: Boolean
        get() = ViewUtils.hasValue(canTipStock) && canTipStock == "1"


    // Delegates to this(), so every primary default is applied first and then overwritten by the
    // parameters. Fields outside this list, such as imgTypeUrlArray, adgoodsicon, formData and the
    // val properties, keep their defaults. A null argument replaces a non-null default, so passing
    // a null goodsStock leaves null rather than "0".
    constructor(
        goodsStatusText: String?,
        contentType: String?,
        useCounpon: Boolean?,
        imgUrl: String?,
        imgUrlArray: List<String>?,
        isDiscount: Boolean?,
        goodsIconType: String?,
        goodsName: MoString?,
        goodsSubName: String?,
        vodUrl: String?,
        imgTagUrl: String?,
        operator: String?,
        tvYN: String?,
        ardYN: String?,
        arsDiscount: String?,
        tvGoodsFlag: String?,
        goodsPrice: String?,
        salePrice: String?,
        goodsStock: String?,
        norestAllotMonth: String?,
        shopWay: String?,
        categoryCode: String?,
        categoryName: String?,
        goodsCode: String?,
        haveGift: Boolean?,
        promotUrl: String?,
        isTracked: Boolean?,
        isAdultLimit: Boolean?,
        isECLife: Boolean?,
        bookData: List<GoodsListBookData>?,
        carData: GoodsListCarData?,
        layBookInfoWidth: Int?,
        icon: List<Icon>?,
        action: ActionResult?,
        canTipStock: String?
    ) : this() {
        this.goodsStatusText = goodsStatusText
        this.contentType = contentType
        this.useCounpon = useCounpon
        this.imgUrl = imgUrl
        this.imgUrlArray = imgUrlArray
        this.isDiscount = isDiscount
        this.goodsIconType = goodsIconType
        this.goodsName = goodsName
        this.goodsSubName = goodsSubName
        this.vodUrl = vodUrl
        this.imgTagUrl = imgTagUrl
        this.operator = operator
        // The lowercase parameters tvYN, ardYN and arsDiscount fill the capitalised fields TvYN,
        // ArdYN and ArsDiscount.
        this.TvYN = tvYN
        this.ArdYN = ardYN
        this.ArsDiscount = arsDiscount
        // The comparison ignores case, so "TRUE" or "True" give true, while null, "Y" or "1" give
        // false.
        this.isTVGoods = tvGoodsFlag?.lowercase(Locale.getDefault()) == "true"
        this.goodsPrice = goodsPrice
        // salePrice fills SALE_PRICE. goodsPriceOri has no parameter, so it keeps its empty
        // default.
        this.SALE_PRICE = salePrice
        this.goodsStock = goodsStock
        this.norestAllotMonth = norestAllotMonth
        this.shopWay = shopWay
        this.categoryCode = categoryCode
        this.categoryName = categoryName
        this.goodsCode = goodsCode
        this.haveGift = haveGift
        this.promotUrl = promotUrl
        this.isECLife = isECLife
        this.isTracked = isTracked
        this.isAdultLimit = isAdultLimit
        this.bookData = bookData
        this.carData = carData
        this.layBookInfoWidth = layBookInfoWidth
        this.icon = icon
        this.action = action
        // canTipStock drives isGoodsSoldOut, so this value decides the sold-out state for items
        // built through this constructor.
        this.canTipStock = canTipStock
    }
}
