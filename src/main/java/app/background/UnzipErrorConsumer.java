/*
 * Error hook in unzipDownloaded that logs the guid, download URL, zip path and zip size with the
 * throwable, for failures in unzip, parse or save.
 */
package app.background;

import io.reactivex.functions.Consumer;

import java.io.File;

final public class UnzipErrorConsumer implements Consumer {
    public final BackgroundMetadata metadata;
    public final File file;

    public UnzipErrorConsumer(BackgroundMetadata metadata, File file) {
        this.metadata = metadata;
        this.file = file;
    }

    public static Consumer create(BackgroundMetadata metadata, File file) {
        return new UnzipErrorConsumer(metadata, file);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logUnzipOrParseFailure(this.metadata, this.file, (Throwable) x);
    }
}
