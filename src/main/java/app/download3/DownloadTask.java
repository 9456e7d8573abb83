/*
 * Base for a download whose outcome is a SettableFuture of File and whose progress goes to
 * registered ProgressCallbacks. Each observe call builds a fresh replaying Subject. ProgressRelay
 * feeds it Snapshots below 1.0, and TaskCallback emits the 1.0 Snapshot and completes when the
 * future succeeds, or errors when it fails. buildSingle reduces that stream to a Single yielding
 * one FileEvent. listen instead mirrors the future into a new future, and cancel only cancels the
 * underlying future without interrupting.
 */
package app.download3;

import app.concurrent.ThreadPools;
import app.future.DefaultFutureCallback;
import app.future.FutureUtils;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import java.io.File;
import java.util.Collection;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import io.reactivex.functions.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

public abstract class DownloadTask implements Download {

    public final SettableFuture future = SettableFuture.create();
    /**
     * Copy-on-write so notifyProgress can iterate while other threads register listeners.
     */
    public final Collection<ProgressCallback> listeners = Lists.newCopyOnWriteArrayList();
    public final MultipartDownload.DownloadKey key;
    public final File file;

    public DownloadTask(MultipartDownload.DownloadKey key, File file) {
        this.key = key;
        this.file = file;
    }

    /**
     * The relay is registered and the current progress pushed before the Subject is returned, so a
     * subscriber arriving later still gets the latest Snapshot, because the size-1 ReplaySubject
     * keeps only that one. toSerialized serializes onNext calls coming from notifyProgress threads
     * and from the future callback on ThreadPools.ANY. The notifyProgress call reaches every
     * registered listener, not just the new relay, and a current progress of 1.0 is dropped by the
     * relay.
     */
    public static Observable createObservable(final DownloadTask task) {
        final Subject subject = ReplaySubject.createWithSize(1).toSerialized();
        task.registerListener(new ProgressRelay(subject, task));
        SettableFuture future = task.getFuture();
        FutureUtils.addCallback(future, new TaskCallback(subject, task, future), ThreadPools.ANY);
        task.notifyProgress(task.getProgress());
        return subject;
    }

    /**
     * Only the snapshot with progress exactly 1.0 passes the filter, so the result carries the
     * file once. With a null scheduler the observeOn step is skipped.
     */
    public static Single buildSingle(Observable upstream, Consumer consumer, final Scheduler scheduler) {
        Observable subscribeOn = upstream.subscribeOn(Schedulers.io());
        Observable streamPipeline = scheduler != null
                ? subscribeOn.observeOn(scheduler)
                : subscribeOn;

        // emit progress to the consumer, then keep only the completed event and map it to a file event
        streamPipeline = streamPipeline
                .map(new SnapshotMapper())   // map to Event.ProgressEvent
                .doOnNext(consumer) 
                .filter(new ProgressCompletePredicate())
                .map(new FileEventMapper()) 
                ;
        // The consumer sees every progress event, the final 1.0 one included, before the filter.
        // Example: Snapshots 0.3, 0.7 and 1.0 give the consumer three events, and only the 1.0 one
        // becomes the FileEvent. If the Subject completes without a 1.0 event, firstOrError fails
        // with NoSuchElementException; an upstream error passes through.
        return streamPipeline.firstOrError();
    }

    @Override
    public Single observe(final Consumer consumer) {
        return observeWith(consumer, null);
    }

    @Override
    public Single observeWith(final Consumer consumer, final Scheduler scheduler) {
        // A null consumer is replaced by NoopConsumer because RxJava's doOnNext rejects null.
        Consumer finalSuccess = ((consumer == null)
                ? new NoopConsumer()
                : consumer);
        // Each call creates its own Subject and registers one more ProgressRelay on the shared
        // listener list.
        Observable observable = createObservable(this);
        final Single alias = buildSingle(observable, finalSuccess, scheduler);
        return alias;
    }

    /**
     * Registers the optional callback, then returns a new future that mirrors getFuture(). Success
     * copies the file, and failure copies the cause, except that a cancelled task yields
     * SkipCallbackException wrapping the cause, the same mapping TaskCallback uses. Cancelling the
     * returned future does not cancel the task.
     */
    @Override
    public ListenableFuture listen(final ProgressCallback callback) {
        if (callback != null) {
            registerListener(callback);
        }
        SettableFuture upstream = getFuture();
        final SettableFuture result = SettableFuture.create();
        DefaultFutureCallback callback2 = new DefaultFutureCallback<File>() {
            @Override
            public void onSuccess(File file) {
                result.set(file);
            }

            @Override
            public void onFailure(Throwable cause) {
                if (upstream.isCancelled()) {
                    result.setException(new SkipCallbackException("Download task had been canceled.", cause));
                } else {
                    result.setException(cause);
                }
            }
        };
        Futures.addCallback(upstream, callback2, ThreadPools.ANY);
        return result;
    }

    /**
     * Cancels without interrupting a running thread; returns false if the future was already done
     * or cancelled.
     */
    @Override
    public boolean cancel() {
        return future.cancel(false);
    }

    @Override
    public Single observeDefault() {
        return observeWith(null, null);
    }

    /**
     * checkNotNull rejects a null listener with NullPointerException.
     */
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

    public final SettableFuture getFuture() {
        return future;
    }

    public final MultipartDownload.DownloadKey getKey() {
        return key;
    }

    /**
     * Runs on the caller's thread and calls the listeners in registration order; a listener that
     * throws stops the remaining ones.
     */
    public void notifyProgress(final double progress) {
        for (final ProgressCallback listener : listeners) {
            listener.onProgress(progress);
        }
    }

    /**
     * Immutable progress reading carried through the Subject. Key and file identify the download,
     * and progress of exactly 1.0 marks completion: ProgressRelay never emits 1.0, while
     * TaskCallback does on success.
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

    public static final class NoopConsumer implements Consumer<Event.ProgressEvent> {

        public NoopConsumer() {
        }

        @Override
        public void accept(final Event.ProgressEvent progressEvent) {
            // progress events are ignored
        }
    }

    /**
     * Keeps the Snapshot so FileEventMapper can recover its file after the stream has been reduced
     * to ProgressEvents.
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
         * Event rejects null values, so a Snapshot with a null file throws NullPointerException
         * here.
         */
        public SnapshotFileEvent(final Snapshot snapshot) {
            this(snapshot.key, snapshot.file);
        }
    }
}
