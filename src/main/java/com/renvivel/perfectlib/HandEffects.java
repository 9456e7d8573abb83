package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.Logger;
import callbacks.BitmapCallback;
import callbacks.EffectIdListCallback;
import callbacks.ProductIdListCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The work of a hand applier (the ring's HandEffectTask, the bracelet's EffectApplier) on its
 * target's engine. Each request runs on the SDK's single worker thread in the order made and
 * answers on the main thread (a missing apply callback answers nobody). The settings put on last are kept: apply
 * takes the engine's effects off and puts each setting's SKU on in turn.
 */
public final class HandEffects<R> {
    /** What the applier's target does for it. */
    public interface Engine<R> {
        /** Before a request that renders: the target takes requests. */
        void checkState();

        /** Before a request for what is put on: the target is not released. */
        void checkNotReleased();

        R request(VtoSetting setting);

        ListenableFuture<Bitmap> apply(R request);

        ListenableFuture<Bitmap> clear();
    }

    private final String logTag;
    private final PerfectEffect effect;
    private final CompositeDisposable taskDisposables;
    private final Engine<R> engine;
    private volatile List<VtoSetting> applied = ImmutableList.of();

    public HandEffects(String logTag, PerfectEffect effect, CompositeDisposable taskDisposables, Engine<R> engine) {
        this.logTag = logTag;
        this.effect = effect;
        this.taskDisposables = taskDisposables;
        this.engine = engine;
    }

    public Cancelable apply(List<VtoSetting> vtoSettings, BitmapCallback callback) {
        Preconditions.checkNotNull(vtoSettings, "vtoSettings can't be null");
        final List<VtoSetting> settings = ImmutableList.copyOf(vtoSettings);
        return render("apply", () -> {
            engine.checkState();
            Bitmap picture = engine.clear().get();
            for (VtoSetting setting : settings) {
                picture = engine.apply(engine.request(setting)).get();
            }
            applied = settings;
            return Optional.fromNullable(picture);
        }, callback);
    }

    public void applyEffectIds(List<EffectId> effectIds, BitmapCallback callback) {
        Preconditions.checkNotNull(effectIds, "effectIds can't be null");
        List<VtoSetting> settings = new ArrayList<>();
        for (EffectId effectId : effectIds) {
            settings.add(VtoSetting.builder().setProductGuid(effectId.productGuid).setSkuGuid(effectId.skuGuid).build());
        }
        apply(settings, callback);
    }

    public void clearAllEffects(BitmapCallback callback) {
        render("clearAllEffects", () -> {
            engine.checkState();
            Bitmap picture = engine.clear().get();
            applied = ImmutableList.of();
            return Optional.fromNullable(picture);
        }, callback);
    }

    public void getEffectIds(EffectIdListCallback callback) {
        Preconditions.checkNotNull(callback, "callback can't be null");
        taskDisposables.add(Single.fromCallable(this::effectIds).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> fail("getEffectIds", throwable, callback::onFailure)));
    }

    public void getProductIds(ProductIdListCallback callback) {
        Preconditions.checkNotNull(callback, "callback can't be null");
        taskDisposables.add(Single.fromCallable(() -> {
            List<ProductId> productIds = new ArrayList<>();
            for (EffectId effectId : effectIds()) {
                productIds.add(new ProductId(effectId));
            }
            return productIds;
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> fail("getProductIds", throwable, callback::onFailure)));
    }

    private List<EffectId> effectIds() {
        engine.checkNotReleased();
        List<EffectId> effectIds = new ArrayList<>();
        for (VtoSetting setting : applied) {
            effectIds.add(EffectId.builder(effect).setProductGuid(setting.productGuid).setSkuGuid(setting.skuGuid).build());
        }
        return effectIds;
    }

    private Cancelable render(String request, Callable<Optional<Bitmap>> work, BitmapCallback callback) {
        final BitmapCallback answer = callback != null ? callback : new NopApplyCallback();
        final Disposable disposable = Single.fromCallable(work).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(picture -> answer.onSuccess(picture.orNull()),
                        throwable -> fail(request, throwable, answer::onFailure));
        taskDisposables.add(disposable);
        return disposable::dispose;
    }

    private void fail(String request, Throwable throwable, io.reactivex.functions.Consumer<Throwable> onFailure) throws Exception {
        Logger.error(logTag, "[" + request + "] failed", throwable);
        onFailure.accept(throwable);
    }
}
