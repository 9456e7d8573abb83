// The backend stand-in's answer to the category goods list: MainApiService.getCategoryGoods, the goods of data.json in the asked category (a top category's: its sub-categories' too), filtered and sorted as the request asks, a page at a time.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClassificationRoutes {
    static void register(Backend b) {
        // MainApiService on the moecapp host (ApiRequests.getGoodsList, GoodsRepository.getGoodsData)
        b.route("POST", "app.shop.example/api/moecapp/getCategoryGoodsV3", ClassificationRoutes::categoryGoods);
    }

    /**
     * GoodsListResult of the GoodsListParameter's data (GoodsDataParameter): cateCode (a top or sub-category of the
     * data file), priceS / priceE (the sale price's range), stockYN ("Y": goods in stock only), sortType
     * (SearchSortOption: 2 price low to high, 3 high to low, 5 newest code first, else the data file's order) and
     * curPage (from 1); the category's crumbs (its top category, then itself) and its sub-categories, each an action
     * that opens its list (PageType.Classification, 10). An unknown category gets the app's "no goods" error.
     */
    private static Object categoryGoods(Backend.Call call) {
        Backend b = call.backend();
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        String cateCode = text(data, "cateCode");
        JsonObject top = null;
        JsonObject category = null;
        for (JsonElement t : b.list("categories")) {
            JsonObject o = t.getAsJsonObject();
            if (cateCode.equals(o.get("code").getAsString())) category = top = o;
            for (JsonElement s : o.getAsJsonArray("sub")) {
                if (cateCode.equals(s.getAsJsonObject().get("code").getAsString())) {
                    top = o;
                    category = s.getAsJsonObject();
                }
            }
        }
        // A pick-N promo's own category answers with its promo (OptionalRoutes).
        if (category == null && OptionalRoutes.category(b, cateCode) != null) return OptionalRoutes.category(b, cateCode);
        if (category == null) return Backend.error("400", "No goods in this category");
        int priceFrom = number(text(data, "priceS"), Integer.MIN_VALUE);
        int priceTo = number(text(data, "priceE"), Integer.MAX_VALUE);
        boolean inStockOnly = "Y".equals(text(data, "stockYN"));
        String prefix = category == top ? cateCode.substring(0, 2) : cateCode;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            int price = g.get("promoPrice").getAsInt();
            if (g.get("category").getAsString().startsWith(prefix) && price >= priceFrom && price <= priceTo
                    && (!inStockOnly || SearchRoutes.stock(g) > 0)) {
                found.add(g);
            }
        }
        String sortType = text(data, "sortType");
        switch (sortType) {
            case "2": found.sort(Comparator.comparingInt(g -> g.get("promoPrice").getAsInt())); break;
            case "3": found.sort(Comparator.comparingInt((JsonObject g) -> g.get("promoPrice").getAsInt()).reversed()); break;
            case "5": found.sort(Comparator.comparing((JsonObject g) -> g.get("code").getAsString()).reversed()); break;
            default: break;
        }
        int pageSize = SearchRoutes.PAGE_SIZE;
        int page = Math.max(1, number(text(data, "curPage"), 1));
        int from = Math.min((page - 1) * pageSize, found.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < Math.min(from + pageSize, found.size()); i++) rows.add(SearchRoutes.row(b, found.get(i), i + 1));
        List<Map<String, Object>> crumbs = new ArrayList<>();
        crumbs.add(crumb(top));
        if (category != top) crumbs.add(crumb(category));
        List<Map<String, Object>> subs = new ArrayList<>();
        if (category == top) for (JsonElement s : top.getAsJsonArray("sub")) subs.add(crumb(s.getAsJsonObject()));
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsInfoList", rows);
        rtn.put("categoryCrumbs", crumbs);
        rtn.put("categoryList", subs);
        Map<String, Object> result = Backend.ok();
        result.put("curPage", String.valueOf(page));
        result.put("maxPage", String.valueOf((found.size() + pageSize - 1) / pageSize));
        result.put("minPage", "1");
        result.put("totalCnt", String.valueOf(found.size()));
        result.put("curPageGoodsCnt", String.valueOf(rows.size()));
        result.put("pageSize", String.valueOf(pageSize));
        result.put("cateCode", cateCode);
        result.put("cateLevel", text(data, "cateLevel"));
        result.put("sortType", sortType);
        result.put("specialSortType", sortType);
        result.put("isAdultLimit", category.has("adultLimit") && category.get("adultLimit").getAsBoolean());
        result.put("rtnGoodsData", rtn);
        return result;
    }

    /** CategoryCrumbsResult of a category of the data file, its action opening that category's list. */
    private static Map<String, Object> crumb(JsonObject c) {
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionType", 10);
        action.put("actionValue", c.get("code").getAsString());
        Map<String, Object> crumb = new LinkedHashMap<>();
        crumb.put("categoryCode", c.get("code").getAsString());
        crumb.put("categoryName", c.get("name").getAsString());
        crumb.put("action", action);
        return crumb;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
