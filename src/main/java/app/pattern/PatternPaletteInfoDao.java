package app.pattern;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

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

    /** Removes the palette rows of these palettes, whatever pattern they belong to. */
    public static void deleteByPaletteIds(SQLiteDatabase db, List<String> paletteGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, TABLE) + " WHERE PaletteGUID IN (" + SqlExecutor.toSqlList(paletteGuids) + ")");
    }

    /** Removes the palette rows of these patterns. */
    public static void deleteByPatternIds(SQLiteDatabase db, List<String> patternGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, TABLE) + " WHERE PatternGUID IN (" + SqlExecutor.toSqlList(patternGuids) + ")");
    }
}
