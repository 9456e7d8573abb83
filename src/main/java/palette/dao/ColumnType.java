package palette.dao;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.List;

import sql.SqlExecutor;

/**
 * The makeup SDK's PaletteStyleInfo table: the styles of each palette (PaletteStyleInfo rows).
 */
public final class ColumnType {
    private ColumnType() {
    }

    public static void deleteByPaletteIds(SQLiteDatabase db, List<String> paletteGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "PaletteStyleInfo") + " WHERE PaletteGUID IN (" + SqlExecutor.toSqlList(paletteGuids) + ")");
    }
}
