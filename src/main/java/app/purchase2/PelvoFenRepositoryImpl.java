package app.purchase2;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PelvoFenRepositoryImpl implements PelvoFenRepository {

    @Override
    public Object loadRecentPurchases(PelvoFenParameter param, kotlin.coroutines.Continuation pelvoFenResult) {
        Object result;
        kotlin.coroutines.Continuation continuation = pelvoFenResult;

        // The caller's argument is wrapped here, and the same object is what ResponseCallback
        // later resumes.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();

        // The value returned by subscribeWith() is kept so that the cancel handler can dispose it.
        ResponseCallback responseCallback = (ResponseCallback) ApiRequests.getPelvoFen(param).subscribeWith(new ResponseCallback(cancellableContinuation));

        cancellableContinuation.invokeOnCancellation(new CancelHandler(responseCallback));

        result = cancellableContinuation.getResult();
        // When result is COROUTINE_SUSPENDED, the continuation is passed to probeCoroutineSuspended first, and the
        // same value is still returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }

}
