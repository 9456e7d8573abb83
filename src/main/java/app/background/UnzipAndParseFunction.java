/*
 * Bridges unzip to parse in unzipDownloaded: the extracted folder goes to parseAndSave with the
 * stored metadata, giving a Completable that finishes after the insert or fails at either step.
 */
package app.background;

import io.reactivex.functions.Function;

import java.io.File;

final public class UnzipAndParseFunction implements Function {
    public final BackgroundDownloader downloader;
    public final BackgroundMetadata metadata;

    public UnzipAndParseFunction(BackgroundDownloader downloader, BackgroundMetadata metadata) {
        this.downloader = downloader;
        this.metadata = metadata;
    }

    public static Function create(BackgroundDownloader downloader, BackgroundMetadata metadata) {
        return new UnzipAndParseFunction(downloader, metadata);
    }

    @Override
    public Object apply(Object x) {
        return BackgroundDownloader.parseAndSave(this.downloader, this.metadata, (File) x);
    }
}
