/*
 * Builds the IdUsage table and copies records from the IdUsageDatabase singleton into
 * CacheRecordDao. createTables delegates to populateIdUsage, which passes a CreateIdUsageTask
 * bound to the given db to SqlExecutor.execute, together with the readable IdUsageDatabase handle.
 * The task's createIdUsageTable creates the table and its index when absent. It then saves each
 * LOOK record as MAKEUP_LOOK and each SKU record as SKU.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import sql.SqlExecutor;
import app.database.CacheRecordDao;
import db.IdUsageDatabase;

import java.util.List;

public abstract class IdUsageSchema {

    public static void createTables(SQLiteDatabase db) {
        populateIdUsage(db);
    }

    /**
     * IF NOT EXISTS makes the table and index creation repeatable, but the copy loops below run on
     * every call, so records are saved again each time.
     */
    public static void createIdUsageTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS IdUsage("
                + "KeyId TEXT PRIMARY KEY NOT NULL DEFAULT ''"
                + ",ValueTimestamp INTEGER DEFAULT 0"
                + ",ValueType TEXT NOT NULL DEFAULT ''"
                + ",ValueFolderPath TEXT NOT NULL DEFAULT ''"
                + ",ValueFolderSizeInByte INTEGER DEFAULT 0"
                + ");");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_id_usage' ON IdUsage(KeyId)");
        // Each LOOK record keeps its id, timestamp, folder path and size; only its type becomes
        // MAKEUP_LOOK.
        for (IdUsageDatabase.IdUsageRecord record : (List<IdUsageDatabase.IdUsageRecord>) IdUsageDatabase.getInstance().queryByType(IdUsageDatabase.UsageType.LOOK)) {
            CacheRecordDao.CacheRecord cacheRecord = new CacheRecordDao.CacheRecord(
                    record.getId(),
                    record.getTimestamp(),
                    CacheRecordDao.CacheType.MAKEUP_LOOK,
                    record.getFolderPath(),
                    record.getFolderSizeInByte());

            CacheRecordDao.save(db, cacheRecord);
        }

        // The same copy for SKU records, which keep the SKU type; they are saved after all LOOK
        // records.
        for (IdUsageDatabase.IdUsageRecord record : (List<IdUsageDatabase.IdUsageRecord>) IdUsageDatabase.getInstance().queryByType(IdUsageDatabase.UsageType.SKU)) {
            CacheRecordDao.CacheRecord cacheRecord = new CacheRecordDao.CacheRecord(
                    record.getId(),
                    record.getTimestamp(),
                    CacheRecordDao.CacheType.SKU,
                    record.getFolderPath(),
                    record.getFolderSizeInByte());

            CacheRecordDao.save(db, cacheRecord);
        }
    }

    // Runs the table creation against the id usage database's readable handle
    public static void populateIdUsage(SQLiteDatabase db) {
        SQLiteDatabase cacheDb = IdUsageDatabase.getInstance().getReadableDatabase();
        SqlExecutor.execute(cacheDb, CreateIdUsageTask.create(db));
    }
}
