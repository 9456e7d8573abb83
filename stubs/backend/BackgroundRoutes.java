// The backend stand-in's answers to the app's background workers: the token check (and the logout it starts when the token is refused), the server clock, and the daily login ping.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class BackgroundRoutes {

    static void register(Backend b) {
        // AccountServiceApi on the moecapp host (TokenRefreshWorker, SyncServerTimeWorker, LoginDailyWorker)
        b.route("GET", "app.shop.example/api/moecapp/api/user/checkToken", BackgroundRoutes::checkToken);
        b.route("POST", "app.shop.example/api/moecapp/goods/getServerCurrentTime", call -> serverTime(b));
        b.route("POST", "app.shop.example/api/moecapp/mpns/loginDaily", BackgroundRoutes::loginDaily);
        // MainApiService on the moecapp host (LogoutController through ApiRequests.logout)
        b.route("GET", "app.shop.example/api/moecapp/api/user/logout", BackgroundRoutes::logout);
    }

    /** CheckToken: the member whose sign-in gave the token the app sends ("tio"), else refused (30001). */
    private static Object checkToken(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "Please sign in again.");
        Map<String, Object> result = Backend.ok();
        result.put("cust_name", member.get("name").getAsString());
        return result;
    }

    /** ServerTimeResult: this server's clock, which runs ahead of the phone's by the data file's serverClockAheadMs. */
    private static Object serverTime(Backend b) {
        long ahead = b.data.has("serverClockAheadMs") ? b.data.get("serverClockAheadMs").getAsLong() : 0L;
        Map<String, Object> result = Backend.ok();
        result.put("serverCurrentTime", String.valueOf(System.currentTimeMillis() + ahead));
        return result;
    }

    /** The daily ping: a device id and platform are required; a customer number must be a member's. */
    private static Object loginDaily(Backend.Call call) {
        if (call.param("deviceID").isEmpty() || call.param("platform").isEmpty()) {
            return Backend.error("40003", "deviceID and platform are required");
        }
        String custNo = call.param("custNo");
        if (custNo.isEmpty()) return Backend.ok();
        for (JsonElement m : call.backend().list("members")) {
            if (m.getAsJsonObject().get("custNo").getAsString().equals(custNo)) return Backend.ok();
        }
        return Backend.error("30001", "Unknown customer");
    }

    /** LogoutResult: the token the app sends is given up. */
    private static Object logout(Backend.Call call) {
        String token = call.headers.getFirst("tio");
        if (token == null || call.backend().tokens.remove(token) == null) return Backend.error("30001", "Not signed in");
        return Backend.ok();
    }
}
