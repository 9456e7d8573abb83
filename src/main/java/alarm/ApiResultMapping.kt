package alarm

/** A success's data passed through [transform]; any other outcome as it is. */
inline fun <T, R> ApiResult<T>.mapResult(transform: (T) -> R): ApiResult<R> =
    when (this) {
        is ApiResult.Success -> ApiResult.Success(transform(data))
        else -> @Suppress("UNCHECKED_CAST") (this as ApiResult<R>)
    }
