/*
 * Builds a TemplateUtil.ResultBundle from the first look of a makeup description, and returns it
 * wrapped in an Optional, or absent when there is no preset or no effect. parse runs in a fixed
 * order: it records the look's categories and their localized names, then merges every palette
 * group through addPalettes, then turns each effect into one or more layers through addEffect, and
 * finally appends the LookInfo. addEffect works on the shared bundle, and its later steps read
 * what earlier ones added: palette rows, component entries and palette textures. The work must run
 * off the main thread, because addEffect may query YMKDatabase. The nested Makeup classes are the
 * input model, and every list in them defaults to an empty list.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.text.TextUtils;
import android.util.Pair;

import app.cache.CollectionUtils;
import app.cache.Logger;
import com.google.common.base.Optional;
import app.concurrent.ThreadUtils;
import palette.dao.PaletteStyleInfo;
import palette.dao.PaletteTextureInfo;
import palette.dao.PaletteTextureInfoDao;
import app.makeup.effect.MakeupStyleCatalog;
import style.StyleEntry;
import json.JsonMapper;
import look.LookProperty;
import look.LookInfo;
import item.LookEntry;
import app.dortetro.MultiLangText;
import app.dortetro.Palette;
import app.pattern.PatternPaletteInfo;
import com.google.common.base.Preconditions;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ph.template.TemplateParser;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.TemplateLayer;
import com.renvivel.perfectlib.ymk.template.ValueConverter;
import com.renvivel.perfectlib.ymk.template.ColorEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Converts a parsed makeup description into a TemplateUtil.ResultBundle holding looks, palettes, layers
 * and add-to-cart items.
 */
public final class MakeupProcessor
{
    /**
     * Shared instance made by the private constructor, so its makeup is Makeup.empty.
     */
    public static final MakeupProcessor instance = new MakeupProcessor();

    /**
     * The description that parse reads; process hands this instance to parse, and parse reads
     * nothing else from it.
     */
    public final Makeup makeup;

    
    /**
     * Points makeup at the shared empty description, whose strings are empty and whose lists are
     * all empty lists.
     */
    private MakeupProcessor()
    {
        makeup = Makeup.empty;
    }
    
