/*
 * Adapts a SearchGoodsViewModel's onClassificationSearchParamsReady into a function value,
 * forwarding each params object unchanged.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import search.goods.ClassificationSearchParams
import search.goods.SearchGoodsViewModel

class SearchParamsUpdateReference(
    private val receiver: SearchGoodsViewModel,
) : (ClassificationSearchParams) -> Unit {

    override fun invoke(params: ClassificationSearchParams) {
        receiver.onClassificationSearchParamsReady(params)
    }
}
