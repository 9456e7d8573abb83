// The backend stand-in's answers to the makeup try-on: the makeup SDK's server, which refuses the SDK's init (its licence check) whatever key is sent, and which the SDK's SkuHandler asks for the products of the goods codes it is given (data.json "makeupProducts": each product's effect and its shades with their colours), and the SDK's own product request for their masks (each product's "mask": the shades it publishes, and its "lastModified").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MakeupRoutes {

    static void register(Backend b) {
        // the SDK's init (init/SdkInitHandler, request.InitRequests on NetworkManager.Urls.getInitUrl), its licence check: always
        // refused, with the code that SdkInitHandler.checkResponseCode takes for a failed authorization (600 and above) and no domains
        b.route("GET", "makeup.sdk.example/init", call -> new Backend.Reply(600, "text/plain", new byte[0]));
        // SkuHandler.getProductInfosWithGuids on NetworkManager's domain (the SDK's CustomRequestFactory)
        b.route("GET", "makeup.sdk.example/products", call -> products(b, call.param("guids")));
        // the SDK's ProductRequests.createByGuids (NetworkManager.Urls.getProductsByGuidsUrl), parsed as its ProductMaskResponse
        b.route("GET", "makeup.sdk.example/products/byguids", call -> masks(b, call.param("productguids")));
    }

    /** Whether the makeup SDK knows the goods of this code, or each part of its set (data.json "goods[].set"). */
    static boolean knows(Backend b, String code, JsonObject goods) {
        JsonObject all = b.data.has("makeupProducts") ? b.data.getAsJsonObject("makeupProducts") : new JsonObject();
        if (all.has(code)) return true;
        if (!goods.has("set")) return false;
        for (JsonElement part : goods.getAsJsonArray("set")) {
            if (!all.has(part.getAsJsonObject().get("code").getAsString())) return false;
        }
        return true;
    }

    /** The masks of the products asked for: each known product's guid, the shades of its "mask" and its "lastModified". */
    private static Object masks(Backend b, String guids) {
        JsonObject all = b.data.has("makeupProducts") ? b.data.getAsJsonObject("makeupProducts") : new JsonObject();
        List<Object> products = new ArrayList<>();
        for (String guid : guids == null ? new String[0] : guids.split(",")) {
            if (!all.has(guid)) continue;
            JsonObject p = all.getAsJsonObject(guid);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("productGUID", guid);
            product.put("mask", Map.of("itemGuids", p.has("mask") ? p.getAsJsonArray("mask") : new com.google.gson.JsonArray()));
            product.put("lastModified", p.has("lastModified") ? p.get("lastModified").getAsLong() : 0L);
            products.add(product);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "OK");
        result.put("products", products);
        return result;
    }

    /** The products of the guids asked for, in that order, each with its "lastModified"; a guid with no product is left out. */
    private static Object products(Backend b, String guids) {
        JsonObject all = b.data.has("makeupProducts") ? b.data.getAsJsonObject("makeupProducts") : new JsonObject();
        List<Object> products = new ArrayList<>();
        for (String guid : guids.split(",")) {
            if (!all.has(guid)) continue;
            JsonObject p = all.getAsJsonObject(guid);
            List<Object> skus = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("skus")) skus.add(e);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("guid", guid);
            product.put("effect", p.get("effect").getAsString());
            product.put("lastModified", p.has("lastModified") ? p.get("lastModified").getAsLong() : 0L);
            product.put("skus", skus);
            products.add(product);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("products", products);
        return result;
    }
}
