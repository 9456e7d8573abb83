/*
 * RxJava consumer that takes each emitted List and runs an effect-apply call with the arguments
 * fixed at construction. It has two modes chosen by constructor: engine mode calls
 * FenneRoInternal.applyEffectsForList, photo mode calls PhotoMakeupInternal.logMappedSkusAndApply.
 * Each constructor fills only its own mode's receiver and progress callback and sets the other
 * mode's pair to null, and accept() tests photoMakeupInternal for null to pick the path.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;

/**
 * Captures everything needed to apply effects, so only the emitted List varies between calls. The
 * same Cancelables store and progress callback are reused for every list.
 * Made for a PhotoMakeupInternal, it applies the guid list to the photo instead.
 */
public final class EffectApplyConsumer implements io.reactivex.functions.Consumer {
    /**
     * Passed through unchanged as the second argument of whichever apply call runs; second follows
     * it as the third.
     */
    public final int first;
    public final EffectConfig config;
    /**
     * Progress callback for the engine path; null in photo mode.
     */
    public final app.download3.ProgressCallback request;
    public final int second;
    public final DownloadCacheStrategy strategy;
    public final VtoApplier.ApplyCallback callback;
    public final Cancelables store;
    public final FenneRoInternal engine;
    public final PhotoMakeupInternal photoMakeupInternal;
    /**
     * Progress callback for the photo path; null in engine mode.
     */
    public final app.download3.ProgressCallback progressCallback;

    public EffectApplyConsumer(final FenneRoInternal engine, final int first, final int second, final EffectConfig config, final DownloadCacheStrategy strategy, final VtoApplier.ApplyCallback callback, final Cancelables cancelables, final app.download3.ProgressCallback download) {
        this.engine = engine;
        this.first = first;
        this.second = second;
        this.config = config;
        this.strategy = strategy;
        this.callback = callback;
        this.store = cancelables;
        this.request = download;
        // Leaving the photo receiver null is what keeps accept() on the engine path.
        this.photoMakeupInternal = null;
        this.progressCallback = null;
    }

    public EffectApplyConsumer(PhotoMakeupInternal photoMakeupInternal, int primary, int secondary, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, Cancelables cancelables, app.download3.ProgressCallback progressCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.first = primary;
        this.second = secondary;
        this.config = effectConfig;
        this.strategy = downloadCacheStrategy;
        this.callback = applyCallback;
        this.store = cancelables;
        this.progressCallback = progressCallback;
        // engine and request stay null here; the non-null photoMakeupInternal is what routes
        // accept() to the photo path.
        this.engine = null;
        this.request = null;
    }

    public static io.reactivex.functions.Consumer create(final FenneRoInternal fenneRoInternal, final int first, final int second, final EffectConfig effectConfig, final DownloadCacheStrategy downloadCacheStrategy, final VtoApplier.ApplyCallback applyCallback, final Cancelables cancelables, final app.download3.ProgressCallback download) {
        return new EffectApplyConsumer(fenneRoInternal, first, second, effectConfig, downloadCacheStrategy, applyCallback, cancelables, download);
    }

    public static io.reactivex.functions.Consumer create(PhotoMakeupInternal photoMakeupInternal, int primary, int secondary, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, Cancelables cancelables, app.download3.ProgressCallback progressCallback) {
        return new EffectApplyConsumer(photoMakeupInternal, primary, secondary, effectConfig, downloadCacheStrategy, applyCallback, cancelables, progressCallback);
    }

    @Override
    public void accept(final Object o) {
        // This null check is the only mode switch; the engine fields are not read when it passes.
        if (this.photoMakeupInternal != null) {
            // The list is passed last; cancelables is the shared instance, not a copy.
            PhotoMakeupInternal.logMappedSkusAndApply(this.photoMakeupInternal, this.first, this.second, this.config, this.strategy, this.callback, this.store, this.progressCallback, (List) o);
            // Returning here stops the engine call from also running for the same list.
            return;
        }
        // Engine path: same argument order as the photo call, with request in place of
        // progressCallback and the list last.
        FenneRoInternal.applyEffectsForList(this.engine, this.first, this.second, this.config, this.strategy, this.callback, this.store, this.request, (List)o);
    }
}
