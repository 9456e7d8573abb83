package com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsInfoData(
    var custNo: String? = "",
    /**
     * type String. 是否直接至購物車頁面= (true, false)
     */
    var goShoppingCart: String? = "",

    /**
     * type String. 商品代碼
     */
    var goodsCode: String? = "",
    /**
     * type String. 商品類別代碼  或Tag代碼
     * nullable="true">$type代碼是Tag代碼- 1 。
     * 對應到goodsCode (商品代碼)時 tag = 「1」是指商品代碼對應的商品類別代碼要由tag代碼找出
     */
    var tag: String? = "1",

    /**
     * type String. 是否為成人商品,18+商品card顯示需要
     */
    var isAdult: String = "",

    /**
     * type String. ccsession
     * 用於搭售品查詢list: 商品代碼 & CSID轉換用
     * 用於五國哈商品資料
     */
    var ccsession: String? = "",

    /**
     * type String. jsessionid. 用於搭售品查詢list
     * 用於五國哈商品資料
     */
    var jsessionid: String? = "",

    /**
     * Type: String. ccguid
     */
    var ccguid: String? = "",

    /**
     * type String. 推薦類型
     * 與商品無關，若依 [GoodsRecommend] 傳入的recommendType，則直接帶入此參數
     */
    var recommendType: String? = "",

    /**
     * type String. 露出類別代碼  (推薦導購並帶入)
     * 與商品無關，若依 [GoodsRecommend] 傳入的categoryCode，則直接帶入此參數
     */
    var categoryCode: String? = "",

    var pageType: String? = "",

    var goodsReceiveCode: String? = "",
/**
 * type String 商品數量
 */
    var goodsNum: String? = "",

    var goodsTypeCode: String? = "",

    var needRecycle: String? = "",

    var specialPayType: String? = "0",

    var isSpecialSortType: Boolean = false,

    var buyInstall: String? = "0",

    var simOrderYn: String? = "0",

    var simInfo: SimInfo? = null,

    /**
     * type [Array<GoodsInfoSetGoods>]
     */
    var setGoods: List<GoodsInfoSetGoods>? = listOf(),

    var addtionalGoods: List<GoodsInfoAddtionalGoods>? = listOf(),

    var periodInfo: PeriodInfo? = PeriodInfo(),

    var isShowDely: Boolean? = true,


    var hour: String = "",

    //nullable
    var addressData: AddressSearchData? = null,
    /**
     * type String
     * <param name="switchingInsurance">[GoodsInsuranceMapping.categoryLevelForYN] == Y才能帶入</param>
     */
    var isSwitch: String = "",

    /**
     * [isPreOrder]  =true帶入
     * type String
     */
    var goodsShippingDate: String? = "",

    var imgType: String? = "webp",

    var goodsSortedCode: String? = "",

    var needInsurance: Boolean? = false
) : Parcelable {

    /**
     * This simOrderYn is separate from the outer one and defaults to "" instead of "0", so the two
     * can disagree unless both are set.
     */
    @Parcelize
    data class SimInfo(
        /**
         * type String
         *
         * 1. 自動帶入，隱藏功能。
         * 用於判斷routePath訂單2.0服務condition  simOderYn= 1
         * true : 1
         * false: 0
         */
        var simOrderYn: String? = "",

        /**
         * type String
         */
        var simGoodsCode: String? = "",

        /**
         *  type String 僅限新年賀卡使用   (預留)
         */
        var simNameType: String? = "",

        /**type String 預留
         */
        var simNum: String? = "",

        /**type String 預留
         */
        var projectPn: String? = ""
    ) : Parcelable

    /**
     * Every field is a nullable String, so index, price and amount are carried as text.
     */
    @Parcelize
    data class GoodsInfoSetGoods(
        /** type String
         * 代表setGoods此商品的商品代碼
         */
        var setGoodsCode: String? = "",

        /**
         * type String
         * 代表setGoods此商品的商品類別代碼
         */
        var setGoodsTypeCode: String? = "",

        /**
         * type String
         * 代表setGoods此商品的第n個商品(2筆以上時序號大於等於1)
         */
        var setGoodsIndex: String? = "",

        /**
         * type String
         * 代表setGoods此商品的售價
         * 搭售品查詢list回應goodsSalePrice帶入
         * 2. 冠式組合的baseGoodsCode時，將基礎品售價帶入
         */
        var setGoodsSalePrice: String? = "",

        /**
         * type String
         * 代表setGoods此商品的數量
         * 搭售品查詢list回應 [SetGoodsQueryResult.GoodsListJson.AttrListBean.num ] 數量帶入
         * 除了]新年賀卡之外(包含一般商品) [goodsInfo].[goodsNum]
         * 冠式組合: 基礎品數量帶入
         */
        var setGoodsAmount: String? = ""
    ) : Parcelable

    /**
     * Code, type code and count are strings here too, plus one free-form parameter string.
     */
    @Parcelize
    data class GoodsInfoAddtionalGoods(
        /**
         * type String
         * 代表加購品此商品的商品代碼
         */
        var goodsCode: String? = "",

        /**
         * type String
         * 代表加購品此商品的商品類別代碼
         */
        var goodsTypeCode: String? = "",

        /**
         * type String
         * 代表加購品此商品的數量
         */
        var goodsNum: String? = "",
        /**
         * type String
         * 代表加購品此商品的其他參數
         */
        var addGoodsShoppingParam: String? = ""
    ) : Parcelable

    /**
     * The default instance has empty period counts and cycleForever set to true, and that is what
     * an unset periodInfo carries.
     */
    @Parcelize
    data class PeriodInfo(
        var periodTypeANum: String? = "",
        var periodTypeBNum: String? = "",
        var cycleForever: Boolean? = true
    ) : Parcelable
}