    /**
     * Only the first PresetList's first Look is converted; any further presets or looks are
     * ignored. Categories come first, then palettes, then effects, then the LookInfo, and each
     * step appends to the same bundle. The method returns absent with an error log when there is
     * no preset or the look has no effects.
     */
    public static Optional parse(final MakeupProcessor parser, final MakeupRequest makeupRequest,
            final MakeupStyleCatalog.SourceType source)
    {
        // addEffect can query YMKDatabase for blush textures, so the whole conversion has to start
        // on a background thread.
        ThreadUtils.assertBackgroundThread();
        Preconditions.checkNotNull(parser);
        Preconditions.checkNotNull(source);
        Makeup makeup = parser.makeup;
        // Both checks are needed because the next lines call get(0) on the preset list and on its
        // preset list.
        if (CollectionUtils.isNullOrEmpty(makeup.presets) || CollectionUtils.isNullOrEmpty(makeup.presets.get(0).preset))
        {
            Logger.error("ZipInfo", "[toProcessData] preset is empty");
            return Optional.absent();
        }
        // This float version goes to every addEffect call, while the LookInfo below parses the
        // same attr_version again, as an int.
        float makeupVersion = ValueConverter.parseVersion(makeup.attr_version);
        Makeup.Look look = makeup.presets.get(0).preset.get(0);
        
        // A look without effects yields absent even if it has categories or palettes; no partial
        // bundle is ever returned.
        if (CollectionUtils.isNullOrEmpty(look.effect))
        {
            Logger.error("ZipInfo", "[toProcessData] effect is empty");
            return Optional.absent();
        }
        // presetGuid ties every LookEntry, layer and LookInfo built here back to this look.
        String presetGuid = look.attr_guid;
        TemplateUtil.ResultBundle toBuild = new TemplateUtil.ResultBundle();
        
        // Each category whose list is empty is skipped, and only the first MultiLangText of a
        // non-empty one is read.
        for (Makeup.Look.LookCategory lookCategory : look.look_categories)
        {
            if (CollectionUtils.isNullOrEmpty(lookCategory.look_category))
            {
                continue;
            }
            MultiLangText category_name = lookCategory.look_category.get(0);
            addLocalizedNames(toBuild, category_name);
            // categoryId is the trimmed default name, the same text addLocalizedNames uses as its
            // default name; def [" Daily "] gives "Daily".
            String categoryId = trimFirstOrEmpty(lookCategory.look_category.get(0).def);
            // Each non-empty category adds one LookEntry; its last four values are left null.
            toBuild.lookEntries.add(new LookEntry(presetGuid, look.attr_look_type, categoryId, null, null, null, null));
        }

        // process palettes
        addPalettes(makeup.eye_line,       "eye_line",       toBuild);
        // All palette categories run, in the listed order, before the effect loop, so the bundle
        // lookups addEffect makes (containsComponent and paletteTextures) already see the rows
        // these calls merged in.
        addPalettes(makeup.eye_lash,       "eye_lash",       toBuild);
        addPalettes(makeup.eye_shadow,     "eye_shadow",     toBuild);
        addPalettes(makeup.eye_brow,       "eye_brow",       toBuild);
        addPalettes(makeup.eye_contact,    "eye_contact",    toBuild);
        addPalettes(makeup.skin_toner,     "skin_toner",     toBuild);
        addPalettes(makeup.blush,          "blush",          toBuild);
        addPalettes(makeup.skin_smooth,    "skin_smooth",    toBuild);
        addPalettes(makeup.lipstick,       "lipstick",       toBuild);
        addPalettes(makeup.eye_wear,       "eye_wear",       toBuild);
        addPalettes(makeup.hair_band,      "hair_band",      toBuild);
        addPalettes(makeup.hair_dye,       "hair_dye",       toBuild);
        addPalettes(makeup.face_art,       "face_art",       toBuild);
        addPalettes(makeup.lip_liner,      "lip_liner",      toBuild);
        addPalettes(makeup.face_contour_pattern, "face_contour_pattern", toBuild);
        // The second argument is the category label handed to Palette.process for every palette in
        // these groups.
        addPalettes(makeup.nail,           "nail",           toBuild);

        // process effects
        
        for (int effectOrder = 0; effectOrder < look.effect.size(); ++effectOrder)
        {
            // effectOrder is the effect's index in the look; addEffect turns it into the layer
            // order, index plus one.
            Makeup.Look.Effect effect = look.effect.get(effectOrder);
            // A pattern effect makes one addEffect call per palette of each pattern item, all
            // sharing this effectOrder. Any other effect makes a single call with the three
            // pattern arguments null.
            if (!CollectionUtils.isNullOrEmpty(effect.patterns))
            {
                // One group list is added per pattern item, even when the item has no palettes, so
                // group positions follow item positions. For example, two items, the first with
                // three palettes and the second with none, give groups of up to three pairs and
                // zero pairs.
                final List<List<Pair<Integer, PatternPaletteInfo>>> patternGroups = new ArrayList<>();
                // Only the first Pattern2 entry of the effect is read.
                for (final Makeup.Look.Effect.Pattern2.PatternItem item : effect.patterns.get(0).pattern)
                {
                    List<Pair<Integer, PatternPaletteInfo>> pattern = new ArrayList<>();
                    patternGroups.add(pattern);
                    if (!CollectionUtils.isNullOrEmpty(item.palettes))
                    {
                        // Only the first PatternPalettes entry of the item is read.
                        final List<Makeup.Look.Effect.Pattern2.PatternItem.PatternPalettes.PatternPalette> palettes = item.palettes.get(0).palette;
                        for (final Makeup.Look.Effect.Pattern2.PatternItem.PatternPalettes.PatternPalette oneColor : palettes)
                        {
                            // The current item's group list is passed so addEffect can append the
                            // mask-index pair for this palette.
                            addEffect(source, toBuild, effect, presetGuid, makeupVersion, effectOrder, item, oneColor, pattern);
                        }
                    }
                }
                // Merging happens once per pattern effect, after all its items and palettes have
                // filled their groups.
                TemplateParser.mergePatternGroups(toBuild, patternGroups);
            }
            else
            {
                // process non-pattern color
                addEffect(source, toBuild, effect, presetGuid, makeupVersion, effectOrder, null, null, null);
            }
        }
        // The LookInfo is appended last, once per successful parse. name and description are the
        // first entry's JSON string or "", and downloaded is true only for the DOWNLOAD source.
        toBuild.lookInfos.add(
            new LookInfo.Builder(presetGuid).version(ValueConverter.parseInt(makeup.attr_version))
            .name(CollectionUtils.isNullOrEmpty(look.name) ? "" : look.name.get(0).toJsonString())
            .description(CollectionUtils.isNullOrEmpty(look.description) ? "" : look.description.get(0).toJsonString())
            .thumbnail(look.attr_thumbnail)
            .previewImage(look.attr_preview_image)
            .source(source.name())
            .supportedMode(look.attr_supported_mode)
            .downloaded(source == MakeupStyleCatalog.SourceType.DOWNLOAD)
            .extra("")
            .seriesId(makeupRequest.getSeriesInfo().seriesId)
            .build());
        // The request data is attached to the bundle unchanged.
        toBuild.requestData = makeupRequest.getRequestData();
        return Optional.of(toBuild);
    }

    /**
     * Adds 21 LookProperty rows, one per language code, to the bundle. Each row carries the
     * default name as its second value and that language's trimmed text as its third. A missing
     * language gives ""; for example, def ["Party"] with no fra text yields ("fra", "Party", "").
     */
    public static void addLocalizedNames(final TemplateUtil.ResultBundle toBuild, final MultiLangText multiLangText)
    {
        // The default name is read once; the "def" row then repeats it as its localized value.
        String defaultName = trimFirstOrEmpty(multiLangText.def);
        toBuild.lookProperties.add(new LookProperty("def",  defaultName, trimFirstOrEmpty(multiLangText.def)));
        toBuild.lookProperties.add(new LookProperty("enu",  defaultName, trimFirstOrEmpty(multiLangText.enu)));
        toBuild.lookProperties.add(new LookProperty("cht",  defaultName, trimFirstOrEmpty(multiLangText.cht)));
        toBuild.lookProperties.add(new LookProperty("chs",  defaultName, trimFirstOrEmpty(multiLangText.chs)));
        toBuild.lookProperties.add(new LookProperty("jpn",  defaultName, trimFirstOrEmpty(multiLangText.jpn)));
        toBuild.lookProperties.add(new LookProperty("kor",  defaultName, trimFirstOrEmpty(multiLangText.kor)));
        toBuild.lookProperties.add(new LookProperty("deu",  defaultName, trimFirstOrEmpty(multiLangText.deu)));
        toBuild.lookProperties.add(new LookProperty("esp",  defaultName, trimFirstOrEmpty(multiLangText.esp)));
        toBuild.lookProperties.add(new LookProperty("fra",  defaultName, trimFirstOrEmpty(multiLangText.fra)));
        toBuild.lookProperties.add(new LookProperty("ita",  defaultName, trimFirstOrEmpty(multiLangText.ita)));
        toBuild.lookProperties.add(new LookProperty("plk",  defaultName, trimFirstOrEmpty(multiLangText.plk)));
        toBuild.lookProperties.add(new LookProperty("ptb",  defaultName, trimFirstOrEmpty(multiLangText.ptb)));
        toBuild.lookProperties.add(new LookProperty("ptg",  defaultName, trimFirstOrEmpty(multiLangText.ptg)));
        toBuild.lookProperties.add(new LookProperty("prt",  defaultName, trimFirstOrEmpty(multiLangText.prt)));
        toBuild.lookProperties.add(new LookProperty("rus",  defaultName, trimFirstOrEmpty(multiLangText.rus)));
        toBuild.lookProperties.add(new LookProperty("nld",  defaultName, trimFirstOrEmpty(multiLangText.nld)));
        toBuild.lookProperties.add(new LookProperty("idn",  defaultName, trimFirstOrEmpty(multiLangText.idn)));
        toBuild.lookProperties.add(new LookProperty("mys",  defaultName, trimFirstOrEmpty(multiLangText.mys)));
        toBuild.lookProperties.add(new LookProperty("tha",  defaultName, trimFirstOrEmpty(multiLangText.tha)));
        toBuild.lookProperties.add(new LookProperty("tur",  defaultName, trimFirstOrEmpty(multiLangText.tur)));
        toBuild.lookProperties.add(new LookProperty("fas",  defaultName, trimFirstOrEmpty(multiLangText.fas)));
    }
    
