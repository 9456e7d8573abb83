/*
 * Tracks SKUs and SKU sets in a cache-strategy table kept by SkuCacheRepository.
 * downloadThenUpdateOnNextSdkInit does three things. It checks the SKU and marks it DOWNLOADING
 * inside one transaction. It fetches fresh metadata and downloads only when that metadata is
 * newer. It marks the row DOWNLOADED on success and deletes it on error.
 * queryForCacheFirstThenUpdate loads SKU set records, keeps those newer than the SDK's copies and
 * passes each one to insertSkuSetIfNeed. updateSkuOnSdkInit and updateSkuSetOnSdkInit apply one
 * stored row each on a background thread, then delete that row whether or not applying it
 * succeeded.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.renvivel.perfectlib.Configuration.ImageSource;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import sql.SqlExecutor;
import app.download3.NetworkTaskManager.Priority;
import effect.FeatureType;
import json.JsonMapper;
import app.cache.Logger;
import skuset.SkuSetResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.sku2.Sku;
import app.sku2.SkuMetadata;
import skucache.SkuCacheRepository;
import skucache.SkuCacheRepository.CacheRecord;
import skucache.SkuCacheRepository.CacheStatus;
import skucache.SkuCacheRepository.CacheType;
import skuquery.SkuSetQuery;
import app.sku3.SkuSet;
import skusetapi.SkuSetApi.SkuSetRecord;
import app.concurrent.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Declared abstract and holding only static members, so it is used without any instance.
 */
public abstract class SkuCacheStrategyHelper {

    private static final String TAG = "SkuCacheStrategyHelper";

    /**
     * Checks whether the SKU already has a row in the cache strategy table and marks it as downloading if not.
     *
     * @param sku the SKU to check
     * @return true if the SKU already had a row in the cache strategy table.
     */
    public static Boolean checkAndMarkDownloading(final Sku sku) {
        // The check followed by the insert is not atomic on its own;
        // downloadThenUpdateOnNextSdkInit runs this method inside SqlExecutor.callInTransaction so
        // that both commit together.
        final AtomicBoolean isDowningLoading = new AtomicBoolean(false);
        // step 1: check
        isDowningLoading.set(SkuCacheRepository.find(sku.getSkuGuid()).isPresent());
        // step 2: mark DOWNLOADING if need
        if (!isDowningLoading.get()) {
            // This placeholder row has an empty payload. If a download follows, markSkuDownloading
            // inserts again for the same guid, this time with the metadata JSON.
            SkuCacheRepository.insert(new CacheRecord(sku.getSkuGuid(), CacheType.SKU, "", CacheStatus.DOWNLOADING));
        }
        // Returns the state from before the insert: true means the SKU was already registered,
        // false means this call has just created its row.
        return isDowningLoading.get();
    }

    /**
     * Logs the requested SKU set IDs for which no record was fetched.
     *
     * @param cloudResponse the requested SKU set IDs
     * @param cacheRow the fetched SKU set records
     * @return the fetched SKU set records
     */
    public static List checkSkuSetsFetched(final List cloudResponse, final List cacheRow) {
        final List<String> remainingSkuSetIds;
        Logger.debug(TAG, "[queryForCacheFirstThenUpdate] getSkuSetList::size=" + cacheRow.size());
        // The requested IDs are copied so that removals leave the caller's list untouched. For
        // example, if A, B and C were requested and records came back for A and C, B remains and
        // is logged as a warning. List.remove drops only the first match, so an ID requested twice
        // survives a single matching record.
        remainingSkuSetIds = new ArrayList<>(cloudResponse);

        for (final SkuSetRecord data : (List<SkuSetRecord>) cacheRow) {
            Logger.debug(TAG, "[queryForCacheFirstThenUpdate] getSkuSetList::skuSetId=" + data.guid);
            remainingSkuSetIds.remove(data.guid);
        }

        if (!remainingSkuSetIds.isEmpty()) {
            Logger.warn(TAG, "[queryForCacheFirstThenUpdate] Can't get these SKU sets=" + remainingSkuSetIds);
        }
        // Returns the fetched list unchanged; this check only logs, so missing sets never fail the
        // stream.
        return cacheRow;
    }

    /**
     * Logging hook that downloadSku's doOnNext runs after a successful download.
     */
    public static void onDownloadSkuEnd(final SkuMetadata skuMetadata) {
        Logger.debug(TAG, "[downloadSku] end id=" + skuMetadata.getSkuGuid());

    }

