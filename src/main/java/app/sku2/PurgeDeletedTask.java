/*
 * Holds a database so SkuDbHelper.purgeDeletedAsync can give run() to
 * SqlExecutor.runInTransaction, which then runs SkuDbHelper.purgeDeleted.
 */
package app.sku2;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

final class PurgeDeletedTask implements Runnable {

    private final SQLiteDatabase database;

    private PurgeDeletedTask(@NonNull SQLiteDatabase db) {
        database = db;
    }

    @NonNull
    static Runnable create(@NonNull SQLiteDatabase db) {
        return new PurgeDeletedTask(db);
    }

    @Override
    public void run() {
        SkuDbHelper.purgeDeleted(database);
    }
}
