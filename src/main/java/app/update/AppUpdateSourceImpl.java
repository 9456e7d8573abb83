package app.update;

import alarm.ApiResult;

import app.api.request.ApiRequests;
import app.launch.UpdateInfo;

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class AppUpdateSourceImpl implements AppUpdateSource {
    @Override // app.update.AppUpdateSource
    public Object checkAppUpdate(Continuation<? super ApiResult<UpdateInfo>> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        // Set up before the request starts, so a cancellation that arrives while the request is
        // running is seen.
        cancellableContinuation.initCancellability();
        // Suspends until the request's callback resumes the continuation; the request is disposed on cancellation
        AppUpdateCallback callback = (AppUpdateCallback) ApiRequests.getAppUpdate().subscribeWith(new AppUpdateCallback(cancellableContinuation));
        // Registered once subscribeWith() has returned. If the coroutine is already cancelled by then, the
        // handler runs at once and disposes the callback.
        cancellableContinuation.invokeOnCancellation(new AppUpdateCancelHandler(callback));
        // If the callback has already resumed synchronously, this holds the value; otherwise it
        // holds the suspend marker. Either one goes straight back to the caller.
        Object result = cancellableContinuation.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override // app.update.AppUpdateSource
    public Object checkAppFunction(Continuation<? super ApiResult<CheckAppFunctionResult>> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // Suspends until the request's callback resumes the continuation; the request is disposed on cancellation
        CheckAppFunctionCallback callback = (CheckAppFunctionCallback) ApiRequests.checkAppFunction().subscribeWith(new CheckAppFunctionCallback(cancellableContinuation));
        cancellableContinuation.invokeOnCancellation(new CheckAppFunctionCancelHandler(callback));
        Object result = cancellableContinuation.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
