// The backend stand-in's answers to the promo zone: the goods of a promotion (SearchAndAdApi.getSearchPromoGoods), the data file's goods in the promotion's categories (key promos), sorted as the request asks, a page at a time, with the promotion's banner texts; and a promotion's layer on a member web page (getPromoInfo: its description and its goods).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PromoRoutes {
    static void register(Backend b) {
        b.route("POST", "app.shop.example/api/moec/getSearchPromoGoods.moec", PromoRoutes::promoGoods);
        // MemberBranchActivityV2's PromoViewModel: the layer a member page's promoLayer call asks for
        b.route("POST", "app.shop.example/api/moec/getPromoInfo.moec", PromoRoutes::promoLayer);
    }

    /**
     * SearchResult of the SearchParam's data: promoNo (a promotion of the data file; another is answered with its
     * error code), searchType (2 price low to high, 3 high to low, else the most sold first, by hotSale.sold) and
     * curPage (from 1); promoData holds the promotion's title, threshold, period and navigation title.
     */
    private static Object promoGoods(Backend.Call call) {
        Backend b = call.backend();
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        String promoNo = data.has("promoNo") && !data.get("promoNo").isJsonNull() ? data.get("promoNo").getAsString() : "";
        JsonObject promos = OptionalRoutes.allPromos(b);
        if (!promos.has(promoNo)) return Backend.error("404", "This promotion has ended");
        JsonObject promo = promos.getAsJsonObject(promoNo);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement prefix : promo.getAsJsonArray("categories")) {
                if (g.get("category").getAsString().startsWith(prefix.getAsString())) {
                    found.add(g);
                    break;
                }
            }
        }
        JsonObject sold = b.data.getAsJsonObject("hotSale").getAsJsonObject("sold");
        String searchType = data.has("searchType") && !data.get("searchType").isJsonNull() ? data.get("searchType").getAsString() : "";
        switch (searchType) {
            case "2": found.sort(Comparator.comparingInt(g -> g.get("promoPrice").getAsInt())); break;
            case "3": found.sort(Comparator.comparingInt((JsonObject g) -> g.get("promoPrice").getAsInt()).reversed()); break;
            default:
                found.sort(Comparator.comparingInt((JsonObject g) ->
                        sold.has(g.get("code").getAsString()) ? sold.get(g.get("code").getAsString()).getAsInt() : 0).reversed());
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(data.get("curPage").getAsString()));
        } catch (RuntimeException e) {
            // no page asked: the first
        }
        int size = SearchRoutes.PAGE_SIZE;
        int from = Math.min((page - 1) * size, found.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, found.size()); i++) rows.add(OptionalRoutes.withSpecs(found.get(i), SearchRoutes.row(b, found.get(i), i + 1)));
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsInfoList", rows);
        Map<String, Object> promoData = new LinkedHashMap<>();
        for (String key : new String[] {"title", "threshold", "timeSpan", "navigationTitle"}) {
            promoData.put(key, promo.get(key).getAsString());
        }
        // The promotion banner's threshold lines (PromoViewHolder shows these).
        promoData.put("thresholds", List.of(promo.get("threshold").getAsString()));
        Map<String, Object> result = Backend.ok();
        result.put("resultCode", "200");
        result.put("curPage", page);
        result.put("maxPage", (found.size() + size - 1) / size);
        result.put("totalCnt", found.size());
        result.put("curPageGoodsCnt", rows.size());
        result.put("rtnSearchData", rtn);
        result.put("promoData", promoData);
        return result;
    }

    /**
     * PromoInfoResult of promoId: infoPage from the promotion's title, period and threshold, and goodsPage with the data
     * file's goods in its categories (none: no goodsPage); an unknown promotion has neither page.
     */
    private static Object promoLayer(Backend.Call call) {
        Backend b = call.backend();
        JsonObject promo = b.data.getAsJsonObject("promos").getAsJsonObject(call.param("promoId"));
        Map<String, Object> result = new LinkedHashMap<>();
        if (promo == null) return result;
        String time = promo.get("timeSpan").getAsString();
        result.put("infoPage", Map.of("name", promo.get("title").getAsString(), "time", time,
                "content", promo.get("threshold").getAsString()));
        List<Map<String, Object>> goods = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement prefix : promo.getAsJsonArray("categories")) {
                if (g.get("category").getAsString().startsWith(prefix.getAsString())) {
                    goods.add(Map.of("goodsName", g.get("name").getAsString(), "goodsPrice", "$" + g.get("promoPrice").getAsInt(),
                            "goodsType", promo.get("title").getAsString(), "imgUrl", b.imageUrl(g.get("code").getAsString())));
                    break;
                }
            }
        }
        if (!goods.isEmpty()) result.put("goodsPage", Map.of("time", time, "goodsInfoList", goods));
        return result;
    }
}
