/*
 * Each item must be a String: any other type makes the cast throw ClassCastException before
 * getFileName runs, while a null passes straight through to it.
 */
package com.renvivel.perfectlib;

/**
 * Shared stateless function that maps a String through ContentPreloader.getFileName.
 */
public final class ContentQueryFunction implements io.reactivex.functions.Function {
    public static final ContentQueryFunction instance = new ContentQueryFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ContentPreloader.getFileName((String) obj);
    }
}
