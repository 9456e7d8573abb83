/*
 * Binds four values into an RxJava Action whose run() calls SkuTree.addPattern with them in field
 * order; server holds a SkuTree, database a SkuMetadata and callback an ItemLoader. Each run
 * repeats the call with the same objects.
 */
package com.renvivel.perfectlib;

import app.sku2.SkuMetadata;
import app.dortetro.ItemLoader;

import java.util.Map;

import io.reactivex.functions.Action;

public final class SyncRunnable implements Action {

    public final SkuTree server;
    public final SkuMetadata database;
    public final ItemLoader callback;
    public final Map map;

    public SyncRunnable(final SkuTree server, final SkuMetadata database, final ItemLoader callback, final Map map) {
        this.server = server;
        this.database = database;
        this.callback = callback;
        this.map = map;
    }

    public static Action create(final SkuTree server, final SkuMetadata database, final ItemLoader callback, final Map map) {
        return new SyncRunnable(server, database, callback, map);
    }


    @Override
    public void run() {
        SkuTree.addPattern(server, database, callback, map);
    }
}
