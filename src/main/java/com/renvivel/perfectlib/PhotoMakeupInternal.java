/*
 * Turns makeup requests (VTO settings, effect ids, looks, intensities, clears) into render
 * configurations, renders them through the PhotoMakeup renderer and returns bitmaps to callbacks
 * on the main thread. Entry points check the thread and the photo state, post precondition
 * failures through AppContext.post, then run RxJava chains that download on downloadExecutor,
 * build EffectGroups on applyExecutor or io threads, and render. effectPayloads is shared state:
 * builders write payloads into it and getters rebuild effect ids from it. Sequence numbers make
 * superseded work throw SkipCallbackException, which most error handlers here log without
 * reporting. Renders are kept with their ids and a half-size bitmap in four split-screen slots.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.internal.Cancelables;
import app.AppContext;
import app.cache.CollectionUtils;
import app.cache.Logger;
import app.concurrent.NamedThreadFactory;
import app.concurrent.ThreadPools;
import app.rx.FutureBridge;
import app.rx.ResponseLists;
import app.rx.SingleFactory;
import app.download3.NetworkTaskManager;
import app.download3.ProgressCallback;
import app.future.FutureUtils;
import app.makeup.effect.MakeupStyleCatalog;
import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.fennero.camera.CubeEyewearEffect;
import com.renvivel.perfectlib.fennero.camera.EarringsSettings;
import com.renvivel.perfectlib.fennero.camera.EyeShadowSettings;
import com.renvivel.perfectlib.fennero.camera.HairDyeEffect;
import com.renvivel.perfectlib.fennero.camera.LipStickEffect;
import com.renvivel.perfectlib.fennero.camera.Real3DEyewearEffect;
import com.renvivel.perfectlib.internal.FaceContourLayers;
import app.database.CacheRecordDao;
import app.pattern.PatternPaletteInfoDao;
import app.sku2.SkuDbHelper;
import db.ProductMappingDatabase;
import com.renvivel.perfectlib.fennero.camera.BackgroundConfig;
import com.renvivel.perfectlib.fennero.camera.FaceContourSettings;
import com.renvivel.perfectlib.fennero.camera.FenneRoSettings;
import com.renvivel.perfectlib.fennero.camera.LipLinerEffect;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;
import app.makeup.effect.ProductCategory;
import app.sku2.Sku;
import app.sku2.SkuItem;
import app.sku2.SkuItemDao;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ymk.template.ColorIntensities;
import makeup.SubType;
import app.sku2.SkuMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One instance belongs to one PhotoMakeup. The constructor reads that object's settings, state
 * store, configuration factory and renderer, and installs loadFunction and resultFunction on it so
 * the owner can call back into this instance. The mutable parts are currentCancelable and the
 * contents of applyEffectIdsInfoMap, effectCache and effectPayloads; every other field is final
 * and set once at construction.
 */
@Keep
final class PhotoMakeupInternal {
    /**
     * Process-wide single-thread pool shared by all instances. It builds look configurations in
     * buildLookConfigFuture and runs the product-mapping transform in buildFromFuture, so those
     * steps run one at a time in submission order.
     */
    public static final ExecutorService sharedExecutor;
    /**
     * Categories whose effect ids are built one by one through buildPatternEffect in
     * buildEffectByTypeFlag. It holds only LIP_LINER, and the membership test there comes after
     * the face contour and eye shadow checks.
     */
    public static final Set singleEffects;
    /**
     * Scheduler over a one-thread executor, so the downloads of this instance run one after
     * another; the blocking calls in downloadVtoEffect, downloadLookEffects and downloadProductIds
     * hold this thread while they wait.
     */
    public final io.reactivex.Scheduler downloadExecutor;
    /**
     * Incremented when a download request starts; download steps compare the value they captured
     * with the current one through checkDownloadTaskSn, so only the newest download continues past
     * its checks.
     */
    public final AtomicInteger downloadTaskSn;
    /**
     * Scheduler over a second one-thread executor on which downloaded looks and SKUs are turned
     * into configurations before rendering.
     */
    public final io.reactivex.Scheduler applyExecutor;
    /**
     * Incremented by requests that apply looks, SKUs or effect ids and by applyAtIndex;
     * checkApplyTaskSn compares it with the value a pipeline captured, so an older apply request
     * stops at its next check.
     */
    public final AtomicInteger applyTaskSn;
    /**
     * Configuration factory: buildEffect starts a per-category builder and clearEffect gives a
     * configuration that removes a category.
     */
    public final ApplyEffectCtrl configurationFactory;
    /**
     * Per-feature cache of applied records: pushFirstEffect fills it, buildAllEffectsConfig
     * empties it and markLookApplied removes one look's entry.
     */
    public final EffectGroups.EffectCache effectCache;
    /**
     * State store taken from the settings in the constructor. Builders write payloads into it with
     * setExtra and the id and intensity getters read it back, so a build must finish before a
     * later read sees its effect.
     */
    public final MakeupStateStore effectPayloads;
    /**
     * Maps split-screen slot index to the ids and half-size bitmap last rendered there.
     * initApplyEffectIdsInfo fills slots 0 to 3; it is a concurrent map since worker threads
     * update it after renders while applyAtIndex and composeFourQuadrants read it.
     */
    public final Map applyEffectIdsInfoMap;
    /**
     * Copied from the global PerfectLib configuration once, when the instance is built; every
     * download call passes this copy.
     */
    public final Configuration.ImageSource imageSource;
    public final PhotoMakeup.Settings photoMakeupConfig;
    public final PhotoMakeup photoMakeup;
    /**
     * Renderer of the owner: render turns a configuration into a future, and run executes a queued
     * task; state queries such as collectAppliedEffectIds are handed to run instead of being
     * executed directly.
     */
    public final PhotoMakeup.Renderer rxEngine;
    /**
     * Handle of the latest download request. A new download request cancels it before replacing
     * it; it starts as the shared Cancelables.EMPTY, so the first cancel has nothing to stop.
     */
    public Cancelable currentCancelable;

    static {
        // One core thread, one maximum, an unbounded FIFO queue and a one-minute keep-alive, so
        // submissions are never rejected for capacity and run in order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue());
        // Lets the core thread itself end after a minute idle; the next submission starts a new
        // one, so an unused library holds no thread.
        executor.allowCoreThreadTimeOut(true);
        sharedExecutor = executor;
        singleEffects = com.google.common.collect.ImmutableSet.copyOf(new ProductCategory[]{ProductCategory.LIP_LINER});
    }

    /**
     * Reads its collaborators from the owning PhotoMakeup. currentCancelable gets its placeholder
     * before any request can cancel it, and the two functions installed at the end give the owner
     * references back into this instance.
     */
    public PhotoMakeupInternal(PhotoMakeup photoMakeup) {
        // Each instance gets its own named download and apply threads, so two PhotoMakeup objects
        // never queue behind each other on them.
        downloadExecutor = io.reactivex.schedulers.Schedulers.from(newIdleTimeoutExecutor("PhotoMakeupInternal#downloadTaskExecutor"));
        downloadTaskSn = new AtomicInteger();
        applyExecutor = io.reactivex.schedulers.Schedulers.from(newIdleTimeoutExecutor("PhotoMakeupInternal#applyTaskExecutor"));
        applyTaskSn = new AtomicInteger();
        currentCancelable = Cancelables.EMPTY;
        imageSource = PerfectLib.configuration.imageSource;
        effectCache = new EffectGroups.EffectCache();
        applyEffectIdsInfoMap = new ConcurrentHashMap();
        this.photoMakeup = photoMakeup;
        photoMakeupConfig = photoMakeup.config;
        effectPayloads = photoMakeupConfig.getState();
        configurationFactory = photoMakeup.configFactory;
        rxEngine = photoMakeup.rxEngine;
        // The owner's load hook is built by SplitScreenInitAdapter around this instance.
        photoMakeup.loadFunction = SplitScreenInitAdapter.create(this);
        // The owner's result hook receives a slot index as an Object and re-renders that slot
        // through renderAtIndex and applyAtIndex.
        photoMakeup.resultFunction = index -> renderAtIndex(this, (Integer) index);
    }

    // One worker running tasks in order; the thread exits after a minute idle, like sharedExecutor.
    private static ExecutorService newIdleTimeoutExecutor(String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue(), NamedThreadFactory.newFixedNameFactory(name));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Lifts a ready EffectGroup into a Single, runs it through the transformer from
     * applyResultStep, and maps the result with a BitmapApplyFunction that holds the given bitmap.
     */
    public static io.reactivex.SingleSource buildLookStep(PhotoMakeupInternal internal, EffectGroups.EffectGroup effectsResult, Bitmap bitmap) {
        return io.reactivex.Single.just(effectsResult).compose(internal.applyResultStep()).map(BitmapApplyFunction.create(bitmap));
    }

    /**
     * Builds the reshape map for getReshapeIntensities: for each ReshapeEffect whose category is
     * active, the stored feature level is converted by computeIntensity. Unlike reshapeEffectIds,
     * an intensity of 0 is kept, so every active reshape category gets an entry.
     */
    public static Map collectIntensities(PhotoMakeupInternal internal) {
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builder();
        // values() yields each constant once, so the builder never receives a duplicate key and
        // build() cannot fail on one.
        for (ReshapeEffect effect : ReshapeEffect.values()) {
            ProductCategory type = effect.type;
            if (internal.effectPayloads.isActive(type)) {
                Integer intensity = Integer.valueOf(effect.computeIntensity(internal.effectPayloads.getFeatureLevel(type)));
                builder.put(effect, intensity);
            }
        }
        return builder.build();
    }

    /**
     * Bridges a Guava future into an RxJava Single whose completion callbacks run on
     * ThreadPools.ANY.
     */
    public static io.reactivex.SingleSource wrapListenable(com.google.common.util.concurrent.ListenableFutureTask future) {
        return FutureBridge.toSingle(future, ThreadPools.ANY);
    }

    /**
     * Maps the Sku emitted by preState into an EffectGroup for the given setting; an error from
     * preState passes through unchanged.
     */
    public static io.reactivex.SingleSource applySettingEffect(PhotoMakeupInternal internal, VtoSetting vtoSetting, io.reactivex.Single preState) {
        return preState.map(x -> buildEffectResultFromSetting(internal, vtoSetting, (Sku) x));
    }

    /**
     * Gathers the face contour, eye shadow and lip liner layers of a look into three lists,
     * ignoring layers of any other type, and lets ApplyEffectUtility.putSubPaletteGuids add
     * entries for each list to the result map. buildLookConfig hands this map to
     * buildLookEffectInfo, which looks colors up in it by layer id.
     */
    public static Map groupLookEffects(MakeupStyleCatalog.MakeupLook look) {
        HashMap ret = new HashMap();
        List faceContours = new ArrayList();
        List eyeshadows = new ArrayList();
        List lipLiners = new ArrayList();
        for (MakeupStyleCatalog.LookLayer effect : (List<MakeupStyleCatalog.LookLayer>) look.getLayers()) {
            if (effect.getType() == ProductCategory.FACE_CONTOUR) {
                faceContours.add(effect);
                continue;
            }
            if (effect.getType() == ProductCategory.EYE_SHADOW) {
                eyeshadows.add(effect);
                continue;
            }
            if (effect.getType() == ProductCategory.LIP_LINER) {
                lipLiners.add(effect);
            }
        }
        ApplyEffectUtility.putSubPaletteGuids(ret, faceContours);
        ApplyEffectUtility.putSubPaletteGuids(ret, eyeshadows);
        ApplyEffectUtility.putSubPaletteGuids(ret, lipLiners);
        return ret;
    }

    /**
     * Builds an EARRINGS id with no subtype from the VtoSetting in pair.first, copying product,
     * SKU, wearing style and parameter, and putting the setting's pattern guid in the palette
     * field.
     */
    public static EffectId earringsIdFromPair(Pair onlyEffectPair) {
        VtoSetting onlySetting = (VtoSetting) onlyEffectPair.first;
        return EffectId.builder(PerfectEffect.of(ProductCategory.EARRINGS, SubType.NONE)).setProductGuid(onlySetting.productGuid).setSkuGuid(onlySetting.skuGuid).setPaletteGuid(onlySetting.patternGuid).setWearingStyleGuid(onlySetting.wearingStyleGuid).setParameter(onlySetting.parameter).build();
    }

    /**
     * Unpacks a setting and its Sku for buildEffectId.
     */
    public static EffectId settingToEffectId(Pair effectPair) {
        return buildEffectId((VtoSetting) effectPair.first, (Sku) effectPair.second);
    }

    /**
     * Renders one configuration and exposes the engine's future as a Single.
     */
    public static io.reactivex.SingleSource observeConfig(PhotoMakeupInternal internal, ApplyEffectCtrl.Effect config) {
        return FutureBridge.toSingle(internal.rxEngine.render(config), ThreadPools.ANY);
    }

    /**
     * Chooses the eyewear category from the payload's class: a CubeEyewearEffect gives
     * CUBE_EYEWEAR, a Real3DEyewearEffect gives REAL_3D_EYEWEAR, and any other payload, null
     * included, gives absent so the caller's or(feature) keeps its own category.
     */
    public static com.google.common.base.Optional eyewearOverride(Object payload) {
        if (payload instanceof CubeEyewearEffect) {
            return com.google.common.base.Optional.of(ProductCategory.CUBE_EYEWEAR);
        }
        if (payload instanceof Real3DEyewearEffect) {
            return com.google.common.base.Optional.of(ProductCategory.REAL_3D_EYEWEAR);
        }
        return com.google.common.base.Optional.absent();
    }

    /**
     * Copies the mapping row into the id: the row's getSkuGuid becomes productGuid and its
     * getSkuItemGuid becomes skuGuid, every other field staying as it was.
     */
    public static EffectId withProductAndSku(EffectId baseId, ProductMappingDatabase.ProductMappingRow mapping) {
        return EffectId.builder(baseId).setProductGuid(mapping.getSkuGuid()).setSkuGuid(mapping.getSkuItemGuid()).build();
    }

    public static EffectGroups.EffectGroup buildEyeShadowEffect(PhotoMakeupInternal internal, EffectId effectId) {
        return internal.buildEyeShadowFromEffectId(effectId);
    }

    /**
     * Same bridge as observeConfig, for a composite configuration.
     */
    public static io.reactivex.SingleSource observeEffectConfig(PhotoMakeupInternal internal, ApplyEffectCtrl.CompositeEffect config) {
        return FutureBridge.toSingle(internal.rxEngine.render(config), ThreadPools.ANY);
    }

    /**
     * Runs on downloadExecutor for one setting that does not name a SKU set. The sequence check
     * comes first, so a superseded request throws SkipCallbackException before any download work;
     * the download is then waited on with FutureUtils.getResult, holding the download thread until
     * it finishes.
     */
    public static Sku downloadVtoEffect(PhotoMakeupInternal internal, int downloadSn, DownloadCacheStrategy cacheStrategy, Cancelables apiHandler, ProgressCallback component, VtoSetting setting) {
        internal.checkDownloadTaskSn(downloadSn);
        return (Sku) FutureUtils.getResult(ApplyEffectUtility.useSkuByCacheStrategy(setting.productGuid, cacheStrategy, internal.imageSource, apiHandler, NetworkTaskManager.Priority.NORMAL, component).toFuture());
    }

    /**
     * Rebuilds a non-accessory pattern effect from an id, used for LIP_LINER groups; accessory
     * categories are rejected with IllegalArgumentException. The palette colors are loaded for the
     * id's SKU guid and given strength 0; that guid fills both the palette and SKU arguments, the
     * pattern guid the pattern argument and the id's palette guid the sub-palette argument.
     */
    public static EffectGroups.EffectGroup buildPatternEffect(PhotoMakeupInternal internal, EffectId patternId) {
        ProductCategory type = patternId.effect.productCategory;
        if (CategoryUtils.isAccessoryCategory(type)) {
            throw new IllegalArgumentException("Pattern major feature unsupported. Maybe use the wrong condition? beautyMode=" + type);
        }
        String guid = patternId.skuGuid;
        String pattern = patternId.patternGuid;
        List colors = PanelDataCenter.getPalettes(TemplateUtils.getPaletteHolder(guid));
        int selectedIndex = MakeupStateStore.getDefaultValue(type);
        // ColorIntensities.fill receives the palette colors, the intensities stored in the id and
        // the category default from MakeupStateStore before the colors go to buildEffectResult.
        ColorIntensities.fill(colors, patternId.intensities, selectedIndex);
        return internal.buildEffectResult(patternId.effect, patternId.skuSetGuid, patternId.productGuid, guid, pattern, patternId.skuGuid, patternId.paletteGuid, colors, 0);
    }

    public static EffectGroups.EffectGroup buildEffectsFromList(PhotoMakeupInternal internal, List earrings) {
        return internal.buildEarringsEffectId(earrings);
    }

    /**
     * Turns PerfectEffects into clear configurations through mergeConfigurations, which blocks
     * until they are built, then renders them. buildClearConfiguration calls
     * PerfectLib.checkWorkerThread, and clearEffects runs this on an io thread.
     */
    public static io.reactivex.SingleSource observeEffectList(PhotoMakeupInternal internal, List results) {
        return FutureBridge.toSingle(internal.rxEngine.render(internal.mergeConfigurations(results)), ThreadPools.ANY);
    }

    public static EffectGroups.EffectGroup buildEffectsFromIterable(PhotoMakeupInternal internal, Iterable colorEffects) {
        return internal.buildEffectsWithIterable(colorEffects);
    }

    /**
     * Queues the task on the engine but returns a Single of faceConfig, the future derived from
     * it, so subscribers get the transformed result rather than the task's own value.
     */
    public static io.reactivex.SingleSource observeFutureConfig(PhotoMakeupInternal internal, com.google.common.util.concurrent.ListenableFutureTask future, ListenableFuture faceConfig) {
        internal.rxEngine.run(future);
        return FutureBridge.toSingle(faceConfig, ThreadPools.ANY);
    }

    /**
     * Lists active reshape effects as ids for getReshapeEffectIds; an intensity of 0 after
     * computeIntensity is left out, so a category whose level converts to 0 appears in
     * collectIntensities but not here.
     */
    public static List reshapeEffectIds(PhotoMakeupInternal internal) {
        com.google.common.collect.ImmutableList.Builder ids = com.google.common.collect.ImmutableList.builder();
        for (ReshapeEffect effect : ReshapeEffect.values()) {
            ProductCategory type = effect.type;
            if (internal.effectPayloads.isActive(type)) {
                int newIntensity = effect.computeIntensity(internal.effectPayloads.getFeatureLevel(type));
                if (newIntensity != 0) {
                    ids.add(new ReshapeEffectId(effect, newIntensity));
                }
            }
        }
        return ids.build();
    }

    /**
     * Collects one feature group's records and caches the group's first record on success; groups
     * from groupBy hold at least one item, so pushFirstEffect always finds an element at index 0.
     */
    public static io.reactivex.SingleSource applyRenderStep(PhotoMakeupInternal internal, io.reactivex.observables.GroupedObservable transformer) {
        return transformer.toList().doOnSuccess(x -> pushFirstEffect(internal, (List) x));
    }

    /**
     * Same field mapping as withProductAndSku, for a VtoSetting.
     */
    public static VtoSetting settingWithProductSku(VtoSetting vtoSetting, ProductMappingDatabase.ProductMappingRow mapping) {
        return VtoSetting.builder(vtoSetting).setProductGuid(mapping.getSkuGuid()).setSkuGuid(mapping.getSkuItemGuid()).build();
    }

