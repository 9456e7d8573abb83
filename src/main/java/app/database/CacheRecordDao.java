package app.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

/**
 * The makeup SDK's cache records: one row a downloaded look or SKU in the IdUsage table that
 * IdUsageSchema creates (KeyId, ValueTimestamp, ValueType, ValueFolderPath, ValueFolderSizeInByte).
 */
public final class CacheRecordDao {
    private CacheRecordDao() {
    }

    public enum CacheType {
        MAKEUP_LOOK,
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
}
