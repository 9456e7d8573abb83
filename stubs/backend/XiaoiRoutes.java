// The backend stand-in's answers to the digital assistant: whether the service answers, with its users online, and the end of a conversation.
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * data.json's "assistant": whether the service is open and the conversations going on at start
 * (their room ids). A conversation the app ends (stopChat with its chatId) leaves that list for the
 * run; an id the stand-in doesn't know is answered with the header's error.
 */
final class XiaoiRoutes {
    private final Set<String> ended = ConcurrentHashMap.newKeySet();
    private final Backend b;

    private XiaoiRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        XiaoiRoutes r = new XiaoiRoutes(b);
        // api.XiaoiApi on ApiServices.XIAOI_URL (ApiRequests.getXiaoiStatus / closeXiaoiConnect)
        b.route("POST", "assistant.shop.example/gateway/openapi/web/online/user/countByTimer", call -> r.count());
        b.route("POST", "assistant.shop.example/gateway/openapi/web/chat/stop", r::stop);
    }

    /** CheckXiaoiResult: the header's success is the service's being open; the count, its conversations not ended. */
    private Object count() {
        JsonObject a = b.data.getAsJsonObject("assistant");
        boolean open = a.get("open").getAsBoolean();
        int online = 0;
        for (var room : a.getAsJsonArray("rooms")) {
            if (!ended.contains(room.getAsString())) online++;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("_header_", header(open, open ? "" : "Service closed"));
        result.put("onlineUserCount", open ? online : -1);
        return result;
    }

    private Object stop(Backend.Call call) {
        String chatId = call.param("chatId");
        boolean known = false;
        for (var room : b.data.getAsJsonObject("assistant").getAsJsonArray("rooms")) {
            known |= room.getAsString().equals(chatId);
        }
        if (known) ended.add(chatId);
        return Map.of("_header_", header(known, known ? "" : "No conversation " + chatId));
    }

    private static Map<String, Object> header(boolean success, String error) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("success", success);
        h.put("timeCost", 1);
        h.put("errorMessage", error);
        h.put("errorCode", success ? "" : "1");
        h.put("stackTrace", "");
        return h;
    }
}