    /**
     * Rebuilds earrings ids from the stored EarringsSettings; with no payload it logs and returns
     * an empty list. With a wearing style a single id is returned, taking product and SKU from the
     * first left pattern, or from the first right pattern when the left list is empty. Without
     * one, each left pattern and then each right pattern becomes its own id, with the pattern guid
     * in the palette field.
     */
    public static List createEarringsEffectIds(MakeupStateStore effectPayloads, PerfectEffect perfectEffect) {
        EarringsSettings payload = (EarringsSettings) effectPayloads.getExtra(perfectEffect.productCategory);
        if (payload == null) {
            Logger.error("PhotoMakeupInternal", "[createEarringsEffectId] payload is null.");
            return Collections.emptyList();
        }
        if (!TextUtils.isEmpty(payload.wearingStyleGuid)) {
            return Collections.singletonList(EffectId.builder(perfectEffect)
                    .setProductGuid(((EarringsSettings.Pattern) (!payload.leftPatterns.isEmpty() ? payload.leftPatterns : payload.rightPatterns).get(0)).productGuid)
                    .setSkuGuid(((EarringsSettings.Pattern) (!payload.leftPatterns.isEmpty() ? payload.leftPatterns : payload.rightPatterns).get(0)).skuGuid)
                    .setWearingStyleGuid(payload.wearingStyleGuid).build());
        }
        List result = new ArrayList();
        for (EarringsSettings.Pattern pattern : (Iterable<EarringsSettings.Pattern>) com.google.common.collect.Iterables.concat(payload.leftPatterns, payload.rightPatterns)) {
            result.add(EffectId.builder(perfectEffect).setProductGuid(pattern.productGuid).setSkuGuid(pattern.skuGuid).setPaletteGuid(pattern.patternGuid).build());
        }
        return result;
    }

    /**
     * Queues collectAppliedEffectIds on the engine and returns it as a Single. When highPriority
     * is true, which observeAppliedEffectIds passes as ProductMappingUtility.isEnabled(), the ids
     * go through ProductMappingUtility.mapEffectIds on sharedExecutor before they are emitted.
     */
    public static io.reactivex.SingleSource buildFromFuture(PhotoMakeupInternal internal, boolean highPriority) {
        com.google.common.util.concurrent.ListenableFutureTask innerFuture = com.google.common.util.concurrent.ListenableFutureTask.create(() -> collectAppliedEffectIds(internal));
        ListenableFuture wrappedFuture = highPriority ? com.google.common.util.concurrent.Futures.transform(innerFuture, effectIds -> ProductMappingUtility.mapEffectIds((List) effectIds), sharedExecutor) : innerFuture;
        // A ListenableFutureTask only completes once something calls its run method; handing it to
        // the engine does that, and the returned Single just waits for it.
        internal.rxEngine.run(innerFuture);
        return FutureBridge.toSingle(wrappedFuture, ThreadPools.ANY);
    }

    /**
     * Success handlers like this one log and forward the bitmap; the chains that use them have
     * already switched to the main thread with observeOn.
     */
    public static void onClearAllSuccess(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[clearAllEffects] success");
        callback.onSuccess(bitmap);
    }

    /**
     * Merges the collected groups into one composite group, moves to applyExecutor, then renders
     * through applyIntensityStep, whose first step checks the apply sequence number.
     */
    public static io.reactivex.SingleSource observeIntensityApply(PhotoMakeupInternal internal, boolean clearFaceBase, int applySn, io.reactivex.Single preState) {
        return preState.map(x -> mergeEffectResults(internal, clearFaceBase, (List) x)).observeOn(internal.applyExecutor).compose(internal.applyIntensityStep(applySn));
    }

    public static void reportClearAllFailure(VtoApplier.ApplyCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeupInternal", "[clearAllEffects] failed", throwable);
        callback.onFailure(throwable);
    }

    public static io.reactivex.SingleSource wrapFutureConfig(com.google.common.util.concurrent.ListenableFutureTask future) {
        return FutureBridge.toSingle(future, ThreadPools.ANY);
    }

    /**
     * Continuation used when product mapping is off: once handleNoSkuGuidSettings has resolved the
     * settings, they go on to the download with the captured sequence numbers, cancelable and
     * progress callback.
     */
    public static void logMappedSkusAndDownload(PhotoMakeupInternal internal, int downloadSn, int applySn, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, Cancelables apiHandler, ProgressCallback component, List mappedVtoSettings) {
        Logger.info("PhotoMakeupInternal", "[downloadAndApplySkus] product GUIDs are found. mappedVtoSettings=" + com.google.common.collect.Iterables.toString(mappedVtoSettings));
        internal.downloadAndApplySkusInternal(downloadSn, applySn, mappedVtoSettings, effectConfig, cacheStrategy, callback, apiHandler, component);
    }

    /**
     * Returns whether the setting's skuSetGuid names a SKU set; downloadAndApplySkusInternal
     * groups settings by this flag and buildMakeupStep reads it back as its Boolean group key.
     */
    public static Boolean hasProductGuid(VtoSetting setting) {
        return SkuSets.isSkuSet(setting.skuSetGuid);
    }

    public static void reportClearAllFailureReversed(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[clearAllEffects] failed", throwable);
        callback.onFailure(throwable);
    }

