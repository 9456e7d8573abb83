package app.download4;

/**
 * Error callback that forwards the Throwable to failThumbnail together with the future captured at
 * creation.
 */
public final class MakeupErrorConsumer implements g70.c_2
{

    public final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 owner;

    public MakeupErrorConsumer(final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future)
    {
        owner = future;
    }


    public static g70.c_2 create(final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future)
    {
        return new MakeupErrorConsumer(future);
    }


    @Override
    public void accept(final Object object)
    {
        MakeupDownloadFactory.MakeupDownloadTask.failThumbnail(owner, (Throwable) object);
    }

}
