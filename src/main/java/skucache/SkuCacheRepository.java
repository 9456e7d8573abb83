package skucache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Optional;
import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.ArrayList;
import java.util.List;

import app.io.Closeables;

/**
 * The makeup SDK's cache-first-then-update table (CacheStrategyForCacheFirstThenUpdate): one row a
 * SKU, SKU set or look whose newer copy is being downloaded or was downloaded, with its JSON, to be
 * written into the database on the SDK's next init.
 */
public final class SkuCacheRepository {
    private static final String TABLE = "CacheStrategyForCacheFirstThenUpdate";

    private SkuCacheRepository() {
    }

    public enum CacheType {
        SKU_SET,
        SKU,
        LOOK
    }

    /** Stored as its ordinal in the State column (0, the column's default, is DOWNLOADING). */
    public enum CacheStatus {
        DOWNLOADING,
        DOWNLOADED
    }

    public static final class CacheRecord {
        public final String guid;
        public final CacheType type;
        public final String payload;
        public final CacheStatus state;

        public CacheRecord(String guid, CacheType type, String payload, CacheStatus state) {
            this.guid = guid;
            this.type = type;
            this.payload = payload;
            this.state = state;
        }

        @Override
        public String toString() {
            return "CacheRecord{guid=" + guid + ", type=" + type + ", state=" + state + "}";
        }
    }

    public static SQLiteDatabase getDatabase() {
        return YMKDatabase.getWritableDatabase();
    }

    /** Writes the row, replacing the one of the same guid. */
    public static void insert(CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put("Guid", record.guid);
        values.put("Type", record.type.name());
        values.put("JsonString", record.payload);
        values.put("State", record.state.ordinal());
        SQLiteDatabase db = getDatabase();
        db.insertWithOnConflict(YMKDatabase.resolveTableName(db, TABLE), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void updateStatus(String guid, CacheStatus state) {
        ContentValues values = new ContentValues();
        values.put("State", state.ordinal());
        SQLiteDatabase db = getDatabase();
        db.update(YMKDatabase.resolveTableName(db, TABLE), values, "Guid=?", new String[]{guid});
    }

    public static Optional<CacheRecord> find(String guid) {
        List<CacheRecord> found = query("Guid=?", new String[]{guid});
        return found.isEmpty() ? Optional.<CacheRecord>absent() : Optional.of(found.get(0));
    }

    public static List<CacheRecord> getAll() {
        return query(null, null);
    }

    public static void delete(String guid) {
        SQLiteDatabase db = getDatabase();
        db.delete(YMKDatabase.resolveTableName(db, TABLE), "Guid=?", new String[]{guid});
    }

    public static void clear() {
        SQLiteDatabase db = getDatabase();
        db.delete(YMKDatabase.resolveTableName(db, TABLE), null, null);
    }

    private static List<CacheRecord> query(String selection, String[] args) {
        SQLiteDatabase db = getDatabase();
        List<CacheRecord> records = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, TABLE), new String[]{"Guid", "Type", "JsonString", "State"}, selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                records.add(new CacheRecord(cursor.getString(0), CacheType.valueOf(cursor.getString(1)), cursor.getString(2),
                        CacheStatus.values()[cursor.getInt(3)]));
            }
        } finally {
            Closeables.close(cursor);
        }
        return records;
    }
}
