/*
 * Calls the producer on each invoke and casts its result; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.lifecycle.ViewModelStoreOwner

// Cast a Producer<Any> to Producer<ViewModelStoreOwner>.
class ViewModelStoreCastProvider(
    private val producer: () -> Any,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
