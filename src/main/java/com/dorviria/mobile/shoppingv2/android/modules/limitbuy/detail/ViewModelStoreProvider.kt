/*
 * Returns the activity's own ViewModel store on each call, reading it from the activity every
 * time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
