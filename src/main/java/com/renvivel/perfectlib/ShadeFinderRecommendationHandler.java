/*
 * Recommends foundation shades for a measured skin tone and keeps the local data that the matching
 * needs in step with the server. A sync first requests shade finder info, then syncs foundation
 * SKUs, then fetches skin tone product infos in batches and writes them to the local database.
 * Callers share one cached Completable per run through cachedSyncState, which is reset when the
 * run ends. A recommendation lists foundation SKUs and turns them into SkuData entries with L*a*b*
 * colors, keeping only items enabled in the cached shade finder info. The native shade finder
 * ranks these against the skin color, and the code then builds sets of a best match plus warmer,
 * cooler, lighter and darker neighbors, with results and failures reaching callbacks on the main
 * thread.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import analytics2.RecommendationRequest;
import app.cache.EventBus;
import app.cache.Logger;
import app.conditioninfo.ConditionalInfo;
import app.conditioninfo.ConditionalInfoDao;
import app.AppContext;
import effect.ItemSubTypes;
import effect.FeatureType;
import app.makeup.effect.ProductCategory;
import json.JsonMapper;
import db.ProductMappingDatabase;
import model.SyncResult;
import app.download3.RequestTask;
import app.download3.ProgressCallback;
import nativelib.NativeLibraries;
import app.networkcache.handlers.ProductsByIdRequest;
import app.networkcache.handlers.ShadeFinderRecommendHandler;
import app.networkcache.handlers.ShadeFinderRecommendRequest;
import shadefinder.ShadeFinderRecommendInfo;
import app.sku2.Sku;
import app.sku2.SkuDao;
import app.sku2.SkuDbHelper;
import app.sku2.WcldTable;
import sql.SqlExecutor;
import com.renvivel.perfectlib.exceptions.NoShadeFinderProductException;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.internal.ErrorConverter;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.jniproxy.CUIShadeFinder;
import com.renvivel.perfectlib.fennero.camera.LabColor;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.CategoryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Instances carry only the shared sync state and the clearing flag; the static methods take
 * everything else as arguments and are chained as Rx stages.
 */
public final class ShadeFinderRecommendationHandler {

    private static final String TAG = "ShadeFinderRecommendationHandler";

    /**
     * Cached data that will be created automatically.
     */
    public final AtomicReference<RecommendationHandler.Dependencies> cachedSyncState = new AtomicReference<>();

    /**
     * Checked by registerSyncCallback, which refuses new sync callbacks while it is true;
     * onClearAllFinished sets it back to false.
     */
    public final AtomicBoolean clearing = new AtomicBoolean();

    /**
     * One SKU item of a product, paired with its L*a*b* color and optional WCLD neighbor table; a
     * list of these is what the native matcher ranks and what product sets are built from.
     */
    public static final class SkuData {

        public final transient ProductInfo productInfo;
        public final transient SkuInfo skuInfo;
        public final transient LabColor labColor;

        /**
         * Can be null.
         */
        public final transient WcldTable wcldTable;

        // set by the native shade finder matching
        int order;

        /**
         * Color distance to the skin tone, written by the matcher; createBestMatchProductSet
         * refuses the entry as a best match when this is above bestMatchDeltaE.
         */
        float distance;

        /**
         * Product and SKU info must be non-null, since checkNotNull throws NullPointerException;
         * the color and WCLD table are stored as given, and flattenSkuItems always passes a color.
         */
        public SkuData(ProductInfo productInfo, SkuInfo skuInfo, LabColor labColor, WcldTable wcldTable) {
            this.productInfo = (ProductInfo) com.google.common.base.Preconditions.checkNotNull(productInfo);
            this.skuInfo = (SkuInfo) com.google.common.base.Preconditions.checkNotNull(skuInfo);
            this.labColor = labColor;
            this.wcldTable = wcldTable;
        }

        /**
         * Shows the product guid, item guid and the matcher's order and distance, which
         * sortSkuDatas logs before and after sorting.
         */
        @Override
        public String toString() {
            return com.google.common.base.MoreObjects
                    .toStringHelper("SkuData")
                    .add("skuGuid", productInfo.productGuid)
                    .add("skuItemGuid", skuInfo.skuGuid)
                    .add("order", order)
                    .add("distance", distance)
                    .toString();
        }
    }

    /**
     * getInstance returns the single object held in InstanceHolder; a handler built with this
     * public constructor keeps its own separate sync state.
     */
    public ShadeFinderRecommendationHandler() {
    }

    public static ShadeFinderRecommendationHandler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the Dependencies of the current sync run, creating one if none is stored. The sync
     * Completable is deferred and cached, so it starts on first subscription and every later
     * subscriber shares the same run. When the run completes or ends in any way, cachedSyncState
     * is reset to null, so the next caller starts a fresh sync.
     */
    public final RecommendationHandler.Dependencies obtainDependencies() {
        final Pair<Cancelables, EventBus> c = Pair.create(new Cancelables("ShadeFinderRecommendationHandler#syncServer"), new EventBus());

        final io.reactivex.Completable resourcesCleaner = io.reactivex.Completable.defer(() -> startSyncServer(this, c))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(() -> clearSyncState(this))
                .doFinally(() -> releaseSyncState(this))
                .cache();

        // Compare-and-set loop: when two threads race, the one whose compareAndSet fails sees the
        // winner's object on its next pass and returns it, so only one Dependencies is ever
        // stored; the loser's newly built Completable is never subscribed.
        while (true) {
            RecommendationHandler.Dependencies dependencies = cachedSyncState.get();
            if (dependencies != null) {
                return dependencies;
            }
            // create dependencies; another thread may have stored its own first
            dependencies = new RecommendationHandler.Dependencies(c.first, c.second, resourcesCleaner);
            if (cachedSyncState.compareAndSet(null, dependencies)) {
                return dependencies;
            }
        }
    }

