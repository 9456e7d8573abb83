/*
 * Reads and writes rows of the SkuItem table through static helpers, and every helper that touches
 * the database asserts it runs on a background thread. Reads go through queryItems or raw SQL and
 * are all mapped by fromCursor into immutable lists, using the column names that
 * SkuItem.toContentValues writes. Removal is either immediate by GUID or in two steps:
 * markDeletedBySkuGuids sets isDeleted to 1, findBySkuGuid then skips those rows, and
 * deleteDeletedItems purges them. Queries, marking and inserting log failures and rethrow them as
 * runtime exceptions.
 */
package app.sku2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import com.google.common.collect.ImmutableList;
import app.concurrent.ThreadUtils;
import sql.SqlExecutor;
import app.io.Closeables;
import io.reactivex.Observable;
import com.google.common.base.Optional;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.Collections;
import java.util.List;

public abstract class SkuItemDao {
    /**
     * Raw table name; the write and raw-SQL paths pass it through YMKDatabase.resolveTableName,
     * while queryItems passes it to query directly.
     */
    static final String TABLE_NAME = "SkuItem";
    private static final String TAG = "SkuItemDao";

    /**
     * Returns an empty list when the cursor has no rows. The do-while reads the current row before
     * moving on, so the cursor must already sit on the first row when hasRows reports rows.
     * isDeleted is not read, so every built item has deleted 0.
     */
    public static List<SkuItem> fromCursor(Cursor cursor) {
        if (!SqlExecutor.hasRows(cursor)) {
            return Collections.emptyList();
        }
        final ImmutableList.Builder<SkuItem> table = ImmutableList.builder();
        do {
            table.add(SkuItem.newBuilder()
                    .setItemGuid(cursor.getString(cursor.getColumnIndex("itemGuid")))
                    .setSkuGuid(cursor.getString(cursor.getColumnIndex("skuGuid")))
                    .setHot(cursor.getInt(cursor.getColumnIndex("isHot")))
                    .setFreeSampleUrl(cursor.getString(cursor.getColumnIndex("freeSampleUrl")))
                    .setShoppingUrl(cursor.getString(cursor.getColumnIndex("shoppingUrl")))
                    .setMoreInfoUrl(cursor.getString(cursor.getColumnIndex("moreInfoUrl")))
                    .setItemDescription(cursor.getString(cursor.getColumnIndex("itemDescription")))
                    .setCustomerInfo(cursor.getString(cursor.getColumnIndex("customerInfo")))
                    .setItemThumbnailPath(cursor.getString(cursor.getColumnIndex("itemThumbnailPath")))
                    .setItemThumbnailIndexedPath(cursor.getString(cursor.getColumnIndex("itemThumbnailIndexedPath")))
                    .setItemPaletteThumbnail(cursor.getString(cursor.getColumnIndex("itemPaletteThumbnail")))
                    .setDisplayColorList(cursor.getString(cursor.getColumnIndex("displayColorList")))
                    .setColorNumber(cursor.getString(cursor.getColumnIndex("colorNumber")))
                    .setItemName(cursor.getString(cursor.getColumnIndex("itemName")))
                    .setItemLongName(cursor.getString(cursor.getColumnIndex("itemLongName")))
                    .setIntensitySliderHidden(cursor.getString(cursor.getColumnIndex("isIntensitySliderHidden")))
                    .setRadiusSliderHidden(cursor.getString(cursor.getColumnIndex("isRadiusSliderHidden")))
                    .setHiddenIntensitySliderHidden(cursor.getString(cursor.getColumnIndex("isHiddenIntensitySliderHidden")))
                    .setShineIntensitySliderHidden(cursor.getString(cursor.getColumnIndex("isShineIntensitySliderHidden")))
                    .setExtraData(cursor.getString(cursor.getColumnIndex("extraData")))
                    .build());
        } while (cursor.moveToNext());
        return table.build();
    }

