/*
 * Immutable promotion result made of an optional info page and an optional goods page, where every
 * field at every level defaults to null, so a partly filled result can be built.
 */
package com.dorviria.mobile.domain.data.model.member

data class PromoInfoResult(
    val infoPage: InfoPage? = null,
    val goodsPage: GoodsPage? = null
){
    data class InfoPage(
        val name:String? = null,
        val time:String? = null,
        val content:String? = null,
        val description:String? = null,
        val notice:String? = null
    )

    data class GoodsPage(
        val time:String? = null,
        val goodsInfoList:List<GoodsInfo>? = null
    ){
        /**
         * One goods entry, whose price is a String like every other field here, so any numeric
         * parsing is left to whoever reads it.
         */
        data class GoodsInfo(
            val goodsName: String? = null,
            val goodsPrice: String? = null,
            val goodsType: String? = null,
            val imgUrl: String? = null,
        )
    }
}
