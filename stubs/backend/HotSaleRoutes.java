// The backend stand-in's answers to the hot-sale ranking: the ranking of a list type (MainApiService.getHotSaleList) and the goods' sale counts (GoodsCommentApi.getGoodsSaleCounts), both from the data file's sold counts (key hotSale).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HotSaleRoutes {
    static final int RANK_SIZE = 30;

    static void register(Backend b) {
        b.route("POST", "app.shop.example/api/moecapp/hotSaleList", HotSaleRoutes::ranking);
        b.route("POST", "comment.mall.example/user/getGoodsSaleCounts", HotSaleRoutes::saleCounts);
    }

    /**
     * HotSaleResult: the tab titles (the data file's allTitle, then each top category's name) and the goods of the
     * request's listType ("1": all goods, "2": the first top category's, "3": the second's, …), the most sold first,
     * at most RANK_SIZE; goods with no sold count are not ranked. An unknown list type is refused.
     */
    private static Object ranking(Backend.Call call) {
        Backend b = call.backend();
        JsonObject hot = b.data.getAsJsonObject("hotSale");
        JsonObject sold = hot.getAsJsonObject("sold");
        List<String> titles = new ArrayList<>();
        titles.add(hot.get("allTitle").getAsString());
        for (JsonElement c : b.list("categories")) titles.add(c.getAsJsonObject().get("name").getAsString());
        int type;
        try {
            type = Integer.parseInt(call.body().has("listType") ? call.body().get("listType").getAsString() : "");
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > titles.size()) return Backend.error("400", "Unknown list type");
        String prefix = type == 1 ? "" : b.list("categories").get(type - 2).getAsJsonObject().get("code").getAsString()
                .replaceAll("0+$", "");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (sold.has(g.get("code").getAsString()) && g.get("category").getAsString().startsWith(prefix)) ranked.add(g);
        }
        ranked.sort(Comparator.comparingInt((JsonObject g) -> sold.get(g.get("code").getAsString()).getAsInt()).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < Math.min(RANK_SIZE, ranked.size()); i++) rows.add(SearchRoutes.row(b, ranked.get(i), i + 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("titleArray", titles);
        data.put("goodsInfoList", rows);
        Map<String, Object> result = Backend.ok();
        result.put("data", data);
        return result;
    }

    /** GoodsSaleCountResult: "Sold N" for each asked goods code that has a sold count, in the data file's colour. */
    private static Object saleCounts(Backend.Call call) {
        JsonObject hot = call.backend().data.getAsJsonObject("hotSale");
        JsonObject sold = hot.getAsJsonObject("sold");
        Map<String, String> counts = new LinkedHashMap<>();
        if (call.body().has("goodsCode")) {
            for (JsonElement code : call.body().getAsJsonArray("goodsCode")) {
                if (sold.has(code.getAsString())) counts.put(code.getAsString(), "Sold " + sold.get(code.getAsString()).getAsInt());
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("saleCount", counts);
        result.put("saleCountColor", hot.get("saleCountColor").getAsString());
        return result;
    }
}
