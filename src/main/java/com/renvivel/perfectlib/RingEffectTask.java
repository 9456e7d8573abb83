/*
 * Specializes HandEffectTask for ring try-on by routing its hooks to a PhotoHandAr. State checks
 * go to the hand object, while applying and clearing effects go to its handEngineCtrl. Both effect
 * methods return the engine's ListenableFuture unchanged.
 */
package com.renvivel.perfectlib;

import effect.EffectRequest;
import com.google.common.util.concurrent.ListenableFuture;
import app.session2.TryoutSession;
import io.reactivex.disposables.CompositeDisposable;

public final class RingEffectTask extends HandEffectTask {

    public final PhotoHandAr photoHand;

    public RingEffectTask(String name, CompositeDisposable listener, TryoutSession.Mode mode, PhotoHandAr photoHand) {
        super(name, listener, mode);
        this.photoHand = photoHand;
    }

    @Override
    public void validateState() {
        this.photoHand.validateState();
    }

    @Override
    public void assertReleased() {
        this.photoHand.assertNotReleased();
    }

    @Override
    public ListenableFuture applyEffect(EffectRequest request) {
        // The ring model is loaded from request.ringPath first, then applied with the request's
        // scale and opacity.
        return this.photoHand.handEngineCtrl.applyRing(this.photoHand.loadRing3dObject(request.ringPath), request.scale, request.opacity);
    }

    @Override
    public ListenableFuture clearEffects() {
        return this.photoHand.handEngineCtrl.clearAllEffects();
    }
}
