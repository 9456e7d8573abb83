package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.TemplatePattern;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.Collections;
import java.util.List;

/**
 * Base of the per-SKU detail objects that answer palette, pattern and wearing-style queries
 * through callbacks. create picks the subclass. EMPTY answers every query with an empty list.
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoDetail
{

    public final ProductInfo productInfo;

    public final SkuInfo skuInfo;

    @SuppressWarnings("ConstantConditions")
    public static VtoDetail create(final ProductInfo productInfo, final SkuInfo skuInfo, final SkuModel.SkuItem skuItem)
    {
        final MakeupEffect.ProductCategory productCategory = productInfo.type;

        // These two cases are tested before isAccessoryCategory, so they take EarringsDetail
        // whatever that method returns for them.
        if (productCategory == MakeupEffect.ProductCategory.EARRINGS
            || (productCategory == MakeupEffect.ProductCategory.NAIL && !TextUtils.isEmpty(skuItem.getExtraData())))
        {
            return new EarringsDetail(productInfo, skuInfo, skuItem);
        }
        else if (CategoryUtils.isAccessoryCategory(productInfo.type))
        {
            return new MajorDetail(productInfo, skuInfo);
        }
        else
        {
            return new PaletteMajorDetail(productInfo, skuInfo);
        }
    }

    /**
     * Only EMPTY uses this constructor. It leaves productInfo and skuInfo null, so EMPTY must
     * never read them.
     */
    private VtoDetail()
    {
        productInfo = null;
        skuInfo = null;
    }

    /**
     * @param productInfo can't be null
     * @param skuInfo     can't be null
     */
    public VtoDetail(final ProductInfo productInfo, final SkuInfo skuInfo)
    {
        // Both are required, so a null fails here instead of inside a later background task.
        this.productInfo = Base.Preconditions.checkNotNull(productInfo);
        this.skuInfo = Base.Preconditions.checkNotNull(skuInfo);
    }

    /**
     * Delivers the palettes of this detail through the callback.
     *
     * @param callback can't be null
     */
    public abstract void getPalettes(final VtoObject.Callback<VtoPalette> callback);

    /**
     * Delivers the patterns of this detail through the callback.
     *
     * @param callback can't be null
     */
    public abstract void getPatterns(final VtoObject.Callback<VtoPattern> callback);

    public abstract void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback);

    /**
     * Delivers its empty lists directly on the calling thread, unlike the subclasses.
     */
    public static final VtoDetail EMPTY = new VtoDetail()
    {
        @Override
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            callback.onSuccess(Collections.<VtoPalette>emptyList());
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            callback.onSuccess(Collections.<VtoPattern>emptyList());
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            callback.onSuccess(Collections.<VtoWearingStyle>emptyList());
        }
    };

    /**
     * Detail for accessory categories. The SKU itself is the one pattern, and there are never
     * wearing styles.
     */
    public static final class MajorDetail extends VtoDetail
    {
        public MajorDetail(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            super(productInfo, skuInfo);
        }

        /**
         * The only pattern is a MajorPattern over this detail's product and SKU.
         */
        public static void returnSingletonPattern(final MajorDetail self, final VtoObject.Callback<VtoPattern> callback)
        {
            Cache.Logger.debug("VtoDetailPatternMajor", "[getPatterns] singleton list");
            callback.onSuccess(Collections.<VtoPattern>singletonList(new VtoPattern.MajorPattern(self.productInfo, self.skuInfo)));
        }

        public static void returnEmptyWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Cache.Logger.debug("VtoDetailPatternMajor", "[getWearingStyles] empty list");
            callback.onSuccess(Collections.<VtoWearingStyle>emptyList());
        }

        public static void returnEmptyPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            callback.onSuccess(Collections.<VtoPalette>emptyList());
        }

        @Override
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Base.Preconditions.checkNotNull(skuInfo, "skuInfo can't be null");
            Cache.Logger.debug("VtoDetailPatternMajor", "[getPalettes] start");

            // EYE_CONTACT SKUs have no palettes. Other SKU types use a MajorPattern's own palette
            // loading, so which thread the callback runs on depends on that method.
            if (skuInfo.type == MakeupEffect.ProductCategory.EYE_CONTACT)
            {
                Contexts.AppContext.execute(() -> returnEmptyPalettes(callback));
            }
            else
            {
                new VtoPattern.MajorPattern(productInfo, skuInfo).getPalettes(callback);
            }
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetailPatternMajor", "[getPatterns] start");

            Contexts.AppContext.execute(() -> returnSingletonPattern(this, callback));
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetailPatternMajor", "[getWearingStyles] start");

            Contexts.AppContext.execute(() -> returnEmptyWearingStyles(callback));
        }

    }

    /**
     * Default detail for non-accessory categories. Palettes and patterns are built on the
     * background scheduler and delivered on the main scheduler.
     */
    public static final class PaletteMajorDetail extends VtoDetail
    {
        public PaletteMajorDetail(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            super(productInfo, skuInfo);
        }

        @Override
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetail$PaletteMajor", "[getPalettes] start");

            // defer delays loadPalettes until subscription, so it runs on the background scheduler
            // and not on the caller's thread.
            ApplyEffectUtility.runSkuTask(Rx.SingleTask.defer(() -> loadPalettes(this))
                .subscribeOn(Scheduling.Schedulers.background())
                .observeOn(MainThread.MainScheduler.get())
                .subscribe(palettes -> onPalettesSuccess(callback, palettes), throwable -> onPalettesError(callback, throwable)));
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetail$PaletteMajor", "[getPatterns] start");

            // fromCallable runs the database query on the background scheduler, which
            // createPatternInfos asserts. Each PatternInfo then becomes one VtoPattern, in query
            // order.
            ApplyEffectUtility.runSkuTask(Rx.StreamPipeline.fromCallable(() -> loadPatternInfos(this))
                .subscribeOn(Scheduling.Schedulers.background())
                .flatMapIterable(Functional.Operators.identity())
                .map(patternInfo -> createPattern(this, patternInfo))
                .toList()
                .observeOn(MainThread.MainScheduler.get())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetail$PaletteMajor", "[getWearingStyles] start");

            Contexts.AppContext.execute(() -> returnEmptyWearingStyles(callback));
        }

        /**
         * The SKU type, not the product type, decides between SubPalettePattern and
         * PaletteMajorPattern.
         */
        public static VtoPattern createPattern(final PaletteMajorDetail self, PatternInfo patternInfo)
        {
            if (PatternInfo.isSubPaletteCategory(self.skuInfo.type))
            {
                return new VtoPattern.SubPalettePattern(self.productInfo, patternInfo);
            }
            return new VtoPattern.PaletteMajorPattern(self.productInfo, patternInfo);
        }

        /**
         * Must run off the main thread because it queries the database. Guids with no pattern
         * spec, with NONE_PATTERN, or with a dimension unsupported for the product type are logged
         * and dropped. The returned list is immutable and keeps query order.
         */
        public static List<PatternInfo> createPatternInfos(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            Concurrent.ThreadUtils.assertBackgroundThread();

            final List<String> patternGuids = PatternQueries.PatternGuidQuery.queryGuids(YMKDatabase.getDatabase(), skuInfo.skuGuid, null, false);
            final Collect.ImmutableList.Builder<PatternInfo> builder = Collect.ImmutableList.builder();
            for (final String patternGuid : patternGuids)
            {
                final MakeupEffect.MakeupStyleCatalog.PatternSpec patternSpec = TemplateUtil.findPatternSpec(patternGuid);
                if (patternSpec != null && patternSpec != MakeupEffect.MakeupStyleCatalog.PatternSpec.NONE_PATTERN)
                {
                    if (PatternInfo.isUnsupported(productInfo.type, patternSpec.getDimension()))
                    {
                        Cache.Logger.warn("VtoDetail$PaletteMajor",
                            "[createPatternInfos] unsupported 2D pattern, ID=" + patternGuid);
                        continue;
                    }
                    builder.add(PatternInfo.fromPatternSpec(patternSpec));
                }
                else
                {
                    Cache.Logger.warn("VtoDetail$PaletteMajor", "[createPatternInfos] can not get pattern, ID=" + patternGuid);
                }
            }
            // hair dye without any pattern gets a default pattern info
            if (productInfo.type == MakeupEffect.ProductCategory.HAIR_DYE && patternGuids.isEmpty())
            {
                // Name and thumbnail are empty strings rather than null.
                builder.add(new PatternInfo.Builder()
                    .setPatternId("hairdye_pattern_one_color_full")
                    .setName("")
                    .setThumbnailPath("")
                    .build());
            }

            return builder.build();
        }

        public static List<PatternInfo> loadPatternInfos(final PaletteMajorDetail self)
        {
            return createPatternInfos(self.productInfo, self.skuInfo);
        }

        public static void returnEmptyWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Cache.Logger.debug("VtoDetail$PaletteMajor", "[getWearingStyles] empty list");
            callback.onSuccess(Collections.<VtoWearingStyle>emptyList());
        }

        /**
         * A SkipCallbackException marks a canceled task. It is only logged, and the callback
         * receives neither onSuccess nor onFailure. Any other error goes to onFailure.
         */
        public static void onPatternsError(final VtoObject.Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Cache.Logger.info("VtoDetail$PaletteMajor", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Cache.Logger.error("VtoDetail$PaletteMajor", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final VtoObject.Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Cache.Logger.debug("VtoDetail$PaletteMajor", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }

        /**
         * Sub-palette SKU types give one SubPalette per PatternInfo taken from the SKU. All other
         * types give exactly one PaletteMajorPalette for the whole SKU. A Task is returned, so
         * getPalettes wraps this in defer.
         */
        public static Rx.Task<List<VtoPalette>> loadPalettes(final PaletteMajorDetail self)
        {
            if (PatternInfo.isSubPaletteCategory(self.skuInfo.type))
            {
                return Rx.StreamPipeline.fromIterable(PatternInfo.fromSkuInfo(self.skuInfo))
                    .map(patternInfo -> createSubPalette(self, patternInfo))
                    .cast(VtoPalette.class)
                    .toList();
            }
            // A single element is cast to VtoPalette so both branches yield
            // Task<List<VtoPalette>>.
            return Rx.StreamPipeline.fromArray(new VtoPalette.PaletteMajorPalette[]{new VtoPalette.PaletteMajorPalette(self.productInfo, self.skuInfo)})
                .cast(VtoPalette.class)
                .toList();
        }

        public static VtoPalette.SubPalette createSubPalette(final PaletteMajorDetail self, final PatternInfo patternInfo)
        {
            return new VtoPalette.SubPalette(self.productInfo, self.skuInfo, patternInfo);
        }

        public static void onPalettesError(final VtoObject.Callback<VtoPalette> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Cache.Logger.info("VtoDetail$PaletteMajor", "[getPalettes] task canceled.", throwable);
            }
            else
            {
                Cache.Logger.error("VtoDetail$PaletteMajor", "[getPalettes] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPalettesSuccess(final VtoObject.Callback<VtoPalette> callback, final List<VtoPalette> palettes)
        {
            Cache.Logger.debug("VtoDetail$PaletteMajor", "[getPalettes] onSuccess. size=" + palettes.size());
            callback.onSuccess(palettes);
        }
    }

    /**
     * Detail for earrings, and for nail SKUs carrying extra data. Patterns and wearing styles come
     * from the parsed extra data, and palettes are always empty.
     */
    public static final class EarringsDetail extends VtoDetail
    {
        public final SkuModel.SkuItem.ItemPatterns extraData;

        public EarringsDetail(final ProductInfo productInfo, final SkuInfo skuInfo, final SkuModel.SkuItem skuItem)
        {
            super(productInfo, skuInfo);
            // Construction fails when the extra data can't be parsed. A NAIL item with non-empty
            // but unparsable extra data also fails here, with the SKU guid in the message.
            extraData = Base.Preconditions.checkNotNull(skuItem.getParsedExtraData(),
                "extra data is null for SKU '" + skuItem.getItemGuid() + "'");
        }

        @Override
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetailPatternEarrings", "[getPalettes] start");

            Contexts.AppContext.execute(() -> returnEmptyPalettes(callback));
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetailPatternEarrings", "[getPatterns] start");

            ApplyEffectUtility.runSkuTask(Rx.SingleTask.defer(() -> loadPatterns(this))
                .subscribeOn(Scheduling.Schedulers.background())
                .observeOn(MainThread.MainScheduler.get())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoDetailPatternEarrings", "[getWearingStyles] start");

            ApplyEffectUtility.runSkuTask(Rx.SingleTask.defer(() -> loadEarringsOrNail(this))
                .subscribeOn(Scheduling.Schedulers.background())
                .observeOn(MainThread.MainScheduler.get())
                .subscribe(styles -> onWearingStylesSuccess(callback, styles), throwable -> onWearingStylesError(callback, throwable)));
        }

        public static Rx.Task<List<VtoPattern>> loadPatterns(final EarringsDetail self)
        {
            // Each pattern guid is looked up in the database. Guids with no row are dropped rather
            // than failing the request, and order is kept.
            return Rx.StreamPipeline.fromIterable(self.extraData.earringsOrNail.patternGuids)
                .map(patternId -> loadPattern(self, patternId))
                .filter(Util.Optional::isPresent)
                .map(Util.Optional::get)
                .toList();
        }

        public static Rx.Task<List<VtoWearingStyle>> loadEarringsOrNail(final EarringsDetail self)
        {
            // One VtoWearingStyle per wearing style in the extra data, in the same order.
            return Rx.StreamPipeline.fromIterable(self.extraData.earringsOrNail.getWearingStyles()).map(VtoWearingStyle::new).toList();
        }

        /**
         * Returns empty when the database has no row for patternId. The stored name is passed
         * through resolveName before use.
         */
        public static Util.Optional<VtoPattern> loadPattern(final EarringsDetail detail, final String patternId)
        {
            final TemplatePattern templatePattern = PatternQueries.PatternInfoDao.getPattern(YMKDatabase.getDatabase(), patternId);
            if (templatePattern == null)
            {
                Cache.Logger.warn("VtoDetailPatternEarrings", "[getPatterns] can not get pattern, ID=" + patternId);
                return Util.Optional.empty();
            }
            final String resolvedName = PatternInfo.resolveName(templatePattern.getName());
            final VtoPattern vtoPattern = new VtoPattern.EarringsPattern(detail.productInfo, patternId, resolvedName);
            return Util.Optional.of(vtoPattern);
        }

        public static void returnEmptyPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Cache.Logger.debug("VtoDetailPatternEarrings", "[getPalettes] empty list");
            callback.onSuccess(Collections.<VtoPalette>emptyList());
        }

        public static void onWearingStylesError(final VtoObject.Callback<VtoWearingStyle> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Cache.Logger.info("VtoDetailPatternEarrings", "[getWearingStyles] task canceled.", throwable);
            }
            else
            {
                Cache.Logger.error("VtoDetailPatternEarrings", "[getWearingStyles] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onWearingStylesSuccess(final VtoObject.Callback<VtoWearingStyle> callback, final List<VtoWearingStyle> styles)
        {
            Cache.Logger.debug("VtoDetailPatternEarrings", "[getWearingStyles] onSuccess. size=" + styles.size());
            callback.onSuccess(styles);
        }

        public static void onPatternsError(final VtoObject.Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Cache.Logger.info("VtoDetailPatternEarrings", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Cache.Logger.error("VtoDetailPatternEarrings", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final VtoObject.Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Cache.Logger.debug("VtoDetailPatternEarrings", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }
    }
}
