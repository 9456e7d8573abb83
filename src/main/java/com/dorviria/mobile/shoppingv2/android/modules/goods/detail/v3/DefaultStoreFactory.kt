/*
 * Supplies a new GoodsTabHelper, built with null, 1 and null, on each invoke.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import goods.detail.items.GoodsTabHelper
import kotlin.jvm.functions.Function0

object DefaultStoreFactory : Function0<GoodsTabHelper> {
    override fun invoke() = GoodsTabHelper(null, 1, null)
}
