// The backend stand-in's answers to the limited-time sale: its time tabs, each tab's sale items, one item's detail, and the reminder count an item keeps.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LimitBuyRoutes {

    private static final long HOUR = 3_600_000L;

    static void register(Backend b) {
        // The sessions' times count from the hour the stand-in started in (data.json's startHour, hours).
        long base = System.currentTimeMillis() / HOUR * HOUR;
        Map<String, Integer> follows = new ConcurrentHashMap<>();
        // MainApiService on the moecapp host (LimitBuyViewModel through ApiRequests.getLimitBuyTabsV2)
        b.route("POST", "app.shop.example/api/moecapp/api/limitBuy/getLimitBuyTabsV2", call -> tabs(b, base));
        // GoodsApi on the appcloud host (LimitBuyListViewModel through ApiRequests.getLimitBuyList)
        b.route("POST", "appcloud.shop.example/api/moecapp/api/limitBuy/listV2", call -> list(b, base, call));
        // ShopApi on the moecapp host (LimitDetailViewModel.loadByFsCode)
        b.route("POST", "app.shop.example/api/moecapp/api/limitBuy/detailV2", call -> detail(b, base, call.param("fsCode")));
        // MainApiService (the list's reminder: LimitBuyRepositoryImpl.addTrack / removeTrack)
        b.route("POST", "app.shop.example/api/moecapp/api/limitBuy/addFollowCnt", call -> follow(follows, call.param("fsCode"), 1));
        b.route("POST", "app.shop.example/api/moecapp/api/limitBuy/decreaseFollowCnt", call -> follow(follows, call.param("fsCode"), -1));
    }

    /** LimitBuyTabResult: one tab a session, with its interval; the server clock rides along. */
    private static Object tabs(Backend b, long base) {
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : b.list("limitBuySessions")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("title", s.get("title").getAsString());
            tab.put("subtitle", s.get("subtitle").getAsString());
            tab.put("intervals", List.of(interval(s, base)));
            tabs.add(tab);
        }
        Map<String, Object> result = Backend.ok();
        result.put("serverCurrentTime", System.currentTimeMillis());
        result.put("tabs", tabs);
        return result;
    }

    /** LimitBuyListResult: the items of the sessions whose start the request's intervals name. */
    private static Object list(Backend b, long base, Backend.Call call) {
        List<Long> starts = new ArrayList<>();
        if (call.body().has("intervals")) {
            for (JsonElement e : call.body().getAsJsonArray("intervals")) {
                JsonElement start = e.getAsJsonObject().get("fsShowStartDate");
                if (start != null) starts.add(start.getAsLong());
            }
        }
        List<Object> items = new ArrayList<>();
        for (JsonElement e : b.list("limitBuySessions")) {
            JsonObject s = e.getAsJsonObject();
            if (!starts.contains(start(s, base))) continue;
            for (JsonElement i : s.getAsJsonArray("items")) {
                // LimitBuyItemWrapper reads the item's state from fsType, as the detail's does.
                Map<String, Object> info = item(b, s, base, i.getAsJsonObject());
                info.put("fsType", info.remove("status"));
                items.add(info);
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("count", items.size());
        result.put("pageIndex", 1);
        result.put("pageSize", items.size());
        result.put("serverTimestamp", System.currentTimeMillis());
        result.put("limitBuyItem", items);
        result.put("hotSaleItem", Map.of());
        return result;
    }

    /** DaldeRexResult: the item as limitBuyInfo, and its goods at the sale price for the buy sheet. */
    private static Object detail(Backend b, long base, String fsCode) {
        for (JsonElement e : b.list("limitBuySessions")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement i : s.getAsJsonArray("items")) {
                JsonObject it = i.getAsJsonObject();
                if (!it.get("fsCode").getAsString().equals(fsCode)) continue;
                Map<String, Object> info = item(b, s, base, it);
                info.put("fsType", info.remove("status"));
                // The detail's goods (LimitGoodsResult) carries its pictures as a list.
                @SuppressWarnings("unchecked")
                Map<String, Object> goods = (Map<String, Object>) info.get("goods");
                goods.put("picture", List.of(goods.get("picture")));
                Map<String, Object> result = Backend.ok();
                // The item's feature page (its "Product features" row): the mobile site's plain page for the goods.
                JsonObject g = b.goods(it.get("goods").getAsString());
                info.put("fsCharacter", b.url() + "/m.shop.example/goodsFeature?i_code=" + g.get("code").getAsString()
                        + "&title=" + java.net.URLEncoder.encode(g.get("name").getAsString(), java.nio.charset.StandardCharsets.UTF_8));
                result.put("limitBuyInfo", info);
                result.put("rtnGoodsData", goodsData(b, it));
                return result;
            }
        }
        return Backend.error("20001", "No limited-time sale " + fsCode);
    }

    private static Object follow(Map<String, Integer> follows, String fsCode, int change) {
        int count = follows.merge(fsCode, change, Integer::sum);
        Map<String, Object> result = Backend.ok();
        result.put("followCnt", Math.max(count, 0));
        return result;
    }

    /**
     * One sale item (LimitBuyItemResult / LimitBuyInfoResult): its goods with list and sale price,
     * the amounts, the session's dates, and its state (BuyStatus: 0 on sale, 1 not started, 2 sold out).
     */
    private static Map<String, Object> item(Backend b, JsonObject session, long base, JsonObject it) {
        JsonObject g = b.goods(it.get("goods").getAsString());
        long start = start(session, base);
        long end = start + session.get("hours").getAsLong() * HOUR;
        int total = it.get("total").getAsInt();
        int remaining = total - it.get("sold").getAsInt();
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("goodsCode", g.get("code").getAsString());
        goods.put("name", g.get("name").getAsString());
        goods.put("goodsType", g.has("goodsType") ? g.get("goodsType").getAsInt() : 0);
        goods.put("price", Map.of("originalPrice", g.get("price").getAsInt(), "promoPrice", it.get("price").getAsInt()));
        goods.put("picture", b.imageUrl(g.get("code").getAsString()));
        goods.put("imgTypeUrlArray", List.of(b.imageUrl(g.get("code").getAsString())));
        if (it.has("stores")) goods.put("availableStore", MapRoutes.availableStores(b, it.getAsJsonArray("stores")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fsCode", it.get("fsCode").getAsString());
        m.put("purchaseNum", it.get("purchaseNum").getAsInt());
        m.put("goods", goods);
        m.put("amount", Map.of("totalAmount", total, "remainingAmount", remaining, "orderAmount", total - remaining));
        m.put("fsShowStartDate", start);
        m.put("fsShowEndDate", end);
        m.put("fsDiscount", 100 - 100 * it.get("price").getAsInt() / g.get("price").getAsInt());
        long now = System.currentTimeMillis();
        m.put("status", now < start ? 1 : remaining <= 0 ? 2 : 0);
        return m;
    }

    /** GoodsInfoRtnGoodsData of the item's goods: the sale price as the special price, its specs with their stock, the per-member cap. */
    private static Map<String, Object> goodsData(Backend b, JsonObject it) {
        JsonObject g = b.goods(it.get("goods").getAsString());
        String code = g.get("code").getAsString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsCode", code);
        data.put("goodsName", g.get("name").getAsString());
        data.put("goodsType", "0");
        data.put("imgTypeUrlArray", List.of(b.imageUrl(code)));
        data.put("isVisitorBuy", "0");
        data.put("purchaseNumber", it.get("purchaseNum").getAsString());
        data.put("simInfo", List.of());
        List<Object> types = new ArrayList<>();
        int stock = 0;
        int n = 1;
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject();
            types.add(Map.of("goodsType", s.get("name").getAsString(), "goodsTypeCode", String.format("%03d", n++),
                    "goodsNum", String.valueOf(s.get("stock").getAsInt()), "canTipStock", s.get("stock").getAsInt() > 0 ? "0" : "1"));
            stock += s.get("stock").getAsInt();
        }
        List<Object> forms = new ArrayList<>();
        forms.add(Map.of("formType", 1, "formName", "Sale price", "formContent", String.format("%,d", it.get("price").getAsInt())));
        forms.add(Map.of("formType", 2, "formName", "Price", "formContent", String.format("%,d", g.get("price").getAsInt())));
        forms.add(Map.of("formType", 5, "formName", "Spec", "formContent", "", "goodsTypeInfo", types));
        data.put("formData", forms);
        data.put("goodsStock", String.valueOf(stock));
        data.put("itemInfo", GoodsRoutes.giftItemInfo(g));
        return data;
    }

    private static long start(JsonObject session, long base) {
        return base + session.get("startHour").getAsLong() * HOUR;
    }

    private static Map<String, Object> interval(JsonObject session, long base) {
        long start = start(session, base);
        return Map.of("fsShowStartDate", start, "fsShowEndDate", start + session.get("hours").getAsLong() * HOUR);
    }
}
