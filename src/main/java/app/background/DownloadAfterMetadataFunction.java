package app.background;

import io.reactivex.functions.Function;
import java.util.concurrent.atomic.AtomicReference;

final public class DownloadAfterMetadataFunction implements Function {
    public final BackgroundDownloader downloader;
    public final AtomicReference<BackgroundMetadata> metadataHolder;
    public final DownloaderBuilder builder;

    public DownloadAfterMetadataFunction(BackgroundDownloader downloader, AtomicReference<BackgroundMetadata> metadataHolder, DownloaderBuilder builder) {
        this.downloader = downloader;
        this.metadataHolder = metadataHolder;
        this.builder = builder;
    }

    public static Function create(BackgroundDownloader downloader, AtomicReference<BackgroundMetadata> metadataHolder, DownloaderBuilder builder) {
        return new DownloadAfterMetadataFunction(downloader, metadataHolder, builder);
    }

    @Override
    public Object apply(Object x) throws Exception {
        return BackgroundDownloader.downloadWithMetadata(this.downloader, this.metadataHolder, this.builder, (BackgroundMetadata) x);
    }
}
