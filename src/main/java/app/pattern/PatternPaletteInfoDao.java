package app.pattern;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.ValueConverter;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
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

    /** The rows of a palette's sub-palettes (those with colour indices), in the order they were written, at most limit. */
    public static List<PatternPaletteInfo> queryByPalette(SQLiteDatabase db, String paletteGuid, String limit) {
        return query(db, "PaletteGUID=? AND PaletteColorIndex!='' AND isDeleted=0", new String[] {paletteGuid}, limit);
    }

    /** The rows of one sub-palette (a palette's colour indices, "0, 3"), in the order they were written, at most limit. */
    public static List<PatternPaletteInfo> queryByColorIndex(SQLiteDatabase db, String paletteGuid, String colorIndices, String limit) {
        return query(db, "PaletteGUID=? AND PaletteColorIndex=? AND isDeleted=0", new String[] {paletteGuid, colorIndices}, limit);
    }

    /** The palettes these patterns take, each once, in the order they were written; deleted rows only when asked for. */
    public static List<String> queryPaletteGuids(SQLiteDatabase db, List<String> patternGuids, boolean includeDeleted) {
        List<String> guids = new ArrayList<>();
        String where = "PatternGUID IN (" + String.join(",", Collections.nCopies(patternGuids.size(), "?")) + ")" + (includeDeleted ? "" : " AND isDeleted=0");
        try (Cursor cursor = db.query(true, TABLE, new String[] {"PaletteGUID"}, where, patternGuids.toArray(new String[0]), null, null, "_id", null)) {
            while (cursor.moveToNext()) {
                guids.add(cursor.getString(0));
            }
        }
        return guids;
    }

    /** The row of a pattern with a palette's colours (colour indices "" for the whole palette), or null. */
    public static PatternPaletteInfo find(SQLiteDatabase db, String paletteGuid, String patternGuid, String colorIndices) {
        List<PatternPaletteInfo> rows = query(db, "PaletteGUID=? AND PatternGUID=? AND PaletteColorIndex=? AND isDeleted=0",
                new String[] {paletteGuid, patternGuid, colorIndices}, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first row of a pattern with a palette, whichever of its colours. */
    public static Optional<PatternPaletteInfo> find(SQLiteDatabase db, String paletteGuid, String patternGuid) {
        List<PatternPaletteInfo> rows = query(db, "PaletteGUID=? AND PatternGUID=? AND isDeleted=0", new String[] {paletteGuid, patternGuid}, "1");
        return rows.isEmpty() ? Optional.<PatternPaletteInfo>absent() : Optional.of(rows.get(0));
    }

    /** The engine's settings of a pattern with a palette; the empty defaults when the pair has no row. */
    public static PatternPaletteInfo.ExtraSettings getExtraSettings(SQLiteDatabase db, String patternGuid, String paletteGuid) {
        Optional<PatternPaletteInfo> row = find(db, paletteGuid, patternGuid);
        return row.isPresent() && row.get().getExtra() != null ? row.get().getExtra() : PatternPaletteInfo.defaultExtra;
    }

    /** The intensities stored for a pattern's colours on a palette; none when the pair has no row. */
    public static List<Integer> getColorIntensityList(SQLiteDatabase db, String patternGuid, String paletteGuid) {
        Optional<PatternPaletteInfo> row = find(db, paletteGuid, patternGuid);
        return row.isPresent() ? row.get().getColorIntensityList() : new ArrayList<Integer>();
    }

    /** The secondary (hidden) intensity stored for a pattern on a palette; -1 when none is. */
    public static int getHiddenIntensity(SQLiteDatabase db, String patternGuid, String paletteGuid) {
        Optional<PatternPaletteInfo> row = find(db, paletteGuid, patternGuid);
        return row.isPresent() ? ValueConverter.parseInt(row.get().getHiddenIntensity(), -1) : -1;
    }

    /** The radius stored for a pattern on a palette; -1 when none is. */
    public static int getRadius(SQLiteDatabase db, String patternGuid, String paletteGuid) {
        Optional<PatternPaletteInfo> row = find(db, paletteGuid, patternGuid);
        return row.isPresent() ? ValueConverter.parseInt(row.get().getRadius(), -1) : -1;
    }

    private static List<PatternPaletteInfo> query(SQLiteDatabase db, String where, String[] args, String limit) {
        List<PatternPaletteInfo> rows = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[] {"PatternGUID", "PaletteGUID", "PaletteColorIndex", "Source", "ColorCount",
                "ColorIntensities", "Radius", "HiddenIntensity", "extra"}, where, args, null, null, "_id", limit)) {
            while (cursor.moveToNext()) {
                rows.add(new PatternPaletteInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), PatternPaletteInfo.parseExtra(cursor.getString(8))));
            }
        }
        return rows;
    }
}
