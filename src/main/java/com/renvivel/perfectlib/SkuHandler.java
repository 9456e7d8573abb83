package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.ColorEntry;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.common.base.Optional;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.AppContext;
import app.cache.Logger;
import app.colorset.ColorSetDao;
import app.makeup.effect.MakeupStyleCatalog;
import app.download3.NetworkTaskManager;
import app.download3.RequestTask;
import app.task.ProviderHolder;
import app.sku2.ProductMask;
import app.sku2.ProductMaskDetail;
import app.sku2.ProductMaskDetailDao;
import app.sku2.ProductMaskInfoDao;
import app.sku2.Sku;
import app.sku2.SkuDao;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import app.store.ProductMaskResponse;
import app.store.GenericStoreItemListResponse;
import app.store.GenericStoreItemRequests;
import app.store.ProductRequests;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import init.Singletons;
import palette.dao.PaletteInfoDao;
import requests.RequestFactories;

/**
 * The makeup SDK's SKU handler: it asks the SDK's server for the products of the guids given, each
 * time, keeps of each product the SKUs that the product's mask publishes (the SDK's product-mask
 * request and its mask-to-SKU mapping), stores each answered mask in the SDK's own tables
 * (ProductMaskList, ProductMaskDetail through ProductMaskInfoDao/ProductMaskDetailDao on YMKDatabase)
 * and reads the published SKUs back from them, asking again only for products whose stored copy is
 * missing or older than the server's; it keeps each product's published shades in the SDK's SKU and
 * template tables (Sku, SkuItem, and each shade's palette as PaletteInfo and ColorInfo rows), reads
 * them back as the SDK's SkuInfo (SkuInfo.create, whose VtoDetail reads the palettes from those
 * tables), keeps what came back in memory for the applier, and holds the tasks of those SKU objects
 * (runSkuTask). Its requests go through the SDK's request layer on its API client
 * (Singletons.getApiClient), whose loader is the SDK's init (SdkInitHandler): the first one waits
 * for the SDK's init request, which sets the server's domain.
 */
public final class SkuHandler {
    public static final SkuHandler INSTANCE = new SkuHandler();

    private final NetworkTaskManager taskManager = Singletons.getApiClient();

