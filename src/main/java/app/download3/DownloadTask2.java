/*
 * Describes one download request and runs it. execute builds a MultipartDownload from the task's
 * fields and submits it to a NetworkTaskManager. The resulting file then passes through
 * TempFileMover, MoveFilesFunction and CleanupCallback, and the chained result becomes the task's
 * own future. Progress reaches listeners through ProgressForwarder, and getProgress reads it from
 * the stored request.
 */
package app.download3;

import app.concurrent.ThreadPools;
import app.future.FluentFuture;
import com.google.common.base.Preconditions;
import java.io.File;
import java.net.URI;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Represent information of a download request.
 * Once download task has been executed, it will create {@link MultipartDownload} for input request.
 */
public final class DownloadTask2 extends DownloadTask {

    public final File file2;
    public final URI uri;
    public final DownloadListener policy;
    public final MultipartDownload.DownloadKey cacheKey;
    public final NetworkTaskManager.Priority priority;
    public final int retries;
    public final int timeout;
    public File outputFile;
    public final File cacheFile;

    /**
     * Volatile because createFuture assigns it while getProgress may be called from other threads;
     * it stays null until createFuture runs.
     */
    public volatile MultipartDownload request;

    public DownloadTask2(DownloadTaskBuilder builder) {
        // The parent receives the builder's file, or the builder's cacheFile when no file was set.
        super(DownloadTaskBuilder.getCacheKey(builder), DownloadTaskBuilder.getFile(builder) == null ? DownloadTaskBuilder.getCacheFile(builder) : DownloadTaskBuilder.getFile(builder));

        Preconditions.checkNotNull(DownloadTaskBuilder.getUri(builder));

        this.uri = DownloadTaskBuilder.getUri(builder);
        // file2 takes the builder's cacheFile value and cacheFile takes the builder's file value;
        // createFuture downloads into file2, while TempFileMover tests cacheFile.
        this.file2 = DownloadTaskBuilder.getCacheFile(builder);
        this.cacheFile = DownloadTaskBuilder.getFile(builder);
        this.retries = DownloadTaskBuilder.getRetries(builder);
        this.timeout = DownloadTaskBuilder.getTimeout(builder);
        this.priority = DownloadTaskBuilder.getPriority(builder);
        this.cacheKey = DownloadTaskBuilder.getCacheKey(builder);
        this.policy = DownloadTaskBuilder.getPolicy(builder);
    }

    public static File getFile2(DownloadTask2 task) {
        return task.file2;
    }

    public static File setOutputFile(DownloadTask2 task, File outputFile) {
        task.outputFile = outputFile;
        return outputFile;
    }

    public static File getOutputFile(DownloadTask2 task) {
        return task.outputFile;
    }

    public static File getCacheFile(DownloadTask2 task) {
        return task.cacheFile;
    }

    public static MultipartDownload.DownloadKey getCacheKey(DownloadTask2 task) {
        return task.cacheKey;
    }

    @Override
    public double getProgress() {
        // Reports 0.0 until createFuture has built the request.
        double progress = 0.0D;
        if (this.request != null) {
            progress = this.request.getProgress();
        }

        return progress;
    }

    public final ListenableFuture createFuture(NetworkTaskManager manager) {
        MultipartDownload.Builder builder = new MultipartDownload.Builder(this.uri, this.file2).setPriority(this.priority).setKey(this.cacheKey).setListener(this.policy);
        // Integer.MAX_VALUE is the builder default and means no limit is passed to the request.
        if (this.timeout != Integer.MAX_VALUE) {
            builder.setLimit(this.timeout);
        }

        this.request = builder.build();
        this.request.addListener(new ProgressForwarder(this));
        return manager.submit(this.request);
    }

    public void execute(NetworkTaskManager manager) {
        // The downloaded file is first moved into a tmp folder and then handed to
        // MoveFilesFunction; CleanupCallback receives the final success or failure on a
        // ThreadPools.ANY thread.
        super.getFuture().setFuture(FluentFuture.from(this.createFuture(manager))
                .transform(new TempFileMover(DownloadTask2.this))
                .transform(new MoveFilesFunction(DownloadTask2.this))
                .addCallback(new CleanupCallback(DownloadTask2.this), ThreadPools.ANY));
    }
}
