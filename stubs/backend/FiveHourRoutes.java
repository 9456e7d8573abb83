// The backend stand-in's answers to the 5-hour delivery page: the delivery area's counties and districts, the member's common addresses, the warehouse that serves an address, the page's tabs, and the goods that a warehouse delivers in five hours.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FiveHourRoutes {

    static void register(Backend b) {
        // MainApiService on the moecapp host, through DeliveryApiImpl (FiveHourActivityViewModel)
        b.route("POST", "app.shop.example/api/moecapp/5hr/getAddressDataMapping", call -> areas(b));
        b.route("POST", "app.shop.example/api/moecapp/5hr/getAddressList", call -> addresses(b, call));
        b.route("POST", "app.shop.example/api/moecapp/5hr/getDeliveryWhCode", call -> whCode(b, call));
        b.route("POST", "app.shop.example/api/moecapp/5hr/getHourDeliveryTabs", call -> tabs(b, call));
        // MainApiService.searchGalveRiaAddress (GalveRiaSearchViewModel): the 5-hour goods list
        b.route("POST", "app.shop.example/api/moecapp/5hr/getAddressSearchResult", call -> goods(b, call));
        // MainApiService.getHourDeliveryMainPage (GalveRiaViewModel): the 5-hour hub's hot goods page
        b.route("POST", "app.shop.example/api/moecapp/5hr/getHourDeliveryMainPage", call -> hotGoods(b));
    }

    /** AddressDataResult: the counties of data.json's deliveryAreas, each with its districts. */
    private static Object areas(Backend b) {
        Map<String, Object> result = Backend.ok();
        result.put("addressVersion", "1");
        result.put("addressData", b.list("deliveryAreas"));
        return result;
    }

    /** AddressListResult: the member's address (data.json) as a common address. */
    private static Object addresses(Backend b, Backend.Call call) {
        JsonObject member = member(b, call);
        List<Object> list = new ArrayList<>();
        if (member != null && member.has("address")) {
            JsonObject a = member.getAsJsonObject("address");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("receiverName", member.get("name").getAsString());
            d.put("receiverPost", a.get("postalCode").getAsString());
            d.put("receiverCity2", a.get("countryName").getAsString());
            d.put("receiverCity", a.get("areaName").getAsString());
            d.put("receiverAddr", a.get("address").getAsString());
            d.put("receiverSeq", a.get("receiverSeq").getAsString());
            d.put("receiver_default_yn", "Y");
            list.add(d);
        }
        Map<String, Object> result = Backend.ok();
        result.put("data", list);
        return result;
    }

    /** DeliveryWhCodeResult: the warehouse of the address's district; 40001 when the district is outside the area. */
    private static Object whCode(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        JsonObject address = data.has("addressData") ? data.getAsJsonObject("addressData") : new JsonObject();
        String county = text(address, "countryName");
        String area = text(address, "areaName");
        for (JsonElement c : b.list("deliveryAreas")) {
            if (!text(c.getAsJsonObject(), "countryName").equals(county)) continue;
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("areaData")) {
                if (text(d.getAsJsonObject(), "areaName").equals(area)) {
                    Map<String, Object> result = Backend.ok();
                    result.put("whCode", text(d.getAsJsonObject(), "whCode"));
                    return result;
                }
            }
        }
        return Backend.error("40001", "5-hour delivery does not reach " + county + " " + area + ".");
    }

    /** FiveHourTabResult: the hot goods tab (data.json's fiveHourHotGoods, shown first by the hub), then one tab a top category. */
    private static Object tabs(Backend b, Backend.Call call) {
        List<Object> tabs = new ArrayList<>();
        JsonObject hot = b.data.getAsJsonObject("fiveHourHotGoods");
        tabs.add(Map.of("tabCategory", "", "tabName", hot.get("tabName").getAsString(), "tabBgColor", hot.get("color").getAsString()));
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            tabs.add(Map.of("tabCategory", c.get("code").getAsString(), "tabName", c.get("name").getAsString(), "tabBgColor", c.get("color").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("tabs", tabs);
        return result;
    }

    /** HourDeliveryResult: one goods column (columnType "3") with the goods of data.json's fiveHourHotGoods, in their order. */
    private static Object hotGoods(Backend b) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement c : b.data.getAsJsonObject("fiveHourHotGoods").getAsJsonArray("goods")) {
            for (JsonElement e : b.list("goods")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(c.getAsString())) {
                    rows.add(SearchRoutes.row(b, e.getAsJsonObject(), rows.size() + 1));
                }
            }
        }
        Map<String, Object> column = new LinkedHashMap<>();
        column.put("columnType", "3");
        column.put("goodsInfoList", rows);
        Map<String, Object> result = Backend.ok();
        result.put("columnInfos", List.of(column));
        return result;
    }

    /**
     * GalveRiaSearchResult: the goods of data.json's fiveHourGoods for the address's warehouse (data.addressSearchData.whCode)
     * in the category (cateCode, a code prefix) whose name holds every word of searchValue, a page at a time (curPage from 1);
     * each goods' action opens its 5-hour goods page. An unknown warehouse gets no goods.
     */
    private static Object goods(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        JsonObject address = data.has("addressSearchData") ? data.getAsJsonObject("addressSearchData") : new JsonObject();
        String whCode = text(address, "whCode");
        String cateCode = text(data, "cateCode").replaceAll("0+$", "");
        String keyword = text(data, "searchValue").trim().toLowerCase(java.util.Locale.ROOT);
        JsonObject stocked = b.data.getAsJsonObject("fiveHourGoods");
        List<String> codes = new ArrayList<>();
        if (stocked.has(whCode)) {
            for (JsonElement c : stocked.getAsJsonArray(whCode)) codes.add(c.getAsString());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            boolean matches = codes.contains(g.get("code").getAsString()) && g.get("category").getAsString().startsWith(cateCode);
            String name = g.get("name").getAsString().toLowerCase(java.util.Locale.ROOT);
            for (String word : keyword.split("\\s+")) matches &= name.contains(word);
            if (matches) found.add(g);
        }
        int size = SearchRoutes.PAGE_SIZE;
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(text(data, "curPage")));
        } catch (NumberFormatException e) {
            // the first page
        }
        int from = Math.min((page - 1) * size, found.size());
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            Map<String, Object> row = SearchRoutes.row(b, found.get(i), i + 1);
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 63);
            action.put("actionValue", found.get(i).get("code").getAsString());
            row.put("action", action);
            rows.add(row);
        }
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsInfoList", rows);
        rtn.put("isFuzzy", "0");
        Map<String, Object> result = Backend.ok();
        result.put("curPage", page);
        result.put("maxPage", (found.size() + size - 1) / size);
        result.put("totalCnt", found.size());
        result.put("curPageGoodsCnt", rows.size());
        result.put("whCode", whCode);
        result.put("switchData", Map.of("isSwitch", "1"));
        result.put("rtnSearchData", rtn);
        return result;
    }

    private static JsonObject member(Backend b, Backend.Call call) {
        JsonObject member = call.member();
        if (member != null) return member;
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        String custNo = text(data, "custNo");
        for (JsonElement m : b.list("members")) {
            if (text(m.getAsJsonObject(), "custNo").equals(custNo)) return m.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
