/*
 * Static SQLite access for the SkuSetItem table. It reads rows into SkuSetItem objects, either by
 * SKU set id or by any where clause, and inserts and deletes rows. Query failures are logged and
 * rethrown unchecked, and the cursor is closed in a finally block. Queries use the plain table
 * name, while writes resolve it through YMKDatabase.resolveTableName.
 */
package app.sku3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.io.Closeables;
import sql.SqlExecutor;

public abstract class SkuSetItemDao {
    private static final String TAG = "SkuSetItemDao";

    static final String TABLE_NAME = "SkuSetItem";

    /**
     * These names are shared with SkuSetItem.toContentValues and must match the table's columns.
     */
    static final String COLUMN_SKU_SET_ID = "SkuSetId";
    static final String COLUMN_SKU_GUID = "SkuGuid";
    static final String COLUMN_ITEM_GUID = "ItemGuid";
    static final String COLUMN_METADATA = "Metadata";

    /**
     * All items of one SKU set, with the id bound as an argument. The result may be an immutable
     * empty list.
     */
    public static Collection<SkuSetItem> querySkuSetItems(final SQLiteDatabase db, final String skuSetId) {
        return querySkuSetItemsWhere(
                db,
                COLUMN_SKU_SET_ID + "=?",
                new String[]{skuSetId},
                null);
    }

    /**
     * Same contract as SkuSetDao.querySkuSets: a null clause means every row, and there are no
     * rows, it returns an immutable empty list; otherwise a new ArrayList in cursor order.
     */
    public static List<SkuSetItem> querySkuSetItemsWhere(
            final SQLiteDatabase db,
            final String whereClause,
            final String[] selectionArgs,
            final String limit
    ) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                    TABLE_NAME,
                    TemplateTables.SkuSetItemTable.columns(),
                    whereClause,
                    selectionArgs,
                    null,
                    null,
                    null,
                    limit
            );

            if (!SqlExecutor.hasRows(cursor)) {
                return Collections.emptyList();
            }

            final List<SkuSetItem> mSkuSetItems = new ArrayList<>();
            do {
                final SkuSetItem SkuSetItem = cursorToSkuSetItem(cursor);
                mSkuSetItems.add(SkuSetItem);
            } while (cursor.moveToNext());

            return mSkuSetItems;
        } catch (Throwable e) {
            Logger.error(TAG, "[getSkuSetItems]", e);
            throw ExceptionUtils.asRuntimeException(e);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * Reads the current row by column name without moving the cursor, so the projection must
     * contain all four columns.
     */
    public static SkuSetItem cursorToSkuSetItem(final Cursor cursor) {
        final int skuSetIdIndex = cursor.getColumnIndex(SkuSetItemDao.COLUMN_SKU_SET_ID);
        final int skuGuidIndex = cursor.getColumnIndex(SkuSetItemDao.COLUMN_SKU_GUID);
        final int itemGuidIndex = cursor.getColumnIndex(SkuSetItemDao.COLUMN_ITEM_GUID);
        final int metadataIndex = cursor.getColumnIndex(SkuSetItemDao.COLUMN_METADATA);

        final String skuSetId = cursor.getString(skuSetIdIndex);
        final String skuGuid = cursor.getString(skuGuidIndex);
        final String itemGuid = cursor.getString(itemGuidIndex);
        final String metadata = cursor.getString(metadataIndex);

        return new SkuSetItem.SkuSetItemBuilder(skuSetId)
                .setSkuGuid(skuGuid)
                .setItemGuid(itemGuid)
                .setMetadata(metadata)
                .build();
    }

    /**
     * Uses a plain insert, not a replace, so a row the database rejects gives a negative id and a
     * null result.
     */
    public static SkuSetItem insert(final SQLiteDatabase db, final SkuSetItem skuSetItem) {
        final ContentValues values = skuSetItem.toContentValues();
        try {
            final long id = db.insert(YMKDatabase.resolveTableName(db, TABLE_NAME), null, values);
            if (id < 0) {
                Logger.info(TAG, "db.insert failed. id: " + id);
                return null;
            }
            return skuSetItem;
        } catch (Throwable e) {
            Logger.error(TAG, "[insert]", e);
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    /**
     * Always returns true, whatever number of rows was removed.
     */
    public static boolean deleteAll(SQLiteDatabase db) {
        db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), null, null);
        return true;
    }

    public static boolean deleteBySkuSetId(final SQLiteDatabase db, final String skuSetId) {
        String whereClause = COLUMN_SKU_SET_ID + " = ?";
        String[] whereArgs = {skuSetId};
        int rowsAffected = db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), whereClause, whereArgs);

        // Logged at warn level on every call, whatever the count, and the method then returns true
        // in every case.
        Logger.warn(TAG, "[delete] delete id: " + skuSetId + ", rowsAffected != 1, rowsAffected: " + rowsAffected);

        return true;
    }

}
