/*
 * Groups eight nullable order and delivery identifiers with the inherited common parameters, each
 * defaulting to null, with no Parcel support.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

data class AskTypeTabParams(
    var custNo:String?= null,
    var entpCode:String? = null,
    var delyGbEntpCode:String? = null,
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var order_g_seq:String? = null,
    var order_d_seq:String? = null,
    var order_w_seq:String? = null,
):AskTokenCommonParams()
