/*
 * Turns nail try-on requests (SKU settings, looks, effect ids, per-nail intensities, clears and
 * queries) into hand AR render parameters and renders them through the subclass's renderBitmap.
 * Each overridden request method runs on the main thread and wraps its callback. It then schedules
 * work with RxJava: downloads go to a one-thread download scheduler, while building and rendering
 * parameters go to a one-thread apply scheduler, and results come back on the Android main thread.
 * Within this class, handParameters holds the last rendered state and is written only by
 * renderParameters. Two counters act as serial numbers, so that a newer request makes older queued
 * work throw SkipCallbackException, which is logged and never passed to the caller.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.torletro.clgpuimage.CLHandARFilter;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.fennero.camera.NailSettings;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.ValueConverter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import callback.CallbackWrapper;
import app.AppContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.download3.NetworkTaskManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import app.future.FutureUtils;
import imaging.BitmapLoader;
import json.JsonMapper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import look.LookInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import makeup.MakeupCategory;
import app.makeup.effect.MakeupStyleCatalog;
import db.ProductMappingDatabase;
import app.dortetro.Palette;
import app.session2.SdkSession;
import app.session2.TryoutSession;
import app.sku2.SkuMetadata;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import com.google.common.util.concurrent.ListenableFuture;
import app.concurrent.NamedThreadFactory;
import app.cache.CollectionUtils;
import app.cache.Logger;
import io.reactivex.schedulers.Schedulers;

/**
 * Subclasses supply renderBitmap and checkInitialized, and may override ensureInitialized;
 * everything else here is shared request plumbing that ends in a single call to renderParameters
 * per rendering request.
 */
public abstract class BaseNailVtoApplier extends NailVtoApplier {
  /**
   * Used as the prefix of both executor thread names and as the tag of every log line, so two
   * instances with distinct tags can be told apart in logs and thread dumps.
   */
  public final String logTag;
  /**
   * Supplied by the caller; every Rx subscription made by this class is added here, so disposing
   * it drops results that have not yet been delivered to callbacks.
   */
  public final CompositeDisposable taskDisposables;
  /**
   * Handed to each TryoutSession created just before a render, so sessions record which mode the
   * parameters were applied in.
   */
  public final TryoutSession.Mode renderContext;

  /**
   * Backed by a single thread, so downloads run one at a time in the order they were submitted and
   * a queued download starts only after the previous one returns or throws.
   */
  public final Scheduler downloadScheduler;
  /**
   * Incremented once per download request on the main thread; checkDownloadSn compares a task's
   * captured value against it to tell whether a newer download has been requested since.
   */
  public final AtomicInteger downloadTaskCounter = new AtomicInteger();
  /**
   * Starts as Cancelables.NONE and is replaced by each download request after the previous one is
   * cancelled, so at most one download group is live at a time; it is touched only from the
   * main-thread request methods.
   */
  public Cancelable currentTask = Cancelables.NONE;
  /**
   * Backed by a single thread, so the reads of handParameters and the write in renderParameters
   * made by this class never overlap, and tasks run in submission order.
   */
  public final Scheduler applyScheduler;
  /**
   * Incremented by every request that renders; queries such as getIntensities, getEffectIds and
   * getProductIds leave it alone, so they neither cancel a pending render nor get cancelled by
   * one.
   */
  public final AtomicInteger applyTaskCounter = new AtomicInteger();
  /**
   * Read once when the instance is built; later changes to the global configuration's imageSource
   * reference do not reach this applier.
   */
  public final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;
  /**
   * The parameters of the last successful render, starting from a default-constructed set; renders
   * that modify the current state duplicate it first so a failed render leaves it untouched.
   */
  public CLHandARFilter.HandARParameters handParameters = new CLHandARFilter.HandARParameters();

