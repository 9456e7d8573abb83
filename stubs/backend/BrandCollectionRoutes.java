// The backend stand-in's answer to the brand collection: MappApiService.getBrandSetPage, the page title and the categories of data.json's "brandSet".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BrandCollectionRoutes {
    static void register(Backend b) {
        // MappApiService on the moecapp host (BrandCollectionRepository)
        b.route("POST", "app.shop.example/api/moecapp/getBrandSetPage", BrandCollectionRoutes::brandSetPage);
    }

    /**
     * BrandSetPageResult: "brandSet"'s pageTitle and, for each of its category codes, the category of data.json's
     * "categories" with that code (categoryCode, categoryName). Without a "brandSet" the app's error form.
     */
    private static Object brandSetPage(Backend.Call call) {
        Backend b = call.backend();
        JsonElement set = b.data.get("brandSet");
        if (set == null) return Backend.error("400", "No brand set page");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonElement code : set.getAsJsonObject().getAsJsonArray("categories")) {
            for (JsonElement c : b.list("categories")) {
                JsonObject o = c.getAsJsonObject();
                if (o.get("code").getAsString().equals(code.getAsString())) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("categoryCode", o.get("code").getAsString());
                    info.put("categoryName", o.get("name").getAsString());
                    categories.add(info);
                }
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageTitle", set.getAsJsonObject().get("pageTitle").getAsString());
        page.put("categoryArray", categories);
        Map<String, Object> result = Backend.ok();
        result.put("data", page);
        return result;
    }
}
