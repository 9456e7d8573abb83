/*
 * Turns an AuthCodeResult into its code string, using an empty string when the code is null, so
 * callers never receive null.
 */
package app.feature.clientinfo;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.user.AuthCodeResult;

import app.text.ValueTransformer;

public final class AuthCodeMapper implements ValueTransformer<AuthCodeResult, String> {

	@NonNull
	public String mapAuthCode(@NonNull AuthCodeResult input) {
		String code = input.getCode();
		return code == null ? "" : code;
	}

	@NonNull
	@Override
	public String transform(AuthCodeResult authCodeResult) {
		// Delegates, so the ValueTransformer path and direct calls give the same string.
		return mapAuthCode(authCodeResult);
	}
}
