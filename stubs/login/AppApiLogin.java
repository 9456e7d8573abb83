// Stand-in for the Privobex SDK's app sign-in service (a sign-in service, not rebuilt): it grants the app a credential
// for its own package with a fresh token, so that the SDK's signed-in code can run.
package login;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.privobex.android.sdk.authentication.internal.AppApiEndpoint;

import java.util.UUID;

public final class AppApiLogin {
    private final Context context;

    public AppApiLogin(Context context) {
        this.context = context;
    }

    public Task<AppApiEndpoint.Response> requestCredential() {
        AppApiEndpoint.Response response = new AppApiEndpoint.Response();
        response.account_id = context.getPackageName();
        response.token = UUID.randomUUID().toString();
        return Tasks.forResult(response);
    }
}
