/*
 * Resolves, downloads and caches the SKUs, SKU sets, backgrounds and looks that a try-on applies,
 * and turns database rows into the guids, colors and engine parameters the renderer reads.
 * Downloads are RxJava chains: metadata is queried from the server, compared with local rows,
 * payload components are fetched on a shared thread pool and then persisted, while long-lived
 * subscriptions are handed to SkuHandler or LookHandler so they are disposed on SDK release. The
 * strategies CACHE_FIRST, UPDATE_FIRST and CACHE_FIRST_THEN_UPDATE choose between the stored copy,
 * a fresh download, or the stored copy plus a background refresh tracked in SkuCacheRepository.
 * generateApplySkuInfoInternal fills missing palette, pattern and sub-palette guids from the
 * database into an ApplySkuInfo, and the fill methods copy palette and pattern settings into a
 * FenneRoSettings.EffectSetting.Builder.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.ph.YMKDatabase;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.download3.Event;
import app.download4.MakeupDownloadFactory;
import app.download3.NetworkTaskManager;
import app.download3.ProgressCallback;
import app.makeup.effect.ProductCategory;
import app.AppContext;
import app.concurrent.NamedThreadFactory;
import app.concurrent.ThreadUtils;
import app.sku.Result;
import app.sku.SkuManager;
import app.sku2.SkuDao;
import com.renvivel.perfectlib.fennero.camera.FaceContourSettings;
import com.renvivel.perfectlib.fennero.camera.FenneRoSettings;
import com.renvivel.perfectlib.fennero.camera.LipLinerEffect;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import json.JsonMapper;
import app.makeup.effect.MakeupStyleCatalog;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import app.colorset.ColorSetDao;
import app.pattern.PatternInfoDao;
import app.pattern.PatternPaletteInfo;
import app.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.template.LabeledGroup;
import com.renvivel.perfectlib.ymk.template.ColorEntry;
import com.renvivel.perfectlib.ymk.template.ColorIntensities;
import com.renvivel.perfectlib.ymk.template.ValueConverter;
import makeup.ContourType;
import makeup.SubType;
import palette.dao.PaletteInfoDao;
import app.download3.RequestTask;
import app.networkcache.handlers.BackgroundMetadataRequest;
import app.networkcache.handlers.ProductBatchRequest;
import app.networkcache.handlers.ProductGuidBySkuRequest;
import app.networkcache.handlers.SkuSetInfoRequest;
import skuset.SkuSetInfoResponse;
import app.store.ProductGuidBySkuResponse;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import app.sku3.SkuSetItem;
import app.sku3.SkuSetPattern;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import mask.MaskInfoDao;
import skucache.SkuCacheRepository;
import sql.SqlExecutor;
import app.sku2.Sku;
import app.sku2.SkuMetadata;
import app.sku3.SkuSet;
import app.store.BackgroundResponse;
import com.renvivel.perfectlib.internal.Cancelables;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and nested types; being abstract, it cannot be instantiated directly.
 */
public abstract class ApplyEffectUtility {

    /**
     * Read once when the class initializes; a later change in available processors does not resize
     * the pool.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Twice the processors minus one, e.g. 4 processors give 7 threads and 1 processor gives 1
     * thread.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT * 2 - 1;
    /**
     * Equal to the core size; with the unbounded queue used in createDownloadExecutor the pool
     * would not grow past the core size anyway, because extra threads are only started when the
     * queue refuses a task.
     */
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE;
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    /**
     * Static fields initialize in text order, so this must stay below the pool-size fields:
     * CPU_COUNT is computed at run time, and placed earlier the sizes would still read 0 and
     * ThreadPoolExecutor would reject them.
     */
    public static final Executor DOWNLOAD_EXECUTOR = createDownloadExecutor();
    /**
     * Wraps DOWNLOAD_EXECUTOR as an RxJava scheduler; downloadSkuItem subscribes each SKU
     * component download on it, so all component downloads share one bounded set of threads. It
     * must be declared after DOWNLOAD_EXECUTOR, which is still null before that field runs.
     */
    public static final io.reactivex.Scheduler SKU_DOWNLOAD_SCHEDULER = io.reactivex.schedulers.Schedulers.from(DOWNLOAD_EXECUTOR);

    /**
     * An immutable set of three categories; ImmutableSet rejects any change, so every reader sees
     * the same members.
     */
    public static final Set SPECIAL_BEAUTY_MODES = com.google.common.collect.ImmutableSet.of(ProductCategory.SKIN_SMOOTHER, ProductCategory.FACE_RESHAPE, ProductCategory.EYE_SIZE);

    /**
     * Called by newLookUpdateFirstStrategySingle only after a stored look was found, so
     * downloadedLook is present here; lookMetadata is absent when the server query failed.
     * Example: a stored modified date of 100 and a server value of 120 delete the stored look and
     * download it again with UPDATE_FIRST, while equal values of 120 keep the stored look.
     */
    public static io.reactivex.SingleSource updateLookIfOutdated(String lookGuid, ProgressCallback progressCallback, Configuration.ImageSource imageSource,
            Cancelables cancelables, com.google.common.base.Optional downloadedLook, com.google.common.base.Optional lookMetadata) {
        if (lookMetadata.isPresent()) {
            MakeupRequest look = (MakeupRequest) lookMetadata.get();
            if (look.getLastModified() > LookHandler.getModifiedDate(look)) {
                Logger.info("ApplyEffectUtility",
                        "[newLookUpdateFirstStrategySingle] Updating outdated look. lookGuid=" + lookGuid);
                // The stored files are removed before the UPDATE_FIRST download is built, so the
                // download starts from an empty cache for this guid.
                CacheCleaner.deleteById(look.getGuid(), true);
                return downloadLookPayload(look, progressCallback, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelables);
            }
        }
        // Reached both when the look is current and when the metadata query failed, so a network
        // error still yields the stored look.
        return io.reactivex.Single.just(downloadedLook.get());
    }

    // Only settings sharing the same palette are merged into one sub palette guid.
    public static void putSubPaletteGuids(Map map, List colorSettings) {
        // An empty list puts nothing; one setting gets a guid from its own layer order, e.g.
        // pattern source "P" and order 3 give "P_3".
        int size = colorSettings.size();
        if (size == 1) {
            MakeupStyleCatalog.LookLayer setting = (MakeupStyleCatalog.LookLayer) colorSettings.get(0);
            map.put(setting.getId(), buildSubPaletteGuidForIndex(setting.getPatternSource(), setting.getLayerOrder()));
        } else if (colorSettings.size() >= 2) {
            Iterator iterator = colorSettings.iterator();
            MakeupStyleCatalog.LookLayer first = (MakeupStyleCatalog.LookLayer) iterator.next();
            boolean samePalette = true;
            while (iterator.hasNext()) {
                MakeupStyleCatalog.LookLayer other = (MakeupStyleCatalog.LookLayer) iterator.next();
                // Each later setting must match the first in both getGuid() and
                // getPatternSource(); one mismatch leaves every setting of the list without an
                // entry.
                if (!(first.getGuid().equals(other.getGuid()) && first.getPatternSource().equals(other.getPatternSource()))) {
                    samePalette = false;
                    break;
                }
            }
            if (samePalette) {
                // This sorts the caller's list in place by getPatternOrder(), so the index order in the guid
                // follows it and not getLayerOrder(). Example: palette "P", settings (index 2, order 1) and (index 0,
                // order 0) sort to "0,2", which gives "P_0_2" for both settings.
                Collections.sort(colorSettings,
                        (left, right) -> compareByOrder((MakeupStyleCatalog.LookLayer) left, (MakeupStyleCatalog.LookLayer) right));
                StringBuilder builder = new StringBuilder();
                for (MakeupStyleCatalog.LookLayer setting : (List<MakeupStyleCatalog.LookLayer>) colorSettings) {
                    builder.append(setting.getLayerOrder());
                    builder.append(",");
                }
                // Drops the trailing comma; at least two indexes were appended here, so the
                // builder is never empty.
                builder.setLength(builder.length() - 1);
                // The comma list is parsed back into integers and joined with underscores, so
                // "0,2" with source "P" yields "P_0_2".
                String subPaletteGuid = buildSubPaletteGuidFromIndexes(first.getPatternSource(), builder.toString());
                for (MakeupStyleCatalog.LookLayer setting : (List<MakeupStyleCatalog.LookLayer>) colorSettings) {
                    map.put(setting.getId(), subPaletteGuid);
                }
            }
        }
    }

    public static io.reactivex.SingleSource downloadLook(String lookGuid, ProgressCallback progressCallback, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, Cancelables cancelables) {
        return downloadLookSingle(lookGuid, progressCallback, strategy, imageSource, cancelables);
    }

    public static void putSkuMetadata(Map map, SkuMetadata metadata) {
        map.put(metadata.getSkuGuid(), metadata);
    }

    /**
     * Uses the product's feature type to pick the sub item and sub sub item guids from the
     * setting, passes no intensities and asks for the publish list check, which only the
     * non-palette branch of generateApplySkuInfoInternal performs.
     */
    public static ApplySkuInfo generateApplySkuInfo(VtoSetting setting, Sku metadata) {
        return generateApplySkuInfoInternal(setting.skuSetGuid, setting.productGuid, setting.skuGuid, setting.getSubItemGuid(metadata.getFeatureType()), setting.getSubSubItemGuid(metadata.getFeatureType()),
                metadata, Collections.emptyList(), true);
    }

    public static void putSkuSetMetadata(Map map, SkuSet metadata) {
        map.put(metadata.getSkuSetId(), metadata);
    }

    /**
     * Used for FACE_CONTOUR, EYE_SHADOW and LIP_LINER. It resolves three guids in turn, palette,
     * sub-palette ("palette_index_index") and pattern, filling each empty one from the database;
     * if any is still empty it throws IllegalArgumentException. The radiusIntensity argument is
     * passed to getSubPaletteColors as the default intensity, and the result carries a radius of
     * 0.
     */
    public static ApplySkuInfo generateSubPaletteApplySkuInfo(ProductCategory beautyMode, String skuGuid, String skuItemGuid,
            String subItemGuid, String subSubItemGuid, Sku metadata, List intensities, int radiusIntensity) {
        Logger.info("ApplyEffectUtility",
                "[generateSubPaletteApplySkuInfo] Input sku parameters. Try to find first item. beautyMode=" + beautyMode
                + ", skuGuid=" + skuGuid + ", skuItemGuid=" + skuItemGuid + ", subItemGuid=" + subItemGuid
                + ", subSubItemGuid=" + subSubItemGuid + ", patternGuid=" + subSubItemGuid + ", paletteGuid=" + skuItemGuid
                + ", intensities" + intensities);

        String paletteGuid = skuItemGuid;
        String patternGuid = subSubItemGuid;
        String newSubItemGuid = subItemGuid;
        if (TextUtils.isEmpty(skuItemGuid)) {
            // findFirstPaletteGuid runs checkProduct first, so a null or Sku.EMPTY metadata throws
            // here when no palette guid is given.
            paletteGuid = findFirstPaletteGuid(metadata);
        }

        if (!TextUtils.isEmpty(paletteGuid)) {
            List subItems = null;
            // An empty subItemGuid is rebuilt from the first sub item row. It uses the row that
            // matches subSubItemGuid when one is given; otherwise it uses any row for the palette.
            // The sub item's getPaletteColorIndex() indexes are comma separated.
            if (TextUtils.isEmpty(subItemGuid)) {
                if (TextUtils.isEmpty(subSubItemGuid)) {
                    subItems = PatternPaletteInfoDao.queryByPalette(YMKDatabase.getReadableDatabase(), paletteGuid, "1");
                    if (!CollectionUtils.isNullOrEmpty(subItems)) {
                        // The index string is trimmed per entry, so a row value of "0, 2" on
                        // palette "P" gives "P_0_2".
                        newSubItemGuid = buildSubPaletteGuidFromIndexes(paletteGuid, ((PatternPaletteInfo) subItems.get(0)).getPaletteColorIndex());
                    }
                } else {
                    PatternPaletteInfo subItem = (PatternPaletteInfo) PatternPaletteInfoDao.find(YMKDatabase.getReadableDatabase(), paletteGuid, subSubItemGuid).orNull();
                    if (subItem != null) {
                        newSubItemGuid = buildSubPaletteGuidFromIndexes(paletteGuid, subItem.getPaletteColorIndex());
                    }
                }
            }

            // Only when no pattern guid was given. Rows from the palette query above are reused;
            // otherwise the sub-palette guid is turned back into its index string, e.g. "P_0_2"
            // becomes "0, 2", and rows with those indexes are queried. An empty result leaves the
            // pattern empty and leads to the exception below.
            if (TextUtils.isEmpty(subSubItemGuid) && !TextUtils.isEmpty(newSubItemGuid)) {
                if (subItems == null) {
                    String colorIndexes = toColorIndexString(paletteGuid, newSubItemGuid);
                    subItems = PatternPaletteInfoDao.queryByColorIndex(YMKDatabase.getReadableDatabase(), paletteGuid, colorIndexes, "1");
                }
                if (!CollectionUtils.isNullOrEmpty(subItems)) {
                    patternGuid = ((PatternPaletteInfo) subItems.get(0)).getPatternGuid();
                }
            }
        }

        // With a given subSubItemGuid the pattern guid is taken as is and is not checked against
        // the database here.
        if (TextUtils.isEmpty(paletteGuid) || TextUtils.isEmpty(newSubItemGuid) || TextUtils.isEmpty(patternGuid)) {
            throw new IllegalArgumentException("[generateSubPaletteApplySkuInfo] Fallback sku parameters. No item can be applied. beautyMode="
                    + beautyMode + ", skuGuid=" + skuGuid + ", skuItemGuid=" + skuItemGuid + ", subItemGuid=" + newSubItemGuid
                    + ", subSubItemGuid=" + subSubItemGuid + ", patternGuid=" + patternGuid + ", paletteGuid=" + paletteGuid);
        }

        List colors = getSubPaletteColors(patternGuid, paletteGuid, newSubItemGuid, intensities, radiusIntensity);
        // In the result, skuItemGuid holds the palette guid, subItemGuid the sub-palette guid and
        // subSubItemGuid the pattern guid, each also kept in its own palette or pattern field.
        return new ApplySkuInfo(metadata, beautyMode, skuGuid, paletteGuid, patternGuid, paletteGuid, newSubItemGuid, patternGuid, colors, 0);
    }