    /**
     * Turns one effect, or one palette of one pattern item, into a single layer in
     * toBuild.effects. Along the way it registers the layer's color list and may add a palette, a
     * feather style, a pattern pair and component entries. colorOrder is the effect's index from
     * parse. pattern is non-null only for pattern effects.
     */
    public static void addEffect(MakeupStyleCatalog.SourceType source,
                                      TemplateUtil.ResultBundle toBuild,
                                      final Makeup.Look.Effect effect,
                                      final String presetGuid,
                                      final float makeupVersion,
                                      final int colorOrder,
                                      final Makeup.Look.Effect.Pattern2.PatternItem patternItem,
                                      final Makeup.Look.Effect.Pattern2.PatternItem.PatternPalettes.PatternPalette patternPalette,
                                      final List<Pair<Integer, PatternPaletteInfo>> pattern
    )
    {
        // The blush branch below reads YMKDatabase, which the background-thread rule allows.
        ThreadUtils.assertBackgroundThread();
        Preconditions.checkNotNull(source);
        Preconditions.checkNotNull(toBuild);
        Preconditions.checkNotNull(effect);

        // Both ids are generated on each call, so two palettes of the same pattern effect get
        // separate color lists and color ids.
        final String colorListId = TemplateUtil.newGuid();
        final String colorId = TemplateUtil.newGuid();
        // A pattern item's guid takes precedence over the effect's own. Note the defaults differ:
        // patternGuid falls back to "", but paletteGuid falls back to null.
        String patternGuid = patternItem != null ? patternItem.attr_pattern_guid : trimFirstOrEmpty(effect.pattern_guid);
        // paletteGuid is not final here: a non-empty color guid can replace it, and when it is
        // still null at the palette step it becomes colorId.
        String paletteGuid = patternPalette != null ? patternPalette.attr_palette_guid : trimFirstOrNull(effect.palette_guid);
        String itemGuid    = trimFirstOrNull(effect.item_guid);

        final String effectType = trimFirstOrNull(effect.effect_type);
        String nailPosition = trimFirstOrNull(effect.nail_position);
        String finishTransparent = trimFirstOrNull(effect.transparency);
        String finishLight = trimFirstOrNull(effect.light);
        String finishDiffuse = trimFirstOrNull(effect.diffuse);
        String finishReflection = trimFirstOrNull(effect.reflection);
        String finishContrast = trimFirstOrNull(effect.contrast);
        String finishRoughness = trimFirstOrNull(effect.roughness);
        String finishType = trimFirstOrNull(effect.finishType);

        // Fields read with trimFirstOrEmpty default to "", and those read with trimFirstOrNull
        // default to null. That choice decides what the builders receive when the effect omits the
        // field.
        String globalIntensity = trimFirstOrEmpty(effect.global_intensity);
        String coloredMaskIndex = trimFirstOrEmpty(effect.colored_mask_index);
        String position = trimFirstOrEmpty(effect.position);
        String skuSet = trimFirstOrNull(effect.sku_set);
        String ombreRange = trimFirstOrNull(effect.ombre_range);
        String ombreDegree = trimFirstOrNull(effect.ombre_line_offset);
        String coloringSection = trimFirstOrNull(effect.coloring_section);
        String thickness = trimFirstOrEmpty(effect.thickness);
        String smoothness = trimFirstOrEmpty(effect.smoothness);
        String intensity = trimFirstOrEmpty(effect.intensity);
        String hiddenIntensity = trimFirstOrEmpty(effect.hidden_intensity);
        String radius = trimFirstOrEmpty(effect.radius);
        // faintIntensity holds the foundation_intensity_mode text and is passed to the geometry as
        // a string.
        String faintIntensity = trimFirstOrEmpty(effect.foundation_intensity_mode);
        // brow_styler
        String browDefinition = trimFirstOrEmpty(effect.browdefinition);
        // These seven eyebrow values are parsed only when the color spec is built below.
        String browCurvature = trimFirstOrEmpty(effect.browcurvature);
        String browThickness = trimFirstOrEmpty(effect.browthickness);
        String browPositionX = trimFirstOrEmpty(effect.browpositionx);
        String browPositionY = trimFirstOrEmpty(effect.browpositiony);
        String browHeadLocation = trimFirstOrEmpty(effect.browheadlocation);
        String browTailLocation = trimFirstOrEmpty(effect.browtaillocation);


        // Only the first Colors entry is counted. colorCount and levelColorCount are independent;
        // when both are zero no color entries are made, but the empty list is still registered.
        final int colorCount = !effect.colors.isEmpty() ? effect.colors.get(0).color.size() : 0;
        final int levelColorCount = !effect.colors.isEmpty() ? effect.colors.get(0).level_color.size() : 0;

        // A mismatch is only logged. isShimmer then returns false for indexes past the flag list;
        // three colors with two flags make the third color non-shimmer.
        if (!CollectionUtils.isNullOrEmpty(effect.color_is_shimmers))
        {
            int isShimmerCount = effect.color_is_shimmers.get(0).color_is_shimmer.size();
            if (isShimmerCount != colorCount)
            {
                Logger.warn("ZipInfo", "parse() warning. colorCount(" + colorCount + ") != isShimmerCount(" + isShimmerCount + ") (presetGUID=" + presetGuid + ")");
            }
        }

        // colorCountText stays null when there are no colors. colorIds is filled only by plain
        // colors, never by level colors.
        String colorCountText = null;
        String colorIds = null;
        boolean hasNewPart = false;
        List<ColorEntry> oneColor = new ArrayList<>();
        // The list is put into effectColors before it is filled, so the entries added below land
        // in the list the map already holds under colorListId.
        toBuild.effectColors.put(colorListId, oneColor);
        if (colorCount > 0)
        {
            colorCountText = String.valueOf(colorCount);
            for (int i = 0; i < colorCount; ++i)
            {
                // The default is -1 when there is no intensity for this index; intensities ["80"]
                // with two colors give 80, then -1.
                int indensity = -1;
                if (!CollectionUtils.isNullOrEmpty(effect.color_intensities) && i < effect.color_intensities.get(0).color_intensity.size())
                {
                    indensity = ValueConverter.parseInt(effect.color_intensities.get(0).color_intensity.get(i).trim());
                }

                final boolean isShimmer = isShimmer(effect.color_is_shimmers, i);
                int shimmerIntensity = -1;
                if (!CollectionUtils.isNullOrEmpty(effect.shimmer_intensities) && i < effect.shimmer_intensities.get(0).shimmer_intensity.size())
                {
                    shimmerIntensity = ValueConverter.parseInt(effect.shimmer_intensities.get(0).shimmer_intensity.get(i));
                }
                int shineIntensity = -1;
                if (!CollectionUtils.isNullOrEmpty(effect.shine_intensities) && i < effect.shine_intensities.get(0).shine_intensity.size())
                {
                    shineIntensity = ValueConverter.parseInt(effect.shine_intensities.get(0).shine_intensity.get(i));
                }

                // colorCount > 0 guarantees that colors has a first entry here; the guid and the
                // hex text are both trimmed before use.
                String colorGuid = effect.colors.get(0).color.get(i).attr_guid.trim();
                // Only the shimmer flag, shimmer intensity and shine intensity are filled in, each
                // as text, with missing intensities written as "-1".
                JSONObject mJsonObjectEngineParams = MakeupStyleCatalog.HairDyeColor.EngineParams.buildJsonObject(
                        "", "", String.valueOf(isShimmer), String.valueOf(shimmerIntensity), "", String.valueOf(shineIntensity), null, "", "", "");

                String color = effect.colors.get(0).color.get(i).inner_text.trim();
                // The per-color intensity is stored as colorType text, for example "80" or "-1".
                String colorType = String.valueOf(indensity);
                String dataJsonText = mJsonObjectEngineParams.toString();
                // add color entry
                ColorEntry newAttr = new ColorEntry(colorId, effectType, color, colorType, source.name(), dataJsonText, colorGuid, "");

                // add part entry
                if (colorIds == null)
                {
                    // colorIds becomes the comma-joined colors in order, for example
                    // "FF0000,00FF00", and is later stored in the PatternPaletteInfo.
                    colorIds = newAttr.getColor();
                }
                else
                {
                    colorIds = colorIds + "," + newAttr.getColor();
                }
                // Each non-empty color guid replaces paletteGuid, so the last one wins: guids "A",
                // "", "B" leave "B".
                if (!newAttr.getGuid().isEmpty())
                {
                    paletteGuid = newAttr.getGuid();
                }
                oneColor.add(newAttr);
            }
            // Computed after the loop using the final paletteGuid. It is true only when that
            // palette is neither in the bundle nor reported by isExistInDb.
            hasNewPart = !TemplateUtil.containsComponent(toBuild, paletteGuid) && !TemplateUtil.isExistInDb(paletteGuid);
        }

        if (levelColorCount > 0)
        {
            // When both plain and level colors exist, the level count overwrites the count text
            // set above.
            colorCountText = String.valueOf(levelColorCount);
            for (int i = 0; i < levelColorCount; ++i)
            {
                int indensity = -1;
                // ensure the coloring intensity has a value
                if (!effect.color_intensities.isEmpty() && effect.color_intensities.get(0).color_intensity.size() > i)
                {
                    // The intensity is parsed as a float with a -1 fallback and then truncated, so
                    // "75.9" becomes 75.
                    float intensityF = ValueConverter.parseFloat(effect.color_intensities.get(0).color_intensity.get(i).trim(), -1f);
                    indensity = (int) intensityF;
                }
                ColorEntry newAttr = null;
                // A level color must be exactly 12 characters after trimming; any other length
                // gives a placeholder entry with color "000000" and data "{}".
                if (effect.colors.get(0).level_color.get(i).trim().length() != 12)
                {
                    String colorType = String.valueOf(indensity);
                    String dataJsonText = "{}";
                    newAttr = new ColorEntry(colorId, effectType, "000000", colorType, source.name(), dataJsonText,   "", "");
                }
                else
                {
                    String levelColor = effect.colors.get(0).level_color.get(i).trim();
                    // Characters from index 6 on, uppercased, become the entry's color, and the
                    // first two character pairs are parsed as hex. For example, "1020304a5b6c"
                    // gives 16, 32 and "4A5B6C"; characters 4 and 5 are not read.
                    String intensityType = levelColor.substring(6).toUpperCase(Locale.getDefault());
                    JSONObject mJsonObjectEngineParams = MakeupStyleCatalog.HairDyeColor.EngineParams.buildLevelJson(
                            Integer.parseInt(levelColor.substring(0, 2), 16),
                            Integer.parseInt(levelColor.substring(2, 4), 16),
                            false,
                            0,
                            "",
                            0,
                            "",
                            -1000,
                            -1,
                            -1000);
                    String colorType = String.valueOf(indensity);
                    String dataJsonText = mJsonObjectEngineParams.toString();
                    newAttr = new ColorEntry(colorId, effectType, intensityType, colorType, source.name(), dataJsonText,   "", "");
                    if (!newAttr.getGuid().isEmpty())
                    {
                        paletteGuid = newAttr.getGuid();
                    }
                }

                // Both branches add exactly one entry per level color, so the list grows by
                // levelColorCount.
                oneColor.add(newAttr);
            }
            // Recomputed with the paletteGuid as it now stands; when both color kinds exist, this
            // result replaces the earlier one.
            hasNewPart = !TemplateUtil.containsComponent(toBuild, paletteGuid) && !TemplateUtil.isExistInDb(paletteGuid);

        }

        // featherId stays null unless both feather_strength and inner_ratio are present, and the
        // layer's style guid is then null.
        String featherId = null;
        // add feather
        if (!effect.feather_strength.isEmpty() && !effect.inner_ratio.isEmpty())
        {
            featherId = TemplateUtil.newGuid();
            {
                String feather = trimFirstOrEmpty(effect.feather_strength);
                String layerOpacity = trimFirstOrEmpty(effect.inner_ratio);
                // The style row stores layer opacity and then feather strength as text. The
                // palette style beneath it is keyed by paletteGuid, or by colorId while that is
                // null, which matches the fallback applied to paletteGuid further down.
                toBuild.styles.add(new StyleEntry(featherId, "", layerOpacity, feather, "", "", ""));
                // palette_textures
                toBuild.paletteStyles.add(new PaletteStyleInfo(paletteGuid != null ? paletteGuid : colorId, featherId, ValueConverter.parseInt(layerOpacity), ValueConverter.parseInt(feather), ValueConverter.parseInt("100")));

            }
        }

        // Only the first Texture entry's list is used; without one the geometry gets an immutable
        // empty list.
        List<String> textures = effect.textures.isEmpty() ? Collections.<String>emptyList() : effect.textures.get(0).texture;

        boolean isDownloaded = source == MakeupStyleCatalog.SourceType.DOWNLOAD;
        // The finish settings are built from the raw strings, nulls included; only a palette that
        // has a guid gets these settings serialized.
        final Palette.FinishSettings finishSettings = new Palette.FinishSettings.FinishSettingsBuilder()
                .setTransparency(finishTransparent)
                .setLight(finishLight)
                .setDiffuse(finishDiffuse)
                .setReflection(finishReflection)
                .setContrast(finishContrast)
                .setRoughness(finishRoughness)
                .setFinishType(finishType)
                .build();

        // A new add-to-cart palette is added only when hasNewPart is true, which can happen only
        // for effects that have colors.
        if (hasNewPart)
        {
            if (paletteGuid != null)
            {
                // The count stored here is colorCount, which covers plain colors only; level
                // colors do not add to it.
                PaletteInfo newAddToCartItem = new PaletteInfo(paletteGuid, colorId, colorCount, "", "", source.name(), makeupVersion, isDownloaded,  "", effectType, "", "", JsonMapper.Writer.writeValue(finishSettings));
                toBuild.palettes.add(newAddToCartItem);
            }
            else
            {
                // Without a guid, the palette is keyed by colorId and gets default finish
                // settings. paletteGuid then takes that id, so the geometry, pattern entry and
                // components all refer to it.
                final Palette.FinishSettings defaultFinishSettings = new Palette.FinishSettings.FinishSettingsBuilder().build();
                PaletteInfo newAddToCartItem = new PaletteInfo(colorId, colorId, colorCount, "", "", source.name(), makeupVersion, isDownloaded,  "", effectType, "", "", JsonMapper.Writer.writeValue(defaultFinishSettings));
                toBuild.palettes.add(newAddToCartItem);
                paletteGuid = colorId;
            }

            // Starts an empty pattern list for this palette; put replaces any list already held
            // under the same guid.
            toBuild.palettePatterns.put(paletteGuid, new ArrayList<>());
        }
        // browDefinition uses the one-argument parseInt, while the other six eyebrow values pass
        // -1000 as their fallback.
        final TemplateLayer.LayerColorSpec colorSpec = new TemplateLayer.LayerColorSpec.Builder()
                .intensity(ValueConverter.parseInt(intensity))
                .hiddenIntensity(ValueConverter.parseInt(hiddenIntensity))
                .radius(ValueConverter.parseInt(radius))
                .eyebrow(ValueConverter.parseInt(browDefinition), ValueConverter.parseInt(browCurvature, -1000), ValueConverter.parseInt(browThickness, -1000), ValueConverter.parseInt(browPositionX, -1000), ValueConverter.parseInt(browPositionY, -1000), ValueConverter.parseInt(browHeadLocation, -1000), ValueConverter.parseInt(browTailLocation, -1000))
                .build();

        // This must come after the palette step, so the geometry records paletteGuid after any
        // colorId fallback.
        TemplateLayer.LayerGeometry.Builder geometry_builder = new TemplateLayer.LayerGeometry.Builder()
                .paletteGuid(paletteGuid)
                .itemGuid(itemGuid)
                .version(makeupVersion)
                .globalIntensity(ValueConverter.parseInt(globalIntensity))
                .coloredMaskIndex(ValueConverter.parseInt(coloredMaskIndex))
                .position(position)
                .foundationIntensityMode(faintIntensity)
                .coloringSection(coloringSection)
                ;

        // the pattern's mask index and the palette's color index link this color to its pattern
        if (patternItem != null && !TextUtils.isEmpty(patternItem.attr_pattern_mask_index)
                && patternPalette != null && !TextUtils.isEmpty(patternPalette.attr_palette_color_index)
                && pattern != null)
        {
            // The pair is appended to the group list owned by parse, which passes all groups of
            // the effect to mergePatternGroups once the effect is done.
            geometry_builder.patternMaskIndex(ValueConverter.parseInt(patternItem.attr_pattern_mask_index));
            geometry_builder.paletteColorIndex(ValueConverter.parseInt(patternPalette.attr_palette_color_index));
            Integer patternMaskIndex = ValueConverter.parseInt(patternItem.attr_pattern_mask_index);
            // colorIds is null when the effect has only level colors; colorCount still counts
            // plain colors only.
            PatternPaletteInfo patternEntry = new PatternPaletteInfo(patternGuid,paletteGuid, patternPalette.attr_palette_color_index, source.name(), colorCount, colorIds, "", "", null);
            pattern.add(new Pair<>(patternMaskIndex, patternEntry));
        }

        // The finish strings are copied onto the geometry as well as into the finish settings.
        geometry_builder
                .skuSet(skuSet)
                .ombreRange(ombreRange)
                .ombreLineOffset(ombreDegree)
                .textures(textures)
                .thickness(ValueConverter.parseInt(thickness))
                .smoothness(ValueConverter.parseInt(smoothness))
                .nailPosition(nailPosition)
                .transparency(finishTransparent)
                .light(finishLight)
                .diffuse(finishDiffuse)
                .reflection(finishReflection)
                .contrast(finishContrast)
                .roughness(finishRoughness)
                .finishType(finishType);
        // This stays null for every effect type other than blush, so other layers never get
        // texture fields.
        PaletteTextureInfo paletteTextureInfo = null;
        // Only blush layers get texture and feather settings. The layer's own palette texture info
        // already in the builder is used before any database lookup, and that lookup relies on the
        // background thread asserted on entry.
        if ("blush".equals(effectType))
        {
            // Handle data from catalog first.
            if (!CollectionUtils.isNullOrEmpty(toBuild.paletteTextures))
            {
                // The null check keeps the first matching info; later matches for the same palette
                // are ignored.
                for (PaletteTextureInfo info : toBuild.paletteTextures)
                {
                    if (paletteTextureInfo == null && info.getPaletteId().equals(paletteGuid))
                        paletteTextureInfo = info;
                }
            }
            if (paletteTextureInfo == null)
            {
                // The database is queried only when the bundle held no match, and only its first
                // row is used.
                List<PaletteTextureInfo> list = PaletteTextureInfoDao.getByPaletteId(YMKDatabase.getWritableDatabase(), paletteGuid);
                if (!list.isEmpty())
                {
                    paletteTextureInfo = list.get(0);
                }
            }

            if (paletteTextureInfo != null)
            {
                // Texture id, intensity, scale and offset are set only when a matching info was
                // found in the bundle or the database.
                geometry_builder
                        .texture(paletteTextureInfo.getTextureId())
                        .textureIntensity(paletteTextureInfo.getExtraData().getIntensity())
                        .textureScale(paletteTextureInfo.getExtraData().getScale())
                        .textureOffset(paletteTextureInfo.getExtraData().getOffset());
            }
        }
        // The layer's order is colorOrder + 1, so the first effect of the look gets "1".
        final TemplateLayer.LayerGeometry geometry = geometry_builder.build();
        toBuild.effects.add(new TemplateLayer.Builder(colorListId, presetGuid, patternGuid, effectType)
                .colors(colorId, colorCountText).colorSpec(colorSpec.toJson().toString()).order(String.valueOf(colorOrder + 1)).geometry(geometry.toJson().toString()).styleGuid(featherId).build());

        // Components are registered after the layer, using the final patternGuid and paletteGuid.
        TemplateUtil.addComponentIfAbsent(toBuild, patternGuid, effectType, source);
        TemplateUtil.addComponentIfNotDownloaded(toBuild, paletteGuid, effectType, source);
    }

