// The backend stand-in's answers to the check-out's identity check (CheckoutAuthEntranceActivity): the check-out a link's key names (data.json "checkoutAuth": its member, goods and message), refused for another member, and the report that the identity was checked.
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CheckoutAuthRoutes {
    private final Backend b;
    /** The keys whose identity check was reported, for the run. */
    final Set<String> checked = ConcurrentHashMap.newKeySet();

    private CheckoutAuthRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        CheckoutAuthRoutes r = new CheckoutAuthRoutes(b);
        // ShopApi on the moecapp host
        b.route("POST", "app.shop.example/api/moecapp/getCheckoutInfo", r::checkoutInfo);
        b.route("POST", "app.shop.example/api/moecapp/postAuthenticationSuccess", r::authenticated);
    }

    /** The check-out of the key, if the member (custNo) is the one it belongs to; else "D002" (another member's) or an error. */
    private JsonObject checkout(Backend.Call call, Map<String, Object> result) {
        JsonObject all = b.data.has("checkoutAuth") ? b.data.getAsJsonObject("checkoutAuth") : new JsonObject();
        String key = call.param("authenticationKey");
        if (key.isEmpty() || !all.has(key)) {
            result.putAll(Backend.error("D001", "This check-out link has expired"));
            return null;
        }
        JsonObject checkout = all.getAsJsonObject(key);
        if (!checkout.get("custNo").getAsString().equals(call.param("custNo"))) {
            result.putAll(Backend.error("D002", "Another member's check-out"));
            return null;
        }
        return checkout;
    }

    /** CheckoutInfoResult: the check-out's goods picture and its message. */
    private Object checkoutInfo(Backend.Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        JsonObject checkout = checkout(call, result);
        if (checkout == null) return result;
        result.putAll(Backend.ok());
        result.put("checkoutInfo", Map.of("imgUrl", b.imageUrl(checkout.get("goods").getAsString()),
                "message", checkout.get("message").getAsString()));
        return result;
    }

    /** CommonResult: the identity of the check-out's member was checked on this device. */
    private Object authenticated(Backend.Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (checkout(call, result) == null) return result;
        checked.add(call.param("authenticationKey"));
        return Backend.ok();
    }
}
