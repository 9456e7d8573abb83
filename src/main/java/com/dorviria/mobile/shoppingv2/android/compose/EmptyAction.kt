/*
 * A shared do-nothing callback object, used where a no-op default action is needed.
 */
package com.dorviria.mobile.shoppingv2.android.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
