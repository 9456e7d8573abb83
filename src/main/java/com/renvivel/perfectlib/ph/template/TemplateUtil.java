package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.ColorEntry;
import com.renvivel.perfectlib.ymk.template.LocalizedString;
import com.renvivel.perfectlib.ymk.template.ValueConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.NodeList;

import com.google.common.base.Throwables;


import app.cache.Logger;
import app.colorset.ColorSetDao;
import app.dortetro.Palette;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.pattern.PatternInfoDao;
import app.pattern.PatternPaletteInfo;
import app.pattern.PatternPaletteInfoDao;
import app.tattoo.TattooTemplateItem;
import item.LookEntry;
import item.MakeupItem;
import look.LookInfo;
import look.LookInfoDao;
import look.LookProperty;
import makeup.MakeupCategory;
import mask.MaskInfoDao;
import palette.dao.PaletteInfoDao;
import palette.dao.PaletteStyleInfo;
import palette.dao.PaletteTextureInfo;
import palette.dao.PaletteTextureInfoDao;
import texture.TextureInfoDao;
import style.StyleEntry;
import com.renvivel.perfectlib.ymk.template.TemplateLayer;

/**
 * The makeup SDK's template model: the palettes, patterns and colours its templates put into its
 * database (PaletteInfo, PatternInfo, PatternPaletteInfo, ColorInfo) and the readers and value
 * helpers its parsers and appliers share.
 */
public final class TemplateUtil {
    /** The version the template rows this SDK writes carry. */
    public static final float TEMPLATE_VERSION = 1.0f;
    /** The content version the SDK asks its server's makeup items in. */
    public static final float CONTENT_VERSION = 2.0f;

    private TemplateUtil() {
    }

    /** Whether a template's resource is on disk: a path that names an existing file. */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A new id for a template row (a palette's colour set, a colour …). */
    public static String newGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The colour of a template's hex text, "RRGGBB" or "AARRGGBB" with or without "#" (an opaque
     * colour when no alpha is given). Text that is no such colour throws IllegalArgumentException.
     */
    public static int parseColor(String hex) {
        String digits = normalizeColor(hex);
        if (digits.length() != 6 && digits.length() != 8) {
            throw new IllegalArgumentException("not a colour: " + hex);
        }
        return Color.parseColor("#" + digits);
    }

    /** A template's colour text as the database keeps it: trimmed, upper case, without "#". */
    public static String normalizeColor(String hex) {
        String digits = hex == null ? "" : hex.trim();
        if (digits.startsWith("#")) {
            digits = digits.substring(1);
        }
        return digits.toUpperCase(Locale.US);
    }

    /** Whether the flag at this index of a template's colour flags (color_is_shimmer) is set; false past the list's end or without one. */
    public static boolean isShimmerAt(NodeList flags, int index) {
        return flags != null && index < flags.getLength() && toBoolean(flags.item(index).getTextContent());
    }

    /** A template's flag text: "true" (any case) or "1". */
    public static boolean toBoolean(String text) {
        return !TextUtils.isEmpty(text) && ("1".equals(text.trim()) || Boolean.parseBoolean(text.trim()));
    }

    /**
     * The palette of a SKU item (the PaletteInfo row of the item's guid), whose colours
     * getColors reads; null where the database holds none.
     */
    public static PaletteInfo findBySkuGuid(String itemGuid) {
        return PaletteInfoDao.getById(YMKDatabase.getReadableDatabase(), itemGuid);
    }

    /**
     * The colours of a palette's colour set, in the order its template gave them (the ColorInfo
     * rows of its ColorSetGUID); none for a null palette. A colour keeps its intensity.
     */
    public static List<MakeupStyleCatalog.HairDyeColor> getColors(PaletteInfo palette) {
        return palette == null ? new ArrayList<>() : getColors(palette.getColorSetGuid());
    }