    /**
     * All query-based reads funnel here; the cursor is closed in finally whether mapping succeeds
     * or throws. limit is passed as text, such as "1".
     */
    public static List<SkuItem> queryItems(SQLiteDatabase db, String[] columns, String selection, String[] selectionArgs, String sortOrder, String limit) {
        ThreadUtils.assertBackgroundThread();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    /* table */TABLE_NAME,
                    /* columns */columns,
                    /* selection */selection,
                    /* selectionArgs */selectionArgs,
                    /* groupBy */null,
                    /* having */null,
                    /* orderBy */sortOrder,
                    /* limit */limit
            );
            return SkuItemDao.fromCursor(cursor);
        } catch (Throwable error) {
            Logger.error(TAG, "[get] error", error);
            throw ExceptionUtils.asRuntimeException(error);
        } finally {
            Closeables.close(cursor);
        }
    }

    /**
     * Includes rows flagged deleted, unlike findBySkuGuid; results come in ascending _id order.
     */
    public static List<SkuItem> queryBySkuGuids(final SQLiteDatabase readableDatabase, Iterable<String> skuGuids) {
        ThreadUtils.assertBackgroundThread();
        return queryItems(readableDatabase, TemplateTables.SkuItemTable.ALL_COLUMNS, "skuGuid" + SqlExecutor.inClause(skuGuids), null, "_id ASC", null);
    }

    /**
     * Only live rows: isDeleted must be "0", so items flagged by markDeletedBySkuGuids are hidden
     * before they are purged.
     */
    public static List<SkuItem> findBySkuGuid(SQLiteDatabase readableDatabase, String skuGuid) {
        ThreadUtils.assertBackgroundThread();
        return queryItems(readableDatabase, TemplateTables.SkuItemTable.ALL_COLUMNS, "skuGuid=? AND isDeleted=?",
                new String[]{skuGuid, "0"}, "_id ASC", null);
    }

    /**
     * Blocks until the item GUIDs of the matching rows are collected, in the same _id order;
     * flagged rows are included as in queryBySkuGuids.
     */
    public static List<String> observeBySkuGuids(final SQLiteDatabase readableDatabase, Iterable<String> skuGuids) {
        ThreadUtils.assertBackgroundThread();
        return (List<String>) Observable.fromIterable(queryBySkuGuids(readableDatabase, skuGuids)).map(SkuItemMapper.getInstance()).toList().blockingGet();
    }

    public static List<SkuItem> findByItemGuids(SQLiteDatabase readableDatabase, List<String> itemGuids) {
        ThreadUtils.assertBackgroundThread();
        Cursor cursor = null;
        try {
            // No isDeleted filter and no ORDER BY, so flagged rows appear and the row order is not
            // fixed.
            String sql = "SELECT * FROM " + YMKDatabase.resolveTableName(readableDatabase, TABLE_NAME) +
                    " WHERE itemGuid IN (" + SqlExecutor.toSqlList(itemGuids) + ")";
            cursor = readableDatabase.rawQuery(SqlExecutor.compile(sql), null);
            return SkuItemDao.fromCursor(cursor);
        } catch (Throwable error) {
            Logger.error(TAG, "[get] error", error);
            throw ExceptionUtils.asRuntimeException(error);
        } finally {
            Closeables.close(cursor);
        }
    }

    public static Optional<SkuItem> findByItemGuid(final SQLiteDatabase readableDatabase, String itemGuid) {
        ThreadUtils.assertBackgroundThread();
        // Limit 1 with no sort order: if several rows share the GUID, which one returns is up to
        // SQLite; flagged rows can be returned, and the result is absent when nothing matches.
        List<SkuItem> result = queryItems(readableDatabase, TemplateTables.SkuItemTable.ALL_COLUMNS, "itemGuid=?", new String[]{itemGuid}, null, "1");
        return CollectionUtils.isNullOrEmpty(result) ? Optional.<SkuItem>absent() : Optional.of(result.get(0));
    }

    public static boolean deleteAll(final SQLiteDatabase db) {
        ThreadUtils.assertBackgroundThread();
        // Returns true whatever the number of rows removed.
        db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), null, null);
        return true;
    }

    public static void deleteDeletedItems(SQLiteDatabase db) {
        ThreadUtils.assertBackgroundThread();
        // Second step of soft deletion: physically removes the rows flagged by
        // markDeletedBySkuGuids.
        final int rowsAffected = db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), "isDeleted = ?", new String[]{"1"});
        Logger.info(TAG, "[removeIsDeleted] delete " + rowsAffected + " rows!");
    }

    public static void markDeletedBySkuGuids(SQLiteDatabase writableDatabase, List<String> skuGuids) {
        ThreadUtils.assertBackgroundThread();
        try {
            // Flags rather than removes, so the rows stay visible to queryBySkuGuids and
            // findByItemGuid until deleteDeletedItems runs.
            String sql = "UPDATE " + YMKDatabase.resolveTableName(writableDatabase, TABLE_NAME) +
                    " SET isDeleted = 1" +
                    " WHERE " + "skuGuid" + " IN (" + SqlExecutor.toSqlList(skuGuids) + ")";
            writableDatabase.execSQL(SqlExecutor.compile(sql));
        } catch (Throwable error) {
            Logger.error(TAG, "[markAsDeletedBySkuGuid] failed", error);
            throw ExceptionUtils.asRuntimeException(error);
        }
    }

    public static SkuItem insertOrReplace(SQLiteDatabase db, SkuItem skuItem) {
        ThreadUtils.assertBackgroundThread();
        final ContentValues values = skuItem.toContentValues();
        try {
            // replace returns -1 on failure, which becomes a null result; on success the same
            // instance passed in is returned, not a reread row.
            final long id = db.replace(YMKDatabase.resolveTableName(db, TABLE_NAME), null, values);
            if (id < 0L) {
                Logger.warn(TAG, "[insertOrReplace] failed. id: " + id);
                return null;
            } else {
                return skuItem;
            }
        } catch (Throwable error) {
            Logger.error(TAG, "[insertOrReplace] error", error);
            throw ExceptionUtils.asRuntimeException(error);
        }
    }

    public static boolean deleteByItemGuid(SQLiteDatabase db, String itemGuid) {
        ThreadUtils.assertBackgroundThread();
        final int rowsAffected = db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), "itemGuid = ?", new String[]{itemGuid});
        Logger.info(TAG, "[delete] delete id: " + itemGuid + ", rowsAffected: " + rowsAffected);
        // True only when at least one row was removed.
        return rowsAffected > 0;
    }

    public static boolean deleteBySkuGuid(SQLiteDatabase db, String skuGuid) {
        ThreadUtils.assertBackgroundThread();
        // Removes every item of the SKU at once, flagged or not.
        final int rowsAffected = db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), "skuGuid = ?", new String[]{skuGuid});
        Logger.info(TAG, "[delete] delete id: " + skuGuid + ", rowsAffected: " + rowsAffected);
        return rowsAffected > 0;
    }
}
