/*
 * Drives the SDK's lifecycle from static methods. Init and release are entered on the main thread,
 * do their work as RxJava chains on Schedulers.io(), and report through Guava SettableFutures
 * whose callbacks reach the app. Init waits on releaseFuture and release waits on initFuture, and
 * the state field makes repeated calls join the running future instead of starting another. The
 * init chain loads the configuration, settles the license from site settings, fetches the preview
 * watermark, copies feature switches into the shared effectParams and photoMakeupParams, prepares
 * database, content and handlers, and publishes the licensed functionalities in finishInit.
 * Release undoes handlers and cache and resets the fields init filled in, and the locale, country
 * and cache-size accessors require INITIALIZED.
 */
package com.renvivel.perfectlib;

import android.content.Context;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.AppContext;
import com.google.common.base.Optional;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.torletro.clgpuimage.GPUImageConfig;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.exceptions.HttpCacheNotInstalledException;
import com.renvivel.perfectlib.exceptions.NoNetworkConnectionException;
import com.renvivel.perfectlib.internal.ConnectivityTrigger;
import com.renvivel.perfectlib.internal.DebugConfig;
import com.renvivel.perfectlib.internal.DebugDumper;
import io.reactivex.exceptions.Exceptions;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.fennero.camera.ApplyParams;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import app.sdk.SdkApplication;
import app.sdk.SdkConfig;
import json.JsonMapper;
import app.download3.DownloadExecutors;
import init.SdkInitHandler;
import init.Singletons;
import countly.CountlyTracker;
import debuglog.DebugLog;
import io.reactivex.disposables.CompositeDisposable;
import app.policy.ImageSourceFactory;
import app.cache.FileUtils;
import app.future.FutureUtils;
import app.rx.FutureBridge;
import locale.LocaleSettings;
import app.cache.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.download3.DownloadTaskBuilder;
import app.download3.NetworkTaskManager;
import app.download3.RequestTask;
import app.storage.PathProvider;
import io.reactivex.plugins.RxJavaPlugins;
import preferences.PreferencesUpgrader;
import sdk.preferences.SdkPreferences;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import render.RenderSettings;
import requests.LicenseRequester;
import rxsupport.UndeliverableErrorHandler;
import io.reactivex.schedulers.Schedulers;
import sitesettings.SiteSettings;
import testing.TestConfig;
import app.concurrent.ThreadPools;
import analytics2.EventTracker;
import analytics2.InitRequest;
import watermark.PreviewWatermarkResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The main entry point of Perfect SDK.
 */
@Keep
@KeepPublicClassMembers
public final class PerfectLib {
    /**
     * Copied from SdkPreferences in loadSiteSettingsParams during init and set back to false by
     * both release outcomes; lookEnabled and watermarkEnabled below follow the same path.
     */
    public static volatile boolean skuEnabled;
    public static volatile boolean lookEnabled;
    public static volatile boolean watermarkEnabled;
    /**
     * The preview watermark image on disk, or null when none is enabled or downloaded; written by
     * the watermark download paths of init and cleared on release.
     */
    public static volatile File previewWatermarkFile;
    /** The SDK's cache folder (the live camera records its videos there); set at the first init. */
    public static volatile String cacheDirectory;
    /**
     * Guards the once-per-process app setup in initSdk; unlike the fields around it, it is not
     * volatile, it is only touched there on the main thread, and neither release path resets it.
     */
    public static boolean appInitialized;
    /**
     * Feature switches for the live camera, filled from the isLive* preferences;
     * getLicensedFunctionalities then turns off each feature whose license check failed, and
     * release replaces the object with a fresh ApplyParams.
     */
    public static volatile ApplyParams effectParams = new ApplyParams();
    /**
     * The photo counterpart of effectParams, filled from the isPhoto* preferences and trimmed by
     * the same license checks.
     */
    public static volatile ApplyParams photoMakeupParams = new ApplyParams();
    /**
     * Hand try-on settings read from SdkPreferences during init; finishInit combines them with the
     * licensed set to build licenseInfo.
     */
    public static volatile TitleItem handFunctionalities = new TitleItem();
    /**
     * The set finishInit publishes and hands to the init callbacks; empty before that and after
     * release.
     */
    public static volatile Set<Functionality> availableFunctionalities = Collections.emptySet();
    /** The hand licences the ring and bracelet appliers check; none until init has found them licensed. */
    public static volatile LicenseInfo licenseInfo = new LicenseInfo(Collections.<Functionality>emptySet(), new TitleItem());
    /**
     * AI face conditions read from preferences in finishInit; empty otherwise.
     */
    public static volatile Set enabledAiFaceConditions = Collections.emptySet();
    public static volatile Set disabledFeatures = Collections.emptySet();
    /**
     * The configuration of the last successful init; Configuration.DEFAULT before that and after
     * release.
     */
    public static volatile Configuration configuration = Configuration.DEFAULT;
    /**
     * Chosen by setDownloadCacheStrategy, which needs no init; neither release path resets it, so
     * a value set by the app survives re-initialization.
     */
    public static volatile DownloadCacheStrategy downloadCacheStrategy = DownloadCacheStrategy.CACHE_FIRST;
    /**
     * finishInit installs a new one and releaseHandlers disposes the one current when the release
     * flow is built; an RxJava CompositeDisposable that has been disposed disposes anything added
     * to it later, so each init needs a fresh one.
     */
    public static volatile CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lifecycle guard: initSdk and release move it to INITIALIZING or RELEASING on the main
     * thread, finishInit sets INITIALIZED, and finishRelease, onReleaseFailed and onInitFailed set
     * RELEASED.
     */
    public static volatile State state = State.RELEASED;
    /**
     * Starts as an already completed future so the first release, which waits on it, can proceed
     * at once; initSdk replaces it with a fresh SettableFuture for each init, and every init
     * callback is attached to it.
     */
    public static ListenableFuture initFuture = Futures.immediateFuture(Collections.emptySet());
    /**
     * Starts completed so the first init, which waits on it, begins right away; release replaces
     * it for each release.
     */
    public static ListenableFuture releaseFuture = Futures.immediateFuture("PerfectLib");
    /**
     * Replaced by releaseHandlers with the future handed to CacheCleaner.cleanUp, and cancelled
     * without interrupting by initSdk; it starts completed, so a cancel before any release has no
     * effect.
     */
    public static ListenableFuture preloadFuture = Futures.immediateFuture("PerfectLib");
    /**
     * Registered at the end of initHandlers and unregistered in createReleaseFlow.
     */
    public static final ConnectivityTrigger internalManager = ConnectivityTrigger.create();

    /**
     * Runs as the doOnSuccess step of startInit, after the available functionalities are computed
     * and before the chain switches to the main thread.
     */
    public static void startEventTracking(Set<Functionality> functionalities) {
        EventTracker.start();
    }

    /**
     * Only the path without a cached response sets the flag (see updatePreviewWatermark), so a
     * background refresh behind a cached watermark downloads and saves but leaves
     * previewWatermarkFile alone. Optional.absent() becomes null, which clears the file.
     */
    public static void setPreviewWatermarkFileIfNeeded(AtomicBoolean applyDownloaded, Optional<File> file) {
        if (applyDownloaded.get()) {
            previewWatermarkFile = file.orNull();
        }
    }

    /**
     * Used for a watermark loaded from the cached response; an absent Optional also clears the
     * field to null.
     */
    public static void setPreviewWatermarkFile(Optional<File> file) {
        previewWatermarkFile = file.orNull();
    }

