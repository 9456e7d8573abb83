// Stand-in for the makeup SDK's SKU handler (com.renvivel.perfectlib, its core and local SKU database not rebuilt): it asks the SDK's server for the products of the guids given, each time, keeps of each product the SKUs that the product's mask publishes (the SDK's own product-mask request, run on its task manager, and its mask-to-SKU mapping), stores each answered mask in the SDK's own tables (ProductMaskList, ProductMaskDetail through its ProductMaskInfoDao/ProductMaskDetailDao on YMKDatabase) and reads the published SKUs back from them, asking again only for products whose stored copy is missing or older than the server's, and keeps what came back in memory for the applier.
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.AppContext;
import app.download3.NetworkTaskManager;
import app.download3.TaskStarter;
import app.sku2.ProductMask;
import app.sku2.ProductMaskDetail;
import app.sku2.ProductMaskDetailDao;
import app.sku2.ProductMaskInfoDao;
import app.store.ProductMaskResponse;
import app.store.ProductRequests;

public final class SkuHandler {
    /**
     * The SDK's task manager for its requests. Its loader is the SDK's init (init/SdkInitHandler,
     * out of the build with the SDK's start-up), which isn't run here: the requests wait for nothing.
     */
    private static final TaskStarter NO_INIT = factory -> Futures.immediateFuture(null);
    private static final SkuHandler INSTANCE = new SkuHandler();

    private final NetworkTaskManager taskManager = new NetworkTaskManager(NO_INIT);

    private final Map<String, ProductInfo> products = new ConcurrentHashMap<>();
    /** The server's lastModified of each product, as its last product answer gave it. */
    private final Map<String, Long> serverModified = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SkuHandler() {
    }

