package app.background;

import io.reactivex.functions.Function;
import java.io.File;

final public class MoveUnzippedFunction implements Function {
    public final BackgroundDownloader downloader;
    public final File unzipDstDir;
    public final File unzipTempDir;
    public final String unzipTempDirPath;
    public final String unzipDstDirPath;

    public MoveUnzippedFunction(BackgroundDownloader downloader, File unzipDstDir, File unzipTempDir, String unzipTempDirPath, String unzipDstDirPath) {
        this.downloader = downloader;
        this.unzipDstDir = unzipDstDir;
        this.unzipTempDir = unzipTempDir;
        this.unzipTempDirPath = unzipTempDirPath;
        this.unzipDstDirPath = unzipDstDirPath;
    }

    public static Function create(BackgroundDownloader downloader, File unzipDstDir, File unzipTempDir, String unzipTempDirPath, String unzipDstDirPath) {
        return new MoveUnzippedFunction(downloader, unzipDstDir, unzipTempDir, unzipTempDirPath, unzipDstDirPath);
    }

    @Override
    public Object apply(Object x) throws Exception {
        return BackgroundDownloader.moveUnzipped(this.downloader, this.unzipDstDir, this.unzipTempDir, this.unzipTempDirPath, this.unzipDstDirPath, (File) x);
    }
}
