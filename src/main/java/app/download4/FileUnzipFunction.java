package app.download4;

import t60.AsyncFunction;
import t60.ListenableFuture;

import java.io.File;

/**
 * Passes the downloaded File to parseDownloadedTemplate of the owning task and returns its future.
 */
public final class FileUnzipFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public FileUnzipFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        return new FileUnzipFunction(owner_);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.parseDownloadedTemplate(owner, (File) object);
    }

}
