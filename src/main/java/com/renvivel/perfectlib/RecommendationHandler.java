/*
 * A single shared instance routes recommendation requests to the skin-care or shade-finder
 * handler, based on the RecommendationType and on whether that handler is enabled or supported.
 * Restricted types are rejected first, ahead of any handler check. Types with no usable handler
 * fail through a callback posted with AppContext.post. clearAll merges the clear operations of
 * every enabled handler into one result, delivered on the Android main thread. Dependencies
 * bundles a Cancelables, an EventBus and a Completable with a CompositeDisposable that cancels
 * that Cancelables when it is disposed.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.Cancelables;

import app.cache.EventBus;
import app.cache.Logger;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import app.AppContext;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class RecommendationHandler {
  /**
   * INSTANCE is created when InstanceHolder is first initialized, which happens on the first call
   * here. JVM class initialization ensures only one instance is built even if several threads call
   * this at once.
   */
  public static RecommendationHandler getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private RecommendationHandler() {
  }

  /**
   * Only the handlers that are enabled add a Completable. If neither is enabled, the list is empty
   * and Completable.merge completes at once, so the callback still gets onSuccess. The Disposable
   * returned by subscribe is not kept, so a started clear cannot be cancelled from here.
   */
  public void clearAll(ClearAllCallback callback) {
    Preconditions.checkNotNull(callback, "callback can't be null");
    Logger.info("RecommendationHandler", "[clearAll] start");
    final ImmutableList.Builder<Completable> builder = ImmutableList.builder();
    if (SkinCareRecommendationHandler.isRecommendationEnabled()) {
      builder.add(SkinCareRecommendationHandler.getInstance().clearAll());
    }
    if (ShadeFinderRecommendationHandler.isLabSupported()) {
      builder.add(ShadeFinderRecommendationHandler.getInstance().clearAll());
    }

    // merge subscribes to every clear at the same time and completes once all have completed. The
    // first error ends the merge and goes to clearAllFailed. observeOn makes both outcomes reach
    // the callback on the main thread.
    Completable.merge(builder.build())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> clearAllSucceeded(callback),
                                        throwable -> clearAllFailed(callback, throwable));
  }

  /**
   * The branches are checked in order. A restricted type always gets the license failure, even if
   * its handler is enabled. An enabled type gets its handler, and anything else gets an
   * IllegalArgumentException naming the type. jsExecutor is null-checked only on the skin-care
   * branch, so shade-finder calls may pass null. recommendationData is not checked here at all.
   */
  public <T> void getRecommendedProducts(RecommendationType type,
                                         RecommendationData recommendationData,
                                         JsExecutor jsExecutor,
                                         final GetRecommendedProductsCallback<T> callback) {
    Preconditions.checkNotNull(type, "type can't be null");
    Preconditions.checkNotNull(callback, "callback can't be null");
    // Rejections are handed to AppContext.post rather than calling the callback directly on the
    // caller's stack.
    if (type.isRestricted()) {
      AppContext.post(() -> rejectRecommendedProductsWithoutLicense(callback));
    } else if (type == RecommendationType.SKIN_CARE && SkinCareRecommendationHandler.isRecommendationEnabled()) {
      SkinCareRecommendationHandler.getInstance().getRecommendedProducts(
          recommendationData,
          Preconditions.checkNotNull(jsExecutor, "jsExecutor can't be null"),
          callback);
    } else if (type == RecommendationType.SHADE_FINDER && ShadeFinderRecommendationHandler.isLabSupported()) {
      ShadeFinderRecommendationHandler.getInstance().getRecommendedProducts(recommendationData, callback);
    } else {
      AppContext.post(() -> rejectRecommendedProductsUnsupportedType(callback, type));
    }
  }

  /**
   * Only SKIN_CARE has a survey form. SHADE_FINDER, or SKIN_CARE with recommendations disabled,
   * falls to the unsupported-type failure.
   */
  public void getSurveyForm(RecommendationType type,
                            GetSurveyFormCallback callback) {
    Preconditions.checkNotNull(type, "type can't be null");
    Preconditions.checkNotNull(callback, "callback can't be null");
    if (type.isRestricted()) {
      AppContext.post(() -> rejectSurveyFormWithoutLicense(callback));
    } else if (type == RecommendationType.SKIN_CARE && SkinCareRecommendationHandler.isRecommendationEnabled()) {
      SkinCareRecommendationHandler.getInstance().getSurveyForm(callback);
    } else {
      AppContext.post(() -> rejectSurveyFormUnsupportedType(callback, type));
    }
  }

  /**
   * The reject branches return Cancelables.EMPTY, so callers get a Cancelable even when no sync
   * was started. The other branches return whatever the chosen handler gives back.
   */
  public Cancelable syncServer(RecommendationType type, SyncServerCallback callback) {
    Preconditions.checkNotNull(type, "type can't be null");
    Preconditions.checkNotNull(callback, "callback can't be null");
    Cancelable cancelable;
    if (type.isRestricted()) {
      cancelable = Cancelables.EMPTY;
      AppContext.post(() -> rejectSyncServerWithoutLicense(callback));
    } else if (type == RecommendationType.SKIN_CARE && SkinCareRecommendationHandler.isRecommendationEnabled()) {
      cancelable = SkinCareRecommendationHandler.getInstance().requestSyncServer(callback);
    } else if (type == RecommendationType.SHADE_FINDER && ShadeFinderRecommendationHandler.isLabSupported()) {
      cancelable = ShadeFinderRecommendationHandler.getInstance().syncServer(callback);
    } else {
      cancelable = Cancelables.EMPTY;
      AppContext.post(() -> rejectSyncServerUnsupportedType(callback, type));
    }
    return cancelable;
  }

  @Keep
  @KeepPublicClassMembers
  public static interface ClearAllCallback {
    void onSuccess();

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public static interface GetRecommendedProductsCallback<T> {
    /**
     * @param products The result products.
     */
    void onSuccess(List<T> products);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public static interface GetSurveyFormCallback {
    /**
     * @param surveyForm The survey form is associated with a specific type only.
     */
    void onSuccess(SurveyForm surveyForm);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public static interface SyncServerCallback extends EventBus.Event {
    void progress(double progress);

    void onSuccess();

    void onFailure(Throwable throwable);
  }

  /**
   * Disposing disposables runs context.cancel. The other fields only hold the values passed in.
   */
  public static class Dependencies {

    public final CompositeDisposable disposables;

    public final EventBus logger;

    public final Completable scheduler;

    public final Cancelables context;


    public Dependencies(Cancelables context, EventBus logger, Completable scheduler) {
      this.context = context;
      this.scheduler = scheduler;
      this.logger = logger;
      // The composite starts with one member built from context::cancel. Disposing the composite,
      // or anything that disposes it, therefore cancels context.
      this.disposables = new CompositeDisposable(Disposables.fromAction(context::cancel));
    }
  }

  /**
   * License rejections use UnsupportedOperationException, while the unsupported-type helpers below
   * use IllegalArgumentException with the type's string form in the message. Callers can tell the
   * two cases apart by the exception class.
   */
  public static void rejectRecommendedProductsWithoutLicense(GetRecommendedProductsCallback callback) {
    callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
  }

  public static void rejectRecommendedProductsUnsupportedType(GetRecommendedProductsCallback callback,
                                                              RecommendationType type) {
    callback.onFailure(new IllegalArgumentException("Unsupported type=" + type));
  }

  public static void rejectSurveyFormWithoutLicense(GetSurveyFormCallback callback) {
    callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
  }

  public static void rejectSurveyFormUnsupportedType(GetSurveyFormCallback callback,
                                                     RecommendationType type) {
    callback.onFailure(new IllegalArgumentException("Unsupported type=" + type));
  }

  public static void rejectSyncServerWithoutLicense(SyncServerCallback callback) {
    callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
  }

  public static void rejectSyncServerUnsupportedType(SyncServerCallback callback,
                                                     RecommendationType type) {
    callback.onFailure(new IllegalArgumentException("Unsupported type=" + type));
  }

  /**
   * Runs on the main thread when called from clearAll, and logs before notifying the callback.
   */
  public static void clearAllSucceeded(ClearAllCallback callback) {
    Logger.info("RecommendationHandler", "[clearAll] succeeded");
    callback.onSuccess();
  }

  /**
   * Receives the first error from the merged clears, logs it, and passes that same Throwable to
   * the callback.
   */
  public static void clearAllFailed(ClearAllCallback callback, Throwable throwable) {
    Logger.error("RecommendationHandler", "[clearAll] failed", throwable);
    callback.onFailure(throwable);
  }

  public static abstract class InstanceHolder {
    public static final RecommendationHandler INSTANCE = new RecommendationHandler();
  }
}
