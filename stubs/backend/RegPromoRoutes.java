// The backend stand-in's answers to promo registration (RegisterActivity's two tabs): the member's sign-up offers a page at a time (running ones, or the ones the member registered for), registering for one gift threshold, and the registered thresholds' steps; data.json "regPromos", whose registrations and places left change for the run.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RegPromoRoutes {

    static void register(Backend b) {
        // MiscApiService on the moec host: RegisterPromoViewModel's list, registration and status calls
        b.route("POST", "app.shop.example/api/moec/getCustRegPromoInfo.moec", RegPromoRoutes::promos);
        b.route("POST", "app.shop.example/api/moec/regPromoMech.moec", RegPromoRoutes::register);
        b.route("POST", "app.shop.example/api/moec/getCustRegPromoGiftOrderStatus.moec", RegPromoRoutes::status);
    }

    /** The signed-in member's registrations (threshold number to time), when the request's custNo names that member. */
    private static JsonObject registrations(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) return null;
        JsonObject all = call.backend().data.getAsJsonObject("regPromos").getAsJsonObject("registered");
        synchronized (all) {
            String custNo = member.get("custNo").getAsString();
            if (!all.has(custNo)) all.add(custNo, new JsonObject());
            return all.getAsJsonObject(custNo);
        }
    }

    private static List<JsonObject> allPromos(Backend.Call call) {
        List<JsonObject> promos = new ArrayList<>();
        call.backend().data.getAsJsonObject("regPromos").getAsJsonArray("promos").forEach(e -> promos.add(e.getAsJsonObject()));
        return promos;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /**
     * RegisterPromoInfoResult: sortType 1 the running offers (stickPn's first), 2 those the member registered for; page
     * curpage of pageSize, each threshold with the member's state: 0 registered, 1 another threshold of an exclusive offer
     * registered, 3 no places left, 6 open to register.
     */
    private static Object promos(Backend.Call call) {
        JsonObject mine = registrations(call);
        if (mine == null) return Backend.error("30001", "token invalid");
        JsonObject regPromos = call.backend().data.getAsJsonObject("regPromos");
        boolean registered = "2".equals(call.param("sortType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject promo : allPromos(call)) {
            boolean any = false;
            for (JsonElement t : promo.getAsJsonArray("thresholds")) any |= mine.has(str(t.getAsJsonObject(), "dt_promo_no"));
            if (!registered || any) found.add(promo);
        }
        String stick = call.param("stickPn");
        found.sort((a, b) -> Boolean.compare(!str(a, "promoNo").equals(stick), !str(b, "promoNo").equals(stick)));
        int pageSize = regPromos.get("pageSize").getAsInt();
        int page = Math.max(1, call.param("curpage").matches("\\d+") ? Integer.parseInt(call.param("curpage")) : 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject promo : found.subList(Math.min((page - 1) * pageSize, found.size()), Math.min(page * pageSize, found.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[] {"promoNo", "promoName", "showStartDate", "showEndDate", "promoPlan", "promoinfo", "promourl"}) row.put(key, str(promo, key));
            List<Map<String, Object>> thresholds = new ArrayList<>();
            JsonArray ts = promo.getAsJsonArray("thresholds");
            for (JsonElement e : ts) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> th = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : t.entrySet()) {
                    if (!f.getKey().equals("left")) th.put(f.getKey(), f.getValue().getAsString());
                }
                th.put("m_promo_no", str(promo, "promoNo"));
                th.put("exclusively", str(promo, "exclusively"));
                th.put("leftCnt", String.valueOf(t.get("left").getAsInt()));
                th.put("giftImgPath", call.backend().imageUrl(str(t, "goodsCode")));
                String state = state(mine, promo, t);
                th.put("regStatus", state);
                th.put("regStatusTitle", state.equals("0") ? "Registered" : state.equals("1") ? "Registered for another gift"
                        : state.equals("3") ? "No places left" : "Register");
                thresholds.add(th);
            }
            row.put("thresholds", thresholds);
            rows.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("resultCode", "200");
        result.put("msg", "");
        result.put("pageinfo", Map.of("curpage", String.valueOf(page), "totpage", String.valueOf(Math.max(1, (found.size() + pageSize - 1) / pageSize))));
        result.put("result", rows);
        result.put("registerNotice", str(regPromos, "notice"));
        result.put("delayTimeForStability", 0);
        return result;
    }

    private static String state(JsonObject mine, JsonObject promo, JsonObject threshold) {
        if (mine.has(str(threshold, "dt_promo_no"))) return "0";
        if ("1".equals(str(promo, "exclusively"))) {
            for (JsonElement t : promo.getAsJsonArray("thresholds")) if (mine.has(str(t.getAsJsonObject(), "dt_promo_no"))) return "1";
        }
        return threshold.get("left").getAsInt() > 0 ? "6" : "3";
    }

    /**
     * RegPromoMechResult of registering the member for threshold dt_promo_no of offer m_promo_no: ALERT with the gift and
     * the places left when it is taken, A when the member already holds it (or another of an exclusive offer), FULL when no
     * place is left.
     */
    private static Object register(Backend.Call call) {
        JsonObject mine = registrations(call);
        if (mine == null) return Backend.error("30001", "token invalid");
        for (JsonObject promo : allPromos(call)) {
            if (!str(promo, "promoNo").equals(call.param("m_promo_no"))) continue;
            for (JsonElement e : promo.getAsJsonArray("thresholds")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "dt_promo_no").equals(call.param("dt_promo_no"))) continue;
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("resultCode", "200");
                synchronized (promo) {
                    String state = state(mine, promo, t);
                    int left = t.get("left").getAsInt();
                    if (state.equals("6")) {
                        left--;
                        t.addProperty("left", left);
                        mine.addProperty(str(t, "dt_promo_no"), new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date()));
                        result.put("result", "ALERT");
                        result.put("appToastMsg", "You are registered for " + str(t, "giftName") + ". Places left: " + left);
                    } else if (state.equals("3")) {
                        result.put("result", "FULL");
                        result.put("appToastMsg", "No places are left for " + str(t, "giftName"));
                    } else {
                        result.put("result", "A");
                        result.put("appToastMsg", "You are already registered for this offer");
                    }
                    result.put("restCnt", String.valueOf(left));
                }
                return result;
            }
        }
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("resultCode", "404");
        none.put("result", "N");
        none.put("appToastMsg", "This offer has ended");
        return none;
    }

    /**
     * GetRegPromoStatusResult: for each offer of arrPromoNo, each threshold the member registered for, with its steps:
     * registered (at the time it was taken), then the gift's sending (its send time, not yet started).
     */
    private static Object status(Backend.Call call) {
        JsonObject mine = registrations(call);
        if (mine == null) return Backend.error("30001", "token invalid");
        List<String> asked = new ArrayList<>();
        JsonElement arr = call.body().get("arrPromoNo");
        if (arr != null && arr.isJsonArray()) arr.getAsJsonArray().forEach(e -> asked.add(e.getAsString()));
        List<Map<String, Object>> infos = new ArrayList<>();
        for (JsonObject promo : allPromos(call)) {
            if (!asked.contains(str(promo, "promoNo"))) continue;
            for (JsonElement e : promo.getAsJsonArray("thresholds")) {
                JsonObject t = e.getAsJsonObject();
                if (!mine.has(str(t, "dt_promo_no"))) continue;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("ecm_promo_no", str(promo, "promoNo"));
                info.put("m_promo_no", str(promo, "promoNo"));
                info.put("dt_promo_no", str(t, "dt_promo_no"));
                info.put("regStatus", List.of(
                        Map.of("regStatus", "1", "regTitle", "Registered", "regTime", mine.get(str(t, "dt_promo_no")).getAsString(),
                                "regStatusInfo", "Registered for " + str(t, "giftName"), "regStatusAction", Map.of("actionType", -1)),
                        Map.of("regStatus", "0", "regTitle", "Gift sent", "regTime", str(t, "sendTime"))));
                infos.add(info);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("resultCode", "200");
        result.put("msg", "");
        result.put("result", infos);
        return result;
    }
}
