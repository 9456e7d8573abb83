package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.ListenableFuture;

import app.session2.TryoutSession;
import io.reactivex.disposables.CompositeDisposable;

/** The bracelet applier on the live hand camera: a picture the camera takes is the one its bracelet goes on. */
public final class HandCamApplier extends EffectApplier {
    public final HandCam handCam;

    public HandCamApplier(String name, CompositeDisposable taskDisposables, TryoutSession.Mode mode, HandCam handCam) {
        super(name, taskDisposables, mode);
        this.handCam = handCam;
    }

    @Override
    public void onPictureTaken(Bitmap picture) {
        this.handCam.handEngineCtrl.picture = picture;
    }

    @Override
    public void checkState() {
        this.handCam.validateState();
    }

    /** The live camera holds no picture of its own that could be released. */
    @Override
    public void checkNotReleased() {
    }

    @Override
    public ListenableFuture clearEffects() {
        return this.handCam.handEngineCtrl.clearAllEffects();
    }

    @Override
    public ListenableFuture applyEffect(ApplyRequest.Item item) {
        return this.handCam.handEngineCtrl.applyWrist(this.handCam.loadWrist3dObject(item.path, false), item.position, item.options);
    }
}
