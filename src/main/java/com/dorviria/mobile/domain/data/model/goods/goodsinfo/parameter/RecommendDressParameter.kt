/*
 * Request body pairing a host label with one goods code and an optional test-group value.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter

data class RecommendDressParameter(

    var host: String = "mobile",

    var data: RecommendDressGoods

) {

    data class RecommendDressGoods(

        var goodsCode: String = "",

        var abTestingGroup: String?
    ) {
    }
}
