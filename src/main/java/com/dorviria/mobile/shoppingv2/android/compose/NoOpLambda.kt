/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.dorviria.mobile.shoppingv2.android.compose

internal object NoOpLambda : Function0<Unit> {
    public final override fun invoke() {
    }
}
