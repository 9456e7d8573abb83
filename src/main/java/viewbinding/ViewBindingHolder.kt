package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** A [BindingHolder] over a generated view binding; its root is the binding's root. */
class ViewBindingHolder(val binding: ViewBinding) : BindingHolder {
    override val root: View
        get() = binding.root
}
