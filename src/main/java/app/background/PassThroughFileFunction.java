package app.background;

import io.reactivex.functions.Function;
import java.io.File;

final public class PassThroughFileFunction implements Function {
    public final BackgroundDownloader downloader;
    public final File unzipDstDir;

    public PassThroughFileFunction(BackgroundDownloader downloader, File unzipDstDir) {
        this.downloader = downloader;
        this.unzipDstDir = unzipDstDir;
    }

    public static Function create(BackgroundDownloader downloader, File unzipDstDir) {
        return new PassThroughFileFunction(downloader, unzipDstDir);
    }

    @Override
    public Object apply(Object x) throws Exception {
        return BackgroundDownloader.passThroughFile(this.downloader, this.unzipDstDir, (File) x);
    }
}
