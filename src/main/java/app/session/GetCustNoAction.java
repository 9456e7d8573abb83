/*
 * Singleton zero-argument action that reads the title from the current SessionStore;
 * SessionManager.getCustNo runs it through JobGuard.
 */
package app.session;

import app.limitbuy3.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetCustNoAction extends Lambda implements Function0 {
    public static final GetCustNoAction INSTANCE = new GetCustNoAction();

    public GetCustNoAction() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SessionStore.getOrCreate().getTitle();
    }
}
