package app.colorset;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.ColorEntry;

import java.util.ArrayList;
import java.util.List;

import sql.SqlExecutor;

/**
 * The colour sets of the makeup SDK's palettes: the rows of its ColorInfo table, one a colour,
 * grouped by the ColorSetGUID that a palette (PaletteInfo) names.
 */
public final class ColorSetDao {
    private ColorSetDao() {
    }

    /** The colours of a colour set, in the order they were written. */
    public static List<ColorEntry> queryColors(SQLiteDatabase db, String colorSetGuid) {
        List<ColorEntry> colors = new ArrayList<>();
        try (Cursor cursor = db.query("ColorInfo", new String[] {"ColorSetGUID", "Type", "Color", "Intensity", "Source", "ExtraData", "Ext1", "Ext2"},
                "ColorSetGUID=?", new String[] {colorSetGuid}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                colors.add(new ColorEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
            }
        }
        return colors;
    }

    /** Adds the colours, each a row of its colour set. */
    public static void insert(SQLiteDatabase db, List<ColorEntry> colors) {
        for (ColorEntry color : colors) {
            db.insert(YMKDatabase.resolveTableName(db, "ColorInfo"), null, color.toContentValues());
        }
    }

    /** Removes every colour of these colour sets. */
    public static void deleteByIds(SQLiteDatabase db, List<String> colorSetGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "ColorInfo") + " WHERE ColorSetGUID IN (" + SqlExecutor.toSqlList(colorSetGuids) + ")");
    }
}
