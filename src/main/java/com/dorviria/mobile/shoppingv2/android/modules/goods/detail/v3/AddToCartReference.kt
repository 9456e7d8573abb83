/*
 * Wraps a fragment as a one-argument function reference, so invoking it with a string calls
 * GoodsDetailFragment.addToCart with that fragment and string.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

class AddToCartReference(
    private val fragment: GoodsDetailFragment,
) : FunctionReference(1, fragment, GoodsDetailFragment::class.java, "onAddToCart", "onAddToCart(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(p1: String) {
        GoodsDetailFragment.addToCart(fragment, p1)
    }
}
