package com.renvivel.perfectlib.ph.database.ymk.background;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of the SDK's BackgroundInfo table (app.database.BackgroundInfoSchema): a row a guid,
 * a new row for a guid replacing the old one.
 */
public final class BackgroundDao {
    public static final BackgroundDao INSTANCE = new BackgroundDao();

    private BackgroundDao() {
    }

    public void insert(SQLiteDatabase db, BackgroundInfo info) {
        ContentValues values = new ContentValues();
        values.put("GUID", info.guid);
        values.put("payload", info.payload);
        values.put("usageType", info.usageType);
        values.put("expiredDate", info.expiredDate);
        values.put("rootFolder", info.rootFolder);
        values.put("version", info.version);
        values.put("data", info.data);
        values.put("isDeleted", info.deleted ? 1 : 0);
        db.insertWithOnConflict("BackgroundInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertOrReplace(SQLiteDatabase db, BackgroundInfo info) {
        insert(db, info);
    }

    /** The rows of these guids that are not deleted. */
    public List<BackgroundInfo> queryByGuids(SQLiteDatabase db, List<String> guids) {
        if (guids.isEmpty()) {
            return Collections.emptyList();
        }
        String marks = String.join(",", Collections.nCopies(guids.size(), "?"));
        List<BackgroundInfo> result = new ArrayList<>();
        try (Cursor c = db.query("BackgroundInfo", null, "GUID IN (" + marks + ") AND isDeleted=0",
                guids.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) {
                result.add(new BackgroundInfo(c.getString(c.getColumnIndexOrThrow("GUID")),
                        c.getString(c.getColumnIndexOrThrow("payload")), c.getString(c.getColumnIndexOrThrow("usageType")),
                        c.getString(c.getColumnIndexOrThrow("expiredDate")), c.getString(c.getColumnIndexOrThrow("rootFolder")),
                        c.getInt(c.getColumnIndexOrThrow("version")), c.getString(c.getColumnIndexOrThrow("data")),
                        c.getInt(c.getColumnIndexOrThrow("isDeleted")) != 0));
            }
        }
        return result;
    }

    public void deleteByIds(SQLiteDatabase db, List<String> guids) {
        db.delete("BackgroundInfo", "GUID IN (" + String.join(",", Collections.nCopies(guids.size(), "?")) + ")", guids.toArray(new String[0]));
    }
}
