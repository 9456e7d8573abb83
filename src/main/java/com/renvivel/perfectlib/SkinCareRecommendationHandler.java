/*
 * Keeps a local copy of the skin-care recommendation data in sync with a server, and answers
 * recommendation and survey requests from that copy. A sync first fetches a config. If the config
 * changed, it downloads the survey, the recommendation setting and script, the metadata of
 * referenced products and their thumbnails. It holds back preference writes and database changes
 * until every step has finished. Recommendations run the stored script through a JsExecutor and
 * rebuild the returned ids, with related products, from the database. syncHandlerRef shares one
 * sync at a time, and the clearing flag keeps clearAll apart from syncs and recommendation
 * requests.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.functions.Action;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import app.cache.DatabasePreferences;
import app.cache.EventBus;
import app.cache.FileUtils;
import app.cache.Logger;
import com.google.common.util.concurrent.Futures;
import app.AppContext;
import sql.SqlExecutor;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import app.download4.ImageDownloadHelper;
import io.reactivex.internal.functions.Functions;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.download3.NetworkTaskManager;
import app.download3.RequestTask;
import app.networkcache.handlers.SkinCareDefaultRequest;
import app.networkcache.handlers.SkinCareListRequest;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import requests.RequestFactories;
import locale.LocaleSettings;
import io.reactivex.schedulers.Schedulers;
import json.JsonMapper;
import app.skincare.dao.SkinCare3ProductRelationDao;
import app.skincare.dao.SkinCareProductDao;
import app.skincare.dao.SkinCareProductRelation;
import analytics2.RecommendationRequest;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.perfectlib.exceptions.NoSurveySettingException;
import com.renvivel.perfectlib.exceptions.SkinCareRecommendationIdNotSetException;
import com.renvivel.perfectlib.exceptions.SurveySyncingException;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.internal.ErrorConverter;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.RecommendationProductsResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.SkinCareConfigResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A singleton reached through InstanceHolder. Most work happens in static methods that receive
 * their state as arguments; the instance itself holds only the sync reference and the clearing
 * flag.
 */
public final class SkinCareRecommendationHandler {

    private static final String TAG = "SkinCare3RecommendationHandler";

    /**
     * Preference keys. The first three decide whether a sync can be skipped. The last three hold
     * downloaded content that loadSurveyForm and getRecommendScript read back.
     */
    private static final String LAST_MODIFIED = "LAST_MODIFIED";
    private static final String LAST_SURVEY_ID = "LAST_SURVEY_ID";
    private static final String LAST_SETTING_ID = "LAST_SETTING_ID";
    private static final String SURVEY_CONTENT = "SURVEY_CONTENT";
    private static final String RECOMMENDATION_SETTING = "RECOMMENDATION_SETTING";
    private static final String RECOMMENDATION_JS = "RECOMMENDATION_JS";

    /**
     * Holds the RecommendationHandler.Dependencies of the sync in progress, or null.
     * createSyncServerHandler installs it through compareAndSet, and the sync Completable resets
     * it when it terminates or is disposed. clearAllData refuses to run while it is set.
     */
    public final AtomicReference syncHandlerRef = new AtomicReference<>();

    /**
     * True while clearAllData runs; getRecommendedProducts and getOrStartSyncServer refuse to
     * start while it is set.
     */
    public final AtomicBoolean clearing = new AtomicBoolean();

    private SkinCareRecommendationHandler() {}

    /**
     * The holder class is initialized on first use, so the instance is built by the first call
     * here.
     */
    public static SkinCareRecommendationHandler getInstance() {
        return InstanceHolder.instance;
    }

    public static boolean isRecommendationEnabled() {
        return ModuleConfig.supportSkinCare3;
    }

    /**
     * Runs the stored recommendation script and reports the matching stored products. Early
     * refusals (wrong data type, a clear in progress) are posted through AppContext.post, like the
     * pipeline results, so the callback does not run inside this call. Only a null callback throws
     * directly.
     */
    public void getRecommendedProducts(final RecommendationData data, final JsExecutor executor,
            final RecommendationHandler.GetRecommendedProductsCallback callback) {
        Preconditions.checkNotNull(callback, "callback can't be null");

        Logger.info(TAG, "[getRecommendedProducts] start");

        if (!(data instanceof SkinCareRecommendationData)) {
            AppContext.post(() -> callback.onFailure(new IllegalArgumentException("Recommendation type "
                    + RecommendationType.SKIN_CARE + " needs a SkinCareRecommendationData.")));
            return;
        }

        final SkinCareRecommendationData skinCareData = (SkinCareRecommendationData) data;
        final SurveyAnswer surveyAnswer = skinCareData.surveyAnswer;
        // A missing answer is passed to the script as an empty JSON object.
        final String surveyAnswerJson = surveyAnswer == null ? "{}" : surveyAnswer.join();

        if (clearing.get()) {
            AppContext.post(() -> callback.onFailure(new IllegalStateException("clearAll() is running")));
            return;
        }

        // Both values are read on the calling thread before the pipeline starts, so product
        // conversion uses the settings in force at call time.
        final boolean isProductMappingEnabled = ProductMappingUtility.isEnabled();
        final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

        // Building the script runs on io. The script then runs wherever the executor calls back,
        // and observeOn(io) moves parsing back to io. The analytics request is sent only after the
        // products parse successfully, and before delivery switches to the main thread.
        final Disposable disposable = Single.fromCallable(
                // build a formatted script
                () -> getRecommendScript(skinCareData, surveyAnswerJson)
                ).subscribeOn(Schedulers.io()).flatMap(
                // execute recommend js script
                script -> executeScript(executor, (String) script)
                ).observeOn(Schedulers.io()).map(
                // parse the recommended products
                json -> parseRecommendedProducts(isProductMappingEnabled, imageSource, (String) json))
        .doOnSuccess(products -> new RecommendationRequest(RecommendationRequest.RecommendationType.SKINCARE).send())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(products -> {
                    Logger.info(TAG, "[getRecommendedProducts] success");
                    // The list comes from querySkinCareProducts. Ids the script returned but the
                    // database lacks have already been dropped.
                    callback.onSuccess((List) products);
                },
                error -> {
                    Logger.error(TAG, "[getRecommendedProducts] failed", (Throwable) error);
                    callback.onFailure((Throwable) error);
                });

        // Added to the library-wide disposables so the subscription is disposed with them; this
        // method returns no handle to cancel it on its own.
        PerfectLib.disposables.add(disposable);
    }

