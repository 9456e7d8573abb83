/*
 * Request body pairing a customer number with goods codes to look up.
 */
package com.dorviria.mobile.domain.data.model.imagesearch

data class ImgSearchGoodsParam(val custNo: String = "",
                               val goodsList: List<GoodsCode>) {
    data class GoodsCode(val goodsCode: String)
}
