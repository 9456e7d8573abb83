package app.download3;

import t60.AsyncFunction;
import t60.ListenableFuture;

/**
 * Chains a request so that it is submitted with the result of the previous future as input,
 * through NetworkTaskManager.submitAsync.
 */
public final class TaskChainFunction implements AsyncFunction {

    public final NetworkTaskManager manager;
    public final RequestTask task;

    public TaskChainFunction(NetworkTaskManager manager, RequestTask task) {
        this.manager = manager;
        this.task = task;
    }

    public static AsyncFunction of(NetworkTaskManager manager, RequestTask task) {
        return new TaskChainFunction(manager, task);
    }

    @Override
    public ListenableFuture apply(Object input) {
        return NetworkTaskManager.submitAsync(manager, task, input);
    }
}
