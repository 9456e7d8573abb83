/*
 * Consumer for the palette-loading stream, holding the one VtoObject callback that receives each
 * result.
 */
package com.renvivel.perfectlib;

import java.util.List;

/**
 * Delivers the loaded palette List to the callback through VtoDetail.PaletteMajorDetail.onPalettesSuccess.
 */
public final class PaletteResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * The same callback serves every emission, so a stream that emits twice reports to it twice.
     */
    public final VtoObject.Callback callback;

    public static io.reactivex.functions.Consumer create(VtoObject.Callback callback) {
        return new PaletteResultConsumer(callback);
    }

    public PaletteResultConsumer(VtoObject.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        // Input that is not a List fails the cast before the callback is reached.
        VtoDetail.PaletteMajorDetail.onPalettesSuccess(this.callback, (List) obj);
    }
}
