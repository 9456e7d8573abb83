package push;

import app.api.request.ApiRequests;
import app.model2.User;
import app.session.SessionManager;

import kotlin.Unit;

import logging.Logger;

/**
 * Sends the FCM token that Firebase hands to ECFirebaseMessagingService to the app's push server
 * (mpns/FCMRegister through ApiRequests.registerDevice) and, when the server accepts it, marks the
 * stored user as registered for FCM.
 */
public final class PushTokenRegistrar {
    private PushTokenRegistrar() {
    }

    public static void register(String token) {
        ApiRequests.registerDevice(token).subscribe(result -> {
            if (Boolean.TRUE.equals(result.getSuccess())) {
                SessionManager.registerCallback(user -> {
                    ((User) user).fcmRegister = true;
                    return Unit.INSTANCE;
                });
            }
        }, error -> Logger.tag("PushTokenRegistrar").warn("FCMRegister failed: %s", error));
    }
}
