package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import app.AppContext;
import app.cache.DatabasePreferences;
import app.cache.Logger;
import app.download3.RequestTask;
import app.makeup.effect.MakeupStyleCatalog;
import app.networkcache.handlers.SkinCareDetailRequest;

import com.google.common.base.Optional;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import dordenix.DordeNixCatalog;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import look.LookDao;
import look.LookInfo.Type;
import sql.SqlExecutor;

/**
 * LookHandler's calls for nail looks (LookType.NAIL): the server's nail look list (the "DordeNix"
 * template list, asked with the digest of the last list so that an unchanged list answers 304),
 * the nail looks' metadata and last modified dates, their list, check, clear and delete. Each
 * keeps LookHandler's callbacks and its rules; dates and the list's digest and guids live in this
 * handler's own stores.
 */
public final class DordeNixHandler {
    public final Map<String, MakeupStyleCatalog.MakeupLook> lookInfoCache = new ConcurrentHashMap<>();
    public final Configuration.ImageSource imageSource;
    public final CompositeDisposable taskDisposables = new CompositeDisposable();
    /** The canceler of the nail sync in progress, or null when none runs. */
    public final AtomicReference<Cancelable> syncTask = new AtomicReference<>();

    public DordeNixHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /** statusPreferences holds the list's digest and guids; modifiedDatePreferences each nail look's last modified time. */
    public abstract static class LookPreferences {
        public static final DatabasePreferences statusPreferences =
                new DatabasePreferences(DatabaseSharedPreferences.get("DordeNixHandlerStatusPreferences"));
        public static final DatabasePreferences modifiedDatePreferences =
                new DatabasePreferences(DatabaseSharedPreferences.get("DordeNixHandlerLookModifiedDatePreferences"));
    }

    static final String MESSAGE_DIGEST = "NAIL_LOOK_LIST_MESSAGE_DIGEST";
    static final String SERVER_GUIDS = "NAIL_LOOK_LIST_GUIDS";

    public static void saveModifiedDate(MakeupRequest metadata) {
        LookPreferences.modifiedDatePreferences.edit().putLong(metadata.getGuid(), metadata.getLastModified()).commit();
    }

    /** Long.MIN_VALUE when no date was saved for the look. */
    public static long getModifiedDate(MakeupRequest metadata) {
        return LookPreferences.modifiedDatePreferences.getLong(metadata.getGuid(), Long.MIN_VALUE);
    }

    public static void removeModifiedDate(String guid) {
        LookPreferences.modifiedDatePreferences.edit().remove(guid).commit();
    }

    /** The handler of the running LookHandler, which the static steps work with. */
    static DordeNixHandler current() {
        LookHandler handler = LookHandler.getInstance();
        if (handler == null) {
            throw new IllegalStateException("LookHandler is released.");
        }
        return handler.nailHandler;
    }

    public static void clearCaches() {
        LookHandler handler = LookHandler.getInstance();
        if (handler != null) {
            handler.nailHandler.lookInfoCache.clear();
        }
    }

    /** Clears the list's digest and guids, all saved dates and the cache (PerfectLib's clear calls it by reflection). */
    public static Completable clearAllCompletable() {
        return Completable.fromAction(() -> {
            LookPreferences.statusPreferences.clearAndCommit();
            LookPreferences.modifiedDatePreferences.clearAndCommit();
            clearCaches();
        });
    }

