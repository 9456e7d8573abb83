/*
 * Keeps a local database copy of tag groups, tags and their SKU GUIDs, refreshes it from the
 * server, and answers list queries from that copy. A singleton holds two atomic references so that
 * a server sync and a clear-all cannot start while the other is running, and so that concurrent
 * callers of either one share a single cached pipeline. A sync handles SKU and then LOOK. For each
 * type it may first sync product masks, then sends the stored message digest, turns the response
 * into rows, resolves tag images from the database or the network, and replaces that type's rows
 * in one transaction. It then deletes image files that no row references any more and saves the
 * new digest. The list methods read the database on the io scheduler, drop tags whose GUIDs are
 * masked out or have no mapping, and deliver results on the main thread.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.AppContext;
import app.concurrent.ThreadPools;
import db.ProductMappingDatabase;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import app.download4.ImageDownloadHelper;
import effect.FeatureType;
import app.download3.NetworkTaskManager;
import app.download3.ProgressCallback;
import app.download3.RequestTask;
import app.sku2.ProductMaskDetailDao;
import shade.ShadeRequests;
import query.SkuSyncResponse;
import query.SkuSyncResponse.SkuSyncData;
import query.SkuSyncResponse.SkuSyncData.SkuSyncGroup;
import query.SkuSyncResponse.SkuSyncData.SkuSyncGroup.SkuSyncItem;
import query.SkuSyncResponse.SkuSyncData.SkuSyncGroup.SkuSyncItem.SkuSyncShade;
import query.SkuSyncResponse.SkuSyncData.SkuSyncMeta;
import app.networkcache.handlers.ProductQueryRequest;
import app.sku.SkuManagerUtil;
import sql.SqlExecutor;
import app.tag.GenericTag;
import app.tag.GenericTagDao;
import app.tag.GenericTagGroup;
import app.tag.GenericTagGroupDao;
import app.tag.GenericTagGuid;
import app.tag.GenericTagGuidDao;
import app.cache.DatabasePreferences;
import app.cache.EventBus;
import app.cache.FileUtils;
import app.cache.Logger;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.internal.ErrorConverter;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@Keep
@KeepPublicClassMembers
public final class TagHandler {
  private static final String TAG = "TagHandler";

  /**
   * Each constant pairs the server request type with the tag type keys that scope its rows for
   * insert and delete, and with the download type stamped on its image rows. SKU takes its keys
   * from SkuManagerUtil.getSupportedFeatures(); LOOK uses the single key "look".
   */
  public enum SyncType {
    SKU(ShadeRequests.Type.SKU, SkuManagerUtil.getSupportedFeatures(), DownloadImageDao.DownloadType.TAG_SKU),
    LOOK(ShadeRequests.Type.LOOK, Collections.singletonList("look"), DownloadImageDao.DownloadType.TAG_LOOK);

    public final ShadeRequests.Type serverType;
    public final List<String> keys;
    public final DownloadImageDao.DownloadType tagType;

    SyncType(ShadeRequests.Type serverType, List<String> keys, DownloadImageDao.DownloadType tagType) {
      this.serverType = serverType;
      this.keys = keys;
      this.tagType = tagType;
    }
  }

  /**
   * The holder class is initialized on first access, so the instance is created lazily and exactly
   * once.
   */
  public static TagHandler getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Holds the running sync session, or null when there is none. clearAll refuses to start while it
   * is set, and the pipeline's terminal hooks reset it to null.
   */
  public final AtomicReference<SyncSession> syncSessionRef = new AtomicReference<>();
  /**
   * Holds the running clear-all pipeline, or null. beginSyncSession throws while it is set, and
   * doOnTerminate resets it once the clearing finishes.
   */
  public final AtomicReference<io.reactivex.Completable> clearAllPipelineRef = new AtomicReference<>();

  private TagHandler() {}

  /**
   * When a sync is running, the failure is delivered synchronously on the calling thread rather
   * than posted to the main thread. Otherwise the caller subscribes to the shared pipeline, and
   * both outcomes are observed on the main thread.
   */
  public void clearAll(ClearAllCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    if (syncSessionRef.get() != null) {
      callback.onFailure(new IllegalStateException("syncServer() is running"));
      return;
    }

    Logger.info(TAG, "[clearAll] start");

    // Concurrent calls get the same cached pipeline, so the clearing runs once and every
    // subscriber receives its result.
    io.reactivex.Completable pipeline = getOrCreateClearAllPipeline();
    pipeline.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
        () -> {
          Logger.info(TAG, "[clearAll] succeeded");
          callback.onSuccess();
        },
        e -> {
          Logger.error(TAG, "[clearAll] failed", e);
          callback.onFailure(e);
        });
  }

  /**
   * A new cached Completable is built on every call but is installed only when no pipeline is
   * stored. Because cache() is lazy, nothing is cleared until the first subscription, yet the
   * reference is already set, which blocks syncs from that point. doOnTerminate clears the
   * reference so that a later call builds a fresh pipeline.
   */
  public final io.reactivex.Completable getOrCreateClearAllPipeline() {
    io.reactivex.Completable newPipeline =
        io.reactivex.Completable.fromAction(TagHandler::clearCachedImages)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnTerminate(this::clearClearAllPipeline)
            .cache();

    io.reactivex.Completable current;
    // Returns a pipeline that another thread installed first; the loop repeats only if that
    // pipeline terminated and cleared the reference before the compare-and-set.
    do {
      current = clearAllPipelineRef.get();
      if (current != null) {
        return current;
      }
    } while (!clearAllPipelineRef.compareAndSet(null, newPipeline));
    return newPipeline;
  }

  /**
   * An unlicensed type fails on the main thread without touching the database. Otherwise the
   * groups of the type are read, each group is kept only if at least one of its tags has usable
   * GUIDs, and the rest are mapped to TagGroup. The disposable is tracked in
   * PerfectLib.disposables.
   */
  public void listGroups(TagType tagType, ListGroupsCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(tagType, "tagType can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    if (tagType.isUnlicensed()) {
      AppContext.runOnMainThread(
          () -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
    } else {
      Logger.info(TAG, "[listGroups] start");
      // Read once on the calling thread, so every group in this call is filtered against the same
      // mapping setting.
      boolean shouldMap = ProductMappingUtility.isEnabled();

      io.reactivex.disposables.Disposable disposable =
          io.reactivex.Single.fromCallable(() -> queryGroupGuids(tagType))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .flattenAsObservable(io.reactivex.internal.functions.Functions.identity())
              .filter(group -> hasUsableTagsInGroup(tagType, shouldMap, group))
              .map(group -> toTagGroup(group))
              .toList()
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(
                  tagGroups -> {
                    Logger.info(TAG, "[listGroups] succeeded");
                    callback.onSuccess(tagGroups);
                  },
                  e -> {
                    Logger.info(TAG, "[listGroups] failed");
                    callback.onFailure(e);
                  });

      PerfectLib.disposables.add(disposable);
    }
  }

  /** The failure of a group listing, handed to its callback. */
  public static void onListGroupsError(TagHandler handler, ListGroupsCallback callback, Throwable e) {
    Logger.info(TAG, "[listGroups] failed");
    callback.onFailure(e);
  }

  /**
   * Works like listGroups, but for the tags of one group: a tag is kept only when hasUsableTag
   * passes. The image source is captured once, so every returned Tag carries the same value next
   * to its stored image URL.
   */
  public void listTags(TagType tagType, String tagGroupId, ListTagsCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(tagType, "tagType can't be null");
    com.google.common.base.Preconditions.checkNotNull(tagGroupId, "groupId can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    if (tagType.isUnlicensed()) {
      AppContext.runOnMainThread(
          () -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
    } else {
      Logger.info(TAG, "[listTags] start");
      boolean shouldMap = ProductMappingUtility.isEnabled();
      Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

      io.reactivex.disposables.Disposable disposable =
          io.reactivex.Single.fromCallable(() -> queryTagsByGroup(tagType, tagGroupId))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .flattenAsObservable(io.reactivex.internal.functions.Functions.identity())
              .filter(tag -> hasUsableTag(tagType, shouldMap, tag))
              .map(tag -> createTag(imageSource, tag))
              .toList()
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(
                  tags -> {
                    Logger.info(TAG, "[listTags] succeeded");
                    callback.onSuccess(tags);
                  },
                  e -> {
                    Logger.info(TAG, "[listTags] failed");
                    callback.onFailure(e);
                  });

      PerfectLib.disposables.add(disposable);
    }
  }

  /**
   * Returns the GUIDs of one tag after the product-mask filter. For non-LOOK types with product
   * mapping enabled, it returns the mapped shade ids for those GUIDs instead of the GUIDs
   * themselves.
   */
  public void listGuids(TagType tagType, String tagId, ListGuidsCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(tagType, "tagType can't be null");
    com.google.common.base.Preconditions.checkNotNull(tagId, "tagId can't be null");
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    if (tagType.isUnlicensed()) {
      AppContext.runOnMainThread(
          () -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
    } else {
      Logger.info(TAG, "[listGuids] start");
      boolean isSkuMapping = ProductMappingUtility.isEnabled();

      // The map step sits above subscribeOn but still runs on the io scheduler, because
      // subscribeOn moves the whole upstream subscription.
      io.reactivex.disposables.Disposable disposable =
          io.reactivex.Single.fromCallable(() -> queryFilteredTagGuids(tagType, tagId))
              .map(guids -> filterTagsIfNeeded(tagType, isSkuMapping, guids))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(
                  guids -> {
                    Logger.info(TAG, "[listGuids] succeeded");
                    callback.onSuccess(guids);
                  },
                  e -> {
                    Logger.info(TAG, "[listGuids] failed");
                    callback.onFailure(e);
                  });

      PerfectLib.disposables.add(disposable);
    }
  }

  /**
   * Requires the MAKEUP or HAIR_COLOR functionality. When a clear-all is running, beginSyncSession
   * throws; that error is posted to the main thread and a no-op handle is returned. A
   * SkipCallbackException ends the sync with only a warning and no callback. The handle returned
   * is the session's Cancelables, the same object for every caller that joins the session.
   */
  public Cancelable syncServer(SyncServerCallback callback) {
    com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
    Cancelable syncCancelable;

    if (!PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP)
        && !PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR)) {
      AppContext.runOnMainThread(
          () -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return Cancelables.NOP;
    }

    Logger.info(TAG, "[syncServer] start");
    SyncSession session;

    try {
      session = beginSyncSession(callback);
    } catch (Throwable t) {
      AppContext.runOnMainThread(() -> callback.onFailure(t));
      return Cancelables.NOP;
    }

    io.reactivex.disposables.Disposable d =
        session
            .syncPipeline
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                  Logger.info(TAG, "[syncServer] succeeded");
                  callback.onSuccess();
                },
                error -> {
                  if (error instanceof SkipCallbackException) {
                    Logger.warn(TAG, "[syncServer] canceled.", error);
                  } else {
                    Logger.error(TAG, "[syncServer] failed.", error);
                    callback.onFailure(ErrorConverter.convert(error));
                  }
                });
    // Ties this caller's subscription to the session handle it receives.
    session.requestTag.add(d);
    syncCancelable = session.requestTag;
    return syncCancelable;
  }

  /**
   * Throws when a clear-all is running, then creates or joins the session and registers the
   * callback on the session bus under SyncServerCallback, so that published progress reaches it. A
   * disposable that unregisters the callback is added to the session handle. The session's
   * syncDisposable goes into PerfectLib.disposables, so disposing those cancels the session's
   * Cancelables.
   */
  public final SyncSession beginSyncSession(SyncServerCallback callback) {
    if (clearAllPipelineRef.get() != null) {
      throw new IllegalStateException("clearAll() is running");
    }

    SyncSession session = getOrCreateSyncSession();
    session.syncCallbacks.register(SyncServerCallback.class, callback);
    io.reactivex.disposables.Disposable activeSyncDisposable =
        io.reactivex.disposables.Disposables.fromAction(() -> session.syncCallbacks.unregister(SyncServerCallback.class));
    session.requestTag.add(activeSyncDisposable);
    PerfectLib.disposables.add(session.syncDisposable);
    return session;
  }

  /**
   * The tag, bus and pipeline built here are thrown away when a session already exists. Because
   * the pipeline uses defer, syncServerByTypes runs only on the first subscription, and cache()
   * shares a single run with all later subscribers. doOnComplete clears the session reference
   * before subscribers see completion, so a new sync can start from onSuccess. doFinally also
   * clears it after an error or disposal.
   */
  public final SyncSession getOrCreateSyncSession() {
    Cancelables newSyncTag = new Cancelables("TagHandler#syncServer");
    EventBus newEventBus = new EventBus();
    io.reactivex.Completable newSyncPipeline =
        io.reactivex.Completable.defer(() -> syncServerByTypes(newEventBus, newSyncTag))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnComplete(this::clearSyncSession)
            .doFinally(this::clearSyncSession)
            .cache();

    SyncSession current, newSession;
    do {
      current = syncSessionRef.get();
      if (current != null) {
        return current;
      }

      // Rebuilt on each retry, but it always wraps the same tag, bus and pipeline created above.
      newSession = new SyncSession(newSyncTag, newEventBus, newSyncPipeline);
    } while (!syncSessionRef.compareAndSet(null, newSession));

    return newSession;
  }

  void clearSyncSession() {
    syncSessionRef.set(null);
  }

  void clearClearAllPipeline() {
    clearAllPipelineRef.set(null);
  }

  public abstract static class InstanceHolder {
    public static final TagHandler instance = new TagHandler();
  }

  /**
   * Bundles one sync's shared Cancelables, its callback bus and its cached pipeline. Disposing
   * syncDisposable calls cancel on the Cancelables.
   */
  public static class SyncSession {
    public final Cancelables requestTag;
    public final io.reactivex.Completable syncPipeline;
    public final EventBus syncCallbacks;
    public final io.reactivex.disposables.Disposable syncDisposable;

    public SyncSession(Cancelables requestTag, EventBus syncCallbacks, io.reactivex.Completable syncPipeline) {
      this.requestTag = requestTag;
      this.syncPipeline = syncPipeline;
      this.syncCallbacks = syncCallbacks;

      this.syncDisposable = io.reactivex.disposables.Disposables.fromAction(requestTag::cancel);
    }
  }

  /**
   * Deletes the group, tag and GUID rows of every type, together with the TAG_SKU and TAG_LOOK
   * image rows, in one transaction. It then clears the stored digests and removes the image files.
   */
  public static void clearCachedImages() {
    SQLiteDatabase db = YMKDatabase.getWritableDatabase();
    // A set, so a file path shared by several image rows is deleted only once.
    final Collection<String> files = new HashSet<>();

    SqlExecutor.runInTransaction(db,
            () -> {
              GenericTagGroupDao.INSTANCE.deleteAll(YMKDatabase.getReadableDatabase());
              GenericTagDao.INSTANCE.deleteAll(YMKDatabase.getReadableDatabase());
              GenericTagGuidDao.INSTANCE.deleteAll(YMKDatabase.getReadableDatabase());

              DownloadImageDao imageDao = DownloadImageDao.INSTANCE;
              DownloadImageDao.DownloadType skuType = DownloadImageDao.DownloadType.TAG_SKU;
              // The paths must be read before the image rows of the same type are deleted below.
              files.addAll(imageDao.findPathsByType(db, skuType));
              DownloadImageDao.DownloadType lookType = DownloadImageDao.DownloadType.TAG_LOOK;
              files.addAll(imageDao.findPathsByType(db, lookType));
              imageDao.deleteByType(db, skuType);
              imageDao.deleteByType(db, lookType);
            });

    // Clearing the digests means the next request no longer carries a digest that describes the
    // deleted data.
    MessageDigestStore.clearMessageDigests();

    // Files are removed after the transaction, so the rows that name them are already gone.
    for (String filePath : files) {
      if (!TextUtils.isEmpty(filePath)) {
        FileUtils.delete(new File(filePath));
      }
    }
  }

  /**
   * Stores the digest of the last applied response for each sync type in the
   * "TagHandlerPreferences" store. Any type other than SKU maps to the LOOK key, and an unset key
   * reads as the empty default.
   */
  public abstract static class MessageDigestStore {
    public static final DatabasePreferences digestPreferences =
        new DatabasePreferences(DatabaseSharedPreferences.get("TagHandlerPreferences"));

    public static String getMessageDigest(SyncType syncType) {
      com.google.common.base.Preconditions.checkNotNull(syncType);
      String key =
          syncType == SyncType.SKU ? "SKU_MESSAGE_DIGEST" : "LOOK_MESSAGE_DIGEST";
      return digestPreferences.getString(key, "");
    }

    public static void setMessageDigest(SyncType syncType, String messageDigest) {
      com.google.common.base.Preconditions.checkNotNull(syncType);
      String key =
          syncType == SyncType.SKU ? "SKU_MESSAGE_DIGEST" : "LOOK_MESSAGE_DIGEST";
      // commit() writes synchronously, so the digest is stored before the sync stage that called
      // this returns.
      digestPreferences.edit().putString(key, messageDigest).commit();
    }

    /**
     * Clears the whole store, including both digest keys.
     */
    public static void clearMessageDigests() {
      digestPreferences.clearAndCommit();
    }
  }

  /**
   * concatArray runs the whole SKU pipeline before LOOK starts, and a SKU failure skips LOOK. SKU
   * progress is scaled into 0 to 0.49 and LOOK progress into 0.5 to 1.0. For example, SKU at 1.0
   * reports 0.49, and LOOK at 0.2 reports 0.6.
   */
  public static io.reactivex.CompletableSource syncServerByTypes(EventBus notifier, Cancelables requestTag) {
    ProgressCallback skuProgress = progress -> publishSyncProgress(notifier, progress);
    ProgressCallback lookProgress = progress -> publishDownloadProgress(notifier, progress);
    return io.reactivex.Completable.concatArray(
        createSyncPipeline(SyncType.SKU, requestTag, skuProgress),
        createSyncPipeline(SyncType.LOOK, requestTag, lookProgress));
  }

  /**
   * Every stage is deferred, so its work happens at subscription and strictly in order. The stages
   * are: product masks (SKU only), the request carrying the stored digest, handling the response,
   * and product mapping (SKU only). A failure in any stage skips the stages after it. The
   * image-source check runs when this method builds the pipeline, which happens at subscription of
   * the session pipeline.
   */
  public static io.reactivex.Completable createSyncPipeline(
      SyncType syncType, Cancelables requestTag, ProgressCallback progressCallback) {
    com.google.common.base.Preconditions.checkNotNull(syncType);
    com.google.common.base.Preconditions.checkNotNull(requestTag);
    com.google.common.base.Preconditions.checkNotNull(progressCallback);

    Logger.info(TAG, "[syncServerByType] start. type=" + syncType);
    boolean shouldCacheImage =
        PerfectLib.configuration.imageSource == Configuration.ImageSource.FILE;

    return io.reactivex.Completable.defer(() -> prepareProductMaskStage(progressCallback, syncType))
        .andThen(io.reactivex.Single.defer(() -> buildTypeRequest(syncType)))
        .flatMapCompletable(response -> handleSyncResponse(
            syncType, progressCallback, requestTag, shouldCacheImage, (RequestTask.Response) response))
        .andThen(io.reactivex.Completable.defer(() -> getProductMappingOrEmpty(syncType)))
        .doOnComplete(() -> Logger.info(TAG, "[syncServerByType] end. type=" + syncType))
        .doOnError(e -> Logger.warn(TAG, "[syncServerByType] failed. type=" + syncType, e));
  }

  /**
   * Resets this type's progress to 0. For SKU it first syncs the product masks that
   * queryFilteredTagGuids later checks GUIDs against.
   */
  public static io.reactivex.CompletableSource prepareProductMaskStage(
      ProgressCallback progressCallback, SyncType syncType) {
    AppContext.runOnMainThread(() -> progressCallback.onProgress(0.0));
    if (syncType == SyncType.SKU) {
      io.reactivex.CompletableSource productMaskOp = ProductMaskHelper.syncServer();
      return productMaskOp;
    }
    return io.reactivex.Completable.complete();
  }

  /**
   * Sends the digest saved by the last successful insert, so a reply of 304 means nothing has
   * changed since then.
   */
  public static io.reactivex.SingleSource buildTypeRequest(SyncType syncType) {
    String messageDigest = MessageDigestStore.getMessageDigest(syncType);
    return new ProductQueryRequest(syncType.serverType, messageDigest).build();
  }

  /**
   * A 304 reply sets progress to 1.0 and completes, leaving the rows and the digest as they are.
   * Any other reply is checked for cancellation, and its body must be non-null and a
   * SkuSyncResponse.
   */
  public static io.reactivex.CompletableSource handleSyncResponse(
      SyncType syncType,
      ProgressCallback progressCallback,
      Cancelables requestTag,
      boolean shouldCacheImage,
      RequestTask.Response response) {
    if (response.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {
      Logger.info(TAG, "[syncServer] type=" + syncType + " up-to-date");
      AppContext.runOnMainThread(() -> progressCallback.onProgress(1.0));
      return io.reactivex.Completable.complete();
    }

    requestTag.throwIfCanceled();
    AppContext.runOnMainThread(() -> progressCallback.onProgress(0.1));

    SkuSyncResponse responseBody = (SkuSyncResponse) com.google.common.base.Preconditions.checkNotNull(response.getBody());
    io.reactivex.Completable pipeline = buildSyncPipelineFromResponse(
        syncType, requestTag, progressCallback, shouldCacheImage, responseBody);
    return pipeline;
  }

  /**
   * The response is converted synchronously, before any image work starts. merge subscribes to all
   * image sources at once, and toList waits for every one of them, so a single failed download
   * fails the whole stage before anything is written. Only after all sources succeed does
   * insertToDb receive every image builder.
   */
  public static io.reactivex.Completable buildSyncPipelineFromResponse(
      SyncType syncType,
      Cancelables requestTag,
      ProgressCallback progressCallback,
      boolean shouldCacheImage,
      SkuSyncResponse response) {
    SkuSyncData data = response.getData();

    // Synchronized, because these lists are filled here and read later from whichever thread
    // completes the image downloads.
    final List<GenericTagGroup> groups = Collections.synchronizedList(new ArrayList<>());
    final List<GenericTag> tags = Collections.synchronizedList(new ArrayList<>());
    final List<GenericTagGuid> guids = Collections.synchronizedList(new ArrayList<>());

    convertResponseToDbInfos(requestTag, data, groups, tags, guids);

    AppContext.runOnMainThread(() -> progressCallback.onProgress(0.2));

    List downloadImages = downloadTagImages(syncType, requestTag, progressCallback, shouldCacheImage, tags);
    io.reactivex.Completable downloadAll = io.reactivex.Observable.merge(downloadImages)
            .toList()
            .doOnSuccess(images -> insertToDb(progressCallback, syncType, tags, groups, guids, response, (Iterable) images))
            .ignoreElement();
    return downloadAll;
  }

  /**
   * Only SKU syncs product mapping, using its feature keys. It runs after the tag stage, including
   * when the server replied 304.
   */
  public static io.reactivex.CompletableSource getProductMappingOrEmpty(SyncType syncType) {
    if (syncType != SyncType.SKU) {
      return io.reactivex.Completable.complete();
    }

    List<String> tagKeys = syncType.keys;
    return ProductMappingUtility.syncServer(tagKeys);
  }

  /**
   * Scales a SKU value into 0 to 0.49. For example, 0.5 becomes 0.245, so the first half never
   * reaches 0.5.
   */
  public static void reportFirstHalfProgress(double progress, SyncServerCallback callback) {
    callback.progress(progress * 0.49);
  }

  /**
   * Scales a LOOK value into 0.5 to 1.0. For example, 0.5 becomes 0.75.
   */
  public static void reportSecondHalfProgress(double progress, SyncServerCallback callback) {
    callback.progress(progress * 0.5 + 0.5);
  }

  /**
   * Hands the bus a lambda, keyed by SyncServerCallback, that reports first-half progress. This is
   * how SKU progress reaches callers.
   */
  public static void publishSyncProgress(EventBus notifier, double progress) {
    notifier
        .subscribeOn(SyncServerCallback.class, callback -> reportFirstHalfProgress(progress, (SyncServerCallback) callback), ThreadPools.ANY);
  }

  /**
   * The same as above for LOOK progress, which is reported in the second half.
   */
  public static void publishDownloadProgress(EventBus notifier, double progress) {
    notifier
        .subscribeOn(SyncServerCallback.class, callback -> reportSecondHalfProgress(progress, (SyncServerCallback) callback), ThreadPools.ANY);
  }

  /**
   * Replaces the rows of one type, deletes the image files that are no longer referenced, and only
   * then saves the new digest. If any earlier step throws, the old digest stays and the next sync
   * fetches the data again. Progress moves through 0.8, 0.9 and 1.0.
   */
  public static void insertToDb(
      ProgressCallback progressCallback,
      SyncType syncType,
      List<GenericTag> tags,
      List<GenericTagGroup> groups,
      List<GenericTagGuid> guids,
      SkuSyncResponse response,
      Iterable downloadImages) {
    AppContext.runOnMainThread(() -> progressCallback.onProgress(0.8));
    final Collection<String> files = new ArrayList<>();

    Logger.info(TAG, "[insertToDb] start");
    SQLiteDatabase db = YMKDatabase.getWritableDatabase();

    io.reactivex.functions.Action update = () -> insertInTransaction(files, db, syncType, tags, downloadImages, groups, guids);
    SqlExecutor.runInTransaction(db, update);
    Logger.info(TAG, "[insertToDb] end");
    AppContext.runOnMainThread(() -> progressCallback.onProgress(0.9));

    Logger.info(TAG, "[deleteUnusedImages] start");
    // Deletion happens after the transaction, so the list holds only paths that no committed image
    // row uses.
    for (String filePath : files) {
      if (!TextUtils.isEmpty(filePath)) {
        FileUtils.delete(new File(filePath));
      }
    }
    Logger.info(TAG, "[deleteUnusedImages] end");

    Logger.info(TAG, "[updateMessageDigest] start");
    MessageDigestStore.setMessageDigest(syncType, response.getMessageDigest());
    Logger.info(TAG, "[updateMessageDigest] end");
    AppContext.runOnMainThread(() -> progressCallback.onProgress(1.0));
  }

  /**
   * Runs inside the transaction opened by insertToDb. Each table is cleared by this type's keys
   * before the new rows are inserted, so rows of the other sync type are left alone.
   */
  public static void insertInTransaction(
      Collection<String> files,
      SQLiteDatabase db,
      SyncType syncType,
      List<GenericTag> tags,
      Iterable downloadImages,
      List<GenericTagGroup> groups,
      List<GenericTagGuid> guids) {
    Logger.info(TAG, "[insertToDb] enter transaction");
    // Must run before the tags are deleted, because updateDownloadImages reads the tag ids still
    // stored for this type to find which tags were removed.
    files.addAll(updateDownloadImages(db, syncType, tags, downloadImages));
    GenericTagGroupDao groupDao = GenericTagGroupDao.INSTANCE;
    groupDao.deleteByTypes(db, syncType.keys);
    groupDao.insertAll(db, groups);
    GenericTagDao tagDao = GenericTagDao.INSTANCE;
    tagDao.deleteByTypes(db, syncType.keys);
    tagDao.insertAll(db, tags);
    GenericTagGuidDao guidDao = GenericTagGuidDao.INSTANCE;
    guidDao.deleteByTypes(db, syncType.keys);
    guidDao.insertAll(db, guids);
    Logger.info(TAG, "[insertToDb] exit transaction");
  }

  /** Replaces the image records of the synced tags and returns the paths of images no longer referenced. */
  public static List<String> updateDownloadImages(
      SQLiteDatabase db, SyncType syncType, Iterable<GenericTag> tags, Iterable downloadImages) {
    // Collects the distinct tag ids of the new response; duplicate ids collapse into one entry.
    Set<Long> newTagIds = com.google.common.collect.Multimaps.index(tags, TagHandler::getTagId).keySet();
    Set<Long> existingTagIds = new HashSet<>();
    // Collects the ids stored under every key of this type, which is the state before this sync.
    for (String key : syncType.keys) {
      existingTagIds.addAll(GenericTagDao.INSTANCE.getIdsByType(YMKDatabase.getReadableDatabase(), key));
    }
    // Sets.filter returns a live view. For example, stored ids {1, 2, 3} and new ids {2, 3, 4}
    // give removed ids {1}.
    Set<Long> removedTagIds = com.google.common.collect.Sets.filter(existingTagIds, tagId -> !newTagIds.contains(tagId));

    Collection<DownloadImage> removedImages = new ArrayList<>();
    // Image rows are keyed by the tag id as a string, so each removed tag loses its rows here.
    // Those rows are kept in memory to check their files below.
    for (Long tagId : removedTagIds) {
      String referenceId = Long.toString(tagId.longValue());
      DownloadImageDao imageDao = DownloadImageDao.INSTANCE;
      List<DownloadImage> images = imageDao.findByReferenceId(db, referenceId);
      imageDao.deleteByReferenceId(db, referenceId);
      removedImages.addAll(images);
    }

    // The elements are the DownloadImage.Builder values emitted by downloadTagImages.
    // insertOrReplace updates rows that already exist.
    for (DownloadImage.Builder imageBuilder : (Iterable<DownloadImage.Builder>) downloadImages) {
      DownloadImageDao.INSTANCE.insertOrReplace(db, imageBuilder.build());
    }

    // A removed image's file survives when any remaining row, including one just inserted, has the
    // same URL. For example, if removed tag 1 and new tag 4 share URL u, then findByUrl finds tag
    // 4's row and the file is kept.
    List<String> unusedPaths = new ArrayList<>();
    for (DownloadImage image : removedImages) {
      if (DownloadImageDao.INSTANCE.findByUrl(db, image.getUrl()).isEmpty()) {
        unusedPaths.add(image.getPath());
      }
    }
    return unusedPaths;
  }

  /**
   * Flattens groups into items, items into shades and shades into GUID ids, producing three row
   * lists. Each response group id becomes the type of every row under it, and also the sub-type of
   * each GUID row. Each item becomes a tag group, and each shade becomes a tag under that item's
   * id. A GUID id missing from the meta falls back to an empty string.
   */
  public static void convertResponseToDbInfos(
      Cancelables requestTag,
      SkuSyncData data,
      Collection<GenericTagGroup> groupDbInfos,
      Collection<GenericTag> tagDbInfos,
      Collection<GenericTagGuid> guids) {
    Logger.info(TAG, "[convertResponseToDbInfos] start");
    SkuSyncMeta meta = data.getMeta();

    for (SkuSyncGroup group : data.getGroups()) {
      String groupId = group.getId();

      for (SkuSyncItem item : group.getItems()) {
        GenericTagGroup groupDbInfo =
            GenericTagGroup.builder()
                .setType(groupId)
                .setId(item.getId())
                .setName(item.getName())
                .setFreeTag(item.isFree())
                .build();
        groupDbInfos.add(groupDbInfo);

        for (SkuSyncShade shade : item.getShades()) {
          long tagId = shade.getId();

          GenericTag tagDbInfo =
              GenericTag.builder()
                  .setType(groupId)
                  .setId(tagId)
                  .setName(shade.getName())
                  .setImgUrl(shade.getImageUrl())
                  .setTagGroupId(item.getId())
                  .build();
          tagDbInfos.add(tagDbInfo);

          for (String guidId : shade.getGuidIds()) {
            String guid = (String) meta.getGuid(guidId).or("");

            GenericTagGuid guidDbInfo =
                GenericTagGuid.builder()
                    .setType(groupId)
                    .setGuid(guid)
                    .setTagId(tagId)
                    .setSubType(groupId)
                    .build();
            guids.add(guidDbInfo);
          }
        }
      }

      // Cancellation is checked once per response group, so a cancel stops the conversion between
      // groups.
      requestTag.throwIfCanceled();
    }
    Logger.info(TAG, "[convertResponseToDbInfos] end");
  }

  /**
   * Returns one source per tag that has a non-empty URL; tags without a URL advance progress at
   * once and get no image row. With file caching, a row already stored for the URL supplies the
   * path and size, and otherwise the file is downloaded. Progress runs from 0.2 to 0.79 as 0.2 +
   * done × 0.59 / count, where count includes tags without a URL. For example, with 10 tags, the
   * 5th completion reports 0.495.
   */
  public static List downloadTagImages(
      SyncType syncType,
      Cancelables requestTag,
      ProgressCallback progressCallback,
      boolean shouldCacheImage,
      Iterable<GenericTag> tags) {
    Logger.info(TAG, "[downloadImages] start");

    // When the same id appears twice, the later tag wins.
    Map<Long, GenericTag> idToTags = new HashMap<>();
    for (GenericTag tagDbInfo : tags) {
      idToTags.put(tagDbInfo.getId(), tagDbInfo);
    }
    Collection<GenericTag> uniqueTags = idToTags.values();

    int urlCount = uniqueTags.size();
    /** important!!! must use "AtomicInteger" because it is used in multi-threading. */
    AtomicInteger progress = new AtomicInteger();
    // Remembers the database hits for each URL within this call, so a repeated URL does not query
    // the database again.
    Map<String, DownloadImage> cacheImageInfos = new HashMap<>();
    List downloadObservables = new ArrayList<>();

    for (GenericTag tagDbInfo : uniqueTags) {
      String url = tagDbInfo.getImgUrl();

      if (TextUtils.isEmpty(url)) {
        AppContext.runOnMainThread(
            () -> progressCallback.onProgress(progress.incrementAndGet() * 0.59 / urlCount + 0.2));
        continue;
      }

      DownloadImage.Builder imageBuilder =
          new DownloadImage.Builder().setUrl(url)
              .setReferenceId(Long.toString(tagDbInfo.getId()))
              .setType(syncType.tagType);
      io.reactivex.Single result;

      if (shouldCacheImage) {
        com.google.common.base.Optional maybeCached;

        if (cacheImageInfos.containsKey(url)) {
          maybeCached = com.google.common.base.Optional.of(com.google.common.base.Preconditions.checkNotNull(cacheImageInfos.get(url)));
        } else {
          List<DownloadImage> candidates = DownloadImageDao.INSTANCE.findByUrl(YMKDatabase.getReadableDatabase(), url);

          if (!candidates.isEmpty()) {
            DownloadImage imageDbInfo = candidates.get(0);
            maybeCached = com.google.common.base.Optional.of(imageDbInfo);
            cacheImageInfos.put(url, imageDbInfo);
          } else {
            maybeCached = com.google.common.base.Optional.absent();
          }
        }

        if (maybeCached.isPresent()) {
          DownloadImage imageDbInfo = (DownloadImage) maybeCached.get();
          result =
              io.reactivex.Single.just(
                  imageBuilder
                      .setPath(imageDbInfo.getPath())
                      .setSize(imageDbInfo.getSize()));
        } else {
          // The download and the log lines use the URL returned by NetworkManager.getUrl, while
          // the image row keeps the original url.
          final String url2 = NetworkManager.getUrl(url);
          io.reactivex.Single request = createImageRequest(url2, requestTag);

          result =
              request.map(file -> setImageFile(imageBuilder, (File) file))
                  .doOnSuccess(image -> Logger.info(TAG,
                      "[downloadImage] Download success tagId=" + tagDbInfo.getId() + ", url=" + url2))
                  .doOnError(e -> Logger.error(TAG,
                      "[downloadImage] Download failed tagId=" + tagDbInfo.getId() + ", url=" + url2,
                      (Throwable) e));
        }
      } else {
        // Without file caching nothing is downloaded; the row carries only the URL, reference id
        // and type.
        result = io.reactivex.Single.just(imageBuilder);
      }

      // Each success advances the shared counter, and completions can arrive on download threads.
      downloadObservables.add(
          result.doOnSuccess(image -> AppContext.runOnMainThread(
              () -> progressCallback.onProgress(progress.incrementAndGet() * 0.59 / urlCount + 0.2))).toObservable());
    }

    Logger.info(TAG, "[downloadImages] end");
    return downloadObservables;
  }

  /**
   * Lazy: the blocking download starts only on subscription, and runs on SKU_DOWNLOAD_SCHEDULER.
   */
  public static io.reactivex.Single createImageRequest(final String imgUrl, Cancelables requestTag) {
    return io.reactivex.Single.fromCallable(() -> downloadImageFile(imgUrl, requestTag)).subscribeOn(ApplyEffectUtility.SKU_DOWNLOAD_SCHEDULER);
  }

  /**
   * Blocks the current thread until the download emits, then takes the first file of the list. An
   * empty stream ends in firstOrError's NoSuchElementException, and getUnchecked rethrows checked
   * failures as unchecked ones.
   */
  public static File downloadImageFile(String url, Cancelables requestTag) {
    return (File) com.google.common.util.concurrent.Futures.getUnchecked(
        ImageDownloadHelper.downloadAll(
                Collections.singletonList(new ImageDownloadHelper.CachedDownload(url)),
                NetworkTaskManager.Priority.LOW,
                requestTag)
            .map(files -> firstFile((List<File>) files))
            .firstOrError().toFuture());
  }

  public static void reportProgress20(ProgressCallback progressCallback) {
    progressCallback.onProgress(0.2);
  }

  public static void onImageDownloadSuccess(GenericTag tag, String url, DownloadImage.Builder image) {
    Logger.info(TAG, "[downloadImage] Download success tagId=" + tag.getId() + ", url=" + url);
  }

  public static void onListTagsError(ListTagsCallback callback, Throwable e) {
    Logger.info(TAG, "[listTags] failed");
    callback.onFailure(e);
  }

  public static void onClearAllError(ClearAllCallback callback, Throwable e) {
    Logger.error(TAG, "[clearAll] failed", e);
    callback.onFailure(e);
  }

  public static void onSyncByTypeError(SyncType syncType, Throwable e) {
    Logger.warn(TAG, "[syncServerByType] failed. type=" + syncType, e);
  }

  /**
   * Drops the bus registration for SyncServerCallback, which is the same action as the disposable
   * that beginSyncSession adds.
   */
  public static void removeSyncCallback(SyncSession session) {
    session.syncCallbacks.unregister(SyncServerCallback.class);
  }

  /**
   * Throws IndexOutOfBoundsException when the list is empty.
   */
  public static File firstFile(List<File> files) {
    return files.get(0);
  }

  /**
   * The key function for Multimaps.index; a null tag fails with NullPointerException.
   */
  public static Long getTagId(GenericTag tag) {
    return com.google.common.base.Preconditions.checkNotNull(tag).getId();
  }

  /**
   * The thumbnail is the stored image URL, not a local file path; the configured image source
   * travels with it.
   */
  public static Tag createTag(final Configuration.ImageSource imageSource, final GenericTag tag) {
    return Tag.builder()
            .setTagId(Long.toString(tag.getId()))
            .setName(tag.getName())
            .setThumbnail(tag.getImgUrl())
            .setImageSource(imageSource)
            .build();
  }

  /**
   * Compares the tag type string with the EYEBROWS name; the result is passed to the GUID query.
   */
  public static boolean isEyeBrowType(final TagType tagType) {
    return FeatureType.EYEBROWS.toString().equals(tagType.type);
  }

  /**
   * Looks up product mapping rows for the given GUIDs and returns their non-empty shade ids as an
   * immutable list. The result can be shorter or longer than the input.
   */
  public static List<String> extractTagNames(List<String> shadeGuids) {
    ProductMappingDatabase db = ProductMappingDatabase.getInstance();
    com.google.common.collect.ImmutableList.Builder shadeTagNames = com.google.common.collect.ImmutableList.builder();

    for (ProductMappingDatabase.ProductMappingRow producRow : (List<ProductMappingDatabase.ProductMappingRow>) db.findBySkuItemGuids(shadeGuids)) {
      final String shadeTagName = producRow.getShadetId();
      if (!TextUtils.isEmpty(shadeTagName)) {
        shadeTagNames.add(shadeTagName);
      }
    }

    return shadeTagNames.build();
  }

  /**
   * Returns the mapped shade ids only when isSyncFilterActive is true; otherwise the GUIDs pass
   * through unchanged.
   */
  public static List<String> filterTagsIfNeeded(
          TagType tagType, boolean isSkuMapping, List<String> tagGuidIds) {
    if (isSyncFilterActive(tagType, isSkuMapping)) {
      return extractTagNames(tagGuidIds);
    } else {
      return tagGuidIds;
    }
  }

  /**
   * Stops at the first tag that has unmasked GUIDs and, when mapping is active, at least one
   * mapped shade id. Each tag costs a GUID query and possibly a mapping lookup.
   */
  public static boolean hasUsableTagsInGroup(
          TagType tagType, boolean isSkuMapping, GenericTagGroup group) {
    SQLiteDatabase db = YMKDatabase.getReadableDatabase();
    String groupId = Long.toString(group.getId());
    for (GenericTag tag : GenericTagDao.INSTANCE.getByTypeAndGroupId(db, tagType.type, groupId)) {
      List<String> tagGuids = queryFilteredTagGuids(tagType, Long.toString(tag.getId()));
      if (!tagGuids.isEmpty()
          && (!isSyncFilterActive(tagType, isSkuMapping) || !extractTagNames(tagGuids).isEmpty())) {
        return true;
      }
    }
    return false;
  }

  /**
   * With mapping active, a tag counts as usable only if its unmasked GUIDs map to at least one
   * shade id. Otherwise having any unmasked GUID is enough.
   */
  public static boolean hasUsableTag(
          TagType tagType, boolean isSkuMapping, GenericTag tag) {
    List<String> tagGuids = queryFilteredTagGuids(tagType, Long.toString(tag.getId()));

    if (isSyncFilterActive(tagType, isSkuMapping)) {
      return !extractTagNames(tagGuids).isEmpty();
    }

    return !tagGuids.isEmpty();
  }

  /**
   * LOOK is never mapped; every other type follows the mapping setting.
   */
  public static boolean isSyncFilterActive(TagType tagType, boolean isSkuMapping) {
    if (tagType == TagType.LOOK) {
      return false;
    }

    return isSkuMapping;
  }

  /**
   * The group id is matched as the string form of the stored long id.
   */
  public static List<GenericTag> queryTagsByGroup(TagType tagType, String tagGroupId) {
    return GenericTagDao.INSTANCE.getByTypeAndGroupId(YMKDatabase.getReadableDatabase(), tagType.type, tagGroupId);
  }

  public static List<GenericTagGroup> queryGroupGuids(TagType tagType) {
    return GenericTagGroupDao.INSTANCE.getByType(YMKDatabase.getReadableDatabase(), tagType.type);
  }

  /**
   * When the type filters by product mask, GUIDs with no product-mask entry are dropped and
   * logged. The order of the others is kept.
   */
  public static List<String> queryFilteredTagGuids(TagType tagType, String tagId) {
    List<GenericTagGuid> tagGuids =
            GenericTagGuidDao.INSTANCE.getByTypeAndId(
                    YMKDatabase.getReadableDatabase(), tagType.type, tagType.category, tagId, isEyeBrowType(tagType));

    com.google.common.collect.ImmutableList.Builder filteredGuids = com.google.common.collect.ImmutableList.builder();
    for (GenericTagGuid guid : tagGuids) {
      if (tagType.filterByProductMask
          && !ProductMaskDetailDao.INSTANCE.hasSkuGuid(YMKDatabase.getReadableDatabase(), guid.getGuid())) {
        Logger.info(
            TAG, "[getGenericTagGuids] Filter out SKU by product mask. skuGuid=" + guid.getGuid());
      } else {
        filteredGuids.add(guid.getGuid());
      }
    }

    return filteredGuids.build();
  }

  /**
   * Converts a stored group into the public TagGroup, with its long id written as a string.
   */
  public static TagGroup toTagGroup(GenericTagGroup groupDbInfo) {
    return TagGroup.builder()
            .setTagGroupId(Long.toString(groupDbInfo.getId()))
            .setName(groupDbInfo.getName())
            .setFreeTag(groupDbInfo.isFreeTag())
            .build();
  }

  /**
   * Records the absolute path of the file and its length; File.length() returns 0 for a file that
   * does not exist.
   */
  public static DownloadImage.Builder setImageFile(
          DownloadImage.Builder imageBuilder, File imageFile) {
    return imageBuilder.setPath(imageFile.getAbsolutePath()).setSize(imageFile.length());
  }

  @Keep
  @KeepPublicClassMembers
  public interface SyncServerCallback extends EventBus.Event {
    /**
     * The value covers both types, from 0 to 1: SKU fills 0 to 0.49 and LOOK fills 0.5 to 1.0.
     */
    void progress(double progress);

    void onSuccess();

    void onFailure(Throwable t);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ListGroupsCallback {
    void onSuccess(List<TagGroup> tagGroups);

    void onFailure(Throwable t);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ListTagsCallback {
    void onSuccess(List<Tag> tags);

    void onFailure(Throwable t);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ListGuidsCallback {
    void onSuccess(List<String> guids);

    void onFailure(Throwable t);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ClearAllCallback {
    void onSuccess();

    void onFailure(Throwable t);
  }
}
