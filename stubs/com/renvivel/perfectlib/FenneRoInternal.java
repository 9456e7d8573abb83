// Plain stand-in for the makeup SDK's live-camera effect core (FenneRoInternal, the face tracker and GPU renderer behind FenneRo, not rebuilt): it keeps the effects put on (one a kind of effect, the shades as SkuHandler holds them), their intensities and the reshape intensities, answers each call on the main thread, and renders nothing: the live camera has no picture to hand back, so onSuccess gets null. The effects the engine made last has on can be read (effectsOnLatest).
package com.renvivel.perfectlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FenneRoInternal {
    /** The engine made last, for a look at what it has on. */
    private static volatile FenneRoInternal latest;
    private final FenneRo fenneRo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<PerfectEffect, EffectId> effects = new LinkedHashMap<>();
    private final Map<ReshapeEffect, Integer> reshapeIntensities = new EnumMap<>(ReshapeEffect.class);
    private String lookGuid;
    private int shadeTopStrength;
    private int shadeBottomStrength;

    FenneRoInternal(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
        latest = this;
    }

    /** The effects that the engine made last has on (read-only). */
    public static List<EffectId> effectsOnLatest() {
        return latest == null ? new ArrayList<>() : queryEffectList(latest);
    }

    /** Runs the step on the main thread; cancelling before it ran drops it. */
    private Cancelable post(Runnable step) {
        mainHandler.post(step);
        return () -> mainHandler.removeCallbacks(step);
    }

    void applyLookGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        post(() -> putOnLook(lookGuid, callback));
    }

    Cancelable downloadAndApplyLook(String lookGuid, DownloadCacheStrategy cacheStrategy, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        return post(() -> putOnLook(lookGuid, callback));
    }

    /** A look replaces what was on; its layers are the renderer's to draw. */
    private void putOnLook(String lookGuid, VtoApplier.DownloadAndApplyCallback callback) {
        effects.clear();
        this.lookGuid = lookGuid;
        callback.onSuccess(null);
    }

    void applySkus(List<VtoSetting> settings, EffectConfig effectConfig, VtoApplier.ApplyCallback callback) {
        post(() -> putOnSkus(settings, callback));
    }

    Cancelable downloadAndApplySkus(List<VtoSetting> settings, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        return post(() -> putOnSkus(settings, callback));
    }

    /** Each setting's shade goes on in place of the one of its effect; a shade SkuHandler doesn't hold fails the call. */
    private void putOnSkus(List<VtoSetting> settings, VtoApplier.ApplyCallback callback) {
        try {
            applyEffectList(this, 0, EffectConfig.DEFAULT, buildEffectList(this, 0, EffectConfig.DEFAULT, settings));
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        runApplyCallback(callback);
    }

    /**
     * Puts the shades of the settings (their product ids mapped) on, as downloadAndApplySkus does; the task numbers,
     * options, cache strategy, cancelables and progress take no part without a renderer.
     */
    static void applyEffectsForList(FenneRoInternal internal, int downloadTask, int applyTask, EffectConfig config, DownloadCacheStrategy strategy,
            VtoApplier.ApplyCallback callback, com.renvivel.perfectlib.internal.Cancelables cancelables, app.download3.ProgressCallback progress, List<VtoSetting> settings) {
        internal.post(() -> internal.putOnSkus(settings, callback));
    }

    /** An effect id as the renderer takes it for the task numbers given (without a renderer, as it is). */
    static EffectId mapEffectId(FenneRoInternal internal, int downloadTask, int applyTask, EffectId effectId) {
        return resolveEffectId(effectId);
    }

    /** The effect id of a setting's shade on its downloaded SKU (built as the photo applier builds it), as the renderer takes it for the task numbers given. */
    static EffectId mapVtoSettingSku(FenneRoInternal internal, VtoSetting setting, int downloadTask, int applyTask, app.sku2.Sku sku) {
        return mapEffectId(internal, downloadTask, applyTask, PhotoMakeupInternal.buildEffectId(setting, sku));
    }

    /** The effect id of a setting's shade, as SkuHandler holds it; a shade it doesn't hold is refused. */
    static EffectId convertSetting(VtoSetting setting) {
        SkuInfo sku = SkuHandler.getInstance().findSku(setting.productGuid, setting.skuGuid);
        if (sku == null || sku.effect == null) {
            throw new IllegalArgumentException("Unknown SKU " + setting.skuGuid);
        }
        return EffectId.builder(sku.effect).setProductGuid(setting.productGuid).setSkuGuid(setting.skuGuid).build();
    }

    /** The product and shade a setting names. */
    static Pair<String, String> getVtoSettingInfo(VtoSetting setting) {
        return Pair.create(setting.productGuid, setting.skuGuid);
    }

    /** The effect ids of the settings' shades (the task index and options take no part without a renderer). */
    static List<EffectId> buildEffectList(FenneRoInternal internal, int taskIndex, EffectConfig config, List<VtoSetting> settings) {
        List<EffectId> effectIds = new ArrayList<>();
        for (VtoSetting setting : settings) {
            effectIds.add(convertSetting(setting));
        }
        return effectIds;
    }

    /** Puts the effect ids on, each in place of the one of its effect, and hands back what is on. */
    static List<EffectId> applyEffectList(FenneRoInternal internal, int taskIndex, EffectConfig config, List<EffectId> effectIds) {
        for (EffectId effectId : effectIds) {
            internal.effects.put(effectId.effect, effectId);
        }
        return queryEffectList(internal);
    }

    /** The effect ids that are on. */
    static List<EffectId> queryEffectList(FenneRoInternal internal) {
        return new ArrayList<>(internal.effects.values());
    }

    /**
     * Puts the effect ids and reshape effect ids on (in place of all that was on unless combined with it) and hands
     * back what is on; the task numbers and the hint callback take no part without a renderer.
     */
    static List<EffectId> applyEffectInternal(FenneRoInternal internal, int taskIndex, boolean isCombineWithCurrent, List<EffectId> effectIds,
            List<ReshapeEffectId> reshapeEffectIds, int applyTask, int downloadTask, VtoApplier.FunStickerActionHintCallback hintCallback) {
        if (!isCombineWithCurrent) {
            internal.effects.clear();
            internal.reshapeIntensities.clear();
        }
        if (reshapeEffectIds != null) {
            for (ReshapeEffectId reshapeEffectId : reshapeEffectIds) {
                internal.reshapeIntensities.put(reshapeEffectId.effect, reshapeEffectId.intensity);
            }
        }
        return applyEffectList(internal, taskIndex, EffectConfig.DEFAULT, effectIds);
    }

    /** Takes the intensities of the effects that are on and hands them back. */
    static Map<PerfectEffect, int[]> loadFromMap(FenneRoInternal internal, Map<PerfectEffect, int[]> intensities) {
        for (Map.Entry<PerfectEffect, int[]> entry : intensities.entrySet()) {
            EffectId on = internal.effects.get(entry.getKey());
            if (on == null) {
                continue;
            }
            List<Integer> values = new ArrayList<>();
            for (int value : entry.getValue()) {
                values.add(value);
            }
            internal.effects.put(on.effect, EffectId.builder(on.effect).setProductGuid(on.productGuid).setSkuGuid(on.skuGuid)
                    .setPaletteGuid(on.paletteGuid).setPatternGuid(on.patternGuid).setWearingStyleGuid(on.wearingStyleGuid)
                    .setNailPosition(on.nailPosition).setPayload(on.payload).setColors(on.colors).setIntensities(values).build());
        }
        return intensities;
    }

    /** The effects of one product category that go on together. */
    static final class EffectGroup {
        final List<ApplyEffectCtrl.Effect> effects = new ArrayList<>();
    }

    static EffectGroup applyEffectGroup(EffectGroup group, ApplyEffectCtrl.Effect effect) {
        group.effects.add(effect);
        return group;
    }

    static ApplyEffectCtrl.CompositeEffect toEffectItem(FenneRoInternal internal, int taskIndex, EffectGroup group) {
        return new ApplyEffectCtrl.CompositeEffect(new ArrayList<>(group.effects));
    }

    static List<ApplyEffectCtrl.Effect> processCompositeEffect(FenneRoInternal internal, ApplyEffectCtrl.CompositeEffect effect) {
        return effect.effects;
    }

    /** Without a renderer every effect id and effect is taken as it is. */
    static EffectId resolveEffectId(EffectId effectId) {
        return effectId;
    }

    static boolean shouldKeepEffect(EffectId effectId) {
        return effectId.effect != null;
    }

    static boolean isEffectIdSupported(EffectId effectId) {
        return effectId.effect != null;
    }

    static boolean isSupportedEffect(PerfectEffect effect) {
        return effect != null;
    }

    static Object unwrapPair(Pair pair) {
        return pair.second;
    }

    /** The live camera has no picture to hand back. */
    static void runApplyCallback(VtoApplier.ApplyCallback callback) {
        callback.onSuccess(null);
    }

    static void notifyApplyCallback(VtoApplier.ApplyCallback callback) {
        runApplyCallback(callback);
    }

    static void onApplyFinished(VtoApplier.ApplyCallback callback) {
        runApplyCallback(callback);
    }

    static void onEffectApplied(VtoApplier.ApplyCallback callback, ApplyEffectCtrl.Effect effect) {
        runApplyCallback(callback);
    }

    static void onApplyError(VtoApplier.ApplyCallback callback, Throwable error) {
        callback.onFailure(error);
    }

    static void applyDownloadedEffect(String productGuid, VtoApplier.DownloadAndApplyCallback callback, ApplyEffectCtrl.Effect effect) {
        callback.onSuccess(null);
    }

    static void onDownloadAndApplyError(String productGuid, VtoApplier.DownloadAndApplyCallback callback, Throwable error) {
        callback.onFailure(error);
    }

    static void notifyReshapeEffectIds(VtoApplier.ReshapeEffectIdCallback callback, List<ReshapeEffectId> reshapeEffectIds) {
        callback.onSuccess(reshapeEffectIds);
    }

    static void onReshapeIntensitiesError(VtoApplier.ReshapeIntensitiesCallback callback, Throwable error) {
        callback.onFailure(error);
    }

    void applyEffectIds(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, boolean isCombineWithCurrent, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        post(() -> {
            applyEffectInternal(this, 0, isCombineWithCurrent, effectIds, reshapeEffectIds, 0, 0, hintCallback);
            runApplyCallback(callback);
        });
    }

    void getEffectIds(VtoApplier.EffectIdCallback callback) {
        post(() -> callback.onSuccess(queryEffectList(this)));
    }

    /** Reshape effects at intensity 0 are off and not listed. */
    void getReshapeEffectIds(VtoApplier.ReshapeEffectIdCallback callback) {
        post(() -> {
            List<ReshapeEffectId> ids = new ArrayList<>();
            for (Map.Entry<ReshapeEffect, Integer> entry : reshapeIntensities.entrySet()) {
                if (entry.getValue() != 0) {
                    ids.add(new ReshapeEffectId(entry.getKey(), entry.getValue()));
                }
            }
            notifyReshapeEffectIds(callback, ids);
        });
    }

    void getIntensities(VtoApplier.IntensitiesCallback callback) {
        post(() -> {
            Map<PerfectEffect, int[]> intensities = new LinkedHashMap<>();
            for (EffectId effectId : effects.values()) {
                int[] values = new int[effectId.intensities.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = effectId.intensities.get(i);
                }
                intensities.put(effectId.effect, values);
            }
            callback.onSuccess(intensities);
        });
    }

    /** Only effects that are on take the new intensities. */
    void setIntensities(Map<PerfectEffect, int[]> intensities, VtoApplier.ApplyCallback callback) {
        post(() -> {
            loadFromMap(this, intensities);
            runApplyCallback(callback);
        });
    }

    void getReshapeIntensities(VtoApplier.ReshapeIntensitiesCallback callback) {
        post(() -> callback.onSuccess(new EnumMap<>(reshapeIntensities)));
    }

    void setReshapeIntensities(Map<ReshapeEffect, Integer> intensities, VtoApplier.ApplyCallback callback) {
        post(() -> {
            reshapeIntensities.putAll(intensities);
            callback.onSuccess(null);
        });
    }

    void clearSingleEffect(PerfectEffect effect, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        post(() -> {
            effects.remove(effect);
            callback.onSuccess(null);
        });
    }

    void clearAllEffects(VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        post(() -> {
            effects.clear();
            reshapeIntensities.clear();
            lookGuid = null;
            callback.onSuccess(null);
        });
    }

    void getProductIds(VtoApplier.ProductIdCallback callback) {
        post(() -> {
            List<ProductId> productIds = new ArrayList<>();
            for (EffectId effectId : effects.values()) {
                productIds.add(new ProductId(effectId));
            }
            callback.onSuccess(productIds);
        });
    }

    void setLipstickTransition(int shadeTopStrength, int shadeBottomStrength) {
        this.shadeTopStrength = shadeTopStrength;
        this.shadeBottomStrength = shadeBottomStrength;
    }
}
