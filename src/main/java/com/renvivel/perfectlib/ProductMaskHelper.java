/*
 * Keeps the local product-mask tables for each supported feature type in step with the server.
 * checkNeedToUpdateFromDb decides per type whether local rows differ from the server list by
 * count, GUID or lastModified, and checkNeedToUpdateForTypes folds the per-type answers into one
 * Boolean. The sync path picks server products to re-fetch, queues local GUIDs to drop, fetches
 * masks in batches of 30 and turns each type's result into a Consumer of SQLiteDatabase;
 * writeToDatabase later applies a list of them. That GUID queue is the state shared between
 * filtering and writing.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Sets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.base.Preconditions;
import app.sku2.ProductMask;
import app.sku2.ProductMaskDetail;
import app.sku2.ProductMaskDetailDao;
import app.sku2.ProductMaskInfoDao;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.networkcache.handlers.LookDetailRequest;
import app.networkcache.handlers.ProductListRequest;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.sku.SkuManagerUtil;
import sql.SqlExecutor;
import app.store.ProductRevisionResponse;
import app.cache.ExceptionUtils;
import app.cache.Logger;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ProductMaskHelper {

    public static Single<Boolean> checkNeedToUpdate() {
        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] start");
        List<String> featureTypes = SkuManagerUtil.getSupportedFeatures();
        return checkNeedToUpdateForTypes(featureTypes);
    }

    public static Single<Boolean> checkNeedToUpdateForTypes(List<String> featureTypes) {
        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] start. featureTypes=" + featureTypes);
        // Per-type Singles may overlap and finish in any order, which collecting into a set
        // tolerates; one failed type fails the whole Single, and doOnError only logs without
        // recovering.
        return Observable
            .fromIterable(featureTypes)
            .flatMapSingle(StringMapper.getInstance())
            .collectInto(Sets.newHashSet(), BooleanSetCollector.create())
            .map(GuidSetFunction.getInstance())
            .doOnSuccess(needToUpdate -> logNeedToUpdate((Boolean) needToUpdate))
            .doOnError(ProductMaskUnwrap.getInstance());
    }

    /**
     * Returns TRUE at the first difference: unequal counts, a server GUID missing locally, or a
     * local lastModified strictly older than the server's. Example: local A=100, B=200 against
     * server A=100, B=250 has equal counts, but 200 < 250 for B gives TRUE.
     */
    public static Boolean checkNeedToUpdateFromDb(final String featureType, final ProductRevisionResponse response) {
        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] query product list from DB for featureType=" + featureType);
        final List<ProductMask> productMasks = ProductMaskInfoDao.INSTANCE.findByFeatureType(YMKDatabase.getReadableDatabase(), featureType);
        final List<ProductRevisionResponse.ProductRevision> products = response.getProducts();
        if (productMasks.size() != products.size()) {
            Logger.log("ProductMaskHelper", "[checkNeedToUpdate] product count is different between server and DB. featureType=" + featureType);
            return Boolean.TRUE;
        }

        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] compare modified date for featureType=" + featureType);
        // fromIterable without a scheduler runs synchronously, so blockingGet returns at once; a
        // GUID repeated locally leaves one map entry.
        final Map<String, ProductMask> map = (Map<String, ProductMask>) Observable
            .fromIterable(productMasks)
            .collectInto(new HashMap<String, ProductMask>(), ProductMapCollector.getInstance())
            .blockingGet();
        for (ProductRevisionResponse.ProductRevision product : products) {
            ProductMask productMask = map.get(product.getProductGuid());
            if (productMask == null) {
                Logger.log("ProductMaskHelper", "[checkNeedToUpdate] have the same product count but contains different GUID for featureType=" + featureType);
                return Boolean.TRUE;
            }
            if (productMask.getLastModified() < product.getLastModified()) {
                Logger.log("ProductMaskHelper", "[checkNeedToUpdate] have outdated product for featureType=" + featureType);
                return Boolean.TRUE;
            }
        }
        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] products are up-to-date for featureType=" + featureType);
        return Boolean.FALSE;
    }

    public static Single<Boolean> queryProductListForCheck(final String featureType) {
        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] query product list for featureType=" + featureType);
        return new LookDetailRequest(featureType).build().map(StyleNameFunction.create(featureType));
    }

    public static Completable syncServer() {
        Logger.log("ProductMaskHelper", "[syncServer] start");
        List<String> featureTypes = SkuManagerUtil.getSupportedFeatures();
        return syncServerForTypes(featureTypes);
    }

    public static Completable syncServerForTypes(List<String> featureTypes) {
        Logger.log("ProductMaskHelper", "[syncServer] start. featureTypes=" + featureTypes);
        // toList waits for every per-type Single, so the success hook gets one list and runs only
        // if none failed; ignoreElement then keeps just completion or the first error.
        return Observable
            .fromIterable(featureTypes)
            .flatMapSingle(ProductTypeFunction.getInstance())
            .toList()
            .doOnSuccess(ListSubmitConsumer.instance())
            .doOnError(ProductSyncFunction.getInstance())
            .ignoreElement();
    }

    public static Single<Consumer<SQLiteDatabase>> queryServerProducts(final String featureType) {
        Logger.log("ProductMaskHelper", "[syncServer] query product list for featureType=" + featureType);
        return new LookDetailRequest(featureType).build().flatMap(ProductListFunction.create(featureType));
    }

    public static Single<Consumer<SQLiteDatabase>> collectProductGuids(final String featureType, final ProductRevisionResponse response) {
        Logger.log("ProductMaskHelper", "[syncServer] collect all product GUIDs for featureType=" + featureType);
        final List<ProductMask> productMasks = ProductMaskInfoDao.INSTANCE.findByFeatureType(YMKDatabase.getReadableDatabase(), featureType);
        // ConcurrentLinkedQueue rejects null elements. The uniqueIndex call below throws
        // IllegalArgumentException when two local rows share a GUID, failing this type's sync.
        final ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<String>();
        // Indexing the local products by GUID also puts every local GUID into the queue;
        // up-to-date products are taken out of it again while filtering.
        final Map<String, ProductMask> pipeline = Maps.uniqueIndex(productMasks, QueueDispatcher.create(queue));
        Logger.log("ProductMaskHelper", "[syncServer] has " + response.getProducts().size() + " products in featureType=" + featureType);
        // Example: local A, B, C and server A (unchanged), B (newer), D. The queue starts A, B, C;
        // the filter drops A and removes it, then passes B and D. B and D are then queried, and
        // the queue ends as B, C.
        return Observable
            .fromIterable(response.getProducts())
            .filter(GuidCollector.create(pipeline, queue))
            .map(NonNullPredicate.getInstance())
            .toList()
            .flatMap(ProductMaskFunction.create(featureType, queue, response));
    }

    public static Single<Consumer<SQLiteDatabase>> queryProductMasks(final String featureType, final Queue<String> queue, final ProductRevisionResponse response, final List<String> guids) {
        // When no server product passed the filter there is nothing to fetch; the returned
        // consumer only deletes the GUIDs still queued.
        if (guids.isEmpty()) {
            Logger.log("ProductMaskHelper", "[syncServer] has no product need to be queried in featureType=" + featureType);
            return Single.just(DbConsumer.create(queue));
        }

        // Example: 65 GUIDs become batches of 30, 30 and 5, sent one after another in that order
        // by concatMapSingle on Schedulers.io(). Lists.partition returns views of guids, so the
        // list must stay unchanged meanwhile; one failed batch fails the whole Single.
        Logger.log("ProductMaskHelper", "[syncServer] query product mask by GUIDs for featureType=" + featureType);
        // The server is queried in batches of 30 GUIDs.
        return Observable
            .fromIterable(Lists.partition(guids, 30))
            .concatMapSingle(MaskListFunction.getInstance())
            .map(ResultValueFunction.getInstance())
            .subscribeOn(Schedulers.io())
            .toList()
            .map(ProductMaskQueryFunction.create(featureType, queue, response));
    }

    /**
     * Does no database work itself; it returns a consumer that is applied later, once a database
     * is handed to it.
     */
    public static Consumer<SQLiteDatabase> createDbConsumer(final String featureType, final Queue<String> queue, final ProductRevisionResponse response, final List masks) {
        Logger.log("ProductMaskHelper", "[syncServer] create DB consumer for featureType=" + featureType);
        return MaskDbConsumer.create(featureType, queue, response, masks);
    }

    public static Single<Object> fetchProductList(final List<String> guids) {
        return new ProductListRequest(guids).build();
    }

    /**
     * Queued GUIDs are deleted before each insert, so an outdated product, whose GUID stayed
     * queued, loses its old rows before the server version is written. Info rows come from the
     * full server list, detail rows from the fetched masks.
     */
    public static void updateDatabase(final String featureType, final Queue<String> queue, final ProductRevisionResponse response, final List masks, final SQLiteDatabase database) {
        Logger.log("ProductMaskHelper", "[syncServer] update product list for featureType=" + featureType);
        for (String guid : queue) {
            ProductMaskInfoDao.INSTANCE.deleteByProductGuid(database, guid);
        }
        ProductMaskInfoDao.INSTANCE.insertAll(database, ProductMask.mapToMasks(response.getProducts(), featureType));

        Logger.log("ProductMaskHelper", "[syncServer] update product mask for featureType=" + featureType);
        for (String guid : queue) {
            ProductMaskDetailDao.INSTANCE.deleteByProductGuid(database, guid);
        }
        ProductMaskDetailDao.INSTANCE.insertAll(database, ProductMaskDetail.mapToDetails(masks, featureType));

        Logger.log("ProductMaskHelper", "[syncServer] DB updated for featureType=" + featureType);
    }

    public static void updateDbForTypes(List<Consumer<SQLiteDatabase>> consumers) {
        Logger.log("ProductMaskHelper", "[syncServer] ready to update DB");
        writeToDatabase(consumers);
        Logger.log("ProductMaskHelper", "[syncServer] DB updated for feature types");
    }

    /**
     * Opens the writable database once and hands it, with a ProductMaskWriter action over the
     * whole list, to SqlExecutor.runInTransaction; the end log appears only if that call returns
     * without throwing.
     */
    public static void writeToDatabase(List<Consumer<SQLiteDatabase>> consumers) {
        Logger.log("ProductMaskHelper", "[runInTransaction] start");
        SQLiteDatabase database = YMKDatabase.getWritableDatabase();
        Action runnable = ProductMaskWriter.create(consumers, database);
        SqlExecutor.runInTransaction(database, runnable);
        Logger.log("ProductMaskHelper", "[runInTransaction] end");
    }

    /**
     * Applies consumers in list order; the first that throws stops the loop, so later ones never
     * run, and checked exceptions leave as unchecked via ExceptionUtils.asRuntimeException. An
     * empty list only logs.
     */
    public static void runInTransaction(List<Consumer<SQLiteDatabase>> consumers, SQLiteDatabase database) {
        Logger.log("ProductMaskHelper", "[runInTransaction] enter transaction");
        for (Consumer<SQLiteDatabase> consumer : consumers) {
            try {
                consumer.accept(database);
            } catch (Exception e) {
                throw ExceptionUtils.asRuntimeException(e);
            }
        }
        Logger.log("ProductMaskHelper", "[runInTransaction] exit transaction");
    }

    // Returns true when the server product is missing locally or newer than the local copy;
    // otherwise the local copy is kept and its GUID leaves the deletion queue.
    public static boolean needsQuery(Map<String, ProductMask> localProducts, final Queue<String> productGuids, final ProductRevisionResponse.ProductRevision product) {
        // Equal lastModified counts as current: local 200 against server 200 returns false and
        // removes the GUID, as does a local value newer than the server's.
        ProductMask productMask = localProducts.get(product.getProductGuid());
        if (productMask == null || productMask.getLastModified() < product.getLastModified()) {
            return true;
        }

        productGuids.remove(product.getProductGuid());
        return false;
    }

    public static void putProduct(HashMap<String, ProductMask> map, ProductMask productMask) {
        map.put(productMask.getProductGuid(), productMask);
    }

    /**
     * Queues the GUID and returns it, so one call both records a key and yields it; a null mask
     * fails in checkNotNull before anything is queued.
     */
    public static String addGuid(Queue<String> queue, ProductMask productMask) {
        String guid = Preconditions.checkNotNull(productMask).getProductGuid();
        queue.add(guid);
        return guid;
    }

    /**
     * All info rows for the queued GUIDs go first, then all detail rows; an empty queue leaves the
     * database unchanged.
     */
    public static void deleteProducts(Queue<String> queue, SQLiteDatabase database) {
        for (String guid : queue) {
            ProductMaskInfoDao.INSTANCE.deleteByProductGuid(database, guid);
        }
        for (String guid : queue) {
            ProductMaskDetailDao.INSTANCE.deleteByProductGuid(database, guid);
        }
    }

    public static void logNeedToUpdate(Boolean needToUpdate) {
        Logger.log("ProductMaskHelper", "[checkNeedToUpdate] needToUpdate=" + needToUpdate);
    }

    public static void logSyncFailure(Throwable throwable) {
        Logger.error("ProductMaskHelper", "[syncServer] failed", throwable);
    }

    public static void logCheckFailure(Throwable throwable) {
        Logger.error("ProductMaskHelper", "[checkNeedToUpdate] failed", throwable);
    }

    /**
     * Example: {FALSE, TRUE} gives TRUE, while {FALSE} and an empty set give FALSE.
     */
    public static Boolean containsTrue(final Set<Boolean> set) {
        return set.contains(Boolean.TRUE);
    }

}
