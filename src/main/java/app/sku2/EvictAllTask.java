/*
 * Holds a database so SkuDbHelper.evictAllAsync can pass run() to SqlExecutor.runInTransaction,
 * where SkuDbHelper.evictAll empties both sku tables.
 */
package app.sku2;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

final class EvictAllTask implements Runnable {

    private final SQLiteDatabase database;

    private EvictAllTask(@NonNull SQLiteDatabase db) {
        database = db;
    }

    @NonNull
    static Runnable create(@NonNull SQLiteDatabase db) {
        return new EvictAllTask(db);
    }

    @Override
    public void run() {
        SkuDbHelper.evictAll(database);
    }
}
