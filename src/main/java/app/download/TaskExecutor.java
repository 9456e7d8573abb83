/*
 * Fixed-size thread pool that runs DownloadTask objects taken from a TaskQueue and tracks which
 * ones are running. The worker hooks add tasks to runningTasks and remove them under the queue's
 * monitor, which is the same lock TaskQueue's key operations hold while they pause or stop those
 * tasks. afterExecute puts paused tasks back in the queue. submit is unsupported because
 * newTaskFor throws, so tasks must go in through execute or executeAll.
 */
package app.download;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import com.google.common.base.Preconditions;

public final class TaskExecutor extends ThreadPoolExecutor {

    public static TaskExecutor create(int maxParallelTasks, ThreadFactory threadFactory) {
        return new TaskExecutor(maxParallelTasks, new TaskQueue(maxParallelTasks), threadFactory);
    }

    public final TaskQueue queue;
    /**
     * Identity-based set guarded by the queue's monitor, so each task object is tracked on its own
     * whatever its equals does.
     */
    public final Set runningTasks = Collections.newSetFromMap(new IdentityHashMap());

    public TaskExecutor(int maxParallelTasks, TaskQueue tasks, ThreadFactory threadFactory) {
        // The core and maximum sizes match and keep-alive is zero, so once started the pool keeps
        // exactly maxParallelTasks workers.
        super(maxParallelTasks, maxParallelTasks, 0, TimeUnit.MILLISECONDS, tasks, threadFactory);
        this.queue = tasks;
    }

    public TaskQueue getTaskQueue() {
        return queue;
    }

    @Override
    public RunnableFuture newTaskFor(Runnable runnable, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RunnableFuture newTaskFor(Callable runnable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        synchronized (queue) {
            runningTasks.add(r);
        }
        super.beforeExecute(t, r);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Removal and re-queue happen under one lock, so a concurrent key operation sees the task
        // either running or back in the queue, never in between.
        synchronized (queue) {
            runningTasks.remove(r);
            // Check if task was paused
            DownloadTask task = ((DownloadTask) r);
            if (task.isPaused()) {
                queue.enqueue(task);
            }
        }
    }

    /**
     * Passes the specified key and the running tasks to the queue,
     * which switches to the key only when it is already the current one.
     *
     * @param key Key which should be prioritized
     * @see #removeKey(Object)
     */
    public void cancelKey(Object key) {
        synchronized (queue) {
            queue.setKeyIfCurrent(key, runningTasks);
        }
    }

    public void executeAll(Collection<Runnable> tasks) {
        synchronized (queue) {
            // Holding the queue monitor keeps the whole batch from interleaving with key
            // operations. While fewer than maxParallelTasks workers exist, execute hands the task
            // to a new worker directly instead of queuing it.
            for (Runnable r : tasks) execute(r);
        }
    }

    public Collection removeKey(Object key) {
        synchronized (queue) {
            // Checked under the lock before anything changes. The result holds the queued tasks
            // with this key that were removed and the running ones that were stopped without
            // completing.
            Preconditions.checkNotNull(key, "key == null");
            return queue.cancelKey(key, runningTasks);
        }
    }

    @Override
    public BlockingQueue<Runnable> getQueue() {
        return (BlockingQueue<Runnable>) getTaskQueue();
    }
}
