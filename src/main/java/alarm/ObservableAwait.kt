package alarm

import app.text.ValueTransformer
import io.reactivex.rxjava3.core.Observable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin form of CoroutineAwaits.awaitWithMapper: the call's first answer through [mapper] as an ApiResult. */
suspend fun <S : Any, T> Observable<S>.awaitWithMapper(mapper: ValueTransformer<S, T>): ApiResult<T> =
    suspendCoroutineUninterceptedOrReturn<ApiResult<T>> { CoroutineAwaits.awaitWithMapper(this, mapper, it) }

/** Kotlin form of CoroutineAwaits.awaitUnit: waits for the call's answer and drops it. */
suspend fun Observable<*>.awaitUnit(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> { CoroutineAwaits.awaitUnit(this, it) }
