/*
 * Guava AsyncFunction that continues a future chain with MakeupDownloadTask.unzipAndMove: apply
 * casts the previous result to File and passes it, along with the owning task and the FluentFuture
 * captured at construction, then returns the future that method yields.
 */
package app.download4;

import app.future.FluentFuture;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

public final class MakeupFileFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final FluentFuture task;

    public MakeupFileFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_, final FluentFuture fluentfuture)
    {
        owner = owner_;
        task = fluentfuture;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner_, final FluentFuture fluentfuture)
    {
        return new MakeupFileFunction(owner_, fluentfuture);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.unzipAndMove(owner, task, (File) object);
    }

}