    /**
     * Adds functionality to collection only for a current license: null logs and skips, an endDate
     * before now means expired, a startDate after now is accepted only in developer mode, and
     * anything else is valid. Both bounds are compared with System.currentTimeMillis(), so they
     * are epoch milliseconds. Example: startDate = now + 60000 and endDate = now + 120000 adds the
     * functionality only when isDeveloperModeEnabled is true. A license whose endDate equals now
     * is still valid because the test is strict.
     */
    public static void checkLicenseAndAdd(SiteSettings.Event.License license, Collection<Functionality> collection,
            Functionality functionality, boolean isDeveloperModeEnabled) {
        if (license == null) {
            Logger.warn("PerfectLib", functionality + " has no license.");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (license.endDate < currentTimeMillis) {
            Logger.warn("PerfectLib", functionality + " license has expired.");
        } else if (license.startDate > currentTimeMillis) {
            if (isDeveloperModeEnabled) {
                Logger.debug("PerfectLib", functionality + " license hasn't started yet but developer mode enabled.");
                collection.add(functionality);
            } else {
                Logger.warn("PerfectLib", functionality + " license hasn't started yet.");
            }
        } else {
            Logger.debug("PerfectLib", functionality + " license is valid.");
            collection.add(functionality);
        }
    }

    public static void logPreviewModeEnd(boolean enable) {
        Logger.debug("PerfectLib", "setPreviewMode end. isEnable=" + enable);
    }

    /**
     * Only INITIALIZED passes; an SDK that is still INITIALIZING or is RELEASING throws as well.
     */
    public static void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Use SDK without initialized.");
        }
    }

    /**
     * Guards init and release, which change state and attach callbacks to the futures on the main
     * thread.
     */
    public static void checkMainThread() {
        if (!AppContext.isMainThread()) {
            throw new UnsupportedOperationException("You must call this method on the main thread.");
        }
    }

    /**
     * Placed in the init and release chains after subscribeOn(Schedulers.io()); if it throws, that
     * chain ends with this UnsupportedOperationException.
     */
    public static void checkWorkerThread() {
        if (AppContext.isMainThread()) {
            throw new UnsupportedOperationException("You must call this method on the worker thread.");
        }
    }

    /**
     * Runs setPreviewMode with the configured flag and then re-emits the license result unchanged,
     * so the next map step still receives it.
     */
    public static SingleSource<Boolean> applyPreviewMode(Configuration configuration, Boolean licenseValid) {
        return setPreviewMode(configuration.previewMode).toSingleDefault(licenseValid);
    }

    /**
     * Maps a failed site-settings request to a license verdict. An AuthorizationFailedException
     * with status 603 yields false, and any other authorization failure fails init. Otherwise an
     * expired license in preferences yields false, an install without an API key passes as a trial
     * with true, and an activated install fails init.
     */
    public static SingleSource<Boolean> handleLicenseCheckError(boolean activated, Throwable throwable) {
        if (throwable instanceof AuthorizationFailedException) {
            if (((AuthorizationFailedException) throwable).getStatusCode() == 603) {
                Logger.error("PerfectLib", "Authorization expired");
                return Single.just(Boolean.FALSE);
            }
            return Single.error(throwable);
        }
        if (SdkPreferences.getInstance().isLicenseExpired()) {
            Logger.error("PerfectLib", "Trail period expired", throwable);
            return Single.just(Boolean.FALSE);
        }
        if (!activated) {
            Logger.info("PerfectLib", "Pass for the trial period after request failure", throwable);
            return Single.just(Boolean.TRUE);
        }
        // Exceptions.propagate rethrows an Error, returns a RuntimeException as it is, or wraps a
        // checked exception in a RuntimeException; the catch turns whichever is thrown into the
        // Single's error.
        try {
            throw Exceptions.propagate(throwable);
        } catch (Throwable propagated) {
            Logger.error("PerfectLib", "Authorization failed");
            return Single.error(propagated);
        }
    }

    /**
     * Subscribed only after clearSkus completes, so its log line marks the SKU clear as finished.
     * The handler's static clearAllCompletable is found and invoked by reflection; a failure
     * inside it arrives wrapped in InvocationTargetException and, through Completable.defer in
     * setPreviewMode, becomes an error for onClearLooksError.
     */
    public static CompletableSource clearLooks() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Logger.debug("PerfectLib", "clear sku finish");
        Object instance = LookHandler.getInstance();
        return (Completable) LookHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * Logs and completes so a failed look clear does not stop the preview-mode switch.
     */
    public static CompletableSource onClearLooksError(Throwable throwable) {
        Logger.error("PerfectLib", "LookHandler::clearAllCompletable", throwable);
        return Completable.complete();
    }

    /**
     * Map step after the watermark check: copies the switches that site settings left in
     * SdkPreferences into effectParams (isLive*) and photoMakeupParams (isPhoto*), refreshes the
     * flag fields and disabled features, and returns licenseValid unchanged. The copied switches
     * decide which licenses getLicensedFunctionalities checks later in the same chain.
     */
    public static Boolean loadSiteSettingsParams(Boolean licenseValid) {
        SdkPreferences preferences = SdkPreferences.getInstance();
        effectParams.makeupCoreEnabled = preferences.isMakeupCoreEnabled();
        effectParams.makeupExtraEnabled = preferences.isMakeupExtraEnabled();
        effectParams.makeupEnabled = preferences.isLiveMakeupEnabled();
        effectParams.hairColorEnabled = preferences.isLiveHairColorEnabled();
        effectParams.funStickerEnabled = preferences.isLiveFunStickerEnabled();
        effectParams.reshapeEnabled = preferences.isLiveReshapeEnabled();
        effectParams.eyewearEnabled = preferences.isLiveEyewearEnabled();
        effectParams.eyewear3dEnabled = preferences.isLiveEyewear3dEnabled();
        effectParams.earringsEnabled = preferences.isLiveEarringEnabled();
        effectParams.backgroundEnabled = preferences.isLiveBackgroundEnabled();
        photoMakeupParams.makeupCoreEnabled = preferences.isMakeupCoreEnabled();
        photoMakeupParams.makeupExtraEnabled = preferences.isMakeupExtraEnabled();
        photoMakeupParams.makeupEnabled = preferences.isPhotoMakeupEnabled();
        photoMakeupParams.hairColorEnabled = preferences.isPhotoHairColorEnabled();
        photoMakeupParams.reshapeEnabled = preferences.isPhotoReshapeEnabled();
        photoMakeupParams.eyewearEnabled = preferences.isPhotoEyewearEnabled();
        photoMakeupParams.eyewear3dEnabled = preferences.isPhotoEyewear3dEnabled();
        photoMakeupParams.earringsEnabled = preferences.isPhotoEarringEnabled();
        photoMakeupParams.backgroundEnabled = preferences.isPhotoBackgroundEnabled();
        Logger.debug("PerfectLib", "effectParams=" + effectParams);
        Logger.debug("PerfectLib", "photoMakeupParams=" + photoMakeupParams);
        handFunctionalities = new TitleItem(SdkPreferences.getInstance());
        Logger.debug("PerfectLib", "handFunctionalities=" + handFunctionalities);
        skuEnabled = SdkPreferences.getInstance().isSkuEnabled();
        lookEnabled = SdkPreferences.getInstance().isLookEnabled();
        watermarkEnabled = SdkPreferences.getInstance().isWatermarkEnabled();
        disabledFeatures = SdkPreferences.getInstance().getDisabledFeatures();
        SiteSettings.Analytics analytics = SdkPreferences.getInstance().getAnalyticsSettings();
        // Event logging stays on when no analytics settings are stored; with settings present it
        // needs "consoleReport" in collectData, and a null list turns it off. Example: collectData
        // ["consoleReport"] keeps it true, an empty list makes it false.
        boolean needToLogEvents = true;
        if (analytics != null) {
            List<String> collectData = analytics.collectData;
            if (collectData == null || !collectData.contains("consoleReport")) {
                needToLogEvents = false;
            }
            Logger.debug("PerfectLib", "countlyEventQueueSize=" + analytics.countlyEventQueueSize);
            CountlyTracker.eventQueueSize = analytics.countlyEventQueueSize;
        }
        EventTracker.needToLogEvents = needToLogEvents;
        Logger.debug("PerfectLib", "needToLogEvents=" + needToLogEvents);
        return licenseValid;
    }

    /**
     * First value-producing step of init: a configurationPath reloads SdkConfig from assets or a
     * file, otherwise the default is reloaded. An invalid result throws IOException, which ends
     * init through failAfterCleanup and onInitFailed. The returned tag only carries the chain on
     * to checkLicenseAfterConfig, so the license check runs after the configuration is loaded.
     */
    public static String loadConfiguration(Configuration configuration) throws IOException {
        Path configurationPath = configuration.configurationPath;
        if (configurationPath != null) {
            SdkConfig.reload(configurationPath.isAssets, configurationPath.path);
        } else {
            SdkConfig.reloadDefault();
        }
        if (!SdkConfig.config.isValid()) {
            throw new IOException("No valid configuration file.");
        }
        // API_KEY is logged as a mask rather than its value.
        Logger.debug("PerfectLib",
                MoreObjects.toStringHelper("SDK configurations").add("VERSION", getVersion()).add("COUNTLY_ID", SdkConfig.config.countlyId)
                .add("COUNTLY_DOMAIN", SdkConfig.config.countlyDomain).add("API_KEY", "***")
                .add("PARAMETER_PLATFORM", SdkConfig.config.platform)
                .add("PARAMETER_PRODUCT", SdkConfig.config.product).add("PARAMETER_VERSION", SdkConfig.config.version)
                .add("PARAMETER_VERSION_TYPE", SdkConfig.config.versionType).add("DOMAINS", SdkConfig.config.domains)
                .toString());
        Logger.debug("PerfectLib", "localeCode=" + LocaleSettings.getLocaleCode());
        Logger.debug("PerfectLib", "countryCode=" + LocaleSettings.getCountryCode());
        // The event tracker is initialized here, before the license check; startEventTracking
        // starts it only after the whole init chain succeeds.
        EventTracker.init(AppContext.get());
        return "PerfectLib";
    }

    /**
     * Main-thread end of a successful release: every field set during init goes back to its
     * starting value before the future completes, so callbacks on releaseFuture see RELEASED.
     * onReleaseFailed resets the same list, so a field added to one has to be added to the other.
     * Completing the future also lets an init waiting on releaseFuture begin.
     */
    public static void finishRelease(SettableFuture future) {
        state = State.RELEASED;
        effectParams = new ApplyParams();
        photoMakeupParams = new ApplyParams();
        handFunctionalities = new TitleItem();
        skuEnabled = false;
        lookEnabled = false;
        watermarkEnabled = false;
        disabledFeatures = Collections.emptySet();
        configuration = Configuration.DEFAULT;
        EventTracker.trackingParams = null;
        GPUImageConfig.developerMode = false;
        RenderSettings.developerMode = false;
        availableFunctionalities = Collections.emptySet();
        previewWatermarkFile = null;
        // Constructing LicenseInfo also rewrites its static bracelet flags, here to false since
        // the set is empty.
        licenseInfo = new LicenseInfo(Collections.<Functionality>emptySet(), new TitleItem());
        enabledAiFaceConditions = Collections.emptySet();
        Logger.debug("PerfectLib", "SDK released.");
        DebugLog.reset();
        future.set("PerfectLib");
    }

    /**
     * Init pipeline, started once the previous release has finished. On Schedulers.io() the steps
     * run in order: worker-thread check, debug config with errors ignored, configuration, license,
     * preview watermark, feature switches, database and content, handlers, preview mode,
     * functionality set and event tracking, with the Boolean licenseValid passed from step to
     * step. Any error goes to failAfterCleanup and then onInitFailed; success runs finishInit;
     * both report on the main thread.
     */
    public static void startInit(SettableFuture future, Configuration configuration, InitialCallbackWrapper callback) {
        Completable.fromAction(PerfectLib::checkWorkerThread)
                .subscribeOn(Schedulers.io())
                .andThen(Completable.fromAction(PerfectLib::initDebugConfig).onErrorResumeNext(PerfectLib::onDebugConfigError))
                .andThen(Single.fromCallable(() -> loadConfiguration(configuration)))
                .flatMap(tag -> checkLicenseAfterConfig(configuration, tag))
                .flatMap(PerfectLib::checkPreviewWatermark)
                .map(PerfectLib::loadSiteSettingsParams)
                .flatMap(licenseValid -> initDatabaseAndContent(configuration, callback, licenseValid))
                .map(licenseValid -> initHandlers(configuration, licenseValid))
                .flatMap(licenseValid -> applyPreviewMode(configuration, licenseValid))
                .map(licenseValid -> getAvailableFunctionalities(configuration, licenseValid))
                .doOnSuccess(PerfectLib::startEventTracking)
                .onErrorResumeNext(PerfectLib::failAfterCleanup)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(functionalities -> finishInit(configuration, future, functionalities),
                        throwable -> onInitFailed(future, throwable));
    }

    /**
     * Only state is reset here; fields written by earlier init steps, such as effectParams, keep
     * their values. The exception reaches every callback attached to initFuture.
     */
    public static void onInitFailed(SettableFuture future, Throwable throwable) {
        state = State.RELEASED;
        Logger.error("PerfectLib", "SDK init failed.", throwable);
        future.setException(throwable);
    }

    /**
     * Last step of the preview-mode switch, run after SKUs, looks and nail looks are cleared, so
     * its log line marks the nail-look clear as finished; SdkInitHandler.updateDomain receives the
     * new flag.
     */
    public static void setPreviewModeFlag(boolean enable) {
        Logger.debug("PerfectLib", "clear nail look finish");
        SdkInitHandler.updateDomain(enable);
    }

    /**
     * Decides where the preview watermark comes from. With a cached response in SdkPreferences,
     * the trial request still starts in the background with its errors dropped, and init only
     * loads the file named by the cached result. Without one, init waits for the request: its
     * response is downloaded and saved, applyDownloaded lets that download set
     * previewWatermarkFile, and request errors go to handleWatermarkRequestError.
     */
    public static Completable updatePreviewWatermark(boolean licenseValid) {
        String json = SdkPreferences.getInstance().getPreviewWatermarkJson();
        PreviewWatermarkResponse cached = (PreviewWatermarkResponse) JsonMapper.mapper.fromJson(json, PreviewWatermarkResponse.class);
        // Only a freshly downloaded watermark is applied when there was no cached response.
        AtomicBoolean applyDownloaded = new AtomicBoolean();
        Completable request = new LicenseRequester.TrialRequester().request()
                .flatMapCompletable(response -> handleWatermarkResponse(cached, applyDownloaded, response));
        if (cached != null) {
            // subscribe() starts the refresh without making init wait for it.
            request.onErrorComplete().subscribe();
            PreviewWatermarkResponse.Result result = cached.result;
            // A cached response without a result means no watermark, and init continues.
            if (result == null) {
                return Completable.complete();
            }
            return Single.defer(() -> loadPreviewWatermark(result)).doOnSuccess(PerfectLib::setPreviewWatermarkFile)
                    .ignoreElement();
        }
        applyDownloaded.set(true);
        return request.onErrorResumeNext(throwable -> handleWatermarkRequestError(licenseValid, throwable));
    }

    /**
     * Settles whether the license is usable. requestSiteSettings() runs while siteSettingsRequest
     * is built, so the request is issued in every branch below. An activated install that needs no
     * recheck passes at once and lets the request finish in the background, and so does an
     * unexpired install without an API key and without network. Otherwise init waits: success
     * saves the settings and yields !isLicenseExpired, failure goes to handleLicenseCheckError.
     */
    public static SingleSource<Boolean> checkLicense(Configuration configuration) {
        SdkPreferences.getInstance().markFirstLaunch();
        boolean activated = SdkPreferences.getInstance().hasApiKey();
        Singletons.getSdkInitHandler().setForceRefresh(configuration.developerMode);
        Single<Boolean> siteSettingsRequest = FutureBridge.toSingle(
                Singletons.getSdkInitHandler().requestSiteSettings(), ThreadPools.ANY)
                .map(PerfectLib::saveSiteSettings);
        if (activated && !SdkPreferences.getInstance().isRecheckRequired()) {
            siteSettingsRequest.ignoreElement().onErrorComplete().subscribe();
            return Single.just(Boolean.TRUE);
        }
        if (!activated && !NetworkManager.isNetworkAvailable() && !SdkPreferences.getInstance().isLicenseExpired()) {
            siteSettingsRequest.ignoreElement().onErrorComplete().subscribe();
            Logger.info("PerfectLib", "Pass for the trial period because there's no network connection");
            return Single.just(Boolean.TRUE);
        }
        return siteSettingsRequest.onErrorResumeNext(throwable -> handleLicenseCheckError(activated, throwable));
    }

    /**
     * Waits for updatePreviewWatermark and then re-emits licenseValid, so a watermark failure
     * fails init while success leaves the value as it was.
     */
    public static SingleSource<Boolean> checkPreviewWatermark(Boolean licenseValid) {
        return updatePreviewWatermark(licenseValid).toSingleDefault(licenseValid);
    }

    /**
     * First step of the preview-mode switch: SkuHandler's static clearAllCompletable invoked by
     * reflection.
     */
    public static CompletableSource clearSkus() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object instance = SkuHandler.INSTANCE;
        return (Completable) SkuHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    /**
     * Logs and completes so the look and nail-look clears still run.
     */
    public static CompletableSource onClearSkusError(Throwable throwable) {
        Logger.error("PerfectLib", "skuHandler::clearAllCompletable", throwable);
        return Completable.complete();
    }

    /**
     * Map step after content is ready. Upgrades preferences and warms up the app layer; with the
     * product handler module it then initializes the SKU and look handlers with the configured
     * image source, deletes looks by the server response and applies the product mapping setting,
     * all through static methods found by reflection. Last, the connectivity trigger is
     * registered, and licenseValid is returned unchanged.
     */
    public static Boolean initHandlers(Configuration configuration, Boolean licenseValid) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        upgradePreferences();
        SdkApplication.warmUp();
        if (TestConfig.getInstance().isEnabled()) {
            Logger.debug("PerfectLib", "enable test config");
        }
        if (ModuleConfig.supportProductHandler) {
            Object skuHandler = SkuHandler.INSTANCE;
            SkuHandler.class.getDeclaredMethod("init", Configuration.ImageSource.class).invoke(null, configuration.imageSource);
            Object lookHandler = LookHandler.getInstance();
            LookHandler.class.getDeclaredMethod("init", Configuration.ImageSource.class).invoke(null, configuration.imageSource);
            LookHandler.class.getDeclaredMethod("deleteLooksByServerResponse").invoke(null);
            boolean mappingEnabled = ProductMappingUtility.enabled;
            ProductMappingUtility.class.getDeclaredMethod("setEnabled", boolean.class)
                    .invoke(null, configuration.productMappingEnabled);
        }
        internalManager.register();
        return licenseValid;
    }

    /**
     * Runs the release flow for the given future; runRelease completes it with the outcome.
     */
    public static void startRelease(SettableFuture future) {
        runRelease(future);
    }

    /**
     * Switches preview mode only when it differs from the stored preference. A switch clears SKUs,
     * looks and nail looks in that order and then stores the flag through setPreviewModeFlag. Each
     * clear's failure is logged and swallowed by the onErrorResumeNext after it, so the next clear
     * and the flag update still run, and the end is logged on completion or error.
     */
    public static Completable setPreviewMode(boolean enable) {
        Logger.debug("PerfectLib", "setPreviewMode start. isEnable=" + enable);
        if (isPreviewMode() == enable) {
            Logger.debug("PerfectLib", "setPreviewMode (unchanged) end. isEnable=" + enable);
            return Completable.complete();
        }
        return Completable.defer(PerfectLib::clearSkus).onErrorResumeNext(PerfectLib::onClearSkusError)
                .andThen(Completable.defer(PerfectLib::clearLooks)).onErrorResumeNext(PerfectLib::onClearLooksError)
                .andThen(Completable.defer(PerfectLib::clearNailLooks)).onErrorResumeNext(PerfectLib::onClearNailLooksError)
                .andThen(Completable.fromAction(() -> setPreviewModeFlag(enable)))
                .doOnTerminate(() -> logPreviewModeEnd(enable));
    }

    /**
     * Reflective call that returns the content-update Completable for the image source; a null
     * result fails with NullPointerException from checkNotNull.
     */
    public static Completable updateContent(Configuration.ImageSource source) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return Preconditions.checkNotNull((Completable) CacheStrategyContentUpdater.class
                .getDeclaredMethod("updateCacheFirstThenUpdateContent", Configuration.ImageSource.class)
                .invoke(null, source));
    }

    /**
     * Single.defer delays checkLicense, which issues the site-settings request while building its
     * Single, until this Single is subscribed.
     */
    public static Single<Boolean> deferLicenseCheck(Configuration configuration) {
        return Single.defer(() -> checkLicense(configuration));
    }

    /**
     * Returns the watermark file for an enabled preview watermark, or absent when it is null or
     * disabled. The file lives in a fenneRoPreviewWatermark folder under the cache directory and
     * is named after the URL-decoded last path part, e.g. a/b/mark%20one.png gives mark one.png.
     * An existing file of that name is returned without a download, so the name alone decides
     * reuse.
     */
    public static Single<Optional<File>> downloadPreviewWatermark(boolean downloadCache,
            PreviewWatermarkResponse.Result.Watermark preview) {
        if (preview != null && preview.enable) {
            String imagePath = preview.url;
            // An enabled watermark without a URL throws IllegalStateException, which fails the
            // watermark step of init.
            Preconditions.checkState(!TextUtils.isEmpty(imagePath), "enable the preview watermark but no image url");
            File folder = new File(FileUtils.appendSeparator(PathProvider.getCacheDir()) + "fenneRoPreviewWatermark");
            if (!folder.exists()) {
                Preconditions.checkState(folder.mkdirs(), "can't create preview watermark folder");
            }
            Preconditions.checkState(folder.isDirectory(), "preview watermark folder path is not a folder");
            String filename = Uri.decode(new File(imagePath).getName());
            File file = new File(folder, filename);
            if (file.exists()) {
                if (!file.isFile()) {
                    throw new IllegalArgumentException("preview watermark file path is not a file");
                }
                return Single.just(Optional.of(file));
            }
            if (file.exists()) {
                throw new IllegalArgumentException("preview watermark file already exist");
            }
            // Downloads straight to the target file at high priority; an ExecutionException is
            // replaced by its cause, and success is mapped to the file.
            return new DownloadTaskBuilder()
                    .setUri(URI.create(imagePath))
                    .setPolicy(ImageSourceFactory.DEFAULT_POLICY)
                    .setPriority(NetworkTaskManager.Priority.HIGH)
                    .setFile(file)
                    .build(Singletons.getApiClient()).observeDefault()
                    .onErrorResumeNext(throwable -> unwrapExecutionException((Throwable) throwable))
                    .map(result -> toWatermarkFile(file, result));
        }
        return Single.just(Optional.absent());
    }

    /**
     * Logs a failure of the release chain up to disposal and completes, so release still reaches
     * its end.
     */
    public static CompletableSource onDisposeError(Throwable throwable) {
        Logger.error("PerfectLib", "taskDisposables::dispose", throwable);
        return Completable.complete();
    }

    /**
     * Loads the watermark of a cached result through the same download path, so an existing file
     * is reused.
     */
    public static SingleSource<Optional<File>> loadPreviewWatermark(PreviewWatermarkResponse.Result result) {
        return downloadPreviewWatermark(true, result.fenneRoPreviewWatermark);
    }

    /**
     * Turns product mapping off by invoking its static setEnabled(false) reflectively; the last
     * product step of release.
     */
    public static void disableProductMapping() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        boolean mappingEnabled = ProductMappingUtility.enabled;
        ProductMappingUtility.class.getDeclaredMethod("setEnabled", boolean.class).invoke(null, Boolean.FALSE);
    }

    /**
     * Flat-map step for database and content, only with the product handler module; without it
     * licenseValid passes straight through. HttpResponseCache must be installed, or
     * HttpCacheNotInstalledException fails init. YMKDatabase.initDbAndCleanUp runs next, and its
     * failure, wrapped in InvocationTargetException by reflection, is logged and rethrown. Then
     * content is updated, fun-sticker quality is checked and preload runs, after which
     * licenseValid is emitted again.
     */
    public static SingleSource<Boolean> initDatabaseAndContent(Configuration configuration,
            InitialCallbackWrapper callback, Boolean licenseValid) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        if (ModuleConfig.supportProductHandler) {
            if (HttpResponseCache.getInstalled() == null) {
                Logger.error("PerfectLib",
                        "HttpResponseCache doesn't be installed. Please refer to the doc of android.net.http.HttpResponseCache.");
                throw new HttpCacheNotInstalledException("HttpResponseCache doesn't be installed, please check starting guide.");
            }
            try {
                YMKDatabase.class.getDeclaredMethod("initDbAndCleanUp").invoke(null);
            } catch (Throwable throwable) {
                Logger.error("PerfectLib", "[initDbAndCleanUp] failed.", throwable);
                throw throwable;
            }
            return updateContent(configuration.imageSource)
                    .andThen(Completable.fromAction(() -> checkFunStickerQuality(configuration)))
                    .andThen(Completable.defer(() -> preload(configuration, callback)))
                    .toSingle(() -> passThrough(licenseValid));
        }
        return Single.just(licenseValid);
    }

    /**
     * Chains the release flow with stopping the event tracker, whose failure is only logged, and
     * reports on the main thread: finishRelease on success, onReleaseFailed otherwise.
     */
    public static void runRelease(SettableFuture future) {
        createReleaseFlow()
                .andThen(Completable.fromRunnable(EventTracker::stop).onErrorResumeNext(PerfectLib::onStopTrackingError))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishRelease(future), throwable -> onReleaseFailed(future, throwable));
    }

    /**
     * The tag from loadConfiguration only orders this step after it.
     */
    public static SingleSource<Boolean> checkLicenseAfterConfig(Configuration configuration, String tag) {
        return deferLicenseCheck(configuration);
    }

    public static CompletableSource onDisableProductMappingError(Throwable throwable) {
        Logger.error("PerfectLib", "ProductMappingUtility::clear", throwable);
        return Completable.complete();
    }

    /**
     * Third step of the preview-mode switch: DordeNixHandler's static clearAllCompletable invoked
     * by reflection; its log line marks the look clear as finished.
     */
    public static CompletableSource clearNailLooks() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Logger.debug("PerfectLib", "clear makeup look finish");
        return (Completable) DordeNixHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
    }

    public static void releaseLookHandler() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object instance = LookHandler.getInstance();
        LookHandler.class.getDeclaredMethod("release").invoke(null);
    }

    /**
     * Handles the trial request's response: the body must be non-null, the watermark is downloaded
     * from it, and the JSON is saved only after that completes, so a failed download leaves the
     * cached JSON as it was.
     */
    public static CompletableSource handleWatermarkResponse(PreviewWatermarkResponse cached,
            AtomicBoolean applyDownloaded, RequestTask.Response response) {
        String body = (String) Preconditions.checkNotNull(response.getBody());
        return Completable.defer(() -> downloadPreviewWatermarkFromJson(body, cached, applyDownloaded))
                .doOnComplete(() -> savePreviewWatermarkJson(body));
    }

    public static CompletableSource onCacheCleanUpError(Throwable throwable) {
        Logger.error("PerfectLib", "cleanUp", throwable);
        return Completable.complete();
    }

    /**
     * Throws IllegalStateException unless INITIALIZED; getLocaleCode and getMaxCacheSize below
     * work the same way.
     */
    public static String getCountryCode() {
        checkInitialized();
        return LocaleSettings.getCountryCode();
    }

    /**
     * Readable in any state, before init or after release.
     */
    public static DownloadCacheStrategy getDownloadCacheStrategy() {
        return downloadCacheStrategy;
    }

    public static String getLocaleCode() {
        checkInitialized();
        return LocaleSettings.getLocaleCode();
    }

    /**
     * Megabytes as stored in SdkPreferences; release passes the same value to CacheCleaner.
     */
    public static int getMaxCacheSize() {
        checkInitialized();
        return readMaxCacheSize();
    }

    /**
     * Get SDK state to determine SDK initialized or not.
     *
     * @return the state of the SDK. This method can be called on any threads and won't throw any
     *     {@linkplain RuntimeException runtime exception}.
     */
    public static State getState() {
        return state;
    }

    /**
     * Builds a ContentPreloader reflectively from the preload path, callback, image source and
     * fun-sticker quality, and runs its preload Completable. Errors from that Completable are
     * logged and dropped so init goes on, while an exception raised while building it reaches the
     * deferring caller. A null or empty preloadPath skips the step.
     */
    public static CompletableSource preload(Configuration configuration, InitialCallbackWrapper callback)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Path preloadPath = configuration.preloadPath;
        if (preloadPath != null && !TextUtils.isEmpty(preloadPath.path)) {
            Constructor declaredConstructor = ContentPreloader.class
                    .getDeclaredConstructor(Path.class, InitialCallbackWrapper.class, Configuration.ImageSource.class,
                    Configuration.FunStickerQuality.class);
            return Preconditions.checkNotNull((Completable) ContentPreloader.class.getDeclaredMethod("preload")
                    .invoke(declaredConstructor.newInstance(preloadPath, callback, configuration.imageSource,
                            configuration.funStickerQuality)))
                    .onErrorResumeNext(PerfectLib::onPreloadError);
        }
        Logger.debug("PerfectLib", "preloadPath is empty, ignore preload step");
        return Completable.complete();
    }

    public static void releaseSkuHandler() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object instance = SkuHandler.INSTANCE;
        SkuHandler.class.getDeclaredMethod("release").invoke(null);
    }

    /**
     * Reflective CacheCleaner.cleanUp with the current maximum cache size and the future that
     * initSdk cancels.
     */
    public static CompletableSource cleanUpCache(SettableFuture future)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Completable) CacheCleaner.class.getDeclaredMethod("cleanUp", int.class, Future.class)
                .invoke(null, readMaxCacheSize(), future);
    }

    public static CompletableSource onReleaseLookHandlerError(Throwable throwable) {
        Logger.error("PerfectLib", "lookHandler::release", throwable);
        return Completable.complete();
    }

    /**
     * Initialize the Perfect SDK with the specified configuration.
     *
     * @param context the Context.
     * @param configuration the Configuration.
     * @param initialCallback called after the initialization finished.
     * @throws UnsupportedOperationException if is not called on the main thread.
     */
    public static void init(Context context, Configuration configuration, InitialCallback initialCallback) {
        // The wrapper rejects a null callback before initSdk runs, so that throws even before the
        // main-thread check.
        initSdk(context, configuration, new InitialCallbackWrapper(initialCallback));
    }

    /**
     * Parses the fresh response and downloads its watermark; a response without a result completes
     * with nothing set. The cached result's lastModified is compared for equality, e.g. 1000
     * against 1000 counts as unchanged.
     */
    public static CompletableSource downloadPreviewWatermarkFromJson(String json, PreviewWatermarkResponse cached,
            AtomicBoolean applyDownloaded) {
        PreviewWatermarkResponse.Result result =
                ((PreviewWatermarkResponse) JsonMapper.mapper.fromJson(json, PreviewWatermarkResponse.class)).result;
        if (result == null) {
            return Completable.complete();
        }
        PreviewWatermarkResponse.Result cachedResult;
        boolean downloadCache;
        // An unchanged lastModified means the already downloaded file can be reused.
        if (cached != null && (cachedResult = cached.result) != null && result.lastModified == cachedResult.lastModified) {
            downloadCache = true;
        } else {
            downloadCache = false;
        }
        return downloadPreviewWatermark(downloadCache, result.fenneRoPreviewWatermark)
                .doOnSuccess(file -> setPreviewWatermarkFileIfNeeded(applyDownloaded, file)).ignoreElement();
    }

    /**
     * Loads the debug configuration, applies it to the dumper and dumps debug data; in init its
     * errors are swallowed by onDebugConfigError. setDebugMode later checks DebugConfig.config, so
     * flags switched on here take precedence over the app's debug mode.
     */
    public static void initDebugConfig() throws FileNotFoundException {
        DebugConfig.init();
        DebugDumper.applyDebugConfig(DebugConfig.config);
        DebugDumper.dumpDebugData();
    }

    public static CompletableSource onClearNailLooksError(Throwable throwable) {
        Logger.error("PerfectLib", "DordeNixHandler::clearAllCompletable", throwable);
        return Completable.complete();
    }

    /**
     * Builds a new release flow on each call, exactly as createReleaseFlow does.
     */
    public static Completable getReleaseFlow() {
        return createReleaseFlow();
    }

    /**
     * Decides whether a failed watermark request fails init. Without network a valid license
     * continues while an invalid one fails with NoNetworkConnectionException wrapping the cause;
     * with network the original error is kept.
     */
    public static CompletableSource handleWatermarkRequestError(boolean licenseValid, Throwable throwable) {
        if (!NetworkManager.isNetworkAvailable()) {
            if (licenseValid) {
                return Completable.complete();
            }
            return Completable.error(new NoNetworkConnectionException(throwable));
        }
        return Completable.error(throwable);
    }

    public static CompletableSource onReleaseSkuHandlerError(Throwable throwable) {
        Logger.error("PerfectLib", "skuHandler::release", throwable);
        return Completable.complete();
    }

    /**
     * Identity used as the toSingle supplier so the content chain re-emits licenseValid.
     */
    public static Boolean passThrough(Boolean value) {
        return value;
    }

    /**
     * Logs and completes so release still reaches finishRelease.
     */
    public static CompletableSource onStopTrackingError(Throwable throwable) {
        Logger.error("PerfectLib", "CLFlurryAgentHelper::onStop", throwable);
        return Completable.complete();
    }

    /**
     * Map step of the site-settings request: stores the settings and reports the license valid
     * unless preferences now mark it expired. A null response throws NullPointerException, which
     * handleLicenseCheckError then receives.
     */
    public static Boolean saveSiteSettings(SiteSettings siteSettings) {
        Preconditions.checkNotNull(siteSettings);
        SdkPreferences.getInstance().saveSiteSettings(siteSettings);
        return !SdkPreferences.getInstance().isLicenseExpired();
    }

    /**
     * Used when the license is valid but no site-settings event is stored, so only module
     * availability and preference switches decide. Example: shade finder and makeup modules
     * present with makeup off in both modes gives SHADE_FINDER plus MAKEUP limited to foundation.
     * Hair color is added when either mode enables it, and the result is immutable.
     */
    public static Set<Functionality> getDefaultFunctionalities() {
        Set<Functionality> functionalities = EnumSet.noneOf(Functionality.class);
        if (ModuleConfig.supportShadeFinder) {
            functionalities.add(Functionality.SHADE_FINDER);
        }
        if (ModuleConfig.supportSkinCare3) {
            functionalities.add(Functionality.SKIN_CARE);
        }
        if (ModuleConfig.supportMakeup) {
            if (!effectParams.makeupEnabled && !photoMakeupParams.makeupEnabled) {
                if (functionalities.contains(Functionality.SHADE_FINDER)) {
                    addShadeFinderMakeup(functionalities);
                }
            } else {
                functionalities.add(Functionality.MAKEUP);
            }
            if (effectParams.hairColorEnabled || photoMakeupParams.hairColorEnabled) {
                functionalities.add(Functionality.HAIR_COLOR);
            }
        }
        return ImmutableSet.copyOf(functionalities);
    }

    /**
     * Final map step of init: an invalid license yields an empty set, and init still ends
     * INITIALIZED. A valid one uses the stored site-settings event for per-feature licenses, or
     * the defaults when none is stored.
     */
    public static Set<Functionality> getAvailableFunctionalities(Configuration configuration, Boolean licenseValid) {
        if (licenseValid) {
            SiteSettings.Event siteSettings = SdkPreferences.getInstance().getSiteSettingsEvent();
            if (siteSettings != null) {
                return getLicensedFunctionalities(siteSettings, configuration.developerMode);
            }
            return getDefaultFunctionalities();
        }
        return Collections.emptySet();
    }

    /**
     * Check initialized status
     *
     * @return true if the SDK is successfully initialized; otherwise false. This method can be
     *     called on any threads and won't throw any {@linkplain RuntimeException runtime
     *     exception}.
     */
    public static boolean isInitialized() {
        return state == State.INITIALIZED;
    }

    /**
     * Builds the licensed set and writes the outcome back into effectParams and photoMakeupParams,
     * so after init their switches show only licensed features. Makeup and hair color are checked
     * when either mode enables them; fun sticker, reshape, eyewear, 3D eyewear, earrings and
     * background only when the live switch is on, and when it is off both switches end up cleared.
     * Face attribute and the four hand features are checked whatever the preferences say.
     */
    public static Set<Functionality> getLicensedFunctionalities(SiteSettings.Event siteSettings,
            boolean isDeveloperModeEnabled) {
        Set<Functionality> availableFunctionalities = EnumSet.noneOf(Functionality.class);
        if (ModuleConfig.supportShadeFinder) {
            checkLicenseAndAdd(siteSettings.shadeFinder, availableFunctionalities, Functionality.SHADE_FINDER, isDeveloperModeEnabled);
        }
        if (ModuleConfig.supportSkinCare3) {
            checkLicenseAndAdd(siteSettings.skincare, availableFunctionalities, Functionality.SKIN_CARE, isDeveloperModeEnabled);
        }
        if (ModuleConfig.supportMakeup) {
            if (effectParams.makeupEnabled || photoMakeupParams.makeupEnabled) {
                checkLicenseAndAdd(siteSettings.makeup, availableFunctionalities, Functionality.MAKEUP, isDeveloperModeEnabled);
            }
            // Without a makeup license all makeup switches go off, and a licensed shade finder
            // still adds MAKEUP restricted to foundation. Example: an expired makeup license and a
            // valid shade-finder license give SHADE_FINDER and MAKEUP with foundationOnly true and
            // makeupEnabled false.
            if (!availableFunctionalities.contains(Functionality.MAKEUP)) {
                effectParams.makeupCoreEnabled = false;
                effectParams.makeupExtraEnabled = false;
                effectParams.makeupEnabled = false;
                photoMakeupParams.makeupCoreEnabled = false;
                photoMakeupParams.makeupExtraEnabled = false;
                photoMakeupParams.makeupEnabled = false;
                if (availableFunctionalities.contains(Functionality.SHADE_FINDER)) {
                    addShadeFinderMakeup(availableFunctionalities);
                }
            }
            if (effectParams.hairColorEnabled || photoMakeupParams.hairColorEnabled) {
                checkLicenseAndAdd(siteSettings.hairColor, availableFunctionalities, Functionality.HAIR_COLOR, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.HAIR_COLOR)) {
                effectParams.hairColorEnabled = false;
                photoMakeupParams.hairColorEnabled = false;
            }
            if (effectParams.funStickerEnabled) {
                checkLicenseAndAdd(siteSettings.funSticker, availableFunctionalities, Functionality.FUN_STICKER, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.FUN_STICKER)) {
                effectParams.funStickerEnabled = false;
            }
            if (effectParams.reshapeEnabled) {
                checkLicenseAndAdd(siteSettings.reshape, availableFunctionalities, Functionality.RESHAPE, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.RESHAPE)) {
                effectParams.reshapeEnabled = false;
                photoMakeupParams.reshapeEnabled = false;
            }
            if (effectParams.eyewearEnabled) {
                checkLicenseAndAdd(siteSettings.eyewear, availableFunctionalities, Functionality.EYEWEAR, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.EYEWEAR)) {
                effectParams.eyewearEnabled = false;
                photoMakeupParams.eyewearEnabled = false;
            }
            if (effectParams.eyewear3dEnabled) {
                checkLicenseAndAdd(siteSettings.eyewear3D, availableFunctionalities, Functionality.EYEWEAR_3D, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.EYEWEAR_3D)) {
                effectParams.eyewear3dEnabled = false;
                photoMakeupParams.eyewear3dEnabled = false;
            }
            if (effectParams.earringsEnabled) {
                checkLicenseAndAdd(siteSettings.earring, availableFunctionalities, Functionality.EARRINGS, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.EARRINGS)) {
                effectParams.earringsEnabled = false;
                photoMakeupParams.earringsEnabled = false;
            }
            if (effectParams.backgroundEnabled) {
                checkLicenseAndAdd(siteSettings.background, availableFunctionalities, Functionality.BACKGROUND, isDeveloperModeEnabled);
            }
            if (!availableFunctionalities.contains(Functionality.BACKGROUND)) {
                effectParams.backgroundEnabled = false;
                photoMakeupParams.backgroundEnabled = false;
            }
        }
        if (ModuleConfig.supportFaceAttribute) {
            checkLicenseAndAdd(siteSettings.aiFaceAnalyzer, availableFunctionalities, Functionality.FACE_ATTRIBUTE, isDeveloperModeEnabled);
        }
        // Hand features join the set here; finishInit's LicenseInfo then combines them with the
        // hand settings.
        if (ModuleConfig.supportHand) {
            checkLicenseAndAdd(siteSettings.nail, availableFunctionalities, Functionality.NAIL, isDeveloperModeEnabled);
            checkLicenseAndAdd(siteSettings.ring, availableFunctionalities, Functionality.RING, isDeveloperModeEnabled);
            checkLicenseAndAdd(siteSettings.watch, availableFunctionalities, Functionality.WATCH, isDeveloperModeEnabled);
            checkLicenseAndAdd(siteSettings.bracelet, availableFunctionalities, Functionality.BRACELET, isDeveloperModeEnabled);
        }
        Logger.debug("PerfectLib", "[getAvailableFunctionalities] effectParams=" + effectParams);
        Logger.debug("PerfectLib", "[getAvailableFunctionalities] photoMakeupParams=" + photoMakeupParams);
        return ImmutableSet.copyOf(availableFunctionalities);
    }

    /**
     * Error path of the init chain: the worker-thread check runs first, so if it throws, its
     * exception replaces the original; otherwise the original error goes on to onInitFailed.
     */
    public static <T> SingleSource<T> failAfterCleanup(Throwable throwable) {
        return Completable.fromRunnable(PerfectLib::checkWorkerThread).andThen(Single.<T>error(throwable));
    }

    /**
     * Maps a finished download to the file it was written to.
     */
    public static Optional<File> toWatermarkFile(File file, Object result) {
        return Optional.of(file);
    }

    public static void upgradePreferences() {
        PreferencesUpgrader.upgrade();
    }

    /**
     * Main-thread entry for init. Calls while INITIALIZED or INITIALIZING only attach the callback
     * to initFuture, so it receives the result of the init already done or running. From RELEASED
     * or RELEASING the state becomes INITIALIZING, a new initFuture is installed, and
     * InitWaitCallback receives the future, configuration and callback on the AsyncTask pool once
     * releaseFuture completes.
     */
    public static void initSdk(Context context, Configuration configuration, InitialCallbackWrapper callback) {
        checkMainThread();
        Preconditions.checkNotNull(context, "applicationContext can't be null");
        Preconditions.checkNotNull(configuration, "configuration can't be null");
        Logger.debug("PerfectLib", "SDK start init. configuration=" + configuration);
        if (state == State.INITIALIZED) {
            Logger.debug("PerfectLib", "SDK already initialized.");
            addInitCallback(callback);
            return;
        }
        if (state == State.INITIALIZING) {
            Logger.debug("PerfectLib", "SDK is initializing.");
            addInitCallback(callback);
            return;
        }
        Logger.debug("PerfectLib", "SDK start initializing.");
        state = State.INITIALIZING;
        // Process-wide setup runs once: the SDK application with the application context, RxJava's
        // global error handler for undeliverable errors, and the cache directory.
        if (!appInitialized) {
            Context applicationContext = context.getApplicationContext();
            new SdkApplication(applicationContext).init();
            Logger.debug("PerfectLib", "isDebug=" + AppContext.isDebug());
            RxJavaPlugins.setErrorHandler(new UndeliverableErrorHandler());
            cacheDirectory = PathProvider.getCacheDir();
            appInitialized = true;
        }
        // A cache cleanup started by the last release has its future cancelled, without
        // interrupting.
        preloadFuture.cancel(false);
        SettableFuture future = SettableFuture.create();
        initFuture = future;
        // Initialization starts once any pending release has finished.
        FutureUtils.addCallback(releaseFuture, new InitWaitCallback(future, configuration, callback),
                AsyncTask.THREAD_POOL_EXECUTOR);
        // Attached after initFuture is replaced, since addInitCallback binds to the future current
        // at the call.
        addInitCallback(callback);
    }

    public static int readMaxCacheSize() {
        return SdkPreferences.getInstance().getMaxCacheSizeInMb();
    }

    /**
     * Release the Singleton and recycle all resources.
     *
     * @param releaseCallback get called after the SDK was released.
     * @throws UnsupportedOperationException if is not called on the main thread.
     */
    public static void release(ReleaseCallback releaseCallback) {
        // Already RELEASED posts onReleased to the main thread at once, and RELEASING attaches to
        // the current releaseFuture. Otherwise, including from INITIALIZING, the state moves to
        // RELEASING and a new releaseFuture is installed before the callback is attached to it.
        checkMainThread();
        Preconditions.checkNotNull(releaseCallback, "releaseCallback can't be null");
        if (state == State.RELEASED) {
            Logger.debug("PerfectLib", "SDK already released.");
            AppContext.runOnMainThread(releaseCallback::onReleased);
            return;
        }
        if (state == State.RELEASING) {
            Logger.debug("PerfectLib", "SDK is releasing.");
            addReleaseCallback(releaseCallback);
            return;
        }
        Logger.debug("PerfectLib", "SDK start releasing.");
        state = State.RELEASING;
        SettableFuture future = SettableFuture.create();
        releaseFuture = future;
        // Releasing starts once any pending initialization has finished.
        FutureUtils.addCallback(initFuture, new ReleaseAfterInitCallback(future), AsyncTask.THREAD_POOL_EXECUTOR);
        addReleaseCallback(releaseCallback);
    }

    /**
     * Compares the stored fun-sticker quality with the configured one; on a change the stored
     * looks are deleted before the new quality is saved, so if the deletion throws, the old value
     * stays and the next init sees the difference again.
     */
    public static void checkFunStickerQuality(Configuration configuration) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        if (SdkPreferences.getInstance().getFunStickerQuality() != configuration.funStickerQuality) {
            Logger.debug("PerfectLib", "fun sticker quality changed");
            Object instance = LookHandler.getInstance();
            LookHandler.class.getDeclaredMethod("deleteLooksForFunStickerQualityChanged").invoke(null);
            SdkPreferences.getInstance().setFunStickerQuality(configuration.funStickerQuality);
        }
    }

    public static CompletableSource onPreloadError(Throwable throwable) {
        Logger.error("PerfectLib", "preload failed.", throwable);
        return Completable.complete();
    }

    /**
     * Needs INITIALIZED. Accepts exactly two ASCII letters and stores them as given, without
     * changing case: "tw" and "US" pass, while "USA" and "u1" return false with an error log; null
     * or empty fails before the pattern test.
     */
    public static boolean setCountryCode(String countryCode) {
        checkInitialized();
        if (TextUtils.isEmpty(countryCode)) {
            Logger.error("PerfectLib", "countryCode is empty string or null.");
            return false;
        }
        if (!Pattern.compile("^[a-zA-Z]{2}$").matcher(countryCode).matches()) {
            Logger.error("PerfectLib",
                    new StringBuilder().append("countryCode doesn't match the pattern /").append("^[a-zA-Z]{2}$")
                    .append("/.").toString());
            return false;
        }
        Logger.info("PerfectLib", "Set countryCode=\"" + countryCode + "\" to SDK.");
        LocaleSettings.setCountryCode(countryCode);
        return true;
    }

    /**
     * Works in any state. Each output follows the app's mode only when the debug configuration has
     * not switched it on: logcat follows logcatEnabled and logcatLevel, the file logger follows
     * fileLoggerEnabled, fileLoggerPath and fileLoggerLevel. A null mode throws
     * NullPointerException.
     */
    public static void setDebugMode(DebugMode mode) {
        Preconditions.checkNotNull(mode, "debugMode can't be null");
        Logger.debug("PerfectLib", "[setDebugMode] debugMode=" + mode);
        if (DebugConfig.config.logcat) {
            Logger.debug("PerfectLib", "[setDebugMode] logcat debug flag on, skip config");
        } else if (mode.logcatEnabled) {
            DebugLog.setLogcatEnabled(true);
            DebugLog.setLogcatLevel(mode.logcatLevel);
        } else {
            DebugLog.setLogcatEnabled(false);
        }
        if (DebugConfig.config.file) {
            Logger.debug("PerfectLib", "[setDebugMode] file logger debug flag on, skip config");
        } else if (mode.fileLoggerEnabled) {
            DebugLog.enableFileLogger(mode.fileLoggerPath);
            DebugLog.setFileLoggerLevel(mode.fileLoggerLevel);
        } else {
            DebugLog.disableFileLogger();
        }
    }

    public static void setDownloadCacheStrategy(DownloadCacheStrategy strategy) {
        downloadCacheStrategy = Preconditions.checkNotNull(strategy, "downloadCacheStrategy can't be null");
    }

    /**
     * Needs INITIALIZED. Requires two letters, an underscore and two letters, stored as given:
     * "en_US" passes, while "en-US" and "eng_US" return false.
     */
    public static boolean setLocaleCode(String localeCode) {
        checkInitialized();
        if (TextUtils.isEmpty(localeCode)) {
            Logger.error("PerfectLib", "localeCode is empty string or null.");
            return false;
        }
        if (!Pattern.compile("^[a-zA-Z]{2}_[a-zA-Z]{2}$").matcher(localeCode).matches()) {
            Logger.error("PerfectLib",
                    new StringBuilder().append("localeCode doesn't match the pattern /")
                    .append("^[a-zA-Z]{2}_[a-zA-Z]{2}$").append(".").toString());
            return false;
        }
        Logger.info("PerfectLib", "Set localeCode=\"" + localeCode + "\" to SDK.");
        LocaleSettings.setLocaleCode(localeCode);
        return true;
    }

    /**
     * Needs INITIALIZED. Zero is accepted and negative values throw IllegalArgumentException;
     * release reads the value back for cleanUpCache.
     */
    public static void setMaxCacheSize(int maxCacheSizeInMb) {
        checkInitialized();
        if (maxCacheSizeInMb < 0) {
            throw new IllegalArgumentException("maxCacheSizeInMb can't less than zero.");
        }
        SdkPreferences.getInstance().setMaxCacheSizeInMb(maxCacheSizeInMb);
        Logger.debug("PerfectLib", "setMaxCacheSize=" + maxCacheSizeInMb);
    }

    /**
     * Runs on the main thread. Fields are published before done.set, so callbacks attached to
     * initFuture see the new state. A fresh CompositeDisposable replaces the one the previous release
     * disposed.
     */
    public static void finishInit(Configuration configuration, SettableFuture done,
            Set<Functionality> availableFunctionalities) {
        state = State.INITIALIZED;
        effectParams.label = "";
        PerfectLib.configuration = configuration;
        EventTracker.trackingParams = configuration.trackingParams;
        SdkPreferences.getInstance().onSdkInitialized();
        new InitRequest().send();
        GPUImageConfig.developerMode = configuration.developerMode;
        RenderSettings.developerMode = configuration.developerMode;
        disposables = new CompositeDisposable();
        PerfectLib.availableFunctionalities = availableFunctionalities;
        // handFunctionalities was loaded by loadSiteSettingsParams earlier in the same init chain.
        licenseInfo = new LicenseInfo(availableFunctionalities, handFunctionalities);
        enabledAiFaceConditions = SdkPreferences.getInstance().getAiFaceConditions();
        Logger.debug("PerfectLib", "SDK initialized. availableFunctionalities=" + availableFunctionalities
                + ", enabledAiFaceConditions=" + enabledAiFaceConditions);
        // Completing the future runs every callback added through addInitCallback and lets a
        // release waiting on initFuture begin.
        done.set(availableFunctionalities);
    }

    /**
     * Release pipeline on Schedulers.io(): resets the init handler's state, releases handlers,
     * unregisters the connectivity trigger and checks for a worker thread. The init handler and
     * the disposables to dispose are captured when the flow is built, not when it runs.
     */
    public static Completable createReleaseFlow() {
        SdkInitHandler session = Singletons.getSdkInitHandler();
        Completable flow = Completable.fromRunnable(session::resetInitState).andThen(releaseHandlers());
        ConnectivityTrigger trigger = PerfectLib.internalManager;
        return flow.andThen(Completable.fromRunnable(trigger::unregister))
                .andThen(Completable.fromRunnable(PerfectLib::checkWorkerThread))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Binds the callback to whichever initFuture is current at this call.
     */
    public static void addInitCallback(InitialCallbackWrapper callback) {
        FutureUtils.addMainCallback(initFuture, new InitResultCallback(callback));
    }

    /**
     * Debug configuration is optional: a failure is logged and init continues.
     */
    public static CompletableSource onDebugConfigError(Throwable throwable) {
        Logger.error("PerfectLib", "DebugConfig::init.", throwable);
        return Completable.complete();
    }

    /**
     * Binds the callback to whichever releaseFuture is current at this call.
     */
    public static void addReleaseCallback(ReleaseCallback releaseCallback) {
        FutureUtils.addMainCallback(releaseFuture, new ReleaseCallbackFuture(releaseCallback));
    }

    /**
     * With the product handler module, releases the SKU and look handlers, cleans the cache with a
     * new preloadFuture and disables product mapping, and each failure is logged so the next step
     * still runs. The flow then disposes the disposables current when it was built.
     */
    public static Completable releaseHandlers() {
        Completable flow = Completable.complete();
        if (ModuleConfig.supportProductHandler) {
            Completable handlersReleased = flow.andThen(Completable.fromAction(PerfectLib::releaseSkuHandler))
                    .onErrorResumeNext(PerfectLib::onReleaseSkuHandlerError)
                    .andThen(Completable.fromAction(PerfectLib::releaseLookHandler))
                    .onErrorResumeNext(PerfectLib::onReleaseLookHandlerError);
            // initSdk cancels this future if a new init starts while the cleanup is pending.
            SettableFuture future = SettableFuture.create();
            preloadFuture = future;
            flow = handlersReleased
                    .andThen(Completable.defer(() -> cleanUpCache(future)).onErrorResumeNext(PerfectLib::onCacheCleanUpError))
                    .andThen(Completable.fromAction(PerfectLib::disableProductMapping)
                            .onErrorResumeNext(PerfectLib::onDisableProductMappingError));
        }
        CompositeDisposable disposables = PerfectLib.disposables;
        return flow.andThen(Completable.fromRunnable(disposables::dispose)).onErrorResumeNext(PerfectLib::onDisposeError);
    }

    public static void continueInit(SettableFuture future, Configuration configuration, InitialCallbackWrapper callback) {
        startInit(future, configuration, callback);
    }

    /**
     * Download errors arrive wrapped in ExecutionException; the cause is passed on instead, or the
     * throwable itself when it has no cause.
     */
    public static <T> SingleSource<T> unwrapExecutionException(Throwable throwable) {
        if (throwable instanceof ExecutionException) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                return Single.error(cause);
            }
        }
        return Single.error(throwable);
    }

    /**
     * Resets the same fields as finishRelease but completes releaseFuture with the error; state
     * ends RELEASED either way, so a later init can start.
     */
    public static void onReleaseFailed(SettableFuture future, Throwable throwable) {
        state = State.RELEASED;
        effectParams = new ApplyParams();
        photoMakeupParams = new ApplyParams();
        handFunctionalities = new TitleItem();
        skuEnabled = false;
        lookEnabled = false;
        watermarkEnabled = false;
        disabledFeatures = Collections.emptySet();
        configuration = Configuration.DEFAULT;
        EventTracker.trackingParams = null;
        GPUImageConfig.developerMode = false;
        RenderSettings.developerMode = false;
        availableFunctionalities = Collections.emptySet();
        previewWatermarkFile = null;
        licenseInfo = new LicenseInfo(Collections.<Functionality>emptySet(), new TitleItem());
        enabledAiFaceConditions = Collections.emptySet();
        Logger.error("PerfectLib", "SDK release failed.", throwable);
        DebugLog.reset();
        future.setException(throwable);
    }

    /**
     * Read from SdkPreferences on each call; setPreviewMode compares the requested flag against
     * it.
     */
    public static boolean isPreviewMode() {
        return SdkPreferences.getInstance().isPreviewModeEnabled();
    }

    public static void savePreviewWatermarkJson(String json) {
        SdkPreferences.getInstance().setPreviewWatermarkJson(json);
    }

    /**
     * Gives shade finder a makeup entry limited to foundation by setting foundationOnly on both
     * parameter sets; both functionality builders call it.
     */
    public static void addShadeFinderMakeup(Collection<Functionality> collection) {
        Logger.debug("PerfectLib", "Add makeup functionality for shade finder. Only foundation can be used.");
        collection.add(Functionality.MAKEUP);
        effectParams.foundationOnly = true;
        photoMakeupParams.foundationOnly = true;
    }

    private PerfectLib() {
    }

    /**
     * Gets Perfect SDK version.
     *
     * @return the version of Perfect SDK.
     */
    public static String getVersion() {
        // Needs no init; loadConfiguration logs it with the SDK configuration.
        return "4.8.1.71031927";
    }

    /**
     * Use to describe the current state of the Perfect SDK.
     */
    @Keep
    @KeepPublicClassMembers
    public enum State {
        /**
         * Represent the Perfect SDK is initialized successfully.
         */
        INITIALIZED,

        /**
         * Represent the Perfect SDK is initializing.
         */
        INITIALIZING,

        /**
         * Represent the Perfect SDK is released or hasn't been initialized.
         */
        RELEASED,

        /**
         * Represent the Perfect SDK is releasing.
         */
        RELEASING
    }

    /**
     * Release callback of {@link #release(ReleaseCallback)}.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ReleaseCallback {
        /**
         * Called when the Perfect SDK is released.
         */
        void onReleased();
    }

    /**
     * Wraps the app's InitialCallback and gathers preload errors for it; the same map instance
     * goes to onFailure and onInitialized.
     */
    public static class InitialCallbackWrapper {
        /**
         * A ConcurrentHashMap, so preload errors may be added from several threads; it rejects
         * null keys and values with NullPointerException.
         */
        public final Map<String, Throwable> preloadErrors = new ConcurrentHashMap<>();
        public final InitialCallback callback;

        public InitialCallbackWrapper(InitialCallback callback) {
            this.callback = Preconditions.checkNotNull(callback, "initialCallback can't be null!");
        }

        public void notifyFailure(Throwable throwable) {
            Logger.error("InitialCallbackWrapper", "[onFailure] preloadError=" + preloadErrors);
            callback.onFailure(throwable, preloadErrors);
        }

        /**
         * Passes the map itself, so entries added after this call are visible to the app too.
         */
        public void notifyInitialized(Set<Functionality> availableFunctionalities) {
            Logger.debug("InitialCallbackWrapper", "[onInitialized] preloadError=" + preloadErrors);
            callback.onInitialized(availableFunctionalities, preloadErrors);
        }

        public void addPreloadError(String modelId, Throwable throwable) {
            // The first error per model ID is kept and later ones for the same ID are dropped.
            preloadErrors.putIfAbsent(modelId, throwable);
        }

        /** What the preloader calls on an item that failed: its error is recorded as addPreloadError does. */
        public void onFailure(String modelId, Throwable throwable) {
            addPreloadError(modelId, throwable);
        }
    }

    /**
     * Callback of {@link #init(Context, Configuration, InitialCallback)}.
     */
    @Keep
    @KeepPublicClassMembers
    public interface InitialCallback {
        /**
         * Called when the current Perfect SDK has failed with an exception.
         *
         * @param throwable the error.
         * @param preloadErrors all preloading errors.
         */
        void onFailure(Throwable throwable, Map<String, Throwable> preloadErrors);

        /**
         * Called when the Perfect SDK is initialized.
         *
         * @param availableFunctionalities the Functionalities.
         * @param preloadErrors all preloading errors.
         */
        void onInitialized(Set<Functionality> availableFunctionalities, Map<String, Throwable> preloadErrors);
    }

    /**
     * Use to describe the path of the preloading resource. It can be a disk file or an assets file.
     */
    @Keep
    @KeepPublicClassMembers
    public static final class ModelPath {
        public final boolean isAssets;
        public final String path;

        /**
         * A null path fails here, also for file(null), which does no check of its own. The path is
         * stored as normalized by FileUtils.appendSeparator.
         */
        public ModelPath(boolean isAssets, String path) {
            this.isAssets = isAssets;
            this.path = FileUtils.appendSeparator(Preconditions.checkNotNull(path));
        }

        /**
         * Creates an assets path.
         *
         * @param path the relative path of the assets.
         * @return ModelPath.
         */
        public static ModelPath assets(String path) {
            return new ModelPath(true, Preconditions.checkNotNull(path, "path can't be null"));
        }

        /**
         * Creates a file path.
         *
         * @param path the path of the file.
         * @return ModelPath.
         */
        public static ModelPath file(String path) {
            return new ModelPath(false, path);
        }

        /**
         * The path shown is the normalized form kept by the constructor.
         */
        @Override
        public String toString() {
            return MoreObjects.toStringHelper("ModelPath")
                    .add("isAssets", isAssets)
                    .add("path", path)
                    .toString();
        }
    }

    /**
     * The hand try-ons that are both licensed (availableFunctionalities) and turned on in the SDK's
     * settings (handFunctionalities): a ring on the live hand camera and on a photo, and, in the form
     * the bracelet applier reads, a bracelet on each.
     */
    public static final class LicenseInfo {
        /**
         * Static, so each LicenseInfo construction, including the resets on release, overwrites
         * them for the whole process.
         */
        public static volatile boolean braceletEnabled;
        public static volatile boolean photoHandArEnabled;
        /**
         * Instance values; readers reach them through the licenseInfo field.
         */
        public final boolean handCamLicensed;
        public final boolean photoHandLicensed;

        public LicenseInfo(Set<Functionality> licensed, TitleItem hand) {
            // Example: RING licensed with liveRing true and photoRing false gives handCamLicensed
            // true and photoHandLicensed false.
            handCamLicensed = licensed.contains(Functionality.RING) && hand.liveRing;
            photoHandLicensed = licensed.contains(Functionality.RING) && hand.photoRing;
            braceletEnabled = licensed.contains(Functionality.BRACELET) && hand.liveBracelet;
            photoHandArEnabled = licensed.contains(Functionality.BRACELET) && hand.photoBracelet;
        }
    }
}
