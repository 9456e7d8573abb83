/*
 * Thread pool that admits only NetworkTasks and keeps one running priority, mirrored into its
 * TaskPriorityBlockingQueue; priorities compare by Priority enum declaration order. execute
 * records each task in runningTasks and, when the task's priority is ordered after the current
 * one, raises the running priority and pauses recorded tasks ordered before it. A paused task's
 * run ends with needsResume set, and afterExecute keeps it recorded, resumes it and offers it back
 * to the queue. After each task, afterExecute recomputes the running priority from the tasks still
 * recorded.
 */
package app.download3;

import app.cache.Logger;
import com.renvivel.perfectlib.internal.DebugConfig;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class PriorityExecutor extends ThreadPoolExecutor {

    public final TaskPriorityBlockingQueue taskQueue;
    /**
     * Starts at LOW, and the constructor pushes it into the queue so that both agree from the
     * start.
     */
    public NetworkTaskManager.Priority runningPriority = NetworkTaskManager.Priority.LOW;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Tasks submitted and not yet finished, plus paused ones waiting to be requeued; a HashSet
     * changed only while lock is held.
     */
    public final Set<Runnable> runningTasks = new HashSet<>();

    public PriorityExecutor(final int corePoolSize,
                             final int maximumPoolSize,
                             final long keepAliveTime,
                             final TimeUnit unit,
                             final TaskPriorityBlockingQueue workQueue,
                             final ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.taskQueue = workQueue;

        this.taskQueue.setRunningPriority(runningPriority);
    }

    public static PriorityExecutor create(
            final int corePoolSize,
            final int maximumPoolSize,
            final long keepAliveTime,
            final TimeUnit unit,
            final ThreadFactory threadFactory) {
        return new PriorityExecutor(corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                new TaskPriorityBlockingQueue(),
                threadFactory
        );
    }

    /**
     * Runs on the worker thread after each task's run, including runs that ended by pausing.
     */
    @Override
    public void afterExecute(Runnable r, Throwable t) {
        Log2.log("NetworkTaskExecutor", "[afterExecute] start. runningTasks.size()=" +
                this.runningTasks.size() + ", taskQueue.size()=" + this.taskQueue.size());
        super.afterExecute(r, t);

        lock.lock();
        try {
            NetworkTask networkTask = ((NetworkTask) r);
            // A paused task stays recorded, so it still counts toward the running priority while
            // it waits to be requeued.
            if (!networkTask.isResumeNeeded()) {
                Log2.log("NetworkTaskExecutor", "[afterExecute] remove from runningTasks");
                this.runningTasks.remove(r);
            }

            Log2.log("NetworkTaskExecutor", "[afterExecute] checking priority. runningTasks.size()=" +
                    this.runningTasks.size());
            // If any recorded task still has the running priority, that priority stays. Otherwise
            // nextPriority becomes the latest-ordered recorded priority, never ordered before LOW.
            // Example: running priority NORMAL, the last NORMAL task finishes and only LOW tasks
            // remain, so resetPriority stays true and the priority becomes LOW; with no tasks left
            // it also becomes LOW.
            boolean resetPriority = true;
            NetworkTaskManager.Priority nextPriority = NetworkTaskManager.Priority.LOW;
            for (Runnable runningTask : this.runningTasks) {
                NetworkTask networkTask1 = (NetworkTask) runningTask;
                if (networkTask1.getPriority() == runningPriority) {
                    Log2.log("NetworkTaskExecutor", "[afterExecute] has same priority task");
                    resetPriority = false;
                } else {
                    Log2.log("NetworkTaskExecutor", "[afterExecute] higher priority found");
                    if (nextPriority.compareTo(networkTask1.getPriority()) > 0) {
                        continue;
                    }
                    nextPriority = ((NetworkTask) runningTask).getPriority();
                }
            }

            Log2.log("NetworkTaskExecutor", "[afterExecute] resetPriority=" + resetPriority +
                    ", nextPriority=" + nextPriority + ", runningPriority=" + runningPriority);
            if (resetPriority && nextPriority != runningPriority) {
                Log2.log("NetworkTaskExecutor", "[afterExecute] update priority to " + nextPriority);
                this.setRunningPriority(nextPriority);
            }
            // Resuming happens after the priority update, so the queue already holds the new
            // running priority when the task is offered. If the queue refuses the task, its future
            // fails with RejectedExecutionException so the failure reaches whoever waits on it.
            if (networkTask.isResumeNeeded()) {
                Log2.log("NetworkTaskExecutor", "[afterExecute] networkTask resume start");
                networkTask.resume();
                if (!this.taskQueue.offerTask(networkTask)) {
                    Log2.log("NetworkTaskExecutor", "[afterExecute] networkTask offer failed");
                    networkTask.setException(new RejectedExecutionException("offer task queue failed"));
                }
                Log2.log("NetworkTaskExecutor", "[afterExecute] networkTask resume end");
            }
        } finally {
            lock.unlock();
        }
        Log2.log("NetworkTaskExecutor", "[afterExecute] end. runningTasks.size()=" +
                this.runningTasks.size() + ", taskQueue.size()=" + this.taskQueue.size());

    }

    /**
     * The queue is updated before the field; every shown caller holds lock.
     */
    public final void setRunningPriority(NetworkTaskManager.Priority priority) {
        Log2.log("NetworkTaskExecutor", "[setRunningPriority] start. priority=" + priority);
        this.taskQueue.setRunningPriority(priority);
        Log2.log("NetworkTaskExecutor", "[setRunningPriority] priority of queue updated");
        this.runningPriority = priority;
        Log2.log("NetworkTaskExecutor", "[setRunningPriority] end");
    }

    /**
     * Pauses recorded tasks ordered before the running priority; the pause takes effect only at
     * each task's next checkInterrupted. Called here only with lock held.
     */
    public final void pauseRunningTasks() {
        Log2.log("NetworkTaskExecutor", "[pauseRunningTasks] start");
        for (Runnable runningTask : this.runningTasks) {
            NetworkTask networkTask = (NetworkTask) runningTask;
            if (networkTask.getPriority().compareTo(runningPriority) < 0) {
                networkTask.pause();
            }
        }
        Log2.log("NetworkTaskExecutor", "[pauseRunningTasks] end");
    }

    /**
     * Rejects any other Runnable with IllegalArgumentException. Example: with running priority
     * LOW, a task whose priority is declared after LOW makes that priority the running one. Every
     * recorded LOW task is then paused, queued ones included, and each stops at its first
     * checkInterrupted.
     */
    @Override
    public void execute(Runnable runnable) {
        Log2.log("NetworkTaskExecutor", "[execute] start. r=" + runnable +
                ", runningTasks.size()=" + this.runningTasks.size() + ", taskQueue.size()=" + this.taskQueue.size());
        if (!(runnable instanceof NetworkTask)) {
            throw new IllegalArgumentException("Runnable must be NetworkTask instance");
        }
        this.lock.lock();
        try {
            NetworkTask task = (NetworkTask) runnable;

            Log2.log("NetworkTaskExecutor", "[execute] add to runningTasks");
            // Recorded before handing off, and lock is held through super.execute, so afterExecute
            // cannot process the task before it is in runningTasks.
            this.runningTasks.add(task);

            Log2.log("NetworkTaskExecutor", "[execute] check priority. runningPriority=" + runningPriority
                    + ", task.getPriority()=" + task.getPriority());
            if (runningPriority.compareTo(task.getPriority()) < 0) {
                Log2.log("NetworkTaskExecutor", "[execute] need to promote priority");
                this.setRunningPriority(task.getPriority());
                this.pauseRunningTasks();
            }
            Log2.log("NetworkTaskExecutor", "[execute] super.execute()");
            super.execute(task);
        } finally {
            this.lock.unlock();
        }

        Log2.log("NetworkTaskExecutor", "[execute] end. r=" + runnable +
                ", runningTasks.size()=" + this.runningTasks.size() + ", taskQueue.size()=" + this.taskQueue.size());
    }

    public static abstract class Log2 {

        /**
         * Writes only when DebugConfig's requestScheduling flag is on; the return value is always
         * 0.
         */
        public static int log(String tag, String message) {
            if (DebugConfig.config.requestScheduling) {
                Logger.debug(tag, message);
            }
            return 0;
        }
    }
}
