/*
 * Calls the supplier on each invoke and casts the result to ViewModelStoreOwner, throwing if it is
 * not one.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val supplier: () -> Any
) :  ()-> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke() as ViewModelStoreOwner
    }
}
