package app.download3;

import app.concurrent.ThreadPools;
import app.future.DefaultFutureCallback;
import app.future.FutureUtils;
import b70.e_2;
import b70.g_2;
import io.reactivex.Single;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import java.io.File;
import java.util.Collection;
import m60.p_2;
import com.google.common.util.concurrent.ListenableFuture;
import y70.a_2;
import z70.b_2;
import io.reactivex.subjects.Subject;

/**
 * Base for a download. It can be watched as a snapshot stream, awaited through listen, or
 * cancelled. Progress reaches every registered listener.
 */
public abstract class DownloadTask implements Download {

    public final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future = com.renvivel.thirdparty.com.google.common.util.concurrent.b_2.F();
    public final Collection<ProgressCallback> listeners = p_2.i();
    public final MultipartDownload.DownloadKey key;
    public final File file;

    public DownloadTask(MultipartDownload.DownloadKey key, File file) {
        this.key = key;
        this.file = file;
    }

    /**
     * Each call builds a new stream and registers another ProgressRelay on the task. TaskCallback
     * adds the 1.0 snapshot once the future succeeds.
     */
    public static e_2 createObservable(final DownloadTask task) {
        final c_2 subject = b_2.y0(1).u0();
        task.registerListener(new ProgressRelay(subject, task));
        com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future = task.getFuture();
        FutureUtils.addCallback(future, new TaskCallback(subject, task, future), ThreadPools.ANY);
        // Current progress is pushed only after both the relay and the callback are wired, so it
        // reaches this stream. A value of 1.0 is dropped by the relay.
        task.notifyProgress(task.getProgress());
        return subject;
    }

    /**
     * Only the snapshot with progress exactly 1.0 passes the filter, so the result carries the
     * file once. With a null scheduler the j0 step is skipped.
     */
    public static h_2 buildSingle(e_2 upstream, g70.c_2 consumer, final g_2 scheduler) {
        e_2 subscribeOn = upstream.o0(a_2.c());
        e_2 streamPipeline = scheduler != null
                ? subscribeOn.j0(scheduler)
                : subscribeOn;

        // emit progress to the consumer, then keep only the completed event and map it to a file event
        streamPipeline = streamPipeline
                .g0(new SnapshotMapper())   // map to Event.ProgressEvent
                .R(consumer) 
                .T(new ProgressCompletePredicate())
                .g0(new FileEventMapper()) 
                ;
        return streamPipeline.z();
    }

    @Override
    public h_2 observe(final g70.c_2 consumer) {
        return observeWith(consumer, null);
    }

    @Override
    public h_2 observeWith(final g70.c_2 consumer, final g_2 scheduler) {
        // A null consumer becomes NoopConsumer, so buildSingle always gets a consumer.
        g70.c_2 finalSuccess = ((consumer == null)
                ? new NoopConsumer()
                : consumer);
        // Every observeWith call adds one more ProgressRelay to this task's listeners.
        e_2 observable = createObservable(this);
        final h_2 alias = buildSingle(observable, finalSuccess, scheduler);
        return alias;
    }

    @Override
    public ListenableFuture listen(final ProgressCallback callback) {
        // A null callback is skipped rather than registered.
        if (callback != null) {
            registerListener(callback);
        }
        com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 upstream = getFuture();
        final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 result = com.renvivel.thirdparty.com.google.common.util.concurrent.b_2.F();
        DefaultFutureCallback callback2 = new DefaultFutureCallback<File>() {
            @Override
            public void onSuccess(File file) {
                result.C(file);
            }

            @Override
            public void onFailure(Throwable cause) {
                // Cancellation becomes SkipCallbackException wrapping the cause, the same as in
                // TaskCallback. Other failures pass through unchanged.
                if (upstream.isCancelled()) {
                    result.D(new SkipCallbackException("Download task had been canceled.", cause));
                } else {
                    result.D(cause);
                }
            }
        };
        com.renvivel.thirdparty.com.google.common.util.concurrent.a_2.d(upstream, callback2, ThreadPools.ANY);
        return result;
    }

    @Override
    public boolean cancel() {
        // false: a running download is not interrupted, the future is only marked cancelled.
        return future.cancel(false);
    }

    @Override
    public h_2 observeDefault() {
        return observeWith(null, null);
    }

    public final void registerListener(final ProgressCallback listener) {
        listeners.add(com.google.common.base.Preconditions.checkNotNull(listener));
    }

    public final File getFile() {
        return file;
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    public final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 getFuture() {
        return future;
    }

    public final MultipartDownload.DownloadKey getKey() {
        return key;
    }

    /**
     * Reaches every listener in the collection, including relays from earlier observeWith calls.
     */
    public void notifyProgress(final double progress) {
        for (final ProgressCallback listener : listeners) {
            listener.onProgress(progress);
        }
    }

    /**
     * Carries key, progress and file through the stream. A progress of 1.0 marks the final
     * snapshot.
     */
    public static final class Snapshot {
        public final MultipartDownload.DownloadKey key;
        public final double progress;
        public final File file;

        public Snapshot(final MultipartDownload.DownloadKey key, final double progress, final File file) {
            this.key = key;
            this.progress = progress;
            this.file = file;
        }
    }

    /**
     * Used by observeWith when no consumer is given.
     */
    public static final class NoopConsumer implements g70.c_2<Event.ProgressEvent> {

        public NoopConsumer() {
        }

        @Override
        public void accept(final Event.ProgressEvent progressEvent) {
            // progress events are ignored
        }
    }

    /**
     * Keeps the whole snapshot so FileEventMapper can get the file back after filtering.
     */
    public static final class SnapshotProgressEvent extends Event.ProgressEvent {

        public final Snapshot source;

        public SnapshotProgressEvent(final Snapshot snapshot) {
            super(snapshot.key, snapshot.progress);
            this.source = snapshot;
        }
    }

    public static final class SnapshotFileEvent extends Event.FileEvent {

        public SnapshotFileEvent(final MultipartDownload.DownloadKey key, final File file) {
            super(key, file);
        }

        /**
         * Takes key and file from the snapshot and drops its progress.
         */
        public SnapshotFileEvent(final Snapshot snapshot) {
            this(snapshot.key, snapshot.file);
        }
    }
}
