/*
 * Base for a download job that is also its own future: every future call is forwarded to a
 * SettableFuture<File>, which is completed with the target file. A worker calls run, which holds
 * lock while execute clears the control flags, calls doWork and then download, and completes the
 * future. pause and stop only set volatile flags. Code that calls checkInterrupts turns those
 * flags into TaskException subtypes, and execute catches these to decide whether the future is
 * completed, failed or left open. Builder supplies the fixed fields, and getEffectivePriority
 * gives the value the queue orders tasks by.
 */
package app.download;

import static android.os.Process.THREAD_PRIORITY_DEFAULT;
import static android.os.Process.getThreadPriority;
import static android.os.Process.myTid;
import static android.os.Process.setThreadPriority;

import app.cache.Logger;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.net.URI;
import java.util.concurrent.Future;
import com.google.common.base.Preconditions;

public abstract class DownloadTask extends ForwardingListenableFuture implements Runnable {

    /**
     * Captured when the class is initialized, so every task's age is measured from the same
     * origin.
     */
    public static final long processStartNanos = System.nanoTime();

    /**
     * Unchecked signals thrown from the work and caught by execute under their exact subtype, so
     * none of them fails the future.
     */
    public static abstract class TaskException extends RuntimeException {}

    public static final class StoppedException extends TaskException {
    }

    public static final class FinishedException extends TaskException {
    }

    public static final class AlreadyDoneException extends TaskException {
    }

    public static final class PausedException extends TaskException {
    }

    /**
     * execute treats FinishedException as success and completes the future with the target file.
     */
    public static RuntimeException newFinishedException() {
        return new FinishedException();
    }

    public final long createdNanos = System.nanoTime();
    public final SettableFuture<File> future = SettableFuture.create();

    public final Object lock = new Object();
    public final URI downloadUri;
    public final File downloadTarget;

    /**
     * TaskQueue compares keys by identity, and Builder turns a null key into NO_KEY, so this is
     * never null.
     */
    public final Object key;
    public final DownloadPriority priority;

    /**
     * Android thread priority that applies to the worker thread only while execute runs.
     */
    public int threadPriority;

    /**
     * These fields are volatile so that flags set from other threads, such as by TaskQueue, reach
     * the worker without locking.
     */
    public volatile double progress;
    public volatile boolean pauseRequested;
    public volatile boolean paused;
    public volatile boolean stopRequested;

    public static class Builder {

        /**
         * One shared object for all tasks built without a key, so the identity comparison groups
         * those tasks together.
         */
        public static final Object NO_KEY = new Object();

        public Object key = NO_KEY;
        public final URI downloadUri;
        public final File downloadTarget;
        public DownloadPriority priority = DownloadPriority.FOREGROUND;

        public int threadPriority = THREAD_PRIORITY_DEFAULT;

        public Builder(URI downloadUri, File downloadTarget) {
            this.downloadUri = Preconditions.checkNotNull(downloadUri, "downloadUri == null");
            this.downloadTarget = Preconditions.checkNotNull(downloadTarget, "downloadTarget == null");
        }

        public static Object keyOf(Builder b) {
            return b.key;
        }

        public static URI downloadUriOf(Builder b) {
            return b.downloadUri;
        }

        public static File downloadTargetOf(Builder b) {
            return b.downloadTarget;
        }

        public static DownloadPriority priorityOf(Builder b) {
            return b.priority;
        }

        public static int threadPriorityOf(Builder b) {
            return b.threadPriority;
        }

        public Builder  setThreadPriority(int threadPriority) {
            this.threadPriority = threadPriority;
            return this;
        }

        public final Builder priority(DownloadPriority priority) {
            this.priority = Preconditions.checkNotNull(priority, "priority == null");
            return this;
        }

        public final DownloadTask.Builder key(Object key) {
            this.key = key != null ? key : NO_KEY;
            return this;
        }
    }

    public abstract void doWork();
    public abstract void download(URI downloadUri, File downloadTarget);
    public abstract int getId();

    public DownloadTask(Builder b) {
        this.key = Builder.keyOf(b);
        this.downloadUri = Builder.downloadUriOf(b);
        this.downloadTarget = Builder.downloadTargetOf(b);
        this.priority = Builder.priorityOf(b);
        this.threadPriority = Builder.threadPriorityOf(b);
    }

    @Override protected ListenableFuture delegate() {
        return getListenableFuture();
    }

    public Future getFuture() {
        return getListenableFuture();
    }

    public final ListenableFuture getListenableFuture() {
        return future;
    }

    public final void setProgress(double progress) {
        this.progress = progress;
    }

    public final void execute() {

        // A task whose future is already complete returns before any priority change, so a re-run
        // does not download again.
        if (isDone()) return;

        // Remembers the pool thread's priority so the finally block can restore it before the
        // thread serves later tasks.
        final int lastThreadPriority = getThreadPriority(myTid());

        if (lastThreadPriority != threadPriority) {
            Logger.info("Task", "Change thread priority to " + threadPriority);
            setThreadPriority(threadPriority);
        }

        try {

            System.nanoTime();
            // Clears flags left from an earlier paused run so the task does not abort at once. A
            // pause or stop requested before this point is therefore discarded.
            reset();

            doWork();
            download(downloadUri, downloadTarget);
            // The future completes only after both doWork and download return normally.
            future.set(downloadTarget);

        } catch (AlreadyDoneException e) {
            Logger.info("Task", "Task already done. key=" + key);

        } catch (PausedException e) {
            Logger.info("Task", "Task paused. key=" + key);
            // This flag is what TaskExecutor.afterExecute checks to put the task back in the
            // queue. The future stays open.
            paused = true;

        } catch (StoppedException e) {
            // A stopped task leaves its future incomplete, and TaskQueue.cancelKey reports such
            // tasks as cancelled.
            Logger.info("Task", "Task stopped. key=" + key);

        } catch (FinishedException e) {
            Logger.info("Task", "Task finished. key=" + key);
            future.set(downloadTarget);

        } catch (Throwable t) {
            Logger.error("Task", "Task failed. key=" + key + ", downloadUri=" + downloadUri, t);
            // Any other failure, errors included, fails the future with that cause.
            future.setException(t);

        } finally {
            if (lastThreadPriority != threadPriority) {
                Logger.info("Task", "Revert thread priority to " + lastThreadPriority);
                setThreadPriority(lastThreadPriority);
            }
        }
    }

    public final void checkInterrupts() {
        // Pause is checked first, so when both pause and stop are requested the task pauses.
        if (pauseRequested) {
            throw new PausedException();

        } else if (stopRequested) {
            throw new StoppedException();

        } else if (isDone()) {
            throw new AlreadyDoneException();
        }
    }

    public final double getProgress() {
        return progress;
    }

    public final long getEffectivePriority() {
        // A smaller value runs sooner under TaskComparator. For example, weight 100 with creation
        // 5,000 ns after processStartNanos gives 5,100, so of two tasks with equal weight the
        // older one comes first.
        return priority.weight + (createdNanos - processStartNanos);
    }

    public final void pause() {
        pauseRequested = true;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final Object getKey() {
        return key;
    }

    public final void stop() {
        stopRequested = true;
    }

    public final void awaitLock() {
        // The empty block blocks the caller until any run that holds lock has returned.
        synchronized (lock) {}
    }

    @Override
    public final synchronized void run() {
        synchronized (lock) {
            execute();
        }
    }

    public final void reset() {
        // The resets happen in this order: pause request, then paused state, then stop request.
        pauseRequested = false;
        paused = false;
        stopRequested = false;
    }
}
