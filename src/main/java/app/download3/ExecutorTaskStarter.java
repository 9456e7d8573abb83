/*
 * Starts a RequestTask on the manager's executor and returns the task's own future, logging each
 * step. The future is read only after execute, so the task may already be running or done by then.
 */
package app.download3;

import com.google.common.util.concurrent.ListenableFuture;

public class ExecutorTaskStarter implements NetworkTaskManager.RequestFutureFactory {

    public final NetworkTaskManager manager;

    public ExecutorTaskStarter(NetworkTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public ListenableFuture createFuture(RequestTask task) {
        NetworkTaskManager.RequestLog.log("NetworkTaskManager", "[initFuture] start");
        NetworkTaskManager.getExecutor(manager).execute(task);
        NetworkTaskManager.RequestLog.log("NetworkTaskManager", "[initFuture] task executed");
        ListenableFuture future = task.getFuture();
        NetworkTaskManager.RequestLog.log("NetworkTaskManager", "[initFuture] end");
        return future;
    }
}
