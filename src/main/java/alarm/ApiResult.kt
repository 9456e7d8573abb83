package alarm

/**
 * Outcome of a server call: Success carries the parsed body; Failure the server's result code and
 * message; Error (and ErrorResult, ThrowableError) a local or transport error message. The objects
 * mark states that carry nothing else.
 */
abstract class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Failure(val code: String, val message: String) : ApiResult<Nothing>()

    data class Error(val message: String) : ApiResult<Nothing>()

    data class ErrorResult(val message: String) : ApiResult<Nothing>()

    data class ThrowableError(val message: String) : ApiResult<Nothing>()

    object NetworkError : ApiResult<Nothing>()

    object Timeout : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()

    object Other : ApiResult<Nothing>()
}
