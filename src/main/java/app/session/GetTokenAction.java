/*
 * Singleton action that returns the SessionStore's region value; SessionManager.getToken runs it
 * through JobGuard and casts the result to String.
 */
package app.session;

import app.limitbuy3.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetTokenAction extends Lambda implements Function0 {
    public static final GetTokenAction INSTANCE = new GetTokenAction();

    public GetTokenAction() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SessionStore.getOrCreate().getRegion();
    }
}
