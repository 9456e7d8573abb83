/*
 * Static SQLite access for the SkuSet table. It reads full rows into SkuSet objects, reads partial
 * rows for update checks, and looks up ids by type. Writes go through insertOrReplace, and there
 * are bulk and single deletes and an update that clears the deleted flag. Read failures are logged
 * and rethrown unchecked, and cursors are closed in a finally block. Reads use the plain table
 * name, while writes pass it through YMKDatabase.resolveTableName.
 */
package app.sku3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Optional;
import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.io.Closeables;
import sql.SqlExecutor;

public abstract class SkuSetDao {
    private static final String TAG = "SkuSetDao";

    static final String TABLE_NAME = "SkuSet";

    /**
     * These column names are also used by SkuSet.toContentValues, so renaming one here changes
     * both reads and writes.
     */
    static final String COLUMN_SKU_SET_ID = "SkuSetID";
    static final String COLUMN_TYPE = "Type";
    static final String COLUMN_VENDOR = "Vendor";
    static final String COLUMN_CUSTOMER_ID = "CustomerId";
    static final String COLUMN_LAST_MODIFIED = "LastModified";
    static final String COLUMN_MAKEUP_VERSION = "MakeupVersion";
    static final String COLUMN_METADATA = "Metadata";
    static final String COLUMN_IS_DELETED = "IsDeleted";

