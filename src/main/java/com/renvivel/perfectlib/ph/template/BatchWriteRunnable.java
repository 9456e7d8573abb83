/*
 * Defers a sku-set update: the constructor or the of factory captures a database, the items and a
 * flag, and run later passes all three unchanged to PanelDataCenter.SkuSetSync.updateSkuSets, so
 * nothing is written until run executes.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

public final class BatchWriteRunnable implements Runnable {
    public final SQLiteDatabase database;
    public final Iterable items;
    public final boolean flag;

    public BatchWriteRunnable(final SQLiteDatabase database, final Iterable items, final boolean flag) {
        this.database = database;
        this.items = items;
        this.flag = flag;
    }

    public static Runnable of(final SQLiteDatabase database, final Iterable items, final boolean flag) {
        return new BatchWriteRunnable(database, items, flag);
    }

    @Override
    public void run() {
        PanelDataCenter.SkuSetSync.updateSkuSets(this.database, this.items, this.flag);
    }
}
