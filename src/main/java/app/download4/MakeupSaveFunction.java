/*
 * Guava AsyncFunction that continues a future chain with
 * MakeupDownloadTask.verifyFunStickerBeforeDownload: apply casts the previous result to
 * MakeupRequest and returns the future that method produces for the owning task; other input types
 * throw ClassCastException.
 */
package app.download4;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class MakeupSaveFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public MakeupSaveFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        return new MakeupSaveFunction(owner_);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.verifyFunStickerBeforeDownload(owner, (MakeupRequest) object);
    }

}
