/*
 * Downloads every makeup request of one SKU download task and commits them together. load checks
 * each look, then creates one MakeupDownloadTask per request and starts it at once with autoCommit
 * off. It adds the item tasks to the SKU task's pool as cancelables and zips their results. When
 * all succeed, finish runs persistChanges inside one writable-database transaction. Priority,
 * dispatcher, preload, pool and cache strategy are copied from the SKU task into every item task.
 */
package app.download4;

import android.util.Pair;

import com.renvivel.perfectlib.LookValidator;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import java.util.ArrayList;
import java.util.List;

import app.cache.SkuCache;
import sql.SqlExecutor;
import app.download3.Event;
import app.download3.Keys;
import app.download3.NetworkTaskManager;
import app.download4.MakeupDownloadFactory.MakeupDownloadBuilder;
import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import app.download4.MakeupDownloadFactory.SkuMakeupDownloadTask;
import com.renvivel.perfectlib.Configuration;
import android.text.TextUtils;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PatternLoader implements Function<List<MakeupRequest>, Single<Event.FileEvent>> {
    public final SkuMakeupDownloadTask task;
    public final NetworkTaskManager manager;

    public PatternLoader(SkuMakeupDownloadTask task, NetworkTaskManager manager) {
        this.task = task;
        this.manager = manager;
    }

    public Single<Event.FileEvent> load(List<MakeupRequest> requests) {
        for (MakeupRequest makeupRequest : requests) {
            // checkLookUsable runs on every request before the cancel check and before any item
            // task is created.
            LookValidator.checkLookUsable(makeupRequest);
        }
        // Checked before any item task is built or started.
        task.throwIfCancelled();
        Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair = createTasks(requests);
        // ResultMapper wraps each item task as a Cancelable for the shared pool. createTasks has
        // already started the tasks, so they are added only after their downloads begin.
        task.pool.addAll(com.google.common.collect.Lists.transform(pair.first, ResultMapper.instance()));
        // zip emits only after every source succeeds. The raw Iterable cast fits the wildcard list
        // to zip's signature. finish reads results[0], so the returned event is the first
        // request's.
        return Single.zip((Iterable) pair.second, PatternFinisher.create(this, pair));
    }

    public final Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> createTasks(List<MakeupRequest> requests) {
        List<MakeupDownloadTask> tasks = new ArrayList<>();
        List<SingleSource<?>> events = new ArrayList<>();
        for (MakeupRequest request : requests) {
            // autoCommit is off, so commits happen only in persistChanges. includeSkus is true
            // only for the request whose guid equals the SKU task's guid, and only when caching is
            // enabled. For example, with guid A and requests A and B, only A's task gets it.
            MakeupDownloadBuilder builder = MakeupDownloadBuilder.fromMetadata(request)
                    .setPriority(task.priority)
                    .setDispatcher(task.dispatcher)
                    .setKey(Keys.StringKey.of(request.getGuid()))
                    .setImageSource(Configuration.ImageSource.FILE)
                    .setAutoCommit(false)
                    .setPreload(task.preload)
                    .setMoveFile(SkuMakeupDownloadTask.moveOnSuccessOf(task))
                    .setPool(task.pool)
                    .setCacheStrategy(task.cacheStrategy)
                    .setIncludeSkus(SkuMakeupDownloadTask.cacheEnabledOf(task)
                            && TextUtils.equals(SkuMakeupDownloadTask.guidOf(task), request.getGuid()));
            MakeupDownloadTask itemTask = new MakeupDownloadTask(builder);
            // The download starts here, before anyone subscribes to the zipped result.
            itemTask.startDownload(manager);
            tasks.add(itemTask);
            // Each item reports to the SKU task's shared progress observer on the io scheduler.
            // The returned source is what load zips.
            events.add(itemTask.observeWith(SkuMakeupDownloadTask.progressObserverOf(task), Schedulers.io()));
        }
        return Pair.create(tasks, events);
    }

    @Override
    public Single<Event.FileEvent> apply(List<MakeupRequest> makeupRequests) {
        return load(makeupRequests);
    }

    public static Event.FileEvent finish(PatternLoader loader,
            Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair, Object[] results) {
        // A cancel that arrives after the downloads finish still stops the transaction from
        // running.
        loader.task.throwIfCancelled();
        // Every commit and cache write runs in one transaction on the writable database, through
        // ChangeCommitter.
        SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(), ChangeCommitter.create(loader, pair)::run);
        // Only the first request's FileEvent is returned, and the other results are dropped.
        return (Event.FileEvent) results[0];
    }

    public static void persistChanges(PatternLoader loader,
            Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair) {
        for (MakeupDownloadTask downloadTask : pair.first) {
            MakeupRequest request = MakeupDownloadTask.getMetadata(downloadTask);
            // The task whose request guid matches the SKU guid is committed only when
            // commitOnSuccess is set, and its SKU JSON and version are then cached if caching is
            // on. Every other task is committed unconditionally.
            if (TextUtils.equals(SkuMakeupDownloadTask.guidOf(loader.task), request.getGuid())) {
                if (SkuMakeupDownloadTask.commitOnSuccessOf(loader.task)) {
                    downloadTask.commit();
                    if (SkuMakeupDownloadTask.cacheEnabledOf(loader.task)) {
                        SkuCache.putJson(YMKDatabase.getWritableDatabase(), request.getSkuGuid(), request.getContent().toString());
                        SkuCache.putVersion(YMKDatabase.getWritableDatabase(), request.getSkuGuid(), request.getVersion());
                    }
                }
                // Skipping the commit below keeps the main request from being committed twice, or
                // at all when commitOnSuccess is false.
                continue;
            }
            downloadTask.commit();
        }
    }
}
