package app.download;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;

/**
 * A fluent builder for a download request.
 * <p>
 * {@code DownloadRequestBuilder} configures:
 * <ul>
 *     <li><b>Timeout</b></li>
 *     <li><b>Priority</b> - execution priority level</li>
 *     <li><b>Part-start callback</b></li>
 *     <li><b>Tag</b> - caller-defined object</li>
 *     <li><b>Target</b> - URI and destination file</li>
 * </ul>
 * After configuration, {@link #build()} creates the task object.
 */
public final class DownloadRequestBuilder {
    public final TaskExecutor config;
    public Object tag;
    public URI uri;
    public File file;
    public DownloadPriority priority = DownloadPriority.FOREGROUND;
    public SettableFuture partStartCallback;
    public int threadCount;
    public int timeout = 0;

    public DownloadRequestBuilder(TaskExecutor config) {
        this.config = config;
    }

    public DownloadRequestBuilder setTimeout(int timeoutMillis) {
        this.timeout = timeoutMillis;
        return this;
    }

    public DownloadRequestBuilder setPriority(DownloadPriority priority) {
        // Null is rejected here, so priority is never null. It defaults to FOREGROUND.
        this.priority = Preconditions.checkNotNull(priority, "priority == null");
        return this;
    }

    public DownloadRequestBuilder setPartStartCallback(SettableFuture onPartStart) {
        // Null is rejected here, so once this is called the callback is non-null. Until then it
        // stays null.
        this.partStartCallback = Preconditions.checkNotNull(onPartStart, "onPartStart == null");
        return this;
    }

    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Neither argument is checked, so null is stored as given.
     */
    public DownloadRequestBuilder setTarget(URI uri, File file) {
        this.uri = uri;
        this.file = file;
        return this;
    }

    /**
     * Builds the download task based on current configuration.
     *
     * @return Download task instance
     */
    public MultiPartTaskManager build() {
        // The manager receives this builder itself, not a separate copy of its field values.
        return new MultiPartTaskManager(this);
    }
}
