/*
 * Runs one file download as a NetworkTask. The constructor builds a multi-part pipeline through
 * the shared DownloadExecutors builder, and compute polls that pipeline until it reports
 * completion, pushing progress to ProgressCallbacks and lifecycle events to a DownloadListener.
 * Pausing is cooperative: checkInterrupted throws between polls, and the part tasks tagged with
 * this task's future are saved. The next run then hands those tasks back instead of starting the
 * pipeline again. The future from getFuture serves at once as the result, the cancellation flag
 * and the part tag.
 */
package app.download3;

import app.cache.ExceptionUtils;
import app.download.DownloadPriority;
import app.download.DownloadRequestBuilder;
import app.download.MultiPartTaskManager;
import app.future.FutureUtils;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.util.concurrent.ListenableFuture;

public final class MultipartDownload extends NetworkTask {

    /**
     * Guarded by this; read only through copyListeners.
     */
    public final List<ProgressCallback> listeners = new ArrayList<>();
    public final File file;
    public final DownloadListener listener;
    public final MultiPartTaskManager pipeline;
    public final DownloadKey key;
    /**
     * Set when a pause is caught, and passed to DownloadExecutors.removeTasks on the next download
     * run.
     */
    public volatile Collection tasks;
    /**
     * Null until the first run starts the pipeline; a non-null value marks a later run as a
     * resume.
     */
    public volatile ListenableFuture downloadFuture;
    /**
     * Latest value seen by download(); volatile because getProgress reads it from other threads.
     */
    public volatile double progress;

    /**
     * onStart fires during construction, before the task is submitted anywhere, so
     * builder.listener must not be null. createPipeline runs before listener is assigned; it only
     * stores a DownloadTaskRunner that reads the listener later.
     */
    public MultipartDownload(final Builder builder) {
        super(builder.priority);
        this.file = builder.file;
        this.key = builder.key;
        this.pipeline = createPipeline(builder);
        this.listener = builder.listener;
        this.listener.onStart();
    }

    /**
     * Tags the part requests with this task's future, which download() later passes to findTasks
     * to collect them on pause. A limit of Integer.MAX_VALUE, the Builder default, leaves the
     * request without a timeout; any other value goes to setTimeout. The part-start future is
     * wired to DownloadTaskRunner through FutureUtils.addMainCallback.
     */
    public final MultiPartTaskManager createPipeline(final Builder builder) {
        DownloadRequestBuilder requestBuilder = DownloadExecutors.newBuilder()
                .setTag(getFuture())
                .setPriority(DownloadPriority.BACKGROUND)
                .setTarget(builder.uri, builder.file);
        if (builder.limit != Integer.MAX_VALUE) {
            requestBuilder.setTimeout(builder.limit);
        }
        final com.google.common.util.concurrent.SettableFuture callbackFuture = com.google.common.util.concurrent.SettableFuture.create();
        FutureUtils.addMainCallback(callbackFuture, new DownloadTaskRunner(this));
        requestBuilder.setPartStartCallback(callbackFuture);
        return requestBuilder.build();
    }

    public File download() {
        try {
            // Checked before anything starts, so a task cancelled or paused while queued starts no
            // parts.
            checkInterrupted();
            if (downloadFuture == null) {
                downloadFuture = pipeline.start();
            } else {
                DownloadExecutors.removeTasks(tasks);
            }
            progress = pipeline.getProgress();
            // The exact comparison works because pollProgress returns the literal 1.0 once
            // downloadFuture is done. Example: the pipeline is at 0.4, one poll times out and
            // reports 0.4, and the next sees the future complete and reports 1.0, which is still
            // sent to listeners before the loop ends.
            while (progress != 1.0) {
                progress = pollProgress();
                notifyProgress(progress);
                checkInterrupted();
            }
            // If the pipeline reported 1.0 before any poll, this blocks until the parts finish; a
            // part failure surfaces as ExecutionException and is unwrapped below.
            downloadFuture.get();
            listener.onSuccess();
            return file;
        } catch (PausedException ex) {
            listener.onPause();
            tasks = DownloadExecutors.findTasks(getFuture());
            throw ExceptionUtils.asRuntimeException(ex);
        } catch (CancelledException ex) {
            listener.onPause();
            if (downloadFuture != null) {
                downloadFuture.cancel(true);
            }
            throw ExceptionUtils.asRuntimeException(ex);
        } catch (ExecutionException executionException) {
            Throwable cause = executionException.getCause();
            throw ExceptionUtils.asRuntimeException((cause != null) ? cause : executionException);
        } catch (Throwable ex) {
            listener.onError(ex);
            throw ExceptionUtils.asRuntimeException(ex);
        }
    }

