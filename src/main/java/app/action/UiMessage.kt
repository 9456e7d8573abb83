package app.action

import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage

/**
 * A message a screen state asks the UI to show: nothing, a snackbar feedback, an error dialog with
 * server text, plain text, or the general error wording.
 */
sealed class UiMessage {
    /** Nothing to show. */
    object None : UiMessage()

    /** A snackbar built from a feedback message. */
    data class Feedback(val message: FeedbackMessage) : UiMessage()

    /** An error dialog showing the given text. */
    data class Error(val message: String) : UiMessage()

    /** Plain text, shown as it is. */
    data class Text(val text: String) : UiMessage()

    /** An error dialog with the general error wording. */
    object GeneralError : UiMessage()
}
