// The backend stand-in's answers to part B's shell screens: the category side menu (CategoriesMenuDialog) and the share sheet's short link (BrowserActivity's share button, ShareRepositoryImpl).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    static void register(Backend b) {
        // MainApiService on the moecapp host (ApiServices.moecAppService)
        b.route("POST", "app.shop.example/api/moecapp/api/goods/getCategoriesV5", call -> categories(b, call));
        b.route("POST", "app.shop.example/api/moecapp/getShortShareUrlV2", HomeRoutes::shortUrl);
    }

    /**
     * CategoriesResult: every top category of the data file as a parent, and the sub-categories of the
     * asked parent (data.parentCategoryCode; the first one when none is asked), each with its
     * goods-list action (PageType.Classification, 10).
     */
    private static Object categories(Backend b, Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String asked = data != null && data.has("parentCategoryCode") && !data.get("parentCategoryCode").isJsonNull()
                ? data.get("parentCategoryCode").getAsString() : "";
        List<Map<String, Object>> parents = new ArrayList<>();
        JsonObject chosen = null;
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> parent = new LinkedHashMap<>();
            parent.put("parentCategoryCode", c.get("code").getAsString());
            parent.put("parentCategoryName", c.get("name").getAsString());
            parent.put("parentCategoryId", c.get("code").getAsString());
            parents.add(parent);
            if (asked.isEmpty() ? chosen == null : asked.equals(c.get("code").getAsString())) chosen = c;
        }
        if (!asked.isEmpty() && chosen == null) return Backend.error("40004", "no category " + asked);
        List<Map<String, Object>> children = new ArrayList<>();
        if (chosen != null) {
            for (JsonElement e : chosen.getAsJsonArray("sub")) {
                JsonObject s = e.getAsJsonObject();
                Map<String, Object> action = new LinkedHashMap<>();
                action.put("actionType", 10);
                action.put("actionValue", s.get("code").getAsString());
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("childCategoryCode", s.get("code").getAsString());
                child.put("childCategoryName", s.get("name").getAsString());
                child.put("action", action);
                children.add(child);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("categoryTitle", chosen != null ? chosen.get("name").getAsString() : "");
        group.put("childCategoriesInfo", children);
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("parentCategories", parents);
        info.put("childCategories", groups);
        Map<String, Object> result = Backend.ok();
        result.put("categoriesInfo", info);
        return result;
    }

    /** ShortShareUrlResult: a short link on the mobile site, made from the shared content (data.content). */
    private static Object shortUrl(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String content = data != null && data.has("content") ? data.get("content").getAsString() : "";
        if (content.isEmpty()) return Backend.error("40002", "nothing to share");
        String code = Integer.toString(content.hashCode() & 0x7fffffff, 36);
        Map<String, Object> result = Backend.ok();
        result.put("shareUrl", "https://m.shop.example/s/" + code);
        return result;
    }
}
