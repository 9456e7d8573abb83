/*
 * Guava AsyncFunction that continues a future chain with
 * MakeupDownloadTask.parseDownloadedTemplate: apply casts the previous stage's result to File and
 * returns the future that method produces for the owning task; input that is not a File throws
 * ClassCastException.
 */
package app.download4;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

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
