/*
 * RxJava consumer that casts each received object to Throwable and passes it, with the
 * SettableFuture captured at creation, to MakeupDownloadTask.onBackgroundDownloadFailed; input
 * that is not a Throwable throws ClassCastException.
 */
package app.download4;

public final class DownloadErrorConsumer implements io.reactivex.functions.Consumer
{

    public final com.google.common.util.concurrent.SettableFuture future;

    public DownloadErrorConsumer(final com.google.common.util.concurrent.SettableFuture future_)
    {
        future = future_;
    }


    public static io.reactivex.functions.Consumer create(final com.google.common.util.concurrent.SettableFuture future_)
    {
        return new DownloadErrorConsumer(future_);
    }


    @Override
    public void accept(final Object object)
    {
        MakeupDownloadFactory.MakeupDownloadTask.onBackgroundDownloadFailed(future, (Throwable) object);
    }

}
