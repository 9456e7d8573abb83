/*
 * Suspends a coroutine until an Observable emits or fails, returning the outcome as an ApiResult.
 * Each method wraps the caller's continuation in a CancellableContinuationImpl and subscribes a
 * MappingContinuation that resumes it from onNext or onError. It then returns either the resumed
 * value or the suspension marker.
 */
package alarm;

import app.text.ValueTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Suspending bridges over io.reactivex.rxjava3.core.Observable. The three variants differ only in the mapper: caller-supplied,
 * identity, or UnitMapper.
 */
public abstract class CoroutineAwaits {
    public static final Object awaitWithMapper(io.reactivex.rxjava3.core.Observable apiObservable, ValueTransformer valueTransformer, Continuation continuation) {
        // Intercepting the continuation makes the resumption dispatch through the caller's
        // dispatcher instead of running on the emitting thread.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Must come before subscribe. It ties this continuation to the caller's Job, so cancelling
        // the coroutine cancels the wait and, through MappingContinuation's cancellation handler,
        // disposes the subscription.
        cancellableContinuationImpl.initCancellability();
        apiObservable.subscribe(new MappingContinuation(cancellableContinuationImpl, valueTransformer));
        // If the subscription resumed synchronously, getResult already holds the value. Only the
        // IntrinsicsKt.getCOROUTINE_SUSPENDED() result is reported to the debug probe.
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final Object awaitResult(io.reactivex.rxjava3.core.Observable apiObservable, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        // The identity mapper leaves the emitted value as it is, so Success holds the raw item.
        apiObservable.subscribe(new MappingContinuation(cancellableContinuationImpl, new ValueTransformer.IdentityTransform()));
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final Object awaitUnit(io.reactivex.rxjava3.core.Observable apiObservable, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        // UnitMapper discards the item, so a successful emission resumes with Success holding
        // Unit.
        apiObservable.subscribe(new MappingContinuation(cancellableContinuationImpl, UnitMapper.INSTANCE));
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
