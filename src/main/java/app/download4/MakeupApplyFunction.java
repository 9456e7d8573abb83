/*
 * Guava AsyncFunction that continues a future chain with MakeupDownloadTask.verifyFunSticker:
 * apply casts the previous result to MakeupRequest and returns the future that method yields for
 * the owning task; other input types throw ClassCastException.
 */
package app.download4;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class MakeupApplyFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public MakeupApplyFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        return new MakeupApplyFunction(owner_);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.verifyFunSticker(owner, (MakeupRequest) object);
    }

}
