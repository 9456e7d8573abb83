/*
 * Deletes a DownloadTask2's output file once the task's File future completes. On failure, the
 * task's own file is deleted first, and then the same output cleanup runs. Nothing is deleted when
 * getOutputFile returns null.
 */
package app.download3;

import app.cache.FileUtils;
import java.io.File;
import com.google.common.util.concurrent.FutureCallback;

public class CleanupCallback implements FutureCallback<File> {
    public final DownloadTask2 owner;

    public CleanupCallback(final DownloadTask2 owner) {
        this.owner = owner;
    }

    public final void cleanup() {
        if (DownloadTask2.getOutputFile(owner) != null) {
            FileUtils.deleteRecursive(DownloadTask2.getOutputFile(owner));
        }
    }

    @Override
    public void onSuccess(File file) {
        cleanup();
    }

    @Override
    public void onFailure(Throwable cause) {
        FileUtils.deleteRecursive(owner.getFile());
        cleanup();
    }
}