    /**
     * Writes a SKU set stored in the CacheStrategyForCacheFirstThenUpdate table into the database, then removes its row.
     *
     * @param cacheRecord the cached row holding the SKU set
     */
    public static void updateSkuSetOnSdkInit(CacheRecord cacheRecord) {
        // The thread check happens before any JSON parsing or database work.
        ThreadUtils.assertBackgroundThread();
        try {
            Logger.debug(TAG, "[updateSkuSetOnSdkInit] start update SKU set guid=" + cacheRecord.guid);
            // The payload is the JSON written by markSkuSetDownloaded, mapped back to a
            // SkuSetRecord.
            final SkuSetRecord skuSetRecord = (SkuSetRecord) JsonMapper.mapper.fromJson(cacheRecord.payload, SkuSetRecord.class);
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            // Both steps of updateSkuSetTemplates run inside one transaction on the writable
            // database.
            SqlExecutor.runInTransaction(db, () -> updateSkuSetTemplates(db, skuSetRecord));
        } catch (Throwable e) {
            Logger.error(TAG, "[updateSkuSetOnSdkInit] failed while update SKU set data, row=" + cacheRecord, e);
        } finally {
            Logger.debug(TAG, "[updateSkuSetOnSdkInit] remove guid=" + cacheRecord.guid + " from CacheStrategyForCacheFirstThenUpdate table");
            SkuCacheRepository.delete(cacheRecord.guid);
        }
        Logger.debug(TAG, "[updateSkuSetOnSdkInit] end SKU set guid=" + cacheRecord.guid);
    }

    /**
     * Downloads again a SKU stored in the CacheStrategyForCacheFirstThenUpdate table, then removes its row.
     *
     * @param cacheRecord the cached row holding the SKU metadata
     * @param imageSource the image source to download with
     */
    public static void updateSkuOnSdkInit(CacheRecord cacheRecord, ImageSource imageSource) {
        ThreadUtils.assertBackgroundThread();
        try {
            Logger.debug(TAG, "[updateSkuOnSdkInit] start update SKU guid=" + cacheRecord.guid);
            // The payload is the metadata JSON stored by markSkuDownloading.
            final SkuMetadata skuMetadata = SkuMetadata.fromJson(cacheRecord.payload);
            // The SKU's existing cached data is removed before the new content is persisted.
            CacheCleaner.deleteById(skuMetadata.getSkuGuid(), true);
            updateByProtocolMethod(skuMetadata, imageSource);
        } catch (Throwable e) {
            Logger.error(TAG, "[updateSkuOnSdkInit] sfailed while update SKU data, row=" + cacheRecord, e);
        } finally {
            Logger.debug(TAG, "[updateSkuOnSdkInit] sremove guid=" + cacheRecord.guid + " from CacheStrategyForCacheFirstThenUpdate table");
            SkuCacheRepository.delete(cacheRecord.guid);
        }
        Logger.debug(TAG, "[updateSkuOnSdkInit] end SKU guid=" + cacheRecord.guid);
    }

    /**
     * Stores the metadata JSON in the DOWNLOADING row so that updateSkuOnSdkInit can rebuild the
     * SkuMetadata from the payload later. It returns its argument so it can serve as the
     * fromCallable source in downloadSku.
     */
    public static SkuMetadata markSkuDownloading(final SkuMetadata skuMetadata) {
        // MarkDownloadingStatus
        SkuCacheRepository.insert(new CacheRecord(skuMetadata.getSkuGuid(), CacheType.SKU, skuMetadata.toJson(), CacheStatus.DOWNLOADING));
        return skuMetadata;
    }

    /**
     * Deleting the row means a failed download leaves no entry behind, so checkAndMarkDownloading
     * returns false next time and a later downloadThenUpdateOnNextSdkInit can start over.
     */
    public static void onDownloadSkuFailed(final SkuMetadata skuMetadata, final Throwable error) {
        Logger.error(TAG, "[downloadSku] failed, try to remove failed data, guid=" + skuMetadata.getSkuGuid(), error);
        removeCacheStrategyEntry(skuMetadata.getSkuGuid());
        Logger.warn(TAG, "[downloadSku] done for remove failed data, guid=" + skuMetadata.getSkuGuid());
    }

    public static void onDownloadSkuByProtocolEnd(final SkuMetadata skuMetadata) {
        Logger.debug(TAG, "[downloadSkuByProtocolMethod] end id=" + skuMetadata.getSkuGuid());
    }

