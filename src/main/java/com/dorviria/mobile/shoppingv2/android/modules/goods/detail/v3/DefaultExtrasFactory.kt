/*
 * Supplies view-model creation extras: the producer's result when a producer is set, otherwise the
 * host activity's default extras, which needs the fragment to be attached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultExtrasFactory(
    private val extrasProducer: (()-> CreationExtras)?,
    private val fragment: Fragment
) : ()->CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
