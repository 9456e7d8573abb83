/*
 * RxJava consumer that casts each received object to Throwable and passes it, with the
 * SettableFuture held in owner, to MakeupDownloadTask.onThumbnailDownloadFailed; other input types
 * throw ClassCastException.
 */
package app.download4;

public final class MakeupErrorConsumer implements io.reactivex.functions.Consumer
{

    public final com.google.common.util.concurrent.SettableFuture owner;

    public MakeupErrorConsumer(final com.google.common.util.concurrent.SettableFuture future)
    {
        owner = future;
    }


    public static io.reactivex.functions.Consumer create(final com.google.common.util.concurrent.SettableFuture future)
    {
        return new MakeupErrorConsumer(future);
    }


    @Override
    public void accept(final Object object)
    {
        MakeupDownloadFactory.MakeupDownloadTask.onThumbnailDownloadFailed(owner, (Throwable) object);
    }

}
