/*
 * Loads makeup template data from the local database and from template files, and turns it into
 * effect parameters and prepared store state for rendering. Lookups read pattern, palette, colour,
 * SKU and background rows through DAOs on the readable database, and createEffectParameter and the
 * two eyewear builders turn these rows into one parameter object per category. The combined
 * prepare methods write pattern specs and masks into a caller's MakeupStateStore before they hand
 * palettes to PaletteLoader. A look's layers are loaded through an RxJava stream while its loaded
 * flag is unset, then sorted back into id order. The nested SkuSetSync class reconciles server
 * SKU-set lists with the writable database inside a transaction, and two enums map stored names to
 * look types and usage modes.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.torletro.clgpuimage.CLMakeupLive3DFilter;
import com.torletro.clgpuimage.CLMakeupLiveCubeEyewearFilter;
import com.renvivel.perfectlib.jniproxy.UIShimmer;
import com.renvivel.perfectlib.fennero.camera.BackgroundConfig;
import com.renvivel.perfectlib.fennero.camera.BlushSettings;
import com.renvivel.perfectlib.fennero.camera.CubeEyewearEffect;
import com.renvivel.perfectlib.fennero.camera.EyeShadowSettings;
import com.renvivel.perfectlib.fennero.camera.EyebrowSettings;
import com.renvivel.perfectlib.fennero.camera.FaceContourSettings;
import com.renvivel.perfectlib.fennero.camera.HairDyeEffect;
import com.renvivel.perfectlib.fennero.camera.LipLinerEffect;
import com.renvivel.perfectlib.fennero.camera.LipStickEffect;
import com.renvivel.perfectlib.fennero.camera.FenneRoSettings;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;
import com.renvivel.perfectlib.fennero.camera.MultiLayerSettings;
import com.renvivel.perfectlib.fennero.camera.Real3DEyewearEffect;
import com.renvivel.perfectlib.fennero.camera.SkinTonerSettings;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundDao;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.perfectlib.ymk.template.LocalizedString;

import attribute.PatternTemplate;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Ordering;
import color.ColorDao;
import color.ColorInfo;
import app.concurrent.NamedThreadFactory;
import app.concurrent.ThreadUtils;
import app.future.FutureUtils;
import json.JsonMapper;
import loader.PaletteLoader;
import look.EffectInfoDao;
import look.LookInfo;
import look.LookInfoDao;
import makeup.ColorSetting;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import model.AttributeModel;
import app.pattern.PatternInfoDao;
import app.pattern.PatternPaletteInfoDao;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import skuset.SkuSetResponse;
import io.reactivex.schedulers.Schedulers;
import app.di.GsonProvider;
import app.sku.PaletteLookup;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import app.sku3.SkuSet;
import app.sku3.SkuSetDao;
import app.sku3.SkuSetItem;
import app.sku3.SkuSetItemDao;
import app.sku3.SkuSetPattern;
import app.sku3.SkuSetPatternDao;
import sql.SqlExecutor;
import app.storage.FileLocations;
import trace.TraceLog;
import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Every member is static and the class is abstract, so it acts as a holder for the shared query
 * pool, the scheduler and the lookup and prepare helpers.
 */
public abstract class PanelDataCenter {
    /**
     * Shared pool for look-data queries. It has one thread fewer than the reported processor count
     * and never fewer than one, so 8 processors give 7 threads and 1 or 2 processors give 1.
     * Threads come from a numbered factory with the given base name.
     */
    public static final Executor queryExecutor = Executors.newFixedThreadPool(
        Math.max(
            1,
            Runtime.getRuntime().availableProcessors() - 1),
        NamedThreadFactory.newNumberedFactory("LOOK_DATA_QUERY_EXECUTOR"));
    /**
     * Rx scheduler over the same pool, so work scheduled on it competes for those threads with
     * tasks submitted to queryExecutor directly.
     */
    public static final Scheduler scheduler = Schedulers.from(queryExecutor);

    public static final MakeupStyleCatalog.EyebrowType defaultType = MakeupStyleCatalog.EyebrowType.ORIGINAL;

    /**
     * Parses the JSON of the first PatternInfo row for the guid into an AttributeModel. When
     * several rows match, only the first is used. With no row the method does not throw; it still
     * calls fromJson, with an empty string as input.
     */
    public static PatternTemplate.Attributes getPatternAttributes(String patternGuid) {
        List<LabeledGroup> patterns = PatternInfoDao.query(YMKDatabase.getReadableDatabase(), patternGuid);
        if (patterns != null && patterns.size() > 0) {
            return new PatternTemplate.Attributes(JsonMapper.mapper.fromJson(patterns.get(0).getJson(), AttributeModel.class));
        }
        return new PatternTemplate.Attributes(JsonMapper.mapper.fromJson("", AttributeModel.class));
    }

    /**
     * Resolves the palette row by guid and passes whatever the lookup returns straight to
     * PaletteLoader, together with the store and category.
     */
    public static void preparePalette(MakeupStateStore store, ProductCategory category, String paletteGuid) {
        PaletteLoader.prepare(store, category, PaletteLookup.get(paletteGuid));
    }

