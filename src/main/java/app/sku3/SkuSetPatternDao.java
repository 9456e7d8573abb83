/*
 * Static SQLite access for the SkuSetSupportedPattern table. It reads rows into SkuSetPattern
 * objects, either by SKU set id or by any where clause, and inserts and deletes rows. Metadata
 * JSON is parsed while each row is read. Query failures are logged and rethrown unchecked, and the
 * cursor is closed in a finally block. Queries use the plain table name, while writes resolve it
 * through YMKDatabase.resolveTableName.
 */
package app.sku3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.io.Closeables;
import sql.SqlExecutor;

public abstract class SkuSetPatternDao {
    private static final String TAG = "SkuSetSupportedPatternDao";

    /**
     * Unlike the other DAOs, this table name is private, so only this class refers to it.
     */
    private static final String TABLE_NAME = "SkuSetSupportedPattern";

    static final String COLUMN_SKU_SET_ID = "SkuSetId";
    static final String COLUMN_PATTERN_GUID = "PatternGuid";
    static final String COLUMN_METADATA = "Metadata";

    /**
     * All patterns of one SKU set, with the id bound as an argument.
     */
    public static List<SkuSetPattern> querySkuSetPatterns(final SQLiteDatabase db, final String skuSetId) {
        return querySkuSetPatternsWhere(
                db,
                COLUMN_SKU_SET_ID + "=?",
                new String[]{skuSetId},
                null);
    }

    /**
     * A null clause selects every row. When there are no rows it returns an immutable empty list,
     * and otherwise a new ArrayList in cursor order.
     */
    public static List<SkuSetPattern> querySkuSetPatternsWhere(
            final SQLiteDatabase db,
            final String whereClause,
            final String[] selectionArgs,
            final String limit
    ) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                    TABLE_NAME,
                    TemplateTables.SkuSetSupportedPatternTable.columns(),
                    whereClause,
                    selectionArgs,
                    null,
                    null,
                    null,
                    limit
            );

            // The do-while below reads the current row first, so it relies on hasRows leaving the
            // cursor on the first row.
            if (!SqlExecutor.hasRows(cursor)) {
                return Collections.emptyList();
            }

            final List<SkuSetPattern> skuSetSupportedPatterns = new ArrayList<>();
            do {
                final SkuSetPattern SkuSetSupportedPattern = cursorToSkuSetPattern(cursor);
                skuSetSupportedPatterns.add(SkuSetSupportedPattern);
            } while (cursor.moveToNext());

            return skuSetSupportedPatterns;
        } catch (Throwable e) {
            Logger.error(TAG, "[getSkuSetSupportedPatterns]", e);
            throw ExceptionUtils.asRuntimeException(e);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * Reads the current row by column name without moving the cursor, and it parses the metadata
     * column as JSON through the builder.
     */
    public static SkuSetPattern cursorToSkuSetPattern(final Cursor cursor) {
        final int skuSetIdIndex = cursor.getColumnIndex(COLUMN_SKU_SET_ID);
        final int patternGuidIndex = cursor.getColumnIndex(COLUMN_PATTERN_GUID);
        final int metadataIndex = cursor.getColumnIndex(COLUMN_METADATA);

        final String skuSetId = cursor.getString(skuSetIdIndex);
        final String patternGuid = cursor.getString(patternGuidIndex);
        final String metadata = cursor.getString(metadataIndex);

        return new SkuSetPattern.SkuSetPatternBuilder(skuSetId)
                .setPatternGuid(patternGuid)
                .setMetadataJson(metadata)
                .build();
    }

    /**
     * A plain insert: a negative row id is logged and gives null, while an exception is logged and
     * rethrown unchecked.
     */
    public static SkuSetPattern insert(final SQLiteDatabase db, final SkuSetPattern SkuSetSupportedPattern) {
        final ContentValues values = SkuSetSupportedPattern.toContentValues();
        try {
            final long id = db.insert(YMKDatabase.resolveTableName(db, TABLE_NAME), null, values);
            if (id < 0) {
                Logger.info(TAG, "db.insert failed. id: " + id);
                return null;
            }
            return SkuSetSupportedPattern;
        } catch (Throwable e) {
            Logger.error(TAG, "[insert]", e);
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    /**
     * Removes every row and reports nothing about the count.
     */
    public static void deleteAll(SQLiteDatabase db) {
        db.delete(YMKDatabase.resolveTableName(db, TABLE_NAME), null, null);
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
