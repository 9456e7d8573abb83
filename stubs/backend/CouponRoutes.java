// The backend stand-in's answers to the member's coupons: the coupon list, a page at a time, all of them or
// only the expiring ones, and redeeming a coupon code (once), from data.json's "coupons"; a coupon's transfer to
// another member (the recent receivers, the check of a receiver, the transfer), from data.json's "couponTransfer"; the
// goods a held coupon applies to (the data file's goods in the coupon's categories, data.json "couponGoods").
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
        // ShopApi on the moecapp host: TransferCouponViewModel's receivers, check and transfer
        b.route("POST", "app.shop.example/api/moecapp/getCouponTransfer", CouponRoutes::transferInfo);
        b.route("POST", "app.shop.example/api/moecapp/checkCouponTransfer", CouponRoutes::checkTransfer);
        b.route("POST", "app.shop.example/api/moecapp/transferCoupon", CouponRoutes::transfer);
        b.route("POST", "app.shop.example/api/moecapp/deleteCouponTransferTarget", CouponRoutes::deleteTarget);
        // SearchAndAdApi on the moec host: CouponSearchViewModel's goods of a coupon
        b.route("POST", "app.shop.example/api/moec/getCouponSearchResultV3.moec", CouponRoutes::couponGoods);
    }

    /**
     * SearchResult of the SearchParam's data: the goods that couponCode (a couponNo that custNo holds; another is
     * answered with an error code) applies to, by the coupon's category prefixes in "couponGoods", whose names hold
     * searchValue when one is given; sorted as searchType asks (2 price low to high, 3 high to low, else the most sold
     * first), a page (curPage, from 1) at a time.
     */
    private static Object couponGoods(Backend.Call call) {
        Backend b = call.backend();
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        String couponNo = text(data, "couponCode");
        JsonObject held = b.data.getAsJsonObject("coupons").getAsJsonObject(text(data, "custNo"));
        boolean holds = false;
        if (held != null) {
            synchronized (b.data.getAsJsonObject("coupons")) {
                for (JsonElement e : held.getAsJsonArray("held")) holds |= e.getAsJsonObject().get("couponNo").getAsString().equals(couponNo);
            }
        }
        JsonObject couponGoods = b.data.getAsJsonObject("couponGoods");
        if (!holds || !couponGoods.has(couponNo)) return Backend.error("404", "This coupon is not in your coupons");
        String keyword = text(data, "searchValue").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("name").getAsString().toLowerCase().contains(keyword)) continue;
            for (JsonElement prefix : couponGoods.getAsJsonArray(couponNo)) {
                if (g.get("category").getAsString().startsWith(prefix.getAsString())) {
                    found.add(g);
                    break;
                }
            }
        }
        JsonObject sold = b.data.getAsJsonObject("hotSale").getAsJsonObject("sold");
        switch (text(data, "searchType")) {
            case "2": found.sort(java.util.Comparator.comparingInt(g -> g.get("promoPrice").getAsInt())); break;
            case "3": found.sort(java.util.Comparator.comparingInt((JsonObject g) -> g.get("promoPrice").getAsInt()).reversed()); break;
            default:
                found.sort(java.util.Comparator.comparingInt((JsonObject g) ->
                        sold.has(g.get("code").getAsString()) ? sold.get(g.get("code").getAsString()).getAsInt() : 0).reversed());
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(text(data, "curPage")));
        } catch (NumberFormatException e) {
            // no page asked: the first
        }
        int size = SearchRoutes.PAGE_SIZE;
        int from = Math.min((page - 1) * size, found.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, found.size()); i++) rows.add(SearchRoutes.row(b, found.get(i), i + 1));
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsInfoList", rows);
        Map<String, Object> result = Backend.ok();
        result.put("resultCode", "200");
        result.put("curPage", page);
        result.put("maxPage", (found.size() + size - 1) / size);
        result.put("totalCnt", found.size());
        result.put("curPageGoodsCnt", rows.size());
        result.put("rtnSearchData", rtn);
        return result;
    }

    /** A string field of a request's data, "" when it is missing or null. */
    private static String text(JsonObject data, String name) {
        return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : "";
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

    // --- transfer -------------------------------------------------------------------------------

    private static JsonObject transferData(Backend.Call call) {
        return call.backend().data.getAsJsonObject("couponTransfer");
    }

    /** The member's recent receivers (data.json "couponTransfer" by custNo, created empty). */
    private static JsonArray recent(Backend.Call call, JsonObject member) {
        JsonObject data = transferData(call);
        synchronized (data) {
            String custNo = member.get("custNo").getAsString();
            if (!data.has(custNo)) data.add(custNo, new JsonArray());
            return data.getAsJsonArray(custNo);
        }
    }

    private static String field(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    /** The members a coupon can go to whose id is the target's, else whose phone (and name, when given) are. */
    private static List<JsonObject> receivers(Backend.Call call, JsonObject target) {
        String id = field(target, "id");
        String name = field(target, "name");
        String phone = field(target, "phoneNo");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : transferData(call).getAsJsonArray("receivers")) {
            JsonObject r = e.getAsJsonObject();
            boolean match = !id.isEmpty() ? field(r, "id").equals(id)
                    : field(r, "phoneNo").equals(phone) && (name.isEmpty() || field(r, "name").equals(name));
            if (match) found.add(r);
        }
        return found;
    }

    private static JsonObject target(Backend.Call call) {
        JsonObject body = call.body();
        return body.has("target") && body.get("target").isJsonObject() ? body.getAsJsonObject("target") : new JsonObject();
    }

    /** CouponTransferInfoResult: the member's recent receivers and the transfer's notes. */
    private static Object transferInfo(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) return Backend.error("30001", "token invalid");
        Map<String, Object> result = Backend.ok();
        JsonArray recent = recent(call, member);
        synchronized (recent) {
            result.put("targetList", recent.deepCopy());
        }
        result.put("notices", field(transferData(call), "notices"));
        return result;
    }

    /**
     * CheckCouponTransferResult: "pass" for one receiver; "selfTransfer" for the member's own number; "multiTarget"
     * with the members (their numbers masked) when several have the number and no name tells them apart;
     * "memberNotFound" else.
     */
    private static Object checkTransfer(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject target = target(call);
        String phone = field(target, "phoneNo");
        Map<String, Object> rtn = new LinkedHashMap<>();
        List<JsonObject> found = receivers(call, target);
        if (field(target, "id").isEmpty() && phone.equals(field(member, "account"))) {
            rtn.put("checkResult", "selfTransfer");
            rtn.put("title", "Transfer to yourself");
            rtn.put("content", "A coupon can't be transferred to your own account.");
        } else if (found.size() == 1) {
            rtn.put("checkResult", "pass");
        } else if (found.isEmpty() || !field(target, "name").isEmpty()) {
            rtn.put("checkResult", "memberNotFound");
            rtn.put("title", "Receiver not found");
            rtn.put("content", "No member " + field(target, "name") + " has the number " + phone + ".");
        } else {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : found) {
                String p = field(r, "phoneNo");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", field(r, "id"));
                m.put("name", field(r, "name"));
                m.put("phoneNo", p);
                m.put("residenId", "");
                m.put("phoneNoHide", p.length() < 7 ? p : p.substring(0, 4) + "***" + p.substring(p.length() - 3));
                list.add(m);
            }
            rtn.put("checkResult", "multiTarget");
            rtn.put("title", "Several members");
            rtn.put("content", "Several members have the number " + phone + ".");
            rtn.put("multiTargetList", list);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /**
     * TransferCouponResult: the member's coupon (couponNo and cpIssueSeq) moves to the one receiver the target names,
     * who joins the top of the member's recent receivers; the new counts. A coupon not held, one that can't be
     * transferred or a receiver not found is refused with why (resultMessage).
     */
    private static Object transfer(Backend.Call call) {
        JsonObject coupons = coupons(call);
        if (coupons == null) return Backend.error("30001", "token invalid");
        List<JsonObject> found = receivers(call, target(call));
        if (found.size() != 1) return Backend.error("EC0101", "The receiver could not be found");
        JsonObject receiver = found.get(0);
        JsonObject all = call.backend().data.getAsJsonObject("coupons");
        synchronized (coupons) {
            JsonArray held = coupons.getAsJsonArray("held");
            JsonObject coupon = null;
            for (JsonElement e : held) {
                JsonObject c = e.getAsJsonObject();
                if (field(c, "couponNo").equals(call.param("couponNo")) && field(c, "cpIssueSeq").equals(call.param("cpIssueSeq"))) coupon = c;
            }
            if (coupon == null) return Backend.error("EC0102", "This coupon is no longer yours");
            if (!coupon.get("canTransfer").getAsBoolean()) return Backend.error("EC0103", "This coupon can't be transferred");
            held.remove(coupon);
            synchronized (all) {
                String to = field(receiver, "id");
                if (!all.has(to)) {
                    JsonObject none = new JsonObject();
                    none.add("held", new JsonArray());
                    all.add(to, none);
                }
                all.getAsJsonObject(to).getAsJsonArray("held").add(coupon);
            }
            JsonArray recent = recent(call, call.member());
            synchronized (recent) {
                for (int i = recent.size() - 1; i >= 0; i--) {
                    if (field(recent.get(i).getAsJsonObject(), "id").equals(field(receiver, "id"))) recent.remove(i);
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", field(receiver, "id"));
                t.addProperty("name", field(receiver, "name"));
                t.addProperty("phoneNo", field(receiver, "phoneNo"));
                JsonArray rest = recent.deepCopy();
                while (recent.size() > 0) recent.remove(0);
                recent.add(t);
                recent.addAll(rest);
            }
            Map<String, Object> result = Backend.ok();
            result.put("couponCode", field(coupon, "couponCode"));
            result.put("totalCouponCnt", held.size());
            result.put("expiringCouponCnt", expiringCount(held));
            return result;
        }
    }

    /** CommonResult: the target leaves the member's recent receivers. */
    private static Object deleteTarget(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) return Backend.error("30001", "token invalid");
        String id = field(target(call), "id");
        JsonArray recent = recent(call, member);
        synchronized (recent) {
            for (int i = recent.size() - 1; i >= 0; i--) {
                if (field(recent.get(i).getAsJsonObject(), "id").equals(id)) recent.remove(i);
            }
        }
        return Backend.ok();
    }
}
