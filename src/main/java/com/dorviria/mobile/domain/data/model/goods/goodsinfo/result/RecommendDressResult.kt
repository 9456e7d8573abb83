/*
 * Models a response of recommended outfit items on top of CommonResult's success and result
 * fields. rtnData wraps an optional list of ContentInfoResult entries. Both levels expose
 * get-prefixed properties that replace null with an empty list, an empty string or a new
 * ActionResult, so callers can read them without null checks.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class RecommendDressResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val rtnData: RecommendDressRtnData? = null
): CommonResult() {

    data class RecommendDressRtnData(
        val contentInfo: List<ContentInfoResult>? = null
    ) {
        /**
         * Computed on each read. A missing list counts as 0 items, which matches the empty list
         * from getContentInfo.
         */
        val getContentInfoSize: Int
            get() = contentInfo?.size ?: 0

        val getContentInfo: List<ContentInfoResult>
            get() = contentInfo ?: emptyList()
    }

    /**
     * The private fields can only be read through the non-null getters below. The var fields can
     * change after parsing, and their getters read the current value.
     */
    data class ContentInfoResult(
        private val contentImage: String? = "",     //穿搭圖
        val title: MoString? = MoString(),   //主題
        var goodsPrice: String? = "",               //商品價格
        private val action: ActionResult? = null,     //動作
        var imgTagUrl: String? = "",                //方圖tag
        private val onSaleDescription: String? = "", //上架描述
        private val vodUrl: String? = "",           //穿搭頁影音
        var isInstantGoodsStatus: Boolean? = false, //即時運算串接狀態,預設false
        private val goodsCode: String? = "",        //商品代碼
        var imgLongTagUrl: String? = "",            //長圖tag
        var imgBottomTagUrl: String? = "",          //底部tag
        var marketPrice: String? = ""               //市售價
    ) {
        val getOnSaleDescription: String
            get() = onSaleDescription ?: ""

        val getGoodsPrice: String
            get() = goodsPrice ?: ""

        /**
         * A null title gives "", otherwise the result of MoString's toString.
         */
        val getTitle: String
            get() = title?.toString() ?: ""

        val getVodUrl: String
            get() = vodUrl ?: ""

        /**
         * When there is no action, each read builds a new ActionResult, so two reads do not return
         * the same instance.
         */
        val getAction: ActionResult
            get() = action ?: ActionResult()

        val getContentImage: String
            get() = contentImage ?: ""

        val getImgTagUrl: String
            get() = imgTagUrl ?: ""

        val getGoodsCode: String
            get() = goodsCode ?: ""

        val getImgLongTagUrl: String
            get() = imgLongTagUrl ?: ""

        val getImgBottomTagUrl: String
            get() = imgBottomTagUrl ?: ""

        val getMarketPrice: String
            get() = marketPrice ?: ""
    }
}
