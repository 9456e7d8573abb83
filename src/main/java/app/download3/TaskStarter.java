/*
 * Single-method interface that starts work from a RequestFutureFactory and returns its future.
 */
package app.download3;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskStarter {
    ListenableFuture start(NetworkTaskManager.RequestFutureFactory task);
}
