/*
 * Captures a database and a sku guid so SkuDbHelper.deleteSkuAsync can hand run() to
 * SqlExecutor.runInTransaction, where SkuDbHelper.deleteSku removes that sku row and its items.
 */
package app.sku2;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

final class DeleteSkuTask implements Runnable {

    private final SQLiteDatabase database;
    private final String guid;

    private DeleteSkuTask(@NonNull SQLiteDatabase db, @NonNull String guid) {
        database = db;
        this.guid = guid;
    }

    @NonNull
    static Runnable create(@NonNull SQLiteDatabase db, @NonNull String skuGuid) {
        return new DeleteSkuTask(db, skuGuid);
    }

    @Override
    public void run() {
        SkuDbHelper.deleteSku(database, guid);
    }
}
