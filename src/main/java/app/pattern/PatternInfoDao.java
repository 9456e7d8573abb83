/*
 * Reads and writes pattern rows in the PatternInfo table and keeps the tables that depend on them
 * in step by GUID. readPattern turns the cursor's current row into a LabeledGroup, and the query
 * methods reuse it. insertPattern replaces any existing row through exists and deleteById, then
 * inserts the row and its palette entries. deleteByIds removes the pattern row together with its
 * style, extra and tag rows, and removes palette rows unless told to skip them. Read methods log
 * errors and return empty results or null, while update and insert log errors and rethrow them.
 */
package app.pattern;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.LabeledGroup;
import com.renvivel.perfectlib.ymk.template.TemplateTables;

import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.SkuCatalog;
import app.makeup.effect.ThumbnailUrls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import com.google.common.collect.ImmutableList;
import app.io.Closeables;
import app.query.QueryLimits;
import sql.SqlExecutor;

import patternstyle.PatternStyleDao;
import patternextra.PatternExtraDao;
import patterntag.PatternTagDao;

public abstract class PatternInfoDao {
    private static final String TAG = "PatternInfoDao";

    /**
     * Reads the current row by column name, so the cursor must sit on a row and project every
     * column used here. IsNew counts as true for any positive value.
     */
    public static LabeledGroup readPattern(Cursor cursor) {
        String guid = cursor.getString(cursor.getColumnIndex("GUID"));
        String patternType = cursor.getString(cursor.getColumnIndex("PatternType"));
        String name = cursor.getString(cursor.getColumnIndex("Name"));
        String thumbnail = cursor.getString(cursor.getColumnIndex("ThumbPath"));
        String source = cursor.getString(cursor.getColumnIndex("Source"));
        String supportMode = cursor.getString(cursor.getColumnIndex("SupportMode"));
        float version = cursor.getFloat(cursor.getColumnIndex("Version"));
        String extra = cursor.getString(cursor.getColumnIndex("ExtraData"));
        final LabeledGroup.ExtraData extraSettings = LabeledGroup.parseExtra(extra);
        boolean isNew = cursor.getInt(cursor.getColumnIndex("IsNew")) > 0;
        String SkuGUID = cursor.getString(cursor.getColumnIndex("SkuGUID"));
        String ExtStr1 = cursor.getString(cursor.getColumnIndex("ExtStr1"));
        String ExtStr2 = cursor.getString(cursor.getColumnIndex("ExtStr2"));
        String TextureSupportedMode = cursor.getString(cursor.getColumnIndex("TextureSupportedMode"));
        String HiddenInRoom = cursor.getString(cursor.getColumnIndex("HiddenInRoom"));
        int Positions = cursor.getInt(cursor.getColumnIndex("Positions"));

        // The stored thumbnail path goes through ThumbnailUrls.resolve rather than being used raw.
        return new LabeledGroup(guid, patternType, name, ThumbnailUrls.resolve(thumbnail), source, supportMode, version, isNew, SkuGUID, extraSettings, ExtStr1, ExtStr2, TextureSupportedMode, HiddenInRoom, Positions);
    }

    @Nullable
    public static LabeledGroup updatePattern(SQLiteDatabase db, LabeledGroup catalog) {
        ContentValues value = catalog.toContentValues();
        try {
            String[] whereArgs = {catalog.getGuid()};
            // update returns the number of rows changed. A count of 0 means no row has this GUID,
            // and that is reported as null rather than as an error.
            long id = db.update(YMKDatabase.resolveTableName(db, "PatternInfo"), value, "GUID=?", whereArgs);
            if (id <= 0) {
                Logger.warn(TAG, "db.update failed. id: " + id);
                return null;
            }
        } catch (Throwable t) {
            Logger.error(TAG, "db.update exception: ", t);
            // Database exceptions are logged and then rethrown unchecked, so callers must handle
            // them, unlike with the read methods below.
            throw ExceptionUtils.asRuntimeException(t);
        }
        return catalog;
    }