    /**
     * Walks category groups, then palette groups, then palettes. Each palette fills a fresh
     * TemplateData, which is then merged into the shared bundle.
     */
    public static void addPalettes(final Iterable<Makeup.CategoryGroup> categoryGroups,
                                    final String mType,
                                    final TemplateUtil.ResultBundle templateBuilder)
    {
        for (Makeup.CategoryGroup paletteCategoryGroups : categoryGroups)
        {
            for (Makeup.CategoryGroup.PaletteGroup paletteGroup: paletteCategoryGroups.palettes)
            {
                for (Palette palette : paletteGroup.palette)
                {
                    // Palettes are always processed as DOWNLOAD, whatever source the look itself
                    // was parsed with.
                    // The palette's JSON fills the id-system model, whose rows join the builder's.
                    TemplateUtil.TemplateData paletteData = new TemplateUtil.TemplateData();
                    // Every palette is processed as DOWNLOAD, so the look's own source has no
                    // effect on palette rows.
                    palette.process(paletteData, mType, MakeupStyleCatalog.SourceType.DOWNLOAD);
                    TemplateUtil.addAll(templateBuilder, paletteData);
                }
            }
        }
    }

    /**
     * Reads only the first ColorIsShimmer entry and returns false when it is missing or index is
     * past its end; otherwise the flag text goes through TemplateUtil.toBoolean.
     */
    public static boolean isShimmer(final List<Makeup.Look.Effect.ColorIsShimmer> isShimmers, final int index)
    {
        if (!CollectionUtils.isNullOrEmpty(isShimmers) && (index < isShimmers.get(0).color_is_shimmer.size()))
        {
            return TemplateUtil.toBoolean(isShimmers.get(0).color_is_shimmer.get(index));
        }
        return false;
    }
    
