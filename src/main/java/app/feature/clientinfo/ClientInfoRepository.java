/*
 * Declares two requests keyed by client id and nonce in the Kotlin suspend calling convention:
 * each takes the caller's Continuation and returns either the result or the coroutine-suspended
 * marker.
 */
package app.feature.clientinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface ClientInfoRepository {

	@Nullable
	Object requestAuthCode(@NonNull String clientId, @NonNull String nonce, @NonNull Continuation<? super ApiResult<String>> continuation);

	@Nullable
	Object requestClientInfo(@NonNull String clientId, @NonNull String nonce, @NonNull Continuation<? super ApiResult<ClientInfo>> continuation);

}
