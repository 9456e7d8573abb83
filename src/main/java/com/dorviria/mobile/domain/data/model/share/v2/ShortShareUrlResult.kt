/*
 * Models a short share URL response: the inherited CommonResult status fields plus the URL and
 * optional shared goods details. Every field has a default of empty, zero, false or null, so an
 * object still builds when values are missing.
 */
package com.dorviria.mobile.domain.data.model.share.v2

import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class ShortShareUrlResult (
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",

    val shareUrl: String? = "",                     // 공유 URL
    var goods: SharedGoodsInfo? = null              // 상품정보

): CommonResult() {
    data class SharedGoodsInfo (
        val goodsCode: String? = "",                // 상품코드
        val name: MoString? = MoString(),           // 상품명
        val picture: String? = "",                  // 상품사진
        val price: PriceInfo? = PriceInfo()         // 가격정보
    )

    /**
     * The regular price is an Int, while the promo price is a String defaulting to "0".
     */
    data class PriceInfo(
        val originalPrice: Int? = 0,                // 정상가
        val promoPrice: String? = "0"               // 판매가
    )
}
