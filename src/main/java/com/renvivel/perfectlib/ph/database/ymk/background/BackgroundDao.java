package com.renvivel.perfectlib.ph.database.ymk.background;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.Collections;
import java.util.List;

/** The makeup SDK's BackgroundInfo table: one row a background, keyed by its guid. */
public final class BackgroundDao {
    public static final BackgroundDao INSTANCE = new BackgroundDao();

    private BackgroundDao() {
    }

    /** Writes the background; a stored row of the same guid is replaced (the table's UNIQUE (GUID)). */
    public void insertOrReplace(SQLiteDatabase db, BackgroundInfo info) {
        ContentValues values = new ContentValues();
        values.put("GUID", info.guid);
        values.put("payload", info.payload);
        values.put("usageType", info.usageType);
        values.put("expiredDate", info.expiredDate);
        values.put("rootFolder", info.rootFolder);
        values.put("version", info.version);
        values.put("data", info.data);
        values.put("isDeleted", info.deleted ? 1 : 0);
        db.insertWithOnConflict(YMKDatabase.resolveTableName(db, "BackgroundInfo"), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insert(SQLiteDatabase db, BackgroundInfo info) {
        insertOrReplace(db, info);
    }

    public void deleteByIds(SQLiteDatabase db, List<String> guids) {
        db.delete(YMKDatabase.resolveTableName(db, "BackgroundInfo"), "GUID IN (" + TextUtils.join(",", Collections.nCopies(guids.size(), "?")) + ")", guids.toArray(new String[0]));
    }
}