    // Keeps the disposable in SkuHandler so that it is disposed when the SDK is released.
    public static void addSkuHandlerDisposable(Callable disposableFactory) {
        // The instance is checked before the factory runs, so after release nothing is subscribed
        // and the caller gets IllegalStateException instead.
        SkuHandler instance = SkuHandler.getInstance();
        if (instance == null) {
            throw new IllegalStateException("SkuHandler is null. SDK might be released.");
        }
        io.reactivex.disposables.Disposable disposable;
        try {
            disposable = (io.reactivex.disposables.Disposable) disposableFactory.call();
        } catch (Throwable e) {
            // Checked exceptions from the factory are rethrown through ExceptionUtils.asRuntimeException, so callers need
            // no throws clause.
            throw ExceptionUtils.asRuntimeException(e);
        }
        // Unlike addLookHandlerDisposable, the disposable goes to the static SkuHandler.runSkuTask
        // and not to an instance list.
        SkuHandler.runSkuTask(disposable);
    }

    /**
     * Reached for any guid SkuSets.isSkuSet accepts. Colors come from getSkuSetColors, which
     * already applies each color reference's intensity index; the caller's intensities are then
     * passed through ColorIntensities.fill a second time. The four-argument constructor leaves all
     * palette, pattern and item guids empty and the radius at 0.
     */
    public static ApplySkuInfo generateApplySkuInfoForSkuSetInternal(ProductCategory beautyMode, String skuSetGuid, Sku product,
            List intensities) {
        Logger.info("ApplyEffectUtility",
                "[generateApplySkuInfoForSkuSetInternal] Use sku set. beautyMode=" + beautyMode + ", skuSetGuid=" + skuSetGuid);
        List colors = getSkuSetColors(beautyMode, skuSetGuid);
        ColorIntensities.fill(colors, intensities,
                MakeupStateStore.getDefaultValue(beautyMode));
        return new ApplySkuInfo(product, beautyMode, skuSetGuid, colors);
    }

    /**
     * Error callback of downloadThenUpdateOnNextSdkInit; only the product guid is written to the
     * log.
     */
    public static void logDownloadThenUpdateFailed(Sku product, Throwable error) {
        Logger.error("ApplyEffectUtility", "downloadThenUpdateOnNextSdkInit failed, guid=" + product.getSkuGuid());
    }

