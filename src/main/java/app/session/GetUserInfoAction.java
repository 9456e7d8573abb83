/*
 * Singleton action that returns the SessionStore's config as a User; SessionManager.getUserInfo
 * runs it through JobGuard.runAfterJob and casts the returned value.
 */
package app.session;

import app.limitbuy3.SessionStore;
import app.model2.User;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetUserInfoAction extends Lambda implements Function0 {
    public static final GetUserInfoAction INSTANCE = new GetUserInfoAction();

    public GetUserInfoAction() {
        super(0);
    }

    @Override
    public final User invoke() {
        return SessionStore.getOrCreate().getConfig();
    }
}
