/*
 * Models a color palette offered for a try-on product and, on request, the patterns it can be
 * combined with, delivered through a VtoObject.Callback. Depending on the constructor, a palette
 * takes its GUID, name, thumbnail and colors either from a whole SKU or from one PatternInfo. The
 * variants differ in where patterns come from: PaletteMajorPalette uses the SKU's pattern list, or
 * for hair dye VtoDetail.PaletteMajorDetail.createPatternInfos; SubPalette queries pattern GUIDs
 * for its own color indexes; PatternMajorPalette answers with a single MajorPattern. Database work
 * runs on the io scheduler with results on the Android main thread, and SkipCallbackException is
 * logged without notifying the callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import app.AppContext;
import app.cache.CollectionUtils;
import app.cache.Logger;
import app.concurrent.ThreadUtils;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.pattern.PatternInfoDao;
import app.pattern.PatternPaletteInfoDao;
import app.sku2.SkuItem;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Base palette; productInfo is stored as given, so subclasses run their own null checks inside the
 * super call.
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoPalette extends VtoObject
{

    /**
     * Color values of the palette; the field holds the list returned by SkuInfo.getTemplateList or
     * PatternInfo.getColors as is.
     */
    public final List<Integer> colors;

    public final ProductInfo productInfo;

    /**
     * Builds the palette from a whole SKU: identity comes from the SKU and colors from its
     * template list.
     */
    public VtoPalette(final ProductInfo productInfo, final SkuInfo skuInfo)
    {
        super(skuInfo.getGuid(), skuInfo.getName(), skuInfo.getThumbnailUrl());
        colors = SkuInfo.getTemplateList(skuInfo);
        this.productInfo = productInfo;
    }

    /**
     * Builds the palette from one pattern, as SubPalette and PatternMajorPalette do: identity and
     * colors both come from the PatternInfo.
     */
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

    /**
     * Delivers the patterns that can be combined with this palette; callback can't be null.
     */
    public abstract void getPatterns(final Callback<VtoPattern> callback);

    /**
     * Palette covering a whole SKU; skuInfo is kept because the pattern lookup needs it.
     */
    public static final class PaletteMajorPalette extends VtoPalette
    {
        public final SkuInfo skuInfo;

        public PaletteMajorPalette(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            super(Preconditions.checkNotNull(productInfo), Preconditions.checkNotNull(skuInfo));
            this.skuInfo = skuInfo;
        }

        @Override
        public void getPatterns(final Callback<VtoPattern> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");

            Logger.debug("VtoPalette$PaletteMajor", "[getPatterns] start");

            // Pattern infos are loaded on io, split into items, mapped one-to-one to
            // PaletteMajorPattern in order and regathered, and the callback fires on the main
            // thread.
            SkuHandler.runSkuTask(Observable.fromCallable(() -> loadPatternInfos(this))
                .subscribeOn(Schedulers.io())
                .flatMapIterable(Functions.identity())
                .map(patternInfo -> createPattern(this, patternInfo))
                .cast(VtoPattern.class)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        public static VtoPattern.PaletteMajorPattern createPattern(final PaletteMajorPalette self,
                                                                   final PatternInfo patternInfo)
        {
            return new VtoPattern.PaletteMajorPattern(self.productInfo, patternInfo);
        }

        /**
         * Hair dye reads the pattern-palette table, which also supplies the default hair-dye
         * pattern when the SKU lists none; other categories derive their patterns from the SKU
         * through PatternInfo.fromSkuInfo.
         */
        public static List<PatternInfo> loadPatternInfos(final PaletteMajorPalette self)
        {
            if (self.productInfo.type == ProductCategory.HAIR_DYE)
            {
                return VtoDetail.PaletteMajorDetail.createPatternInfos(self.productInfo, self.skuInfo);
            }
            else
            {
                return PatternInfo.fromSkuInfo(self.skuInfo);
            }
        }

        /**
         * A SkipCallbackException means the task was cancelled and is only logged; any other error
         * reaches onFailure.
         */
        public static void onPatternsError(final Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Logger.info("VtoPalette$PaletteMajor", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Logger.error("VtoPalette$PaletteMajor", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Logger.debug("VtoPalette$PaletteMajor", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }
    }

    /**
     * Palette for one pattern of a sub-palette SKU, as built by
     * VtoDetail.PaletteMajorDetail.loadPalettes; both the SKU and the source PatternInfo are kept
     * because the pattern query needs the SKU GUID and the pattern GUID.
     */
    public static final class SubPalette extends VtoPalette
    {
        public final SkuInfo skuInfo;

        public final PatternInfo patternInfo;

        public SubPalette(final ProductInfo productInfo, final SkuInfo skuInfo, final PatternInfo patternInfo)
        {
            super(Preconditions.checkNotNull(productInfo), Preconditions.checkNotNull(patternInfo));
            this.skuInfo = Preconditions.checkNotNull(skuInfo);
            this.patternInfo = patternInfo;
        }

        @Override
        public void getPatterns(final Callback<VtoPattern> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");

            Logger.debug("VtoPalette$SubPalette", "[getPatterns] start");

            // Same pipeline as PaletteMajorPalette, but each info becomes a SubPalettePattern.
            SkuHandler.runSkuTask(Observable.fromCallable(() -> loadPatternInfos(this))
                .subscribeOn(Schedulers.io())
                .flatMapIterable(Functions.identity())
                .map(patternInfo -> createPattern(this, patternInfo))
                .cast(VtoPattern.class)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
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
         * Finds the palette color indexes this pattern uses within the SKU, then asks the
         * pattern-palette table for GUIDs restricted to those indexes, joined with a comma and
         * space; for example, indexes 0 and 2 give the filter "0, 2". A null or empty index list
         * returns an empty list without querying. GUIDs with no spec or the NONE_PATTERN spec are
         * logged and skipped, and the result is immutable in query order.
         */
        public static List<PatternInfo> queryPatternInfos(final String skuGuid, final String patternGuid)
        {
            final List<Integer> extractPaletteColorIndexes =
                    PatternInfo.extractPaletteColorIndexes(skuGuid, patternGuid);
            if (CollectionUtils.isNullOrEmpty(extractPaletteColorIndexes))
            {
                return Collections.emptyList();
            }
            String colorIndices = "";
            // a single -1 index is queried with an empty index string
            if (extractPaletteColorIndexes.size() != 1 || extractPaletteColorIndexes.get(0) != -1)
            {
                // Any other shape is joined as is, including lists that merely contain -1; for
                // example [-1, 3] gives "-1, 3".
                colorIndices = Joiner.on(", ").join(extractPaletteColorIndexes);
            }
            final List<String> subPaletteGuids = PatternPaletteInfoDao.queryGuids(YMKDatabase.getWritableDatabase(), skuGuid, colorIndices, false);

            final ImmutableList.Builder<PatternInfo> builder = ImmutableList.builder();
            for (final String subPaletteGuid : subPaletteGuids)
            {
                final MakeupStyleCatalog.PatternSpec patternSpec = TemplateUtil.findPatternSpec(subPaletteGuid);
                if (patternSpec != null && patternSpec != MakeupStyleCatalog.PatternSpec.NONE_PATTERN)
                {
                    builder.add(PatternInfo.fromPatternSpec(patternSpec));
                }
                else
                {
                    Logger.warn("VtoPalette$SubPalette", "[createPatternInfos] can not get pattern, ID=" + subPaletteGuid);
                }
            }

            return builder.build();
        }

        /**
         * Cancellation is logged at info level only; other errors are logged and passed to
         * onFailure.
         */
        public static void onPatternsError(final Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Logger.info("VtoPalette$SubPalette", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Logger.error("VtoPalette$SubPalette", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Logger.debug("VtoPalette$SubPalette", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }
    }

    /**
     * Palette built from one pattern whose only pattern choice is a MajorPattern over the whole
     * product and SKU; the PatternInfo feeds just the palette's identity and colors.
     */
    public static final class PatternMajorPalette extends VtoPalette
    {
        public final SkuInfo skuInfo;

        public PatternMajorPalette(final ProductInfo productInfo, final SkuInfo skuInfo, final PatternInfo patternInfo)
        {
            super(Preconditions.checkNotNull(productInfo), Preconditions.checkNotNull(patternInfo));
            this.skuInfo = Preconditions.checkNotNull(skuInfo);
        }

        public static void returnSingletonPattern(final PatternMajorPalette self, final Callback<VtoPattern> callback)
        {
            Logger.debug("VtoPalette$PatternMajor", "[getPatterns] singleton list");
            callback.onSuccess(Collections.<VtoPattern>singletonList(new VtoPattern.MajorPattern(self.productInfo, self.skuInfo)));
        }

        @Override
        public void getPatterns(final Callback<VtoPattern> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoPalette$PatternMajor", "[getPatterns] start");

            // Posts the one-element answer; no database access is involved.
            AppContext.post(() -> returnSingletonPattern(this, callback));
        }
    }
}