    /**
     * Resolves the guids to apply for one product. A sku set guid accepted by SkuSets.isSkuSet takes a
     * separate path and ignores all other guids. The three palette-based modes use the sub palette
     * path. All other modes fill in missing palette or pattern guids from the database.
     */
    public static ApplySkuInfo generateApplySkuInfoInternal(String skuSetGuid, String skuGuid, String skuItemGuid,
            String subItemGuid, String subSubItemGuid, Sku product, List intensities, boolean checkPublishList) {
        // Checked before anything else because every branch below reads the database.
        PerfectLib.checkWorkerThread();
        ProductCategory beautyMode = CategoryUtils.categoryOf(product.getFeatureType());
        // The subtype is only consulted for the EYEWEAR_3D case below.
        SubType itemSubType = SubType.of(beautyMode, product.getFeatureSubtype());
        if (SkuSets.isSkuSet(skuSetGuid)) {
            return generateApplySkuInfoForSkuSetInternal(beautyMode, skuSetGuid, product, intensities);
        }
        // Serves three roles below: the fallback intensity for colors, the default main intensity
        // of IntensitySetting, and, for the palette modes, the value passed on as their default.
        int defaultIntensity = MakeupStateStore.getDefaultValue(beautyMode);
        switch (beautyMode) {
            case FACE_CONTOUR:
            case EYE_SHADOW:
            case LIP_LINER:
                return generateSubPaletteApplySkuInfo(beautyMode, skuGuid, skuItemGuid, subItemGuid, subSubItemGuid, product,
                        intensities, defaultIntensity);
            default: {
                // CategoryUtils decides from the feature type which of skuItemGuid and subItemGuid
                // is taken as palette and which as pattern.
                String paletteGuid = CategoryUtils.pickForAccessory(product.getFeatureType(), skuItemGuid, subItemGuid);
                String patternGuid = CategoryUtils.pickForNonAccessory(product.getFeatureType(), skuItemGuid, subItemGuid);
                // For these categories the SKU item names a pattern and the sub item a palette;
                // the final guid swap below depends on this flag.
                boolean patternOnly = CategoryUtils.isAccessoryCategory(beautyMode);
                String eyewearPatternGuid;
                // For EYEWEAR_3D only, the SKU item's own pattern guid getPatternGuid() is looked up. An empty
                // value counts the same as having none.
                if (itemSubType != SubType.EYEWEAR_3D
                        || TextUtils.isEmpty(eyewearPatternGuid = ((SkuItem) SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuItemGuid).get()).getPatternGuid())) {
                    eyewearPatternGuid = null;
                }

                // The item's own pattern guid, when present, is the one validated, since it
                // replaces the resolved pattern in the result.
                if (isSkuParameterInvalid(beautyMode, eyewearPatternGuid != null ? eyewearPatternGuid : patternGuid, paletteGuid)) {
                    Logger.info("ApplyEffectUtility",
                            "[generateApplySkuInfo] Invalid sku parameter. Try to find first item. beautyMode=" + beautyMode
                            + ", skuGuid=" + skuGuid + ", skuItemGuid=" + skuItemGuid + ", subItemGuid=" + subItemGuid
                            + ", subSubItemGuid=" + subSubItemGuid + ", patternGuid=" + patternGuid + ", paletteGuid=" + paletteGuid);
                    // Pattern-first fill: an empty pattern becomes the first supported pattern of
                    // the product. EYE_CONTACT and the categories for which isAccessory() is false
                    // take the given sub item guid as palette, or else the first palette stored
                    // for the pattern; accessories keep their palette guid, which
                    // isSkuParameterInvalid ignores for them.
                    if (patternOnly) {
                        if (TextUtils.isEmpty(patternGuid)) {
                            patternGuid = findFirstPatternGuid(beautyMode, product);
                        }
                        if (beautyMode == ProductCategory.EYE_CONTACT) {
                            if (TextUtils.isEmpty(subItemGuid)) {
                                paletteGuid = findFirstEyeContactPaletteGuid(patternGuid);
                            } else {
                                paletteGuid = subItemGuid;
                            }
                        } else if (!beautyMode.isAccessory()) {
                            if (TextUtils.isEmpty(subItemGuid)) {
                                paletteGuid = findFirstPaletteGuidOfPattern(patternGuid);
                            } else {
                                paletteGuid = subItemGuid;
                            }
                        }
                    } else {
                        // Palette-first fill: an empty palette becomes the product's first item
                        // guid, and the pattern becomes the given sub item guid or the first
                        // supported pattern stored for that palette.
                        if (TextUtils.isEmpty(paletteGuid)) {
                            paletteGuid = findFirstPaletteGuid(product);
                        }
                        if (!TextUtils.isEmpty(subItemGuid)) {
                            patternGuid = subItemGuid;
                        } else {
                            patternGuid = findFirstPatternGuidOfPalette(beautyMode, paletteGuid);
                        }
                    }
                    // Checked again after filling in; a product whose database rows offer no valid
                    // pair throws IllegalArgumentException here.
                    if (isSkuParameterInvalid(beautyMode, patternGuid, paletteGuid)) {
                        throw new IllegalArgumentException("[generateApplySkuInfo] Invalid sku parameter. No item can be applied. beautyMode="
                                + beautyMode + ", skuGuid=" + skuGuid + ", skuItemGuid=" + skuItemGuid + ", subItemGuid=" + subItemGuid
                                + ", subSubItemGuid=" + subSubItemGuid + ", patternGuid=" + patternGuid + ", paletteGuid=" + paletteGuid);
                    }
                }

                // Example: pattern "T" and palette "C" give finalSkuItemGuid "T" and
                // finalSubItemGuid "C" when patternOnly, and the reverse otherwise.
                String finalSkuItemGuid;
                if (patternOnly) {
                    finalSkuItemGuid = patternGuid;
                } else {
                    finalSkuItemGuid = paletteGuid;
                }
                String finalSubItemGuid;
                if (patternOnly) {
                    finalSubItemGuid = paletteGuid;
                } else {
                    finalSubItemGuid = patternGuid;
                }
                // Replaced only after the final guids are fixed, so for EYEWEAR_3D the item and
                // sub item guids keep the resolved pattern while patternGuid in the result becomes
                // the item's own pattern.
                if (eyewearPatternGuid != null) {
                    patternGuid = eyewearPatternGuid;
                }

                Logger.info("ApplyEffectUtility",
                        "[generateApplySkuInfo] Usable IDs : beautyMode=" + beautyMode + ", skuGuid=" + skuGuid
                        + ", skuItemGuid=" + skuItemGuid + ", subItemGuid=" + subItemGuid + ", subSubItemGuid=" + subSubItemGuid
                        + ", finalSkuItemGuid=" + finalSkuItemGuid + ", finalSubItemGuid=" + finalSubItemGuid);

                List colors = TemplateUtil.getColors(TemplateUtil.findBySkuGuid(paletteGuid));
                // The defaults carry -1 for secondary and radius intensity, so a pattern-palette
                // pair with no stored radius yields a radius of -1.
                IntensitySetting intensitySetting = getDefaultIntensitySetting(patternGuid, paletteGuid,
                        new IntensitySetting(defaultIntensity, -1, -1));
                int radiusIntensity = intensitySetting.radiusIntensity;
                // An EYE_CONTACT palette with no colors still gets one placeholder color, given
                // the stored main intensity, so the renderer has a color to carry the intensity.
                if (beautyMode == ProductCategory.EYE_CONTACT && colors.isEmpty()) {
                    colors = Collections.singletonList(new MakeupStyleCatalog.HairDyeColor(0));
                    ColorIntensities.override(colors, intensitySetting.getIntensities());
                }
                // Stored intensities are applied first and the caller's list after them.
                ColorIntensities.fill(colors, intensitySetting.getIntensities(), defaultIntensity);
                ColorIntensities.override(colors, intensities);

                Logger.info("ApplyEffectUtility",
                        new StringBuilder().append("[generateApplySkuInfo] Start apply. beautyMode:").append(beautyMode)
                        .append(", skuSetGuid:").append(skuSetGuid).append(", skuGuid:").append(skuGuid).append(", patternGuid:")
                        .append(patternGuid).append(", paletteGuid:").append(paletteGuid).append(", intensity:")
                        .append(CollectionUtils.isNullOrEmpty(colors) ? "N/A"
                        : (Object) Integer.valueOf(((MakeupStyleCatalog.HairDyeColor) colors.get(0)).getIntensity())).append(",radiusIntensity:")
                        .append(radiusIntensity).toString());

                // check if we allow the app to apply using this SKU
                if (checkPublishList && !SkuHandler.getSkuItemGuids(skuGuid).contains(skuItemGuid)) {
                    String msg = "The SKU isn't presented in publish list. productGuid=" + skuGuid + ", skuGuid=" + skuItemGuid;
                    Logger.error("ApplyEffectUtility", "[generateApplySkuInfoInternal] " + msg);
                    throw new IllegalArgumentException(msg);
                }

                // Non-palette modes carry an empty subSubItemGuid and the radius from
                // IntensitySetting.
                return new ApplySkuInfo(product, beautyMode, skuGuid, paletteGuid, patternGuid, finalSkuItemGuid, finalSubItemGuid,
                        "", colors, radiusIntensity);
            }
        }
    }

    public static void logDownloadThenUpdateDone(Sku product, Sku result) {
        Logger.info("ApplyEffectUtility", "downloadThenUpdateOnNextSdkInit task done, guid=" + product.getSkuGuid());
    }

    /**
     * The final map step of downloadSkuPayloads: once every component has been counted, the
     * counter is dropped and the batch is passed on.
     */
    public static SkuTree returnDownloadResult(SkuTree batch, AtomicInteger counter) {
        return batch;
    }

    /**
     * Three rule groups. SKIN_TONER and HAIR_DYE need only a palette row; EYE_WEAR, HAIR_BAND,
     * NECKLACE, EARRINGS and HAT need only a pattern row; every other category needs both guids
     * and a row joining that palette to that pattern. Example: HAIR_DYE with an empty pattern but
     * a stored palette is valid.
     */
    public static boolean isSkuParameterInvalid(ProductCategory beautyMode, String patternGuid, String paletteGuid) {
        SQLiteDatabase database = YMKDatabase.getReadableDatabase();
        switch (beautyMode) {
            case SKIN_TONER:
            case HAIR_DYE:
                return TextUtils.isEmpty(paletteGuid) || PaletteInfoDao.getById(database, paletteGuid) == null;
            case EYE_WEAR:
            case HAIR_BAND:
            case NECKLACE:
            case EARRINGS:
            case HAT:
                return TextUtils.isEmpty(patternGuid) || PatternInfoDao.queryById(database, patternGuid) == null;
            default:
                return TextUtils.isEmpty(paletteGuid) || TextUtils.isEmpty(patternGuid)
                        || !PatternPaletteInfoDao.find(database, paletteGuid, patternGuid).isPresent();
        }
    }

    /**
     * Looks the server no longer holds (a status code other than 0) are skipped even when their guid matches. No match throws
     * LookNotFoundException.
     */
    public static MakeupRequest findLookByGuid(
            Cancelables cancelables, String lookGuid, Iterable looks) {
        // Cancellation is checked before the list is scanned, so a cancelled request fails even
        // when the look is in the list.
        cancelables.throwIfCancelled();
        // Entries are scanned in the order given and the first match wins, so a duplicated guid
        // resolves to its first usable entry.
        for (MakeupRequest look : (Iterable<MakeupRequest>) looks) {
            if (look.getStatusCode() == 0 && look.getGuid().equals(lookGuid)) {
                return checkLookStatus(look);
            }
        }
        throw new LookNotFoundException("No guid matched!");
    }

    /**
     * checkNotNull turns a null guid into NullPointerException before the map lookup.
     */
    public static boolean isSkuSetNotCached(ConcurrentHashMap map, String skuSetGuid) {
        return !map.containsKey(com.google.common.base.Preconditions.checkNotNull(skuSetGuid));
    }

    /**
     * Status code 1 means not found and 2 means not supported. Any other code still needs a
     * non-empty getImageUrl(), otherwise the look is treated as not found.
     */
    public static MakeupRequest checkLookStatus(
            MakeupRequest look) {
        // The status checks come before the URL check, so a status of 1 or 2 reports that cause
        // even when the URL is also empty.
        if (look.getStatus() == 1) {
            throw new LookNotFoundException("lookGuid=" + look.getGuid());
        }
        if (look.getStatus() == 2) {
            throw new LookNotSupportedException("lookGuid=" + look.getGuid());
        }
        if (TextUtils.isEmpty(look.getImageUrl())) {
            throw new LookNotFoundException("Empty URI. lookGuid=" + look.getGuid() + ", statusCode=" + look.getStatus());
        }
        return look;
    }

    /**
     * The SkuManager query yields one Result; getOrThrow turns a failed result into an error of
     * the stream, and the two flattening steps unwrap a list of batches and then each batch's
     * metadata, so subscribers see one SkuMetadata per emission.
     */
    public static io.reactivex.Observable querySkuMetadataObservable(Collection skuGuids, int queryOption) {
        return new SkuManager(new SkuManager.Config.Builder().setFeatureType(NetworkTaskManager.Priority.NORMAL).setGuids(skuGuids, queryOption).build())
                .query().map(result -> ((Result) result).getOrThrow()).flattenAsObservable(batches -> (Iterable) batches)
                .flatMapIterable(metadataList -> (Iterable) metadataList);
    }

    /**
     * The download result is not read; the template is looked up in DownloadedLooks by guid.
     * RxJava 2 rejects a null from map, so the Single fails if the look is not there after the
     * download.
     */
    public static MakeupStyleCatalog.MakeupLook getLookTemplate(MakeupRequest look, Event.FileEvent result) {
        return (MakeupStyleCatalog.MakeupLook) DownloadedLooks.getLook(look.getGuid()).orNull();
    }

    /**
     * Fails through getSkuMetadata when the server returned nothing for this guid.
     */
    public static io.reactivex.Single querySkuMetadata(String skuGuid) {
        return querySkuMetadataMap(Collections.singleton(skuGuid), 0)
                .map(metadataMap -> getSkuMetadata(skuGuid, (Map) metadataMap));
    }

    /**
     * Subscribes at once; the returned disposable is meant for addSkuHandlerDisposable so it is
     * disposed with SkuHandler. The outcome is only logged.
     */
    public static io.reactivex.disposables.Disposable downloadThenUpdateOnNextSdkInit(Sku product, Configuration.ImageSource imageSource,
            Cancelables cancelables) {
        return SkuCacheStrategyHelper.downloadThenUpdateOnNextSdkInit(product, imageSource, cancelables).subscribe(result -> logDownloadThenUpdateDone(product, (Sku) result),
                error -> logDownloadThenUpdateFailed(product, (Throwable) error));
    }

    public static io.reactivex.Single checkAndDownloadSku(String skuGuid, Cancelables cancelables,
            NetworkTaskManager.Priority priority, Configuration.ImageSource imageSource, ProgressCallback progressCallback) {
        // An empty guid is reported as an error of the Single rather than thrown, so callers see
        // it on subscription.
        if (TextUtils.isEmpty(skuGuid)) {
            return io.reactivex.Single.error(new IllegalArgumentException("Empty sku guid."));
        }
        return downloadSkuByProtocolMethod(skuGuid, cancelables, priority, imageSource, progressCallback);
    }

    // Progress is always delivered through a ProgressReporter.
    public static ProgressCallback wrapProgressCallback(ProgressCallback progressCallback) {
        if (progressCallback != null) {
            // NO_OP is a plain lambda, not a ProgressReporter, so it needs this identity check to
            // avoid being wrapped by the instanceof branch below.
            if (progressCallback == ProgressReporter.NO_OP) {
                return progressCallback;
            }
            // An existing ProgressReporter is returned as is, so each progress value is posted
            // through AppContext.post once and not twice.
            if (progressCallback instanceof ProgressReporter) {
                return progressCallback;
            }
            return new ProgressReporter(progressCallback);
        }
        return ProgressReporter.NO_OP;
    }

    public static io.reactivex.Single queryBackgroundMetadataMap(Collection backgroundGuids) {
        // Each metadata is keyed by its guid; an empty or null guid collection produces an empty
        // map without a request.
        return queryBackgroundMetadataObservable(backgroundGuids).collectInto(new ConcurrentHashMap<>(),
                (collected, metadata) -> putBackgroundMetadata((Map) collected, (SkuMetadata) metadata));
    }

    /**
     * Mapping function for Lists.transform in fillHairDyeParameters; that Guava view calls it on
     * each read, so a null color throws at the time the builder reads the list.
     */
    public static Integer getColorIntensity(MakeupStyleCatalog.HairDyeColor color) {
        return ((MakeupStyleCatalog.HairDyeColor) com.google.common.base.Preconditions.checkNotNull(color)).getIntensity();
    }

    /**
     * A stored look is returned without contacting the server; only a missing look is downloaded.
     */
    public static io.reactivex.SingleSource newLookCacheFirstStrategySingle(String lookGuid, ProgressCallback progressCallback,
            Configuration.ImageSource imageSource, Cancelables cancelables) {
        com.google.common.base.Optional downloadedLook = getDownloadedLook(lookGuid);
        if (downloadedLook.isPresent()) {
            Logger.info("ApplyEffectUtility", "[newLookCacheFirstStrategySingle] Look downloaded. lookGuid=" + lookGuid);
            return io.reactivex.Single.just(downloadedLook.get());
        }
        Logger.info("ApplyEffectUtility", "[newLookCacheFirstStrategySingle] Start downloading. lookGuid=" + lookGuid);
        return downloadLookSingle(lookGuid, progressCallback, DownloadCacheStrategy.CACHE_FIRST, imageSource, cancelables);
    }

    public static Integer getColorReferenceLevel(SkuSetPattern.ColorReference colorReference) {
        return ((SkuSetPattern.ColorReference) com.google.common.base.Preconditions.checkNotNull(colorReference)).getColorIntensityLevel();
    }

    /**
     * cancelables.throwIfCancelled() is called at the start of the query and again before the download, in
     * findLookByGuid, downloadLookFromMetadata and downloadLookPayload.
     */
    public static io.reactivex.SingleSource downloadLookSingle(String lookGuid, ProgressCallback progressCallback, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, Cancelables cancelables) {
        cancelables.throwIfCancelled();
        return queryLookMetadata(lookGuid).map(looks -> findLookByGuid(cancelables, lookGuid, (Iterable) looks))
                .flatMap(look -> downloadLookFromMetadata(cancelables, progressCallback, strategy, imageSource,
                        (MakeupRequest) look));
    }

    /**
     * Item guids come from the product's SKU items in DAO order with null rows dropped; the first
     * one whose pattern is stored and supported for the category wins, and "" is returned when
     * none qualifies.
     */
    public static String findFirstPatternGuid(ProductCategory beautyMode, Sku product) {
        checkProduct(product);
        return (String) findFirstSupportedPattern(beautyMode, com.google.common.collect.FluentIterable.from(SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), product.getSkuGuid()))
                .filter(com.google.common.base.Predicates.notNull()).transform(sku -> toItemGuidForPattern((SkuItem) sku)).toList()).or("");
    }

    public static io.reactivex.SingleSource querySkuSetMetadata(List skuSetGuids) {
        return PanelDataCenter.SkuSetSync.getSkuSetsAsync(skuSetGuids);
    }

    /**
     * Mapping step for items of a server SKU set response.
     */
    public static String getSkuGuid(skuset.SkuSetResponse.ItemInfo setting) {
        return setting.skuGuid;
    }

    /**
     * Mapping step for SKU set items stored locally.
     */
    public static String getSkuGuid(SkuSetItem setting) {
        return setting.skuGuid;
    }

    /**
     * Settings that already carry a SKU set or product guid pass untouched. For the rest, the SKU
     * item guid is resolved to its product guid from the local SKU item table, and unresolved
     * guids are sent to the server in chunks of 30 when queryServer is set. Example: 65 unresolved
     * guids make three requests of 30, 30 and 5. Server answers are merged into the same map as
     * the local ones; without queryServer, unresolved settings make applyProductGuids throw.
     */
    public static io.reactivex.SingleSource handleNoProductIdSettings(List settings, boolean queryServer) {
        Logger.info("ApplyEffectUtility", "[handleNoProductIdSettings] start");
        Map productGuids = new ConcurrentHashMap<>();
        List skuItemGuidsNeedQueryServer = new ArrayList<>();
        for (VtoSetting setting : (List<VtoSetting>) settings) {
            if (!TextUtils.isEmpty(setting.skuSetGuid) || !TextUtils.isEmpty(setting.productGuid)) {
                continue;
            }
            if (TextUtils.isEmpty(setting.skuGuid)) {
                // VtoSetting.Builder is expected to have rejected a setting with none of the three
                // guids, so reaching here means that rule was broken.
                throw new AssertionError("Setting already validate in VtoSetting#Builder. vtoSetting=" + setting);
            }
            com.google.common.base.Optional sku = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), setting.skuGuid);
            if (sku.isPresent()) {
                productGuids.put(setting.skuGuid, ((SkuItem) sku.get()).getSkuGuid());
                continue;
            }
            skuItemGuidsNeedQueryServer.add(setting.skuGuid);
        }
        Logger.info("ApplyEffectUtility",
                "[handleNoProductIdSettings] skuItemGuidsNeedQueryServer=" + com.google.common.collect.Iterables.toString(skuItemGuidsNeedQueryServer));
        return (queryServer
                ? io.reactivex.Observable.fromIterable(com.google.common.collect.Lists.partition(skuItemGuidsNeedQueryServer, 30)).flatMap(guids -> queryProductGuids((List) guids))
                        .collectInto(productGuids, (collected, product) -> putProductGuid((Map) collected, (ProductGuidBySkuResponse.ProductGuidBySku) product))
                : io.reactivex.Single.just(productGuids)).map(mapping -> applyProductGuids(settings, (Map) mapping));
    }

    /**
     * Example: palette "P" and index 3 give "P_3".
     */
    public static String buildSubPaletteGuidForIndex(String paletteGuid, int colorIndex) {
        return buildSubPaletteGuid(paletteGuid, Collections.singletonList(colorIndex));
    }

    /**
     * Returns the first pattern stored for the palette that is supported for the category, or ""
     * when none is.
     */
    public static String findFirstPatternGuidOfPalette(ProductCategory beautyMode, String paletteGuid) {
        return (String) findFirstSupportedPattern(beautyMode, PatternPaletteInfoDao.queryGuids(YMKDatabase.getReadableDatabase(), paletteGuid, "", true)).or("");
    }

    // Format: <paletteGuid>_<index>_<index>...
    public static String buildSubPaletteGuid(String paletteGuid, List colorIndexes) {
        // Example: "P" with [0, 2] gives "P_0_2"; an empty list gives "P_" with the trailing
        // underscore kept.
        StringBuilder builder = new StringBuilder(colorIndexes.size() * 2);
        for (Integer index : (List<Integer>) colorIndexes) {
            builder.append(index);
            builder.append("_");
        }
        if (!colorIndexes.isEmpty()) {
            builder.setLength(builder.length() - 1);
        }
        return paletteGuid + "_" + builder;
    }

    public static String buildSubPaletteGuidFromIndexes(String paletteGuid, String colorIndexes) {
        // Each comma-separated entry is trimmed and parsed, so "0, 2" and "0,2" both give "P_0_2".
        return buildSubPaletteGuid(paletteGuid,
                com.google.common.collect.Lists.transform(Arrays.asList(colorIndexes.split(",")), index -> parseColorIndex((String) index)));
    }

    /**
     * Takes the first non-null SKU item of the product without any support check, unlike
     * findFirstPatternGuid; "" when the product has no items.
     */
    public static String findFirstPaletteGuid(Sku product) {
        checkProduct(product);
        com.google.common.collect.ImmutableList itemGuids = com.google.common.collect.FluentIterable.from(SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), product.getSkuGuid())).filter(com.google.common.base.Predicates.notNull())
                .transform(sku -> toItemGuidForPalette((SkuItem) sku)).toList();
        return !itemGuids.isEmpty() ? (String) itemGuids.get(0) : "";
    }

    public static String toItemGuidForPattern(SkuItem sku) {
        return ((SkuItem) com.google.common.base.Preconditions.checkNotNull(sku)).getItemGuid();
    }

    public static String toItemGuidForPalette(SkuItem sku) {
        return ((SkuItem) com.google.common.base.Preconditions.checkNotNull(sku)).getItemGuid();
    }

    public static String getColorReferencePaletteGuid(SkuSetPattern.ColorReference colorReference) {
        return ((SkuSetPattern.ColorReference) com.google.common.base.Preconditions.checkNotNull(colorReference)).getPaletteGuid();
    }

    public static Collection toBackgroundMetadataList(RequestTask.Response result) {
        // Collections2.transform returns a live view, so each background item is converted again
        // every time the collection is iterated.
        return com.google.common.collect.Collections2.transform(((BackgroundResponse) result.getBody()).getResult(), background -> toBackgroundMetadata((BackgroundResponse.BackgroundItem) background));
    }

    /**
     * The checked Exception thrown from inside map becomes the error of the Single; an empty map
     * and a missing key fail the same way.
     */
    public static SkuMetadata getSkuMetadata(String skuGuid, Map metadataMap) throws Exception {
        if (metadataMap.isEmpty() || metadataMap.get(skuGuid) == null) {
            throw new Exception("get metadata from server failed, guid=" + skuGuid);
        }
        return (SkuMetadata) metadataMap.get(skuGuid);
    }

    /**
     * The first entry is the product itself, followed by one entry per SKU set item with that
     * item's product and item guid. Example: a product that is a set of two items gives three ids.
     * The color reference half of each pair is not read.
     */
    public static List getRelatedProductIds(EffectId id) {
        ThreadUtils.assertBackgroundThread();
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        builder.add(new ProductId(EffectId.builder(id.effect).setProductGuid(id.productGuid).build()));
        for (Pair pair : (List<Pair>) PanelDataCenter.SkuSetSync.getSkuSetItemAndColorReferencePairs(id.productGuid)) {
            SkuSetItem first = (SkuSetItem) pair.first;
            builder.add(new ProductId(EffectId.builder(id.effect).setProductGuid(first.getSkuGuid()).setSkuGuid(first.getItemGuid()).build()));
        }
        return builder.build();
    }

    public static void logTransformEnd() {
        Logger.info("ApplyEffectUtility", "[transformToRelatedSkuGuidObservable] end");
    }

    /**
     * Every color reference must point inside its palette. Example: a palette with 3 colors allows
     * indexes 0 to 2, and 3 throws. Each picked color is changed in place with the reference's level
     * value.
     */
    public static List getSkuSetColors(ProductCategory beautyMode, String skuSetGuid) {
        // getSkuSetPattern throws IllegalArgumentException when the set has no supported pattern,
        // no metadata or no color references.
        SkuSetPattern.PatternMetadata metadata = (SkuSetPattern.PatternMetadata) com.google.common.base.Preconditions.checkNotNull(getSkuSetPattern(skuSetGuid).getMetadata());
        com.google.common.collect.ImmutableList.Builder colorsBuilder = new com.google.common.collect.ImmutableList.Builder();
        List intensities = new ArrayList<>();
        for (SkuSetPattern.ColorReference colorReference : metadata.colorReferences) {
            // Each reference loads its palette's colors anew, so two references to one palette
            // each pick from a separate list.
            List paletteColors = TemplateUtil.getColors(
                    TemplateUtil.findBySkuGuid(colorReference.paletteGuid));
            int colorIndex = colorReference.getPaletteColorIndexValue();
            if (colorIndex < 0 || colorIndex >= paletteColors.size()) {
                throw new IllegalArgumentException("color index out of bounds, skuSetGuid=" + skuSetGuid
                        + ", colorRef.paletteGuid=" + colorReference.paletteGuid + ", colors.size()=" + paletteColors.size()
                        + ", colorRef.getPaletteColorIndex()=" + colorReference.getPaletteColorIndexValue());
            }
            MakeupStyleCatalog.HairDyeColor color = (MakeupStyleCatalog.HairDyeColor) paletteColors.get(colorIndex);
            color.engineParams.maxLevel = colorReference.getColorIntensityLevel();
            colorsBuilder.add(color);
            // The reference's intensity index is collected by position, so the i-th collected
            // intensity pairs with the i-th color.
            intensities.add(Integer.valueOf(colorReference.getColorIntensityIndex()));
        }
        com.google.common.collect.ImmutableList colors = colorsBuilder.build();
        ColorIntensities.fill(colors, intensities,
                MakeupStateStore.getDefaultValue(beautyMode));
        return colors;
    }

    /**
     * Builds a single lip liner layer. It throws IllegalArgumentException when the pattern or the
     * pattern-palette row for the sub-palette is not stored. The layer uses the row's first color
     * index, or 0 when the row lists none. Thickness and smoothness come from the whole palette's
     * extra settings; strength, sharpness and blur come from the pattern spec, or 0 without one.
     */
    public static void fillLipLinerParameters(FenneRoSettings.EffectSetting.Builder builder,
            String patternGuid, String paletteGuid, String subPaletteGuid, List colors) {
        List paletteColors = ColorSetDao.queryColors(YMKDatabase.getReadableDatabase(), paletteGuid);
        PatternPaletteInfo.ExtraSettings paletteParameters = PatternPaletteInfoDao.getExtraSettings(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid);
        MakeupStyleCatalog.PatternSpec patternInfo = TemplateUtil.findPatternSpec(patternGuid);
        SQLiteDatabase database = YMKDatabase.getReadableDatabase();
        LabeledGroup pattern = PatternInfoDao.queryById(database, patternGuid);
        if (pattern == null) {
            throw new IllegalArgumentException("[fillLipLinerParameters] pattern is not in database, patternGuid=" + patternGuid);
        }
        PatternPaletteInfo paletteInfo = getPatternPaletteInfo(database, patternGuid, paletteGuid, subPaletteGuid);
        if (paletteInfo == null) {
            throw new IllegalArgumentException("[fillLipLinerParameters] PatternPaletteInfo is not in database, patternGuid="
                    + patternGuid + ", paletteGuid=" + paletteGuid + ", subPaletteGuid=" + subPaletteGuid);
        }
        List colorIndexes = paletteInfo.getPaletteColorIndices();
        LipLinerEffect.Layer lipLiner = new LipLinerEffect.Layer(
                patternGuid, paletteGuid, subPaletteGuid,
                !colorIndexes.isEmpty() ? ((Integer) colorIndexes.get(0)).intValue() : 0, pattern.positions, colors);
        builder.setLipLinerColor(LipLinerEffect.colorOf(paletteColors,
                        colorList -> getFirstPaletteColor((List) colorList)))
                .setLipLinerThickness(paletteParameters.getThickness()).setLipLinerSmoothness(paletteParameters.getSmoothness())
                .setLipLinerStrength(patternInfo != null ? patternInfo.getStrength() : 0).setLipLinerSharpness(patternInfo != null ? patternInfo.getSharpness() : 0)
                .setLipLinerBlur(patternInfo != null ? patternInfo.getBlur() : 0)
                .setLipLiners(Collections.singletonList(lipLiner));
    }

    /**
     * Any entry with an empty product guid fails the whole response, so one unknown SKU fails
     * every setting sent in that chunk.
     */
    public static List validateProducts(ProductGuidBySkuResponse result) {
        List products = result.getProducts();
        for (ProductGuidBySkuResponse.ProductGuidBySku product : (List<ProductGuidBySkuResponse.ProductGuidBySku>) products) {
            if (TextUtils.isEmpty(product.getProductGuid())) {
                throw new IllegalArgumentException("Can't find product GUID for SKU GUID=" + product.getSkuGuid());
            }
        }
        Logger.info("ApplyEffectUtility", "[handleNoProductIdSettings] products=" + com.google.common.collect.Iterables.toString(products));
        return products;
    }

    /**
     * Saves the date that updateLookIfOutdated and startLookUpdateTask later compare with the
     * server's value; the download result is not read.
     */
    public static void updateLookModifiedDate(MakeupRequest look, Event.FileEvent result) {
        LookHandler.saveModifiedDate(look);
    }

    /**
     * The scan and any cache deletions run inside SqlExecutor.callInTransaction with the writable database.
     */
    public static List findMetadataToUpdate(Iterable metadataList) {
        SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase();
        // The write transaction lets the lookups and any cache deletions for the whole list run in
        // one transaction.
        return (List) SqlExecutor.callInTransaction(writableDatabase, () -> findMetadataToUpdateInTransaction(metadataList, writableDatabase));
    }

    public static void registerLookDisposable(io.reactivex.disposables.Disposable disposable) {
        // Called from doOnSubscribe; if LookHandler was released, the resulting
        // IllegalStateException fails the subscription instead of leaving a download untracked.
        addLookHandlerDisposable(() -> returnLookDisposable(disposable));
    }

    // Returns the metadata that is missing locally or newer than the stored SKU; outdated SKUs are removed from cache.
    public static List findMetadataToUpdateInTransaction(Iterable metadataList, SQLiteDatabase database) {
        List result = new ArrayList<>();
        for (SkuMetadata metadata : (Iterable<SkuMetadata>) metadataList) {
            com.google.common.base.Optional sku = SkuDao.findByGuid(database, metadata.getSkuGuid());
            // A SKU with no local row is always returned, since nothing is stored to compare with.
            if (!sku.isPresent()) {
                result.add(metadata);
                continue;
            }
            Sku product = (Sku) sku.get();
            // Only a strictly newer getLastModified() counts as an update; equal values keep the stored SKU.
            if (product.getLastModified() < metadata.getLastModified()) {
                // Example: a stored value of 100 and a server value of 150 clear the stored SKU's
                // cache and return the metadata; 150 against 150 returns nothing.
                deleteCache(product.getSkuGuid(), true);
                result.add(metadata);
            }
        }
        return result;
    }

    public static void onLookProgress(ProgressCallback progressCallback, Event.ProgressEvent progress) {
        progressCallback.onProgress(progress.getProgress());
    }

    public static int compareByOrder(MakeupStyleCatalog.LookLayer left, MakeupStyleCatalog.LookLayer right) {
        // Ascending by pattern order; orders 1 and 0 return 1, so the setting with order 0 sorts
        // first.
        return left.getPatternOrder() - right.getPatternOrder();
    }

    public static void putBackgroundMetadata(Map map, SkuMetadata metadata) {
        map.put(metadata.getSkuGuid(), metadata);
    }

    public static Pair toCachedAndMissingSkuSets(List skuSetGuids, ConcurrentHashMap cachedSkuSets) {
        // The first half holds every cached set returned by the lookup, the second the requested
        // guids with no cached entry in request order. Example: request [A, B, C] with only A
        // cached gives ([A], [B, C]).
        com.google.common.collect.ImmutableList missingSkuSetGuids = com.google.common.collect.FluentIterable.from(skuSetGuids).filter(guid -> isSkuSetNotCached(cachedSkuSets, (String) guid)).toList();
        return new Pair<>(cachedSkuSets.values(), missingSkuSetGuids);
    }

    /**
     * Returns one intensity per palette color, or an empty list when the pattern-palette row is
     * missing. Without color indexes, position i takes the caller's value, then the stored one,
     * then the default. With indexes, a color takes the values at its position in the index list,
     * and colors not listed take the default.
     */
    public static List getSubPaletteIntensities(String patternGuid, String paletteGuid, String subPaletteGuid, int colorCount,
            List intensities, int defaultIntensity) {
        PatternPaletteInfo paletteInfo = getPatternPaletteInfo(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid, subPaletteGuid);
        if (paletteInfo != null) {
            List result = new ArrayList<>(colorCount);
            Logger.info("ApplyEffectUtility",
                    "[getSubPaletteIntensities] colorIndex=[" + paletteInfo.getPaletteColorIndex() + "] colorIntensities=[" + paletteInfo.getColorIntensities() + "]");
            List colorIndexes = paletteInfo.getPaletteColorIndices();
            List colorIntensities = paletteInfo.getColorIntensityList();
            int i = 0;
            if (colorIndexes.isEmpty()) {
                for (; i < colorCount; i++) {
                    result.add(Integer.valueOf(i < intensities.size() ? ((Integer) intensities.get(i)).intValue()
                            : i < colorIntensities.size() ? ((Integer) colorIntensities.get(i)).intValue() : defaultIntensity));
                }
            } else {
                for (; i < colorCount; i++) {
                    // Example: indexes [0, 2], colorCount 3, caller [70], stored [50, 60], default
                    // 40 give color 0 → 70, color 1 → 40 (not listed) and color 2 → 60 (position
                    // 1, past the caller's list).
                    int indexOf = colorIndexes.indexOf(i);
                    int intensity;
                    if (indexOf >= 0) {
                        if (indexOf < intensities.size()) {
                            intensity = (Integer) intensities.get(indexOf);
                        } else if (indexOf < colorIntensities.size()) {
                            intensity = (Integer) colorIntensities.get(indexOf);
                        } else {
                            intensity = defaultIntensity;
                        }
                    } else {
                        intensity = defaultIntensity;
                    }
                    result.add(Integer.valueOf(intensity));
                }
            }
            return result;
        }
        return Collections.emptyList();
    }

    // Keeps the disposable in LookHandler so that it is disposed when the SDK is released.
    public static void addLookHandlerDisposable(Callable disposableFactory) {
        LookHandler instance = LookHandler.getInstance();
        // Checked before the factory runs, so after release nothing is subscribed.
        if (instance == null) {
            throw new IllegalStateException("LookHandler is null. SDK might be released.");
        }
        io.reactivex.disposables.Disposable disposable;
        try {
            disposable = (io.reactivex.disposables.Disposable) disposableFactory.call();
        } catch (Throwable e) {
            throw ExceptionUtils.asRuntimeException(e);
        }
        // Added to the instance's list, which is disposed with LookHandler.
        instance.taskDisposables.add(disposable);
    }

    /**
     * The SKU sets of these guids as the server gives them in full (SkuSetResponse.SkuSetInfo), stored
     * in the SDK's tables before they are handed on; none when the server may not be asked.
     */
    public static io.reactivex.Single querySkuSets(List skuSetGuids, boolean queryServer) {
        if (!queryServer || skuSetGuids.isEmpty()) {
            return io.reactivex.Single.just(Collections.emptyList());
        }
        return new SkuSetInfoRequest(skuSetGuids).build()
                .map(result -> ((SkuSetInfoResponse) ((RequestTask.Response) result).getBody()).getSkuSets())
                .flatMap(skuSets -> PanelDataCenter.SkuSetSync.syncSkuSetDBWithServer((List) skuSets, false).toSingleDefault(skuSets));
    }

    public static io.reactivex.Observable transformToRelatedSkuGuidObservable(io.reactivex.Single skuSetsSingle) {
        // Logged when the chain is built, not when it is subscribed.
        Logger.info("ApplyEffectUtility", "[transformToRelatedSkuGuidObservable] start");
        // Each set becomes its items and each item its SKU guid; duplicates are kept here and
        // removed in querySkuSetsAndRelatedSkus.
        return skuSetsSingle.flattenAsObservable(io.reactivex.internal.functions.Functions.identity()).flatMap(skuSet -> toSkuSettingObservable((skuset.SkuSetResponse.SkuSetInfo) skuSet))
                .map(setting -> getSkuGuid((skuset.SkuSetResponse.ItemInfo) setting)).doOnComplete(ApplyEffectUtility::logTransformEnd);
    }

    public static List getSubPaletteColors(String patternGuid, String paletteGuid, String subPaletteGuid, List intensities,
            int defaultIntensity) {
        List colors = TemplateUtil.getColors(TemplateUtil.findBySkuGuid(paletteGuid));
        // The palette colors are filled position by position with getSubPaletteIntensities, sized
        // to the palette's color count.
        ColorIntensities.fill(colors,
                getSubPaletteIntensities(patternGuid, paletteGuid, subPaletteGuid, colors.size(), intensities, defaultIntensity),
                defaultIntensity);
        return colors;
    }

    /**
     * Sku.EMPTY is rejected the same way as null.
     */
    public static void checkProduct(Sku product) {
        if (product == null || product == Sku.EMPTY) {
            throw new IllegalArgumentException("Invalid product");
        }
    }

    public static io.reactivex.Observable queryBackgroundMetadataObservable(Collection backgroundGuids) {
        // No request is made for a null or empty collection; subscribers just see completion.
        if (CollectionUtils.isNullOrEmpty(backgroundGuids)) {
            Logger.info("ApplyEffectUtility", "queryBackgroundMetadataObservable guids is empty");
            return io.reactivex.Observable.empty();
        }
        return new BackgroundMetadataRequest(backgroundGuids).build().map(result -> toBackgroundMetadataList((RequestTask.Response) result))
                .flattenAsObservable(metadataList -> asIterable((Collection) metadataList));
    }

    /**
     * Keeps the input order. Settings with a SKU set or product guid are added as the same
     * objects; others are rebuilt with the looked-up product guid, and a missing one throws
     * IllegalArgumentException naming the SKU guid.
     */
    public static List applyProductGuids(List settings, Map productGuids) {
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        for (VtoSetting setting : (List<VtoSetting>) settings) {
            if (!TextUtils.isEmpty(setting.skuSetGuid)) {
                builder.add(setting);
                continue;
            }
            if (!TextUtils.isEmpty(setting.productGuid)) {
                builder.add(setting);
                continue;
            }
            if (TextUtils.isEmpty(setting.skuGuid)) {
                throw new AssertionError("Setting already validate in VtoSetting#Builder.");
            }
            String productGuid = (String) productGuids.get(setting.skuGuid);
            if (TextUtils.isEmpty(productGuid)) {
                throw new IllegalArgumentException("Can't find product GUID for SKU GUID=" + setting.skuGuid);
            }
            builder.add(VtoSetting.builder(setting).setProductGuid(productGuid).build());
        }
        com.google.common.collect.ImmutableList mappedResult = builder.build();
        Logger.info("ApplyEffectUtility", "[handleNoProductIdSettings] mappedResult=" + com.google.common.collect.Iterables.toString(mappedResult));
        return mappedResult;
    }

    public static io.reactivex.Single queryBackgroundMetadata(String backgroundGuid) {
        return queryBackgroundMetadataMap(Collections.singleton(backgroundGuid))
                .map(metadataMap -> getBackgroundMetadata(backgroundGuid, (Map) metadataMap));
    }

    /**
     * Cached sets are read locally; missing ones are fetched from the server only when queryServer
     * is set; with thenUpdate the cached sets are also refreshed in the background.
     */
    public static io.reactivex.Observable handleSkuSetCacheFirst(List skuSetIds, boolean queryServer, boolean thenUpdate) {
        Logger.info("ApplyEffectUtility", "[handleSkuSetCacheFirst] start, skuSetIds=" + skuSetIds + " thenUpdate=" + thenUpdate);
        return querySkuSetMetadataMap(skuSetIds).flatMapObservable(pair -> querySkuSetsAndRelatedSkus(queryServer, thenUpdate, (Pair) pair));
    }

    public static Future useSkuFuture(String skuGuid, DownloadCacheStrategy strategy, Configuration.ImageSource imageSource,
            Cancelables cancelables, NetworkTaskManager.Priority priority) {
        // toFuture subscribes at once. The null progress callback becomes NO_OP in
        // downloadSkuByProtocolMethod if a download is needed.
        return useSkuByCacheStrategy(skuGuid, strategy, imageSource, cancelables, priority, null).toFuture();
    }

    public static io.reactivex.Single downloadSkuByProtocolMethod(String skuGuid, Cancelables cancelables,
            NetworkTaskManager.Priority priority, Configuration.ImageSource imageSource, ProgressCallback progressCallback) {
        Logger.info("ApplyEffectUtility", "[downloadSkuByProtocolMethod] id=" + skuGuid);
        ProgressCallback wrappedCallback = wrapProgressCallback(progressCallback);
        // The steps are: load the background ids, query the guid as background or SKU metadata,
        // collect all metadata into a list, download every payload component, then persist the
        // batch and read the SKU back.
        return SkuHandler.getBackgroundIDs()
                .flatMapObservable(backgroundIds -> querySkuOrBackgroundMetadata(wrappedCallback, skuGuid, (Set) backgroundIds)).toList()
                .flatMap(metadataList -> downloadSkuPayloads(imageSource, skuGuid, priority, cancelables, wrappedCallback,
                        (List) metadataList))
                .map(batch -> insertSkuToDb(skuGuid, (SkuTree) batch));
    }

    public static io.reactivex.ObservableSource toSkuSettingObservable(skuset.SkuSetResponse.SkuSetInfo skuSet) {
        // Items of a server SKU set response, emitted in response order.
        return io.reactivex.Observable.fromIterable(skuSet.getItems());
    }

    public static com.google.common.base.Optional findFirstSupportedPattern(ProductCategory beautyMode, List patternGuids) {
        for (String patternGuid : (List<String>) patternGuids) {
            // Guids without a stored pattern row are skipped, and the database is queried once per
            // guid until the first supported one.
            LabeledGroup pattern = PatternInfoDao.queryById(YMKDatabase.getReadableDatabase(), patternGuid);
            if (pattern != null && !PatternInfo.isUnsupported(beautyMode, MakeupStyleCatalog.RenderDimension.fromValue(pattern.textureSupportedMode))) {
                return com.google.common.base.Optional.of(patternGuid);
            }
        }
        return com.google.common.base.Optional.absent();
    }

    public static io.reactivex.Single deferLookCacheFirstSingle(String lookGuid, ProgressCallback progressCallback,
            Configuration.ImageSource imageSource, Cancelables cancelables) {
        // Deferred so the stored-look check runs at each subscription rather than when the Single
        // is built.
        return io.reactivex.Single.defer(() -> newLookCacheFirstStrategySingle(lookGuid, progressCallback, imageSource, cancelables));
    }

    public static io.reactivex.ObservableSource querySkuOrBackgroundMetadata(ProgressCallback progressCallback, String skuGuid, Set backgroundIds) {
        // Progress 0 is reported before any request, through the wrapped callback.
        progressCallback.onProgress(0.0);
        // A guid listed among the background ids takes the background metadata request; every
        // other guid takes the SKU query.
        if (backgroundIds.contains(skuGuid)) {
            return queryBackgroundMetadataObservable(Collections.singleton(skuGuid));
        }
        return querySkuMetadataObservable(Collections.singleton(skuGuid), 0);
    }

    public static com.google.common.base.Optional getDownloadedLook(String lookGuid) {
        boolean empty = TextUtils.isEmpty(lookGuid);
        MakeupStyleCatalog.MakeupLook look = null;
        if (!empty) {
            MakeupStyleCatalog.MakeupLook template = (MakeupStyleCatalog.MakeupLook) DownloadedLooks.getLook(lookGuid).orNull();
            // A stored look whose id differs from the requested guid is treated as not downloaded.
            if (template != null && lookGuid.equals(template.getId())) {
                look = template;
            }
        }
        return com.google.common.base.Optional.fromNullable(look);
    }

    public static io.reactivex.disposables.Disposable returnLookDisposable(io.reactivex.disposables.Disposable disposable) {
        return disposable;
    }

    public static io.reactivex.ObservableSource queryProductGuids(List skuItemGuids) {
        // validateProducts fails the chunk on any empty product guid; the surviving entries are
        // emitted one by one.
        return new ProductGuidBySkuRequest(skuItemGuids).build().map(result -> validateProducts((ProductGuidBySkuResponse) result)).flattenAsObservable(io.reactivex.internal.functions.Functions.identity());
    }

    /**
     * Turning the failure into absent makes updateLookIfOutdated fall back to the stored look.
     */
    public static com.google.common.base.Optional onLookMetadataQueryFailed(String lookGuid, Throwable error) {
        Logger.error("ApplyEffectUtility", "[newLookUpdateFirstStrategySingle] Query look metadata failed. lookGuid=" + lookGuid,
                error);
        return com.google.common.base.Optional.absent();
    }

    public static io.reactivex.disposables.Disposable queryForCacheFirstThenUpdate(Collection skuSets) {
        // The collection is copied into a new list before the query is built; completion and
        // failure are only logged.
        return SkuCacheStrategyHelper.queryForCacheFirstThenUpdate(new ArrayList<>(skuSets)).observeOn(io.reactivex.schedulers.Schedulers.io()).doOnDispose(ApplyEffectUtility::logQueryDisposed)
                .subscribe(ApplyEffectUtility::logQueryDone, error -> logQueryFailed((Throwable) error));
    }

    public static io.reactivex.ObservableSource toSkuSetItemObservable(SkuSet skuSetMetadata) {
        // Reads the set's items from the local tables.
        return io.reactivex.Observable.fromIterable(PanelDataCenter.SkuSetSync.getSkuSetItems(skuSetMetadata.getSkuSetId()));
    }

    /**
     * The main intensity is the first stored intensity of the pattern-palette pair, else the
     * palette's first color intensity, else -1; defaults.intensity is not read. Secondary and
     * radius use their stored values unless those are -1, then the defaults. Example: no stored
     * list, first palette color at 55, radius stored as 3 give (55, defaults.secondaryIntensity,
     * 3).
     */
    public static IntensitySetting getDefaultIntensitySetting(String patternGuid, String paletteGuid, IntensitySetting defaults) {
        List intensities = PatternPaletteInfoDao.getColorIntensityList(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid);
        int intensity;
        if (!intensities.isEmpty()) {
            intensity = (Integer) intensities.get(0);
        } else {
            intensity = -1;
        }
        PaletteInfo palette = TemplateUtil.findBySkuGuid(paletteGuid);
        if (intensity == -1) {
            List colors = TemplateUtil.getColors(palette);
            if (!CollectionUtils.isNullOrEmpty(colors)) {
                intensity = ((MakeupStyleCatalog.HairDyeColor) colors.get(0)).getIntensity();
            } else {
                intensity = -1;
            }
        }
        int storedSecondaryIntensity = PatternPaletteInfoDao.getHiddenIntensity(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid);
        int secondaryIntensity = storedSecondaryIntensity == -1 ? defaults.secondaryIntensity : storedSecondaryIntensity;
        int storedRadiusIntensity = PatternPaletteInfoDao.getRadius(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid);
        int radiusIntensity = storedRadiusIntensity == -1 ? defaults.radiusIntensity : storedRadiusIntensity;
        return new IntensitySetting(intensity, secondaryIntensity, radiusIntensity);
    }

    /** The colour indexes a sub-palette guid names, in order ([-1] for the whole palette); none for a guid with no indexes. */
    public static List toColorIndexes(String paletteGuid, String subPaletteGuid) {
        String indexes = toColorIndexString(paletteGuid, subPaletteGuid);
        return indexes.isEmpty() ? Collections.emptyList()
                : com.google.common.collect.Lists.transform(Arrays.asList(indexes.split(",")), index -> parseColorIndex((String) index));
    }

    public static String toColorIndexString(String paletteGuid, String subPaletteGuid) {
        // Every "palette_" occurrence is removed, then the rest is split at underscores. Example:
        // "P_0_2" gives "0, 2" and "P_-1" gives "-1".
        String[] indexes = subPaletteGuid.replace(paletteGuid + "_", "").split("_");
        StringBuilder builder = new StringBuilder(indexes.length * 3);
        for (String index : indexes) {
            builder.append(index);
            builder.append(", ");
        }
        // Removes the trailing ", "; split returns at least one entry, so at least two characters
        // were appended.
        builder.setLength(builder.length() - 2);
        return builder.toString();
    }

    public static io.reactivex.ObservableSource querySkuSetsAndRelatedSkus(boolean queryServer, boolean thenUpdate, Pair pair) {
        List missingSkuSetGuids = (List) pair.second;
        Collection cachedSkuSets = (Collection) pair.first;
        // When queryServer is false or nothing is missing, this emits an empty list and
        // contributes no guids.
        io.reactivex.Single missingSkuSets = querySkuSets(missingSkuSetGuids, queryServer);
        io.reactivex.Observable cachedSkuGuids = io.reactivex.Observable.fromIterable(cachedSkuSets).flatMap(skuSet -> toSkuSetItemObservable((SkuSet) skuSet))
                .map(setting -> getSkuGuid((SkuSetItem) setting));
        // The refresh is subscribed when this method runs, independently of the returned stream.
        if (thenUpdate) {
            addSkuHandlerDisposable(() -> queryForCacheFirstThenUpdate(cachedSkuSets));
        }
        // Server and cached guids are merged into a LinkedHashSet, so each SKU guid is emitted
        // once, in first-seen order.
        return transformToRelatedSkuGuidObservable(missingSkuSets).mergeWith(cachedSkuGuids).toList(() -> new LinkedHashSet<>())
                .flattenAsObservable(io.reactivex.internal.functions.Functions.identity()).doOnComplete(ApplyEffectUtility::logHandleSkuSetCacheFirstEnd);
    }

    public static PatternPaletteInfo getPatternPaletteInfo(SQLiteDatabase database, String patternGuid, String paletteGuid,
            String subPaletteGuid) {
        // Example: "P_0_2" gives "0_2", parsed to "0, 2" for the query; "P_-1" counts as no
        // indexes and queries with "".
        String indexes = subPaletteGuid.replace(paletteGuid + "_", "");
        String validIndexes = !"-1".equals(indexes.trim()) ? indexes : "";
        String colorIndexes;
        try {
            // FluentIterable is lazy, so parsing happens at join, inside the try; a non-numeric
            // index logs the error and returns null.
            colorIndexes = com.google.common.collect.FluentIterable.from(validIndexes.split("_")).filter(index -> !TextUtils.isEmpty(index)).transform(index -> parseTrimmedInt((String) index))
                    .join(com.google.common.base.Joiner.on(", "));
        } catch (Throwable e) {
            Logger.error("ApplyEffectUtility", "[getPatternPaletteInfo] failed.", e);
            return null;
        }
        return PatternPaletteInfoDao.find(database, paletteGuid, patternGuid, colorIndexes);
    }

    public static String getFirstPaletteColor(List paletteColors) {
        return ((ColorEntry) paletteColors.get(0)).color;
    }

    public static io.reactivex.Single downloadLookPayload(MakeupRequest look,
            ProgressCallback progressCallback, DownloadCacheStrategy strategy, Configuration.ImageSource imageSource,
            Cancelables cancelables) {
        // Cancellation is checked before the download is built.
        cancelables.throwIfCancelled();
        // Progress is posted through AppContext; the disposable goes to LookHandler on
        // subscription; the modified date is saved before the template is read from
        // DownloadedLooks.
        return MakeupDownloadFactory.MakeupDownloadBuilder.fromMetadata(look).setCacheStrategy(strategy).setImageSource(imageSource).setPool(cancelables).start()
                .observeWith(progress -> reportLookProgress(progressCallback, (Event.ProgressEvent) progress), null)
                .doOnSubscribe(disposable -> registerLookDisposable((io.reactivex.disposables.Disposable) disposable))
                .doOnSuccess(result -> updateLookModifiedDate(look, (Event.FileEvent) result))
                .map(result -> getLookTemplate(look, (Event.FileEvent) result));
    }

    public static Sku getProduct(VtoSetting setting) {
        PerfectLib.checkWorkerThread();
        String skuSetGuid = setting.skuSetGuid;
        // A SKU set guid resolves through SkuSets and skips the product guid checks.
        if (SkuSets.isSkuSet(skuSetGuid)) {
            return SkuSets.getProduct(skuSetGuid);
        }
        String skuGuid = setting.productGuid;
        // "N/A" in any letter case counts as no product guid.
        if (TextUtils.isEmpty(skuGuid) || "N/A".equalsIgnoreCase(skuGuid)) {
            throw new SkuNotFoundException("Can't find sku=" + skuGuid);
        }
        com.google.common.base.Optional sku = SkuDao.findByGuid(YMKDatabase.getReadableDatabase(), skuGuid);
        if (!sku.isPresent()) {
            throw new SkuNotFoundException("Can't find sku=" + skuGuid);
        }
        return (Sku) sku.get();
    }

    public static void logHandleSkuSetCacheFirstEnd() {
        Logger.info("ApplyEffectUtility", "[handleSkuSetCacheFirst] end");
    }

    public static io.reactivex.Single useSkuByCacheStrategy(String skuGuid, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, Cancelables cancelables,
            NetworkTaskManager.Priority priority, ProgressCallback progressCallback) {
        PerfectLib.checkWorkerThread();
        // A stored SKU follows the strategy; a missing one is downloaded whatever the strategy.
        com.google.common.base.Optional sku = SkuDao.findByGuid(YMKDatabase.getReadableDatabase(), skuGuid);
        if (sku.isPresent()) {
            Logger.info("ApplyEffectUtility", "[useSkuByCacheStrategy] Check sku download state. skuGuid=" + skuGuid);
            return useDownloadedSkuByCacheStrategy(skuGuid, (Sku) sku.get(), strategy, imageSource, cancelables,
                    progressCallback);
        }
        Logger.info("ApplyEffectUtility", "[useSkuByCacheStrategy] Start download. skuGuid=" + skuGuid);
        return downloadSku(skuGuid, cancelables, priority, imageSource, progressCallback);
    }

    public static Sku insertSkuToDb(String skuGuid, SkuTree batch) {
        Logger.info("ApplyEffectUtility", "[downloadSkuByProtocolMethod] insertToDb id=" + skuGuid);
        // persistAll() runs on the batch before the SKU is read back by guid.
        batch.persistAll();
        return batch.getSku(skuGuid).toBuilder();
    }

    public static io.reactivex.Single deferLookUpdateFirstSingle(String lookGuid, ProgressCallback progressCallback,
            Configuration.ImageSource imageSource, Cancelables cancelables) {
        return io.reactivex.Single.defer(() -> newLookUpdateFirstStrategySingle(lookGuid, progressCallback, imageSource, cancelables));
    }

    /**
     * Each branch defers its work, but an unknown strategy throws at call time, not through the
     * Single.
     */
    public static io.reactivex.Single getDownloadAndApplyLookSingle(String lookGuid, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, ProgressCallback progressCallback,
            Cancelables cancelables) {
        Logger.info("ApplyEffectUtility", "[getDownloadAndApplyLookSingle] cacheStrategy=" + strategy);
        switch (strategy) {
            case CACHE_FIRST:
                return deferLookCacheFirstSingle(lookGuid, progressCallback, imageSource, cancelables);
            case UPDATE_FIRST:
                return deferLookUpdateFirstSingle(lookGuid, progressCallback, imageSource, cancelables);
            case CACHE_FIRST_THEN_UPDATE:
                return LookCacheFirstThenUpdateStrategy.newDeferredSingle(lookGuid, imageSource, progressCallback, cancelables);
            default:
                throw new IllegalArgumentException("[getDownloadAndApplyLookSingle] Unknown strategy=" + strategy);
        }
    }

    /**
     * Only guid, type, last modified and the payload as JSON are filled; the other BackgroundInfo
     * fields are empty strings, 0 or false.
     */
    public static SkuMetadata toBackgroundMetadata(BackgroundResponse.BackgroundItem background) {
        com.google.common.base.Preconditions.checkNotNull(background, "The background data should not be null");
        return new SkuMetadata.SkuMetadataBuilder(background.guid).setType(ProductCategory.BACKGROUND.toString()).setLastModified(background.lastModified)
                .setBackgroundInfo(new BackgroundInfo(background.guid,
                        JsonMapper.mapper.toJson(background.payload), "", "", "", 0, "", false)).build();
    }

    public static io.reactivex.disposables.Disposable returnSkuDisposable(io.reactivex.disposables.Disposable disposable) {
        return disposable;
    }

    public static io.reactivex.Single downloadSku(String skuGuid, Cancelables cancelables,
            NetworkTaskManager.Priority priority, Configuration.ImageSource imageSource, ProgressCallback progressCallback) {
        // The disposable is registered with SkuHandler on subscription, so the download is
        // disposed with it.
        return checkAndDownloadSku(skuGuid, cancelables, priority, imageSource, progressCallback)
                .doOnSubscribe(disposable -> registerSkuDisposable((io.reactivex.disposables.Disposable) disposable));
    }

    public static SkuMetadata getBackgroundMetadata(String backgroundGuid, Map metadataMap) throws Exception {
        if (metadataMap.isEmpty() || metadataMap.get(backgroundGuid) == null) {
            throw new Exception("get background metadata from server failed, guid=" + backgroundGuid);
        }
        return (SkuMetadata) metadataMap.get(backgroundGuid);
    }

    /**
     * Identity; it only gives flattenAsObservable the Iterable type it expects.
     */
    public static Iterable asIterable(Collection collection) {
        return collection;
    }

    public static io.reactivex.Single useDownloadedSkuByCacheStrategy(String skuGuid, Sku product, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, Cancelables cancelables,
            ProgressCallback progressCallback) {
        Logger.info("ApplyEffectUtility", "[useSkuByCacheStrategy] Sku downloaded. skuGuid=" + skuGuid);
        Logger.info("ApplyEffectUtility", "[useSkuByCacheStrategy] CacheStrategy is " + strategy);
        switch (strategy) {
            case CACHE_FIRST:
                // CACHE_FIRST returns the stored SKU without contacting the server.
                return io.reactivex.Single.just(product);
            case UPDATE_FIRST:
                return downloadIfSkuUpdated(product, cancelables, imageSource, progressCallback);
            case CACHE_FIRST_THEN_UPDATE:
                // The background refresh is subscribed when this method runs, not when the
                // returned Single is, and the stored SKU is returned now.
                addSkuHandlerDisposable(() -> downloadThenUpdateOnNextSdkInit(product, imageSource, cancelables));
                return io.reactivex.Single.just(product);
            default:
                throw new IllegalArgumentException("Unknown strategy=" + strategy);
        }
    }

    public static void refreshHandlers() {
        // Drops SkuHandler's caches and LookHandler's look data together.
        SkuHandler.clearAllCaches();
        LookHandler.resetLookData();
    }

    public static com.google.common.base.Optional firstLookOf(List looks) {
        // An empty list throws here, inside map, so onErrorReturn in
        // newLookUpdateFirstStrategySingle turns it into absent and the stored look is kept.
        return com.google.common.base.Optional.of(looks.get(0));
    }

    public static io.reactivex.Single querySkuMetadataMap(Collection skuGuids, int queryOption) {
        return querySkuMetadataObservable(skuGuids, queryOption).collectInto(new ConcurrentHashMap<>(),
                (collected, metadata) -> putSkuMetadata((Map) collected, (SkuMetadata) metadata));
    }

    public static void fillPaletteColorParameters(FenneRoSettings.EffectSetting.Builder builder,
            String paletteGuid) {
        // Each stored color adds one entry to every list: the parsed color, its hue as glow
        // intensity, then shimmer and shine intensity, in the query's order.
        for (ColorEntry color : (List<ColorEntry>) ColorSetDao.queryColors(YMKDatabase.getReadableDatabase(), paletteGuid)) {
            MakeupStyleCatalog.HairDyeColor.EngineParams colorValues = color.getEngineParams();
            builder.addColor(TemplateUtil.parseColor(color.getColor())).addGlowIntensity(colorValues.hue).addShimmerIntensity(colorValues.shimmerIntensity)
                    .addShineIntensity(colorValues.shineIntensity);
        }
    }

    /**
     * Only the first supported pattern is used. It needs metadata and at least one color
     * reference; the messages carry the fillHairDyeParameters tag even when called from
     * getSkuSetColors.
     */
    public static SkuSetPattern getSkuSetPattern(String skuSetGuid) {
        List patterns = PanelDataCenter.SkuSetSync.getSupportedPatterns(skuSetGuid);
        if (CollectionUtils.isNullOrEmpty(patterns)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] supportedPatterns is empty!");
        }
        SkuSetPattern pattern = (SkuSetPattern) patterns.get(0);
        SkuSetPattern.PatternMetadata metadata = pattern.getMetadata();
        if (metadata == null) {
            throw new IllegalArgumentException("[fillHairDyeParameters] metadata is null!");
        }
        if (CollectionUtils.isNullOrEmpty(metadata.colorReferences)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] colorReferences is empty!");
        }
        return pattern;
    }

    public static io.reactivex.Single downloadSkuSets(List skuSetIds, DownloadCacheStrategy strategy, Configuration.ImageSource imageSource,
            Cancelables cancelables, NetworkTaskManager.Priority priority, boolean queryServer) {
        Logger.info("ApplyEffectUtility", "[downloadSkuSets] start");
        io.reactivex.Observable skuGuids;
        switch (strategy) {
            case CACHE_FIRST: {
                Logger.info("ApplyEffectUtility", "[downloadSkuSets] CACHE_FIRST");
                skuGuids = handleSkuSetCacheFirst(skuSetIds, queryServer, false);
                break;
            }
            case UPDATE_FIRST: {
                Logger.info("ApplyEffectUtility", "[downloadSkuSets] UPDATE_FIRST");
                // UPDATE_FIRST skips the local sets and asks the server for all guids.
                skuGuids = transformToRelatedSkuGuidObservable(querySkuSets(skuSetIds, queryServer));
                break;
            }
            case CACHE_FIRST_THEN_UPDATE: {
                Logger.info("ApplyEffectUtility", "[downloadSkuSets] CACHE_FIRST_THEN_UPDATE");
                skuGuids = handleSkuSetCacheFirst(skuSetIds, queryServer, true);
                break;
            }
            default:
                throw new IllegalArgumentException("[downloadSkuSets] Unsupported strategy=" + strategy);
        }
        // Each SKU is resolved with the same strategy as the sets. flatMapSingle runs them
        // concurrently and does not keep order, so the list follows completion order, and one
        // failure fails the whole list.
        return skuGuids.flatMapSingle(skuGuid -> useSkuOnDownloadScheduler(strategy, imageSource, cancelables, priority, (String) skuGuid))
                .doOnComplete(ApplyEffectUtility::logDownloadSkuSetsEnd).observeOn(io.reactivex.schedulers.Schedulers.io()).toList();
    }

    // Values of -1000 (and -1 for the i-th value) mean "not set"; the pattern's defaults are used instead.
    public static void fillPatternAdjustParameters(FenneRoSettings.EffectSetting.Builder builder,
            String patternGuid, String paletteGuid) {
        PatternPaletteInfo.ExtraSettings parameters = PatternPaletteInfoDao.getExtraSettings(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid);
        // Defaults come from the first mask row's extra JSON for the pattern; a pattern with no
        // mask row throws at get(0). Example: stored brow X of -1000 and a default of 12 set 12.
        PatternPaletteInfo.ExtraSettings defaults = new PatternPaletteInfo.ExtraSettings(com.google.gson.JsonParser.parseString(MaskInfoDao.findByPatternId(YMKDatabase.getReadableDatabase(), patternGuid).get(0).getExtra()).getAsJsonObject(), false);
        builder.setBrowPositionX(parameters.getBrowPositionX() != -1000 ? parameters.getBrowPositionX() : defaults.getBrowPositionX())
                .setBrowPositionY(parameters.getBrowPositionY() != -1000 ? parameters.getBrowPositionY() : defaults.getBrowPositionY())
                .setBrowThickness(parameters.getBrowThickness() != -1000 ? parameters.getBrowThickness() : defaults.getBrowThickness())
                .setBrowCurvature(parameters.getBrowCurvature() != -1000 ? parameters.getBrowCurvature() : defaults.getBrowCurvature())
                .setBrowDefinition(parameters.getBrowDefinition() != -1 ? parameters.getBrowDefinition() : defaults.getBrowDefinition())
                .setBrowHeadLocation(parameters.getBrowHeadLocation() != -1000 ? parameters.getBrowHeadLocation() : defaults.getBrowHeadLocation())
                .setBrowTailLocation(parameters.getBrowTailLocation() != -1000 ? parameters.getBrowTailLocation() : defaults.getBrowTailLocation());
    }

    public static void logQueryDone() {
        Logger.info("ApplyEffectUtility", "[downloadSkuSets] queryForCacheFirstThenUpdate done");
    }

    public static io.reactivex.Single handleNoSkuGuidSettings(List settings, boolean withNetworkQuery) {
        // Runs on Schedulers.io().
        return handleNoSkuGuidSettingsOnScheduler(settings, withNetworkQuery, io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Applies the intensities by position to the colors named by the sub-palette's color indexes,
     * then builds a highlight layer, a contour layer, or both. Without stored indexes, the
     * pattern's positions give [0] for one side or [0, 1] for both. Out-of-range pairs are logged
     * and skipped. Example: indexes [2, 3] and intensities [60, 40] set color 2 to 60 and color 3
     * to 40, and a pattern with both sides gives a highlight on color 2 and a contour on color 3.
     */
    public static void fillFaceContourParameters(FenneRoSettings.EffectSetting.Builder builder,
            String productGuid, String skuGuid, String patternGuid, String paletteGuid, String subPaletteGuid, List colors,
            SubType itemSubType, boolean ignoreCurrentEffect, List intensities,
            MakeupStateStore applyState) {
        Logger.info("ApplyEffectUtility",
                "[fillFaceContourParameters] skuGuid=" + skuGuid + " patternGuid=" + patternGuid + " paletteGuid" + paletteGuid
                + " subPaletteGuid=" + subPaletteGuid + " itemSubType=" + itemSubType.value() + " colorSize=" + colors.size());
        // Checked before the database is read.
        if (CollectionUtils.isNullOrEmpty(colors)) {
            throw new IllegalArgumentException("[fillFaceContourParameters] color is empty");
        }
        SQLiteDatabase database = YMKDatabase.getReadableDatabase();
        LabeledGroup pattern = PatternInfoDao.queryById(database, patternGuid);
        if (pattern == null) {
            throw new IllegalArgumentException("[fillFaceContourParameters] pattern is not in database, guid=" + patternGuid);
        }
        PatternPaletteInfo paletteInfo = getPatternPaletteInfo(database, patternGuid, paletteGuid, subPaletteGuid);
        List colorIndexList = Collections.emptyList();
        if (paletteInfo != null) {
            colorIndexList = paletteInfo.getPaletteColorIndices();
        }
        boolean withHighlight = ContourType.HIGHLIGHT.isIn(pattern.positions);
        boolean withContour = ContourType.CONTOUR.isIn(pattern.positions);
        if (colorIndexList.isEmpty()) {
            Logger.info("ApplyEffectUtility", "[fillFaceContourParameters] colorIndexList is empty");
            colorIndexList = new LinkedList<>();
            if (withHighlight) {
                // Using the list size as the next index yields 0 for the first entry and 1 for the
                // second.
                colorIndexList.add(Integer.valueOf(colorIndexList.size()));
            }
            if (withContour) {
                colorIndexList.add(Integer.valueOf(colorIndexList.size()));
            }
        }
        Logger.info("ApplyEffectUtility",
                "[fillFaceContourParameters] colors.size()=" + colors.size() + ", intensities.size()=" + intensities.size()
                + ", colorIndexList=" + colorIndexList);
        for (int i = 0; i < colorIndexList.size(); i++) {
            int colorIndex = (Integer) colorIndexList.get(i);
            if (colorIndex >= 0 && colorIndex < colors.size() && i < intensities.size()) {
                ((MakeupStyleCatalog.HairDyeColor) colors.get(colorIndex)).setIntensity((Integer) intensities.get(i));
            } else {
                Logger.error("ApplyEffectUtility",
                        "[fillFaceContourParameters] colorIndex=" + colorIndex + ", colors.size()=" + colors.size()
                        + ", intensityIndex=" + i + ", intensities.size()=" + intensities.size());
            }
        }
        Logger.info("ApplyEffectUtility",
                "[fillFaceContourParameters] pattern withHighlight=" + withHighlight + " withContour=" + withContour);
        // While FACE_CONTOUR is active and not ignored, the current layers are the start point, so
        // a highlight-only pattern keeps an existing contour shade.
        boolean keepCurrentEffect = !ignoreCurrentEffect && applyState.isActive(ProductCategory.FACE_CONTOUR);
        FaceContourSettings.Layer highlight = keepCurrentEffect
                ? applyState.getContourHighlight() : null;
        FaceContourSettings.Layer contour = keepCurrentEffect
                ? applyState.getContourShade() : null;
        // A pattern with both sides but only one stored index takes the highlight branch and
        // leaves the contour as it was.
        if (colorIndexList.size() >= 2 && withHighlight && withContour) {
            highlight = new FaceContourSettings.Layer(productGuid, skuGuid, patternGuid, paletteGuid,
                    subPaletteGuid, colors, itemSubType, 0, ((Integer) colorIndexList.get(0)).intValue());
            contour = new FaceContourSettings.Layer(productGuid, skuGuid, patternGuid, paletteGuid,
                    subPaletteGuid, colors, itemSubType, 1, ((Integer) colorIndexList.get(1)).intValue());
        } else if (withHighlight) {
            highlight = new FaceContourSettings.Layer(productGuid, skuGuid, patternGuid, paletteGuid,
                    subPaletteGuid, colors, itemSubType, 0, ((Integer) colorIndexList.get(0)).intValue());
        } else {
            // A pattern listing neither side throws IllegalArgumentException.
            if (!withContour) {
                throw new IllegalArgumentException("[fillFaceContourParameters] itemSubType=" + itemSubType.value()
                        + " is not supported");
            }
            contour = new FaceContourSettings.Layer(productGuid, skuGuid, patternGuid, paletteGuid,
                    subPaletteGuid, colors, itemSubType, 0, ((Integer) colorIndexList.get(0)).intValue());
        }
        builder.setContourHighlight(highlight).setContourShade(contour);
    }

    public static io.reactivex.Single querySkuSetMetadataMap(List skuSetGuids) {
        // Deferred so the local lookup runs at subscription; cached sets are keyed by set id, then
        // split into cached and missing.
        return io.reactivex.Single.defer(() -> querySkuSetMetadata(skuSetGuids)).flattenAsObservable(io.reactivex.internal.functions.Functions.identity())
                .collectInto(new ConcurrentHashMap<>(), (collected, metadata) -> putSkuSetMetadata((Map) collected, (SkuSet) metadata))
                .map(cached -> toCachedAndMissingSkuSets(skuSetGuids, (ConcurrentHashMap) cached));
    }

    public static io.reactivex.Single handleNoSkuGuidSettingsOnScheduler(List settings, boolean withNetworkQuery, io.reactivex.Scheduler scheduler) {
        Logger.info("ApplyEffectUtility", "[handleNoSkuGuidSettings] withNetworkQuery=" + withNetworkQuery);
        io.reactivex.Single single = io.reactivex.Single.defer(() -> handleNoProductIdSettings(settings, withNetworkQuery));
        // Deferred, so a fresh map is built on each subscription; a null scheduler leaves the work
        // on the subscribing thread.
        return scheduler != null ? single.subscribeOn(scheduler) : single;
    }

    public static void fillHairDyeParameters(FenneRoSettings.EffectSetting.Builder builder,
            String skuSetGuid, String patternGuid, String paletteGuid, List colors) {
        if (CollectionUtils.isNullOrEmpty(colors)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] color is empty!");
        }
        // Here "N/A" is compared case-sensitively.
        if (!TextUtils.isEmpty(skuSetGuid) && !"N/A".equals(skuSetGuid)) {
            SkuSetPattern.PatternMetadata metadata = (SkuSetPattern.PatternMetadata) com.google.common.base.Preconditions.checkNotNull(getSkuSetPattern(skuSetGuid).getMetadata());
            float firstValue = metadata.getOmbreRangeValue();
            float secondValue = metadata.getOmbreLineOffsetValue();
            // Guava views pair position i of colors with color reference i, the order
            // getSkuSetColors built them in, and are evaluated when the builder reads them.
            builder.setHairDyePaletteGuids(com.google.common.collect.Lists.transform(metadata.colorReferences,
                            colorReference -> getColorReferencePaletteGuid((SkuSetPattern.ColorReference) colorReference)))
                    .setHairDyeIntensities(com.google.common.collect.Lists.transform(colors, color -> getColorIntensity((MakeupStyleCatalog.HairDyeColor) color)))
                    .setHairDyeLevels(com.google.common.collect.Lists.transform(metadata.colorReferences,
                            colorReference -> getColorReferenceLevel((SkuSetPattern.ColorReference) colorReference)))
                    .setOmbreRange(firstValue).setOmbreLineOffset(secondValue);
        } else {
            // The single-palette path uses only the first color's intensity and max level.
            int intensity = ((MakeupStyleCatalog.HairDyeColor) colors.get(0)).getIntensity();
            int level = ((MakeupStyleCatalog.HairDyeColor) colors.get(0)).getMaxLevel();
            MakeupStyleCatalog.PatternSpec patternInfo = TemplateUtil.findPatternSpec(patternGuid);
            MakeupStyleCatalog.HairDyePattern coloringMode = MakeupStyleCatalog.HairDyePattern.NONE;
            com.google.common.base.Optional paletteInfo = com.google.common.base.Optional.absent();
            if (patternInfo != null) {
                coloringMode = patternInfo.getHairDyePattern();
                builder.setHairDyePattern(coloringMode);
                paletteInfo = PatternPaletteInfoDao.find(YMKDatabase.getReadableDatabase(), paletteGuid, patternGuid);
            }
            // With no palette info row, ombre parameters come from PatternPaletteInfo.defaultExtra. Without pattern
            // info, coloringMode stays NONE and this block is skipped.
            if (coloringMode == MakeupStyleCatalog.HairDyePattern.ONE_COLOR_OMBRE) {
                PatternPaletteInfo.ExtraSettings parameters;
                if (paletteInfo.isPresent()) {
                    parameters = ((PatternPaletteInfo) paletteInfo.get()).getExtra();
                } else {
                    parameters = PatternPaletteInfo.defaultExtra;
                }
                builder.setOmbreRange(parameters.getOmbreRange());
                builder.setOmbreLineOffset(parameters.getOmbreLineOffset());
                builder.setColoringSection(parameters.getColoringSection());
            }
            builder.setHairDyePaletteGuids(Collections.singletonList(paletteGuid)).setHairDyeIntensities(Collections.singletonList(intensity))
                    .setHairDyeLevels(Collections.singletonList(level));
        }
    }

    public static Integer parseColorIndex(String index) {
        // Trims before parsing, so " 2" gives 2.
        return ValueConverter.parseInt(((String) com.google.common.base.Preconditions.checkNotNull(index)).trim());
    }

    public static io.reactivex.Single downloadIfSkuUpdated(Sku product, Cancelables cancelables,
            Configuration.ImageSource imageSource, ProgressCallback progressCallback) {
        Logger.info("ApplyEffectUtility", "downloadIfSkuUpdated start.");
        // Backgrounds and SKUs use different metadata queries. The type is chosen by comparing getFeatureType()
        // with the BACKGROUND name.
        return (product.getFeatureType().equals(ProductCategory.BACKGROUND.toString()) ? queryBackgroundMetadata(product.getSkuGuid())
                : querySkuMetadata(product.getSkuGuid()))
                .flatMap(metadata -> downloadSkuIfNeeded(cancelables, imageSource, progressCallback, (SkuMetadata) metadata));
    }

    /**
     * Only the first color's coverage and skin smooth intensities are used.
     */
    public static void fillFoundationParameters(FenneRoSettings.EffectSetting.Builder builder, List colors) {
        if (CollectionUtils.isNullOrEmpty(colors)) {
            throw new IllegalArgumentException("[fillFoundationParameters] color is empty!");
        }
        builder.setCoverageIntensity(((MakeupStyleCatalog.HairDyeColor) colors.get(0)).getCoverageIntensity()).setSkinSmoothIntensity(((MakeupStyleCatalog.HairDyeColor) colors.get(0)).getSkinSmoothIntensity());
    }

    public static void logQueryDisposed() {
        Logger.info("ApplyEffectUtility", "[downloadSkuSets] queryForCacheFirstThenUpdate disposed");
    }

    public static io.reactivex.SingleSource downloadSkuPayloads(Configuration.ImageSource imageSource, String skuGuid, NetworkTaskManager.Priority priority,
            Cancelables cancelables, ProgressCallback progressCallback, List metadataList) {
        Logger.info("ApplyEffectUtility", "[downloadSkuByProtocolMethod] metadataList.size=" + metadataList.size());
        // With no components, the batch is passed on at once and progress stays at the 0 reported
        // earlier.
        SkuTree batch = SkuTree.create(metadataList, imageSource);
        if (batch.components.isEmpty()) {
            return io.reactivex.Single.just(batch);
        }
        // Held as a double so the division in reportProgress is not integer division.
        double total = batch.components.size();
        // Components download concurrently on SKU_DOWNLOAD_SCHEDULER; each finished one raises the
        // counter, so 4 components report 0.25, 0.5, 0.75 and 1.0.
        return io.reactivex.Observable.fromIterable(batch.components).flatMapSingle(item -> downloadSkuItem(skuGuid, priority, cancelables, (SkuTree.DownloadComponent) item))
                .collectInto(new AtomicInteger(0),
                        (counter, downloadedGuid) -> reportProgress(progressCallback, total, (AtomicInteger) counter,
                                (String) downloadedGuid))
                .map(counter -> returnDownloadResult(batch, (AtomicInteger) counter));
    }

    public static void registerSkuDisposable(io.reactivex.disposables.Disposable disposable) {
        addSkuHandlerDisposable(() -> returnSkuDisposable(disposable));
    }

    public static Integer parseTrimmedInt(String value) {
        // A non-numeric value throws NumberFormatException, which getPatternPaletteInfo catches.
        return Integer.parseInt(((String) com.google.common.base.Preconditions.checkNotNull(value)).trim());
    }

    /**
     * The future is built and awaited inside the lambda that runs on Schedulers.io(). The
     * blocking get() therefore happens on that scheduler, not on the caller's thread or the
     * download pool.
     */
    public static io.reactivex.SingleSource useSkuOnDownloadScheduler(DownloadCacheStrategy strategy, Configuration.ImageSource imageSource,
            Cancelables cancelables, NetworkTaskManager.Priority priority, String skuGuid) {
        return io.reactivex.Single.fromCallable(() -> useSkuFuture(skuGuid, strategy, imageSource, cancelables, priority))
                .map(future -> ((Future) future).get()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public static void reportProgress(ProgressCallback progressCallback, double total, AtomicInteger counter, String downloadedGuid) {
        // collectInto calls this serially; the counter is raised before dividing, so the last call
        // reports 1.0.
        progressCallback.onProgress(counter.incrementAndGet() / total);
    }

    public static void logDownloadSkuSetsEnd() {
        Logger.info("ApplyEffectUtility", "[downloadSkuSets] end");
    }

    public static io.reactivex.SingleSource downloadSkuIfNeeded(Cancelables cancelables,
            Configuration.ImageSource imageSource, ProgressCallback progressCallback, SkuMetadata metadata) {
        // The returned list is not read; the call clears the stored SKU's cache when the server
        // copy is strictly newer.
        findMetadataToUpdate(Collections.singleton(metadata));
        com.google.common.base.Optional sku = SkuDao.findByGuid(YMKDatabase.getReadableDatabase(), metadata.getSkuGuid());
        // A SKU with no row is downloaded at NORMAL priority; otherwise the stored row is
        // returned.
        if (!sku.isPresent()) {
            return downloadSku(metadata.getSkuGuid(), cancelables, NetworkTaskManager.Priority.NORMAL, imageSource, progressCallback);
        }
        return io.reactivex.Single.just(sku.get());
    }

    public static void reportLookProgress(ProgressCallback progressCallback, Event.ProgressEvent progress) {
        // Progress is posted through AppContext rather than delivered on the downloading thread.
        AppContext.post(() -> onLookProgress(progressCallback, progress));
    }

    public static String findFirstPaletteGuidOfPattern(String patternGuid) {
        // Returns the first palette stored for the pattern, or "" when none is.
        List paletteGuids = PatternPaletteInfoDao.queryPaletteGuids(YMKDatabase.getReadableDatabase(), Collections.singletonList(patternGuid), true);
        return !paletteGuids.isEmpty() ? (String) paletteGuids.get(0) : "";
    }

    public static io.reactivex.SingleSource downloadLookFromMetadata(Cancelables cancelables,
            ProgressCallback progressCallback, DownloadCacheStrategy strategy, Configuration.ImageSource imageSource,
            MakeupRequest look) {
        cancelables.throwIfCancelled();
        return downloadLookPayload(look, progressCallback, strategy, imageSource, cancelables);
    }

    public static void deleteCache(String guid, boolean deleteAll) {
        CacheCleaner.deleteById(guid, deleteAll);
    }

    public static Executor createDownloadExecutor() {
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                30L,
                KEEP_ALIVE_UNIT,
                new LinkedBlockingQueue<>(),
                NamedThreadFactory.newNumberedFactory("SkuAndLookDownloadExecutor#")
        );
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static io.reactivex.SingleSource downloadSkuItem(String skuGuid, NetworkTaskManager.Priority priority, Cancelables cancelables,
            SkuTree.DownloadComponent item) {
        return item.startTask(skuGuid, priority, cancelables).toSingleDefault(item.getId()).subscribeOn(SKU_DOWNLOAD_SCHEDULER);
    }

    public static void logQueryFailed(Throwable error) {
        Logger.error("ApplyEffectUtility", "[downloadSkuSets] queryForCacheFirstThenUpdate failed", error);
    }

    public static String findFirstEyeContactPaletteGuid(String patternGuid) {
        // Same query as findFirstPaletteGuidOfPattern; returns the first palette or "".
        List paletteGuids = PatternPaletteInfoDao.queryPaletteGuids(YMKDatabase.getReadableDatabase(), Collections.singletonList(patternGuid), true);
        return !paletteGuids.isEmpty() ? (String) paletteGuids.get(0) : "";
    }

    public static io.reactivex.SingleSource newLookUpdateFirstStrategySingle(String lookGuid, ProgressCallback progressCallback,
            Configuration.ImageSource imageSource, Cancelables cancelables) {
        // A stored look is checked against server metadata and replaced only if outdated;
        // otherwise the look is downloaded with UPDATE_FIRST.
        com.google.common.base.Optional downloadedLook = getDownloadedLook(lookGuid);
        if (downloadedLook.isPresent()) {
            Logger.info("ApplyEffectUtility", "[newLookUpdateFirstStrategySingle] Look status checking. lookGuid=" + lookGuid);
            return LookHandler.queryMetadataList(Collections.singletonList(lookGuid)).map(looks -> firstLookOf((List) looks))
                    .onErrorReturn(error -> onLookMetadataQueryFailed(lookGuid, (Throwable) error))
                    .flatMap(lookMetadata -> updateLookIfOutdated(lookGuid, progressCallback, imageSource, cancelables,
                            downloadedLook, (com.google.common.base.Optional) lookMetadata));
        }
        Logger.info("ApplyEffectUtility", "[newLookUpdateFirstStrategySingle] Start downloading. lookGuid=" + lookGuid);
        return downloadLookSingle(lookGuid, progressCallback, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelables);
    }

    public static void putProductGuid(Map map, ProductGuidBySkuResponse.ProductGuidBySku product) {
        // validateProducts has already rejected empty product guids; checkNotNull still fails on
        // null.
        map.put(product.getSkuGuid(), com.google.common.base.Preconditions.checkNotNull(product.getProductGuid()));
    }

    public static io.reactivex.Single queryLookMetadata(String lookGuid) {
        // An empty guid becomes an error Single without a request.
        return !TextUtils.isEmpty(lookGuid) ? new ProductBatchRequest(Collections.singletonList(lookGuid)).build()
                : io.reactivex.Single.error(new IllegalArgumentException("Empty look guid."));
    }

    /**
     * Result of guid resolution. Which fields are filled depends on the path: the SKU set path
     * sets only skuSetGuid and colors, the sub-palette path stores the palette, sub-palette and
     * pattern guids in skuItemGuid, subItemGuid and subSubItemGuid, and the other path stores the
     * final guids.
     */
    public static class ApplySkuInfo {
        /**
         * Starts empty; the synchronized wrapper makes each single call thread-safe, but iteration
         * still needs the list's lock.
         */
        public final List items = Collections.synchronizedList(new ArrayList<>());
        public final Sku product;
        public final ProductCategory beautyMode;
        public final String skuSetGuid;
        public final String skuGuid;
        public final String paletteGuid;
        public final String patternGuid;
        public final String skuItemGuid;
        public final String subItemGuid;
        public final String subSubItemGuid;
        public final List colors;
        public final int radiusIntensity;

        /**
         * SKU set form: every guid except skuSetGuid is "" and the radius is 0.
         */
        public ApplySkuInfo(Sku product, ProductCategory beautyMode, String skuSetGuid, List colors) {
            this(product, beautyMode, skuSetGuid, "", "", "", "", "", "", colors, 0);
        }

        public ProductCategory getBeautyMode() {
            return this.beautyMode;
        }

        public String getSkuSetGuid() {
            return this.skuSetGuid;
        }

        public String getPaletteGuid() {
            return this.paletteGuid;
        }

        public String getPatternGuid() {
            return this.patternGuid;
        }

        public String getSkuItemGuid() {
            return this.skuItemGuid;
        }

        public String getSubItemGuid() {
            return this.subItemGuid;
        }

        public List getColors() {
            return this.colors;
        }

        public String getSkuGuid() {
            return this.skuGuid;
        }

        public int getRadiusIntensity() {
            return this.radiusIntensity;
        }

        public ApplySkuInfo(Sku product, ProductCategory beautyMode, String skuGuid, String paletteGuid, String patternGuid,
                String skuItemGuid, String subItemGuid, String subSubItemGuid, List colors, int radiusIntensity) {
            // Non-set form: skuSetGuid is "".
            this(product, beautyMode, "", skuGuid, paletteGuid, patternGuid, skuItemGuid, subItemGuid, subSubItemGuid, colors,
                    radiusIntensity);
        }

        public ApplySkuInfo(Sku product, ProductCategory beautyMode, String skuSetGuid, String skuGuid, String paletteGuid,
                String patternGuid, String skuItemGuid, String subItemGuid, String subSubItemGuid, List colors,
                int radiusIntensity) {
            this.product = product;
            this.beautyMode = beautyMode;
            this.skuSetGuid = skuSetGuid;
            this.skuGuid = skuGuid;
            this.paletteGuid = paletteGuid;
            this.patternGuid = patternGuid;
            this.skuItemGuid = skuItemGuid;
            this.subItemGuid = subItemGuid;
            this.subSubItemGuid = subSubItemGuid;
            this.colors = colors;
            this.radiusIntensity = radiusIntensity;
        }
    }

    /**
     * Returns a stored look at once and starts at most one background update per look.
     * SkuCacheRepository records the state: a record is inserted before the update starts, set to
     * DOWNLOADED on success and deleted on failure, when the look is current, or after
     * updateDownloadedLook.
     */
    public abstract static class LookCacheFirstThenUpdateStrategy {

        private static final String TAG = "LookCacheFirstThenUpdateStrategy";

        public static io.reactivex.Single newDeferredSingle(String lookGuid, Configuration.ImageSource imageSource,
                ProgressCallback progressCallback, Cancelables cancelables) {
            return io.reactivex.Single.defer(() -> newSingle(lookGuid, imageSource, cancelables, progressCallback));
        }

        /**
         * Returns the look itself when it is current, otherwise the background download, which
         * runs at LOW priority with auto commit, caching and file moving turned off.
         */
        public static io.reactivex.SingleSource startLookUpdateTask(String lookGuid, Configuration.ImageSource imageSource,
                Cancelables cancelables, MakeupRequest look) {
            // Only a strictly greater getLastModified() than the stored value counts as outdated. The mark is
            // rewritten with the look's JSON so updateDownloadedLook can parse it later.
            if (look.getLastModified() > LookHandler.getModifiedDate(look)) {
                markLookDownloading(lookGuid, look);
                Logger.info(TAG, "[startLookUpdateTask] Updating outdated look. lookGuid=" + lookGuid);

                return MakeupDownloadFactory.MakeupDownloadBuilder.fromMetadata(look)
                        .setAutoCommit(false)
                        .setCacheable(false)
                        .setMoveFile(false)
                        .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE)
                        .setImageSource(imageSource)
                        .setPool(cancelables)
                        .setPriority(NetworkTaskManager.Priority.LOW)
                        .start()
                        .observeDefault()
                        .doOnSubscribe(disposable -> ApplyEffectUtility.registerLookDisposable((io.reactivex.disposables.Disposable) disposable));
            }

            Logger.info(TAG, "Look is up-to-date. lookGuid=" + lookGuid);
            // Deleting the record lets a later newSingle check the look again.
            SkuCacheRepository.delete(lookGuid);
            return io.reactivex.Single.just(look);
        }

        public static io.reactivex.SingleSource newSingle(String lookGuid, Configuration.ImageSource imageSource,
                Cancelables cancelables, ProgressCallback progressCallback) {
            // Not cached: a plain CACHE_FIRST_THEN_UPDATE download, with no record.
            final com.google.common.base.Optional lookOpt = ApplyEffectUtility.getDownloadedLook(lookGuid);
            if (lookOpt.isPresent()) {
                Logger.info(TAG, "[newSingle] Look status checking. lookGuid=" + lookGuid);

                // Checking and marking happen in one transaction, so of two concurrent calls only
                // one starts the update.
                if (isLookUpdatingOrUpdated(lookGuid)) {
                    // look updating or updated
                    return io.reactivex.Single.just(lookOpt.get());
                }
                // The update is subscribed now and kept by LookHandler; the caller gets the stored
                // look without waiting.
                ApplyEffectUtility.addLookHandlerDisposable(() -> createLookUpdateTask(lookGuid, imageSource, cancelables));

                // fallback to cache first
                return io.reactivex.Single.just(lookOpt.get());
            }

            Logger.info(TAG, "[newSingle] Start downloading. lookGuid=" + lookGuid);
            return ApplyEffectUtility.downloadLook(lookGuid, progressCallback, DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE,
                    imageSource, cancelables);
        }

        public static MakeupRequest firstLook(List lookList) {
            // An empty list throws here, and the error path deletes the record.
            return (MakeupRequest) lookList.get(0);
        }

        public static io.reactivex.disposables.Disposable createLookUpdateTask(String lookGuid, Configuration.ImageSource imageSource,
                Cancelables cancelables) {
            return subscribeLookUpdate(lookGuid, imageSource, cancelables);
        }

        /**
         * Runs through SqlExecutor.callInTransaction with SkuCacheRepository.getDatabase() so that the check and the mark happen in one
         * call. Only the first caller for a look sees FALSE and starts the update; later callers
         * see TRUE until the record is removed.
         */
        public static Boolean checkAndMarkUpdating(String lookGuid) {
            // The record is inserted with an empty payload; startLookUpdateTask rewrites it with
            // the look JSON when the look is outdated.
            final com.google.common.base.Optional batchOpt = SkuCacheRepository.find(lookGuid);
            if (batchOpt.isPresent()) {
                Logger.info(TAG, "Look is updating or updated. lookGuid=" + lookGuid + ", state="
                        + ((SkuCacheRepository.CacheRecord) batchOpt.get()).state);
                return Boolean.TRUE;
            }
            markLookDownloading(lookGuid, null);
            return Boolean.FALSE;
        }

        /**
         * Rebuilds the look from the record's JSON; a parse failure deletes the record and
         * returns. Otherwise it deletes the old look, downloads the new one with its SKUs and
         * blocks until done, then saves the modified date and stores the metadata. The record is
         * deleted in every case.
         */
        public static void updateDownloadedLook(SkuCacheRepository.CacheRecord row, Configuration.ImageSource imageSource) {
            final MakeupRequest look;
            try {
                look = MakeupRequest.fromJson(row.payload);
            } catch (com.google.gson.JsonParseException e) {
                Logger.error(TAG, "[updateDownloadedLook] Parse JSON failed. row=" + row, e);
                SkuCacheRepository.delete(row.guid);
                return;
            }
            Logger.info(TAG, "[updateDownloadedLook] MakeupItemMetadata parsed.");

            try {
                CacheCleaner.deleteById(row.guid, true);
                Logger.info(TAG, "[updateDownloadedLook] Old look deleted.");

                // getUnchecked blocks the calling thread until the download finishes and rethrows
                // its failure unchecked, which the catch below logs.
                com.google.common.util.concurrent.Futures.getUnchecked(MakeupDownloadFactory.MakeupDownloadBuilder.fromMetadata(look)
                        .setIncludeSkus(true)
                        .setImageSource(imageSource)
                        .start()
                        .listen(null));
                Logger.info(TAG, "[updateDownloadedLook] Look updated.");

                LookHandler.saveModifiedDate(look);

                Logger.info(TAG, "[updateDownloadedLook] Modified date updated.");

                MakeupDao.insert(YMKDatabase.getWritableDatabase(), look.getId(), look);
                Logger.info(TAG, "[updateDownloadedLook] MakeupItemMetadata updated.");

            } catch (Throwable error) {
                Logger.error(TAG, "[updateDownloadedLook] updateDownloadedLook failed.", error);
            } finally {
                SkuCacheRepository.delete(row.guid);
                Logger.info(TAG, "[updateDownloadedLook] Record deleted.");
            }
        }

        public static void markLookDownloading(String lookGuid, MakeupRequest look) {
            // A null look stores an empty payload, as checkAndMarkUpdating does before the look's
            // metadata is known.
            SkuCacheRepository.insert(new SkuCacheRepository.CacheRecord(lookGuid,
                    SkuCacheRepository.CacheType.LOOK,
                    look != null ? look.getJson().toString() : "",
                    SkuCacheRepository.CacheStatus.DOWNLOADING));
        }

        public static void onLookUpdated(String lookGuid, Object result) {
            Logger.info(TAG, "[startLookUpdateTask] Look updated. lookGuid=" + lookGuid);
            // DOWNLOADED keeps the record, so isLookUpdatingOrUpdated keeps returning true and no
            // second update starts.
            SkuCacheRepository.updateStatus(lookGuid, SkuCacheRepository.CacheStatus.DOWNLOADED);
        }

        public static void onLookUpdateFailed(String lookGuid, Throwable error) {
            Logger.error(TAG, "[startLookUpdateTask] Update look failed. lookGuid=" + lookGuid, error);
            // Deleting the record lets the next newSingle call try the update again.
            SkuCacheRepository.delete(lookGuid);
        }

        public static io.reactivex.disposables.Disposable subscribeLookUpdate(String lookGuid, Configuration.ImageSource imageSource,
                Cancelables cancelables) {
            // Subscribes at once: it requests the look's metadata, takes the first entry, and
            // passes it to startLookUpdateTask; the result only updates the record.
            return new ProductBatchRequest(Collections.singletonList(lookGuid), true).build()
                    .map(looks -> firstLook((List) looks))
                    .flatMap(look -> startLookUpdateTask(lookGuid, imageSource, cancelables,
                            (MakeupRequest) look))
                    .subscribe(result -> onLookUpdated(lookGuid, result),
                            error -> onLookUpdateFailed(lookGuid, (Throwable) error));
        }

        public static boolean isLookUpdatingOrUpdated(String lookGuid) {
            // Returns TRUE when a record already exists; otherwise inserts a DOWNLOADING record
            // and returns FALSE.
            return (Boolean) SqlExecutor.callInTransaction(SkuCacheRepository.getDatabase(), () -> checkAndMarkUpdating(lookGuid));
        }
    }

    /** A pattern's intensities on a palette: the main one (-1 for none), the secondary and the radius. */
    public static final class IntensitySetting {
        public final int intensity;
        public final int secondaryIntensity;
        public final int radiusIntensity;

        public IntensitySetting(int intensity, int secondaryIntensity, int radiusIntensity) {
            this.intensity = intensity;
            this.secondaryIntensity = secondaryIntensity;
            this.radiusIntensity = radiusIntensity;
        }

        /** The main intensity as the colours' list (one a colour by position). */
        public List getIntensities() {
            return Collections.singletonList(intensity);
        }
    }

    // Delivers progress to the wrapped callback on the main thread.
    public static final class ProgressReporter implements ProgressCallback {
        /**
         * Drops every value; wrapProgressCallback returns it for a null callback.
         */
        public static final ProgressCallback NO_OP = ProgressReporter::ignoreProgress;

        public final ProgressCallback callback;

        public ProgressReporter(ProgressCallback callback) {
            this.callback = callback;
        }

        public static void ignoreProgress(double progress) {}

        public static void forwardProgress(ProgressReporter reporter, double progress) {
            reporter.callback.onProgress(progress);
        }

        @Override
        public void onProgress(double progress) {
            // Each call posts a separate task, so a burst of values reaches the callback as that
            // many posts.
            AppContext.post(() -> forwardProgress(this, progress));
        }
    }
}
