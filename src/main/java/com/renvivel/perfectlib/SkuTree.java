/*
 * Turns a batch of SKU metadata into the downloads those SKUs need and the database records to
 * store for them, then tracks which SKUs become ready as downloads finish. createFromItems holds
 * the instance lock while it walks each SKU through background, palette, pattern, color and image
 * parsing. These steps fill shared maps of templates, background infos and image builders, and
 * register DownloadComponent objects, linking component ids and SKU ids in both directions. Each
 * component's startTask does the download itself. releaseReadyComponents unlinks a component and
 * returns the SKUs left with nothing pending, while removeComponent drops every SKU that depends
 * on a component. persistAll writes what remains in one transaction, including whatever file paths
 * the image callbacks have already written into the shared builders.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import app.dortetro.ItemLoader;
import app.download4.ImageDownloadHelper.CachedDownload;
import app.download4.ResourceRequest;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import effect.FeatureType;
import app.makeup.effect.MakeupStyleCatalog.RenderDimension;
import app.makeup.effect.MakeupStyleCatalog.SourceType;
import app.download3.NetworkTaskManager;
import app.sku2.SkuMetadata;
import app.cache.CollectionUtils;
import app.cache.Logger;
import com.renvivel.perfectlib.exceptions.ContentIssueException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundDao;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.ImageAttr;
import com.renvivel.perfectlib.ph.template.RoomSku;
import com.renvivel.perfectlib.ph.template.RoomSkuList;
import com.renvivel.perfectlib.ph.template.IdSystemParser;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;
import app.cache.ExceptionUtils;
import app.cache.FileUtils;
import app.download3.Download;
import app.download3.DownloadTaskBuilder;
import app.download3.Event;
import app.download3.Keys;
import app.download4.DataBundle;
import app.download4.IdSystemDataHelper;
import app.download4.ImageDownloadHelper;
import app.dortetro.LookRequestBuilder;
import app.dortetro.Palette;
import app.io.Closeables;
import app.io.FileCopier;
import app.makeup.effect.ProductCategory;
import app.policy.ImageSourceFactory;
import app.sku.RoomXmlParser;
import app.sku.SkuDownloads;
import app.sku.SkuManagerUtil;
import app.sku2.SkuDbHelper;
import app.storage.PathProvider;
import app.store.BackgroundResponse;
import init.InitLimits;
import init.Singletons;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import json.JsonMapper;
import sql.SqlExecutor;
import idsystem.IdSystemInfoDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The static helpers below take the tree as a parameter and change its public fields directly;
 * createFromItems calls them while holding lock.
 */
public final class SkuTree
{
    // component type
    public static enum ComponentType
    {
        /**
         * Used by IdcComponent and also by IdcContentZipComponent, so the type alone does not tell
         * these two apart; getName does.
         */
        IDC,
        IMAGE,
        /**
         * Type of IdcFilesComponent, which downloads the separate resource files of one pattern.
         */
        IDC_FILES
        ;
    }


    // type of the component that will be downloaded
    public static interface DownloadComponent
    {
        // id of the component
        public String getId();

        /**
         * A fixed label per class; getId, not this, is what skuToComponentIds and componentToSku
         * store.
         */
        public String getName();

        // component type
        public ComponentType getType();

        /**
         * skuGuid is used only by IdcComponent; the other implementations ignore it and pass
         * priority and cancelables on to their download calls.
         */
        public Completable startTask(String skuGuid, NetworkTaskManager.Priority priority, Cancelables cancelables);
    }


    // component type of the IDC
    public static class IdcComponent implements DownloadComponent
    {
        /**
         * The template item's guid is the component id, so every SKU listing the same item ends up
         * linked under one id even when each gets its own IdcComponent object.
         */
        public final TemplateUtil.TemplateItem template;

        public IdcComponent(TemplateUtil.TemplateItem template)
        {
            this.template = template;
        }

        @Override
        public String getId()
        {
            return template.getGuid();
        }

        @Override
        public ComponentType getType()
        {
            return ComponentType.IDC;
        }

        @Override
        public String getName()
        {
            return "IDC";
        }

        @Override
        public Completable startTask(String skuGuid, NetworkTaskManager.Priority priority, Cancelables cancelables)
        {
            // Downloads the ID-system data for this one template and drops the emitted value, so
            // only success or error reaches the caller.
            return IdSystemDataHelper.getDownloadIdSystemSingle(
                Collections.singleton(template),
                skuGuid,
                priority,
                cancelables)
                .ignoreElement();
        }
    }


    // component for downloading image
    public static class ImageComponent implements DownloadComponent
    {
        /**
         * Cache descriptor for one URL; its url is the component id, so SKUs registering the same
         * URL share one id.
         */
        public final CachedDownload imagePath;
        /**
         * Receives the downloaded File; newImageComponent supplies one that writes path and size
         * into the tree's builders for this URL.
         */
        public final Consumer downloader;

        public ImageComponent(CachedDownload imagePath, Consumer downloader)
        {
            this.imagePath = imagePath;
            this.downloader = downloader;
        }

        @Override
        public String getId()
        {
            return imagePath.url;
        }

        @Override
        public ComponentType getType()
        {
            return ComponentType.IMAGE;
        }

        @Override
        public String getName()
        {
            return "image";
        }

        /**
         * Takes element 0 of the download result; an empty list throws IndexOutOfBoundsException.
         */
        public static File firstFile(List list)
        {
            return (File) list.get(0);
        }

        @Override
        public Completable startTask(String skuGuid, NetworkTaskManager.Priority priority, Cancelables cancelables)
        {
            // Single.fromObservable expects exactly one emission from downloadAll, the list of
            // files for the one requested download. The file goes to downloader before completion,
            // so a failing consumer fails the Completable.
            return Single.fromObservable(ImageDownloadHelper.downloadAll(
                Collections.singleton(imagePath),
                priority,
                cancelables))
                .map(paths -> firstFile((List) paths))
                .doOnSuccess(downloader)
                .ignoreElement();
        }
    }


    // component type of multiple patterns
    public static class IdcFilesComponent implements DownloadComponent
    {
        /**
         * Pattern guid, also returned as the component id.
         */
        public final String guid;
        /**
         * Comes from imageMap.values() in parsePatterns, one request per resource file of the
         * pattern.
         */
        public final Collection<ResourceRequest> values;
        /**
         * Runs after every file has finished; parsePatterns passes one that builds the pattern's
         * template with the downloaded file map.
         */
        public final Action downloader;

        public IdcFilesComponent(
            String guid,
            Collection<ResourceRequest> values,
            Action downloader)
        {
            this.guid = guid;
            this.values = values;
            this.downloader = downloader;
        }

        @Override
        public String getId()
        {
            return guid;
        }

