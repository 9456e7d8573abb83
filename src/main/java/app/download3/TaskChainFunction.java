package app.download3;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Chains a request so that it is submitted with the result of the previous future as input,
 * through NetworkTaskManager.executeRequest.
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
        return NetworkTaskManager.executeRequest(manager, task, input);
    }
}
