package app.download4;

import app.download2.DownloadImage;

import java.io.File;

/**
 * Success callback: passes the downloaded File, with the DownloadImage builder and future captured
 * at creation, to completeDownload.
 */
public final class FileConsumer implements g70.c_2
{

    public final DownloadImage.Builder cacheEntry;
    public final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future;

    public FileConsumer(final DownloadImage.Builder builder, final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future_)
    {
        cacheEntry = builder;
        future = future_;
    }


    public static g70.c_2 create(final DownloadImage.Builder builder, final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future_)
    {
        return new FileConsumer(builder, future_);
    }


    @Override
    public void accept(final Object object)
    {
        MakeupDownloadFactory.MakeupDownloadTask.completeDownload(cacheEntry, future, (File) object);
    }

}
