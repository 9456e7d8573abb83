package ui

import android.view.View

/**
 * Sets a click listener that takes one tap and drops the taps that follow it within 700 ms, the app's interval
 * against double taps.
 */
fun View.setOnThrottleClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 700L) {
            lastClickTime = now
            action(it)
        }
    }
}
