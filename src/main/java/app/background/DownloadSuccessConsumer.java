/*
 * Success hook in createDownloadTask that passes the verified file and its metadata to
 * logDownloadSuccess, which logs the guid.
 */
package app.background;

import io.reactivex.functions.Consumer;

import java.io.File;

final public class DownloadSuccessConsumer implements Consumer {
    public final BackgroundMetadata metadata;

    public DownloadSuccessConsumer(BackgroundMetadata metadata) {
        this.metadata = metadata;
    }

    public static Consumer create(BackgroundMetadata metadata) {
        return new DownloadSuccessConsumer(metadata);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logDownloadSuccess(this.metadata, (File) x);
    }
}
