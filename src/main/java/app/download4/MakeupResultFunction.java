/*
 * Guava Function that passes a FluentFuture, with the owning task, to
 * MakeupDownloadTask.unzipDownloadedZip and returns its result; apply casts its input, so other
 * types throw ClassCastException.
 */
package app.download4;

import app.future.FluentFuture;

public final class MakeupResultFunction implements com.google.common.base.Function
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public MakeupResultFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    public static com.google.common.base.Function create(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        return new MakeupResultFunction(owner_);
    }


    @Override
    public Object apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.unzipDownloadedZip(owner, (FluentFuture) object);
    }

}
