package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

/**
 * The MakeupItem table (TemplateTables.TableSpec.MAKEUP_ITEM): each makeup item's metadata as
 * the server answered it, one row a guid.
 */
public final class MakeupDao {
    private MakeupDao() {
    }

    /** Writes the metadata under its guid, replacing the row of the same guid. */
    public static void insert(SQLiteDatabase db, String id, MakeupRequest metadata) {
        ContentValues values = new ContentValues();
        values.put("GUID", metadata.getGuid());
        values.put("Id", id);
        values.put("Type", metadata.getType());
        values.put("Json", metadata.getJson().toString());
        db.insertWithOnConflict(YMKDatabase.resolveTableName(db, "MakeupItem"), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored metadata of guid, or null when none is stored. */
    public static MakeupRequest queryByGuid(SQLiteDatabase db, String guid) {
        try (Cursor cursor = db.query("MakeupItem", new String[] {"Json"}, "GUID=?", new String[] {guid}, null, null, null)) {
            return cursor.moveToFirst() ? MakeupRequest.fromJson(cursor.getString(0)) : null;
        }
    }

    public static void deleteByGuid(SQLiteDatabase db, String guid) {
        db.delete(YMKDatabase.resolveTableName(db, "MakeupItem"), "GUID=?", new String[] {guid});
    }
}
