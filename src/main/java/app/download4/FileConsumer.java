/*
 * RxJava consumer for a downloaded File: accept casts its input to File and calls
 * MakeupDownloadTask.onThumbnailDownloaded with the DownloadImage.Builder and SettableFuture
 * captured at construction.
 */
package app.download4;

import app.download2.DownloadImage;

import java.io.File;

public final class FileConsumer implements io.reactivex.functions.Consumer
{

    public final DownloadImage.Builder cacheEntry;
    public final com.google.common.util.concurrent.SettableFuture future;

    public FileConsumer(final DownloadImage.Builder builder, final com.google.common.util.concurrent.SettableFuture future_)
    {
        cacheEntry = builder;
        future = future_;
    }


    public static io.reactivex.functions.Consumer create(final DownloadImage.Builder builder, final com.google.common.util.concurrent.SettableFuture future_)
    {
        return new FileConsumer(builder, future_);
    }


    @Override
    public void accept(final Object object)
    {
        // Both captured values are final, so every File this consumer receives goes to the same
        // builder and future.
        MakeupDownloadFactory.MakeupDownloadTask.onThumbnailDownloaded(cacheEntry, future, (File) object);
    }

}