    /**
     * Builds 3D eyewear frame and lens parameters for one SKU item. It throws
     * IllegalStateException when no item has the guid, and NullPointerException when the item's
     * extra data parses to null. Both attribute sources are keyed by the pattern guid inside that
     * extra data.
     */
    public static Real3DEyewearEffect getReal3DEyewearEffect(String skuGuid) {
        Optional<SkuItem> sku = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuGuid);
        if (!sku.isPresent()) {
            throw new IllegalStateException("Can't find SKU '" + skuGuid + "'");
        }
        SkuItem.ItemPatterns extraData = JsonMapper.mapper.fromJson(sku.get().getExtraData(), SkuItem.ItemPatterns.class);
        Objects.requireNonNull(extraData, "extra data is null for SKU '" + skuGuid + "'");
        // Values from the SKU's own pattern attributes win; empty ones fall back to the stored pattern.
        PatternTemplate.Attributes patternAttributes = getPatternAttributes(extraData.pattern.guid);
        PatternTemplate.Attributes skuAttributes = extraData.pattern.getAttributes();
        // Each parse gets the freshly constructed field's own value as its second argument, so the
        // filter classes' initial values, not constants written here, are what the helpers
        // receive.
        CLMakeupLive3DFilter.FrameParams frameParams = new CLMakeupLive3DFilter.FrameParams();
        frameParams.frameLength = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("frame_length"))
                ? patternAttributes.get("frame_length") : skuAttributes.get("frame_length"), frameParams.frameLength);
        frameParams.bridgeLength = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("bridge_length"))
                ? patternAttributes.get("bridge_length") : skuAttributes.get("bridge_length"), frameParams.bridgeLength);
        frameParams.frameTotalWidth = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("frame_total_width"))
                ? patternAttributes.get("frame_total_width") : skuAttributes.get("frame_total_width"), frameParams.frameTotalWidth);
        // Anchor positions are parsed as arrays of 3 floats, while the cube eyewear anchors
        // further down take 2.
        frameParams.leftAnchorPosition = TemplateUtils.parseFloatArray(TextUtils.isEmpty(skuAttributes.get("left_anchor_position"))
                ? patternAttributes.get("left_anchor_position") : skuAttributes.get("left_anchor_position"), 3, frameParams.leftAnchorPosition);
        frameParams.rightAnchorPosition = TemplateUtils.parseFloatArray(TextUtils.isEmpty(skuAttributes.get("right_anchor_position"))
                ? patternAttributes.get("right_anchor_position") : skuAttributes.get("right_anchor_position"), 3, frameParams.rightAnchorPosition);
        CLMakeupLive3DFilter.LensParams lensParams = new CLMakeupLive3DFilter.LensParams();
        lensParams.lenColor1 = TemplateUtils.parseColor(TextUtils.isEmpty(skuAttributes.get("len_color_1"))
                ? patternAttributes.get("len_color_1") : skuAttributes.get("len_color_1"), lensParams.lenColor1);
        lensParams.lenDensity1 = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_density_1"))
                ? patternAttributes.get("len_density_1") : skuAttributes.get("len_density_1"), lensParams.lenDensity1);
        lensParams.lenColor2 = TemplateUtils.parseColor(TextUtils.isEmpty(skuAttributes.get("len_color_2"))
                ? patternAttributes.get("len_color_2") : skuAttributes.get("len_color_2"), lensParams.lenColor2);
        lensParams.lenDensity2 = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_density_2"))
                ? patternAttributes.get("len_density_2") : skuAttributes.get("len_density_2"), lensParams.lenDensity2);
        lensParams.lenColor3 = TemplateUtils.parseColor(TextUtils.isEmpty(skuAttributes.get("len_color_3"))
                ? patternAttributes.get("len_color_3") : skuAttributes.get("len_color_3"), lensParams.lenColor3);
        lensParams.lenDensity3 = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_density_3"))
                ? patternAttributes.get("len_density_3") : skuAttributes.get("len_density_3"), lensParams.lenDensity3);
        lensParams.lenGradient1 = TemplateUtils.parseBoolean(TextUtils.isEmpty(skuAttributes.get("len_gradient_1"))
                ? patternAttributes.get("len_gradient_1") : skuAttributes.get("len_gradient_1"), lensParams.lenGradient1);
        lensParams.lenGradient1Position = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_gradient_1_position"))
                ? patternAttributes.get("len_gradient_1_position") : skuAttributes.get("len_gradient_1_position"), lensParams.lenGradient1Position);
        lensParams.lenGradient1Range = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_gradient_1_range"))
                ? patternAttributes.get("len_gradient_1_range") : skuAttributes.get("len_gradient_1_range"), lensParams.lenGradient1Range);
        lensParams.lenGradient2 = TemplateUtils.parseBoolean(TextUtils.isEmpty(skuAttributes.get("len_gradient_2"))
                ? patternAttributes.get("len_gradient_2") : skuAttributes.get("len_gradient_2"), lensParams.lenGradient2);
        lensParams.lenGradient2Position = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_gradient_2_position"))
                ? patternAttributes.get("len_gradient_2_position") : skuAttributes.get("len_gradient_2_position"), lensParams.lenGradient2Position);
        lensParams.lenGradient2Range = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("len_gradient_2_range"))
                ? patternAttributes.get("len_gradient_2_range") : skuAttributes.get("len_gradient_2_range"), lensParams.lenGradient2Range);
        float lenDensity1 = lensParams.lenDensity1;
        // Lens colour counts as present when any of the three densities is zero or more. For
        // example, densities -1, -1 and 0.3 give true, and only three negative densities give
        // false.
        lensParams.hasLensColor = lenDensity1 >= 0.0F || lensParams.lenDensity2 >= 0.0F || lensParams.lenDensity3 >= 0.0F;
        // Frame opacity defaults to -1 when neither source holds it, and -1 keeps
        // enableFrameOpacity false. Opacity is enabled only for values from 0 to 100 inclusive and
        // only when enable_frame_opacity is true or absent. For example, "50" with no flag enables
        // it, "120" or "-1" disables it, and "50" with the flag "false" disables it.
        float frameOpacity = TemplateUtils.parseFloat(TextUtils.isEmpty(skuAttributes.get("frame_opacity"))
                ? patternAttributes.get("frame_opacity") : skuAttributes.get("frame_opacity"), -1.0F);
        lensParams.frameOpacity = frameOpacity;
        lensParams.enableFrameOpacity = !(frameOpacity < 0.0F) && !(frameOpacity > 100.0F)
                && TemplateUtils.parseBoolean(TextUtils.isEmpty(skuAttributes.get("enable_frame_opacity"))
                ? patternAttributes.get("enable_frame_opacity") : skuAttributes.get("enable_frame_opacity"), true);
        return new Real3DEyewearEffect(lensParams, frameParams);
    }

    /**
     * Reads an image path under the key and decodes that file from disk. org.json's optString
     * returns an empty string for a missing key, so a missing key and an empty path both throw
     * IllegalArgumentException. A file BitmapFactory cannot decode throws NullPointerException, so
     * the method never returns null.
     */
    public static Bitmap decodeBitmap(JSONObject object, String key) {
        String path = object.optString(key);
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("No image can be found. key=" + key);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Objects.requireNonNull(bitmap, "Image can't be decoded. key=" + key + ", path=" + path);
        return bitmap;
    }

    /**
     * Returns the shared scheduler backed by queryExecutor.
     */
    public static Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * Searches the guid's sticker folder tree for the template and parses sticker_template.json
     * from the folder it finds. With fallbackOnError false, any parse failure is rethrown as a
     * RuntimeException; with true, the failure yields FunStickerTemplate.EMPTY. A missing template
     * folder yields EMPTY and logs an error whatever the flag is.
     */
    public static FunStickerTemplate queryFunStickerTemplateByGuid(String funStickerGuid, boolean fallbackOnError) {
        Logger.debug("PanelDataCenter", "[queryFunStickerTemplateByGuid] funStickerGuid=" + funStickerGuid);
        File folder = findTemplateFolder(FileLocations.getFunStickerFolder(funStickerGuid));
        // findTemplateFolder returns null when no folder in the tree holds the template, so this
        // check covers that case as well as a path that is not a directory.
        if (folder != null && folder.exists() && folder.isDirectory()) {
            try {
                return FunStickerTemplate.parseTemplate(folder.getAbsolutePath(), "sticker_template.json", 1,
                        Collections.emptyList());
            } catch (Throwable e) {
                if (!fallbackOnError) {
                    throw ExceptionUtils.asRuntimeException(e);
                }
                return FunStickerTemplate.EMPTY;
            }
        }
        Logger.error("PanelDataCenter", "Invalid template folder. funStickerGuid=" + funStickerGuid);
        return FunStickerTemplate.EMPTY;
    }

    // Returns the first folder in the tree that directly holds sticker_template.json.
    public static File findTemplateFolder(File folder) {
        // listFiles returns null when the path is not a directory or on an I/O error, and the
        // null-or-empty check turns that into a null result.
        File[] files = folder.listFiles();
        if (CollectionUtils.isArrayNullOrEmpty(files)) {
            return null;
        }
        Collection<File> subFolders = new ArrayList<>();
        // The whole folder is scanned for the template file before any subfolder is searched.
        // Subfolders are then searched depth first, in the order listFiles gives, and the platform
        // does not define that order.
        for (File file : files) {
            if (file.isFile() && TextUtils.equals("sticker_template.json", file.getName())) {
                return folder;
            }
            if (file.isDirectory()) {
                subFolders.add(file);
            }
        }
        for (File subFolder : subFolders) {
            File found = findTemplateFolder(subFolder);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Maps one effect setting to the parameter object its category uses. The return type differs
     * by category: settings objects, LipStickEffect, HairDyeEffect, the eyewear effects or
     * BackgroundConfig. Callers must therefore know the category to use the result. A null palette
     * guid returns null for every category, including those whose case below never reads the
     * palette guid. Categories without a case also return null.
     */
    public static Object createEffectParameter(FenneRoSettings.EffectSetting setting) {
        String paletteGuid = setting.getPaletteGuid();
        if (paletteGuid == null) {
            return null;
        }
        switch (setting.getCategory()) {
            case EYE_BROW:
                return new EyebrowSettings.Builder().setIntensity(setting.getEyebrowIntensity())
                        .setThickness(setting.getEyebrowThickness()).setCurvature(setting.getEyebrowCurvature())
                        .setDefinition(setting.getEyebrowDefinition()).setHeadPosition(setting.getEyebrowHeadPosition())
                        .setTailPosition(setting.getEyebrowTailPosition()).setShape(setting.getEyebrowShape()).build();
            case FACE_CONTOUR:
                return new FaceContourSettings.Builder().setHighlight(setting.getContourHighlight())
                        .setShade(setting.getContourShade()).setIntensity(setting.getContourIntensity()).build();
            case HAIR_DYE:
                {
                    // Colours are built from the setting's colours, style and intensities, and
                    // each one is then tagged with the setting's item and SKU guids.
                    List<HairDyeEffect.HairColor> colors = HairDyeEffect.createColors(setting.getHairDyeColors(),
                            setting.getHairDyeStyle(), setting.getHairDyeIntensities());
                    for (HairDyeEffect.HairColor color : colors) {
                        color.setItemGuid(setting.getItemGuid());
                        color.setSkuGuid(setting.getSkuGuid());
                    }
                    // fromTop is true only when the ombre position equals the TOP edge value; an
                    // empty or any other position gives false.
                    return new HairDyeEffect.Builder().setColors(colors).setBlendStrength(setting.getHairDyeBlendStrength())
                            .setShine(setting.getHairDyeShine()).setRange(setting.getHairDyeRange())
                            .setFromTop(!TextUtils.isEmpty(setting.getHairDyeOmbrePosition())
                                    && TextUtils.equals(setting.getHairDyeOmbrePosition(), app.pattern.PatternPaletteInfo.Edge.TOP.getValue()))
                            .build();
                }
            case LIP_LINER:
                {
                    // The colour entry for this pattern and palette supplies fallback liner
                    // values. A thickness or smoothness of -1 in the setting means the entry's
                    // value is used, so thickness -1 with an entry thickness of 40 gives 40, while
                    // 0 is kept as 0.
                    ColorInfo.Entry colorEntry = ColorDao.query(YMKDatabase.getReadableDatabase(), setting.getPatternGuid(),
                            setting.getPaletteGuid());
                    return LipLinerEffect.builder().setIntensity(setting.getLipLinerIntensity())
                            .setThickness(setting.getLipLinerThickness() != -1 ? setting.getLipLinerThickness() : colorEntry.getLinerThickness())
                            .setSmoothness(setting.getLipLinerSmoothness() != -1 ? setting.getLipLinerSmoothness() : colorEntry.getLinerSmoothness())
                            .setUpperOffset(setting.getLipLinerUpperOffset()).setLowerOffset(setting.getLipLinerLowerOffset())
                            .setColor(setting.getLipLinerColor()).setTexture(setting.getLipLinerTexture()).setLayers(setting.getLayers()).build();
                }
            case LIP_STICK:
                {
                    // A profile string on the setting changes only the option and level of the
                    // palette's profile and keeps the palette's type. When the palette has no
                    // profile, the setting's profile is ignored and DEFAULT is used.
                    MakeupStyleCatalog.LipstickProfile profile = null;
                    if (!TextUtils.isEmpty(setting.getLipstickProfile())) {
                        profile = TemplateUtils.parseLipstickProfile(setting.getLipstickProfile());
                    }
                    MakeupStyleCatalog.LipstickProfile paletteProfile = TemplateUtils.getLipstickProfile(setting.getPaletteGuid());
                    if (profile != null && paletteProfile != null) {
                        paletteProfile = new MakeupStyleCatalog.LipstickProfile(paletteProfile.getType(), profile.getOption(),
                                profile.getLevel());
                    }
                    ColorInfo.Entry colorEntry = ColorDao.query(YMKDatabase.getReadableDatabase(), setting.getPatternGuid(),
                            setting.getPaletteGuid());
                    int color = colorEntry.getColor();
                    // Colour, shimmer and transparency all come from the colour entry for the
                    // pattern and palette, not from the setting. Only the gloss values come from
                    // the setting.
                    UIShimmer shimmer = new UIShimmer(colorEntry.getShimmerColor(), colorEntry.getShimmerIntensity(),
                            colorEntry.getShimmerGranularity(), colorEntry.getShimmerDensity());
                    int transparency = colorEntry.getTransparency();
                    LipStickEffect effect = new LipStickEffect(
                            paletteProfile == null ? MakeupStyleCatalog.LipstickProfile.DEFAULT : paletteProfile, color,
                            shimmer, transparency);
                    effect.setGloss(setting.getLipstickGloss(), setting.getLipstickGlossIntensity());
                    return effect;
                }
            case EYE_SHADOW:
                return new EyeShadowSettings.Builder().setColors(setting.getEyeShadowColors()).setLayers(setting.getLayers()).build();
            case SKIN_TONER:
                return new SkinTonerSettings(setting.getSkinTonerColor(), setting.getSkinTonerIntensity());
            case CUBE_EYEWEAR:
                // Cube eyewear reads the pattern guid and 3D eyewear reads the SKU guid. Both
                // builders read database rows and can throw rather than return null.
                return getCubeEyewearEffect(setting.getPatternGuid());
            case REAL_3D_EYEWEAR:
                return getReal3DEyewearEffect(setting.getSkuGuid());
            case BLUSH:
                // The blush type is derived from the shimmer value through blushTypeFor; tint,
                // level and glow are copied as they are.
                return new BlushSettings.BlushSettingsBuilder().setTint(setting.getBlushColors())
                        .setLevel(setting.getBlushIntensity()).setBlushType(BlushSettings.blushTypeFor(setting.getBlushShimmer()))
                        .setGlow(setting.getBlushGlow()).build();
            case BACKGROUND:
                {
                    // Looks up one background by guid and uses the first row found; with no row,
                    // this case returns null. The two sticker lists come from getStickers(false)
                    // and getStickers(true), and an empty string and 0 fill the arguments between
                    // them.
                    List<BackgroundInfo> backgrounds = BackgroundDao.INSTANCE.queryByGuids(YMKDatabase.getReadableDatabase(),
                            Collections.singletonList(setting.getBackgroundGuid()));
                    BackgroundInfo backgroundInfo;
                    if (!CollectionUtils.isNullOrEmpty(backgrounds)) {
                        backgroundInfo = backgrounds.get(0);
                    } else {
                        backgroundInfo = null;
                    }
                    if (backgroundInfo != null) {
                        return new BackgroundConfig.BackgroundConfigBuilder()
                                .setBackgroundSetting(new BackgroundConfig.BackgroundSetting(backgroundInfo.guid, backgroundInfo.rootFolder,
                                "", 0, backgroundInfo.getStickers(false),
                                backgroundInfo.getStickers(true))).build();
                    }
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Returns the masks for a pattern. For the eight categories listed, an empty guid is replaced
     * by the first DEFAULT-source pattern guid of that category. When the category has no default
     * pattern, or for any other category, the given guid is passed on unchanged, even if it is
     * empty.
     */
    public static List getPatternMasks(ProductCategory category, String patternGuid) {
        if (TextUtils.isEmpty(patternGuid) && (category == ProductCategory.WIG || category == ProductCategory.DOUBLE_EYELID
                || category == ProductCategory.EYE_CONTACT || category == ProductCategory.EYE_WEAR
                || category == ProductCategory.HAIR_BAND || category == ProductCategory.NECKLACE
                || category == ProductCategory.EARRINGS || category == ProductCategory.HAT)) {
            List<String> defaultGuids = TemplateUtils.getPatternGuids(category, MakeupStyleCatalog.SourceType.DEFAULT);
            if (!CollectionUtils.isNullOrEmpty(defaultGuids)) {
                return TemplateUtils.getPatternMasks(defaultGuids.get(0));
            }
        }
        return TemplateUtils.getPatternMasks(patternGuid);
    }

    /**
     * Loads the look's layers through loadEffects if that has not happened yet, then returns them;
     * later calls reuse the layers already loaded.
     */
    public static List getEffects(MakeupStyleCatalog.MakeupLook look) {
        loadEffects(look);
        return look.getLayers();
    }

    /**
     * Palettes are cached on the holder. An empty list counts as not loaded, so a holder with no
     * palettes queries the database on every call. The holder is updated in place, and the list it
     * holds is the one returned.
     */
    public static List getPalettes(MakeupStyleCatalog.PaletteHolder holder) {
        List palettes = holder.getPalettes();
        if (CollectionUtils.isNullOrEmpty(palettes)) {
            palettes = TemplateUtils.queryPalettes(holder.getGuid());
            holder.setPalettes(palettes);
        }
        return palettes;
    }

    /**
     * The style catalogue's palette of this guid (its PaletteInfo row; a SKU item's palette has the
     * item's guid): its colour set, name, source, version, product (skuGuid) and category, with the
     * finish settings of its ExtraData as its thumbnail, where the nail applier reads them. EMPTY
     * where the database holds none. Its colours are read by getItemsOrLoad.
     */
    public static MakeupStyleCatalog.ColorPalette parseTemplateJson(String paletteGuid) {
        PaletteInfo palette = PaletteLookup.get(paletteGuid);
        if (palette == null) {
            return MakeupStyleCatalog.ColorPalette.EMPTY;
        }
        // The source is turned into text and matched by name against SourceType. A null source
        // becomes the text "null", which, like any unknown name, falls back to DEFAULT. The
        // category comes from ext1 through valueOfSkuFeatureType.
        return new MakeupStyleCatalog.ColorPalette(palette.guid, palette.colorSetGuid, palette.colorCount, new LocalizedString(palette.name), "",
                null, com.google.common.base.Enums.getIfPresent(MakeupStyleCatalog.SourceType.class, String.valueOf(palette.source))
                .or(MakeupStyleCatalog.SourceType.DEFAULT), palette.version, Boolean.FALSE, palette.skuGuid, null, palette.extraData,
                ProductCategory.valueOfSkuFeatureType(palette.ext1));
    }

    /** A palette's colours: read from its colour set on the first call, then kept on the palette. */
    public static List<MakeupStyleCatalog.HairDyeColor> getItemsOrLoad(MakeupStyleCatalog.ColorPalette palette) {
        // Only null triggers a load. An empty colour list, once set, stays on the palette and is
        // returned without another query, unlike the palette cache in getPalettes.
        if (palette.getColors() == null) {
            palette.setColors(TemplateUtil.getColors(palette.getColorSetGuid()));
        }
        return palette.getColors();
    }

    /**
     * Converts rows to pattern items one by one, in iteration order. The raw iterable is cast, so
     * any element that is not a LabeledGroup throws ClassCastException.
     */
    public static List toPatternItems(Iterable iterable) {
        List items = new ArrayList<>();
        for (LabeledGroup entry : (Iterable<LabeledGroup>) iterable) {
            items.add(TemplateUtils.toPatternItem(entry));
        }
        return items;
    }

    /**
     * Keeps only the pattern rows of this guid that have no PatternPaletteInfo rows, which costs
     * one palette query per row.
     */
    public static List getPatternsWithoutPalettes(String patternGuid) {
        Collection<LabeledGroup> entries = new ArrayList<>();
        for (LabeledGroup entry : PatternInfoDao.query(YMKDatabase.getReadableDatabase(), patternGuid)) {
            if (PatternPaletteInfoDao.queryByPatternGuid(YMKDatabase.getReadableDatabase(), entry.getGuid()).isEmpty()) {
                entries.add(entry);
            }
        }
        return toPatternItems(entries);
    }

    /**
     * Prepares the pattern first and then one palette. The palette guid is chosen in this order:
     * accessory categories use accessoryPaletteGuid; other categories for which BeautyModeRules
     * says so use the pattern guid; all remaining categories use paletteGuid.
     */
    public static void prepareLookSetting(MakeupStateStore store, ProductCategory category,
            FenneRoSettings.LookSetting setting) {
        preparePattern(store, category, setting.patternGuid);
        preparePalette(store, category, category.isAccessory() ? setting.accessoryPaletteGuid
                : BeautyModeRules.usesPatternGuidForPalette(category) ? setting.patternGuid : setting.paletteGuid);
    }

    /**
     * Collects the distinct pattern and palette guids across the primary and secondary layers, so
     * a guid shared by several layers is prepared once. All patterns are prepared before any
     * palette, and within each group the order follows HashSet iteration, which is not fixed. A
     * null guid can enter the sets: preparePattern skips it, while preparePalette passes it to the
     * lookup.
     */
    public static void prepareLayers(MakeupStateStore store, ProductCategory category, MultiLayerSettings settings) {
        Collection<String> patternGuids = new HashSet<>();
        Collection<String> paletteGuids = new HashSet<>();
        for (MultiLayerSettings.Layer layer : Iterables.concat(settings.primaryLayers, settings.secondaryLayers)) {
            patternGuids.add(layer.patternGuid);
            paletteGuids.add(layer.paletteGuid);
        }
        for (String patternGuid : patternGuids) {
            preparePattern(store, category, patternGuid);
        }
        for (String paletteGuid : paletteGuids) {
            preparePalette(store, category, paletteGuid);
        }
    }

    /**
     * Highlight and contour are each optional and are handled the same way: pattern first, then
     * the palette together with that part's colour setting. The palette guid is the part's pattern
     * guid when BeautyModeRules asks for it, and its palette guid otherwise.
     */
    public static void prepareFaceContour(MakeupStateStore store, ProductCategory category, FaceContourSettings settings) {
        if (settings.getHighlight() != null) {
            preparePattern(store, category, settings.getHighlight().getPatternGuid());
            preparePaletteWithSetting(store, category, BeautyModeRules.usesPatternGuidForPalette(category)
                    ? settings.getHighlight().getPatternGuid() : settings.getHighlight().getPaletteGuid(),
                    settings.getHighlight().getColorSetting());
        }
        if (settings.getContour() != null) {
            preparePattern(store, category, settings.getContour().getPatternGuid());
            preparePaletteWithSetting(store, category, BeautyModeRules.usesPatternGuidForPalette(category)
                    ? settings.getContour().getPatternGuid() : settings.getContour().getPaletteGuid(),
                    settings.getContour().getColorSetting());
        }
    }

    /**
     * A null guid does nothing. Otherwise the pattern spec is stored before the masks, and each
     * step runs in its own trace section.
     */
    public static void preparePattern(MakeupStateStore store, ProductCategory category, String patternGuid) {
        if (patternGuid != null) {
            TraceLog.TraceSection patternSection = TraceLog.begin("PanelDataCenter", "prepareFenneRoPattern");
            prepareFenneRoPattern(store, category, patternGuid);
            patternSection.close();
            TraceLog.TraceSection masksSection = TraceLog.begin("PanelDataCenter", "prepareFenneRoMasks");
            prepareFenneRoMasks(store, category, patternGuid);
            masksSection.close();
        }
    }

    /**
     * Same as preparePaletteWithSetting, under another name.
     */
    public static void prepareColorSetting(MakeupStateStore store, ProductCategory category, String paletteGuid,
            ColorSetting colorSetting) {
        preparePaletteWithSetting(store, category, paletteGuid, colorSetting);
    }

    /**
     * Loads the look's layers if needed, then prepares them in the order EffectComparator gives.
     * Each layer is mapped by EffectMapper and prepared against the store by
     * PrepareEffectFunction. The call blocks on the resulting future through FutureUtils.getResult
     * until the whole stream completes.
     */
    public static void prepareEffectsOfLook(MakeupStyleCatalog.MakeupLook look, MakeupStateStore store) {
        TraceLog.TraceSection effectsSection = TraceLog.begin("PanelDataCenter", "prepareEffectsOfLook");
        loadEffects(look);
        effectsSection.close();
        TraceLog.TraceSection prepareSection = TraceLog.begin("PanelDataCenter", "prepareFenneRoXXX");
        FutureUtils.getResult(Observable.fromIterable(look.getLayers()).sorted(EffectComparator.create())
                .map(EffectMapper.instance()).flatMapSingle(new PrepareEffectFunction(store)).toList().toFuture());
        prepareSection.close();
    }

    /**
     * Returns the cached palettes at once. Otherwise it defers reloadPalettes until subscription.
     * No scheduler is set here, so the query runs on whichever thread subscribes unless the caller
     * adds one. The cached branch emits the holder's own list, while the loading branch emits an
     * unmodifiable view.
     */
    public static Single getPalettesAsync(MakeupStyleCatalog.PaletteHolder holder) {
        List palettes = holder.getPalettes();
        if (!CollectionUtils.isNullOrEmpty(palettes)) {
            return Single.just(palettes);
        }
        return Single.fromCallable(() -> reloadPalettes(holder));
    }

    public static MakeupStyleCatalog.PaletteHolder getPaletteHolder(String guid) {
        return TemplateUtils.getPaletteHolder(guid);
    }

    /**
     * Same as preparePalette.
     */
    public static void prepareSinglePalette(MakeupStateStore store, ProductCategory category, String paletteGuid) {
        preparePalette(store, category, paletteGuid);
    }

    /**
     * Like preparePalette, but also hands the colour setting to the loader.
     */
    public static void preparePaletteWithSetting(MakeupStateStore store, ProductCategory category, String paletteGuid,
            ColorSetting colorSetting) {
        PaletteLoader.prepareWithSetting(store, category, PaletteLookup.get(paletteGuid), colorSetting);
    }

    /**
     * Skipped once look.loaded is set, so the database is read only while the look is still
     * unloaded.
     */
    public static void loadEffects(MakeupStyleCatalog.MakeupLook look) {
        if (!look.loaded) {
            TraceLog.TraceSection section = TraceLog.begin("PanelDataCenter", "EffectInfoDao::getIdsByLookId");
            // An UNDEFINED layer with empty fields, built once per call and shared by the loader
            // and the filter below.
            MakeupStyleCatalog.LookLayer placeholder = new MakeupStyleCatalog.LookLayer(ProductCategory.UNDEFINED, "",
                    Collections.emptyList(), null, "", null);
            // The ids are kept in this list because Ordering.explicit below sorts against it. The
            // ids must be distinct, because Ordering.explicit rejects duplicates, and every loaded
            // layer's id must be among them, or the sort throws.
            List ids = new ArrayList<>();
            ids.addAll(EffectInfoDao.getIdsByLookId(YMKDatabase.getReadableDatabase(), look.getId()));
            section.close();
            // PlaceholderFilter gets the same placeholder instance as EffectLoader, so any
            // result matching it is dropped before sorting. getUnchecked blocks the calling thread
            // until every id has been handled.
            List effects = (List) FutureUtils.getResult(Observable.fromIterable(ids)
                    .flatMapSingle(new EffectLoader(look, placeholder)).filter(new PlaceholderFilter(placeholder))
                    .toList().toFuture());
            // Effects load concurrently; put them back in the order of their ids.
            look.loadLayers(Ordering.explicit(ids).onResultOf(EffectInfoFunctions.toId()).sortedCopy(effects));
        }
    }

    /**
     * Finds the look row and loads its sticker template with fallback on, so parse errors give
     * EMPTY instead of throwing. A missing look, or a look with no sticker guid, also gives EMPTY.
     */
    public static FunStickerTemplate queryFunStickerTemplateByLookGuid(String lookGuid) {
        Logger.debug("PanelDataCenter", "[queryFunStickerTemplateByLookGuid] lookId=" + lookGuid);
        LookInfo lookInfo = LookInfoDao.query(YMKDatabase.getReadableDatabase(), lookGuid);
        if (lookInfo != null && !TextUtils.isEmpty(lookInfo.getFunStickerGuid())) {
            return queryFunStickerTemplateByGuid(lookInfo.getFunStickerGuid(), true);
        }
        Logger.error("PanelDataCenter", "No look info. lookId=" + lookGuid);
        return FunStickerTemplate.EMPTY;
    }

    /**
     * Always queries, even when the holder already has palettes, and overwrites them. The holder
     * keeps the modifiable list, and the caller gets an unmodifiable view of it.
     */
    public static List reloadPalettes(MakeupStyleCatalog.PaletteHolder holder) {
        List palettes = TemplateUtils.queryPalettes(holder.getGuid());
        holder.setPalettes(palettes);
        return Collections.unmodifiableList(palettes);
    }

    /**
     * Stores the pattern spec under its guid only for eyebrow, face art, face contour, hair dye
     * and lip liner. Other categories, and guids with no spec, leave the store unchanged.
     */
    public static void prepareFenneRoPattern(MakeupStateStore store, ProductCategory category, String patternGuid) {
        MakeupStyleCatalog.PatternSpec pattern = TemplateUtil.findPatternSpec(patternGuid);
        if (pattern != null) {
            switch (category) {
                case EYE_BROW:
                case FACE_ART:
                case FACE_CONTOUR:
                case HAIR_DYE:
                case LIP_LINER:
                    store.setItem(patternGuid, pattern);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds cube eyewear textures and parameters from the JSON of the first PatternInfo row. That
     * row is read before the try block, so a query with no rows fails there, and the wrapping at
     * the end does not apply to it.
     */
    public static CubeEyewearEffect getCubeEyewearEffect(String patternGuid) {
        List<LabeledGroup> patterns = PatternInfoDao.query(YMKDatabase.getReadableDatabase(), patternGuid);
        String json = patterns.get(0).getJson();
        try {
            JSONObject object = new JSONObject(json);
            // The four required textures load through decodeBitmap, which throws on a missing or
            // undecodable image; the catch at the end wraps that throw.
            Function imageLoader = key -> decodeBitmap(object, (String) key);
            // ConcurrentHashMap rejects null values. decodeBitmap never returns null, and the two
            // optional images below are null-checked before being put.
            Map map = new ConcurrentHashMap<>();
            map.put("front_texture", imageLoader.apply("front_src"));
            map.put("left_texture", imageLoader.apply("left_src"));
            map.put("right_texture", imageLoader.apply("right_src"));
            map.put("env_region_texture", imageLoader.apply("env_region_src"));
            // The optional environment map and frame images are skipped without error when the
            // path is absent or the file cannot be decoded.
            String envMapPath = object.optString("env_map_src");
            if (!TextUtils.isEmpty(envMapPath)) {
                Bitmap envMap = BitmapFactory.decodeFile(envMapPath);
                if (envMap != null) {
                    map.put("env_map_texture", envMap);
                }
            }
            String envFramePath = object.optString("env_frame_src");
            if (!TextUtils.isEmpty(envFramePath)) {
                Bitmap envFrame = BitmapFactory.decodeFile(envFramePath);
                if (envFrame != null) {
                    map.put("env_frame_texture", envFrame);
                }
            }
            CLMakeupLiveCubeEyewearFilter.EyewearParams params = new CLMakeupLiveCubeEyewearFilter.EyewearParams();
            // Anchors here are arrays of 2 floats, and each field's current value is passed as the
            // last argument.
            params.frontLeftAnchor = TemplateUtils.getFloatArray("front_left_anchor", object, 2, params.frontLeftAnchor);
            params.frontRightAnchor = TemplateUtils.getFloatArray("front_right_anchor", object, 2, params.frontRightAnchor);
            params.leftEarAnchor = TemplateUtils.getFloatArray("left_ear_anchor", object, 2, params.leftEarAnchor);
            params.leftFrontAnchor = TemplateUtils.getFloatArray("left_front_anchor", object, 2, params.leftFrontAnchor);
            params.rightEarAnchor = TemplateUtils.getFloatArray("right_ear_anchor", object, 2, params.rightEarAnchor);
            params.rightFrontAnchor = TemplateUtils.getFloatArray("right_front_anchor", object, 2, params.rightFrontAnchor);
            params.eyewearScale = TemplateUtils.getFloat("eyewear_scale", object, params.eyewearScale);
            params.leftSideDegree = TemplateUtils.getFloat("left_side_degree", object, params.leftSideDegree);
            params.rightSideDegree = TemplateUtils.getFloat("right_side_degree", object, params.rightSideDegree);
            params.frontScale = TemplateUtils.getFloat("front_scale", object, params.frontScale);
            params.leftScale = TemplateUtils.getFloat("left_scale", object, params.leftScale);
            params.rightScale = TemplateUtils.getFloat("right_scale", object, params.rightScale);
            params.depth = TemplateUtils.getFloat("depth", object, params.depth);
            params.frameLength = TemplateUtils.getFloat("frame_length", object, params.frameLength);
            params.bridgeLength = TemplateUtils.getFloat("bridge_length", object, params.bridgeLength);
            params.templeLength = TemplateUtils.getFloat("temple_length", object, params.templeLength);
            params.frameTotalWidth = TemplateUtils.getFloat("frame_total_width", object, params.frameTotalWidth);
            params.envMode = TemplateUtils.getFloat("env_mode", object, params.envMode);
            // Each tile pair is read as one 2-element array seeded with the current X and Y
            // values, then split back into the two fields.
            float[] envTile = TemplateUtils.getFloatArray("env_tile", object, 2, new float[]{params.envTileX, params.envTileY});
            params.envTileX = envTile[0];
            params.envTileY = envTile[1];
            params.envIntensity = TemplateUtils.getFloat("env_intensity", object, params.envIntensity);
            params.envFrameMode = TemplateUtils.getFloat("env_frame_mode", object, params.envFrameMode);
            float[] envFrameTile = TemplateUtils.getFloatArray("env_frame_tile", object, 2,
                    new float[]{params.envFrameTileX, params.envFrameTileY});
            params.envFrameTileX = envFrameTile[0];
            params.envFrameTileY = envFrameTile[1];
            params.envFrameIntensity = TemplateUtils.getFloat("env_frame_intensity", object, params.envFrameIntensity);
            params.lenColor1 = TemplateUtils.getColor("len_color_1", object, params.lenColor1);
            params.lenDensity1 = TemplateUtils.getFloat("len_density_1", object, params.lenDensity1);
            params.lenColor2 = TemplateUtils.getColor("len_color_2", object, params.lenColor2);
            params.lenDensity2 = TemplateUtils.getFloat("len_density_2", object, params.lenDensity2);
            params.lenColor3 = TemplateUtils.getColor("len_color_3", object, params.lenColor3);
            params.lenDensity3 = TemplateUtils.getFloat("len_density_3", object, params.lenDensity3);
            params.lenGradient1 = TemplateUtils.getBoolean("len_gradient_1", object, params.lenGradient1);
            params.lenGradient1Position = TemplateUtils.getFloat("len_gradient_1_position", object, params.lenGradient1Position);
            params.lenGradient1Range = TemplateUtils.getFloat("len_gradient_1_range", object, params.lenGradient1Range);
            params.lenGradient2 = TemplateUtils.getBoolean("len_gradient_2", object, params.lenGradient2);
            params.lenGradient2Position = TemplateUtils.getFloat("len_gradient_2_position", object, params.lenGradient2Position);
            params.lenGradient2Range = TemplateUtils.getFloat("len_gradient_2_range", object, params.lenGradient2Range);
            // Uses the same lens-colour and frame-opacity rules as the 3D eyewear builder, read
            // from the JSON object instead of SKU attributes. An absent opacity gives -1, which
            // disables it.
            params.hasLensColor = params.lenDensity1 >= 0.0F || params.lenDensity2 >= 0.0F || params.lenDensity3 >= 0.0F;
            float frameOpacity = TemplateUtils.getFloat("frame_opacity", object, -1.0F);
            params.frameOpacity = frameOpacity;
            params.enableFrameOpacity = !(frameOpacity < 0.0F) && !(frameOpacity > 100.0F)
                    && TemplateUtils.getBoolean("enable_frame_opacity", object, true);
            return new CubeEyewearEffect(map, params);
        } catch (Throwable e) {
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    /**
     * Masks are written under the pattern guid only when the list is non-empty; an empty or null
     * result writes nothing. For the categories that fall back to a default pattern, an empty guid
     * gets that pattern's masks but stores them under the empty guid passed in.
     */
    public static void prepareFenneRoMasks(MakeupStateStore store, ProductCategory category, String patternGuid) {
        TraceLog.TraceSection section = TraceLog.begin("PanelDataCenter", "TemplateUtils::getPatternMasks");
        List masks = getPatternMasks(category, patternGuid);
        section.close();
        if (!CollectionUtils.isNullOrEmpty(masks)) {
            store.setListByKey(patternGuid, masks);
        }
    }

    /**
     * Keeps the local SKU-set tables in step with server lists and reads them back. The async
     * wrappers are lazy: nothing touches the database until subscription, and the work then runs
     * on the io scheduler.
     */
    public abstract static class SkuSetSync {
        /**
         * Runs syncSkuSets on subscription. removeMissing decides whether local sets absent from
         * the server list are deleted.
         */
        public static Completable syncSkuSetDBWithServer(Iterable iterable, boolean removeMissing) {
            Logger.debug("PanelDataCenter", "Start syncSkuSetDBWithServer");
            return Completable.fromAction(() -> syncSkuSets(iterable, removeMissing)).subscribeOn(Schedulers.io());
        }

        public static Single getSkuSetAsync(String skuSetId) {
            return Single.fromCallable(() -> getSkuSet(skuSetId)).subscribeOn(Schedulers.io());
        }

        public static Single getSkuSetsAsync(List list) {
            return Single.fromCallable(() -> getSkuSets(list)).subscribeOn(Schedulers.io());
        }

        /**
         * Copies the name, thumbnail and shopping URL from the server info into a new metadata
         * object.
         */
        public static SkuSet.SkuSetMetadata toSkuSetMetadata(SkuSetResponse.SkuSetInfo info) {
            SkuSet.SkuSetMetadata metadata = new SkuSet.SkuSetMetadata();
            metadata.name = info.name;
            metadata.thumbnail = info.thumbnail;
            metadata.shoppingUrl = info.shoppingUrl;
            return metadata;
        }

        /**
         * Copies the thumbnail, colour references and the two ombre values into a new metadata
         * object.
         */
        public static SkuSetPattern.PatternMetadata toPatternMetadata(SkuSetResponse.PatternInfo patternInfo) {
            SkuSetPattern.PatternMetadata metadata = new SkuSetPattern.PatternMetadata();
            metadata.thumbnail = patternInfo.thumbnail;
            metadata.colorReferences = patternInfo.getColorReferences();
            metadata.ombreRange = patternInfo.ombreRange;
            metadata.ombreLineOffset = patternInfo.ombreLineOffset;
            return metadata;
        }

        /**
         * Writes the set row with insertOrReplace, then adds one row per item and one per pattern
         * with plain inserts. Because item and pattern rows are only inserted, a set that already
         * exists must have them deleted first, as updateSkuSets does before reinserting. The
         * boolean is stored as the set's deleted flag, and every call in this file passes false.
         * Item metadata is always the JSON of an empty map.
         */
        public static void insertSkuSet(SQLiteDatabase database, SkuSetResponse.SkuSetInfo info, boolean kept) {
            SkuSetDao.insertOrReplace(database,
                    new SkuSet.SkuSetBuilder(info.skuSetId).setType(info.type).setVendor(info.vendor)
                    .setCustomerId(info.customerId).setLastModified(info.lastModified)
                    .setMakeupVersion(info.makeupVersion).setMetadata(toSkuSetMetadata(info)).setDeleted(kept).build());
            for (SkuSetResponse.ItemInfo item : info.getItems()) {
                SkuSetItemDao.insert(database,
                        new SkuSetItem.SkuSetItemBuilder(info.skuSetId).setSkuGuid(item.skuGuid).setItemGuid(item.itemGuid)
                        .setMetadata(GsonProvider.provide().toJson(Collections.emptyMap())).build());
            }
            for (SkuSetResponse.PatternInfo pattern : info.getPatterns()) {
                SkuSetPatternDao.insert(database, new SkuSetPattern.SkuSetPatternBuilder(info.skuSetId)
                        .setPatternGuid(pattern.patternGuid).setMetadata(toPatternMetadata(pattern)).build());
            }
        }

        /**
         * Reconciles the server's sets with the local rows. Example: local rows A, B and C; the
         * server sends A (newer), B (same timestamp, flagged deleted locally) and D (new). A is
         * deleted and reinserted, B's deleted flag is cleared, D is inserted, and C stays in
         * missingIds. With removeMissing, C is then deleted unless it is already flagged deleted.
         */
        public static void updateSkuSets(SQLiteDatabase database, Iterable iterable, boolean removeMissing) {
            Map<String, SkuSet> localSkuSets = SkuSetDao.getSkuSetIdToUpdateInfoMap(database);
            // Ids left in this key set were not sent by the server.
            Set<String> missingIds = localSkuSets.keySet();
            for (SkuSetResponse.SkuSetInfo info : (Iterable<SkuSetResponse.SkuSetInfo>) iterable) {
                SkuSet local = localSkuSets.get(info.skuSetId);
                // A new id was never a key of the map, so there is nothing to remove from
                // missingIds.
                if (local == null) {
                    insertSkuSet(database, info, false);
                    continue;
                }
                // Only a strictly newer server timestamp triggers a rewrite; an equal or older one
                // leaves the rows in place.
                if (local.getLastModified() < info.lastModified) {
                    deleteSkuSetInTransaction(database, info.skuSetId);
                    insertSkuSet(database, info, false);
                    missingIds.remove(info.skuSetId);
                    continue;
                }
                if (local.isDeleted()) {
                    SkuSetDao.resetIsDeletedFlag(database, Collections.singletonList(info.skuSetId));
                    missingIds.remove(info.skuSetId);
                    continue;
                }
                // Removing from the key-set view also removes the entry from localSkuSets. The
                // loop below looks up only ids that are still present, so those lookups still find
                // their rows.
                missingIds.remove(info.skuSetId);
            }
            if (removeMissing) {
                for (String skuSetId : missingIds) {
                    SkuSet local = localSkuSets.get(skuSetId);
                    if (!local.isDeleted()) {
                        deleteSkuSetInTransaction(database, skuSetId);
                    }
                }
            }
        }

        /**
         * Asserts that the caller is on a background thread, then deletes the set, its items and
         * its patterns inside one transaction. When called from updateSkuSets, it runs within the
         * outer sync transaction.
         */
        public static void deleteSkuSetInTransaction(SQLiteDatabase database, String skuSetId) {
            ThreadUtils.assertBackgroundThread();
            SqlExecutor.runInTransaction(database, () -> deleteSkuSet(database, skuSetId));
        }

        public static List getSkuSets(List list) {
            return SkuSetDao.querySkuSetsByIds(YMKDatabase.getReadableDatabase(), list);
        }

        public static Optional getSkuSet(String skuSetId) {
            ThreadUtils.assertBackgroundThread();
            return SkuSetDao.getSkuSetById(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        /**
         * Removes the set row and then its item and pattern rows; it opens no transaction of its
         * own.
         */
        public static void deleteSkuSet(SQLiteDatabase database, String skuSetId) {
            SkuSetDao.deleteById(database, skuSetId);
            SkuSetItemDao.deleteBySkuSetId(database, skuSetId);
            SkuSetPatternDao.deleteBySkuSetId(database, skuSetId);
        }

        /**
         * Opens the writable database and runs the whole reconciliation through one
         * runInTransaction call, so every insert and delete of one sync shares that transaction.
         */
        public static void syncSkuSets(Iterable iterable, boolean removeMissing) {
            SQLiteDatabase database = YMKDatabase.getWritableDatabase();
            SqlExecutor.runInTransaction(database, () -> updateSkuSets(database, iterable, removeMissing));
        }

        public static Collection getSkuSetItems(String skuSetId) {
            ThreadUtils.assertBackgroundThread();
            return SkuSetItemDao.querySkuSetItems(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        /**
         * Pairs each colour reference of the first supported pattern with the set item whose item
         * guid equals the reference's palette guid. The result keeps the order of the references.
         * References with no matching item are logged and left out, so the list can be shorter
         * than the references. No patterns, or null metadata, give an empty list.
         */
        public static List getSkuSetItemAndColorReferencePairs(String skuSetId) {
            ThreadUtils.assertBackgroundThread();
            List<SkuSetPattern> patterns = getSupportedPatterns(skuSetId);
            if (CollectionUtils.isNullOrEmpty(patterns)) {
                Logger.error("PanelDataCenter",
                        "[getSkuSetItemAndColorReferencePairs] suppotredPatterns is empty, skuSetId=" + skuSetId);
                return Collections.emptyList();
            }
            SkuSetPattern.PatternMetadata metadata = patterns.get(0).getMetadata();
            if (metadata == null) {
                Logger.error("PanelDataCenter",
                        "[getSkuSetItemAndColorReferencePairs] supportedPattern.getMetadata() is null, skuSetId=" + skuSetId);
                return Collections.emptyList();
            }
            Collection items = SkuSetItemDao.querySkuSetItems(YMKDatabase.getReadableDatabase(), skuSetId);
            ImmutableList.Builder builder = ImmutableList.builder();
            for (SkuSetPattern.ColorReference reference : metadata.colorReferences) {
                Iterator iterator = items.iterator();
                SkuSetItem item;
                // A fresh scan from the start for each reference: the first item with a matching
                // item guid is taken, and item stays null only when the iterator runs out. The
                // cost is references times items.
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = (SkuSetItem) iterator.next();
                } while (!reference.paletteGuid.equals(item.getItemGuid()));
                if (item == null) {
                    Logger.error("PanelDataCenter",
                            "skuSetId guid=" + skuSetId + " without skuSetItem guid=" + reference.getPaletteGuid() + " which in supportedPattern");
                } else {
                    builder.add(Pair.create(item, reference));
                }
            }
            return builder.build();
        }

        /**
         * Asserts that the caller is on a background thread, then reads this set's pattern rows.
         */
        public static List getSupportedPatterns(String skuSetId) {
            ThreadUtils.assertBackgroundThread();
            return SkuSetPatternDao.querySkuSetPatterns(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        public static List findSkuSets(String key) {
            return SkuSetDao.getSkuSetIdsByType(YMKDatabase.getReadableDatabase(), key);
        }
    }

    /**
     * Supplies the key function that loadEffects uses to sort layers by id.
     */
    public abstract static class EffectInfoFunctions {
        public static Function toId() {
            return IdFunction.INSTANCE;
        }

        public enum IdFunction implements Function {
            INSTANCE;

            /**
             * Casts to LookLayer, so any other input throws ClassCastException.
             */
            @Override
            public Object apply(Object o1) {
                return getId((MakeupStyleCatalog.LookLayer) o1);
            }

            public String getId(MakeupStyleCatalog.LookLayer effectInfo) {
                return effectInfo.getId();
            }
        }
    }

    public static class LocalizedName extends LocalizedData {}

    public static class LocalizedDescription extends LocalizedData {}

    /**
     * Each instance owns its own LocalizedString from construction. toJson is final, so both
     * subclasses serialise the same way.
     */
    public abstract static class LocalizedData {
        public final LocalizedString localizedString = new LocalizedString();

        public final JSONObject toJson() {
            return localizedString.toJSON();
        }
    }

    public enum LookType {
        NATURAL("Natural"),
        COSTUME("Costume"),
        USERMADE("UserMade"),
        NONE("None");

        public final String typeName;

        LookType(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Exact, case-sensitive match on typeName; null or unknown names give NONE. For example,
         * "natural" gives NONE, while "Natural" gives NATURAL.
         */
        public static LookType fromName(String s) {
            for (LookType type : values()) {
                if (type.getTypeName().equals(s)) {
                    return type;
                }
            }
            return NONE;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    public enum UsageMode {
        EDIT("Edit"),
        LIVE("Live"),
        ALL("All");

        public final String modeName;

        UsageMode(String modeName) {
            this.modeName = modeName;
        }

        /**
         * Case-insensitive match on modeName, so "live" and "LIVE" both give LIVE. Null or unknown
         * names give EDIT, not ALL.
         */
        public static UsageMode fromName(String s) {
            for (UsageMode mode : values()) {
                if (mode.modeName.equalsIgnoreCase(s)) {
                    return mode;
                }
            }
            return EDIT;
        }
    }
}
