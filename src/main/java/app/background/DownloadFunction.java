/*
 * Adapts verifyChecksum to an RxJava Function for createDownloadTask: the downloaded File goes in
 * and the same File comes out once its MD5 matches, or an IOException fails the chain.
 */
package app.background;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

final public class DownloadFunction implements Function {
    public final BackgroundDownloader downloader;
    public final BackgroundMetadata metadata;

    public DownloadFunction(BackgroundDownloader downloader, BackgroundMetadata metadata) {
        this.downloader = downloader;
        this.metadata = metadata;
    }

    public static Function create(BackgroundDownloader downloader, BackgroundMetadata metadata) {
        return new DownloadFunction(downloader, metadata);
    }

    @Override
    public Object apply(Object x) throws IOException {
        return BackgroundDownloader.verifyChecksum(this.downloader, this.metadata, (File) x);
    }
}
