package app.goods3

import android.view.View

/**
 * Sets a click listener that runs [action] only when more than 700 ms have passed since the last
 * handled tap; taps inside that window are dropped and do not extend it.
 */
fun View.onNoDoubleClick(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 700L) {
            lastClickTime = now
            action(it)
        }
    }
}
