package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Optional;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.ArrayList;
import java.util.List;

import app.io.Closeables;

/**
 * The makeup SDK's cache records: one row a downloaded look or SKU in the IdUsage table that
 * IdUsageSchema creates (KeyId, ValueTimestamp, ValueType, ValueFolderPath, ValueFolderSizeInByte).
 */
public final class CacheRecordDao {
    private CacheRecordDao() {
    }

    public enum CacheType {
        MAKEUP_LOOK,
        NAIL_LOOK,
        SKU
    }

    public static final class CacheRecord {
        public final String id;
        public final long timestamp;
        public final CacheType type;
        public final String folderPath;
        public final long folderSizeInByte;

        public CacheRecord(String id, long timestamp, CacheType type, String folderPath, long folderSizeInByte) {
            this.id = id;
            this.timestamp = timestamp;
            this.type = type;
            this.folderPath = folderPath;
            this.folderSizeInByte = folderSizeInByte;
        }

        public String getId() {
            return id;
        }

        public CacheType getType() {
            return type;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public long getSize() {
            return folderSizeInByte;
        }

        @Override
        public String toString() {
            return "CacheRecord{id=" + id + ", type=" + type + ", folderPath=" + folderPath + ", size=" + folderSizeInByte + "}";
        }

        /** A record stamped now. */
        public static CacheRecord create(String id, CacheType type, String folderPath, long folderSizeInByte) {
            return new CacheRecord(id, System.currentTimeMillis(), type, folderPath, folderSizeInByte);
        }
    }

    /** Writes the record, replacing the row of the same id. */
    public static void save(SQLiteDatabase db, CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put("KeyId", record.id);
        values.put("ValueTimestamp", record.timestamp);
        values.put("ValueType", record.type.name());
        values.put("ValueFolderPath", record.folderPath);
        values.put("ValueFolderSizeInByte", record.folderSizeInByte);
        db.insertWithOnConflict(YMKDatabase.resolveTableName(db, "IdUsage"), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static Optional<CacheRecord> findById(SQLiteDatabase db, String id) {
        List<CacheRecord> rows = query(db, "KeyId=?", new String[]{id});
        return rows.isEmpty() ? Optional.<CacheRecord>absent() : Optional.of(rows.get(0));
    }

    public static List<CacheRecord> findByType(SQLiteDatabase db, CacheType type) {
        return query(db, "ValueType=?", new String[]{type.name()});
    }

    /** All records, the least recently stamped first (the order the cache is trimmed in). */
    public static List<CacheRecord> getAllRows(SQLiteDatabase db) {
        return query(db, null, null);
    }

    /** The summed folder sizes of all records. */
    public static long getTotalSize(SQLiteDatabase db) {
        long total = 0;
        for (CacheRecord record : getAllRows(db)) total += record.folderSizeInByte;
        return total;
    }

    /** Stamps the record of the id as used at the given time; an id with no record is left alone. */
    public static void updateTimestamp(SQLiteDatabase db, String id, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("ValueTimestamp", timestamp);
        db.update(YMKDatabase.resolveTableName(db, "IdUsage"), values, "KeyId=?", new String[]{id});
    }

    public static void deleteById(SQLiteDatabase db, String id) {
        db.delete(YMKDatabase.resolveTableName(db, "IdUsage"), "KeyId=?", new String[]{id});
    }

    private static List<CacheRecord> query(SQLiteDatabase db, String selection, String[] args) {
        List<CacheRecord> rows = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, "IdUsage"),
                new String[]{"KeyId", "ValueTimestamp", "ValueType", "ValueFolderPath", "ValueFolderSizeInByte"},
                selection, args, null, null, "ValueTimestamp ASC");
        try {
            while (cursor.moveToNext()) {
                rows.add(new CacheRecord(cursor.getString(0), cursor.getLong(1), CacheType.valueOf(cursor.getString(2)),
                        cursor.getString(3), cursor.getLong(4)));
            }
        } finally {
            Closeables.close(cursor);
        }
        return rows;
    }
}
