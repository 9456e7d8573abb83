package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;

/**
 * Captures every apply parameter up front so the only runtime input is the guid list.
 */
public final class EffectApplyConsumer implements io.reactivex.functions.Consumer {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final int primary;
    public final int secondary;
    public final EffectConfig effectConfig;
    public final DownloadCacheStrategy downloadCacheStrategy;
    public final VtoApplier.ApplyCallback applyCallback;
    public final Cancelables cancelables;
    public final Downloads.ProgressCallback progressCallback;

    public EffectApplyConsumer(PhotoMakeupInternal photoMakeupInternal, int primary, int secondary, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, Cancelables cancelables, Downloads.ProgressCallback progressCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.primary = primary;
        this.secondary = secondary;
        this.effectConfig = effectConfig;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.applyCallback = applyCallback;
        this.cancelables = cancelables;
        this.progressCallback = progressCallback;
    }

    public static io.reactivex.functions.Consumer create(PhotoMakeupInternal photoMakeupInternal, int primary, int secondary, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, Cancelables cancelables, Downloads.ProgressCallback progressCallback) {
        return new EffectApplyConsumer(photoMakeupInternal, primary, secondary, effectConfig, downloadCacheStrategy, applyCallback, cancelables, progressCallback);
    }

    @Override
    public void accept(Object obj) {
        // The list is passed last. The other arguments keep constructor order, and primary comes
        // before secondary, so reordering fields here or in the constructor silently swaps them.
        // cancelables is the shared instance, not a copy.
        PhotoMakeupInternal.applyEffectsWithGuids(this.photoMakeupInternal, this.primary, this.secondary, this.effectConfig, this.downloadCacheStrategy, this.applyCallback, this.cancelables, this.progressCallback, (List) obj);
    }
}
