// The backend stand-in's answers to the ask chat: a conversation's tabs, its messages (a shop photo drawn here), the shop's notice, and the member's sent messages, which it keeps (a sent photo at an address of its own).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A conversation is one member's questions on one goods (and order): data.json's "askChats" give the
 * messages it starts with, and each message the member sends is kept after them for this run. Each
 * message gets its place (1, 2, …) as its lastRecordID, which the app pages by. Every request sends the
 * ask token B that AskRoutes gave; one it did not give, or gave to another member, is answered "201".
 */
final class ChatRoutes {
    /** The messages a first load or an older page gives at most. */
    private static final int PAGE = 20;
    private final Map<String, List<Map<String, Object>>> chats = new ConcurrentHashMap<>();
    /** The photos members sent (msgType 4, base64 in the request), served at .../zenrarel/image/N. */
    private final List<byte[]> images = Collections.synchronizedList(new ArrayList<>());
    private final Backend b;

    private ChatRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        ChatRoutes r = new ChatRoutes(b);
        // api.service.ZenraRelApi on the AWS host (ZenraRelChatActivityViewModel / ZenraRelChatViewModel)
        b.route("POST", "api2.mall.example/zenrarel/getAskTypeTab", r::tabs);
        b.route("POST", "api2.mall.example/zenrarel/getAskRecordDetail", r::records);
        b.route("POST", "api2.mall.example/zenrarel/getNoticeMsg", r::notice);
        b.route("POST", "api2.mall.example/zenrarel/sendAskType", r::askType);
        b.route("POST", "api2.mall.example/zenrarel/sendMsg", r::send);
        b.route("GET", "api2.mall.example/zenrarel/image/*", r::image);
    }

    /** AskTabResult: the shop's tab, and the carrier's when the goods has one (delyGbEntpCode). */
    private Object tabs(Backend.Call call) {
        if (!signedIn(call)) return Backend.error("201", "Token expired");
        List<Object> tabs = new ArrayList<>();
        com.google.gson.JsonArray names = b.list("askChatTabs");
        int count = call.param("delyGbEntpCode").isEmpty() ? 1 : 2;
        for (int i = 0; i < count; i++) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("tabName", names.get(i).getAsString());
            tab.put("tabType", String.valueOf(i));
            tab.put("notifyCount", "0");
            tab.put("unread", "0");
            tabs.add(tab);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", tabs);
        return result;
    }

    /**
     * RecordDetailResult: from the start ("0", "0") the last page; after a startRecordID (lastRecordID "-1")
     * every later message; before a lastRecordID (startRecordID "-1") the page before it.
     */
    private Object records(Backend.Call call) {
        if (!signedIn(call)) return Backend.error("201", "Token expired");
        List<Map<String, Object>> all = chat(call);
        int from;
        int to;
        synchronized (all) {
            String start = call.param("startRecordID");
            String last = call.param("lastRecordID");
            if ("-1".equals(last)) {
                from = start.isEmpty() ? 0 : Math.min(all.size(), Integer.parseInt(start));
                to = all.size();
            } else if ("-1".equals(start)) {
                to = Math.max(0, Math.min(all.size(), Integer.parseInt(last) - 1));
                from = Math.max(0, to - PAGE);
            } else {
                to = all.size();
                from = Math.max(0, to - PAGE);
            }
            Map<String, Object> result = Backend.ok();
            result.put("rtnData", new ArrayList<>(all.subList(from, to)));
            return result;
        }
    }

    /** RecordDetailResult: the shop's notice (msgType 5) of data.json. */
    private Object notice(Backend.Call call) {
        if (!signedIn(call)) return Backend.error("201", "Token expired");
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("msgType", "5");
        notice.put("msgContent", b.data.get("askNotice").getAsString());
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", List.of(notice));
        return result;
    }

    /** AskTypeResult: the question's type is taken. */
    private Object askType(Backend.Call call) {
        if (!signedIn(call)) return Backend.error("201", "Token expired");
        return Backend.ok();
    }

    /** SendMsgResult: each message sent is kept in the conversation, stamped now, with its own id. */
    private Object send(Backend.Call call) {
        if (!signedIn(call)) return Backend.error("201", "Token expired");
        List<Map<String, Object>> all = chat(call);
        JsonElement info = call.body().get("msgInfo");
        Date now = new Date();
        synchronized (all) {
            for (JsonElement e : info != null && info.isJsonArray() ? info.getAsJsonArray() : new com.google.gson.JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                String content = str(m, "msgContent");
                // A photo is kept, and the conversation holds its address, which the app shows as an image.
                if ("4".equals(str(m, "msgType"))) {
                    images.add(Base64.getMimeDecoder().decode(content));
                    content = b.url() + "/api2.mall.example/zenrarel/image/" + images.size();
                }
                all.add(message(all.size() + 1, str(m, "msgType"), content,
                        new SimpleDateFormat("HH:mm", Locale.ROOT).format(now),
                        new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now), str(m, "clientMsgUUID")));
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("returnStatus", "success");
        return result;
    }

    /** A photo a member sent, by its place. */
    private Object image(Backend.Call call) {
        int n = Integer.parseInt(call.rest);
        return n < 1 || n > images.size() ? null : new Backend.Reply(200, "image/jpeg", images.get(n - 1));
    }

    /** The conversation of the member, goods and order sent, started from data.json's "askChats". */
    private List<Map<String, Object>> chat(Backend.Call call) {
        String custNo = call.param("custNo");
        String goodsCode = call.param("goodsCode");
        String orderNumber = call.param("orderNumber");
        return chats.computeIfAbsent(custNo + "|" + goodsCode + "|" + orderNumber, k -> {
            List<Map<String, Object>> list = Collections.synchronizedList(new ArrayList<>());
            for (JsonElement e : b.list("askChats")) {
                JsonObject c = e.getAsJsonObject();
                if (!custNo.equals(str(c, "custNo")) || !goodsCode.equals(str(c, "goodsCode")) || !orderNumber.equals(str(c, "orderNumber"))) continue;
                for (JsonElement me : c.getAsJsonArray("messages")) {
                    JsonObject m = me.getAsJsonObject();
                    // A photo of the shop's (msgType 3) is the picture this server draws for the code it names.
                    String content = "3".equals(str(m, "msgType")) ? b.imageUrl(str(m, "msgContent")) : str(m, "msgContent");
                    list.add(message(list.size() + 1, str(m, "msgType"), content, str(m, "msgTime"), str(m, "msgDate"), ""));
                }
            }
            return list;
        });
    }

    private static Map<String, Object> message(int id, String type, String content, String time, String date, String uuid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgType", type);
        m.put("msgContent", content);
        m.put("msgTime", time);
        m.put("msgDate", date);
        m.put("lastRecordID", String.valueOf(id));
        m.put("clientMsgUUID", uuid);
        return m;
    }

    /** The token B sent was given to the member sent (custNo). */
    private static boolean signedIn(Backend.Call call) {
        String custNo = AskRoutes.tokensB.get(call.param("token"));
        return custNo != null && custNo.equals(call.param("custNo"));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
