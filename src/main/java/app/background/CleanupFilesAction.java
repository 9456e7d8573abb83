package app.background;

import io.reactivex.functions.Action;
import java.io.File;

final public class CleanupFilesAction implements Action {
    public final File unzipSrcDir;
    public final File unzipTempDir;

    public CleanupFilesAction(File unzipSrcDir, File unzipTempDir) {
        this.unzipSrcDir = unzipSrcDir;
        this.unzipTempDir = unzipTempDir;
    }

    public static Action create(File unzipSrcDir, File unzipTempDir) {
        return new CleanupFilesAction(unzipSrcDir, unzipTempDir);
    }

    @Override
    public void run() throws Exception {
        BackgroundDownloader.cleanupFiles(this.unzipSrcDir, this.unzipTempDir);
    }
}
