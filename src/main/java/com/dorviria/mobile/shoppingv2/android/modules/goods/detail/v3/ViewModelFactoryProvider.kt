/*
 * Supplies a ViewModelProvider.Factory through a zero-argument function that callers invoke when
 * they need one. One public constructor binds an activity, and the other binds a fragment plus a
 * lazy store owner. On each invoke, the provider checks which of the two was given and returns
 * that side's default factory.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel Factory 提供者
 * 負責為ViewModel建立者提供適當的（Factory）實例
 */
internal class ViewModelFactoryProvider private constructor(
    private val activity: ComponentActivity?,
    private val fragment: Fragment?,
    private val owner: Lazy<ViewModelStoreOwner>?
) : () -> ViewModelProvider.Factory {

    constructor(activity: ComponentActivity) : this(activity, null, null)

    constructor(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>) : this(null, fragment, owner)

    /**
     * 提供 ViewModelFactory 實例 - 使用默認的ViewModelProviderFactory
     * @return 用於建立ViewModels的ViewModelProvider.Factory
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Each public constructor sets exactly one of activity or fragment, so a null activity
        // means the fragment form was used.
        if (activity != null) return activity.defaultViewModelProviderFactory
        val fragment = fragment!!
        // Reading owner.value forces the lazy. If the owner has its own default factory, that
        // factory is returned. Otherwise the fragment's default factory is used.
        return when (val value = owner!!.value) {
            is HasDefaultViewModelProviderFactory -> value.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
