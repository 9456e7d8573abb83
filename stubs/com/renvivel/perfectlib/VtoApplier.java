// Stand-in for the makeup SDK's look applier (com.renvivel.perfectlib; the tree's VtoApplier drives the SDK's renderer, not rebuilt): it keeps the shades put on, one a kind of effect, and draws nothing.
package com.renvivel.perfectlib;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VtoApplier {
    private final Map<PerfectEffect, VtoSetting> applied = new LinkedHashMap<>();

    private VtoApplier() {
    }

    public interface CreateCallback {
        void onSuccess(VtoApplier vtoApplier);

        void onFailure(Throwable throwable);
    }

    public interface ApplyCallback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }

    public static void create(FenneRo fenneRo, CreateCallback callback) {
        callback.onSuccess(new VtoApplier());
    }

    /** Puts each setting's shade on in place of the one of its effect; a shade the SDK doesn't know fails the call. */
    public void apply(List<VtoSetting> settings, EffectConfig config, ApplyCallback callback) {
        for (VtoSetting setting : settings) {
            SkuInfo sku = SkuHandler.getInstance().findSku(setting.productGuid, setting.skuGuid);
            if (sku == null || sku.effect == null) {
                if (callback != null) callback.onFailure(new IllegalArgumentException("Unknown SKU " + setting.skuGuid));
                return;
            }
            applied.put(sku.effect, setting);
        }
        if (callback != null) callback.onSuccess();
    }

    public void clearEffect(PerfectEffect effect, ApplyCallback callback) {
        applied.remove(effect);
        if (callback != null) callback.onSuccess();
    }
}
