/*
 * Supplier behind Single.defer in createDownloadTask: each call runs createDownloadSingle, so URI
 * parsing, task setup and submission happen per subscription, and a bad URL surfaces as
 * URISyntaxException.
 */
package app.background;

import java.net.URISyntaxException;
import java.util.concurrent.Callable;

final public class DownloadTaskCallable implements Callable {
    public final BackgroundDownloader downloader;
    public final BackgroundMetadata metadata;

    public DownloadTaskCallable(BackgroundDownloader downloader, BackgroundMetadata metadata) {
        this.downloader = downloader;
        this.metadata = metadata;
    }

    public static Callable create(BackgroundDownloader downloader, BackgroundMetadata metadata) {
        return new DownloadTaskCallable(downloader, metadata);
    }

    @Override
    public Object call() throws URISyntaxException {
        return BackgroundDownloader.createDownloadSingle(this.downloader, this.metadata);
    }
}
