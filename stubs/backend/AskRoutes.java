// The backend stand-in's answers to the customer Q&A: the ask tokens, the member's question records by tab, their goods, the search over them, and the unread count the member centre asks for.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app gets its Q&A token in two steps (ApiRequests.getAskToken, then getAskCommonToken): token A for
 * the member's custNo on the moec host, then token B for token A on the AWS host. Each request of the
 * records sends token B; one the stand-in did not give (or gave to another member) is answered with
 * resultCode "201", which makes the app fetch new tokens. The records are data.json's "askRecords" of
 * the member, by tab type ("0" goods questions, "1" order questions, names in "askTabs").
 */
final class AskRoutes {
    /** Token A and token B given this run, each to its member's custNo. */
    static final Map<String, String> tokensA = new ConcurrentHashMap<>();
    static final Map<String, String> tokensB = new ConcurrentHashMap<>();
    private final Backend b;

    private AskRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        AskRoutes r = new AskRoutes(b);
        // MiscApiService on the moec host (ApiRequests.getAskToken / getAskProduct)
        b.route("POST", "app.shop.example/api/moec/getZenraRelTokenA.moec", r::tokenA);
        b.route("POST", "app.shop.example/api/moec/getZenraRelProductV2.moec", r::products);
        // api.ZenraRelApi on the AWS host (ApiRequests.getAskCommonToken / getAskTab / getAskTokenType / getAskSearchKey)
        b.route("POST", "api2.mall.example/zenrarel/getAskTokenB", r::tokenB);
        b.route("POST", "api2.mall.example/zenrarel/getAskTab", r::tabs);
        b.route("POST", "api2.mall.example/zenrarel/getAskRecordList", r::recordList);
        b.route("POST", "api2.mall.example/zenrarel/getAskSearchRecordList", r::search);
        // api.ZenraRelApi on the AWS host (MemberRepository.reloadData: the member centre's unread count)
        b.route("POST", "api2.mall.example/momoask/getAskTotalCountV2", r::totalCount);
    }

    /** AskTokenResult: token A for a member of data.json, else the error form without one. */
    private Object tokenA(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String custNo = data == null || !data.has("custNo") || data.get("custNo").isJsonNull() ? "" : data.get("custNo").getAsString();
        if (memberOf(custNo) == null) return Backend.error("400", "Unknown member");
        String token = "A" + UUID.randomUUID();
        tokensA.put(token, custNo);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("token", token));
        return result;
    }

    /** RtnData: token B for a token A given this run, else no token. */
    private Object tokenB(Backend.Call call) {
        String custNo = tokensA.get(call.param("token"));
        Map<String, Object> result = new LinkedHashMap<>();
        if (custNo != null) {
            String token = "B" + UUID.randomUUID();
            tokensB.put(token, custNo);
            result.put("token", token);
        }
        return result;
    }

    /** AskTabResult: each tab of data.json with the member's unread records in it. */
    private Object tabs(Backend.Call call) {
        String custNo = tokensB.get(call.param("token"));
        if (custNo == null) return Backend.error("201", "Token expired");
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : b.list("askTabs")) {
            JsonObject t = e.getAsJsonObject();
            String type = t.get("tabType").getAsString();
            int unread = 0;
            for (JsonObject r : records(custNo)) {
                if (r.get("tabType").getAsString().equals(type) && !"0".equals(r.get("recordStatus").getAsString())) unread++;
            }
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("tabName", t.get("tabName").getAsString());
            tab.put("tabType", type);
            tab.put("notifyCount", String.valueOf(unread));
            tab.put("unread", unread > 0 ? "1" : "0");
            tabs.add(tab);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", tabs);
        return result;
    }

    /**
     * MoAskCountResult: the number of the member's unread records, for token A sent Base64-encoded in the
     * awsToken header with the member's custno in the body; another token is answered unsuccessful.
     */
    private Object totalCount(Backend.Call call) {
        String token = call.headers.getFirst("awsToken");
        String custNo;
        try {
            custNo = token == null ? null : tokensA.get(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            custNo = null;
        }
        if (custNo == null || !custNo.equals(call.param("custno"))) return Backend.error("201", "Token expired");
        int unread = 0;
        for (JsonObject r : records(custNo)) {
            if (!"0".equals(r.get("recordStatus").getAsString())) unread++;
        }
        Map<String, Object> result = Backend.ok();
        result.put("askTotalCount", unread);
        return result;
    }

    /** AskRecordListResult: the member's records of the tab type sent. */
    private Object recordList(Backend.Call call) {
        String custNo = tokensB.get(call.param("token"));
        if (custNo == null || !custNo.equals(call.param("custNo"))) return Backend.error("201", "Token expired");
        List<Object> items = new ArrayList<>();
        for (JsonObject r : records(custNo)) {
            if (r.get("tabType").getAsString().equals(call.param("tabType"))) items.add(item(r, custNo));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", items);
        return result;
    }

    /**
     * SearchKeyRecordListResult: the member's records whose goods name, order number or last message
     * holds the key (any case), split into the goods tab and the order tab.
     */
    private Object search(Backend.Call call) {
        String custNo = tokensB.get(call.param("token"));
        if (custNo == null || !custNo.equals(call.param("custNo"))) return Backend.error("201", "Token expired");
        String key = call.param("searchKey").toLowerCase(Locale.ROOT);
        List<Object> goods = new ArrayList<>();
        List<Object> orders = new ArrayList<>();
        for (JsonObject r : records(custNo)) {
            JsonObject g = b.goods(r.get("goodsCode").getAsString());
            String text = (g == null ? "" : g.get("name").getAsString()) + "\n" + str(r, "orderNumber") + "\n" + str(r, "lastMsg");
            if (key.isEmpty() || !text.toLowerCase(Locale.ROOT).contains(key)) continue;
            ("1".equals(r.get("tabType").getAsString()) ? orders : goods).add(item(r, custNo));
        }
        Map<String, Object> result = Backend.ok();
        result.put("goodsSearch", searchTab("0", goods));
        result.put("orderSearch", searchTab("1", orders));
        return result;
    }

    private Map<String, Object> searchTab(String type, List<Object> items) {
        Map<String, Object> tab = Backend.ok();
        tab.put("tabName", tabName(type));
        tab.put("tabType", type);
        tab.put("notifyCount", String.valueOf(items.size()));
        tab.put("rtnData", items);
        return tab;
    }

    /** RecordProductResult: each record sent with its goods' name, picture and price. */
    private Object products(Backend.Call call) {
        List<Object> items = new ArrayList<>();
        JsonElement query = call.body().get("queryData");
        if (query != null && query.isJsonArray()) {
            for (JsonElement e : query.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                String code = str(q, "goodsCode");
                JsonObject g = b.goods(code);
                if (g == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : q.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) item.put(f.getKey(), f.getValue().getAsString());
                }
                item.put("queryCode", code);
                item.put("goodsName", g.get("name").getAsString());
                item.put("goodsImg", b.imageUrl(code));
                int price = g.has("promoPrice") ? g.get("promoPrice").getAsInt() : g.get("price").getAsInt();
                item.put("goodsPrice", String.format("%,d", price));
                items.add(item);
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", items);
        return result;
    }

    /** A record as the app's RecordListItem. */
    private static Map<String, Object> item(JsonObject r, String custNo) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("goodsCode", r.get("goodsCode").getAsString());
        item.put("orderNumber", str(r, "orderNumber"));
        item.put("goodsLastMsg", str(r, "lastMsg"));
        item.put("updateTime", str(r, "updateTime"));
        item.put("recordStatus", str(r, "recordStatus"));
        item.put("notReadCount", "0".equals(str(r, "recordStatus")) ? "0" : "1");
        item.put("order_g_seq", str(r, "orderNumber").isEmpty() ? "" : "1");
        item.put("order_d_seq", str(r, "orderNumber").isEmpty() ? "" : "1");
        item.put("order_w_seq", str(r, "orderNumber").isEmpty() ? "" : "1");
        item.put("custNo", custNo);
        item.put("entpCode", "");
        item.put("delyGbEntpCode", "");
        item.put("inOrderAsk", "1".equals(r.get("tabType").getAsString()));
        return item;
    }

    private List<JsonObject> records(String custNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.list("askRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (custNo.equals(r.get("custNo").getAsString())) list.add(r);
        }
        return list;
    }

    private String tabName(String type) {
        for (JsonElement e : b.list("askTabs")) {
            if (type.equals(e.getAsJsonObject().get("tabType").getAsString())) return e.getAsJsonObject().get("tabName").getAsString();
        }
        return "";
    }

    private JsonObject memberOf(String custNo) {
        for (JsonElement e : b.list("members")) {
            if (custNo.equals(e.getAsJsonObject().get("custNo").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
