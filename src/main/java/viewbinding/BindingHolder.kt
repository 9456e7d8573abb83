package viewbinding

import android.view.View

/** Holds a screen's inflated content: [root] is what the screen sets as its content view. */
interface BindingHolder {
    val root: View
}
