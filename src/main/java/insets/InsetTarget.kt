package insets

import android.view.View

/**
 * A view that takes the window's bottom system-bar inset as padding, so it stays clear of the
 * navigation bar when the content is laid out edge to edge.
 */
class InsetTarget(val view: View)