        @Override
        public ComponentType getType()
        {
            return ComponentType.IDC_FILES;
        }

        @Override
        public String getName()
        {
            return "IDC files";
        }

        @Override
        public Completable startTask(String skuGuid, NetworkTaskManager.Priority priority, Cancelables cancelables)
        {
            // flatMapSingle subscribes to every request without a concurrency limit, and toList
            // waits for all of them. The action runs only on success; any failed request errors
            // the Completable and skips it. An empty values collection completes at once and still
            // runs the action.
            return Observable.fromIterable(values)
                .flatMapSingle(v -> createIdcFilesTask(this, priority, (ResourceRequest) v))
                .toList()
                .ignoreElement()
                .doOnComplete(downloader);
        }

        public static Single createIdcFilesTask(
            IdcFilesComponent component,
            NetworkTaskManager.Priority priority,
            ResourceRequest resource)
        {
            // Each request is built against the pattern guid and the shared API client.
            return ResourceRequest.createDownloadRequest(component.guid, resource, priority)
                .build(Singletons.getApiClient())
                .observeDefault();
        }
    }


    // component type for downloading the content.zip of a pattern
    public static class IdcContentZipComponent implements DownloadComponent
    {
        /**
         * Pattern guid, used as component id, as cache key and as the name of the downloaded file
         * in the content directory.
         */
        public final String patternGuid;

        public IdcContentZipComponent(String patternGuid)
        {
            this.patternGuid = patternGuid;
        }

        @Override
        public String getId()
        {
            return patternGuid;
        }

        @Override
        public ComponentType getType()
        {
            return ComponentType.IDC;
        }

        @Override
        public String getName()
        {
            return "IDC_CONTENT_ZIP";
        }

        @Override
        public Completable startTask(String skuGuid, NetworkTaskManager.Priority priority, Cancelables cancelables)
        {
            // Steps: request the pattern by guid, take its content ZIP path, download it, then
            // parse and store the template from the result. An exception thrown in any of these
            // mapping steps becomes an error of the returned Completable.
            return new app.networkcache.handlers.MakeupListRequest(Collections.singletonList(patternGuid))
                .build()
                .map(result -> getContentZip(this, (List) result))
                .flatMap(path -> downloadContentZip(this, priority, cancelables, (String) path))
                .flatMapCompletable(event -> onDownloadFinished(this, (Event.FileEvent) event));
        }

        /**
         * Keeps the responses that carry a pattern and uses the first. For example, responses
         * [palette only, pattern P] give P's item ZIP path; no pattern at all, or a pattern whose
         * ZIP path is empty, throws IdSystemDataNotFoundException.
         */
        public static String getContentZip(IdcContentZipComponent component, List<IdSystemParser.Response> templates)
        {
            // the ids request answers one entry per id: its pattern, or a palette
            List loaders = new ArrayList();
            for (IdSystemParser.Response response : templates) if (response.getPattern() != null) loaders.add(response.getPattern());
            if (loaders.isEmpty())
            {
                throw new IdSystemDataNotFoundException("Can't find pattern '" + component.patternGuid + "'");
            }

            ItemLoader loader = (ItemLoader) loaders.get(0);
            if (TextUtils.isEmpty(loader.attr_itemZIP))
            {
                throw new IdSystemDataNotFoundException("No content ZIP in pattern '" + component.patternGuid + "'");
            }

            return loader.attr_itemZIP;
        }

        public static Single downloadContentZip(
            IdcContentZipComponent component,
            NetworkTaskManager.Priority priority,
            Cancelables cancelables,
            String contentZipPath) throws IOException
        {
            // The directory must exist before the download writes its temporary and final files
            // there; a false result from mkdirs alone is not a failure, only a missing directory
            // afterwards.
            File contentDirectory = new File(PathProvider.getContentDir());
            contentDirectory.mkdirs();
            if (!contentDirectory.isDirectory())
            {
                throw new IOException("Unable to create directories of " + contentDirectory);
            }

            // Writes to patternGuid + "_tmp" as cache file and patternGuid as final file, both in
            // the content directory, cached under the pattern guid.
            Download download = new DownloadTaskBuilder()
                .setUri(NetworkManager.getUri(contentZipPath))
                .setCacheKey(Keys.StringKey.of(component.patternGuid))
                .setPolicy(ImageSourceFactory.DEFAULT_POLICY)
                .setPriority(priority)
                .setTimeout(InitLimits.getMaxParallelRequests())
                .setCacheFile(new File(PathProvider.getContentDir(), component.patternGuid + "_tmp"))
                .setFile(new File(PathProvider.getContentDir(), component.patternGuid))
                .build(Singletons.getApiClient());

            // Registered before observe so the caller's Cancelables can stop the running download.
            cancelables.addAll(Collections.singletonList(Cancelables.of(download)));

            // startTask casts the emitted event to Event.FileEvent; any other event type makes the
            // chain fail with ClassCastException.
            return download.observe(null);
        }

        public static CompletableSource onDownloadFinished(
            IdcContentZipComponent component,
            Event.FileEvent e)
        {
            // The downloaded file's path, with a separator appended, is read as a folder holding
            // makeup_template.xml.
            TemplateUtil.TemplateHolder templates = TemplateUtil.parse(
                FileUtils.appendSeparator(e.getFile().getAbsolutePath()),
                "makeup_template.xml",
                SourceType.DOWNLOAD);

            // Template rows and the pattern's TemplateRecord are written together in one
            // transaction through saveTemplate.
            SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(), () -> saveTemplate(component, templates));

            // The work above is synchronous, so this is already complete; an exception from
            // parsing or saving is thrown instead and becomes the chain's error.
            return Completable.complete();
        }

