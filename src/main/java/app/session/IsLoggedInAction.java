package app.session;

import app.limitbuy3.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class IsLoggedInAction extends Lambda implements Function0 {
    public static final IsLoggedInAction INSTANCE = new IsLoggedInAction();

    public IsLoggedInAction() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // getToken and getCustNo each re-enter runAfterJob from inside this action.
        // the token itself is masked so it never reaches the log
        Timber.d("Login:%s, Token:%s, CustNo:%s", new Object[]{SessionStore.getOrCreate().isLoading(), SessionManager.getToken() != null ? "***" : null, SessionManager.getCustNo()});
        // The store is read again, so the logged and returned values come from separate reads.
        return SessionStore.getOrCreate().isLoading();
    }
}
