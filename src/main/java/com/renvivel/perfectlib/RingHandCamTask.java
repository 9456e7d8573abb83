package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.ListenableFuture;

import app.session2.TryoutSession;
import effect.EffectRequest;
import io.reactivex.disposables.CompositeDisposable;

/** The ring applier on the live hand camera: a picture the camera takes is the one its ring goes on. */
public final class RingHandCamTask extends HandEffectTask {
    public final HandCam handCam;

    public RingHandCamTask(String name, CompositeDisposable taskDisposables, TryoutSession.Mode mode, HandCam handCam) {
        super(name, taskDisposables, mode);
        this.handCam = handCam;
    }

    public void onPictureTaken(Bitmap picture) {
        this.handCam.handEngineCtrl.picture = picture;
    }

    @Override
    public void validateState() {
        this.handCam.validateState();
    }

    /** The live camera holds no picture of its own that could be released. */
    @Override
    public void assertReleased() {
    }

    @Override
    public ListenableFuture applyEffect(EffectRequest request) {
        return this.handCam.handEngineCtrl.applyRing(this.handCam.loadRing3dObject(request.ringPath), request.scale, request.opacity);
    }

    @Override
    public ListenableFuture clearEffects() {
        return this.handCam.handEngineCtrl.clearAllEffects();
    }
}
