package adapter

import alarm.ApiResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException

/**
 * Call adapter of the API interfaces whose suspend methods return [ApiResult]: the call always
 * completes with a result, never an exception. A 2xx body is [ApiResult.Success]; another HTTP
 * status is [ApiResult.Failure] with the status code and message; a timeout is
 * [ApiResult.Timeout], another I/O error [ApiResult.NetworkError], anything else
 * [ApiResult.ThrowableError].
 */
class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ApiResultCall(call)
        }
    }
}

private class ApiResultCall<T : Any>(private val delegate: Call<T>) : Call<ApiResult<T>> {
    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ApiResultCall, Response.success(toResult(t)))
            }
        })
    }

    override fun execute(): Response<ApiResult<T>> = Response.success(
        try {
            toResult(delegate.execute())
        } catch (e: IOException) {
            toResult(e)
        }
    )

    private fun toResult(response: Response<T>): ApiResult<T> {
        val body = response.body()
        return when {
            !response.isSuccessful -> ApiResult.Failure(response.code().toString(), response.message())
            body == null -> ApiResult.Error("empty body")
            else -> ApiResult.Success(body)
        }
    }

    private fun toResult(t: Throwable): ApiResult<T> = when (t) {
        is SocketTimeoutException -> ApiResult.Timeout
        is IOException -> ApiResult.NetworkError
        else -> ApiResult.ThrowableError(t.message ?: t.toString())
    }

    override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
