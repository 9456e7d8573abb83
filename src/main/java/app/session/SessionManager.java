/*
 * Static facade over the SessionStore: every method wraps its work in a Function0 and passes it,
 * with the store's scope, to JobGuard.runAfterJob, and getters return that call's result cast to
 * the expected type. Setters capture their argument in a local action class that writes it to the
 * store when invoked. The action class decides which store member each getter reads: getToken
 * reads the region, getUserName the custNo, getCustNo the title and getJsessionId the account.
 */
package app.session;

import app.limitbuy3.SessionStore;
import app.model2.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionManager {
    /**
     * No fields besides INSTANCE; session values are read from and written to SessionStore.
     */
    public static final SessionManager INSTANCE = new SessionManager();

    public static final void logout() {
        // LogoutAction clears credentials and app settings when JobGuard runs it; logout itself
        // returns nothing.
        JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), LogoutAction.INSTANCE);
    }

    /**
     * 取得客戶ID
     */
    public static final String getCustNo() {
        // The cast assumes runAfterJob returns the action's String; a non-String result would
        // throw ClassCastException.
        return (String) JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), GetCustNoAction.INSTANCE);
    }

    public static final String getJsessionId() {
        return (String) JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), GetJsessionIdAction.INSTANCE);
    }

    /**
     * 取得Api Token
     */
    public static final String getToken() {
        return (String) JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), GetTokenAction.INSTANCE);
    }

    public static final User getUserInfo() {
        return (User) JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), GetUserInfoAction.INSTANCE);
    }

    /**
     * 取使用者名稱
     */
    public static final String getUserName() {
        // Returns the store's custNo value through GetUserNameAction.
        return (String) JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), GetUserNameAction.INSTANCE);
    }

    /**
     * 是否登入
     */
    public static final boolean isLoggedIn() {
        // Unboxing with booleanValue needs a non-null result; IsLoggedInAction returns the store's
        // isLoading flag.
        return ((Boolean) JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), IsLoggedInAction.INSTANCE)).booleanValue();
    }

    public static final void setCustNo(String custNo) {
        // Null is rejected before any work is scheduled; the local class captures custNo, so the
        // value written is the one passed here.
        Intrinsics.checkNotNullParameter(custNo, "custNo");
        final class SetCustNoAction extends Lambda implements Function0 {
            public SetCustNoAction() {
                super(0);
            }

            public final void perform() {
                SessionStore.getOrCreate().setCustNo(custNo);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        // The action calls getOrCreate again when it runs, so it writes to whatever store instance
        // exists at that time.
        JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), new SetCustNoAction());
    }

    public static final void setJsessionId(String jsessionId) {
        Intrinsics.checkNotNullParameter(jsessionId, "jsessionID");
        // A new action is built on each call because it captures this call's value, where the
        // getters reuse singleton actions.
        final class SetJsessionIdAction extends Lambda implements Function0 {
            public SetJsessionIdAction() {
                super(0);
            }

            public final void perform() {
                SessionStore.getOrCreate().setJsessionId(jsessionId);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), new SetJsessionIdAction());
    }

    /**
     * 設定登入狀態
     */
    public static final void setLoggedIn(boolean loggedIn) {
        // A primitive boolean cannot be null, so this setter has no parameter check.
        final class SetLoggedInAction extends Lambda implements Function0 {
            public SetLoggedInAction() {
                super(0);
            }

            public final void perform() {
                SessionStore.getOrCreate().setLoggedIn(loggedIn);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), new SetLoggedInAction());
    }

    /**
     * 設定Api Token
     */
    public static final void setToken(String token) {
        // Null is rejected before scheduling; the captured token is written with
        // SessionStore.setToken when the action runs.
        Intrinsics.checkNotNullParameter(token, "token");
        final class SetTokenAction extends Lambda implements Function0 {
            public SetTokenAction() {
                super(0);
            }

            public final void perform() {
                SessionStore.getOrCreate().setToken(token);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), new SetTokenAction());
    }

    /**
     * 設定Callback
     */
    public static final void registerCallback(Function1 callback) {
        // The block goes to SessionStore.setOnDismissListener when the action runs; a null block
        // throws with the name "block".
        Intrinsics.checkNotNullParameter(callback, "block");
        final class RegisterCallbackAction extends Lambda implements Function0 {
            public RegisterCallbackAction() {
                super(0);
            }

            public final void perform() {
                SessionStore.getOrCreate().setOnDismissListener(callback);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        JobGuard.INSTANCE.runAfterJob(SessionStore.getOrCreate().getScope(), new RegisterCallbackAction());
    }

}
