package com.renvivel.perfectlib;

/**
 * Error mapper that keeps the string from creation and forwards it with each Throwable to
 * onMappingError.
 */
public final class ContentErrorFunction implements io.reactivex.functions.Function {
    public final String text;

    public ContentErrorFunction(String type) {
        this.text = type;
    }

    public static io.reactivex.functions.Function create(String type) {
        return new ContentErrorFunction(type);
    }

    @Override
    public Object apply(Object throwable) {
        return ContentPreloader.onMappingError(this.text, (Throwable) throwable);
    }
}
