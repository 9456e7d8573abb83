/*
 * Supplies the activity's ViewModelStore on demand, reading the property on every call instead of
 * holding it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GoodsDetailViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