    /**
     * whereClause and selectionArgs follow SQLiteDatabase.query; a null clause selects every row,
     * and limit is a LIMIT string or null. It returns an immutable empty list when there are no
     * rows, and otherwise a new ArrayList in cursor order.
     */
    public static List<SkuSet> querySkuSets(
        final SQLiteDatabase db,
        final String whereClause,
        final String[] selectionArgs,
        final String limit
    ) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                TABLE_NAME,
                TemplateTables.SkuSetTable.columns(),
                whereClause,
                selectionArgs,
                null,
                null,
                null,
                limit
            );

            // The do-while reads the current row before it advances, so it relies on hasRows
            // leaving the cursor on the first row.
            if (!SqlExecutor.hasRows(cursor)) {
                return Collections.emptyList();
            }

            final List<SkuSet> skuSetList = new ArrayList<>();
            do {
                final SkuSet SkuSet = cursorToSkuSet(cursor);
                skuSetList.add(SkuSet);
            } while (cursor.moveToNext());

            return skuSetList;
        } catch (Throwable e) {
            Logger.error(TAG, "[getSkuSets]", e);
            throw ExceptionUtils.asRuntimeException(e);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    public static List<SkuSet> querySkuSetsByIds(final SQLiteDatabase db, final List<String> ids) {
        // The ids are embedded in the SQL text as an IN list rather than bound as arguments, so
        // the query passes null selectionArgs.
        final String idsCommaList = SqlExecutor.toSqlList(ids);
        final String whereClause = COLUMN_SKU_SET_ID + " IN (" + idsCommaList + ")";

        return querySkuSets(db, whereClause, null, null);
    }

    /**
     * @return skuSetId -> skuSet
     */
    public static Map<String, SkuSet> getSkuSetIdToUpdateInfoMap(final SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            final String[] columns = {COLUMN_SKU_SET_ID, COLUMN_LAST_MODIFIED, COLUMN_IS_DELETED};
            cursor = db.query(TABLE_NAME, columns, null, null, null, null, null, null);

            if (!SqlExecutor.hasRows(cursor)) {
                return Collections.emptyMap();
            }

            final Map<String, SkuSet> skuSetIdToUpdateInfoMapMap = new HashMap<>();
            do {
                final String id = cursor.getString(cursor.getColumnIndex(COLUMN_SKU_SET_ID));
                final long lastModified = cursor.getLong(cursor.getColumnIndex(COLUMN_LAST_MODIFIED));
                final boolean isDeleted = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED)) > 0;
                final SkuSet skuSet = new SkuSet.SkuSetBuilder(id)
                        .setLastModified(lastModified)
                        .setDeleted(isDeleted)
                        .build();
                skuSetIdToUpdateInfoMapMap.put(id, skuSet);
            } while (cursor.moveToNext());

            return skuSetIdToUpdateInfoMapMap;
        } catch (Throwable e) {
            Logger.error(TAG, "[getSkuSetIdToSkuSetUpdateInfoMap]", e);
            throw ExceptionUtils.asRuntimeException(e);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    public static Optional<SkuSet> getSkuSetById(final SQLiteDatabase db, final String id) {
        // When several rows share the id, the first one in cursor order is returned.
        final List<SkuSet> skuSets = querySkuSetsByIds(db, Collections.singletonList(id));
        if (CollectionUtils.isNullOrEmpty(skuSets)) {
            return Optional.absent();
        }
        return Optional.of(skuSets.get(0));
    }

    /**
     * Reads the current row by column name, so the cursor's projection must contain every one of
     * these columns, and the cursor is left where it was.
     */
    public static SkuSet cursorToSkuSet(final Cursor cursor) {
        final int skuSetIdIndex = cursor.getColumnIndex(COLUMN_SKU_SET_ID);
        final int typeIndex = cursor.getColumnIndex(COLUMN_TYPE);
        final int vendorIndex = cursor.getColumnIndex(COLUMN_VENDOR);
        final int customerIdIndex = cursor.getColumnIndex(COLUMN_CUSTOMER_ID);
        final int lastModifiedIndex = cursor.getColumnIndex(COLUMN_LAST_MODIFIED);
        final int makeupVersionIndex = cursor.getColumnIndex(COLUMN_MAKEUP_VERSION);
        final int metadataIndex = cursor.getColumnIndex(COLUMN_METADATA);
        final int isDeletedIndex = cursor.getColumnIndex(COLUMN_IS_DELETED);

        final String skuSetId = cursor.getString(skuSetIdIndex);
        final String type = cursor.getString(typeIndex);
        final String vendor = cursor.getString(vendorIndex);
        final String customerId = cursor.getString(customerIdIndex);
        final long lastModified = cursor.getLong(lastModifiedIndex);
        final String makeupVersion = cursor.getString(makeupVersionIndex);
        final String metadata = cursor.getString(metadataIndex);
        final boolean isDeleted = cursor.getInt(isDeletedIndex) > 0;

        // Metadata goes through setMetadataJson, so the stored JSON string is parsed here.
        return new SkuSet.SkuSetBuilder(skuSetId)
            .setType(type)
            .setVendor(vendor)
            .setCustomerId(customerId)
            .setLastModified(lastModified)
            .setMakeupVersion(makeupVersion)
            .setMetadataJson(metadata)
            .setDeleted(isDeleted)
            .build();
    }

    /**
     * db.replace inserts the row or replaces one with a conflicting key. The input object is
     * returned on success, null is returned when the row id is negative, and exceptions are
     * rethrown unchecked.
     */
    public static SkuSet insertOrReplace(final SQLiteDatabase db, final SkuSet SkuSetInfo) {
        final ContentValues values = SkuSetInfo.toContentValues();
        try {
            final long id = db.replace(YMKDatabase.resolveTableName(db, TABLE_NAME), null, values);
            if (id < 0) {
                Logger.info(TAG, "db.insert failed. id: " + id);
                return null;
            }
            return SkuSetInfo;
        } catch (Throwable e) {
            Logger.error(TAG, "[insertOrReplace]", e);
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    public static List<String> getSkuSetIdsByType(final SQLiteDatabase db, final String type) {
        Cursor cursor = null;
        try {
            final String[] columns = {COLUMN_SKU_SET_ID};
            // The type is bound as an argument and must match exactly.
            final String selection = COLUMN_TYPE + "=?";
            final String[] selectionArgs = {type};
            cursor = db.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null, null);

            if (!SqlExecutor.hasRows(cursor)) {
                return Collections.emptyList();
            }

            final List<String> ids = new ArrayList<>();
            do {
                ids.add(cursor.getString(cursor.getColumnIndex(COLUMN_SKU_SET_ID)));
            } while (cursor.moveToNext());

            return ids;
        } catch (Throwable e) {
            Logger.error(TAG, "[getSkuSetIdsByType]", e);
            throw ExceptionUtils.asRuntimeException(e);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * Removes every row and reports nothing about the count.
     */
    public static void deleteAll(SQLiteDatabase db) {
        db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), null, null);
    }

    public static void resetIsDeletedFlag(final SQLiteDatabase db, final List<String> ids) {
        try {
            final String idsCommaList = SqlExecutor.toSqlList(ids);
            // Example: ids ["a","b"] produce "UPDATE <table> SET IsDeleted = 0 WHERE SkuSetID IN
            // (" followed by the toSqlList text for those ids and ")". Other columns are left
            // unchanged.
            final String query =
                    "UPDATE " + YMKDatabase.resolveTableName(db, TABLE_NAME) + " SET " + COLUMN_IS_DELETED + " = 0" +
                            " WHERE " + COLUMN_SKU_SET_ID + " IN (" + idsCommaList + ")";
            db.execSQL(SqlExecutor.compile(query));
        } catch (Throwable e) {
            Logger.error(TAG, "[resetIsDeletedFlag]", e);
            throw ExceptionUtils.asRuntimeException(e);
        }
    }


    public static boolean deleteById(final SQLiteDatabase db, final String id) {
        final String whereClause = COLUMN_SKU_SET_ID + " = ?";
        final String[] whereArgs = {id};
        final int rowsAffected = db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), whereClause, whereArgs);

        // Returns false both when the id is absent (0 rows) and when more than one row matched.
        if (rowsAffected != 1) {
            Logger.info(TAG, "[delete] delete id: " + id + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        }

        return true;
    }
}
