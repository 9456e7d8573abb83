/*
 * Maps each FunStickerTemplate emitted in an RxJava stream to its actions, through one shared
 * stateless instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;

public final class ActionsExtractor implements io.reactivex.functions.Function {
    public static final ActionsExtractor instance = new ActionsExtractor();

    public static io.reactivex.functions.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a FunStickerTemplate throws ClassCastException here.
        return ((FunStickerTemplate) obj).getActions();
    }
}
