/*
 * Adapts the group-listing error handler to an RxJava Consumer, binding the TagHandler and
 * ListGroupsCallback that the failure report needs.
 */
package com.renvivel.perfectlib;

/**
 * Error path for listing groups. Each Throwable goes, with owner and callback, to
 * TagHandler.onListGroupsError.
 */
public final class ErrorConsumer2 implements io.reactivex.functions.Consumer {
    /**
     * Passed back in as an explicit argument because TagHandler.onListGroupsError is static.
     */
    public final TagHandler owner;
    public final TagHandler.ListGroupsCallback callback;

    public static io.reactivex.functions.Consumer create(TagHandler groupHandler, TagHandler.ListGroupsCallback listGroupsCallback) {
        return new ErrorConsumer2(groupHandler, listGroupsCallback);
    }

    public ErrorConsumer2(TagHandler groupHandler, TagHandler.ListGroupsCallback listGroupsCallback) {
        this.owner = groupHandler;
        this.callback = listGroupsCallback;
    }

    @Override
    public void accept(Object obj) {
        // A non-Throwable item fails the cast before the handler runs.
        TagHandler.onListGroupsError(this.owner, this.callback, (Throwable) obj);
    }
}