  /**
   * Each instance gets its own pair of single-thread executors, named from logTag with a download
   * or apply suffix.
   */
  public BaseNailVtoApplier(String logTag, CompositeDisposable taskDisposables,
                            TryoutSession.Mode renderContext) {
    this.logTag = logTag;
    this.taskDisposables = taskDisposables;
    this.renderContext = renderContext;
    // Schedulers.from wraps the executor so RxJava's subscribeOn and observeOn can hop onto this
    // dedicated thread.
    this.downloadScheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory(this.logTag + "#downloadTaskExecutor")));
    this.applyScheduler = Schedulers.from(
            Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory(this.logTag + "#applyTaskExecutor")));
  }

  // Hook run before each request; a throw here is reported through the request's callback.
  public void ensureInitialized() {}

  /**
   * Renders the given parameters and returns a future of a Bitmap; renderParameters blocks on it
   * from the apply thread, and a null result becomes an absent Optional that reaches onSuccess as
   * null.
   */
  public abstract ListenableFuture renderBitmap(CLHandARFilter.HandARParameters parameters);

  /**
   * Called synchronously on the caller's thread at the start of each request, so anything it
   * throws reaches the caller directly instead of the callback, unlike ensureInitialized.
   */
  public abstract void checkInitialized();

  @Override
  public Cancelable apply(final List<VtoSetting> vtoSettings, final ApplyCallback callback) {
    // The main-thread check comes first, so currentTask and the counters are only mutated from one
    // thread.
    PerfectLib.checkMainThread();
    checkInitialized();
    Preconditions.checkNotNull(vtoSettings, "vtoSettings can't be null");
    // A null callback is replaced by the no-op one before wrapping, so no later step has to
    // null-check it; the wrapped callback is what every success and failure path uses.
    final ApplyCallback applyCallback = (ApplyCallback) CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback));
    // The immutable copy keeps later changes to the caller's list from reaching the background
    // tasks; Guava's copyOf also rejects null elements here, on the caller's thread.
    final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      // The failure is posted through runOnUiThread, and no task is started, so there is nothing
      // to cancel and NONE is returned.
      AppContext.runOnUiThread(() -> onApplyFailureHandler(this, throwable, applyCallback));
      return Cancelables.NONE;
    }
    // The strategy is read once and passed down, so a change to the global setting while this
    // request runs does not affect it.
    final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
    Logger.info(logTag, "[apply] copiedVtoSettings=" + copiedVtoSettings + ", cacheStrategy=" + cacheStrategy);
    // CACHE_ONLY skips the download scheduler and renders from local data only; any other strategy
    // downloads the SKUs first and returns a Cancelable for that download.
    if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
      return applyCachedSkus(copiedVtoSettings, applyCallback);
    } else {
      return downloadAndApplySkus(copiedVtoSettings, cacheStrategy, applyCallback);
    }
  }

  /**
   * The static handlers take the owner only to reach its logTag; this one logs the
   * ensureInitialized failure and forwards it unchanged.
   */
  public static void onApplyFailureHandler(BaseNailVtoApplier owner, Throwable throwable, ApplyCallback callback) {
    final Throwable e = throwable;
    final ApplyCallback cb = callback;
    Logger.error(owner.logTag, "[apply] failed", e);
    cb.onFailure(e);
  }

  @Override
  public Cancelable apply(final LookSetting lookSetting, final DownloadAndApplyCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    // Only the look guid is used further on; any other content of the setting is ignored by this
    // method.
    Preconditions.checkNotNull(lookSetting, "lookSetting can't be null");
    // A null callback becomes the no-op callback, so downloadProgress and the result calls can be
    // made without null checks.
    final DownloadAndApplyCallback downloadAndApplyCallback = (DownloadAndApplyCallback) CallbackWrapper.wrap(DownloadAndApplyCallback.class, nonNullDownloadCallback(callback));
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      AppContext.runOnUiThread(() -> onApplyFailure(this, throwable, downloadAndApplyCallback));
      return Cancelables.NONE;
    }
    final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
    Logger.info(logTag, "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);
    // Same split as the SKU apply: CACHE_ONLY renders an already downloaded look, the other
    // strategies download it first and return a Cancelable for the download.
    if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
      return applyCachedLook(lookSetting.getLookGuid(), downloadAndApplyCallback);
    } else {
      return downloadAndApplyLook(lookSetting.getLookGuid(), cacheStrategy, downloadAndApplyCallback);
    }
  }

  /**
   * Logs the ensureInitialized failure and passes it to the look callback.
   */
  public static void onApplyFailure(BaseNailVtoApplier owner, Throwable throwable, DownloadAndApplyCallback callback) {
    final Throwable t = throwable;
    final DownloadAndApplyCallback cb = callback;
    Logger.error(owner.logTag, "[apply] failed", t);
    cb.onFailure(t);
  }

  @Override
  public void applyEffectIds(final List<EffectId> effectIds, final boolean isClear, final ApplyCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    Preconditions.checkNotNull(effectIds, "effectIds can't be null");
    final ApplyCallback applyCallback = (ApplyCallback) CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback));
    final ImmutableList<EffectId> copiedEffectIds = ImmutableList.copyOf(effectIds);
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      AppContext.runOnUiThread(() -> onApplyEffectIdsFailure(this, throwable, applyCallback));
      return;
    }
    // The serial number is taken on the main thread before scheduling; if any later render request
    // increments the counter before this task starts, checkApplyTaskSn throws and no callback
    // fires.
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    // Building and rendering run on the apply thread, and the result hops back to the main thread
    // for the callback.
    final Disposable disposable = Single.fromCallable(() -> renderEffectIds(this, applyTaskSN, copiedEffectIds, isClear))
            .subscribeOn(applyScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onApplyEffectIdsSuccess(this, applyCallback, (Optional) result),
                    error -> onApplyEffectIdsError(this, applyCallback, (Throwable) error));
    // Registering the subscription lets the owner of taskDisposables drop the callback if it
    // disposes before the render finishes.
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onApplyEffectIdsFailure(BaseNailVtoApplier owner, Throwable throwable, ApplyCallback callback) {
    Logger.error(owner.logTag, "[applyEffectIds] failed", throwable);
    callback.onFailure(throwable);
  }

  /**
   * An absent Optional means renderBitmap produced no bitmap, and onSuccess then receives null.
   */
  public static void onApplyEffectIdsSuccess(BaseNailVtoApplier owner, ApplyCallback callback, Optional optionalBitmap) {
    Logger.info(owner.logTag, "[applyEffectIds] complete");
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * A SkipCallbackException means a newer request superseded this one, so the caller gets neither
   * onSuccess nor onFailure; every other error is forwarded.
   */
  public static void onApplyEffectIdsError(BaseNailVtoApplier owner, ApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[applyEffectIds] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[applyEffectIds] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  @Override
  public void setIntensities(final Map<NailPosition, Integer> intensities, final ApplyCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    Preconditions.checkNotNull(intensities, "intensities can't be null");
    final ApplyCallback applyNailCallback = (ApplyCallback) CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback));
    // ImmutableMap.copyOf rejects null keys and values, so the background task can unbox every
    // intensity without a null check.
    final ImmutableMap<NailPosition, Integer> copiedIntensities = ImmutableMap.copyOf(intensities);
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      AppContext.runOnUiThread(() -> onSetIntensitiesFailure(this, throwable, applyNailCallback));
      return;
    }
    // Example: setIntensities takes serial 7; if clearEffects is called before the task runs, the
    // counter becomes 8, renderIntensities throws, and only the clear reports back.
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    // Intensities are applied to a duplicate of the current parameters, so positions missing from
    // the map keep their present values.
    final Disposable disposable = Single.fromCallable(() -> renderIntensities(this, applyTaskSN, copiedIntensities))
            .subscribeOn(applyScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onSetIntensitiesSuccess(this, applyNailCallback, (Optional) result),
                    error -> onSetIntensitiesError(this, applyNailCallback, (Throwable) error));
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onSetIntensitiesFailure(BaseNailVtoApplier owner, Throwable throwable, ApplyCallback callback) {
    final Throwable e = throwable;
    final ApplyCallback cb = callback;
    Logger.error(owner.logTag, "[setIntensities] failed", e);
    cb.onFailure(e);
  }

  /**
   * Superseded tasks are logged at debug only; real failures go to the callback.
   */
  public static void onSetIntensitiesError(BaseNailVtoApplier owner, ApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[setIntensities] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[setIntensities] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  @Override
  public void getIntensities(final IntensitiesCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    // Unlike the apply requests, a query needs a real callback, so null is rejected here instead
    // of being replaced by a no-op.
    Preconditions.checkNotNull(callback, "callback can't be null");
    final IntensitiesCallback intensitiesCallback = (IntensitiesCallback) CallbackWrapper.wrap(IntensitiesCallback.class, callback);
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      AppContext.runOnUiThread(() -> onGetIntensitiesFailure(this, throwable, intensitiesCallback));
      return;
    }
    // No serial number is taken, so the query is never skipped; it reads handParameters on the
    // apply thread after every task already queued there, including renders requested earlier.
    final Disposable disposable = Single.fromCallable(() -> collectIntensities(this)).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onGetIntensitiesSuccess(this, intensitiesCallback, (Map<NailPosition, Integer>) result),
                    error -> onGetIntensitiesError(this, intensitiesCallback, (Throwable) error));
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onGetIntensitiesFailure(BaseNailVtoApplier owner, Throwable throwable,
                                             IntensitiesCallback callback) {
    final Throwable e = throwable;
    final IntensitiesCallback cb = callback;
    Logger.error(owner.logTag, "[getIntensities] failed", e);
    cb.onFailure(e);
  }

  /**
   * Same skip-or-forward rule as the other error handlers.
   */
  public static void onGetIntensitiesError(BaseNailVtoApplier owner, IntensitiesCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[getIntensities] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[getIntensities] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  @Override
  public void clearAllEffects(final ApplyCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    // There is no input to copy, so only the callback is prepared before scheduling.
    final ApplyCallback applyCallback = (ApplyCallback) CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback));
    try {
      ensureInitialized();
    } catch (Throwable e) {
      AppContext.runOnUiThread(() -> onClearAllEffectsFailure(this, e, applyCallback));
      return;
    }
    // Clearing also takes an apply serial number, so it supersedes any queued render and can
    // itself be superseded.
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    // clearLook renders a fresh default parameter set instead of editing the current one.
    final Disposable disposable = Single.fromCallable(() -> clearLook(this, applyTaskSN))
            .subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onClearAllEffectsSuccess(this, applyCallback, (Optional) result),
                    error -> onClearAllEffectsError(this, applyCallback, (Throwable) error));
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onClearAllEffectsFailure(BaseNailVtoApplier owner, Throwable throwable,
                                              ApplyCallback callback) {
    final Throwable throwable1 = throwable;
    final ApplyCallback applyCallback = callback;
    Logger.error(owner.logTag, "[clearAllEffects] failed", throwable1);
    applyCallback.onFailure(throwable1);
  }

  /**
   * Superseded clears are logged at debug only; other errors go to the callback.
   */
  public static void onClearAllEffectsError(BaseNailVtoApplier owner, ApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[clearAllEffects] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[clearAllEffects] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  @Override
  public void clearEffects(final Set<NailPosition> nailPositions, final ApplyCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    Preconditions.checkNotNull(nailPositions, "nailPositions can't be null");
    final ApplyCallback applyCallback = (ApplyCallback) CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback));
    // The set copy drops duplicates and isolates the task from later changes to the caller's set;
    // an empty set still triggers a render of the unchanged state.
    final ImmutableSet<NailPosition> uniqueNailPositions = ImmutableSet.copyOf(nailPositions);
    try {
      ensureInitialized();
    } catch (Throwable e) {
      AppContext.runOnUiThread(() -> onClearEffectsFailure(this, e, applyCallback));
      return;
    }
    // Serial number captured before scheduling, as in the other rendering requests.
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    // clearNailPositions duplicates the current parameters, disables the given fingers, and
    // renders the result.
    final Disposable disposable = Single.fromCallable(() -> clearNailPositions(this, applyTaskSN, uniqueNailPositions))
            .subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onClearEffectsSuccess(this, applyCallback, (Optional) result),
                    error -> onClearEffectsError(this, applyCallback, (Throwable) error));
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onClearEffectsFailure(BaseNailVtoApplier owner, Throwable throwable, ApplyCallback callback) {
    Logger.error(owner.logTag, "[clearEffects] failed", throwable);
    callback.onFailure(throwable);
  }

  /**
   * Superseded tasks are logged at debug; other errors reach the callback.
   */
  public static void onClearEffectsError(BaseNailVtoApplier owner, ApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[clearEffects] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[clearEffects] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  @Override
  public void getEffectIds(final EffectIdCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    Preconditions.checkNotNull(callback, "callback can't be null");
    final EffectIdCallback effectIdCallback = (EffectIdCallback) CallbackWrapper.wrap(EffectIdCallback.class, callback);
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      AppContext.runOnUiThread(() -> onGetEffectIdsFailure(this, throwable, effectIdCallback));
      return;
    }
    // Whether product mapping is enabled is read on the main thread at call time, so a later
    // change does not affect this query.
    final boolean usingProductMapping = ProductMappingUtility.isEnabled();
    // The list is built from handParameters on the apply thread, after every render already queued
    // there.
    final Disposable disposable = Single.fromCallable(() -> buildEffectIdList(this, usingProductMapping)).subscribeOn(applyScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onGetEffectIdsSuccess(this, effectIdCallback, (List<EffectId>) result),
                    error -> onGetEffectIdsError(this, effectIdCallback, (Throwable) error));
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onGetEffectIdsFailure(BaseNailVtoApplier owner, Throwable throwable,
                                           EffectIdCallback callback) {
    final Throwable throwable1 = throwable;
    final EffectIdCallback effectIdCallback = callback;
    Logger.error(owner.logTag, "[getEffectIds] failed", throwable1);
    effectIdCallback.onFailure(throwable1);
  }

  /**
   * Same skip-or-forward rule as the other handlers.
   */
  public static void onGetEffectIdsError(BaseNailVtoApplier owner, EffectIdCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[getEffectIds] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[getEffectIds] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  @Override
  public void getProductIds(final ProductIdCallback callback) {
    PerfectLib.checkMainThread();
    checkInitialized();
    Preconditions.checkNotNull(callback, "callback can't be null");
    final ProductIdCallback productIdCallback = (ProductIdCallback) CallbackWrapper.wrap(ProductIdCallback.class, callback);
    try {
      ensureInitialized();
    } catch (Throwable throwable) {
      AppContext.runOnUiThread(() -> onGetProductIdsFailure(this, throwable, productIdCallback));
      return;
    }
    // Captured on the main thread so the background task sees the same flag value the request
    // started with.
    final boolean usingProductMapping = ProductMappingUtility.isEnabled();
    // buildProductIds starts from the same effect ids as getEffectIds and then filters them.
    final Disposable disposable = Single.fromCallable(() -> buildProductIds(this, usingProductMapping)).subscribeOn(applyScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onGetProductIdsSuccess(this, productIdCallback, (List<ProductId>) result),
                    error -> onGetProductIdsError(this, productIdCallback, (Throwable) error));
    taskDisposables.add(disposable);
  }

  /**
   * Logs the ensureInitialized failure and forwards it.
   */
  public static void onGetProductIdsFailure(BaseNailVtoApplier owner, Throwable throwable,
                                            ProductIdCallback callback) {
    final Throwable e = throwable;
    final ProductIdCallback cb = callback;
    Logger.error(owner.logTag, "[getProductIds] failed", e);
    cb.onFailure(e);
  }

  /**
   * Same skip-or-forward rule as the other handlers.
   */
  public static void onGetProductIdsError(BaseNailVtoApplier owner, ProductIdCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[getProductIds] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[getProductIds] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  /**
   * Lets callers pass null for a look download; the no-op callback is used in its place.
   */
  public static DownloadAndApplyCallback nonNullDownloadCallback(DownloadAndApplyCallback callback) {
    return callback == null ? DownloadAndApplyCallback.NOP :  callback;
  }

  /**
   * Lets callers pass null for apply-style requests; the no-op callback is used in its place.
   */
  public static ApplyCallback nonNullApplyCallback(ApplyCallback callback) {
    return callback == null ? ApplyCallback.NOP :  callback;
  }

  // Results of a superseded apply request are dropped instead of being delivered.
  public final void checkApplyTaskSn(int applyTaskSN) {
    // Only equality is tested: any request made after this one moved the counter, so the task is
    // dropped even when the newer request touches other fingers.
    final int currentApplyTaskSN = applyTaskCounter.get();
    if (currentApplyTaskSN != applyTaskSN) {
      throw new SkipCallbackException(
              "currentApplyTaskSN(" + currentApplyTaskSN + ")" +
                      " != " +
                      "expectedApplyTaskSN(" + applyTaskSN + ")");
    }
  }

  /**
   * Checked before a download starts and before each SKU in a list, so a newer download request
   * stops an older one between items.
   */
  public final void checkDownloadSn(int downloadTaskSN) {
    final int currentDownloadTaskSN = downloadTaskCounter.get();
    if (currentDownloadTaskSN != downloadTaskSN) {
      throw new SkipCallbackException(
              "currentDownloadTaskSN(" + currentDownloadTaskSN + ")" +
                      " != " +
                      "expectedDownloadTaskSN(" + downloadTaskSN + ")");
    }
  }

  /**
   * Blocks the apply thread until renderBitmap completes; handParameters is replaced only after
   * that, so if getResult throws, the previous state is kept.
   */
  public final Optional renderParameters(CLHandARFilter.HandARParameters parameters) {
    final Bitmap bitmap = (Bitmap) FutureUtils.getResult(renderBitmap(parameters));
    handParameters = parameters;
    return Optional.fromNullable(bitmap);
  }

  /**
   * No download is involved, so the returned Cancelable is NONE; the render still takes a serial
   * number so it can be superseded.
   */
  public final Cancelable applyCachedLook(final String lookGuid, final DownloadAndApplyCallback callback) {
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    // renderLookByGuid loads the look from local storage and fails if it has not been downloaded.
    final Disposable disposable = Single.fromCallable(() -> renderLookByGuid(this, applyTaskSN, lookGuid)).subscribeOn(applyScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onApplyLookSuccess(this, lookGuid, callback, (Optional) result),
                    error -> onApplyLookError(this, lookGuid, callback, (Throwable) error));
    taskDisposables.add(disposable);
    return Cancelables.NONE;
  }

  /**
   * Logs the guid for tracing and delivers the bitmap or null.
   */
  public static void onApplyLookSuccess(BaseNailVtoApplier owner, String finalGuid, DownloadAndApplyCallback callback,
                                        Optional optionalBitmap) {
    Logger.info(owner.logTag, "[applyLookGuid] complete. lookGuid=" + finalGuid);
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Superseded look renders are logged with their guid at debug only; other errors go to the
   * callback.
   */
  public static void onApplyLookError(BaseNailVtoApplier owner, String finalGuid, DownloadAndApplyCallback callback,
                                      Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[applyLookGuid] task canceled. lookGuid=" + finalGuid, throwable);
    } else {
      Logger.error(owner.logTag, "[applyLookGuid] failed. lookGuid=" + finalGuid, throwable);
      callback.onFailure(throwable);
    }
  }

  public final Cancelable downloadAndApplyLook(final String lookGuid,
                                               final DownloadCacheStrategy cacheStrategy,
                                               final DownloadAndApplyCallback callback) {
    // Both counters advance, so any older download still queued and any older render still pending
    // are skipped when they reach their serial check.
    final int downloadTaskSN = downloadTaskCounter.incrementAndGet();
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    // The previous download group is cancelled before the new one is created and stored, so only
    // one download group stays live at a time.
    currentTask.cancel();
    final Cancelables cancelables = new Cancelables("downloadAndApplyLook");
    currentTask = cancelables;
    // Ties the cancelables to the LookHandler's lifetime, or cancels them at once when no
    // LookHandler exists.
    cancelOnRelease(cancelables);
    // Example: this look takes apply serial 5; if setIntensities runs during the download, the
    // counter is 6, so after the download renderLookWithGuid throws SkipCallbackException and this
    // callback hears nothing.
    final Disposable disposable = Single.fromCallable(() -> downloadDordeNix(this, downloadTaskSN, lookGuid, cacheStrategy, callback, cancelables))
            .subscribeOn(downloadScheduler).observeOn(applyScheduler)
            .map(look -> renderLookWithGuid(this, applyTaskSN, lookGuid, (MakeupStyleCatalog.MakeupLook) look))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onDownloadAndApplyLookSuccess(this, lookGuid, callback, (Optional) result),
                    error -> onDownloadAndApplyLookError(this, lookGuid, callback, (Throwable) error));
    taskDisposables.add(disposable);
    // The returned group lets the caller cancel the download; cancelling does not by itself change
    // either counter.
    return cancelables;
  }

  /**
   * Logs completion with the guid and delivers the bitmap or null.
   */
  public static void onDownloadAndApplyLookSuccess(BaseNailVtoApplier owner, String lookGuid,
                                                   DownloadAndApplyCallback callback, Optional optionalBitmap) {
    Logger.info(owner.logTag, "[downloadAndApplyLook] complete. lookGuid=" + lookGuid);
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Superseded downloads are logged at debug with the guid; real failures reach the callback.
   */
  public static void onDownloadAndApplyLookError(BaseNailVtoApplier owner, String lookGuid,
                                                 DownloadAndApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[downloadAndApplyLook] task canceled. lookGuid=" + lookGuid, throwable);
    } else {
      Logger.error(owner.logTag, "[downloadAndApplyLook] failed. lookGuid=" + lookGuid, throwable);
      callback.onFailure(throwable);
    }
  }

  /**
   * With a LookHandler present, cancelling is deferred until its taskDisposables are disposed;
   * without one, the cancelable is cancelled at once, before the download that uses it is
   * scheduled.
   */
  public final void cancelOnRelease(Cancelable cancelable) {
    final LookHandler instance = LookHandler.getInstance();
    if (instance != null) {
      Logger.info(logTag, "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
      final CompositeDisposable disposables = instance.taskDisposables;
      // Disposables.fromAction turns the cancel call into a Disposable, so disposing the composite
      // cancels this group.
      disposables.add(Disposables.fromAction(cancelable::cancel));
    } else {
      Logger.info(logTag, "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
      cancelable.cancel();
    }
  }

  /**
   * Product ids come from the effect ids of the current hand state, with placeholder products and
   * masked-out SKUs removed; the order stays thumb to little finger.
   */
  public static ImmutableList<ProductId> buildProductIds(BaseNailVtoApplier nailApplyEngine,
                                                         boolean usingProductMapping) {
    final List<EffectId> ids = buildEffectIds(usingProductMapping, nailApplyEngine.handParameters);
    final ImmutableList.Builder<ProductId> productIds = ImmutableList.builder();
    for (EffectId id : ids) {
      // A product guid of "N/A" is left out of the product list entirely.
      if ("N/A".equals(id.productGuid)) {
        continue;
      }
      // Only SKUs that appear in SkuHandler's masked set for their product are reported; any other
      // SKU is logged and skipped.
      if (!SkuHandler.getMaskedSkuGuids(id.productGuid).contains(id.skuGuid)) {
        Logger.info(nailApplyEngine.logTag,
                "[getProductIds] Filter out SKU by product mask. " +
                        "productGuid=" + id.productGuid + ", skuGuid=" + id.skuGuid);
        continue;
      }
      productIds.add(new ProductId(id));
    }
    return productIds.build();
  }

  /**
   * Delivers the filtered product list on the main thread.
   */
  public static void onGetProductIdsSuccess(BaseNailVtoApplier owner, ProductIdCallback callback, List<ProductId> entries) {
    Logger.info(owner.logTag, "[getProductIds] complete");
    callback.onSuccess(entries);
  }

  /**
   * Delivers the intensity map built on the apply thread.
   */
  public static void onGetIntensitiesSuccess(BaseNailVtoApplier owner, IntensitiesCallback callback,
                                             Map<NailPosition, Integer> entries) {
    Logger.info(owner.logTag, "[getIntensities] complete");
    callback.onSuccess(entries);
  }

  /**
   * Delivers the effect id list built on the apply thread.
   */
  public static void onGetEffectIdsSuccess(BaseNailVtoApplier owner, EffectIdCallback callback, List<EffectId> entries) {
    Logger.info(owner.logTag, "[getEffectIds] complete");
    callback.onSuccess(entries);
  }

  /**
   * Delivers the rendered bitmap, or null when the render returned none.
   */
  public static void onClearEffectsSuccess(BaseNailVtoApplier owner, ApplyCallback callback, Optional optionalBitmap) {
    Logger.info(owner.logTag, "[clearEffects] complete");
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Delivers the rendered bitmap, or null when the render returned none.
   */
  public static void onClearAllEffectsSuccess(BaseNailVtoApplier owner, ApplyCallback callback, Optional optionalBitmap) {
    Logger.info(owner.logTag, "[clearAllEffects] complete");
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Completion of the download-then-render SKU path.
   */
  public static void onApplySkuListSuccess(BaseNailVtoApplier owner, ApplyCallback callback, Optional optionalBitmap) {
    Logger.info(owner.logTag, "[applySkus] complete");
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Superseded SKU applies are logged at debug; other errors go to the callback.
   */
  public static void onApplySkuListError(BaseNailVtoApplier owner, ApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[applySkus] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[applySkus] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  /**
   * Completion of the cache-only SKU path, logged under the same tag as the download path.
   */
  public static void onApplyCachedSkuListSuccess(BaseNailVtoApplier owner, ApplyCallback callback,
                                                 Optional optionalBitmap) {
    Logger.info(owner.logTag, "[applySkus] complete");
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Same skip-or-forward rule for the cache-only SKU path.
   */
  public static void onApplyCachedSkuListError(BaseNailVtoApplier owner, ApplyCallback callback, Throwable throwable) {
    if (throwable instanceof SkipCallbackException) {
      Logger.debug(owner.logTag, "[applySkus] task canceled", throwable);
    } else {
      Logger.error(owner.logTag, "[applySkus] failed", throwable);
      callback.onFailure(throwable);
    }
  }

  /**
   * Delivers the bitmap rendered with the new intensities.
   */
  public static void onSetIntensitiesSuccess(BaseNailVtoApplier owner, ApplyCallback callback, Optional optionalBitmap) {
    Logger.info(owner.logTag, "[setIntensities] complete");
    callback.onSuccess((Bitmap) optionalBitmap.orNull());
  }

  /**
   * Intensity is the inverse of transparency on a 0 to 100 scale: intensity 80 becomes
   * transparency 20; both the normal and the PBR finish of a finger get the same value.
   */
  public static Optional renderIntensities(BaseNailVtoApplier nailApplyEngine, int applyTaskSN,
                                           Map<NailPosition, Integer> intensities) {
    nailApplyEngine.checkApplyTaskSn(applyTaskSN);
    // Working on a duplicate keeps handParameters unchanged until renderParameters succeeds.
    CLHandARFilter.HandARParameters parameters = nailApplyEngine.handParameters.duplicate();
    // Fingers absent from the map keep their present transparency; indices 0 to 4 follow the same
    // order as fingerIndex.
    if (intensities.containsKey(NailPosition.THUMB)) {
      parameters.nail_finish[0].transparency = 100 - intensities.get(NailPosition.THUMB);
      parameters.nail_pbr_finish[0].transparency = 100 - intensities.get(NailPosition.THUMB);
    }
    if (intensities.containsKey(NailPosition.FOREFINGER)) {
      parameters.nail_finish[1].transparency = 100 - intensities.get(NailPosition.FOREFINGER);
      parameters.nail_pbr_finish[1].transparency = 100 - intensities.get(NailPosition.FOREFINGER);
    }
    if (intensities.containsKey(NailPosition.MIDDLE_FINGER)) {
      parameters.nail_finish[2].transparency = 100 - intensities.get(NailPosition.MIDDLE_FINGER);
      parameters.nail_pbr_finish[2].transparency = 100 - intensities.get(NailPosition.MIDDLE_FINGER);
    }
    if (intensities.containsKey(NailPosition.RING_FINGER)) {
      parameters.nail_finish[3].transparency = 100 - intensities.get(NailPosition.RING_FINGER);
      parameters.nail_pbr_finish[3].transparency = 100 - intensities.get(NailPosition.RING_FINGER);
    }
    if (intensities.containsKey(NailPosition.LITTLE_FINGER)) {
      parameters.nail_finish[4].transparency = 100 - intensities.get(NailPosition.LITTLE_FINGER);
      parameters.nail_pbr_finish[4].transparency = 100 - intensities.get(NailPosition.LITTLE_FINGER);
    }
    // The render also makes these edited parameters the new current state.
    return nailApplyEngine.renderParameters(parameters);
  }

  /**
   * Reads only the normal finishes: each enabled finger reports 100 minus its transparency, so
   * transparency 20 gives intensity 80; disabled fingers are left out of the map.
   */
  public static ImmutableMap<NailPosition, Integer> collectIntensities(BaseNailVtoApplier owner) {
    final CLHandARFilter.HandARParameters parameters = owner.handParameters;
    final ImmutableMap.Builder<NailPosition, Integer> intensities = ImmutableMap.builder();
    final CLHandARFilter.NailFinish thumbFinish = parameters.nail_finish[0];
    if (thumbFinish.is_enabled) {
      intensities.put(NailPosition.THUMB, 100 - thumbFinish.transparency);
    }
    final CLHandARFilter.NailFinish forefingerFinish = parameters.nail_finish[1];
    if (forefingerFinish.is_enabled) {
      intensities.put(NailPosition.FOREFINGER, 100 - forefingerFinish.transparency);
    }
    final CLHandARFilter.NailFinish middleFingerFinish = parameters.nail_finish[2];
    if (middleFingerFinish.is_enabled) {
      intensities.put(NailPosition.MIDDLE_FINGER, 100 - middleFingerFinish.transparency);
    }
    final CLHandARFilter.NailFinish ringFingerFinish = parameters.nail_finish[3];
    if (ringFingerFinish.is_enabled) {
      intensities.put(NailPosition.RING_FINGER, 100 - ringFingerFinish.transparency);
    }
    final CLHandARFilter.NailFinish littleFingerFinish = parameters.nail_finish[4];
    if (littleFingerFinish.is_enabled) {
      intensities.put(NailPosition.LITTLE_FINGER, 100 - littleFingerFinish.transparency);
    }
    return intensities.build();
  }

  /**
   * Writes one finger's finish from NailSettings: x is transparency, y is light intensity and
   * layer is diffuse; for the PBR finish, rotation, width and height become roughness, reflection
   * and contrast.
   */
  public static void fillNailFinish(CLHandARFilter.HandARParameters nailParameters, NailSettings nailSettings,
                                    String skuGuid, String skuItemGuid, String paletteGuid) {
    // fingerIndex picks the slot, so this call touches only that finger's finish, PBR finish and
    // nail-art entry.
    final int ordinal = fingerIndex(nailSettings.position);
    final CLHandARFilter.NailFinish normalFinish = nailParameters.nail_finish[ordinal];
    final CLHandARFilter.NailPbrFinish pbrFinish = nailParameters.nail_pbr_finish[ordinal];

    normalFinish.is_enabled = true;
    // Without a style the finger keeps whatever color its finish already held.
    if (nailSettings.style != null) {
      normalFinish.color = new int[]{nailSettings.style.getRed(), nailSettings.style.getGreen(), nailSettings.style.getBlue()};
    }
    normalFinish.transparency = nailSettings.x;
    normalFinish.light_intensity = nailSettings.y;
    normalFinish.diffuse = nailSettings.layer;
    normalFinish.skuGuid = skuGuid;
    normalFinish.skuItemGuid = skuItemGuid;
    normalFinish.paletteGuid = paletteGuid;
    // The settings object is kept as the payload so toEffectId can hand it back inside an EffectId
    // later.
    normalFinish.payload = nailSettings;
    // The texture id is mapped to a finish type ordinal; an empty or unrecognized id selects the
    // cream finish.
    final int finishType = finishTypeOrdinal(nailSettings.textureId);
    if (finishType >= 0) {
      pbrFinish.is_enabled = true;
      // The PBR finish shares the normal finish's color array instead of copying it.
      pbrFinish.color = normalFinish.color;
      pbrFinish.transparency = nailSettings.x;
      pbrFinish.light_intensity = nailSettings.y;
      pbrFinish.roughness = nailSettings.rotation;
      pbrFinish.reflection = nailSettings.width;
      pbrFinish.contrast = nailSettings.height;
      pbrFinish.finish_type = finishType;
    }
    // Nail art is on exactly when a polish id is present; the flag is set on every call, so
    // refilling a finger without a polish id turns its art off.
    pbrFinish.is_nail_art = !TextUtils.isEmpty(nailSettings.polishId);
    if (!TextUtils.isEmpty(nailSettings.polishId)) {
      // The image is decoded from the polish id and copied row by row into an int buffer of width
      // times height pixels, for example 64 by 32 gives 2048 ints; the bitmap is recycled only
      // after getPixels finishes.
      Bitmap decodeSampledBitmapFromFile = BitmapLoader.load(AppContext.getContext(), nailSettings.polishId, BitmapLoader.DEFAULT_OPTIONS);
      CLHandARFilter.NailArtImage nailArtImage = new CLHandARFilter.NailArtImage();
      nailArtImage.width = decodeSampledBitmapFromFile.getWidth();
      nailArtImage.height = decodeSampledBitmapFromFile.getHeight();
      nailArtImage.buffer = new int[nailArtImage.width * nailArtImage.height];
      decodeSampledBitmapFromFile.getPixels(nailArtImage.buffer, 0, nailArtImage.width, 0, 0, nailArtImage.width, nailArtImage.height);
      nailParameters.nail_art_images[ordinal] = nailArtImage;
      // Marking the slot as changed tells the renderer that the image for this finger is new.
      nailParameters.is_nail_art_image_changed[ordinal] = true;
      decodeSampledBitmapFromFile.recycle();
    }
    // is_pbr is one flag for the whole hand, so when several fingers are filled in one pass, the
    // last call decides it.
    nailParameters.is_pbr = !TextUtils.isEmpty(nailSettings.textureId);
  }

  /**
   * Matching is exact and case-sensitive: "Matte" gives the matte ordinal, while "matte", an empty
   * string or any unknown value gives the cream ordinal.
   */
  public static int finishTypeOrdinal(String value) {
    if (TextUtils.isEmpty(value)) {
        return CLHandARFilter.NailFinishType.NailFinishCream.ordinal();
    }
    switch (value) {
      case "Metallic": {
        return CLHandARFilter.NailFinishType.NailFinishMetallic.ordinal();
      }
      case "Matte": {
        return CLHandARFilter.NailFinishType.NailFinishMatte.ordinal();
      }
      case "Jelly": {
        return CLHandARFilter.NailFinishType.NailFinishJelly.ordinal();
      }
      case "Sheer": {
        return CLHandARFilter.NailFinishType.NailFinishSheer.ordinal();
      }
      default:
        return CLHandARFilter.NailFinishType.NailFinishCream.ordinal();
    }
  }

  /**
   * Starts from a duplicate of the original; skin smoothing, lookGuid and is_pbr always come from
   * the new parameters, while each finger's finish is taken from the new set only when it is
   * enabled there.
   */
  public static CLHandARFilter.HandARParameters mergeParameters(CLHandARFilter.HandARParameters newParameters,
                                                                CLHandARFilter.HandARParameters orgParameters) {
    final CLHandARFilter.HandARParameters parameters = orgParameters.duplicate();
    parameters.skin_smooth_intensity = newParameters.skin_smooth_intensity;
    parameters.skin_smooth_color_intensity = newParameters.skin_smooth_color_intensity;
    parameters.lookGuid = newParameters.lookGuid;
    // The hand has five slots, indexed as in fingerIndex; example: if the new set enables only the
    // thumb, slot 0 is replaced and slots 1 to 4 keep the original finishes.
    for (int i = 0; i < 5; i++) {
      if (newParameters.nail_finish[i].is_enabled) {
        // The finish object is assigned by reference, so the merged parameters and the new
        // parameters share it.
        parameters.nail_finish[i] = newParameters.nail_finish[i];
      }
    }
    for (int i = 0; i < 5; i++) {
      if (newParameters.nail_pbr_finish[i].is_enabled) {
        parameters.nail_pbr_finish[i] = newParameters.nail_pbr_finish[i];
      }
    }
    // Nail-art images and their changed flags are copied for all five fingers whether or not the
    // finger is enabled, so a slot the new set left empty replaces the original image with that
    // empty value.
    for (int i = 0; i < 5; i++) {
      parameters.nail_art_images[i] = newParameters.nail_art_images[i];
      parameters.is_nail_art_image_changed[i] = newParameters.is_nail_art_image_changed[i];
    }
    parameters.is_pbr = newParameters.is_pbr;
    return parameters;
  }

  /**
   * Adapter used by the getEffectIds task to read the owner's current parameters.
   */
  public static List<EffectId> buildEffectIdList(BaseNailVtoApplier nailApplyEngine, boolean usingProductMapping) {
    return buildEffectIds(usingProductMapping, nailApplyEngine.handParameters);
  }

  /**
   * Collects one EffectId per enabled normal finish, from thumb to little finger; when product
   * mapping is on, the finished list is passed through ProductMappingUtility.mapEffectIds.
   */
  public static List<EffectId> buildEffectIds(boolean usingProductMapping, CLHandARFilter.HandARParameters params) {
    final ImmutableList.Builder<EffectId> effectIds = ImmutableList.builder();
    final CLHandARFilter.NailFinish thumbFinish = params.nail_finish[0];
    if (thumbFinish.is_enabled) {
      effectIds.add(toEffectId(NailPosition.THUMB, thumbFinish));
    }
    final CLHandARFilter.NailFinish forefingerFinish = params.nail_finish[1];
    if (forefingerFinish.is_enabled) {
      effectIds.add(toEffectId(NailPosition.FOREFINGER, forefingerFinish));
    }
    final CLHandARFilter.NailFinish middleFingerFinish = params.nail_finish[2];
    if (middleFingerFinish.is_enabled) {
      effectIds.add(toEffectId(NailPosition.MIDDLE_FINGER, middleFingerFinish));
    }
    final CLHandARFilter.NailFinish ringFingerFinish = params.nail_finish[3];
    if (ringFingerFinish.is_enabled) {
      effectIds.add(toEffectId(NailPosition.RING_FINGER, ringFingerFinish));
    }
    final CLHandARFilter.NailFinish littleFingerFinish = params.nail_finish[4];
    if (littleFingerFinish.is_enabled) {
      effectIds.add(toEffectId(NailPosition.LITTLE_FINGER, littleFingerFinish));
    }
    final List<EffectId> builtEffectIds = effectIds.build();
    return usingProductMapping
            ? ProductMappingUtility.mapEffectIds(builtEffectIds)
            : builtEffectIds;
  }

  /**
   * Disables the chosen fingers on a duplicate and renders it; positions not in the set stay as
   * they were.
   */
  public static Optional clearNailPositions(BaseNailVtoApplier owner, int applyTaskSN, Set<NailPosition> nailPositions) {
    owner.checkApplyTaskSn(applyTaskSN);
    CLHandARFilter.HandARParameters parameters = owner.handParameters.duplicate();
    disableNailPositions(nailPositions, parameters);
    return owner.renderParameters(parameters);
  }

  /**
   * A default parameter set replaces the whole state, including lookGuid and nail-art data, once
   * the render succeeds.
   */
  public static Optional clearLook(BaseNailVtoApplier nailApplyEngine, int applyTaskSN) {
    nailApplyEngine.checkApplyTaskSn(applyTaskSN);
    return nailApplyEngine.renderParameters(new CLHandARFilter.HandARParameters());
  }

  /**
   * Mutates the given parameters in place, switching off the normal finish, the PBR finish and the
   * nail-art flag of each listed finger; colors and images stay in the slot.
   */
  public static void disableNailPositions(Set<NailPosition> nailPositions,
                                          CLHandARFilter.HandARParameters parameters) {
    for (NailPosition position : nailPositions) {
      int fingerIndex = fingerIndex(position);
      CLHandARFilter.NailFinish finish = parameters.nail_finish[fingerIndex];
      CLHandARFilter.NailPbrFinish pbrFinish = parameters.nail_pbr_finish[fingerIndex];
      finish.is_enabled = false;
      pbrFinish.is_enabled = false;
      pbrFinish.is_nail_art = false;
    }
  }

  /**
   * Maps a position to its array slot 0 to 4; any other constant ends in AssertionError, and a
   * null position fails in the switch itself.
   */
  public static int fingerIndex(NailPosition position) {
    switch (position) {
      case THUMB:
        return 0;
      case FOREFINGER:
        return 1;
      case MIDDLE_FINGER:
        return 2;
      case RING_FINGER:
        return 3;
      case LITTLE_FINGER:
        return 4;
      default:
        throw new AssertionError();
    }
  }

  /**
   * Each EffectId's stored payload supplies the finger and finish values, and only the
   * transparency is recomputed from the first intensity; ids without colors are skipped.
   */
  public static Optional renderEffectIds(BaseNailVtoApplier owner,
                                         int applyTaskSN,
                                         List<EffectId> nailEffectIds,
                                         boolean isClear) {
    owner.checkApplyTaskSn(applyTaskSN);
    final CLHandARFilter.HandARParameters parameters = new CLHandARFilter.HandARParameters();
    for (EffectId nailEffectId : nailEffectIds) {
      if (nailEffectId.colors == null) {
        continue;
      }
      // Example: intensity 70 gives x = 30, which fillNailFinish stores as transparency 30 for the
      // finger named in the payload.
      fillNailFinish(parameters, new NailSettings.NailSettingsBuilder(nailEffectId.payload)
              .setX(100 - ((Integer) nailEffectId.intensities.get(0)).intValue()).build(),
              nailEffectId.productGuid, nailEffectId.skuGuid, nailEffectId.paletteGuid);
    }
    // The filled parameters are recorded in a fresh Nails TryoutSession and committed before the
    // render starts.
    TryoutSession session = new TryoutSession(MakeupCategory.Nails, owner.renderContext);
    SdkSession.applyHandParameters(parameters, session);
    session.commit();
    // With isClear the new parameters replace the whole hand; otherwise mergeParameters keeps
    // fingers this call did not enable.
    return owner.renderParameters(isClear ? parameters : mergeParameters(parameters, owner.handParameters));
  }

  /**
   * Renders a look that the download step has already returned; its parameters replace the whole
   * hand instead of being merged.
   */
  public static Optional renderLookWithGuid(BaseNailVtoApplier nailApplyEngine, int applyTaskSN, String finalGuid,
                                            MakeupStyleCatalog.MakeupLook look) {
    nailApplyEngine.checkApplyTaskSn(applyTaskSN);
    final CLHandARFilter.HandARParameters parameters = nailApplyEngine.buildParametersFromLook(look);
    // Stamping the guid keeps the rendered state tied to the look it came from, and the later
    // merges copy this field forward.
    parameters.lookGuid = finalGuid;
    TryoutSession session = new TryoutSession(MakeupCategory.Nails, nailApplyEngine.renderContext);
    SdkSession.applyHandParameters(parameters, session);
    session.commit();
    return nailApplyEngine.renderParameters(parameters);
  }

  /**
   * A guid that ApplyEffectUtility.getDownloadedLook does not find fails with LookNotFoundException. A
   * found look whose note is not of the NAIL type is rejected as well.
   */
  public static Optional renderLookByGuid(BaseNailVtoApplier owner, int applyTaskSN, String finalGuid) {
    // The serial check comes before the database lookup, so superseded tasks do no storage work.
    owner.checkApplyTaskSn(applyTaskSN);
    // Reads only from local storage; nothing is downloaded on this path.
    final Optional look = ApplyEffectUtility.getDownloadedLook(finalGuid);
    if (!look.isPresent()) {
      throw new LookNotFoundException("Look guid=" + finalGuid + " is not in database.");
    }
    MakeupStyleCatalog.MakeupLook realLook = (MakeupStyleCatalog.MakeupLook) look.get();
    // A wrong look type fails with Preconditions' IllegalStateException, which reaches the
    // callback as a failure.
    Preconditions.checkState(LookInfo.Type.of(realLook.getNote()) == LookInfo.Type.NAIL, "This is not a nail look.");
    final CLHandARFilter.HandARParameters parameters = owner.buildParametersFromLook(realLook);
    parameters.lookGuid = finalGuid;
    TryoutSession session = new TryoutSession(MakeupCategory.Nails, owner.renderContext);
    SdkSession.applyHandParameters(parameters, session);
    session.commit();
    // The look's parameters replace the current state outright.
    return owner.renderParameters(parameters);
  }

  /**
   * Receives settings that downloadVtoSkus has already resolved, fills them into fresh parameters,
   * and merges them over the current state.
   */
  public static Optional renderSettings(BaseNailVtoApplier owner, int applyTaskSN, List<VtoSetting> vtoSettings) {
    owner.checkApplyTaskSn(applyTaskSN);
    final CLHandARFilter.HandARParameters parameters = new CLHandARFilter.HandARParameters();
    owner.applyVtoSettings(vtoSettings, parameters);
    TryoutSession session = new TryoutSession(MakeupCategory.Nails, owner.renderContext);
    SdkSession.applyHandParameters(parameters, session);
    session.commit();
    return owner.renderParameters(mergeParameters(parameters, owner.handParameters));
  }

  /**
   * Resolves the settings without downloading anything missing, blocking the apply thread until
   * resolution finishes, then fills and merges like renderSettings.
   */
  public static Optional renderCachedSettings(BaseNailVtoApplier owner, int applyTaskSN, List<VtoSetting> vtoSettings) {
    owner.checkApplyTaskSn(applyTaskSN);
    final List<VtoSetting> resolvedVtoSettings = resolveVtoSettings(vtoSettings, false);
    final CLHandARFilter.HandARParameters parameters = new CLHandARFilter.HandARParameters();
    owner.applyVtoSettings(resolvedVtoSettings, parameters);
    TryoutSession session = new TryoutSession(MakeupCategory.Nails, owner.renderContext);
    SdkSession.applyHandParameters(parameters, session);
    session.commit();
    return owner.renderParameters(mergeParameters(parameters, owner.handParameters));
  }

  /**
   * Only settings whose parameter is a NailParameter are applied; any other setting in the list is
   * skipped without notice.
   */
  public final void applyVtoSettings(List<VtoSetting> vtoSettings, CLHandARFilter.HandARParameters parameters) {
    for (VtoSetting vtoSetting : vtoSettings) {
      VtoSetting.Parameter parameter = vtoSetting.parameter;
      if (parameter instanceof NailParameter) {
        applyPalettePattern(parameters, ((NailParameter) parameter).nailPosition, vtoSetting.productGuid,
                vtoSetting.skuGuid, vtoSetting.wearingStyleGuid);
      }
    }
  }

  /**
   * Same shape as downloadAndApplyLook, except the cancel group is registered with SkuHandler and
   * rendering merges over the current state instead of replacing it.
   */
  public final Cancelable downloadAndApplySkus(final List<VtoSetting> copiedVtoSettings,
                                               final DownloadCacheStrategy cacheStrategy,
                                               final ApplyCallback callback) {
    // Advancing both counters here makes any earlier SKU or look request drop out at its next
    // serial check.
    final int downloadTaskSN = downloadTaskCounter.incrementAndGet();
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    currentTask.cancel();
    final Cancelables cancelables = new Cancelables("downloadAndApplySkus");
    currentTask = cancelables;
    // The new group is handed to SkuHandler, which decides when it is cancelled on release.
    SkuHandler.cancelOnReleased(cancelables);
    // Downloads run on the download thread, and the resolved settings then move to the apply
    // thread for rendering.
    final Disposable disposable = Single.fromCallable(() -> downloadVtoSkus(this, downloadTaskSN, copiedVtoSettings, cacheStrategy, cancelables))
            .subscribeOn(downloadScheduler).observeOn(applyScheduler)
            .map(vtoSettings -> renderSettings(this, applyTaskSN, (List<VtoSetting>) vtoSettings))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onApplySkuListSuccess(this, callback, (Optional) result),
                    error -> onApplySkuListError(this, callback, (Throwable) error));
    taskDisposables.add(disposable);
    return cancelables;
  }

  /**
   * Cache-only variant: no download and no cancel group, just a serial-checked render of the
   * resolved settings.
   */
  public final Cancelable applyCachedSkus(final List<VtoSetting> copiedVtoSettings, final ApplyCallback callback) {
    final int applyTaskSN = applyTaskCounter.incrementAndGet();
    final Disposable disposable = Single.fromCallable(() -> renderCachedSettings(this, applyTaskSN, copiedVtoSettings))
            .subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onApplyCachedSkuListSuccess(this, callback, (Optional) result),
                    error -> onApplyCachedSkuListError(this, callback, (Throwable) error));
    taskDisposables.add(disposable);
    return Cancelables.NONE;
  }

  /**
   * Runs on the download thread and blocks on each SKU download in turn; a failed download throws
   * out of the loop and fails the whole request.
   */
  public static List<VtoSetting> downloadVtoSkus(BaseNailVtoApplier owner,
                                                 int downloadTaskSN, List<VtoSetting> copiedVtoSettings,
                                                 DownloadCacheStrategy cacheStrategy,
                                                 Cancelables cancelables) {
    owner.checkDownloadSn(downloadTaskSN);
    // Resolution may itself download what is missing, since downloadMissing is true on this path.
    final List<VtoSetting> vtoSettings = resolveVtoSettings(copiedVtoSettings, true);
    for (VtoSetting vtoSetting : vtoSettings) {
      // Re-checked before every SKU, so a newer request stops the loop between items instead of
      // finishing all downloads.
      owner.checkDownloadSn(downloadTaskSN);
      // Downloads are keyed by product guid only; the returned list keeps the resolved settings
      // unchanged for rendering.
      FutureUtils.getResult(ApplyEffectUtility.useSkuByCacheStrategy(
              vtoSetting.productGuid, cacheStrategy,
              owner.imageSource, cancelables, NetworkTaskManager.Priority.NORMAL, null)
              .toFuture());
    }
    return vtoSettings;
  }

  /**
   * Blocks the calling thread. With product mapping on, each setting is replaced by its mapped
   * product on the io scheduler; flatMapSingle does not promise input order, and one failed lookup
   * fails the whole list.
   */
  public static List<VtoSetting> resolveVtoSettings(List<VtoSetting> vtoSettings, boolean downloadMissing) {
    if (ProductMappingUtility.isEnabled()) {
      return (List<VtoSetting>) Observable.fromIterable(vtoSettings)
              .subscribeOn(Schedulers.io())
              .flatMapSingle(setting -> findMappedSetting((VtoSetting) setting))
              .toList()
              .blockingGet();
    } else {
      // Without mapping, ApplyEffectUtility fills in settings that lack a SKU guid, downloading
      // them only when downloadMissing is true.
      return (List<VtoSetting>) ApplyEffectUtility.handleNoSkuGuidSettingsOnScheduler(vtoSettings, downloadMissing, null).blockingGet();
    }
  }

  /**
   * Looks up the mapping row for the setting's product and SKU and turns it into a rewritten
   * setting.
   */
  public static SingleSource findMappedSetting(VtoSetting setting) {
    return ProductMappingUtility.findMapping(setting.productGuid, setting.skuGuid)
            .map(entry -> withMappedProduct(setting, (ProductMappingDatabase.ProductMappingRow) entry));
  }

  /**
   * The mapping row's skuGuid becomes the setting's product guid and its skuItemGuid becomes the
   * SKU guid; all other setting fields are copied from the original.
   */
  public static VtoSetting withMappedProduct(VtoSetting setting, ProductMappingDatabase.ProductMappingRow entry) {
    return VtoSetting.builder(setting).setProductGuid(entry.getSkuGuid()).setSkuGuid(entry.getSkuItemGuid()).build();
  }

  /**
   * Download progress goes to the caller's downloadProgress. The nail check runs only after the
   * download, so a non-nail look is fetched in full before it is rejected.
   */
  public static MakeupStyleCatalog.MakeupLook downloadDordeNix(BaseNailVtoApplier owner, int downloadTaskSN,
                                                               String lookGuid,
                                                               DownloadCacheStrategy cacheStrategy,
                                                               DownloadAndApplyCallback callback,
                                                               Cancelables cancelables) {
    // Checked once before the download; a download that is already under way is stopped only
    // through the cancel group.
    owner.checkDownloadSn(downloadTaskSN);
    final Configuration.ImageSource imageSource = owner.imageSource;
    // Blocks the download thread until the look and its assets are ready.
    MakeupStyleCatalog.MakeupLook look = (MakeupStyleCatalog.MakeupLook) FutureUtils.getResult(
            ApplyEffectUtility.getDownloadAndApplyLookSingle(lookGuid, cacheStrategy, imageSource,
                    callback::downloadProgress, cancelables).toFuture());
    Preconditions.checkState(LookInfo.Type.of(look.getNote()) == LookInfo.Type.NAIL, "This is not a nail look.");
    return look;
  }

  /**
   * A palette with colors yields a plain polish finish configured from JSON held in the palette's
   * thumbnail field; a palette with no colors yields a nail-art finish from the layer's pattern
   * and its first mask.
   */
  public final void applyTemplateToPosition(CLHandARFilter.HandARParameters parameters,
                                            MakeupStyleCatalog.LookLayer lookLayer, NailPosition position) {
    // The layer's pattern source names the palette; an unparsable palette skips this finger with a
    // warning instead of failing the look.
    final String paletteGuid = lookLayer.getPatternSource();
    final MakeupStyleCatalog.ColorPalette palette = PanelDataCenter.parseTemplateJson(paletteGuid);
    if (palette == MakeupStyleCatalog.ColorPalette.EMPTY) {
      Logger.warn(logTag, "Invalid palette " + paletteGuid);
      return;
    }
    final List<MakeupStyleCatalog.HairDyeColor> paletteColors = PanelDataCenter.getItemsOrLoad(palette);
    final String productGuid = palette.getSkuGuid();
    // The palette guid is also used as the SKU guid, but only when the palette carries a product
    // guid; otherwise the SKU guid is null.
    final String skuGuid = !TextUtils.isEmpty(productGuid) ? paletteGuid : null;
    if (CollectionUtils.isNullOrEmpty(paletteColors)) {
      Logger.info(logTag, "No color in palette " + paletteGuid);
      String patternGuid = lookLayer.getGuid();
      MakeupStyleCatalog.PatternSpec pattern = TemplateUtil.findPatternSpec(patternGuid);
      // An unknown or empty pattern skips only this finger, but a pattern without masks throws and
      // fails the whole render.
      if (pattern == null || pattern == MakeupStyleCatalog.PatternSpec.NONE_PATTERN) {
        Logger.warn(logTag, "Invalid pattern " + patternGuid);
        return;
      }
      List<MakeupStyleCatalog.MakeupMask> masks = TemplateUtil.getPatternMasks(patternGuid);
      if (CollectionUtils.isNullOrEmpty(masks)) {
        throw new IllegalStateException("Invalid pattern masks " + patternGuid);
      }
      // Only the first mask becomes the nail-art image; pattern blur, sheen, max level, level and
      // order fill x, y, rotation, width and height.
      fillNailFinish(parameters, withTemplateColors(lookLayer, new NailSettings.NailSettingsBuilder()
              .setPosition(position)
              .setX(pattern.getBlur())
              .setY(pattern.getSheen())
              .setRotation(pattern.getMaxLevel())
              .setWidth(pattern.getLevel())
              .setHeight(pattern.getOrder())
              .setTextureId(pattern.getEngineParams())
              .setPolishId(masks.get(0).getSrc()).build()), productGuid, skuGuid, paletteGuid);
    } else {
      // Each numeric field becomes 0 when it is empty, and 0 is also the fallback given to
      // parseInt.
      final Palette.FinishSettings finishSettings = (Palette.FinishSettings) JsonMapper.mapper
              .fromJson(palette.getThumbnail(), Palette.FinishSettings.class);
      // A palette with colors must carry finish settings, so missing ones fail the render instead
      // of skipping the finger.
      if (finishSettings == null) {
        throw new IllegalStateException("No extra info in palette " + paletteGuid);
      }
      // Only the first palette color is used; example: transparency "30" gives x = 30, and an
      // empty field gives 0 without parsing.
      fillNailFinish(parameters, withTemplateColors(lookLayer, new NailSettings.NailSettingsBuilder()
              .setPosition(position)
              .setStyle(paletteColors.get(0))
              .setX(TextUtils.isEmpty(finishSettings.transparency) ? 0 : ValueConverter.parseInt(finishSettings.transparency, 0))
              .setY(TextUtils.isEmpty(finishSettings.light) ? 0 : ValueConverter.parseInt(finishSettings.light, 0))
              .setRotation(TextUtils.isEmpty(finishSettings.roughness) ? 0 : ValueConverter.parseInt(finishSettings.roughness, 0))
              .setWidth(TextUtils.isEmpty(finishSettings.reflection) ? 0 : ValueConverter.parseInt(finishSettings.reflection, 0))
              .setHeight(TextUtils.isEmpty(finishSettings.contrast) ? 0 : ValueConverter.parseInt(finishSettings.contrast, 0))
              .setTextureId(finishSettings.finishType)
              .setLayer(TextUtils.isEmpty(finishSettings.diffuse) ? 0 : ValueConverter.parseInt(finishSettings.diffuse, 0)).build()), productGuid, skuGuid, paletteGuid);
    }
  }

  // Values set on the look layer override the ones taken from the palette or pattern.
  public static NailSettings withTemplateColors(MakeupStyleCatalog.LookLayer lookLayer, NailSettings settings) {
    // Starts from the settings built from the palette or pattern and changes only the fields the
    // layer geometry supplies.
    final NailSettings.NailSettingsBuilder builder = new NailSettings.NailSettingsBuilder(settings);
    // Each non-empty geometry field overrides one nail value: x, y, layer, height, texture id,
    // width and rotation, in that order; empty fields leave the earlier value.
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getOccluderPath())) {
      builder.setX(ValueConverter.parseInt(lookLayer.getGeometry().getOccluderPath()));
    }
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getBrowTailPoint())) {
      builder.setY(ValueConverter.parseInt(lookLayer.getGeometry().getBrowTailPoint()));
    }
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getBrowHeadPoint())) {
      builder.setLayer(ValueConverter.parseInt(lookLayer.getGeometry().getBrowHeadPoint()));
    }
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getBrowDefinition())) {
      builder.setHeight(ValueConverter.parseInt(lookLayer.getGeometry().getBrowDefinition()));
    }
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getBrowHeadLocation())) {
      // The texture id is copied as text without parsing, so it later goes through
      // finishTypeOrdinal like any palette finish type.
      builder.setTextureId(lookLayer.getGeometry().getBrowHeadLocation());
    }
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getLowerHead3d())) {
      builder.setWidth(ValueConverter.parseInt(lookLayer.getGeometry().getLowerHead3d()));
    }
    if (!TextUtils.isEmpty(lookLayer.getGeometry().getLowerMiddle3d())) {
      builder.setRotation(ValueConverter.parseInt(lookLayer.getGeometry().getLowerMiddle3d()));
    }
    // The returned settings still carry the position set by the caller.
    return builder.build();
  }

  /**
   * SKU counterpart of applyTemplateToPosition: the SKU guid names the palette, and when the
   * palette has no colors the nail art comes from the SKU's wearing style instead of a look layer.
   */
  public final void applyPalettePattern(CLHandARFilter.HandARParameters parameters,
                                        NailPosition position, String productGuid, String skuGuid,
                                        String wearingStyleGuid) {
    // An unparsable palette skips this setting with a warning and leaves the parameters unchanged.
    final MakeupStyleCatalog.ColorPalette palette = PanelDataCenter.parseTemplateJson(skuGuid);
    if (palette == MakeupStyleCatalog.ColorPalette.EMPTY) {
      Logger.warn(logTag, "Invalid palette " + skuGuid);
      return;
    }
    final List<MakeupStyleCatalog.HairDyeColor> paletteColors = PanelDataCenter.getItemsOrLoad(palette);
    if (CollectionUtils.isNullOrEmpty(paletteColors)) {
      Logger.info(logTag, "No color in palette " + skuGuid);
      // Finds the wearing style by guid, or takes the first one when no guid is given; an unknown
      // guid throws.
      SkuMetadata.SkuItem.ItemInfo.PiercingInfo piercingInfo = findWearingStyle(productGuid, skuGuid, wearingStyleGuid);
      if (piercingInfo == null) {
        Logger.warn(logTag, "Invalid wearingStyle " + skuGuid);
        return;
      }
      // Only patterns whose nailPosition maps to this setting's position are used; if several
      // match, each refills the same slot and the last one wins.
      for (SkuMetadata.SkuItem.ItemInfo.PiercingInfo.PiercingPattern pattern : piercingInfo.pattern) {
        if (position == NailPosition.fromValue(pattern.nailPosition)) {
          MakeupStyleCatalog.PatternSpec patternSpec = TemplateUtil
                  .findPatternSpec(pattern.patternGUID);
          if (patternSpec == null || patternSpec == MakeupStyleCatalog.PatternSpec.NONE_PATTERN) {
            Logger.warn(logTag, "Invalid pattern " + pattern.patternGUID);
            // An invalid pattern ends the whole method, so later patterns in the style are not
            // considered.
            return;
          }
          List<MakeupStyleCatalog.MakeupMask> masks = TemplateUtil
                  .getPatternMasks(pattern.patternGUID);
          if (CollectionUtils.isNullOrEmpty(masks)) {
            throw new IllegalStateException("Invalid pattern masks " + pattern.patternGUID);
          }
          // The SKU guid serves as both the SKU guid and the palette guid stored on the finish.
          fillNailFinish(parameters, new NailSettings.NailSettingsBuilder()
                  .setPosition(position)
                  .setX(patternSpec.getBlur())
                  .setY(patternSpec.getSheen())
                  .setRotation(patternSpec.getMaxLevel())
                  .setWidth(patternSpec.getLevel())
                  .setHeight(patternSpec.getOrder())
                  .setTextureId(patternSpec.getEngineParams())
                  .setPolishId(masks.get(0).getSrc()).build(), productGuid, skuGuid, skuGuid);
        }
      }
    } else {
      // The finish settings come from JSON held in the palette's thumbnail field, parsed as in
      // applyTemplateToPosition.
      final Palette.FinishSettings finishSettings = (Palette.FinishSettings) JsonMapper.mapper
              .fromJson(palette.getThumbnail(), Palette.FinishSettings.class);
      if (finishSettings == null) {
        throw new IllegalStateException("No extra info in palette " + skuGuid);
      }
      // Same field mapping as the palette branch of applyTemplateToPosition, without the
      // look-layer overrides.
      fillNailFinish(parameters, new NailSettings.NailSettingsBuilder()
              .setPosition(position)
              .setStyle(paletteColors.get(0))
              .setX(TextUtils.isEmpty(finishSettings.transparency) ? 0 : ValueConverter.parseInt(finishSettings.transparency, 0))
              .setY(TextUtils.isEmpty(finishSettings.light) ? 0 : ValueConverter.parseInt(finishSettings.light, 0))
              .setRotation(TextUtils.isEmpty(finishSettings.roughness) ? 0 : ValueConverter.parseInt(finishSettings.roughness, 0))
              .setWidth(TextUtils.isEmpty(finishSettings.reflection) ? 0 : ValueConverter.parseInt(finishSettings.reflection, 0))
              .setHeight(TextUtils.isEmpty(finishSettings.contrast) ? 0 : ValueConverter.parseInt(finishSettings.contrast, 0))
              .setTextureId(finishSettings.finishType)
              .setLayer(TextUtils.isEmpty(finishSettings.diffuse) ? 0 : ValueConverter.parseInt(finishSettings.diffuse, 0)).build(), productGuid, skuGuid, skuGuid);
    }
  }

  /**
   * Reads the SKU item's parsed extra data from the database; Optional.get fails when the item is
   * not stored, which aborts the render.
   */
  public static SkuMetadata.SkuItem.ItemInfo.PiercingInfo findWearingStyle(String productGuid, String skuGuid,
                                                                              String wearingStyleGuid) {
    final SkuItem.ItemPatterns extraData =
            SkuItemDao.findByItemGuid(YMKDatabase.getWritableDatabase(), skuGuid).get().getParsedExtraData();
    SkuMetadata.SkuItem.ItemInfo.PiercingInfo piercingInfo = null;
    // With a guid, the style must match exactly or an IllegalArgumentException is thrown; without
    // one, the first stored style is used.
    if (!TextUtils.isEmpty(wearingStyleGuid)) {
      for (Object item : extraData.earringsOrNail.loadWearingStyles()) {
        SkuMetadata.SkuItem.ItemInfo.PiercingInfo info = (SkuMetadata.SkuItem.ItemInfo.PiercingInfo) item;
        if (wearingStyleGuid.equals(info.guid)) {
          piercingInfo = info;
          break;
        }
      }
      if (piercingInfo == null) {
        throw new IllegalArgumentException(
                "Invalid wearingStyleGuid. " +
                "effect=Nail" +
                ", productGuid=" + productGuid +
                ", skuGuid=" + skuGuid +
                ", wearingStyleGuid=" + wearingStyleGuid);
      }
    } else {
      piercingInfo = (SkuMetadata.SkuItem.ItemInfo.PiercingInfo) extraData.earringsOrNail.loadWearingStyles().get(0);
    }
    return piercingInfo;
  }

  /**
   * Rebuilds an EffectId from a stored finish: intensity is 100 minus transparency, so
   * transparency 25 gives 75, and the color array's first three entries give the RGB color.
   */
  public static EffectId toEffectId(NailPosition position, CLHandARFilter.NailFinish nailFinish) {
    return EffectId.builder(PerfectEffect.NAIL)
            .setNailPosition(position)
            .setPayload((NailSettings) nailFinish.payload)
            .setProductGuid(nailFinish.skuGuid).setSkuGuid(nailFinish.skuItemGuid)
            .setPaletteGuid(nailFinish.paletteGuid)
            .setIntensities(Collections.singletonList(100 - nailFinish.transparency))
            .setColors(Collections.singletonList(new MakeupStyleCatalog.HairDyeColor(Color.rgb(
                    nailFinish.color[0], nailFinish.color[1], nailFinish.color[2]))))
            .build();
  }

  /**
   * Builds fresh parameters from a look. Each layer is matched to the first NailPosition whose
   * value equals its geometry's browTailLocation, and layers that match no position are ignored.
   */
  public final CLHandARFilter.HandARParameters buildParametersFromLook(MakeupStyleCatalog.MakeupLook look) {
    final CLHandARFilter.HandARParameters parameters = new CLHandARFilter.HandARParameters();
    for (Object item : PanelDataCenter.getEffects(look)) {
      final MakeupStyleCatalog.LookLayer lookLayer = (MakeupStyleCatalog.LookLayer) item;
      for (final NailPosition nailPosition : NailPosition.values()) {
        if (!nailPosition.value.equals(lookLayer.getGeometry().getBrowTailLocation())) {
          continue;
        }
        // A later layer for the same finger refills that slot, so the last matching layer in the
        // look decides the finish.
        applyTemplateToPosition(parameters, lookLayer, nailPosition);
        break;
      }
    }
    return parameters;
  }
}
