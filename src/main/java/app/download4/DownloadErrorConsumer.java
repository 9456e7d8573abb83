package app.download4;

/**
 * Error callback that hands the Throwable and the captured future to failBackground; input must be
 * a Throwable.
 */
public final class DownloadErrorConsumer implements g70.c_2
{

    public final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future;

    public DownloadErrorConsumer(final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future_)
    {
        future = future_;
    }


    public static g70.c_2 create(final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future_)
    {
        return new DownloadErrorConsumer(future_);
    }


    @Override
    public void accept(final Object object)
    {
        MakeupDownloadFactory.MakeupDownloadTask.failBackground(future, (Throwable) object);
    }

}