    /**
     * Registers the callback on dependencies.logger under the SyncServerCallback class key and
     * ties its removal to the run's context, so cancelling the returned context unregisters it.
     * Throws NullPointerException for a null callback and IllegalStateException while clearing is
     * set.
     */
    public RecommendationHandler.Dependencies registerSyncCallback(RecommendationHandler.SyncServerCallback callback) {
        com.google.common.base.Preconditions.checkNotNull(callback, "progressCallback can't be null");
        if (clearing.get()) {
            throw new IllegalStateException("clearAll() is running");
        }
        final RecommendationHandler.Dependencies dependencies = obtainDependencies();
        dependencies.logger.register(RecommendationHandler.SyncServerCallback.class, callback);
        dependencies.context.add(io.reactivex.disposables.Disposables.fromAction(() -> unregisterSyncCallback(dependencies)));
        PerfectLib.disposables.add(dependencies.disposables);
        return dependencies;
    }

    /**
     * Starts or joins the shared sync and returns the run's context, whose cancel disposes this
     * subscription and unregisters the callback. The callback receives onSuccess or onFailure on
     * the main thread.
     */
    public Cancelable syncServer(RecommendationHandler.SyncServerCallback callback) {
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        Logger.info(TAG, "[syncServer] start");

        final RecommendationHandler.Dependencies dependencies;
        try {
            dependencies = registerSyncCallback(callback);
        } catch (final Throwable e) {
            // all exceptions should be notified by callback
            AppContext.post(() -> notifySyncFailure(callback, e));
            return Cancelables.NONE;
        }

        // Because the Completable is cached, a subscriber joining a run in progress receives the
        // same completion or error as the first subscriber.
        final io.reactivex.disposables.Disposable d = dependencies
                .scheduler
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> onSyncServerSuccess(callback), e -> onSyncServerFailure(callback, e));

