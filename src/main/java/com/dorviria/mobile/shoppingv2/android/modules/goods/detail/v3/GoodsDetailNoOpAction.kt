/*
 * A callable that does nothing; invoke delegates to an empty perform.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

object GoodsDetailNoOpAction : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
    }
}