    /**
     * Only the status changes; the row stays, so checkAndMarkDownloading keeps reporting this SKU
     * as registered until the row is deleted.
     */
    public static void onDownloadSkuSuccess(final Sku sku) {
        Logger.debug(TAG, "[downloadSku] success " + sku.getSkuGuid());
        SkuCacheRepository.updateStatus(sku.getSkuGuid(), CacheStatus.DOWNLOADED);
    }

    public static void removeCacheStrategyEntry(String skuId) {
        Logger.debug(TAG, " remove CacheStrategyForCacheFirstThenUpdate table guid=" + skuId);
        SkuCacheRepository.delete(skuId);
    }

    /**
     * Replaces rather than merges: the old set is deleted by guid before the payload is inserted.
     * The caller supplies the transaction.
     */
    public static void updateSkuSetTemplates(SQLiteDatabase db, SkuSetRecord skuSetRecord) {
        PanelDataCenter.SkuSetSync.deleteSkuSet(db, skuSetRecord.guid);
        PanelDataCenter.SkuSetSync.insertSkuSet(db, skuSetRecord.payload, false);
    }

    /**
     * The start log is written when the Observable is built, not when it is subscribed.
     */
    public static Observable downloadSku(final SkuMetadata skuMetadata, final ImageSource imageSource, final Cancelables apiContext, Priority priority) {
        Logger.debug(TAG, "[downloadSku] start id=" + skuMetadata.getSkuGuid());
        // retryWhen resubscribes from fromCallable, so each retry inserts the DOWNLOADING row
        // again. Because doOnNext and doOnError sit after retryWhen, only the final outcome is
        // logged and cleaned up. The stream emits the original metadata instead of the downloaded
        // result.
        return Observable.fromCallable(() -> markSkuDownloading(skuMetadata))
                .flatMap(metadata -> downloadSkuViaProtocol(imageSource, apiContext, priority, (SkuMetadata) metadata))
                .map(downloaded -> skuMetadata)
                .retryWhen(DownloadFailureUtils.retryWhenSlowSpeedDownloading())
                .doOnNext(downloaded -> onDownloadSkuEnd(skuMetadata))
                .doOnError(error -> onDownloadSkuFailed(skuMetadata, (Throwable) error));
    }

    /**
     * Same as downloadSku but at Priority.LOW; updateSkuIfModified uses this form.
     */
    public static Observable downloadSkuLowPriority(final SkuMetadata skuMetadata, final ImageSource imageSource, final Cancelables apiContext) {
        return downloadSku(skuMetadata, imageSource, apiContext, Priority.LOW);
    }

    /**
     * Removes the row so the SKU is no longer seen as registered, and logs the error at info
     * level.
     */
    public static void onDownloadThenUpdateError(Sku sku, Throwable throwable) {
        Logger.info(TAG, " remove CacheStrategyForCacheFirstThenUpdate table guid=" + sku.getSkuGuid(), throwable);
        removeCacheStrategyEntry(sku.getSkuGuid());
    }

    /**
     * Builds a SkuTree for this single SKU and runs every download component in it. Once all of
     * them finish, it emits the original metadata once, discarding the task IDs.
     */
    public static ObservableSource downloadSkuByProtocolMethod(final SkuMetadata skuMetadata, final ImageSource imageSource, final Cancelables apiContext, Priority priority) {
        Logger.debug(TAG, "[downloadSkuByProtocolMethod] start id=" + skuMetadata.getSkuGuid());
        return Observable.just(SkuTree.create(Collections.singleton(skuMetadata), imageSource))
                .flatMap(tree -> insertSkuContent(skuMetadata, priority, apiContext, (SkuTree) tree))
                .map(tasks -> returnSkuMetadata(skuMetadata, (List) tasks))
                .doOnError(error -> onDownloadSkuByProtocolEnd(skuMetadata));
    }

    public static void onDownloadThenUpdateEnd(Sku sku) {
        Logger.debug(TAG, "[downloadThenUpdateOnNextSdkInit] end id=" + sku.getSkuGuid());
    }

