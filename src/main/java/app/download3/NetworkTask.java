/*
 * Base for a task run on PriorityExecutor: run executes compute once and publishes its value or
 * error on a SettableFuture. Pause and cancel are cooperative flags checked by checkInterrupted. A
 * PausedException ends run without completing the future and sets needsResume, which the executor
 * reads to put the task back in its queue.
 */
package app.download3;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A prioritized task whose result is published through a future; it can be paused, resumed and cancelled.
 */
public abstract class NetworkTask implements Runnable {

    public static final class CancelledException extends NetworkTask.TaskException {

    }

    public final com.google.common.util.concurrent.SettableFuture future = com.google.common.util.concurrent.SettableFuture.create();
    /**
     * Monotonic nanoTime taken at construction; meaningful only when compared with another such
     * value.
     */
    public final long startTime = System.nanoTime();
    public final NetworkTaskManager.Priority priority;
    public volatile boolean paused;
    public volatile boolean needsResume;

    public NetworkTask(NetworkTaskManager.Priority priority) {
        this.priority = com.google.common.base.Preconditions.checkNotNull(priority, "priority must not be null");
    }

    public final boolean setException(Throwable error) {
        return this.future.setException(error);
    }

    public final NetworkTaskManager.Priority getPriority() {
        return priority;
    }

    public final boolean cancelFuture(boolean interruptIfRunning) {
        return future.cancel(interruptIfRunning);
    }

    /**
     * Cancellation is checked before pause, so a task that is both cancelled and paused gets
     * CancelledException.
     */
    public void checkInterrupted() {
        if (future.isCancelled()) {
            throw new CancelledException();
        }
        if (paused) {
            throw new PausedException();
        }
    }

    /**
     * Only sets the flag; the running compute notices it at its next checkInterrupted.
     */
    public final void pause() {
        paused = true;
    }

    public final boolean isResumeNeeded() {
        return needsResume;
    }

    /**
     * Clears both flags so the requeued task runs again instead of pausing at once.
     */
    public void resume() {
        paused = false;
        needsResume = false;
    }

    public final ListenableFuture getFuture() {
        return future;
    }

    public final long getStartTime() {
        return startTime;
    }

    public abstract Object compute();

    /**
     * CancelledException and every other failure go to setException, which has no effect once the
     * future is cancelled.
     */
    @Override
    public final void run() {
        try {
            checkInterrupted();
            Object value = compute();
            future.set(value);
        } catch (PausedException ignored) {
            needsResume = true;
        } catch (Throwable error) {
            future.setException(error);
        }
    }

    public static abstract class TaskException extends RuntimeException {

    }

    public static final class PausedException extends NetworkTask.TaskException {

    }
}
