package app.background;

import reactive.CompletableTask;

/**
 * Exposes the completable task that runs the prepared job.
 */
public interface TaskProvider {
    CompletableTask getTask();
}
