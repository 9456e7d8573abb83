/*
 * Static queries and writes on the Sku table. Reads go through querySkusWhere, or through a raw
 * query, and then readSkus turns the cursor into an immutable list of Sku. Most methods assert
 * that they run off the main thread. Deletion has two stages: markAsDeleted sets isDeleted to 1,
 * and the boolean flags on the readers decide whether those rows are returned. deleteByGuid and
 * deleteAll remove rows for good. Any failure is logged and rethrown as a runtime exception, so
 * callers see no checked exceptions.
 */
package app.sku2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.TemplateTables;
import app.concurrent.ThreadUtils;
import effect.ItemSubTypes;
import app.io.Closeables;
import sql.SqlExecutor;
import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SkuDao {

    @NonNull
    public static List<Sku> querySkusWhere(@NonNull SQLiteDatabase database, @Nullable String where,
                                           @Nullable String[] whereArgs, @Nullable String limit) {
        // Throws if called on the main thread, before any database work happens.
        ThreadUtils.assertBackgroundThread();

        Cursor c = null;
        try {
            // The Sku table and its full column list are used with the caller's selection; limit
            // is passed as a string, such as "1" for at most one row.
            c = database.query("Sku", TemplateTables.SkuTable.COLUMNS, where, whereArgs, null, null, null, limit);
            return readSkus(c);
        } catch (Throwable error) {
            Logger.error("SkuDao", "[get] error", error);
            throw ExceptionUtils.asRuntimeException(error);
        } finally {
            // Runs on both the success and the failure path, so the cursor is closed even when
            // readSkus throws.
            Closeables.close(c);
        }
    }

    /**
     * Returns an empty list for a null cursor or one with no rows. The do-while reads the current
     * row before advancing, so it relies on the cursor already being on its first row once hasRows
     * reports rows.
     */
    @NonNull
    public static List<Sku> readSkus(@Nullable Cursor cursor) {
        if (!SqlExecutor.hasRows(cursor))
            return Collections.emptyList();

        ImmutableList.Builder<Sku> result = ImmutableList.builder();
        do {
            result.add(Sku.newBuilder().setSkuId(cursor.getLong(cursor.getColumnIndex("skuId")))
                    .setSkuGuid(cursor.getString(cursor.getColumnIndex("skuGuid")))
                    .setName(cursor.getString(cursor.getColumnIndex("name")))
                    .setLongName(cursor.getString(cursor.getColumnIndex("longName")))
                    .setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")))
                    .setVendor(cursor.getString(cursor.getColumnIndex("vendor")))
                    .setStartDate(cursor.getLong(cursor.getColumnIndex("startDate")))
                    .setEndDate(cursor.getLong(cursor.getColumnIndex("endDate")))
                    .setFeatureType(cursor.getString(cursor.getColumnIndex("featureType")))
                    .setFeatureSubtype(cursor.getString(cursor.getColumnIndex("featureSubtype")))
                    .setLastModified(cursor.getLong(cursor.getColumnIndex("lastModified")))
                    .setInfo(cursor.getString(cursor.getColumnIndex("info")))
                    .setCustomerId(cursor.getLong(cursor.getColumnIndex("customerId")))
                    .setIsDeleted(cursor.getInt(cursor.getColumnIndex("isDeleted")))
                    .setExtraInfo(cursor.getString(cursor.getColumnIndex("extraInfo")))
                    .setHidden(cursor.getString(cursor.getColumnIndex("hidden")))
                    .build());
        } while (cursor.moveToNext());
        return result.build();
    }

    @NonNull
    public static List<Sku> getSkusByFeatureType(@NonNull SQLiteDatabase database, @NonNull String featureType,
                                                 boolean includeDeleted) {
        ThreadUtils.assertBackgroundThread();

        // With includeDeleted true, the isDeleted condition is left out entirely, so rows with
        // isDeleted 0 and 1 are both returned.
        if (includeDeleted)
            return querySkusWhere(database, "featureType=?", new String[] { featureType }, null);
        else
            return querySkusWhere(database, "featureType=? AND isDeleted=?",
                    new String[] { featureType, "0" }, null);
    }

    @NonNull
    public static List<Sku> getSkusByGuids(@NonNull SQLiteDatabase database, @NonNull List<String> skuGuids,
                                           boolean includeDeleted) {
        ThreadUtils.assertBackgroundThread();

        Cursor c = null;
        try {
            // The guids are inlined into the SQL through SqlExecutor.toSqlList instead of bound
            // arguments, which is why rawQuery below gets null for its arguments. Unlike
            // querySkusWhere, the table name is resolved through YMKDatabase here.
            String sql = "SELECT * FROM " + YMKDatabase.resolveTableName(database, "Sku") + " WHERE skuGuid IN " +
                    "(" + SqlExecutor.toSqlList(skuGuids) + ")";
            // Appended after the IN list, so it narrows that list to rows that are not marked
            // deleted.
            if (!includeDeleted)
                sql += " AND isDeleted=0";

            String query = SqlExecutor.compile(sql);

            c = database.rawQuery(query, null);

            return readSkus(c);
        } catch (Throwable error) {
            Logger.error("SkuDao", "[get] error", error);
            throw ExceptionUtils.asRuntimeException(error);
        } finally {
            Closeables.close(c);
        }
    }

    @NonNull
    public static List<Sku> getSkusByItemSubTypes(@NonNull SQLiteDatabase database, @NonNull String featureType,
                                                  boolean showHidden,
                                                  @NonNull ItemSubTypes itemSubTypes) {
        ThreadUtils.assertBackgroundThread();
        Preconditions.checkNotNull(itemSubTypes, "itemSubTypes can not be null");

        //get all skus in specified root type @featureType.
        if (itemSubTypes == ItemSubTypes.NONE)
            return SkuDao.getSkusByFeatureType(database, featureType, showHidden);

        // The subtype values become an IN list on featureSubtype. showHidden is passed on here
        // and, in the NONE case above, as includeDeleted, so it decides whether marked-deleted
        // rows appear.
        return querySkus(database, featureType, showHidden, itemSubTypes.getValues().toArray(new String[0]));
    }

    @NonNull
    public static List<Sku> querySkus(@NonNull SQLiteDatabase db, @NonNull String featureType, boolean showHidden, @NonNull String[] featureSubTypes) {
        ThreadUtils.assertBackgroundThread();

        if (showHidden) {
            //returned skus include deleted and non-deleted skus.
            return querySkusByFeatureType(db, featureType, featureSubTypes);
        }
        //only returns non-deleted skus matching specified feature type and subtypes.
        String where = "featureType=? AND isDeleted=? AND featureSubtype" + SqlExecutor.inClause(featureSubTypes);
        // Only featureType and the "0" for isDeleted are bound arguments; the subtypes are already
        // inside the where text built by inClause.
        return querySkusWhere(db,  where, new String[]{featureType, "0"}, null);
    }

    @NonNull
    public static List<Sku> querySkusByFeatureType(@NonNull SQLiteDatabase db, @NonNull String featureType,
                                                   @NonNull String[] featureSubTypes) {
        ThreadUtils.assertBackgroundThread();
        // Has no isDeleted condition, so it returns rows of the given type and subtypes whatever
        // their deleted state.
        String where = "featureType=? AND featureSubtype" + SqlExecutor.inClause(featureSubTypes);
        return querySkusWhere(db, where, new String[]{featureType}, null);
    }

    @NonNull
    public static Optional<Sku> findByGuid(@NonNull SQLiteDatabase db, @NonNull String skuGuid) {
        return findSkuByGuid(db, skuGuid, false);
    }

    @NonNull
    public static Optional<Sku> findSkuByGuid(@NonNull SQLiteDatabase db, @NonNull String skuGuid,
                                              boolean showDeleted) {
        ThreadUtils.assertBackgroundThread();
        String selection;
        String[] selectionArgs;
        if (showDeleted) {
            selection = "skuGuid=?";
            selectionArgs = new String[]{skuGuid};
        }
        else {
            selection = "skuGuid=? AND isDeleted=?";
            selectionArgs = new String[]{skuGuid, "0"};
        }

        // The limit of "1" means that if several rows share the guid, only one comes back, and the
        // list is then either empty or has one element.
        List<Sku> skus = querySkusWhere(db, selection, selectionArgs, "1");
        return CollectionUtils.isNullOrEmpty(skus) ? Optional.absent() : Optional.of(skus.get(0));
    }

    @NonNull
    public static List<String> getSkuGuids(@NonNull SQLiteDatabase db, @Nullable String selection, @Nullable String[] selectionArgs) {
        Cursor c = null;
        try {
            List<String> skuGuids = new ArrayList<>();
            // The first argument asks for DISTINCT, so a guid stored on several rows appears only
            // once in the result.
            c = db.query(true, "Sku", new String[] { "skuGuid" }, selection, selectionArgs, null, null, null, null);
            if (!SqlExecutor.hasRows(c))
                return skuGuids;

            do {
                skuGuids.add(c.getString(c.getColumnIndex("skuGuid")));
            } while (c.moveToNext());

            return skuGuids;
        } catch (Throwable error) {
            Logger.error("SkuDao", "[getIds]", error);
            throw ExceptionUtils.asRuntimeException(error);
        } finally {
            Closeables.close(c);
        }
    }

    @NonNull
    public static List<String> getSkuGuidsByFeatureType(@NonNull SQLiteDatabase db, @NonNull String featureType, boolean showHidden) {
        return showHidden
                ? getSkuGuids(db, "featureType=?", new String[] { featureType })
                : getSkuGuids(db, "featureType=? AND isDeleted=?", new String[] { featureType, "0" });
    }

    @NonNull
    public static Map<String, Long> getGuidModifiedDates(@NonNull SQLiteDatabase db, @Nullable String selection, @Nullable String[] selectionArgs) {
        Cursor c = null;
        try {
            // The query is DISTINCT over the guid and lastModified pair. If one guid has two rows
            // with different lastModified values, both pairs come back, ImmutableMap.Builder.build
            // throws on the duplicate key, and the catch below logs it and rethrows it.
            c = db.query(true, "Sku", new String[] { "skuGuid", "lastModified" }, selection, selectionArgs, null, null, null, null);
            if (!SqlExecutor.hasRows(c))
                return Collections.emptyMap();

            ImmutableMap.Builder<String, Long> builder = ImmutableMap.builder();
            do {
                builder.put(c.getString(c.getColumnIndex("skuGuid")), c.getLong(c.getColumnIndex("lastModified")));
            } while (c.moveToNext());

            return builder.build();
        } catch (Throwable error) {
            Logger.error("SkuDao", "[getIdAndModifiedDatePairs]", error);
            throw ExceptionUtils.asRuntimeException(error);
        } finally {
            Closeables.close(c);
        }
    }

    @NonNull
    public static Map<String, Long> getGuidModifiedDatesByFeatureType(@NonNull SQLiteDatabase db,
                                                                        @NonNull String featureType,
                                                                        boolean showHidden) {
        return showHidden
                ? getGuidModifiedDates(db, "featureType=?", new String[] { featureType })
                : getGuidModifiedDates(db, "featureType=? AND isDeleted=?", new String[] { featureType, "0" });
    }

    @NonNull
    public static List<Sku> getDeletedSkus(@NonNull SQLiteDatabase db) {
        ThreadUtils.assertBackgroundThread();
        return querySkusWhere(db, "isDeleted=?", new String[] { "1" }, null);
    }

    public static Sku insertOrReplace(@NonNull SQLiteDatabase db, @NonNull Sku sku) {
        ThreadUtils.assertBackgroundThread();

        ContentValues cv = sku.toContentValues();
        try {
            // replace inserts a new row or overwrites the row that conflicts with it. It returns
            // the new row id, or -1 on error, in which case this method returns null rather than
            // the sku.
            long id = db.replace(YMKDatabase.resolveTableName(db, "Sku"), null, cv);
            if (id < 0) {
                Logger.warn("SkuDao", "[insertOrReplace] failed. id: " + id);
                return null;
            }
            return sku;
        } catch (Throwable error) {
            Logger.error("SkuDao", "[insertOrReplace] error", error);
            throw ExceptionUtils.asRuntimeException(error);
        }
    }

    public static void markAsDeleted(@NonNull SQLiteDatabase db, @NonNull List<String> skuGuids) {
        ThreadUtils.assertBackgroundThread();

        try {
            // Soft delete: rows stay in the table with isDeleted set to 1, so the readers without
            // include flags skip them, and getDeletedSkus and the purge step can still find them.
            db.execSQL(SqlExecutor.compile("UPDATE " + YMKDatabase.resolveTableName(db, "Sku") +
                    " SET isDeleted = 1 WHERE skuGuid IN (" + SqlExecutor.toSqlList(skuGuids) + ")"));
        } catch (Throwable error) {
            Logger.error("SkuDao", "[markAsDeleted] failed", error);
            throw ExceptionUtils.asRuntimeException(error);
        }
    }

    public static boolean containsAll(@NonNull SQLiteDatabase db, @NonNull Collection<String> collection) {
        Logger.debug("SkuDao", "[containsAll] collection size=" + collection.size());

        // Copies the input into a HashSet so that duplicates do not inflate the expected count.
        // For example, ["a","a","b"] becomes a set of size 2 and is compared with the count of
        // matching non-deleted rows.
        return containsAllGuids(db, new HashSet<>(collection));
    }

    public static boolean containsAllGuids(@NonNull SQLiteDatabase db, @NonNull Set<String> skuGuids) {
        ImmutableList<String> list = ImmutableList.copyOf(skuGuids);
        boolean contains = false;
        Cursor c = null;
        try {
            // Counts matching rows that are not marked deleted. Any guid that is missing or
            // soft-deleted lowers the count below the set size.
            String sql = "SELECT COUNT(*) FROM Sku WHERE skuGuid"
                    + SqlExecutor.inClause(list)
                    + " AND isDeleted=0";
            String query = SqlExecutor.compile(sql);
            c = db.rawQuery(query, null);
            if (!SqlExecutor.hasRows(c))
                return false;

            c.moveToFirst();
            int count = c.getInt(0);
            Logger.debug("SkuDao", "containsAll" + "::ids.size()=" + skuGuids.size() + ", count=" + count);
            // Equal only when the rows counted match the distinct guids one for one. For example,
            // 3 guids with a count of 2 gives false.
            contains = skuGuids.size() == count;
        } catch (Throwable error) {
            Logger.error("SkuDao", "containsAll failed", error);
            throw ExceptionUtils.asRuntimeException(error);

        } finally {
            Closeables.close(c);
        }
        return contains;
    }

    public static boolean deleteAll(@NonNull SQLiteDatabase db) {
        ThreadUtils.assertBackgroundThread();

        // Passing null as the where clause removes every row in the table, and the method returns
        // true without checking how many rows were deleted.
        db.delete(YMKDatabase.resolveTableName(db, "Sku"), null, null);
        return true;
    }

    public static boolean deleteByGuid(SQLiteDatabase db, String skuGuid) {
        ThreadUtils.assertBackgroundThread();

        String[] whereArgs = { skuGuid };
        int rowsAffected = db.delete(YMKDatabase.resolveTableName(db, "Sku"), "skuGuid = ?", whereArgs);

        // Exactly one deleted row counts as success. Zero rows (guid not stored) or more than one
        // row both log a warning and return false.
        if (rowsAffected != 1) {
            Logger.warn("SkuDao", "[delete] delete id: " + skuGuid + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        }

        return true;
    }

}
