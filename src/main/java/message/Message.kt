package message

import androidx.annotation.StringRes

/**
 * Outcome notices for [MessageShower]: each takes a string resource, or a text when the resource
 * is 0.
 */
sealed class Message : MessageBuilder() {

    /** Something was added or done. */
    data class Success(@StringRes val resId: Int = 0, val message: String? = null) : message.Message() {
        override val textRes: Int get() = resId
        override val textString: String? get() = message
    }

    /** Something was removed or undone. */
    data class Cancel(@StringRes val resId: Int = 0, val message: String? = null) : message.Message() {
        override val textRes: Int get() = resId
        override val textString: String? get() = message
    }

    /** A plain notice. */
    data class Info(@StringRes val resId: Int = 0, val message: String? = null) : message.Message() {
        override val textRes: Int get() = resId
        override val textString: String? get() = message
    }

    /** Something failed. */
    data class Error(@StringRes val resId: Int = 0, val message: String? = null) : message.Message() {
        override val textRes: Int get() = resId
        override val textString: String? get() = message
        override val isError: Boolean get() = true
    }
}