    /**
     * Returns the SKU immediately when it is already registered. Otherwise it queries metadata on
     * the io scheduler and downloads only if that metadata is newer.
     */
    public static Observable downloadThenUpdateOnNextSdkInit(final Sku sku, final ImageSource imageSource, final Cancelables apiContext) {
        Logger.debug(TAG, "[downloadThenUpdateOnNextSdkInit] start id=" + sku.getSkuGuid());
        // Callers for the same SKU go through this transaction, so the existence check and the
        // DOWNLOADING insert commit together. The cast unboxes the Boolean that callInTransaction
        // passes back.
        if ((Boolean) SqlExecutor.callInTransaction(SkuCacheRepository.getDatabase(), () -> checkAndMarkDownloading(sku))) {
            Logger.debug(TAG, "download then update already in progress, doesn't need send task again, guid=" + sku.getSkuGuid());
            // Already registered: emit the SKU unchanged, with no query and no download.
            return Observable.just(sku);
        }

        // A SKU whose getFeatureType() equals FeatureType.BACKGROUND.toString() reads its metadata
        // through queryBackgroundMetadata; every other SKU uses querySkuMetadata. On an emitted
        // item the status becomes DOWNLOADED, and on error the row is removed.
        return (sku.getFeatureType().equals(FeatureType.BACKGROUND.toString()) ? ApplyEffectUtility.queryBackgroundMetadata(sku.getSkuGuid()) : ApplyEffectUtility.querySkuMetadata(sku.getSkuGuid())).toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(metadata -> updateSkuIfModified(sku, imageSource, apiContext, (SkuMetadata) metadata))
                .doOnNext(updated -> onDownloadSkuSuccess(sku))
                .doOnError(error -> onDownloadThenUpdateError(sku, (Throwable) error));

    }

    public static Completable queryForCacheFirstThenUpdate(final List sdkSkuSets) {
        // The transformed list is both the set of IDs to query and the reference list that
        // checkSkuSetsFetched compares against.
        final ImmutableList skuSetIds = FluentIterable.from(sdkSkuSets).transform(ChResultMapper.getInstance()).toList();
        Logger.debug(TAG, "[queryForCacheFirstThenUpdate] start::skuSetIds=" + skuSetIds);

        // Collecting with toList before flattening lets checkSkuSetsFetched see every fetched
        // record at once. ignoreElements turns the result into a Completable, so callers see only
        // completion or an error. onQueryEnd runs on completion, error or disposal.
        return SkuSetQuery.query(skuSetIds)
                .map(ValueGetterFunction.getInstance())
                .toList()
                .map(records -> checkSkuSetsFetched(skuSetIds, (List) records))
                .flattenAsObservable(records -> (List) records)
                .filter(ListPredicate.create(sdkSkuSets)) // keep SKU sets newer than the SDK's copy
                .flatMap(record -> insertSkuSetIfNeed((SkuSetRecord) record))
                .ignoreElements()
                .doFinally(SkuCacheStrategyHelper::onQueryEnd);
    }

    /**
     * Stores the whole record as JSON so that updateSkuSetOnSdkInit can map the payload back to a
     * SkuSetRecord.
     */
    public static void markSkuSetDownloaded(SkuSetRecord skuSetRecord) {
        SkuCacheRepository.insert(new CacheRecord(skuSetRecord.guid, CacheType.SKU_SET, JsonMapper.mapper.toJson(skuSetRecord), CacheStatus.DOWNLOADED));
    }

    /**
     * Reorders the arguments to fit the flatMap lambda in downloadSku.
     */
    public static ObservableSource downloadSkuViaProtocol(ImageSource imageSource, Cancelables apiContext, Priority priority, SkuMetadata skuMetadata) {
        return downloadSkuByProtocolMethod(skuMetadata, imageSource, apiContext, priority);
    }

    /**
     * Errors from the mapping step are logged by onInsertSkuSetFailed and replaced with the
     * record's payload. A failing set therefore still emits an item and does not end
     * queryForCacheFirstThenUpdate.
     */
    public static ObservableSource insertSkuSetIfNeed(SkuSetRecord skuSetRecord) {
        return Observable.just(skuSetRecord)
                .map(ChBindingMapper.create(skuSetRecord))
                .onErrorReturn(error -> onInsertSkuSetFailed(skuSetRecord, (Throwable) error));
    }

    public static ObservableSource updateSkuIfModified(Sku sku, ImageSource imageSource, Cancelables apiContext, SkuMetadata skuMetadata) {
        // Downloads only when the fetched metadata is strictly newer. For example, a local value
        // of 100 against a fetched 200 downloads, while 200 against 200 or 200 against 100 skips.
        if (sku.getLastModified() < skuMetadata.getLastModified()) {
            Logger.debug(TAG, "start download, guid=" + sku.getSkuGuid());
            return downloadSkuLowPriority(skuMetadata, imageSource, apiContext);
        }
        Logger.debug(TAG, "skip update, last modified date is the same between old and new metadata");
        // On a skip, the row inserted by checkAndMarkDownloading is deleted so the SKU is not left
        // registered as in progress.
        removeCacheStrategyEntry(sku.getSkuGuid());
        return Observable.just(sku);
    }

