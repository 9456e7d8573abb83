/*
 * Builds display text by concatenating the price name and the price value, with each null replaced
 * by nothing; for example, name "Sale" and value "199" give "Sale199", and both null give empty
 * text.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData

object PriceFormatter : (GoodsInfoFormData.Price) -> CharSequence {
    override fun invoke(price: GoodsInfoFormData.Price): CharSequence {
        return "${price.priceName ?: ""}${price.priceValue ?: ""}"
    }
}