    /**
     * Builds the form from the survey JSON stored by the last sync. The locale is read on the
     * calling thread, loading runs on io and the callback runs on the main thread. It fails with
     * IllegalStateException when no survey content is stored.
     */
    public void getSurveyForm(final RecommendationHandler.GetSurveyFormCallback callback) {
        Preconditions.checkNotNull(callback, "callback can't be null");

        final String locale = LocaleSettings.getLocaleCode();
        final Disposable disposable = Single.fromCallable(
                // build the survey form
                () -> loadSurveyForm(locale)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                // callback with the form
                form -> {
                    Logger.info(TAG, "[getSurveyForm] succeed");
                    callback.onSuccess((SurveyForm) form);
                },
                // callback with error
                error -> {
                    Logger.error(TAG, "[getSurveyForm] failed.", (Throwable) error);
                    callback.onFailure((Throwable) error);
                });

        PerfectLib.disposables.add(disposable);
    }

    /**
     * Returns the running sync's dependencies, or installs new ones, and registers
     * progressCallback on their event bus. An unregister action is added to the dependencies'
     * context. Throws IllegalStateException while clearAll runs; requestSyncServer turns that into
     * a posted onFailure.
     */
    public RecommendationHandler.Dependencies getOrStartSyncServer(
            RecommendationHandler.SyncServerCallback progressCallback) {
        Preconditions.checkNotNull(progressCallback, "progressCallback can't be null");

        if (clearing.get())
            throw new IllegalStateException("clearAll() is running");

        final RecommendationHandler.Dependencies dependencies =
                createSyncServerHandler();
        dependencies.logger.register(RecommendationHandler.SyncServerCallback.class,
                progressCallback);
        dependencies.context.add(Disposables.fromAction(
                () -> dependencies.logger.unregister(RecommendationHandler.SyncServerCallback.class)));

        // Ties the sync's disposables to the library-wide set, so disposing the library also
        // covers this sync.
        PerfectLib.disposables.add(dependencies.disposables);

        return dependencies;
    }

    /**
     * Starts the shared sync, or joins the one already running, and reports the outcome on the
     * main thread. The scheduler Completable is cached, so a second caller who subscribes during a
     * sync gets that same sync's completion or error instead of starting new downloads.
     */
    public Cancelable requestSyncServer(RecommendationHandler.SyncServerCallback progressCallback) {
        Preconditions.checkNotNull(progressCallback, "callback can't be null");

        Logger.info(TAG, "[syncServer] start");

        final RecommendationHandler.Dependencies dependencies;
        // Refusals such as a running clearAll reach the caller as a posted onFailure together with
        // an empty Cancelable, not as a thrown exception.
        try {
            dependencies = getOrStartSyncServer(progressCallback);
        } catch (Throwable error) {
            AppContext.post(() -> progressCallback.onFailure(error));
            return Cancelables.EMPTY;
        }

        final Disposable disposable = dependencies.scheduler.observeOn(
                AndroidSchedulers.mainThread()).subscribe(() -> {
                    Logger.info(TAG, "[syncServer] succeed");
                    progressCallback.onSuccess();
                }, error -> {
                    // SkipCallbackException ends the run without any callback. Every other error
                    // goes through ErrorConverter before it reaches the caller.
                    if (error instanceof SkipCallbackException) {
                        Logger.debug(TAG, "[syncServer] canceled.", (Throwable) error);
                    } else {
                        Logger.error(TAG, "[syncServer] failed.", (Throwable) error);
                        progressCallback.onFailure(ErrorConverter.convert((Throwable) error));
                    }
                });

        // Added to the shared context, so the Cancelable returned below also covers this
        // subscription.
        dependencies.context.add(disposable);

        return dependencies.context;
    }

