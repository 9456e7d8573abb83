package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import app.session2.TryoutSession;
import effect.EffectRequest;
import io.reactivex.disposables.CompositeDisposable;

/** The ring applier on a hand target (RingHandCamTask live, RingEffectTask on a photo): its requests go through HandEffects. */
public abstract class HandEffectTask extends RingVtoApplier {
    public final String logTag;
    public final TryoutSession.Mode mode;
    private final HandEffects<EffectRequest> effects;

    public HandEffectTask(String logTag, CompositeDisposable taskDisposables, TryoutSession.Mode mode) {
        this.logTag = logTag;
        this.mode = mode;
        this.effects = new HandEffects<>(logTag, PerfectEffect.RING, taskDisposables, new HandEffects.Engine<EffectRequest>() {
            @Override
            public void checkState() {
                validateState();
            }

            @Override
            public void checkNotReleased() {
                assertReleased();
            }

            @Override
            public EffectRequest request(VtoSetting setting) {
                return ApplyRequest.ringRequest(setting);
            }

            @Override
            public ListenableFuture<Bitmap> apply(EffectRequest request) {
                return applyEffect(request);
            }

            @Override
            public ListenableFuture<Bitmap> clear() {
                return clearEffects();
            }
        });
    }

    public abstract void validateState();

    /** Throws once the target is released. */
    public abstract void assertReleased();

    public abstract ListenableFuture applyEffect(EffectRequest request);

    public abstract ListenableFuture clearEffects();

    @Override
    public Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback callback) {
        return effects.apply(vtoSettings, callback);
    }

    @Override
    public void clearAllEffects(ApplyCallback callback) {
        effects.clearAllEffects(callback);
    }

    @Override
    public void applyEffectIds(List<EffectId> effectIdList, ApplyCallback callback) {
        effects.applyEffectIds(effectIdList, callback);
    }

    @Override
    public void getEffectIds(EffectIdCallback callback) {
        effects.getEffectIds(callback);
    }

    @Override
    public void getProductIds(ProductIdCallback callback) {
        effects.getProductIds(callback);
    }
}