    /**
     * Drops updates once the task's future is done or cancelled. It iterates a copy, so callbacks
     * run outside the lock and may add listeners.
     */
    public final void notifyProgress(double progress) {
        if (!getFuture().isCancelled() && !getFuture().isDone()) {
            for (ProgressCallback callback : copyListeners()) {
                callback.onProgress(progress);
            }
        }
    }

    /**
     * <p>
     * Adds a callback for progress notifications.
     */
    public void addListener(final ProgressCallback listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    /** The future of the downloaded file (this task's own future). */
    public ListenableFuture getFileFuture() {
        return getFuture();
    }

    /**
     * @return latest progress
     */
    public double getProgress() {
        return progress;
    }

    /**
     * Waits up to 100 ms on downloadFuture: completion yields exactly 1.0, a timeout yields the
     * pipeline's own estimate, and a failure is rethrown as its cause. An interrupt while waiting
     * falls into the last clause.
     */
    public final double pollProgress() {
        double downloadProgress;
        try {
            downloadFuture.get(100, TimeUnit.MILLISECONDS);
            downloadProgress = 1.0;
        } catch (TimeoutException ex) {
            downloadProgress = pipeline.getProgress();
        } catch (ExecutionException executionException) {
            Throwable cause = executionException.getCause();
            throw ExceptionUtils.asRuntimeException((cause != null) ? cause : executionException);
        } catch (Throwable ex) {
            throw ExceptionUtils.asRuntimeException(ex);
        }
        return downloadProgress;
    }

    public DownloadListener getListener() {
        return listener;
    }

    /**
     * Copies under the same lock as addListener, so the copy never sees a half-finished add.
     */
    public final List<ProgressCallback> copyListeners() {
        synchronized (this) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Called by NetworkTask.run, which stores the returned file as the future's result.
     */
    @Override
    public Object compute() {
        return download();
    }

    /**
     * uri and file are required; the other fields default to NULL_KEY, NONE, NORMAL and no
     * timeout.
     */
    public static final class Builder {

        public final File file;
        public final URI uri;
        public DownloadKey key = Keys.NULL_KEY;
        public DownloadListener listener = DownloadListener.NONE;
        public NetworkTaskManager.Priority priority = NetworkTaskManager.Priority.NORMAL;
        public int limit = Integer.MAX_VALUE;

        public Builder(URI uri, File file) {
            this.uri = com.google.common.base.Preconditions.checkNotNull(uri, "uri can't be null");
            this.file = com.google.common.base.Preconditions.checkNotNull(file, "file can't be null");
        }

        public Builder setKey(DownloadKey key) {
            this.key = com.google.common.base.Preconditions.checkNotNull(key, "key can't be null");
            return this;
        }

        public Builder setListener(final DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPriority(NetworkTaskManager.Priority priority) {
            this.priority = com.google.common.base.Preconditions.checkNotNull(priority, "priority can't be null");
            return this;
        }

        /**
         * Integer.MAX_VALUE means no timeout; no other value is validated.
         */
        public Builder setLimit(final int limit) {
            this.limit = limit;
            return this;
        }

        public MultipartDownload build() {
            return new MultipartDownload(this);
        }
    }

    /**
     * Keys are compared by equals, which each subclass must define.
     */
    public abstract static class DownloadKey {

        @Override
        public abstract boolean equals(Object other);
    }
}
