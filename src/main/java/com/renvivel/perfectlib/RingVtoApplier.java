/*
 * Ring virtual try-on for a hand target. create builds a concrete applier on an io thread through
 * createApplier and reports it on the main thread. createApplier checks hand-module support, then
 * the target kind, then that kind's license. It enables RING on the target and wraps the target in
 * a ring task: RingHandCamTask for a live HandCam, RingEffectTask for a photo. The abstract
 * methods apply, clear and query effects on that task.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.ModuleConfig;

import analytics2.CreateFunctionalityRequest;
import app.session2.TryoutSession;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import com.google.common.base.Preconditions;
import callbacks.BitmapCallback;
import callbacks.EffectIdListCallback;
import callbacks.ProductIdListCallback;

import java.util.List;

@Keep
@KeepPublicClassMembers
public abstract class RingVtoApplier {

  /**
   * The subscription is not kept, so creation cannot be cancelled. Any exception from
   * createApplier, such as a missing license or an unknown target, reaches
   * createCallback.onFailure on the main thread.
   */
  public static void create(HandApplierTarget handApplierTarget,
                            CreateCallback createCallback) {
    Preconditions.checkNotNull(handApplierTarget, "handApplierTarget can't be null");
    Preconditions.checkNotNull(createCallback, "createCallback can't be null");
    // createApplier's exceptions, thrown on the io thread, go to onFailure.
    Single.fromCallable(() -> createApplier(handApplierTarget))
        .subscribeOn(Schedulers.io())
        .map(applier -> (RingVtoApplier) applier)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ConsumerSingleObserver<>(createCallback::onSuccess,
                                                createCallback::onFailure));
  }

  /**
   * Applies the given VTO settings to the hand.
   *
   * @param vtoSettings The VTO settings you would like to apply to the existing VTO setting list.
   * @param callback    this callback for results.
   * @return This cancelable to cancel the apply operation.
   */
  public abstract Cancelable apply(List<VtoSetting> vtoSettings,
                                   ApplyCallback callback);

  /**
   * Clear all the effects that were requested through apply or applyEffectIds.
   */
  public abstract void clearAllEffects(ApplyCallback callback);

  /**
   * Applies the given effect ids to the hand.
   */
  public abstract void applyEffectIds(List<EffectId> effectIdList,
                                      ApplyCallback callback);

  /**
   * Get current applied effect ids to the hand.
   */
  public abstract void getEffectIds(EffectIdCallback callback);

  /**
   * Get current applied product ids to the hand.
   */
  public abstract void getProductIds(ProductIdCallback callback);

  /**
   * Checks run in order: ModuleConfig.supportHand, then the target's class, then the license for
   * that class. Whichever fails first throws, and nothing is enabled on the target before that
   * point. Each task is given the target's own taskDisposables and a TryoutSession mode matching
   * the target: LIVE_CAM for HandCam, PHOTO_EDITING for PhotoHandAr.
   */
  public static RingVtoApplier createApplier(HandApplierTarget target) {
    final RingVtoApplier applier;
    if (ModuleConfig.supportHand) {
      if (target instanceof HandCam) {
        if (!PerfectLib.licenseInfo.handCamLicensed) {
          throw new UnsupportedOperationException("Doesn't have a valid license.");
        }

        final HandCam handCam = (HandCam) target;
        handCam.enableFunctionality(Functionality.RING);
        final RingHandCamTask task = new RingHandCamTask("RingVtoApplierHandCam",
                                                         handCam.taskDisposables,
                                                         TryoutSession.Mode.LIVE_CAM,
                                                         handCam);
        // This assignment replaces any earlier listener. With two appliers made for one HandCam,
        // only the later task gets picture-taken events.
        handCam.onPictureTakenListener = task::onPictureTaken;
        applier = task;
      } else if (target instanceof PhotoHandAr) {
        if (!PerfectLib.licenseInfo.photoHandLicensed) {
          throw new UnsupportedOperationException("Doesn't have a valid license.");
        }

        final PhotoHandAr photoHandAr = (PhotoHandAr) target;
        photoHandAr.enableFunctionality(Functionality.RING);
        applier = new RingEffectTask("RingVtoApplierPhotoHandAr",
                                     photoHandAr.taskDisposables,
                                     TryoutSession.Mode.PHOTO_EDITING,
                                     photoHandAr);
      } else {
        throw new IllegalArgumentException("Unknown instance of applier target.");
      }
    } else {
      // When the hand module is unsupported, this throws the same exception and message as an
      // unknown target.
      throw new IllegalArgumentException("Unknown instance of applier target.");
    }
    return applier;
  }

  /**
   * Sends a CreateFunctionalityRequest for RING.
   */
  public static void releaseApplier(VtoApplier applier) {
    new CreateFunctionalityRequest(CreateFunctionalityRequest.Functionality.RING)
        .send();
  }

  @Keep
  @KeepPublicClassMembers
  public interface CreateCallback {
    void onSuccess(RingVtoApplier applier);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ApplyCallback extends BitmapCallback {
    /**
     * Does nothing on either result. It is for callers that must pass an ApplyCallback but do not
     * need the outcome.
     */
    ApplyCallback NOP = new ApplyCallback() {
      @Override
      public void onSuccess(Bitmap bitmap) {
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    };

    @Override
    void onSuccess(Bitmap bitmap);

    @Override
    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface EffectIdCallback extends EffectIdListCallback {
    @Override
    void onSuccess(List<EffectId> effectIds);

    @Override
    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ProductIdCallback extends ProductIdListCallback {
    @Override
    void onSuccess(List<ProductId> productIds);

    @Override
    void onFailure(Throwable throwable);
  }
}
