/*
 * Builds an unstarted coroutine from a function that takes a receiver and a continuation, and can
 * intercept it. A block that is already a BaseContinuationImpl creates its own continuation. Any
 * other block is wrapped in a continuation whose first resume runs the block and whose second
 * returns its result. The suppressions allow access to internal coroutine classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

object CoroutineIntrinsics {

	fun <R, T> createCoroutine(
		block: Function2<R, Continuation<T>, Any?>,
		receiver: R,
		completion: Continuation<T>
	): Continuation<Unit> {
		val primaryCompletion = completion
		// From here on the returned continuation stands in for completion.
		val safe = probeCoroutineCreated(primaryCompletion)

		return when (block) {
			is BaseContinuationImpl -> block.create(receiver, safe)
			else -> {
				val context = safe.context
				// An empty context gets a RestrictedContinuationImpl with no context of its own.
				// Other contexts use ContinuationImpl, which keeps the context for intercepted().
				if (context === EmptyCoroutineContext) {
					object : RestrictedContinuationImpl(safe as Continuation<Any?>) {
						private var label = 0

						override fun invokeSuspend(result: Result<Any?>): Any? =
							when (label) {
								0 -> {
									label = 1
									// A failure passed to the first resume is rethrown before the
									// block runs.
									result.getOrThrow()
									// If the block suspends, its later result arrives as a resume
									// at label 1.
									block.invoke(receiver, this as Continuation<T>)
								}
								1 -> {
									label = 2
									result.getOrThrow()
								}
								else -> throw IllegalStateException("This coroutine had already completed")
							}
					} as Continuation<Unit>
				} else {
					object : ContinuationImpl(safe as Continuation<Any?>, context) {
						private var label = 0

						override fun invokeSuspend(result: Result<Any?>): Any? =
							when (label) {
								0 -> {
									label = 1
									result.getOrThrow()
									block.invoke(receiver, this as Continuation<T>)
								}
								1 -> {
									label = 2
									result.getOrThrow()
								}
								else -> throw IllegalStateException("This coroutine had already completed")
							}
					} as Continuation<Unit>
				}
			}
		}
	}

	fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
		// Only ContinuationImpl is wrapped by its context's interceptor. Any other continuation
		// comes back as it is.
		if (continuation is ContinuationImpl)
			return continuation.intercepted() as Continuation<T>

		return continuation
	}
}
