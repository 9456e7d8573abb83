package app.download3;

import t60.ListenableFuture;

public interface TaskStarter {
    /**
     * Takes a request factory and returns a future for the started work.
     */
    ListenableFuture start(NetworkTaskManager.RequestFutureFactory task);
}
