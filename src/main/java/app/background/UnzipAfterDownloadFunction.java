package app.background;

import io.reactivex.functions.Function;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

final public class UnzipAfterDownloadFunction implements Function {
    public final BackgroundDownloader downloader;
    public final AtomicReference<BackgroundMetadata> metadataHolder;

    public UnzipAfterDownloadFunction(BackgroundDownloader downloader, AtomicReference<BackgroundMetadata> metadataHolder) {
        this.downloader = downloader;
        this.metadataHolder = metadataHolder;
    }

    public static Function create(BackgroundDownloader downloader, AtomicReference<BackgroundMetadata> metadataHolder) {
        return new UnzipAfterDownloadFunction(downloader, metadataHolder);
    }

    @Override
    public Object apply(Object x) throws Exception {
        return BackgroundDownloader.unzipDownloaded(this.downloader, this.metadataHolder, (File) x);
    }
}