    /**
     * Returns a cold Completable: nothing is cleared until it is subscribed, and the work then
     * runs on io. It fails with IllegalStateException when another clear is running, and with
     * SurveySyncingException while a sync is registered.
     */
    public Completable clearAll() {
        Logger.info(TAG, "[clearAll] start");

        return Completable.fromAction(() -> clearAllData(this))
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> Logger.info(TAG, "[clearAll] success"))
                .doOnError(error -> Logger.error(TAG, "[clearAll] failed", (Throwable) error));
    }

    /**
     * Builds a candidate sync (context, event bus and cached Completable) and installs it only if
     * none is registered. If compareAndSet loses to a thread that installed one between the get
     * and the set, the loop runs again. That pass returns the winner's dependencies, and this
     * call's candidate is dropped without ever being subscribed.
     */
    public final RecommendationHandler.Dependencies createSyncServerHandler() {
        final Cancelables context = new Cancelables("SkinCare3RecommendationHandler#syncServer");
        final EventBus logger = new EventBus();
        // defer postpones syncServerInternal until the first subscription, and cache() shares that
        // single run with later subscribers. doFinally and doOnDispose clear syncHandlerRef, so
        // once the run ends the next call builds a fresh sync instead of replaying the cached
        // result. The proxy is built over this handler and the same EventBus on which
        // getOrStartSyncServer registers callbacks.
        final Completable scheduler = Completable.defer(
                () -> syncServerInternal(context, new SyncServerCallbackProxy(this, logger)))
                .doFinally(() -> syncHandlerRef.set(null))
                .doOnDispose(() -> syncHandlerRef.set(null))
                .cache();

        while (true) {
            final RecommendationHandler.Dependencies existed =
                    (RecommendationHandler.Dependencies) syncHandlerRef.get();

            if (existed != null)
                return existed;

            final RecommendationHandler.Dependencies dependencies =
                    new RecommendationHandler.Dependencies(context, logger, scheduler);

            if (syncHandlerRef.compareAndSet(null, dependencies))
                return dependencies;
        }
    }

    /**
     * Performs one sync. It fetches the config, runs syncServerIfChanged, and only after
     * everything completes runs the staged database action and commits the staged preferences. An
     * error anywhere skips both. Files already downloaded stay, as do the paths that
     * downloadThumbnailsForOlderRecords wrote into the image table.
     */
    public static Completable syncServerInternal(final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback) {
        final Configuration configuration = PerfectLib.configuration;
        // Thumbnails are downloaded only for the FILE image source. With other sources, image
        // records are still written, but without a path or size.
        final boolean needToDownloadThumbnail = configuration.imageSource == Configuration.ImageSource.FILE;
        final String surveyId = configuration.surveyId;
        final String settingId = configuration.settingId;

        Logger.info(TAG, "[syncServerInternal] needToDownloadThumbnail=" +
                needToDownloadThumbnail + ", surveyId=" +
                surveyId + ", settingId=" + settingId);

        // This runs when the deferred Completable is subscribed, so the exception reaches
        // subscribers as an error, not the caller of createSyncServerHandler.
        if (TextUtils.isEmpty(settingId))
            throw new SkinCareRecommendationIdNotSetException("Doesn't have skin care setting ID.");

        // buildSyncPipeline fills this with the database update action, and doOnComplete below
        // reads it.
        final AtomicReference afterUpdatedDbRef = new AtomicReference<>();
        // One editor collects every preference write of this run. Under the
        // SharedPreferences.Editor contract, none of them is visible until the commit at the end.
        final SharedPreferences.Editor editor = PreferencesHolder.preferences.edit();

        AppContext.post(() -> callback.progress(0.0));

        // The cancel check runs after the config response arrives. A null body fails checkNotNull
        // and therefore fails the sync.
        return new SkinCareDefaultRequest().build().map(response -> {
                    cancelables.throwIfCancelled();
                    return ((SkinCareConfigResponse) Preconditions.checkNotNull(
                            ((RequestTask.Response) response).getBody())).result;
                })
                .doOnSuccess(result -> AppContext.post(() -> callback.progress(0.1)))
                .flatMapCompletable(result -> syncServerIfChanged(
                                surveyId,
                                settingId,
                                editor,
                                cancelables,
                                callback,
                                needToDownloadThumbnail,
                                afterUpdatedDbRef,
                                (SkinCareConfigResponse.ConfigResult) result))
                .doOnComplete(() -> {
                    // apply the database changes only after every step has completed
                    final Action afterUpdatedDb = (Action) afterUpdatedDbRef.get();
                    if (afterUpdatedDb != null) {
                        afterUpdatedDb.run();
                    }
                    // The database action runs first. If it throws, commit is skipped and the next
                    // sync still sees the old LAST_MODIFIED and ids. commit is synchronous, so the
                    // values are stored before progress 1.0 is posted.
                    editor.commit();
                    AppContext.post(() -> callback.progress(1.0));
                });
    }

    /**
     * Decides whether anything needs downloading and builds the ordered steps. The sync is skipped
     * only when the stored LAST_MODIFIED is at least the server's and both configured ids equal
     * the stored ones. For example, stored 500 and server 500 with the same ids completes at once,
     * while server 501 or a changed setting id runs every step. The Long.MIN_VALUE default makes a
     * never-synced store compare as older.
     */
    public static CompletableSource syncServerIfChanged(
            final String surveyId,
            final String settingId,
            final SharedPreferences.Editor editor,
            final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback,
            final boolean needToDownloadThumbnail,
            final AtomicReference afterUpdatedDbRef,
            final SkinCareConfigResponse.ConfigResult result) {
        final SharedPreferences preferences = PreferencesHolder.preferences;

        final long oldLastModified = preferences.getLong(LAST_MODIFIED, Long.MIN_VALUE);
        final boolean isTheSame = oldLastModified >= result.lastModified &&
                surveyId.equals(preferences.getString(LAST_SURVEY_ID, null)) &&
                settingId.equals(preferences.getString(LAST_SETTING_ID, null));

        // Nothing has been written to the editor on this path, so the final commit changes
        // nothing.
        if (isTheSame) {
            Logger.info(TAG, "[syncServerInternal] up-to-date");
            return Completable.complete();
        }

        // The survey and setting ids, LAST_MODIFIED and the downloaded content stay in the
        // shared editor until the whole sync completes.
        editor.putString(LAST_SURVEY_ID, surveyId)
                .putString(LAST_SETTING_ID, settingId);

        // A missing baseURLs fails the sync with NullPointerException before any download starts.
        final SkinCareConfigResponse.ConfigResult.BaseUrls baseURLs =
                (SkinCareConfigResponse.ConfigResult.BaseUrls) Preconditions.checkNotNull(result.baseURLs);

        editor.putLong(LAST_MODIFIED, result.lastModified);

        // With no survey id the survey download is skipped, and SURVEY_CONTENT keeps whatever an
        // earlier sync stored.
        final Completable downloadSurveyContentStep = TextUtils.isEmpty(surveyId) ? Completable.complete() :
                buildSurveyContentStep(baseURLs.buildSurveyUrl(surveyId),
                        cancelables, callback, editor);
        // The setting download yields the product id list that feeds buildSyncPipeline. Its
        // requests go out only when concatArray subscribes to this step.
        final Completable scriptStep = startRecommendationStep(
                baseURLs.buildRecommendationUrl(settingId), cancelables,
                callback, editor).flatMapCompletable(productIds -> buildSyncPipeline(
                        cancelables,
                        callback,
                        (List) productIds,
                        needToDownloadThumbnail,
                        afterUpdatedDbRef));
        final Completable optionalThumbnailStep = buildOptionalThumbnailStep(cancelables,
                callback, needToDownloadThumbnail);

        // concatArray runs the steps one after another and stops at the first error, so progress
        // rises in order: 0.2 survey, then setting, script and metadata up to 0.6, new thumbnails
        // up to 0.8, and older thumbnails up to 0.99.
        return Completable.concatArray(
                downloadSurveyContentStep,
                scriptStep,
                optionalThumbnailStep
        );
    }

    /**
     * Stages the raw survey body. It is parsed only later, in loadSurveyForm, so malformed JSON
     * surfaces there rather than during the sync.
     */
    public static void storeSurveyContent(final SharedPreferences.Editor editor,
            final RecommendationHandler.SyncServerCallback callback,
            final RequestTask.Response response) {
        editor.putString(SURVEY_CONTENT, (String) response.getBody());

        AppContext.post(() -> callback.progress(0.2));
        Logger.info(TAG, "[downloadSurveyContent] end");
    }

    /**
     * The first cancel check runs while the steps are being assembled. The one inside defer
     * repeats it when concatArray actually subscribes.
     */
    public static Completable buildSurveyContentStep(
            final String url,
            final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback,
            final SharedPreferences.Editor editor) {
        cancelables.throwIfCancelled();

        return Single.defer(() -> {
                    cancelables.throwIfCancelled();
                    Logger.info(TAG, "[downloadSurveyContent] start url=" + url);
                    return new RequestFactories.CustomRequestFactory(url, RequestTask.HttpMethod.GET).build();
                })
                .doOnSuccess(response -> storeSurveyContent(editor, callback, (RequestTask.Response) response))
                .doOnError(error -> Logger.error(TAG, "[downloadSurveyContent] failed", (Throwable) error))
                .ignoreElement();
    }

    /**
     * Downloads the setting JSON, then the script that the setting names, and emits the product
     * ids listed in the setting.
     */
    public static Single startRecommendationStep(final String url, final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback,
            final SharedPreferences.Editor editor) {
        return Single.defer(() -> {
                    cancelables.throwIfCancelled();
                    Logger.info(TAG, "[downloadRecommendRule] start url=" + url);
                    return new RequestFactories.CustomRequestFactory(url, RequestTask.HttpMethod.GET).build();
                })
        .flatMap(response -> downloadRecommendationSetting(editor, callback, cancelables,
                (RequestTask.Response) response))
        .doOnSuccess(productIds -> Logger.info(TAG, "[downloadRecommendRule] end"))
        .doOnError(error -> Logger.error(TAG, "[downloadRecommendRule] failed", (Throwable) error));
    }

    /**
     * Stages the setting JSON before parsing it. If a cancel or a parse failure stops the sync
     * after that write, the staged value is lost along with the uncommitted editor. The script URL
     * comes from the setting's scriptPath.
     */
    public static SingleSource downloadRecommendationSetting(final SharedPreferences.Editor editor,
            final RecommendationHandler.SyncServerCallback callback, final Cancelables cancelables,
            final RequestTask.Response response) {
        final String json = (String) response.getBody();

        editor.putString(RECOMMENDATION_SETTING, json);
        AppContext.post(() -> callback.progress(0.30000000000000004));
        cancelables.throwIfCancelled();

        final RecommendationSetting setting = (RecommendationSetting) JsonMapper.mapper.fromJson(
                json, RecommendationSetting.class);
        return new RequestFactories.CustomRequestFactory(setting.scriptPath,
                RequestTask.HttpMethod.GET).build().map(
                        scriptResponse -> downloadRecommendationScript(editor, callback, setting,
                                (RequestTask.Response) scriptResponse));
    }

    /**
     * Stages the script body and turns the setting's id set into a list; duplicate ids have
     * already been removed by the set.
     */
    public static List downloadRecommendationScript(final SharedPreferences.Editor editor,
            final RecommendationHandler.SyncServerCallback callback,
            final RecommendationSetting setting, final RequestTask.Response response) {
        editor.putString(RECOMMENDATION_JS, (String) response.getBody());
        AppContext.post(() -> callback.progress(0.4));

        return new ArrayList<>(setting.parseProductIdSet());
    }

    /**
     * Without file thumbnails this step completes immediately. Otherwise defer postpones the
     * database query until the earlier steps have finished.
     */
    public static Completable buildOptionalThumbnailStep(final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback,
            final boolean needToDownloadThumbnail) {
        if (!needToDownloadThumbnail)
            return Completable.complete();

        return Completable.defer(() -> downloadThumbnailsForOlderRecords(cancelables, callback));
    }

    /**
     * Downloads a thumbnail for every URL the image table lists for the skin-care type, and writes
     * each file's path and size straight into that table, outside the deferred database action.
     * Downloads run concurrently through flatMapSingle; toList waits for all of them, and the
     * first failure fails the sync.
     */
    public static CompletableSource downloadThumbnailsForOlderRecords(final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback) {
        cancelables.throwIfCancelled();
        Logger.info(TAG, "[downloadThumbnailsForOlderRecords] Start download the images that haven't downloaded");

        // The rows read here were written by earlier syncs, because this run's new image records
        // are inserted only by the deferred action afterwards.
        final List urlList = DownloadImageDao.INSTANCE.findUrlsByType(
                YMKDatabase.getReadableDatabase(), DownloadImageDao.DownloadType.SKIN_CARE_3);
        final int size = urlList.size();
        Logger.info(TAG, "[downloadThumbnailsForOlderRecords] " + size + " images need to be downloaded");

        // Shared across the concurrent downloads, so each completion advances progress by exactly
        // one step.
        final AtomicInteger current = new AtomicInteger();

        return Observable.fromIterable(urlList).flatMapSingle(
                url -> downloadThumbnail(cancelables, current, size, callback, (String) url))
                .toList()
                .doOnSuccess(files -> Logger.info(TAG,
                        "[downloadThumbnailsForOlderRecords] Download images success"))
                .ignoreElement();
    }

    public static SingleSource downloadThumbnail(final Cancelables cancelables,
            final AtomicInteger current, final int totalCount,
            final RecommendationHandler.SyncServerCallback callback, final String url) {
        // The table update runs as soon as each file lands, on the thread that emitted it.
        return downloadThumbnailFile(url, cancelables).doOnSuccess(file -> {
                    Logger.info(TAG, "[processProducts] Download success url=" + url);
                    final SQLiteDatabase database = YMKDatabase.getWritableDatabase();
                    DownloadImageDao.INSTANCE.updatePathAndSize(database, url,
                            ((File) file).getAbsolutePath(), ((File) file).length());
                    // Maps completions onto 0.8 to 0.99. With 4 urls, the first finished download
                    // gives 1*0.19/4+0.8 = 0.8475 and the last gives 0.99. With no urls no
                    // download completes, so a zero total is never divided by.
                    final double progress = current.incrementAndGet() * 0.19 / totalCount + 0.8;
                    AppContext.post(() -> callback.progress(progress));
                }).doOnError(error -> Logger.error(TAG,
                        "[processProducts] Download failed url=" + url, (Throwable) error));
    }

    /**
     * Wraps the download helper in a lazy Single: nothing is fetched until subscription, and the
     * blocking getUnchecked wait runs on the SKU download scheduler. A failed future comes out as
     * the unchecked exception thrown by getUnchecked.
     */
    public static Single downloadThumbnailFile(final String url, final Cancelables cancelables) {
        return Single.fromCallable(() -> (File) Futures.getUnchecked(ImageDownloadHelper.downloadAll(
                        Collections.singletonList(new ImageDownloadHelper.CachedDownload(url)),
                        NetworkTaskManager.Priority.LOW, cancelables)
                        .map(files -> (File) ((List) files).get(0))
                        .toFuture()))
                .subscribeOn(ApplyEffectUtility.SKU_DOWNLOAD_SCHEDULER);
    }

    /**
     * Fetches metadata for the setting's products and works out which stored products changed or
     * disappeared. It then downloads thumbnails for the changed ones. The database writes are left
     * as an action in afterUpdateDb, which syncServerInternal runs at the end. The collections are
     * synchronized because download callbacks on other threads and the later action share them.
     */
    public static Completable buildSyncPipeline(final Cancelables cancelables,
            final RecommendationHandler.SyncServerCallback callback, final List productIds,
            final boolean downloadThumbnails, final AtomicReference afterUpdateDb) {
        // pendingProducts collects changed products. pendingThumbnails is filled by
        // onProductMetadataQueried with the ids of stored products that the server no longer
        // returns. imageBuilders maps each image URL to the records that use it.
        final ConcurrentHashMap pendingProducts = new ConcurrentHashMap<>();
        final List pendingThumbnails = Collections.synchronizedList(
                new ArrayList<>());
        final Multimap imageBuilders = Multimaps.synchronizedMultimap(ArrayListMultimap.create());

        return Single.defer(() -> {
                    // This cancel check runs when the pipeline is subscribed, which is after the
                    // setting and script downloads.
                    cancelables.throwIfCancelled();
                    Logger.info(TAG, "[downloadProducts] start");
                    return queryAllProductMetadata(productIds);
                })
        .doOnSuccess(metadata -> onProductMetadataQueried(pendingThumbnails, pendingProducts, callback,
                (Map) metadata))
        .flatMap(metadata -> buildThumbnailPipeline(cancelables, downloadThumbnails,
                        imageBuilders, pendingProducts, callback, (Map) metadata))
        .doOnSuccess(metadata -> {
                    // Only the action is stored here. doOnComplete in syncServerInternal runs it,
                    // after the older-thumbnail step.
                    afterUpdateDb.set((Action) () -> updateProductsAndDatabase((Map) metadata,
                            pendingProducts, pendingThumbnails, imageBuilders));
                    Logger.info(TAG, "[downloadProducts] end");
                })
        .doOnError(error -> Logger.error(TAG, "[downloadProducts] failed", (Throwable) error))
        .ignoreElement();
    }

    /**
     * Seeds removedProductIds with every stored id; collectUpdatedProducts then strikes out each
     * id the server still returns, and what remains is deleted. For example, stored {1,2,3}
     * against server {2,3,4} leaves 1 to delete.
     */
    public static void onProductMetadataQueried(final List removedProductIds, final Map updatedProducts,
            final RecommendationHandler.SyncServerCallback callback, final Map metadata) {
        Logger.info(TAG, metadata.size() + " product metadata queried");
        removedProductIds.addAll(SkinCareProductDao.instance.queryAll(YMKDatabase.getReadableDatabase()));
        collectUpdatedProducts(metadata, updatedProducts, removedProductIds);
        Logger.info(TAG, updatedProducts.size() + " new products; " + removedProductIds.size()
                + " removed products");
        AppContext.post(() -> callback.progress(0.6000000000000001));
    }

    public static void collectUpdatedProducts(final Map metadata, final Map updatedProducts,
            final List removedProductIds) {
        // uniqueIndex keys the stored products by id and throws IllegalArgumentException if two
        // rows share an id.
        final Map storedProducts = Maps.uniqueIndex(
                SkinCareProductDao.instance.getAll(YMKDatabase.getReadableDatabase()),
                product -> ((app.skincare.dao.SkinCareProduct) Preconditions.checkNotNull(product)).productId);

        for (Map.Entry entry : (Set<Map.Entry>) metadata.entrySet()) {
            final String productId = (String) entry.getKey();
            final RecommendationProductsResponse.ProductPayloadEntry value =
                    (RecommendationProductsResponse.ProductPayloadEntry) entry.getValue();

            // whatever is still listed on the server is not removed
            removedProductIds.remove(productId);

            final app.skincare.dao.SkinCareProduct stored = (app.skincare.dao.SkinCareProduct) storedProducts.get(productId);
            // A product counts as updated only when it is new or the server copy is strictly
            // newer. Stored 100 against server 100 is skipped; server 120 is kept.
            if (stored != null && stored.lastModified >= value.lastModified)
                continue;

            updatedProducts.put(productId, value);
        }
    }

    /**
     * Runs the thumbnail downloads for changed products, then re-emits the metadata map unchanged,
     * so the next stage still receives the full map.
     */
    public static SingleSource buildThumbnailPipeline(final Cancelables cancelables,
            final boolean downloadThumbnails, final Multimap imageBuilders,
            final Map pendingProducts,
            final RecommendationHandler.SyncServerCallback callback, final Map metadata) {
        Pair config = prepareThumbnailTasks(cancelables, downloadThumbnails,
                imageBuilders, pendingProducts);

        final int total = (Integer) config.first;
        final AtomicInteger current = new AtomicInteger();

        // Progress covers 0.6 to 0.8. With 4 distinct URLs the first download reports
        // (1/4+1)*0.2+0.4 = 0.65 and the last reports 0.8. With no downloads doOnNext never runs,
        // so a zero total is never divided by.
        return ((Observable) config.second)
                .doOnNext(file -> AppContext.post(() -> callback.progress(
                        ((double) current.incrementAndGet() / total + 1.0) * 0.2 + 0.4)))
                .ignoreElements()
                .toSingleDefault(metadata);
    }

    /**
     * For each changed product with a non-empty image URL, records a DownloadImage builder under
     * that URL. When downloading, it creates one download per distinct URL, so two products
     * sharing an image fetch it once. Returns the number of distinct downloads and an Observable
     * that runs them. Builders are recorded even when nothing is downloaded.
     */
    public static Pair prepareThumbnailTasks(final Cancelables cancelables,
            final boolean shouldDownload, final Multimap imageBuilders,
            final Map productsById) {
        Map entries = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) productsById.entrySet()) {
            final String productId = (String) entry.getKey();
            final String url = ((RecommendationProductsResponse
                    .ProductPayloadEntry) entry.getValue()).getImageUrl();

            if (TextUtils.isEmpty(url))
                continue;

            final DownloadImage.Builder builder = new DownloadImage.Builder()
                    .setUrl(url)
                    .setReferenceId(productId)
                    .setType(DownloadImageDao.DownloadType.SKIN_CARE_3);

            // The multimap keeps every product for a URL, which lets
            // downloadAndUpdateImageBuilders fill all of them from one file.
            imageBuilders.put(url, builder);

            if (shouldDownload && !entries.containsKey(url))
                entries.put(url, downloadThumbnailFile(url, cancelables));
        }

        // downloadThumbnailFile only created lazy Singles. The downloads start, concurrently, when
        // this Observable is subscribed.
        final Observable pipeline = Observable.fromIterable(entries
                .entrySet()).flatMapSingle(entry -> downloadAndUpdateImageBuilders(imageBuilders,
                        (Map.Entry) entry));

        return Pair.create(entries.size(), pipeline);
    }

    /**
     * When the URL's file arrives, copies its absolute path and length onto every builder for that
     * URL. A failed download errors the pipeline and therefore the sync.
     */
    public static SingleSource downloadAndUpdateImageBuilders(final Multimap imageBuilders,
            final Map.Entry entry) {
        final String url = (String) entry.getKey();
        return ((Single) entry.getValue()).doOnSuccess(file -> {
                    Logger.info(TAG, "[getThumbnailDownloadTasks] download successfully. url=" + url);
                    for (DownloadImage.Builder builder : (Collection<DownloadImage.Builder>) imageBuilders.get(url)) {
                        builder.setPath(((File) file).getAbsolutePath()).setSize(((File) file).length());
                    }
                    Logger.info(TAG, "[getThumbnailDownloadTasks] builder updated. url=" + url);
                }).doOnError(error -> Logger.error(TAG,
                        "[getThumbnailDownloadTasks] download failed. url=" + url, (Throwable) error));
    }

    /**
     * Starts the related-product lookup at depth 1.
     */
    public static Single queryAllProductMetadata(final List productIds) {
        return queryProductMetadata(productIds, 1);
    }

    /**
     * Requests metadata in batches of 30 ids (65 ids become requests of 30, 30 and 5) and merges
     * every returned entry into one map keyed by productId. A later entry for the same id replaces
     * an earlier one, and a null body fails checkNotNull. The merged map is then searched for
     * referenced products not yet fetched.
     */
    public static Single queryProductMetadata(final List productIds, final int depth) {
        return Observable.fromIterable(Lists.partition(productIds, 30))
                .flatMapSingle(ids -> new SkinCareListRequest((List) ids).build())
                .map(response -> ((RecommendationProductsResponse) Preconditions.checkNotNull(
                        ((RequestTask.Response) response).getBody())).productIds)
                .flatMapIterable(Functions.identity())
                .collect(ConcurrentHashMap::new, (map, entry) -> ((Map) map).put(
                        ((RecommendationProductsResponse.ProductPayloadEntry) entry).productId, entry))
                .flatMap(metadata -> resolveRelatedProducts(depth, (Map) metadata));
    }

    /**
     * Collects referenced ids that are absent from the map, fetches them one level deeper and
     * merges the result into the same map. Because depth starts at 1, at most ten rounds of
     * requests are made; at depth 10 the missing ids are left out. An id referenced by several
     * products may be requested twice, but the keyed map collapses the repeat.
     */
    public static SingleSource resolveRelatedProducts(final int depth, final Map metadata) {
        final List missingIds = new ArrayList<>();
        final Iterator iterator = metadata.entrySet().iterator();
        while (iterator.hasNext()) {
            for (String relatedId : (List<String>) ((RecommendationProductsResponse.ProductPayloadEntry)
                    ((Map.Entry) iterator.next()).getValue()).getReferencedProductIds()) {
                if (!metadata.containsKey(relatedId)) {
                    missingIds.add(relatedId);
                }
            }
        }

        if (missingIds.isEmpty()) {
            return Single.just(metadata);
        }

        // stop following related products when the nesting gets too deep
        if (depth >= 10) {
            Logger.warn(TAG, "Product has recursive reference?");
            return Single.just(metadata);
        }

        return queryProductMetadata(missingIds, depth + 1).map(resolved -> {
            metadata.putAll((Map) resolved);
            return metadata;
        });
    }

    /**
     * Applies the sync result in a single transaction, then deletes the files that no remaining
     * image record uses. File deletion comes after runInTransaction returns, so files are removed
     * only once the database work has been done.
     */
    public static void updateProductsAndDatabase(final Map coreValues,
            final Map filteredProducts, final List deletedKeys,
            final Multimap deletedEntries) {
        final List staleUrls = new ArrayList<>();
        final SQLiteDatabase database = YMKDatabase.getWritableDatabase();

        SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(), () -> updateDatabase(
                filteredProducts, database, deletedKeys, staleUrls, coreValues, deletedEntries));

        // Only images whose URL no remaining record uses reach this list, and rows with an empty
        // path have no file to delete.
        for (DownloadImage image : (List<DownloadImage>) staleUrls) {
            Logger.info(TAG, "[downloadProducts] delete download image=" + image.getUrl());
            if (!TextUtils.isEmpty(image.getPath())) {
                FileUtils.delete(new File(image.getPath()));
            }
        }

        Logger.info(TAG, "[downloadProducts] " + filteredProducts.size() + " products and "
                + deletedEntries.size() + " images has been inserted or updated to database");
        Logger.info(TAG, "[downloadProducts] " + staleUrls.size()
                + " download images has been remove from database and file system");
    }

    /**
     * Writes changed products and deletes removed ones along with their image records. It then
     * rebuilds the whole relation table from all metadata, not only changed products, and inserts
     * every image builder. It runs inside the transaction opened by updateProductsAndDatabase.
     */
    public static void updateDatabase(final Map updatedProducts, final SQLiteDatabase database,
            final List removedProductIds, final List staleImages, final Map allMetadata,
            final Multimap imageBuilders) {
        for (RecommendationProductsResponse.ProductPayloadEntry entry
                : (Collection<RecommendationProductsResponse.ProductPayloadEntry>) updatedProducts.values()) {
            SkinCareProductDao.instance.insertOrReplace(database, app.skincare.dao.SkinCareProduct.builder()
                    .productId(entry.productId)
                    .payload(JsonMapper.mapper.toJson(entry.payload))
                    .lastModified(entry.lastModified)
                    .build());
        }

        // Iterating a Collections.synchronizedList or a synchronized multimap requires holding its
        // lock, which this block and the one below do.
        synchronized (removedProductIds) {
            for (String productId : (List<String>) removedProductIds) {
                SkinCareProductDao.instance.deleteByProductId(database, productId);
                final DownloadImageDao downloadImageDao = DownloadImageDao.INSTANCE;
                // The image rows are read before they are deleted, so their paths are still known
                // for the file cleanup afterwards.
                final List images = downloadImageDao.findByReferenceId(database, productId);
                downloadImageDao.deleteByReferenceId(database, productId);
                for (DownloadImage image : (List<DownloadImage>) images) {
                    // only delete the file when no other record still uses the same url
                    if (DownloadImageDao.INSTANCE.findByUrl(database, image.getUrl()).isEmpty()) {
                        staleImages.add(image);
                    }
                }
            }
        }

        // Relations are cleared and rebuilt from the full metadata map on every sync, so links for
        // unchanged products are rewritten too.
        SkinCare3ProductRelationDao.instance.deleteAll(database);
        for (RecommendationProductsResponse.ProductPayloadEntry entry
                : (Collection<RecommendationProductsResponse.ProductPayloadEntry>) allMetadata.values()) {
            for (String relatedId : (List<String>) entry.getReferencedProductIds()) {
                SkinCare3ProductRelationDao.instance.insertOrReplace(database, SkinCareProductRelation.builder()
                        .productId(entry.productId)
                        .referencedId(relatedId)
                        .build());
            }
        }

        synchronized (imageBuilders) {
            for (DownloadImage.Builder builder : (Collection<DownloadImage.Builder>) imageBuilders.values()) {
                DownloadImageDao.INSTANCE.insertOrReplace(database, builder.build());
            }
        }
    }

    /**
     * Clears the products, relations, skin-care image records, preferences and image files.
     */
    public static void clearAllData(final SkinCareRecommendationHandler handler) {
        // The compareAndSet lets only one clear run at a time. Clearing is then refused while a
        // sync is registered.
        if (!handler.clearing.compareAndSet(false, true))
            throw new IllegalStateException("clearAll() is running");

        // The flag is reset before throwing, so a refusal caused by a running sync does not block
        // later clears.
        if (handler.syncHandlerRef.get() != null) {
            handler.clearing.set(false);
            throw new SurveySyncingException();
        }

        // The finally block resets the flag whether the clearing steps succeed or throw.
        try {
            final SQLiteDatabase database = YMKDatabase.getWritableDatabase();
            final Collection imagePaths = new HashSet<>();
            // Paths are gathered inside the transaction before the rows go. Files are removed only
            // after the transaction and the preference clear, and empty paths are skipped.
            SqlExecutor.runInTransaction(database, () -> clearDatabase(imagePaths, database));
            PreferencesHolder.clearPreferences();

            for (String path : (Collection<String>) imagePaths) {
                if (!TextUtils.isEmpty(path)) {
                    FileUtils.delete(new File(path));
                }
            }
        } finally {
            handler.clearing.set(false);
        }
    }

    /**
     * Reads the image paths before deleting the image rows, because those rows are the only record
     * of where the files are.
     */
    public static void clearDatabase(final Collection imagePaths, final SQLiteDatabase database) {
        final DownloadImageDao downloadImageDao = DownloadImageDao.INSTANCE;
        final DownloadImageDao.DownloadType type = DownloadImageDao.DownloadType.SKIN_CARE_3;

        imagePaths.addAll(downloadImageDao.findPathsByType(database, type));
        SkinCareProductDao.instance.deleteAll(database);
        SkinCare3ProductRelationDao.instance.deleteAll(database);
        downloadImageDao.deleteByType(database, type);
    }

    public static void failClearAllRunning(final RecommendationHandler.GetRecommendedProductsCallback callback) {
        callback.onFailure(new IllegalStateException("clearAll() is running"));
    }

    public static void succeedGetSurveyForm(final RecommendationHandler.GetSurveyFormCallback callback,
            final SurveyForm form) {
        Logger.info(TAG, "[getSurveyForm] succeed");
        callback.onSuccess(form);
    }

    /**
     * Clearing the reference makes the next createSyncServerHandler build a new sync.
     */
    public static void clearSyncHandler(final SkinCareRecommendationHandler handler) {
        handler.syncHandlerRef.set(null);
    }

    public static void reportSyncDownloaded(final RecommendationHandler.SyncServerCallback callback,
            final SkinCareConfigResponse.ConfigResult result) {
        AppContext.post(() -> callback.progress(0.1));
    }

    public static void logSurveyContentFailure(final Throwable error) {
        Logger.error(TAG, "[downloadSurveyContent] failed", error);
    }

    public static void logThumbnailsDownloaded(final List files) {
        Logger.info(TAG, "[downloadThumbnailsForOlderRecords] Download images success");
    }

    public static void logProcessProductsFailure(final String url, final Throwable error) {
        Logger.error(TAG, "[processProducts] Download failed url=" + url, error);
    }

    /** The related products' metadata merged into the metadata queried so far. */
    public static Map mergeMaps(final Map metadata, final Map resolved) {
        metadata.putAll(resolved);
        return metadata;
    }

    /**
     * Gives the id in decimal, e.g. 42 becomes "42", the same string form convertToProducts looks
     * up.
     */
    public static String formatProductId(final ProductsResponse.ProductResults.ProductEntry entry) {
        return Long.toString(entry.productId);
    }

    /** One url's thumbnail, downloaded at LOW priority under the sync's cancelables. */
    public static File downloadFileSync(final String url, final Cancelables cancelables) {
        return (File) Futures.getUnchecked(ImageDownloadHelper.downloadAll(
                Collections.singletonList(new ImageDownloadHelper.CachedDownload(url)),
                NetworkTaskManager.Priority.LOW, cancelables)
                .map(files -> (File) ((List) files).get(0))
                .toFuture());
    }

    /** Reports one more changed product's thumbnail of total as downloaded (the 0.6 to 0.8 band). */
    public static void retrySyncServer(final AtomicInteger current, final int total,
            final RecommendationHandler.SyncServerCallback callback) {
        callback.progress(((double) current.incrementAndGet() / total + 1.0) * 0.2 + 0.4);
    }

    /**
     * Missing or empty content throws before parsing. That happens after clearAll, and before any
     * sync that had a survey id.
     */
    public static SkinCareSurveyForm loadSurveyForm(final String locale) {
        final String content = PreferencesHolder.preferences.getString(SURVEY_CONTENT, "");

        if (TextUtils.isEmpty(content))
            throw new IllegalStateException("There has no survey content.");

        final SkinCareSurveyForm.SurveyDefinition surveyContent = (SkinCareSurveyForm.SurveyDefinition) JsonMapper.mapper
                .fromJson(content, SkinCareSurveyForm.SurveyDefinition.class);
        return new SkinCareSurveyForm(surveyContent, locale);
    }

    /**
     * Needs both the stored setting JSON and the script; if either is missing it throws
     * NoSurveySettingException, as happens before the first completed sync or after clearAll. The
     * result appends a call to the script body: body S, setting {"a":1}, analysis
     * {"wrinkle":40,"skin_age":30} and answers {} give S;\nrecommend({"a":1},
     * {"wrinkle":40,"skin_age":30}, {});
     */
    public static String getRecommendScript(final SkinCareRecommendationData data,
            final String surveyAnswerJson) {
        final SharedPreferences preferences = PreferencesHolder.preferences;
        final String json = preferences.getString(RECOMMENDATION_SETTING, null);
        final String js = preferences.getString(RECOMMENDATION_JS, null);

        if (json == null || TextUtils.isEmpty(js))
            throw new NoSurveySettingException();

        return js + ";\n" + String.format("recommend(%s, %s, %s);",
                json, buildSkinAnalysisJson(data), surveyAnswerJson);
    }

    /**
     * Builds recommend's second argument. Two feature names are renamed and all others pass
     * through: dark_circle 70 and wrinkle 40 with pageSize 30 give
     * {"darkCircle":70,"wrinkle":40,"skin_age":30}. A repeated feature keeps its last score,
     * because JsonObject.add replaces the earlier member.
     */
    public static String buildSkinAnalysisJson(SkinCareRecommendationData recommendationData) {
        JsonObject result = new JsonObject();

        for (SkinAnalysisData entry : (Iterable<SkinAnalysisData>) recommendationData.skinAnalysisData) {
            String feature = entry.getFeature();
            String outputKey;

            switch (feature) {
                case "dark_circle":
                    outputKey = "darkCircle";
                    break;
                case "age_spot":
                    outputKey = "spot";
                    break;
                default:
                    outputKey = entry.getFeature();
                    break;
            }

            result.add(outputKey, new JsonPrimitive(Integer.valueOf(entry.getScore())));
        }

        // Added last, so it overrides any feature that is itself named skin_age; the value comes
        // from the data's pageSize.
        result.add("skin_age", new JsonPrimitive(Integer.valueOf(recommendationData.pageSize)));

        return JsonMapper.mapper.toJson(result);
    }

    /**
     * Adapts the executor's callback to a Single. The result string is emitted when the executor
     * calls back, and an exception thrown while starting execution becomes the error. The Single
     * finishes only once one of these happens.
     */
    public static SingleSource executeScript(final JsExecutor executor, final String script) {
        return Single.create(emitter -> {
            try {
                executor.executeJs(script, ((SingleEmitter) emitter)::onSuccess);
            } catch (Throwable error) {
                ((SingleEmitter) emitter).onError(error);
            }
        });
    }

    /**
     * Gson returns null for empty input, which becomes an IllegalArgumentException carrying the
     * raw text. Fields missing from the JSON keep the defaults set in ProductsResponse's
     * constructors.
     */
    public static List parseRecommendedProducts(final boolean isProductMappingEnabled,
            final Configuration.ImageSource imageSource, final String json) {
        final ProductsResponse response = (ProductsResponse) JsonMapper.mapper.fromJson(json, ProductsResponse.class);

        if (response == null)
            throw new IllegalArgumentException("Can't get recommended products. json=" + json);

        return convertToProducts(isProductMappingEnabled, imageSource, response);
    }

    /**
     * Turns the result ids into decimal strings in result order and looks them up starting at
     * depth 1. blockingGet returns at once here, because fromIterable over a list emits
     * synchronously.
     */
    public static List convertToProducts(final boolean isProductMappingEnabled,
            final Configuration.ImageSource imageSource, final ProductsResponse response) {
        Logger.info(TAG, "[convertToProducts] get " + response.results.products.size()
                + " products, status=" + response.status);

        return querySkinCareProducts(isProductMappingEnabled, imageSource,
                (List) Observable.fromIterable(response.results.products)
                        .map(entry -> Long.toString(((ProductsResponse.ProductResults.ProductEntry) entry).productId))
                        .toList()
                        .blockingGet(), 1);
    }

    /**
     * Loads the given ids from the product table and returns them in the order of productIds,
     * skipping ids with no stored row and repeating ids that appear twice. Each product carries
     * its referenced products, loaded by this method one level deeper. At depth 10 the related
     * list is left empty, so a cycle such as A to B to A ends after ten levels.
     */
    public static List querySkinCareProducts(final boolean isProductMappingEnabled,
            final Configuration.ImageSource imageSource, final List productIds, final int depth) {
        final Map productsById = Maps.uniqueIndex(
                SkinCareProductDao.instance.queryByProductIds(YMKDatabase.getReadableDatabase(), productIds),
                product -> ((app.skincare.dao.SkinCareProduct) Preconditions.checkNotNull(product)).productId);
        Logger.info(TAG, "[querySkinCareProducts] match " + productsById.size() + " products from database");

        final List products = new ArrayList<>();
        for (String productId : (List<String>) productIds) {
            if (productsById.get(productId) == null)
                continue;

            List subProducts;
            // stop following related products when the nesting gets too deep
            if (depth >= 10) {
                Logger.warn(TAG, "Product has recursive reference?");
                subProducts = Collections.emptyList();
            } else {
                final List relatedIds = SkinCare3ProductRelationDao.instance.queryReferencedIds(
                        YMKDatabase.getReadableDatabase(), productId);
                subProducts = relatedIds.isEmpty() ? Collections.emptyList()
                        : querySkinCareProducts(isProductMappingEnabled, imageSource, relatedIds, depth + 1);
            }

            products.add(new SkinCareProduct((app.skincare.dao.SkinCareProduct) Preconditions.checkNotNull(
                    productsById.get(productId)), subProducts, isProductMappingEnabled, imageSource));
        }
        return products;
    }

    /**
     * The class initializer opens the preference store the first time either member is used.
     */
    public abstract static class PreferencesHolder {

        public static final SharedPreferences preferences = new DatabasePreferences(
                DatabaseSharedPreferences.get("SkinCare3RecommendationPreferences"));

        /**
         * apply writes asynchronously, whereas a sync commits its editor synchronously.
         */
        public static void clearPreferences() {
            preferences.edit().clear().apply();
        }
    }

    /**
     * Holder-class idiom: the JVM builds the instance when getInstance first touches this class,
     * and class initialization guarantees it is built only once.
     */
    public abstract static class InstanceHolder {
        public static final SkinCareRecommendationHandler instance =
                new SkinCareRecommendationHandler();
    }

    /**
     * The shape of the script's JSON result. Gson uses the no-arg constructors, so a result
     * without a results field parses to an empty product list rather than null, and a missing
     * productId is -1.
     */
    public static final class ProductsResponse {

        final String status;
        final ProductResults results;

        public ProductsResponse() {
            this.status = "";
            this.results = ProductResults.EMPTY;
        }

        public static final class ProductResults {
            public static final ProductResults EMPTY = new ProductResults();
            final List<ProductEntry> products;

            public ProductResults() {
                this.products = Collections.emptyList();
            }

            public static final class ProductEntry {
                final long productId;
                final long weight;

                public ProductEntry() {
                    this.productId = -1L;
                    this.weight = -1L;
                }
            }
        }
    }

    /**
     * The recommendation setting as downloaded: productIds holds the id list as JSON text, and
     * scriptPath is the URL that downloadRecommendationSetting fetches the script from.
     */
    public static final class RecommendationSetting {
        final String productIds;
        final String scriptPath;

        public RecommendationSetting() {
            this.productIds = "";
            this.scriptPath = "";
        }

        /**
         * Parses productIds as a JSON array of numbers into an insertion-ordered set of decimal
         * strings, e.g. "[12, 7, 12]" gives {"12","7"}. A null result from Gson, as for the
         * default empty string, gives an empty set.
         */
        public Set parseProductIdSet() {
            ImmutableSet.Builder productIdBuilder = ImmutableSet.builder();
            Type listType = new com.google.gson.reflect.TypeToken<List<Long>>() {}.getType();
            List productIdsList = (List) JsonMapper.mapper
                    .fromJson(this.productIds, listType);

            if (productIdsList != null) {
                for (Long id : (List<Long>) productIdsList) {
                    String productIdString = Long.toString(id.longValue());
                    productIdBuilder.add(productIdString);
                }
            }

            return productIdBuilder.build();
        }
    }
}
