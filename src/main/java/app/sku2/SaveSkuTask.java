/*
 * Bundles a database with a SkuMetadata so SkuDbHelper.saveSkuAsync can run SkuDbHelper.saveSku
 * inside SqlExecutor.runInTransaction, replacing the stored sku and its items.
 */
package app.sku2;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

final class SaveSkuTask implements Runnable {

    private final SkuMetadata sku;
    private final SQLiteDatabase database;

    private SaveSkuTask(@NonNull SQLiteDatabase db, @NonNull SkuMetadata sku) {
        this.sku = sku;
        database = db;
    }

    @NonNull
    static Runnable create(@NonNull SQLiteDatabase db, @NonNull SkuMetadata sku) {
        return new SaveSkuTask(db, sku);
    }

    @Override
    public void run() {
        SkuDbHelper.saveSku(database, sku);
    }
}