    public static void storeDefaultBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        internal.initApplyEffectIdsInfo(bitmap);
    }

    /**
     * Reads one color's intensity; a null color throws NullPointerException from checkNotNull.
     */
    public static Integer intensityValue(MakeupStyleCatalog.HairDyeColor colorEffect) {
        return ((MakeupStyleCatalog.HairDyeColor) com.google.common.base.Preconditions.checkNotNull(colorEffect)).intensity;
    }

    /**
     * After a look renders, stamps the look's cache record with the current time in the writable
     * database and drops its entry from effectCache; the bitmap is the value doOnSuccess passes
     * in.
     */
    public static void markLookApplied(PhotoMakeupInternal internal, String lookGuid, Bitmap bitmap) {
        CacheRecordDao.updateTimestamp(YMKDatabase.getWritableDatabase(), lookGuid, System.currentTimeMillis());
        internal.effectCache.remove(lookGuid);
    }

    public static List buildIntensityConfigs(PhotoMakeupInternal internal, Map intensities) {
        return internal.buildIntensityConfigurations(intensities);
    }

    /**
     * Like the other single-line wrappers around storeApplyResult, lets a chain store the rendered
     * bitmap, together with the re-read applied and reshape ids, in the current slot.
     */
    public static io.reactivex.Single toRenderedBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    public static void onReshapeSuccess(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[setReshapeIntensities] complete");
        callback.onSuccess(bitmap);
    }

    /**
     * Ids whose mode field is "N/A" map one-to-one to a ProductId. Others expand to however many
     * product ids ApplyEffectUtility.getRelatedProductIds yields for them.
     */
    public static List mapEffectsToProducts(List effectIds) {
        com.google.common.collect.ImmutableList.Builder products = com.google.common.collect.ImmutableList.builder();
        // A null list throws NullPointerException from checkNotNull before any id is read.
        for (EffectId id : (List<EffectId>) com.google.common.base.Preconditions.checkNotNull(effectIds)) {
            if (!"N/A".equals(id.skuSetGuid)) {
                products.addAll(ApplyEffectUtility.getRelatedProductIds(id));
            } else {
                products.add(new ProductId(id));
            }
        }
        return products.build();
    }

    public static io.reactivex.SingleSource mapSettingToProduct(VtoSetting setting) {
        // Settings for which SkuSets.isSkuSet(setting.skuSetGuid) holds are used unchanged. The rest are first
        // mapped through ProductMappingUtility.findMapping using its product and SKU guids.
        if (SkuSets.isSkuSet(setting.skuSetGuid)) {
            return io.reactivex.Single.just(setting);
        }
        // The mapping row's getSkuGuid becomes productGuid and getSkuItemGuid becomes skuGuid, as
        // in settingWithProductSku.
        return ProductMappingUtility.findMapping(setting.productGuid, setting.skuGuid).map(x -> settingWithProductSku(setting, (ProductMappingDatabase.ProductMappingRow) x));
    }

    /**
     * Builds the map reported by getIntensities, keyed by PerfectEffect in enum order. Each active
     * effect maps to the int intensities of its stored colors; highlight and contour read their
     * own face contour layers, HIGHLIGHT_CONTOUR gets no entry, and SKIN_SMOOTH is added last.
     */
    public static Map collectEffectIntensities(PhotoMakeupInternal internal) {
        Map intensityMap = new EnumMap(PerfectEffect.class);
        PerfectEffect[] effects = PerfectEffect.values();
        // Only the first eyelash effect found is reported.
        boolean hasEyeLashes = false;
        for (PerfectEffect perfectEffect : effects) {
            // An inactive category is skipped, and so is every eyelash effect after the first one
            // recorded.
            if (!internal.effectPayloads.isActive(perfectEffect.productCategory) || (perfectEffect.productCategory == ProductCategory.EYE_LASHES && hasEyeLashes)) {
                continue;
            }
            EffectId eyeLashEffectId = null;
            // For eyelashes createEffectIds returns an empty list unless the stored SKU's subtype
            // matches this effect, or the SKU is unknown and the effect is MASCARA, so only the
            // matching eyelash constant continues.
            if (perfectEffect.productCategory == ProductCategory.EYE_LASHES) {
                List eyeLashEffectIds = createEffectIds(internal.effectPayloads, perfectEffect, perfectEffect.productCategory);
                if (eyeLashEffectIds.isEmpty()) {
                    continue;
                }
                eyeLashEffectId = (EffectId) eyeLashEffectIds.get(0);
            }
            List intensities;
            switch (perfectEffect.subType) {
                case HIGHLIGHT:
                    // Highlight and contour each read their own stored face contour layer rather
                    // than the shared color list.
                    intensities = FaceContourLayers.colorsOf(internal.effectPayloads.getContourHighlight());
                    break;
                case CONTOUR:
                    intensities = FaceContourLayers.colorsOf(internal.effectPayloads.getContourShade());
                    break;
                case HIGHLIGHT_CONTOUR:
                    continue;
                default:
                    intensities = internal.effectPayloads.getFeatureItems(perfectEffect.productCategory);
                    break;
            }
            // An effect with a null or empty color list gets no entry.
            if (CollectionUtils.isNullOrEmpty(intensities)) {
                continue;
            }
            int size = intensities.size();
            // Example: three colors at intensities 40, 60 and 0 become the array {40, 60, 0}.
            int[] values = new int[size];
            for (int i = 0; i < size; i++) {
                values[i] = ((MakeupStyleCatalog.HairDyeColor) intensities.get(i)).intensity;
            }
            intensityMap.put(eyeLashEffectId != null ? eyeLashEffectId.effect : perfectEffect, values);
            // put replaces the value of an existing EnumMap key, so each effect keeps one array;
            // for eyelashes the flag then blocks the remaining eyelash constants.
            if (perfectEffect.productCategory == ProductCategory.EYE_LASHES) {
                com.google.common.base.Preconditions.checkNotNull(eyeLashEffectId);
                intensityMap.put(eyeLashEffectId.effect, values);
                hasEyeLashes = true;
            } else {
                intensityMap.put(perfectEffect, values);
            }
        }
        // SKIN_SMOOTH is present even when smoothing is off, with a value clamped at 0 by
        // putSkinSmooth.
        internal.putSkinSmooth(intensityMap);
        return intensityMap;
    }

    public static EffectId pairToEffectId(Pair pair) {
        return buildEffectId((VtoSetting) pair.first, (Sku) pair.second);
    }

    /**
     * Builds the per-effect config carried in an effect id. Only HAIR_DYE reads its stored
     * payload: the blend ratio times 100, truncated to an int (0.755f gives 75), plus the coverage
     * ratio. A missing hair dye payload logs and gives EffectConfig.DEFAULT, as does every other
     * category.
     */
    public static EffectConfig getEffectConfig(MakeupStateStore effectPayloads, PerfectEffect perfectEffect) {
        Logger.info("PhotoMakeupInternal", "getEffectConfig::perfectEffect=" + perfectEffect);
        if (perfectEffect.productCategory == ProductCategory.HAIR_DYE) {
            HairDyeEffect payload = (HairDyeEffect) effectPayloads.getExtra(perfectEffect.productCategory);
            if (payload == null) {
                Logger.error("PhotoMakeupInternal", "getEffectConfig::payload is null.");
                return EffectConfig.DEFAULT;
            }
            return EffectConfig.builder().setHairDye(HairDyeEffectConfig.builder().setBlendStrength((int) (payload.getBlendRatio() * 100.0f)).setCoverageRatio(payload.getCoverageRatio()).build()).build();
        }
        return EffectConfig.DEFAULT;
    }

    /**
     * A SkipCallbackException means a newer request replaced this one: it is logged at debug level
     * and the callback is not called, so a superseded request ends without a report. Any other
     * error reaches onFailure.
     */
    public static void onReshapeError(VtoApplier.ApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[setReshapeIntensities] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[setReshapeIntensities] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    public static EffectGroups.EffectGroup buildBackgroundEffects(PhotoMakeupInternal internal, List bgEffects) {
        return internal.buildBackgroundEffectResult(bgEffects);
    }

    /**
     * Same as earringsIdFromPair; buildEffectsWithIterable uses it to turn background pairs into
     * ids.
     */
    public static EffectId earringsEffectFromPair(Pair onlyEffectPair) {
        VtoSetting onlySetting = (VtoSetting) onlyEffectPair.first;
        return EffectId.builder(PerfectEffect.of(ProductCategory.EARRINGS, SubType.NONE)).setProductGuid(onlySetting.productGuid).setSkuGuid(onlySetting.skuGuid).setPaletteGuid(onlySetting.patternGuid).setWearingStyleGuid(onlySetting.wearingStyleGuid).setParameter(onlySetting.parameter).build();
    }

    /**
     * checkNotNull guards the pair itself; its first and second elements are cast without checks.
     */
    public static EffectId pairToConfiguredEffect(EffectConfig effectConfig, Pair effectPair) {
        return buildConfiguredEffectId((VtoSetting) ((Pair) com.google.common.base.Preconditions.checkNotNull(effectPair)).first, (Sku) effectPair.second, effectConfig);
    }

    public static void onEffectIdsError(VtoApplier.EffectIdCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeupInternal", "[getEffectIds] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * Stamps the product's cache record with the current time; buildConfigFromResult calls it for
     * every record of a built group.
     */
    public static void markEffectRecent(EffectGroups.Record effect) {
        CacheRecordDao.updateTimestamp(YMKDatabase.getWritableDatabase(), effect.productGuid, System.currentTimeMillis());
    }

    /**
     * Same computation as reshapeEffectIds; observeReshapeEffectIds queues this one on the engine.
     */
    public static List listReshapeEffectIds(PhotoMakeupInternal internal) {
        com.google.common.collect.ImmutableList.Builder effectIds = com.google.common.collect.ImmutableList.builder();
        for (ReshapeEffect effect : ReshapeEffect.values()) {
            ProductCategory type = effect.type;
            if (internal.effectPayloads.isActive(type)) {
                int newIntensity = effect.computeIntensity(internal.effectPayloads.getFeatureLevel(type));
                if (newIntensity != 0) {
                    effectIds.add(new ReshapeEffectId(effect, newIntensity));
                }
            }
        }
        return effectIds.build();
    }

    public static EffectId recordEffectId(EffectId effectId, ProductMappingDatabase.ProductMappingRow mapping) {
        return EffectId.builder(effectId).setProductGuid(mapping.getSkuGuid()).setSkuGuid(mapping.getSkuItemGuid()).build();
    }

    public static void onEffectIdsSuccess(VtoApplier.EffectIdCallback callback, List result) {
        Logger.info("PhotoMakeupInternal", "[getEffectIds] success");
        callback.onSuccess(result);
    }

    public static void logMappedSkusAndApply(PhotoMakeupInternal internal, int downloadSn, int applySn, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, Cancelables apiHandler, ProgressCallback component, List mappedVtoSettings) {
        Logger.info("PhotoMakeupInternal", "[downloadAndApplySkus] vtoSettings are mapped. mappedVtoSettings=" + com.google.common.collect.Iterables.toString(mappedVtoSettings));
        internal.downloadAndApplySkusInternal(downloadSn, applySn, mappedVtoSettings, effectConfig, cacheStrategy, callback, apiHandler, component);
    }

    public static void onClearEffectsSuccess(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[clearEffects] success");
        callback.onSuccess(bitmap);
    }

    /**
     * Rebuilds an effect id from a setting and its Sku. The fields shift: the info's SKU guid
     * becomes productGuid, its palette guid skuGuid and its sub-item guid paletteGuid. Colors are
     * cut down to the sub-palette by subPaletteEffects, which throws IllegalArgumentException for
     * an unknown sub-palette, and the intensities come from those colors.
     */
    public static EffectId buildEffectId(VtoSetting setting, Sku effectItem) {
        ApplyEffectUtility.ApplySkuInfo effectInfo = ApplyEffectUtility.generateApplySkuInfo(setting, effectItem);
        ProductCategory feature = effectInfo.getBeautyMode();
        // The subtype is the Sku's feature subtype read for the feature found by
        // generateApplySkuInfo.
        PerfectEffect perfectEffect = PerfectEffect.of(feature, SubType.of(feature, effectItem.getFeatureSubtype()));
        String mode = effectInfo.getSkuSetGuid();
        String productGuid = effectInfo.getSkuGuid();
        String paletteGuid = effectInfo.getPaletteGuid();
        String subPaletteGuid = effectInfo.getSubItemGuid();
        String patternGuid = effectInfo.getPatternGuid();
        List colors = subPaletteEffects(paletteGuid, subPaletteGuid, effectInfo.getColors());
        // toList copies the intensity values now, so the id keeps them even if a color object
        // changes later.
        com.google.common.collect.ImmutableList intensities = com.google.common.collect.FluentIterable.from(colors).transform(x -> intensityValue((MakeupStyleCatalog.HairDyeColor) x)).toList();
        return EffectId.builder(perfectEffect).setSkuSetGuid(mode).setProductGuid(productGuid).setSkuGuid(paletteGuid).setPaletteGuid(subPaletteGuid).setPatternGuid(patternGuid).setIntensities(intensities).setColors(colors).build();
    }

    /**
     * Caches only the first record of a group against the current state; later records of the same
     * group are not cached.
     */
    public static void pushFirstEffect(PhotoMakeupInternal internal, List results) {
        internal.effectCache.put((EffectGroups.Record) results.get(0), internal.effectPayloads);
    }

    public static void onClearEffectsFailure(VtoApplier.ApplyCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeupInternal", "[clearEffects] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * Variant of buildEffectId used when an EffectConfig applies: every color is kept with no
     * sub-palette selection, the pattern guid goes to paletteGuid, and the config is attached.
     * Lists.transform gives a live view, so the intensities are read from the colors each time the
     * list is read.
     */
    public static EffectId buildConfiguredEffectId(VtoSetting setting, Sku effectItem, EffectConfig effectConfig) {
        ApplyEffectUtility.ApplySkuInfo effectInfo = ApplyEffectUtility.generateApplySkuInfo(setting, effectItem);
        ProductCategory feature = effectInfo.getBeautyMode();
        PerfectEffect perfectEffect = PerfectEffect.of(feature, SubType.of(feature, effectItem.getFeatureSubtype()));
        String mode = effectInfo.getSkuSetGuid();
        String productGuid = effectInfo.getSkuGuid();
        String paletteGuid = effectInfo.getPaletteGuid();
        String patternGuid = effectInfo.getPatternGuid();
        List colors = effectInfo.getColors();
        List intensities = com.google.common.collect.Lists.transform(colors, x -> intensityOf((MakeupStyleCatalog.HairDyeColor) x));
        return EffectId.builder(perfectEffect).setSkuSetGuid(mode).setProductGuid(productGuid).setSkuGuid(paletteGuid).setPaletteGuid(patternGuid).setIntensities(intensities).setColors(colors).setEffectConfig(effectConfig).build();
    }

    public static void onIntensitiesError(VtoApplier.IntensitiesCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[getIntensities] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[getIntensities] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    public static void onSetIntensitiesSuccess(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[setIntensities] complete");
        callback.onSuccess(bitmap);
    }

    public static void onClearEffectsError(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[clearEffects] failed", throwable);
        callback.onFailure(throwable);
    }

    public static void onIntensitiesSuccess(VtoApplier.IntensitiesCallback callback, Map intensities) {
        Logger.info("PhotoMakeupInternal", "[getIntensities] complete");
        callback.onSuccess(intensities);
    }

    public static void onSetIntensitiesError(VtoApplier.ApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[setIntensities] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[setIntensities] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    /**
     * True for an id with a non-empty pattern guid whose parameter is an EarringParameter not
     * marked embeddedPattern; createEarringsPayload files these as left patterns. A null parameter
     * fails the instanceof test and gives false.
     */
    public static boolean isEarringWithPattern(EffectId effectId) {
        com.google.common.base.Preconditions.checkNotNull(effectId);
        return !TextUtils.isEmpty(EffectId.fromIdValue(effectId.getPatternGuid())) && ((EffectId) com.google.common.base.Preconditions.checkNotNull(effectId)).parameter instanceof EarringParameter && !((EarringParameter) effectId.parameter).embeddedPattern;
    }

    public static void onLookApplied(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[applyLookByGuid] Look applied. lookGuid=" + lookGuid);
        callback.onSuccess(bitmap);
    }

    public static io.reactivex.Single renderResultBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    /**
     * Rebuilds an EffectGroup from an EffectId; special beauty modes go to
     * buildBeautyEffectResult. Accessory categories use the id's palette guid to find intensities
     * and its SKU guid as palette; other categories use the SKU guid for intensities and the
     * palette guid as palette. Colors come from the SKU set when the mode names one, else from the
     * palette holder.
     */
    public static EffectGroups.EffectGroup buildEffectResultFromId(PhotoMakeupInternal internal, EffectId id) {
        ProductCategory type = id.effect.productCategory;
        if (ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(type)) {
            return internal.buildBeautyEffectResult(id);
        }
        String color = id.skuSetGuid;
        boolean isPattern = CategoryUtils.isAccessoryCategory(type);
        String intensityGuid = isPattern ? id.paletteGuid : id.skuGuid;
        String paletteGuid;
        if (isPattern) {
            paletteGuid = id.skuGuid;
            PerfectEffect perfectEffect = id.effect;
            if (perfectEffect == PerfectEffect.EYEWEAR || perfectEffect == PerfectEffect.EYEWEAR_3D) {
                // For 2D and 3D eyewear the SKU item's pattern guid, when not empty, replaces the
                // palette; the Optional from findByItemGuid is unwrapped with get(), so a missing
                // item throws.
                String eyewearPalettePlaceholderGuid = ((SkuItem) SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), id.skuGuid).get()).getPatternGuid();
                if (!TextUtils.isEmpty(eyewearPalettePlaceholderGuid)) {
                    paletteGuid = eyewearPalettePlaceholderGuid;
                }
            }
        } else {
            paletteGuid = id.paletteGuid;
        }
        MakeupStyleCatalog.PaletteHolder paletteType = TemplateUtils.getPaletteHolder(intensityGuid);
        List colors = SkuSets.isSkuSet(color) ? ApplyEffectUtility.getSkuSetColors(type, color) : PanelDataCenter.getPalettes(paletteType);
        int selectedIndex = MakeupStateStore.getDefaultValue(type);
        ColorIntensities.fill(colors, id.intensities, selectedIndex);
        // The stored radius becomes the default strength; a value outside 0 to 100 is replaced by
        // 0, so -1 and 150 both give 0 while 40 stays 40.
        int defaultIntensity = PatternPaletteInfoDao.getRadius(YMKDatabase.getReadableDatabase(), paletteGuid, intensityGuid);
        if (defaultIntensity < 0 || defaultIntensity > 100) {
            defaultIntensity = 0;
        }
        // The argument order is positional: intensityGuid fills buildEffectResult's palette
        // parameter and paletteGuid its pattern parameter, while the id's palette guid is passed
        // again as the sub-palette.
        return internal.buildEffectResult(id.effect, color, id.productGuid, intensityGuid, paletteGuid, id.skuGuid, id.paletteGuid, colors, defaultIntensity);
    }

    public static void onProductIdsError(VtoApplier.ProductIdCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[getProductIds] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[getProductIds] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    public static EffectGroups.EffectGroup buildReshapeEffect(PhotoMakeupInternal internal, ReshapeEffectId effectId) {
        return internal.buildReshapeEffectResult(effectId);
    }

    public static void onProductIdsSuccess(VtoApplier.ProductIdCallback callback, List result) {
        Logger.info("PhotoMakeupInternal", "[getProductIds] success");
        callback.onSuccess(result);
    }

    public static void onLookApplyError(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[applyLookByGuid] task canceled. lookGuid=" + lookGuid, throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[applyLookByGuid] onFailure. lookGuid=" + lookGuid, throwable);
            callback.onFailure(throwable);
        }
    }

    /**
     * Reduces earrings ids to one EarringsSettings. If no id has a wearing style and some carry a
     * pattern, standalone-pattern ids become left patterns and embedded ones right patterns, each
     * checked by validatePatternGuid and placed at piercing position 0 with no wearing style.
     * Otherwise the first id with a wearing style, or the first id, picks a style from its SKU
     * through buildEarringsPayload. An empty list reaches get(0) and throws
     * IndexOutOfBoundsException.
     */
    public static EarringsSettings createEarringsPayload(List effectIds) {
        com.google.common.base.Optional firstEffectResult = com.google.common.collect.FluentIterable.from(effectIds).filter(x -> hasWearingStyle((EffectId) x)).first();
        List standalonePatternEarringsEffectIds = com.google.common.collect.FluentIterable.from(effectIds).filter(x -> isEarringWithPattern((EffectId) x)).toList();
        List embeddedPatternEarringsEffectIds = com.google.common.collect.FluentIterable.from(effectIds).filter(x -> hasEarringPattern((EffectId) x)).toList();
        if (!firstEffectResult.isPresent() && (!standalonePatternEarringsEffectIds.isEmpty() || !embeddedPatternEarringsEffectIds.isEmpty())) {
            List leftPatterns = new ArrayList();
            List rightPatterns = new ArrayList();
            for (EffectId earringsEffectId : (List<EffectId>) standalonePatternEarringsEffectIds) {
                validatePatternGuid(earringsEffectId.productGuid, earringsEffectId.skuGuid, earringsEffectId.getPatternGuid());
                leftPatterns.add(new EarringsSettings.Pattern(earringsEffectId.productGuid, earringsEffectId.skuGuid, earringsEffectId.getPatternGuid(), 0));
            }
            for (EffectId earringsEffectId : (List<EffectId>) embeddedPatternEarringsEffectIds) {
                validatePatternGuid(earringsEffectId.productGuid, earringsEffectId.skuGuid, earringsEffectId.getPatternGuid());
                rightPatterns.add(new EarringsSettings.Pattern(earringsEffectId.productGuid, earringsEffectId.skuGuid, earringsEffectId.getPatternGuid(), 0));
            }
            return new EarringsSettings(null, leftPatterns, rightPatterns);
        }
        EffectId firstEffectId = (EffectId) (firstEffectResult.isPresent() ? firstEffectResult.get() : effectIds.get(0));
        return buildEarringsPayload(firstEffectId.productGuid, firstEffectId.skuGuid, EffectId.fromIdValue(firstEffectId.getWearingStyleGuid()));
    }

    /**
     * Builds an EffectGroup straight from a setting and its downloaded Sku. EYE_SHADOW goes
     * through the sub-palette builder with no intensity overrides; every other feature goes to
     * buildEffectResult with the radius intensity from the SKU info as strength.
     */
    public static EffectGroups.EffectGroup buildEffectResultFromSetting(PhotoMakeupInternal internal, VtoSetting setting, Sku effectItem) {
        ApplyEffectUtility.ApplySkuInfo effectInfo = ApplyEffectUtility.generateApplySkuInfo(setting, effectItem);
        ProductCategory feature = effectInfo.getBeautyMode();
        String mode = effectInfo.getSkuSetGuid();
        String productGuid = effectInfo.getSkuGuid();
        String paletteGuid = effectInfo.getPaletteGuid();
        String patternGuid = effectInfo.getPatternGuid();
        String skuGuid = effectInfo.getSkuItemGuid();
        String subPaletteGuid = effectInfo.getSubItemGuid();
        List colors = effectInfo.getColors();
        PerfectEffect perfectEffect = PerfectEffect.of(feature, SubType.of(feature, effectItem.getFeatureSubtype()));
        int defaultIntensity = effectInfo.getRadiusIntensity();
        if (feature == ProductCategory.EYE_SHADOW) {
            return internal.buildSubPaletteEffectResult(perfectEffect, mode, productGuid, skuGuid, paletteGuid, subPaletteGuid, patternGuid, colors, null);
        }
        return internal.buildEffectResult(perfectEffect, mode, productGuid, paletteGuid, patternGuid, skuGuid, subPaletteGuid, colors, defaultIntensity);
    }

    /**
     * Checks a pattern guid against the pattern list in the SKU item's parsed extra data and
     * throws IllegalArgumentException naming all three ids when it is missing; a SKU guid with no
     * item throws from Optional.get().
     */
    public static void validatePatternGuid(String productGuid, String skuGuid, String patternGuid) {
        PerfectEffect perfectEffect = PerfectEffect.EARRINGS;
        if (!((SkuItem) SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuGuid).get()).getParsedExtraData().earringsOrNail.patternGuids.contains(patternGuid)) {
            throw new IllegalArgumentException("Invalid patternGuid. effect=" + perfectEffect + ", productGuid=" + productGuid
                    + ", skuGuid=" + skuGuid + ", patternGuid=" + patternGuid);
        }
    }

    /**
     * Group key used by applySettings: the category matching the Sku's feature type.
     */
    public static ProductCategory featureOfPair(Pair pair) {
        return CategoryUtils.categoryOf(((Sku) pair.second).getFeatureType());
    }

    public static EffectGroups.EffectGroup buildEarringsFromIterable(PhotoMakeupInternal internal, Iterable earrings) {
        return internal.buildEarringsEffectsWithIterable(earrings);
    }

    public static void onReshapeIdsError(VtoApplier.ReshapeEffectIdCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[getReshapeEffectIds] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[getReshapeEffectIds] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    public static void onSetIntensitiesFailure(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[setIntensities] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * Lists the ids of every effect now applied, in PerfectEffect order, skipping categories
     * outside PHOTO_CATEGORIES and special beauty modes. Face contour ids are gathered apart,
     * sorted by layer slot and appended after all others, and a skin smooth id, when the intensity
     * is above 0, comes last.
     */
    public static List collectAppliedEffectIds(PhotoMakeupInternal internal) {
        com.google.common.collect.ImmutableList.Builder ids = com.google.common.collect.ImmutableList.builder();
        List faceContourEffectIds = new LinkedList();
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (!ApplyEffectCtrl.PHOTO_CATEGORIES.contains(perfectEffect.productCategory) || ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(perfectEffect.productCategory)) {
                continue;
            }
            // For the eyewear category, an active cube or 3D eyewear state supplies the ids under
            // that category; when neither applies, the generic active check below decides.
            if (perfectEffect.productCategory == ProductCategory.EYE_WEAR) {
                if (perfectEffect == PerfectEffect.EYEWEAR && internal.effectPayloads.isActive(ProductCategory.CUBE_EYEWEAR)) {
                    ids.addAll(createEffectIds(internal.effectPayloads, perfectEffect, ProductCategory.CUBE_EYEWEAR));
                    continue;
                } else if (perfectEffect == PerfectEffect.EYEWEAR_3D && internal.effectPayloads.isActive(ProductCategory.REAL_3D_EYEWEAR)) {
                    ids.addAll(createEffectIds(internal.effectPayloads, perfectEffect, ProductCategory.REAL_3D_EYEWEAR));
                    continue;
                }
            }
            if (!internal.effectPayloads.isActiveFor(perfectEffect.productCategory, perfectEffect.subType)) {
                continue;
            }
            if (perfectEffect.productCategory == ProductCategory.FACE_CONTOUR) {
                faceContourEffectIds.addAll(createEffectIds(internal.effectPayloads, perfectEffect, perfectEffect.productCategory));
            } else {
                ids.addAll(createEffectIds(internal.effectPayloads, perfectEffect, perfectEffect.productCategory));
            }
        }
        if (!faceContourEffectIds.isEmpty()) {
            Collections.sort(faceContourEffectIds, EffectIdComparator.create(internal));
            ids.addAll(faceContourEffectIds);
        }
        internal.addSkinSmoothEffectId(ids);
        return ids.build();
    }

    /**
     * Comparator body: orders face contour ids by their slot in the state, ascending; slots 0 and
     * 1 give -1, so the id in slot 0 sorts first.
     */
    public static int compareEffectOrder(PhotoMakeupInternal internal, EffectId lhs, EffectId rhs) {
        return FaceContourLayers.slotOf(internal.effectPayloads, lhs.effect.subType)
                - FaceContourLayers.slotOf(internal.effectPayloads, rhs.effect.subType);
    }

    public static EffectGroups.EffectGroup buildEffectsFromType(PhotoMakeupInternal internal, io.reactivex.observables.GroupedObservable groupType, List results) {
        return internal.buildFaceContourEffectResult((ProductCategory) groupType.getKey(), results, false);
    }

    public static void onReshapeIdsSuccess(VtoApplier.ReshapeEffectIdCallback callback, List result) {
        Logger.info("PhotoMakeupInternal", "[getReshapeEffectIds] complete");
        callback.onSuccess(result);
    }

    public static void onLookGuidError(Throwable throwable, VtoApplier.DownloadAndApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[applyLookGuid] failed", throwable);
        callback.onFailure(throwable);
    }

    public static Bitmap passthroughBitmap(Bitmap bitmap, ApplyEffectCtrl.Effect config) {
        return bitmap;
    }

    public static EffectGroups.EffectGroup buildEffectsWithFlag(PhotoMakeupInternal internal, io.reactivex.observables.GroupedObservable group, boolean clearFaceBase, List results) {
        return internal.buildFaceContourEffectResult((ProductCategory) group.getKey(), results, clearFaceBase);
    }

    public static void onSkuApplied(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[downloadAndApplySkusInternal] Sku applied.");
        callback.onSuccess(bitmap);
    }

    /**
     * Stores a finished render for the current slot. A half-scale copy is made (a 1080x1440 render
     * gives 540x720) and saved with the ids into that slot's info. With compose enabled the result
     * is a 2x2 mosaic of all four slots, otherwise the full-size render. initApplyEffectIdsInfo
     * must have filled the slot, or checkNotNull throws.
     */
    public static Bitmap applyEffectIdsToBitmap(PhotoMakeupInternal internal, Bitmap renderableResult, List effectIds, List reshapeEffectIds) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        Bitmap lowIndexBitmap = Bitmap.createBitmap(renderableResult, 0, 0, renderableResult.getWidth(), renderableResult.getHeight(), matrix, true);
        ApplyEffectIdsInfo applyEffectIdsInfo = (ApplyEffectIdsInfo) internal.applyEffectIdsInfoMap.get(internal.photoMakeup.currentIndex);
        com.google.common.base.Preconditions.checkNotNull(applyEffectIdsInfo, "applyEffectIdsInfo can't be null");
        applyEffectIdsInfo.bitmap = lowIndexBitmap;
        applyEffectIdsInfo.setEffectIds(effectIds);
        applyEffectIdsInfo.setReshapeEffectIds(reshapeEffectIds);
        // The info object is already in the map, so this put stores the same reference under the
        // same key.
        internal.applyEffectIdsInfoMap.put(internal.photoMakeup.currentIndex, applyEffectIdsInfo);
        if (internal.photoMakeup.composeEnabled) {
            return internal.composeFourQuadrants();
        }
        return renderableResult;
    }

    /**
     * Flattens per-feature groups into one composite group of category UNDEFINED. Every record is
     * kept, but only the first effect of each photo category is used; a repeat category, or one
     * outside PHOTO_CATEGORIES, adds records only. With clearFaceBase, clear configurations for
     * untouched photo categories come before the applied effects. Example: categories {A, B, C}
     * and groups A, A, B give effects [clear C, A, B].
     */
    public static EffectGroups.EffectGroup mergeEffectResults(PhotoMakeupInternal internal, boolean clearFaceBase, List previousResults) {
        Collection reversedEffects = new ArrayList();
        List effects = new ArrayList();
        Collection effectIds = new ArrayList();
        // EnumSet.copyOf gives a private copy, so removing applied categories leaves
        // PHOTO_CATEGORIES unchanged.
        Set unapplied = EnumSet.copyOf(ApplyEffectCtrl.PHOTO_CATEGORIES);
        for (EffectGroups.EffectGroup effectsResult : (List<EffectGroups.EffectGroup>) previousResults) {
            effectIds.addAll(effectsResult.records);
            if (unapplied.remove(effectsResult.feature)) {
                reversedEffects.add(effectsResult.effect);
            }
        }
        if (clearFaceBase) {
            effects.addAll(com.google.common.collect.Collections2.transform(unapplied, x -> clearConfigOf(internal, (ProductCategory) x)));
        }
        effects.addAll(reversedEffects);
        ApplyEffectCtrl.CompositeEffect mergedEffects = new ApplyEffectCtrl.CompositeEffect(effects);
        EffectGroups.EffectGroup mergedEffectsResult = new EffectGroups.EffectGroup(ProductCategory.UNDEFINED, mergedEffects);
        mergedEffectsResult.addAll(effectIds);
        return mergedEffectsResult;
    }

    public static void onReshapeIntensitiesError(VtoApplier.ReshapeIntensitiesCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[getReshapeIntensities] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[getReshapeIntensities] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    public static void onSkuMappingError(com.google.common.collect.ImmutableList copiedVtoSettings, VtoApplier.ApplyCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeupInternal", "[downloadAndApplySkus] mapping SKUs failed. vtoSettings=" + com.google.common.collect.Iterables.toString(copiedVtoSettings), throwable);
        // The failure goes through AppContext.post, the same route the precondition failures take,
        // rather than being called directly.
        AppContext.post(() -> passSkuFailure(callback, throwable));
    }

    public static void passSkuFailure(VtoApplier.ApplyCallback callback, Throwable throwable) {
        callback.onFailure(throwable);
    }

    public static io.reactivex.ObservableSource observeEffectsWithConfig(PhotoMakeupInternal internal, EffectConfig effectConfig, List results) {
        return internal.observeSettingEffects(results, effectConfig);
    }

    public static void onReshapeIntensitiesSuccess(VtoApplier.ReshapeIntensitiesCallback callback, Map intensities) {
        Logger.info("PhotoMakeupInternal", "[getReshapeIntensities] complete");
        callback.onSuccess(intensities);
    }

    /**
     * Picks a SKU-set id out of a hair dye group in buildEffectIdResults.
     */
    public static boolean isStandaloneEffect(EffectId effectId) {
        return SkuSets.isSkuSet(((EffectId) com.google.common.base.Preconditions.checkNotNull(effectId)).skuSetGuid);
    }

    public static void onSkuDownloadError(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[downloadAndApplySkus] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * Builds EffectGroups for one category's setting pairs in applySettings. Face contour pairs
     * are merged into one group, only the first eye shadow pair is used, hair dye pairs go through
     * observeSettingEffects, earrings and background pairs are each merged into one group, and any
     * other category yields one group per pair.
     */
    public static io.reactivex.ObservableSource buildEffectByType(PhotoMakeupInternal internal, EffectConfig effectConfig, io.reactivex.observables.GroupedObservable groupType) {
        if (groupType.getKey() == ProductCategory.FACE_CONTOUR) {
            return groupType.map(PairTransformer.getInstance()).toList().map(PhotoMakeupListFunction.create(internal, groupType)).toObservable();
        }
        if (groupType.getKey() == ProductCategory.EYE_SHADOW) {
            // take(1) drops any further eye shadow settings of the same request.
            return groupType.take(1L).map(PhotoMakeupPairMapper.instance()).map(EffectIdTransformer.create(internal));
        }
        if (groupType.getKey() == ProductCategory.HAIR_DYE) {
            return groupType.toList().flatMapObservable(PhotoMakeupEffectFunction2.create(internal, effectConfig));
        }
        if (groupType.getKey() == ProductCategory.EARRINGS) {
            return groupType.toList().map(x -> buildEarringsFromIterable(internal, (Iterable) x)).toObservable();
        }
        if (groupType.getKey() == ProductCategory.BACKGROUND) {
            return groupType.toList().map(x -> buildEffectsFromIterable(internal, (Iterable) x)).toObservable();
        }
        return groupType.flatMapSingle(x -> applySettingPair(internal, (Pair) x));
    }

    public static void onLookAppliedInternal(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[downloadAndApplyLookInternal] Look applied. lookGuid=" + lookGuid);
        callback.onSuccess(bitmap);
    }

    public static io.reactivex.Observable observeEffectIds(PhotoMakeupInternal internal, List effectIdList) {
        return internal.buildEffectIdResults(effectIdList);
    }

    /**
     * True for an id with a non-empty pattern guid whose EarringParameter is marked
     * embeddedPattern; createEarringsPayload files these as right patterns.
     */
    public static boolean hasEarringPattern(EffectId effectId) {
        com.google.common.base.Preconditions.checkNotNull(effectId);
        if (!TextUtils.isEmpty(EffectId.fromIdValue(effectId.getPatternGuid()))) {
            VtoSetting.Parameter parameter = effectId.parameter;
            if (parameter instanceof EarringParameter && ((EarringParameter) parameter).embeddedPattern) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counterpart of buildEffectByType for effect ids. Face contour ids are merged with the
     * clearFaceBase flag, only the first eye shadow id counts, lip liner ids go one by one through
     * buildPatternEffect, hair dye ids go through buildEffectIdResults, earrings and background
     * ids are merged, and others map one id to one group.
     */
    public static io.reactivex.ObservableSource buildEffectByTypeFlag(PhotoMakeupInternal internal, boolean clearFaceBase, io.reactivex.observables.GroupedObservable group) {
        if (group.getKey() == ProductCategory.FACE_CONTOUR) {
            return group.toList().map(x -> buildEffectsWithFlag(internal, group, clearFaceBase, (List) x)).toObservable();
        }
        if (group.getKey() == ProductCategory.EYE_SHADOW) {
            return group.take(1L).map(x -> buildEyeShadowEffectResult(internal, (EffectId) x));
        }
        if (singleEffects.contains(group.getKey())) {
            return group.map(x -> buildPatternEffect(internal, (EffectId) x));
        }
        if (group.getKey() == ProductCategory.HAIR_DYE) {
            return group.toList().flatMapObservable(x -> observeEffectIds(internal, (List) x));
        }
        if (group.getKey() == ProductCategory.EARRINGS) {
            return group.toList().map(PhotoListFunction.create(internal)).toObservable();
        }
        if (group.getKey() == ProductCategory.BACKGROUND) {
            return group.toList().map(PhotoMakeupListFunction2.create(internal)).toObservable();
        }
        return group.map(PhotoEffectIdFunction.create(internal));
    }

    public static io.reactivex.Single renderOutputBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    public static VtoSetting vtoSettingWithProductSku(VtoSetting vtoSetting, ProductMappingDatabase.ProductMappingRow mapping) {
        return VtoSetting.builder(vtoSetting).setProductGuid(mapping.getSkuGuid()).setSkuGuid(mapping.getSkuItemGuid()).build();
    }

    public static void onLookInternalError(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[downloadAndApplyLookInternal] task canceled. lookGuid=" + lookGuid, throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[downloadAndApplyLookInternal] onFailure. lookGuid=" + lookGuid, throwable);
            callback.onFailure(throwable);
        }
    }

    /**
     * Same logic as mapSettingToProduct; applySkus uses this one when mapping is enabled.
     */
    public static io.reactivex.SingleSource observeVtoSetting(VtoSetting vtoSetting) {
        if (SkuSets.isSkuSet(vtoSetting.skuSetGuid)) {
            return io.reactivex.Single.just(vtoSetting);
        } else {
            return ProductMappingUtility.findMapping(vtoSetting.productGuid, vtoSetting.skuGuid).map(x -> vtoSettingWithProductSku(vtoSetting, (ProductMappingDatabase.ProductMappingRow) x));
        }
    }

    public static io.reactivex.Single renderAppliedBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    /**
     * Runs side effects for a built group and returns its effect unchanged: each record's cache
     * timestamp is refreshed, records are grouped by feature, and each group's first record is
     * cached. The chain has no scheduler, so it runs on the calling thread and finishes before the
     * effect is returned.
     */
    public static ApplyEffectCtrl.Effect buildConfigFromResult(PhotoMakeupInternal internal, EffectGroups.EffectGroup result) {
        io.reactivex.Observable.fromIterable(result.records).doOnNext(x -> markEffectRecent((EffectGroups.Record) x)).groupBy(x -> effectTypeOfRecord((EffectGroups.Record) x)).flatMapSingle(x -> applyRenderStep(internal, (io.reactivex.observables.GroupedObservable) x)).subscribe(SingleFactory.create());
        return result.effect;
    }

    public static void onReshapeApplyError(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[setReshapeIntensities] failed", throwable);
        callback.onFailure(throwable);
    }

    public static io.reactivex.SingleSource wrapFutureState(com.google.common.util.concurrent.ListenableFutureTask future) {
        return FutureBridge.toSingle(future, ThreadPools.ANY);
    }

    /**
     * Empties the effect cache, builds one clear configuration per photo category and renders them
     * as one composite. clearAllEffects calls it through Single.defer, so this runs at
     * subscription on an io thread.
     */
    public static io.reactivex.SingleSource buildAllEffectsConfig(PhotoMakeupInternal internal) {
        internal.effectCache.clear();
        List configs = new ArrayList();
        for (ProductCategory feature : (List<ProductCategory>) ApplyEffectCtrl.PHOTO_CATEGORIES) {
            configs.add(internal.configurationFactory.clearEffect(feature));
        }
        return FutureBridge.toSingle(internal.rxEngine.render(new ApplyEffectCtrl.CompositeEffect(configs)), ThreadPools.ANY);
    }

    public static ApplyEffectCtrl.Effect effectConfigOf(PhotoMakeupInternal internal, PerfectEffect effect) {
        return internal.buildClearConfiguration(effect);
    }

    public static void onLookDownloadError(Throwable throwable, VtoApplier.DownloadAndApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[downloadAndApplyLook] failed", throwable);
        callback.onFailure(throwable);
    }

    public static ApplyEffectCtrl.Effect clearConfigOf(PhotoMakeupInternal internal, ProductCategory feature) {
        return internal.configurationFactory.clearEffect((ProductCategory) com.google.common.base.Preconditions.checkNotNull(feature));
    }

    public static void onEffectIdError(Throwable throwable, VtoApplier.EffectIdCallback callback) {
        Logger.error("PhotoMakeupInternal", "[getEffectIds] failed", throwable);
        callback.onFailure(throwable);
    }

    public static void onSkusApplied(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[applySkus] succeed.");
        callback.onSuccess(bitmap);
    }

    /**
     * Runs on sharedExecutor. The look's effects are first written into the state store, then the
     * sub-palette lookup map is built, and configurationFactory.buildLook builds the configuration
     * with one function per effect setting and one per look layer.
     */
    public static ApplyEffectCtrl.Effect buildLookConfig(PhotoMakeupInternal internal, MakeupStyleCatalog.MakeupLook look, ApplyEffectCtrl configurationFactory) {
        PanelDataCenter.prepareEffectsOfLook(look, internal.effectPayloads);
        Map looks = groupLookEffects(look);
        return configurationFactory.buildLook(look, x -> buildEffectConfigObject((FenneRoSettings.EffectSetting) x), x -> buildLookEffectInfo(looks, (MakeupStyleCatalog.LookLayer) x)).build();
    }

    public static void onIntensitiesFailure(Throwable throwable, VtoApplier.IntensitiesCallback callback) {
        Logger.error("PhotoMakeupInternal", "[getIntensities] failed", throwable);
        callback.onFailure(throwable);
    }

    public static EffectGroups.EffectGroup buildEyeShadowEffectResult(PhotoMakeupInternal internal, EffectId effect) {
        return internal.buildEyeShadowFromEffectId(effect);
    }

    public static void passSkuError(VtoApplier.ApplyCallback callback, Throwable throwable) {
        callback.onFailure(throwable);
    }

    /**
     * Reached through the resultFunction installed in the constructor.
     */
    public static io.reactivex.Single renderAtIndex(PhotoMakeupInternal internal, int index) {
        return internal.applyAtIndex(index);
    }

    public static ApplyEffectCtrl.Effect buildReshapeConfig(PhotoMakeupInternal internal, Map shapeEffectPairList) {
        return internal.buildReshapeConfiguration(shapeEffectPairList);
    }

    public static void onProductIdError(Throwable throwable, VtoApplier.ProductIdCallback callback) {
        Logger.error("PhotoMakeupInternal", "[getProductIds] failed", throwable);
        callback.onFailure(throwable);
    }

    public static void onApplySkusFailure(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[applySkus] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * Special beauty modes have no product mapping and pass through unchanged; other ids get
     * product and SKU guids from the mapping row.
     */
    public static io.reactivex.SingleSource observeMappedEffectId(EffectId effectId) {
        if (ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(effectId.effect.productCategory)) {
            return io.reactivex.Single.just(effectId);
        }
        return ProductMappingUtility.findMapping(effectId.productGuid, effectId.skuGuid).map(x -> withProductAndSku(effectId, (ProductMappingDatabase.ProductMappingRow) x));
    }

    public static ApplyEffectCtrl.Effect buildConfiguration(ApplyEffectCtrl.ConfigurationBuilder builder) {
        return ((ApplyEffectCtrl.ConfigurationBuilder) com.google.common.base.Preconditions.checkNotNull(builder)).build();
    }

    public static void onReshapeReadError(Throwable throwable, VtoApplier.ReshapeIntensitiesCallback callback) {
        Logger.error("PhotoMakeupInternal", "[getReshapeIntensities] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * One configuration is returned as it is and two or more become a composite; an empty list
     * throws IllegalArgumentException, which clearEffects reports through onFailure.
     */
    public static ApplyEffectCtrl.Effect pickSingleConfig(List configs) {
        if (configs.size() == 1) {
            return (ApplyEffectCtrl.Effect) configs.get(0);
        }
        if (configs.size() <= 1) {
            throw new IllegalArgumentException("No configuration can be applied.");
        }
        return new ApplyEffectCtrl.CompositeEffect(configs);
    }

    public static boolean hasWearingStyle(EffectId effectId) {
        com.google.common.base.Preconditions.checkNotNull(effectId);
        return !TextUtils.isEmpty(EffectId.fromIdValue(effectId.getWearingStyleGuid()));
    }

    public static io.reactivex.SingleSource applyWithIndex(PhotoMakeupInternal internal, int applySn, io.reactivex.Single preState) {
        return preState.flatMap(x -> applyEffectStep(internal, applySn, (EffectGroups.EffectGroup) x));
    }

    /**
     * The list from buildIntensityConfigurations holds unbuilt ConfigurationBuilder objects; each
     * is mapped by CameraEffectMapper before they are wrapped in one composite.
     */
    public static ApplyEffectCtrl.CompositeEffect wrapConfigList(List configs) {
        return new ApplyEffectCtrl.CompositeEffect(com.google.common.collect.Collections2.transform(configs, CameraEffectMapper.create()));
    }

    public static ProductCategory effectTypeOf(EffectId effectId) {
        return effectId.effect.productCategory;
    }

    /**
     * Handles one group from downloadAndApplySkusInternal. For SKU-set settings (key true) the
     * skuSetGuid values are collected and handed together to PhotoMakeupResultMapper on
     * downloadExecutor; other settings are downloaded one at a time by downloadVtoEffect and
     * collected into a list. The sequence check here runs as each group arrives, before any
     * download.
     */
    public static io.reactivex.SingleSource buildMakeupStep(PhotoMakeupInternal internal, int downloadSn, DownloadCacheStrategy cacheStrategy, Cancelables apiHandler, ProgressCallback component, io.reactivex.observables.GroupedObservable groupType) {
        internal.checkDownloadTaskSn(downloadSn);
        if ((Boolean) groupType.getKey()) {
            return groupType.map(x -> productGuidOf((VtoSetting) x)).toList().observeOn(internal.downloadExecutor).map(PhotoMakeupResultMapper.create(internal, downloadSn, cacheStrategy, apiHandler));
        }
        return groupType.observeOn(internal.downloadExecutor).map(x -> downloadVtoEffect(internal, downloadSn, cacheStrategy, apiHandler, component, (VtoSetting) x)).toList();
    }

    /**
     * Pattern features look the product up by getGuid() and others by getPatternSource(). An unknown GUID gives an
     * empty product GUID and type NONE. The color is found in namePaths by the effect's name.
     */
    public static ApplyEffectCtrl.LayerProduct buildLookEffectInfo(Map namePaths, MakeupStyleCatalog.LookLayer singleEffect) {
        ProductCategory beautyMode = singleEffect.getType();
        String guid;
        if (CategoryUtils.isAccessoryCategory(beautyMode)) {
            guid = singleEffect.getGuid();
        } else {
            guid = singleEffect.getPatternSource();
        }
        SubType perfectEffectType = SubType.NONE;
        com.google.common.base.Optional productInfo = SkuDbHelper.findSkuByGuid(guid);
        String productGuid;
        if (productInfo.isPresent()) {
            Sku detail = (Sku) productInfo.get();
            productGuid = detail.getSkuGuid();
            perfectEffectType = SubType.of(beautyMode, detail.getFeatureSubtype());
        } else {
            productGuid = "";
        }
        // A layer id with no entry in namePaths gets an empty color string rather than null.
        String colorRgba = com.google.common.base.Strings.nullToEmpty((String) namePaths.get(singleEffect.getId()));
        return new ApplyEffectCtrl.LayerProduct(productGuid, guid, colorRgba, perfectEffectType);
    }

    /**
     * Ids with a real mode are kept. Ids whose mode is "N/A" also need a real product GUID and a
     * SKU that SkuHandler.getMaskedSkuGuids lists for it, so ids with "N/A" in both fields are dropped.
     */
    public static List collectEffectIdsFromAll(PhotoMakeupInternal internal) {
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (!ApplyEffectCtrl.PHOTO_CATEGORIES.contains(perfectEffect.productCategory) || ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(perfectEffect.productCategory)) {
                continue;
            }
            List ids = null;
            // Unlike collectAppliedEffectIds, the eyewear category yields nothing here when
            // neither cube nor 3D eyewear is active; there is no fallback to the generic active
            // check.
            if (perfectEffect.productCategory == ProductCategory.EYE_WEAR) {
                if (perfectEffect == PerfectEffect.EYEWEAR && internal.effectPayloads.isActive(ProductCategory.CUBE_EYEWEAR)) {
                    ids = createEffectIds(internal.effectPayloads, perfectEffect, ProductCategory.CUBE_EYEWEAR);
                } else if (perfectEffect == PerfectEffect.EYEWEAR_3D && internal.effectPayloads.isActive(ProductCategory.REAL_3D_EYEWEAR)) {
                    ids = createEffectIds(internal.effectPayloads, perfectEffect, ProductCategory.REAL_3D_EYEWEAR);
                }
            } else if (internal.effectPayloads.isActiveFor(perfectEffect.productCategory, perfectEffect.subType)) {
                ids = createEffectIds(internal.effectPayloads, perfectEffect, perfectEffect.productCategory);
            }
            if (ids == null) {
                continue;
            }
            for (EffectId eid : (List<EffectId>) ids) {
                if (!"N/A".equals(eid.skuSetGuid)) {
                    builder.add(eid);
                    continue;
                }
                if (!"N/A".equals(eid.productGuid)) {
                    // The product mask decides for "N/A"-mode ids: a SKU not listed for its
                    // product is logged and dropped.
                    if (!SkuHandler.getMaskedSkuGuids(eid.productGuid).contains(eid.skuGuid)) {
                        Logger.info("PhotoMakeupInternal", "[getProductIds] Filter out SKU by product mask. " + "productGuid=" + eid.productGuid + ", skuGuid=" + eid.skuGuid);
                        continue;
                    }
                    builder.add(eid);
                }
            }
        }
        return builder.build();
    }

    public static io.reactivex.Single renderUpdatedBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    public static io.reactivex.SingleSource applyWithConfig(PhotoMakeupInternal internal, int applySn, EffectConfig effectConfig, List effectPairList) {
        return internal.applySettings(applySn, effectPairList, effectConfig);
    }

    /**
     * Builds EarringsSettings from a SKU item's wearing styles. A given style guid must match one
     * of the item's styles, else IllegalArgumentException; an empty guid takes the first style.
     * Each pattern of the chosen style is filed by its side string, exactly "left" or "right", and
     * any other value is ignored. If both lists end up empty the method throws.
     */
    public static EarringsSettings buildEarringsPayload(String productGuid, String skuGuid, String wearingStyleGuid) {
        PerfectEffect perfectEffect = PerfectEffect.EARRINGS;
        // The Optional from findByItemGuid is unwrapped with get(), so an unknown SKU guid throws
        // here.
        SkuItem.ItemPatterns instructions = ((SkuItem) SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuGuid).get()).getParsedExtraData();
        SkuMetadata.SkuItem.ItemInfo.PiercingInfo matchedWearingStyle = null;
        if (!TextUtils.isEmpty(wearingStyleGuid)) {
            for (SkuMetadata.SkuItem.ItemInfo.PiercingInfo style : (Iterable<SkuMetadata.SkuItem.ItemInfo.PiercingInfo>) instructions.earringsOrNail.loadWearingStyles()) {
                if (wearingStyleGuid.equals(style.guid)) {
                    matchedWearingStyle = style;
                    break;
                }
            }
            if (matchedWearingStyle == null) {
                throw new IllegalArgumentException("Invalid wearingStyleGuid. effect=" + perfectEffect + ", productGuid=" + productGuid + ", skuGuid=" + skuGuid + ", wearingStyleGuid=" + wearingStyleGuid);
            }
        } else {
            // With no guid, the item's first wearing style is used; an item with no styles throws
            // from get(0).
            matchedWearingStyle = (SkuMetadata.SkuItem.ItemInfo.PiercingInfo) instructions.earringsOrNail.loadWearingStyles().get(0);
        }
        Logger.info("PhotoMakeupInternal", "[getEarringsPayload] Input IDs : effect=" + perfectEffect + ", skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid + ", wearingStyleGuid=" + wearingStyleGuid + ", matched wearingStyleGuid=" + matchedWearingStyle.guid);
        List leftPatterns = new ArrayList();
        List rightPatterns = new ArrayList();
        for (SkuMetadata.SkuItem.ItemInfo.PiercingInfo.PiercingPattern matchedPattern : matchedWearingStyle.pattern) {
            // Each pattern keeps the piercing position from the style, unlike the position 0 used
            // in createEarringsPayload.
            EarringsSettings.Pattern earringsPattern = new EarringsSettings.Pattern(productGuid, skuGuid, matchedPattern.patternGUID, matchedPattern.piercedPosition);
            String side = matchedPattern.side;
            if (side.equals("left")) {
                leftPatterns.add(earringsPattern);
            } else if (side.equals("right")) {
                rightPatterns.add(earringsPattern);
            }
        }
        if (leftPatterns.isEmpty() && rightPatterns.isEmpty()) {
            throw new IllegalArgumentException("No pattern in wearing style. effect=" + perfectEffect + ", productGuid=" + productGuid + ", skuGuid=" + skuGuid + ", wearingStyleGuid=" + matchedWearingStyle.guid);
        }
        return new EarringsSettings(matchedWearingStyle.guid, leftPatterns, rightPatterns);
    }

    public static void onSkusDownloadError(List vtoSettings, VtoApplier.ApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[downloadAndApplySkusInternal] task canceled. vtoSettings=" + com.google.common.collect.Iterables.toString(vtoSettings), throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[downloadAndApplySkusInternal] onFailure. vtoSettings=" + com.google.common.collect.Iterables.toString(vtoSettings), throwable);
            callback.onFailure(throwable);
        }
    }

    /**
     * Rebuilds hair dye ids from the stored HairDyeEffect, one per color. The stored intensities
     * and the payload's colors must both be non-empty and of equal size, else an error is logged
     * and the list is empty; 3 intensities and 2 colors give no ids. Each id carries its color's
     * item and SKU guids, the feature label as palette, one color and its intensity, and a shared
     * EffectConfig.
     */
    public static List createHairDyeEffectIds(MakeupStateStore effectPayloads, PerfectEffect perfectEffect) {
        HairDyeEffect payload = (HairDyeEffect) effectPayloads.getExtra(perfectEffect.productCategory);
        if (payload == null) {
            Logger.error("PhotoMakeupInternal", "createHairDyeEffectId::payload is null.");
            return Collections.emptyList();
        }
        String intensityGuid = EffectId.toIdValue(effectPayloads.getFeatureLabel(perfectEffect.productCategory));
        List intensities = effectPayloads.getFeatureItems(perfectEffect.productCategory);
        List colorInfos = payload.getColors();
        if (CollectionUtils.isNullOrEmpty(intensities) || CollectionUtils.isNullOrEmpty(colorInfos)) {
            Logger.error("PhotoMakeupInternal", "createHairDyeEffectId::color list is empty.");
            return Collections.emptyList();
        }
        if (intensities.size() != colorInfos.size()) {
            Logger.error("PhotoMakeupInternal", "createHairDyeEffectId::color list size is different.");
            return Collections.emptyList();
        }
        // Blend ratio times 100, truncated to an int: 0.5f becomes 50.
        EffectConfig effectConfig = EffectConfig.builder().setHairDye(HairDyeEffectConfig.builder().setBlendStrength((int) (payload.getBlendRatio() * 100.0f)).setCoverageRatio(payload.getCoverageRatio()).build()).build();
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builderWithExpectedSize(intensities.size());
        for (int i = 0; i < intensities.size(); i++) {
            MakeupStyleCatalog.HairDyeColor color = (MakeupStyleCatalog.HairDyeColor) intensities.get(i);
            HairDyeEffect.HairColor colorInfo = (HairDyeEffect.HairColor) colorInfos.get(i);
            builder.add(EffectId.builder(perfectEffect).setProductGuid(colorInfo.itemGuid).setSkuGuid(colorInfo.skuGuid).setPaletteGuid(intensityGuid).setColors(Collections.singletonList(color)).setIntensities(Collections.singletonList(color.intensity)).setEffectConfig(effectConfig).build());
        }
        return builder.build();
    }

    public static MakeupStyleCatalog.HairDyeColor firstColorOfEffect(EffectId effectId) {
        // The first color of each id is its only one when built by createHairDyeEffectIds; an id
        // with no colors throws.
        return (MakeupStyleCatalog.HairDyeColor) ((EffectId) com.google.common.base.Preconditions.checkNotNull(effectId)).colors.get(0);
    }

    /**
     * Checks the apply sequence number before rendering, so a superseded request stops here with
     * SkipCallbackException; the render result is handled on an io thread by BitmapEffectFunction.
     */
    public static io.reactivex.SingleSource applyEffectStep(PhotoMakeupInternal internal, int applySn, EffectGroups.EffectGroup result) {
        internal.checkApplyTaskSn(applySn);
        return FutureBridge.toSingle(internal.rxEngine.render(result.effect), ThreadPools.ANY).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(BitmapEffectFunction.create(internal, result));
    }

    public static ProductCategory effectTypeOfRecord(EffectGroups.Record effect) {
        return effect.feature;
    }

    public static void onApplyEffectsSuccess(VtoApplier.ApplyCallback callback, Bitmap bitmap) {
        Logger.info("PhotoMakeupInternal", "[applyEffectIds] success");
        callback.onSuccess(bitmap);
    }

    public static void onApplySkusError(VtoApplier.ApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[applySkus] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[applySkus] failed.", throwable);
            callback.onFailure(throwable);
        }
    }

    public static io.reactivex.SingleSource applyInfoAtIndex(PhotoMakeupInternal internal, int applySn, ApplyEffectIdsInfo applyEffectIdsInfo) {
        return internal.applyEffectIdsFiltered(applySn, true, applyEffectIdsInfo.effectIds, applyEffectIdsInfo.reshapeEffectIds, VtoApplier.FunStickerActionHintCallback.NOP);
    }

    /**
     * Runs on downloadExecutor after the download sequence check; it blocks until the look is
     * downloaded and forwards progress to callback.downloadProgress.
     */
    public static MakeupStyleCatalog.MakeupLook downloadLookEffects(PhotoMakeupInternal internal, int downloadSn, String lookGuid, DownloadCacheStrategy cacheStrategy, VtoApplier.DownloadAndApplyCallback callback, Cancelables apiHandler) {
        internal.checkDownloadTaskSn(downloadSn);
        Configuration.ImageSource imageSource = internal.imageSource;
        return (MakeupStyleCatalog.MakeupLook) FutureUtils.getResult(ApplyEffectUtility.getDownloadAndApplyLookSingle(lookGuid, cacheStrategy, imageSource, callback::downloadProgress, apiHandler).toFuture());
    }

    public static void onApplyEffectsError(VtoApplier.ApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Logger.debug("PhotoMakeupInternal", "[applyEffectIds] task canceled.", throwable);
        } else {
            Logger.error("PhotoMakeupInternal", "[applyEffectIds] failed", throwable);
            callback.onFailure(throwable);
        }
    }

    public static io.reactivex.Single renderCurrentBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    public static io.reactivex.SingleSource applyInfoWithIds(PhotoMakeupInternal internal, int applySn, ApplyEffectIdsInfo applyEffectIdsInfo, Iterable effectIds) {
        return internal.applyEffectIdsFiltered(applySn, true, effectIds, applyEffectIdsInfo.reshapeEffectIds, VtoApplier.FunStickerActionHintCallback.NOP);
    }

    /**
     * Reads an already downloaded look; when none is stored it throws LookNotFoundException, which
     * the chain turns into an error.
     */
    public static MakeupStyleCatalog.MakeupLook loadLookOrThrow(String lookGuid) {
        com.google.common.base.Optional optionalLook = ApplyEffectUtility.getDownloadedLook(lookGuid);
        if (!optionalLook.isPresent()) {
            throw new LookNotFoundException("Can't find look=" + lookGuid);
        }
        return (MakeupStyleCatalog.MakeupLook) optionalLook.get();
    }

    public static void onApplyEffectsFailure(Throwable throwable, VtoApplier.ApplyCallback callback) {
        Logger.error("PhotoMakeupInternal", "[applyEffectIds] failed", throwable);
        callback.onFailure(throwable);
    }

    public static String skuGuidOf(EffectId effectId) {
        return ((EffectId) com.google.common.base.Preconditions.checkNotNull(effectId)).skuGuid;
    }

    /**
     * Applies the look emitted by preState, then on an io thread stamps the look's cache record
     * and drops its cache entry once the bitmap arrives.
     */
    public static io.reactivex.SingleSource applyLookAtIndex(PhotoMakeupInternal internal, int applySn, String lookGuid, io.reactivex.Single preState) {
        return preState.flatMap(x -> applyLookTransform(internal, applySn, lookGuid, (MakeupStyleCatalog.MakeupLook) x)).observeOn(io.reactivex.schedulers.Schedulers.io()).doOnSuccess(x -> markLookApplied(internal, lookGuid, (Bitmap) x));
    }

    public static Integer intensityOf(MakeupStyleCatalog.HairDyeColor effect) {
        return ((MakeupStyleCatalog.HairDyeColor) com.google.common.base.Preconditions.checkNotNull(effect)).intensity;
    }

    public static void onSettingsMappingError(com.google.common.collect.ImmutableList copiedVtoSettings, VtoApplier.ApplyCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeupInternal", "[downloadAndApplySkus] find product GUIDs failed. copiedVtoSettings=" + com.google.common.collect.Iterables.toString(copiedVtoSettings), throwable);
        AppContext.post(() -> passSkuError(callback, throwable));
    }

    public static io.reactivex.Single renderLatestBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    /**
     * Checks the apply sequence number, builds the look configuration on sharedExecutor and
     * renders it once built; transformAsync chains the render future onto the configuration
     * future, so a build failure fails the Single.
     */
    public static io.reactivex.SingleSource applyLookTransform(PhotoMakeupInternal internal, int applySn, String lookGuid, MakeupStyleCatalog.MakeupLook look) {
        internal.checkApplyTaskSn(applySn);
        Logger.info("PhotoMakeupInternal", "[applyLookTransform] Start apply. lookGuid=" + lookGuid);
        ListenableFuture configFuture = internal.buildLookConfigFuture(internal.configurationFactory, look);
        PhotoMakeup.Renderer rxEngine = internal.rxEngine;
        com.google.common.util.concurrent.AsyncFunction applyFunction = config -> rxEngine.render((com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl.Effect) config);
        return FutureBridge.toSingle(com.google.common.util.concurrent.Futures.transformAsync(configFuture, applyFunction, ThreadPools.ANY), ThreadPools.ANY);
    }

    /**
     * The setting is copied through its Builder before a parameter object is made from it.
     */
    public static Object buildEffectConfigObject(FenneRoSettings.EffectSetting payload) {
        return PanelDataCenter.createEffectParameter(new FenneRoSettings.EffectSetting.Builder(payload).build());
    }

    public static boolean isNotFunSticker(PerfectEffect perfectEffect) {
        return perfectEffect != PerfectEffect.FUN_STICKER;
    }

    public static boolean hasProductGuidInPair(Pair itemEffectsPair) {
        return SkuSets.isSkuSet(((VtoSetting) ((Pair) com.google.common.base.Preconditions.checkNotNull(itemEffectsPair)).first).skuSetGuid);
    }

    public static io.reactivex.SingleSource applyWithConfigAndList(PhotoMakeupInternal internal, int applySn, List effectPairList, EffectConfig effectConfig, List vtoSettings) {
        return internal.applySettings(applySn, effectPairList, effectConfig);
    }

    /**
     * Returns skuSetGuid; buildMakeupStep collects these values for the SKU-set group.
     */
    public static String productGuidOf(VtoSetting effectSettings) {
        return effectSettings.skuSetGuid;
    }

    /**
     * Returns an effect's stored colors and their intensities as a list of Integers. Inactive
     * effects and effects with no colors give a pair of empty lists. Face contour colors are read
     * per subtype.
     */
    public static Pair effectPairOf(MakeupStateStore effectPayloads, PerfectEffect perfectEffect) {
        if (effectPayloads.isActiveFor(perfectEffect.productCategory, perfectEffect.subType)) {
            List intensities;
            if (perfectEffect.productCategory == ProductCategory.FACE_CONTOUR) {
                intensities = FaceContourLayers.colorsOf(effectPayloads, perfectEffect.subType);
            } else {
                intensities = effectPayloads.getFeatureItems(perfectEffect.productCategory);
            }
            if (CollectionUtils.isNullOrEmpty(intensities)) {
                return Pair.create(Collections.emptyList(), Collections.emptyList());
            }
            List values = new ArrayList();
            for (int i = 0; i < intensities.size(); i++) {
                values.add(Integer.valueOf(((MakeupStyleCatalog.HairDyeColor) intensities.get(i)).intensity));
            }
            return Pair.create(intensities, values);
        }
        return Pair.create(Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Pairs the setting with what ApplyEffectUtility.getProduct returns; featureOfPair later reads
     * the pair's second element as a Sku.
     */
    public static Pair pairSettingWithConfig(VtoSetting setting) {
        return new Pair(setting, ApplyEffectUtility.getProduct(setting));
    }

    public static io.reactivex.Single renderFinalBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    public static io.reactivex.SingleSource applyIterableWithCallback(PhotoMakeupInternal internal, int applySn, boolean clearFaceBase, List reshapeEffectIds, VtoApplier.FunStickerActionHintCallback actionHintCallback, Iterable effectIds) {
        return internal.applyEffectIdsFiltered(applySn, clearFaceBase, effectIds, reshapeEffectIds, actionHintCallback);
    }

    /**
     * Runs on downloadExecutor after the download sequence check and blocks until the SKU sets are
     * downloaded.
     */
    public static List downloadProductIds(PhotoMakeupInternal internal, int downloadSn, DownloadCacheStrategy cacheStrategy, Cancelables apiHandler, List mappingResults) {
        internal.checkDownloadTaskSn(downloadSn);
        return (List) FutureUtils.getResult(ApplyEffectUtility.downloadSkuSets(mappingResults, cacheStrategy, internal.imageSource, apiHandler, NetworkTaskManager.Priority.NORMAL, false).toFuture());
    }

    public static io.reactivex.SingleSource applyLists(PhotoMakeupInternal internal, int applySn, boolean clearFaceBase, List effectIds, List reshapeEffectIds, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        return internal.applyEffectIdsFiltered(applySn, clearFaceBase, effectIds, reshapeEffectIds, actionHintCallback);
    }

    /**
     * Rebuilds ids for one effect from the state store. feature can differ from the effect's own
     * category for cube and 3D eyewear. Hair dye and earrings return lists from their own helpers;
     * every other path returns at most one id. A SKU-set mode gives an id with only mode, colors,
     * intensities and config; otherwise each category reads its guids from its own place in the
     * state.
     */
    public static List createEffectIds(MakeupStateStore effectPayloads, PerfectEffect perfectEffect, ProductCategory feature) {
        // The stored option is normalized with toIdValue, tested for a SKU set, and becomes the
        // id's mode.
        String pattern = EffectId.toIdValue(effectPayloads.getFeatureOption(feature));
        Pair effectPair = effectPairOf(effectPayloads, perfectEffect);
        List intensities = (List) effectPair.first;
        List values = (List) effectPair.second;
        if (SkuSets.isSkuSet(pattern)) {
            return Collections.singletonList(EffectId.builder(perfectEffect).setSkuSetGuid(pattern).setColors(intensities).setIntensities(values).setEffectConfig(getEffectConfig(effectPayloads, perfectEffect)).build());
        }
        String productGuid;
        String skuGuid;
        String palettePlaceholderGuid;
        String orderGuid;
        // Face contour reads each guid from the subtype's own layer, so highlight and contour ids
        // differ.
        if (feature == ProductCategory.FACE_CONTOUR) {
            productGuid = FaceContourLayers.productGuidOf(effectPayloads, perfectEffect.subType);
            skuGuid = FaceContourLayers.skuGuidOf(effectPayloads, perfectEffect.subType);
            palettePlaceholderGuid = FaceContourLayers.subPaletteGuidOf(effectPayloads, perfectEffect.subType);
            orderGuid = FaceContourLayers.patternGuidOf(effectPayloads, perfectEffect.subType);
        } else if (feature == ProductCategory.EYE_SHADOW) {
            EyeShadowSettings payload = (EyeShadowSettings) effectPayloads.getExtra(feature);
            productGuid = effectPayloads.getSecondaryLabel(feature);
            skuGuid = effectPayloads.getTertiaryLabel(feature);
            if (payload != null) {
                palettePlaceholderGuid = ((LipLinerEffect.Layer) payload.getLayers().get(0)).subPaletteGuid;
            } else {
                palettePlaceholderGuid = "";
            }
            orderGuid = effectPayloads.getFeatureLabel(feature);
        } else if (feature == ProductCategory.LIP_LINER) {
            LipLinerEffect payload = (LipLinerEffect) effectPayloads.getExtra(feature);
            productGuid = effectPayloads.getSecondaryLabel(feature);
            skuGuid = effectPayloads.getTertiaryLabel(feature);
            if (payload != null) {
                palettePlaceholderGuid = ((LipLinerEffect.Layer) payload.getLayers().get(0)).subPaletteGuid;
            } else {
                palettePlaceholderGuid = "";
            }
            orderGuid = effectPayloads.getFeatureLabel(feature);
        } else if (feature == ProductCategory.HAIR_DYE) {
            return createHairDyeEffectIds(effectPayloads, perfectEffect);
        } else if (feature == ProductCategory.EARRINGS) {
            return createEarringsEffectIds(effectPayloads, perfectEffect);
        } else if (feature == ProductCategory.BACKGROUND) {
            // Background keeps only the background setting id as product guid; the other fields
            // are "N/A", and so is the product when no setting is stored.
            BackgroundConfig selectedColor = (BackgroundConfig) effectPayloads.getExtra(feature);
            productGuid = selectedColor != null && selectedColor.getBackgroundSetting() != null ? selectedColor.getBackgroundSetting().id : "N/A";
            skuGuid = "N/A";
            palettePlaceholderGuid = "N/A";
            orderGuid = "N/A";
        } else {
            // Accessories use the feature tag as palette and other categories the feature label.
            productGuid = effectPayloads.getSecondaryLabel(feature);
            skuGuid = effectPayloads.getTertiaryLabel(feature);
            palettePlaceholderGuid = CategoryUtils.isAccessoryCategory(feature) ? effectPayloads.getFeatureTag(feature) : effectPayloads.getFeatureLabel(feature);
            orderGuid = "N/A";
        }
        // All four values are normalized with toIdValue before the "N/A" comparisons below.
        productGuid = EffectId.toIdValue(productGuid);
        skuGuid = EffectId.toIdValue(skuGuid);
        palettePlaceholderGuid = EffectId.toIdValue(palettePlaceholderGuid);
        orderGuid = EffectId.toIdValue(orderGuid);
        // When neither product nor SKU is known, the SKU falls back to the feature tag for
        // non-accessories and to the feature label for accessories, the reverse of the palette
        // rule above, and to "N/A" when that is empty.
        if ("N/A".equals(productGuid) && "N/A".equals(skuGuid)) {
            String fallbackGuid;
            if (!CategoryUtils.isAccessoryCategory(feature)) {
                fallbackGuid = effectPayloads.getFeatureTag(feature);
            } else {
                fallbackGuid = effectPayloads.getFeatureLabel(feature);
            }
            skuGuid = !TextUtils.isEmpty(fallbackGuid) ? fallbackGuid : "N/A";
        }
        // Every eyelash constant asks for ids, but only the one matching the stored SKU's subtype
        // gets one; an unknown SKU is reported only under MASCARA.
        if (feature == ProductCategory.EYE_LASHES) {
            com.google.common.base.Optional productInfo = SkuDbHelper.findSkuByGuid(skuGuid);
            if (productInfo.isPresent()) {
                if (PerfectEffect.of(feature, SubType.of(feature, ((Sku) productInfo.get()).getFeatureSubtype())) != perfectEffect) {
                    return Collections.emptyList();
                }
            } else if (perfectEffect != PerfectEffect.MASCARA) {
                return Collections.emptyList();
            }
        }
        return Collections.singletonList(EffectId.builder(perfectEffect).setSkuSetGuid(pattern).setProductGuid(productGuid).setSkuGuid(skuGuid).setPaletteGuid(palettePlaceholderGuid).setPatternGuid(orderGuid).setColors(intensities).setIntensities(values).build());
    }

    public static io.reactivex.Single renderFrameBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    /**
     * Applies one setting with its Sku through applySettingStep.
     */
    public static io.reactivex.SingleSource applySettingPair(PhotoMakeupInternal internal, Pair pair) {
        VtoSetting setting = (VtoSetting) pair.first;
        return io.reactivex.Single.just((Sku) pair.second).compose(internal.applySettingStep(setting));
    }

    /**
     * Selects colors by sub-palette index. Example: indexes [2, 0] over colors [a, b, c] give [c,
     * a]. Indexes are not range-checked here, so an index past the end throws
     * IndexOutOfBoundsException, unlike buildSubPaletteEffectResult, which substitutes another
     * index.
     */
    public static List subPaletteEffects(String paletteGuid, String subPaletteGuid, List colors) {
        List subPaletteIds = ApplyEffectUtility.toColorIndexes(paletteGuid, subPaletteGuid);
        if (subPaletteIds.isEmpty() || colors.isEmpty()) {
            throw new IllegalArgumentException("Invalid sub-palette GUID. paletteGuid=" + paletteGuid + ", subPaletteGuid=" + subPaletteGuid);
        }
        // A single -1 index selects the whole palette.
        if (subPaletteIds.size() == 1 && ((Integer) subPaletteIds.get(0)).intValue() == -1) {
            return com.google.common.collect.ImmutableList.copyOf(colors);
        }
        return com.google.common.collect.FluentIterable.from(subPaletteIds).transform(index -> colors.get((Integer) index)).toList();
    }

    public static io.reactivex.SingleSource applyAtIndexWithConfig(PhotoMakeupInternal internal, int applySn, EffectConfig effectConfig, List effectPairList) {
        return internal.applySettings(applySn, effectPairList, effectConfig);
    }

    public static io.reactivex.Single renderBitmap(PhotoMakeupInternal internal, Bitmap bitmap) {
        return internal.storeApplyResult(bitmap);
    }

    public static io.reactivex.SingleSource applyFaceOverlay(PhotoMakeupInternal internal, io.reactivex.Single preState) {
        return preState.map(PhotoMakeupMapper.create(internal));
    }

    public static io.reactivex.SingleSource wrapFutureAsObservable(com.google.common.util.concurrent.ListenableFutureTask configFuture) {
        return FutureBridge.toSingle(configFuture, ThreadPools.ANY);
    }

    public static io.reactivex.SingleSource mapEffectIdToProduct(EffectId effectId) {
        if (ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(effectId.effect.productCategory)) {
            return io.reactivex.Single.just(effectId);
        }
        return ProductMappingUtility.findMapping(effectId.productGuid, effectId.skuGuid).map(x -> recordEffectId(effectId, (ProductMappingDatabase.ProductMappingRow) x));
    }

    /**
     * Starts a download-then-apply for a look. Both sequence numbers are incremented, so an older
     * download or apply stops at its next check, and the previous download request is cancelled
     * before a new Cancelables is made current and registered with LookHandler. The look is
     * downloaded on downloadExecutor, applied on applyExecutor, passed to
     * PhotoMakeupBitmapFunction and reported on the main thread.
     */
    public final Cancelable downloadAndApplyLookInternal(String lookGuid, DownloadCacheStrategy cacheStrategy, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        Logger.info("PhotoMakeupInternal", "[downloadAndApplyLookInternal] Start checking. lookGuid=" + lookGuid);
        int downloadSn = downloadTaskSn.incrementAndGet();
        int applySn = applyTaskSn.incrementAndGet();
        currentCancelable.cancel();
        Cancelables cancelable = new Cancelables("downloadAndApplyLook");
        currentCancelable = cancelable;
        LookHandler.registerCancelable(cancelable);
        io.reactivex.disposables.Disposable d = io.reactivex.Single.fromCallable(() -> downloadLookEffects(this, downloadSn, lookGuid, cacheStrategy, callback, cancelable)).subscribeOn(downloadExecutor).observeOn(applyExecutor).compose(applyLookStep(applySn, lookGuid, actionHintCallback)).flatMap(PhotoMakeupBitmapFunction.create(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(x -> onLookAppliedInternal(lookGuid, callback, (Bitmap) x), x -> onLookInternalError(lookGuid, callback, (Throwable) x));
        // The owner keeps the subscription in its disposables.
        photoMakeup.disposables.add(d);
        return cancelable;
    }

    /**
     * Starts building the look configuration on sharedExecutor and returns the pending task;
     * callers only wait on it.
     */
    public final ListenableFuture buildLookConfigFuture(ApplyEffectCtrl configurationFactory, MakeupStyleCatalog.MakeupLook look) {
        com.google.common.util.concurrent.ListenableFutureTask innerFuture = com.google.common.util.concurrent.ListenableFutureTask.create(() -> buildLookConfig(this, look, configurationFactory));
        sharedExecutor.execute(innerFuture);
        return innerFuture;
    }

    /**
     * Merges several hair dye ids into one HAIR_DYE group. The first id must carry a hair dye
     * EffectConfig; its blend strength is divided by 100 (75 gives 0.75f). Each id's first color
     * and SKU guid form the color list, and the resulting colors get item and SKU guids from the
     * ids by position. Each id adds one record; an invalid configuration throws
     * IllegalStateException.
     */
    public final EffectGroups.EffectGroup buildHairDyeEffectId(List effectIds) {
        HairDyeEffectConfig define = ((EffectId) effectIds.get(0)).effectConfig.getHairDye();
        List intensities = com.google.common.collect.Lists.transform(effectIds, x -> firstColorOfEffect((EffectId) x));
        List names = com.google.common.collect.Lists.transform(effectIds, x -> skuGuidOf((EffectId) x));
        List colorInfos = HairDyeEffect.createColors(intensities, names);
        for (int i = 0; i < effectIds.size(); i++) {
            HairDyeEffect.HairColor colorInfo = (HairDyeEffect.HairColor) colorInfos.get(i);
            EffectId hairDyeEffectId = (EffectId) effectIds.get(i);
            colorInfo.setItemGuid(hairDyeEffectId.productGuid);
            colorInfo.setSkuGuid(hairDyeEffectId.skuGuid);
        }
        HairDyeEffect payload = new HairDyeEffect.Builder().setColors(colorInfos).setBlendRatio(define.getBlendStrength() / 100.0f).setCoverageRatio(define.getCoverageRatio()).build();
        // The configuration carries empty guid strings and the SKU guid list as colors; colors,
        // blend and coverage travel in the payload.
        ApplyEffectCtrl.Effect config = configurationFactory.buildEffect(ProductCategory.HAIR_DYE, false).setMode("").setProductGuid("").setSkuGuid("").setPaletteGuid("").setPatternGuid("").setColors(names).setPayload(payload).build();
        if (!config.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        EffectGroups.EffectGroup result = new EffectGroups.EffectGroup(ProductCategory.HAIR_DYE, config);
        for (EffectId effectId : (List<EffectId>) effectIds) {
            result.add(new EffectGroups.Record(PerfectEffect.of(ProductCategory.HAIR_DYE, SubType.NONE), effectId.productGuid));
        }
        return result;
    }

    /**
     * Example: request A captured 3; request B raises the counter to 4; A's next check sees 4 and
     * throws SkipCallbackException, which the error handlers log at debug level without calling
     * back.
     */
    public final void checkDownloadTaskSn(int expectedDownloadTaskSN) {
        int currentDownloadTaskSN = downloadTaskSn.get();
        if (currentDownloadTaskSN != expectedDownloadTaskSN) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSN + ") != expectedDownloadTaskSN(" + expectedDownloadTaskSN + ")");
        }
    }

    /**
     * Turns background setting pairs into ids with earringsEffectFromPair, which copies each
     * setting's guids, then builds the background group; only the first id's productGuid is used
     * as background guid.
     */
    public final EffectGroups.EffectGroup buildEffectsWithIterable(Iterable transformers) {
        return buildBackgroundEffectResult((List) io.reactivex.Observable.fromIterable(transformers).map(x -> earringsEffectFromPair((Pair) x)).to(ResponseLists.mapper()));
    }

    /**
     * Downloads and applies a list of settings. Settings are grouped by whether they name a SKU
     * set and each group is downloaded through buildMakeupStep; the collected lists are combined
     * on applyExecutor by PhotoMakeupListTransformer, passed to BitmapFunction, and reported on
     * the main thread.
     */
    public final void downloadAndApplySkusInternal(int downloadSn, int applySn, List settings, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, Cancelables apiHandler, ProgressCallback component) {
        Logger.info("PhotoMakeupInternal", "[downloadAndApplySkusInternal] Start download. vtoSettings=" + com.google.common.collect.Iterables.toString(settings));
        io.reactivex.disposables.Disposable d = io.reactivex.Observable.fromIterable(settings).groupBy(x -> hasProductGuid((VtoSetting) x)).flatMapSingle(x -> buildMakeupStep(this, downloadSn, cacheStrategy, apiHandler, component, (io.reactivex.observables.GroupedObservable) x)).toList().observeOn(applyExecutor).flatMap(PhotoMakeupListTransformer.create(this, applySn, settings, effectConfig)).flatMap(BitmapFunction.create(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(BitmapConsumer.create(callback), ApplyErrorConsumer3.create(settings, callback));
        photoMakeup.disposables.add(d);
    }

    /**
     * Seeds all four slots with empty id lists and one shared half-scale copy of the photo; it
     * must run before applyEffectIdsToBitmap, applyAtIndex or composeFourQuadrants look a slot up.
     */
    public final void initApplyEffectIdsInfo(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        Bitmap lowIndexBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        applyEffectIdsInfoMap.put(0, new ApplyEffectIdsInfo(new ArrayList(), new ArrayList(), lowIndexBitmap));
        applyEffectIdsInfoMap.put(1, new ApplyEffectIdsInfo(new ArrayList(), new ArrayList(), lowIndexBitmap));
        applyEffectIdsInfoMap.put(2, new ApplyEffectIdsInfo(new ArrayList(), new ArrayList(), lowIndexBitmap));
        applyEffectIdsInfoMap.put(3, new ApplyEffectIdsInfo(new ArrayList(), new ArrayList(), lowIndexBitmap));
    }

    /**
     * Builds the configuration that removes one effect and must run on a worker thread. Except for
     * a partial face contour clear, the whole category is cleared.
     */
    public final ApplyEffectCtrl.Effect buildClearConfiguration(PerfectEffect perfectEffect) {
        PerfectLib.checkWorkerThread();
        if (perfectEffect.productCategory == ProductCategory.FACE_CONTOUR && effectPayloads.isActive(perfectEffect.productCategory)) {
            // Clearing one face contour part keeps the other part applied.
            FaceContourSettings.Layer highlightPayload = effectPayloads.getContourHighlight();
            FaceContourSettings.Layer contourPayload = null;
            // The highlight layer is kept only when its subtype differs from the one being
            // cleared.
            if (highlightPayload != null && highlightPayload.subType == perfectEffect.subType) {
                highlightPayload = null;
            }
            FaceContourSettings.Layer currentContour = effectPayloads.getContourShade();
            // The shade layer is kept only when present and of another subtype.
            if (currentContour == null || currentContour.subType != perfectEffect.subType) {
                contourPayload = currentContour;
            }
            // With neither layer left, control falls through to clearing the whole face contour
            // category.
            if (highlightPayload != null || contourPayload != null) {
                FaceContourSettings faceContourPayload = new FaceContourSettings.Builder().setHighlight(highlightPayload).setShade(contourPayload).setIntensity(FaceContourLayers.intensityOf(effectPayloads)).build();
                return configurationFactory.buildEffect(ProductCategory.FACE_CONTOUR, false).setPayload(faceContourPayload).build();
            }
        }
        return configurationFactory.clearEffect(perfectEffect.productCategory);
    }

    public void clearEffect(PerfectEffect perfectEffect, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        clearEffects(Collections.singletonList(perfectEffect), callback, actionHintCallback);
    }

    /**
     * Builds one configuration per reshape entry with the raw intensity as payload and wraps them
     * in a composite. A null intensity throws IllegalStateException, and shapeEffect.compute is
     * called with the intensity and a label before each configuration is built.
     */
    public final ApplyEffectCtrl.Effect buildReshapeConfiguration(Map shapeEffectPairList) {
        List configs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) shapeEffectPairList.entrySet()) {
            ReshapeEffect shapeEffect = (ReshapeEffect) entry.getKey();
            ProductCategory descType = shapeEffect.type;
            Integer intensity = (Integer) entry.getValue();
            com.google.common.base.Preconditions.checkState(intensity != null, "effect " + shapeEffect + " doesn't have intensity");
            shapeEffect.compute(intensity, "newIntensity of " + shapeEffect);
            configs.add(configurationFactory.buildEffect(descType, false).setPayload(intensity).build());
        }
        return new ApplyEffectCtrl.CompositeEffect(configs);
    }

    public final io.reactivex.SingleTransformer applyLookStep(int applySn, String lookGuid, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        return PhotoTransformer.create(this, applySn, lookGuid);
    }

    /**
     * Queues collectEffectIntensities on the engine at call time and returns its future as a
     * Single.
     */
    public final io.reactivex.Single buildIntensityStream() {
        com.google.common.util.concurrent.ListenableFutureTask future = createIntensitiesFuture();
        rxEngine.run(future);
        return FutureBridge.toSingle(future, ThreadPools.ANY);
    }

    public final io.reactivex.SingleTransformer applyConfigurationStep(int applySn, boolean clearFaceBase) {
        return PhotoMakeupRequestFactory2.create(this, clearFaceBase, applySn);
    }

    public Cancelable downloadAndApplyLook(String lookGuid, DownloadCacheStrategy cacheStrategy, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(lookGuid, "lookGuid can't be null");
        com.google.common.base.Preconditions.checkNotNull(cacheStrategy, "cacheStrategy can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            // Precondition failures are posted through AppContext.post rather than thrown, and the
            // shared placeholder cancelable is returned.
            checkApplying();
        } catch (Throwable ex) {
            AppContext.post(() -> onLookDownloadError(ex, callback));
            return Cancelables.EMPTY;
        }
        // The sequence numbers are incremented inside downloadAndApplyLookInternal, after these
        // checks pass.
        Logger.info("PhotoMakeupInternal", "downloadAndApplyLook::lookGuid=" + lookGuid);
        return downloadAndApplyLookInternal(lookGuid, cacheStrategy, callback, actionHintCallback);
    }

    /**
     * Downloads the SKUs of a list of settings and applies them. The list is copied, so later
     * changes by the caller do not reach the request. Both sequence numbers are incremented and
     * the previous download request is cancelled; a new Cancelables becomes current and is
     * registered with SkuHandler.cancelOnReleased. The returned handle also holds the mapping
     * subscription.
     */
    public Cancelable downloadAndApplySkus(List vtoSettings, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, ProgressCallback component) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(vtoSettings, "vtoSettings can't be null");
        com.google.common.base.Preconditions.checkNotNull(effectConfig, "effectConfig can't be null");
        com.google.common.base.Preconditions.checkNotNull(cacheStrategy, "cacheStrategy can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable ex) {
            AppContext.post(() -> onSkuDownloadError(ex, callback));
            return Cancelables.EMPTY;
        }

        ProgressCallback preloadComponent = ApplyEffectUtility.wrapProgressCallback(component);
        // ImmutableList.copyOf rejects null elements with NullPointerException on the calling
        // thread.
        com.google.common.collect.ImmutableList copiedVtoSettings = com.google.common.collect.ImmutableList.copyOf(vtoSettings);
        Logger.info("PhotoMakeupInternal", "[downloadAndApplySkus] copiedVtoSettings=" + com.google.common.collect.Iterables.toString(copiedVtoSettings));
        int downloadSn = downloadTaskSn.incrementAndGet();
        int applySn = applyTaskSn.incrementAndGet();
        currentCancelable.cancel();
        Cancelables cancelable = new Cancelables("downloadAndApplySkus");
        currentCancelable = cancelable;
        SkuHandler.cancelOnReleased(cancelable);
        // With product mapping on, each setting is mapped on its own. Otherwise ApplyEffectUtility.handleNoSkuGuidSettings handles the
        // whole list.
        if (ProductMappingUtility.isEnabled()) {
            // Settings are emitted on an io thread and each passes through VtoSettingFunction; the
            // collected list goes to EffectApplyConsumer with the captured numbers and cancelable.
            cancelable.add((io.reactivex.Observable.fromIterable(copiedVtoSettings).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapSingle(VtoSettingFunction.getInstance()).toList()
                    .subscribe(EffectApplyConsumer.create(this, downloadSn, applySn, effectConfig, cacheStrategy, callback, cancelable, preloadComponent),
                    ApplyErrorConsumer.create(copiedVtoSettings, callback))));
        } else {
            cancelable.add((ApplyEffectUtility.handleNoSkuGuidSettings(copiedVtoSettings, true)
                    .subscribe(x -> logMappedSkusAndDownload(this, downloadSn, applySn, effectConfig, cacheStrategy, callback, cancelable, preloadComponent, (List) x),
                    ApplyErrorConsumer2.create(copiedVtoSettings, callback))));
        }
        return cancelable;
    }

    /**
     * Renders a configuration that clears every photo category and reports the bitmap. It leaves
     * both sequence numbers alone, so it does not supersede a pending apply. The chain is
     * deferred, so the effect cache is emptied on the io thread at subscription.
     */
    public void clearAllEffects(VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(() -> reportClearAllFailureReversed(e, callback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[clearAllEffects] start");
        io.reactivex.disposables.Disposable d = io.reactivex.Single.defer(() -> buildAllEffectsConfig(this)).flatMap(BitmapTransformer.create(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ApplyBitmapConsumer.create(callback), x -> reportClearAllFailure(callback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Entry points call it after their own thread and release checks; a missing photo is reported
     * before a missing face, so a photo with no face gives "Must call PhotoMakeup#setFace()
     * first."
     */
    public final void checkApplying() {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        boolean hasFace = photoMakeup.face != null;
        Logger.info("PhotoMakeupInternal", "[checkApplying] originalBuffer=" + photoMakeup.photo + ",hasFace=" + hasFace);
        if (photoMakeup.photo == null) {
            throw new IllegalStateException("Must call PhotoMakeup#detectFace first.");
        }
        if (!hasFace) {
            throw new IllegalStateException("Must call PhotoMakeup#setFace() first.");
        }
    }

    /**
     * Lists the applied effect ids, product-mapped when mapping is enabled, and reports them on
     * the main thread.
     */
    public void getEffectIds(VtoApplier.EffectIdCallback effectIdCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(effectIdCallback, "effectIdCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(() -> onEffectIdError(e, effectIdCallback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[getEffectIds] start");
        io.reactivex.disposables.Disposable d = observeAppliedEffectIds().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(x -> onEffectIdsSuccess(effectIdCallback, (List) x), PhotoMakeupErrorConsumer.create(effectIdCallback));
        photoMakeup.disposables.add(d);
    }

    /**
     * Same scheme as checkDownloadTaskSn, for applyTaskSn.
     */
    public final void checkApplyTaskSn(int expectedApplyTaskSN) {
        int currentApplyTaskSN = applyTaskSn.get();
        if (currentApplyTaskSN != expectedApplyTaskSN) {
            throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSN + ") != expectedApplyTaskSN(" + expectedApplyTaskSN + ")");
        }
    }

    /**
     * Builds one EARRINGS group from earrings ids. The payload is written to the state store
     * before the configuration is built, so the state holds it even if the validity check then
     * throws. One record is added per distinct product guid, left patterns first; two patterns of
     * one product give one record.
     */
    public final EffectGroups.EffectGroup buildEarringsEffectId(List effectIds) {
        PerfectEffect perfectEffect = PerfectEffect.EARRINGS;
        EarringsSettings payload = createEarringsPayload(effectIds);
        effectPayloads.setExtra(perfectEffect.productCategory, payload);
        ApplyEffectCtrl.Effect config = configurationFactory.buildEffect(perfectEffect.productCategory, false).setPayload(payload).build();
        if (!config.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        EffectGroups.EffectGroup result = new EffectGroups.EffectGroup(perfectEffect.productCategory, config);
        Collection productGuidSet = new HashSet();
        for (EarringsSettings.Pattern pattern : (Iterable<EarringsSettings.Pattern>) com.google.common.collect.Iterables.concat(payload.leftPatterns, payload.rightPatterns)) {
            if (!productGuidSet.contains(pattern.productGuid)) {
                productGuidSet.add(pattern.productGuid);
                result.add(new EffectGroups.Record(perfectEffect, pattern.productGuid));
            }
        }
        return result;
    }

    /**
     * Reads current effect intensities on the engine and reports the map on the main thread.
     */
    public void getIntensities(VtoApplier.IntensitiesCallback intensitiesCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(intensitiesCallback, "intensitiesCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(IntensitiesErrorRunnable.create(e, intensitiesCallback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[getIntensities] start");
        io.reactivex.disposables.Disposable d = buildIntensityStream().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(IntensitiesConsumer.create(intensitiesCallback), x -> onIntensitiesError(intensitiesCallback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Feature-specific helpers fill extra payload fields. Face contour takes the FaceContourSettings path and is
     * stored whole. Other features are stored from r(0) of the config builder. Cube and 3D eyewear
     * take their final feature from the payload class.
     */
    public final EffectGroups.EffectGroup buildEffectResult(PerfectEffect perfectEffect, String mode, String productGuid, String paletteGuid, String patternGuid, String skuGuid, String subPaletteGuid, List intensities, int strength) {
        ProductCategory feature = perfectEffect.productCategory;
        FenneRoSettings.EffectSetting.Builder payloadBuilder = new FenneRoSettings.EffectSetting.Builder()
                .setCategory(feature).setMode(mode).setItemGuid(productGuid).setSkuGuid(skuGuid).setPaletteGuid(paletteGuid).setPatternGuid(patternGuid).setBackgroundGuid("");
        // Only these categories get extra payload fields; any other feature keeps the base fields
        // set above.
        if (feature == ProductCategory.EYE_BROW) {
            ApplyEffectUtility.fillPatternAdjustParameters(payloadBuilder, patternGuid, paletteGuid);
        } else if (feature == ProductCategory.FACE_CONTOUR) {
            ApplyEffectUtility.fillFaceContourParameters(payloadBuilder, mode, productGuid, patternGuid, paletteGuid, subPaletteGuid, intensities, perfectEffect.subType, false, Collections.emptyList(), effectPayloads);
        } else if (feature == ProductCategory.LIP_LINER) {
            ApplyEffectUtility.fillLipLinerParameters(payloadBuilder, patternGuid, paletteGuid, subPaletteGuid, intensities);
        } else if (feature == ProductCategory.HAIR_DYE) {
            ApplyEffectUtility.fillHairDyeParameters(payloadBuilder, mode, patternGuid, paletteGuid, intensities);
        } else if (feature == ProductCategory.SKIN_TONER) {
            ApplyEffectUtility.fillFoundationParameters(payloadBuilder, intensities);
        } else if (feature == ProductCategory.REAL_3D_EYEWEAR) {
            // 3D eyewear takes its pattern from the SKU item; an unknown SKU guid throws from
            // Optional.get().
            payloadBuilder.setPatternGuid(((SkuItem) SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuGuid).get()).getPatternGuid());
        } else if (feature == ProductCategory.BLUSH) {
            ApplyEffectUtility.fillPaletteColorParameters(payloadBuilder, paletteGuid);
        }
        Object payload = PanelDataCenter.createEffectParameter(payloadBuilder.build());
        ApplyEffectCtrl.ConfigurationBuilder configBuilder;
        // A face contour payload is sent whole and the state is updated through prepareFaceContour
        // instead of setExtra; no guid or color fields are set on that configuration.
        if (feature == ProductCategory.FACE_CONTOUR && payload instanceof FaceContourSettings) {
            configBuilder = configurationFactory.buildEffect(feature, false).setMode(mode).setPayload(payload);
            PanelDataCenter.prepareFaceContour(effectPayloads, ProductCategory.FACE_CONTOUR, (FaceContourSettings) payload);
        } else {
            if (feature == ProductCategory.CUBE_EYEWEAR || feature == ProductCategory.REAL_3D_EYEWEAR) {
                // The payload class can change the eyewear category used for the configuration,
                // the stored extra and the group.
                feature = (ProductCategory) eyewearOverride(payload).or(feature);
            }
            configBuilder = configurationFactory.buildEffect(feature, false).setPatternGuid(patternGuid).setPaletteGuid(paletteGuid).setColors(intensities).setPayload(payload).setStrength(strength).setMode(mode).setProductGuid(productGuid).setSkuGuid(skuGuid);
            // The builder's first payload is stored under the final feature, so later id and
            // intensity reads see this effect.
            effectPayloads.setExtra(feature, configBuilder.getPayload(0));
        }
        ApplyEffectCtrl.Effect config = configBuilder.build();
        if (!config.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        EffectGroups.EffectGroup result = new EffectGroups.EffectGroup(feature, config);
        // The record keeps the requested PerfectEffect next to the feature actually used.
        result.add(new EffectGroups.Record(perfectEffect, feature, productGuid));
        return result;
    }

    /**
     * Builds an eye shadow style group where each chosen palette color becomes one layer. A single
     * -1 index takes every color, each at its own slot. Otherwise slot i takes the color at the
     * i-th index; an out-of-range index falls back to i when that is in range, else to 0. Example:
     * [1, 5] over 3 colors uses colors 1 and 1; [7] uses color 0. Colors are copied, so the
     * palette list is untouched.
     */
    public final EffectGroups.EffectGroup buildSubPaletteEffectResult(PerfectEffect perfectEffect, String mode, String productGuid, String skuGuid, String paletteGuid, String subPaletteGuid, String patternGuid, List intensities, List colorEffectIntensities) {
        ProductCategory feature = perfectEffect.productCategory;
        List subPalette = ApplyEffectUtility.toColorIndexes(paletteGuid, subPaletteGuid);
        // An empty index list or an empty color list throws IllegalArgumentException.
        if (subPalette.isEmpty() || intensities.isEmpty()) {
            throw new IllegalArgumentException("Invalid sub-palette GUID. paletteGuid=" + paletteGuid + ", subPaletteGuid=" + subPaletteGuid);
        }
        List subPaletteIntensities = new ArrayList();
        List slotPayloads = new ArrayList();
        if (subPalette.size() == 1 && ((Integer) subPalette.get(0)).intValue() == -1) {
            for (int slot = 0; slot < intensities.size(); slot++) {
                subPaletteIntensities.add(new MakeupStyleCatalog.HairDyeColor((MakeupStyleCatalog.HairDyeColor) intensities.get(slot)));
                slotPayloads.add(new LipLinerEffect.Layer(patternGuid, paletteGuid, subPaletteGuid, slot, slot, intensities));
            }
        } else {
            for (int slot = 0; slot < subPalette.size(); slot++) {
                int destIndex = (Integer) subPalette.get(slot);
                if (destIndex < 0 || destIndex >= intensities.size()) {
                    destIndex = slot < intensities.size() ? slot : 0;
                }
                subPaletteIntensities.add(new MakeupStyleCatalog.HairDyeColor((MakeupStyleCatalog.HairDyeColor) intensities.get(destIndex)));
                slotPayloads.add(new LipLinerEffect.Layer(patternGuid, paletteGuid, subPaletteGuid, destIndex, slot, intensities));
            }
        }
        // Overrides apply only when given: effect ids pass their stored intensities and settings
        // pass null.
        if (colorEffectIntensities != null) {
            ColorIntensities.fill(subPaletteIntensities, colorEffectIntensities,
                    MakeupStateStore.getDefaultValue(ProductCategory.EYE_SHADOW));
        }
        Object payload = PanelDataCenter.createEffectParameter(new FenneRoSettings.EffectSetting.Builder()
                .setCategory(feature).setMode(mode).setItemGuid(productGuid).setSkuGuid(skuGuid).setPaletteGuid(paletteGuid).setPatternGuid(patternGuid).setCategory(feature).setLipLiners(slotPayloads).build());
        ApplyEffectCtrl.ConfigurationBuilder requestBuilder =
            configurationFactory.buildEffect(feature, false).setPatternGuid(patternGuid).setPaletteGuid(paletteGuid).setColors(subPaletteIntensities).setPayload(payload).setProductGuid(productGuid).setSkuGuid(skuGuid);
        // The first payload is stored as the feature's extra; createEffectIds reads its first
        // layer's sub-palette guid back from there.
        effectPayloads.setExtra(feature, requestBuilder.getPayload(0));
        ApplyEffectCtrl.Effect config = requestBuilder.build();
        if (!config.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        EffectGroups.EffectGroup result = new EffectGroups.EffectGroup(feature, config);
        result.add(new EffectGroups.Record(perfectEffect, productGuid));
        return result;
    }

    /**
     * Lists product ids for the applied effects. The effect-id task is queued on the engine at
     * subscription, through observeFutureConfig; its result is product-mapped when enabled and
     * converted by ListFunction on AsyncTask.THREAD_POOL_EXECUTOR, and that list reaches the
     * callback on the main thread.
     */
    public void getProductIds(VtoApplier.ProductIdCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(callback, "productIdCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(ProductIdErrorRunnable.create(e, callback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[getProductIds] start");
        boolean productMappingEnabled = ProductMappingUtility.isEnabled();
        com.google.common.util.concurrent.ListenableFutureTask effectIdFuture = com.google.common.util.concurrent.ListenableFutureTask.create(InternalCallable.create(this));
        ListenableFuture productMappingFuture = com.google.common.util.concurrent.Futures.transform(productMappingEnabled
                ? com.google.common.util.concurrent.Futures.transform(effectIdFuture, effectIds -> ProductMappingUtility.mapEffectIds((List) effectIds), AsyncTask.THREAD_POOL_EXECUTOR)
                : effectIdFuture, ListFunction.getInstance(), AsyncTask.THREAD_POOL_EXECUTOR);
        io.reactivex.disposables.Disposable d = io.reactivex.Single.defer(() -> observeFutureConfig(this, effectIdFuture, productMappingFuture)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ProductIdConsumer.create(callback), x -> onProductIdsError(callback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Applies an already downloaded look. Only the apply sequence number is incremented; the look
     * is produced on an io thread by PhotoMakeupStringCallable from the guid and applied on
     * applyExecutor.
     */
    public final void applyLookByGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        Logger.info("PhotoMakeupInternal", "[applyLookByGuid] Start apply. lookGuid=" + lookGuid);
        int applySn = applyTaskSn.incrementAndGet();
        io.reactivex.disposables.Disposable d = io.reactivex.Single.fromCallable(PhotoMakeupStringCallable.create(lookGuid)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(applyExecutor).compose(applyLookStep(applySn, lookGuid, actionHintCallback)).flatMap(PhotoMakeupBitmapMapper.create(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(DownloadAndApplyBitmapConsumer.create(lookGuid, callback), DownloadAndApplyErrorConsumer.create(lookGuid, callback));
        photoMakeup.disposables.add(d);
    }

    public final io.reactivex.SingleTransformer applySettingStep(VtoSetting vtoSetting) {
        return PhotoMakeupRequestFactory.create(this, vtoSetting);
    }

    /**
     * Unlike most queries it skips checkApplying. The task is queued on the engine right away,
     * before subscription, and the Single only waits for it.
     */
    public void getReshapeEffectIds(VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(reshapeEffectIdCallback, "reshapeEffectIdCallback can't be null");
        Logger.info("PhotoMakeupInternal", "[getReshapeEffectIds] start");
        com.google.common.util.concurrent.ListenableFutureTask reshapeIdsFuture = com.google.common.util.concurrent.ListenableFutureTask.create(() -> reshapeEffectIds(this));
        rxEngine.run(reshapeIdsFuture);
        io.reactivex.disposables.Disposable d = io.reactivex.Single.defer(() -> wrapListenable(reshapeIdsFuture)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(x -> onReshapeIdsSuccess(reshapeEffectIdCallback, (List) x), x -> onReshapeIdsError(reshapeEffectIdCallback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    public final com.google.common.util.concurrent.ListenableFutureTask createIntensitiesFuture() {
        return com.google.common.util.concurrent.ListenableFutureTask.create(() -> collectEffectIntensities(this));
    }

    /**
     * Same queue-then-wait pattern for reshape intensities, after checkApplying.
     */
    public void getReshapeIntensities(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(reshapeIntensitiesCallback, "reshapeIntensitiesCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable ex) {
            AppContext.post(ReshapeErrorTask.create(ex, reshapeIntensitiesCallback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[getReshapeIntensities] start");
        com.google.common.util.concurrent.ListenableFutureTask intensityFuture = com.google.common.util.concurrent.ListenableFutureTask.create(() -> collectIntensities(this));
        rxEngine.run(intensityFuture);
        io.reactivex.disposables.Disposable d = io.reactivex.Single.defer(() -> wrapFutureConfig(intensityFuture)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(x -> onReshapeIntensitiesSuccess(reshapeIntensitiesCallback, (Map) x), x -> onReshapeIntensitiesError(reshapeIntensitiesCallback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Builds the reshape configuration through PhotoMakeupLoadTask on applyExecutor, renders it
     * and stores the result with the current slot. No sequence number is incremented here.
     */
    public void setReshapeIntensities(Map intensities, VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(intensities, "intensities can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable ex) {
            AppContext.post(ApplyErrorTask.create(ex, callback));
            return;
        }

        Logger.info("PhotoMakeupInternal", "[setReshapeIntensities] start");
        io.reactivex.disposables.Disposable d = io.reactivex.Single.fromCallable(PhotoMakeupLoadTask.create(this, intensities)).subscribeOn(applyExecutor).flatMap(x -> observeConfig(this, (com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl.Effect) x)).flatMap(x -> renderResultBitmap(this, (Bitmap) x)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(BitmapApplyConsumer.create(callback), x -> onReshapeError(callback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * The reshape id's intensity is the whole payload of the configuration.
     */
    public final EffectGroups.EffectGroup buildReshapeEffectResult(ReshapeEffectId effect) {
        ProductCategory feature = effect.effect.type;
        return new EffectGroups.EffectGroup(feature, configurationFactory.buildEffect(feature, false).setPayload(effect.intensity).build());
    }

    /**
     * The FaceContourSettings builder accumulates across effects, so each record's part list reflects every part
     * merged so far.
     */
    public final EffectGroups.EffectGroup buildFaceContourEffectResult(ProductCategory groupEffectFeature, List effects, boolean clearFaceBasePayload) {
        FaceContourSettings.Builder faceContourPayloadBuilder = new FaceContourSettings.Builder();
        Collection effectRecords = new ArrayList();
        for (EffectId effect : (List<EffectId>) effects) {
            String mode = effect.skuSetGuid;
            String productGuid = effect.productGuid;
            String skuGuid = effect.skuGuid;
            String patternGuid = effect.patternGuid;
            String subPaletteGuid = effect.paletteGuid;
            FenneRoSettings.EffectSetting.Builder builder = new FenneRoSettings.EffectSetting.Builder().setCategory(groupEffectFeature).setMode(mode).setPaletteGuid(skuGuid).setPatternGuid(patternGuid).setBackgroundGuid("");
            // Sub-palette colors are read with 50 passed as the default intensity.
            ApplyEffectUtility.fillFaceContourParameters(builder, mode, productGuid, patternGuid, skuGuid, subPaletteGuid, ApplyEffectUtility.getSubPaletteColors(patternGuid, skuGuid, subPaletteGuid, effect.intensities, 50), effect.effect.subType, clearFaceBasePayload, effect.intensities, effectPayloads);
            Object payload = PanelDataCenter.createEffectParameter(builder.build());
            // Payloads of another class do not join the merged face contour.
            if (payload instanceof FaceContourSettings) {
                FaceContourSettings faceContourPayload = (FaceContourSettings) payload;
                faceContourPayloadBuilder.merge(faceContourPayload);
            }
            List partPayloads = new ArrayList();
            FaceContourSettings mergedPayload = faceContourPayloadBuilder.build();
            FaceContourSettings.Layer highlightPayload = mergedPayload.getHighlight();
            if (highlightPayload != null) {
                partPayloads.add(highlightPayload);
            }
            FaceContourSettings.Layer contourPayload = mergedPayload.getContour();
            if (contourPayload != null) {
                partPayloads.add(contourPayload);
            }
            effectRecords.add(new EffectGroups.Record(effect.effect, productGuid, partPayloads));
        }
        FaceContourSettings faceContourPayload = faceContourPayloadBuilder.build();
        ApplyEffectCtrl.ConfigurationBuilder configBuilder = configurationFactory.buildEffect(groupEffectFeature, false).setPayload(faceContourPayload);
        // The state is updated with the final merged payload before the validity check.
        PanelDataCenter.prepareFaceContour(effectPayloads, ProductCategory.FACE_CONTOUR, faceContourPayload);
        ApplyEffectCtrl.Effect config = configBuilder.build();
        if (!config.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        EffectGroups.EffectGroup result = new EffectGroups.EffectGroup(groupEffectFeature, config);
        result.addAll(effectRecords);
        return result;
    }

    /**
     * Earrings pairs become ids through earringsIdFromPair and are merged into one group.
     */
    public final EffectGroups.EffectGroup buildEarringsEffectsWithIterable(Iterable iterable) {
        return buildEarringsEffectId((List) io.reactivex.Observable.fromIterable(iterable).map(x -> earringsIdFromPair((Pair) x)).to(ResponseLists.mapper()));
    }

    /**
     * Applies a downloaded look after the checks; a checkApplying failure is posted to the
     * callback instead.
     */
    public void applyLookGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(lookGuid, "lookGuid can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(() -> onLookGuidError(e, callback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "applyLookGuid::lookGuid=" + lookGuid);
        applyLookByGuid(lookGuid, callback, actionHintCallback);
    }

    /**
     * Draws the four slot bitmaps into one image: slot 0 top left, 1 top right, 2 bottom left, 3
     * bottom right. The canvas is twice slot 0's width and height (540x720 gives 1080x1440) in
     * ARGB_4444, and the other slots are drawn at those offsets without scaling. A missing slot
     * throws NullPointerException with its name.
     */
    public final Bitmap composeFourQuadrants() {
        ApplyEffectIdsInfo leftTop = (ApplyEffectIdsInfo) applyEffectIdsInfoMap.get(0);
        ApplyEffectIdsInfo rightTop = (ApplyEffectIdsInfo) applyEffectIdsInfoMap.get(1);
        ApplyEffectIdsInfo leftDown = (ApplyEffectIdsInfo) applyEffectIdsInfoMap.get(2);
        ApplyEffectIdsInfo rightDown = (ApplyEffectIdsInfo) applyEffectIdsInfoMap.get(3);
        com.google.common.base.Preconditions.checkNotNull(leftTop, "leftTop can't be null");
        com.google.common.base.Preconditions.checkNotNull(rightTop, "rightTop can't be null");
        com.google.common.base.Preconditions.checkNotNull(leftDown, "leftDown can't be null");
        com.google.common.base.Preconditions.checkNotNull(rightDown, "rightDown can't be null");
        int bw = leftTop.bitmap.getWidth();
        int bh = leftTop.bitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(bw * 2, bh * 2, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(leftTop.bitmap, 0, 0, null);
        canvas.drawBitmap(rightTop.bitmap, (float) bw, 0, null);
        canvas.drawBitmap(leftDown.bitmap, 0, (float) bh, null);
        canvas.drawBitmap(rightDown.bitmap, (float) bw, (float) bh, null);
        return resultBitmap;
    }

    /**
     * Builds hair dye groups from setting pairs. The first pair whose setting names a SKU set is
     * applied alone and the rest ignored; an empty list gives an empty Observable; one pair is
     * applied through applySettingStep; two or more become ids through EffectPairMapper and are
     * merged by buildHairDyeEffectId.
     */
    public final io.reactivex.ObservableSource observeSettingEffects(List itemEffectsPairList, EffectConfig effectConfig) {
        com.google.common.base.Optional hairDyeEffectPairOpt = com.google.common.collect.Iterables.tryFind(itemEffectsPairList, x -> hasProductGuidInPair((Pair) x));
        if (hairDyeEffectPairOpt.isPresent()) {
            Pair effectPair = (Pair) hairDyeEffectPairOpt.get();
            VtoSetting vtoSetting = (VtoSetting) effectPair.first;
            return io.reactivex.Single.just((Sku) effectPair.second).compose(applySettingStep(vtoSetting)).toObservable();
        }
        int size = itemEffectsPairList.size();
        if (size <= 0) {
            return io.reactivex.Observable.empty();
        }
        if (size == 1) {
            Pair effectPair = (Pair) itemEffectsPairList.get(0);
            VtoSetting vtoSetting = (VtoSetting) effectPair.first;
            return io.reactivex.Single.just((Sku) effectPair.second).compose(applySettingStep(vtoSetting)).toObservable();
        }
        return io.reactivex.Observable.just(buildHairDyeEffectId(com.google.common.collect.FluentIterable.from(itemEffectsPairList).transform(EffectPairMapper.create(effectConfig)).toList()));
    }

    /**
     * Queues listReshapeEffectIds on the engine at call time; the deferred Single only wraps the
     * task already queued.
     */
    public io.reactivex.Single observeReshapeEffectIds() {
        com.google.common.util.concurrent.ListenableFutureTask reshapeIdsFuture = com.google.common.util.concurrent.ListenableFutureTask.create(() -> listReshapeEffectIds(this));
        rxEngine.run(reshapeIdsFuture);
        return io.reactivex.Single.defer(() -> wrapFutureState(reshapeIdsFuture));
    }

    /**
     * Applies downloaded settings: each is paired with its product on an io thread, pairs are
     * grouped by category, each group becomes EffectGroups through buildEffectByType, and the list
     * goes to applyConfigurationStep with clearFaceBase false.
     */
    public final io.reactivex.Single applySettings(int applySn, List effectPairList, EffectConfig effectConfig) {
        return io.reactivex.Observable.fromIterable(effectPairList).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(x -> pairSettingWithConfig((VtoSetting) x)).groupBy(x -> featureOfPair((Pair) x)).flatMap(x -> buildEffectByType(this, effectConfig, (io.reactivex.observables.GroupedObservable) x)).toList().compose(applyConfigurationStep(applySn, false));
    }

    public final io.reactivex.SingleTransformer applyResultStep() {
        return PhotoMakeupInterceptorFactory.create(this);
    }

    /**
     * Only the first id's productGuid is read, as the background guid; the record takes its id
     * from the created payload's background setting.
     */
    public final EffectGroups.EffectGroup buildBackgroundEffectResult(List effects) {
        PerfectEffect perfectEffect = PerfectEffect.BACKGROUND;
        BackgroundConfig payload = (BackgroundConfig) PanelDataCenter.createEffectParameter(new FenneRoSettings.EffectSetting.Builder().setCategory(ProductCategory.BACKGROUND).setPaletteGuid("").setBackgroundGuid(((EffectId) effects.get(0)).productGuid).build());
        ApplyEffectCtrl.Effect config = configurationFactory.buildEffect(perfectEffect.productCategory, false).setPayload(0, payload).build();
        if (!config.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        EffectGroups.EffectGroup result = new EffectGroups.EffectGroup(perfectEffect.productCategory, config);
        result.add(new EffectGroups.Record(perfectEffect, payload.getBackgroundSetting().id));
        return result;
    }

    /**
     * Groups ids by EffectIdMapper, builds each group with buildEffectByTypeFlag, appends reshape
     * groups after all of them, and hands the list to applyConfigurationStep.
     */
    public final io.reactivex.Single applyEffectIdsInternal(int applySn, boolean clearFaceBase, Iterable effectIds, Iterable reshapeEffectIds) {
        return io.reactivex.Observable.fromIterable(effectIds).groupBy(EffectIdMapper.create()).flatMap(x -> buildEffectByTypeFlag(this, clearFaceBase, (io.reactivex.observables.GroupedObservable) x)).concatWith(io.reactivex.Observable.fromIterable(reshapeEffectIds).map(ReshapeIdFunction.create(this))).toList()
                .compose(applyConfigurationStep(applySn, clearFaceBase));
    }

    public final io.reactivex.SingleTransformer applyIntensityStep(int applySn) {
        return upstream -> applyWithIndex(this, applySn, (io.reactivex.Single) upstream);
    }

    /**
     * FUN_STICKER ids are kept out of the set passed on to applyEffectIdsInternal.
     */
    public final io.reactivex.Single applyEffectIdsFiltered(int applySn, boolean clearFaceBase, Iterable effectIds, Iterable reshapeEffectIds, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        Collection effectsToApply = new ArrayList();
        List funStickerEffectIds = new ArrayList();
        for (EffectId effectId : (Iterable<EffectId>) effectIds) {
            if (effectId.effect != PerfectEffect.FUN_STICKER) {
                effectsToApply.add(effectId);
                continue;
            }
            funStickerEffectIds.add(effectId);
        }
        return applyEffectIdsInternal(applySn, clearFaceBase, effectsToApply, reshapeEffectIds);
    }

    /**
     * Builds clear configurations and waits with blockingGet; with no scheduler in the chain it
     * runs on the calling thread. One effect gives one configuration, several a composite, none an
     * IllegalArgumentException.
     */
    public final ApplyEffectCtrl.Effect mergeConfigurations(Iterable effects) {
        return (ApplyEffectCtrl.Effect) io.reactivex.Observable.fromIterable(effects).map(x -> effectConfigOf(this, (PerfectEffect) x)).toList()
                .map(x -> pickSingleConfig((List) x)).blockingGet();
    }

    /**
     * Applies settings without downloading. Only the apply sequence number is incremented. With
     * mapping enabled each setting is mapped through observeVtoSetting on an io thread; otherwise
     * handleNoSkuGuidSettings resolves them. The bitmap is stored with the current slot and
     * reported on the main thread.
     */
    public void applySkus(List vtoSettings, EffectConfig effectConfig, VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(vtoSettings, "vtoSettings can't be null");
        com.google.common.base.Preconditions.checkNotNull(effectConfig, "effectConfig can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable ex) {
            AppContext.post(() -> onApplySkusFailure(ex, callback));
            return;
        }

        com.google.common.collect.ImmutableList copiedVtoSettings = com.google.common.collect.ImmutableList.copyOf(vtoSettings);
        Logger.info("PhotoMakeupInternal", "[applySkus] copiedVtoSettings=" + com.google.common.collect.Iterables.toString(copiedVtoSettings));
        int applySn = applyTaskSn.incrementAndGet();
        io.reactivex.disposables.Disposable d = (ProductMappingUtility.isEnabled()
                ? io.reactivex.Observable.fromIterable(copiedVtoSettings).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapSingle(x -> observeVtoSetting((VtoSetting) x)).toList().flatMap(PhotoMakeupListMapper.create(this, applySn, effectConfig))
                : ApplyEffectUtility.handleNoSkuGuidSettings(copiedVtoSettings, false).flatMap(x -> applyAtIndexWithConfig(this, applySn, effectConfig, (List) x))).flatMap(x -> renderOutputBitmap(this, (Bitmap) x)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ApplyResultConsumer.create(callback), x -> onApplySkusError(callback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Builds hair dye groups from ids: a SKU-set id, if any, is built alone and the others
     * ignored; no ids give an empty Observable; one id is built directly; several are merged by
     * buildHairDyeEffectId.
     */
    public final io.reactivex.Observable buildEffectIdResults(List effects) {
        com.google.common.base.Optional hairDyeEffectOpt = com.google.common.collect.Iterables.tryFind(effects, x -> isStandaloneEffect((EffectId) x));
        if (hairDyeEffectOpt.isPresent()) {
            return io.reactivex.Observable.just(buildEffectFromEffectId((EffectId) hairDyeEffectOpt.get()));
        }
        int size = effects.size();
        if (size <= 0) {
            return io.reactivex.Observable.empty();
        }
        if (size == 1) {
            return io.reactivex.Observable.just(buildEffectFromEffectId((EffectId) effects.get(0)));
        }
        return io.reactivex.Observable.just(buildHairDyeEffectId(effects));
    }

    /**
     * Clears the given effects except FUN_STICKER and reports the new bitmap. Example: a list
     * holding only FUN_STICKER filters to empty, pickSingleConfig throws IllegalArgumentException,
     * and the callback gets onFailure.
     */
    public void clearEffects(List perfectEffects, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(perfectEffects, "perfectEffects can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable ex) {
            AppContext.post(() -> onClearEffectsError(ex, callback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[clearEffects] perfectEffects=" + perfectEffects);
        io.reactivex.disposables.Disposable d = io.reactivex.Single.defer(() -> observeEffectList(this, com.google.common.collect.FluentIterable.from(perfectEffects).filter(x -> isNotFunSticker((PerfectEffect) x)).toList())).flatMap(x -> renderAppliedBitmap(this, (Bitmap) x)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(x -> onClearEffectsSuccess(callback, (Bitmap) x), x -> onClearEffectsFailure(callback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Applies effect ids and reshape ids. With mapping enabled each id passes through
     * PhotoMakeupEffectFunction on an io thread first; otherwise the lists are applied directly on
     * an io thread. The result is stored and reported on the main thread, and the captured apply
     * sequence number lets a newer request supersede this one.
     */
    public void applyEffectIds(List effectIds, List reshapeEffectIds, boolean clearFaceBase, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback actionHintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(effectIds, "effectIds can't be null");
        com.google.common.base.Preconditions.checkNotNull(reshapeEffectIds, "reshapeEffectIds can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(ApplyFailureRunnable.create(e, callback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[applyEffectIds] start");
        int applySn = applyTaskSn.incrementAndGet();
        io.reactivex.disposables.Disposable d = (ProductMappingUtility.isEnabled()
                ? io.reactivex.Observable.fromIterable(effectIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapSingle(PhotoMakeupEffectFunction.getInstance()).toList()
                .flatMap(StickerHintFunction.create(this, applySn, clearFaceBase, reshapeEffectIds, actionHintCallback))
                : io.reactivex.Single.defer(() -> applyLists(this, applySn, clearFaceBase, effectIds, reshapeEffectIds, actionHintCallback)).subscribeOn(io.reactivex.schedulers.Schedulers.io())).flatMap(x -> renderUpdatedBitmap(this, (Bitmap) x))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ApplyCallbackBitmapConsumer.create(callback), PhotoMakeupErrorHandler.create(callback));
        photoMakeup.disposables.add(d);
    }

    /**
     * Intensity configurations are built on the engine at call time, wrapped into a composite on
     * an io thread, passed to PhotoCameraFunction, stored with the current slot and reported.
     */
    public void setIntensities(Map intensities, VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkReleased();
        com.google.common.base.Preconditions.checkNotNull(intensities, "intensities can't be null");
        com.google.common.base.Preconditions.checkNotNull(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable e) {
            AppContext.post(() -> onSetIntensitiesFailure(e, callback));
            return;
        }
        Logger.info("PhotoMakeupInternal", "[setIntensities] start. intensities=" + intensities);
        com.google.common.util.concurrent.ListenableFutureTask intensityFuture = com.google.common.util.concurrent.ListenableFutureTask.create(() -> buildIntensityConfigs(this, intensities));
        rxEngine.run(intensityFuture);
        io.reactivex.disposables.Disposable d = io.reactivex.Single.defer(() -> wrapFutureAsObservable(intensityFuture)).observeOn(io.reactivex.schedulers.Schedulers.io()).map(x -> wrapConfigList((List) x)).flatMap(PhotoCameraFunction.create(this)).flatMap(x -> renderCurrentBitmap(this, (Bitmap) x)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(x -> onSetIntensitiesSuccess(callback, (Bitmap) x), x -> onSetIntensitiesError(callback, (Throwable) x));
        photoMakeup.disposables.add(d);
    }

    /**
     * Adds a SKIN_SMOOTH id only when the configured intensity is above 0.
     */
    public final void addSkinSmoothEffectId(com.google.common.collect.ImmutableList.Builder effectIds) {
        int skinSmoothIntensity = photoMakeupConfig.getSkinSmoothIntensity();
        if (skinSmoothIntensity > 0) {
            effectIds.add(EffectId.builder(PerfectEffect.SKIN_SMOOTH).setIntensities(Collections.singletonList(Integer.valueOf(skinSmoothIntensity))).build());
        }
    }

    /**
     * Always adds SKIN_SMOOTH with a single value; a negative setting becomes 0.
     */
    public final void putSkinSmooth(Map map) {
        int[] intensity = {Math.max(photoMakeupConfig.getSkinSmoothIntensity(), 0)};
        map.put(PerfectEffect.SKIN_SMOOTH, intensity);
    }

    /**
     * The SKU guid is passed as both SKU and palette guid, and the intensities stored in the id
     * override those of the sub-palette colors.
     */
    public final EffectGroups.EffectGroup buildEyeShadowFromEffectId(EffectId effectId) {
        String skuGuid = effectId.skuGuid;
        String subPaletteGuid = effectId.paletteGuid;
        String patternGuid = effectId.patternGuid;
        List intensities = ApplyEffectUtility.getSubPaletteColors(patternGuid, skuGuid, subPaletteGuid, effectId.intensities, MakeupStateStore.getDefaultValue(ProductCategory.EYE_SHADOW));
        return buildSubPaletteEffectResult(effectId.effect, effectId.skuSetGuid, effectId.productGuid, effectId.skuGuid, skuGuid, subPaletteGuid, patternGuid, intensities, effectId.intensities);
    }

    /**
     * After a render, re-reads the applied ids and reshape ids from the engine and stores both
     * with the bitmap in the current slot.
     */
    public final io.reactivex.Single storeApplyResult(Bitmap bitmap) {
        return io.reactivex.Single.zip(observeAppliedEffectIds(), observeReshapeEffectIds(), (effectIds, reshapeEffectIds) -> applyEffectIdsToBitmap(this, bitmap, (List) effectIds, (List) reshapeEffectIds));
    }

    public final io.reactivex.Single observeAppliedEffectIds() {
        return io.reactivex.Single.defer(() -> buildFromFuture(this, ProductMappingUtility.isEnabled()));
    }

    /**
     * Builds a group from an id with strength 0; the SKU guid fills both the palette and SKU
     * arguments, and the palette guid both the pattern and sub-palette arguments.
     */
    public final EffectGroups.EffectGroup buildEffectFromEffectId(EffectId effectId) {
        PerfectEffect perfectEffect = effectId.effect;
        String mode = effectId.skuSetGuid;
        String productGuid = effectId.productGuid;
        String skuGuid = effectId.skuGuid;
        String subPaletteGuid = effectId.paletteGuid;
        return buildEffectResult(perfectEffect, mode, productGuid, skuGuid, subPaletteGuid, skuGuid, subPaletteGuid, effectId.colors, 0);
    }

    /**
     * Re-renders one slot. currentIndex is switched first so the store step files the result under
     * this slot, and a new apply sequence number supersedes pending applies. With mapping enabled
     * the slot's ids are mapped and re-applied with clearFaceBase true. A checkApplying failure is
     * returned as an error Single instead of thrown.
     */
    public final io.reactivex.Single applyAtIndex(int index) {
        try {
            checkApplying();
        } catch (Throwable throwable) {
            return io.reactivex.Single.error(throwable);
        }

        photoMakeup.currentIndex = index;
        ApplyEffectIdsInfo applyEffectIdsInfo = (ApplyEffectIdsInfo) applyEffectIdsInfoMap.get(index);
        com.google.common.base.Preconditions.checkNotNull(applyEffectIdsInfo, "applyEffectIdsInfo can't be null");
        int applySn = applyTaskSn.incrementAndGet();
        return (ProductMappingUtility.isEnabled()
                ? io.reactivex.Observable.fromIterable(applyEffectIdsInfo.effectIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapSingle(x -> mapEffectIdToProduct((EffectId) x)).toList().flatMap(x -> applyInfoWithIds(this, applySn, applyEffectIdsInfo, (Iterable) x))
                : io.reactivex.Single.defer(PhotoMakeupCallable2.create(this, applySn, applyEffectIdsInfo)).subscribeOn(io.reactivex.schedulers.Schedulers.io())).flatMap(x -> renderLatestBitmap(this, (Bitmap) x));
    }

    /**
     * Handles SKIN_SMOOTHER, FACE_RESHAPE and EYE_SIZE with the first intensity as payload; any
     * other feature throws UnsupportedOperationException, and an empty intensity list throws from
     * get(0).
     */
    public final EffectGroups.EffectGroup buildBeautyEffectResult(EffectId effectId) {
        ProductCategory feature = effectId.effect.productCategory;
        switch (feature) {
            case SKIN_SMOOTHER:
            case FACE_RESHAPE:
            case EYE_SIZE:
                return new EffectGroups.EffectGroup(feature, configurationFactory.buildEffect(feature, false).setPayload(effectId.intensities.get(0)).build());
            default:
                throw new UnsupportedOperationException("Unsupported feature=" + feature);
        }
    }

    /**
     * Turns an intensity map from setIntensities into unbuilt configuration builders. Inactive
     * categories are skipped unless special, only the first eyelash entry that builds is used, and
     * face contour entries are handled together after the loop. Special modes take the first
     * intensity as payload; other features copy the stored colors with the new intensities.
     */
    public final List buildIntensityConfigurations(Map newIntensities) {
        List configs = new ArrayList();
        int skipEyeLashes = 0;
        for (Map.Entry e : (Set<Map.Entry>) newIntensities.entrySet()) {
            ProductCategory feature = ((PerfectEffect) e.getKey()).productCategory;
            if (!effectPayloads.isActive(feature) && !ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(feature)) {
                continue;
            } else if (feature == ProductCategory.EYE_LASHES && skipEyeLashes != 0) {
                continue;
            } else if (feature == ProductCategory.FACE_CONTOUR) {
                continue;
            }
            int[] intensities = (int[]) e.getValue();
            if (ApplyEffectUtility.SPECIAL_BEAUTY_MODES.contains(feature)) {
                // A null or empty array for a special mode adds nothing.
                if (intensities != null && intensities.length > 0) {
                    configs.add(configurationFactory.buildEffect(feature, false).setPayload(Integer.valueOf(intensities[0])));
                }
                continue;
            }

            List colors = effectPayloads.getFeatureItems(feature);
            Collection mergedColors = new ArrayList();
            if (colors != null && intensities != null) {
                // Example: stored colors [c0, c1, c2] and intensities {40, 60} give [copy of c0 at
                // 40, copy of c1 at 60, c2 itself].
                int min = Math.min(colors.size(), intensities.length);
                for (int i = 0; i < min; i++) {
                    MakeupStyleCatalog.HairDyeColor color = new MakeupStyleCatalog.HairDyeColor((MakeupStyleCatalog.HairDyeColor) colors.get(i));
                    color.setIntensity(intensities[i]);
                    mergedColors.add(color);
                }

                for (int i = min; i < colors.size(); i++) {
                    mergedColors.add(colors.get(i));
                }

                Object payload = effectPayloads.getExtra(feature);
                // The stored lipstick payload is changed in place with setGloss(0, 0); a hair dye
                // payload is rebuilt with the new intensities.
                if (payload instanceof LipStickEffect) {
                    ((LipStickEffect) payload).setGloss(0, 0);
                } else if (payload instanceof HairDyeEffect) {
                    payload = new HairDyeEffect.Builder((HairDyeEffect) payload, intensities).build();
                }

                configs.add(configurationFactory.buildEffect(feature, false)
                    .setPatternGuid(effectPayloads.getFeatureLabel(feature))
                    .setPaletteGuid(effectPayloads.getFeatureTag(feature))
                    .setColors(mergedColors)
                    .setPayload(payload)
                    .setMode(effectPayloads.getFeatureOption(feature))
                    .setProductGuid(effectPayloads.getSecondaryLabel(feature))
                    .setSkuGuid(effectPayloads.getTertiaryLabel(feature))
                    .setStrength(effectPayloads.getOrientation()));

                // The flag is set only once an eyelash builder is added, so an eyelash entry with
                // null colors does not block the next one.
                if (feature == ProductCategory.EYE_LASHES) {
                    skipEyeLashes = 1;
                }
            }
        }

        // Face contour intensities are keyed by subtype; when FaceContourLayers.withIntensities
        // gives null, no face contour builder is added.
        com.google.common.collect.ImmutableMap.Builder contourIntensitiesBuilder = new com.google.common.collect.ImmutableMap.Builder();
        for (Map.Entry e : (Set<Map.Entry>) newIntensities.entrySet()) {
            if (((PerfectEffect) e.getKey()).productCategory == ProductCategory.FACE_CONTOUR) {
                contourIntensitiesBuilder.put(((PerfectEffect) e.getKey()).subType, e.getValue());
            }
        }
        FaceContourSettings.Builder faceContourPayloadBuilder = FaceContourLayers.withIntensities(effectPayloads, contourIntensitiesBuilder.build());
        if (faceContourPayloadBuilder != null) {
            FaceContourSettings faceContourPayload = faceContourPayloadBuilder.build();
            configs.add(configurationFactory.buildEffect(ProductCategory.FACE_CONTOUR, false).setPayload(faceContourPayload));
        }
        return configs;
    }

    /**
     * Per-slot record of the last render: ids, reshape ids and half-size bitmap. Both collections
     * are concurrent queues copied from the constructor arguments and refilled in place by the
     * setters, so their references never change.
     */
    public static class ApplyEffectIdsInfo {
        public final Collection effectIds;
        public final Collection reshapeEffectIds;
        /**
         * Replaced by applyEffectIdsToBitmap on worker threads and read by composeFourQuadrants;
         * volatile makes the new reference visible to those readers.
         */
        public volatile Bitmap bitmap;

        public ApplyEffectIdsInfo(Collection effectIds, Collection reshapeEffectIds, Bitmap bitmap) {
            // Copies the given collections, so later changes to the caller's lists do not reach
            // this record.
            this.effectIds = new ConcurrentLinkedQueue(effectIds);
            this.reshapeEffectIds = new ConcurrentLinkedQueue(reshapeEffectIds);
            this.bitmap = bitmap;
        }

        public void setEffectIds(Collection effectIds) {
            this.effectIds.clear();
            this.effectIds.addAll(effectIds);
        }

        public void setReshapeEffectIds(Collection reshapeEffectIds) {
            this.reshapeEffectIds.clear();
            this.reshapeEffectIds.addAll(reshapeEffectIds);
        }
    }
}
