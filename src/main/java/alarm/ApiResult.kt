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

    /** Runs [action] with a success's data; returns this result for a following [onFailure]. */
    inline fun onSuccess(action: (T) -> Unit): ApiResult<T> {
        if (this is Success) action(data)
        return this
    }

    /** Runs [action] with any outcome other than a success; returns this result. */
    inline fun onFailure(action: (ApiResult<T>) -> Unit): ApiResult<T> {
        if (this !is Success) action(this)
        return this
    }
}
