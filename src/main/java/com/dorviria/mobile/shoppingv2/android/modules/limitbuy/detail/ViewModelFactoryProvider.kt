/*
 * Returns the activity's default ViewModel factory on each call, reading it from the activity
 * instead of storing it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
