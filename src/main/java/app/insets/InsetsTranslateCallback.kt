package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves [view] with the insets of [deferredTypes] (the keyboard) while they animate, less those of [persistentTypes]
 * (the system bars) that the layout already leaves room for; it rests where it was once the animation ends.
 */
class InsetsTranslateCallback(
    private val view: View,
    private val persistentTypes: Int,
    private val deferredTypes: Int,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        val moved = Insets.subtract(insets.getInsets(deferredTypes), insets.getInsets(persistentTypes)).let { Insets.max(it, Insets.NONE) }
        view.translationY = (moved.top - moved.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationY = 0f
    }
}
