package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** A goods list's default setup: a row's partial update (its tracked heart) redraws in place, without the change fade. */
fun RecyclerView.setupDefault() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
