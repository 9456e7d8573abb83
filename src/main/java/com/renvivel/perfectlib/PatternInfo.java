package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.LocalizedString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.Logger;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.makeup.effect.ThumbnailUrls;
import app.pattern.PatternPaletteInfoDao;
import app.pattern.RadiusParser;

/**
 * A pattern as the try-on lists it (VtoPattern) or a sub-palette of a SKU (VtoPalette.SubPalette):
 * its guid, name, thumbnail and the colours it takes. A sub-palette's guid is its palette's guid
 * followed by its colour indices, "P_2_0" for colours 2 and 0 of palette P.
 */
public final class PatternInfo {
    public final String guid;
    public final String name;
    public final String thumbnailPath;
    public final List<Integer> colors;

    public PatternInfo(String guid, String name, String thumbnailPath, List<Integer> colors) {
        this.guid = guid;
        this.name = name;
        this.thumbnailPath = thumbnailPath;
        this.colors = ImmutableList.copyOf(colors);
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrls.resolve(thumbnailPath);
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Eye shadow palettes hold several colours, each set of them a sub-palette of its own. */
    public static boolean isSubPaletteCategory(ProductCategory category) {
        return category == ProductCategory.EYE_SHADOW;
    }

    /** Eyewear and hats are worn in 3D: a pattern drawn flat (2D only) can't be put on them. */
    public static boolean isUnsupported(ProductCategory category, MakeupStyleCatalog.RenderDimension dimension) {
        return (category == ProductCategory.EYE_WEAR || category == ProductCategory.HAT) && dimension != null && !dimension.isThreeD();
    }

    /** A stored name is the JSON of its translations: the one of the device's language, else the text as it is. */
    public static String resolveName(String storedName) {
        String localized = TextUtils.isEmpty(storedName) ? null : new LocalizedString(storedName).getCurrent();
        return TextUtils.isEmpty(localized) ? (storedName == null ? "" : storedName) : localized;
    }

    public static PatternInfo fromPatternSpec(MakeupStyleCatalog.PatternSpec spec) {
        return new PatternInfo(spec.patternId, resolveName(spec.getTemplate().toJSON().toString()), spec.getResolvedTag(),
                Collections.<Integer>emptyList());
    }

    /**
     * The patterns of a SKU's palette, as the PatternPaletteInfo rows of its item hold them: for a
     * sub-palette category, one sub-palette a set of colour indices of the palette, with those
     * colours of the SKU; else each stored pattern the palette takes. Reads the database: call it
     * off the main thread.
     */
    public static List<PatternInfo> fromSkuInfo(SkuInfo skuInfo) {
        List<PatternInfo> patterns = new ArrayList<>();
        if (isSubPaletteCategory(skuInfo.type)) {
            List<Integer> skuColors = SkuInfo.getTemplateList(skuInfo);
            for (String indices : PatternPaletteInfoDao.queryColorIndices(YMKDatabase.getReadableDatabase(), skuInfo.skuGuid)) {
                List<Integer> colors = new ArrayList<>();
                List<Integer> colorIndices = new ArrayList<>();
                for (String index : indices.split(",")) {
                    int i = (Integer) RadiusParser.getInstance().apply(index);
                    colorIndices.add(i);
                    if (i >= 0 && i < skuColors.size()) {
                        colors.add(skuColors.get(i));
                    }
                }
                patterns.add(new PatternInfo(skuInfo.skuGuid + "_" + Joiner.on('_').join(colorIndices), skuInfo.getName(),
                        skuInfo.getThumbnailUrl(), colors));
            }
        } else {
            for (String patternGuid : PatternPaletteInfoDao.queryGuids(YMKDatabase.getReadableDatabase(), skuInfo.skuGuid, null, false)) {
                MakeupStyleCatalog.PatternSpec spec = TemplateUtil.findPatternSpec(patternGuid);
                if (spec != null) {
                    patterns.add(fromPatternSpec(spec));
                }
            }
        }
        return patterns;
    }

    /**
     * The colour indices of a sub-palette's guid: palette "P", sub-palette "P_2_0" gives [2, 0].
     * If any part is not an integer, the failure is logged and an empty list is returned, so
     * callers must accept an empty result.
     */
    public static List extractPaletteColorIndexes(String paletteGuid, String subPaletteGuid) {
        String colorIndexes = subPaletteGuid.replace(paletteGuid + "_", "");
        try {
            return com.google.common.collect.FluentIterable.from(colorIndexes.split("_")).transform(RadiusParser.getInstance()).toList();
        } catch (Throwable e) {
            Logger.error("ApplyEffectUtility", "[extractPaletteColorIndexes] failed", e);
            return Collections.emptyList();
        }
    }

    /** A pattern named in code, its fields set one by one. */
    public static final class Builder {
        private String patternId = "";
        private String name = "";
        private String thumbnailPath = "";

        public Builder setPatternId(String patternId) {
            this.patternId = patternId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
            return this;
        }

        public PatternInfo build() {
            return new PatternInfo(patternId, name, thumbnailPath, Collections.<Integer>emptyList());
        }
    }
}