        public static void saveTemplate(
            IdcContentZipComponent component,
            TemplateUtil.TemplateHolder templates)
        {
            TemplateUtil.save(templates);
            // Records the pattern guid alone, unlike insertToDb, which records pattern and SKU
            // pairs.
            IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase(), new TemplateRecord(component.patternGuid));
        }
    }


    /**
     * Timers for building (collectData) and persisting; each start() returns a scope that the
     * timed phase closes when it ends.
     */
    public static final PerfTrace.Timer collectDataTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::collectData");
    public static final PerfTrace.Timer persistTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::total");
    public static final PerfTrace.Timer insertSkuDataTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::1");
    public static final PerfTrace.Timer insertBackgroundTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::2");
    public static final PerfTrace.Timer insertTemplateTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::3");
    public static final PerfTrace.Timer insertPatternMappingTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::4");
    public static final PerfTrace.Timer insertImageTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::5");
    public static final PerfTrace.Timer insertToDbTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::6");
    public static final PerfTrace.Timer clearTimer = PerfTrace.Timer.create(false, "SkuDataForProtocol::insertToDb::7");

    /**
     * Compared with sku.type in parsePatterns; only SKUs whose type equals the EARRINGS name also
     * download the item-level pattern list.
     */
    public static final List<String> earringTypes = Collections.singletonList(FeatureType.EARRINGS.toString());

    /**
     * Guards the Guava multimaps, which are not thread-safe; createFromItems and every instance
     * method below hold it while touching them.
     */
    public final Object lock = new Object();
    /**
     * SKU ids in the order they were accepted; insertToDb walks it and skips ids no longer in
     * skuById, which is how removeComponent keeps dropped SKUs out of the database.
     */
    public final Queue<String> pendingSkuIds = new LinkedBlockingQueue<>();
    /**
     * Accepted SKUs by guid; a background SKU is put here without needing any template.
     */
    public final Map<String, SkuMetadata> skuById = new ConcurrentHashMap<>();

    /**
     * Per SKU, every template holder to save: palettes, colors, non-3D patterns and patterns built
     * after their files downloaded. A list multimap, so one SKU may hold the same template more
     * than once.
     */
    public final Multimap<String, TemplateUtil.TemplateHolder> templateMap = ArrayListMultimap.create();

    // sku ID and component ID mapped to each other
    public final SetMultimap<String, String> skuToComponentIds = HashMultimap.create();
    /**
     * Inverse of skuToComponentIds; each pair is put into both maps together, so one lookup gives
     * the SKUs waiting on a component.
     */
    public final SetMultimap<String, String> componentToSku = HashMultimap.create();
    /**
     * Pattern or template-item guid to SKU ids, saved as TemplateRecord pairs by insertToDb. A
     * hash multimap, so a repeated pair is stored once.
     */
    public final Multimap<String, String> patternToSku = HashMultimap.create();

    /**
     * Keyed by background guid, not SKU guid; SKUs sharing a background keep only the last info
     * put.
     */
    public final Map<String, BackgroundInfo> backgroundInfos = new ConcurrentHashMap<>();
    /**
     * The classes here do not override equals, so membership is by identity: two IdcComponent
     * objects for one guid are both kept, while the link maps hold their shared id once.
     */
    public final Set<DownloadComponent> components = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Read-only view of components that reflects later additions.
     */
    public final Set<DownloadComponent> componentsView = Collections.unmodifiableSet(components);

    /**
     * URL to every builder for that URL, one per referring SKU and occurrence. Image callbacks
     * fill path and size into these builders, and insertToDb builds and stores them as they are at
     * that moment.
     */
    public final Multimap<String, DownloadImage.Builder> imageDownloads = ArrayListMultimap.create();

    // pattern GUIDs being downloaded
    public final Set<String> patternGuids = Sets.newConcurrentHashSet();

    // SKU IDs whose components are all finished
    public final Collection<String> completedComponents = new HashSet<>();


    /**
     * No room folder and no listener, so buildImageInfoBuilders gives builders with no local path.
     */
    public static SkuTree create(
        Iterable<SkuMetadata> skus,
        Configuration.ImageSource imageSource)
    {
        return createFromItems(skus, imageSource, null, null);
    }

    /**
     * With a room folder, named room images are copied into the download cache; the listener hears
     * of frame thumbnail cache paths and, if it is a Listener, of copy failures.
     */
    public static SkuTree createWithListener(
        Iterable<SkuMetadata> skus,
        Configuration.ImageSource imageSource,
        String pathToRoomFolder,
        Listener pathListener)
    {
        return createFromItems(skus, imageSource, pathToRoomFolder, pathListener);
    }

    /**
     * Lists known SKUs with no component ids left. releaseReadyComponents removes ids until a
     * SKU's set is empty, which drops the key from the multimap, so a SKU whose components all
     * finished appears here as well as one that never had any.
     */
    public List<String> getSkusWithoutComponents()
    {
        synchronized (lock)
        {
            final List<String> results = new ArrayList<>();

            final Map<String, Collection<String>> map = skuToComponentIds.asMap();
            for (String key : skuById.keySet())
            {
                Collection<String> value = map.get(key);
                if (CollectionUtils.isNullOrEmpty(value))
                {
                    results.add(key);
                    Logger.log("SkuDataForProtocol", "SKU contains no DownloadComponent. skuGuid=" + key);
                }
            }

            return results;
        }
    }

    /**
     * Unlinks the component from all its SKUs and returns those now left with nothing pending.
     * Example: SKU A waits on {img1, idc2}; releasing img1 leaves {idc2} and returns nothing,
     * releasing idc2 empties the set and returns [A]. Releasing idc2 again returns nothing, its
     * links being gone, and completedComponents keeps any SKU from being reported twice.
     */
    public List<String> releaseReadyComponents(DownloadComponent component)
    {
        synchronized (lock)
        {
            final String id = component.getId();
            final List<String> result = new ArrayList<>();

            for (String skuId : FluentIterable.from(CollectionUtils.nullToEmpty(componentToSku.removeAll(id))).toList())
            {
                if (completedComponents.contains(skuId))
                {
                    continue;
                }

                // get returns a live view, so this removal updates skuToComponentIds directly.
                Set<String> remaining = skuToComponentIds.get(skuId);
                remaining.remove(id);
                if (remaining.isEmpty())
                {
                    completedComponents.add(skuId);
                    result.add(skuId);
                }
            }

            return result;
        }
    }

    public SkuMetadata getSku(String skuId)
    {
        synchronized (lock)
        {
            return skuById.get(skuId);
        }
    }

    /**
     * Drops every SKU that depended on the component: unlinks it from its other components,
     * forgets its templates and removes it from skuById so insertToDb skips it. Returns the
     * dropped SKU ids, empty for an id with no links.
     */
    public List<String> removeComponent(DownloadComponent component)
    {
        synchronized (lock)
        {
            List<String> skuIds = FluentIterable.from(CollectionUtils.nullToEmpty(componentToSku.removeAll(component.getId()))).toList();
            for (String skuId : skuIds)
            {
                for (String otherId : skuToComponentIds.removeAll(skuId))
                {
                    // Without this, the other components would still list the dropped SKU, and
                    // releasing one of them would report it as ready.
                    componentToSku.remove(otherId, skuId);
                }
                templateMap.removeAll(skuId);
                skuById.remove(skuId);
            }

            return skuIds;
        }
    }

    /**
     * The whole write runs in one transaction while the lock is held, so releaseReadyComponents
     * and removeComponent wait until it ends.
     */
    public void persistAll()
    {
        final PerfTrace.Timer.Scope totalScope = persistTimer.start();
        synchronized (lock)
        {
            final PerfTrace.Timer.Scope transactionScope = clearTimer.start();
            SqlExecutor.runInTransaction(YMKDatabase.getWritableDatabase(), () -> insertToDb(this));
            transactionScope.close();
        }
        totalScope.close();
    }

    /**
     * Writes, in this order, SKU metadata, background infos, templates, pattern-to-SKU records and
     * image rows; the tree itself is left unchanged.
     */
    public static void insertToDb(SkuTree tree)
    {
        final PerfTrace.Timer.Scope totalScope = insertToDbTimer.start();

        final PerfTrace.Timer.Scope skuScope = insertSkuDataTimer.start();
        for (String skuGuid : tree.pendingSkuIds)
        {
            SkuMetadata sku = tree.skuById.get(skuGuid);
            if (null == sku)
            {
                continue;
            }

            // Each SKU is saved both to the database and to the SKU cache.
            SkuDbHelper.saveSkuAsync(YMKDatabase.getWritableDatabase(), sku);

            SkuManagerUtil.saveSkuCache(sku);
        }
        skuScope.close();

        final PerfTrace.Timer.Scope backgroundScope = insertBackgroundTimer.start();
        for (BackgroundInfo info : tree.backgroundInfos.values())
        {
            BackgroundDao.INSTANCE.insertOrReplace(YMKDatabase.getWritableDatabase(), info);
        }
        backgroundScope.close();

        final PerfTrace.Timer.Scope templateScope = insertTemplateTimer.start();
        for (TemplateUtil.TemplateHolder template : tree.templateMap.values())
        {
            TemplateUtil.save(template);
        }
        templateScope.close();

        final PerfTrace.Timer.Scope patternMappingScope = insertPatternMappingTimer.start();
        for (Map.Entry<String, String> entry : tree.patternToSku.entries())
        {
            IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase(), new TemplateRecord(entry.getKey(), entry.getValue()));
        }
        patternMappingScope.close();

        final PerfTrace.Timer.Scope imageScope = insertImageTimer.start();
        // Each builder is built now, so the row carries whatever path and size applyDownloadedFile
        // has set by this point.
        for (DownloadImage.Builder download : tree.imageDownloads.values())
        {
            DownloadImageDao.INSTANCE.insertOrReplace(YMKDatabase.getWritableDatabase(), download.build());
        }
        imageScope.close();

        totalScope.close();
    }

    /**
     * Fills the local path and size into every builder for the URL; a URL with no builders changes
     * nothing, and File.length() gives 0 for a file that does not exist.
     */
    public static void applyDownloadedFile(
        SkuTree tree,
        String url,
        File downloadedFile)
    {
        for (DownloadImage.Builder builder : tree.imageDownloads.get(url))
        {
            builder.setPath(downloadedFile.getAbsolutePath())
                .setSize(downloadedFile.length());
        }
    }

    /**
     * parsePalettes uses this to skip the palette's own item for non-accessory SKUs.
     */
    public static boolean isNotFeatureSku(SkuMetadata sku)
    {
        return !hasFeatureType(sku);
    }

    /**
     * Builds image downloads for a background SKU from its JSON payload: the data thumbnail and
     * the first background and first foreground images, each only if non-empty. Both image lists
     * need at least one entry, or get(0) throws.
     */
    public static void parseBackgroundInfo(SkuTree tree, SkuMetadata sku)
    {
        final BackgroundInfo backgroundInfo = sku.getBackgroundInfo();
        if (null == backgroundInfo || null == backgroundInfo.payload)
        {
            return;
        }

        final BackgroundResponse.BackgroundPayload payload = (BackgroundResponse.BackgroundPayload) JsonMapper.mapper.fromJson(
            sku.getBackgroundInfo().payload,
            BackgroundResponse.BackgroundPayload.class);

        Collection<String> imageUrls = new ArrayList<>();

        if (!TextUtils.isEmpty(payload.data.thumbnail))
        {
            imageUrls.add(payload.data.thumbnail);
        }

        if (!TextUtils.isEmpty(payload.makeup.background.get(0).imageUrl))
        {
            imageUrls.add(payload.makeup.background.get(0).imageUrl);
        }

        if (!TextUtils.isEmpty(payload.makeup.foreground.get(0).imageUrl))
        {
            imageUrls.add(payload.makeup.foreground.get(0).imageUrl);
        }

        for (String imageUrl : imageUrls)
        {
            DownloadImage.Builder imageBuilder = new DownloadImage.Builder()
                .setUrl(imageUrl)
                .setReferenceId(sku.getSkuGuid())
                .setType(DownloadImageDao.DownloadType.SKU);

            // Queried with the image URL; a non-empty result means a stored row exists, so no
            // component is registered for it.
            List<String> dbPaths = DownloadImageDao.INSTANCE.findUrlsByReferenceId(YMKDatabase.getReadableDatabase(), imageUrl);
            DownloadComponent component = newImageComponent(tree, imageUrl);

            // no component for an image that is already in the database; its builder is still kept to update the database
            if (dbPaths.isEmpty() && !tree.componentToSku.containsKey(component.getId()))
            {
                // Only the first SKU to claim a URL gets linked; a later SKU with the same URL
                // does not wait on that image.
                tree.skuToComponentIds.put(sku.getSkuGuid(), component.getId());
                tree.componentToSku.put(component.getId(), sku.getSkuGuid());
                tree.components.add(component);
            }

            // In-Memory Cached.
            tree.imageDownloads.putAll(imageUrl, Collections.singletonList(imageBuilder));
        }
    }

    /**
     * The id is the URL, and the consumer looks up the tree's builders for it only when the
     * download completes, so builders added for the URL later are filled too.
     */
    public static ImageComponent newImageComponent(
        SkuTree tree,
        String path)
    {
        return new ImageComponent(new CachedDownload(path), file -> applyDownloadedFile(tree, path, (File) file));
    }

    /**
     * Only the FILE source registers image components; any other source just stores the builders,
     * so the SKU's readiness never waits on its images.
     */
    public static void loadImages(
        SkuTree tree,
        SkuMetadata sku,
        Configuration.ImageSource imageSource,
        String pathToRoomFolder,
        ImagePathListener pathListener)
    {
        if (imageSource == Configuration.ImageSource.FILE)
        {
            loadImageFiles(tree, sku, pathToRoomFolder, pathListener);
        }
        else
        {
            final Multimap<String, DownloadImage.Builder> builders = buildImageInfoBuilders(sku, pathToRoomFolder, pathListener);

            for (Map.Entry<String, DownloadImage.Builder> entry : builders.entries())
            {
                tree.imageDownloads.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Registers at most one component per URL per tree, under the same rule as
     * parseBackgroundInfo; every builder for the URL is kept either way.
     */
    public static void loadImageFiles(
        SkuTree tree,
        SkuMetadata sku,
        String pathToRoomFolder,
        ImagePathListener pathListener)
    {
        final Multimap<String, DownloadImage.Builder> imageBuilderMap = buildImageInfoBuilders(sku, pathToRoomFolder, pathListener);

        for (String key : imageBuilderMap.keySet())
        {
            Collection<DownloadImage.Builder> builders = imageBuilderMap.get(key);

            List<String> dbPaths = DownloadImageDao.INSTANCE.findUrlsByReferenceId(YMKDatabase.getReadableDatabase(), key);
            DownloadComponent component = newImageComponent(tree, key);

            // no component for an image that is already in the database; its builders are still kept to update the database
            if (dbPaths.isEmpty() && !tree.componentToSku.containsKey(component.getId()))
            {
                tree.skuToComponentIds.put(sku.getSkuGuid(), component.getId());
                tree.componentToSku.put(component.getId(), sku.getSkuGuid());
                tree.components.add(component);
            }

            tree.imageDownloads.putAll(key, builders);
        }
    }

    /**
     * Collects one builder per image occurrence across all room SKUs, then per eyewear frame
     * thumbnail, keyed by URL. With a room folder, a named image whose room path resolves is
     * copied onto the URL's cache path and its builder gets that path and size; otherwise the
     * builder holds only URL, reference and type.
     */
    public static Multimap<String, DownloadImage.Builder> buildImageInfoBuilders(
        SkuMetadata sku,
        String pathToRoomFolder,
        ImagePathListener imagePathListener)
    {
        // A null room folder means no copies and no filtering by image name.
        final RoomXmlParser roomXmlParser = pathToRoomFolder != null ? new RoomXmlParser(sku, pathToRoomFolder) : null;
        final Multimap<String, DownloadImage.Builder> builders = ArrayListMultimap.create();

        for (RoomSkuList room : sku.info.room.skus)
        {
            for (RoomSku roomSku : room.sku)
            {
                for (ImageAttr image : roomSku.image)
                {
                    final String url = image.attr_path;
                    if (TextUtils.isEmpty(url))
                    {
                        continue;
                    }

                    final DownloadImage.Builder imageBuilder = new DownloadImage.Builder()
                        .setUrl(url)
                        .setReferenceId(sku.getSkuGuid())
                        .setType(DownloadImageDao.DownloadType.SKU);

                    if (null != roomXmlParser)
                    {
                        // images without a name are skipped when a room folder is given
                        if (image.attr_name == null)
                        {
                            continue;
                        }

                        String roomPath = null;

                        // Names other than these four leave roomPath null, so the image falls
                        // through to a plain builder.
                        switch (image.attr_name)
                        {
                            case "menu":
                                roomPath = roomXmlParser.getMenuPath();
                                break;

                            case "menu_popup_n":
                                roomPath = roomXmlParser.getMenuPopupPath();
                                break;

                            case "item_thumbnail":
                                roomPath = roomXmlParser.getItemThumbnail(image.attr_item_guid);
                                break;

                            case "sku_thumbnail":
                                roomPath = roomXmlParser.getSkuThumbnailPath();
                                break;
                        }

                        if (!TextUtils.isEmpty(roomPath))
                        {
                            try
                            {
                                // The copy is placed on the cache path that CachedDownload gives
                                // for this URL.
                                final File cached = new File(new CachedDownload(url).getCachePath());
                                FileCopier.copy(new File(roomPath), cached);

                                builders.put(url, imageBuilder.setPath(cached.getAbsolutePath())
                                    .setSize(cached.length()));
                                // Skips the plain put below, so each image still yields exactly
                                // one builder.
                                continue;
                            }
                            catch (Throwable e)
                            {
                                // A failed copy falls through to a plain builder; only a Listener
                                // is told, a plain ImagePathListener is not.
                                Logger.error("SkuDataForProtocol", "[getImageInfoBuilders] can't copy image from room folder.", e);
                                if (imagePathListener instanceof Listener)
                                {
                                    ((Listener) imagePathListener).onFailure(sku.getSkuGuid(), e);
                                }
                            }
                        }
                    }

                    builders.put(url, imageBuilder);
                }
            }
        }

        // add frame_thumbnail info
        final SkuMetadata.ExtraInfo2 extraInfo = sku.extraInfo;
        if (extraInfo != null)
        {
            final SkuMetadata.ExtraInfo2.EyewearInfo eyewearInfo = extraInfo.eyewearInfo;
            if (eyewearInfo != null)
            {
                // eyewear_attributes and its frames list must be non-null whenever eyewearInfo is
                // present.
                for (SkuMetadata.ExtraInfo2.EyewearInfo.EyewearAttributes.EyewearFrame frame : eyewearInfo.eyewear_attributes.frames)
                {
                    final String url = frame.frame_thumbnail;
                    if (TextUtils.isEmpty(url))
                    {
                        continue;
                    }

                    final DownloadImage.Builder imageBuilder = new DownloadImage.Builder()
                        .setUrl(url)
                        .setReferenceId(sku.getSkuGuid())
                        .setType(DownloadImageDao.DownloadType.SKU);

                    // With a listener, the builder gets the URL's cache path whether or not a file
                    // exists there; nothing is copied, and the size is 0 for a missing file.
                    if (null != imagePathListener)
                    {
                        final File cached = new File(new CachedDownload(url).getCachePath());
                        imagePathListener.onImagePath(url, cached.getAbsolutePath());

                        imageBuilder.setPath(cached.getAbsolutePath())
                            .setSize(cached.length());
                    }

                    builders.put(url, imageBuilder);
                }
            }
        }

        return builders;
    }

    // copy a mask file of the content directory to the download path of the pattern resource
    public static void copyMaskFile(
        File contentDir,
        String patternGuid,
        String attrName,
        String name,
        Map<String, ResourceRequest> patternDownloads)
    {
        // A null or empty attribute means the pattern has no such mask, so nothing is copied. When
        // it is set, name must not be null, since new File(parent, null) throws
        // NullPointerException.
        if (!TextUtils.isEmpty(attrName))
        {
            final File dstFile = new File(contentDir, name);

            final ResourceRequest req = patternDownloads.get(attrName);
            // The request is found under the attribute's value, and its download path is the
            // pattern-side file of the copy.
            final String srcFilePath = ResourceRequest.getDownloadPath(patternGuid, req);

            FileCopier.copy(dstFile, new File(srcFilePath));
        }
    }

    /**
     * Reads mask file names per pattern guid from the content directory's makeup_template.xml,
     * then, for each pattern of each SKU item, copies the six eyewear mask files and builds the
     * pattern's template into the tree. Any parse failure, including a missing makeup, eye_wear or
     * patterns element (item(0) then gives null), is rethrown as a runtime exception.
     */
    public static void loadMakeupTemplate(
        SkuMetadata sku,
        SkuTree tree,
        File contentDir)
    {
        final Map<String, Map<String, String>> maskAttrs = new HashMap<>();

        File xmlFile = new File(contentDir, "makeup_template.xml");

        FileInputStream input = null;
        try
        {
            input = new FileInputStream(xmlFile);

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Applied before newDocumentBuilder so the builder it creates takes these settings.
            disableExternalEntities(factory);
            Document doc = factory
                .newDocumentBuilder()
                .parse(input);

            doc.getDocumentElement().normalize();

            // Only the first makeup, eye_wear and patterns elements are read.
            NodeList patterns = ((Element)((Element)((Element)doc.getElementsByTagName("makeup").item(0))
                .getElementsByTagName("eye_wear").item(0))
                .getElementsByTagName("patterns").item(0))
                .getElementsByTagName("pattern");

            for (int i = 0; i < patterns.getLength(); i++)
            {
                Element element = (Element)patterns.item(i);
                final String attr_guid = element.getAttribute("guid");

                /**
                 * in makeup_template.xml, get values in
                 * eye_wear/patterns/pattern(guid)/pattern_mask_cube_eyewear/mask
                 */
                Element maskAttr = (Element)((Element)element.getElementsByTagName("pattern_mask_cube_eyewear")
                    .item(0))
                    .getElementsByTagName("mask")
                    .item(0);

                // Only non-empty attributes are recorded, so an absent one gives null from
                // nameMap.get below.
                Map<String, String> attrs = new HashMap<>();
                putAttribute(maskAttr, attrs, "front_src");
                putAttribute(maskAttr, attrs, "left_src");
                putAttribute(maskAttr, attrs, "right_src");
                putAttribute(maskAttr, attrs, "env_region_src");
                putAttribute(maskAttr, attrs, "env_map_src");
                putAttribute(maskAttr, attrs, "env_frame_src");

                maskAttrs.put(attr_guid, attrs);
            }
        }
        catch (Throwable e)
        {
            throw ExceptionUtils.asRuntimeException(e);
        }
        finally
        {
            // input is still null here if the file could not be opened.
            Closeables.closeQuietly(input);
        }

        // get file path & code from patterns
        for (SkuMetadata.SkuItem skuItem : sku.items)
        {
            for (ItemLoader pattern : CollectionUtils.nullToEmptyList(skuItem.info.itemContent.patterns))
            {
                final String attr_guid = pattern.attr_guid;
                // <PathKey, Asset>
                final Map<String, ResourceRequest> patternDownloads = buildPatternImages(sku, pattern);
                // <PathKey, FileName>
                final Map<String, String> nameMap = Preconditions.checkNotNull(maskAttrs.get(attr_guid));

                // Only the first cube-eyewear mask entry is used, so that list must not be empty.
                ItemLoader.MaskAttributes attrs = pattern.pattern_mask_cube_eyewear.get(0).getMask(0);
                copyMaskFile(contentDir, attr_guid, attrs.getAttr("front_src"), nameMap.get("front_src"), patternDownloads);
                copyMaskFile(contentDir, attr_guid, attrs.getAttr("left_src"), nameMap.get("left_src"), patternDownloads);
                copyMaskFile(contentDir, attr_guid, attrs.getAttr("right_src"), nameMap.get("right_src"), patternDownloads);
                copyMaskFile(contentDir, attr_guid, attrs.getAttr("env_region_src"), nameMap.get("env_region_src"), patternDownloads);
                copyMaskFile(contentDir, attr_guid, attrs.getAttr("env_map_src"), nameMap.get("env_map_src"), patternDownloads);
                copyMaskFile(contentDir, attr_guid, attrs.getAttr("env_frame_src"), nameMap.get("env_frame_src"), patternDownloads);

                buildTemplate(tree, sku, pattern, patternDownloads);
            }
        }
    }

    // external entities and DTDs are never loaded; features the parser doesn't know are left as they are
    private static void disableExternalEntities(DocumentBuilderFactory factory)
    {
        // Each feature is set separately so one the factory rejects does not stop the rest.
        final String[] features = {
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };

        for (String feature : features)
        {
            try
            {
                factory.setFeature(feature, false);
            }
            catch (ParserConfigurationException ignored)
            {
                // not supported by this parser
            }
        }
    }

    /**
     * Runs as the IdcFilesComponent action once the pattern's files are downloaded, adding the
     * template built with imageMap.
     */
    public static void addPattern(
        SkuTree tree,
        SkuMetadata sku,
        ItemLoader pattern,
        Map<String, ResourceRequest> imageMap)
    {
        buildTemplate(tree, sku, pattern, imageMap);
    }

    /**
     * DOM getAttribute returns an empty string for a missing attribute, so absent and empty
     * attributes are both left out of nameMap.
     */
    public static void putAttribute(
        Element element,
        Map<String, String> nameMap,
        String attrName)
    {
        final String v = element.getAttribute(attrName);
        if (!TextUtils.isEmpty(v))
        {
            nameMap.put(attrName, v);
        }
    }

    /**
     * Colors need no downloads: each color that yields a template adds one holder for the SKU and
     * no component. Returns true if at least one did.
     */
    public static boolean parseColors(
        SkuTree tree,
        SkuMetadata sku,
        SkuMetadata.SkuItem skuItem)
    {
        final String skuGuid = sku.getSkuGuid();
        boolean hasColor = false;

        for (LookRequestBuilder colorBuilder : CollectionUtils.nullToEmptyList(skuItem.info.itemContent.colors))
        {
            Optional<TemplateUtil.TemplateData> newTemplate = colorBuilder.createRequest(sku.getFeatureType(), SourceType.SKU);
            if (!newTemplate.isPresent())
            {
                continue;
            }

            TemplateUtil.TemplateHolder container = new TemplateUtil.TemplateHolder(newTemplate.get());
            tree.templateMap.put(skuGuid, container);
            hasColor = true;
        }

        return hasColor;
    }

    /**
     * Each palette with a template adds a holder, plus one IdcComponent per template item, linked
     * to the SKU and put in patternToSku. For a non-accessory SKU the item whose guid equals the
     * palette's own is skipped: palette P with items {P, X} registers only X there, both for an
     * accessory SKU.
     */
    public static boolean parsePalettes(
        SkuTree tree,
        SkuMetadata sku,
        SkuMetadata.SkuItem skuItem)
    {
        final String skuGuid = sku.getSkuGuid();
        boolean hasPalette = false;

        for (Palette palette : CollectionUtils.nullToEmptyList(skuItem.info.itemContent.palettes))
        {
            // A palette whose result is absent is skipped and does not count.
            Optional<TemplateUtil.TemplateData> newTemplate = palette.process(null, sku.getFeatureType(), SourceType.SKU);
            if (!newTemplate.isPresent())
            {
                continue;
            }

            TemplateUtil.TemplateData template = newTemplate.get();
            TemplateUtil.TemplateHolder container = new TemplateUtil.TemplateHolder(template);
            tree.templateMap.put(skuGuid, container);

            for (TemplateUtil.TemplateItem idc : template.templateItems.values())
            {
                if (isNotFeatureSku(sku) && palette.attr_guid.equals(idc.getGuid()))
                {
                    continue;
                }

                tree.skuToComponentIds.put(skuGuid, idc.getGuid());
                tree.componentToSku.put(idc.getGuid(), skuGuid);
                tree.patternToSku.put(idc.getGuid(), skuGuid);
                tree.components.add(new IdcComponent(idc));
            }

            hasPalette = true;
        }

        return hasPalette;
    }

    /**
     * Registers downloads for each pattern of the item and returns whether any pattern was
     * handled. Non-3D patterns add templates and IDC or IDC-files components; 3D patterns, and
     * every pattern of a ring, bracelet or watch SKU, get a content ZIP component instead.
     * Exceptions are logged, not thrown, so createFromItems may still accept the SKU.
     */
    public static boolean parsePatterns(
        SkuTree tree,
        SkuMetadata sku,
        SkuMetadata.SkuItem skuItem)
    {
        final String skuId = sku.getSkuGuid();
        boolean hasPattern = false;

        // a failure while registering a pattern ends the parsing with the pattern counted;
        // a failure while reading a pattern ends it with the result so far
        try
        {
            for (ItemLoader pattern : CollectionUtils.nullToEmptyList(skuItem.info.itemContent.patterns))
            {
                // 3D when the pattern's supported modes include REAL_3D.
                final boolean is3DMode = RenderDimension.parseSet(pattern.attr_texture_supported_mode).contains(RenderDimension.REAL_3D);
                final List<FeatureType> typesOf3D = ImmutableList.of(FeatureType.RING, FeatureType.BRACELET, FeatureType.WATCH);
                // A ring, bracelet or watch SKU takes the content ZIP path for all its patterns,
                // whatever their modes.
                final boolean is3DSku = typesOf3D.contains(CategoryUtils.featureTypeOf(sku.getFeatureType()));

                if (!is3DMode && !is3DSku)
                {
                    final TemplateUtil.TemplateData template = pattern.buildNew(SourceType.SKU, sku.getFeatureType(), TemplateUtil.TEMPLATE_VERSION);

                    try
                    {
                        // Separate file downloads apply only to accessory SKUs whose masks contain
                        // no .obb file.
                        final boolean hasIdcFiles = hasFeatureType(sku) && !hasObbMask(pattern);
                        if (hasIdcFiles)
                        {
                            // <PathKey, Asset>
                            final Map<String, ResourceRequest> imageMap = buildPatternImages(sku, pattern);

                            // Keyed by the pattern guid; the template using the files is built
                            // only after every request in imageMap has finished.
                            DownloadComponent component = new IdcFilesComponent(
                                pattern.attr_guid,
                                imageMap.values(),
                                () -> addPattern(tree, sku, pattern, imageMap));

                            tree.skuToComponentIds.put(skuId, component.getId());
                            tree.componentToSku.put(component.getId(), skuId);
                            tree.components.add(component);
                        }

                        // The item matching the pattern guid is left to the IDC-files component;
                        // every other item adds a holder of the template and, except for
                        // eye-contact SKUs, an IdcComponent. Example: items {P, X} with IDC files
                        // give one holder and one component, both for X.
                        for (TemplateUtil.TemplateItem idc : template.templateItems.values())
                        {
                            // has another idc files download task
                            if (hasIdcFiles && pattern.attr_guid.equals(idc.getGuid()))
                            {
                                continue;
                            }

                            tree.templateMap.put(skuId, new TemplateUtil.TemplateHolder(template));
                            tree.patternToSku.put(idc.getGuid(), skuId);

                            if (sku.type.equals(FeatureType.EYE_CONTACT.toString()))
                            {
                                // special case for EC, we don't download it's content zip.
                                continue;
                            }

                            tree.skuToComponentIds.put(skuId, idc.getGuid());
                            tree.componentToSku.put(idc.getGuid(), skuId);
                            tree.components.add(new IdcComponent(idc));
                        }
                    }
                    catch (Throwable e)
                    {
                        hasPattern = true;
                        throw e;
                    }
                }
                else
                {
                    final String patternGuid = pattern.attr_patternGuid;
                    // A 3D pattern must carry a non-empty pattern guid.
                    Preconditions.checkArgument(!TextUtils.isEmpty(patternGuid), "patternGuid is empty. productGuid=" + skuId + ", skuGuid=" + pattern.attr_guid);

                    try
                    {
                        // filter existed download IDs
                        if (!IdSystemDataHelper.filterDownloadedIds(Collections.singletonList(patternGuid), skuId, -98432).isEmpty())
                        {
                            // Only a non-empty filtered list maps the pattern and may queue a
                            // download; an empty one changes the tree but the pattern still
                            // counts.
                            tree.patternToSku.put(patternGuid, skuId);

                            // patternGuids keeps one content ZIP component per pattern across all
                            // SKUs of the tree. It is not linked to the SKU in skuToComponentIds
                            // or componentToSku, so the SKU's readiness does not wait on it.
                            if (!tree.patternGuids.contains(patternGuid))
                            {
                                tree.components.add(new IdcContentZipComponent(patternGuid));
                                tree.patternGuids.add(patternGuid);
                            }
                        }
                    }
                    catch (Throwable e)
                    {
                        hasPattern = true;
                        throw e;
                    }
                }

                // Reached for every pattern handled without error, whether or not it added a
                // component.
                hasPattern = true;
            }

            // earrings also download the patterns listed in the item info
            if (!earringTypes.contains(sku.type))
            {
                // Non-earring SKUs stop here.
                return hasPattern;
            }

            // Same handling as a 3D pattern, for the guids listed in the item info.
            for (String patternGuid : CollectionUtils.nullToEmptyList(skuItem.info.pattern))
            {
                Preconditions.checkArgument(!TextUtils.isEmpty(patternGuid), "patternGuid is empty. productGuid=" + skuId + ", skuGuid=" + skuItem.itemGUID);

                try
                {
                    if (!IdSystemDataHelper.filterDownloadedIds(Collections.singletonList(patternGuid), skuId, -84242).isEmpty())
                    {
                        tree.patternToSku.put(patternGuid, skuId);

                        if (!tree.patternGuids.contains(patternGuid))
                        {
                            tree.components.add(new IdcContentZipComponent(patternGuid));
                            tree.patternGuids.add(patternGuid);
                        }
                    }
                }
                catch (Throwable e)
                {
                    hasPattern = true;
                    throw e;
                }

                hasPattern = true;
            }

            return hasPattern;
        }
        catch (Throwable e)
        {
            // Logged and swallowed; components registered before the failure stay in the tree.
            Logger.error("SkuDataForProtocol", "[collectData] parse pattern failed. skuId=" + skuId, e);
        }

        return hasPattern;
    }

    /**
     * True if any mask entry's obb path ends in the extension obb, in any case; every entry
     * checked needs a non-null path, since new File(null) throws NullPointerException.
     */
    public static boolean hasObbMask(ItemLoader pattern)
    {
        for (ItemLoader.PatternMask mask : pattern.pattern_mask)
        {
            for (ItemLoader.MaskEntry entry : mask.mask)
            {
                if ("obb".equalsIgnoreCase(FileUtils.getExtension(new File(entry.attr_obb_path))))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when the SKU's feature type maps to a product category that CategoryUtils counts as
     * accessory.
     */
    public static boolean hasFeatureType(SkuMetadata sku)
    {
        return CategoryUtils.isAccessoryCategory(
            ProductCategory.valueOfSkuFeatureType(sku.getFeatureType()));
    }

    /**
     * Builds the whole tree under its lock. A SKU with background info is accepted with only its
     * background images; every other SKU must yield at least one palette, pattern or color
     * template from its items, or ContentIssueException aborts the build and the components of
     * earlier SKUs are lost with the tree. A SKU with no items always fails this check.
     */
    public static SkuTree createFromItems(
        Iterable<SkuMetadata> skus,
        Configuration.ImageSource imageSource,
        String pathToRoomFolder,
        ImagePathListener pathListener)
    {
        // build SKU and components
        final PerfTrace.Timer.Scope scope = collectDataTimer.start();
        final SkuTree tree = new SkuTree();

        synchronized (tree.lock)
        {
            for (SkuMetadata sku : skus)
            {
                String skuId = sku.getSkuGuid();

                if (null != sku.backgroundInfo)
                {
                    parseBackgroundInfo(tree, sku);
                    // Stored under the background guid, not the SKU guid.
                    tree.backgroundInfos.put(sku.backgroundInfo.guid, sku.backgroundInfo);
                    tree.pendingSkuIds.add(skuId);
                    tree.skuById.put(skuId, sku);
                    continue;
                }

                // true, if this SKU contains at least one palette, pattern or color
                boolean hasTemplate = false;

                for (SkuMetadata.SkuItem skuItem : sku.items)
                {
                    // All three parsers run for each item; assigning first keeps || from skipping
                    // the later ones.
                    boolean foundPalette = parsePalettes(tree, sku, skuItem);
                    boolean foundPattern = parsePatterns(tree, sku, skuItem);
                    boolean foundColor = parseColors(tree, sku, skuItem);

                    if (foundPalette || foundPattern || foundColor)
                    {
                        hasTemplate = true;
                    }
                }

                // Images load for every SKU before the template check, even one that then fails
                // it.
                loadImages(tree, sku, imageSource, pathToRoomFolder, pathListener);

                if (hasTemplate)
                {
                    tree.pendingSkuIds.add(skuId);
                    tree.skuById.put(skuId, sku);
                }
                else
                {
                    throw new ContentIssueException("Invalid metadata for product ID=" + skuId);
                }
            }
        }

        scope.close();
        return tree;
    }

    /**
     * Any failure, checked or not, leaves as a runtime exception, so a failing build inside an
     * IdcFilesComponent action errors that component's Completable.
     */
    public static void buildTemplate(
        SkuTree tree,
        SkuMetadata sku,
        ItemLoader loader,
        Map<String, ResourceRequest> imageMap)
    {
        try
        {
            TemplateUtil.TemplateData template = loader.buildWith(null, SourceType.SKU, sku.getFeatureType(), TemplateUtil.TEMPLATE_VERSION, new DataBundle(imageMap));
            tree.templateMap.put(sku.getSkuGuid(), new TemplateUtil.TemplateHolder(template));
        }
        catch (Throwable throwable)
        {
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    /**
     * Replaces the groups of each of the SKU's templates with the pattern template's groups.
     * Example: a SKU with two holders and a pattern template with groups G ends with two copies,
     * each holding G and otherwise unchanged. A SKU with no templates stays empty.
     */
    public static void mergeTemplate(
        SkuMetadata sku,
        SkuTree tree,
        TemplateUtil.TemplateHolder patternTemplate)
    {
        // nothing to merge without patterns
        if (CollectionUtils.isNullOrEmpty(patternTemplate.getPatternList()))
        {
            return;
        }

        // copy each template of the SKU with the patterns of the given template
        Collection<TemplateUtil.TemplateHolder> duplicate = tree.templateMap.get(sku.getSkuGuid());
        // The copies are collected before removeAll because get returns a live view that removeAll
        // would empty.
        Collection<TemplateUtil.TemplateHolder> tmp = new ArrayList<>();
        for (TemplateUtil.TemplateHolder holder : duplicate)
        {
            TemplateUtil.TemplateData copy = TemplateUtil.copy(holder.getTemplate());
            copy.groups.clear();
            copy.groups.addAll(patternTemplate.getTemplate().groups);
            tmp.add(new TemplateUtil.TemplateHolder(copy));
        }

        tree.templateMap.removeAll(sku.getSkuGuid());
        tree.templateMap.putAll(sku.getSkuGuid(), tmp);
    }

    /**
     * Requests for the pattern's resources, rooted at the SKU's content ZIP path; keys are path
     * keys and values the assets to download.
     */
    public static Map<String, ResourceRequest> buildPatternImages(
        SkuMetadata sku,
        ItemLoader pattern)
    {
        return ResourceRequest.collectPatternDownloads(
            pattern,
            SkuDownloads.buildZipPath(sku.toBuilder(), SkuDownloads.DownloadType.CONTENT_ZIP));
    }

    /**
     * In this class only buildImageInfoBuilders calls it, once per eyewear frame thumbnail, with
     * the URL's cache path.
     */
    public static interface ImagePathListener
    {
        public void onImagePath(
            String url,
            String imagePath);
    }

    /**
     * What createWithListener's caller (the preloader) hands in: told of a SKU whose image could
     * not be copied from the room folder, with the SKU's guid and the error (the one failure that
     * SkuTree catches on that path rather than throwing). The frame thumbnails' cache paths are
     * no concern of it.
     */
    public static interface Listener extends ImagePathListener
    {
        public void onFailure(
            String guid,
            Throwable error);

        /**
         * Empty, so a Listener receives frame thumbnail paths and ignores them.
         */
        @Override
        default void onImagePath(String url, String imagePath)
        {
        }
    }
}
