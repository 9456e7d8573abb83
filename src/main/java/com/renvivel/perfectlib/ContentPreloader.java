/*
 * Copies bundled content into local storage and the database: fun stickers, built-in ID-system
 * components, SKUs, looks and product mapping tables. The content comes from a preloadTest folder
 * under the root path when one exists, and from app assets otherwise. preload runs the five stages
 * one after another. Each item's failure goes to listener.onFailure and the stream moves on to the
 * next item. Every stage except the mapping tables also turns its own errors into completion. The
 * stages share loadedIds: fun sticker and ID-system ids go in first, and the later SKU and look
 * stages check pattern and component ids against that set, so the stage order matters.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.perfectlib.exceptions.ContentIssueException;
import com.renvivel.perfectlib.exceptions.FunStickerNotSupportedException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;

import app.AppContext;
import assets.AssetLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.FluentIterable;
import app.cache.ExceptionUtils;
import app.cache.FileUtils;
import app.cache.Logger;
import idsystem.IdSystemInfoDao;
import app.storage.PathProvider;
import app.storage.FileLocations;
import app.download3.Event;
import io.reactivex.internal.functions.Functions;
import com.google.common.base.Preconditions;
import init.SdkConfig;
import json.JsonMapper;
import app.dortetro.ItemLoader;
import lookmeta.LookMetadataParser;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import makeup.SubType;
import app.fennero.CameraRequests;
import app.pattern.PatternInfoDao;
import productmapping.ProductMappingResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.Single;
import app.dao.ReferenceElementInfoDao;
import app.sku2.SkuMetadata;
import app.sku.ContentZipDownload;
import app.sku.ImageZipDownload;
import app.sku.SkuDownloads;
import sql.SqlExecutor;
import app.store.SkuListLoader;
import com.google.common.io.Closeables;
import com.google.common.io.ByteStreams;
import zip.ZipExtractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

@Keep
final class ContentPreloader {

    private static final String TAG = "ContentPreloader";

    /**
     * True when content is read from the preloadTest directory on disk. When false, every path is
     * an asset path. listFolder, readText, copyDownload, copyFromAssets and preloadMappingTable
     * all branch on this flag.
     */
    public final boolean useLocalFolder;

    /**
     * Root of the ID-system component folders. Each entry is treated as a component id and must
     * hold a content.zip.
     */
    public final String builtInPath;

    /**
     * Already includes the SD or HD quality subfolder chosen in the constructor, so fun sticker
     * lookups never pick a quality again.
     */
    public final String funStickerPath;

    public final String skuPath;

    public final String lookPath;

    public final String mappingPath;

    /**
     * Receives one onFailure call per rejected or failed item. Items that load correctly are not
     * reported one by one.
     */
    public final PerfectLib.InitialCallbackWrapper listener;

    /**
     * Ids known to be installed, either found in the database or copied during this run. SKU
     * checks, look filtering and look downloads read it. Because it is backed by a
     * ConcurrentHashMap, adds and lookups from Rx callbacks on any thread need no extra locking.
     */
    public final Set<String> loadedIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Only ImageSource.FILE makes unzipRoomFolder unpack a SKU's room image zip. Any other value
     * gives no room folder.
     */
    public final Configuration.ImageSource imageSource;

    @Keep
    public ContentPreloader(Path path, PerfectLib.InitialCallbackWrapper listener, Configuration.ImageSource imageSource, Configuration.FunStickerQuality funStickerQuality) {
        {
            // The test folder is checked before path, so an existing preloadTest directory wins
            // even when path points at assets.
            final String testPath = FileUtils.appendSeparator(PathProvider.getRootPath()) + "preloadTest/";
            final File testFolder = new File(testPath);
            // Any quality other than SD, including null, selects the HD subfolder.
            final String quality = funStickerQuality == Configuration.FunStickerQuality.SD ? "SD" : "HD";

            if (testFolder.isDirectory()) {
                Logger.info(TAG, "preload test folder exist! use this folder to preload content");
                useLocalFolder = true;
                // Unlike the other paths, builtInPath has no trailing slash; users add one with
                // appendSeparator.
                builtInPath = testPath + "Built-in";
                funStickerPath = testPath + "FunSticker/" + quality + "/";
                skuPath = testPath + "SKU/";
                lookPath = testPath + "LOOK/";
                mappingPath = testPath + "MAPPING/";
            } else if (path.isAssets) {
                Logger.info(TAG, "use assets folder to preload content");
                useLocalFolder = false;
                // Asset paths are relative to the assets root. appendSeparator makes sure the
                // subfolder names join cleanly.
                final String assetPath = FileUtils.appendSeparator(path.path);
                builtInPath = assetPath + "Built-in";
                funStickerPath = assetPath + "FunSticker/" + quality + "/";
                skuPath = assetPath + "SKU/";
                lookPath = assetPath + "LOOK/";
                mappingPath = assetPath + "MAPPING/";
            } else {
                // Neither a test folder nor an asset path was given, so the constructor throws and
                // no preloader exists with unset paths.
                throw new UnsupportedOperationException("External path isn't supported.");
            }
        }

        this.listener = listener;
        this.imageSource = imageSource;
    }

    // The start time is kept only to log the total preload duration.
    @Keep
    public Completable preload() {
        // Completable.using takes the start nanoTime as its resource and runs preloadAll with it.
        // It calls logTotalTime as the disposer, which runs whether the chain completes, fails or
        // is disposed.
        return Completable.using(
                () -> System.nanoTime(),
                startTime -> preloadAll(this, startTime),
                ContentPreloader::logTotalTime
        );
    }

    /**
     * The order is needed. Fun stickers and ID-system components add their ids to loadedIds before
     * preloadSku checks pattern GUIDs and IDC components against that set. Looks come after SKUs
     * and get the same set as their available ids.
     */
    public static CompletableSource preloadAll(ContentPreloader preloader, Long startTime) {
        return preloader.preloadFunStickerContent()
                .andThen(preloader.preloadIdSystemContent())
                .andThen(preloader.preloadSku())
                .andThen(preloader.preloadLook())
                .andThen(preloader.preloadMappingTables());
    }

    public static void logTotalTime(Long startTime) {
        // Nanoseconds are turned into whole milliseconds by integer division. For example,
        // 2,500,400,000 ns is logged as 2500 ms.
        Logger.info(TAG, "preload total time=" + (System.nanoTime() - startTime) / 1000000L + " ms");
    }

    /**
     * Reads metadata.json and drops templates with an empty guid. It skips those already recorded
     * (the skip also adds them to loadedIds) and copies the rest one at a time with
     * concatMapSingle. onFunStickerFailed turns each template's failure into a success value, so
     * one bad sticker doesn't stop the others. onErrorResumeNext catches only errors outside the
     * per-template Single, such as reading or parsing the metadata.
     */
    public final Completable preloadFunStickerContent() {
            return Observable
                    .fromCallable(() -> loadFunStickerTemplates(this))
                    .flatMapIterable(templates -> templates)
                    .map(template -> (FunStickerMetadata.Template) template)
                    .filter(ContentPreloader::hasGuid)
                    .filter(template -> isFunStickerNotInstalled(this, template))
                    .concatMapSingle(template -> preloadFunSticker(this, template))
                    .toList()
                    .ignoreElement()
                    .onErrorResumeNext(ContentPreloader::onFunStickerError)
                    .doOnComplete(ContentPreloader::logFunStickerDone);
    }

    /**
     * A component counts as installed if either the pattern table or the IdSystemInfo table has
     * it. Installed ids still go into loadedIds so that later SKU pattern checks accept them.
     */
    public static boolean isIdSystemNotInstalled(ContentPreloader preloader, String componentId) {
        final SQLiteDatabase database = YMKDatabase.getReadableDatabase();

        if (PatternInfoDao.queryById(database, componentId) == null && !IdSystemInfoDao.exists(database, componentId)) {
            return true;

        } else {
            preloader.loadedIds.add(componentId);
            Logger.info(TAG, "[preloadIdSystemContent] pass already in database component, id=" + componentId);
            return false;
        }
    }

    /**
     * Unpacks builtInPath/<id>/content.zip into the ID-system folder and parses
     * makeup_template.xml from there. It then writes the template and its IdSystemInfo record. Any
     * throw skips the loadedIds add at the end, so only fully stored components become available
     * to SKUs.
     */
    public static String copyIdSystemComponent(ContentPreloader preloader, String componentId) {
        Logger.info(TAG, "[preloadIdSystemContent] copy component id=" + componentId);
        final String zipPath = FileUtils.appendSeparator(preloader.builtInPath) + FileUtils.appendSeparator(componentId) + "content.zip";
        final File idSystemContentFolder = new File(PathProvider.getIdSystemFolder(), componentId);
        preloader.copyDownload(zipPath, idSystemContentFolder);

        Logger.info(TAG, "[preloadIdSystemContent] parse and insert component id=" + componentId);
        final TemplateUtil.TemplateHolder template = TemplateUtil.parse(FileUtils.appendSeparator(idSystemContentFolder.getAbsolutePath()), "makeup_template.xml", MakeupStyleCatalog.SourceType.DOWNLOAD);
        // Both writes go through one runInTransaction call, so the template and its record are
        // written together.
        SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(), () -> insertIdSystemTemplate(template, componentId));

        preloader.loadedIds.add(componentId);
        return componentId;
    }

    /**
     * Reached only for errors outside the per-component Single, such as an unlisted builtInPath.
     * It completes so the SKU, look and mapping stages still run.
     */
    public static CompletableSource onIdSystemError(Throwable throwable) {
        Logger.error(TAG, "preload ID system content error", throwable);
        return Completable.complete();
    }

    public static void logIdSystemDone() {
        Logger.info(TAG, "[preloadIdSystemContent] done");
    }

    /**
     * Each entry name under builtInPath is taken as a component id. Empty names are dropped, and
     * the rest are copied one after another.
     */
    public final Completable preloadIdSystemContent() {
        return Observable
                .fromCallable(() -> listBuiltInComponents(this))
                .flatMapIterable(java.util.Arrays::asList)
                .filter(ContentPreloader::isNotEmpty)
                .filter(componentId -> isIdSystemNotInstalled(this, componentId))
                .concatMapSingle(componentId -> preloadIdSystemComponent(this, componentId))
                .toList()
                .ignoreElement()
                .onErrorResumeNext(ContentPreloader::onIdSystemError)
                .doOnComplete(ContentPreloader::logIdSystemDone);
    }

    /**
     * File.list returns null when the local directory is missing or isn't a directory.
     * checkNotNull turns that into an error with the path in its message, which onIdSystemError
     * then logs.
     */
    public static String[] listBuiltInComponents(ContentPreloader preloader) throws IOException {
        return Preconditions.checkNotNull(preloader.listFolder(), "asset folder is invalid, path=" + preloader.builtInPath);
    }

    /**
     * A failed copy becomes a listener failure plus a normal value, so concatMapSingle goes on to
     * the next component.
     */
    public static SingleSource<String> preloadIdSystemComponent(ContentPreloader preloader, String componentId) {
        return Single.fromCallable(() -> copyIdSystemComponent(preloader, componentId))
                .onErrorResumeNext(throwable -> onIdSystemFailed(preloader, componentId, throwable));
    }

    public static SingleSource<String> onIdSystemFailed(ContentPreloader preloader, String componentId, Throwable throwable) {
        Logger.error(TAG, "preload ID system content failed, id=" + componentId, throwable);
        preloader.listener.onFailure(componentId, new ContentIssueException(throwable));
        // Emits the id so the stream goes on. The id is never added to loadedIds here, so SKUs
        // that need it are rejected later.
        return Single.fromCallable(() -> idSystemResult(componentId));
    }

    /**
     * Called inside the transaction from copyIdSystemComponent. The IdSystemInfo row it inserts is
     * what isIdSystemNotInstalled finds on the next run.
     */
    public static void insertIdSystemTemplate(TemplateUtil.TemplateHolder template, String componentId) {
        TemplateUtil.save(template);
        IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase(), new TemplateRecord(componentId));
    }

    public static String funStickerResult(String guid) {
        return guid;
    }

    public static boolean isNotEmpty(String guid) {
        return !TextUtils.isEmpty(guid);
    }

    /**
     * Wraps the checked IOException from copyFromAssets into an unchecked one so it can be called
     * where checked exceptions aren't allowed.
     */
    public static void copySkuFile(ContentPreloader preloader, String fileName, String targetFilePath) {
        try {
            preloader.copyFromAssets(preloader.skuPath, fileName, targetFilePath);

        } catch (IOException e) {
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    /**
     * Builds a SkuTree for one SKU and then branches by category. Eyewear goes by subtype. Nail
     * merges its template and falls through to the IDC check. Ring, bracelet, watch and earrings
     * need every pattern GUID already in loadedIds. Everything else needs its IDC components in
     * loadedIds. Only skuTree.persistAll stores the SKU, and each rejected path still returns
     * metaData so the stream goes on. Thrown exceptions reach onSkuFailed.
     */
    public static SkuMetadata preloadSkuByProtocolMethod(ContentPreloader preloader, SkuMetadata metaData) throws FileNotFoundException {
        Logger.info(TAG, "[preloadSkuByProtocolMethod] sku id=" + metaData.getSkuGuid());

        // Null unless imageSource is FILE and the SKU has a room image zip that unpacks.
        final String roomZipFolder = preloader.unzipRoomFolder(metaData);
        final SkuTree.Listener treeListener = (guid, error) -> preloader.listener.onFailure(guid, error);
        final SkuTree skuTree = SkuTree.createWithListener(Collections.singleton(metaData), preloader.imageSource, roomZipFolder, treeListener);

        // The unpacked room folder is deleted before any category branch runs, so only
        // createWithListener works with it.
        if (roomZipFolder != null) {
            FileUtils.deleteRecursive(new File(roomZipFolder));
        }

        // An eyewear SKU with an empty or unknown subtype is only logged as a warning. It is
        // neither persisted nor reported to the listener.
        if (CategoryUtils.categoryOf(metaData.getType()) == ProductCategory.EYE_WEAR) {
            final String subType = metaData.getSubType();
            if (TextUtils.isEmpty(subType)) {
                final String errorMessage = "Skip empty sub type for eyewear SKU.";
                Logger.warn(TAG, errorMessage);
                return metaData;
            }

            // Cube eyewear loads its makeup template from the content zip and has no pattern
            // check. A missing content zip throws here, because saveSkuProtocol asks for it as
            // required.
            if (SubType.EYEWEAR_CUBE.value().equals(subType)) {
                preloader.saveSkuProtocol(metaData, skuTree);

            } else {
                if (!SubType.EYEWEAR_3D.value().equals(subType)) {
                    final String errorMessage = "Skip unknown sub type '" + subType + "' for eyewear SKU.";
                    Logger.warn(TAG, errorMessage);
                    return metaData;
                }

                // For 3D eyewear, every pattern of every item needs a non-empty GUID that is
                // already in loadedIds. The first gap rejects the whole SKU with a single listener
                // failure.
                for (SkuMetadata.SkuItem item : metaData.items) {
                    for (ItemLoader pattern : item.info.itemContent.patterns) {
                        if (TextUtils.isEmpty(pattern.attr_patternGuid)) {
                            final String errorMessage = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                            final String message = "[preloadSkuByProtocolMethod] " + errorMessage;
                            Logger.warn(TAG, message);
                            preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
                            return metaData;
                        }

                        if (!preloader.loadedIds.contains(pattern.attr_patternGuid)) {
                            final String errorMessage = "preload sku failed, lack of pattern=" + pattern.attr_patternGuid + ", id=" + metaData.getSkuGuid();
                            final String message = "[preloadSkuByProtocolMethod] " + errorMessage;
                            Logger.warn(TAG, message);
                            preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
                            return metaData;
                        }
                    }
                }
            }

            // Reached for cube eyewear, and for 3D eyewear whose patterns are all present.
            skuTree.persistAll();
            return metaData;
        }

        // No return here. After the template merge, a nail SKU matches neither the jewellery set
        // nor earrings, so it ends at the IDC component check below.
        if (CategoryUtils.categoryOf(metaData.getType()) == ProductCategory.NAIL) {
            preloader.applyNailSku(metaData, skuTree);
        }

        // Ring, bracelet and watch use the same pattern rule as 3D eyewear, with GUIDs taken from
        // itemContent.patterns.
        if (ImmutableSet.of(ProductCategory.RING, ProductCategory.BRACELET, ProductCategory.WATCH).contains(CategoryUtils.categoryOf(metaData.getType()))) {
            for (SkuMetadata.SkuItem item : metaData.items) {
                for (ItemLoader pattern : item.info.itemContent.patterns) {
                    if (TextUtils.isEmpty(pattern.attr_patternGuid)) {
                        final String errorMessage = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                        final String message = "[preloadSkuByProtocolMethod] " + errorMessage;
                        Logger.warn(TAG, message);
                        preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
                        return metaData;
                    }

                    if (!preloader.loadedIds.contains(pattern.attr_patternGuid)) {
                        final String errorMessage = "preload sku failed, lack of pattern=" + pattern.attr_patternGuid + ", id=" + metaData.getSkuGuid();
                        final String message = "[preloadSkuByProtocolMethod] " + errorMessage;
                        Logger.warn(TAG, message);
                        preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
                        return metaData;
                    }
                }
            }
            skuTree.persistAll();
            return metaData;
        }

        // Earrings take their pattern GUIDs from the item's info.pattern list instead of
        // itemContent.patterns. The missing-GUID and unloaded-GUID rules are the same.
        if (CategoryUtils.categoryOf(metaData.getType()) == ProductCategory.EARRINGS) {
            for (SkuMetadata.SkuItem item : metaData.items) {
                for (String patternGuid : item.info.pattern) {
                    if (TextUtils.isEmpty(patternGuid)) {
                        final String errorMessage = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                        final String message = "[preloadSkuByProtocolMethod] " + errorMessage;
                        Logger.warn(TAG, message);
                        preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
                        return metaData;
                    }

                    if (!preloader.loadedIds.contains(patternGuid)) {
                        final String errorMessage = "preload sku failed, lack of pattern=" + patternGuid + ", id=" + metaData.getSkuGuid();
                        final String message = "[preloadSkuByProtocolMethod] " + errorMessage;
                        Logger.warn(TAG, message);
                        preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
                        return metaData;
                    }
                }
            }
            skuTree.persistAll();
            return metaData;
        }

        // Only IDC and IDC_FILES components are checked, and each must already be in loadedIds. An
        // empty list counts as intact, so a SKU with no such components is persisted.
        if (preloader.isComponentsIntact(
                FluentIterable
                        .from(skuTree.components)
                        .filter(ContentPreloader::isIdcComponent)
                        .transform(component -> component.getId())
                        .toList())) {
            skuTree.persistAll();

        } else {
            // Missing components mean nothing is persisted. isComponentsIntact has already logged
            // which ids were absent.
            String errorMessage = "preload sku failed, lack of download component, id=" + metaData.getSkuGuid();
            Logger.warn(TAG, "[preloadSkuByProtocolMethod] " + errorMessage);
            preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(errorMessage));
        }
        return metaData;
    }

    /**
     * defer delays reading SKU_info.json and metadata.json until subscription. SKUs are processed
     * in order, and each failure is turned into a value by onSkuFailed. onSkuPreloadError catches
     * errors from loadSkuMetadata itself.
     */
    public final Completable preloadSku() {
        return Observable.defer(() -> loadSkuMetadata(this))
                .concatMapSingle(metaData -> preloadNewSku(this, metaData))
                .toList()
                .doOnSuccess(ContentPreloader::logSkuSuccess)
                .ignoreElement()
                .onErrorResumeNext(ContentPreloader::onSkuPreloadError)
                .doOnComplete(ContentPreloader::logSkuComplete);
    }

    /**
     * A null component throws, so SkuTree.components must not contain nulls.
     */
    public static boolean isIdcComponent(SkuTree.DownloadComponent component) {
        Preconditions.checkNotNull(component);
        return component.getType() == SkuTree.ComponentType.IDC
                || component.getType() == SkuTree.ComponentType.IDC_FILES;
    }

    /**
     * UNDEFINED is skipped, so no UNDEFINED.json mapping file is ever looked for.
     */
    public static boolean isDefinedCategory(ProductCategory category) {
        return category != ProductCategory.UNDEFINED;
    }

    public static boolean hasGuid(FunStickerMetadata.Template template) {
        return !TextUtils.isEmpty(template.guid);
    }

    /**
     * Entries from LOOK_info.json that pass the version check are collected into a guid set. Looks
     * from metadata.json are then kept only if their guid is in that set, and they are keyed by
     * guid. Next they are split into reference elements and looks, and each one is loaded in
     * order. Stage errors, such as a file that fails to parse, are caught by onLookError.
     */
    public final Completable preloadLook() {
        return Observable.defer(() -> loadLookInfos(this))
                .filter(entry -> isLookVersionSupported(this, entry))
                .collect(HashSet::new, ContentPreloader::addLookGuid)
                .flatMap(guids -> filterLookMetadata(this, guids))
                .flatMapObservable(looks -> collectLooksToPreload(this, looks))
                .concatMapSingle(look -> preloadSingleLook(this, look))
                .toList()
                .doOnSuccess(ContentPreloader::logLookSuccess)
                .ignoreElement()
                .onErrorResumeNext(ContentPreloader::onLookError)
                .doOnComplete(ContentPreloader::logLookComplete);
    }

    /**
     * For each defined category this reads <NAME>.json from mappingPath. A missing file or a
     * failed parse gives an empty source, so the list holds only pairs that loaded. Unlike the
     * other stages there is no onErrorResumeNext, so an error thrown by mappingTableConsumer fails
     * the preload Completable.
     */
    public final Completable preloadMappingTables() {
        return Observable.fromArray(ProductCategory.values())
                .filter(ContentPreloader::isDefinedCategory)
                .map(category -> category.name())
                .concatMap(type -> preloadMappingTable(this, type))
                .toList()
                .doOnSuccess(ProductMappingUtility.mappingTableConsumer)
                .ignoreElement();
    }

    /**
     * The callable opens a new Reader, and try-with-resources closes it. sneakyThrow rethrows any
     * failure, checked or not, without wrapping it, so onMappingError logs the original exception.
     */
    public static Pair loadMapping(Callable callable, String type) {
        try {
            final ProductMappingResponse mappingResponse;
            try (final Reader reader = (Reader) callable.call()) {
                mappingResponse = (ProductMappingResponse) SdkConfig.defaultConfig.fromJson(reader, ProductMappingResponse.class);
            }
            Logger.info(TAG, "Feature type \"" + type + "\" mapping file preloaded.");
            return Pair.create(type, mappingResponse.getItems());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Checks that the file exists before building the loading callable. For local files it checks
     * existence and that the path is a plain file. For assets it opens the stream once as a probe,
     * closes it in finally, and the callable reopens it later. A failed probe yields an empty
     * source, not an error.
     */
    public static ObservableSource<Pair> preloadMappingTable(ContentPreloader preloader, String type) {
        final Callable callable;
        if (preloader.useLocalFolder) {
            final File file = new File(preloader.mappingPath, type + ".json");
            if (!file.exists()) {
                Logger.info(TAG, "Feature type \"" + type + "\" isn't existed.");
                return Observable.empty();
            }
            if (!file.isFile()) {
                Logger.info(TAG, "Mapping file isn't a file. path=" + file);
                return Observable.empty();
            }
            callable = () -> openFileReader(file);
        } else {
            final String assetPath = preloader.mappingPath + type + ".json";
            InputStream stream = null;
            try {
                stream = openAssetStream(assetPath);
            } catch (Throwable throwable) {
                Logger.info(TAG, "Mapping file isn't existed or isn't a file. path=" + assetPath);
                return Observable.empty();
            } finally {
                // Closes the probe stream whether or not opening succeeded. Guava's closeQuietly
                // accepts null, which covers the failed-open case.
                Closeables.closeQuietly(stream);
            }
            callable = () -> openAssetReader(assetPath);
        }
        return Single.fromCallable(() -> loadMapping(callable, type))
                .toObservable()
                .onErrorResumeNext((Throwable throwable) -> onMappingError(type, throwable));
    }

    public static String idSystemResult(String type) {
        return type;
    }

    /**
     * Returning empty leaves that type out of the list given to mappingTableConsumer. The other
     * categories are unaffected.
     */
    public static ObservableSource<Pair> onMappingError(String type, Throwable throwable) {
        Logger.error(TAG, "Preload mapping table failed. type=" + type, throwable);
        return Observable.empty();
    }

    public static InputStream openAssetStream(String path) {
        return AssetLoader.open(AppContext.get(), path);
    }

    /**
     * try-with-resources closes both streams. Any failure, including a missing asset, is logged
     * with the asset path and rethrown as an unchecked exception.
     */
    public static void copyAssetStream(String assetFilePath, String targetFilePath) {
        try (InputStream inputStream = openAssetStream(assetFilePath);
             FileOutputStream outputStream = new FileOutputStream(targetFilePath)) {
            ByteStreams.copy(inputStream, outputStream);

        } catch (Throwable throwable) {
            Logger.error(TAG, "Copy asset files failed, file=" + assetFilePath, throwable);
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    /**
     * If creating the reader fails, the stream is closed before the rethrow. On success the caller
     * owns the reader and must close it, as loadMapping does.
     */
    public static Reader openAssetReader(String filePath) {
        InputStream inputStream = null;

        try {
            inputStream = openAssetStream(filePath);
            return new BufferedReader(new InputStreamReader(inputStream));

        } catch (Throwable throwable) {
            Closeables.closeQuietly(inputStream);
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    /**
     * Same ownership rule as openAssetReader: the FileReader is closed here only on failure.
     */
    public static Reader openFileReader(File file) {
        FileReader fileReader = null;

        try {
            fileReader = new FileReader(file);
            return new BufferedReader(fileReader);

        } catch (Throwable throwable) {
            Closeables.closeQuietly(fileReader);
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    /**
     * Inserts only the id record. That record is what isFunStickerNotInstalled finds on later
     * runs.
     */
    public static void insertFunStickerTemplate(SQLiteDatabase database, String id) {
        IdSystemInfoDao.insert(database, new TemplateRecord(id));
    }

    public static void logLookComplete() {
        Logger.info(TAG, "[preloadLook] complete");
    }

    /**
     * Completes so the mapping table stage still runs after a broken look file.
     */
    public static CompletableSource onLookError(Throwable throwable) {
        Logger.error(TAG, "[preloadLook] error, please check json files format and void empty(null) item", throwable);
        return Completable.complete();
    }

    public static void logLookSuccess(List looks) {
        Logger.info(TAG, "[preloadLook] success, preloaded size=" + looks.size());
    }

    /**
     * readText returns an empty string on any read failure. What happens next depends on fromJson,
     * and any exception that follows ends the stage through onLookError.
     */
    public static ObservableSource<LookInfo.Entry> loadLookInfos(ContentPreloader preloader) {
        final String versionFilePath = preloader.lookPath + "LOOK_info.json";
        Logger.info(TAG, "[preloadLook] read versionFilePath=" + versionFilePath);
        final String versionJson = preloader.readText(versionFilePath);
        final LookInfo version = JsonMapper.mapper.fromJson(versionJson, LookInfo.class);
        Logger.info(TAG, "[preloadLook] check versions, size=" + version.looks.size());
        return Observable.fromIterable(version.looks);
    }

    /**
     * Accepts makeupVer in [1.0, TemplateUtil.TEMPLATE_VERSION]. With makeupVersion 3.0, 2.5 passes,
     * while 0.9 and 3.1 are reported as LookNotSupportedException and dropped. Float.compare ranks
     * NaN above every value, so NaN fails the upper bound.
     */
    public static boolean isLookVersionSupported(ContentPreloader preloader, LookInfo.Entry entry) {
        if (Float.compare(entry.makeupVer, 1.0F) >= 0
                && Float.compare(TemplateUtil.TEMPLATE_VERSION, entry.makeupVer) >= 0) {
            return true;
        }
        final String errorMessage = "id=" + entry.guid + " makeupVer is " + entry.makeupVer + ", it's out of version, current is "
                + TemplateUtil.TEMPLATE_VERSION;
        Logger.warn(TAG, "[preloadLook] " + errorMessage);
        // A look rejected here is also left out of the guid set. If metadata.json lists it,
        // isLookDefinedInInfo reports it a second time, so the listener gets two failures for that
        // guid.
        preloader.listener.onFailure(entry.guid, new LookNotSupportedException(errorMessage));
        return false;
    }

    /**
     * The set drops duplicates, so a guid listed twice in LOOK_info.json is handled once.
     */
    public static void addLookGuid(Set<String> guids, LookInfo.Entry entry) {
        guids.add(entry.guid);
    }

    /**
     * Checks that LOOK_info.json and metadata.json agree, in both directions. Guids that only the
     * info file lists are reported here. Looks that only metadata.json lists are reported during
     * the filter below. The result maps each remaining guid to its MakeupRequest.
     */
    public static SingleSource<HashMap<String, MakeupRequest>> filterLookMetadata(ContentPreloader preloader, HashSet<String> guids) {
        final String metadataFilePath = preloader.lookPath + "metadata.json";
        Logger.info(TAG, "[preloadLook] read metadataFilePath=" + metadataFilePath);
        final String metadataJson = preloader.readText(metadataFilePath);
        final LookMetadataParser parser = new LookMetadataParser(metadataJson);
        final Set<String> metadataGuids = FluentIterable.from(parser.getLooks())
                .transform(ContentPreloader::lookGuidOf)
                .toSet();

        for (String guid : guids) {
            if (!metadataGuids.contains(guid)) {
                final String errorMessage = "id=" + guid + " only define in file LOOK_info.json, also has to define in metadata.json!";
                Logger.warn(TAG, "[preloadLook] " + errorMessage);
                preloader.listener.onFailure(guid, new ContentIssueException(errorMessage));
            }
        }

        // collect turns the stream into a Single of one map. Each look passes through
        // isLookDefinedInInfo once.
        return Observable.fromIterable(parser.getLooks())
                .filter(look -> isLookDefinedInInfo(preloader, guids, look))
                .collect(HashMap::new, ContentPreloader::putLook)
                .map(looks -> logLookFilter(parser, looks));
    }

    public static boolean isLookDefinedInInfo(ContentPreloader preloader, HashSet<String> guids, MakeupRequest look) {
        if (guids.contains(look.getGuid())) {
            return true;
        }
        final String errorMessage = "id=" + look.getGuid()
                + " only define in file metadata.json, also has to define in LOOK_info.json correctly!";
        Logger.warn(TAG, "[preloadLook] " + errorMessage);
        preloader.listener.onFailure(look.getGuid(), new ContentIssueException(errorMessage));
        return false;
    }

    /**
     * If metadata.json lists a guid twice, the later entry replaces the earlier one.
     */
    public static void putLook(Map<String, MakeupRequest> looks, MakeupRequest look) {
        looks.put(look.getGuid(), look);
    }

    /**
     * Both counts are logged for comparison. For example, 10 looks in metadata.json with 7 kept
     * logs 10 and 7.
     */
    public static HashMap<String, MakeupRequest> logLookFilter(LookMetadataParser parser, HashMap<String, MakeupRequest> looks) {
        Logger.info(TAG, "[preloadLook] preload metadata size=" + parser.getLooks().size() + ", after version filter size=" + looks.size());
        return looks;
    }

    /**
     * Anything whose type is neither "Look" nor "DordeNix" (ignoring case) is a reference element.
     * It goes into loadedIds at once, whether or not it still has to be copied. Reference elements
     * come first in the result, so with the sequential concatMap they load before the looks that
     * point at them.
     */
    public static ObservableSource<MakeupRequest> collectLooksToPreload(ContentPreloader preloader, HashMap<String, MakeupRequest> looks) {
        final List<MakeupRequest> referenceElementList = new ArrayList<>();
        final List<MakeupRequest> lookList = new ArrayList<>();
        for (MakeupRequest look : looks.values()) {
            if (!"Look".equalsIgnoreCase(look.getType()) && !"DordeNix".equalsIgnoreCase(look.getType())) {
                preloader.loadedIds.add(look.getGuid());
                // A reference element already in its table isn't copied again, but it stays in
                // loadedIds so the looks that use it still count as complete.
                if (ReferenceElementInfoDao.getById(YMKDatabase.getReadableDatabase(), look.getGuid()) == null) {
                    referenceElementList.add(look);
                    continue;
                }
                Logger.info(TAG, "[preloadLook] pass already in database reference_element, id=" + look.getGuid());
                continue;
            }

            // References are checked against this run's filtered map, not the database. A
            // reference element that was installed earlier but is missing from metadata.json
            // therefore still rejects the look.
            if (!isReferenceElementIdIntegrity(look.getElementReferences(), looks)) {
                final String errorMessage = "preload failed, lack of reference_element, id=" + look.getGuid();
                Logger.warn(TAG, errorMessage);
                preloader.listener.onFailure(look.getGuid(), new ContentIssueException(errorMessage));
                continue;
            }

            // Only a newer version is reinstalled, and the old cached copy is deleted first. An
            // equal or older version is skipped.
            if (look.getVersion() > LookHandler.getInstalledVersion(look)) {
                CacheCleaner.deleteById(look.getGuid(), true);
                lookList.add(look);
                continue;
            }
            Logger.info(TAG, "[preloadLook] pass already in database look, id=" + look.getGuid());
        }
        Logger.info(TAG, "[preloadLook] preload referenceElementList.size()=" + referenceElementList.size() + ", lookList.size()=" + lookList.size());

        // Order within each group follows HashMap iteration and is not fixed. Only the grouping,
        // with reference elements first, is guaranteed.
        final Collection<MakeupRequest> collection = new ArrayList<>(referenceElementList);
        collection.addAll(lookList);
        return Observable.fromIterable(collection);
    }

    /**
     * Checks every reference instead of stopping at the first gap, so each missing id is logged.
     * An empty reference list counts as intact.
     */
    public static boolean isReferenceElementIdIntegrity(Iterable<MakeupRequest.ElementReference> references, Map looks) {
        boolean intact = true;
        for (MakeupRequest.ElementReference reference : references) {
            if (!looks.containsKey(reference.elementId)) {
                Logger.warn(TAG, "[isReferenceElementIdIntegrity] lack of element id=" + reference.elementId);
                intact = false;
            }
        }
        return intact;
    }

    /**
     * Copies the reference image from lookPath/<guid>/ into the look's folder. It then starts a
     * file request that treats loadedIds as the available ids, and inserts the makeup row after
     * the download event. Because this runs inside Single.defer, a throw from copyFromAssets
     * becomes an error of the returned Single.
     */
    public static SingleSource<File> preloadLookContent(ContentPreloader preloader, MakeupRequest look) throws FileNotFoundException {
        Logger.info(TAG, "[preloadLook] id=" + look.getGuid());

        // Keeps only the file name. For example, images/look1/ref.jpg gives ref.jpg. An empty
        // image path gives an empty name, and copyFromAssets then copies nothing.
        final String imageName = lastPathSegment(look.getImagePath());
        final String targetReferenceImagePath = PathProvider.getLookFolderPath(look) + "/" + imageName;
        final String sourceReferenceImagePath = preloader.lookPath + look.getGuid() + "/";

        preloader.copyFromAssets(sourceReferenceImagePath, imageName, targetReferenceImagePath);

        final File referenceImage = new File(targetReferenceImagePath);
        final Single<Event.FileEvent> download = CameraRequests
                .createFileRequest(look, referenceImage)
                .setAvailableIds(preloader.loadedIds)
                .start()
                .observeDefault();
        // The row is inserted only after the download event arrives. An error skips the insert and
        // goes through onLookFailed before reaching preloadSingleLook's error handler.
        return download
                .map(fileEvent -> insertLook(look, referenceImage, fileEvent))
                .doOnError(throwable -> onLookFailed(preloader, look, throwable));
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Deletes the temporary reference image and, once the look's row is in the database, stores
     * its modified date as a finished look download does.
     */
    public static MakeupRequest finishLook(MakeupRequest look, File referenceImage) {
        // referenceImage is the copied file, so the delete happens only after the row has been
        // inserted.
        FileUtils.deleteRecursive(referenceImage);
        LookHandler.saveModifiedDate(look);
        return look;
    }

    /**
     * The row is keyed by look.getId(), not the guid. referenceImage is passed on so finishLook
     * can delete it.
     */
    public static File insertLook(MakeupRequest look, File referenceImage, Event.FileEvent fileEvent) {
        MakeupDao.insert(YMKDatabase.getWritableDatabase(), look.getId(), look);
        return referenceImage;
    }

    /**
     * Removes the guid from loadedIds so looks processed later in this run don't receive it as an
     * available id.
     */
    public static void onLookFailed(ContentPreloader preloader, MakeupRequest look, Throwable throwable) {
        if (!"Look".equalsIgnoreCase(look.getGuid())) {
            preloader.loadedIds.remove(look.getGuid());
        }
    }

    /**
     * Returning the look keeps concatMapSingle going. As a result, the size logged by
     * logLookSuccess counts failed looks as well.
     */
    public static SingleSource<MakeupRequest> onLookPreloadFailed(ContentPreloader preloader, MakeupRequest look, Throwable throwable) {
        Logger.error(TAG, "[preloadLook] failed, id=" + look.getGuid(), throwable);
        preloader.listener.onFailure(look.getGuid(), new ContentIssueException(throwable));
        return Single.just(look);
    }

    /**
     * defer makes the copy and download start only when concatMapSingle subscribes, so looks load
     * one at a time. Errors from copying, downloading, inserting or finishLook all reach
     * onLookPreloadFailed.
     */
    public static SingleSource<MakeupRequest> preloadSingleLook(ContentPreloader preloader, MakeupRequest look) {
        return Single.defer(() -> preloadLookContent(preloader, look))
                .map(referenceImage -> finishLook(look, referenceImage))
                .onErrorResumeNext(throwable -> onLookPreloadFailed(preloader, look, throwable));
    }

    /**
     * A null look throws here, inside the FluentIterable transform in filterLookMetadata.
     */
    public static String lookGuidOf(MakeupRequest look) {
        return Preconditions.checkNotNull(look).getGuid();
    }

    public static String skuGuidOf(SkuMetadata metaData) {
        return Preconditions.checkNotNull(metaData).getSkuGuid();
    }

    /**
     * In local mode File.list returns null for a missing directory or a non-directory.
     * listBuiltInComponents turns that null into an error.
     */
    public final String[] listFolder() throws IOException {
        String[] files;

        if (useLocalFolder) {
            files = new File(builtInPath).list();
        } else {
            files = AppContext.get().getAssets().list(builtInPath);
        }

        return files;
    }

    /**
     * Any failure is logged and gives an empty string instead of an exception. Callers learn of a
     * bad file only when parsing fails.
     */
    public final String readText(String filePath) {
        try {
            return FileUtils.readText(useLocalFolder ? new FileInputStream(filePath) : openAssetStream(filePath));

        } catch (Throwable throwable) {
            Logger.error(TAG, "[readText] failed.", throwable);
            return "";
        }
    }

    /**
     * Extracts a zip into targetFolder. Local mode reads the zip file directly, and asset mode
     * extracts from the asset stream.
     */
    public final void copyDownload(String zipPath, File targetFolder) {
        if (useLocalFolder) {
            ZipExtractor.extract(new File(zipPath), targetFolder);
        } else {
            ZipExtractor.extractStream(openAssetStream(zipPath), targetFolder);
        }
    }

    /**
     * An empty fileName does nothing, and callers then find the target missing. The target's
     * parent directories are created first, and a target path with no parent throws. In local mode
     * File(parent, child) joins the source path, so it needs no separator.
     */
    public final void copyFromAssets(String sourceFolderPath, String fileName, String targetFilePath) throws FileNotFoundException {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        final File targetFile = new File(targetFilePath);
        Preconditions.checkNotNull(targetFile.getParentFile()).mkdirs();

        if (useLocalFolder) {
            FileUtils.copyRecursively(new File(sourceFolderPath, fileName), targetFile);
        } else {
            final String assetFilePath = FileUtils.appendSeparator(sourceFolderPath) + fileName;
            copyAssetStream(assetFilePath, targetFilePath);
        }
    }

    public static SingleSource<SkuMetadata> preloadNewSku(ContentPreloader preloader, SkuMetadata metaData) {
        Logger.info(TAG, "[preloadSku] preload the new SKU, id=" + metaData.getSkuGuid());

        return preloader.preloadSkuTask(metaData)
                .onErrorResumeNext(throwable -> onSkuFailed(preloader, metaData, throwable));
    }

    /**
     * fromCallable turns anything thrown by preloadSkuByProtocolMethod, including
     * FileNotFoundException, into an error that onSkuFailed handles.
     */
    public final Single<SkuMetadata> preloadSkuTask(final SkuMetadata metaData) {
        return Single.fromCallable(() -> preloadSkuByProtocolMethod(this, metaData));
    }

    /**
     * Returns the metadata as a normal value so the next SKU still runs. logSkuSuccess therefore
     * counts failures too.
     */
    public static SingleSource<SkuMetadata> onSkuFailed(ContentPreloader preloader, SkuMetadata metaData, Throwable throwable) {
        Logger.error(TAG, "[preloadSku] failed, id=" + metaData.getSkuGuid(), throwable);
        preloader.listener.onFailure(metaData.getSkuGuid(), new ContentIssueException(throwable));
        return Single.just(metaData);
    }

    /**
     * Logs every missing id instead of returning at the first one. An empty iterable returns true.
     */
    public final boolean isComponentsIntact(Iterable<String> componentIds) {
        Logger.info(TAG, "[isDownloadComponentsIntact] check component available");
        boolean allComponentsExist = true;
        for (String componentId : componentIds) {
            if (!loadedIds.contains(componentId)) {
                Logger.warn(TAG, "[isDownloadComponentsIntact] lack of component id=" + componentId);
                allComponentsExist = false;
            }
        }
        return allComponentsExist;
    }

    /**
     * Any failure, including the checkState on isFileReady, is only logged. It returns null, and
     * the SKU goes on without room images.
     */
    public final String unzipRoomFolder(SkuMetadata skuMetadata) {
        if (imageSource == Configuration.ImageSource.FILE) {
            try {
                if (hasImageZip(skuMetadata)) {
                    final ImageZipDownload download = new ImageZipDownload(skuMetadata, true);
                    Preconditions.checkState(download.isFileReady());
                    download.commit(true);
                    return download.getDownloadPath();
                }
            } catch (Throwable throwable) {
                Logger.info(TAG, "[getRoomFolder] failed. id=" + skuMetadata.getSkuGuid());
            }
        }

        return null;
    }

    /**
     * Called with force true and optional false, so a missing content zip throws and fails the
     * SKU. The unpacked folder is deleted once the template has been loaded into the tree.
     */
    public final void saveSkuProtocol(SkuMetadata skuMetadata, SkuTree skuTree) throws FileNotFoundException {
        final File unzipContentFolder = unzipContent(skuMetadata, true, false);
        SkuTree.loadMakeupTemplate(skuMetadata, skuTree, unzipContentFolder);
        FileUtils.deleteRecursive(unzipContentFolder);
    }

    /**
     * The content zip is optional here. A null result means the nail SKU goes on without a
     * template.
     */
    public final void applyNailSku(SkuMetadata skuMetaData, SkuTree skuTree) throws FileNotFoundException {
        final File contentZipFile = unzipContent(skuMetaData, false, true);
        if (contentZipFile == null) {
            return;
        }

        final TemplateUtil.TemplateHolder template = TemplateUtil.parse(FileUtils.appendSeparator(contentZipFile.getAbsolutePath()), "makeup_template.xml", MakeupStyleCatalog.SourceType.SKU);
        SkuTree.mergeTemplate(skuMetaData, skuTree, template);

        // Each template item's guid goes into loadedIds. The unpacked folder is deleted only when
        // the template had no items. For example, 3 items add 3 ids and the folder is kept.
        boolean delete = true;
        for (TemplateUtil.TemplateItem finishNailColor : template.getTemplate().templateItems.values()) {
            String colorGuid = finishNailColor.getGuid();
            loadedIds.add(colorGuid);
            delete = false;
        }

        if (delete) {
            FileUtils.deleteRecursive(contentZipFile);
        }
    }

    /**
     * Copies skuPath/<guid>/<zip name> to the SKU's content zip download path and commits it
     * through ContentZipDownload. It returns the download path, which must exist afterwards.
     * optional covers only a FileNotFoundException from the copy. An empty zip name makes the copy
     * a no-op, so the missing target throws IllegalStateException even when optional is true.
     */
    public final File unzipContent(SkuMetadata skuMetadata, boolean force, boolean optional) throws FileNotFoundException {
        final String contentFolderPath = FileUtils.appendSeparator(skuPath) + FileUtils.appendSeparator(skuMetadata.getSkuGuid());
        final String contentZipFileName = lastPathSegment(skuMetadata.getContentZip());
        final String targetZipFilePath = PathProvider.getDownloadFilePath(SkuDownloads.createRequest(skuMetadata, SkuDownloads.DownloadType.CONTENT_ZIP));

        try {
            copyFromAssets(contentFolderPath, contentZipFileName, targetZipFilePath);

        } catch (FileNotFoundException e) {
            if (optional) {
                final String message = "content zip is not in asset folder. SKU guid=" + skuMetadata.getSkuGuid();
                Logger.warn(TAG, message);
                return null;
            } else {
                throw e;
            }
        }

        final File zipFile = new File(targetZipFilePath);
        if (!zipFile.exists()) {
            throw new IllegalStateException("No content ZIP. SKU guid=" + skuMetadata.getSkuGuid());
        }

        final ContentZipDownload download = new ContentZipDownload(skuMetadata, force);
        Preconditions.checkState(download.isFileReady());
        download.commit(true);
        final File contentFolder = new File(download.getDownloadPath());

        if (!contentFolder.exists()) {
            throw new IllegalStateException("Content ZIP file unzip failed. SKU guid=" + skuMetadata.getSkuGuid());
        }

        return contentFolder;
    }

    /**
     * Returns the text after the last slash. For example, sku/abc/content.zip gives content.zip.
     * With no slash, lastIndexOf returns -1 and the whole string is kept. A trailing slash gives
     * an empty string, and so do null or empty input.
     */
    public static String lastPathSegment(String zipFileName) {
        if (!TextUtils.isEmpty(zipFileName)) {
            final int split = zipFileName.lastIndexOf("/");
            zipFileName = zipFileName.substring(split + 1);
        } else {
            zipFileName = "";
        }
        return zipFileName;
    }

    /**
     * The copy is attempted first and then existence is checked on the target path. A file already
     * at the target also counts, even if nothing was copied this time.
     */
    public final boolean hasImageZip(SkuMetadata skuMetadata) throws FileNotFoundException {
        final String imageZipFolderPath = FileUtils.appendSeparator(skuPath) + FileUtils.appendSeparator(skuMetadata.getSkuGuid());
        final String imageZipFileName = lastPathSegment(skuMetadata.getSkuImagesRoomZip());
        final String targetImageZipPath = PathProvider.getDownloadFilePath(SkuDownloads.createRequest(skuMetadata, SkuDownloads.DownloadType.IMAGE_ZIP));
        copyFromAssets(imageZipFolderPath, imageZipFileName, targetImageZipPath);
        return new File(targetImageZipPath).exists();
    }

    /**
     * Completes so the look and mapping stages still run after a SKU metadata error.
     */
    public static CompletableSource onSkuPreloadError(Throwable throwable) {
        Logger.error(TAG, "[preloadSku] error, please check json files format and void empty(null) item", throwable);
        return Completable.complete();
    }

    public static void logSkuComplete() {
        Logger.info(TAG, "[preloadSku] complete");
    }

    public static void logSkuSuccess(List skus) {
        Logger.info(TAG, "[preloadSku] success, preloaded size=" + skus.size());
    }

    /**
     * Cross-checks SKU_info.json against metadata.json. Mismatches in either direction are
     * reported to the listener. A SKU then needs makeupVer in [1.0, maxMakeupVersion(type)] and
     * skuFormatVer in [1.0, 4.0]. For example, skuFormatVer 4.5 or makeupVer 0.5 drops the SKU
     * without any listener call or log line. ApplyEffectUtility.findMetadataToUpdate then narrows
     * the list further.
     */
    public static ObservableSource<SkuMetadata> loadSkuMetadata(ContentPreloader preloader) throws Exception {
        final String versionFilePath = preloader.skuPath + "SKU_info.json";
        Logger.info(TAG, "[preloadSku] read versionFilePath=" + versionFilePath);
        final String versionJson = preloader.readText(versionFilePath);
        final SkuInfo version = JsonMapper.mapper.fromJson(versionJson, SkuInfo.class);

        Logger.info(TAG, "[preloadSku] check versions, size=" + version.skus.size());
        final String metadataFilePath = preloader.skuPath + "metadata.json";
        Logger.info(TAG, "[preloadSku] read metadataFilePath=" + metadataFilePath);
        final String metaJson = preloader.readText(metadataFilePath);
        final SkuListLoader loader = new SkuListLoader(metaJson);

        final Collection<SkuMetadata> listView = loader.getSkus();
        final List<String> skuGuids = FluentIterable.from(listView)
                .transform(ContentPreloader::skuGuidOf)
                .toList();

        final Map<String, SkuInfo.Entry> skuInfoMap = new HashMap<>();
        for (SkuInfo.Entry entry : version.skus) {
            // If SKU_info.json repeats a guid, the last entry wins in the map. Each repeat is
            // still checked against metadata.json.
            skuInfoMap.put(entry.guid, entry);
            if (!skuGuids.contains(entry.guid)) {
                final String errorMessage = "sku id=" + entry.guid + " only define in file SKU_info.json, also has to define in metadata.json!";
                Logger.warn(TAG, "[preloadSku] " + errorMessage);
                preloader.listener.onFailure(entry.guid, new ContentIssueException(errorMessage));
            }
        }

        final List<SkuMetadata> filteredSkuMetaList = new ArrayList<>();
        for (SkuMetadata skuMetadata : listView) {
            final String skuGuid = skuMetadata.getSkuGuid();
            final SkuInfo.Entry entry = skuInfoMap.get(skuGuid);

            if (entry == null) {
                final String errorMessage = "sku id=" + skuGuid + " only define in file metadata.json, also has to define in SKU_info.json correctly!";
                Logger.warn(TAG, "[preloadSku] " + errorMessage);
                preloader.listener.onFailure(skuGuid, new ContentIssueException(errorMessage));
                continue;
            }

            // Float.compare puts NaN above every value, so a NaN makeupVer or skuFormatVer fails
            // its upper bound.
            if (Float.compare(entry.makeupVer, 1.0F) >= 0
                    && Float.compare(ProductCategory.maxMakeupVersion(skuMetadata.getType()), entry.makeupVer) >= 0
                    && Float.compare(entry.skuFormatVer, 1.0F) >= 0
                    && Float.compare(4.0F, entry.skuFormatVer) >= 0) {
                filteredSkuMetaList.add(skuMetadata);
            }
        }
        // The first count is everything in metadata.json, and the second is what passed both the
        // info lookup and the version bounds.
        Logger.info(TAG, "[preloadSku] preload metadata size=" + loader.getSkus().size() + ", after version filter size=" + filteredSkuMetaList.size());

        return Observable.fromIterable(ApplyEffectUtility.findMetadataToUpdate(filteredSkuMetaList));
    }

    /**
     * Parses metadata.json from the chosen quality folder. Only the templates list is used.
     */
    public static Collection<FunStickerMetadata.Template> loadFunStickerTemplates(ContentPreloader preloader) {
        final String metadataFilePath = preloader.funStickerPath + "metadata.json";
        Logger.info(TAG, "[preloadFunStickerContent] read metadataFilePath=" + metadataFilePath);
        final String metadataJson = preloader.readText(metadataFilePath);
        final Collection<FunStickerMetadata.Template> templates = JsonMapper.mapper.fromJson(metadataJson, FunStickerMetadata.class).templates;
        Logger.info(TAG, "[preloadFunStickerContent] parse templates, size=" + templates.size());
        return templates;
    }

    /**
     * Only the IdSystemInfo table is checked. Unlike isIdSystemNotInstalled, the pattern table is
     * not consulted.
     */
    public static boolean isFunStickerNotInstalled(ContentPreloader preloader, FunStickerMetadata.Template component) {
        String componentId = component.guid;

        if (IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), componentId)) {
            preloader.loadedIds.add(componentId);
            Logger.info(TAG, "[preloadFunStickerContent] pass already in database component, id=" + componentId);
            return false;

        } else {
            return true;
        }
    }

    /**
     * Extracts funStickerPath/<id>/<downloadURL> into the sticker folder and checks that the
     * template is supported. Only then does it record the id, both in the database and in
     * loadedIds. An unsupported template throws before any insert, so nothing is recorded.
     */
    public static String copyFunSticker(ContentPreloader preloader, String componentId, FunStickerMetadata.Template component, File zipFile) {
        Logger.info(TAG, "[preloadFunStickerContent] copy component id=" + componentId);
        preloader.copyDownload(FileUtils.appendSeparator(preloader.funStickerPath) + FileUtils.appendSeparator(componentId) + component.downloadURL, zipFile);

        Logger.info(TAG, "[preloadFunStickerContent] validate version id=" + componentId);
        final FunStickerTemplate template = PanelDataCenter.queryFunStickerTemplateByGuid(componentId, false);
        if (!template.isSupported()) {
            throw new FunStickerNotSupportedException(
                    "SDK supports version " + 5 + " but template \"" + componentId + "\""
                    + " is version " + template.getVersion());
        }

        Logger.info(TAG, "[preloadFunStickerContent] insert component id=" + componentId);
        final SQLiteDatabase database = YMKDatabase.getWritableDatabase();
        SqlExecutor.runInTransaction(database, () -> insertFunStickerTemplate(database, componentId));
        preloader.loadedIds.add(componentId);
        return componentId;
    }

    /**
     * The folder is worked out before the Single runs, so onFunStickerFailed can delete exactly
     * what the copy wrote.
     */
    public static SingleSource<String> preloadFunSticker(ContentPreloader preloader, FunStickerMetadata.Template component) {
        final String componentId = component.guid;
        final File zipFile = FileLocations.getFunStickerFolder(componentId);

        return Single.fromCallable(() -> copyFunSticker(preloader, componentId, component, zipFile))
                .onErrorResumeNext(throwable -> onFunStickerFailed(preloader, zipFile, componentId, throwable));
    }

    /**
     * Deletes any partial extraction first. FunStickerNotSupportedException reaches the listener
     * unchanged, and every other error is wrapped in ContentIssueException. Emitting the id keeps
     * the stream going.
     */
    public static SingleSource<String> onFunStickerFailed(ContentPreloader preloader, File contentFolderFile, String componentId, Throwable throwable) {
        FileUtils.deleteRecursive(contentFolderFile);
        Logger.error(TAG, "preload fun sticker content failed, id=" + componentId, throwable);

        if (throwable instanceof FunStickerNotSupportedException) {
            preloader.listener.onFailure(componentId, throwable);
        } else {
            preloader.listener.onFailure(componentId, new ContentIssueException(throwable));
        }

        return Single.fromCallable(() -> funStickerResult(componentId));
    }

    public static void logFunStickerDone() {
        Logger.info(TAG, "[preloadFunStickerContent] done");
    }

    public static CompletableSource onFunStickerError(Throwable throwable) {
        Logger.error(TAG, "preload fun sticker content error", throwable);
        return Completable.complete();
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is rethrown as is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the parsed fun sticker metadata.json. Only templates is read.
     */
    public static final class FunStickerMetadata {

        final List<Template> templates = Collections.emptyList();

        public static final class Template {

            final String guid;

            final String downloadURL;

            /**
             * The empty-string defaults mean a template without a guid is dropped by hasGuid
             * instead of being used.
             */
            public Template() {
                guid = "";
                downloadURL = "";
            }

        }

    }

    /**
     * Holds LOOK_info.json. Each entry's guid and makeupVer are checked by isLookVersionSupported.
     */
    public static final class LookInfo {

        List<Entry> looks;

        public static final class Entry {

            String guid;

            float makeupVer;

        }

    }

    /**
     * Holds SKU_info.json. loadSkuMetadata maps each entry by guid and checks both of its version
     * bounds.
     */
    public static final class SkuInfo {

        List<Entry> skus;

        public static final class Entry {

            String guid;

            float makeupVer;

            float skuFormatVer;

        }

    }

}
