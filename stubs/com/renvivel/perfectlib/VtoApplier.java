// Stand-in for the makeup SDK's look applier (com.renvivel.perfectlib; the tree's VtoApplier drives the SDK's renderer, not rebuilt): it keeps the shades put on, one a kind of effect, and draws nothing (on a photo it hands back the photo as it is).
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VtoApplier {
    private final Map<PerfectEffect, VtoSetting> applied = new LinkedHashMap<>();

    private final PhotoMakeup photoMakeup;

    private VtoApplier(PhotoMakeup photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public interface CreateCallback {
        void onSuccess(VtoApplier vtoApplier);

        void onFailure(Throwable throwable);
    }

    public interface ApplyCallback {
        /** The photo with the look on it; null on the live camera. */
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable throwable);
    }

    public static void create(FenneRo fenneRo, CreateCallback callback) {
        callback.onSuccess(new VtoApplier(null));
    }

    public static void create(PhotoMakeup photoMakeup, CreateCallback callback) {
        callback.onSuccess(new VtoApplier(photoMakeup));
    }

    private Bitmap result() {
        return photoMakeup != null ? photoMakeup.facePhoto() : null;
    }

    private boolean noFace(ApplyCallback callback) {
        if (photoMakeup == null || result() != null) return false;
        if (callback != null) callback.onFailure(new IllegalStateException("No face set on the photo"));
        return true;
    }

    /** Puts each setting's shade on in place of the one of its effect; a shade the SDK doesn't know, or a photo with no face set, fails the call. */
    public void apply(List<VtoSetting> settings, EffectConfig config, ApplyCallback callback) {
        if (noFace(callback)) return;
        for (VtoSetting setting : settings) {
            SkuInfo sku = SkuHandler.getInstance().findSku(setting.productGuid, setting.skuGuid);
            if (sku == null || sku.effect == null) {
                if (callback != null) callback.onFailure(new IllegalArgumentException("Unknown SKU " + setting.skuGuid));
                return;
            }
            applied.put(sku.effect, setting);
        }
        if (callback != null) callback.onSuccess(result());
    }

    public void clearEffect(PerfectEffect effect, ApplyCallback callback) {
        if (noFace(callback)) return;
        applied.remove(effect);
        if (callback != null) callback.onSuccess(result());
    }
}