    /**
     * Returns null for a null or empty list, which downstream code can tell apart from a present
     * but blank value.
     */
    public static String trimFirstOrNull(final List<String> values)
    {
        return trimFirstOr(values, null);
    }

    public static String trimFirstOrEmpty(final List<String> values)
    {
        return trimFirstOr(values, "");
    }
    
    /**
     * Only the first element is read and trimmed: [" 12 ", "30"] gives "12", and an empty list
     * gives defaultValue.
     */
    public static String trimFirstOr(final List<String> values, final String defaultValue)
    {
        return !CollectionUtils.isNullOrEmpty(values) ? values.get(0).trim() : defaultValue;
    }
    
    /**
     * Instance entry point that passes this object to parse, with the same background-thread
     * requirement.
     */
    public Optional process(final MakeupRequest makeupRequest, final MakeupStyleCatalog.SourceType source)
    {
        return parse(this, makeupRequest, source);
    }

    /**
     * Input model for one makeup description. Every list field starts as an empty list and every
     * string as "", and parse reads most lists through get(0) only.
     */
    public static final class Makeup
    {

        /**
         * The description the private MakeupProcessor constructor assigns.
         */
        public static final Makeup empty  = new Makeup();

        /**
         * parse reads this twice: as a float version for layers and palettes, and as an int
         * version for the LookInfo.
         */
        public final String attr_version;
        public final String attr_content_version;
        /**
         * parse uses only the first PresetList and its first Look.
         */
        public final List<PresetList> presets;
        /**
         * Each category list is passed to addPalettes with the matching label, eye_line first and
         * nail last.
         */
        public final List<CategoryGroup> eye_line;
        public final List<CategoryGroup> eye_lash;
        public final List<CategoryGroup> eye_shadow;
        public final List<CategoryGroup> eye_brow;
        public final List<CategoryGroup> eye_contact;
        public final List<CategoryGroup> skin_toner;
        public final List<CategoryGroup> blush;
        public final List<CategoryGroup> skin_smooth;
        public final List<CategoryGroup> lipstick;
        public final List<CategoryGroup> eye_wear;
        public final List<CategoryGroup> hair_band;
        public final List<CategoryGroup> hair_dye;
        public final List<CategoryGroup> face_art;
        public final List<CategoryGroup> lip_liner;
        public final List<CategoryGroup> face_contour_pattern;
        public final List<CategoryGroup> nail;

