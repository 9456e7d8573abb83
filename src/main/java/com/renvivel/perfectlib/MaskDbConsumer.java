package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Queue;

import app.store.ProductRevisionResponse;

/** ProductMaskHelper's DB step of one feature type: drops the queued GUIDs and stores the server's products and masks (updateDatabase). */
public final class MaskDbConsumer implements io.reactivex.functions.Consumer<SQLiteDatabase> {
    public final String featureType;
    public final Queue<String> queue;
    public final ProductRevisionResponse response;
    public final List masks;

    public MaskDbConsumer(String featureType, Queue<String> queue, ProductRevisionResponse response, List masks) {
        this.featureType = featureType;
        this.queue = queue;
        this.response = response;
        this.masks = masks;
    }

    public static io.reactivex.functions.Consumer<SQLiteDatabase> create(String featureType, Queue<String> queue, ProductRevisionResponse response, List masks) {
        return new MaskDbConsumer(featureType, queue, response, masks);
    }

    @Override
    public void accept(SQLiteDatabase database) {
        ProductMaskHelper.updateDatabase(featureType, queue, response, masks, database);
    }
}
