/*
 * Supplies ViewModel creation extras. It prefers the optional supplier's result and falls back to
 * the activity's default extras when the supplier is null or returns null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GoodsDetailCreationExtrasSupplier(
    private val extrasSupplier: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copied to a local so the nullable property can be smart-cast.
        val supplier = extrasSupplier
        if (supplier != null) {
            val extras = supplier.invoke()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
