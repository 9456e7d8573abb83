// The backend stand-in's answers to push registration: the FCM token a device sends (PushTokenRegistrar through ApiRequests.registerDevice), kept per device for the run.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushRoutes {
    /** The FCM token registered for each device id this run. */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static void register(Backend b) {
        // MainApiService on the moecapp host
        b.route("POST", "app.shop.example/api/moecapp/mpns/FCMRegister", PushRoutes::fcmRegister);
    }

    /** CommonResult: a device id and a push token are required; the token replaces the device's earlier one. */
    private static Object fcmRegister(Backend.Call call) {
        String device = call.param("deviceID");
        String token = call.param("pushToken");
        if (device.isEmpty() || token.isEmpty()) return Backend.error("40003", "deviceID and pushToken are required");
        TOKENS.put(device, token);
        return Backend.ok();
    }
}
