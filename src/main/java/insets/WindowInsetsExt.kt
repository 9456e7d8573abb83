package insets

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Lays the window's content out edge to edge and gives each of [targets] the bottom system-bar
 * inset as its bottom padding, whenever [root] receives new insets. The insets are passed on
 * unchanged to root's children.
 */
fun applyWindowInsets(window: Window, root: View, vararg targets: InsetTarget) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        targets.forEach { it.view.updatePadding(bottom = bottom) }
        insets
    }
    ViewCompat.requestApplyInsets(root)
}
