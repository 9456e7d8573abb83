/*
 * Singleton action that returns the SessionStore's custNo value; SessionManager.getUserName passes
 * it to JobGuard.runAfterJob and casts the result to String.
 */
package app.session;

import app.limitbuy3.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetUserNameAction extends Lambda implements Function0 {
    public static final GetUserNameAction INSTANCE = new GetUserNameAction();

    public GetUserNameAction() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SessionStore.getOrCreate().getCustNo();
    }
}
