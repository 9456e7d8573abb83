/*
 * Bridges a subscription to a suspended coroutine: each callback resumes the stored continuation
 * with an ApiResult. A non-empty error field wins over the other fields and gives Failure;
 * otherwise the whole result, mapped by ClientInfoMapper, gives Success.
 */
package app.feature.clientinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.user.ClientInfoResult;

import alarm.ApiResult;
import app.net.NoOpObserver;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting continuation with the client info, the returned error or the thrown error's message.
 */
public final class ClientInfoObserver extends NoOpObserver<ClientInfoResult> {

	private final CancellableContinuation<ApiResult<ClientInfo>> continuation;

	public ClientInfoObserver(@NonNull CancellableContinuation<? super ApiResult<ClientInfo>> continuation) {
		// The raw cast drops the wildcard so resumeWith accepts the ApiResult values built below.
		this.continuation = (CancellableContinuation) continuation;
	}

	@Override
	public void onError(@NonNull Throwable throwable) {
		super.onError(throwable);
		CancellableContinuation continuation = this.continuation;
		// A throwable without a message yields ThrowableError with an empty string rather than
		// null.
		String localizedMessage = throwable.getLocalizedMessage();
		if (localizedMessage == null)
			localizedMessage = "";
		continuation.resumeWith(new ApiResult.ThrowableError(localizedMessage));
	}

	@Override
	public void onNext(ClientInfoResult result) {
		handleResult(result);
	}

	public void handleResult(@NonNull ClientInfoResult t) {
		// TextUtils.isEmpty treats null and "" alike, so only an error of at least one character
		// counts as failure; e.g. error "E1" gives Failure("E1", "E1").
		if (!TextUtils.isEmpty(t.getError())) {
			CancellableContinuation continuation = this.continuation;
			String error = t.getError();
			if (error == null)
				error = "";
			String errorMessage = t.getError();
			continuation.resumeWith(new ApiResult.Failure(error, errorMessage == null ? "" : errorMessage));
			return;
		}
		CancellableContinuation continuation = this.continuation;
		// A new mapper per result; every null field becomes "" in the returned ClientInfo.
		continuation.resumeWith(new ApiResult.Success(new ClientInfoMapper().mapClientInfo(t)));
	}
}
