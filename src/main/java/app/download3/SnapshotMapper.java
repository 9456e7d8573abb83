package app.download3;

import g70.d_2;

public final class SnapshotMapper implements d_2<DownloadTask.Snapshot, Event.ProgressEvent> {
    @Override
    public Event.ProgressEvent apply(final DownloadTask.Snapshot snapshot) {
        // Keeps the snapshot so its file is still available to FileEventMapper.
        return new DownloadTask.SnapshotProgressEvent(snapshot);
    }
}
