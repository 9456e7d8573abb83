// Plain stand-in for the makeup SDK's live-camera effect core (FenneRoInternal, the face tracker and GPU renderer behind FenneRo, not rebuilt); it belongs in stubs/ and stands here, out of the build with the tree's VtoApplier, because it takes VtoApplier's own callback types. It keeps the effects put on (one a kind of effect, the shades as SkuHandler holds them), their intensities and the reshape intensities, answers each call on the main thread, and renders nothing: the live camera has no picture to hand back, so onSuccess gets null.
package com.renvivel.perfectlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FenneRoInternal {
    private final FenneRo fenneRo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<PerfectEffect, EffectId> effects = new LinkedHashMap<>();
    private final Map<ReshapeEffect, Integer> reshapeIntensities = new EnumMap<>(ReshapeEffect.class);
    private String lookGuid;
    private int shadeTopStrength;
    private int shadeBottomStrength;

    FenneRoInternal(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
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
        for (VtoSetting setting : settings) {
            SkuInfo sku = SkuHandler.getInstance().findSku(setting.productGuid, setting.skuGuid);
            if (sku == null || sku.effect == null) {
                callback.onFailure(new IllegalArgumentException("Unknown SKU " + setting.skuGuid));
                return;
            }
            effects.put(sku.effect, EffectId.builder(sku.effect).setProductGuid(setting.productGuid).setSkuGuid(setting.skuGuid).build());
        }
        callback.onSuccess(null);
    }

    void applyEffectIds(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, boolean isCombineWithCurrent, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        post(() -> {
            if (!isCombineWithCurrent) {
                effects.clear();
                reshapeIntensities.clear();
            }
            for (EffectId effectId : effectIds) {
                effects.put(effectId.effect, effectId);
            }
            if (reshapeEffectIds != null) {
                for (ReshapeEffectId reshapeEffectId : reshapeEffectIds) {
                    reshapeIntensities.put(reshapeEffectId.effect, reshapeEffectId.intensity);
                }
            }
            callback.onSuccess(null);
        });
    }

    void getEffectIds(VtoApplier.EffectIdCallback callback) {
        post(() -> callback.onSuccess(new ArrayList<>(effects.values())));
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
            callback.onSuccess(ids);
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
            for (Map.Entry<PerfectEffect, int[]> entry : intensities.entrySet()) {
                EffectId on = effects.get(entry.getKey());
                if (on == null) {
                    continue;
                }
                List<Integer> values = new ArrayList<>();
                for (int value : entry.getValue()) {
                    values.add(value);
                }
                effects.put(on.effect, EffectId.builder(on.effect).setProductGuid(on.productGuid).setSkuGuid(on.skuGuid)
                        .setPaletteGuid(on.paletteGuid).setPatternGuid(on.patternGuid).setWearingStyleGuid(on.wearingStyleGuid)
                        .setNailPosition(on.nailPosition).setPayload(on.payload).setColors(on.colors).setIntensities(values).build());
            }
            callback.onSuccess(null);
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
