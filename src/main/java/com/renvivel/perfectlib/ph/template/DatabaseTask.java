package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTask implements Runnable {
    public final SQLiteDatabase database;
    public final String table;

    public static Runnable of(final SQLiteDatabase database, final String table) {
        return new DatabaseTask(database, table);
    }

    public DatabaseTask(final SQLiteDatabase database, final String table) {
        this.database = database;
        this.table = table;
    }

    /**
     * Deletes the sku set (its items and patterns too) only when run() executes, not at construction.
     */
    @Override
    public void run() {
        PanelDataCenter.SkuSetSync.deleteSkuSet(this.database, this.table);
    }
}
