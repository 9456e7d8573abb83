package message

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a [MessageBuilder] message as a short snackbar on the given view. An empty message shows
 * nothing.
 */
object MessageShower {

    @JvmStatic
    @JvmOverloads
    fun show(message: MessageBuilder, view: View, anchorView: View? = null) {
        val text = message.resolve(view.context)
        if (text.isEmpty()) return
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
        if (anchorView != null) snackbar.setAnchorView(anchorView)
        snackbar.show()
    }
}

/** Shows this message as a short snackbar on [view]. */
fun MessageBuilder.show(view: View) = MessageShower.show(this, view)
