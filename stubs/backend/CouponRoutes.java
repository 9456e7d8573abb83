// The backend stand-in's answers to the member's coupons (part E): the coupon list, a page at a time, all of them or
// only the expiring ones, and redeeming a coupon code (once), from data.json's "coupons".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CouponRoutes {

    /** Coupons a page of the list holds. */
    static final int PAGE_SIZE = 10;
    /** A coupon whose last day is this many days away or nearer is "expiring". */
    static final int EXPIRING_DAYS = 7;

    static void register(Backend b) {
        // ShopApi on the moecapp host: MyCouponViewModel's list and redeem
        b.route("POST", "app.shop.example/api/moecapp/getMyCouponList", CouponRoutes::couponList);
        b.route("POST", "app.shop.example/api/moecapp/redeemCoupon", CouponRoutes::redeem);
    }

    /** The signed-in member's coupons (data.json "coupons" by custNo), when the request names that member. */
    private static JsonObject coupons(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) return null;
        JsonObject all = call.backend().data.getAsJsonObject("coupons");
        synchronized (all) {
            String custNo = member.get("custNo").getAsString();
            if (!all.has(custNo)) {
                JsonObject none = new JsonObject();
                none.add("held", new JsonArray());
                all.add(custNo, none);
            }
            return all.getAsJsonObject(custNo);
        }
    }

    /** A held coupon in the app's MyCouponListResult.Coupon form: its dates from today and daysLeft, its colours by state. */
    private static Map<String, Object> coupon(Backend.Call call, JsonObject c) {
        JsonObject style = call.backend().data.getAsJsonObject("couponStyle");
        int daysLeft = c.get("daysLeft").getAsInt();
        boolean expiring = daysLeft <= EXPIRING_DAYS;
        boolean canTransfer = c.get("canTransfer").getAsBoolean();
        SimpleDateFormat day = new SimpleDateFormat("MM/dd");
        long now = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("couponNo", c.get("couponNo").getAsString());
        m.put("cpIssueSeq", c.get("cpIssueSeq").getAsString());
        m.put("couponCode", c.get("couponCode").getAsString());
        m.put("title", c.get("title").getAsString());
        m.put("discountInfo", c.get("discountInfo").getAsString());
        m.put("discountThresholdTitle", c.get("thresholdTitle").getAsString());
        m.put("discountThresholdContent", c.get("thresholdContent").getAsString());
        m.put("warning", c.get("warning").getAsString());
        m.put("date", day.format(new Date(now)) + " 00:00~" + day.format(new Date(now + daysLeft * 86_400_000L)) + " 23:59");
        m.put("isExpiring", expiring);
        m.put("canTransfer", canTransfer);
        JsonObject discount = style.getAsJsonObject(expiring ? "expiring" : "normal");
        m.put("discountBgColor", discount.get("bg").getAsString());
        m.put("discountTxtColor", discount.get("text").getAsString());
        JsonObject button = style.getAsJsonObject("button");
        JsonObject transfer = style.getAsJsonObject(canTransfer ? "button" : "buttonOff");
        m.put("transferBgColor", transfer.get("bg").getAsString());
        m.put("transferBorderColor", transfer.get("border").getAsString());
        m.put("transferTxtColor", transfer.get("text").getAsString());
        m.put("applicableBgColor", button.get("bg").getAsString());
        m.put("applicableBorderColor", button.get("border").getAsString());
        m.put("applicableTxtColor", button.get("text").getAsString());
        return m;
    }

    private static int expiringCount(JsonArray held) {
        int n = 0;
        for (JsonElement e : held) if (e.getAsJsonObject().get("daysLeft").getAsInt() <= EXPIRING_DAYS) n++;
        return n;
    }

    /**
     * MyCouponListResult: page curPage of the member's coupons, soonest to expire first (only the expiring ones for the
     * tag "expiring"), the counts of all and of the expiring ones, and the rules text.
     */
    private static Object couponList(Backend.Call call) {
        JsonObject coupons = coupons(call);
        if (coupons == null) return Backend.error("30001", "token invalid");
        boolean onlyExpiring = "expiring".equals(call.param("tag"));
        List<JsonObject> rows = new ArrayList<>();
        int total;
        int expiring;
        synchronized (coupons) {
            JsonArray held = coupons.getAsJsonArray("held");
            total = held.size();
            expiring = expiringCount(held);
            for (JsonElement e : held) {
                JsonObject c = e.getAsJsonObject();
                if (!onlyExpiring || c.get("daysLeft").getAsInt() <= EXPIRING_DAYS) rows.add(c);
            }
        }
        rows.sort((a, b) -> Integer.compare(a.get("daysLeft").getAsInt(), b.get("daysLeft").getAsInt()));
        int curPage = Math.max(1, Integer.parseInt(call.param("curPage").isEmpty() ? "1" : call.param("curPage")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (JsonObject c : rows.subList(Math.min((curPage - 1) * PAGE_SIZE, rows.size()), Math.min(curPage * PAGE_SIZE, rows.size()))) {
            page.add(coupon(call, c));
        }
        Map<String, Object> result = Backend.ok();
        result.put("couponList", page);
        result.put("couponRulesInfo", call.backend().data.get("couponRules").getAsString());
        result.put("curPage", curPage);
        result.put("totalPage", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        result.put("totalCouponCnt", total);
        result.put("expiringCouponCnt", expiring);
        return result;
    }

    /**
     * RedeemResult: a code of data.json's "couponCodes" gives its coupon to the member once (the new coupon and the new
     * counts); an unknown or used code is refused with why.
     */
    private static Object redeem(Backend.Call call) {
        JsonObject coupons = coupons(call);
        if (coupons == null) return Backend.error("30001", "token invalid");
        String code = call.param("couponNo").trim().toUpperCase();
        JsonObject codes = call.backend().data.getAsJsonObject("couponCodes");
        synchronized (coupons) {
            JsonArray used = coupons.has("usedCodes") ? coupons.getAsJsonArray("usedCodes") : new JsonArray();
            if (!codes.has(code)) return Backend.error("EC0001", "The coupon code " + code + " does not exist");
            for (JsonElement e : used) {
                if (e.getAsString().equals(code)) return Backend.error("EC0002", "The coupon code " + code + " has been redeemed");
            }
            JsonObject given = codes.getAsJsonObject(code).deepCopy();
            JsonArray held = coupons.getAsJsonArray("held");
            given.addProperty("cpIssueSeq", String.valueOf(held.size() + 1));
            held.add(given);
            used.add(code);
            coupons.add("usedCodes", used);
            Map<String, Object> result = Backend.result(true, "200", "Coupon " + given.get("title").getAsString() + " redeemed");
            result.put("result", List.of(coupon(call, given)));
            result.put("totalCouponCnt", held.size());
            result.put("expiringCouponCnt", expiringCount(held));
            return result;
        }
    }
}
