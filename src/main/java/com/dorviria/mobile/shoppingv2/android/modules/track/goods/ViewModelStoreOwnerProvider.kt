/*
 * Casts whatever the producer returns to ViewModelStoreOwner and throws ClassCastException when
 * the value is not one.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val producer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
