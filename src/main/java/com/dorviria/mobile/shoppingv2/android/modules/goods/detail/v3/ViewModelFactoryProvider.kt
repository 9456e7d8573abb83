package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel Factory 提供者
 * 負責為ViewModel建立者提供適當的（Factory）實例
 */
internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * 提供 ViewModelFactory 實例 - 使用默認的ViewModelProviderFactory
     * @return 用於建立ViewModels的ViewModelProvider.Factory
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Call this only after the activity is attached to its application. The default factory
        // cannot be built before that.
        return activity.defaultViewModelProviderFactory
    }
}
