/*
 * Implements both requests by hand in the suspend-function pattern: wrap the caller's continuation
 * in a cancellable one, subscribe an observer that will resume it, register a handler that
 * disposes that observer on cancel, then return the result or the suspended marker. The auth-code
 * request goes through ApiRequests.getUserClientInfo and the client-info request through
 * getClientInfo, both with the same ClientInfoParams.
 */
package app.feature.clientinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alarm.ApiResult;
import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.user.ClientInfoParams;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ClientInfoRepositoryImpl implements ClientInfoRepository {

	@Nullable
	@Override
	public Object requestAuthCode(@NonNull String clientId, @NonNull String nonce, @NonNull Continuation<? super ApiResult<String>> continuation) {
		// intercepted makes resumption go through the caller's dispatcher.
		CancellableContinuationImpl cancellation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
		// Must run before handlers are registered and getResult is read; it links this
		// continuation to the parent job so cancellation reaches it.
		cancellation.initCancellability();
		// subscribeWith returns the observer it was given, hence the cast; the observer may
		// already have resumed the continuation by the time this returns.
		AuthCodeObserver observer = (AuthCodeObserver) ApiRequests.getUserClientInfo(new ClientInfoParams(clientId, nonce)).subscribeWith(new AuthCodeObserver(cancellation));
		// Registered after subscribing so the handler holds the live observer; if the job is
		// already cancelled, the handler runs at once.
		cancellation.invokeOnCancellation(new AuthCodeCancelHandler(observer));
		// Yields the value directly when the observer already resumed, otherwise
		// COROUTINE_SUSPENDED and the caller is resumed later.
		Object result = cancellation.getResult();
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
			DebugProbesKt.probeCoroutineSuspended(continuation);
		return result;
	}

	@Nullable
	@Override
	public Object requestClientInfo(@NonNull String clientId, @NonNull String nonce, @NonNull Continuation<? super ApiResult<ClientInfo>> continuation) {
		CancellableContinuationImpl cancellation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
		cancellation.initCancellability();
		ClientInfoObserver observer = (ClientInfoObserver) ApiRequests.getClientInfo(new ClientInfoParams(clientId, nonce)).subscribeWith(new ClientInfoObserver(cancellation));
		cancellation.invokeOnCancellation(new ClientInfoCancelHandler(observer));
		Object result = cancellation.getResult();
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
			DebugProbesKt.probeCoroutineSuspended(continuation);
		return result;
	}

}
