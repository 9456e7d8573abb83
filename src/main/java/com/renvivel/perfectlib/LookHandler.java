/*
 * Manages downloadable looks through a singleton that init creates and release tears down. Each
 * public operation builds an RxJava chain that does its database, preference and network work off
 * the main thread, reports to a callback (mostly on the Android main thread) and adds its
 * Disposable to taskDisposables so release can stop it. Requests whose LookType is NAIL go to the
 * DordeNixHandler in nailHandler. Other looks use MAKEUP rows in the database, a cached server
 * look list and two preference stores: one for the list's message digest, one for each look's
 * last-modified date keyed by guid. syncServer refreshes the list and metadata, getList and
 * checkNeedToUpdate read what it stored, and the download methods fetch look files and fill
 * lookInfoCache, which every LookInfo built here shares.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.cache.DatabasePreferences;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.database.CacheRecordDao;
import app.AppContext;
import sql.SqlExecutor;
import app.download3.DownloadTask;
import app.download3.Event;
import app.download3.NetworkTaskManager;
import app.download3.RequestTask;
import look.LookDao;
import look.LookInfo.Type;
import app.makeup.effect.MakeupStyleCatalog;
import app.fennero.CameraRequests;
import app.networkcache.handlers.CacheableRequest;
import app.networkcache.handlers.NetworkCacheRegistry;
import app.networkcache.handlers.ProductBatchRequest;
import app.response.LookListResponse;
import app.state.LookDataState;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.internal.ErrorConverter;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@Keep
@KeepPublicClassMembers
public final class LookHandler {
  /**
   * Double-checked singleton: init and release write it under instanceLock, getInstance reads it
   * under the lock, and volatile lets the unlocked null checks see the latest write.
   */
  public static volatile LookHandler instance;

  /**
   * Every public operation adds its subscription here, and registerCancelable adds a Disposable
   * that cancels each Cancelables. release disposes the composite, so pending chains stop and
   * registered cancelers are cancelled together; RxJava also disposes anything added after that at
   * once.
   */
  public final io.reactivex.disposables.CompositeDisposable taskDisposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Parsed templates by guid for non-NAIL looks; the map itself is passed to every LookInfo built
   * here, so those objects see later puts and removals. It is concurrent because io threads fill
   * it during downloads and lookups.
   */
  public final Map<String, MakeupStyleCatalog.MakeupLook> lookInfoCache = new ConcurrentHashMap<>();
  public final Configuration.ImageSource imageSource;

  /**
   * Holds the Cancelables of the running non-NAIL sync, and getList refuses to run while it is
   * set. It is cleared only by compareAndSet with that same canceler, so sync A finishing after
   * sync B has replaced it leaves B's entry in place.
   */
  public final AtomicReference<Cancelable> syncTask = new AtomicReference<>();

  /**
   * Handles every NAIL request with the same image source, and owns its own lookInfoCache and
   * modified-date store.
   */
  public final DordeNixHandler nailHandler;

  public LookHandler(Configuration.ImageSource imageSource) {
    this.imageSource = imageSource;
    nailHandler = new DordeNixHandler(imageSource);
  }

  public static final Object instanceLock = new Object();

  /**
   * Two preference stores: statusPreferences keeps the look-list message digest, and
   * modifiedDatePreferences maps each non-NAIL guid to the last-modified value saved for it.
   */
  public abstract static class LookPreferences {
    public static final DatabasePreferences statusPreferences =
        new DatabasePreferences(DatabaseSharedPreferences.get("LookHandlerStatusPreferences"));
    public static final DatabasePreferences modifiedDatePreferences =
        new DatabasePreferences(
            DatabaseSharedPreferences.get("LookHandlerLookModifiedDatePreferences"));

    /**
     * Returns an empty string until a list response has been stored or after clearStatus; the
     * value is sent with each look-list request.
     */
    public static String getMessageDigest() {
      return statusPreferences.getString("LOOK_LIST_MESSAGE_DIGEST", "");
    }

    public static void setMessageDigest(String messageDigest) {
      statusPreferences.edit().putString("LOOK_LIST_MESSAGE_DIGEST", messageDigest).commit();
    }

    public static DatabasePreferences getStatusPreferences() {
      return statusPreferences;
    }
  }

  /**
   * Progress events arrive on the download task's thread, so the callback is handed to
   * AppContext.post instead of being called directly.
   */
  public static void postDownloadProgress(DownloadCallback callback, Event.ProgressEvent event) {
    AppContext.post(() -> notifyDownloadProgress(callback, event));
  }

  public static void notifyEmptyLooksComplete(DownloadLooksCallback callback) {
    callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
  }

  public static void notifyLooksProgressStart(DownloadLooksCallback callback, int total) {
    callback.progress(0, total);
  }

  /**
   * A SkipCallbackException marks cancellation, and the caller then gets no callback at all. Any
   * other error still completes the callback with whatever results and errors the concurrent maps
   * have gathered so far.
   */
  public static void handleLooksDownloadFailure(DownloadLooksCallback callback, Map<String, LookInfo> results,
      Map<String, Throwable> errors, Throwable error) {
    if (error instanceof SkipCallbackException) {
      Logger.warn("LookHandler", "[downloadLooks] canceled.", error);
    } else {
      Logger.error("LookHandler", "[downloadLooks] shouldn't failed!!!", error);
      callback.onComplete(results, errors);
    }
  }

  /**
   * The counter is incremented only when the posted runnable runs, so each call adds exactly one
   * step to the reported completion count.
   */
  public static void postLooksProgress(DownloadLooksCallback callback, AtomicInteger progress, int total) {
    AppContext.post(() -> notifyLooksProgress(progress, callback, total));
  }

  public static void notifyListSynchronizing(GetListCallback callback) {
    Logger.error("LookHandler", "[getList] failed. Data is synchronizing.");
    callback.onFailure(new IllegalStateException("Data is synchronizing."));
  }

  public static void handleGetListFailure(GetListCallback callback, Throwable error) {
    Logger.error("LookHandler", "[getList] failed", error);
    callback.onFailure(error);
  }

  public static void handleGetListSuccess(GetListCallback callback, List<LookInfo> results) {
    Logger.info("LookHandler", "[getList] success, result.size=" + results.size());
    callback.onSuccess(results);
  }

  /**
   * The callback has no failure method, so an unexpected error is reported as an empty list.
   */
  public static void handleGetLookInfosFailure(GetLookInfosWithGuidsCallback callback, Throwable error) {
    Logger.error("LookHandler", "[getLookInfosWithGuids] shouldn't failed!!!", error);
    callback.onComplete(Collections.emptyList());
  }

  public static void handleGetLookInfosSuccess(GetLookInfosWithGuidsCallback callback, List<LookInfo> results) {
    Logger.info("LookHandler", "[getLookInfosWithGuids] success, result.size=" + results.size());
    callback.onComplete(results);
  }

  public static void handleSyncServerFailure(SyncServerCallback callback, Throwable error) {
    if (error instanceof SkipCallbackException) {
      Logger.warn("LookHandler", "[syncServer] canceled.", error);
    } else {
      Logger.error("LookHandler", "[syncServer] failed", error);
      callback.onFailure(ErrorConverter.convert(error));
    }
  }

  public static void handleSyncServerSuccess(SyncServerCallback callback, List<MakeupRequest> results) {
    Logger.info("LookHandler", "[syncServer] success");
    callback.onSuccess();
  }

  /**
   * These three release syncTask only if it still holds this canceler, whether the sync succeeds,
   * fails or is disposed; the other arguments only match the lambda shapes.
   */
  public static void releaseSyncTaskOnDispose(LookHandler handler, Cancelables canceler) {
    handler.syncTask.compareAndSet(canceler, null);
  }

  public static void releaseSyncTaskOnError(LookHandler handler, Cancelables canceler, Throwable error) {
    handler.syncTask.compareAndSet(canceler, null);
  }

  public static void releaseSyncTaskOnSuccess(LookHandler handler, Cancelables canceler, List<MakeupRequest> results) {
    handler.syncTask.compareAndSet(canceler, null);
  }

  /**
   * Runs on the io scheduler from deleteLooks. Each guid is removed through removeLook and dropped
   * from the date store. The date edits are committed once after the loop, and the same guid list
   * is then passed to nailHandler so NAIL looks are deleted as well.
   */
  public static void deleteLooksInternal(LookHandler handler, List<String> lookGuids) {
    SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
    for (String guid : lookGuids) {
      handler.removeLook(guid);
      editor.remove(guid);
    }
    editor.commit();
    handler.nailHandler.deleteLooks(lookGuids);
  }

  public static void handleDownloadFailure(LookInfo info, DownloadCallback callback, Throwable error) {
    if (error instanceof SkipCallbackException) {
      Logger.warn("LookHandler", "[download] canceled. guid=" + info.getGuid(), error);
    } else {
      Logger.error("LookHandler", "[download] failed. guid=" + info.getGuid(), error);
      callback.onFailure(ErrorConverter.convert(error));
    }
  }

  /** The version of the look's stored metadata; 0 when none is stored, so that any version is newer. */
  public static float getInstalledVersion(MakeupRequest look) {
    MakeupRequest installed = MakeupDao.queryByGuid(YMKDatabase.getReadableDatabase(), look.getGuid());
    return installed == null ? 0 : installed.getVersion();
  }

  /**
   * Called from onLookDownloaded once a look's file download succeeds; this is the date
   * putItemStatus later compares against the server's.
   */
  public static void saveModifiedDate(MakeupRequest metadata) {
    PerfectLib.checkWorkerThread();
    if (Type.of(metadata.getType()) == Type.NAIL) {
      DordeNixHandler.saveModifiedDate(metadata);
    } else {
      // Dates of NAIL looks live in DordeNixHandler's store. All other types are kept here, keyed
      // by guid.
      LookPreferences.modifiedDatePreferences.edit().putLong(metadata.getGuid(), metadata.getLastModified()).commit();
    }
  }

  /**
   * Runs in doOnSuccess after the metadata update, so a failed update leaves the old digest and
   * the next list request repeats with it.
   */
  public static void storeDigestFromResponse(RequestTask.Response<LookListResponse> response, List<MakeupRequest> results) {
    LookPreferences.setMessageDigest(response.getBody().getMessageDigest());
  }

  /**
   * Removes the date from both stores because the caller does not say whether the look is NAIL.
   */
  public static void removeModifiedDate(String guid) {
    PerfectLib.checkWorkerThread();
    LookPreferences.modifiedDatePreferences.edit().remove(guid).commit();
    DordeNixHandler.removeModifiedDate(guid);
  }

  /**
   * Runs inside the SQL transaction opened by deleteLooksByServerResponse, which covers the
   * MakeupDao deletions; the preference removals are committed once at the end of the loop.
   */
  public static void deleteLooksInTransaction(List<String> lookGuids, SQLiteDatabase database) {
    SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
    for (String guid : lookGuids) {
      CacheCleaner.deleteById(guid, true);
      MakeupDao.deleteByGuid(database, guid);
      editor.remove(guid);
    }
    editor.commit();
  }

  /**
   * The results list is ignored; putItemStatus has already filled statuses during the chain, and
   * that map is what the callback receives.
   */
  public static void handleCheckNeedToUpdateWithGuidsSuccess(Map<String, MakeupItemStatus> statuses,
      CheckNeedToUpdateWithGuidsCallback callback, List<MakeupRequest> results) {
    Logger.info("LookHandler", "[checkNeedToUpdateWithGuids] success, needToUpdateMap.size" + statuses.size());
    callback.onSuccess(statuses);
  }

  /**
   * results was filled in place by queryMissingMetadata and createDownloadedLookInfo, so the
   * downloaded list only signals that every item finished.
   */
  public static void handleLooksDownloadSuccess(Map<String, LookInfo> results, DownloadLooksCallback callback,
      Map<String, Throwable> errors, List<MakeupRequest> downloaded) {
    Logger.info("LookHandler", "[downloadLooks] success, lookInfos.size=" + results.size());
    callback.onComplete(results, errors);
  }

  public static void notifyLooksProgress(AtomicInteger progress, DownloadLooksCallback callback, int total) {
    callback.progress(progress.incrementAndGet(), total);
  }

  public static boolean isNotInList(List<String> lookGuids, String guid) {
    return !lookGuids.contains(guid);
  }

  /**
   * Starts a batch download. It posts progress 0 of total, then serves each guid already loaded
   * locally from results and counts it as one step. Only the remaining guids go to the server. For
   * example, 5 guids with 2 local give steps 1 and 2 of 5 and a metadata query for 3. With none
   * missing it returns an empty stream, so the chain completes with the local results alone.
   */
  public static io.reactivex.ObservableSource<MakeupRequest> queryMissingMetadata(LookHandler handler, DownloadLooksCallback callback,
      int total, List<String> lookGuids, Map<String, LookInfo> results, AtomicInteger progress,
      Cancelables canceler, Map<String, Throwable> errors) {
    AppContext.post(() -> notifyLooksProgressStart(callback, total));
    List<String> missingGuids = new ArrayList<>();
    for (String guid : lookGuids) {
      if (handler.tryLoadLocalLook(results, guid)) {
        postLooksProgress(callback, progress, total);
        continue;
      }
      missingGuids.add(guid);
    }
    if (missingGuids.isEmpty()) {
      return io.reactivex.Observable.empty();
    }
    // Checked after the local pass and before any network request, so a cancel during the local
    // lookups stops the batch there.
    canceler.throwIfCanceled();
    return queryMetadataList(missingGuids).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .onErrorReturn(error -> handleMetadataQueryFailure(missingGuids, errors, callback, progress, total, error))
        .flattenAsObservable(metadataList -> checkCanceled(canceler, metadataList));
  }

  /**
   * Long.MIN_VALUE means no date stored for a non-NAIL look; NAIL dates come from
   * DordeNixHandler's store.
   */
  public static long getModifiedDate(MakeupRequest metadata) {
    PerfectLib.checkWorkerThread();
    if (Type.of(metadata.getType()) == Type.NAIL) {
      return DordeNixHandler.getModifiedDate(metadata);
    }
    return LookPreferences.modifiedDatePreferences.getLong(metadata.getGuid(), Long.MIN_VALUE);
  }

  /**
   * Splits the guids into sublists of 30, for example 65 guids into 30, 30 and 5, and requests
   * them one after another with concatMap, so the joined list follows batch order. A failure in
   * any batch fails the whole Single. An empty input makes no request and yields an empty list.
   */
  public static io.reactivex.Single<List<MakeupRequest>> queryMetadataList(List<String> lookGuids) {
    return io.reactivex.Single.fromCallable(() -> partitionGuids(lookGuids)).flattenAsObservable(io.reactivex.internal.functions.Functions.identity()).concatMap(LookHandler::requestMetadata)
        .concatMapIterable(io.reactivex.internal.functions.Functions.identity()).toList();
  }

  public static io.reactivex.SingleSource<List<MakeupRequest>> fetchServerLookListIfNotCanceled(LookHandler handler, Cancelables canceler) {
    canceler.throwIfCanceled();
    return handler.fetchServerLookList();
  }

  /**
   * startDownload runs on DownloadedLooks.SCHEDULER and Future::get blocks that thread until the
   * file download ends. The result is then moved to the io scheduler for the caching step.
   */
  public static io.reactivex.SingleSource<Event.FileEvent> downloadLook(LookHandler handler, Cancelables canceler,
      DownloadCallback callback, MakeupRequest metadata) {
    canceler.throwIfCanceled();
    return io.reactivex.Single.fromCallable(() -> startDownload(handler, metadata, canceler, callback)).map(Future::get)
        .subscribeOn(DownloadedLooks.SCHEDULER).observeOn(io.reactivex.schedulers.Schedulers.io());
  }

  /**
   * A 304 reply means the list has not changed since the stored digest, so no update is needed.
   */
  public static io.reactivex.SingleSource<Boolean> isResponseModified(RequestTask.Response<LookListResponse> response) {
    return io.reactivex.Single.just(response.getResponseCode() != 304);
  }

  /**
   * Errors from the cache delete task are swallowed so resetLookData still runs and clears dates,
   * digest and list cache.
   */
  @Keep
  public static io.reactivex.Completable clearAllCompletable() {
    return CacheCleaner.createDeleteTask(CacheRecordDao.CacheType.MAKEUP_LOOK).onErrorResumeNext(LookHandler::ignoreError)
        .andThen(io.reactivex.Completable.fromAction(LookHandler::resetLookData));
  }

  /**
   * Validation failure is recorded against this guid with one progress step. Returning absent lets
   * the filter drop it while the other looks keep downloading.
   */
  public static io.reactivex.SingleSource<com.google.common.base.Optional<MakeupRequest>> downloadLookForBatch(LookHandler handler, Cancelables canceler,
      Map<String, Throwable> errors, DownloadLooksCallback callback, AtomicInteger progress, int total,
      MakeupRequest metadata) {
    canceler.throwIfCanceled();
    String guid = metadata.getGuid();
    try {
      DownloadedLooks.validateMetadata(metadata);
    } catch (Throwable error) {
      Logger.error("LookHandler", "Invalid look metadata. guid=" + guid, error);
      errors.put(guid, error);
      postLooksProgress(callback, progress, total);
      return io.reactivex.Single.just(com.google.common.base.Optional.absent());
    }
    return io.reactivex.Single.fromCallable(() -> startDownloadForBatch(handler, metadata, canceler, guid, errors, callback, progress, total))
        .map(Future::get).subscribeOn(DownloadedLooks.SCHEDULER).observeOn(io.reactivex.schedulers.Schedulers.io());
  }

  public static String getGuidToKeep(LookListResponse.Entry entry) {
    return com.google.common.base.Preconditions.checkNotNull(entry).guid;
  }

  /**
   * Uses the cached server list. When none is cached, no MAKEUP look is deleted, but the NAIL step
   * after it runs either way. Any stored MAKEUP guid missing from the list is deleted inside one
   * transaction; for example, server A,B and local A,B,C delete only C. Each membership test is a
   * linear scan of the server list.
   */
  @Keep
  public static void deleteLooksByServerResponse() {
    Logger.info("LookHandler", "[deleteLooksByServerResponse] start");
    LookListResponse response = NetworkCacheRegistry.INSTANCE.lookListCacheStore.getLookList();
    if (response != null) {
      com.google.common.collect.ImmutableList<String> serverGuids = com.google.common.collect.FluentIterable.from(response.getEntries()).transform(LookHandler::getGuidToKeep).toList();
      com.google.common.collect.ImmutableList<String> removedGuids = com.google.common.collect.FluentIterable.from(LookDao.queryGuidsByType(YMKDatabase.getReadableDatabase(),
          Type.MAKEUP.value)).filter(guid -> isNotInList(serverGuids, guid)).toList();
      SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase();
      SqlExecutor.runInTransaction(writableDatabase, () -> deleteLooksInTransaction(removedGuids, writableDatabase));
    }
    Logger.info("LookHandler", "[deleteLooksByServerResponse] end");
    DordeNixHandler.deleteLooksByServerResponse();
  }

  /**
   * Queries the fun-sticker guids and then, in one transaction, removes each one through
   * CacheCleaner and drops its stored date.
   */
  @Keep
  public static void deleteLooksForFunStickerQualityChanged() {
    Logger.info("LookHandler", "[deleteLooksForFunStickerQualityChanged] start");
    List<String> funStickerLookIds = LookDao.queryFunStickerLookGuids(YMKDatabase.getWritableDatabase());
    Logger.info("LookHandler", "[deleteLooksForFunStickerQualityChanged] funStickerLookIds=" + funStickerLookIds);
    SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(),
        () -> deleteFunStickerLooks(funStickerLookIds));
    Logger.info("LookHandler", "[deleteLooksForFunStickerQualityChanged] end");
  }

  /**
   * A 304 yields an empty list and leaves metadata, dates and digest untouched. Otherwise the body
   * must be present, and checkNotNull fails the sync if it is not. Its entries are passed to
   * updateMetadata, and the digest is saved only after that succeeds.
   */
  public static io.reactivex.SingleSource<List<MakeupRequest>> handleLookListResponse(RequestTask.Response<LookListResponse> response) {
    if (response.getResponseCode() == 304) {
      return io.reactivex.Single.just(Collections.emptyList());
    }
    return io.reactivex.Single.just(com.google.common.base.Preconditions.checkNotNull(response.getBody()).getEntries()).flatMap(LookHandler::updateMetadata)
        .doOnSuccess(results -> storeDigestFromResponse(response, results));
  }

  /**
   * A guid with no stored row is logged and returned as absent, so getList leaves it out and does
   * not fail.
   */
  public static com.google.common.base.Optional<MakeupRequest> queryLocalMetadata(String guid) {
    MakeupRequest metadata = MakeupDao.queryByGuid(YMKDatabase.getReadableDatabase(), guid);
    if (metadata == null) {
      Logger.error("LookHandler", "Can't find metadata of " + guid);
    }
    return com.google.common.base.Optional.fromNullable(metadata);
  }

  /**
   * First step of syncServer. A thrown cancel or a reset failure here is swallowed by syncServer's
   * onErrorResumeNext, so fetchServerLookListIfNotCanceled checks the canceler again before the
   * network request.
   */
  public static io.reactivex.CompletableSource clearAllIfNeeded(Cancelables canceler) {
    canceler.throwIfCanceled();
    if (LookDataState.isResetRequired()) {
      return clearAllCompletable();
    }
    return io.reactivex.Completable.complete();
  }

  /**
   * Clearing the status store empties the digest, so the next list request sends an empty digest.
   * Clearing the list cache makes queryLookGuids fall back to the database until the next sync.
   * The in-memory cache is cleared only if an instance exists.
   */
  public static void resetLookData() {
    clearStatus();
    LookPreferences.modifiedDatePreferences.clearAndCommit();
    NetworkCacheRegistry.INSTANCE.lookListCacheStore.clear();
    LookHandler handler = getInstance();
    if (handler != null) {
      handler.clearLookCache();
    }
  }

  public static io.reactivex.CompletableSource ignoreError(Throwable error) {
    return io.reactivex.Completable.complete();
  }

  public static void notifyDownloadProgress(DownloadCallback callback, Event.ProgressEvent event) {
    callback.progress(event.getProgress());
  }

  public static LookHandler getInstance() {
    synchronized (instanceLock) {
      return instance;
    }
  }

  /**
   * Used by getList. A look whose template is present is cached first; one not yet downloaded
   * still gets a LookInfo, built with a null template.
   */
  public static LookInfo createLookInfo(LookHandler handler, MakeupRequest metadata) {
    String guid = metadata.getGuid();
    com.google.common.base.Optional<MakeupStyleCatalog.MakeupLook> look = DownloadedLooks.getLook(guid);
    if (look.isPresent()) {
      handler.lookInfoCache.put(guid, look.get());
    }
    return new LookInfo(handler.lookInfoCache, metadata, look.orNull(), handler.imageSource);
  }

  public static void logClearAllFailure(Throwable error) {
    Logger.warn("LookHandler", "[clearAll] failed.", error);
  }

  /**
   * Runs after a look's file downloads. The template note picks the cache: NAIL templates go to
   * nailHandler's map, all others to this one. If no template is found, the guid gets neither a
   * result nor an error but still counts one progress step. A thrown error is recorded per guid,
   * and the metadata is returned so toList can complete.
   */
  public static MakeupRequest createDownloadedLookInfo(LookHandler handler, Map<String, LookInfo> results,
      DownloadLooksCallback callback, AtomicInteger progress, int total, Map<String, Throwable> errors,
      MakeupRequest metadata) {
    String guid = metadata.getGuid();
    try {
      com.google.common.base.Optional<MakeupStyleCatalog.MakeupLook> look = DownloadedLooks.getLook(guid);
      if (look.isPresent()) {
        if (!look.get().getNote().equals(Type.NAIL.value)) {
          handler.lookInfoCache.put(guid, look.get());
          results.put(guid, new LookInfo(handler.lookInfoCache, metadata, look.orNull(), handler.imageSource));
        } else {
          handler.nailHandler.lookInfoCache.put(guid, look.get());
          results.put(guid, new LookInfo(handler.nailHandler.lookInfoCache, metadata, look.orNull(), handler.imageSource));
        }
      }
      postLooksProgress(callback, progress, total);
    } catch (Throwable error) {
      Logger.error("LookHandler", "Create LookInfo failed. guid=" + guid, error);
      errors.put(guid, error);
      postLooksProgress(callback, progress, total);
    }
    return metadata;
  }

  public static void deleteFunStickerLooks(List<String> lookGuids) {
    SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
    for (String guid : lookGuids) {
      CacheCleaner.deleteById(guid, true);
      editor.remove(guid);
    }
    editor.commit();
  }

  /**
   * Only the first call creates the handler; a later call while an instance exists keeps the
   * earlier imageSource and only logs.
   */
  @Keep
  public static void init(Configuration.ImageSource imageSource) {
    Logger.info("LookHandler", "[init] start");
    if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          instance = new LookHandler(imageSource);
        }
      }
    }
    Logger.info("LookHandler", "[init] end");
  }

  /**
   * Checks run in order and the first match wins. Status 1 maps to NOT_FOUND, status 2 to
   * NOT_SUPPORTED, and a look with no downloaded template is OUTDATED. Otherwise the server's
   * lastModified is compared with the stored date, defaulting to 0. For example, 200 against a
   * stored 150 is OUTDATED and 200 against 200 is UPDATED. A type that is neither MAKEUP nor NAIL,
   * with a template present, is UPDATED.
   */
  public static MakeupRequest putItemStatus(Map<String, MakeupItemStatus> statuses, MakeupRequest metadata) {
    String guid = metadata.getGuid();
    if (metadata.getStatus() == 1) {
      statuses.put(guid, MakeupItemStatus.NOT_FOUND);
    } else if (metadata.getStatus() == 2) {
      statuses.put(guid, MakeupItemStatus.NOT_SUPPORTED);
    } else if (!DownloadedLooks.getLook(guid).isPresent()) {
      statuses.put(guid, MakeupItemStatus.OUTDATED);
    } else if (Type.of(metadata.getType()) == Type.MAKEUP
        && metadata.getLastModified() > LookPreferences.modifiedDatePreferences.getLong(guid, 0L)) {
      statuses.put(guid, MakeupItemStatus.OUTDATED);
    } else if (Type.of(metadata.getType()) == Type.NAIL
        && metadata.getLastModified() > DordeNixHandler.LookPreferences.modifiedDatePreferences.getLong(guid, 0L)) {
      statuses.put(guid, MakeupItemStatus.OUTDATED);
    } else {
      statuses.put(guid, MakeupItemStatus.UPDATED);
    }
    return metadata;
  }

  /**
   * One batch request per sublist of at most 30 guids from partitionGuids.
   */
  public static io.reactivex.ObservableSource<List<MakeupRequest>> requestMetadata(List<String> lookGuids) {
    return new ProductBatchRequest(lookGuids).request().toObservable();
  }

  /**
   * After a single download, the note sends the template to the NAIL or the makeup cache; the file
   * event passes through unchanged.
   */
  public static Event.FileEvent cacheDownloadedLook(LookHandler handler, LookInfo info,
      Event.FileEvent result) {
    String guid = info.getGuid();
    com.google.common.base.Optional<MakeupStyleCatalog.MakeupLook> look = DownloadedLooks.getLook(guid);
    if (look.isPresent()) {
      if (look.get().getNote().equals(Type.NAIL.value)) {
        handler.nailHandler.lookInfoCache.put(guid, look.get());
      } else {
        handler.lookInfoCache.put(guid, look.get());
      }
    }
    return result;
  }

  public static String getServerGuid(LookListResponse.Entry entry) {
    return com.google.common.base.Preconditions.checkNotNull(entry).guid;
  }

  /**
   * Runs per metadata list before it is flattened into download items, so a cancel stops the batch
   * before any download starts.
   */
  public static Iterable<MakeupRequest> checkCanceled(Cancelables canceler, List<MakeupRequest> metadataList) {
    canceler.throwIfCanceled();
    return metadataList;
  }

  public static String getEntryGuid(LookListResponse.Entry entry) {
    return com.google.common.base.Preconditions.checkNotNull(entry).guid;
  }

  /**
   * Replaces a per-guid error with absent so one failing guid does not end getLookInfosWithGuids.
   */
  public static com.google.common.base.Optional<LookInfo> logGetLookInfoFailure(Throwable error) {
    Logger.error("LookHandler", "getDownloadedLookInfo failed", error);
    return com.google.common.base.Optional.absent();
  }

  /**
   * Dates from the list response are saved only after the metadata query for those entries
   * succeeds, and never replace a date already stored for a guid.
   */
  public static List<MakeupRequest> saveLastModifiedDates(List<LookListResponse.Entry> entries,
      List<MakeupRequest> metadataList) {
    SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
    for (LookListResponse.Entry entry : entries) {
      // For example, with 100 stored and 200 in the list, 100 stays. If the metadata's
      // lastModified is also 200, putItemStatus reports the look OUTDATED until a download saves
      // 200 through saveModifiedDate.
      if (LookPreferences.modifiedDatePreferences.getLong(entry.guid, Long.MIN_VALUE) == Long.MIN_VALUE) {
        editor.putLong(entry.guid, entry.lastModified);
      }
    }
    editor.commit();
    return metadataList;
  }

  public static void logClearAllEnd() {
    Logger.info("LookHandler", "[clearAll] ended.");
  }

  /**
   * The whole batch of guids shares the one error, and each guid adds one progress step so the
   * count can still reach total.
   */
  public static List<MakeupRequest> handleMetadataQueryFailure(List<String> lookGuids, Map<String, Throwable> errors,
      DownloadLooksCallback callback, AtomicInteger progress, int total, Throwable error) {
    Logger.error("LookHandler", "Get look metadata failed. guids=" + lookGuids, error);
    for (String guid : lookGuids) {
      errors.put(guid, error);
      postLooksProgress(callback, progress, total);
    }
    return Collections.emptyList();
  }

  /**
   * At most 30 guids go in each metadata request.
   */
  public static List<List<String>> partitionGuids(List<String> lookGuids) {
    return com.google.common.collect.Lists.partition(lookGuids, 30);
  }

  /**
   * The task is added to the canceler so cancelling the returned Cancelable stops it. Each event
   * passed to the observer is cast to ProgressEvent and posted to the callback. The future is
   * resolved by Future::get in downloadLook.
   */
  public static Future<Event.FileEvent> startDownload(LookHandler handler, MakeupRequest metadata,
      Cancelables canceler, DownloadCallback callback) {
    DownloadTask task = CameraRequests.createCameraRequest(metadata).setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
        .setImageSource(handler.imageSource).setPriority(NetworkTaskManager.Priority.LOW).start();
    canceler.addAll(Collections.singletonList(Cancelables.of(task)));
    io.reactivex.Single<Event.FileEvent> download = task.observe(event -> postDownloadProgress(callback, (Event.ProgressEvent) event));
    return download.toFuture();
  }

  public static void logDeleteLooksSuccess() {
    Logger.info("LookHandler", "[deleteLooks] success");
  }

  /**
   * No per-file progress is reported here. Success saves the look's modified date and yields the
   * metadata, and an ordinary failure yields absent after recording the error.
   */
  public static Future<com.google.common.base.Optional<MakeupRequest>> startDownloadForBatch(LookHandler handler, MakeupRequest metadata,
      Cancelables canceler, String guid, Map<String, Throwable> errors, DownloadLooksCallback callback,
      AtomicInteger progress, int total) {
    DownloadTask task = CameraRequests.createCameraRequest(metadata).setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
        .setImageSource(handler.imageSource).setPriority(NetworkTaskManager.Priority.LOW).start();
    canceler.addAll(Collections.singletonList(Cancelables.of(task)));
    io.reactivex.Single<Event.FileEvent> download = task.observeDefault();
    return download
        .map(result -> onLookDownloaded(metadata, result))
        .onErrorReturn(error -> handleLookDownloadFailure(guid, errors, callback, progress, total, error)).toFuture();
  }

  public static com.google.common.base.Optional<LookInfo> loadLocalLook(LookHandler handler, String guid) {
    return handler.queryLocalLook(guid);
  }

  public static void logDeleteLooksFailure(Throwable error) {
    Logger.warn("LookHandler", "[deleteLooks] failed", error);
  }

  /**
   * Disposes every task of the instance, clears the makeup cache, releases the NAIL handler and
   * drops the singleton. Afterwards getInstance returns null and registerCancelable cancels new
   * cancelers at once.
   */
  @Keep
  public static void release() {
    Logger.info("LookHandler", "[release] start");
    if (instance != null) {
      synchronized (instanceLock) {
        if (instance != null) {
          instance.taskDisposables.dispose();
          instance.clearLookCache();
          instance.nailHandler.release();
          instance = null;
        }
      }
    }
    Logger.info("LookHandler", "[release] end");
  }

  /**
   * Runs on the thread that completes the download Single; saveModifiedDate checks that this is a
   * worker thread.
   */
  public static com.google.common.base.Optional<MakeupRequest> onLookDownloaded(MakeupRequest metadata, Event.FileEvent result) {
    saveModifiedDate(metadata);
    return com.google.common.base.Optional.of(metadata);
  }

  /**
   * Lists.transform gives a lazy view of guids over the entries; dates are saved only after every
   * metadata batch has returned.
   */
  public static io.reactivex.SingleSource<List<MakeupRequest>> updateMetadata(List<LookListResponse.Entry> entries) {
    return queryMetadataList(com.google.common.collect.Lists.transform(entries, LookHandler::getEntryGuid))
        .map(metadataList -> saveLastModifiedDates(entries, metadataList));
  }

  /**
   * A SkipCallbackException is rethrown so the whole downloadLooks chain ends silently in
   * handleLooksDownloadFailure. Any other error only marks this guid and counts its progress step.
   */
  public static com.google.common.base.Optional<MakeupRequest> handleLookDownloadFailure(String guid, Map<String, Throwable> errors,
      DownloadLooksCallback callback, AtomicInteger progress, int total, Throwable error) {
    if (error instanceof SkipCallbackException) {
      Logger.warn("LookHandler", "[downloadLooks] canceled. guid=" + guid, error);
      throw ExceptionUtils.asRuntimeException(error);
    }
    Logger.error("LookHandler", "[downloadLooks] download look failed. guid=" + guid, error);
    errors.put(guid, error);
    postLooksProgress(callback, progress, total);
    return com.google.common.base.Optional.absent();
  }

  /**
   * Prefers the cached server list, in its order, and falls back to every MAKEUP row in the
   * database when no list is cached, for example right after resetLookData.
   */
  public static List<String> queryLookGuids() {
    LookListResponse response = NetworkCacheRegistry.INSTANCE.lookListCacheStore.getLookList();
    if (response != null) {
      return com.google.common.collect.FluentIterable.from(response.getEntries()).transform(LookHandler::getServerGuid).toList();
    }
    return LookDao.queryGuidsByType(YMKDatabase.getReadableDatabase(), Type.MAKEUP.value);
  }

  public static void clearStatus() {
    LookPreferences.getStatusPreferences().clearAndCommit();
  }

  /**
   * A required reset reports true without a request. Otherwise the stored digest goes with the
   * list request, and any response other than 304 means an update is needed.
   */
  public static io.reactivex.SingleSource<Boolean> checkNeedToUpdateSingle() {
    if (LookDataState.isResetRequired()) {
      return io.reactivex.Single.just(Boolean.TRUE);
    }
    String messageDigest = LookPreferences.getMessageDigest();
    return ((io.reactivex.Single<RequestTask.Response<LookListResponse>>) new CacheableRequest(messageDigest, true).request()).flatMap(LookHandler::isResponseModified);
  }

  /**
   * With a live instance, the cancel is deferred until release disposes taskDisposables. With
   * none, the canceler is cancelled at once, so work started after release is stopped from the
   * start.
   */
  public static void registerCancelable(Cancelable cancelable) {
    LookHandler handler = getInstance();
    if (handler != null) {
      Logger.info("LookHandler", "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
      io.reactivex.disposables.CompositeDisposable disposables = handler.taskDisposables;
      disposables.add(io.reactivex.disposables.Disposables.fromAction(cancelable::cancel));
    } else {
      Logger.info("LookHandler", "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
      cancelable.cancel();
    }
  }

  public static void handleCheckNeedToUpdateSuccess(CheckNeedToUpdateCallback callback, Boolean needToUpdate) {
    Logger.info("LookHandler", "[checkNeedToUpdate] success. needToUpdate=" + needToUpdate);
    callback.onSuccess(needToUpdate);
  }

  public static void handleCheckNeedToUpdateFailure(CheckNeedToUpdateCallback callback, Throwable error) {
    Logger.error("LookHandler", "[checkNeedToUpdate] query failed", error);
    callback.onFailure(ErrorConverter.convert(error));
  }

  public static void handleCheckNeedToUpdateWithGuidsFailure(CheckNeedToUpdateWithGuidsCallback callback,
      Throwable error) {
    Logger.error("LookHandler", "[checkNeedToUpdateWithGuids] failed", error);
    callback.onFailure(error);
  }

  public static void handleDownloadSuccess(DownloadCallback callback, Event.FileEvent result) {
    Logger.info("LookHandler", "[download] success");
    callback.onSuccess();
  }

  /**
   * A lookup error is logged and treated as not present locally, so that guid goes on to the
   * metadata query.
   */
  public final boolean tryLoadLocalLook(Map<String, LookInfo> results, String guid) {
    try {
      com.google.common.base.Optional<LookInfo> lookInfo = queryLocalLook(guid);
      if (lookInfo.isPresent()) {
        results.put(guid, lookInfo.get());
        return true;
      }
    } catch (Throwable error) {
      Logger.error("LookHandler", "Query local look failed. guid=" + guid, error);
    }
    return false;
  }

  /**
   * defer makes checkNeedToUpdateSingle run at subscription, on the io scheduler, so the reset
   * flag and digest are read off the main thread.
   */
  public void checkNeedToUpdate(LookType type, CheckNeedToUpdateCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[checkNeedToUpdate] start");
    if (LookType.NAIL == type) {
      nailHandler.checkNeedToUpdate(callback);
      return;
    }
    io.reactivex.disposables.Disposable disposable = io.reactivex.Single.defer(LookHandler::checkNeedToUpdateSingle).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(needToUpdate -> handleCheckNeedToUpdateSuccess(callback, needToUpdate),
            error -> handleCheckNeedToUpdateFailure(callback, error));
    taskDisposables.add(disposable);
  }

  /**
   * Statuses are filled into a concurrent map as the metadata flows. Guids the server returns no
   * metadata for get no entry, and an empty guid list yields an empty map.
   */
  public void checkNeedToUpdateWithGuids(List<String> lookGuids, CheckNeedToUpdateWithGuidsCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(lookGuids, "lookGuids can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[checkNeedToUpdateWithGuids] start, lookGuids.size=" + lookGuids.size());
    Map<String, MakeupItemStatus> statuses = new ConcurrentHashMap<>();
    io.reactivex.disposables.Disposable disposable = queryMetadataList(lookGuids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flattenAsObservable(io.reactivex.internal.functions.Functions.identity())
        .map(metadata -> putItemStatus(statuses, metadata)).toList().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(results -> handleCheckNeedToUpdateWithGuidsSuccess(statuses, callback, results),
            error -> handleCheckNeedToUpdateWithGuidsFailure(callback, error));
    taskDisposables.add(disposable);
  }

  /**
   * onCleared is called only when the clear completes; a failure is only logged and the callback
   * never hears of it.
   */
  public void clearAll(LookType type, ClearCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[clearAll] start");
    if (LookType.NAIL == type) {
      nailHandler.clearAll(callback);
      return;
    }
    io.reactivex.Completable clearAll = clearAllCompletable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    io.reactivex.disposables.Disposable disposable = clearAll.doOnComplete(callback::onCleared).subscribe(LookHandler::logClearAllEnd, LookHandler::logClearAllFailure);
    taskDisposables.add(disposable);
  }

  /**
   * There is no observeOn here, so onComplete runs on the io thread. A failure is only logged and
   * onComplete is not called.
   */
  public void deleteLooks(List<String> lookGuids, DeleteLooksCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(lookGuids, "lookGuids can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[deleteLooks] start, lookGuids.size=" + lookGuids.size());
    io.reactivex.Completable deleteTask = io.reactivex.Completable.fromAction(() -> deleteLooksInternal(this, lookGuids)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    io.reactivex.disposables.Disposable disposable = deleteTask.doOnComplete(callback::onComplete)
        .subscribe(LookHandler::logDeleteLooksSuccess, LookHandler::logDeleteLooksFailure);
    taskDisposables.add(disposable);
  }

  /**
   * The returned canceler is registered for release and collects the download task, so cancelling
   * it stops the transfer. A SkipCallbackException failure is logged without calling the callback.
   */
  public Cancelable download(LookInfo info, DownloadCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(info, "lookInfo can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[download] start, lookInfo.getGuid=" + info.getGuid());
    Cancelables canceler = new Cancelables("download");
    registerCancelable(canceler);
    io.reactivex.disposables.Disposable disposable = io.reactivex.Single.just(info.getMetadata()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .flatMap(metadata -> downloadLook(this, canceler, callback, metadata))
        .map(result -> cacheDownloadedLook(this, info, result))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(result -> handleDownloadSuccess(callback, result), error -> handleDownloadFailure(info, callback, error));
    taskDisposables.add(disposable);
    return canceler;
  }

  /**
   * An empty list completes with empty maps through AppContext.post. Otherwise defer runs the
   * local lookups on the io scheduler, and flatMapSingle lets downloads for different guids
   * overlap. That overlap is why results and errors are concurrent maps written from several
   * threads. progress counts finished guids against count.
   */
  public Cancelable downloadLooks(List<String> lookGuids, DownloadLooksCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(lookGuids, "lookGuids can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[downloadLooks] start, lookGuids.size=" + lookGuids.size());
    if (lookGuids.isEmpty()) {
      Logger.info("LookHandler", "Look GUID list is empty.");
      AppContext.post(() -> notifyEmptyLooksComplete(callback));
      return Cancelables.EMPTY;
    }
    final int count = lookGuids.size();
    final AtomicInteger progress = new AtomicInteger();
    Cancelables canceler = new Cancelables("downloadLooks");
    registerCancelable(canceler);
    Map<String, LookInfo> results = new ConcurrentHashMap<>();
    Map<String, Throwable> errors = new ConcurrentHashMap<>();
    io.reactivex.disposables.Disposable disposable = io.reactivex.Observable
        .defer(() -> queryMissingMetadata(this, callback, count, lookGuids, results, progress, canceler, errors))
        .flatMapSingle(metadata -> downloadLookForBatch(this, canceler, errors, callback, progress, count, metadata))
        .filter(com.google.common.base.Optional::isPresent).map(com.google.common.base.Optional::get)
        .map(metadata -> createDownloadedLookInfo(this, results, callback, progress, count, errors, metadata))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).toList().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(downloaded -> handleLooksDownloadSuccess(results, callback, errors, downloaded),
            error -> handleLooksDownloadFailure(callback, results, errors, error));
    taskDisposables.add(disposable);
    return canceler;
  }

  /**
   * While a sync holds syncTask the call fails with IllegalStateException, because the list may be
   * half updated. Rows missing from the database are dropped and do not fail the call.
   */
  public void getList(LookType type, GetListCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[getList] start");
    if (LookType.NAIL == type) {
      nailHandler.getList(callback);
      return;
    }
    if (syncTask.get() != null) {
      AppContext.post(() -> notifyListSynchronizing(callback));
      return;
    }
    io.reactivex.disposables.Disposable disposable = io.reactivex.Single.fromCallable(LookHandler::queryLookGuids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flattenAsObservable(io.reactivex.internal.functions.Functions.identity())
        .map(LookHandler::queryLocalMetadata).filter(com.google.common.base.Optional::isPresent).map(com.google.common.base.Optional::get)
        .map(metadata -> createLookInfo(this, metadata)).toList().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(results -> handleGetListSuccess(callback, results), error -> handleGetListFailure(callback, error));
    taskDisposables.add(disposable);
  }

  /**
   * The inner onErrorReturn turns a failed guid into absent so the others continue, and concatMap
   * keeps the results in input order. The outer onErrorReturn ends the stream with absent on any
   * other error, so the results gathered so far are still delivered.
   */
  public void getLookInfosWithGuids(List<String> lookGuids, GetLookInfosWithGuidsCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(lookGuids, "lookGuids can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[getLookInfosWithGuids] start, lookGuids.size=" + lookGuids.size());
    io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.fromIterable(lookGuids).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .concatMap(guid -> io.reactivex.Observable.fromCallable(() -> loadLocalLook(this, guid)).onErrorReturn(LookHandler::logGetLookInfoFailure))
        .onErrorReturn(LookHandler::logGetLookInfoFailure).filter(com.google.common.base.Optional::isPresent).map(com.google.common.base.Optional::get).toList()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(results -> handleGetLookInfosSuccess(callback, results), error -> handleGetLookInfosFailure(callback, error));
    taskDisposables.add(disposable);
  }

  /**
   * Needs both a downloaded template and a database row. The template is cached even when the row
   * is missing, and in that case the result is absent.
   */
  public final com.google.common.base.Optional<LookInfo> queryLocalLook(String lookId) {
    com.google.common.base.Optional<MakeupStyleCatalog.MakeupLook> lookOpt = DownloadedLooks.getLook(lookId);
    if (lookOpt.isPresent()) {
      if (!lookOpt.get().getNote().equals(Type.NAIL.value)) {
        lookInfoCache.put(lookId, lookOpt.get());
        MakeupRequest look = MakeupDao.queryByGuid(YMKDatabase.getReadableDatabase(), lookId);
        if (look != null) {
          return com.google.common.base.Optional.of(new LookInfo(lookInfoCache, look, lookOpt.orNull(), imageSource));
        }
      } else {
        nailHandler.lookInfoCache.put(lookId, lookOpt.get());
        MakeupRequest look = MakeupDao.queryByGuid(YMKDatabase.getReadableDatabase(), lookId);
        if (look != null) {
          return com.google.common.base.Optional.of(new LookInfo(nailHandler.lookInfoCache, look, lookOpt.orNull(), imageSource));
        }
      }
    }
    return com.google.common.base.Optional.absent();
  }

  /**
   * Removes only the makeup cache entry; deleteLooksInternal passes the same guids to nailHandler
   * for NAIL looks.
   */
  public final void removeLook(String guid) {
    CacheCleaner.deleteById(guid, true);
    lookInfoCache.remove(guid);
  }

  /**
   * A new sync cancels the previous one. The order is: reset if required (errors ignored), check
   * for cancel, fetch and update the list, then release syncTask. Only the completion releases
   * syncTask, through compareAndSet, so a cancelled older sync cannot clear the newer one.
   */
  public Cancelable syncServer(LookType type, SyncServerCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("LookHandler", "[syncServer] start");
    if (LookType.NAIL == type) {
      return nailHandler.syncServer(callback);
    }
    Cancelables canceler = new Cancelables("syncServer");
    registerCancelable(canceler);
    // syncTask is set before the chain is subscribed, so getList called straight after this sees
    // the sync as running.
    Cancelable previousTask = syncTask.getAndSet(canceler);
    if (previousTask != null) {
      previousTask.cancel();
    }
    io.reactivex.disposables.Disposable disposable = io.reactivex.Completable.defer(() -> clearAllIfNeeded(canceler)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorResumeNext(LookHandler::ignoreError)
        .andThen(io.reactivex.Single.defer(() -> fetchServerLookListIfNotCanceled(this, canceler)))
        .doOnSuccess(results -> releaseSyncTaskOnSuccess(this, canceler, results))
        .doOnError(error -> releaseSyncTaskOnError(this, canceler, error))
        .doOnDispose(() -> releaseSyncTaskOnDispose(this, canceler))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(results -> handleSyncServerSuccess(callback, results), error -> handleSyncServerFailure(callback, error));
    taskDisposables.add(disposable);
    return canceler;
  }

  /**
   * The stored digest is sent so an unchanged list can come back as 304 and skip the metadata
   * update.
   */
  public final io.reactivex.Single<List<MakeupRequest>> fetchServerLookList() {
    String messageDigest = LookPreferences.getMessageDigest();
    return ((io.reactivex.Single<RequestTask.Response<LookListResponse>>) new CacheableRequest(messageDigest, false).request()).flatMap(LookHandler::handleLookListResponse);
  }

  public final void clearLookCache() {
    lookInfoCache.clear();
  }

  /** Drops a deleted look's parsed template from the handler's caches (CacheCleaner, as it deletes the look's row). */
  public static void removeLookEntry(String lookGuid) {
    LookHandler handler = getInstance();
    if (handler != null) {
      handler.lookInfoCache.remove(lookGuid);
      handler.nailHandler.lookInfoCache.remove(lookGuid);
    }
  }

  @Keep
  @KeepPublicClassMembers
  public interface CheckNeedToUpdateCallback {
    /**
     * @param needToUpdate true means the client needs synchronize looks.
     */
    void onSuccess(boolean needToUpdate);

    void onFailure(Throwable error);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DownloadCallback {
    void progress(double progress);

    void onSuccess();

    void onFailure(Throwable error);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DownloadLooksCallback {
    /**
     * complete counts guids finished so far, whether served locally, downloaded or failed, out of
     * total guids requested.
     */
    void progress(int complete, int total);

    /**
     * results holds LookInfos by guid for looks available locally or just downloaded; errors holds
     * the failure for each guid that could not be completed.
     */
    void onComplete(Map<String, LookInfo> results, Map<String, Throwable> errors);
  }

  @Keep
  @KeepPublicClassMembers
  public interface GetListCallback {
    void onSuccess(List<LookInfo> results);

    void onFailure(Throwable error);
  }

  @Keep
  @KeepPublicClassMembers
  public interface CheckNeedToUpdateWithGuidsCallback {
    void onSuccess(Map<String, MakeupItemStatus> makeupItemStates);

    void onFailure(Throwable error);
  }

  @Keep
  @KeepPublicClassMembers
  public interface SyncServerCallback {
    void onSuccess();

    void onFailure(Throwable error);
  }

  @FunctionalInterface
  @Keep
  @KeepPublicClassMembers
  public interface ClearCallback {
    void onCleared();
  }

  @Keep
  @KeepPublicClassMembers
  public interface GetLookInfosWithGuidsCallback {
    /**
     * Also receives an empty list when the lookup fails unexpectedly, since there is no failure
     * method.
     */
    void onComplete(List<LookInfo> lookInfos);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DeleteLooksCallback {
    void onComplete();
  }
}
