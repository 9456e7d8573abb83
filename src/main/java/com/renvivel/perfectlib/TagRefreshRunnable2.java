/*
 * Bundles a database handle, a sync type and several collections, so that
 * TagHandler.insertInTransaction can run later as a Runnable on any executor. The collections are
 * stored by reference, so their contents are read when run executes, not when create is called.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

public final class TagRefreshRunnable2 implements Runnable {
    public final Collection collection;
    /**
     * Passed through so the insert uses this connection; nothing here opens or closes it.
     */
    public final SQLiteDatabase database;
    public final TagHandler.SyncType callback;
    public final List tags;
    public final Iterable items;
    public final List removed;
    public final List added;

    public TagRefreshRunnable2(Collection collection, SQLiteDatabase database, TagHandler.SyncType callback, List tags, Iterable items, List removed, List added) {
        this.collection = collection;
        this.database = database;
        this.callback = callback;
        this.tags = tags;
        this.items = items;
        this.removed = removed;
        this.added = added;
    }

    public static Runnable create(Collection collection, SQLiteDatabase database, TagHandler.SyncType callback, List tags, Iterable items, List removed, List added) {
        return new TagRefreshRunnable2(collection, database, callback, tags, items, removed, added);
    }

    @Override
    public void run() {
        // Arguments reach insertInTransaction in the same order as the constructor takes them.
        TagHandler.insertInTransaction(this.collection, this.database, this.callback, this.tags, this.items, this.removed, this.added);
    }
}