    /**
     * Runs one component's task and emits that component's ID once the task completes; a task
     * error fails the Single instead.
     */
    public static Single downloadTask(SkuMetadata skuMetadata, Priority priority, Cancelables apiContext, SkuTree.DownloadComponent task) {
        return task.startTask(skuMetadata.getSkuGuid(), priority, apiContext).toSingleDefault(task.getId());
    }

    public static ObservableSource insertSkuContent(SkuMetadata skuMetadata, Priority priority, Cancelables apiContext, SkuTree downloader) {
        // flatMapSingle subscribes to every task, so they may overlap and the ID list follows
        // completion order. toList emits once after every task succeeds, and the first failure
        // errors the whole result.
        return Observable.fromIterable(downloader.componentsView).flatMapSingle(task -> downloadTask(skuMetadata, priority, apiContext, (SkuTree.DownloadComponent) task)).toList().toObservable();
    }

    /**
     * Writes the DOWNLOADED row for the set before handing back the record's payload.
     */
    public static SkuSetResponse.SkuSetInfo markSkuSetDownloadedAndGetPayload(SkuSetRecord skuSetRecord, SkuSetRecord value) {
        markSkuSetDownloaded(skuSetRecord);
        return skuSetRecord.payload;
    }

    public static SkuSetResponse.SkuSetInfo onInsertSkuSetFailed(SkuSetRecord skuSetRecord, Throwable error) {
        Logger.error(TAG, "[queryForCacheFirstThenUpdate] insertSkuSetIfNeed failed", error);
        return skuSetRecord.payload;
    }

    /**
     * Guava's checkNotNull throws NullPointerException for a null set before the ID is read.
     */
    public static String getSkuSetId(SkuSet skuSet) {
        return ((SkuSet) Preconditions.checkNotNull(skuSet)).getSkuSetId();
    }

    /**
     * Drops the task IDs so the protocol download emits the same metadata object it started with.
     */
    public static SkuMetadata returnSkuMetadata(SkuMetadata skuMetadata, List list) {
        return skuMetadata;
    }

    public static void onQueryEnd() {
        Logger.debug(TAG, "[queryForCacheFirstThenUpdate] end");
    }

    /**
     * Unlike downloadSkuByProtocolMethod, this calls persistAll directly on the current thread
     * rather than running the tree's download components as Rx tasks.
     */
    public static void updateByProtocolMethod(SkuMetadata skuMetadata, ImageSource imageSource) {
        Logger.debug(TAG, "[updateByProtocolMethod] start");
        SkuTree downloader = SkuTree.create(Collections.singleton(skuMetadata), imageSource);
        Logger.debug(TAG, "[updateByProtocolMethod] insert content");
        downloader.persistAll();
        Logger.debug(TAG, "[updateByProtocolMethod] end");
    }

    /**
     * The comparison ignores case, so a set ID "abc" matches a record guid "ABC"; a null set
     * throws NullPointerException.
     */
    public static boolean matchesSkuSetId(SkuSetRecord skuSetRecord, SkuSet skuSet) {
        return ((SkuSet) Preconditions.checkNotNull(skuSet)).getSkuSetId().equalsIgnoreCase(skuSetRecord.guid);
    }

    /**
     * @return true if the record is newer than the matching SKU set of the list
     */
    public static boolean isSkuSetUpdated(List sdkSkuSets, SkuSetRecord skuSetRecord) {
        try {
            // Iterables.find throws NoSuchElementException when no SDK set matches. That error,
            // like any other, is caught below and the record is filtered out.
            SkuSet skuSet = Iterables.find((List<SkuSet>) sdkSkuSets, set -> matchesSkuSetId(skuSetRecord, set));
            // Keeps only strictly newer records. For example, a payload lastModified of 200
            // against an SDK value of 100 keeps the record, while equal values drop it.
            return skuSetRecord.payload.lastModified > skuSet.getLastModified();
        } catch (Throwable e) {
            Logger.error(TAG, "[queryForCacheFirstThenUpdate] rawData filtered, SKU set ID=" + skuSetRecord.guid, e);
            return false;
        }
    }

}
