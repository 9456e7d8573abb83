// The backend stand-in's answers to the member home: the signed-in member's centre data (name, member
// number and the amounts under the asset buttons: the points balance of data.json "points", the coupons held in
// "coupons"; the new gifts received of "giftBox", which mark the member's tab unread; the order of the member's card
// sections), the centre's menus ("memberCenterUi") and the green member card ("greenMember": the items the member
// agreed to, kept for the run), for MainActivity's member centre.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MemberCenterRoutes {
    /** The green member items each member agreed to this run, by custNo (seeded from "greenMember" "ticked"). */
    private final Map<String, Set<String>> ticked = new ConcurrentHashMap<>();
    private final JsonObject green;

    private MemberCenterRoutes(Backend b) {
        green = b.data.getAsJsonObject("greenMember");
    }

    static void register(Backend b) {
        MemberCenterRoutes r = new MemberCenterRoutes(b);
        // ShopApi on the moecapp host: MemberRepository.refreshCoupons (MemberCenterViewModel's account data)
        b.route("POST", "app.shop.example/api/moecapp/getMemberCenterData", MemberCenterRoutes::memberCenterData);
        // GoodsApi on the app cloud: MemberRepository.fetchGreenMemberInfo (the centre's menus)
        b.route("POST", "appcloud.shop.example/api/moecapp/getMemberCenterUiInfoV2", r::memberCenterUi);
        // GreenMemberApi on the push member host: MemberRepository.refreshMemberInfo and showGreenMemberToast
        b.route("POST", "pushapi.shop.example/member/getGreenMemberInfo", r::greenMemberInfo);
        b.route("POST", "pushapi.shop.example/member/setGreenMemberInfo", r::setGreenMember);
    }

    /**
     * MemberCenterUiResult: each section's buttons of "memberCenterUi" (type, title, its page as the action with the
     * url as its value, subtitle) and the green member card's wording, the same for every caller.
     */
    private Object memberCenterUi(Backend.Call call) {
        Map<String, Object> menus = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> section : call.backend().data.getAsJsonObject("memberCenterUi").entrySet()) {
            List<Object> buttons = new ArrayList<>();
            for (JsonElement e : section.getValue().getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                Map<String, Object> action = new LinkedHashMap<>();
                action.put("actionType", d.get("page").getAsInt());
                action.put("actionValue", d.has("url") ? d.get("url").getAsString() : "");
                Map<String, Object> button = new LinkedHashMap<>();
                button.put("type", d.get("type").getAsString());
                button.put("title", d.has("title") ? d.get("title").getAsString() : "");
                button.put("action", action);
                button.put("subTitle", d.has("subTitle") ? d.get("subTitle").getAsString() : "");
                buttons.add(button);
            }
            menus.put(section.getKey(), buttons);
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("title", green.get("title").getAsString());
        card.put("list", green.get("items"));
        menus.put("greenMemberInfo", card);
        Map<String, Object> result = Backend.ok();
        result.put("result", menus);
        return result;
    }

    /** GreenMemberResult for the member the request names: each item with whether the member agreed to it. */
    private Object greenMemberInfo(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) {
            return Backend.error("401", "Please log in again.");
        }
        Set<String> agreed = agreed(member);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : green.getAsJsonArray("items")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            list.add(Map.of("type", type, "ticked", agreed.contains(type)));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("isGreenMember", !agreed.isEmpty(), "title", title(agreed), "list", list));
        return result;
    }

    /** GreenMemberToastResult: the member agrees to (or withdraws from) the item; one agreed item makes a green member. */
    private Object setGreenMember(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("401", "Please log in again.");
        String message = null;
        for (JsonElement e : green.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(call.param("type"))) message = e.getAsJsonObject().get("message").getAsString();
        }
        if (message == null) return Backend.error("400", "No such item.");
        boolean tick = Boolean.parseBoolean(call.param("ticked"));
        Set<String> agreed = agreed(member);
        if (tick) agreed.add(call.param("type"));
        else agreed.remove(call.param("type"));
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("title", title(agreed), "toastMsg", String.format(green.get(tick ? "toastOn" : "toastOff").getAsString(), message),
                "ticked", tick, "isGreenMember", !agreed.isEmpty()));
        return result;
    }

    private Set<String> agreed(JsonObject member) {
        String custNo = member.get("custNo").getAsString();
        return ticked.computeIfAbsent(custNo, k -> {
            Set<String> seed = ConcurrentHashMap.newKeySet();
            JsonElement given = green.getAsJsonObject("ticked").get(k);
            if (given != null) given.getAsJsonArray().forEach(t -> seed.add(t.getAsString()));
            return seed;
        });
    }

    private String title(Set<String> agreed) {
        return green.get(agreed.isEmpty() ? "title" : "memberTitle").getAsString();
    }

    /** MemberCenterDataResult for the member whose token the app sends, when the request names that member. */
    private static Object memberCenterData(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) {
            return Backend.error("401", "Please log in again.");
        }
        String custNo = member.get("custNo").getAsString();
        JsonObject data = call.backend().data;
        Map<String, String> uiValue = new LinkedHashMap<>();
        JsonObject points = data.getAsJsonObject("points").getAsJsonObject(custNo);
        if (points != null) uiValue.put("point", String.format("%,d", points.get("available").getAsInt()));
        JsonObject coupons = data.getAsJsonObject("coupons").getAsJsonObject(custNo);
        if (coupons != null) uiValue.put("coupon", String.valueOf(coupons.getAsJsonArray("held").size()));
        // The gift box button counts the member's new gifts received (data.json "giftBox"); any makes the member's tab unread.
        int newGifts = 0;
        JsonObject gifts = data.getAsJsonObject("giftBox").getAsJsonObject(custNo);
        if (gifts != null) {
            for (JsonElement g : gifts.getAsJsonArray("received")) {
                if (g.getAsJsonObject().has("isNew") && g.getAsJsonObject().get("isNew").getAsBoolean()) newGifts++;
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("uiUnreadCount", Map.of("giftBox", newGifts));
        result.put("isUnread", newGifts > 0);
        result.put("custNo", custNo);
        result.put("userName", member.get("name").getAsString());
        result.put("uiValue", uiValue);
        // The member's card sections in the order kept for them (data.json "memberSections"), else the default one.
        JsonObject sections = data.getAsJsonObject("memberSections");
        result.put("sectionOrder", sections.has(custNo) ? sections.get(custNo) : sections.get("default"));
        return result;
    }
}
