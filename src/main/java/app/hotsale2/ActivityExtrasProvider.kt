/*
 * Supplies view-model CreationExtras, taking the given producer's result first and falling back to
 * the host activity's defaults.
 */
package app.hotsale2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用传入的 extrasProducer，否则取所属 Activity 的默认 CreationExtras
 */
class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is only read when no producer is given, and requireActivity then throws if
        // the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
