// The backend stand-in's answer to the member home (part E): the signed-in member's centre data (name, member
// number and the amounts under the asset buttons: the points balance of data.json "points", the coupons held in
// "coupons"; the order of the member's card sections), for MainActivity's member centre.
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MemberCenterRoutes {

    static void register(Backend b) {
        // ShopApi on the moecapp host: MemberRepository.refreshCoupons (MemberCenterViewModel's account data)
        b.route("POST", "app.shop.example/api/moecapp/getMemberCenterData", MemberCenterRoutes::memberCenterData);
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
        Map<String, Object> result = Backend.ok();
        result.put("custNo", custNo);
        result.put("userName", member.get("name").getAsString());
        result.put("uiValue", uiValue);
        // The member's card sections in the order kept for them (data.json "memberSections"), else the default one.
        JsonObject sections = data.getAsJsonObject("memberSections");
        result.put("sectionOrder", sections.has(custNo) ? sections.get(custNo) : sections.get("default"));
        return result;
    }
}
