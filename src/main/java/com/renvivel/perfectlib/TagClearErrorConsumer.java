/*
 * RxJava error consumer that forwards each Throwable, with the TagHandler.ClearAllCallback fixed
 * at construction, to TagHandler.onClearAllError; the callback goes first and the error second in
 * that call.
 */
package com.renvivel.perfectlib;

public final class TagClearErrorConsumer implements io.reactivex.functions.Consumer {
    public final TagHandler.ClearAllCallback callback;

    public TagClearErrorConsumer(final TagHandler.ClearAllCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final TagHandler.ClearAllCallback clearAllCallback) {
        return new TagClearErrorConsumer(clearAllCallback);
    }

    @Override
    public void accept(final Object o) {
        TagHandler.onClearAllError(this.callback, (Throwable)o);
    }
}
