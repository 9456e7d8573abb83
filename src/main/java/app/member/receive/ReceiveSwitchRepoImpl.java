/*
 * Turns the Rx receive-switch request into a suspend call by wrapping the caller's continuation in
 * a cancellable one, which ReceiveSwitchObserver resumes.
 */
package app.member.receive;

import app.api.request.ApiRequests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ReceiveSwitchRepoImpl implements ReceiveSwitchRepo {

    // Suspends until the request answers; the observer is disposed when the coroutine is cancelled.
    @Override
    public Object updateReceiveSwitch(boolean isOpen, Continuation continuation) {
        CancellableContinuationImpl cancellable =
                new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        ReceiveSwitchObserver observer =
                (ReceiveSwitchObserver) ApiRequests.setReceiveSwitch(isOpen).subscribeWith(new ReceiveSwitchObserver(cancellable));
        // The cancel handler is registered after subscribing because it needs the subscribed
        // observer to dispose.
        cancellable.invokeOnCancellation(new ReceiveSwitchCancelHandler(observer));
        // getResult returns the COROUTINE_SUSPENDED marker while no answer has arrived, and the
        // debug probe runs only in that case. If the observer has already resumed, the ApiResult
        // is returned directly.
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
