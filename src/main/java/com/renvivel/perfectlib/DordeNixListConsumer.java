package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class DordeNixListConsumer implements Consumer {

    public final LookHandler.GetListCallback callback;

    public DordeNixListConsumer(LookHandler.GetListCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(LookHandler.GetListCallback callback) {
        return new DordeNixListConsumer(callback);
    }

    @Override
    public void accept(Object list) {
        // Takes a LookHandler callback but reports through DordeNixHandler.onDordeNixList, so nail
        // looks share the look callback type.
        DordeNixHandler.onDordeNixList(this.callback, (List)list);
    }
}
