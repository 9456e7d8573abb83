/*
 * Stateless singleton task behind FacebookLoginHandlerImpl.logOut. On invoke it sends an
 * asynchronous DELETE to the current user's permissions path, and the local LoginManager logout
 * happens only in that request's completion handler.
 */
package app.social;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogOutTask extends Lambda<Unit> implements Function0<Unit> {
    public static final LogOutTask INSTANCE = new LogOutTask();

    private LogOutTask() {
        super(0);
    }


    /**
     * Runs for every completed response, including an error response, so the local logout happens
     * whether or not the revoke succeeded.
     */
    private static void onRevokeResponse(GraphResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LoginManager.getInstance().logOut();
    }

    // Revokes the app's permissions, then logs out once the request completes
    private void revokePermissions() {
        AccessToken.Companion companion = AccessToken.Companion;
        // With no current access token it returns at once, so LoginManager.logOut is not called in
        // that case.
        if (companion.getCurrentAccessToken() == null) {
            return;
        }
        GraphRequest req = new GraphRequest(companion.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, response -> LogOutTask.onRevokeResponse(response)

        );
        req.executeAsync();
    }

    @Override
    public Unit invoke() {
        revokePermissions();
        return Unit.INSTANCE;
    }
}
