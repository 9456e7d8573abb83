/*
 * Runs network work on a priority thread pool sized from the CPU count and holds each request
 * behind a loader future. requestFuture asks the TaskStarter for its start future, passing the
 * ExecutorTaskStarter scheduler, and chains the request after it with TaskChainFunction.
 * executeRequest queues a RequestTask on the executor and returns the task's own future. requestRx
 * wraps the chained future in an Observable and maps its errors. Multipart downloads skip the
 * loader and go straight to the executor.
 */
package app.download3;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;
import app.cache.Logger;
import app.concurrent.ThreadFactoryBuilder;
import app.future.FluentFuture;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.renvivel.perfectlib.internal.DebugConfig;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class NetworkTaskManager {
    public static final int CORE_POOL_SIZE;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final TimeUnit KEEP_ALIVE_TIME_UNIT;
    public static final int MAX_POOL_SIZE;
    public final PriorityExecutor executor;
    public final TaskStarter loader;
    public final RequestFutureFactory scheduler;

    public interface RequestFutureFactory {
        ListenableFuture createFuture(RequestTask requestTask);
    }

    static {
        // Core and max pool sizes are both twice the processor count, so on 4 CPUs both are 8.
        int i = CPU_COUNT;
        CORE_POOL_SIZE = i * 2;
        MAX_POOL_SIZE = i * 2;
        KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    }

    public NetworkTaskManager(TaskStarter taskStarter) {
        // Threads get priority 0 from this constructor.
        this(taskStarter, 0);
    }

    public NetworkTaskManager(TaskStarter taskStarter, int threadPriority) {
        this.scheduler = new ExecutorTaskStarter(this);
        // Keep-alive is fixed at 30 seconds here, with the unit from the static block.
        this.executor = PriorityExecutor.create(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, KEEP_ALIVE_TIME_UNIT, createThreadFactory(threadPriority));
        // A null TaskStarter fails here with NullPointerException, after the executor has already
        // been created.
        this.loader = (TaskStarter) Preconditions.checkNotNull(taskStarter);
    }

    public NetworkTaskManager(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit timeUnit, TaskStarter taskStarter, int threadPriority) {
        this.scheduler = new ExecutorTaskStarter(this);
        this.executor = PriorityExecutor.create(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, createThreadFactory(threadPriority));
        this.loader = (TaskStarter) Preconditions.checkNotNull(taskStarter);
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    public static abstract class RequestLog {
        public static int log(String tag, String message) {
            // Logs only when request-scheduling debugging is on; the returned 0 carries no
            // information.
            if (DebugConfig.config.requestScheduling) {
                Logger.info(tag, message);
            }
            return 0;
        }
    }

    // Re-emits a failure, using the cause of an ExecutionException when there is one.
    public static ObservableSource unwrapError(Throwable e) {
        // Example: an ExecutionException whose cause is an IOException emits the IOException; one
        // with a null cause, or any other throwable, is emitted as is.
        if (e instanceof ExecutionException) {
            Throwable cause = e.getCause();
            if (cause != null) {
                return Observable.error(cause);
            }
        }
        return Observable.error(e);
    }

    public static PriorityExecutor getExecutor(NetworkTaskManager networkTaskManager) {
        return networkTaskManager.executor;
    }

    // Runs the request task once the loader future is done and hands back the task's own future.
    public static ListenableFuture executeRequest(NetworkTaskManager networkTaskManager, RequestTask requestTask, Object input) {
        RequestLog.log("NetworkTaskManager", "[requestFuture] transformAsync start");
        // The task is queued, not run inline, so the future returned below may still be pending.
        networkTaskManager.executor.execute(requestTask);
        RequestLog.log("NetworkTaskManager", "[requestFuture] task executed");
        ListenableFuture future = requestTask.getFuture();
        RequestLog.log("NetworkTaskManager", "[requestFuture] transformAsync end");
        return future;
    }

    public final ListenableFuture requestFuture(RequestTask requestTask) {
        RequestLog.log("NetworkTaskManager", "[requestFuture] start");
        // Each call starts the loader again through the scheduler, and the request is chained
        // behind that future.
        ListenableFuture loadFuture = this.loader.start(this.scheduler);
        RequestLog.log("NetworkTaskManager", "[requestFuture] chain future");
        FluentFuture loadFuture2 = FluentFuture.from(loadFuture).transformAsync(TaskChainFunction.of(this, requestTask));
        RequestLog.log("NetworkTaskManager", "[requestFuture] end");
        return loadFuture2;
    }

    public ListenableFuture submit(MultipartDownload multipartDownload) {
        // Unlike requestFuture, this does not wait on the loader; the download is handed to the
        // executor at once.
        this.executor.execute(multipartDownload);
        return multipartDownload.getFuture();
    }

    public ListenableFuture loadFuture() {
        // Starts the loader on its own, with no request chained after it.
        return this.loader.start(this.scheduler);
    }

    public Observable requestRx(RequestTask requestTask, Function errorFunction) {
        RequestLog.log("NetworkTaskManager", "[requestRx] start");
        ListenableFuture requestFuture = requestFuture(requestTask);
        RequestLog.log("NetworkTaskManager", "[requestRx] fromFuture");
        // Observable.fromFuture blocks the subscribing thread until the future completes.
        // ErrorMapper handles errors first, so errorFunction sees the mapped error; with a null
        // errorFunction, errors reach the subscriber after that mapping only.
        Observable onErrorResumeNext = Observable.fromFuture(requestFuture).onErrorResumeNext(ErrorMapper.getInstance());
        RequestLog.log("NetworkTaskManager", "[requestRx] end");
        return errorFunction != null ? onErrorResumeNext.onErrorReturn(errorFunction) : onErrorResumeNext;
    }

    public static ThreadFactory createThreadFactory(int priority) {
        return new ThreadFactoryBuilder().setName("NetworkTaskManager").setPriority(priority).build();
    }
}
