/*
 * Turns one palette record, whose fields default to empty strings and empty lists, into rows added
 * to a TemplateData: colour entries, styles, textures, pattern links, template items and one
 * PaletteInfo. buildPalette does all the work and must run on a background thread; process,
 * processWith and processByGuid only forward this object to it. Before writing palette rows it
 * checks the palette table, through isInDatabase and isStoredAndHidden, to decide whether to skip
 * the palette. Every wrapper list is read only at index 0, and the nested classes model those
 * wrappers and their items.
 */
package app.dortetro;

import android.text.TextUtils;

import app.cache.CollectionUtils;
import app.cache.Logger;
import app.concurrent.ThreadUtils;
import app.download4.DataBundle;
import app.download4.ResourceRequest;
import json.JsonMapper;
import makeup.MakeupCategory;
import app.makeup.effect.MakeupStyleCatalog.HairDyeColor;
import app.makeup.effect.MakeupStyleCatalog.SourceType;
import app.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ph.template.TemplateResults;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateData;
import com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateItem;
import com.renvivel.perfectlib.ymk.template.ColorEntry;
import com.renvivel.perfectlib.ymk.template.ValueConverter;
import palette.dao.PaletteInfoDao;
import palette.dao.PaletteStyleInfo;
import palette.dao.PaletteTextureInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Palette {

    private static final String TAG = "IDC-Palette";

    /**
     * As built by the constructor every field is empty, so processing this instance records
     * nothing and returns at the empty-guid check.
     */
    public static final Palette INSTANCE = new Palette();
    public final String attr_sku_guid;
    public final String attr_guid;
    public final String attr_thumbnail;
    public final String attr_color_number;
    public final String attr_subtype;
    /**
     * Comma-separated values matched to plain colours by position; a colour whose index is past
     * the end gets -1.
     */
    public final String attr_color_intensities;
    public final String attr_shine_intensities;
    public final String attr_hair_dye_mode;
    public final String attr_transparency;
    public final String attr_light;
    public final String attr_diffuse;
    public final String attr_reflection;
    public final String attr_contrast;
    public final String attr_roughness;
    public final String attr_finish_type;

    public final List<MultiLangText> name;
    public final List<PatternGuidList> patterns;
    public final List<ColorList> colors;
    public final List<EngineColorList> engine_colors;
    public final List<ShimmerIntensityList> shimmer_intensities;
    public final List<ShimmerFlagList> color_is_shimmers;
    public final List<StyleList> styles;
    public final List<PatternList> supported_patterns;
    public final List<TextureList> textures;

    /**
     * Every field starts as an empty string or an empty list, so reads see empty values instead of
     * null; the lists from Collections.emptyList reject additions.
     */
    private Palette() {
        attr_sku_guid = "";
        attr_guid = "";
        attr_thumbnail = "";
        attr_color_number = "";
        attr_subtype = "";
        attr_color_intensities = "";
        attr_shine_intensities = "";
        attr_hair_dye_mode = "";
        attr_transparency = "";
        attr_light = "";
        attr_diffuse = "";
        attr_reflection = "";
        attr_contrast = "";
        attr_roughness = "";
        attr_finish_type = "";
        name = Collections.emptyList();
        patterns = Collections.emptyList();
        colors = Collections.emptyList();
        engine_colors = Collections.emptyList();
        shimmer_intensities = Collections.emptyList();
        color_is_shimmers = Collections.emptyList();
        styles = Collections.emptyList();
        supported_patterns = Collections.emptyList();
        textures = Collections.emptyList();
    }

    /**
     * Empty or null guids are ignored; templateItems is keyed by guid, so adding the same guid
     * again replaces the earlier item.
     */
    public static void addTemplateItem(final TemplateData template,
                                       final String guid,
                                       final String category,
                                       final SourceType sourceType) {
        if (TextUtils.isEmpty(guid)) return;
        template.templateItems.put(guid, new TemplateItem(guid, TemplateItem.IdType.ID_SYSTEM, ValueConverter.parseCategory(category), sourceType));
    }

    /**
     * Appends to builder, or to a new TemplateData when builder is null, and wraps that template
     * on every return path, including the early skips. bundle must be non-null because its values
     * map is read for the thumbnail.
     */
    public static Optional buildPalette(final Palette item,
                                       final TemplateData builder,
                                       final String category,
                                       final SourceType sourceType,
                                       final DataBundle bundle) {
        ThreadUtils.assertBackgroundThread();

        com.google.common.base.Preconditions.checkNotNull(item);

        final TemplateData template = builder == null ? new TemplateData() : builder;

        // The sku guid is recorded before the checks below, so it stays in the template even when
        // the palette itself is skipped.
        if (!TextUtils.isEmpty(item.attr_sku_guid)) {
            template.skuGuids.add(item.attr_sku_guid);
        }

        if (TextUtils.isEmpty(item.attr_guid)) {
            Logger.error(TAG, "[toProcessData] palette guid is empty");
            return TemplateResults.wrap(template);
        }

        // A palette that is already stored and passes the source rule in isStoredAndHidden is not
        // added again; only the sku guid above remains.
        if (isStoredAndHidden(item.attr_guid, sourceType)) {
            Logger.debug(TAG, "[toProcessData] skip add palette guid=" + item.attr_guid);
            return TemplateResults.wrap(template);
        }

        // A freshly generated guid ties this call's colour rows to its PaletteInfo; attr_guid, not
        // this value, keys the styles, textures and pattern rows.
        final String palette_guid = TemplateUtil.newGuid();

        // Copies the first engine colour list, or null when there is none; colours past its end
        // get a null engine colour before normalizeEngineColor.
        final List<String> engine_color = CollectionUtils.isNullOrEmpty(item.engine_colors) ? null : new ArrayList<>(item.engine_colors.get(0).engine_color);

        int color_count = 0;

        if (!CollectionUtils.isNullOrEmpty(item.colors)) {
            // The larger of the two list sizes, e.g. 3 plain colours and 5 level colours give 5,
            // is stored on the palette and on every pattern row.
            color_count = Math.max(item.colors.get(0).color.size(), item.colors.get(0).level_color.size());
            // Splits on commas with no trimming, e.g. "50,80" gives ["50", "80"]; an empty
            // attribute gives no values.
            final String[] colorIntensityValues = TextUtils.isEmpty(item.attr_color_intensities) ? new String[0] : item.attr_color_intensities.split(",");
            final String[] shineIntensityValues = TextUtils.isEmpty(item.attr_shine_intensities) ? new String[0] : item.attr_shine_intensities.split(",");

            // A count mismatch is only logged; isShimmer returns false for any index past the flag
            // list.
            if (!CollectionUtils.isNullOrEmpty(item.color_is_shimmers) && item.color_is_shimmers.get(0).color_is_shimmer.size() != color_count) {
                Logger.warn(TAG, "parse() warning. colorCount(" + color_count + ") != isShimmerCount(" + item.color_is_shimmers.get(0).color_is_shimmer.size() + ") (paletteGuid=" + item.attr_guid + ")");
            }

            for (int i = 0; i < item.colors.get(0).color.size(); ++i) {
                final boolean isShimmer = isShimmer(item.color_is_shimmers, i);

                // Stays -1 when there is no shimmer intensity list or it has no entry at this
                // index.
                int tmpShimmerIntensity = -1;
                if (!CollectionUtils.isNullOrEmpty(item.shimmer_intensities) && i < item.shimmer_intensities.get(0).shimmer_intensity.size()) {
                    tmpShimmerIntensity = ValueConverter.parseInt(item.shimmer_intensities.get(0).shimmer_intensity.get(i));
                }
                final int colorIntensity = i < colorIntensityValues.length ? ValueConverter.parseInt(colorIntensityValues[i]) : -1;
                final int shineIntensity = i < shineIntensityValues.length ? ValueConverter.parseInt(shineIntensityValues[i]) : -1;
                final String engineColor = HairDyeColor.EngineParams.normalizeEngineColor(engine_color != null && engine_color.size() > i ? engine_color.get(i) : null);

                final String engineParams = HairDyeColor.EngineParams.buildJsonObject("", "", String.valueOf(isShimmer), String.valueOf(tmpShimmerIntensity), engineColor, String.valueOf(shineIntensity), item.attr_hair_dye_mode, "", "", "").toString();
                // Surrounding spaces are trimmed before the colour string is normalised.
                final String color = TemplateUtil.normalizeColor(item.colors.get(0).color.get(i).trim());

                template.paletteColors.add(new ColorEntry(palette_guid, category, color, String.valueOf(colorIntensity), sourceType.name(), engineParams, "", ""));
            }

            // Level colours are added after the plain colours, so both kinds share one list, and
            // they read shimmer flags by the same index i as the plain colours.
            for (int i = 0; i < item.colors.get(0).level_color.size(); i++) {
                final String hexString = item.colors.get(0).level_color.get(i).trim();
                // A value that is not exactly 12 characters still gets a row, with colour
                // "000000", intensity -1 and empty engine params, so positions stay aligned.
                if (hexString.length() != 12) {
                    template.paletteColors.add(new ColorEntry(palette_guid, category, "000000", String.valueOf(-1), sourceType.name(), "{}", "", ""));
                } else {
                    // Characters 0–1 and 2–3 are parsed as hex bytes and characters 6–11 become
                    // the swatch, e.g. "FF8000112233" gives primary 255, secondary 128 and swatch
                    // "112233"; a non-hex pair throws NumberFormatException.
                    final String swatchHexString = hexString.substring(6).toUpperCase(Locale.getDefault());
                    final boolean level_shimmer = isShimmer(item.color_is_shimmers, i);
                    final int primaryColor = Integer.parseInt(hexString.substring(0, 2), 16);
                    final int secondaryColor = Integer.parseInt(hexString.substring(2, 4), 16);
                    // Everything besides the two level values and the shimmer flag is a fixed
                    // default.
                    final String engineParams = HairDyeColor.EngineParams.buildLevelJson(primaryColor, secondaryColor, level_shimmer, 0, "", 0, "", -1000, -1, -1000).toString();

                    template.paletteColors.add(new ColorEntry(palette_guid, category, swatchHexString, String.valueOf(-1), sourceType.name(), engineParams, "", ""));
                }
            }
        }

        if (!CollectionUtils.isNullOrEmpty(item.styles)) {
            for (final StyleItem style : item.styles.get(0).style_guid) {
                // Float parsing then an int cast truncates, e.g. "37.9" becomes 37; an empty or
                // non-numeric string throws NumberFormatException out of this method.
                final int ratio = (int) Float.parseFloat(style.attr_inner_ratio);
                final int radius = (int) Float.parseFloat(style.attr_feather_strength);
                // The highlight strength is always 100.
                final int highlightStrength = (int) Float.parseFloat("100");
                template.styles.add(new PaletteStyleInfo(item.attr_guid, style.inner_text.trim(), ratio, radius, highlightStrength));
            }
        }

        if (!CollectionUtils.isNullOrEmpty(item.textures)) {
            for (final JsonElement textureItem : item.textures.get(0).texture) {
                // A texture entry is either a JSON object of attributes or a bare string taken as
                // its inner text.
                final TextureAttrs attrs = textureItem.isJsonObject() ? new TextureAttrs(textureItem.getAsJsonObject()) : new TextureAttrs(textureItem.getAsString());
                template.textures.add(new PaletteTextureInfo(item.attr_guid, attrs.getInnerText(), attrs.toAttributes()));
            }
        }

        // The list is registered under attr_guid before it is filled, so the palette gets an entry
        // even with no patterns, and later additions go through this same reference.
        final List<PatternPaletteInfo> patterns = new ArrayList<>();
        template.palettePatterns.put(item.attr_guid, patterns);

        if (!CollectionUtils.isNullOrEmpty(item.patterns)) {
            // Each object gives the pattern guid through its inner_text, plus its colour
            // intensities and hidden intensity; toPatternAttrs keeps all other keys.
            for (final JsonObject pattern : item.patterns.get(0).pattern_guid) {
                final PatternAttrs attrs = new PatternAttrs(pattern);
                patterns.add(new PatternPaletteInfo(attrs.getInnerText(), item.attr_guid, sourceType.name(), color_count, attrs.getColorIntensities(), "", attrs.getHiddenIntensity(), attrs.toPatternAttrs()));
            }
        }

        if (!CollectionUtils.isNullOrEmpty(item.supported_patterns)) {
            for (final PatternItem patternItem : item.supported_patterns.get(0).pattern) {
                // Entries without a pattern guid are dropped.
                if (TextUtils.isEmpty(patternItem.attr_pattern_guid)) continue;
                if (!CollectionUtils.isNullOrEmpty(patternItem.color_references)) {
                    String palette_color_indexes = "";
                    String color_intensities = "";
                    String shine_intensities = "";
                    String ombre_ranges = "";
                    String ombre_line_offsets = "";
                    String coloring_sections = "";
                    // Each attribute is joined across the references with ", ", e.g. indexes "1"
                    // and "3" become "1, 3"; the six joined lists keep the same reference order.
                    for (final ColorReference color_reference : ColorReferenceList.getColorReferences(patternItem.color_references.get(0))) {
                        palette_color_indexes += (TextUtils.isEmpty(palette_color_indexes) ? "" : ", ") + color_reference.attr_palette_color_index;
                        color_intensities += (TextUtils.isEmpty(color_intensities) ? "" : ", ") + color_reference.attr_color_intensity;
                        shine_intensities += (TextUtils.isEmpty(shine_intensities) ? "" : ", ") + color_reference.attr_shine_intensity;
                        ombre_ranges += (TextUtils.isEmpty(ombre_ranges) ? "" : ", ") + color_reference.attr_ombre_range;
                        ombre_line_offsets += (TextUtils.isEmpty(ombre_line_offsets) ? "" : ", ") + color_reference.attr_ombre_line_offset;
                        coloring_sections += (TextUtils.isEmpty(coloring_sections) ? "" : ", ") + color_reference.attr_coloring_section;
                    }
                    final JsonObject attrs = new JsonObject();
                    attrs.addProperty("thickness", patternItem.attr_thickness);
                    attrs.addProperty("smoothness", patternItem.attr_smoothness);
                    attrs.addProperty("shine_intensities", shine_intensities);
                    attrs.addProperty("ombre_range", ombre_ranges);
                    attrs.addProperty("ombre_line_offset", ombre_line_offsets);
                    attrs.addProperty("coloring_section", coloring_sections);
                    final PatternPaletteInfo.ExtraSettings extraSettings = new PatternPaletteInfo.ExtraSettings(attrs, false);
                    patterns.add(new PatternPaletteInfo(patternItem.attr_pattern_guid, item.attr_guid, palette_color_indexes, sourceType.name(), color_count, color_intensities, "", "", extraSettings));
                } else {
                    final JsonObject attrs = new JsonObject();
                    final PatternPaletteInfo.ExtraSettings extraSettings = new PatternPaletteInfo.ExtraSettings(attrs, false);
                    patterns.add(new PatternPaletteInfo(patternItem.attr_pattern_guid, item.attr_guid, "", sourceType.name(), color_count, "", "", "", extraSettings));
                }
            }
        }

        // The thumbnail attribute is the key into the bundle's values; the value found there is
        // passed to getDownloadPath together with the palette guid.
        final String thumbnail = ResourceRequest.getDownloadPath(item.attr_guid, (ResourceRequest) bundle.values.get(item.attr_thumbnail));

        final FinishSettings finishSettings = new FinishSettings.FinishSettingsBuilder().setTransparency(item.attr_transparency).setLight(item.attr_light).setDiffuse(item.attr_diffuse)
                .setContrast(item.attr_contrast).setFinishType(item.attr_finish_type).setReflection(item.attr_reflection).setRoughness(item.attr_roughness).build();

        // The name is the JSON form of the first name entry, or "" when there is none, and the
        // download flag is true only for SourceType.DOWNLOAD.
        template.palettes.add(new PaletteInfo(item.attr_guid, palette_guid, color_count, CollectionUtils.isNullOrEmpty(item.name) ? "" : MultiLangText.toJson(item.name.get(0)).toString(), thumbnail,
                sourceType.name(), TemplateUtil.TEMPLATE_VERSION, sourceType == SourceType.DOWNLOAD, item.attr_sku_guid, category, item.attr_color_number, item.attr_subtype,
                JsonMapper.mapper.toJson(finishSettings)));

        // Adds a template item for every linked pattern guid; addTemplateItem skips empty ones.
        for (final PatternPaletteInfo palettePattern : patterns) {
            addTemplateItem(template, palettePattern.getPatternGuid(), category, sourceType);
        }

        // Iterates every texture in the template, including those added by earlier calls that
        // shared it, and adds none of them when the category is BLUSH.
        for (final PaletteTextureInfo paletteTexture : (List<PaletteTextureInfo>) template.textures) {
            if (!MakeupCategory.BLUSH.toString().equals(category)) {
                addTemplateItem(template, paletteTexture.getTextureId(), category, sourceType);
            }
        }

        return TemplateResults.wrap(template);
    }

    /**
     * Returns false only when source is not DEFAULT and sourceType is SKU, e.g. a null source with
     * SKU gives false, while DEFAULT with SKU gives true.
     */
    public static boolean isVisibleFor(final SourceType source, final SourceType sourceType) {
        return source == SourceType.DEFAULT || sourceType != SourceType.SKU;
    }

    /**
     * Empty or null ids return false without touching the database.
     */
    public static boolean isInDatabase(final String id) {
        ThreadUtils.assertBackgroundThread();
        return !TextUtils.isEmpty(id) && PaletteInfoDao.existsVisibleById(YMKDatabase.getWritableDatabase(), id);
    }

    /**
     * Returns true, which makes buildPalette skip the palette, when a visible row with this id
     * exists and isVisibleFor accepts its stored source for the requested one; a missing row
     * always gives false.
     */
    public static boolean isStoredAndHidden(final String id, SourceType sourceType) {
        ThreadUtils.assertBackgroundThread();

        if (!isInDatabase(id)) return false;

        // compare the stored source with the requested one
        final String source = PaletteInfoDao.getSourceById(YMKDatabase.getWritableDatabase(), id, true);
        // An empty stored source becomes null, which isVisibleFor treats as not DEFAULT; a name
        // that is not a SourceType constant makes valueOf throw IllegalArgumentException.
        final SourceType anotherSourceType = TextUtils.isEmpty(source) ? null : SourceType.valueOf(source);

        return isVisibleFor(anotherSourceType, sourceType);
    }

    /**
     * False for a null or empty list or an index past the first flag list; otherwise the flag
     * string at that index is converted by TemplateUtil.toBoolean.
     */
    public static boolean isShimmer(final List<ShimmerFlagList> shimmerFlags, final int index) {
        return !CollectionUtils.isNullOrEmpty(shimmerFlags) &&
               index < shimmerFlags.get(0).color_is_shimmer.size() &&
               TemplateUtil.toBoolean(shimmerFlags.get(0).color_is_shimmer.get(index));
    }

    /**
     * Uses DataBundle.EMPTY, so a thumbnail lookup finds only what that bundle holds.
     */
    public Optional process(final TemplateData template, final String category, final SourceType sourceType) {
        return processWith(template, category, sourceType, DataBundle.EMPTY);
    }

    public Optional processWith(final TemplateData template, final String category, final SourceType sourceType, final DataBundle bundle) {
        return buildPalette(this, template, category, sourceType, bundle);
    }

    /**
     * Starts a new TemplateData, since buildPalette creates one when it is given null.
     */
    public Optional processByGuid(final String category, final SourceType sourceType) {
        return processWith(null, category, sourceType, DataBundle.EMPTY);
    }

    /**
     * Immutable snapshot of the builder's values, serialised into the PaletteInfo by JsonMapper.
     */
    public static class FinishSettings {
        public final String transparency;
        public final String light;
        public final String diffuse;
        public final String reflection;
        public final String contrast;
        public final String roughness;
        public final String finishType;

        /**
         * Values are copied when the object is built, so later setter calls on the builder do not
         * change it.
         */
        public FinishSettings(final FinishSettingsBuilder builder) {
            transparency = builder.transparency;
            light = builder.light;
            diffuse = builder.diffuse;
            reflection = builder.reflection;
            contrast = builder.contrast;
            roughness = builder.roughness;
            finishType = builder.finishType;
        }

        /**
         * Fields left unset stay null; each setter returns the builder for chaining.
         */
        public static final class FinishSettingsBuilder {
            public String transparency;
            public String light;
            public String diffuse;
            public String reflection;
            public String contrast;
            public String roughness;
            public String finishType;

            public FinishSettingsBuilder() {
            }

            public FinishSettingsBuilder setTransparency(final String transparency) {
                this.transparency = transparency;
                return this;
            }

            public FinishSettingsBuilder setLight(final String light) {
                this.light = light;
                return this;
            }

            public FinishSettingsBuilder setDiffuse(final String diffuse) {
                this.diffuse = diffuse;
                return this;
            }

            public FinishSettingsBuilder setReflection(final String reflection) {
                this.reflection = reflection;
                return this;
            }

            public FinishSettingsBuilder setContrast(final String contrast) {
                this.contrast = contrast;
                return this;
            }

            public FinishSettingsBuilder setRoughness(final String roughness) {
                this.roughness = roughness;
                return this;
            }

            public FinishSettingsBuilder setFinishType(final String finishType) {
                this.finishType = finishType;
                return this;
            }

            public final FinishSettings build() {
                return new FinishSettings(this);
            }
        }
    }

    /**
     * Wraps a texture's attributes as JSON; the string constructor builds an object holding only
     * inner_text.
     */
    public static class TextureAttrs {
        public final JsonObject attrs;

        public TextureAttrs(final String inner_text) {
            attrs = new JsonObject();
            attrs.addProperty("inner_text", inner_text);
        }

        public TextureAttrs(final JsonObject attrs) {
            this.attrs = attrs;
        }

        public String getInnerText() {
            return JsonMapper.getString(attrs, "inner_text", "");
        }

        /**
         * Copies every key except inner_text and strips a leading "attr_", e.g. "attr_scale"
         * becomes "scale" while "scale" stays as is; deepCopy keeps the result separate from the
         * source JSON.
         */
        public PaletteTextureInfo.ExtraData toAttributes() {
            final JsonObject attrs = new JsonObject();
            for (final Map.Entry entry : this.attrs.entrySet()) {
                final String key = (String) entry.getKey();
                if ("inner_text".equals(key)) {
                    continue;
                }
                else if (key.startsWith("attr_")) {
                    attrs.add(key.substring(5), ((JsonElement) entry.getValue()).deepCopy());
                }
                else {
                    attrs.add(key, ((JsonElement) entry.getValue()).deepCopy());
                }
            }
            return new PaletteTextureInfo.ExtraData(attrs, false);
        }
    }

    public static class TextureList {
        public final List<JsonElement> texture;

        private TextureList() {
            texture = Collections.emptyList();
        }
    }

    /**
     * Every field is a string that buildPalette joins with the matching fields of the other
     * references of one pattern.
     */
    public static class ColorReference {
        public final String attr_palette_color_index;
        public final String attr_color_intensity;
        public final String attr_shine_intensity;
        public final String attr_ombre_range;
        public final String attr_ombre_line_offset;
        public final String attr_coloring_section;
        private ColorReference() {
            attr_palette_color_index = "";
            attr_color_intensity = "";
            attr_shine_intensity = "";
            attr_ombre_range = "";
            attr_ombre_line_offset = "";
            attr_coloring_section = "";
        }
    }

    public static class ColorReferenceList {
        private final List<ColorReference> color_reference;
        public ColorReferenceList() {
            color_reference = Collections.emptyList();
        }
        /**
         * Static accessor for the private list, used when building pattern rows.
         */
        public static List<ColorReference> getColorReferences(final ColorReferenceList item) {
            return item.color_reference;
        }
    }

    /**
     * A supported pattern; color_references is read only at index 0.
     */
    public static class PatternItem {
        public final String attr_pattern_guid;
        public final String attr_thickness;
        public final String attr_smoothness;
        public final List<ColorReferenceList> color_references;
        private PatternItem() {
            attr_pattern_guid = "";
            attr_thickness = "";
            attr_smoothness = "";
            color_references = Collections.emptyList();
        }
    }

    public static class PatternList {
        public final List<PatternItem> pattern;
        private PatternList() {
            pattern = Collections.emptyList();
        }
    }

    /**
     * Ratio and feather strength must be numeric strings, since buildPalette parses them as
     * floats.
     */
    public static class StyleItem {
        public final String attr_inner_ratio;
        public final String attr_feather_strength;
        public final String inner_text;
        private StyleItem() {
            attr_inner_ratio = "";
            attr_feather_strength = "";
            inner_text = "";
        }
    }

    public static class StyleList {
        public final List<StyleItem> style_guid;
        private StyleList() {
            style_guid = Collections.emptyList();
        }
    }

    public static class ShimmerFlagList {
        public final List<String> color_is_shimmer;
        private ShimmerFlagList() {
            color_is_shimmer = Collections.emptyList();
        }
    }

    public static class ShimmerIntensityList {
        public final List<String> shimmer_intensity;
        private ShimmerIntensityList() {
            shimmer_intensity = Collections.emptyList();
        }
    }

    public static class EngineColorList {
        public final List<String> engine_color;
        private EngineColorList() {
            engine_color = Collections.emptyList();
        }
    }

    public static class PatternGuidList {
        public final List<JsonObject> pattern_guid;
        private PatternGuidList() {
            pattern_guid = Collections.emptyList();
        }
    }

    /**
     * color holds plain colour strings; each level_color entry is expected to be 12 hex
     * characters.
     */
    public static class ColorList {
        public final List<String> level_color;
        public final List<String> color;
        private ColorList() {
            level_color = Collections.emptyList();
            color = Collections.emptyList();
        }
    }

    /**
     * Wraps one pattern object; inner_text, attr_color_intensities and attr_hidden_intensity are
     * read by the getters, and an absent key gives "".
     */
    public static class PatternAttrs {

        public final JsonObject attrs;

        public PatternAttrs(final JsonObject attrs) {
            this.attrs = attrs;
        }

        public String getInnerText() {
            return JsonMapper.getString(attrs, "inner_text", "");
        }

        public String getColorIntensities() {
            return JsonMapper.getString(attrs, "attr_color_intensities", "");
        }

        public String getHiddenIntensity() {
            return JsonMapper.getString(attrs, "attr_hidden_intensity", "");
        }

        /**
         * Copies the keys the getters do not read, removing a leading "attr_", e.g. "attr_angle"
         * becomes "angle"; values are deep-copied.
         */
        public PatternPaletteInfo.ExtraSettings toPatternAttrs() {
            final JsonObject attrs = new JsonObject();
            for (final Map.Entry entry : this.attrs.entrySet()) {
                final String key = (String) entry.getKey();
                if ("inner_text".equals(key) || "attr_color_intensities".equals(key) || "attr_hidden_intensity".equals(key)) {
                    continue;
                }
                else if (key.startsWith("attr_")) {
                    attrs.add(key.substring(5), ((JsonElement) entry.getValue()).deepCopy());
                }
                else {
                    attrs.add(key, ((JsonElement) entry.getValue()).deepCopy());
                }
            }
            return new PatternPaletteInfo.ExtraSettings(attrs, false);
        }
    }
}
