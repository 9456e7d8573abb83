/*
 * When the task has a cacheFile, moves a downloaded file into a tmp folder beside it and records
 * the new path on the task.
 */
package app.download3;

import app.cache.FileUtils;
import app.io.FileCopier;
import java.io.File;

/**
 * Move file to temporary directory.
 */
public class TempFileMover implements com.google.common.base.Function {
    public final DownloadTask2 task;

    public TempFileMover(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public Object apply(Object src) {
        return moveToTempFile((File) src);
    }

    public File moveToTempFile(File src) {
        if (DownloadTask2.getCacheFile(task) != null && src != null) {
            // For src /d/a.bin and nanoTime 42, the copy goes to /d/tmp/42_ followed by the cache
            // key's string form. When cacheFile or src is null, src is returned unchanged.
            DownloadTask2.setOutputFile(task, new File(src.getParent() + "/tmp/" + System.nanoTime() + "_" + DownloadTask2.getCacheKey(task)));
            FileCopier.copy(src, DownloadTask2.getOutputFile(task));
            FileUtils.deleteRecursive(src);
            src = DownloadTask2.getOutputFile(task);
        }
        return src;
    }
}
