/*
 * Resolves a product and its SKU into the palettes, patterns and wearing styles a virtual try-on
 * can offer, and delivers each list through a VtoObject.Callback. The static factory picks one of
 * three concrete details from the product category and the SKU item's extra data, while EMPTY
 * answers every request with an empty list. Database-backed lookups run as RxJava chains
 * subscribed on the io scheduler, observed on the Android main thread and passed to
 * SkuHandler.runSkuTask. Fixed answers are handed to AppContext.post instead. Errors reach
 * callback.onFailure except SkipCallbackException, which is only logged, so in that case the
 * callback hears nothing.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.LabeledGroup;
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
import java.util.Optional;

/**
 * Base for try-on details whose subclasses decide how each of the three lists is produced; every
 * instance built through the public constructor has non-null productInfo and skuInfo.
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoDetail
{

    /**
     * Product the detail was built for; its type drives both factory selection and pattern
     * filtering, and it is null only in EMPTY.
     */
    public final ProductInfo productInfo;

    /**
     * SKU whose GUID keys the pattern-palette table lookups; null only in EMPTY.
     */
    public final SkuInfo skuInfo;

    /**
     * Chooses the concrete detail: EARRINGS always, and NAIL when the SKU item has non-empty extra
     * data, become EarringsDetail; other accessory categories become MajorDetail; everything else
     * becomes PaletteMajorDetail. For example, a NAIL item with empty extra data skips the first
     * branch and goes on to the accessory check. skuItem is read only by the NAIL test and by the
     * EarringsDetail constructor, so other categories never touch it.
     */
    @SuppressWarnings("ConstantConditions")
    public static VtoDetail create(final ProductInfo productInfo, final SkuInfo skuInfo, final SkuItem skuItem)
    {
        final ProductCategory productCategory = productInfo.type;

        // The && short-circuits, so skuItem.getExtraData() is called only for nail products.
        if (productCategory == ProductCategory.EARRINGS
            || (productCategory == ProductCategory.NAIL && !TextUtils.isEmpty(skuItem.getExtraData())))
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
     * Reserved for EMPTY, whose methods never read productInfo or skuInfo, so leaving them null
     * there avoids the non-null checks of the public constructor.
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
        // checkNotNull throws NullPointerException at construction, so the loaders below can
        // dereference both fields without further checks.
        this.productInfo = Preconditions.checkNotNull(productInfo);
        this.skuInfo = Preconditions.checkNotNull(skuInfo);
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

    /**
     * Delivers the ways the product can be worn; among the details here only EarringsDetail can
     * produce a non-empty list, the others answer with an empty one.
     */
    public abstract void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback);

    /**
     * Null-object detail: each method calls onSuccess synchronously on the caller's thread with an
     * empty list, whereas the subclasses post or schedule their results.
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
     * Detail for accessory categories routed away from EarringsDetail: it offers exactly one
     * pattern built from the product and SKU, no wearing styles, and palettes taken from that same
     * pattern except for contact lenses.
     */
    public static final class MajorDetail extends VtoDetail
    {
        public MajorDetail(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            super(productInfo, skuInfo);
        }

        /**
         * Answers with a one-element list holding a MajorPattern over the detail's product and
         * SKU, without any database access.
         */
        public static void returnSingletonPattern(final MajorDetail self, final VtoObject.Callback<VtoPattern> callback)
        {
            Logger.debug("VtoDetailPatternMajor", "[getPatterns] singleton list");
            callback.onSuccess(Collections.<VtoPattern>singletonList(new VtoPattern.MajorPattern(self.productInfo, self.skuInfo)));
        }

        public static void returnEmptyWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Logger.debug("VtoDetailPatternMajor", "[getWearingStyles] empty list");
            callback.onSuccess(Collections.<VtoWearingStyle>emptyList());
        }

        public static void returnEmptyPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            callback.onSuccess(Collections.<VtoPalette>emptyList());
        }

        @Override
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Preconditions.checkNotNull(skuInfo, "skuInfo can't be null");
            Logger.debug("VtoDetailPatternMajor", "[getPalettes] start");

            // Contact lenses get an empty palette list; other accessories delegate to a fresh
            // MajorPattern, which reports through the same callback.
            if (skuInfo.type == ProductCategory.EYE_CONTACT)
            {
                AppContext.post(() -> returnEmptyPalettes(callback));
            }
            else
            {
                new VtoPattern.MajorPattern(productInfo, skuInfo).getPalettes(callback);
            }
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetailPatternMajor", "[getPatterns] start");

            // The result is always a single-element list, posted rather than delivered inline.
            AppContext.post(() -> returnSingletonPattern(this, callback));
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetailPatternMajor", "[getWearingStyles] start");

            AppContext.post(() -> returnEmptyWearingStyles(callback));
        }

    }

    /**
     * Detail for makeup categories whose SKU carries palettes: patterns come from the
     * pattern-palette table keyed by the SKU GUID, and the palette list depends on whether the SKU
     * type is a sub-palette category.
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
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetail$PaletteMajor", "[getPalettes] start");

            // Single.defer postpones loadPalettes until subscription, so the category check and
            // list building run on the io scheduler, and the callback fires on the main thread.
            SkuHandler.runSkuTask(Single.defer(() -> loadPalettes(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(palettes -> onPalettesSuccess(callback, palettes), throwable -> onPalettesError(callback, throwable)));
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetail$PaletteMajor", "[getPatterns] start");

            // loadPatternInfos runs on io and returns the whole list; flatMapIterable splits it
            // into items, each is mapped to one VtoPattern, and toList regathers them in the
            // original order, so an empty info list ends in onSuccess with an empty list.
            SkuHandler.runSkuTask(Observable.fromCallable(() -> loadPatternInfos(this))
                .subscribeOn(Schedulers.io())
                .flatMapIterable(Functions.identity())
                .map(patternInfo -> createPattern(this, patternInfo))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetail$PaletteMajor", "[getWearingStyles] start");

            // Palette-based products have no wearing styles, so an empty list is posted.
            AppContext.post(() -> returnEmptyWearingStyles(callback));
        }

        /**
         * Sub-palette SKU types get a SubPalettePattern and all others a PaletteMajorPattern; the
         * choice uses the SKU type, not the product type.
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
         * Reads the pattern GUIDs linked to the SKU with a null color-index filter and turns each
         * into a PatternInfo through its template spec. GUIDs with no spec or the NONE_PATTERN
         * spec are logged and skipped, as are specs whose dimension PatternInfo.isUnsupported
         * rejects for this product type; the result is immutable and keeps query order. Must run
         * off the main thread, which the first call asserts, and VtoPalette.PaletteMajorPalette
         * reuses it for hair dye.
         */
        public static List<PatternInfo> createPatternInfos(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            ThreadUtils.assertBackgroundThread();

            final List<String> patternGuids = PatternPaletteInfoDao.queryGuids(YMKDatabase.getWritableDatabase(), skuInfo.skuGuid, null, false);
            final ImmutableList.Builder<PatternInfo> builder = ImmutableList.builder();
            for (final String patternGuid : patternGuids)
            {
                final MakeupStyleCatalog.PatternSpec patternSpec = TemplateUtil.findPatternSpec(patternGuid);
                if (patternSpec != null && patternSpec != MakeupStyleCatalog.PatternSpec.NONE_PATTERN)
                {
                    if (PatternInfo.isUnsupported(productInfo.type, patternSpec.getDimension()))
                    {
                        Logger.warn("VtoDetail$PaletteMajor",
                            "[createPatternInfos] unsupported 2D pattern, ID=" + patternGuid);
                        continue;
                    }
                    builder.add(PatternInfo.fromPatternSpec(patternSpec));
                }
                else
                {
                    Logger.warn("VtoDetail$PaletteMajor", "[createPatternInfos] can not get pattern, ID=" + patternGuid);
                }
            }
            // hair dye without any pattern gets a default pattern info
            if (productInfo.type == ProductCategory.HAIR_DYE && patternGuids.isEmpty())
            {
                // The test is on the raw GUID list, so the default is added only when the query
                // returned nothing; if GUIDs existed but all were skipped, hair dye ends with an
                // empty list.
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
            Logger.debug("VtoDetail$PaletteMajor", "[getWearingStyles] empty list");
            callback.onSuccess(Collections.<VtoWearingStyle>emptyList());
        }

        /**
         * SkipCallbackException marks a cancelled task: it is logged at info level and the
         * callback is not called, while any other error is logged and forwarded to onFailure.
         */
        public static void onPatternsError(final VtoObject.Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Logger.info("VtoDetail$PaletteMajor", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Logger.error("VtoDetail$PaletteMajor", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final VtoObject.Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Logger.debug("VtoDetail$PaletteMajor", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }

        /**
         * For sub-palette SKU types, PatternInfo.fromSkuInfo splits the SKU into pattern infos and
         * each becomes a SubPalette, so three infos give three palettes; otherwise the result is a
         * single PaletteMajorPalette for the whole SKU. cast only widens the element type so
         * toList yields List<VtoPalette>.
         */
        public static Single<List<VtoPalette>> loadPalettes(final PaletteMajorDetail self)
        {
            if (PatternInfo.isSubPaletteCategory(self.skuInfo.type))
            {
                return Observable.fromIterable(PatternInfo.fromSkuInfo(self.skuInfo))
                    .map(patternInfo -> createSubPalette(self, patternInfo))
                    .cast(VtoPalette.class)
                    .toList();
            }
            return Observable.fromArray(new VtoPalette.PaletteMajorPalette[]{new VtoPalette.PaletteMajorPalette(self.productInfo, self.skuInfo)})
                .cast(VtoPalette.class)
                .toList();
        }

        public static VtoPalette.SubPalette createSubPalette(final PaletteMajorDetail self, final PatternInfo patternInfo)
        {
            return new VtoPalette.SubPalette(self.productInfo, self.skuInfo, patternInfo);
        }

        /**
         * Same rule as onPatternsError: cancellation stays silent toward the callback, other
         * failures reach onFailure.
         */
        public static void onPalettesError(final VtoObject.Callback<VtoPalette> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Logger.info("VtoDetail$PaletteMajor", "[getPalettes] task canceled.", throwable);
            }
            else
            {
                Logger.error("VtoDetail$PaletteMajor", "[getPalettes] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPalettesSuccess(final VtoObject.Callback<VtoPalette> callback, final List<VtoPalette> palettes)
        {
            Logger.debug("VtoDetail$PaletteMajor", "[getPalettes] onSuccess. size=" + palettes.size());
            callback.onSuccess(palettes);
        }
    }

    /**
     * Detail driven by the SKU item's parsed extra data rather than the SKU's palette tables:
     * patterns come from the GUIDs listed there, wearing styles from the same data, and palettes
     * are always empty. The factory uses it for earrings and for nails whose item has extra data.
     */
    public static final class EarringsDetail extends VtoDetail
    {
        /**
         * Parsed extra data of the SKU item; non-null once construction succeeds.
         */
        public final SkuItem.ItemPatterns extraData;

        public EarringsDetail(final ProductInfo productInfo, final SkuInfo skuInfo, final SkuItem skuItem)
        {
            super(productInfo, skuInfo);
            // Fails with NullPointerException naming the item GUID when getParsedExtraData returns
            // null, so the loaders can dereference extraData freely.
            extraData = Preconditions.checkNotNull(skuItem.getParsedExtraData(),
                "extra data is null for SKU '" + skuItem.getItemGuid() + "'");
        }

        @Override
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetailPatternEarrings", "[getPalettes] start");

            // Earrings and extra-data nails offer no palettes, so an empty list is posted.
            AppContext.post(() -> returnEmptyPalettes(callback));
        }

        @Override
        public void getPatterns(final VtoObject.Callback<VtoPattern> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetailPatternEarrings", "[getPatterns] start");

            // The deferred loadPatterns runs its database lookups on io, and success or failure is
            // reported on the main thread.
            SkuHandler.runSkuTask(Single.defer(() -> loadPatterns(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(patterns -> onPatternsSuccess(callback, patterns), throwable -> onPatternsError(callback, throwable)));
        }

        @Override
        public void getWearingStyles(final VtoObject.Callback<VtoWearingStyle> callback)
        {
            Preconditions.checkNotNull(callback, "callback can't be null");
            Logger.debug("VtoDetailPatternEarrings", "[getWearingStyles] start");

            // Same io-then-main-thread shape as getPatterns; each style loaded from the extra data
            // becomes one VtoWearingStyle, in order.
            SkuHandler.runSkuTask(Single.defer(() -> loadEarringsOrNail(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(styles -> onWearingStylesSuccess(callback, styles), throwable -> onWearingStylesError(callback, throwable)));
        }

        /**
         * Looks up each listed GUID in turn and drops those loadPattern reports as missing,
         * keeping the rest in list order; for example, GUIDs a, b, c with b absent from the
         * database yield patterns for a and c.
         */
        public static Single<List<VtoPattern>> loadPatterns(final EarringsDetail self)
        {
            return Observable.fromIterable(self.extraData.earringsOrNail.patternGuids)
                .map(patternId -> loadPattern(self, patternId))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList();
        }

        public static Single<List<VtoWearingStyle>> loadEarringsOrNail(final EarringsDetail self)
        {
            return Observable.fromIterable(self.extraData.earringsOrNail.loadWearingStyles()).map(VtoWearingStyle::new).toList();
        }

        /**
         * Queries the readable database by ID; a miss is logged and returned as Optional.empty so
         * one missing pattern does not fail the whole list. The stored name passes through
         * PatternInfo.resolveName before an EarringsPattern is built.
         */
        public static Optional<VtoPattern> loadPattern(final EarringsDetail detail, final String patternId)
        {
            final LabeledGroup templatePattern = PatternInfoDao.queryById(YMKDatabase.getReadableDatabase(), patternId);
            if (templatePattern == null)
            {
                Logger.warn("VtoDetailPatternEarrings", "[getPatterns] can not get pattern, ID=" + patternId);
                return Optional.empty();
            }
            final String resolvedName = PatternInfo.resolveName(templatePattern.getName());
            final VtoPattern vtoPattern = new VtoPattern.EarringsPattern(detail.productInfo, patternId, resolvedName);
            return Optional.of(vtoPattern);
        }

        public static void returnEmptyPalettes(final VtoObject.Callback<VtoPalette> callback)
        {
            Logger.debug("VtoDetailPatternEarrings", "[getPalettes] empty list");
            callback.onSuccess(Collections.<VtoPalette>emptyList());
        }

        /**
         * Cancellation through SkipCallbackException is only logged; any other error is logged and
         * forwarded to onFailure.
         */
        public static void onWearingStylesError(final VtoObject.Callback<VtoWearingStyle> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Logger.info("VtoDetailPatternEarrings", "[getWearingStyles] task canceled.", throwable);
            }
            else
            {
                Logger.error("VtoDetailPatternEarrings", "[getWearingStyles] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onWearingStylesSuccess(final VtoObject.Callback<VtoWearingStyle> callback, final List<VtoWearingStyle> styles)
        {
            Logger.debug("VtoDetailPatternEarrings", "[getWearingStyles] onSuccess. size=" + styles.size());
            callback.onSuccess(styles);
        }

        public static void onPatternsError(final VtoObject.Callback<VtoPattern> callback, final Throwable throwable)
        {
            if (throwable instanceof SkipCallbackException)
            {
                Logger.info("VtoDetailPatternEarrings", "[getPatterns] task canceled.", throwable);
            }
            else
            {
                Logger.error("VtoDetailPatternEarrings", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }

        public static void onPatternsSuccess(final VtoObject.Callback<VtoPattern> callback, final List<VtoPattern> patterns)
        {
            Logger.debug("VtoDetailPatternEarrings", "[getPatterns] onSuccess. size=" + patterns.size());
            callback.onSuccess(patterns);
        }
    }
}
