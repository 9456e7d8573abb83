/*
 * Collects the inputs for one BackgroundDownloader: the download key and guid are required at
 * construction, while priority and force-download are optional chained settings.
 */
package app.background;

import java.util.Objects;

import app.download3.MultipartDownload;
import app.download3.NetworkTaskManager;

final public class DownloaderBuilder {
    public final MultipartDownload.DownloadKey requestBuilder;
    /**
     * Defaults to NORMAL and is handed to the multipart download's setPriority.
     */
    public NetworkTaskManager.Priority type = NetworkTaskManager.Priority.NORMAL;
    public final String guid;
    public final BackgroundMetadata metadata;
    /**
     * False unless enableForceDownload is called; the value is passed on to createDownloadTask.
     */
    public boolean forceDownload;

    public DownloaderBuilder(MultipartDownload.DownloadKey requestBuilder, String guid) {
        this.requestBuilder = Objects.requireNonNull(requestBuilder);
        this.guid = Objects.requireNonNull(guid);
        this.metadata = null;
    }

    public static MultipartDownload.DownloadKey getRequestBuilder(DownloaderBuilder builder) {
        return builder.requestBuilder;
    }

    public static NetworkTaskManager.Priority getType(DownloaderBuilder builder) {
        return builder.type;
    }

    public static String getGuid(DownloaderBuilder builder) {
        return builder.guid;
    }

    public static BackgroundMetadata getMetadata(DownloaderBuilder builder) {
        return builder.metadata;
    }

    public static boolean isForceDownload(DownloaderBuilder builder) {
        return builder.forceDownload;
    }

    public DownloaderBuilder enableForceDownload() {
        this.forceDownload = true;
        return this;
    }

    public DownloaderBuilder setType(NetworkTaskManager.Priority type) {
        // Rejects null, so the priority is never unset.
        this.type = Objects.requireNonNull(type);
        return this;
    }

    /**
     * Each call makes a new downloader with its own pipeline, progress and cancel state; the
     * pipeline starts only when its task is subscribed.
     */
    public TaskProvider build() {
        return new BackgroundDownloader(this);
    }
}