    /** The colours of a colour set, in the order its template gave them; each keeps its intensity. */
    public static List<MakeupStyleCatalog.HairDyeColor> getColors(String colorSetGuid) {
        List<MakeupStyleCatalog.HairDyeColor> colors = new ArrayList<>();
        for (ColorEntry entry : ColorSetDao.queryColors(YMKDatabase.getReadableDatabase(), colorSetGuid)) {
            MakeupStyleCatalog.HairDyeColor color = new MakeupStyleCatalog.HairDyeColor(parseColor(entry.color));
            color.intensity = ValueConverter.parseInt(entry.intensity, -1);
            colors.add(color);
        }
        return colors;
    }

    /**
     * The pattern of the PatternInfo row of this guid as the style catalogue describes patterns
     * (its category, source, thumbnail, SKU, name and render dimension; a nail pattern's finish
     * from its extra settings as the nail applier reads it: transparency as blur, light as sheen,
     * reflection as level, contrast as order, roughness as maxLevel, the finish type as
     * engineParams; the engine's other settings at their defaults, as is a finish value the pattern
     * lacks); null where the database holds no such pattern.
     */
    public static MakeupStyleCatalog.PatternSpec findPatternSpec(String patternGuid) {
        LabeledGroup pattern = PatternInfoDao.queryById(YMKDatabase.getReadableDatabase(), patternGuid);
        return pattern == null ? null : toPatternSpec(pattern);
    }

    /** A pattern row as the style catalogue describes patterns (see findPatternSpec). */
    public static MakeupStyleCatalog.PatternSpec toPatternSpec(LabeledGroup pattern) {
        MakeupStyleCatalog.SourceType source = MakeupStyleCatalog.SourceType.DEFAULT;
        for (MakeupStyleCatalog.SourceType type : MakeupStyleCatalog.SourceType.values()) {
            if (type.name().equals(pattern.getSource())) {
                source = type;
            }
        }
        return new MakeupStyleCatalog.PatternSpec(pattern.getGuid(), pattern.version,
                ProductCategory.valueOfSkuFeatureType(pattern.patternType), source, Boolean.FALSE, pattern.thumbnail, pattern.skuGuid,
                MakeupStyleCatalog.LipstickSpec.createDefault(), new LocalizedString(pattern.getName()), MakeupStyleCatalog.EyebrowType.NONE, "",
                MakeupStyleCatalog.RenderDimension.fromValue(TextUtils.isEmpty(pattern.textureSupportedMode) ? "" : pattern.textureSupportedMode),
                MakeupStyleCatalog.ToggleFlag.NO, Boolean.FALSE, MakeupStyleCatalog.LayerMode.NONE, MakeupStyleCatalog.ToggleState.NO,
                MakeupStyleCatalog.HairDyeColorMode.NONE, MakeupStyleCatalog.EyebrowType.ORIGINAL, -1, -1, -1, MakeupStyleCatalog.HairDyePattern.NONE,
                -1, -1, finishValue(pattern, "transparency"), finishValue(pattern, "reflection"), finishValue(pattern, "light"),
                finishValue(pattern, "contrast"), finishValue(pattern, "roughness"), finishText(pattern, "finish_type"));
    }

