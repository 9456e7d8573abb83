/*
 * A function object that inflates the purchase dialog's view binding, so the layout can be passed
 * where a three-argument inflater is expected.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.DialogPurchaseBinding

internal object DialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogPurchaseBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogPurchaseBinding {
        return DialogPurchaseBinding.inflate(inflater, parent, attachToParent)
    }
}