        // Adding the subscription to the context lets one cancel dispose both it and the
        // unregister action added in registerSyncCallback.
        dependencies.context.add(d);
        return dependencies.context;
    }

    /**
     * Only ShadeFinderRecommendationData is accepted; any other type is rejected through
     * callback.onFailure with IllegalArgumentException. The work is handed to DOWNLOAD_EXECUTOR
     * and the Disposable it produces is not kept, so this method gives the caller no handle to
     * stop it.
     */
    public void getRecommendedProducts(RecommendationData c, RecommendationHandler.GetRecommendedProductsCallback callback) {
        com.google.common.base.Preconditions.checkNotNull(c, "recommendationData can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        Logger.info(TAG, "[getRecommendedProducts] start");
        if (!(c instanceof ShadeFinderRecommendationData)) {
            AppContext.post(() -> notifyUnsupportedData(callback));
            return;
        }

        final ShadeFinderRecommendationData data = (ShadeFinderRecommendationData) c;
        final ShadeFinderData shadeFinderData = data.shadeFinderData;
        final ShadeFinderDeltaE shadeFinderDeltaE = data.shadeFinderDeltaE;
        // Shade finding always targets foundation products.
        final PerfectEffect effect = PerfectEffect.FOUNDATION;
        final ProductCategory category = effect.productCategory;
        // When product mapping is enabled, non-public products are included, and
        // getProductAndSkuPair later looks product guids up in the mapping database.
        final boolean includeNonPublicProduct = ProductMappingUtility.isEnabled();
        // Starts at OK and is handed to SkuHandler.toProductInfos, which may update it; nothing in
        // this class reads it back.
        final AtomicReference<SkuHandler.ListStatus> listStatus = new AtomicReference<>(SkuHandler.ListStatus.OK);

        ApplyEffectUtility.DOWNLOAD_EXECUTOR.execute(() -> startGetRecommendedProducts(category,
                effect,
                includeNonPublicProduct,
                listStatus,
                shadeFinderData,
                shadeFinderDeltaE,
                callback));
    }

    /**
     * Stage order matters: the SKU query runs on the io scheduler, every transformation after it
     * runs on the computation scheduler, and only the callback runs on the main thread. Any
     * exception thrown in a stage, such as NoShadeFinderProductException for an empty list or
     * RuntimeException from the native matcher, skips the remaining stages and ends in
     * onGetRecommendedProductSetsFailure.
     */
    public static io.reactivex.disposables.Disposable startGetRecommendedProducts(ProductCategory category, PerfectEffect effect, boolean includeNonPublicProduct,
                                                      AtomicReference reference, ShadeFinderData shadeFinderData,
                                                      ShadeFinderDeltaE shadeFinderDeltaE,
                                                      RecommendationHandler.GetRecommendedProductsCallback callback) {
        return io.reactivex.Single.fromCallable(() -> listProductSkus(category))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())

                // get product infos
                .compose(((SkuHandler) com.google.common.base.Preconditions.checkNotNull(SkuHandler.getInstance())).toProductInfos(effect, includeNonPublicProduct, reference))
                .map(list -> toSkuDatas((List) list))
                .flatMap(list -> filterEnabledSkuDatas((List) list))
                .map(list -> sortByMatching(shadeFinderData, (List) list))
                .map(list -> toBestMatchAndNeighborsList(includeNonPublicProduct, shadeFinderDeltaE, (List) list))
                .doOnSuccess(list -> reportShadeFinderUsage((List) list))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> onGetRecommendedProductSetsSuccess(callback, (List) list),
                        e -> onGetRecommendedProductSetsFailure(callback, (Throwable) e));
    }

    /**
     * Reads foundation SKUs from the local database by the category's feature type, so the result
     * reflects whatever the last sync stored.
     */
    public static List listProductSkus(ProductCategory category) {
        return SkuDao.getSkusByItemSubTypes(YMKDatabase.getReadableDatabase(), category.getFeatureType().toString(), false, ItemSubTypes.NONE);
    }

    public static List toSkuDatas(List list) {
        return flattenSkuItems(list);
    }

    /**
     * Wrapped in a Single so the cache lookup in filterSkuDatas runs only when the pipeline
     * reaches this stage.
     */
    public static io.reactivex.Single filterEnabledSkuDatas(List list) {
        return requestEnabledSkuDatas(list);
    }

    public static List sortByMatching(ShadeFinderData shadeFinderData, List list) {
        return sortSkuDatas(shadeFinderData, list);
    }

    public static List toBestMatchAndNeighborsList(boolean includeNonPublicProduct, ShadeFinderDeltaE panelistDeltaE, List list) {
        return getBestMatchAndNeighborsList(list, includeNonPublicProduct, panelistDeltaE);
    }

    /**
     * Builds one product set per leading entry of the sorted list, walking from index 0 and
     * stopping at the first entry whose distance exceeds bestMatchDeltaE; entries after it are not
     * examined even if they are closer. For distances 1.0, 2.5, 4.0, 1.5 and bestMatchDeltaE 3.0,
     * sets are made for the first two only. Empty input throws NoShadeFinderProductException, but
     * an empty result is returned as an empty list with a warning.
     */
    public static List getBestMatchAndNeighborsList(List<SkuData> c, boolean includeNonPublicProduct, ShadeFinderDeltaE panelistDeltaE) {
        if (c.isEmpty()) {
            Logger.info(TAG, "[getBestMatchAndNeighborsList] skuDatas is empty");
            throw new NoShadeFinderProductException("skuDatas is empty.");
        }

        final com.google.common.collect.ImmutableList.Builder productSets = new com.google.common.collect.ImmutableList.Builder();
        for (int i = 0; i < c.size(); i++) {
            final com.google.common.base.Optional set = createBestMatchProductSet(c, i, includeNonPublicProduct, panelistDeltaE);

            if (!set.isPresent()) {
                break;
            }

            productSets.add(set.get());
        }

        final List result = productSets.build();

        Logger.info(TAG, "[getBestMatchAndNeighborsList] Return result. productSet size=" + result.size());
        if (result.isEmpty()) {
            Logger.warn(TAG, "There has no products. Maybe the delta E is too small?");
        }
        return result;
    }

    /**
     * Invoked lazily by the deferred Completable in obtainDependencies; progress goes to a
     * SyncServerCallbackProxy built from this handler and the run's EventBus rather than to a
     * single caller's callback.
     */
    public static io.reactivex.CompletableSource startSyncServer(ShadeFinderRecommendationHandler handler, Pair pair) {
        return buildSyncServerInternal((Cancelables) pair.first, new SyncServerCallbackProxy(handler, (EventBus) pair.second));
    }

    /**
     * The shade finder info request must succeed before the foundation sync starts, and skin tone
     * products are synced only after the foundation Completable completes. An error in any stage
     * is logged and propagated to every subscriber of the shared run.
     */
    public static io.reactivex.Completable buildSyncServerInternal(Cancelables parent, RecommendationHandler.SyncServerCallback callback) {
        Logger.info(TAG, "[syncServerInternal] start");

        // sync foundation SKUs first, then the skin tone products
        return new ShadeFinderRecommendRequest().request()
                .flatMapCompletable(info -> syncFoundationSkus(callback, parent, (ShadeFinderRecommendInfo) info))
                .andThen(io.reactivex.Completable.defer(() -> syncSkinToneProducts(callback)))
                .doOnComplete(() -> onSyncServerInternalSuccess(callback))
                .doOnError(e -> onSyncServerInternalFailure(e));
    }

    /**
     * Fetches product info for every skin tone SKU guid in the local database. With 65 guids,
     * Lists.partition gives batches of 30, 30 and 5, each sent as its own ProductsByIdRequest, and
     * flatMapCompletable subscribes to each batch without waiting for earlier ones to finish. An
     * empty guid list completes at once.
     */
    public static io.reactivex.CompletableSource syncSkinToneProducts(RecommendationHandler.SyncServerCallback callback) {
        // list all skin tone SKUs
        final List skinToneSkuGuids = SkuDao.getSkuGuidsByFeatureType(YMKDatabase.getReadableDatabase(),
                FeatureType.SKIN_TONE.toString(),
                false);

        // request them in batches of 30
        return io.reactivex.Observable.fromIterable(com.google.common.collect.Lists.partition(skinToneSkuGuids, 30))
                .flatMapCompletable(guids -> syncProductInfos(callback, skinToneSkuGuids, (List) guids));
    }

    /**
     * Starts SkuHandler's foundation sync with its progress scaled into the first stage, and hooks
     * the task's Cancelables into parent, so cancelling the run also cancels the foundation task.
     * Throws NullPointerException if SkuHandler.getInstance returns null.
     */
    public static io.reactivex.CompletableSource syncFoundationSkus(RecommendationHandler.SyncServerCallback callback, Cancelables parent, ShadeFinderRecommendInfo shadeFinderInfo) {
        final SkuHandler skuHandler = (SkuHandler) com.google.common.base.Preconditions.checkNotNull(SkuHandler.getInstance());

        final ProgressCallback p = progress -> reportFirstStageProgress(callback, progress);

        // sync foundation
        final PerfectEffect foundation = PerfectEffect.FOUNDATION;
        Logger.info(TAG, "[syncServerInternal] Sync all foundation SKUs.");

        final Pair foundationTask = skuHandler.syncServerByEffectImpl(foundation, p);

        // The single-element array only holds the disposable that bridges parent cancellation to
        // the task's own Cancelables.
        final io.reactivex.disposables.Disposable[] disposables = new io.reactivex.disposables.Disposable[1];
        final Cancelables second = (Cancelables) foundationTask.second;
        disposables[0] = io.reactivex.disposables.Disposables.fromAction(second::cancel);
        parent.add(disposables[0]);

        return (io.reactivex.CompletableSource) foundationTask.first;
    }

    /**
     * Requests one batch, stores its infos through onProductInfosResponse as a side effect, and
     * drops the response, so that only completion or error flows on.
     */
    public static io.reactivex.CompletableSource syncProductInfos(RecommendationHandler.SyncServerCallback callback, List allGuids, List batchGuids) {
        return new ProductsByIdRequest(batchGuids).request()
                .doOnSuccess(response -> onProductInfosResponse(callback, allGuids, (RequestTask.Response) response))
                .ignoreElement();
    }

    /**
     * Reports 1.0 only after every stage has succeeded; errors never reach this point.
     */
    public static void onSyncServerInternalSuccess(RecommendationHandler.SyncServerCallback callback) {
        AppContext.post(() -> reportFullProgress(callback));
        Logger.info(TAG, "[syncServerInternal] succeeded");
    }

    /**
     * Turns each usable result into a ConditionalInfo row whose info is the JSON text of the
     * server object; items that are null, have an empty guid or lack info are skipped. All rows of
     * the batch are inserted in one transaction on the writable database, and progress is posted
     * only after the insert returns.
     */
    public static void onProductInfosResponse(RecommendationHandler.SyncServerCallback callback, List allGuids, RequestTask.Response response) {
        final SyncResult resp = (SyncResult) response.getBody();
        final List ConditionInfoList = new ArrayList<>();

        for (final SyncResult.Item item : resp.results) {
            if (item == null || TextUtils.isEmpty(item.guid) || item.info == null) {
                continue;
            }

            // save encoded strings
            ConditionInfoList.add(ConditionalInfo.builder()
                    .setGuid(item.guid)
                    .setInfo(JsonMapper.mapper.toJson(item.info))
                    .build());
        }

        final SQLiteDatabase database = YMKDatabase.getWritableDatabase();
        SqlExecutor.runInTransaction(database, () -> saveProductInfos(database, ConditionInfoList));

        AppContext.post(() -> reportSecondStageProgress(callback, resp, allGuids));
    }

    /**
     * Foundation progress 0.5 becomes 0.375 overall.
     */
    public static void reportFirstStageProgress(RecommendationHandler.SyncServerCallback callback, double progress) {
        // foundation sync takes the first 75%
        callback.progress(progress * 0.75);
    }

    /**
     * Uses this batch's result count against the total guid count: 15 results from 60 guids gives
     * 15 × 0.24 / 60 + 0.75 = 0.81. allGuids is never empty here, because an empty list produces
     * no batches.
     */
    public static void reportSecondStageProgress(RecommendationHandler.SyncServerCallback callback, SyncResult resp, List allGuids) {
        // the remaining part after the first 75%
        callback.progress(resp.results.size() * 0.23999999463558197 / allGuids.size() + 0.75);
    }

    public static void reportFullProgress(RecommendationHandler.SyncServerCallback callback) {
        callback.progress(1.0);
    }

    /**
     * SkipCallbackException marks a cancelled run; it is logged at debug level and the callback is
     * not called. Other errors pass through ErrorConverter before they reach onFailure.
     */
    public static void onSyncServerFailure(RecommendationHandler.SyncServerCallback callback, Throwable error) {
        if (error instanceof SkipCallbackException) {
            Logger.debug(TAG, "[syncServer] canceled.", error);
            return;
        }
        Logger.error(TAG, "[syncServer] failed.", error);
        callback.onFailure(ErrorConverter.convert(error));
    }

    /**
     * Called only for errors thrown while registering the callback, which reach the callback
     * without conversion.
     */
    public static void notifySyncFailure(RecommendationHandler.SyncServerCallback callback, Throwable error) {
        callback.onFailure(error);
    }

    /**
     * Receives an error from any stage of the recommendation pipeline, on the main thread.
     */
    public static void onGetRecommendedProductSetsFailure(RecommendationHandler.GetRecommendedProductsCallback callback, Throwable error) {
        Logger.error(TAG, "[getRecommendedProductSets] failed.", error);
        callback.onFailure(error);
    }

    /**
     * Called on the main thread; the list is empty when even the first sorted entry is farther
     * than bestMatchDeltaE.
     */
    public static void onGetRecommendedProductSetsSuccess(RecommendationHandler.GetRecommendedProductsCallback callback, List<ShadeFinderProductSet> set) {
        Logger.info(TAG, "[getRecommendedProductSets] onSuccess. products#size()=" + set.size());
        callback.onSuccess(set);
    }

    public static void notifyUnsupportedData(RecommendationHandler.GetRecommendedProductsCallback callback) {
        callback.onFailure(new IllegalArgumentException("Recommendation type " + RecommendationType.SHADE_FINDER
                + " needs a ShadeFinderRecommendationData."));
    }

    /**
     * Runs when the run's context is cancelled and removes the SyncServerCallback registration
     * added in registerSyncCallback.
     */
    public static void unregisterSyncCallback(RecommendationHandler.Dependencies dependencies) {
        dependencies.logger.unregister(RecommendationHandler.SyncServerCallback.class);
    }

    /**
     * Together with releaseSyncState this resets the stored run to null, so obtainDependencies
     * builds a new one; after a successful run both are called, with the same effect.
     */
    public static void clearSyncState(ShadeFinderRecommendationHandler handler) {
        handler.cachedSyncState.set(null);
    }

    public static void releaseSyncState(ShadeFinderRecommendationHandler handler) {
        handler.cachedSyncState.set(null);
    }

    /**
     * Completes at once on the io scheduler; on completion it first clears the clearing flag, then
     * logs success. Nothing runs until the returned Completable is subscribed.
     */
    public io.reactivex.Completable clearAll() {
        Logger.info(TAG, "[clearAll] start");
        return io.reactivex.Completable.complete()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(() -> onClearAllFinished(this))
                .doOnComplete(() -> onClearAllSuccess())
                .doOnError(e -> onClearAllFailure(e));
    }

    public static void onClearAllFinished(ShadeFinderRecommendationHandler handler) {
        handler.clearing.set(false);
    }

    /**
     * Holder class: the singleton is created when getInstance first touches this class, and JVM
     * class initialization makes that creation happen once.
     */
    public abstract static class InstanceHolder {
        public static final ShadeFinderRecommendationHandler instance = new ShadeFinderRecommendationHandler();
    }

    /**
     * Turns each foundation product into one SkuData per usable SKU item. A product is skipped
     * when it has no ConditionalInfo row or no L*a*b* mapping; an item is skipped when its guid is
     * not in SkuHandler's masked set for the product or has no color entry. Throws
     * NoShadeFinderProductException when the input is empty or when nothing passes the filters.
     */
    public static List flattenSkuItems(List<ProductInfo> productInfo) {
        Logger.info(TAG, "[flattenSkuItems] Flatten all items. productInfos#size()=" + productInfo.size());

        if (productInfo.isEmpty()) {
            throw new NoShadeFinderProductException("productInfos is empty.");
        }

        // One database query covers all products; a product without a stored row gets null here
        // and is skipped below.
        final Map<String, ConditionalInfo> productGuid2ConditionalInfos = mapProductsByGuid(productInfo);
        final List<SkuData> skuDataList = new ArrayList<>();

        for (final ProductInfo info : productInfo) {
            final ConditionalInfo conditionalInfo = productGuid2ConditionalInfos.get(info.productGuid);
            final com.google.common.base.Optional labMappingInfos = getShadeFinderLabMapping(conditionalInfo);
            if (!labMappingInfos.isPresent()) {
                Logger.info(TAG, "[flattenSkuItems] Skip product \"" + info.productGuid + "\" since it has no L*a*b* color.");
                continue;
            }

            final Map<String, float[]> labMapping = (Map<String, float[]>) labMappingInfos.get();
            final Set<String> maskedSkuGuids = SkuHandler.getMaskedSkuGuids(info.productGuid);

            // filter out all skus by product mask
            for (final SkuInfo sku : info.getSkus()) {
                // Only items whose guid appears in the set from getMaskedSkuGuids are kept.
                if (!maskedSkuGuids.contains(sku.skuGuid)) {
                    Logger.info(TAG, "[flattenSkuItems] Filter out SKU by product mask."

                            + " productGuid=" + info.productGuid + ", skuGuid=" + sku.skuGuid);
                    continue;
                }

                final float[] lab = labMapping.get(sku.skuGuid);
                if (lab == null) {
                    Logger.info(TAG, "[flattenSkuItems] Skip SKU"
                            + " \"" + sku.skuGuid + "\""
                            + " since it has no L*a*b* color.");
                    continue;
                }

                // The stored array is read as L, a and b at indices 0, 1 and 2; a shorter array
                // throws ArrayIndexOutOfBoundsException.
                final LabColor labColor = new LabColor(lab[0], lab[1], lab[2]);

                // The WCLD table may be null, which later makes createBestMatchProductSet use the
                // native neighbor search instead.
                skuDataList.add(new SkuData(info, sku, labColor, getWcldMapping(conditionalInfo, sku.skuGuid)));
            }
        }

        Logger.info(TAG, "[flattenSkuItems] All items are flattened. skuDatas#size()=" + skuDataList.size());

        if (skuDataList.isEmpty()) {
            throw new NoShadeFinderProductException("skuDatas is empty.");
        }

        return skuDataList;
    }

    /**
     * Returns absent when the entry at bestIndex is farther than bestMatchDeltaE, which ends the
     * loop in getBestMatchAndNeighborsList. Otherwise that entry becomes the best match, and its
     * neighbors come from its WCLD table when present, or else from the native neighbor search
     * over the whole list limited by neighborDeltaE.
     */
    public static com.google.common.base.Optional createBestMatchProductSet(List<SkuData> skuDataList, int bestIndex,
                                                    boolean includeNonPublicProduct, ShadeFinderDeltaE panelistDeltaE) {

        final SkuData bestSkuData = skuDataList.get(bestIndex);
        if (bestSkuData.distance > panelistDeltaE.bestMatchDeltaE) {
            return com.google.common.base.Optional.absent();
        }

        final ShadeFinderProductSet.Builder set = new ShadeFinderProductSet.Builder(
                new ShadeFinderProduct(bestSkuData.productInfo,
                        bestSkuData.skuInfo,
                        ShadeFinderProduct.Type.BEST_MATCH));

        final WcldTable d = bestSkuData.wcldTable;
        if (d != null) {
            Logger.info(TAG, "[getBestMatchAndNeighbors] Add neighbors by WCLD table=" + d);
            addNeighborsByWcld(set, d, includeNonPublicProduct);
        } else {
            Logger.info(TAG, "[getBestMatchAndNeighbors] Add neighbors by Venus.");
            addNeighborsByVenus(skuDataList, bestIndex, panelistDeltaE.neighborDeltaE, set);
        }
        return com.google.common.base.Optional.of(set.build());
    }

    /**
     * Each direction holds a guid string; a guid that is empty or cannot be resolved to a product
     * and SKU leaves that direction null in the set. No delta E limit applies on this path.
     */
    public static void addNeighborsByWcld(ShadeFinderProductSet.Builder set, WcldTable d, boolean includeNonPublicProduct) {
        set.warmer((ShadeFinderProduct) createShadeFinderProduct(d.warmer, includeNonPublicProduct, ShadeFinderProduct.Type.WARMER).orNull());
        set.cooler((ShadeFinderProduct) createShadeFinderProduct(d.cooler, includeNonPublicProduct, ShadeFinderProduct.Type.COOLER).orNull());
        set.lighter((ShadeFinderProduct) createShadeFinderProduct(d.lighter, includeNonPublicProduct, ShadeFinderProduct.Type.LIGHTER).orNull());
        set.darker((ShadeFinderProduct) createShadeFinderProduct(d.darker, includeNonPublicProduct, ShadeFinderProduct.Type.DARKER).orNull());
    }

    /**
     * Passes colors in list order, so the indices returned by the native search index skuDataList
     * directly. A direction is kept only when its index is non-negative and its delta E is at most
     * neighborDeltaE.
     */
    public static void addNeighborsByVenus(List<SkuData> skuDataList, int bestIndex,
                                           float neighborDeltaE, ShadeFinderProductSet.Builder set) {
        Logger.info(TAG, "[addNeighborsByVenus] Collect color array for Venus. skuDatas#size()=" + skuDataList.size());
        final int totalSkus = skuDataList.size();
        final LabColor[] colors = new LabColor[totalSkus];
        for (int i = 0; i < totalSkus; i++) {
            final SkuData skuData = skuDataList.get(i);
            colors[i] = skuData.labColor;
        }
        Logger.info(TAG, "[addNeighborsByVenus] Get neighbor shade result.");
        final NeighborResult result = findNeighborShades(colors, bestIndex);
        Logger.info(TAG, "[addNeighborsByVenus] result=" + result);

        set.warmer((ShadeFinderProduct) createNeighborProduct(skuDataList, result.warmer_item_index, result.warmer_item_delta_e, neighborDeltaE, ShadeFinderProduct.Type.WARMER).orNull());
        set.cooler((ShadeFinderProduct) createNeighborProduct(skuDataList, result.cooler_item_index, result.cooler_item_delta_e, neighborDeltaE, ShadeFinderProduct.Type.COOLER).orNull());
        set.lighter((ShadeFinderProduct) createNeighborProduct(skuDataList, result.lighter_item_index, result.lighter_item_delta_e, neighborDeltaE, ShadeFinderProduct.Type.LIGHTER).orNull());
        set.darker((ShadeFinderProduct) createNeighborProduct(skuDataList, result.darker_item_index, result.darker_item_delta_e, neighborDeltaE, ShadeFinderProduct.Type.DARKER).orNull());
    }

    /**
     * The native call writes order and distance into the same SkuData objects the list holds,
     * since toArray copies references, so sorting the list afterwards by ascending order puts the
     * best match at index 0. Throws NoShadeFinderProductException on an empty list, and
     * RuntimeException through requireMatchingResult if the native call fails.
     */
    public static List sortSkuDatas(ShadeFinderData shadeFinderData, List<SkuData> skuDataList) {
        if (skuDataList.isEmpty()) {
            Logger.info(TAG, "[sortSkuDatas] skuDatas is empty");
            throw new NoShadeFinderProductException("skuDatas is empty.");
        }

        Logger.info(TAG, "[sortSkuDatas] Collect color array for Venus. skuDatas#size()=" + skuDataList.size());
        final int totalSkus = skuDataList.size();
        final LabColor colors[] = new LabColor[totalSkus];
        for (int i = 0; i < totalSkus; i++) {
            final SkuData skuData = skuDataList.get(i);
            colors[i] = skuData.labColor;
        }

        // The caller's skin tone is converted into the LabColor type the native matcher takes.
        final LabColorSpace skinColorSpace = shadeFinderData.getLabSkinTone();
        final LabColor skinColor = new LabColor(skinColorSpace.getL(), skinColorSpace.getA(), skinColorSpace.getB());

        Logger.info(TAG, "[sortSkuDatas] Get matching results.");
        requireMatchingResult(skinColor, colors, skuDataList.toArray(new SkuData[0]));

        Logger.info(TAG, "[sortSkuDatas] skuDatas=" + skuDataList);
        Logger.info(TAG, "[sortSkuDatas] Sort data by order.");
        Collections.sort(skuDataList, (first, second) -> compareByOrder(first, second));
        Logger.info(TAG, "[sortSkuDatas] skuDatas=" + skuDataList);

        Logger.info(TAG, "[sortSkuDatas] Return result.");
        return skuDataList;
    }

    /**
     * Ascending by order: an entry with order 2 sorts before one with order 5, because 2 - 5 is
     * negative.
     */
    public static int compareByOrder(SkuData first, SkuData second) {
        return first.order - second.order;
    }

    public static boolean isLabSupported() {
        return ModuleConfig.supportShadeFinder;
    }

    /**
     * A false return from the native matcher becomes a RuntimeException, which fails the
     * recommendation pipeline.
     */
    public static void requireMatchingResult(LabColor skinToneColor, LabColor[] colors, SkuData[] data) {
        if (!CUIShadeFinderHolder.nativeShadeFinder.getMatchingResult(skinToneColor, colors, data)) {
            Logger.error(TAG, "Get shade finder matching result (L*a*b*) failed.");
            throw new RuntimeException("Can't get shade finder matching result.");
        }
    }

    /**
     * The native wrapper is created on the first access to this holder, from the app's native
     * library directory.
     */
    public abstract static class CUIShadeFinderHolder {
        public static final CUIShadeFinder nativeShadeFinder = new CUIShadeFinder(NativeLibraries.getLibraryDirectory(AppContext.getContext()) + "libvenus_shadefinder.so");
    }

    /**
     * The native call fills NeighborResult with an index and a delta E per direction; a false
     * return becomes a RuntimeException.
     */
    public static NeighborResult findNeighborShades(LabColor[] colors, int bestIndex) {
        final NeighborResult result = new NeighborResult();
        if (!CUIShadeFinderHolder.nativeShadeFinder.getNeighborShadeResult(colors, bestIndex, result)) {
            Logger.error(TAG, "Get shade finder neighbor shade result failed.");
            throw new RuntimeException("Can't get shade finder neighbor shade result.");
        }
        return result;
    }

    /**
     * Example: deltaE 2.1 with expectedDeltaE 3.0 and index 4 yields the product at list index 4
     * with the given type, while deltaE 3.5 or index -1 yields absent. The delta E check runs
     * first, and a negative index is never passed to get.
     */
    public static com.google.common.base.Optional createNeighborProduct(List<SkuData> skuDataList, int index, float deltaE, float expectedDeltaE, ShadeFinderProduct.Type type) {
        if (deltaE > expectedDeltaE) {
            return com.google.common.base.Optional.absent();
        }
        if (index >= 0) {
            final SkuData skuData = skuDataList.get(index);
            return com.google.common.base.Optional.of(new ShadeFinderProduct(skuData.productInfo, skuData.skuInfo, type));
        } else {
            return com.google.common.base.Optional.absent();
        }
    }

    public static void onSyncServerSuccess(RecommendationHandler.SyncServerCallback callback) {
        Logger.info(TAG, "[syncServer] succeed");
        callback.onSuccess();
    }

    /**
     * A null or empty guid gives absent without touching the database; otherwise the pair found by
     * getProductAndSkuPairFromSku is wrapped with the neighbor type.
     */
    public static com.google.common.base.Optional createShadeFinderProduct(String skuOrSkuItemGuid, boolean includeNonPublicProduct, ShadeFinderProduct.Type type) {
        if (!TextUtils.isEmpty(skuOrSkuItemGuid)) {
            final com.google.common.base.Optional optional = getProductAndSkuPairFromSku(skuOrSkuItemGuid, includeNonPublicProduct);
            if (optional.isPresent()) {
                return com.google.common.base.Optional.of(new ShadeFinderProduct((ProductInfo) ((Pair) optional.get()).first,
                        (SkuInfo) ((Pair) optional.get()).second, type));
            }
        }
        return com.google.common.base.Optional.absent();
    }

    /**
     * Accepts either kind of guid. For "abc_01" the part before the last underscore, "abc", is
     * tried as a SKU guid, and if such a SKU exists the whole string is treated as one of its
     * items. Otherwise the whole string is looked up as an item through SkuDbHelper and its owning
     * SKU guid is used; a string without an underscore goes straight to that second lookup.
     */
    public static com.google.common.base.Optional getProductAndSkuPairFromSku(String skuOrSkuItemGuid, boolean includeNonPublicProduct) {
        final int index = skuOrSkuItemGuid.lastIndexOf('_');
        if (index >= 0) {
            final String skuGuid = skuOrSkuItemGuid.substring(0, index);
            if (SkuDao.findByGuid(YMKDatabase.getReadableDatabase(), skuGuid).isPresent()) {

                // is SKU GUID
                return getProductAndSkuPair(skuGuid,
                        skuOrSkuItemGuid,
                        includeNonPublicProduct);
            }
        }

        // maybe is SKU item GUID
        final com.google.common.base.Optional optional = SkuDbHelper.findSkuByGuid(skuOrSkuItemGuid);
        if (optional.isPresent()) {

            // should be SKU item GUID
            return getProductAndSkuPair(((Sku) optional.get()).getSkuGuid(),
                    skuOrSkuItemGuid,
                    includeNonPublicProduct);
        }
        Logger.info(TAG, "[getProductAndSkuPair] No SKU can be found.");
        return com.google.common.base.Optional.absent();
    }

    /**
     * Chooses the product guid: with non-public products the mapping database supplies it, and any
     * exception there returns absent; otherwise the SKU guid serves as the product guid. It then
     * builds a ProductInfo for the SKU and returns the item whose guid equals skuOrSkuItemGuid
     * ignoring case, or absent if none matches.
     */
    public static com.google.common.base.Optional getProductAndSkuPair(String skuGuid, String skuOrSkuItemGuid, boolean includeNonPublicProduct) {
        final String productGuid;
        try {
            productGuid = includeNonPublicProduct
                    ? ((ProductMappingDatabase.ProductMappingRow) ProductMappingDatabase.getInstance().findBySkuGuidAndSkuItemGuid(skuGuid, skuOrSkuItemGuid).get()).getProductId()
                    : skuGuid;
        } catch (final Throwable e) {
            Logger.error(TAG, "[getProductAndSkuPair] query product mapping failed.", e);
            return com.google.common.base.Optional.absent();
        }

        final SkuHandler skuHandler = SkuHandler.getInstance();
        if (skuHandler == null) {
            Logger.error(TAG, "[getProductAndSkuPair] SkuHandler is null.");
            return com.google.common.base.Optional.absent();
        }
        final com.google.common.base.Optional optional = SkuDao.findByGuid(YMKDatabase.getReadableDatabase(), skuGuid);
        if (optional.isPresent()) {
            final Sku sku = (Sku) optional.get();
            final ProductInfo productInfo = skuHandler.createProductInfo(CategoryUtils.categoryOf(sku.getFeatureType()), productGuid, sku, includeNonPublicProduct);
            for (final SkuInfo skuInfo : productInfo.getSkus()) {
                if (skuOrSkuItemGuid.equalsIgnoreCase(skuInfo.skuGuid)) {
                    return com.google.common.base.Optional.of(Pair.create(productInfo, skuInfo));
                }
            }
        }
        Logger.error(TAG, "[getProductAndSkuPair] No matched product info and sku info."
                + " skuGuid=" + skuGuid
                + ", skuItemGuid=" + skuOrSkuItemGuid);
        return com.google.common.base.Optional.absent();
    }

    /**
     * Collects the product guids, reads their ConditionalInfo rows in one query and indexes them
     * by guid; blockingGet makes this run synchronously on the calling thread. Maps.uniqueIndex
     * throws IllegalArgumentException if two rows share a guid, and getMappingGuid throws
     * NullPointerException on a null row.
     */
    public static Map mapProductsByGuid(Iterable productInfos) {
        return (Map) io.reactivex.Observable.fromIterable(productInfos)
                .map(info -> getProductGuid((ProductInfo) info))
                .toList()
                .map(guids -> indexByGuid((List) guids))
                .blockingGet();
    }

    public static com.google.common.collect.ImmutableMap indexByGuid(List productGuids) {
        return com.google.common.collect.Maps.uniqueIndex(ConditionalInfoDao.INSTANCE.getByGuids(YMKDatabase.getReadableDatabase(), productGuids),
                info -> getMappingGuid((ConditionalInfo) info));
    }

    /**
     * Called inside SqlExecutor.runInTransaction from onProductInfosResponse, with the rows of one
     * batch.
     */
    public static void saveProductInfos(SQLiteDatabase db, List infos) {
        ConditionalInfoDao.INSTANCE.insertAll(db, infos);
    }

    public static void onClearAllFailure(Throwable e) {
        Logger.error(TAG, "[clearAll] failed", e);
    }

    public static String getMappingGuid(ConditionalInfo info) {
        return ((ConditionalInfo) com.google.common.base.Preconditions.checkNotNull(info)).guid;
    }

    public static void onClearAllSuccess() {
        Logger.info(TAG, "[clearAll] success");
    }

    public static void onSyncServerInternalFailure(Throwable e) {
        Logger.error(TAG, "[syncServerInternal] failed", e);
    }

    public static String getProductGuid(ProductInfo info) {
        return info.productGuid;
    }

    /**
     * Sends one shade finder usage request for each successful recommendation, before the result
     * is handed to the callback.
     */
    public static void reportShadeFinderUsage(List productSets) {
        final RecommendationRequest recommend = new RecommendationRequest(RecommendationRequest.RecommendationType.SHADE_FINER);
        recommend.send();
    }

    public static io.reactivex.Single requestEnabledSkuDatas(List list) {
        Logger.info(TAG, "[filterSkuDatas] request enabled SKU item list");
        return io.reactivex.Single.fromCallable(() -> filterSkuDatas(list));
    }

    /**
     * Keeps only entries whose item guid is in the V4 item list of the cached shade finder info.
     * An unavailable or unreadable cache becomes NoShadeFinderProductException, as does an empty
     * enabled list. The filtered result may still be empty, and sortSkuDatas then rejects it.
     */
    public static List filterSkuDatas(List<SkuData> skuData) {
        final ShadeFinderRecommendInfo shadeFinderInfo;
        try {
            shadeFinderInfo = (ShadeFinderRecommendInfo) new ShadeFinderRecommendHandler().loadFromCache().get();
        } catch (final Throwable e) {
            throw new NoShadeFinderProductException("Get shade finder info cache failed.", e);
        }

        // Copied into an ImmutableSet for quick contains checks on each entry; a null guid in the
        // list throws NullPointerException here.
        final Set enabledV4Items = com.google.common.collect.ImmutableSet.copyOf(shadeFinderInfo.getResult().getV4ItemGuids());
        Logger.info(TAG, "[filterSkuDatas] enabled SKU items=" + enabledV4Items);

        if (enabledV4Items.isEmpty()) {
            throw new NoShadeFinderProductException("V4ItemGuids is empty.");
        }

        Logger.info(TAG, "[filterSkuDatas] Start filter out data. skuDatas#size()=" + skuData.size());
        final List<SkuData> newSkuDatas = new ArrayList<>();
        for (final SkuData data : skuData) {
            if (enabledV4Items.contains(data.skuInfo.skuGuid)) {
                newSkuDatas.add(data);
            } else {
                Logger.info(TAG, "[filterSkuDatas] Skip item="
                        + "\"" + data.skuInfo.skuGuid + "\""
                        + " since it wasn't enabled.");
            }
        }

        Logger.info(TAG, "[filterSkuDatas] All data are filtered. newSkuDatas#size()=" + newSkuDatas.size());
        return newSkuDatas;
    }

    /**
     * Walks the null-guarded chain to the item's WCLD table; null at any level, or no entry for
     * the item, returns null.
     */
    public static WcldTable getWcldMapping(ConditionalInfo conditionalInfo, String skuItemGuid) {
        if (conditionalInfo != null) {
            final ConditionalInfo.ShadeFinderHolder shadeFinderHolder = conditionalInfo.getShadeFinder();
            if (shadeFinderHolder != null) {
                final ConditionalInfo.ShadeFinderHolder.ShadeFinderMappings shadeFinder = shadeFinderHolder.shadeFinder;
                if (shadeFinder != null) {
                    final Map<String, WcldTable> map = shadeFinder.shadeFinderV4ItemGuidWcldMapping;
                    if (map != null) {
                        return map.get(skuItemGuid);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same chain as getWcldMapping but returns the whole item-to-L*a*b* map, or absent
     * if any level is null; a present map may still lack entries for some items.
     */
    public static com.google.common.base.Optional getShadeFinderLabMapping(ConditionalInfo conditionalInfo) {
        if (conditionalInfo != null) {
            final ConditionalInfo.ShadeFinderHolder shadeFinderHolder = conditionalInfo.getShadeFinder();
            if (shadeFinderHolder != null) {
                final ConditionalInfo.ShadeFinderHolder.ShadeFinderMappings shadeFinder = shadeFinderHolder.shadeFinder;
                if (shadeFinder != null) {
                    final Map labMapping = shadeFinder.shadeFinderV4ItemGuidLabMapping;
                    if (labMapping != null) {
                        return com.google.common.base.Optional.of(labMapping);
                    }
                }
            }
        }
        return com.google.common.base.Optional.absent();
    }
}
