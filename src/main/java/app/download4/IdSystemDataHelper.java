/*
 * Fetches ID-system items by id, downloads their resources and records them in the local database.
 * getIdSystemData2 skips ids that are already stored, requests the rest in batches of thirty and
 * passes every response to resolver and loader steps. getDownloadIdSystemSingle does the same one
 * template item at a time, then writes the resulting record and data pairs on a single database
 * thread. The palette, pattern and texture paths each build a map of resource requests and
 * download them all through downloadComponents. A shared counter numbers each request so that its
 * log lines can be matched up.
 */
package app.download4;

import android.text.TextUtils;
import android.util.Pair;

import init.Singletons;
import app.cache.FileUtils;
import app.cache.Logger;
import app.concurrent.ThreadFactoryBuilder;
import app.dortetro.ItemLoader;
import app.dortetro.Palette;
import app.dortetro.ThumbnailTemplateBuilder;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.networkcache.handlers.MakeupListRequest;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.LabeledGroup;
import com.renvivel.perfectlib.ph.template.TemplateItem;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.ValueConverter;
import app.download3.Download;
import app.download3.NetworkTaskManager;
import palette.dao.PaletteInfoDao;
import sql.SqlExecutor;
import app.storage.PathProvider;
import idsystem.IdSystemInfoDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdSystemDataHelper {
    /**
     * Largest number of ids per list request; for example, 65 ids become batches of 30, 30 and 5.
     */
    private static final int PARTITION_SIZE = 30;
    private static final String TAG = "IdSystemDataHelper";
    /**
     * A scheduler over dbThreadExecutor, so work observed on it runs one task at a time in
     * submission order.
     */
    public static final io.reactivex.Scheduler dbScheduler;
    public static final ThreadPoolExecutor dbThreadExecutor;
    /**
     * Unbounded queue: with at most one thread, extra tasks wait here instead of being rejected.
     */
    public static final BlockingQueue<Runnable> dbTaskQueue;
    /**
     * getAndIncrement gives every caller a distinct number, starting at 0, which tags that call's
     * log lines.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();

    static {
        BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
        dbTaskQueue = taskQueue;
        ThreadFactory factory = new ThreadFactoryBuilder().setName("IdSystemDataHelperInsertDBThread")
                .setPriority(Thread.MAX_PRIORITY)
                .build();
        // A core and maximum size of 1 plus the unbounded queue give a single writer thread. The
        // one-minute keep-alive applies to that thread only because core timeout is enabled below.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, taskQueue, factory);
        dbThreadExecutor = threadPoolExecutor;
        dbScheduler = io.reactivex.schedulers.Schedulers.from(threadPoolExecutor);
        // Lets the sole thread exit after a minute of idleness; the next submitted task starts a
        // new one, so an idle helper holds no thread.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Returns a Completable that finishes once every id not yet stored has been fetched and
     * loaded. If every id is already stored, it completes at once and makes no network request.
     */
    public static io.reactivex.Completable getIdSystemData2(List<String> ids, String tag, ProductCategory category, MakeupStyleCatalog.SourceType sourceType, float tieRatio, NetworkTaskManager.Priority priority, Cancelables cache) {
        String typeName = ValueConverter.toTypeName(category);
        int requestCount = requestCounter.getAndIncrement();
        Logger.info(TAG, "[#" + requestCount + "] #getIdSystemData(); ids.size()=" + ids.size());
        // This runs immediately on the calling thread, not on subscription, and it already inserts
        // tag records for the stored ids.
        List<String> needDownloadIds = filterDownloadedIds(ids, tag, requestCount);
        if (needDownloadIds.isEmpty()) {
            return io.reactivex.Completable.complete();
        }
        // concatMap requests one batch at a time and keeps the responses in batch order, and
        // toList hands them all to the resolver at once. The resolver and loader receive the full
        // ids list, not only the filtered ids.
        return io.reactivex.Observable.fromIterable(com.google.common.collect.Lists.partition(needDownloadIds, PARTITION_SIZE))
                .concatMap(BuilderFunction.create(requestCount, priority))
                .toList()
                .flatMap(new ComponentResolver(requestCount, ids, priority, cache))
                .flatMap(new ComponentDataLoader(requestCount, ids, tag, sourceType, typeName, tieRatio))
                .ignoreElement();
    }

    /**
     * Per-item variant used by getDownloadIdSystemSingle. It reuses the same resolver and loader
     * on a one-id list, passing TemplateUtil.TEMPLATE_VERSION where getIdSystemData2 passes
     * tieRatio, and emits one record and data pair.
     */
    public static io.reactivex.Maybe getDownloadMaybe2(int requestCount, String tag, NetworkTaskManager.Priority priority, Cancelables cache, TemplateUtil.TemplateItem component) {
        Logger.info(TAG, "[#" + requestCount + "] component#getDownloadMaybe()");
        // The item's download: its id's list request, its images and its rows, as getIdSystemData2 chains them.
        List<String> ids = Collections.singletonList(component.guid);
        // A null category leaves typeName null instead of failing. Locale.US makes the lowercasing
        // independent of the device locale, so the Turkish dotless i cannot appear.
        String typeName = component.category != null ? component.category.name().toLowerCase(java.util.Locale.US) : null;
        io.reactivex.Observable<com.renvivel.perfectlib.ph.template.IdSystemParser.Response> responses =
                io.reactivex.Observable.just(ids).concatMap(BuilderFunction.create(requestCount, priority));
        // Keeps element 0 of the loaded list, which is the entry for the single id, and pairs it
        // with the loaded data before toMaybe emits that pair.
        return responses.toList()
                .flatMap(new ComponentResolver(requestCount, ids, priority, cache))
                .flatMap(new ComponentDataLoader(requestCount, ids, tag, component.sourceType, typeName, TemplateUtil.TEMPLATE_VERSION))
                .map(pair -> new Pair<>(pair.first.get(0), pair.second))
                .toMaybe();
    }

    /**
     * Starts every request in componentMap concurrently through flatMapSingle and waits for all of
     * them. It then maps the finished list together with the original map through SequenceBuilder.
     * Any single failed download errors the whole Observable. An empty map still emits once,
     * because toList over nothing yields an empty list.
     */
    public static io.reactivex.Observable downloadComponents(String name, Map<String, ResourceRequest> componentMap, NetworkTaskManager.Priority priority, Cancelables targets, int requestCount) {
        return io.reactivex.Observable.fromIterable(componentMap.values())
                .flatMapSingle(DownloadFunction.create(targets, name, priority, requestCount))
                .toList()
                .map(SequenceBuilder.create(requestCount, componentMap))
                .toObservable();
    }

    /**
     * These three public entry points delegate unchanged to the matching do* methods below.
     */
    public static io.reactivex.Observable downloadPalettes(Palette item, NetworkTaskManager.Priority downloadType, Cancelables cancelables) {
        return doDownloadPalettes(item, downloadType, cancelables);
    }

    public static io.reactivex.Observable downloadPatterns(ItemLoader result, NetworkTaskManager.Priority priority, Cancelables cancel) {
        return doDownloadPatterns(result, priority, cancel);
    }

    public static io.reactivex.Observable downloadTextures(ThumbnailTemplateBuilder builder, NetworkTaskManager.Priority priority, Cancelables cancel) {
        return doDownloadTextures(builder, priority, cancel);
    }

    /**
     * Builds one list request for a batch of ids at the given priority and exposes its result as
     * an Observable; BuilderFunction calls this once per batch.
     */
    public static io.reactivex.ObservableSource getIdSystemDataBuilder(int requestCount, NetworkTaskManager.Priority priority, List<String> input) {
        Logger.info(TAG, "[#" + requestCount + "] Factory#GetIdSystemDataBuilder(); idGroup.size()=" + input.size());
        return new MakeupListRequest(input).setPriority(priority).build().toObservable();
    }

    /**
     * Keeps only ID-system items and runs each through getDownloadMaybe2 concurrently, then
     * collects the pairs. It switches to dbScheduler so that the insert runs on the single writer
     * thread. Items whose Maybe completes empty are left out of the list.
     */
    public static io.reactivex.Single getDownloadIdSystemSingle(Collection<TemplateUtil.TemplateItem> components, String tag, NetworkTaskManager.Priority priority, Cancelables cache) {
        int requestCount = requestCounter.getAndIncrement();
        Logger.info(TAG, "[#" + requestCount + "] #getDownloadIDSystemSingle(); downloadComponentMap.size()=" + components.size());
        return io.reactivex.Observable.fromIterable(components)
                .filter(IdSystemPredicate.getInstance())
                .flatMapMaybe(ComponentDownloadFunction.create(requestCount, tag, priority, cache))
                .toList()
                .observeOn(dbScheduler)
                .map(InsertFunction.create(requestCount));
    }

    /**
     * Adds this handle to the shared cancelables without resetting them, so downloads running side
     * by side all stay cancellable.
     */
    public static io.reactivex.SingleSource getDownloadImageObservable2(Cancelables cache, String tag, NetworkTaskManager.Priority priority, int requestCount, ResourceRequest request) {
        // Each request gets its own handle, built with the shared API client.
        Download handle = ResourceRequest.createDownloadRequest(tag, request, priority).build(Singletons.getApiClient());
        cache.addAll(Collections.singletonList(Cancelables.of(handle)));
        Logger.info(TAG, "[#" + requestCount + "] #getDownloadImageObservable(); DownloadHandle#startDownload()");
        return handle.observe(null);
    }

    /**
     * Gives each non-null pair its own SqlExecutor call on the writable database, skipping nulls.
     * On success it returns the same list unchanged, so the Single emits what it received.
     */
    public static List insertIntoDatabase(int requestCount, List result) {
        Logger.info(TAG, "[#" + requestCount + "] insert pattern/texture/palette to DB from ID system");
        try {
            Iterator it = result.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (pair != null) {
                    SqlExecutor.execute(YMKDatabase.getWritableDatabase(), PairRunner.create(pair));
                }
            }
            return result;
        } catch (Throwable throwable) {
            Logger.error(TAG, "[#" + requestCount + "] insert to database failed", throwable);
            // Rethrowing after logging passes the failure to the caller, and in the Rx chain that
            // becomes an error signal for subscribers.
            throw throwable;
        }
    }

    /**
     * Splits ids into stored ones and online ones; online ids are returned in input order, and a
     * duplicated id is checked and kept twice. For example, with ids [a, b, c], only b stored and
     * tag "x", it returns [a, c] and inserts the record (b, x). With an empty tag it inserts
     * nothing.
     */
    public static List<String> filterDownloadedIds(List<String> ids, String tag, int requestCount) {
        List<TemplateRecord> downloadedIdSystemInfos = new ArrayList<>();
        List<String> onlineIds = new ArrayList();
        for (String id : ids) {
            if (IdSystemInfoDao.exists(YMKDatabase.getWritableDatabase(), id)) {
                if (!TextUtils.isEmpty(tag)) {
                    downloadedIdSystemInfos.add(new TemplateRecord(id, tag));
                }
            } else {
                onlineIds.add(id);
            }
        }
        Logger.info(TAG, "[#" + requestCount + "] Filter out downloaded IDs; ids.size()=" + ids.size() + ", onlineIds.size()=" + onlineIds.size());
        // This runs even when the list is empty; all the records go through one SqlExecutor call.
        SqlExecutor.execute(YMKDatabase.getWritableDatabase(), CollectionRunnable.create(downloadedIdSystemInfos));
        Logger.info(TAG, "[#" + requestCount + "] Insert downloaded IDs completed. downloadedIdSystemInfos.size()=" + downloadedIdSystemInfos.size());
        return onlineIds;
    }

    /**
     * Only logs and returns map unchanged; the input list is not read.
     */
    public static Map onDownloadDone(int requestCount, Map map, List input) {
        Logger.info(TAG, "[#" + requestCount + "] #getDownloadImageObservable(); done");
        return map;
    }

    /**
     * The holder data is saved before the record is inserted, so the row is written only if save
     * returns normally.
     */
    public static void saveDownloadedComponent(Pair pair) {
        TemplateUtil.save((TemplateUtil.TemplateHolder) pair.second);
        IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase(), (TemplateRecord) pair.first);
    }

    /**
     * Inserts one row per record; an empty collection does nothing.
     */
    public static void insertDownloadedInfos(Collection<TemplateRecord> downloadedInfos) {
        for (TemplateRecord downloadedInfo : downloadedInfos) {
            IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase(), downloadedInfo);
        }
    }

    /**
     * True only for items whose idType is ID_SYSTEM; IdSystemPredicate relies on this test.
     */
    public static boolean isIdSystem(TemplateUtil.TemplateItem component) {
        return component.idType == TemplateUtil.TemplateItem.IdType.ID_SYSTEM;
    }

    /**
     * Each do* method takes a fresh request number and collects its item's requests under the base
     * directory. It then downloads them keyed by the item's attr_guid.
     */
    public static io.reactivex.Observable doDownloadPalettes(Palette palette, NetworkTaskManager.Priority priority, Cancelables component) {
        int requestCount = requestCounter.getAndIncrement();
        Logger.info(TAG, "[#" + requestCount + "] #downloadPaletteImages(); begin");
        Map<String, ResourceRequest> collectThumbnailDownloads = ResourceRequest.collectThumbnailDownloads(palette, PathProvider.getBaseDir());
        Logger.info(TAG, "[#" + requestCount + "] #downloadPaletteImages(); component count=" + collectThumbnailDownloads.size());
        return downloadComponents(palette.attr_guid, collectThumbnailDownloads, priority, component, requestCount);
    }

    public static io.reactivex.Observable doDownloadPatterns(ItemLoader result, NetworkTaskManager.Priority priority, Cancelables component) {
        int requestCount = requestCounter.getAndIncrement();
        Logger.info(TAG, "[#" + requestCount + "] #downloadPatternImages(); begin");
        Map<String, ResourceRequest> downloadComponentMap = ResourceRequest.collectPatternDownloads(result, PathProvider.getBaseDir());
        Logger.info(TAG, "[#" + requestCount + "] #getDownloadComponents(); component count=" + downloadComponentMap.size());
        return downloadComponents(result.attr_guid, downloadComponentMap, priority, component, requestCount);
    }

    public static io.reactivex.Observable doDownloadTextures(ThumbnailTemplateBuilder builder, NetworkTaskManager.Priority priority, Cancelables component) {
        int requestCount = requestCounter.getAndIncrement();
        Logger.info(TAG, "[#" + requestCount + "] #downloadTextureImages(); begin");
        Map<String, ResourceRequest> collectTextureDownloads = ResourceRequest.collectTextureDownloads(builder, PathProvider.getBaseDir());
        Logger.info(TAG, "[#" + requestCount + "] #getDownloadComponents(); component count=" + collectTextureDownloads.size());
        return downloadComponents(builder.attr_guid, collectTextureDownloads, priority, component, requestCount);
    }

    /**
     * Resolves a relative name against the base directory; getFileSize measures that same path
     * through FileUtils.sizeOf.
     */
    public static File getDownloadFile(String itemLoader) {
        return new File(PathProvider.getBaseDir(), itemLoader);
    }

    public static long getFileSize(String itemLoader) {
        return FileUtils.sizeOf(getDownloadFile(itemLoader));
    }

}
