/*
 * Bridges a subscription to a suspended coroutine: each callback resumes the stored continuation
 * exactly once with an ApiResult. A non-empty error field wins over the code and gives Failure;
 * otherwise the code, mapped by AuthCodeMapper, gives Success.
 */
package app.feature.clientinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.user.AuthCodeResult;

import alarm.ApiResult;
import app.net.NoOpObserver;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting continuation with the auth code, the returned error or the thrown error's message.
 */
public final class AuthCodeObserver extends NoOpObserver<AuthCodeResult> {

	private final CancellableContinuation<ApiResult<String>> continuation;

	public AuthCodeObserver(@NonNull CancellableContinuation<? super ApiResult<String>> continuation) {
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
	public void onNext(AuthCodeResult result) {
		handleResult(result);
	}

	public void handleResult(@NonNull AuthCodeResult t) {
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
		// A null code becomes "" here, so Success always carries a non-null string.
		continuation.resumeWith(new ApiResult.Success(new AuthCodeMapper().mapAuthCode(t)));
	}
}
