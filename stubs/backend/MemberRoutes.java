// The backend stand-in's answers for login and the member's pages: the web login page and its form, the second (token) login, the member's counts, the points history and redeem codes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberRoutes {

    static void register(Backend b) {
        // UrlHelper.loginUrl(): AppConfig.apiBaseUrl + "Login", the page LoginActivityV2's web view shows, and its form
        b.route("GET", "www.shop.example/api/ecapp/Login", call -> loginPage(b, ""));
        b.route("POST", "www.shop.example/api/ecapp/Login", call -> signIn(b, call));
        // LoginActivityV2's second login: the token posted to AppConfig.mobileHomeUrl + "edm.momo"
        b.route("POST", "m.shop.example/edm.momo", call -> tokenLogin(call));
        // ShopApi.getUserInfoCount on the moecapp host (LoginActivityViewModel's wish-list count)
        b.route("POST", "app.shop.example/api/moecapp/api/user/getUserInfoCount", call -> userInfoCount(b, call));
        // MainApiService on the moecapp host: LogoutController's logout, after a site page's doLogout (the token given at sign-in stops working), and push logout (the device's push token is forgotten)
        b.route("GET", "app.shop.example/api/moecapp/api/user/logout", MemberRoutes::logout);
        b.route("POST", "app.shop.example/api/moecapp/mpns/PushLogout", call -> {
            if (call.param("deviceID").isEmpty()) return Backend.error("40003", "deviceID is required");
            PushRoutes.TOKENS.remove(call.param("deviceID"));
            return Backend.ok();
        });
        // AccountServiceApi on the moecapp host: PointHistoryViewModel's history pages and redeem code
        b.route("POST", "app.shop.example/api/moecapp/getPointHistory", MemberRoutes::pointHistory);
        b.route("POST", "app.shop.example/api/moecapp/redeemPoint", MemberRoutes::redeemPoint);
    }

    /** The signed-in member's points (data.json "points" by custNo), changed for the run by redeemed codes. */
    private static JsonObject points(Backend.Call call, JsonObject member) {
        return call.backend().data.getAsJsonObject("points").getAsJsonObject(member.get("custNo").getAsString());
    }

    /** PointHistoryResult: the balance and the page curPage (from 1) of the history, newest first. */
    private static Object pointHistory(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject points = points(call, member);
        List<JsonElement> history = new ArrayList<>();
        points.getAsJsonArray("history").forEach(history::add);
        int pageSize = points.get("pageSize").getAsInt();
        String page = call.param("curPage");
        int curPage = page.isEmpty() ? 1 : Integer.parseInt(page);
        Map<String, Object> result = Backend.ok();
        result.put("curPage", curPage);
        result.put("pageSize", pageSize);
        result.put("totalCnt", history.size());
        result.put("pointAvailable", points.get("available").getAsString());
        int from = Math.min((curPage - 1) * pageSize, history.size());
        result.put("resultList", history.subList(from, Math.min(from + pageSize, history.size())));
        result.put("isBusinessUser", false);
        result.put("redeemAlertMessage", "Please enter a redeem code");
        return result;
    }

    /** RedeemResult: a code of data.json's "redeemCodes" adds its points once (result ""); else result holds why not. */
    private static Object redeemPoint(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject points = points(call, member);
        String code = call.param("redeemCode").trim().toUpperCase();
        JsonObject codes = call.backend().data.getAsJsonObject("redeemCodes");
        Map<String, Object> result = Backend.ok();
        synchronized (points) {
            JsonArray used = points.has("usedCodes") ? points.getAsJsonArray("usedCodes") : new JsonArray();
            if (!codes.has(code)) {
                result.put("result", "The redeem code " + code + " does not exist");
            } else if (used.contains(new JsonPrimitive(code))) {
                result.put("result", "The redeem code " + code + " has been used");
            } else {
                int amount = codes.get(code).getAsInt();
                used.add(code);
                points.add("usedCodes", used);
                points.addProperty("available", points.get("available").getAsInt() + amount);
                JsonObject row = new JsonObject();
                row.addProperty("title", "Redeem code " + code);
                row.addProperty("datetime", new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date()));
                row.addProperty("amount", "+" + amount);
                JsonArray history = new JsonArray();
                history.add(row);
                history.addAll(points.getAsJsonArray("history"));
                points.add("history", history);
                result.put("result", "");
            }
        }
        return result;
    }

    /** The login form and its social sign-in buttons (SocialLoginRoutes); message is the error of the last try, if any. */
    private static Backend.Reply loginPage(Backend b, String message) {
        return html("<form method=\"post\"><p class=\"error\">" + message + "</p>"
                + "<input name=\"account\"><input name=\"password\" type=\"password\"><button>Login</button></form>"
                + SocialLoginRoutes.buttons(b));
    }

    /** The form's answer: the account with its password signs in and the page hands the token to the app's bridge. */
    private static Backend.Reply signIn(Backend b, Backend.Call call) {
        String token = b.signIn(call.param("account"), call.param("password"));
        if (token == null) return loginPage(b, "Wrong account or password");
        String custNo = b.tokens.get(token).get("custNo").getAsString();
        return html("<script>momoShopAppBridge.verifyPageInfo('" + token + "','" + custNo + "')</script>");
    }

    /** The second login: a token the stand-in gave signs the site in; the page reports the member's ck_encust value (the stand-in keeps custNo unencrypted) to the app. */
    private static Backend.Reply tokenLogin(Backend.Call call) {
        JsonObject member = call.backend().tokens.get(call.param("token"));
        if (member == null) return loginPage(call.backend(), "");
        return html("<script>momoShopAppBridge.notifyApp('ck_encust','" + member.get("custNo").getAsString() + "')</script>");
    }

    /** UserInfo: the signed-in member's counts of the types asked (countTypeList, comma separated). */
    private static Object userInfoCount(Backend b, Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        List<Map<String, Object>> counts = new ArrayList<>();
        for (String type : call.param("countTypeList").split(",")) {
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("type", type);
            if (type.equals("wishlist")) count.put("totalTrackCount", Backend.lines(b.wishList, member).size());
            // The gift box's new received gifts (GiftRoutes' data)
            if (type.equals("giftCount")) count.put("count", newGifts(call));
            counts.add(count);
        }
        Map<String, Object> result = Backend.ok();
        result.put("userName", member.get("name").getAsString());
        result.put("countInfo", counts);
        return result;
    }

    /** LogoutResult: the token the app sends is given up. */
    private static Object logout(Backend.Call call) {
        String token = call.headers.getFirst("tio");
        if (token == null || call.backend().tokens.remove(token) == null) return Backend.error("30001", "token invalid");
        return Backend.ok();
    }

    private static Backend.Reply html(String body) {
        return Backend.Reply.text("text/html; charset=utf-8", "<html><body>" + body + "</body></html>");
    }

    private static int newGifts(Backend.Call call) {
        int n = 0;
        for (JsonElement e : GiftRoutes.memberGifts(call, "received")) {
            if (e.getAsJsonObject().has("isNew") && e.getAsJsonObject().get("isNew").getAsBoolean()) n++;
        }
        return n;
    }
}
