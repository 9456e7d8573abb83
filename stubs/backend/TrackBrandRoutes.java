// The backend stand-in's answers to the wish list's brands tab: the member's followed brands a page at a time
// (pinned first), following, unfollowing (one, some, or all but some), pinning and unpinning them, and each brand's
// goods and promotions. The followed brands are kept for the run, seeded from data.json's "trackBrands".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrackBrandRoutes {

    /** Followed brands a page of the list holds. */
    static final int PAGE_SIZE = 10;
    /** Goods a brand's strip gets at a time. */
    static final int GOODS_PAGE_SIZE = 10;

    static void register(Backend b) {
        // ShopApi on the moecapp host: TrackBrandViewModel's list and its follow / pin changes
        b.route("POST", "app.shop.example/api/moecapp/brandTrackList", TrackBrandRoutes::brandList);
        b.route("POST", "app.shop.example/api/moecapp/addTrackBrand", TrackBrandRoutes::changeBrands);
        // TrackBrandApi on the search host: the brands' goods strips and promotions
        b.route("POST", "apisearch.shop.example/momoSearchCloud/moec/trackBrandGoods", TrackBrandRoutes::brandGoods);
        b.route("POST", "apisearch.shop.example/momoSearchCloud/moec/brandActivitys", TrackBrandRoutes::brandActivities);
    }

    private static JsonObject data(Backend b) {
        return b.data.getAsJsonObject("trackBrands");
    }

    private static JsonObject brand(Backend b, String code) {
        JsonObject brands = data(b).getAsJsonObject("brands");
        return brands.has(code) ? brands.getAsJsonObject(code) : null;
    }

    /** The member whose token the app sends, when the request names that member's custNo; else null. */
    private static JsonObject member(Backend.Call call) {
        JsonObject member = call.member();
        return member != null && member.get("custNo").getAsString().equals(call.param("custNo")) ? member : null;
    }

    /** The member's followed brands ({brandCode, pinned}), seeded once from data.json. */
    private static List<JsonObject> follows(Backend.Call call, JsonObject member) {
        List<JsonObject> lines = Backend.lines(call.backend().brandFollows, member);
        synchronized (lines) {
            JsonObject members = data(call.backend()).getAsJsonObject("members");
            String custNo = member.get("custNo").getAsString();
            JsonObject seed = members.has(custNo) ? members.getAsJsonObject(custNo) : null;
            if (lines.isEmpty() && seed != null && !seed.has("seeded")) {
                for (JsonElement e : seed.getAsJsonArray("follows")) lines.add(e.getAsJsonObject().deepCopy());
                seed.addProperty("seeded", true);
            }
        }
        return lines;
    }

    /** The followed brands in list order: pinned ones first, each group in the order they were followed. */
    private static List<JsonObject> ordered(List<JsonObject> lines) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (lines) {
            for (JsonObject l : lines) if (l.get("pinned").getAsBoolean()) out.add(l);
            for (JsonObject l : lines) if (!l.get("pinned").getAsBoolean()) out.add(l);
        }
        return out;
    }

    private static int goodsCount(Backend b, List<JsonObject> lines) {
        int n = 0;
        synchronized (lines) {
            for (JsonObject l : lines) {
                JsonObject brand = brand(b, l.get("brandCode").getAsString());
                if (brand != null && brand.getAsJsonArray("goods").size() > 0) n++;
            }
        }
        return n;
    }

    private static Map<String, Object> result() {
        return Backend.ok();
    }

    /** BrandTrackListResult: the page of followed brands that starts at rowNum, the counts and the notice. */
    private static Object brandList(Backend.Call call) {
        JsonObject member = member(call);
        if (member == null) return Backend.error("30001", "token invalid");
        Backend b = call.backend();
        JsonObject p = call.body();
        int rowNum = Math.max(1, p.has("rowNum") ? p.get("rowNum").getAsInt() : 1);
        List<JsonObject> lines = follows(call, member);
        List<JsonObject> all = ordered(lines);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = rowNum - 1; i < all.size() && page.size() < PAGE_SIZE; i++) {
            JsonObject line = all.get(i);
            String code = line.get("brandCode").getAsString();
            JsonObject brand = brand(b, code);
            if (brand == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("brandName", brand.get("name").getAsString());
            row.put("brandIcon", brand.getAsJsonArray("goods").size() > 0
                    ? b.imageUrl(brand.getAsJsonArray("goods").get(0).getAsString()) : "");
            row.put("brandCode", code);
            row.put("cateCode", "");
            row.put("trackingMessage", "");
            row.put("isPining", line.get("pinned").getAsBoolean());
            row.put("brandStatus", brand.get("status").getAsString());
            row.put("isBrandPage", "1");
            row.put("noGoodsMessage", brand.has("noGoodsMessage") ? brand.get("noGoodsMessage").getAsString() : "");
            row.put("moreAction", Map.of("actionType", 4, "actionValue", "https://m.shop.example/brand.momo?brandCode=" + code));
            page.add(row);
        }
        Map<String, Object> rtn = result();
        rtn.put("totalBrandCount", all.size());
        rtn.put("totalTrackCountWithGoods", goodsCount(b, lines));
        rtn.put("brandsTrackList", page);
        rtn.put("notice", data(b).get("notice"));
        return rtn;
    }

    /**
     * AddTrackBrandResult for AddTrackBrandParam: "track" follows the brands, "untrack" unfollows them (with
     * isAllSelected, every brand but them), "pin" / "unpin" move them to or from the top, "refreshExpiration"
     * keeps them followed; the answer's counts are after the change.
     */
    private static Object changeBrands(Backend.Call call) {
        JsonObject member = member(call);
        if (member == null) return Backend.error("30001", "token invalid");
        Backend b = call.backend();
        JsonObject p = call.body();
        List<String> codes = new ArrayList<>();
        if (p.has("brandCode") && p.get("brandCode").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("brandCode")) codes.add(e.getAsString());
        }
        boolean allBut = p.has("isAllSelected") && p.get("isAllSelected").getAsBoolean();
        String status = call.param("brandStatus");
        List<JsonObject> lines = follows(call, member);
        String message;
        synchronized (lines) {
            switch (status) {
                case "track":
                    for (String code : codes) {
                        if (brand(b, code) == null) return Backend.error("400", "No such brand");
                        boolean followed = false;
                        for (JsonObject l : lines) followed |= l.get("brandCode").getAsString().equals(code);
                        if (!followed) {
                            JsonObject line = new JsonObject();
                            line.addProperty("brandCode", code);
                            line.addProperty("pinned", false);
                            lines.add(line);
                        }
                    }
                    message = "Brand followed";
                    break;
                case "untrack":
                    int before = lines.size();
                    lines.removeIf(l -> codes.contains(l.get("brandCode").getAsString()) != allBut);
                    message = (before - lines.size()) + " brand(s) unfollowed";
                    break;
                case "pin":
                case "unpin":
                    int changed = 0;
                    for (JsonObject l : lines) {
                        if (codes.contains(l.get("brandCode").getAsString())) {
                            l.addProperty("pinned", status.equals("pin"));
                            changed++;
                        }
                    }
                    if (changed == 0) return Backend.error("400", "The brand is not followed");
                    message = status.equals("pin") ? "Brand pinned to the top" : "Brand unpinned";
                    break;
                case "refreshExpiration":
                    message = "";
                    break;
                default:
                    return Backend.error("400", "Unknown brandStatus " + status);
            }
        }
        Map<String, Object> rtn = result();
        rtn.put("trackMessage", message);
        rtn.put("totalBrandCount", lines.size());
        rtn.put("totalTrackCount", goodsCount(b, lines));
        return rtn;
    }

    /** TrackBrandGoodsResult: for each asked brand, its goods from the asked row on, with their total. */
    private static Object brandGoods(Backend.Call call) {
        Backend b = call.backend();
        Map<String, Object> byBrand = new LinkedHashMap<>();
        JsonElement asked = call.body().get("brandCode");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement e : asked.getAsJsonArray()) {
                JsonObject req = e.getAsJsonObject();
                String code = req.get("brandCode").getAsString();
                JsonObject brand = brand(b, code);
                if (brand == null) continue;
                int rowNum = Math.max(1, req.has("rowNum") ? req.get("rowNum").getAsInt() : 1);
                JsonArray codes = brand.getAsJsonArray("goods");
                List<Map<String, Object>> goods = new ArrayList<>();
                for (int i = rowNum - 1; i < codes.size() && goods.size() < GOODS_PAGE_SIZE; i++) {
                    JsonObject g = b.goods(codes.get(i).getAsString());
                    if (g == null) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("imgUrl", b.imageUrl(g.get("code").getAsString()));
                    item.put("imgTagUrl", "");
                    item.put("onSaleDescription", g.get("promoPrice").getAsInt() < g.get("price").getAsInt()
                            ? "$" + g.get("promoPrice").getAsInt() : "");
                    item.put("isAdultLimit", g.has("adultLimit") && g.get("adultLimit").getAsBoolean());
                    item.put("imgLongTagUrl", "");
                    item.put("imgBottomTagUrl", "");
                    item.put("action", Map.of("actionType", 11, "actionValue", g.get("code").getAsString()));
                    goods.add(item);
                }
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("goodsList", goods);
                list.put("noGoodsMessage", codes.size() == 0 && brand.has("noGoodsMessage") ? brand.get("noGoodsMessage").getAsString() : "");
                list.put("totalGoodsCount", codes.size());
                byBrand.put(code, list);
            }
        }
        Map<String, Object> rtn = result();
        rtn.put("resultData", byBrand);
        return rtn;
    }

    /** BrandActivityResult: the asked brands' promotions, all of them and those the track page shows (the first). */
    private static Object brandActivities(Backend.Call call) {
        Backend b = call.backend();
        Map<String, Object> all = new LinkedHashMap<>();
        Map<String, Object> onTrackPage = new LinkedHashMap<>();
        JsonElement asked = call.body().get("brandCodes");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement e : asked.getAsJsonArray()) {
                String code = e.getAsString();
                JsonObject brand = brand(b, code);
                if (brand == null || !brand.has("activities")) continue;
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement a : brand.getAsJsonArray("activities")) {
                    JsonObject act = a.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("tag", Map.of("content", act.get("tag").getAsString(), "textColor", "#FFFFFF", "bgColor", "#E6004D"));
                    List<Map<String, Object>> titles = new ArrayList<>();
                    for (JsonElement t : act.getAsJsonArray("titles")) {
                        JsonObject title = t.getAsJsonObject();
                        titles.add(Map.of("title", title.get("title").getAsString(), "isStockEmpty", title.get("stock").getAsInt() == 0));
                    }
                    item.put("activities", titles);
                    item.put("activityAction", Map.of("actionType", 11, "actionValue", act.get("goodsCode").getAsString()));
                    items.add(item);
                }
                all.put(code, items);
                onTrackPage.put(code, items.subList(0, Math.min(1, items.size())));
            }
        }
        Map<String, Object> rtn = result();
        rtn.put("activitys", all);
        rtn.put("showOnTrackPageActivitys", onTrackPage);
        return rtn;
    }
}
