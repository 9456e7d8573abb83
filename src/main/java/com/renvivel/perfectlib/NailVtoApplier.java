package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Puts nail shades on a hand (the live hand camera or a photo of a hand), finger by finger, and
 * takes them off; each call answers through its callback.
 */
public abstract class NailVtoApplier {

    public interface ApplyCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable throwable);

        /** Stands in for a caller's null callback. */
        ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };
    }

    public interface DownloadAndApplyCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable throwable);

        void downloadProgress(double itemProgress);

        /** Stands in for a caller's null callback. */
        DownloadAndApplyCallback NOP = new DownloadAndApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void downloadProgress(double itemProgress) {
            }
        };
    }

    public interface CreateCallback {
        void onSuccess(NailVtoApplier nailVtoApplier);

        void onFailure(Throwable throwable);
    }

    public interface EffectIdCallback {
        void onSuccess(List<EffectId> effectIds);

        void onFailure(Throwable throwable);
    }

    public interface IntensitiesCallback {
        void onSuccess(Map<NailPosition, Integer> intensities);

        void onFailure(Throwable throwable);
    }

    public interface ProductIdCallback {
        void onSuccess(List<ProductId> productIds);

        void onFailure(Throwable throwable);
    }

    public abstract Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback callback);

    public abstract Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback callback);

    public abstract void applyEffectIds(List<EffectId> effectIds, boolean isClear, ApplyCallback callback);

    public abstract void setIntensities(Map<NailPosition, Integer> intensities, ApplyCallback callback);

    public abstract void getIntensities(IntensitiesCallback callback);

    public abstract void clearAllEffects(ApplyCallback callback);

    public abstract void clearEffects(Set<NailPosition> nailPositions, ApplyCallback callback);

    public abstract void getEffectIds(EffectIdCallback callback);

    public abstract void getProductIds(ProductIdCallback callback);
}
