package app.keyboard

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a view (the chat's input bar) above the keyboard: its bottom padding follows the keyboard's height, and while
 * the keyboard animates the padding is held and the view moves with it.
 */
class KeyboardInsetsCallback : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP), OnApplyWindowInsetsListener {
    private var view: View? = null
    private var lastInsets: WindowInsetsCompat? = null
    private var animating = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastInsets = insets
        if (!animating) v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) animating = true
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animating && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            animating = false
            val v = view ?: return
            val insets = lastInsets ?: return
            onApplyWindowInsets(v, insets)
        }
    }
}
