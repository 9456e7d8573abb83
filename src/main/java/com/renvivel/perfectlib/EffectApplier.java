package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import app.session2.TryoutSession;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The bracelet applier on a hand target (HandCamApplier live, WristApplyTask on a photo): its
 * requests go through HandEffects. A picture the hand camera takes goes to the live one.
 */
public abstract class EffectApplier extends BraceletVtoApplier implements PictureTakenHandler {
    public final String logTag;
    public final TryoutSession.Mode mode;
    private final HandEffects<ApplyRequest.Item> effects;

    public EffectApplier(String logTag, CompositeDisposable taskDisposables, TryoutSession.Mode mode) {
        this.logTag = logTag;
        this.mode = mode;
        this.effects = new HandEffects<>(logTag, PerfectEffect.BRACELET, taskDisposables, new HandEffects.Engine<ApplyRequest.Item>() {
            @Override
            public void checkState() {
                EffectApplier.this.checkState();
            }

            @Override
            public void checkNotReleased() {
                EffectApplier.this.checkNotReleased();
            }

            @Override
            public ApplyRequest.Item request(VtoSetting setting) {
                return ApplyRequest.Item.of(setting);
            }

            @Override
            public ListenableFuture<Bitmap> apply(ApplyRequest.Item item) {
                return applyEffect(item);
            }

            @Override
            public ListenableFuture<Bitmap> clear() {
                return clearEffects();
            }
        });
    }

    public abstract void checkState();

    public abstract void checkNotReleased();

    public abstract ListenableFuture clearEffects();

    public abstract ListenableFuture applyEffect(ApplyRequest.Item item);

    /** A photo applier takes no camera pictures. */
    @Override
    public void onPictureTaken(Bitmap picture) {
    }

    @Override
    public Cancelable apply(List<VtoSetting> vtoSettingList, ApplyCallback vtoApplyCallback) {
        return effects.apply(vtoSettingList, vtoApplyCallback);
    }

    @Override
    public void clearAllEffects(ApplyCallback applyCallback) {
        effects.clearAllEffects(applyCallback);
    }

    @Override
    public void applyEffectIds(List<EffectId> effectId, ApplyCallback cb) {
        effects.applyEffectIds(effectId, cb);
    }

    @Override
    public void getEffectIds(EffectIdCallback cb) {
        effects.getEffectIds(cb);
    }

    @Override
    public void getProductIds(ProductIdCallback cb) {
        effects.getProductIds(cb);
    }
}
