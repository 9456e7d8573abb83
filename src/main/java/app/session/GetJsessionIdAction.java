/*
 * Singleton zero-argument action that returns the account value of the SessionStore obtained on
 * each call; SessionManager.getJsessionId runs it.
 */
package app.session;

import app.limitbuy3.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetJsessionIdAction extends Lambda implements Function0 {
    public static final GetJsessionIdAction INSTANCE = new GetJsessionIdAction();

    public GetJsessionIdAction() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SessionStore.getOrCreate().getAccount();
    }
}
