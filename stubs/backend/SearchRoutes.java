// The backend stand-in's answers to the search: the search main page's hot keywords (GoodsApi.getHotKeywordList), the suggestions while typing (SearchKeywordApi.autocompleteKeyword) and the search cloud's text search (SearchApi.textSearch), the goods of data.json whose name holds every word of the keyword or whose barcode it is (when none does, those that hold one, as related goods), filtered and sorted as the request asks, a page at a time, with the filter dialog's in-stock filter and the category bar's categories of the goods found.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class SearchRoutes {
    static final int PAGE_SIZE = 20;

    static void register(Backend b) {
        // SearchApi on the search host (ApiServices.apisearchUrl)
        b.route("POST", "apisearch.shop.example/momoSearchCloud/moec/textSearch", SearchRoutes::textSearch);
        // GoodsApi.getHotKeywordList on the cloud host: the search main page's hot keywords
        b.route("POST", "appcloud.shop.example/api/moecapp/api/search/hotKeywordList", SearchRoutes::hotKeywords);
        // SearchKeywordApi on the search cloud host (ApiServices.apisearchCloudUrl): the search page's suggestions
        b.route("POST", "apisearchcloud.shop.example/momoSearchCloud/moec/autocompleteKeywordV3", SearchRoutes::suggestions);
    }

    /**
     * SearchResult of the SearchParam's data: searchValue (words, all of which a goods name holds), cateCode and
     * originalCateCode (a category-limited search's category; each a category code prefix), priceS / priceE (the sale price's range), stockYN ("Y": goods in stock only), searchType
     * (2 price low to high, 3 high to low, 4 newest code first, else the data file's order) and curPage (from 1).
     * Its categoryList (the result page's category bar) holds each category of the goods found with its count of goods.
     */
    private static Object textSearch(Backend.Call call) {
        Backend b = call.backend();
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        String keyword = text(data, "searchValue").trim().toLowerCase(Locale.ROOT);
        String cateCode = text(data, "cateCode").replaceAll("0+$", "");
        String limitCode = text(data, "originalCateCode").replaceAll("0+$", "");
        int priceFrom = number(text(data, "priceS"), Integer.MIN_VALUE);
        int priceTo = number(text(data, "priceE"), Integer.MAX_VALUE);
        boolean inStockOnly = "Y".equals(text(data, "stockYN"));
        List<JsonObject> found = find(b, keyword, false, cateCode, limitCode, priceFrom, priceTo, inStockOnly);
        // A category-limited search that finds nothing in its category answers the whole site's goods (resultFuzzy "2").
        boolean fullSite = found.isEmpty() && !limitCode.isEmpty();
        if (fullSite) found = find(b, keyword, false, cateCode, "", priceFrom, priceTo, inStockOnly);
        // No goods hold every word: the goods that hold any of them, as related goods (isFuzzy "1").
        boolean fuzzy = found.isEmpty() && !keyword.isEmpty();
        if (fuzzy) found = find(b, keyword, true, cateCode, fullSite ? "" : limitCode, priceFrom, priceTo, inStockOnly);
        fuzzy &= !found.isEmpty();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject g : found) counts.merge(g.get("category").getAsString(), 1, Integer::sum);
        List<Map<String, Object>> categories = new ArrayList<>();
        counts.forEach((code, count) -> categories.add(Map.of("categoryCode", code,
                "categoryName", Objects.requireNonNullElse(categoryName(b, code), code), "goodsCount", String.valueOf(count))));
        switch (text(data, "searchType")) {
            case "2": found.sort(Comparator.comparingInt(g -> g.get("promoPrice").getAsInt())); break;
            case "3": found.sort(Comparator.comparingInt((JsonObject g) -> g.get("promoPrice").getAsInt()).reversed()); break;
            case "4": found.sort(Comparator.comparing((JsonObject g) -> g.get("code").getAsString()).reversed()); break;
            default: break;
        }
        int maxPage = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int page = Math.max(1, number(text(data, "curPage"), 1));
        int from = Math.min((page - 1) * PAGE_SIZE, found.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) {
            Map<String, Object> row = row(b, found.get(i), i + 1);
            // The row's heart shows whether the signed-in member tracks the goods, and a tap asks for the other state.
            row.put("isTracked", TrackRoutes.tracks(call, found.get(i).get("code").getAsString()));
            rows.add(row);
        }
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsInfoList", rows);
        rtn.put("categoryList", categories);
        rtn.put("isFuzzy", fuzzy ? "1" : "0");
        // resultFuzzy "1": nothing matched the keyword; a limited search names its category.
        rtn.put("resultFuzzy", found.isEmpty() ? "1" : fullSite ? "2" : "");
        if (!limitCode.isEmpty()) rtn.put("originalCateName", categoryName(b, text(data, "originalCateCode")));
        // The filter dialog's goods group: the in-stock filter (key stockYN), ticked as the request has it.
        rtn.put("filterListV2", List.of(Map.of("title", "Goods", "content", List.of(Map.of("key", "stockYN", "title", "In stock", "isSelected", inStockOnly)))));
        Map<String, Object> result = Backend.ok();
        result.put("curPage", page);
        result.put("maxPage", maxPage);
        result.put("totalCnt", found.size());
        result.put("curPageGoodsCnt", rows.size());
        result.put("searchKeyWord", text(data, "searchValue"));
        result.put("rtnSearchData", rtn);
        return result;
    }

    /** The goods whose name holds every word of the keyword (anyWord: one of them) or whose barcode is the keyword, in the category codes' prefixes, price range and stock. */
    private static List<JsonObject> find(Backend b, String keyword, boolean anyWord, String cateCode, String limitCode,
            int priceFrom, int priceTo, boolean inStockOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            String name = g.get("name").getAsString().toLowerCase(Locale.ROOT);
            boolean matches = !keyword.isEmpty() && !anyWord;
            for (String word : keyword.split("\\s+")) matches = anyWord ? matches || name.contains(word) : matches && name.contains(word);
            // A scanned barcode (the barcode search's keyword) finds the goods that carries it.
            matches |= g.has("barcode") && g.get("barcode").getAsString().equals(keyword);
            int price = g.get("promoPrice").getAsInt();
            if (matches && g.get("category").getAsString().startsWith(cateCode)
                    && g.get("category").getAsString().startsWith(limitCode) && price >= priceFrom
                    && price <= priceTo && (!inStockOnly || stock(g) > 0)) {
                found.add(g);
            }
        }
        return found;
    }

    /**
     * HotKeywordListResult: the data file's hot keywords, at most the request's size, each with its rank and an action
     * that searches it (PageType.SearchResult, 41).
     */
    private static Object hotKeywords(Backend.Call call) {
        int size = number(text(call.body(), "size"), Integer.MAX_VALUE);
        List<Map<String, Object>> keywords = new ArrayList<>();
        for (JsonElement e : call.backend().list("hotKeywords")) {
            if (keywords.size() >= size) break;
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 41);
            action.put("actionValue", e.getAsString());
            Map<String, Object> keyword = new LinkedHashMap<>();
            keyword.put("type", 0);
            keyword.put("name", e.getAsString());
            keyword.put("count", String.valueOf(keywords.size() + 1));
            keyword.put("action", action);
            keywords.add(keyword);
        }
        Map<String, Object> result = Backend.ok();
        result.put("keyword", keywords);
        return result;
    }

    /**
     * SearchKeywordsResult: the names of the data file's goods that hold the typed keyword, each with its count of goods.
     * With an originalCateCode (a category-limited search) only that category's goods (a top category's: its
     * sub-categories' too), after two coloured rows: the keyword in that category, then in the whole site.
     */
    private static Object suggestions(Backend.Call call) {
        String keyword = text(call.body(), "keyword").trim().toLowerCase(Locale.ROOT);
        String limit = text(call.body(), "originalCateCode");
        List<Map<String, Object>> rows = new ArrayList<>();
        String limitName = limit.isEmpty() ? null : categoryName(call.backend(), limit);
        if (limitName != null && !keyword.isEmpty()) {
            rows.add(Map.of("text", "Search in " + limitName + " for", "categoryColor", "#FF0A74DA", "count", ""));
            rows.add(Map.of("text", "Search in all categories for", "categoryColor", "#FFFF6C00", "count", ""));
        }
        for (JsonElement e : call.backend().list("goods")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (keyword.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (limitName != null && !inCategory(call.backend(), e.getAsJsonObject().get("category").getAsString(), limit)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("text", name);
            row.put("count", "1");
            rows.add(row);
        }
        Map<String, Object> result = Backend.ok();
        result.put("input", text(call.body(), "keyword"));
        result.put("resultList", rows);
        result.put("groupNo", text(call.body(), "groupNo"));
        return result;
    }

    /** The name of the data file's category (top or sub) of that code, or null for an unknown code. */
    private static String categoryName(Backend b, String code) {
        for (JsonElement top : b.list("categories")) {
            JsonObject t = top.getAsJsonObject();
            if (code.equals(t.get("code").getAsString())) return t.get("name").getAsString();
            for (JsonElement sub : t.getAsJsonArray("sub")) {
                if (code.equals(sub.getAsJsonObject().get("code").getAsString())) return sub.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** Whether a goods' (sub-)category is the given category or one of its sub-categories. */
    private static boolean inCategory(Backend b, String goodsCategory, String code) {
        if (goodsCategory.equals(code)) return true;
        for (JsonElement top : b.list("categories")) {
            JsonObject t = top.getAsJsonObject();
            if (!code.equals(t.get("code").getAsString())) continue;
            for (JsonElement sub : t.getAsJsonArray("sub")) {
                if (goodsCategory.equals(sub.getAsJsonObject().get("code").getAsString())) return true;
            }
        }
        return false;
    }

    /** GoodsInfoListResult of a goods entry; its action opens the goods page, its feature page is the site's goods page; a goods without stock is sold out. */
    static Map<String, Object> row(Backend b, JsonObject g, long sortingId) {
        String code = g.get("code").getAsString();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goodsCode", code);
        row.put("goodsName", g.get("name").getAsString());
        row.put("categoryCode", g.get("category").getAsString());
        row.put("imgUrl", b.imageUrl(code));
        row.put("imgTypeUrlArray", List.of(b.imageUrl(code)));
        row.put("goodsPrice", String.valueOf(g.get("promoPrice").getAsInt()));
        row.put("goodsPriceOri", String.valueOf(g.get("price").getAsInt()));
        row.put("goodsStock", String.valueOf(stock(g)));
        row.put("canTipStock", stock(g) > 0 ? "0" : "1");
        row.put("isAdultLimit", g.has("adultLimit") && g.get("adultLimit").getAsBoolean());
        row.put("sortingId", sortingId);
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionType", 11);
        action.put("actionValue", code);
        row.put("action", action);
        row.put("goodsFeatureUrl", "https://m.shop.example/goods.momo?i_code=" + code);
        return row;
    }

    static int stock(JsonObject g) {
        int stock = 0;
        for (JsonElement s : g.getAsJsonArray("specs")) stock += s.getAsJsonObject().get("stock").getAsInt();
        return stock;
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
