package app.colorset;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.List;

import sql.SqlExecutor;

/**
 * The colour sets of the makeup SDK's palettes: the rows of its ColorInfo table, one a colour,
 * grouped by the ColorSetGUID that a palette (PaletteInfo) names.
 */
public final class ColorSetDao {
    private ColorSetDao() {
    }

    /** Removes every colour of these colour sets. */
    public static void deleteByIds(SQLiteDatabase db, List<String> colorSetGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "ColorInfo") + " WHERE ColorSetGUID IN (" + SqlExecutor.toSqlList(colorSetGuids) + ")");
    }
}
