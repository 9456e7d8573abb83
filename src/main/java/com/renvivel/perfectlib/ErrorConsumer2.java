package com.renvivel.perfectlib;

/**
 * Error path for listing groups. Each Throwable goes, with owner and callback, to
 * GroupHandler.onListGroupsError.
 */
public final class ErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final GroupHandler owner;
    public final GroupHandler.ListGroupsCallback callback;

    public static io.reactivex.functions.Consumer create(GroupHandler groupHandler, GroupHandler.ListGroupsCallback listGroupsCallback) {
        return new ErrorConsumer2(groupHandler, listGroupsCallback);
    }

    public ErrorConsumer2(GroupHandler groupHandler, GroupHandler.ListGroupsCallback listGroupsCallback) {
        this.owner = groupHandler;
        this.callback = listGroupsCallback;
    }

    @Override
    public void accept(Object obj) {
        GroupHandler.onListGroupsError(this.owner, this.callback, (Throwable) obj);
    }
}
