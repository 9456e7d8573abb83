package app.background;

import java.io.File;
import java.util.concurrent.Callable;

final public class ParseTemplateCallable implements Callable {
    public final BackgroundDownloader downloader;
    public final BackgroundMetadata metadata;
    public final File folder;

    public ParseTemplateCallable(BackgroundDownloader downloader, BackgroundMetadata metadata, File folder) {
        this.downloader = downloader;
        this.metadata = metadata;
        this.folder = folder;
    }

    public static Callable create(BackgroundDownloader downloader, BackgroundMetadata metadata, File folder) {
        return new ParseTemplateCallable(downloader, metadata, folder);
    }

    @Override
    public Object call() throws Exception {
        return BackgroundDownloader.parseTemplate(this.downloader, this.metadata, this.folder);
    }
}
