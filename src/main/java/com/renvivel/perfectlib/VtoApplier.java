package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.CallbackWrapper;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import format.VtoSettingFormatter;
import app.cache.Logger;

import java.util.List;
import java.util.Map;

/**
 * Represents a Virtual Try On applier. All makeup can be applied onto or removed from a makeup target through this class.
 */
@Keep
@KeepPublicClassMembers
@SuppressWarnings({"unused", "RedundantSuppression"})
public abstract class VtoApplier {

    /**
     * Optional callback for {@link VtoApplier} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback {

        /**
         * Callback function executed if the applying succeeds.
         *
         * @param bitmap {@link Bitmap} from current photo of applier target
         */
        void onSuccess(@NonNull Bitmap bitmap);

        /**
         * Callback function executed if the applying fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);

        /**
         * Shared instance that nonNullApplyCallback substitutes when the caller passes null.
         */
        ApplyCallback NOP = new NopApplyCallback();
    }

    /**
     * Optional callback for {@link #apply(LookSetting, DownloadAndApplyCallback)} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface DownloadAndApplyCallback {

        /**
         * Callback function executed if the applying succeeds.
         *
         * @param bitmap {@link Bitmap} from current photo of applier target
         */
        void onSuccess(@NonNull Bitmap bitmap);

        /**
         * Callback function executed if the applying fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);

        /**
         * Callback function executed during download phase.
         *
         * @param itemProgress progress of current downloading item
         */
        void downloadProgress(double itemProgress);

        /**
         * Shared instance that nonNullDownloadAndApplyCallback substitutes when the caller passes
         * null.
         */
        DownloadAndApplyCallback NOP = new NopDownloadAndApplyCallback();
    }

    /**
     * Optional callback for {@link #getEffectIds(EffectIdCallback)} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback {

        /**
         * Callback function executed if the operation succeeds.
         *
         * @param effectIds list of current effects
         */
        void onSuccess(@NonNull List<EffectId> effectIds);

        /**
         * Callback function executed if the operation fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * Optional callback for {@link #getReshapeEffectIds(ReshapeEffectIdCallback)} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface ReshapeEffectIdCallback {

        /**
         * Callback function executed if the operation succeeds.
         *
         * @param reshapeEffectIds list of current reshape effects
         */
        void onSuccess(@NonNull List<ReshapeEffectId> reshapeEffectIds);

        /**
         * Callback function executed if the operation fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * Optional callback for {@link #getIntensities(IntensitiesCallback)} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface IntensitiesCallback {

        /**
         * Callback function executed if the operation succeeds.
         *
         * @param intensities map of effects to their intensities
         */
        void onSuccess(@NonNull Map<PerfectEffect, int[]> intensities);

        /**
         * Callback function executed if the operation fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * Optional callback for {@link #getReshapeIntensities(ReshapeIntensitiesCallback)} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface ReshapeIntensitiesCallback {

        /**
         * Callback function executed if the operation succeeds.
         *
         * @param intensities map of reshape effect - reshape intensity
         */
        void onSuccess(@NonNull Map<ReshapeEffect, Integer> intensities);

        /**
         * Callback function executed if the operation fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * Optional callback for {@link #getProductIds(ProductIdCallback)} when operation succeeds or fails
     */
    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback {

        /**
         * Callback function executed if the operation succeeds.
         *
         * @param productIds list of applied product ids
         */
        void onSuccess(@NonNull List<ProductId> productIds);

        /**
         * Callback function executed if the operation fails
         *
         * @param throwable error thrown
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * An optional callback, {@link #create(ApplierTarget, CreateCallback)} will deliver the constructed {@link VtoApplier} through this callback
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {

        /**
         * {@link #create(ApplierTarget, CreateCallback)} will invoke {@link CreateCallback#onSuccess(VtoApplier)}
         * when it successfully constructs a {@link VtoApplier}
         *
         * @param vtoApplier the created {@link VtoApplier}
         */
        void onSuccess(@NonNull VtoApplier vtoApplier);

        /**
         * {@link #create(ApplierTarget, CreateCallback)} will invoke {@link CreateCallback#onFailure(Throwable)}
         * when it encounters an error
         *
         * @param throwable the error thrown
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * This callback is called when FunSticker triggers the action hint.
     */
    @FunctionalInterface
    @Keep
    @KeepPublicClassMembers
    public interface FunStickerActionHintCallback {

        /**
         * Called when FunSticker triggers the action hint.
         */
        void onTrigger(@NonNull List<FunStickerActionHint> actionHintList);

        /**
         * Ignores the list. It is the initial and reset value of funStickerActionHintCallback, so
         * that field is never null.
         */
        FunStickerActionHintCallback NOP = actionHintList -> {};
    }

    /**
     * Indicates why FunSticker triggers this hint.
     *
     * @see FunStickerActionHintCallback
     */
    @Keep
    @KeepPublicClassMembers
    public enum FunStickerActionHint {
        /**
         * Each constant carries exactly one template hint. If two constants shared a template
         * hint, fromTemplateHint would only ever return the first one declared.
         */
        MOUTH_OPEN(FunStickerTemplate.ActionHint.MOUTH_OPEN),
        BLINK(FunStickerTemplate.ActionHint.BLINK);

        /**
         * Public so callers can map a hint back to its template hint without calling
         * fromTemplateHint.
         */
        public final FunStickerTemplate.ActionHint templateHint;

        FunStickerActionHint(@NonNull FunStickerTemplate.ActionHint templateHint) {
            this.templateHint = templateHint;
        }

        /**
         * Linear scan over values(), comparing by reference with ==. The first constant whose
         * templateHint matches is passed to com.google.common.base.Optional.e. If none matches, com.google.common.base.Optional.a() is returned
         * instead.
         */
        public static com.google.common.base.Optional<FunStickerActionHint> fromTemplateHint(@NonNull FunStickerTemplate.ActionHint templateHint) {
            for (FunStickerActionHint hint : values()) {
                if (hint.templateHint == templateHint) {
                    return com.google.common.base.Optional.of(hint);
                }
            }
            return com.google.common.base.Optional.absent();
        }
    }

    // Returns the shared ApplyCallback.NOP for null. Downstream code can then invoke the callback
    // without checking.
    public static ApplyCallback nonNullApplyCallback(@Nullable ApplyCallback orig) {
        return orig == null ? ApplyCallback.NOP : orig;
    }

    // Same as nonNullApplyCallback, for the download variant. Null becomes the shared
    // DownloadAndApplyCallback.NOP.
    public static VtoApplier.DownloadAndApplyCallback nonNullDownloadAndApplyCallback(@Nullable VtoApplier.DownloadAndApplyCallback orig) {
        return orig == null ? DownloadAndApplyCallback.NOP : orig;
    }

    // Only FenneRo and PhotoMakeup targets are accepted, and only while
    // ModuleConfig.supportMakeup is true. FenneRo is tested first, so a target that is both gets
    // a FenneRoApplier.
    @NonNull
    public static VtoApplier forTarget(@NonNull ApplierTarget target) {
        //noinspection ConstantConditions
        if (ModuleConfig.supportMakeup) {
            if (target instanceof FenneRo) {
                return new FenneRoApplier((FenneRo) target);
            }
            if (target instanceof PhotoMakeup) {
                return new PhotoMakeupApplier((PhotoMakeup) target);
            }
        }
        // Reached for any other ApplierTarget subtype, for a null target, or when makeup support
        // is off.
        throw new IllegalArgumentException("Unknown instance of applier target.");
    }

    /**
     * Obtain a {@link VtoApplier} that applies makeup to a {@link ApplierTarget}.
     *
     * <pre>
     * For example:
     *   VtoApplier.create(FenneRo, new VtoApplier.CreateCallback() {
     *     {@code @}Override
     *     public void onSuccess(VtoApplier vtoApplier) {
     *       // Use VtoApplier for your manipulation
     *     }
     *
     *     {@code @}Override
     *     public void onFailure(Throwable throwable) {
     *       // VtoApplier cannot be created due to some failures
     *       // Handle the exception Throwable here
     *     }
     *   });
     * </pre>
     *
     * @param applierTarget {@link ApplierTarget} instance which the makeup is applied to
     * @param createCallback callback function for when creating {@link VtoApplier} succeeds or fails
     * @see VtoApplier
     */
    public static void create(@NonNull ApplierTarget applierTarget, @NonNull CreateCallback createCallback) {
        com.google.common.base.Preconditions.checkNotNull(applierTarget, "applierTarget can't be null");
        com.google.common.base.Preconditions.checkNotNull(createCallback, "createCallback can't be null");
        // forTarget is passed as a lambda rather than called here. The created applier goes to
        // createCallback.onSuccess and failures go to createCallback.onFailure.
        io.reactivex.Single.fromCallable(() -> forTarget(applierTarget))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(createCallback::onSuccess, createCallback::onFailure));
    }

    // Volatile because the setter and the apply or clear calls may run on different threads. Each
    // call reads the field once and passes that reference on, so replacing the callback later does
    // not change what an operation already started was given.
    public volatile FunStickerActionHintCallback funStickerActionHintCallback = FunStickerActionHintCallback.NOP;

    /**
     * Sets the callback executed when FunSticker triggers an action hint.
     *
     * @param funStickerActionHintCallback new callback, {@code null} resets it to a no-op callback
     * @see FunStickerActionHintCallback
     */
    public void setFunStickerActionHintCallback(@Nullable FunStickerActionHintCallback funStickerActionHintCallback) {
        // Null is mapped to the no-op instance, so the field is never null and the methods that
        // forward it need no null check.
        this.funStickerActionHintCallback = funStickerActionHintCallback == null ? FunStickerActionHintCallback.NOP : funStickerActionHintCallback;
    }

    /**
     * Apply looks from {@link LookSetting} to the applier target.
     *
     * @param lookSetting      the look which will be applied to the target
     * @param callback         callback for when applying succeeds or fails
     * @see LookSetting
     */
    @NonNull
    public abstract Cancelable apply(@NonNull LookSetting lookSetting, @Nullable DownloadAndApplyCallback callback);

    /**
     * Apply multiple product SKUs to the target with the given effect configuration.
     *
     * @param skus               the skus designated to be applied to the target
     * @param effectConfig      the specification which will be used after applying these skus
     * @param applyCallback     callback for when applying succeeds or fails
     */
    @NonNull
    public abstract Cancelable apply(
            @NonNull List<VtoSetting> skus,
            @NonNull EffectConfig effectConfig,
            @Nullable ApplyCallback applyCallback);

    /**
     * Apply makeup effects by effect ids.
     *
     * @param effectIds                  the list of effects that are being applied onto the target
     * @param reshapeEffectIds           the list of reshape effects that are being applied onto the target
     * @param isCombineWithCurrent      whether the given effects are combined with the target's current effects
     * @param callback                  will return current photo {@link Bitmap} when applied successfully
     */
    public abstract void applyEffectIds(
            @NonNull List<EffectId> effectIds,
            @Nullable List<ReshapeEffectId> reshapeEffectIds,
            boolean isCombineWithCurrent,
            @Nullable ApplyCallback callback);

    /**
     * Obtain the video source object from {@link FenneRo}. {@code null} will be returned on {@link PhotoMakeup}
     * and on a {@link FenneRo} without a video capture source.
     *
     * @return video source object, or {@code null}
     */
    @Nullable
    public abstract Object getMakeupVideoSource();

    /**
     * Retrieve the currently applied {@link PerfectEffect} ids.
     *
     * @param callback a callback which provides current applied effect ids
     */
    public abstract void getEffectIds(@NonNull EffectIdCallback callback);

    /**
     * Retrieve the currently applied {@link ReshapeEffect} ids.
     *
     * @param callback a callback which provides current applied reshape effect ids
     */
    public abstract void getReshapeEffectIds(@NonNull ReshapeEffectIdCallback callback);

    /**
     * Retrieve the intensities of the currently applied {@link PerfectEffect}s.
     *
     * @param callback a callback which provides the currently applied effect intensities
     */
    public abstract void getIntensities(@NonNull IntensitiesCallback callback);

    /**
     * Retrieve the intensities of the currently applied {@link ReshapeEffect}s.
     *
     * @param callback a callback which provides the currently applied reshape effect intensities
     */
    public abstract void getReshapeIntensities(@NonNull ReshapeIntensitiesCallback callback);

    /**
     * Set intensities on {@link PerfectEffect}s.
     *
     * @param intensities the effects and their intensities designated to be applied to the target
     * @param callback callback for when applying succeeds or fails
     */
    public abstract void setIntensities(@NonNull Map<PerfectEffect, int[]> intensities, @Nullable ApplyCallback callback);

    /**
     * Set intensities on {@link ReshapeEffect}s.
     *
     * @param reshapeIntensities the reshape effects and their intensities designated to be applied to the target
     * @param callback callback for when applying succeeds or fails
     */
    public abstract void setReshapeIntensities(@NonNull Map<ReshapeEffect, Integer> reshapeIntensities, @Nullable VtoApplier.ApplyCallback callback);

    /**
     * Clear a certain applied effect.
     *
     * @param effect   the {@link PerfectEffect} which will be cleared out of the target
     * @param callback callback for when clearing succeeds or fails
     */
    public abstract void clearEffect(@NonNull PerfectEffect effect, @Nullable ApplyCallback callback);

    /**
     * Removes all effects applied onto the target.
     *
     * @param callback callback for when clearing succeeds or fails
     */
    public abstract void clearAllEffects(@Nullable ApplyCallback callback);

    /**
     * Get the currently applied product SKU ids on target.
     *
     * @param callback callback which provides the applied product ids
     */
    public abstract void getProductIds(@NonNull ProductIdCallback callback);

    /**
     * Sets the strengths of the lipstick transition. Not supported on {@link PhotoMakeup}.
     *
     * @param shadeTopStrength the first transition strength
     * @param shadeBottomStrength the second transition strength
     */
    public abstract void setLipstickTransition(int shadeTopStrength, int shadeBottomStrength);

    // Forwards every call to a PhotoMakeupInternal built from the given PhotoMakeup. Nullable
    // callbacks are replaced with the no-op instance and then wrapped by their interface type.
    public static final class PhotoMakeupApplier extends VtoApplier {
        public final PhotoMakeupInternal photoMakeupInternal;
        public PhotoMakeupApplier(@NonNull PhotoMakeup photoMakeup) {
            this.photoMakeupInternal = new PhotoMakeupInternal(photoMakeup);
        }

        @NonNull
        @Override
        public Cancelable apply(@NonNull LookSetting lookSetting, @Nullable DownloadAndApplyCallback callback) {
            // The global strategy is copied to a local once. The branch test and the value handed
            // to downloadAndApplyLook then always agree, even if PerfectLib.downloadCacheStrategy
            // changes in between.
            final DownloadCacheStrategy downloadCacheStrategy = PerfectLib.downloadCacheStrategy;
            Logger.debug("VtoApplier", "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + downloadCacheStrategy);
            // With CACHE_ONLY the look is applied through applyLookGuid, which returns nothing.
            // The Cancelables.EMPTY handed back is not tied to that call.
            if (downloadCacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
                // The callback is wrapped even on the cache path, so a null callback still becomes
                // the wrapped no-op.
                photoMakeupInternal.applyLookGuid(
                        lookSetting.getLookGuid(),
                        CallbackWrapper.wrap(DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
                        funStickerActionHintCallback
                );
                return Cancelables.EMPTY;
            } else {
                // Every other strategy goes through downloadAndApplyLook, which also receives the
                // strategy. Its own Cancelable is returned to the caller.
                return photoMakeupInternal.downloadAndApplyLook(
                        lookSetting.getLookGuid(),
                        downloadCacheStrategy,
                        CallbackWrapper.wrap(DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
                        funStickerActionHintCallback
                );
            }
        }

        @NonNull
        @Override
        public Cancelable apply(
                @NonNull List<VtoSetting> skus,
                @NonNull EffectConfig effectConfig,
                @Nullable ApplyCallback applyCallback) {
            // The strategy is read once. The same value decides the branch and is passed to
            // downloadAndApplySkus.
            final DownloadCacheStrategy downloadCacheStrategy = PerfectLib.downloadCacheStrategy;
            Logger.debug("VtoApplier", "[apply] vtoSettings=" + VtoSettingFormatter.format(skus) + ", cacheStrategy" + downloadCacheStrategy + ", effectConfig=" + effectConfig);
            if (downloadCacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
                // CACHE_ONLY applies the SKUs without a download step. The returned
                // Cancelables.EMPTY is not tied to applySkus.
                photoMakeupInternal.applySkus(skus, effectConfig, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(applyCallback)));
                return Cancelables.EMPTY;
            } else {
                // Unlike the look and effect-id paths, no funStickerActionHintCallback is
                // forwarded here. The trailing argument is null.
                return photoMakeupInternal.downloadAndApplySkus(skus, effectConfig, downloadCacheStrategy, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(applyCallback)), null);
            }
        }

        @Override
        public void applyEffectIds(
                @NonNull List<EffectId> effectIds,
                @Nullable List<ReshapeEffectId> reshapeEffectIds,
                boolean isCombineWithCurrent,
                @Nullable ApplyCallback callback) {
            // A null reshapeEffectIds (the parameter is @Nullable) applies no reshape effect, as
            // FenneRoApplier's target takes it.
            photoMakeupInternal.applyEffectIds(effectIds, reshapeEffectIds != null ? reshapeEffectIds : java.util.Collections.<ReshapeEffectId>emptyList(), isCombineWithCurrent, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)), funStickerActionHintCallback);
        }

        @Override
        public void getEffectIds(@NonNull EffectIdCallback callback) {
            photoMakeupInternal.getEffectIds(CallbackWrapper.wrap(EffectIdCallback.class, callback));
        }

        @Override
        public void getReshapeEffectIds(@NonNull ReshapeEffectIdCallback callback) {
            photoMakeupInternal.getReshapeEffectIds(CallbackWrapper.wrap(ReshapeEffectIdCallback.class, callback));
        }

        @Override
        public void getIntensities(@NonNull IntensitiesCallback callback) {
            photoMakeupInternal.getIntensities(CallbackWrapper.wrap(IntensitiesCallback.class, callback));
        }

        @Override
        public void getReshapeIntensities(@NonNull ReshapeIntensitiesCallback callback) {
            photoMakeupInternal.getReshapeIntensities(CallbackWrapper.wrap(ReshapeIntensitiesCallback.class, callback));
        }

        @Override
        public void setIntensities(@NonNull Map<PerfectEffect, int[]> intensities, @Nullable ApplyCallback callback) {
            photoMakeupInternal.setIntensities(intensities, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)));
        }

        @Override
        public void setReshapeIntensities(@NonNull Map<ReshapeEffect, Integer> reshapeIntensities, @Nullable ApplyCallback callback) {
            photoMakeupInternal.setReshapeIntensities(reshapeIntensities, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)));
        }

        @Override
        public void clearEffect(@NonNull PerfectEffect effect, @Nullable ApplyCallback callback) {
            // The current FunSticker hint callback is forwarded, as for look and effect-id
            // application.
            photoMakeupInternal.clearEffect(effect, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)), funStickerActionHintCallback);
        }

        @Override
        public void clearAllEffects(@Nullable ApplyCallback callback) {
            // The FunSticker hint callback is forwarded here as well, alongside the wrapped apply
            // callback.
            photoMakeupInternal.clearAllEffects(CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)), funStickerActionHintCallback);
        }

        @Override
        public void getProductIds(@NonNull ProductIdCallback callback) {
            photoMakeupInternal.getProductIds(CallbackWrapper.wrap(ProductIdCallback.class, callback));
        }

        /**
         * PhotoMakeup has no lipstick transition. The call only logs a warning, so the caller gets
         * no exception and no callback.
         */
        @Override
        public void setLipstickTransition(int shadeTopStrength, int shadeBottomStrength) {
            Logger.warn("VtoApplier", "[setLipstickTransition] Unsupported usage.");
        }

        @Nullable
        @Override
        public Object getMakeupVideoSource() {
            // A photo target has no video source, so this is always null.
            return null;
        }
    }

    // Forwards every call to a FenneRoInternal built from the given FenneRo. Callback handling
    // matches PhotoMakeupApplier.
    public static final class FenneRoApplier extends VtoApplier {
        public final FenneRoInternal fenneRoInternal;
        @Nullable
        public final MakeupVideoSource makeupVideoSource;

        /**
         * fenneRoInternal is assigned first, so the partly built applier handed to
         * MakeupVideoSource already has it. makeupVideoSource itself is still unset at that
         * moment.
         */
        public FenneRoApplier(@NonNull FenneRo fenneRo) {
            this.fenneRoInternal = new FenneRoInternal(fenneRo);
            // Checked once, at construction. The field is final, so a capture source attached or
            // removed later does not change what getMakeupVideoSource returns.
            if (fenneRo.getVideoCaptureSource() != null) {
                this.makeupVideoSource = new MakeupVideoSource(this);
            } else {
                this.makeupVideoSource = null;
            }
        }

        @NonNull
        @Override
        public Cancelable apply(@NonNull LookSetting lookSetting, @Nullable DownloadAndApplyCallback callback) {
            // The strategy is read into a local once so the branch and the downloadAndApplyLook
            // argument see the same value.
            final DownloadCacheStrategy downloadCacheStrategy = PerfectLib.downloadCacheStrategy;
            Logger.debug("VtoApplier", "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + downloadCacheStrategy);
            // With CACHE_ONLY, applyLookGuid returns nothing, so the Cancelables.EMPTY returned is
            // not tied to that call.
            if (downloadCacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
                fenneRoInternal.applyLookGuid(
                        lookSetting.getLookGuid(),
                        CallbackWrapper.wrap(DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
                        funStickerActionHintCallback
                );
                return Cancelables.EMPTY;
            } else {
                return fenneRoInternal.downloadAndApplyLook(
                        lookSetting.getLookGuid(),
                        downloadCacheStrategy,
                        CallbackWrapper.wrap(DownloadAndApplyCallback.class, nonNullDownloadAndApplyCallback(callback)),
                        funStickerActionHintCallback
                );
            }
        }

        /**
         * Same flow as PhotoMakeupApplier.apply for SKUs, but routed to fenneRoInternal.
         */
        @NonNull
        @Override
        public Cancelable apply(
                @NonNull List<VtoSetting> skus,
                @NonNull EffectConfig effectConfig,
                @Nullable ApplyCallback applyCallback) {
            final DownloadCacheStrategy downloadCacheStrategy = PerfectLib.downloadCacheStrategy;
            Logger.debug("VtoApplier", "[apply] vtoSettings=" + VtoSettingFormatter.format(skus) + ", cacheStrategy" + downloadCacheStrategy + ", effectConfig=" + effectConfig);
            if (downloadCacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
                // With CACHE_ONLY, applySkus returns nothing, so Cancelables.EMPTY is returned in
                // its place.
                fenneRoInternal.applySkus(skus, effectConfig, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(applyCallback)));
                return Cancelables.EMPTY;
            } else {
                // As in PhotoMakeupApplier, the trailing argument is null and no
                // funStickerActionHintCallback is passed for SKUs.
                return fenneRoInternal.downloadAndApplySkus(skus, effectConfig, downloadCacheStrategy, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(applyCallback)), null);
            }
        }

        @Override
        public void applyEffectIds(
                @NonNull List<EffectId> effectIds,
                @Nullable List<ReshapeEffectId> reshapeEffectIds,
                boolean isCombineWithCurrent,
                @Nullable ApplyCallback callback) {
            // reshapeEffectIds is forwarded as given, including null.
            fenneRoInternal.applyEffectIds(effectIds, reshapeEffectIds, isCombineWithCurrent, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)), funStickerActionHintCallback);
        }

        @Override
        public void getEffectIds(@NonNull EffectIdCallback callback) {
            fenneRoInternal.getEffectIds(CallbackWrapper.wrap(EffectIdCallback.class, callback));
        }

        @Override
        public void getReshapeEffectIds(@NonNull ReshapeEffectIdCallback callback) {
            fenneRoInternal.getReshapeEffectIds(CallbackWrapper.wrap(ReshapeEffectIdCallback.class, callback));
        }

        @Override
        public void getIntensities(@NonNull IntensitiesCallback callback) {
            fenneRoInternal.getIntensities(CallbackWrapper.wrap(IntensitiesCallback.class, callback));
        }

        @Override
        public void getReshapeIntensities(@NonNull ReshapeIntensitiesCallback callback) {
            fenneRoInternal.getReshapeIntensities(CallbackWrapper.wrap(ReshapeIntensitiesCallback.class, callback));
        }

        @Override
        public void setIntensities(@NonNull Map<PerfectEffect, int[]> intensities, @Nullable ApplyCallback callback) {
            fenneRoInternal.setIntensities(intensities, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)));
        }

        @Override
        public void setReshapeIntensities(@NonNull Map<ReshapeEffect, Integer> reshapeIntensities, @Nullable ApplyCallback callback) {
            fenneRoInternal.setReshapeIntensities(reshapeIntensities, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)));
        }

        @Override
        public void clearEffect(@NonNull PerfectEffect effect, @Nullable ApplyCallback callback) {
            fenneRoInternal.clearSingleEffect(effect, CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)), funStickerActionHintCallback);
        }

        @Override
        public void clearAllEffects(@Nullable ApplyCallback callback) {
            fenneRoInternal.clearAllEffects(CallbackWrapper.wrap(ApplyCallback.class, nonNullApplyCallback(callback)), funStickerActionHintCallback);
        }

        @Override
        public void getProductIds(@NonNull ProductIdCallback callback) {
            fenneRoInternal.getProductIds(CallbackWrapper.wrap(ProductIdCallback.class, callback));
        }

        /**
         * Unlike the photo applier, the strengths are forwarded unchanged to fenneRoInternal.
         */
        @Override
        public void setLipstickTransition(int shadeTopStrength, int shadeBottomStrength) {
            fenneRoInternal.setLipstickTransition(shadeTopStrength, shadeBottomStrength);
        }

        @Nullable
        @Override
        public Object getMakeupVideoSource() {
            // Null when the FenneRo had no video capture source at construction.
            return makeupVideoSource;
        }
    }
}
