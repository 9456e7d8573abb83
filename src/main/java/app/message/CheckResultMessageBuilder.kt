package app.message

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult

/**
 * Turns the launch check's reply into the line that is posted for the rest of the app: the
 * result code and the server's message, e.g. "200: OK".
 */
class CheckResultMessageBuilder {
    fun build(result: CheckAppFunctionResult): String =
        "${result.resultCode.orEmpty()}: ${result.resultMessage.orEmpty()}"
}