        private Makeup()
        {
            attr_version = "";
            attr_content_version = "";
            presets = Collections.emptyList();
            eye_line = Collections.emptyList();
            eye_lash = Collections.emptyList();
            eye_shadow = Collections.emptyList();
            eye_brow = Collections.emptyList();
            eye_contact = Collections.emptyList();
            skin_toner = Collections.emptyList();
            blush = Collections.emptyList();
            skin_smooth = Collections.emptyList();
            lipstick = Collections.emptyList();
            eye_wear = Collections.emptyList();
            hair_band = Collections.emptyList();
            hair_dye = Collections.emptyList();
            face_art = Collections.emptyList();
            lip_liner = Collections.emptyList();
            face_contour_pattern = Collections.emptyList();
            nail = Collections.emptyList();
        }

        /**
         * One look: its effects become layers, name and description become LookInfo text, and
         * look_categories become LookEntry rows.
         */
        public static final class Look
        {
            public final String attr_thumbnail;
            public final String attr_preview_image;
            public final String attr_supported_mode;
            public final String attr_look_type;
            public final String attr_guid;
            /**
             * The position of an effect in this list becomes its layer order.
             */
            public final List<Effect> effect;
            public final List<MultiLangText> name;
            public final List<MultiLangText> description;
            public final List<LookCategory> look_categories;

