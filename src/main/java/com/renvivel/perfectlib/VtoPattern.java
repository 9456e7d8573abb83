package com.renvivel.perfectlib;

import com.google.common.base.Preconditions;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.internal.SkipCallbackException;

import java.util.ArrayList;
import java.util.List;

import app.cache.Logger;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A pattern a SKU can be put on with: the SKU itself for an accessory (MajorPattern), a pattern of
 * a palette (PaletteMajorPattern, SubPalettePattern) or an earring's (EarringsPattern).
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoPattern extends VtoObject {
    public final ProductInfo productInfo;

    public VtoPattern(ProductInfo productInfo, String guid, String name, String thumbnailUrl) {
        super(guid, name, thumbnailUrl);
        this.productInfo = Preconditions.checkNotNull(productInfo);
    }

    /** Hands a query's patterns to its callback. */
    public static final class Loader {
        private Loader() {
        }

        public static void deliverPatterns(VtoObject.Callback<VtoPattern> callback, List<VtoPattern> patterns) {
            callback.onSuccess(patterns);
        }
    }

    /** A query's failure: a cancelled task is only logged and calls back nothing, any other failure reaches onFailure. */
    public static final class ErrorHandler {
        private ErrorHandler() {
        }

        public static void handleError(VtoObject.Callback<VtoPattern> callback, Throwable throwable) {
            if (throwable instanceof SkipCallbackException) {
                Logger.info("VtoPattern", "[getPatterns] task canceled.", throwable);
            } else {
                Logger.error("VtoPattern", "[getPatterns] failed.", throwable);
                callback.onFailure(throwable);
            }
        }
    }

    /** An accessory SKU as its own pattern; its palettes are the patterns of its palette, each with their colours. */
    public static final class MajorPattern extends VtoPattern {
        public final SkuInfo skuInfo;

        public MajorPattern(ProductInfo productInfo, SkuInfo skuInfo) {
            super(productInfo, skuInfo.getGuid(), skuInfo.getName(), skuInfo.getThumbnailUrl());
            this.skuInfo = skuInfo;
        }

        /** Read on the background scheduler and delivered on the main one; a cancelled task calls back nothing. */
        public void getPalettes(final VtoObject.Callback<VtoPalette> callback) {
            Preconditions.checkNotNull(callback, "callback can't be null");
            SkuHandler.runSkuTask(Single.fromCallable(() -> loadPalettes(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, throwable -> {
                        if (throwable instanceof SkipCallbackException) {
                            Logger.info("VtoPattern$Major", "[getPalettes] task canceled.", throwable);
                        } else {
                            Logger.error("VtoPattern$Major", "[getPalettes] failed.", throwable);
                            callback.onFailure(throwable);
                        }
                    }));
        }

        public static List<VtoPalette> loadPalettes(MajorPattern self) {
            List<VtoPalette> palettes = new ArrayList<>();
            for (PatternInfo patternInfo : PatternInfo.fromSkuInfo(self.skuInfo)) {
                palettes.add(new VtoPalette.PatternMajorPalette(self.productInfo, self.skuInfo, patternInfo));
            }
            return palettes;
        }
    }

    /** A pattern of a palette that covers a whole SKU. */
    public static final class PaletteMajorPattern extends VtoPattern {
        public PaletteMajorPattern(ProductInfo productInfo, PatternInfo patternInfo) {
            super(productInfo, patternInfo.getGuid(), patternInfo.getName(), patternInfo.getThumbnailUrl());
        }
    }

    /** A pattern of a sub-palette (some colours of a SKU's palette). */
    public static final class SubPalettePattern extends VtoPattern {
        public SubPalettePattern(ProductInfo productInfo, PatternInfo patternInfo) {
            super(productInfo, patternInfo.getGuid(), patternInfo.getName(), patternInfo.getThumbnailUrl());
        }
    }

    /** An earring's pattern, which has no thumbnail of its own. */
    public static final class EarringsPattern extends VtoPattern {
        public EarringsPattern(ProductInfo productInfo, String patternId, String name) {
            super(productInfo, patternId, name, "");
        }
    }
}