    /** Deletes the stored nail looks that the last server list no longer holds; nothing without a list. */
    public static void deleteLooksByServerResponse() {
        Logger.info("DordeNixHandler", "[deleteLooksByServerResponse] start");
        Set<String> serverGuids = LookPreferences.statusPreferences.getStringSet(SERVER_GUIDS, null);
        if (serverGuids != null) {
            List<String> removedGuids = new ArrayList<>();
            for (String guid : LookDao.queryGuidsByType(YMKDatabase.getReadableDatabase(), Type.NAIL.value)) {
                if (!serverGuids.contains(guid)) {
                    removedGuids.add(guid);
                }
            }
            SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(), () -> {
                SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
                for (String guid : removedGuids) {
                    CacheCleaner.deleteById(guid, true);
                    MakeupDao.deleteByGuid(YMKDatabase.getWritableDatabase(), guid);
                    editor.remove(guid);
                }
                editor.commit();
            });
        }
        Logger.info("DordeNixHandler", "[deleteLooksByServerResponse] end");
    }

    /** The stored metadata of the nail looks: those of the last server list, else those in the database. */
    public static List<MakeupRequest> loadNailLooks() {
        Set<String> serverGuids = LookPreferences.statusPreferences.getStringSet(SERVER_GUIDS, null);
        Iterable<String> guids = serverGuids != null ? serverGuids
                : LookDao.queryGuidsByType(YMKDatabase.getReadableDatabase(), Type.NAIL.value);
        List<MakeupRequest> looks = new ArrayList<>();
        for (String guid : guids) {
            MakeupRequest metadata = MakeupDao.queryByGuid(YMKDatabase.getReadableDatabase(), guid);
            if (metadata == null) {
                Logger.error("DordeNixHandler", "Can't find metadata of " + guid);
            } else {
                looks.add(metadata);
            }
        }
        return looks;
    }

    /** A LookInfo for each metadata, its downloaded look (when there is one) kept in the cache. */
    public static List<LookInfo> mapLooks(List<MakeupRequest> metadataList) {
        DordeNixHandler handler = current();
        List<LookInfo> looks = new ArrayList<>();
        for (MakeupRequest metadata : metadataList) {
            Optional<MakeupStyleCatalog.MakeupLook> look = DownloadedLooks.getLook(metadata.getGuid());
            if (look.isPresent()) {
                handler.lookInfoCache.put(metadata.getGuid(), look.get());
            }
            looks.add(new LookInfo(handler.lookInfoCache, metadata, look.orNull(), handler.imageSource));
        }
        return looks;
    }

    public static void getList(LookHandler.GetListCallback callback) {
        DordeNixHandler handler = current();
        if (handler.syncTask.get() != null) {
            AppContext.post(() -> LookHandler.notifyListSynchronizing(callback));
            return;
        }
        handler.taskDisposables.add(Single.fromCallable(DordeNixCallable.getInstance()).subscribeOn(Schedulers.io())
                .map(DordeNixMapper.instance()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DordeNixListConsumer.create(callback), error -> LookHandler.handleGetListFailure(callback, (Throwable) error)));
    }

    public static void onDordeNixList(LookHandler.GetListCallback callback, List<LookInfo> looks) {
        LookHandler.handleGetListSuccess(callback, looks);
    }

    public static void handleError(Throwable error) {
        Logger.warn("DordeNixHandler", "[clearAll] failed.", error);
    }

    public void checkNeedToUpdate(LookHandler.CheckNeedToUpdateCallback callback) {
        String messageDigest = LookPreferences.statusPreferences.getString(MESSAGE_DIGEST, "");
        Single<RequestTask.Response> request = new SkinCareDetailRequest(messageDigest).request();
        taskDisposables.add(request.subscribeOn(Schedulers.io()).map(response -> response.getResponseCode() != 304)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needToUpdate -> LookHandler.handleCheckNeedToUpdateSuccess(callback, needToUpdate),
                        error -> LookHandler.handleCheckNeedToUpdateFailure(callback, error)));
    }

    public void clearAll(LookHandler.ClearCallback callback) {
        taskDisposables.add(clearAllCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callback::onCleared).subscribe(LookHandler::logClearAllEnd, DordeNixErrorConsumer2.instance()));
    }

    /** Runs on LookHandler's worker thread, after LookHandler removed the same guids of its own. */
    public void deleteLooks(List<String> lookGuids) {
        SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
        for (String guid : lookGuids) {
            lookInfoCache.remove(guid);
            editor.remove(guid);
        }
        editor.commit();
    }

    /** Only one nail sync runs at a time: a new one cancels the one in progress; getList waits for none. */
    public Cancelable syncServer(LookHandler.SyncServerCallback callback) {
        Cancelables canceler = new Cancelables("syncServer(nail)");
        LookHandler.registerCancelable(canceler);
        Cancelable previousTask = syncTask.getAndSet(canceler);
        if (previousTask != null) {
            previousTask.cancel();
        }
        taskDisposables.add(Single.defer(LookHandlerCallable.create(canceler)).subscribeOn(Schedulers.io())
                .doOnSuccess(DordeNixResultHandler.create(this, canceler))
                .doOnError(DordeNixErrorConsumer.create(this, canceler))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SyncServerCallbackConsumer.create(callback), SyncServerErrorConsumer.create(callback)));
        return canceler;
    }

    /** The server's nail list since the stored digest, then the metadata of its looks (none when unchanged). */
    public static Single<List<MakeupRequest>> loadLooks(Cancelables canceler) {
        canceler.throwIfCanceled();
        String messageDigest = LookPreferences.statusPreferences.getString(MESSAGE_DIGEST, "");
        Single<RequestTask.Response> request = new SkinCareDetailRequest(messageDigest).request();
        return request.map(ResultMapper.getInstance())
                .flatMap(items -> fetchMetadata(canceler, (List<DordeNixCatalog.DordeNixItem>) items));
    }

    static Single<List<MakeupRequest>> fetchMetadata(Cancelables canceler, List<DordeNixCatalog.DordeNixItem> items) {
        canceler.throwIfCanceled();
        if (items.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        List<String> guids = new ArrayList<>();
        for (DordeNixCatalog.DordeNixItem item : items) {
            guids.add(item.guid);
        }
        return LookHandler.queryMetadataList(guids).map(MergeLookListFunction.create(items));
    }

    /**
     * The list's items, its digest and guids stored; an unchanged list (304) gives no items and
     * keeps what is stored.
     */
    public static List<DordeNixCatalog.DordeNixItem> parseResponse(RequestTask.Response response) {
        if (response.getResponseCode() == 304) {
            return Collections.emptyList();
        }
        DordeNixCatalog catalog = (DordeNixCatalog) response.getBody();
        Set<String> guids = new HashSet<>();
        for (DordeNixCatalog.DordeNixItem item : catalog.getItems()) {
            guids.add(item.guid);
        }
        LookPreferences.statusPreferences.edit().putString(MESSAGE_DIGEST, catalog.getMessageDigest())
                .putStringSet(SERVER_GUIDS, guids).commit();
        return catalog.getItems();
    }

    /** Saves each listed look's last modified date once its metadata came; returns the metadata. */
    public static List<MakeupRequest> mergeLooks(List<DordeNixCatalog.DordeNixItem> items, List<MakeupRequest> metadataList) {
        SharedPreferences.Editor editor = LookPreferences.modifiedDatePreferences.edit();
        for (DordeNixCatalog.DordeNixItem item : items) {
            editor.putLong(item.guid, item.lastModified);
        }
        editor.commit();
        return metadataList;
    }

    public static void onLookListLoaded(DordeNixHandler handler, Cancelables canceler, List<MakeupRequest> looks) {
        handler.syncTask.compareAndSet(canceler, null);
    }

    public static void onDordeNixError(DordeNixHandler handler, Cancelables canceler, Throwable error) {
        handler.syncTask.compareAndSet(canceler, null);
    }

    public static void notifyLooks(LookHandler.SyncServerCallback callback, List<MakeupRequest> looks) {
        LookHandler.handleSyncServerSuccess(callback, looks);
    }

    public static void reportError(LookHandler.SyncServerCallback callback, Throwable error) {
        LookHandler.handleSyncServerFailure(callback, error);
    }

    public void release() {
        taskDisposables.dispose();
        lookInfoCache.clear();
    }
}
