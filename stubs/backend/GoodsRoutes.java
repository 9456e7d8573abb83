// The backend stand-in's answers to the goods page and its buy sheet: a goods entry of data.json for its code, and the cart lines it adds.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsRoutes {

    static void register(Backend b) {
        // MainApiService on the moecapp host (GoodsDetailFragment and PurchaseDialog through ApiRequests.getGoodsDetail)
        b.route("POST", "app.shop.example/api/moecapp/getGoodsSpecSplitInfo", call -> goodsInfo(b, call));
        // MainApiService on the moecapp host (PurchaseDialog through ApiRequests.goodsShoppingCart)
        b.route("POST", "app.shop.example/api/moecapp/addGoodsToShoppingCart", call -> addToCart(b, call));
    }

    /**
     * GoodsInfoResult for the code sent: name, pictures, the promo price as the special price form (1)
     * and the list price as the original price form (2), the specs as the goods type form (5) with their
     * stock, and the description as the promo text.
     */
    private static Object goodsInfo(Backend b, Backend.Call call) {
        String code = call.param("goodsCode");
        JsonObject g = b.goods(code);
        if (g == null) return Backend.error("20001", "No goods with code " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsCode", code);
        data.put("goodsName", g.get("name").getAsString());
        data.put("goodsType", "0");
        data.put("lastCategoryCode", g.get("category").getAsString());
        data.put("imgTypeUrlArray", List.of(b.imageUrl(code)));
        data.put("promotText", g.get("description").getAsString());
        data.put("isVisitorBuy", "0");
        // A goods without SIM plans still has the list: the page reads it without a null check.
        data.put("simInfo", List.of());
        List<Object> forms = new ArrayList<>();
        int price = g.get("price").getAsInt();
        int promo = g.has("promoPrice") ? g.get("promoPrice").getAsInt() : price;
        forms.add(form(1, "Special price", String.format("%,d", promo)));
        if (promo != price) forms.add(form(2, "Price", String.format("%,d", price)));
        List<Object> types = new ArrayList<>();
        int stock = 0;
        int i = 1;
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("goodsType", s.get("name").getAsString());
            t.put("goodsTypeCode", String.format("%03d", i++));
            t.put("goodsNum", String.valueOf(s.get("stock").getAsInt()));
            t.put("canTipStock", s.get("stock").getAsInt() > 0 ? "0" : "1");
            stock += s.get("stock").getAsInt();
            types.add(t);
        }
        Map<String, Object> typeForm = form(5, "Spec", "");
        typeForm.put("goodsTypeInfo", types);
        forms.add(typeForm);
        data.put("formData", forms);
        data.put("goodsStock", String.valueOf(stock));
        Map<String, Object> result = Backend.ok();
        result.put("rtnGoodsData", data);
        return result;
    }

    private static Map<String, Object> form(int type, String name, String content) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("formType", type);
        f.put("formName", name);
        f.put("formContent", content);
        return f;
    }

    /**
     * GoodsInfoCommonResult: the cart of the signed-in member, else of the app's session (ccguid, as a
     * visitor's cart is kept), takes the goods type and count sent; a type without enough stock is
     * refused. The answer names the cart page, which the buy sheet opens.
     */
    private static Object addToCart(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : call.body();
        String code = text(data, "goodsCode", "");
        JsonObject g = b.goods(code);
        if (g == null) return Backend.error("20001", "No goods with code " + code);
        String typeCode = text(data, "goodsTypeCode", "001");
        int count = Integer.parseInt(text(data, "goodsNum", "1"));
        int index = Integer.parseInt(typeCode) - 1;
        if (index < 0 || index >= g.getAsJsonArray("specs").size()
                || g.getAsJsonArray("specs").get(index).getAsJsonObject().get("stock").getAsInt() < count) {
            return Backend.error("20002", "This spec is sold out.");
        }
        JsonObject member = call.member();
        List<JsonObject> lines = member != null ? Backend.lines(b.cart, member)
                : b.cart.computeIfAbsent("guest:" + text(data, "ccguid", ""), k -> java.util.Collections.synchronizedList(new ArrayList<>()));
        JsonObject line = new JsonObject();
        line.addProperty("goodsCode", code);
        line.addProperty("goodsTypeCode", typeCode);
        line.addProperty("goodsCount", count);
        lines.add(line);
        Map<String, Object> rtnData = new LinkedHashMap<>();
        rtnData.put("shoppingCartUrl", b.url() + "/m.shop.example/cart?count=" + lines.size());
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtnData);
        return result;
    }

    private static String text(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsString();
    }
}