    /** A finish value of a pattern's extra settings; "" where it gives none. */
    private static String finishText(LabeledGroup pattern, String key) {
        com.google.gson.JsonElement value = pattern.extraData == null ? null : pattern.extraData.settings.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int finishValue(LabeledGroup pattern, String key) {
        return ValueConverter.parseInt(finishText(pattern, key), -1);
    }

    /**
     * The masks of a pattern (its MaskInfo rows) as the style catalogue describes masks, in the
     * order they were written: each draws with its first media file; the placement a mask row
     * keeps in its Extra is not read here.
     */
    public static List<MakeupStyleCatalog.MakeupMask> getPatternMasks(String patternGuid) {
        List<MakeupStyleCatalog.MakeupMask> masks = new ArrayList<>();
        for (MaskInfo mask : MaskInfoDao.findByPatternId(YMKDatabase.getReadableDatabase(), patternGuid)) {
            String src = mask.getMediaPaths().isEmpty() ? "" : mask.getMediaPaths().get(0);
            masks.add(new MakeupStyleCatalog.MakeupMask(patternGuid, src, "", "", "", MakeupStyleCatalog.MakeupMask.FacePart.NONE,
                    null, null, null, null, MakeupStyleCatalog.MakeupMask.EyeSide.BOTH, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, "", masks.size() + 1, "", "", null, null, null, null, "", "", "", "", "", 0, "",
                    null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, "", false, false, 0, 0, "", false, "", ""));
        }
        return masks;
    }

    /**
     * The layer of a look's effect (its EffectInfo row): its category, pattern, colours, colour spec
     * and geometry. Throws IllegalArgumentException where the database holds no such effect.
     */
    public static MakeupStyleCatalog.LookLayer getLookLayer(String effectId) {
        try (Cursor cursor = YMKDatabase.getReadableDatabase().query("EffectInfo", new String[] {"PatternGUID", "Type", "ColorSetGUID", "ColorSpec", "Geometry"},
                "GUID=?", new String[] {effectId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new IllegalArgumentException("No effect " + effectId);
            }
            String patternGuid = cursor.getString(0);
            return new MakeupStyleCatalog.LookLayer(effectId, ProductCategory.valueOfSkuFeatureType(cursor.getString(1)), patternGuid == null ? "" : patternGuid,
                    getColors(cursor.getString(2)), TemplateLayer.LayerColorSpec.fromJson(cursor.getString(3)), null,
                    TemplateLayer.LayerGeometry.fromJson(cursor.getString(4)));
        }
    }

    /** What preparing an effect needs: its category and its pattern. */
    public static Pair<ProductCategory, String> mapEffect(MakeupStyleCatalog.LookLayer layer) {
        return Pair.create(layer.getType(), layer.getGuid());
    }

    /**
     * Products whose category is listed here are never added by addIdSystemComponent.
     */
    public static final List<ProductCategory> SUPPORTED = com.google.common.collect.ImmutableList.of(ProductCategory.EYE_CONTACT);

    /**
     * Adds nothing when guid is empty or when the product's category is in SUPPORTED.
     */
    public static void addIdSystemComponent(TemplateData metadata, String guid, String productID, MakeupStyleCatalog.SourceType sourceType) {
        putIdSystemComponent(metadata.templateItems, guid, productID, sourceType);
    }

    private static void putIdSystemComponent(Map<String, TemplateItem> items, String guid, String productID, MakeupStyleCatalog.SourceType sourceType) {
        if (!TextUtils.isEmpty(guid) && !SUPPORTED.contains(ProductCategory.valueOfSkuFeatureType(productID))) {
            items.put(guid, new TemplateItem(guid, TemplateItem.IdType.ID_SYSTEM, ValueConverter.parseCategory(productID), sourceType));
        }
    }

    /**
     * Returns the first item whose id equals the given id, or null when none does.
     */
    public static TemplateItem findElementById(TemplateData metadata, String id) {
        for (TemplateItem next : metadata.templateItems.values()) {
            if (next.guid.equals(id)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Looks for the guid among labeled groups, whereas addComponentIfNotDownloaded looks among
     * items.
     */
    public static void addComponentIfAbsent(TemplateData metadata, String guid, String productID, MakeupStyleCatalog.SourceType sourceType) {
        if ((!TextUtils.isEmpty(guid)) && !containsComponentById(metadata, guid)) {
            addIdSystemComponent(metadata, guid, productID, sourceType);
        }
    }

    public static boolean containsComponent(TemplateData metadata, String id) {
        return findElementById(metadata, id) != null;
    }

    /**
     * Skips guids that Palette reports as stored and hidden, and guids already among the metadata
     * items.
     */
    public static void addComponentIfNotDownloaded(TemplateData metadata, String guid, String productID, MakeupStyleCatalog.SourceType sourceType) {
        if (!Palette.isStoredAndHidden(guid, sourceType) && !containsComponent(metadata, guid)) {
            addIdSystemComponent(metadata, guid, productID, sourceType);
        }
    }

    public static boolean containsComponentById(TemplateData metadata, String component) {
        return findComponentById(metadata, component) != null;
    }

    /**
     * Returns the first labeled group whose id matches, or null when none does.
     */
    public static LabeledGroup findComponentById(TemplateData metadata, String component) {
        for (LabeledGroup next : metadata.groups) {
            if (next.getGuid().equals(component)) {
                return next;
            }
        }
        return null;
    }

    /**
     * An empty guid returns false without querying the database.
     */
    public static boolean isExistInDb(String guid) {
        return !TextUtils.isEmpty(guid) && PaletteInfoDao.existsVisibleById(YMKDatabase.getReadableDatabase(), guid);
    }

    /** Whether the parsed template names this id-system item. */
    public static boolean containsComponent(ResultBundle template, String id) {
        return template.ids.containsKey(id);
    }

    /** As for TemplateData, where the parsed template's patterns are its looks. */
    public static void addComponentIfAbsent(ResultBundle template, String guid, String productID, MakeupStyleCatalog.SourceType sourceType) {
        if (TextUtils.isEmpty(guid)) {
            return;
        }
        for (LabeledGroup pattern : template.looks) {
            if (pattern.getGuid().equals(guid)) {
                return;
            }
        }
        putIdSystemComponent(template.ids, guid, productID, sourceType);
    }

    /** As for TemplateData: skips guids Palette reports as stored and hidden, and the template's own items. */
    public static void addComponentIfNotDownloaded(ResultBundle template, String guid, String productID, MakeupStyleCatalog.SourceType sourceType) {
        if (!Palette.isStoredAndHidden(guid, sourceType) && !containsComponent(template, guid)) {
            putIdSystemComponent(template.ids, guid, productID, sourceType);
        }
    }

    /** Adds the rows of the id-system model (a palette's JSON, read by app.dortetro.Palette) to a parsed template's. */
    public static void addAll(ResultBundle template, TemplateData data) {
        template.skuGuids.addAll(data.skuGuids);
        template.ids.putAll(data.templateItems);
        template.palettes.addAll(data.palettes);
        template.paletteColors.addAll(data.paletteColors);
        template.paletteStyles.addAll(data.styles);
        template.paletteTextures.addAll(data.textures);
        template.palettePatterns.putAll(data.palettePatterns);
        template.lookPalettes.putAll(data.paletteInfos);
        template.looks.addAll(data.groups);
        template.textures.addAll(data.thumbnails);
        template.tattooMasks.addAll(data.tattooItems);
    }

    /**
     * What a template gives the database: its palettes with their colours, styles, textures and
     * patterns, its patterns with their masks, and the id-system items it needs that aren't
     * downloaded yet.
     */
    public static final class TemplateData {
        public final List<String> skuGuids = new ArrayList<>();
        public final Map<String, TemplateItem> templateItems = new HashMap<>();
        public final List<PaletteInfo> palettes = new ArrayList<>();
        public final List<ColorEntry> paletteColors = new ArrayList<>();
        public final List<PaletteStyleInfo> styles = new ArrayList<>();
        public final List<PaletteTextureInfo> textures = new ArrayList<>();
        /** The patterns of each palette, by palette guid. */
        public final Map<String, List<PatternPaletteInfo>> palettePatterns = new HashMap<>();
        /** The palettes of each pattern, by pattern guid. */
        public final Map<String, List<PatternPaletteInfo>> paletteInfos = new HashMap<>();
        public final List<ThumbnailInfo> thumbnails = new ArrayList<>();
        public final List<LabeledGroup> groups = new ArrayList<>();
        public final List<com.renvivel.perfectlib.ph.template.TemplateItem> items = new ArrayList<>();
        public final List<TattooTemplateItem> tattooItems = new ArrayList<>();
    }

    /** A template's data as the SKU tree keeps it until it is saved. */
    public static final class TemplateHolder {
        private final TemplateData template;
        /** The rows of a template file that TemplateUtil.parse read; null for a template built from the server's JSON. */
        private final TemplateBundle parsed;

        public TemplateHolder(TemplateData template) {
            this.template = template;
            this.parsed = null;
        }

        /** A parsed template: its template names the id-system items and SKUs that the parse found. */
        public TemplateHolder(TemplateBundle parsed) {
            this.template = new TemplateData();
            this.template.templateItems.putAll(parsed.result.ids);
            this.template.skuGuids.addAll(parsed.result.skuGuids);
            this.template.groups.addAll(parsed.result.looks);
            this.parsed = parsed;
        }

        public TemplateData getTemplate() {
            return template;
        }

        /** The template's patterns. */
        public List<LabeledGroup> getPatternList() {
            return template.groups;
        }
    }

    /** A copy of a template's data whose lists and maps can be changed without touching the original's. */
    public static TemplateData copy(TemplateData source) {
        TemplateData copy = new TemplateData();
        copy.skuGuids.addAll(source.skuGuids);
        copy.templateItems.putAll(source.templateItems);
        copy.palettes.addAll(source.palettes);
        copy.paletteColors.addAll(source.paletteColors);
        copy.styles.addAll(source.styles);
        copy.textures.addAll(source.textures);
        for (Map.Entry<String, List<PatternPaletteInfo>> entry : source.palettePatterns.entrySet()) {
            copy.palettePatterns.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        for (Map.Entry<String, List<PatternPaletteInfo>> entry : source.paletteInfos.entrySet()) {
            copy.paletteInfos.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        copy.thumbnails.addAll(source.thumbnails);
        copy.groups.addAll(source.groups);
        copy.items.addAll(source.items);
        copy.tattooItems.addAll(source.tattooItems);
        return copy;
    }

    /**
     * Writes a template's rows into the SDK's database: its palettes with their patterns, their
     * colours, styles and textures, and its patterns with their palettes (and all the rows of a
     * parsed template file). The caller holds the transaction.
     */
    public static void save(TemplateHolder holder) {
        if (holder.parsed != null) {
            // A parsed template's holder only names the parse's rows, which save(parsed) writes.
            save(holder.parsed);
            return;
        }
        TemplateData template = holder.getTemplate();
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        for (PaletteInfo palette : template.palettes) {
            PaletteInfoDao.insert(db, palette, template.palettePatterns.get(palette.getGuid()));
        }
        ColorSetDao.insert(db, template.paletteColors);
        for (PaletteStyleInfo style : template.styles) {
            db.insert(YMKDatabase.resolveTableName(db, "PaletteStyleInfo"), null, style.toContentValues());
        }
        for (PaletteTextureInfo texture : template.textures) {
            PaletteTextureInfoDao.insert(db, texture);
        }
        for (LabeledGroup pattern : template.groups) {
            List<PatternPaletteInfo> palettes = template.paletteInfos.get(pattern.getGuid());
            PatternInfoDao.insertPattern(db, pattern, palettes != null ? palettes : new ArrayList<>());
        }
    }

    /**
     * Reads a template file (makeup_template.xml in folder, a path that ends with a separator)
     * with the SDK's TemplateParser. The holder's template names the id-system items and SKUs
     * the file needs; save writes all its rows. A file that can't be parsed throws what stopped
     * the parser.
     */
    public static TemplateHolder parse(String folder, String fileName, MakeupStyleCatalog.SourceType source) {
        TemplateBundle bundle = new TemplateBundle();
        new TemplateParser(YMKDatabase.getWritableDatabase(), new ParseParams(folder, fileName, source), bundle).parseTemplate();
        if (bundle.error != null) {
            Throwables.throwIfUnchecked(bundle.error);
            throw new IllegalStateException("parse " + folder + fileName + " failed", bundle.error);
        }
        return new TemplateHolder(bundle);
    }

    /**
     * Parses the built-in templates (makeup_template.xml in folder, whose paths they name) into db,
     * a newly made live database; nothing where the folder holds none. A template that can't be
     * parsed is logged and leaves db as it was.
     */
    public static void copyTemplates(SQLiteDatabase db, String folder) {
        if (!new File(folder, "makeup_template.xml").exists()) {
            return;
        }
        TemplateBundle bundle = new TemplateBundle();
        new TemplateParser(db, new ParseParams(folder + "/", "makeup_template.xml", MakeupStyleCatalog.SourceType.DEFAULT), bundle).parseTemplate();
        if (bundle.error != null) {
            Logger.error("TemplateUtil", "copyTemplates: " + folder, bundle.error);
            return;
        }
        save(db, bundle);
    }

    /**
     * Writes the rows of a parsed template (TemplateParser's) into the SDK's database: its
     * palettes with their patterns, colours, styles and textures, all its colours, its textures,
     * its patterns (PatternInfo rows) with their palettes and masks, its effects and its looks (LookInfo rows).
     * The caller holds the transaction. Its style rows (StyleEntry), tattoo masks, look
     * categories and translations have no table in the SDK's schema, and a mask keeps only its
     * pattern, files (a 3D mask's, which has no image file, are its model files) and settings (the
     * MaskInfo table's columns).
     */
    public static void save(TemplateBundle bundle) {
        save(YMKDatabase.getWritableDatabase(), bundle);
    }

    /** As save(bundle), on db (the caller's connection, which holds the transaction). */
    public static void save(SQLiteDatabase db, TemplateBundle bundle) {
        ResultBundle result = bundle.result;
        for (PaletteInfo palette : result.palettes) {
            PaletteInfoDao.insert(db, palette, result.palettePatterns.get(palette.getGuid()));
        }
        ColorSetDao.insert(db, result.paletteColors);
        ColorSetDao.insert(db, result.colors);
        for (List<ColorEntry> colors : result.effectColors.values()) {
            ColorSetDao.insert(db, colors);
        }
        for (PaletteStyleInfo style : result.paletteStyles) {
            db.insert(YMKDatabase.resolveTableName(db, "PaletteStyleInfo"), null, style.toContentValues());
        }
        for (PaletteTextureInfo texture : result.paletteTextures) {
            PaletteTextureInfoDao.insert(db, texture);
        }
        for (ThumbnailInfo texture : result.textures) {
            TextureInfoDao.insert(db, texture);
        }
        for (LookInfo look : result.lookInfos) {
            LookInfoDao.insert(db, look);
        }
        Map<String, List<PatternPaletteInfo>> otherPalettes = new HashMap<>(result.lookPalettes);
        for (LabeledGroup pattern : result.looks) {
            List<PatternPaletteInfo> palettes = otherPalettes.remove(pattern.getGuid());
            PatternInfoDao.insertPattern(db, pattern, palettes != null ? palettes : new ArrayList<>());
        }
        // The palettes of the patterns that the template names but doesn't hold (id-system items).
        for (List<PatternPaletteInfo> palettes : otherPalettes.values()) {
            for (PatternPaletteInfo palette : palettes) {
                PatternPaletteInfoDao.insert(db, palette);
            }
        }
        for (MaskEntry mask : result.masks) {
            MaskInfoDao.insert(db, new MaskInfo(mask.patternGuid, mask.srcPaths.isEmpty() ? mask.obbPaths : mask.srcPaths, mask.json, new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        }
        for (TemplateLayer effect : result.effects) {
            ContentValues values = new ContentValues();
            values.put("GUID", effect.guid);
            values.put("PresetGUID", effect.presetGuid);
            values.put("PatternGUID", effect.patternGuid);
            values.put("Type", effect.type);
            values.put("ColorSetGUID", effect.colorSetGuid);
            values.put("ColorCount", effect.colorCount);
            values.put("ColorSpec", effect.colorSpec);
            values.put("EffectOrder", effect.order);
            values.put("Geometry", effect.geometry);
            values.put("StyleGUID", effect.styleGuid);
            db.insert(YMKDatabase.resolveTableName(db, "EffectInfo"), null, values);
        }
        for (MakeupItem item : result.makeupItems) {
            LookInfoDao.insert(db, new LookInfo.Builder(item.guid).version(item.version).name(item.name).description(item.description)
                    .thumbnail(item.thumbnail).previewImage(item.previewImage).source(item.source).supportedMode(item.supportedMode)
                    .downloaded(item.downloaded).extra(item.extraInfo).build());
        }
    }

    /** Where a template file is read from: its folder (the prefix of the paths it names), its name and the source of its contents. */
    public static final class ParseParams {
        public final String basePath;
        public final String fileName;
        public final MakeupStyleCatalog.SourceType source;

        public ParseParams(String basePath, String fileName, MakeupStyleCatalog.SourceType source) {
            this.basePath = basePath;
            this.fileName = fileName;
            this.source = source;
        }
    }

    /** What the parsing of one template gives: its rows, or the error that stopped it. */
    public static final class TemplateBundle {
        public final ResultBundle result;
        public Throwable error;
        /**
         * The look's resource files (CSV). No parser of the tree reads them from a template, so
         * this stays empty and a look download fetches none.
         */
        public final List<LookResource> lookResources = new ArrayList<>();

        public TemplateBundle() {
            this(new ResultBundle());
        }

        /** The rows of a template read elsewhere (the preload parse of a look's metadata). */
        public TemplateBundle(ResultBundle result) {
            this.result = result;
        }

        /** The template's rows. */
        public ResultBundle getContent() {
            return result;
        }

        public List<LookResource> getLookResources() {
            return lookResources;
        }
    }

    /**
     * The rows a makeup template (XML) gives the database: palettes with their colours, styles,
     * textures and patterns, looks (patterns) with their masks and palettes, presets with their
     * effects, translations, and the id-system items it names that it doesn't hold.
     */
    public static final class ResultBundle {
        public final List<String> skuGuids = new ArrayList<>();
        public final Map<String, TemplateItem> ids = new HashMap<>();
        public final List<PaletteInfo> palettes = new ArrayList<>();
        public final List<ColorEntry> paletteColors = new ArrayList<>();
        public final List<PaletteStyleInfo> paletteStyles = new ArrayList<>();
        public final List<PaletteTextureInfo> paletteTextures = new ArrayList<>();
        /** The patterns of each palette, by palette guid. */
        public final Map<String, List<PatternPaletteInfo>> palettePatterns = new HashMap<>();
        /** The palettes of each look (pattern), by its guid. */
        public final Map<String, List<PatternPaletteInfo>> lookPalettes = new HashMap<>();
        public final List<ColorEntry> colors = new ArrayList<>();
        /** The colours of each effect, by effect guid. */
        public final Map<String, List<ColorEntry>> effectColors = new HashMap<>();
        public final List<StyleEntry> styles = new ArrayList<>();
        public final List<ThumbnailInfo> textures = new ArrayList<>();
        /** The template's patterns (its PatternInfo rows). */
        public final List<LabeledGroup> looks = new ArrayList<>();
        /** The look of a look's metadata (MakeupProcessor's; a template file's looks are its makeupItems). */
        public final List<LookInfo> lookInfos = new ArrayList<>();
        public final List<MaskEntry> masks = new ArrayList<>();
        public final List<TattooTemplateItem> tattooMasks = new ArrayList<>();
        public final List<TemplateLayer> effects = new ArrayList<>();
        public final List<MakeupItem> makeupItems = new ArrayList<>();
        public final List<LookEntry> lookEntries = new ArrayList<>();
        public final List<LookProperty> lookProperties = new ArrayList<>();
        /**
         * The id-system items a look names beside its template's components, and its background
         * image. No parser of the tree reads them (neither the XML template's nor the metadata's),
         * so they stay empty: no extra component and no background is downloaded.
         */
        public final List<String> primaryItems = new ArrayList<>();
        public final List<String> secondaryItems = new ArrayList<>();
        public String backgroundUrl = "";
        /** The request data of the look whose metadata gave these rows (MakeupProcessor's). */
        public String requestData = "";
    }

    /** An item of the SDK's id system that a template names: its guid, its kind, category and source. */
    public static final class TemplateItem {
        public enum IdType {
            ID_SYSTEM
        }

        public final String guid;
        public final IdType idType;
        public final MakeupCategory category;
        public final MakeupStyleCatalog.SourceType sourceType;

        public TemplateItem(String guid, IdType idType, MakeupCategory category, MakeupStyleCatalog.SourceType sourceType) {
            this.guid = guid;
            this.idType = idType;
            this.category = category;
            this.sourceType = sourceType;
        }

        public String getGuid() {
            return guid;
        }
    }
}