    @Nullable
    public static LabeledGroup insertPattern(SQLiteDatabase db, LabeledGroup pattern, List<PatternPaletteInfo> paletteInfos) {
        // When the GUID already exists, deleteById with skipChildPatterns true drops the old row
        // and its style, extra and tag rows but keeps its palette rows.
        if (exists(db, pattern.getGuid())) {
            deleteById(db, pattern.getGuid(), true);
        }
        ContentValues value = pattern.toContentValues();
        // No transaction is opened here, so steps that have already run stay applied if a later
        // step throws, unless a transaction held by the caller rolls them back.
        try {
            long id = db.insert(YMKDatabase.resolveTableName(db, "PatternInfo"), null, value);
            // insert returns -1 on failure, and in that case no palette rows are written.
            if (id < 0) {
                Logger.warn(TAG, "db.insert failed. id: " + id);
                return null;
            }
            // Only SKU patterns with a non-empty palette list clear their old palette rows first.
            // For example, an SKU pattern that had three palette rows and is reinserted with two
            // ends up with just those two. For other sources, the rows kept by the earlier delete
            // are not cleared here.
            if (MakeupStyleCatalog.SourceType.SKU.name().equals(pattern.getSource())
                    && !CollectionUtils.isNullOrEmpty(paletteInfos)) {
                // delete old info
                PatternPaletteInfoDao.deleteByPatternIds(db, Collections.singletonList(pattern.getGuid()));
            }
            // save child infos
            for (PatternPaletteInfo paletteInfo : paletteInfos) {
                // Each entry is inserted as given. paletteInfos must be non-null because the loop
                // iterates it without a check, and by this point the pattern row already exists.
                PatternPaletteInfoDao.insert(db, paletteInfo);
            }
        } catch (Throwable t) {
            Logger.error(TAG, "db.insert exception: " + t.getMessage());
            throw ExceptionUtils.asRuntimeException(t);
        }
        return pattern;
    }

