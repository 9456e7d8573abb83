/*
 * Builds a bracelet try-on effect applier for a hand target, which is either a live camera or a
 * photo, and hands it back through a callback. create checks its inputs, runs createApplier on an
 * io scheduler, sends a usage analytics request once the build succeeds, and delivers the result
 * or the error on the Android main thread. createApplier chooses the concrete task by the target's
 * type, gated by a module flag and a license flag. The abstract methods and nested callback
 * interfaces define how callers query, apply and clear effects on a built applier.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.ModuleConfig;

import java.util.List;

import analytics2.CreateFunctionalityRequest;
import app.session2.TryoutSession;

@Keep
@KeepPublicClassMembers
public abstract class BraceletVtoApplier {

    /**
     * Both arguments are checked before any background work starts, so a null throws
     * NullPointerException on the caller's thread rather than reaching the callback.
     */
    public static void create(final HandApplierTarget handApplierTarget, final CreateCallback createCallback) {
        com.google.common.base.Preconditions.checkNotNull(handApplierTarget, "handApplierTarget can't be null");
        com.google.common.base.Preconditions.checkNotNull(createCallback, "createCallback can't be null");

        // Builds the applier in the background, reports its use, then answers on the main thread.
        final io.reactivex.Single<EffectApplier> observable = io.reactivex.Single.fromCallable(
                () -> createApplier(handApplierTarget))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(BraceletVtoApplier::endBraceletSession)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // Subscribing starts the build, and no handle to the subscription is kept here. Any
        // exception thrown by createApplier arrives at onFailure on the main thread.
        observable.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                createCallback::onSuccess, createCallback::onFailure));
    }

    /**
     * For example, a HandCam with the bracelet license yields a HandCamApplier, while a
     * PhotoHandAr without the photo license throws UnsupportedOperationException. When called
     * directly, this runs on the caller's thread.
     */
    public static EffectApplier createApplier(final HandApplierTarget applierTarget) {
        if (ModuleConfig.supportHand) {
            if (applierTarget instanceof HandCam) {
                if (PerfectLib.LicenseInfo.braceletEnabled) {
                    final HandCam handCam = (HandCam) applierTarget;
                    // The bracelet functionality is switched on for the target before the task
                    // that uses it is built.
                    handCam.enableFunctionality(Functionality.BRACELET);
                    final HandCamApplier handCamTask =
                            new HandCamApplier("BraceletVtoApplierHandCam", handCam.taskDisposables, TryoutSession.Mode.LIVE_CAM, handCam);
                    // This assignment overwrites any earlier listener, so captured pictures go
                    // only to the applier most recently created for this camera.
                    handCam.onPictureTakenListener = PictureTakenListenerFactory.create(handCamTask);
                    return handCamTask;
                } else {
                    throw new UnsupportedOperationException("Doesn't have a valid license.");
                }
            } else if (applierTarget instanceof PhotoHandAr) {
                if (PerfectLib.LicenseInfo.photoHandArEnabled) {
                    final PhotoHandAr photoHandAr = (PhotoHandAr) applierTarget;
                    photoHandAr.enableFunctionality(Functionality.BRACELET);
                    // The photo path uses PHOTO_EDITING mode and, unlike the camera path, installs
                    // no picture-taken listener.
                    return new WristApplyTask("BraceletVtoApplierPhotoHandAr", photoHandAr.taskDisposables, TryoutSession.Mode.PHOTO_EDITING, photoHandAr);
                } else {
                    throw new UnsupportedOperationException("Doesn't have a valid license.");
                }
            }
        }

        // This is also reached for any target when ModuleConfig.supportHand is false.
        throw new IllegalArgumentException("Unknown instance of applier target.");
    }

    /**
     * The applier argument is not used, and each call sends one analytics request tagged BRACELET.
     */
    public static void endBraceletSession(final EffectApplier effectApplier) {
        new CreateFunctionalityRequest(CreateFunctionalityRequest.Functionality.BRACELET).send();
    }

    public abstract void getEffectIds(BraceletVtoApplier.EffectIdCallback cb);

    public abstract void getProductIds(BraceletVtoApplier.ProductIdCallback cb);

    public abstract void applyEffectIds(List<EffectId> effectId, BraceletVtoApplier.ApplyCallback cb);

    public abstract Cancelable apply(List<VtoSetting> vtoSettingList, BraceletVtoApplier.ApplyCallback vtoApplyCallback);

    public abstract void clearAllEffects(BraceletVtoApplier.ApplyCallback applyCallback);

    @Keep @KeepPublicClassMembers
    public interface ProductIdCallback extends callbacks.ProductIdListCallback {
        @Override
        void onSuccess(List<ProductId> productIds);

        @Override
        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends callbacks.EffectIdListCallback {
        @Override
        void onSuccess(List<EffectId> effectIds);

        @Override
        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends callbacks.BitmapCallback {
        BraceletVtoApplier.ApplyCallback NOP = new NopApplyCallback();

        @Override
        void onSuccess(Bitmap bitmap);

        @Override
        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(BraceletVtoApplier applier);

        void onFailure(Throwable throwable);
    }
}
