/*
 * Facebook login callback, registered by FacebookLoginHandlerImpl.logInWithCallbacks, that turns
 * SDK outcomes into calls on the two Kotlin functions it holds. Success reads the access token, an
 * error passes a message, and cancellation is ignored.
 */
package app.social;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class LoginResultHandler implements FacebookCallback<LoginResult> {
    private final Function2<? super String, ? super String, Unit> onLoginSuccess;
    private final Function1<? super String, Unit> onLoginError;

    public LoginResultHandler(
            Function2<? super String, ? super String, Unit> onLoginSuccess,
            Function1<? super String, Unit> onLoginError
    ) {
        this.onLoginSuccess = onLoginSuccess;
        this.onLoginError = onLoginError;
    }

    /**
     * Neither callback runs here, so a caller waiting on one gets no notice of a cancelled login.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Function1 onLoginError = this.onLoginError;
        // A null localized message is replaced so that onLoginError is always given a non-null
        // String.
        String localizedMessage = error.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        onLoginError.invoke(localizedMessage);

    }

    @Override
    public void onSuccess(LoginResult p1) {
        handleLoginResult(p1);
    }

    /**
     * A null result throws before the callback runs. Otherwise the user id is passed first and the
     * token second, as FacebookLoginHelper reads them.
     */
    public void handleLoginResult(LoginResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Function2<? super String, ? super String, Unit> function2 = onLoginSuccess;
        String token = result.getAccessToken().getToken();
        String userId = result.getAccessToken().getUserId();
        function2.invoke(userId, token);
    }
}