    /** The SDK's start (PerfectLib.init, out of the build) would hand it the application first. */
    public static SkuHandler getInstance() {
        if (com.dorviria.mobile.shoppingv2.android.app.App.instance != null && AppContext.getContext() != com.dorviria.mobile.shoppingv2.android.app.App.instance) {
            AppContext.init(com.dorviria.mobile.shoppingv2.android.app.App.instance, new ArrayList<>());
        }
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

    /**
     * As the SDK's ProductMaskHelper.checkNeedToUpdateFromDb: the stored products need an update when
     * the server holds another count of them, one the store lacks, or a newer copy of one.
     */
    public void checkNeedToUpdate(CheckNeedToUpdateCallback callback) {
        new Thread(() -> {
            try {
                List<ProductMask> stored = storedMasks();
                List<ProductInfo> server = stored.isEmpty() ? new ArrayList<>() : fetch(guidsOf(stored));
                boolean needUpdate = stored.size() != server.size();
                for (ProductInfo product : server) {
                    ProductMask mask = find(stored, product.guid);
                    if (mask == null || mask.getLastModified() < serverModified.get(product.guid)) needUpdate = true;
                }
                boolean result = needUpdate;
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }, "SkuHandler").start();
    }

    /** Brings the stored masks that the server holds a newer copy of up to date, and drops those it no longer holds. */
    public void syncServer(SyncServerCallback callback) {
        new Thread(() -> {
            try {
                List<ProductMask> stored = storedMasks();
                if (!stored.isEmpty()) masked(fetch(guidsOf(stored)));
                SQLiteDatabase db = YMKDatabase.getWritableDatabase();
                for (ProductMask mask : stored) {
                    if (!serverModified.containsKey(mask.getProductGuid())) {
                        ProductMaskInfoDao.INSTANCE.deleteByProductGuid(db, mask.getProductGuid());
                        ProductMaskDetailDao.INSTANCE.deleteByProductGuid(db, mask.getProductGuid());
                    }
                }
                main.post(() -> {
                    callback.progress(1.0);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }, "SkuHandler").start();
    }

    private static List<ProductMask> storedMasks() {
        List<ProductMask> stored = new ArrayList<>();
        for (Object row : ProductMaskInfoDao.INSTANCE.getAll(YMKDatabase.getReadableDatabase())) stored.add((ProductMask) row);
        return stored;
    }

    private static List<String> guidsOf(List<ProductMask> masks) {
        List<String> guids = new ArrayList<>();
        for (ProductMask mask : masks) guids.add(mask.getProductGuid());
        return guids;
    }

    private static ProductMask find(List<ProductMask> masks, String guid) {
        for (ProductMask mask : masks) {
            if (mask.getProductGuid().equals(guid)) return mask;
        }
        return null;
    }

    /**
     * The server's products of these guids (an unknown one is left out; a failed call gives none),
     * each with the SKUs of its mask alone, on the main thread.
     */
    public void getProductInfosWithGuids(List<String> guids, ProductInfosCallback callback) {
        new Thread(() -> {
            List<ProductInfo> list = new ArrayList<>();
            try {
                list = masked(fetch(guids));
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
        URL url = new URL(NetworkManager.getCurrentDomain() + "products?guids=" + URLEncoder.encode(ids.toString(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        List<ProductInfo> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement e : answer.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                String guid = p.get("guid").getAsString();
                serverModified.put(guid, p.get("lastModified").getAsLong());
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
                list.add(new ProductInfo(guid, effect, skus));
            }
        } finally {
            connection.disconnect();
        }
        return list;
    }

    /**
     * The products with the SKUs that their masks publish, as the SDK's ProductMaskDetail table holds
     * them. Products whose ProductMaskList row is missing or older than the server's are asked for
     * first: the SDK's product request by guids (ProductRequests) on its task manager, each answer's
     * masks turned into product/SKU pairs by ProductMaskDetail (feature type: the product's effect)
     * and stored in place of the old rows. A product without a mask keeps none.
     */
    private List<ProductInfo> masked(List<ProductInfo> list) {
        if (list.isEmpty()) return list;
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        List<String> guids = new ArrayList<>();
        for (ProductInfo product : list) {
            Optional<ProductMask> stored = ProductMaskInfoDao.INSTANCE.findByProductGuid(db, product.guid);
            if (!stored.isPresent() || stored.get().getLastModified() < serverModified.get(product.guid)) guids.add(product.guid);
        }
        if (!guids.isEmpty()) {
            ProductMaskResponse response = (ProductMaskResponse) ProductRequests.createByGuids(guids).start(taskManager, null).blockingFirst();
            db.beginTransaction();
            try {
                for (ProductInfo product : list) {
                    if (!guids.contains(product.guid)) continue;
                    ProductMaskInfoDao.INSTANCE.deleteByProductGuid(db, product.guid);
                    ProductMaskDetailDao.INSTANCE.deleteByProductGuid(db, product.guid);
                    List<ProductMaskResponse.MaskedProduct> masks = new ArrayList<>();
                    for (ProductMaskResponse.MaskedProduct m : response.getProducts()) {
                        if (m.getProductGuid().equals(product.guid)) masks.add(m);
                    }
                    for (ProductMaskResponse.MaskedProduct m : masks) {
                        ProductMaskInfoDao.INSTANCE.insertOrReplace(db, ProductMask.builder().setProductGuid(m.getProductGuid())
                                .setLastModified(m.getLastModified()).setFeatureType(product.effect.name()).build());
                    }
                    ProductMaskDetailDao.INSTANCE.insertAll(db, ProductMaskDetail.mapToDetails(masks, product.effect.name()));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        Set<String> published = new HashSet<>();
        for (ProductInfo product : list) {
            for (Object skuGuid : ProductMaskDetailDao.INSTANCE.findByProductGuid(db, product.guid)) {
                published.add(product.guid + "/" + skuGuid);
            }
        }
        List<ProductInfo> result = new ArrayList<>();
        for (ProductInfo product : list) {
            List<SkuInfo> skus = new ArrayList<>();
            for (SkuInfo sku : product.skus) {
                if (published.contains(product.guid + "/" + sku.guid)) skus.add(sku);
            }
            ProductInfo kept = new ProductInfo(product.guid, product.effect, skus);
            products.put(kept.guid, kept);
            result.add(kept);
        }
        return result;
    }
}
