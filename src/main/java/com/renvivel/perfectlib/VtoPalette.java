package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.Collections;
import java.util.List;

/**
 * A palette belongs to one product. Its identity and colors come either from a SKU or from a
 * PatternInfo, depending on the constructor.
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoPalette extends VtoObject
{

    public final List<Integer> colors;

    public final ProductInfo productInfo;

    /**
     * productInfo is not checked here. Every subclass here checks it before calling super.
     */
    public VtoPalette(final ProductInfo productInfo, final SkuInfo skuInfo)
    {
        super(skuInfo.getGuid(), skuInfo.getName(), skuInfo.getThumbnailUrl());
        colors = SkuInfo.getTemplateList(skuInfo);
        this.productInfo = productInfo;
    }

    public VtoPalette(final ProductInfo productInfo, final PatternInfo patternInfo)
    {
        super(patternInfo.getGuid(), patternInfo.getName(), patternInfo.getThumbnailUrl());
        colors = patternInfo.getColors();
        this.productInfo = productInfo;
    }

    /**
     * @return colors of this palette
     */
    public List<Integer> getColors()
    {
        return colors;
    }

    public abstract void getPatterns(final Callback<VtoPattern> callback);

    /**
     * Palette covering a whole SKU. Its patterns are loaded on the background scheduler and
     * delivered on the main scheduler.
     */
    public static final class PaletteMajorPalette extends VtoPalette
    {
        public final SkuInfo skuInfo;

        public PaletteMajorPalette(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            super(Base.Preconditions.checkNotNull(productInfo), Base.Preconditions.checkNotNull(skuInfo));
            this.skuInfo = skuInfo;
        }

        @Override
        public void getPatterns(final Callback<VtoPattern> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");

            Cache.Logger.debug("VtoPalette$PaletteMajor", "[getPatterns] start");

            ApplyEffectUtility.runSkuTask(Rx.StreamPipeline.fromCallable(() -> loadPatternInfos(this))
                .subscribeOn(Scheduling.Schedulers.background())
                .flatMapIterable(Functional.Operators.identity())
                .map(patternInfo -> createPattern(this, patternInfo))
                .cast(VtoPattern.class)
                .toList()
                .observeOn(MainThread.MainScheduler.get())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        public static VtoPattern.PaletteMajorPattern createPattern(final PaletteMajorPalette self,
                                                                   final PatternInfo patternInfo)
        {
            return new VtoPattern.PaletteMajorPattern(self.productInfo, patternInfo);
        }

        /**
         * Hair dye goes through the database query in PaletteMajorDetail, which asserts a
         * background thread and may add the default pattern. Other types derive their patterns
         * from the SKU alone.
         */
        public static List<PatternInfo> loadPatternInfos(final PaletteMajorPalette self)
        {
            if (self.productInfo.type == MakeupEffect.ProductCategory.HAIR_DYE)
            {
                return VtoDetail.PaletteMajorDetail.createPatternInfos(self.productInfo, self.skuInfo);
            }
            else
            {
                return PatternInfo.fromSkuInfo(self.skuInfo);
            }
        }

        /**
         * A SkipCallbackException means the task was canceled, and the callback is left uncalled.
         */
        public static void onPatternsError(final Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Cache.Logger.info("VtoPalette$PaletteMajor", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Cache.Logger.error("VtoPalette$PaletteMajor", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Cache.Logger.debug("VtoPalette$PaletteMajor", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }
    }

    /**
     * Palette taken from one pattern of a SKU. Identity and colors come from patternInfo. skuInfo
     * is kept to query the matching sub-palette patterns.
     */
    public static final class SubPalette extends VtoPalette
    {
        public final SkuInfo skuInfo;

        public final PatternInfo patternInfo;

        public SubPalette(final ProductInfo productInfo, final SkuInfo skuInfo, final PatternInfo patternInfo)
        {
            super(Base.Preconditions.checkNotNull(productInfo), Base.Preconditions.checkNotNull(patternInfo));
            this.skuInfo = Base.Preconditions.checkNotNull(skuInfo);
            this.patternInfo = patternInfo;
        }

        @Override
        public void getPatterns(final Callback<VtoPattern> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");

            Cache.Logger.debug("VtoPalette$SubPalette", "[getPatterns] start");

            ApplyEffectUtility.runSkuTask(Rx.StreamPipeline.fromCallable(() -> loadPatternInfos(this))
                .subscribeOn(Scheduling.Schedulers.background())
                .flatMapIterable(Functional.Operators.identity())
                .map(patternInfo -> createPattern(this, patternInfo))
                .cast(VtoPattern.class)
                .toList()
                .observeOn(MainThread.MainScheduler.get())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        public static VtoPattern.SubPalettePattern createPattern(final SubPalette self,
                                                                 final PatternInfo patternInfo)
        {
            return new VtoPattern.SubPalettePattern(self.productInfo, patternInfo);
        }

        /**
         * Load patterns from local database
         */
        public static List<PatternInfo> loadPatternInfos(final SubPalette self)
        {
            return queryPatternInfos(self.skuInfo.skuGuid, self.patternInfo.getGuid());
        }

        /**
         * Returns an empty list without a database query when no color indexes are found. Unknown
         * guids and NONE_PATTERN are logged and dropped. Unlike createPatternInfos, there is no
         * dimension check and no hair-dye default.
         */
        public static List<PatternInfo> queryPatternInfos(final String skuGuid, final String patternGuid)
        {
            final List<Integer> extractPaletteColorIndexes =
                    ApplyEffectUtility.extractPaletteColorIndexes(skuGuid, patternGuid);
            if (Cache.CollectionUtils.isNullOrEmpty(extractPaletteColorIndexes))
            {
                return Collections.emptyList();
            }
            String colorIndices = "";
            // a single -1 index is queried with an empty index string
            if (extractPaletteColorIndexes.size() != 1 || extractPaletteColorIndexes.get(0) != -1)
            {
                // For example, indexes [0, 3, 7] become "0, 3, 7". [-1, 2] becomes "-1, 2",
                // because only a lone -1 is special.
                colorIndices = Util.Joiner.on(", ").join(extractPaletteColorIndexes);
            }
            final List<String> subPaletteGuids = PatternQueries.PatternGuidQuery.queryGuids(YMKDatabase.getDatabase(), skuGuid, colorIndices, false);

            final Collect.ImmutableList.Builder<PatternInfo> builder = Collect.ImmutableList.builder();
            for (final String subPaletteGuid : subPaletteGuids)
            {
                final MakeupEffect.MakeupStyleCatalog.PatternSpec patternSpec = TemplateUtil.findPatternSpec(subPaletteGuid);
                if (patternSpec != null && patternSpec != MakeupEffect.MakeupStyleCatalog.PatternSpec.NONE_PATTERN)
                {
                    builder.add(PatternInfo.fromPatternSpec(patternSpec));
                }
                else
                {
                    Cache.Logger.warn("VtoPalette$SubPalette", "[createPatternInfos] can not get pattern, ID=" + subPaletteGuid);
                }
            }

            return builder.build();
        }

        /**
         * A canceled task is only logged, and the callback receives nothing.
         */
        public static void onPatternsError(final Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Cache.Logger.info("VtoPalette$SubPalette", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Cache.Logger.error("VtoPalette$SubPalette", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Cache.Logger.debug("VtoPalette$SubPalette", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }
    }

    /**
     * patternInfo supplies only the identity and colors. getPatterns always answers one
     * MajorPattern built from the product and SKU.
     */
    public static final class PatternMajorPalette extends VtoPalette
    {
        public final SkuInfo skuInfo;

        public PatternMajorPalette(final ProductInfo productInfo, final SkuInfo skuInfo, final PatternInfo patternInfo)
        {
            super(Base.Preconditions.checkNotNull(productInfo), Base.Preconditions.checkNotNull(patternInfo));
            this.skuInfo = Base.Preconditions.checkNotNull(skuInfo);
        }

        public static void returnSingletonPattern(final PatternMajorPalette self, final Callback<VtoPattern> callback)
        {
            Cache.Logger.debug("VtoPalette$PatternMajor", "[getPatterns] singleton list");
            callback.onSuccess(Collections.<VtoPattern>singletonList(new VtoPattern.MajorPattern(self.productInfo, self.skuInfo)));
        }

        @Override
        public void getPatterns(final Callback<VtoPattern> callback)
        {
            Base.Preconditions.checkNotNull(callback, "callback can't be null");
            Cache.Logger.debug("VtoPalette$PatternMajor", "[getPatterns] start");

            Contexts.AppContext.execute(() -> returnSingletonPattern(this, callback));
        }
    }
}
