/*
 * Guava AsyncFunction that passes a MakeupRequest, the owning task and a boolean fixed at
 * construction to MakeupDownloadTask.chooseDownloadSource, then returns its future. One instance
 * built with true and one with false give two chain steps that differ only in that flag.
 */
package app.download4;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class MakeupToggleFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final boolean flag;

    public MakeupToggleFunction(final MakeupDownloadFactory.MakeupDownloadTask makeupdownloadtask, final boolean flag_)
    {
        owner = makeupdownloadtask;
        flag = flag_;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner, final boolean flag_)
    {
        return new MakeupToggleFunction(owner, flag_);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.chooseDownloadSource(owner, flag, (MakeupRequest) object);
    }

}
