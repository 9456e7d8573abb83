/*
 * Keeps a view above the on-screen keyboard, using a bottom margin once the insets settle and a
 * translationY while the keyboard animates. The same instance must be set as both the view's
 * insets listener and its insets animation callback. onPrepare flags an IME animation, after which
 * onApplyWindowInsets zeroes the margin. onProgress then moves the view by the keyboard height
 * above the system bars. onEnd clears the flag, re-dispatches the stored insets so the margin
 * comes back, resets the translation, and hides the view if the keyboard is no longer visible.
 */
package ui.ime

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.Callback
import androidx.core.view.WindowInsetsCompat
import util.ViewUtils

class ImeInsetsCallback : Callback(Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {
    /**
     * Stores the last insets seen by onApplyWindowInsets, so that onEnd can dispatch them again.
     */
    private var lastInsets: WindowInsetsCompat? = null
    private var imeAnimating = false
    /**
     * Stores the view seen by onApplyWindowInsets. onProgress and onEnd act on it and do nothing
     * while it is null.
     */
    private var view: View? = null

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastInsets = windowInsets
        // While the IME animates, the translation in onProgress moves the view instead of the margin
        if (imeAnimating) {
            (v.layoutParams as ViewGroup.MarginLayoutParams).run {
                bottomMargin = 0
                v.layoutParams = this
            }
            return windowInsets
        }
        // Keyboard height above the system bars, never negative
        windowInsets.getInsets(WindowInsetsCompat.Type.ime()).run {
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).also {
                // For example, an IME bottom of 900 and a navigation bar of 48 give a margin of
                // 852. With the keyboard hidden, 0 - 48 is clamped to 0.
                Insets.max(Insets.subtract(this, it), Insets.NONE).also { insets ->
                    (v.layoutParams as ViewGroup.MarginLayoutParams).run {
                        bottomMargin = insets.bottom
                        v.layoutParams = this
                    }
                }
            }
        }
        return windowInsets
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnims: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.ime()).run {
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).also {
                Insets.max(Insets.subtract(this, it), Insets.NONE).also { ime ->
                    view?.translationY = (ime.top - ime.bottom).toFloat()
                }
            }
        }
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // Only animations that include the IME set the flag. Animations of the system bars alone
        // leave the margin handling unchanged.
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            imeAnimating = true
        }
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.also { v ->
            lastInsets.also { insets ->
                if (imeAnimating && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
                    imeAnimating = false
                    // Re-apply the last insets now that the animation is over
                    if (insets != null && v != null) {
                        ViewCompat.dispatchApplyWindowInsets(v, insets)
                    }
                }
                // The translation is reset after every animation, not just IME ones, so the view
                // returns to its laid-out place.
                v?.translationY = 0f
                // The view is also hidden when no insets have been stored yet.
                if ((insets == null || !insets.isVisible(WindowInsetsCompat.Type.ime())) && v != null) {
                    ViewUtils.hide(v)
                }
            }
        }
    }
}
