/*
 * Task run by FacebookLoginHandlerImpl.logInWithPermissions through SafeExecutor. On invoke it
 * asks the shared LoginManager to start a read-permission login from the stored activity with the
 * stored list. The outcome reaches whatever callback logInWithCallbacks has registered.
 */
package app.social;

import android.app.Activity;

import com.facebook.login.LoginManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogInWithPermissionsTask extends Lambda<Unit> implements Function0<Unit> {
    private final Activity activity;
    private final List<String> permissions;

    public LogInWithPermissionsTask(
            Activity activity,
            List<String> permissions
    ) {
        super(0);
        this.activity = activity;
        this.permissions = permissions;
    }

    private void execute() {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