    private final Map<String, ProductInfo> products = new ConcurrentHashMap<>();
    /** The tasks of the SDK's SKU objects that run for this handler (runSkuTask). */
    private final CompositeDisposable tasks = new CompositeDisposable();
    /** The server's lastModified of each product, as its last product answer gave it. */
    private final Map<String, Long> serverModified = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The cancelables of the SKU downloads under way, cancelled when the handler is released. */
    private final Set<Cancelables> running = ConcurrentHashMap.newKeySet();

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
                List<ServerProduct> server = stored.isEmpty() ? new ArrayList<>() : fetch(guidsOf(stored));
                boolean needUpdate = stored.size() != server.size();
                for (ServerProduct product : server) {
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
                List<ServerProduct> server = stored.isEmpty() ? new ArrayList<>() : fetch(guidsOf(stored));
                masked(server);
                Set<String> answered = new HashSet<>();
                for (ServerProduct product : server) answered.add(product.guid);
                Queue<String> gone = new ArrayDeque<>();
                for (ProductMask mask : stored) {
                    if (!answered.contains(mask.getProductGuid())) gone.add(mask.getProductGuid());
                }
                ProductMaskHelper.deleteProducts(gone, YMKDatabase.getWritableDatabase());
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

    /**
     * The server's products of these guids, by guid, each with the SKUs of its mask alone, or with all
     * its SKUs when includeMaskedSkus; read on the calling (worker) thread. A failed request gives none.
     */
    public Map<String, ProductInfo> getProductInfosCollection(List<String> guids, boolean includeMaskedSkus) {
        Map<String, ProductInfo> result = new java.util.LinkedHashMap<>();
        try {
            List<ServerProduct> server = fetch(guids);
            List<ProductInfo> infos = new ArrayList<>();
            if (includeMaskedSkus) {
                SQLiteDatabase db = YMKDatabase.getWritableDatabase();
                for (ServerProduct product : server) {
                    ProductInfo kept = store(db, product, product.shades);
                    products.put(kept.guid, kept);
                    infos.add(kept);
                }
            } else {
                infos = masked(server);
            }
            for (ProductInfo info : infos) result.put(info.guid, info);
        } catch (Exception e) {
            android.util.Log.w("SkuHandler", "product request failed", e);
        }
        return result;
    }

    SkuInfo findSku(String productGuid, String skuGuid) {
        ProductInfo product = products.get(productGuid);
        if (product == null) return null;
        for (SkuInfo sku : product.skus) {
            if (sku.guid.equals(skuGuid)) return sku;
        }
        return null;
    }

    /**
     * Forgets what the handler keeps in memory of the products (their SKUs and the server's dates),
     * as the SDK's cache cleaner asks when it drops cached SKUs; they are read again on the next ask.
     */
    public static void clearAllCaches() {
        INSTANCE.products.clear();
        INSTANCE.serverModified.clear();
    }

    /**
     * Keeps a task of the SDK's SKU objects (a VtoDetail's or VtoPalette's query) in the handler's
     * group, as the SDK does with the tasks of its handlers, so that they end with the handler.
     */
    public static void runSkuTask(Disposable task) {
        INSTANCE.tasks.add(task);
    }

    /** Where the SKUs' images come from, as the SDK's start configured it (URL until then). */
    private static volatile Configuration.ImageSource imageSource = Configuration.ImageSource.URL;

    /** The SDK's start (PerfectLib.initHandlers) hands it the configured image source. */
    public static void init(Configuration.ImageSource source) {
        imageSource = source;
    }

    /** The SDK's release (PerfectLib.releaseHandlers): the handler's tasks end and what it kept in memory goes. */
    public static void release() {
        for (Cancelables cancelables : INSTANCE.running) cancelables.cancel();
        INSTANCE.running.clear();
        INSTANCE.tasks.clear();
        INSTANCE.products.clear();
        INSTANCE.serverModified.clear();
    }

    /**
     * A change of the preview mode (PerfectLib.setPreviewMode): the stored SKUs and product masks
     * and those kept in memory go, so that the next request asks the server again.
     */
    public static Completable clearAllCompletable() {
        return Completable.fromAction(() -> {
            SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            for (ProductMask mask : storedMasks()) {
                ProductMaskInfoDao.INSTANCE.deleteByProductGuid(db, mask.getProductGuid());
                ProductMaskDetailDao.INSTANCE.deleteByProductGuid(db, mask.getProductGuid());
            }
            SkuItemDao.deleteAll(db);
            SkuDao.deleteAll(db);
            INSTANCE.products.clear();
            INSTANCE.serverModified.clear();
        });
    }

    /** The guids of the backgrounds the server offers (its store list of type "background"). */
    public static io.reactivex.Single<Set<String>> getBackgroundIDs() {
        return new RequestTask.Builder(new ProviderHolder(GenericStoreItemRequests.createSupplier("background", "")),
                GenericStoreItemRequests.createParser()).start(Singletons.getApiClient(), null).firstOrError()
                .map(response -> {
                    Set<String> ids = new HashSet<>();
                    for (GenericStoreItemListResponse.GenericStoreItem item : ((GenericStoreItemListResponse) response).getResult()) {
                        ids.add(item.getGuid());
                    }
                    return ids;
                });
    }

    /** The SKU items (shades) of a product that the server published and the store holds. */
    public static List<String> getSkuItemGuids(String productGuid) {
        List<String> guids = new ArrayList<>();
        for (SkuItem item : SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), productGuid)) {
            guids.add(item.getItemGuid());
        }
        return guids;
    }

    /** A download's cancelables (an applier's current SKU task): cancelled if the handler is released first. */
    public static void cancelOnReleased(Cancelables cancelables) {
        runSkuTask(INSTANCE, cancelables);
    }

    /** As runSkuTask(Disposable), for a task that the handler cancels through its cancelables. */
    public static void runSkuTask(SkuHandler handler, Cancelables cancelables) {
        handler.running.add(cancelables);
    }

    /** The download of these cancelables has ended: the handler no longer holds it. */
    public static void clearCurrentTaskOnCancel(SkuHandler handler, Cancelables cancelables) {
        handler.running.remove(cancelables);
    }

    /** The SKU guids that the product's stored mask publishes (ProductMaskDetail rows). */
    public static Set<String> getMaskedSkuGuids(String productGuid) {
        Set<String> guids = new HashSet<>();
        for (Object guid : ProductMaskDetailDao.INSTANCE.findByProductGuid(YMKDatabase.getReadableDatabase(), productGuid)) {
            guids.add((String) guid);
        }
        return guids;
    }

    /** The stored SKUs of these guids, deleted ones left out (on a worker thread). */
    public static List<Sku> loadSkus(List<String> skuGuids) {
        return SkuDao.getSkusByGuids(YMKDatabase.getReadableDatabase(), skuGuids, false);
    }

    /** The map's values for the guids that it holds, in the guids' order. */
    public static List<Object> mapGuidsWithMap(List<String> guids, Map<String, ?> map) {
        List<Object> values = new ArrayList<>();
        for (String guid : guids) {
            if (map.containsKey(guid)) values.add(map.get(guid));
        }
        return values;
    }

    public static boolean isNonEmpty(List<?> list) {
        return !list.isEmpty();
    }

    public static Pair<String, String> toSelfPair(String name) {
        return Pair.create(name, name);
    }

    /** A failed product query falls back on the two maps that it started with. */
    public static Pair<Map<?, ?>, Map<?, ?>> productsFallbackPair(Map<?, ?> primaryMap, Map<?, ?> fallbackMap, Throwable error) {
        Logger.warn("SkuHandler", "product query failed", error);
        return Pair.create(primaryMap, fallbackMap);
    }

    public static void logSkuTreeNeedUpdate(Boolean needUpdate) {
        Logger.debug("SkuHandler", "sku tree needs update: " + needUpdate);
    }

    public static void onRefreshAsyncResult(Boolean refreshed) {
        Logger.debug("SkuHandler", "refresh result: " + refreshed);
    }

    /** One product of the server's answer: its effect and its shades, each with its colours. */
    private static final class ServerProduct {
        final String guid;
        final PerfectEffect effect;
        final List<JsonObject> shades = new ArrayList<>();

        ServerProduct(String guid, PerfectEffect effect) {
            this.guid = guid;
            this.effect = effect;
        }
    }

    private List<ServerProduct> fetch(List<String> guids) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (String guid : guids) {
            if (guid == null) continue;
            if (ids.length() > 0) ids.append(',');
            ids.append(guid);
        }
        // The SDK's own request for a URL of its server, sent once its init has answered.
        RequestTask.Response response = (RequestTask.Response) new RequestFactories.CustomRequestFactory(
                NetworkManager.getCurrentDomain() + "products?guids=" + URLEncoder.encode(ids.toString(), "UTF-8"), RequestTask.HttpMethod.GET)
                .build().blockingGet();
        if (response.getResponseCode() >= 400) throw new IOException("products answered " + response.getResponseCode());
        List<ServerProduct> list = new ArrayList<>();
        {
            JsonObject answer = JsonParser.parseString((String) response.getBody()).getAsJsonObject();
            for (JsonElement e : answer.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                String guid = p.get("guid").getAsString();
                serverModified.put(guid, p.get("lastModified").getAsLong());
                ServerProduct product = new ServerProduct(guid, PerfectEffect.valueOf(p.get("effect").getAsString()));
                for (JsonElement s : p.getAsJsonArray("skus")) product.shades.add(s.getAsJsonObject());
                list.add(product);
            }
        }
        return list;
    }

    /**
     * The products with the SKUs that their masks publish, as the SDK's ProductMaskDetail table holds
     * them. Products whose ProductMaskList row is missing or older than the server's are asked for
     * first: the SDK's product request by guids (ProductRequests) on its task manager, each answer's
     * masks turned into product/SKU pairs by ProductMaskDetail (feature type: the product's effect)
     * and stored in place of the old rows. A product without a mask keeps none. Each product's
     * published shades are then kept in the SDK's SKU and template tables and made into SkuInfos the
     * SDK's way (store).
     */
    private List<ProductInfo> masked(List<ServerProduct> list) {
        if (list.isEmpty()) return new ArrayList<>();
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        List<String> guids = new ArrayList<>();
        for (ServerProduct product : list) {
            Optional<ProductMask> stored = ProductMaskInfoDao.INSTANCE.findByProductGuid(db, product.guid);
            if (!stored.isPresent() || stored.get().getLastModified() < serverModified.get(product.guid)) guids.add(product.guid);
        }
        if (!guids.isEmpty()) {
            ProductMaskResponse response = (ProductMaskResponse) ProductRequests.createByGuids(guids).start(taskManager, null).blockingFirst();
            db.beginTransaction();
            try {
                for (ServerProduct product : list) {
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
        List<ProductInfo> result = new ArrayList<>();
        for (ServerProduct product : list) {
            Set<Object> published = new HashSet<>(ProductMaskDetailDao.INSTANCE.findByProductGuid(db, product.guid));
            List<JsonObject> shades = new ArrayList<>();
            for (JsonObject shade : product.shades) {
                if (published.contains(shade.get("guid").getAsString())) shades.add(shade);
            }
            ProductInfo kept = store(db, product, shades);
            products.put(kept.guid, kept);
            result.add(kept);
        }
        return result;
    }

    /**
     * Keeps the product's shades in the SDK's tables as its SKU download would: the product's Sku
     * row, a SkuItem row a shade, and each shade's palette (a PaletteInfo row of the shade's guid
     * whose colour set is the shade's ColorInfo rows), in place of those stored before. The SKUs are
     * then read back and made SkuInfos the SDK's way (SkuInfo.create), their palettes read from the
     * template tables (VtoDetail.getPalettes).
     */
    private ProductInfo store(SQLiteDatabase db, ServerProduct product, List<JsonObject> shades) {
        String featureType = product.effect.productCategory.getFeatureType().name().toLowerCase(Locale.US);
        db.beginTransaction();
        try {
            PaletteInfoDao.deleteByIds(db, PaletteInfoDao.getIdsBySkuIds(db, Collections.singletonList(product.guid)), false);
            SkuItemDao.deleteBySkuGuid(db, product.guid);
            SkuDao.insertOrReplace(db, Sku.newBuilder().setSkuGuid(product.guid).setFeatureType(product.effect.productCategory.getFeatureType().name())
                    .setLastModified(serverModified.get(product.guid)).build());
            for (JsonObject shade : shades) {
                String skuGuid = shade.get("guid").getAsString();
                String name = shade.get("name").getAsString();
                SkuItemDao.insertOrReplace(db, SkuItem.newBuilder().setItemGuid(skuGuid).setSkuGuid(product.guid).setItemName(name).build());
                String colorSetGuid = TemplateUtil.newGuid();
                List<ColorEntry> colors = new ArrayList<>();
                for (JsonElement color : shade.getAsJsonArray("colors")) {
                    colors.add(new ColorEntry(colorSetGuid, featureType, TemplateUtil.normalizeColor(color.getAsString()), "-1",
                            MakeupStyleCatalog.SourceType.SKU.name(), "{}", "", ""));
                }
                PaletteInfoDao.insert(db, new PaletteInfo(skuGuid, colorSetGuid, colors.size(), name, "", MakeupStyleCatalog.SourceType.SKU.name(),
                        TemplateUtil.TEMPLATE_VERSION, false, product.guid, featureType, "", "", "{}"), Collections.emptyList());
                ColorSetDao.insert(db, colors);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        ProductInfo info = new ProductInfo(product.guid, product.effect, product.guid, imageSource, null, new ArrayList<>());
        for (SkuItem item : SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), product.guid)) {
            info.skus.add(SkuInfo.create(info, item.getItemGuid(), item));
        }
        return info;
    }

    /** The status of a SKU listing (the shade finder's product list). */
    public enum ListStatus {
        OK
    }

    /**
     * The stored SKUs of a listing made into their products, each SKU its own product (its guid the
     * product's, as the handler keeps them) through createProductInfo. The status stays as the caller
     * set it: stored rows are listed as they are.
     */
    public io.reactivex.SingleTransformer<List<Sku>, List<ProductInfo>> toProductInfos(PerfectEffect effect, boolean includeNonPublicProduct,
                                                                                      java.util.concurrent.atomic.AtomicReference<ListStatus> status) {
        return skus -> skus.map(list -> {
            List<ProductInfo> infos = new ArrayList<>();
            for (Sku sku : list) infos.add(createProductInfo(effect.productCategory, sku.getSkuGuid(), sku, includeNonPublicProduct));
            return infos;
        });
    }

    /**
     * A stored SKU as a product of the category under the given product guid (the SKU's own, or the
     * host's mapped id when the product mapping is on), with its stored shades made SkuInfos the SDK's
     * way (SkuInfo.create).
     */
    public ProductInfo createProductInfo(app.makeup.effect.ProductCategory category, String productGuid, Sku sku, boolean includeNonPublicProduct) {
        PerfectEffect effect = null;
        for (PerfectEffect e : PerfectEffect.values()) {
            if (e.productCategory == category) effect = e;
        }
        if (effect == null) throw new IllegalArgumentException("No effect of category " + category);
        ProductInfo info = new ProductInfo(productGuid, effect, sku.getSkuGuid(), imageSource, null, new ArrayList<>());
        for (SkuItem item : SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), sku.getSkuGuid())) {
            info.skus.add(SkuInfo.create(info, item.getItemGuid(), item));
        }
        return info;
    }

    /**
     * Brings the stored SKUs of an effect up to date from the server, 30 products a request (their
     * masks and shades stored as getProductInfosWithGuids stores them), reporting the share done. The
     * cancelables stop it between requests.
     */
    public Pair<Completable, Cancelables> syncServerByEffectImpl(PerfectEffect effect, app.download3.ProgressCallback progress) {
        Cancelables cancelables = new Cancelables("SkuHandler#syncServerByEffect");
        Completable sync = Completable.fromAction(() -> {
            List<String> guids = SkuDao.getSkuGuidsByFeatureType(YMKDatabase.getReadableDatabase(),
                    effect.productCategory.getFeatureType().toString(), false);
            List<List<String>> batches = com.google.common.collect.Lists.partition(guids, 30);
            for (int i = 0; i < batches.size(); i++) {
                cancelables.throwIfCanceled();
                masked(fetch(batches.get(i)));
                progress.onProgress((i + 1) / (double) batches.size());
            }
            if (batches.isEmpty()) progress.onProgress(1.0);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return Pair.create(sync, cancelables);
    }
}
