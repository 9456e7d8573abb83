package app.palettelink;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.List;

import sql.SqlExecutor;

/**
 * The makeup SDK's PaletteLink table: the templates each palette is linked to, kept until the
 * palette goes.
 */
public final class PaletteLinkDao {
    private PaletteLinkDao() {
    }

    public static void deleteByPaletteIds(SQLiteDatabase db, List<String> paletteGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "PaletteLink") + " WHERE PaletteGUID IN (" + SqlExecutor.toSqlList(paletteGuids) + ")");
    }
}
