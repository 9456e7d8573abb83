/*
 * Zero-argument callback whose invoke does nothing, for callers that need a function.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import kotlin.jvm.functions.Function0

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }
    fun doNothing() {}
}
