// The backend stand-in's answers to the gift box: the signed-in member's sent and received gifts (data.json "giftBox" by custNo), a page at a time, each gift's goods from the goods data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        // ShopApi on the moecapp host: GiftBoxViewModel's pages of each tab
        b.route("POST", "app.shop.example/api/moecapp/getSendGifts", call -> gifts(call, "sent"));
        b.route("POST", "app.shop.example/api/moecapp/getReceiveGifts", call -> gifts(call, "received"));
    }

    /** The member's gifts of one side (an empty list when the data names none), or null when no member signed in. */
    static JsonArray memberGifts(Backend.Call call, String side) {
        JsonObject member = call.member();
        if (member == null) return null;
        JsonObject box = call.backend().data.has("giftBox") ? call.backend().data.getAsJsonObject("giftBox") : new JsonObject();
        JsonObject mine = box.getAsJsonObject(member.get("custNo").getAsString());
        return mine != null && mine.has(side) ? mine.getAsJsonArray(side) : new JsonArray();
    }

    /** GiftResult: page "page" of the member's gifts, newest first, each titled by the other party, with its goods and detail action. */
    private static Object gifts(Backend.Call call, String side) {
        JsonArray all = memberGifts(call, side);
        if (all == null) return Backend.error("30001", "token invalid");
        List<JsonObject> sorted = new ArrayList<>();
        all.forEach(e -> sorted.add(e.getAsJsonObject()));
        sorted.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
        int page = Math.max(1, call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page")));
        boolean sent = side.equals("sent");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject gift : sorted.subList(Math.min((page - 1) * PAGE_SIZE, sorted.size()), Math.min(page * PAGE_SIZE, sorted.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", (sent ? "To " : "From ") + gift.get(sent ? "to" : "from").getAsString());
            row.put("date", gift.get("date").getAsString());
            row.put("isNewGift", gift.has("isNew") && gift.get("isNew").getAsBoolean());
            List<Map<String, Object>> goodsInfos = new ArrayList<>();
            for (JsonElement e : gift.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = call.backend().goods(line.get("code").getAsString());
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("goodsImage", call.backend().imageUrl(line.get("code").getAsString()));
                info.put("goodsName", g.get("name").getAsString());
                info.put("goodsSpec", line.get("spec").getAsString());
                info.put("goodsCount", "x" + line.get("count").getAsInt());
                goodsInfos.add(info);
            }
            row.put("goodsInfos", goodsInfos);
            // The gift's detail page: PageType SendGiftDetail (81) or ReceiveGiftDetail (82).
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", sent ? 81 : 82);
            action.put("actionValue", call.backend().url() + "/gift/detail?giftNo=" + gift.get("giftNo").getAsString());
            row.put("action", action);
            rows.add(row);
        }
        Map<String, Object> result = Backend.ok();
        result.put("currentPage", page);
        result.put("maxPage", Math.max(1, (sorted.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        result.put("gifts", rows);
        return result;
    }
}
