/*
 * Shared stateless Function that wraps each String item in a new
 * ImageDownloadHelper.CachedDownload, creating a fresh object on every apply.
 */
package com.renvivel.perfectlib;

public final class StringToInfoFunction implements io.reactivex.functions.Function {
    public static final StringToInfoFunction instance = new StringToInfoFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return new app.download4.ImageDownloadHelper.CachedDownload((String) obj);
    }
}
