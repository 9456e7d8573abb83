package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Defers loadLookOrThrow for the captured string until call(); a null string is captured and forwarded
 * unchanged.
 */
public final class PhotoMakeupStringCallable implements Callable {
    public final String text;

    public PhotoMakeupStringCallable(String str) {
        this.text = str;
    }

    public static Callable create(String str) {
        return new PhotoMakeupStringCallable(str);
    }

    @Override
    public Object call() {
        return PhotoMakeupInternal.loadLookOrThrow(this.text);
    }
}
