/*
 * Binds a database and a list of sku guids so SkuDbHelper.markAsDeletedAsync can run the soft
 * delete of those skus, their items and item patterns inside SqlExecutor.runInTransaction.
 */
package app.sku2;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.List;

final class MarkSkusAsDeletedTask implements Runnable {

    private final SQLiteDatabase database;
    /**
     * Kept by reference, so edits the caller makes to the list before run() executes change which
     * guids get marked.
     */
    private final List<String> guids;

    private MarkSkusAsDeletedTask(@NonNull SQLiteDatabase db, @NonNull List<String> ids) {
        database = db;
        this.guids = ids;
    }

    @NonNull
    static Runnable create(@NonNull SQLiteDatabase db, @NonNull List<String> skuGuids) {
        return new MarkSkusAsDeletedTask(db, skuGuids);
    }

    @Override
    public void run() {
        SkuDbHelper.markSkusAsDeleted(database, guids);
    }
}
