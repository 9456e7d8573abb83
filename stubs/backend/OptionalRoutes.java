// The backend stand-in's answers to the pick-N promo page (OptionalFragment over OptionalViewModel): a pick-N promo's category (its list answer names the promo), the promo's answer for the goods picked so far (ShopApi.getOptionalResult), the threshold alert before check-out (SearchAndAdApi.getThresholdAlert) and the picks into the member's cart (ShopApi.addOptional); data.json "optionalPromos" (the promo's goods come from getSearchPromoGoods, PromoRoutes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OptionalRoutes {
    static void register(Backend b) {
        b.route("POST", "app.shop.example/api/moecapp/getOptionalResult", OptionalRoutes::optionalResult);
        b.route("POST", "app.shop.example/api/moec/getThresholdAlert.moec", OptionalRoutes::thresholdAlert);
        b.route("POST", "app.shop.example/api/moecapp/addOptional", OptionalRoutes::addOptional);
    }

    /** The promotions getSearchPromoGoods answers: data.json "promos" and the pick-N promos of "optionalPromos". */
    static JsonObject allPromos(Backend b) {
        JsonObject all = b.data.getAsJsonObject("promos").deepCopy();
        for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("optionalPromos").entrySet()) all.add(e.getKey(), e.getValue());
        return all;
    }

    /** A goods row of a promotion with its specs (goodsTypeInfo: name, code 001 …, stock), which the pick-N page's spec sheet offers. */
    static Map<String, Object> withSpecs(JsonObject g, Map<String, Object> row) {
        List<Map<String, Object>> types = new ArrayList<>();
        int i = 1;
        for (JsonElement s : g.getAsJsonArray("specs")) {
            JsonObject spec = s.getAsJsonObject();
            types.add(Map.of("goodsType", spec.get("name").getAsString(), "goodsTypeCode", String.format("%03d", i++),
                    "goodsNum", String.valueOf(spec.get("stock").getAsInt())));
        }
        row.put("goodsTypeInfo", types);
        return row;
    }

    /**
     * The list answer (GoodsListResult) of a pick-N promo's own category (getCategoryGoodsV3's cateCode), or null for
     * another category: categoryType "1" (ClassificationPageType.Optional) and the promo's number.
     */
    static Map<String, Object> category(Backend b, String cateCode) {
        for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("optionalPromos").entrySet()) {
            JsonObject promo = e.getValue().getAsJsonObject();
            if (!cateCode.equals(promo.get("category").getAsString())) continue;
            Map<String, Object> crumb = new LinkedHashMap<>();
            crumb.put("categoryCode", cateCode);
            crumb.put("categoryName", promo.get("navigationTitle").getAsString());
            Map<String, Object> rtn = new LinkedHashMap<>();
            rtn.put("goodsInfoList", List.of());
            rtn.put("categoryCrumbs", List.of(crumb));
            Map<String, Object> result = Backend.ok();
            result.put("cateCode", cateCode);
            result.put("categoryType", "1");
            result.put("promoNo", e.getKey());
            result.put("rtnGoodsData", rtn);
            return result;
        }
        return null;
    }

    /** The pick-N promo of a number, or null. */
    private static JsonObject promo(Backend b, String promoNo) {
        JsonObject promos = b.data.getAsJsonObject("optionalPromos");
        return promoNo != null && promos.has(promoNo) ? promos.getAsJsonObject(promoNo) : null;
    }

    /**
     * The picks sent (optionalGoodsInfo: promoteNum, the promo's number, and optionalGoods: goods code, spec code,
     * count), checked against the promo: each a goods of its categories with the count in its spec's stock. Returns the
     * number of goods picked, or the error answer.
     */
    private static Object picked(Backend b, JsonObject info) {
        JsonObject promo = info == null ? null : promo(b, text(info, "promoteNum"));
        if (promo == null) return Backend.error("400", "This promotion has ended");
        int count = 0;
        JsonArray goods = info.has("optionalGoods") && info.get("optionalGoods").isJsonArray()
                ? info.getAsJsonArray("optionalGoods") : new JsonArray();
        for (JsonElement e : goods) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject g = b.goods(text(pick, "goodsCode"));
            boolean inPromo = false;
            for (JsonElement prefix : promo.getAsJsonArray("categories")) {
                if (g != null && g.get("category").getAsString().startsWith(prefix.getAsString())) inPromo = true;
            }
            if (!inPromo) return Backend.error("400", "This goods is not in the promotion.");
            int num = number(text(pick, "goodsNum"));
            int spec = number(text(pick, "goodsTypeCode")) - 1;
            JsonArray specs = g.getAsJsonArray("specs");
            if (num < 1 || spec < 0 || spec >= specs.size() || specs.get(spec).getAsJsonObject().get("stock").getAsInt() < num) {
                return Backend.error("400", "This spec is sold out.");
            }
            count += num;
        }
        return count;
    }

    /**
     * OptionalResult of the picks (OptionalResultParameter's data: optionalGoodsInfo.promoteNum is the promo number):
     * whether they meet the promo (isSatify: at least its "pick" goods), the condition text for the bar, the notice
     * while more are needed (isContinuedMessage), the promo number, and the promo's delivery options.
     */
    private static Object optionalResult(Backend.Call call) {
        Backend b = call.backend();
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        JsonObject info = data.has("optionalGoodsInfo") ? data.getAsJsonObject("optionalGoodsInfo") : null;
        Object picked = picked(b, info);
        if (!(picked instanceof Integer)) return picked;
        int count = (Integer) picked;
        JsonObject promo = promo(b, text(info, "promoteNum"));
        int n = promo.get("pick").getAsInt();
        Map<String, Object> result = Backend.ok();
        result.put("isSatify", String.valueOf(count >= n));
        result.put("goodsCondition", count >= n
                ? "Picked " + count + " of " + n + "\n" + promo.get("threshold").getAsString()
                : "Picked " + count + " of " + n + ", " + (n - count) + " more to go");
        result.put("isContinuedMessage", count >= n ? "" : more(promo, count));
        result.put("promoteNum", text(info, "promoteNum"));
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsReceive", delivery(promo));
        result.put("rtnGoodsData", rtn);
        return result;
    }

    /** OptionAlertResult before check-out: fewer picks than the promo needs get the notice (type 1); enough, none. */
    private static Object thresholdAlert(Backend.Call call) {
        Backend b = call.backend();
        JsonObject info = call.body().has("optionalGoodsInfo") ? call.body().getAsJsonObject("optionalGoodsInfo") : null;
        Object picked = picked(b, info);
        if (!(picked instanceof Integer)) return picked;
        JsonObject promo = promo(b, text(info, "promoteNum"));
        boolean met = (Integer) picked >= promo.get("pick").getAsInt();
        Map<String, Object> result = Backend.ok();
        result.put("alertType", met ? "" : "1");
        result.put("alertTitle", met ? "" : promo.get("title").getAsString());
        result.put("alertMessage", met ? "" : more(promo, (Integer) picked));
        return result;
    }

    /**
     * OptionalAddResult: the signed-in member's picks (AddOptionalParameter, with the delivery chosen) go into the
     * member's cart, one line a spec, when they meet the promo; fewer are refused. The answer names the cart page.
     */
    private static Object addOptional(Backend.Call call) {
        Backend b = call.backend();
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "Please sign in again");
        JsonObject info = call.body().has("optionalGoodsInfo") ? call.body().getAsJsonObject("optionalGoodsInfo") : null;
        Object picked = picked(b, info);
        if (!(picked instanceof Integer)) return picked;
        JsonObject promo = promo(b, text(info, "promoteNum"));
        if ((Integer) picked < promo.get("pick").getAsInt()) return Backend.error("400", more(promo, (Integer) picked));
        List<JsonObject> lines = Backend.lines(b.cart, member);
        for (JsonElement e : info.getAsJsonArray("optionalGoods")) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("goodsCode", text(pick, "goodsCode"));
            line.addProperty("goodsTypeCode", text(pick, "goodsTypeCode"));
            line.addProperty("goodsCount", number(text(pick, "goodsNum")));
            line.addProperty("promoNo", text(info, "promoteNum"));
            lines.add(line);
        }
        Map<String, Object> result = Backend.ok();
        result.put("shoppingCartURL", b.url() + "/m.shop.example/shoppingCart.momo?list=y");
        return result;
    }

    /** The notice while the picks fall short of the promo. */
    private static String more(JsonObject promo, int count) {
        return "Pick " + (promo.get("pick").getAsInt() - count) + " more for " + promo.get("title").getAsString() + ".";
    }

    private static List<Map<String, Object>> delivery(JsonObject promo) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : promo.getAsJsonArray("delivery")) {
            JsonObject d = e.getAsJsonObject();
            list.add(Map.of("goodsReceiveType", d.get("type").getAsString(), "goodsReceiveCode", d.get("code").getAsString(),
                    "goodsReceiveTypeShort", d.get("short").getAsString(), "isDefaultReceive", list.isEmpty()));
        }
        return list;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