            private Look()
            {
                attr_thumbnail = "";
                attr_preview_image = "";
                attr_supported_mode = "";
                attr_look_type = "";
                attr_guid = "";
                effect = Collections.emptyList();
                name = Collections.emptyList();
                description = Collections.emptyList();
                look_categories = Collections.emptyList();
            }

            /**
             * Only the first MultiLangText of look_category is read, and a category with an empty
             * list is skipped.
             */
            public static final class LookCategory
            {
                List<MultiLangText> look_category = Collections.emptyList();

                private LookCategory(){}
            }

            /**
             * Most fields are single-value lists, read through trimFirstOrNull or
             * trimFirstOrEmpty, where only the first element counts.
             */
            public static final class Effect
            {
                public final List<String> effect_type  = Collections.emptyList();
                public final List<String> pattern_guid = Collections.emptyList();
                public final List<String> palette_guid = Collections.emptyList();
                public final List<String> item_guid    = Collections.emptyList();

                /**
                 * Only the first Colors entry is read for both plain and level colors.
                 */
                public final List<Colors> colors = Collections.emptyList();
                /**
                 * The three lists from here are read by color index, in parallel with the colors;
                 * indexes past their end fall back to -1 or false.
                 */
                public final List<ColorIntensity> color_intensities = Collections.emptyList();
                public final List<ColorIsShimmer> color_is_shimmers = Collections.emptyList();
                public final List<ShimmerIntensity> shimmer_intensities = Collections.emptyList();
                public final List<ShineIntensity> shine_intensities = Collections.emptyList();
                /**
                 * A non-empty patterns list switches parse to one addEffect call per pattern
                 * palette.
                 */
                public final List<Pattern2> patterns = Collections.emptyList();
                public final List<Texture> textures = Collections.emptyList();

                public final List<String> hidden_intensity = Collections.emptyList();


