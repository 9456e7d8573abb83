package ui.layout.intrinsic

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.platform.ComposeView

/** Set-up shared by the compose views that screens place inside classic layouts. */
object ComposeViewHelpers {
    /**
     * Whether the view consumes the window insets it receives. Edge-to-edge screens that apply the
     * system-bar insets themselves pass false, so the insets still reach the views beside it.
     */
    fun configure(view: ComposeView, consumeWindowInsets: Boolean) {
        view.consumeWindowInsets = consumeWindowInsets
    }
}
