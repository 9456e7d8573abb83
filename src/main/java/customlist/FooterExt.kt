package customlist

import android.view.View
import androidx.annotation.LayoutRes

/** Puts [layout] at the end of the list (replacing the footer already there), bound by [onBindView] on each bind. */
fun CustomItemAdapter.insertFooter(@LayoutRes layout: Int, onBindView: View.() -> Unit) =
    CustomAdapterExtKt.addBindableItem(this, layout, onBindView)
