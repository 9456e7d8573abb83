/*
 * Supplier for Single.defer in queryMetadataTask; each call runs queryMetadata, which resets
 * progress to 0.0 and builds a fresh request object for this guid.
 */
package app.background;

import java.util.concurrent.Callable;

final public class MetadataQueryCallable implements Callable {
    public final BackgroundDownloader downloader;
    public final String guid;

    public MetadataQueryCallable(BackgroundDownloader downloader, String guid) {
        this.downloader = downloader;
        this.guid = guid;
    }

    public static Callable create(BackgroundDownloader downloader, String guid) {
        return new MetadataQueryCallable(downloader, guid);
    }

    @Override
    public Object call() {
        return BackgroundDownloader.queryMetadata(this.downloader, this.guid);
    }
}
