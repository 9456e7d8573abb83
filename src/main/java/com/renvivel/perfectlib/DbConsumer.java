/*
 * Binds a queue of product GUIDs into an RxJava Consumer of SQLiteDatabase; accepting a database
 * deletes the info and detail rows of each queued GUID through ProductMaskHelper.deleteProducts.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.Queue;

import io.reactivex.functions.Consumer;

public final class DbConsumer implements Consumer<SQLiteDatabase> {

    public final Queue<String> queue;

    public DbConsumer(final Queue<String> queue) {
        this.queue = queue;
    }

    public static Consumer<SQLiteDatabase> create(final Queue<String> queue) {
        return new DbConsumer(queue);
    }


    @Override
    public void accept(SQLiteDatabase database) {
        ProductMaskHelper.deleteProducts(queue, database);
    }
}
