package app.view

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Makes the view visible, fading it in from transparent. */
fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/** Hides the view but keeps its room in the layout (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}
