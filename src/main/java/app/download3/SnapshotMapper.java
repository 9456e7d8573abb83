/*
 * Wraps each Snapshot in a SnapshotProgressEvent that keeps the Snapshot, so its file survives the
 * later mapping to a FileEvent.
 */
package app.download3;

import io.reactivex.functions.Function;

public final class SnapshotMapper implements Function<DownloadTask.Snapshot, Event.ProgressEvent> {
    @Override
    public Event.ProgressEvent apply(final DownloadTask.Snapshot snapshot) {
        return new DownloadTask.SnapshotProgressEvent(snapshot);
    }
}
