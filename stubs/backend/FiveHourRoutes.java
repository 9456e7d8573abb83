// The backend stand-in's answers to the 5-hour delivery page: the delivery area's counties and districts, the member's common addresses, the warehouse that serves an address, and the page's tabs.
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

    /** FiveHourTabResult: one tab a top category, for a known warehouse. */
    private static Object tabs(Backend b, Backend.Call call) {
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            tabs.add(Map.of("tabCategory", c.get("code").getAsString(), "tabName", c.get("name").getAsString(), "tabBgColor", c.get("color").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("tabs", tabs);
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
