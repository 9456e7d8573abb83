// The backend stand-in's image search: the visual-search services that ImageSearchService posts a picture to; it finds the object in the picture (or the box the app cropped) and answers the goods of data.json whose picture colour is nearest, by top category; and a result page's goods by their codes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ImageSearchRoutes {
    /** How near (RGB distance) a goods' colour must be to the object's to be answered. */
    private static final double NEAR = 48;

    static void register(Backend b) {
        // ImageSearchApi.searchImage on ApiServices.azureService() and visionSearchService()
        b.route("POST", "vs-general.visualsearch.example/api/v2/search/image", ImageSearchRoutes::search);
        b.route("POST", "visionsearch.shop.example/api/v2/search/image", ImageSearchRoutes::search);
        // MainApiService.getHotSaleGoodsInfo: a result page's goods, by the codes the search answered
        b.route("POST", "app.shop.example/api/moecapp/getHotSaleGoodsInfo", ImageSearchRoutes::goodsOfCodes);
    }

    /** ImgSearchGoodsResult: the list rows of the asked goods codes that data.json holds, in the asked order. */
    private static Object goodsOfCodes(Backend.Call call) {
        Backend b = call.backend();
        List<Map<String, Object>> rows = new ArrayList<>();
        JsonElement list = call.body().get("goodsList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject goods = b.goods(e.getAsJsonObject().get("goodsCode").getAsString());
                if (goods != null) rows.add(SearchRoutes.row(b, goods, rows.size()));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("resultCode", "200");
        answer.put("hotSaleGoodsInfo", rows);
        return answer;
    }

    /** ImgSearchAzureResultV2: the object's box as fractions of the picture, and the matching goods by category. */
    private static Object search(Backend.Call call) throws IOException {
        Map<String, byte[]> parts = parts(call);
        byte[] picture = parts.get("image");
        BufferedImage img = picture == null ? null : ImageIO.read(new ByteArrayInputStream(picture));
        if (img == null) return new Backend.Reply(400, "text/plain", "no picture".getBytes(StandardCharsets.UTF_8));
        int width = img.getWidth(), height = img.getHeight();
        float bw = number(parts, "custom_bbox_w"), bh = number(parts, "custom_bbox_h");
        int x0 = 0, y0 = 0, x1 = width, y1 = height;
        if (bw > 0 && bh > 0) {
            x0 = clamp(number(parts, "custom_bbox_x") * width, width);
            y0 = clamp(number(parts, "custom_bbox_y") * height, height);
            x1 = Math.max(x0 + 1, clamp((number(parts, "custom_bbox_x") + bw) * width, width));
            y1 = Math.max(y0 + 1, clamp((number(parts, "custom_bbox_y") + bh) * height, height));
        }
        // The object: the pixels that differ from the corner's background colour.
        Color ground = new Color(img.getRGB(x0, y0));
        long r = 0, g = 0, bl = 0, n = 0;
        int minX = x1, minY = y1, maxX = x0 - 1, maxY = y0 - 1;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                Color c = new Color(img.getRGB(x, y));
                if (distance(c, ground) <= 30) continue;
                r += c.getRed();
                g += c.getGreen();
                bl += c.getBlue();
                n++;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
        }
        Color object = n == 0 ? ground : new Color((int) (r / n), (int) (g / n), (int) (bl / n));
        if (n == 0) {
            minX = x0;
            minY = y0;
            maxX = x1 - 1;
            maxY = y1 - 1;
        }
        Map<String, Object> box = new LinkedHashMap<>();
        box.put("x", (float) minX / width);
        box.put("y", (float) minY / height);
        box.put("w", (float) (maxX - minX + 1) / width);
        box.put("h", (float) (maxY - minY + 1) / height);
        Map<String, Object> detection = new LinkedHashMap<>();
        detection.put("bbox", box);
        detection.put("is_major", true);

        Backend b = call.backend();
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : b.list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (distance(object, Color.decode(goods.get("color").getAsString())) < NEAR) near.add(goods);
        }
        near.sort((p, q) -> Double.compare(distance(object, Color.decode(p.get("color").getAsString())),
                distance(object, Color.decode(q.get("color").getAsString()))));
        Map<String, Map<String, Object>> contents = new LinkedHashMap<>();
        for (JsonObject goods : near) {
            String top = goods.get("category").getAsString().substring(0, 2) + "00000000";
            Map<String, Object> content = contents.computeIfAbsent(top, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("category_id", k);
                m.put("category", categoryName(b, k));
                m.put("products", new ArrayList<Map<String, Object>>());
                return m;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> products = (List<Map<String, Object>>) content.get("products");
            Map<String, Object> product = new HashMap<>();
            product.put("product_id", goods.get("code").getAsString());
            products.add(product);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("detections", List.of(detection));
        result.put("contents", new ArrayList<>(contents.values()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        return answer;
    }

    private static String categoryName(Backend b, String code) {
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equals(code)) return c.get("name").getAsString();
        }
        return "";
    }

    /** The multipart body's parts by name (their bytes). */
    private static Map<String, byte[]> parts(Backend.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = call.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.bytes;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, from);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, from, headEnd - from, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    int end = next - 2; // the CRLF before the delimiter
                    byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
                    System.arraycopy(body, headEnd + 4, content, 0, content.length);
                    parts.put(name, content);
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static float number(Map<String, byte[]> parts, String name) {
        byte[] v = parts.get(name);
        try {
            return v == null ? 0f : Float.parseFloat(new String(v, StandardCharsets.UTF_8).trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static int clamp(float v, int max) {
        return Math.max(0, Math.min(max, Math.round(v)));
    }

    private static double distance(Color a, Color c) {
        int dr = a.getRed() - c.getRed(), dg = a.getGreen() - c.getGreen(), db = a.getBlue() - c.getBlue();
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
