/*
 * A shared action whose invoke has no effect and returns Unit.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
