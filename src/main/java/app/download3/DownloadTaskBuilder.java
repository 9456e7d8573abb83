/*
 * Collects the settings of one download, and in build creates a DownloadTask2 and starts it at
 * once. The static getters let the task constructor read the fields. Fields left unset keep their
 * defaults: no time limit, NORMAL priority, Keys.NULL_KEY, DownloadListener.NONE and zero retries.
 */
package app.download3;

import com.google.common.base.Preconditions;
import java.io.File;
import java.net.URI;

public final class DownloadTaskBuilder {

    public File file;
    public int retries;
    public URI uri;
    /**
     * Integer.MAX_VALUE stands for no limit; DownloadTask2 passes only other values on to the
     * request.
     */
    public int timeout = Integer.MAX_VALUE;
    public NetworkTaskManager.Priority priority = NetworkTaskManager.Priority.NORMAL;
    public MultipartDownload.DownloadKey cacheKey = Keys.NULL_KEY;
    public File cacheFile;
    public DownloadListener policy = DownloadListener.NONE;

    public DownloadTaskBuilder() {
    }

    public static MultipartDownload.DownloadKey getCacheKey(DownloadTaskBuilder builder) {
        return builder.cacheKey;
    }

    public static File getFile(DownloadTaskBuilder builder) {
        return builder.file;
    }

    public static File getCacheFile(DownloadTaskBuilder builder) {
        return builder.cacheFile;
    }

    public static URI getUri(DownloadTaskBuilder builder) {
        return builder.uri;
    }

    public static int getRetries(DownloadTaskBuilder builder) {
        return builder.retries;
    }

    public static int getTimeout(DownloadTaskBuilder builder) {
        return builder.timeout;
    }

    public static NetworkTaskManager.Priority getPriority(DownloadTaskBuilder builder) {
        return builder.priority;
    }

    public static DownloadListener getPolicy(DownloadTaskBuilder builder) {
        return builder.policy;
    }

    public DownloadTaskBuilder setCacheFile(File file) {
        // Null is rejected at once here, as in setCacheKey, setPriority, setUri and setFile;
        // setPolicy and setTimeout accept any value.
        this.cacheFile = Preconditions.checkNotNull(file);
        return this;
    }

    public DownloadTaskBuilder setCacheKey(MultipartDownload.DownloadKey key) {
        this.cacheKey = Preconditions.checkNotNull(key, "key can't be null");
        return this;
    }

    public DownloadTaskBuilder setPolicy(DownloadListener policy) {
        this.policy = policy;
        return this;
    }

    public DownloadTaskBuilder setPriority(NetworkTaskManager.Priority priority) {
        this.priority = Preconditions.checkNotNull(priority, "priority can't be null");
        return this;
    }


    public DownloadTaskBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public DownloadTaskBuilder setUri(URI uri) {
        this.uri = Preconditions.checkNotNull(uri);
        return this;
    }


    public DownloadTaskBuilder setFile(File file) {
        this.file = Preconditions.checkNotNull(file);
        return this;
    }

    /**
     * Throws from the DownloadTask2 constructor when no uri was set; otherwise the returned task
     * has already been submitted to the manager.
     */
    public Download build(NetworkTaskManager manager) {
        DownloadTask2 task = new DownloadTask2(this);
        task.execute(manager);
        return task;
    }

}
