package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import io.reactivex.functions.Consumer;

/** ProductMaskHelper's write: runs every feature type's DB step on the one database (runInTransaction). */
public final class ProductMaskWriter implements io.reactivex.functions.Action {
    public final List<Consumer<SQLiteDatabase>> consumers;
    public final SQLiteDatabase database;

    public ProductMaskWriter(List<Consumer<SQLiteDatabase>> consumers, SQLiteDatabase database) {
        this.consumers = consumers;
        this.database = database;
    }

    public static io.reactivex.functions.Action create(List<Consumer<SQLiteDatabase>> consumers, SQLiteDatabase database) {
        return new ProductMaskWriter(consumers, database);
    }

    @Override
    public void run() {
        ProductMaskHelper.runInTransaction(consumers, database);
    }
}
