// The backend stand-in's store map: the page a store's address link opens (MapActivity), a plain map page of the data file's stores with the picked one marked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapRoutes {

    static void register(Backend b) {
        // AvailableStoreResult.addressLink, as availableStores gives it (MapActivity's ADDRESS_LINK)
        b.route("GET", "maps.shop.example/store", call -> page(b, call.param("id")));
    }

    /** The goods' available stores (AvailableStoreResult) for the store ids of data.json, each linking to its map page. */
    static List<Object> availableStores(Backend b, JsonArray ids) {
        List<Object> stores = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject s = store(b, id.getAsString());
            if (s == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", s.get("title").getAsString());
            m.put("availableTime", s.get("availableTime").getAsString());
            m.put("address", s.get("address").getAsString());
            m.put("addressLink", b.url() + "/maps.shop.example/store?id=" + id.getAsString());
            m.put("phone", s.get("phone").getAsString());
            stores.add(m);
        }
        return stores;
    }

    private static JsonObject store(Backend b, String id) {
        for (JsonElement e : b.list("stores")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Every store as a row with its place; the one asked for first and marked. */
    private static Object page(Backend b, String id) {
        JsonObject picked = store(b, id);
        if (picked == null) return null;
        StringBuilder rows = new StringBuilder(row(picked, true));
        for (JsonElement e : b.list("stores")) {
            if (e.getAsJsonObject() != picked) rows.append(row(e.getAsJsonObject(), false));
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(picked.get("title").getAsString())
                + "</title></head><body><ul id=\"stores\">" + rows + "</ul></body></html>";
        return Backend.Reply.text("text/html; charset=utf-8", html);
    }

    private static String row(JsonObject s, boolean picked) {
        return "<li" + (picked ? " class=\"picked\"" : "") + " data-lat=\"" + s.get("lat").getAsDouble() + "\" data-lng=\""
                + s.get("lng").getAsDouble() + "\">" + esc(s.get("title").getAsString()) + " — " + esc(s.get("address").getAsString())
                + " (" + s.get("lat").getAsDouble() + ", " + s.get("lng").getAsDouble() + ")</li>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
