/*
 * Specializes EffectApplier for wrist effects on a PhotoHandAr: state checks go to the
 * PhotoHandAr, while clearing and applying go through its handEngineCtrl, each returning a
 * ListenableFuture.
 */
package com.renvivel.perfectlib;

import com.google.common.util.concurrent.ListenableFuture;

import app.session2.TryoutSession;
import io.reactivex.disposables.CompositeDisposable;

public final class WristApplyTask extends EffectApplier {
    public final PhotoHandAr photoHandAr;

    /**
     * The first three arguments go to EffectApplier; only the PhotoHandAr is kept here.
     */
    public WristApplyTask(String str, CompositeDisposable options, TryoutSession.Mode mode, PhotoHandAr photoHandAr) {
        super(str, options, mode);
        this.photoHandAr = photoHandAr;
    }

    @Override
    public void checkState() {
        this.photoHandAr.validateState();
    }

    @Override
    public void checkNotReleased() {
        this.photoHandAr.assertNotReleased();
    }

    @Override
    public ListenableFuture clearEffects() {
        return this.photoHandAr.handEngineCtrl.clearAllEffects();
    }

    @Override
    public ListenableFuture applyEffect(ApplyRequest.Item item) {
        // The wrist 3D object is loaded from item.path with false, then applied with the item's
        // position and options.
        return this.photoHandAr.handEngineCtrl.applyWrist(this.photoHandAr.loadWrist3dObject(item.path, false), item.position, item.options);
    }
}
