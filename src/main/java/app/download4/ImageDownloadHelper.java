/*
 * Downloads a batch of images as one RxJava stream. downloadAll takes a request id from the shared
 * counter, maps each item to a Single through ComponentApplyFunction2, gathers the results into
 * one list and maps that list with ListFunction2. downloadImage builds and registers one Download
 * per CachedDownload, and CachedDownload fixes a stamped cache path for one URL.
 */
package app.download4;

import android.net.Uri;
import android.text.TextUtils;

import app.cache.Logger;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import app.download3.Download;
import app.download3.DownloadTaskBuilder;
import app.download3.Event;
import app.download3.NetworkTaskManager;
import app.policy.ImageSourceFactory;
import app.storage.PathProvider;

import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import init.InitLimits;
import init.Singletons;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ImageDownloadHelper
{

    /**
     * Shared by every downloadAll call; getAndIncrement gives each call its own id, e.g. 0, then
     * 1, then 2, which tags that call's log lines.
     */
    public static final AtomicInteger counter = new AtomicInteger();

    public static io.reactivex.SingleSource downloadImage(final Cancelables cancelables, final NetworkTaskManager.Priority priority, final int requestId, final CachedDownload cacheddownload)
    {
        cancelables.checkCanceled();
        final Download download = (new DownloadTaskBuilder()).setUri(NetworkManager.getUri(cacheddownload.url)).setPolicy(ImageSourceFactory.DEFAULT_POLICY).setPriority(priority).setTimeout(InitLimits.getMaxParallelRequests()).setCacheFile(new File(cacheddownload.getCachePath())).build(Singletons.getApiClient());
        // Adds the new download to the same Cancelables that was checked above, wrapped as a
        // one-element list.
        cancelables.add(Collections.singletonList(Cancelables.of(download)));
        Logger.info("DownloadImageHelper", (new StringBuilder()).append("[#").append(requestId).append("] #getDownloadImageObservable(); DownloadHandle#startDownload()").toString());
        return download.observe(null);
    }


    public static io.reactivex.Observable downloadAll(final Iterable iterable, final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        final int requestId = counter.getAndIncrement();
        return io.reactivex.Observable.fromIterable(iterable)
                .flatMapSingle(ComponentApplyFunction2.create(cancelables, priority, requestId))
                .toList()
                .map(ListFunction2.create(requestId))
                .toObservable();
    }


    public static File getDownloadedFile(final Event.FileEvent fileevent)
    {
        return fileevent.getFile();
    }


    /**
     * Logs completion, then maps each downloaded item through EventMapper.
     */
    public static List finishDownloads(final int requestId, final List list)
    {
        Logger.info("DownloadImageHelper", (new StringBuilder()).append("[#").append(requestId).append("] #getDownloadImageObservable(); done").toString());
        return com.google.common.collect.Lists.transform(list, EventMapper.getInstance());
    }

    public static class CachedDownload
    {

        public final String url;
        public final String fileName;
        public final String stamp;


        public CachedDownload(final String url_)
        {
            url = url_;
            // The file name is the last path segment of the URL, e.g. a/b/face.png gives face.png;
            // an empty URL gives an empty name.
            fileName = (new File(url_)).getName();
            // The stamp is the nanoTime at construction as decimal text; it prefixes the cache
            // file, so two entries with the same file name normally get different paths.
            stamp = (new StringBuilder()).append("").append(System.nanoTime()).toString();
        }


        public String getCachePath()
        {
            if (TextUtils.isEmpty(fileName)) {
                return "";
            } else {
                final File file = new File(PathProvider.getImageCacheDir());
                file.mkdirs();
                // Example: stamp 123456 and face.png give <image cache dir>/123456_face.png, and
                // mkdirs above makes that directory, its result unchecked. An empty file name
                // returns an empty string instead and creates no directory.
                return new File(file, (new StringBuilder()).append(stamp).append("_").append(fileName).toString()).getAbsolutePath();
            }
        }


        public String getUrl()
        {
            return url;
        }
    }

}
