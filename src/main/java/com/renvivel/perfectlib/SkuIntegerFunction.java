/*
 * Function bound to one SQLiteDatabase: each Integer item goes with that database to
 * SkuHandler.queryBackgroundMetadata.
 */
package com.renvivel.perfectlib;

public final class SkuIntegerFunction implements io.reactivex.functions.Function {
    /**
     * Held by reference; this class neither opens nor closes the database.
     */
    public final android.database.sqlite.SQLiteDatabase database;

    public SkuIntegerFunction(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static io.reactivex.functions.Function create(android.database.sqlite.SQLiteDatabase database) {
        return new SkuIntegerFunction(database);
    }

    @Override
    public Object apply(Object obj) {
        return SkuHandler.queryBackgroundMetadata(this.database, (Integer) obj);
    }
}
