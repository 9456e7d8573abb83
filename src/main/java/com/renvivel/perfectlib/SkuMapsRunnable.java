/*
 * Action that captures two Maps, a List and a SQLiteDatabase, then on run() hands all four, in
 * that order, to SkinCareRecommendationHandler.updateProductsAndImages.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.Map;

public final class SkuMapsRunnable implements io.reactivex.functions.Action {
    /**
     * Both maps share the raw Map type, so swapping them at create() still compiles but changes
     * which one is passed first.
     */
    public final Map                firstMap;
    public final Map                secondMap;
    public final List               list;
    /**
     * Held by reference; this Action neither opens nor closes it.
     */
    public final android.database.sqlite.SQLiteDatabase database;

    public SkuMapsRunnable(Map map, Map map2, List list, android.database.sqlite.SQLiteDatabase database) {
        this.firstMap = map;
        this.secondMap = map2;
        this.list = list;
        this.database = database;
    }

    public static io.reactivex.functions.Action create(Map map, Map map2, List list, android.database.sqlite.SQLiteDatabase database) {
        return new SkuMapsRunnable(map, map2, list, database);
    }

    @Override
    public void run() {
        SkinCareRecommendationHandler.updateProductsAndImages(this.firstMap, this.secondMap, this.list, this.database);
    }
}
