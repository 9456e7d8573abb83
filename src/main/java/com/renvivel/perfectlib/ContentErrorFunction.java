package com.renvivel.perfectlib;

/**
 * Error mapper that keeps the string from creation and forwards it with each Throwable to
 * onMappingError.
 */
public final class ContentErrorFunction implements io.reactivex.functions.Function {
    public final String text;

    public ContentErrorFunction(String str) {
        this.text = str;
    }

    public static io.reactivex.functions.Function create(String str) {
        return new ContentErrorFunction(str);
    }

    @Override
    public Object apply(Object obj) {
        return ContentPreloader.onMappingError(this.text, (Throwable) obj);
    }
}
