/*
 * Hands out one Completable; BackgroundDownloader returns its cached pipeline through it.
 */
package app.background;

import io.reactivex.Completable;

public interface TaskProvider {
    Completable getTask();
}
