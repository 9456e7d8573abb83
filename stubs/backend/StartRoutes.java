// The backend stand-in's answers to what the program's start asks: LaunchActivity's update and function checks, its address sync, and the home screen's tabs.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    static void register(Backend b) {
        // SystemApi on ApiServices' app cloud host (CheckAppPresenter through AppUpdateSourceImpl)
        b.route("POST", "appcloud.shop.example/api/moecapp/api/system/checkAppVersionNewV2", call -> appVersion(b, call));
        b.route("POST", "appcloud.shop.example/api/moec/system/checkAppFunction.moec", call -> appFunctions(b));
        // ShopApi on the moecapp host (AddressSync, for a signed-in member)
        b.route("POST", "app.shop.example/api/moecapp/getUserAddressData", StartRoutes::address);
        // MainApiService on the moecapp host (HomeActivityViewModel through ShareRepository)
        b.route("POST", "app.shop.example/api/moecapp/api/goods/getTabsV3", call -> tabs(b));
    }

    /** AppUpdateResult: the data file's latest version against the one the app sends. */
    private static Object appVersion(Backend b, Backend.Call call) {
        String sent = call.param("appVersion");
        if (sent.isEmpty()) return Backend.error("40003", "appVersion is missing");
        JsonObject app = b.data.getAsJsonObject("app");
        String latest = app.get("latestVersion").getAsString();
        // UpdateType codes: 1 force (below the minimum), 2 recommend (below the latest), 0 none.
        String type = compare(sent, app.get("minimumVersion").getAsString()) < 0 ? "1"
                : compare(sent, latest) < 0 ? "2" : "0";
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("updateType", type);
        info.put("updateMessage", type.equals("0") ? "" : String.format(app.get("updateMessage").getAsString(), latest));
        info.put("newAppVersion", latest);
        info.put("updateTitle", type.equals("0") ? "" : app.get("updateTitle").getAsString());
        info.put("imageURL", "");
        info.put("updateButtonColor", app.get("updateButtonColor").getAsString());
        Map<String, Object> result = Backend.ok();
        result.put("versionInfo", info);
        result.put("edmUrl", "");
        result.put("actionVersion", pageVersions(app, sent));
        return result;
    }

    /** The page types (PageType codes) whose pages need a newer version than the one the app sends, with the update kind each asks for. */
    private static Map<String, Object> pageVersions(JsonObject app, String sent) {
        Map<String, Object> gated = new LinkedHashMap<>();
        JsonObject pages = app.getAsJsonObject("pageVersions");
        if (pages == null) return gated;
        for (Map.Entry<String, JsonElement> page : pages.entrySet()) {
            JsonObject needs = page.getValue().getAsJsonObject();
            String version = needs.get("version").getAsString();
            if (compare(sent, version) >= 0) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("version", version);
            entry.put("updateType", needs.get("updateType").getAsString());
            gated.put(page.getKey(), entry);
        }
        return gated;
    }

    /** CheckAppFunctionResult: the data file's function switches. */
    private static Object appFunctions(Backend b) {
        JsonObject app = b.data.getAsJsonObject("app");
        List<Map<String, Object>> functions = new ArrayList<>();
        for (Map.Entry<String, JsonElement> f : app.getAsJsonObject("functions").entrySet()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", f.getKey());
            info.put("value", f.getValue().getAsString());
            functions.add(info);
        }
        Map<String, Object> result = Backend.ok();
        result.put("canOpenUrl", app.get("canOpenUrl").getAsString());
        result.put("openUrl", "");
        result.put("functionInfo", functions);
        return result;
    }

    /** UserAddressDataResult: the signed-in member's address, only with the token its sign-in gave. */
    private static Object address(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "Please sign in again.");
        Map<String, Object> result = Backend.ok();
        result.put("addressData", member.getAsJsonObject("address"));
        return result;
    }

    /** TabsQueryResult: the home tab, then a tab for each top category of the data file. */
    private static Object tabs(Backend b) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab("hotTopic", "", b.data.get("homeTab").getAsString(), null));
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            tabs.add(tab("category", c.get("code").getAsString(), c.get("name").getAsString(), c.get("color").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("tabs", tabs);
        result.put("personalTabs", new ArrayList<>());
        return result;
    }

    private static Map<String, Object> tab(String flag, String category, String name, String color) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tabFlag", flag);
        tab.put("tabCategory", category);
        tab.put("tabName", name);
        tab.put("tabBgColor", color);
        tab.put("isSpecialSortType", false);
        return tab;
    }

    /** Compares dotted versions number by number ("5.39.0" < "5.40.0"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