                public final List<String> browdefinition = Collections.emptyList();
                public final List<String> browcurvature = Collections.emptyList();
                public final List<String> browthickness = Collections.emptyList();
                public final List<String> browpositionx = Collections.emptyList();
                public final List<String> browpositiony = Collections.emptyList();
                public final List<String> browheadlocation = Collections.emptyList();
                public final List<String> browtaillocation = Collections.emptyList();

                public final List<String> radius = Collections.emptyList();
                /**
                 * A feather style is made only when both feather_strength and inner_ratio are
                 * present.
                 */
                public final List<String> feather_strength = Collections.emptyList();
                public final List<String> inner_ratio = Collections.emptyList();

                public final List<String> foundation_intensity_mode = Collections.emptyList();

                public final List<String> global_intensity = Collections.emptyList();
                public final List<String> colored_mask_index = Collections.emptyList();

                public final List<String> position = Collections.emptyList();
                public final List<String> sku_set = Collections.emptyList();
                public final List<String> ombre_range = Collections.emptyList();
                public final List<String> ombre_line_offset = Collections.emptyList();
                public final List<String> coloring_section = Collections.emptyList();
                public final List<String> thickness = Collections.emptyList();
                public final List<String> smoothness = Collections.emptyList();
                public final List<String> intensity = Collections.emptyList();
                public final List<String> nail_position = Collections.emptyList();

                public final List<String> transparency = Collections.emptyList();
                public final List<String> light = Collections.emptyList();
                public final List<String> diffuse = Collections.emptyList();
                public final List<String> reflection = Collections.emptyList();
                public final List<String> contrast = Collections.emptyList();
                public final List<String> roughness = Collections.emptyList();
                public final List<String> finishType = Collections.emptyList();

                private Effect(){}

                /**
                 * color holds guid-and-hex entries, while level_color holds strings that must be
                 * 12 characters long to be parsed.
                 */
                public static final class Colors
                {
                    public final List<ColorEntry> color = Collections.emptyList();
                    public final List<String> level_color = Collections.emptyList();

                    private Colors(){}

                    /**
                     * addEffect trims both values; a non-empty attr_guid replaces the effect's
                     * palette guid.
                     */
                    public static final class ColorEntry
                    {
                        public final String attr_guid ;
                        public final String inner_text;

                        private ColorEntry()
                        {
                            attr_guid = "";
                            inner_text = "";
                        }

                        /**
                         * Sets both values as given, with no trimming at this point.
                         */
                        public ColorEntry(String attrGuid, String innerText)
                        {
                            attr_guid = attrGuid;
                            inner_text = innerText;
                        }
                    }
                }
                /**
                 * color_intensity holds one entry per color index; plain colors parse it as an int
                 * and level colors as a float.
                 */
                public static final class ColorIntensity
                {
                    public final List<String> color_intensity = Collections.emptyList();

                    private ColorIntensity(){}
                }

                /**
                 * Flags read by isShimmer, one per color index.
                 */
                public static final class ColorIsShimmer
                {
                    public final List<String> color_is_shimmer = Collections.emptyList();

                    private ColorIsShimmer(){}
                }

                /**
                 * Parsed per color index into the engine parameters, or -1 when missing.
                 */
                public static final class ShimmerIntensity
                {
                    public final List<String> shimmer_intensity = Collections.emptyList();

                    private ShimmerIntensity(){}
                }

                /**
                 * Parsed per color index into the engine parameters, or -1 when missing.
                 */
                public static final class ShineIntensity
                {
                    public final List<String> shine_intensity = Collections.emptyList();

                    private ShineIntensity(){}
                }

                /**
                 * Only the first Pattern2 of an effect is read; each of its pattern items becomes
                 * one group in parse.
                 */
                public static final class Pattern2
                {
                    public final List<PatternItem> pattern = Collections.emptyList();

                    private Pattern2()
                    {
                    }

                    /**
                     * attr_pattern_guid overrides the effect's pattern guid. The mask index must
                     * be non-empty, along with the palette's color index, for the item to add a
                     * pattern pair.
                     */
                    public static final class PatternItem
                    {
                        public final String attr_pattern_guid;
                        public final String attr_pattern_mask_index;
                        public final List<PatternPalettes> palettes;

                        private PatternItem()
                        {
                            attr_pattern_guid = "";
                            attr_pattern_mask_index = "";
                            palettes = Collections.emptyList();
                        }

                        public static final class PatternPalettes
                        {
                            public final List<PatternPalette> palette = Collections.emptyList();

                            private PatternPalettes()
                            {
                            }

                            /**
                             * attr_palette_guid overrides the effect's palette guid, and
                             * attr_palette_color_index is stored both on the geometry and in the
                             * PatternPaletteInfo.
                             */
                            public static final class PatternPalette
                            {
                                public final String attr_palette_guid;
                                public final String attr_palette_color_index;
                                
                                private PatternPalette()
                                {
                                    this.attr_palette_guid = "";
                                    this.attr_palette_color_index = "";
                                }
                            }
                        }
                    }
                }

                /**
                 * The whole texture list of the first entry is handed to the geometry as it is.
                 */
                public static final class Texture
                {
                    public final List<String> texture = Collections.emptyList();

                    private Texture()
                    {
                    }
                }
            }
        }

        /**
         * Only the first Look of the first PresetList is converted.
         */
        public static final class PresetList
        {
            public final List<Look> preset = Collections.emptyList();

            private PresetList()
            {

            }
        }

        /**
         * Walked by addPalettes through its palette groups down to individual palettes.
         */
        public static final class CategoryGroup
        {
            public final List<PaletteGroup> palettes = Collections.emptyList();

            private CategoryGroup(){}

            public static final class PaletteGroup
            {
                public final List<Palette> palette = Collections.emptyList();

                private PaletteGroup(){}
            }
        }
    }
}
