/*
 * Turns the completed progress event into a FileEvent with the same key and file. The input must
 * be a SnapshotProgressEvent, or the cast throws ClassCastException.
 */
package app.download3;

import io.reactivex.functions.Function;

public final class FileEventMapper implements Function<Event.ProgressEvent, Event.FileEvent> {
    @Override
    public Event.FileEvent apply(final Event.ProgressEvent progressEvent) {
        return new DownloadTask.SnapshotFileEvent(((DownloadTask.SnapshotProgressEvent) progressEvent).source);
    }
}
