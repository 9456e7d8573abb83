/*
 * Coordinates the Sku and SkuItem tables, plus item patterns and cached files, around the
 * lifecycle of a sku. Each public async method wraps a small task object and hands its run() to
 * SqlExecutor.runInTransaction, and that run() calls back into the matching method here that does
 * the work. Removal has two stages: markSkusAsDeleted flags the rows, then purgeDeleted deletes
 * the flagged skus and their cached files. evictAll and deleteSku remove rows straight away.
 */
package app.sku2;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.renvivel.perfectlib.CacheCleaner;
import com.renvivel.perfectlib.ph.YMKDatabase;
import pattern.PatternDbHelper;
import sql.SqlExecutor;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public abstract class SkuDbHelper {

    @NonNull
    public static Sku getSku(@NonNull String skuGUID) {
        // The lookup goes through findSkuByGuid below, and a miss returns Sku.EMPTY rather than
        // null.
        Optional<Sku> skuOptional = findSkuByGuid(skuGUID);

        return skuOptional.isPresent()
                ? skuOptional.get()
                : Sku.EMPTY;
    }

    @AnyThread
    public static void saveSkuAsync(@NonNull SQLiteDatabase db, @NonNull SkuMetadata sku) {
        SqlExecutor.runInTransaction(db, SaveSkuTask.create(db, sku)::run);
    }

    public static void saveSku(@NonNull SQLiteDatabase db, @NonNull SkuMetadata sku) {
        // Before replacing, the existing sku and its items are flagged as deleted, which also
        // removes the item patterns, and then the rows are rewritten below.
        markAsDeletedAsync(db, Collections.singletonList(sku.skuGUID));

        SkuDao.deleteByGuid(db, sku.skuGUID);
        // The sku row is deleted first and then written again. Each item follows the same
        // delete-then-insert order keyed by its own item guid.
        SkuDao.insertOrReplace(db, sku.toBuilder());

        for (SkuMetadata.SkuItem item : sku.items) {
            SkuItemDao.deleteByItemGuid(db, item.itemGUID);
            SkuItemDao.insertOrReplace(db, new SkuItem(sku.skuGUID, item));
        }
    }

    @AnyThread
    public static void markAsDeletedAsync(@NonNull SQLiteDatabase db, @NonNull List<String> skuGuids) {
        Logger.debug("SkuDbHelper", "[markAsDeleted] start, skuGuids=" + skuGuids);

        SqlExecutor.runInTransaction(db, MarkSkusAsDeletedTask.create(db, skuGuids)::run);
    }

    public static void markSkusAsDeleted(@NonNull SQLiteDatabase db, @NonNull List<String> skuGuids) {
        // The items are read before they are flagged so that their patterns can still be found and
        // removed once the sku and item rows are marked.
        List<SkuItem> itemsToMarkDeleted = SkuItemDao.queryBySkuGuids(db, skuGuids);

        SkuDao.markAsDeleted(db, skuGuids);
        SkuItemDao.markDeletedBySkuGuids(db, skuGuids);

        PatternDbHelper.removeItemPatterns(db, itemsToMarkDeleted);
    }

    @AnyThread
    public static void deleteSkuAsync(@NonNull SQLiteDatabase db, @NonNull String skuGuid) {
        SqlExecutor.runInTransaction(db, DeleteSkuTask.create(db, skuGuid)::run);
    }

    public static void deleteSku(@NonNull SQLiteDatabase db, @NonNull String skuGuid) {
        SkuDao.deleteByGuid(db, skuGuid);
        SkuItemDao.deleteBySkuGuid(db, skuGuid);
    }

    @AnyThread
    public static void purgeDeletedAsync(@NonNull SQLiteDatabase db) {
        SqlExecutor.runInTransaction(db, PurgeDeletedTask.create(db)::run);
    }

    public static void purgeDeleted(@NonNull SQLiteDatabase db) {
        // For each deleted sku, its cache entry is cleared before the row is removed. After the
        // loop, the item table's deleted rows are cleared.
        for (Sku sku : SkuDao.getDeletedSkus(db)) {
            CacheCleaner.deleteById(sku.getSkuGuid(), false);
            SkuDao.deleteByGuid(db, sku.getSkuGuid());
        }

        SkuItemDao.deleteDeletedItems(db);
    }

    @AnyThread
    public static void evictAllAsync(@NonNull SQLiteDatabase db) {
        Logger.debug("SkuDbHelper", "[evictAll] start");

        Runnable task = EvictAllTask.create(db);
        SqlExecutor.runInTransaction(db, task::run);
        Logger.debug("SkuDbHelper", "[evictAll] end");
    }

    public static void evictAll(@NonNull SQLiteDatabase db) {
        SkuDao.deleteAll(db);
        SkuItemDao.deleteAll(db);
    }

    @NonNull
    public static Optional<Sku> findSkuByGuid(@NonNull String skuGuid) {
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();

        // The argument is looked up as an item guid in the item table. If an item is found, its
        // owning sku guid is used to find a non-deleted sku. Otherwise the result is absent
        // without querying the Sku table.
        Optional<SkuItem> skuItemOptional = SkuItemDao.findByItemGuid(db, skuGuid);
        if (skuItemOptional.isPresent())
            return SkuDao.findByGuid(db, skuItemOptional.get().getSkuGuid());

        return Optional.absent();
    }
}
