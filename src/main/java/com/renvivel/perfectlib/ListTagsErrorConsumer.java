/*
 * Error consumer that casts each received object to Throwable and passes it, with the
 * ListTagsCallback captured at creation, to TagHandler.onListTagsError.
 */
package com.renvivel.perfectlib;

public final class ListTagsErrorConsumer implements io.reactivex.functions.Consumer {
    public final TagHandler.ListTagsCallback callback;

    public ListTagsErrorConsumer(TagHandler.ListTagsCallback listTagsCallback) {
        this.callback = listTagsCallback;
    }

    public static io.reactivex.functions.Consumer create(TagHandler.ListTagsCallback listTagsCallback) {
        return new ListTagsErrorConsumer(listTagsCallback);
    }

    @Override
    public void accept(Object obj) {
        // A non-Throwable argument makes the cast throw before onListTagsError runs.
        TagHandler.onListTagsError(this.callback, (Throwable) obj);
    }
}
