/*
 * Guava Function that passes a FluentFuture, with the owning task, to
 * MakeupDownloadTask.unzipLocalZip and returns its result unchanged; apply casts its input, so any
 * other type throws ClassCastException.
 */
package app.download4;

import app.future.FluentFuture;

public final class MakeupCacheFunction implements com.google.common.base.Function
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public MakeupCacheFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    public static com.google.common.base.Function create(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        return new MakeupCacheFunction(owner_);
    }


    @Override
    public Object apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.unzipLocalZip(owner, (FluentFuture) object);
    }

}
