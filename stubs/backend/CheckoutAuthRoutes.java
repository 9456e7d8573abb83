// The backend stand-in's answers to the check-out's identity check (CheckoutAuthEntranceActivity): the check-out a link's key names (data.json "checkoutAuth": its member, goods and message), refused for another member, the device's binding state (data.json "deviceBindings": the member's bound device), the one-time code sent by SMS to the member's phone and its check, the new binding, and the report that the identity was checked.
package backend;

import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CheckoutAuthRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The last text sent by SMS to each phone, as the phone shows it. */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private final Backend b;
    /** Each member's bound device (deviceId, deviceName, state), from the data file, as the run changes it. */
    private final Map<String, JsonObject> bindings = new ConcurrentHashMap<>();
    /** The one-time code last sent to each member (custNo), until it is checked. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    private CheckoutAuthRoutes(Backend b) {
        this.b = b;
        if (b.data.has("deviceBindings")) {
            for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("deviceBindings").entrySet()) {
                bindings.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            }
        }
    }

    /** The last SMS that the stand-in sent to the phone, or null. */
    public static String lastSms(String phone) {
        return SMS.get(phone);
    }

    static void register(Backend b) {
        CheckoutAuthRoutes r = new CheckoutAuthRoutes(b);
        // ShopApi on the moecapp host
        b.route("POST", "app.shop.example/api/moecapp/getCheckoutInfo", r::checkoutInfo);
        b.route("POST", "app.shop.example/api/moecapp/postAuthenticationSuccess", r::authenticated);
        // SearchAndAdApi on the moec host
        b.route("POST", "app.shop.example/api/moec/getBindingState.moec", r::bindingState);
        b.route("POST", "app.shop.example/api/moec/sendAuthenticationOtp.moec", r::sendOtp);
        b.route("POST", "app.shop.example/api/moec/verifyAuthenticationOtp.moec", r::verifyOtp);
        b.route("POST", "app.shop.example/api/moec/updateBindingState.moec", r::updateBinding);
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
        return Backend.ok();
    }

    /** BiometricBindingStateResult: "unbind" when the member has no bound device, its state on the bound device, else "notMatching". */
    private Object bindingState(Backend.Call call) {
        JsonObject bound = bindings.get(call.param("custNo"));
        String state = bound == null ? "unbind"
                : bound.get("deviceId").getAsString().equals(call.param("deviceId")) ? bound.get("state").getAsString() : "notMatching";
        Map<String, Object> result = Backend.ok();
        result.put("bindingState", state);
        return result;
    }

    /** SendAuthOtpResult: a new six-digit code, by SMS to the member's phone (the push channel goes to the bound device). */
    private Object sendOtp(Backend.Call call) {
        String custNo = call.param("custNo");
        JsonObject member = null;
        for (JsonElement e : b.list("members")) {
            if (e.getAsJsonObject().get("custNo").getAsString().equals(custNo)) member = e.getAsJsonObject();
        }
        Map<String, Object> sent = new LinkedHashMap<>();
        if (member == null) {
            sent.put("success", false);
            sent.put("message", "No such member");
            sent.put("messageColor", "#D0021B");
        } else {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(custNo, code);
            JsonObject bound = bindings.get(custNo);
            boolean push = "push".equals(call.param("channel")) && bound != null;
            String phone = member.get("account").getAsString();
            if (!push) SMS.put(phone, "Your check-out code is " + code);
            sent.put("success", true);
            sent.put("message", push ? "A code was sent to your bound device" : "A code was sent by SMS");
            sent.put("messageColor", "#008000");
            sent.put("phoneNumber", push ? "" : phone.substring(0, 4) + "***" + phone.substring(7));
            sent.put("deviceName", push ? bound.get("deviceName").getAsString() : call.param("deviceName"));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", sent);
        return result;
    }

    /** VerifyAuthOtpResult: whether the code is the one last sent to the member (a code passes once). */
    private Object verifyOtp(Backend.Call call) {
        String custNo = call.param("custNo");
        boolean ok = !call.param("otp").isEmpty() && call.param("otp").equals(codes.get(custNo));
        if (ok) codes.remove(custNo);
        Map<String, Object> verified = new LinkedHashMap<>();
        verified.put("success", ok);
        verified.put("errorMessage", ok ? "" : "The code is not the one we sent");
        verified.put("messageColor", ok ? "#008000" : "#D0021B");
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", verified);
        return result;
    }

    /** UpdateBindingStateResult: the device becomes the member's bound device with the state. */
    private Object updateBinding(Backend.Call call) {
        if (call.param("custNo").isEmpty() || call.param("deviceId").isEmpty()) return Backend.error("400", "No member or device");
        JsonObject bound = new JsonObject();
        bound.addProperty("deviceId", call.param("deviceId"));
        bound.addProperty("deviceName", call.param("deviceName"));
        bound.addProperty("state", call.param("bindingState"));
        bindings.put(call.param("custNo"), bound);
        return Backend.ok();
    }
}
