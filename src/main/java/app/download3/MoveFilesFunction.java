/*
 * Guava Function that moves each entry of a downloaded directory into the owner's cache directory,
 * replacing entries of the same name, and returns that cache directory.
 */
package app.download3;

import app.cache.FileUtils;
import java.io.File;
import com.google.common.base.Function;

public class MoveFilesFunction implements Function<File, File> {

    public final DownloadTask2 owner;

    public MoveFilesFunction(final DownloadTask2 owner) {
        this.owner = owner;
    }

    @Override
    public File apply(final File destinationFile) {
        return moveFiles(destinationFile);
    }

    /**
     * If either the cache directory or the input is null, the input is returned untouched.
     * Example: cache /c holds a, and input /d holds a and b; /c/a is deleted, then /d/a and /d/b
     * are renamed to /c/a and /c/b, and /c is returned. A failed rename throws after earlier
     * entries have already moved.
     */
    public File moveFiles(final File destinationFile) {
        File result = destinationFile;
        if (DownloadTask2.getCacheFile(owner) != null && destinationFile != null) {
            if (!DownloadTask2.getCacheFile(owner).exists()) {
                DownloadTask2.getCacheFile(owner).mkdirs();
            }
            File[] list = destinationFile.listFiles();
            for (File file : list) {
                File target = new File(DownloadTask2.getCacheFile(owner).getPath() + "/" + file.getName());
                if (target.exists()) {
                    FileUtils.deleteRecursive(target);
                }
                if (!file.renameTo(target)) {
                    throw new RuntimeException("rename failed");
                }
            }
            result = DownloadTask2.getCacheFile(owner);
        }
        return result;
    }
}
