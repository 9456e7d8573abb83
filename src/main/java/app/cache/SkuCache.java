package app.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

/**
 * The SKU cache table (SkuCache, the table that app.database.SkuDatabaseUpgrade reads a SKU's
 * JSON from): one row a SKU guid with the JSON and the makeup version of the SKU's last committed
 * download (PatternLoader writes them when the SKU task caches).
 */
public final class SkuCache {
    private static final String TABLE = "SkuCache";

    private SkuCache() {
    }

    public static void putJson(SQLiteDatabase db, String skuGuid, String json) {
        ContentValues values = new ContentValues();
        values.put("JsonString", json);
        put(db, skuGuid, values);
    }

    public static void putVersion(SQLiteDatabase db, String skuGuid, float version) {
        ContentValues values = new ContentValues();
        values.put("Version", version);
        put(db, skuGuid, values);
    }

    /** Sets the given columns of the SKU's row, writing the row first where it has none. */
    private static void put(SQLiteDatabase db, String skuGuid, ContentValues values) {
        String table = YMKDatabase.resolveTableName(db, TABLE);
        if (db.update(table, values, "SkuGuid=?", new String[]{skuGuid}) == 0) {
            values.put("SkuGuid", skuGuid);
            db.insert(table, null, values);
        }
    }
}
