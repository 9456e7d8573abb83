/*
 * Future callback that removes downloaded zip files: on failure it always deletes them, on success
 * only when MakeupDownloadTask.isCacheable holds for the owning task. It deletes the file from the
 * owner's request file future when a request exists, and the zip passed at construction when it is
 * not null.
 */
package app.download4;

import app.cache.FileUtils;
import app.cache.Logger;

import app.future.DefaultFutureCallback;

import java.io.File;

public class ZipCleanupCallback extends DefaultFutureCallback
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final File zipFile;

    public ZipCleanupCallback(final MakeupDownloadFactory.MakeupDownloadTask owner_, final File file)
    {
        owner = owner_;
        zipFile = file;
    }


    public final void deleteFiles()
    {
        if (MakeupDownloadFactory.MakeupDownloadTask.getRequest(owner) != null) {
            try {
                // get waits for the file future; any failure, including one from get, is logged
                // and does not stop the second deletion below.
                FileUtils.delete((File) MakeupDownloadFactory.MakeupDownloadTask.getRequest(owner).getFileFuture().get());
            }
            catch (final Throwable throwable) {
                Logger.error("DownloadMakeupHandle", "delete zip file failed", throwable);
            }
        }
        if (zipFile != null) {
            try {
                FileUtils.delete(zipFile);
                return;
            }
            catch (final Throwable throwable) {
                Logger.error("DownloadMakeupHandle", "delete zip file failed", throwable);
            }
        }
    }


    public void onDownloaded(final File file)
    {
        if (MakeupDownloadFactory.MakeupDownloadTask.isCacheable(owner)) {
            deleteFiles();
        }
    }


    @Override
    public void onFailure(final Throwable throwable)
    {
        deleteFiles();
    }


    @Override
    public void onSuccess(final Object result)
    {
        // The success value must be a File, or the cast throws ClassCastException; onDownloaded
        // does not use the file itself.
        onDownloaded((File) result);
    }

}
