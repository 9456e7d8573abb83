/*
 * Returns the producer's extras when a producer is given, otherwise the hosting activity's default
 * creation extras; requireActivity() throws while the fragment is detached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