    /**
     * @param db               database object
     * @param patternType      pattern type
     * @param sourceType       source type
     * @param checkHiddenFlag  whether patterns hidden in room are excluded
     * @return a list of GUIDs for those patterns satisfy the given conditions
     */
    @WorkerThread
    public static Collection<String> queryGuidsByType(SQLiteDatabase db, String patternType, @Nullable String sourceType, boolean checkHiddenFlag) {
        Cursor cursor = null;
        try {
            final List<String> GUIDs = new ArrayList<>();
            String selection;
            // Rows whose ExtStr3 equals 'true' are excluded. Under SQL comparison rules, a NULL
            // ExtStr3 also fails the != test and is excluded too.
            if (sourceType != null) {
                selection = "PatternType=? AND Source=? AND ExtStr3!='true'";
            } else {
                selection = "PatternType=? AND ExtStr3!='true'";
            }
            // With checkHiddenFlag set, rows whose HiddenInRoom equals the YES value are dropped.
            // That value is concatenated into the SQL text rather than bound as an argument.
            String selectionWithHiddenFilter = checkHiddenFlag
                    ? selection + " AND HiddenInRoom!=" + SkuCatalog.YesNo.YES.getValue()
                    : selection;
            // Returns distinct GUIDs ordered by _id. The argument array must match the
            // placeholders: two when sourceType is set, one otherwise.
            cursor = db.query(true, "PatternInfo", new String[]{"GUID"}, selectionWithHiddenFilter,
                            sourceType != null ? new String[]{patternType, sourceType} : new String[]{patternType},
                            null, null, "_id ASC", null);

            if (!SqlExecutor.hasRows(cursor)) {
                return GUIDs;
            }
            // The first row is read before any moveToNext, so the cursor is expected to be on that
            // row once hasRows passes.
            do {
                GUIDs.add(cursor.getString(cursor.getColumnIndex("GUID")));
            } while (cursor.moveToNext());
            return GUIDs;
        } catch (Throwable t) {
            Logger.error(TAG, "getIDsByType patternType: " + patternType + ", sourceType: " + sourceType, t);
            // Errors yield an immutable empty list, while the success path returns a mutable
            // ArrayList.
            return Collections.emptyList();
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    public static List<LabeledGroup> queryByThumbPathPrefix(SQLiteDatabase db, String thumbnailPathPrefix) {
        // A null database gives an empty list instead of throwing.
        if (db == null) {
            return Collections.emptyList();
        }

        Cursor cursor = null;
        try {
            String selection = "ThumbPath LIKE ?";
            // The value is wrapped in % on both sides, so it matches anywhere in ThumbPath, not
            // only at the start; for example, "abc" matches "x/abc/y.png". Any % or _ inside the
            // value acts as a LIKE wildcard.
            String[] selectionArgs = new String[]{"%" + thumbnailPathPrefix + "%"};
            cursor = db.query("PatternInfo", TemplateTables.PatternInfoTable.columns(), selection, selectionArgs, null, null, null, null);
            if (!SqlExecutor.hasRows(cursor)) {
                return Collections.emptyList();
            }

            final ImmutableList.Builder<LabeledGroup> builder = ImmutableList.builder();
            do {
                builder.add(readPattern(cursor));
            } while (cursor.moveToNext());

            // The result is an ImmutableList, and errors below also give an empty list.
            return builder.build();

        } catch (Throwable e) {
            Logger.error(TAG, "getByPossiblePath thumbnailPathPrefix=" + thumbnailPathPrefix, e);
            return Collections.emptyList();
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }


    @WorkerThread
    public static boolean deleteById(SQLiteDatabase db, final String guid, boolean skipChildPatterns) {
        return deleteByIds(db, Collections.singletonList(guid), skipChildPatterns);
    }

    @WorkerThread
    public static boolean deleteByIds(SQLiteDatabase db, final List<String> guids, boolean skipChildPatterns) {
        try {
            // The GUIDs go into the SQL text through toSqlList rather than being bound as
            // arguments.
            final String sql = "DELETE FROM "
                    + YMKDatabase.resolveTableName(db, "PatternInfo")
                    + " WHERE GUID IN (" + SqlExecutor.toSqlList(guids) + ")";
            db.execSQL(SqlExecutor.compile(sql));
            // Style, extra and tag rows are always removed with the pattern. Palette rows are
            // removed only when skipChildPatterns is false, and insertPattern relies on this to
            // keep them.
            PatternStyleDao.deleteByGuids(db, guids);
            PatternExtraDao.deleteByGuids(db, guids);
            PatternTagDao.deleteByGuids(db, guids);
            if (!skipChildPatterns) {
                PatternPaletteInfoDao.deleteByPatternIds(db, guids);
            }
            // true means no exception was thrown, even when no row matched. Any failure is logged
            // and returns false, possibly after some tables have already been cleared.
            return true;
        } catch (Throwable t) {
            Logger.error(TAG, "delete ids", t);
        }
        return false;
    }

    /** The pattern of this guid as a list: empty where the database holds none. */
    public static List<LabeledGroup> query(SQLiteDatabase db, final String patternId) {
        LabeledGroup pattern = queryById(db, patternId);
        // Always returns a fresh mutable list, so callers may add to it.
        return pattern == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(pattern));
    }

    public static LabeledGroup queryById(SQLiteDatabase db, final String patternId) {
        Cursor cursor = null;
        try {
            // QueryLimits.SINGLE_ROW caps the query. null is returned both when no row exists and
            // when the query fails.
            cursor = db.query("PatternInfo", TemplateTables.PatternInfoTable.columns(), "GUID=?", new String[]{patternId}, null, null, null, QueryLimits.SINGLE_ROW);
            if (SqlExecutor.hasRows(cursor)) {
                return readPattern(cursor);
            }
        } catch (Throwable t) {
            Logger.error(TAG, "getByID id: " + patternId, t);
        } finally {
            Closeables.closeQuietly(cursor);
        }
        return null;
    }

    public static boolean existsWithFilter(SQLiteDatabase db, String guid, boolean checkHiddenFlag) {
        Cursor cursor = null;
        try {
            // When the flag is true, only the GUID is checked. When it is false, ExtStr3 must also
            // not be 'true', which matches the filter in queryGuidsByType.
            String where = checkHiddenFlag ? "GUID=?" : "GUID=? AND ExtStr3!='true'";
            cursor = db.query("PatternInfo", new String[]{"GUID"}, where, new String[]{guid}, null, null, null, null);
            // moveToFirst is true only if at least one row matched.
            return cursor != null && cursor.moveToFirst();
        } catch (Throwable t) {
            Logger.error(TAG, t.getMessage(), t);

        } finally {
            Closeables.closeQuietly(cursor);
        }
        return false;
    }

    public static boolean exists(SQLiteDatabase db, String guid) {
        // Passes true, so any row with this GUID counts, whatever ExtStr3 holds.
        return existsWithFilter(db, guid, true);
    }
}
