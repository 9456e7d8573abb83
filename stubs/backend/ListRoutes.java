// The backend stand-in's answers to the goods lists: the member's recently purchased goods (data.json "purchases", newest order first), a page at a time, with a category filter (the top categories of the goods bought) that the request's filterData narrows them by.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListRoutes {
    static void register(Backend b) {
        // MainApiService on the moecapp host (ApiRequests.getPelvoFen)
        b.route("POST", "app.shop.example/api/moecapp/getRecentlyPurchasedList", ListRoutes::recentlyPurchased);
    }

    /**
     * PelvoFenResult: page nowPage (from 1) of pageSize goods that the custNo's member bought, with the order date, in the
     * top categories that the request's filterData picks (group filterType "category", each property a category code);
     * its filterData offers the top categories of all the member's goods, with their counts.
     */
    private static Object recentlyPurchased(Backend.Call call) {
        Backend b = call.backend();
        JsonObject purchases = b.data.has("purchases") ? b.data.getAsJsonObject("purchases") : new JsonObject();
        String custNo = call.param("custNo");
        if (custNo.isEmpty() || !purchases.has(custNo)) return Backend.error("30001", "token invalid");
        List<String> picked = new ArrayList<>();
        JsonElement filters = call.body().get("filterData");
        if (filters != null && filters.isJsonArray()) {
            for (JsonElement f : filters.getAsJsonArray()) {
                if (!f.getAsJsonObject().has("propertyList")) continue;
                for (JsonElement p : f.getAsJsonObject().getAsJsonArray("propertyList")) picked.add(p.getAsJsonObject().get("propertyCode").getAsString());
            }
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : purchases.getAsJsonArray(custNo)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = b.goods(line.get("code").getAsString());
            if (g == null) continue;
            String top = g.get("category").getAsString().substring(0, 2) + "00000000";
            counts.merge(top, 1, Integer::sum);
            if (picked.isEmpty() || picked.contains(top)) goods.add(row(b, g, line.get("orderDate").getAsString()));
        }
        List<Map<String, Object>> properties = new ArrayList<>();
        for (JsonElement c : b.list("categories")) {
            String code = c.getAsJsonObject().get("code").getAsString();
            if (counts.containsKey(code)) {
                properties.add(Map.of("propertyCode", code, "propertyName", c.getAsJsonObject().get("name").getAsString(), "goodsCount", counts.get(code)));
            }
        }
        goods.sort((x, y) -> ((String) y.get("orderDate")).compareTo((String) x.get("orderDate")));
        int pageSize = Math.max(1, number(call.param("pageSize"), 10));
        int page = Math.max(1, number(call.param("nowPage"), 1));
        int from = Math.min((page - 1) * pageSize, goods.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", goods.size());
        data.put("totalPage", (goods.size() + pageSize - 1) / pageSize);
        data.put("goods", goods.subList(from, Math.min(from + pageSize, goods.size())));
        Map<String, Object> result = Backend.ok();
        result.put("data", data);
        result.put("filterData", List.of(Map.of("name", "Category", "filterType", "category", "showPropertyCount", true, "propertyList", properties)));
        return result;
    }

    /** PelvoFenGoodResult of a goods entry; its action opens the goods page, its feature page is the site's goods page. */
    private static Map<String, Object> row(Backend b, JsonObject g, String orderDate) {
        String code = g.get("code").getAsString();
        int stock = 0;
        for (JsonElement s : g.getAsJsonArray("specs")) stock += s.getAsJsonObject().get("stock").getAsInt();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goodsCode", code);
        row.put("goodsName", g.get("name").getAsString());
        row.put("imageUrl", b.imageUrl(code));
        row.put("nowSalePrice", String.valueOf(g.get("promoPrice").getAsInt()));
        row.put("oldSalePrice", String.valueOf(g.get("price").getAsInt()));
        row.put("orderDate", orderDate);
        row.put("canBuy", stock > 0 ? "1" : "0");
        row.put("isAdultLimit", g.has("adultLimit") && g.get("adultLimit").getAsBoolean());
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionType", 11);
        action.put("actionValue", code);
        row.put("action", action);
        row.put("goodsFeatureUrl", "https://m.shop.example/goods.momo?i_code=" + code);
        return row;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
