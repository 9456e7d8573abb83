/*
 * Facebook SDK login handler that runs each of its four actions as a task through
 * SafeExecutor.run. logInWithCallbacks creates a fresh CallbackManager and registers a
 * LoginResultHandler on the shared LoginManager. onActivityResult later forwards results to that
 * manager, so it must come after logInWithCallbacks for the callbacks to fire.
 * logInWithPermissions starts the login, and logOut delegates to LogOutTask.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;

import app.text.SafeExecutor;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacebookLoginHandlerImpl implements FacebookLoginHandler {
    /**
     * Null until a logInWithCallbacks task first runs, and replaced by each later call. As a
     * public field it can also be set from outside.
     */
    public CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intrinsics.checkNotNullParameter(data, "data");
        class ActivityResultForwarder extends Lambda<Unit> implements Function0<Unit> {
            public ActivityResultForwarder() {
                super(0);
            }

            public void execute() {
                CallbackManager callbackManager = FacebookLoginHandlerImpl.this.callbackManager;
                // If no manager has been created yet, the activity result is dropped without
                // error.
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }

        SafeExecutor.run(new ActivityResultForwarder());
    }

    @Override
    public void logOut() {
        SafeExecutor.run(LogOutTask.INSTANCE);
    }

    @Override
    public void logInWithPermissions(Activity activity, List<String> permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        SafeExecutor.run(new LogInWithPermissionsTask(activity, permission));
    }

    @Override
    public void logInWithCallbacks(
            Function2<? super String, ? super String, Unit> onLoginSuccess,
            Function1<? super String, Unit> onLoginError
    ) {
        Intrinsics.checkNotNullParameter(onLoginSuccess, "onLoginSuccess");
        Intrinsics.checkNotNullParameter(onLoginError, "onLoginError");

        class LoginStarter extends Lambda<Unit> implements Function0<Unit> {
            public LoginStarter() {
                super(0);
            }

            public void startLogin() {
                // A new manager on every call means results reach only the latest registration.
                // The field is read back below through the outer instance because the local name
                // shadows it.
                callbackManager = CallbackManager.Factory.create();

                LoginManager loginManager = LoginManager.getInstance();
                CallbackManager callbackManager = FacebookLoginHandlerImpl.this.callbackManager;
                loginManager.registerCallback(callbackManager, new LoginResultHandler(onLoginSuccess, onLoginError));
            }

            @Override
            public Unit invoke() {
                startLogin();
                return Unit.INSTANCE;
            }
        }
        SafeExecutor.run(new LoginStarter());
    }
}
