package app.download3;

import g70.d_2;

public final class FileEventMapper implements d_2<Event.ProgressEvent, Event.FileEvent> {
    @Override
    public Event.FileEvent apply(final Event.ProgressEvent progressEvent) {
        // The cast holds only for events built by SnapshotMapper.
        return new DownloadTask.SnapshotFileEvent(((DownloadTask.SnapshotProgressEvent) progressEvent).source);
    }
}
