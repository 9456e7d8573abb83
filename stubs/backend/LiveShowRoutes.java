// The backend stand-in's answers to a live page's detail (data.json "liveShows", by live id): the show's detail (its
// title, goods, share title and orientation) and promotions, the chat's user signature and share state; the chat host
// that the IM SDK's stand-in (stubs/com/tencent/imsdk) talks to: each room's messages (the data's and those sent this
// run), pinned message, owner and counters; the live's metadata document in the streaming Firestore (highlighted goods,
// draw events); and the draw of a draw event, from its prizes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class LiveShowRoutes {

    /** Each room's messages sent this run, after the data's. */
    private static final Map<String, List<JsonObject>> SENT = new ConcurrentHashMap<>();
    /** Each room's counters (likes, shares) this run. */
    private static final Map<String, Map<String, Long>> COUNTERS = new ConcurrentHashMap<>();
    /** The members who drew each draw event this run (promo no + draw no). */
    private static final Map<String, Set<String>> DRAWN = new ConcurrentHashMap<>();

    static void register(Backend b) {
        // ShopApi on the moecapp host (LiveStreamingDetailViewModel, LiveRepositoryImpl)
        b.route("POST", "app.shop.example/api/moecapp/getVideoDetail", LiveShowRoutes::videoDetail);
        b.route("POST", "app.shop.example/api/moecapp/getVideoPromotionList", LiveShowRoutes::promotions);
        b.route("POST", "app.shop.example/api/moecapp/getTencentUserSig", LiveShowRoutes::userSig);
        b.route("POST", "app.shop.example/api/moecapp/updateMemberShareStatus", call -> Backend.ok());
        // The chat host (the IM SDK's stand-in)
        b.route("POST", "console.tim.qq.com/v4/login", LiveShowRoutes::login);
        b.route("GET", "console.tim.qq.com/v4/group/*", LiveShowRoutes::group);
        b.route("POST", "console.tim.qq.com/v4/group/*", LiveShowRoutes::group);
        // The streaming project's Firestore (ChatroomManager2, through the Firestore stand-in in stubs/)
        b.route("GET", "firestore.googleapis.com/v1/projects/streaming/databases/(default)/documents/tencent-metadata/*", LiveShowRoutes::metadata);
        // PromoMechApi on the event host (ZalreTiaViewModel)
        b.route("POST", "event.shop.example/promoMechReg.PROMO", LiveShowRoutes::draw);
    }

    private static JsonObject show(Backend b, String liveId) {
        JsonObject shows = b.data.getAsJsonObject("liveShows");
        return shows != null && shows.has(liveId) ? shows.getAsJsonObject(liveId) : null;
    }

    private static JsonObject live(Backend b, String liveId) {
        for (JsonElement e : b.data.getAsJsonObject("media").getAsJsonArray("lives")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(liveId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String data(Backend.Call call, String name) {
        JsonElement data = call.body().get("data");
        JsonElement e = data != null && data.isJsonObject() ? data.getAsJsonObject().get(name) : null;
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** RtnVideoDetailResult: the show's title (its chatroom's name), its goods as VideoGoods (numbered in order), its share title and orientation. */
    private static Object videoDetail(Backend.Call call) {
        Backend b = call.backend();
        String liveId = data(call, "liveCode");
        JsonObject show = show(b, liveId);
        JsonObject live = live(b, liveId);
        if (show == null || live == null) return Backend.error("400", "no such live");
        List<Map<String, Object>> goods = new ArrayList<>();
        for (JsonElement e : show.getAsJsonArray("goods")) {
            JsonObject entry = e.getAsJsonObject();
            String code = entry.get("code").getAsString();
            JsonObject g = b.goods(code);
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 11);
            action.put("actionValue", code);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("imgUrl", b.imageUrl(code));
            item.put("goodsName", g.get("name").getAsString());
            item.put("goodsPrice", g.get("price").getAsString());
            item.put("goodsCode", code);
            item.put("action", action);
            item.put("isExplaining", entry.has("explaining") && entry.get("explaining").getAsBoolean());
            item.put("number", goods.size() + 1);
            goods.add(item);
        }
        Map<String, Object> detail = Backend.ok();
        detail.put("chatroomName", live.get("title").getAsString());
        detail.put("videoOrientation", show.get("orientation").getAsString());
        detail.put("shareTitle", show.get("shareTitle").getAsString());
        detail.put("goodsInfoList", goods);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", detail);
        return result;
    }

    /** VideoPromotionsResponse: the live's promotions, each opening its page in the app's browser. */
    private static Object promotions(Backend.Call call) {
        JsonObject show = show(call.backend(), data(call, "liveCode"));
        if (show == null) return Backend.error("400", "no such live");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : show.getAsJsonArray("promotions")) {
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 1);
            action.put("actionValue", e.getAsJsonObject().get("url").getAsString());
            Map<String, Object> promotion = new LinkedHashMap<>();
            promotion.put("title", e.getAsJsonObject().get("title").getAsString());
            promotion.put("action", action);
            list.add(promotion);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("promotionList", list);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", data);
        return result;
    }

    /** The chat signature of a user: what the chat host checks at login. */
    static String signature(String userId) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("chat:" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 16; i++) s.append(String.format("%02x", d[i]));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** UserSigResult for the asked user id (a member's custNo, a guest's device id). */
    private static Object userSig(Backend.Call call) {
        String userId = call.param("userId");
        if (userId.isEmpty()) return Backend.error("400", "no user");
        Map<String, Object> result = Backend.ok();
        result.put("signature", signature(userId));
        return result;
    }

    private static Object login(Backend.Call call) {
        String userId = call.param("userId");
        return !userId.isEmpty() && signature(userId).equals(call.param("userSig")) ? Backend.ok() : null;
    }

    /** A room (a live's chat): create, join, info, counters, attributes (its pinned message) and messages. */
    private static Object group(Backend.Call call) {
        Backend b = call.backend();
        String[] parts = call.rest.split("/", 2);
        String room = parts[0];
        String what = parts.length > 1 ? parts[1] : "";
        JsonObject show = show(b, room);
        if (show == null) return null;
        JsonObject chat = show.getAsJsonObject("chat");
        Map<String, Long> counters = COUNTERS.computeIfAbsent(room, k -> new ConcurrentHashMap<>());
        switch (call.method + " " + what) {
            case "POST create":
            case "POST join":
                return Backend.ok();
            case "GET info": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("owner", chat.get("owner").getAsString());
                info.put("online", chat.get("online").getAsInt());
                return info;
            }
            case "GET counters":
                return counters;
            case "POST counters":
                counters.merge(call.param("key"), Long.parseLong(call.param("value")), Long::sum);
                return counters;
            case "GET attributes":
                return chat.has("pin") ? chat.get("pin") : new JsonObject();
            case "GET messages": {
                JsonArray all = new JsonArray();
                int n = 0;
                for (JsonElement e : chat.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("msgID", room + "-" + (++n));
                    m.addProperty("elemType", 1);
                    all.add(m);
                }
                for (JsonObject m : SENT.getOrDefault(room, new ArrayList<>())) all.add(m);
                return all;
            }
            case "POST messages": {
                String sender = call.param("sender");
                for (JsonElement muted : chat.getAsJsonArray("muted")) {
                    if (muted.getAsString().equals(sender)) return new Backend.Reply(403, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                }
                List<JsonObject> sent = SENT.computeIfAbsent(room, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
                JsonObject m = call.body().deepCopy();
                m.addProperty("msgID", room + "-sent-" + (sent.size() + 1));
                sent.add(m);
                return m;
            }
            default:
                return null;
        }
    }

    /** The live's metadata document: its highlighted goods and draw events ("d_" keys), as the host sets them. */
    private static Object metadata(Backend.Call call) {
        JsonObject show = show(call.backend(), call.rest);
        return show == null || !show.has("metadata") ? null : show.get("metadata");
    }

    /**
     * PromoMechRegResult of a member's draw: "A" when the member drew this event already, "FULL" once its prizes are
     * all drawn, else "INS" with the next prize (a coin, a coupon or none); an unknown event or member gets an error.
     */
    private static Object draw(Backend.Call call) {
        Backend b = call.backend();
        String member = call.param("enCustNo");
        String promo = call.param("m_promo_no");
        String drawNo = call.param("dt_promo_no");
        boolean known = false;
        for (JsonElement e : b.list("members")) known |= e.getAsJsonObject().get("custNo").getAsString().equals(member);
        JsonObject event = null;
        JsonObject shows = b.data.getAsJsonObject("liveShows");
        for (Map.Entry<String, JsonElement> s : shows.entrySet()) {
            JsonObject draws = s.getValue().getAsJsonObject().getAsJsonObject("draws");
            if (draws != null && draws.has(promo + "/" + drawNo)) event = draws.getAsJsonObject(promo + "/" + drawNo);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (!known || event == null || call.param("cysec").isEmpty()) {
            result.put("returnMsg", "ERR");
            return result;
        }
        Set<String> drawn = DRAWN.computeIfAbsent(promo + "/" + drawNo, k -> ConcurrentHashMap.newKeySet());
        JsonArray prizes = event.getAsJsonArray("prizes");
        if (drawn.contains(member)) {
            result.put("returnMsg", "A");
        } else if (drawn.size() >= prizes.size()) {
            result.put("returnMsg", "FULL");
        } else {
            result.put("returnMsg", "INS");
            result.put("prize", prizes.get(drawn.size()).getAsString());
            drawn.add(member);
        }
        return result;
    }
}
