// Stand-in for the makeup SDK's SKU handler (com.renvivel.perfectlib, its core and local SKU database not rebuilt): it asks the SDK's server for the products of the guids given, each time, and keeps what came back in memory for the applier.
package com.renvivel.perfectlib;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SkuHandler {
    /** The SDK's product server; the backend stand-in moves it (Backend.pointAppAt). */
    public static volatile String serverUrl = "https://makeup.sdk.example/";

    private static final SkuHandler INSTANCE = new SkuHandler();

    private final Map<String, ProductInfo> products = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SkuHandler() {
    }

    public static SkuHandler getInstance() {
        return INSTANCE;
    }

    public interface CheckNeedToUpdateCallback {
        void onSuccess(boolean needUpdate);

        void onFailure(Throwable e);
    }

    public interface SyncServerCallback {
        void onSuccess();

        void onFailure(Throwable e);

        void progress(double progress);
    }

    public interface ProductInfosCallback {
        void onResult(List<ProductInfo> productInfos);
    }

    /** Nothing is kept between runs, so there is never a local copy to bring up to date. */
    public void checkNeedToUpdate(CheckNeedToUpdateCallback callback) {
        main.post(() -> callback.onSuccess(false));
    }

    public void syncServer(SyncServerCallback callback) {
        main.post(() -> {
            callback.progress(1.0);
            callback.onSuccess();
        });
    }

    /** The server's products of these guids (an unknown one is left out; a failed call gives none), on the main thread. */
    public void getProductInfosWithGuids(List<String> guids, ProductInfosCallback callback) {
        new Thread(() -> {
            List<ProductInfo> list = new ArrayList<>();
            try {
                list = fetch(guids);
            } catch (Exception e) {
                android.util.Log.w("SkuHandler", "product request failed", e);
            }
            List<ProductInfo> result = list;
            main.post(() -> callback.onResult(result));
        }, "SkuHandler").start();
    }

    SkuInfo findSku(String productGuid, String skuGuid) {
        ProductInfo product = products.get(productGuid);
        if (product == null) return null;
        for (SkuInfo sku : product.skus) {
            if (sku.guid.equals(skuGuid)) return sku;
        }
        return null;
    }

    private List<ProductInfo> fetch(List<String> guids) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (String guid : guids) {
            if (guid == null) continue;
            if (ids.length() > 0) ids.append(',');
            ids.append(guid);
        }
        String base = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        URL url = new URL(base + "products?guids=" + URLEncoder.encode(ids.toString(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        List<ProductInfo> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement e : answer.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                String guid = p.get("guid").getAsString();
                PerfectEffect effect = PerfectEffect.valueOf(p.get("effect").getAsString());
                List<SkuInfo> skus = new ArrayList<>();
                for (JsonElement s : p.getAsJsonArray("skus")) {
                    JsonObject sku = s.getAsJsonObject();
                    List<Integer> colors = new ArrayList<>();
                    for (JsonElement c : sku.getAsJsonArray("colors")) colors.add(Color.parseColor(c.getAsString()));
                    String skuGuid = sku.get("guid").getAsString();
                    String name = sku.get("name").getAsString();
                    List<VtoPalette> palettes = new ArrayList<>();
                    palettes.add(new VtoPalette(skuGuid, name, colors));
                    skus.add(new SkuInfo(effect, guid, skuGuid, name, new VtoDetail(palettes)));
                }
                ProductInfo product = new ProductInfo(guid, effect, skus);
                products.put(guid, product);
                list.add(product);
            }
        } finally {
            connection.disconnect();
        }
        return list;
    }
}
