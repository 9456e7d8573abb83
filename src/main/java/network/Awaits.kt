package network

import alarm.ApiResult
import alarm.CoroutineAwaits
import app.text.ValueTransformer
import io.reactivex.rxjava3.core.Observable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspending forms of the app's Rx requests: the first emission as an [ApiResult] (an error as
 * [ApiResult.Error]), through [CoroutineAwaits].
 */
suspend fun <T : Any> Observable<T>.awaitResult(): ApiResult<T> =
    suspendCoroutineUninterceptedOrReturn<ApiResult<T>> { CoroutineAwaits.awaitResult(this, it) }

/** The first emission passed through [transformer]. */
suspend fun <S : Any, R> Observable<S>.await(transformer: ValueTransformer<S, R>): ApiResult<R> =
    suspendCoroutineUninterceptedOrReturn<ApiResult<R>> { CoroutineAwaits.awaitWithMapper(this, transformer, it) }
