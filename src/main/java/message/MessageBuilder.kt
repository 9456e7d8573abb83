package message

import android.content.Context
import androidx.annotation.StringRes
import com.dorviria.mobile.shoppingv2.android.R

/**
 * A short message for [MessageShower]: a string resource or a text, shown as a success, error or
 * plain notice.
 */
sealed class MessageBuilder {

    /** The string resource of the message, or 0 when the message is given as text. */
    @get:StringRes
    open val textRes: Int get() = 0

    /** The message text, used when [textRes] is 0. */
    open val textString: String? get() = null

    /** True for messages that report a failure. */
    open val isError: Boolean get() = false

    /** The text to show: the resource when there is one, else the text ("" when neither). */
    fun resolve(context: Context): String =
        if (textRes != 0) context.getString(textRes) else textString.orEmpty()

    /** A notice from a string resource, or from [message] when [resId] is 0. */
    data class MessageConfig(@StringRes val resId: Int = 0, val message: String? = null) : MessageBuilder() {
        override val textRes: Int get() = resId
        override val textString: String? get() = message
    }

    /** A notice from a string resource, or from [messageString] when [resId] is 0. */
    data class Message(@StringRes val resId: Int = 0, val messageString: String? = null) : MessageBuilder() {
        override val textRes: Int get() = resId
        override val textString: String? get() = messageString
    }

    /** A snackbar notice with the given text. */
    data class SnackbarMessage(val msg: String?) : MessageBuilder() {
        override val textString: String? get() = msg
    }

    /** A plain text notice. */
    data class Text(val message: String?) : MessageBuilder() {
        override val textString: String? get() = message
    }

    /** A notice that something succeeded. */
    data class Success(val message: String?) : MessageBuilder() {
        override val textString: String? get() = message
    }

    /** A notice that something failed. */
    data class Error(val message: String?) : MessageBuilder() {
        override val textString: String? get() = message
        override val isError: Boolean get() = true
    }

    /** The notice that an item was added to the track list (the track tab is in the bottom bar). */
    object BottomBarMode : MessageBuilder() {
        override val textRes: Int get() = R.string.search_track_added
    }

    /** The plain notice that an item was removed from the track list. */
    object BottomDefaultMode : MessageBuilder() {
        override val textRes: Int get() = R.string.search_track_removed
    }
}
