package app.pattern;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.ArrayList;
import java.util.List;

import app.cache.Logger;
import sql.SqlExecutor;

/**
 * The makeup SDK's PatternPaletteInfo table: the palettes each pattern of its templates takes, one
 * row a pattern, palette and colour index.
 */
public final class PatternPaletteInfoDao {
    private static final String TAG = "PatternPaletteInfoDao";
    private static final String TABLE = "PatternPaletteInfo";

    private PatternPaletteInfoDao() {
    }

    /** Adds the row; one of the same pattern, palette, colour index and source is replaced. */
    public static boolean insert(SQLiteDatabase db, PatternPaletteInfo info) {
        long id = db.insert(YMKDatabase.resolveTableName(db, TABLE), null, info.toContentValues());
        if (id < 0) {
            Logger.warn(TAG, "db.insert failed. id: " + id);
        }
        return id >= 0;
    }

    /**
     * The patterns a palette takes (or, with colour indices, the patterns of those colours of it,
     * its sub-palettes), in the order they were written; deleted rows only when asked for.
     */
    public static List<String> queryGuids(SQLiteDatabase db, String paletteGuid, String colorIndices, boolean includeDeleted) {
        List<String> guids = new ArrayList<>();
        String where = "PaletteGUID=?" + (colorIndices == null ? "" : " AND PaletteColorIndex=?") + (includeDeleted ? "" : " AND isDeleted=0");
        String[] args = colorIndices == null ? new String[] {paletteGuid} : new String[] {paletteGuid, colorIndices};
        try (Cursor cursor = db.query(true, TABLE, new String[] {"PatternGUID"}, where, args, null, null, "_id", null)) {
            while (cursor.moveToNext()) {
                guids.add(cursor.getString(0));
            }
        }
        return guids;
    }

    /** The palettes a pattern takes (its rows' palette guids, each once), in the order they were written; deleted rows left out. */
    public static List<String> queryByPatternGuid(SQLiteDatabase db, String patternGuid) {
        List<String> guids = new ArrayList<>();
        try (Cursor cursor = db.query(true, TABLE, new String[] {"PaletteGUID"}, "PatternGUID=? AND isDeleted=0", new String[] {patternGuid},
                null, null, "_id", null)) {
            while (cursor.moveToNext()) {
                guids.add(cursor.getString(0));
            }
        }
        return guids;
    }

    /** The extra settings of a pattern's row for a palette; null where the pattern has none for it. */
    public static PatternPaletteInfo.ExtraSettings queryExtra(SQLiteDatabase db, String patternGuid, String paletteGuid) {
        try (Cursor cursor = db.query(TABLE, new String[] {"extra"}, "PatternGUID=? AND PaletteGUID=? AND isDeleted=0",
                new String[] {patternGuid, paletteGuid}, null, null, "_id", "1")) {
            return cursor.moveToFirst() ? PatternPaletteInfo.parseExtra(cursor.getString(0)) : null;
        }
    }

    /** The colour index sets ("0, 3") of a palette's rows, each once, in the order they were written. */
    public static List<String> queryColorIndices(SQLiteDatabase db, String paletteGuid) {
        List<String> indices = new ArrayList<>();
        try (Cursor cursor = db.query(true, TABLE, new String[] {"PaletteColorIndex"}, "PaletteGUID=? AND PaletteColorIndex!='' AND isDeleted=0",
                new String[] {paletteGuid}, null, null, "_id", null)) {
            while (cursor.moveToNext()) {
                indices.add(cursor.getString(0));
            }
        }
        return indices;
    }

    /** Removes the palette rows of these palettes, whatever pattern they belong to. */
    public static void deleteByPaletteIds(SQLiteDatabase db, List<String> paletteGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, TABLE) + " WHERE PaletteGUID IN (" + SqlExecutor.toSqlList(paletteGuids) + ")");
    }

    /** Removes the palette rows of these patterns. */
    public static void deleteByPatternIds(SQLiteDatabase db, List<String> patternGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, TABLE) + " WHERE PatternGUID IN (" + SqlExecutor.toSqlList(patternGuids) + ")");
    }
}
