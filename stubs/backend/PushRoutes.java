// The backend stand-in's answers to push registration (the FCM token a device sends, PushTokenRegistrar through ApiRequests.registerDevice, kept per device for the run) and to the push message centre (PushApi: a member's messages of data.json by category, their unread counts, read marks kept for the run).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class PushRoutes {
    /** The FCM token registered for each device id this run (forgotten at the device's push logout, MemberRoutes). */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static void register(Backend b) {
        // MainApiService on the moecapp host
        b.route("POST", "app.shop.example/api/moecapp/mpns/FCMRegister", PushRoutes::fcmRegister);
        // PushApi on ApiServices' push host (PushRepositoryImpl)
        b.route("POST", "pushapi.shop.example/api/notification/getPushCount", PushRoutes::pushCount);
        b.route("POST", "pushapi.shop.example/api/notification/getPushInfoV2", PushRoutes::pushInfo);
        b.route("POST", "pushapi.shop.example/api/notification/updatePushInfoReadStatus", PushRoutes::readStatus);
    }

    /** The message types' names (NotificationType) in the order of getPushCount's msgCount1..5. */
    static final List<String> TYPES = List.of("discount", "privilege", "order", "announcement", "service");
    /** Page size of getPushInfoV2. */
    static final int PAGE = 10;
    /** Ids of the messages read this run, per customer number (a message's own "read" counts too). */
    static final Map<String, Set<String>> READ = new ConcurrentHashMap<>();

    /** The customer's messages of data.json of one type ("all": every type), newest first. */
    private static List<JsonObject> messages(Backend b, String custNo, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("pushMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("custNo").getAsString().equals(custNo) && (type.equals("all") || m.get("msgType").getAsString().equals(type))) found.add(m);
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("pushTime").getAsString()).reversed());
        return found;
    }

    private static boolean isRead(String custNo, JsonObject m) {
        return (m.has("read") && m.get("read").getAsBoolean()) || READ.getOrDefault(custNo, Set.of()).contains(m.get("msgId").getAsString());
    }

    private static long unread(String custNo, List<JsonObject> ms) {
        return ms.stream().filter(m -> !isRead(custNo, m)).count();
    }

    /** PushCountResponse: the unread count of all (msgCount99) and of each type. */
    private static Object pushCount(Backend.Call call) {
        String custNo = call.param("custNo");
        if (custNo.isEmpty()) return Backend.error("40003", "custNo is required");
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("msgCount99", unread(custNo, messages(call.backend(), custNo, "all")));
        for (int i = 0; i < TYPES.size(); i++) counts.put("msgCount" + (i + 1), unread(custNo, messages(call.backend(), custNo, TYPES.get(i))));
        Map<String, Object> result = Backend.ok();
        result.put("resultData", counts);
        return result;
    }

    /** PushHistory: one page of a type's messages with their read marks, and the reminder to turn notifications on. */
    private static Object pushInfo(Backend.Call call) {
        String custNo = call.param("custNo");
        String type = call.param("msgType");
        if (custNo.isEmpty() || type.isEmpty()) return Backend.error("40003", "custNo and msgType are required");
        int page = Math.max(1, Integer.parseInt(call.param("page").isEmpty() ? "1" : call.param("page")));
        List<JsonObject> all = messages(call.backend(), custNo, type);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))) {
            Map<String, Object> msg = new LinkedHashMap<>();
            for (String key : m.keySet()) if (!key.equals("custNo") && !key.equals("read")) msg.put(key, m.get(key));
            msg.put("isCheck", isRead(custNo, m));
            list.add(msg);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msgList", list);
        data.put("enablePushNotifyText", call.backend().data.get("pushReminder").getAsString());
        data.put("curPage", page);
        data.put("maxPage", Math.max(1, (all.size() + PAGE - 1) / PAGE));
        Map<String, Object> result = Backend.ok();
        result.put("resultData", data);
        return result;
    }

    /** BaseResult: marks one message (msgId) or every message of the type read. */
    private static Object readStatus(Backend.Call call) {
        String custNo = call.param("custNo");
        String type = call.param("msgType");
        if (custNo.isEmpty() || type.isEmpty()) return Backend.error("40003", "custNo and msgType are required");
        Set<String> read = READ.computeIfAbsent(custNo, k -> ConcurrentHashMap.newKeySet());
        String msgId = call.param("msgId");
        for (JsonObject m : messages(call.backend(), custNo, type)) {
            if (msgId.isEmpty() || m.get("msgId").getAsString().equals(msgId)) read.add(m.get("msgId").getAsString());
        }
        return Backend.ok();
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
