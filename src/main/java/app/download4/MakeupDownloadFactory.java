package app.download4;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import archive.Unzipper;
import app.background.BackgroundDownloader;
import cachedb.CacheEntry;
import cachedb.CacheTable;
import category.LookCategory;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DownloadCacheStrategy;
import app.sku.SkuDownloads;
import com.renvivel.perfectlib.exceptions.FunStickerNotFoundException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.internal.TaskPool;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupMetadata;
import com.renvivel.perfectlib.ph.template.ItemReference;
import com.renvivel.perfectlib.ph.template.LookResource;
import com.renvivel.perfectlib.ph.template.TemplateInfo;
import com.renvivel.perfectlib.ph.template.TemplateParser;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import concurrency.CallbackExecutors;
import concurrency.ThreadChecks;
import concurrency.ThreadFactories;
import dispatch.Dispatchers;
import downloader.AbstractDownloadTask;
import downloader.DownloadDispatcher;
import downloader.DownloadKeys;
import downloader.DownloadManager;
import downloader.DownloadRequest;
import downloader.DownloadResponse;
import app.download3.DownloadTask;
import app.download3.DownloadTaskBuilder;
import folderdb.FolderSizeTable;
import futures.ChainedFuture;
import futures.FutureCallbacks;
import location.StorageLocation;
import lookdb.LookRecord;
import lookdb.LookRecordTable;
import look.LookInfo;
import network.DownloadManagers;
import network.NetworkClients;
import observers.DownloadObserver;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import referencedb.ItemReferenceTable;
import result.ParseOutcome;
import io.reactivex.schedulers.Schedulers;
import sku.SkuBatchDownloader;
import sql.Transactions;
import storage.StoragePaths;
import subscribers.CallbackObserver;
import templatefiles.TemplateFiles;
import templateinfodb.TemplateInfoTable;
import types.ComponentType;
import types.TemplateOrigins;
import app.cache.CollectionUtils;
import util.Exceptions;
import app.cache.FileUtils;
import util.Logs;
import version.Versions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DataFormatException;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class MakeupDownloadFactory {

    /**
     * Pending on creating a download task.
     *
     * @param builder
     *            a {@code MakeupDownloadBuilder} instance that built for creating a download task.
     */
    public static MakeupDownloadTask create(MakeupDownloadBuilder builder) {
        return createTask(builder);
    }

    public static MakeupDownloadTask createTask(MakeupDownloadBuilder builder) {
        // A local zip file or a preload always uses the plain task, even when the metadata has
        // SKUs.
        if (MakeupDownloadBuilder.zipFileOf(builder) != null || MakeupDownloadBuilder.preloadOf(builder)) {
            return new MakeupDownloadTask(builder);
        }

        // The SKU task is chosen only when metadata is present and has SKUs or a fun sticker guid,
        // or includeSkus is set.
        boolean parseZip = null != MakeupDownloadBuilder.metadataOf(builder)
                && (!CollectionUtils.isEmpty(MakeupDownloadBuilder.metadataOf(builder).getSkus())
                || !TextUtils.isEmpty(MakeupDownloadBuilder.metadataOf(builder).getFunStickerGuid())
                || builder.isIncludeSkus());
        return parseZip ? new SkuMakeupDownloadTask(builder) : new MakeupDownloadTask(builder);
    }

    /**
     * Download task for a makeup look.
     */
    public static class MakeupDownloadTask extends AbstractDownloadTask {
        /**
         * One shared thread for all tasks. It serialises template parsing and keeps it off the
         * main thread.
         */
        public static final Executor EXECUTOR = Executors.newSingleThreadExecutor(ThreadFactories.named("DownloadMakeupHandle"));
        public final Object lock = new Object();
        public final URI uri;
        // lock is required to read after mark this field.
        public boolean started;
        public final boolean fromDatabase;

        /**
         * Indicates whether the result is saved to the database as soon as the download finishes.
         *
         * @see #commit()
         */
        public final boolean autoCommit;
        public final MakeupMetadata metadata;
        public final boolean preload;
        public final DownloadCacheStrategy cacheStrategy;
        public final DownloadManager.Priority priority;
        public final boolean moveFile;
        public final boolean cacheable;
        public final Configuration.ImageSource imageSource;
        public final DownloadRequest.Key key2;
        public final int fileSize;
        public final TaskPool pool;
        public final DownloadDispatcher dispatcher;
        public final boolean includeSkus;

        public final Set availableIds;

        public final File zipFile;

        public volatile DownloadResult result;

        public volatile DownloadRequest downloadRequest;

        public final ProgressTracker progress = new ProgressTracker();

        public MakeupDownloadTask(MakeupDownloadBuilder builder) {
            super(MakeupDownloadBuilder.keyOf(builder), MakeupDownloadBuilder.fileOf(builder));

            this.metadata = MakeupDownloadBuilder.metadataOf(builder);
            this.priority = MakeupDownloadBuilder.priorityOf(builder);
            this.key2 = MakeupDownloadBuilder.keyOf(builder);
            this.dispatcher = MakeupDownloadBuilder.dispatcherOf(builder);
            this.uri = resolveUri(builder);
            this.fileSize = MakeupDownloadBuilder.fileSizeOf(builder);
            this.autoCommit = MakeupDownloadBuilder.autoCommitOf(builder);
            this.moveFile = MakeupDownloadBuilder.moveFileOf(builder);
            this.cacheable = MakeupDownloadBuilder.cacheableOf(builder);
            this.cacheStrategy = MakeupDownloadBuilder.cacheStrategyOf(builder);
            this.imageSource = MakeupDownloadBuilder.imageSourceOf(builder);
            this.pool = MakeupDownloadBuilder.poolOf(builder);
            this.includeSkus = MakeupDownloadBuilder.includeSkusOf(builder);
            this.availableIds = MakeupDownloadBuilder.availableIdsOf(builder);
            this.zipFile = MakeupDownloadBuilder.zipFileOf(builder);
            this.preload = MakeupDownloadBuilder.preloadOf(builder);
            this.fromDatabase = MakeupDownloadBuilder.fromDatabaseOf(builder);
        }

        public static URI resolveUri(MakeupDownloadBuilder builder) {
            // An explicit uri wins. Otherwise the metadata download URL is used, and empty
            // metadata with no uri throws IllegalArgumentException.
            if (MakeupDownloadBuilder.uriOf(builder) != null) {
                return MakeupDownloadBuilder.uriOf(builder);
            }
            if (MakeupMetadata.isEmpty(MakeupDownloadBuilder.metadataOf(builder))) {
                throw new IllegalArgumentException("Didn't provide metadata, or uri for download");
            }
            return URI.create(MakeupDownloadBuilder.metadataOf(builder).getDownloadUrl());
        }

        /**
         * Stores the result set by finish(), writes metadata files only for non-empty metadata,
         * then notifies the dispatcher. Calling it before finish() passes a null result.
         */
        public void commit() {
            DownloadResult result = this.result;
            saveToDatabase(result, this);
            if (!MakeupMetadata.isEmpty(this.metadata)) {
                writeMetadataFiles(DownloadResult.folderOf(result), this);
            }
            dispatcher.onCommitted();
        }

        public void startDownload(DownloadManager manager) {
            // Any failure anywhere in the pipeline goes through cleanUpOnFailure before it reaches
            // the task future.
            getFuture().setFuture(ChainedFuture.from(buildPipeline()).catching(Throwable.class, e -> cleanUpOnFailure(this, e)));
        }

        /**
         * Downloads the template and its assets and builds the {@link DownloadResult}.
         *
         * @return future of the look folder.
         */
        public final ListenableFuture<File> buildPipeline() {
            ChainedFuture<DownloadResult> pipelineFuture;
            // The preload path with SKUs does not unzip anything. It parses from metadata, checks
            // that every component id is in availableIds, and then fetches the thumbnail,
            // components, background and missing files.
            if (preload && includeSkus) {
                pipelineFuture = ChainedFuture.from(Futures.immediateFuture(metadata))
                        .transformAsync(metadata -> verifyFunSticker(this, metadata))
                        .transformAsync(MakeupDownloadTask::loadTemplate, MakeupDownloadTask.EXECUTOR)
                        .transformAsync(template -> verifyPreloadItems(this, template))
                        .transformAsync(template -> resolvePreloadedTemplate(this, template));

            } else {
                final boolean downloadLook = null != zipFile;
                pipelineFuture = ChainedFuture.from(Futures.immediateFuture(metadata))
                        .transformAsync(metadata -> verifyFunStickerBeforeDownload(this, metadata))
                        .transformAsync(metadata -> chooseDownloadSource(this, downloadLook, metadata))
                        .transformAsync(file -> parseDownloadedTemplate(this, file), MakeupDownloadTask.EXECUTOR)
                        .transformAsync(template -> resolveDownload(this, downloadLook, template))
                        .transformAsync(template -> resolveTemplate(this, downloadLook, template))
                        .transform(result -> addIdSystemComponents(downloadLook, result));
            }
            return pipelineFuture.transform(result -> finish(this, result));
        }

        public static ListenableFuture<TemplateParser.Result> loadTemplate(MakeupMetadata metadata) {
            return parseZipInfo(Preconditions.checkNotNull(metadata));
        }

        public static ListenableFuture<File> downloadFile(String url, String guid, String targetPath, TaskPool pool) {
            // The temp file is named by guid under root/tmp. It is moved to targetPath once the
            // download completes.
            new File(StoragePaths.getRootPath() + "/tmp/").mkdirs();
            pool.onDownloadStart();
            DownloadTask task = new DownloadTaskBuilder().setUri(URI.create(url))
                    .setFile(new File(StoragePaths.getRootPath() + "/tmp/" + guid)).setDispatcher(Dispatchers.DEFAULT)
                    .setClient(NetworkClients.get()).start(DownloadManagers.get());
            ListenableFuture<DownloadResponse.Result> future = task.asFuture(null);
            Futures.addCallback(future, new FileDownloadCallback(future, task), CallbackExecutors.ANY);
            return ChainedFuture.from(future).transform(result -> moveDownloadedFile(targetPath, result));
        }

        public static ListenableFuture<MakeupMetadata> verifyFunSticker(MakeupDownloadTask task, MakeupMetadata metadata) {
            return task.checkFunSticker(metadata);
        }

        public static ListenableFuture<MakeupMetadata> verifyFunStickerBeforeDownload(MakeupDownloadTask task,
                MakeupMetadata metadata) {
            return task.checkFunSticker(metadata);
        }

        public static ListenableFuture<DownloadResult> resolvePreloadedTemplate(MakeupDownloadTask task,
                TemplateParser.Result template) {
            // fromDatabase downloads nothing. It reuses the cache rows already stored for the
            // first look's thumbnail URL.
            if (task.fromDatabase) {
                String url = ((LookInfo) Preconditions.checkNotNull(template).getContent().looks.get(0)).getThumbnail();
                List entries = CacheTable.DAO.queryByUrl(YMKDatabase.getReadableDatabase(), url);
                return Futures.immediateFuture(new DownloadResult(template, entries, task.getFile()));
            }
            Pair<String, CacheEntry.Builder> pair = thumbnailRequestOf(Preconditions.checkNotNull(template));
            // The thumbnail is downloaded only for ImageSource.FILE. Other sources contribute a
            // null future.
            return ChainedFuture.from(Futures.f(task.imageSource == Configuration.ImageSource.FILE
                    ? task.downloadLookThumbnail(pair)
                    : Futures.immediateFuture(null),
                    task.downloadAllComponents(Preconditions.checkNotNull(template), task.imageSource),
                    task.downloadBackground(Preconditions.checkNotNull(template)),
                    task.downloadMissing(Preconditions.checkNotNull(template))))
                    .transform(list -> createThumbnailResult(task, template, pair, list));
        }

        public static ListenableFuture<File> unzipAndMove(MakeupDownloadTask task, ChainedFuture zipFuture, File zipFile) {
            return ChainedFuture.from(Unzipper.unzip(zipFuture, new File(task.getFile().getAbsolutePath() + "_temp")))
                    .transform(folder -> moveUnzippedFolder(task, folder))
                    .withCallback(new UnzipCallback(task, zipFile), CallbackExecutors.ANY);
        }

        public static ListenableFuture<File> chooseDownloadSource(MakeupDownloadTask task, boolean downloadLook,
                MakeupMetadata metadata) {
            return downloadLook ? task.processZip(task.zipFile) : task.downloadZip(task.uri);
        }

        public static ListenableFuture<DownloadResult> resolveTemplate(MakeupDownloadTask task, boolean preload,
                TemplateParser.Result template) {
            return preload
                    ? Futures.immediateFuture(new DownloadResult(template, task.getFile()))
                    : task.downloadMissing(Preconditions.checkNotNull(template));
        }

        public static DownloadResult createThumbnailResult(MakeupDownloadTask task, TemplateParser.Result template,
                Pair<String, CacheEntry.Builder> pair, List list) {
            // The entry is built here, not when the request was made, so it carries the path and
            // size that onThumbnailDownloaded set on the builder.
            return new DownloadResult(template, Collections.singletonList(pair.second.build()), task.getFile());
        }

        public static DownloadResult createResult(MakeupDownloadTask task, TemplateParser.Result template, List list) {
            return new DownloadResult(template, task.getFile());
        }

        public static DownloadResult addIdSystemComponents(boolean downloadLook, DownloadResult result) {
            if (downloadLook) {
                TemplateParser.Result template = DownloadResult.templateOf(Preconditions.checkNotNull(result));
                Map components = template.getComponents();
                Collection<?> primaryItems = template.getContent().primaryItems;
                Collection<?> secondaryItems = template.getContent().secondaryItems;
                // Blocks until all ids are merged, so the returned result already holds the new
                // components. Map.put replaces any component that has the same id.
                Observable.merge(Observable.fromIterable(primaryItems).map(Object::toString),
                        Observable.fromIterable(secondaryItems).map(Object::toString))
                        .filter(id -> isNotEmpty(id))
                        .doOnNext(id -> putIdSystemComponent(components, id))
                        .ignoreElements()
                        .blockingAwait();
            }
            return result;
        }

        public static ListenableFuture<TemplateParser.Result> resolveDownload(MakeupDownloadTask task, boolean downloadLook,
                TemplateParser.Result template) {
            return downloadLook ? Futures.immediateFuture(template)
                    : task.downloadAllComponents(Preconditions.checkNotNull(template), task.imageSource);
        }

        @Override
        public double getProgress() {
            return progress.computeProgress();
        }

        public final ListenableFuture<TemplateParser.Result> checkPreloadItems(TemplateParser.Result template) {
            // This check is skipped when availableIds is null or there are no components. Every
            // missing id is logged before one exception is thrown.
            if (availableIds != null && !template.getComponents().isEmpty()) {
                boolean passCheck = true;
                for (TemplateParser.Component item : template.getComponents().values()) {
                    if (!availableIds.contains(item.getId())) {
                        Logs.error("DownloadMakeupHandle", "preload look lack of download component item id=" + item.getId() + " look guid=" + metadata.getGuid());
                        passCheck = false;
                    }
                }
                if (!passCheck) {
                    throw new IdSystemDataNotFoundException("preload look failed, guid=" + metadata.getGuid());
                }
                return Futures.immediateFuture(template);
            }

            return Futures.immediateFuture(template);
        }

        public final ListenableFuture<MakeupMetadata> checkFunSticker(MakeupMetadata metadata) {
            // This check applies only when both availableIds and a fun sticker guid are present. A
            // missing sticker throws FunStickerNotFoundException.
            if (availableIds != null && !TextUtils.isEmpty(metadata.getFunStickerGuid())) {
                if (!availableIds.contains(metadata.getFunStickerGuid())) {
                    Logs.error("DownloadMakeupHandle", "preload look lack of fun sticker item id=" + metadata.getFunStickerGuid() + " look guid=" + metadata.getGuid());
                    throw new FunStickerNotFoundException("no fun sticker \"" + metadata.getFunStickerGuid() + "\" for look \"" + metadata.getGuid() + "\"");
                }
                return Futures.immediateFuture(metadata);
            }

            return Futures.immediateFuture(metadata);
        }

        public final ListenableFuture<TemplateParser.Result> downloadBackground(TemplateParser.Result template) {
            SettableFuture<TemplateParser.Result> future = SettableFuture.create();
            String backgroundUrl = template.getContent().backgroundUrl;
            // There is always exactly one background. An empty URL counts as done at once, so the
            // background part can reach 1.0.
            this.progress.setBackgroundAmount(1);
            if (TextUtils.isEmpty(backgroundUrl)) {
                this.progress.incrementBackgroundDone();
                future.set(template);
            } else {
                SkuDownloads.track(new BackgroundDownloader(DownloadKeys.UrlKey.of(backgroundUrl), backgroundUrl)
                        .setPriority(priority).build().download().ignoreResult()
                        .doOnError(e -> onBackgroundDownloadFailed(future, e))
                        .subscribe(() -> onBackgroundDownloaded(this, future, template)));
            }
            return future;
        }

        public final ListenableFuture<DownloadResult> downloadMissing(TemplateParser.Result template) {
            // This returns at once only when there are no components and no resource URL.
            if (template.getComponents().isEmpty() && !hasLocalZip()) {
                return Futures.immediateFuture(new DownloadResult(template, getFile()));
            }

            final Collection<ListenableFuture<?>> futures = new ArrayList<>();
            // Clone the components from template
            final Map<String, TemplateParser.Component> items = new HashMap<>(template.getComponents());
            // Unless the look comes from the database, components that are metadata SKUs are
            // skipped here.
            if (!fromDatabase) {
                for (MakeupMetadata.Sku item : metadata.getSkus()) {
                    items.remove(item.itemGuid);
                }
            }
            for (TemplateParser.Component component : items.values()) {
                futures.add(downloadComponent(component, metadata.getGuid()));
            }
            // For each look guid, only the first matching thumbnail and the first matching
            // resource file are fetched. Both come from the metadata resource URL.
            if (hasLocalZip()) {
                Collection<LookInfo> thumbs = template.getLookThumbnails();
                for (LookInfo thumb : thumbs) {
                    if (metadata.getGuid().equals(thumb.getGuid())) {
                        futures.add(downloadFile(metadata.getResourceUrl(), metadata.getGuid(), thumb.getThumbnail(), pool));
                        break;
                    }
                }

                Collection<LookResource> csvFiles = template.getLookResources();
                for (LookResource csv : csvFiles) {
                    if (metadata.getGuid().equals(csv.getGuid())) {
                        futures.add(downloadFile(metadata.getResourceUrl(), metadata.getGuid(), csv.getPath(), pool));
                        break;
                    }
                }
            }
            // The amount is set from the full future list before any callback is attached, so
            // increments never run against an unset amount.
            progress.setInnerFilesAmount(futures.size());
            InnerFileProgressCallback observer = new InnerFileProgressCallback(this);

            for (ListenableFuture<?> future : futures) {
                FutureCallbacks.addCallback(future, observer);
            }
            return ChainedFuture.from(Futures.allAsList(futures))
                    .transform(list -> createResult(this, template, list));
        }

        public final ListenableFuture<?> downloadComponent(TemplateParser.Component component, String guid) {
            SettableFuture result = SettableFuture.create();
            SkuDownloads.track(IdSystemDownloader.download(Collections.singleton(component), guid, priority, pool)
                    .subscribe(list -> onComponentDownloaded(result, list), e -> onComponentDownloadFailed(result, e)));
            return result;
        }

        public final ListenableFuture<TemplateParser.Result> downloadAllComponents(TemplateParser.Result template,
                Configuration.ImageSource imageSource) {
            SettableFuture<TemplateParser.Result> result = SettableFuture.create();
            // Only guids already present in ItemReferenceTable are downloaded. skuAmount is the
            // size of this filtered list, not of all skuGuids.
            Collection<String> skuGuids = Collections2.filter(template.getContent().skuGuids, guid -> isStoredItem(guid));
            progress.setSkuAmount(skuGuids.size());
            SkuDownloads.track(Observable.fromIterable(skuGuids)
                    .flatMapMaybe(guid -> downloadSku(this, imageSource, guid))
                    .toList()
                    .subscribe(list -> onAllSkusDownloaded(result, template, list),
                            e -> onSkuDownloadFailed(result, e)));
            return result;
        }

        public final ListenableFuture<File> downloadLookThumbnail(Pair<String, CacheEntry.Builder> pair) {
            Logs.info("DownloadMakeupHandle", "downloadLookThumbnail url: " + pair.first);
            String url = pair.first;
            CacheEntry.Builder cacheEntry = pair.second;
            SettableFuture<File> result = SettableFuture.create();
            SkuDownloads.track(ThumbnailDownloader.download(Collections.singleton(new ThumbnailDownloader.Request(url)), priority, pool)
                    .map(list -> firstFile(list))
                    .subscribe(file -> onThumbnailDownloaded(cacheEntry, result, file), e -> onThumbnailDownloadFailed(result, e)));
            return result;
        }

        public static ListenableFuture<TemplateParser.Result> parseZipInfo(MakeupMetadata metadata) {
            // This must not run on the main thread. A parse failure becomes a failed future with
            // DataFormatException.
            ThreadChecks.checkNotMainThread();
            ParseOutcome outcome = metadata.getParser().parse(metadata, TemplateOrigins.Origin.DOWNLOAD);
            if (outcome.isSuccess()) {
                return Futures.immediateFuture(new TemplateParser.Result((TemplateParser.Content) outcome.getValue()));
            }
            return Futures.immediateFailedFuture(new DataFormatException("[getProcessResult] parse zip info failed."));
        }

        public final ListenableFuture<File> downloadZip(URI uri) {
            File zipFile = getTempZipFile();
            // If there is no temp zip path, the task fails with an IOException before any request
            // is built.
            if (zipFile == null) {
                return Futures.immediateFailedFuture(new IOException("Create zip file failed"));
            }

            downloadRequest = new DownloadRequest.Builder(uri, zipFile)
                    .setPriority(priority)
                    .setClient(NetworkClients.get())
                    .setKey(key2)
                    .setDispatcher(dispatcher)
                    .build();

            // Progress from the request is passed straight to the task, which is the non-preload
            // progress source.
            downloadRequest.setProgressListener(progress -> reportProgress(this, progress));
            pool.onDownloadStart();

            return ChainedFuture.from(DownloadManagers.get().enqueue(downloadRequest))
                    .compose(future -> unzipDownloadedZip(this, future));
        }

        public void markStarted() {
            synchronized (lock) {
                throwIfCancelled();
                started = true;
            }
        }

        @Override
        public boolean cancel() {
            synchronized (lock) {
                // A task can be cancelled only before finish() has marked it started. It checks
                // under the same lock as markStarted, so the two cannot interleave.
                return started == false && super.cancel();
            }
        }

        public void throwIfCancelled() {
            if (isCancelled()) {
                throw new SkipCallbackException("Future had been cancelled.");
            }
        }

        public final ChainedFuture addUnzipStep(ChainedFuture<File> future) {
            return future.transformAsync(file -> unzipAndMove(this, future, file));
        }

        public static ProgressTracker getProgressTracker(MakeupDownloadTask task) {
            return task.progress;
        }

        public static DownloadRequest getRequest(MakeupDownloadTask task) {
            return task.downloadRequest;
        }

        public static MakeupMetadata getMetadata(MakeupDownloadTask task) {
            return task.metadata;
        }

        public static boolean isCacheable(MakeupDownloadTask task) {
            return task.cacheable;
        }

        public static void reportProgress(MakeupDownloadTask task, double progress) {
            task.setProgress(progress);
        }

        public static ListenableFuture<TemplateParser.Result> verifyPreloadItems(MakeupDownloadTask task,
                TemplateParser.Result template) {
            return task.checkPreloadItems(template);
        }

        public static ListenableFuture<TemplateParser.Result> parseDownloadedTemplate(MakeupDownloadTask task, File file) {
            return task.parseTemplateFile(Preconditions.checkNotNull(file), Preconditions.checkNotNull(task.metadata));
        }

        public static ChainedFuture unzipLocalZip(MakeupDownloadTask task, ChainedFuture<File> future) {
            return task.addUnzipStep(future);
        }

        public static ChainedFuture unzipDownloadedZip(MakeupDownloadTask task, ChainedFuture<File> future) {
            return task.addUnzipStep(future);
        }

        public static Maybe downloadSku(MakeupDownloadTask task, Configuration.ImageSource source, String guid) {
            return SkuDownloads.download(guid, task.cacheStrategy, source, task.pool, task.priority, null)
                    .transform(Object::toString)
                    .onErrorReturn(e -> logSkuFailure(guid, e))
                    .doOnSuccess(skuGuid -> countSkuDownload(task, skuGuid));
        }

        public static String logSkuFailure(String guid, Throwable e) {
            Logs.error("DownloadMakeupHandle", "download sku failed, GUID=" + guid, e);
            return guid;
        }

        public static void countSkuDownload(MakeupDownloadTask task, String guid) {
            task.progress.incrementSkuDone();
        }

        public static boolean isNotEmpty(String s) {
            return !TextUtils.isEmpty(s);
        }

        public static boolean isStoredItem(String guid) {
            return ItemReferenceTable.contains(YMKDatabase.getReadableDatabase(), guid);
        }

        public static Pair<String, CacheEntry.Builder> thumbnailRequestOf(TemplateParser.Result template) {
            String url = ((LookInfo) template.getContent().looks.get(0)).getThumbnail();
            return Pair.create(url, new CacheEntry.Builder().setUrl(url)
                    .setGuid(((LookInfo) template.getContent().looks.get(0)).getGuid()).setType(CacheTable.Type.LOOK));
        }

        public static TemplateInfo templateInfoOf(MakeupDownloadTask task, MakeupMetadata.Sku sku) {
            return new TemplateInfo(Preconditions.checkNotNull(sku).getGuid(), task.metadata.getGuid());
        }

        public static void putIdSystemComponent(Map map, String id) {
            map.put(id, new TemplateParser.Component(id, TemplateParser.Component.Source.ID_SYSTEM,
                    ComponentType.UNDEFINED, TemplateOrigins.Origin.DOWNLOAD));
        }

        public static void onAllSkusDownloaded(SettableFuture future, TemplateParser.Result template, List list) {
            Logs.info("DownloadMakeupHandle", "download succeed");
            future.set(template);
        }

        public static void onSkuDownloadFailed(SettableFuture future, Throwable e) {
            Logs.error("DownloadMakeupHandle", "download sku task failed", e);
            future.setException(e);
        }

        public static void onComponentDownloaded(SettableFuture future, List list) {
            future.set(null);
        }

        public static void onComponentDownloadFailed(SettableFuture future, Throwable e) {
            Logs.error("DownloadMakeupHandle", "download by id system failed", e);
            future.setException(e);
        }

        public static void onThumbnailDownloaded(CacheEntry.Builder cacheEntry, SettableFuture future, File file) {
            cacheEntry.setPath(file.getAbsolutePath());
            cacheEntry.setSize(file.length());
            Logs.info("DownloadMakeupHandle", "download succeed");
            future.set(file);
        }

        public static void onThumbnailDownloadFailed(SettableFuture future, Throwable e) {
            Logs.error("DownloadMakeupHandle", "download look thumbnail failed", e);
            future.setException(e);
        }

        public static void onBackgroundDownloaded(MakeupDownloadTask task, SettableFuture future,
                TemplateParser.Result template) {
            Logs.info("DownloadMakeupHandle", "download background succeed");
            task.progress.incrementBackgroundDone();
            future.set(template);
        }

        public static void onBackgroundDownloadFailed(SettableFuture future, Throwable e) {
            Logs.error("DownloadMakeupHandle", "download background task failed", e);
            future.setException(e);
        }

        public static File firstFile(List list) {
            return (File) list.get(0);
        }

        public static File moveDownloadedFile(String path, DownloadResponse.Result result) {
            File file = Preconditions.checkNotNull(result).getFile();
            File target = new File(path);
            // An existing target is replaced. If the rename fails, the downloaded file is deleted
            // and the move throws.
            if (target.exists()) {
                FileUtils.delete(target);
            }
            if (!file.renameTo(target)) {
                FileUtils.delete(file);
                throw new RuntimeException("Failed to rename look thumbnail file");
            }
            FileUtils.delete(file);
            return target;
        }

        public static File moveUnzippedFolder(MakeupDownloadTask task, File file) {
            Preconditions.checkNotNull(file);
            File folder = task.getFile();
            try {
                // Without moveFile, the unzipped temp folder itself is the result and is kept.
                if (!task.moveFile) {
                    return file;
                }
                // A missing target is created by rename. An existing target gets the unzipped
                // files copied into it.
                if (!folder.exists()) {
                    if (!file.renameTo(folder)) {
                        throw new IOException("Can't rename src=\"" + file + "\" to dst=\"" + folder + "\"");
                    }
                } else {
                    FileUtils.copy(file, folder);
                }
                return folder;
            } catch (Throwable e) {
                FileUtils.delete(folder);
                throw Exceptions.propagate(e);
            } finally {
                // With moveFile, the unzipped temp folder is always removed, on success and on
                // failure alike.
                if (task.moveFile) {
                    FileUtils.delete(file);
                }
            }
        }

        /**
         * Runs for any pipeline failure. Deletion errors are only logged, and the original error
         * is always rethrown, so the task future fails with it.
         */
        public static File cleanUpOnFailure(MakeupDownloadTask task, Throwable e) {
            File zipFile = task.getTempZipFile();
            if (zipFile != null) {
                try {
                    FileUtils.delete(zipFile);
                } catch (Throwable deleteError) {
                    Logs.warn("DownloadMakeupHandle", "delete zip file failed. zipFile=" + zipFile, e);
                }
            }
            // The look folder is removed only when this task owns it through moveFile.
            if (task.moveFile) {
                File folder = task.getFile();
                if (folder != null) {
                    try {
                        FileUtils.delete(folder);
                    } catch (Throwable deleteError) {
                        Logs.warn("DownloadMakeupHandle", "delete folder failed. folder=" + folder, e);
                    }
                }
            }
            throw Exceptions.propagate(e);
        }

        public static File finish(MakeupDownloadTask task, DownloadResult result) {
            Preconditions.checkNotNull(result);
            // This must run before the result is stored or committed. If the task was cancelled,
            // it throws SkipCallbackException and nothing is saved. Once it returns, started is
            // true and cancel() can no longer succeed.
            task.markStarted();
            task.result = result;
            if (task.autoCommit) {
                task.commit();
            }
            return DownloadResult.folderOf(result);
        }

        /**
         * Each file is written on its own. An IOException is swallowed, so a failed write never
         * stops commit.
         */
        public static void writeMetadataFiles(File folder, MakeupDownloadTask task) {
            // write failures are ignored
            try (Writer writer = new FileWriter(folder + File.separator + "makeup_metadata.json");
                    BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                bufferedWriter.write(task.metadata.toJson().toString());
            } catch (IOException ignored) {
            }
            try (Writer writer = new FileWriter(folder + File.separator + "makeup_category_id");
                    BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                bufferedWriter.write(Long.toString(1420059L));
            } catch (IOException ignored) {
            }
        }

        public static void saveToDatabase(DownloadResult result, MakeupDownloadTask task) {
            SQLiteDatabase database = YMKDatabase.getWritableDatabase();
            Transactions.run(database, () -> writeToDatabase(result, task, database));
        }

        public static void writeToDatabase(DownloadResult result, MakeupDownloadTask task, SQLiteDatabase database) {
            List looks = DownloadResult.templateOf(result).getLooks();
            if (!CollectionUtils.isEmpty(looks)) {
                LookInfo look = (LookInfo) looks.get(0);
                long folderSize = FileUtils.sizeOf(task.getFile());
                // Nail looks are sized under NAIL_LOOK and every other type under MAKEUP_LOOK.
                // Only the first look gets a folder size row.
                FolderSizeTable.Type type = LookInfo.Type.NAIL.value.equals(look.getType())
                        ? FolderSizeTable.Type.NAIL_LOOK : FolderSizeTable.Type.MAKEUP_LOOK;
                FolderSizeTable.insert(database,
                        FolderSizeTable.Entry.create(look.getGuid(), type, task.getFile().getAbsolutePath(), folderSize));
                // Replaces the first look with a copy that carries the metadata fun sticker guid.
                // This must happen before TemplateParser.save so the saved template includes it.
                looks.set(0, new LookInfo.Builder(look).setFunStickerGuid(task.metadata.getFunStickerGuid()).build());
            }
            TemplateParser.save(DownloadResult.templateOf(result));
            // A look record is written only when real metadata was supplied.
            if (!MakeupMetadata.isEmpty(task.metadata)) {
                StorageLocation location = new StorageLocation(DownloadResult.folderOf(result).getAbsoluteFile(), 0);
                LookCategory category = LookCategory.LOOKS;
                long time = new Date().getTime();
                LookRecordTable.insert(database,
                        new LookRecord(task.metadata.getName(), task.metadata.getLookId(), time, location, category,
                                task.metadata.getInfo(), task.metadata.getExtra(), false, Versions.SDK.getName(), ""));
            }
            task.saveTemplateData();
            // Only ID_SYSTEM components are linked to the look id, and the fun sticker too when
            // there is one. These links are what isStoredItem later checks.
            for (TemplateParser.Component component : DownloadResult.templateOf(result).getComponents().values()) {
                if (component.getSource() == TemplateParser.Component.Source.ID_SYSTEM) {
                    ItemReferenceTable.insert(database, new ItemReference(component.getId(), task.metadata.getLookId()));
                }
            }
            if (!TextUtils.isEmpty(task.metadata.getFunStickerGuid())) {
                ItemReferenceTable.insert(database,
                        new ItemReference(task.metadata.getFunStickerGuid(), task.metadata.getLookId()));
            }
            CacheTable.DAO.insertAll(database, DownloadResult.cacheEntriesOf(result));
        }

        /**
         * Amounts start at -1, meaning not set yet. The setters reject negative values, so -1 can
         * only be the initial state.
         */
        public final class ProgressTracker {
            public volatile int skuAmount = -1;
            public volatile int innerFilesAmount = -1;
            public volatile int backgroundAmount = -1;

            public final AtomicInteger skuDone = new AtomicInteger();
            public final AtomicInteger innerFilesDone = new AtomicInteger();
            public final AtomicInteger backgroundDone = new AtomicInteger();

            public void incrementSkuDone() {
                skuDone.incrementAndGet();
                updateProgress();
            }

            public void setSkuAmount(int skuAmount) {
                if (skuAmount < 0) {
                    throw new IllegalArgumentException("skuAmount can not be negative!");
                }
                this.skuAmount = skuAmount;
            }

            public void incrementInnerFilesDone() {
                innerFilesDone.incrementAndGet();
                updateProgress();
            }

            public void setInnerFilesAmount(int innerFilesAmount) {
                if (innerFilesAmount < 0) {
                    throw new IllegalArgumentException("innerFilesAmount can not be negative!");
                }
                this.innerFilesAmount = innerFilesAmount;
            }

            public void incrementBackgroundDone() {
                backgroundDone.incrementAndGet();
                updateProgress();
            }

            public void setBackgroundAmount(int backgroundAmount) {
                if (backgroundAmount < 0) {
                    throw new IllegalArgumentException("backgroundAmount can not be negative!");
                }
                this.backgroundAmount = backgroundAmount;
            }

            public double computeProgress() {
                double skuProgress = 0;
                double innerProgress = 0;
                double backgroundProgress = 0;
                if (MakeupDownloadTask.this.preload) {
                    if (skuAmount < 0) {
                        skuProgress = 0;
                    } else {
                        // If done equals amount, the part counts as 1.0. This also covers an
                        // amount of 0, so 0/0 is never computed.
                        skuProgress = skuDone.get() == skuAmount ? 1.0 : skuDone.get() / (double) skuAmount;
                    }
                    if (innerFilesAmount < 0) {
                        innerProgress = 0;
                    } else {
                        innerProgress = innerFilesDone.get() == innerFilesAmount ? 1.0 : innerFilesDone.get() / (double) innerFilesAmount;
                    }
                    if (backgroundAmount < 0) {
                        backgroundProgress = 0;
                    } else {
                        backgroundProgress = backgroundDone.get() == backgroundAmount ? 1.0 : backgroundDone.get() / (double) backgroundAmount;
                    }
                    // 0.4 -> 0.64 -> 0.82 -> 1
                    return skuProgress * 0.24 + 0.4 + innerProgress * 0.18 + backgroundProgress * 0.18;
                }

                // Without preload, progress comes from the zip download request once it exists.
                // Before that, backgroundProgress is returned, which is always 0 on this path.
                return getRequest(MakeupDownloadTask.this) != null && getRequest(MakeupDownloadTask.this) != null ? getRequest(MakeupDownloadTask.this).getProgress() :
                        backgroundProgress;
            }

            public final void updateProgress() {
                // Only preload tasks push their weighted progress. Others report through the
                // request progress listener.
                if (MakeupDownloadTask.this.preload) {
                    reportProgress(MakeupDownloadTask.this, computeProgress());
                }
            }

            @Override
            public String toString() {
                return "sku progress=" + skuDone + "/" + skuAmount
                        + ", inner files progress=" + innerFilesDone + "/" + innerFilesAmount;
            }
        }

        public final ListenableFuture<File> processZip(File zip) {
            zip = Preconditions.checkNotNull(zip, "zipFile can't be null");
            return ChainedFuture.from(Futures.immediateFuture(zip)).compose(future -> unzipLocalZip(this, future));
        }

        public final ListenableFuture<TemplateParser.Result> parseTemplateFile(File file, MakeupMetadata metadata) {
            final TemplateParser.Result template =
                    TemplateParser.parse(TemplateFiles.open(file.getAbsolutePath()),
                            "makeup_template.xml", TemplateOrigins.Origin.DOWNLOAD, metadata);

            // When moveFile is false the parsed folder is the unzipped temp one, which is not
            // needed once the template has been read.
            if (!moveFile) {
                FileUtils.delete(file);
            }

            // A parse error becomes a failed future rather than a thrown exception.
            return template.getError() != null
                    ? Futures.immediateFailedFuture(template.getError())
                    : Futures.immediateFuture(template);
        }

        /**
         * Returns true whenever the metadata has a non-empty resource URL.
         */
        public final boolean hasLocalZip() {
            return !TextUtils.isEmpty(metadata.getResourceUrl());
        }

        /**
         * The path is derived from the look id and uri, so the same look and URI always map to the
         * same zip file.
         */
        public final File getTempZipFile() {
            return StoragePaths.getZipFile(metadata.getLookId(), uri);
        }

        public final void saveTemplateData() {
            TemplateInfo templateInfo;
            // With SKUs, one TemplateInfo of (SKU guid, look guid) is stored per SKU, and nothing
            // when there are none. Otherwise one entry for the look id is stored with no inner
            // look ids.
            if (includeSkus) {
                if (!metadata.getSkus().isEmpty()) {
                    final List<TemplateInfo> templateInfoList = Lists.transform(metadata.getSkus(),
                                    sku -> templateInfoOf(this, sku));
                    List<TemplateInfo> bestTemplateInfos = TemplateInfoTable.resolveAll(templateInfoList);
                    for (TemplateInfo info : bestTemplateInfos) {
                        TemplateInfoTable.insert(YMKDatabase.getWritableDatabase(), info);
                    }
                }

            } else {
                final Collection innerLookIds = Collections.emptyList();
                templateInfo = new TemplateInfo(metadata.getLookId(), innerLookIds);
                templateInfo = TemplateInfoTable.resolve(templateInfo);
                TemplateInfoTable.insert(YMKDatabase.getWritableDatabase(), templateInfo);
            }
        }

        public static final class DownloadResult {
            public final TemplateParser.Result template;
            public final List cacheEntries;
            public final File folder;

            public DownloadResult(TemplateParser.Result template, File folder) {
                this(template, Collections.emptyList(), folder);
            }

            public DownloadResult(TemplateParser.Result template, List cacheEntries, File folder) {
                this.template = template;
                this.cacheEntries = cacheEntries;
                this.folder = folder;
            }

            public static File folderOf(DownloadResult result) {
                return result.folder;
            }

            public static TemplateParser.Result templateOf(DownloadResult result) {
                return result.template;
            }

            public static List cacheEntriesOf(DownloadResult result) {
                return result.cacheEntries;
            }
        }
    }

    public static final class MakeupDownloadBuilder {

        public MakeupMetadata metadata = MakeupMetadata.EMPTY;
        public DownloadRequest.Key key = DownloadKeys.DEFAULT;
        public File file;
        public DownloadManager.Priority priority = DownloadManager.Priority.NORMAL;
        public DownloadDispatcher dispatcher = Dispatchers.DEFAULT;
        public boolean autoCommit = true;
        public boolean preload;
        public boolean moveFile = true;
        public boolean cacheable = true;
        public DownloadCacheStrategy cacheStrategy = DownloadCacheStrategy.CACHE_FIRST;
        public URI uri;
        public File zipFile;
        public boolean fromDatabase;
        public int fileSize;
        public Configuration.ImageSource imageSource = Configuration.ImageSource.FILE;
        public TaskPool pool = TaskPool.DEFAULT;
        public boolean includeSkus;
        public Set<String> availableIds;

        public static Set availableIdsOf(MakeupDownloadBuilder builder) {
            return builder.availableIds;
        }

        public static URI uriOf(MakeupDownloadBuilder builder) {
            return builder.uri;
        }

        public static File zipFileOf(MakeupDownloadBuilder builder) {
            return builder.zipFile;
        }

        public static boolean autoCommitOf(MakeupDownloadBuilder builder) {
            return builder.autoCommit;
        }

        public static boolean preloadOf(MakeupDownloadBuilder builder) {
            return builder.preload;
        }

        public static MakeupMetadata metadataOf(MakeupDownloadBuilder builder) {
            return builder.metadata;
        }

        public static DownloadRequest.Key keyOf(MakeupDownloadBuilder builder) {
            return builder.key;
        }

        public static File fileOf(MakeupDownloadBuilder builder) {
            return builder.file;
        }

        public static DownloadManager.Priority priorityOf(MakeupDownloadBuilder builder) {
            return builder.priority;
        }

        public static DownloadDispatcher dispatcherOf(MakeupDownloadBuilder builder) {
            return builder.dispatcher;
        }

        public static boolean moveFileOf(MakeupDownloadBuilder builder) {
            return builder.moveFile;
        }

        public static boolean cacheableOf(MakeupDownloadBuilder builder) {
            return builder.cacheable;
        }

        public static DownloadCacheStrategy cacheStrategyOf(MakeupDownloadBuilder builder) {
            return builder.cacheStrategy;
        }

        public static TaskPool poolOf(MakeupDownloadBuilder builder) {
            return builder.pool;
        }

        public static Configuration.ImageSource imageSourceOf(MakeupDownloadBuilder builder) {
            return builder.imageSource;
        }

        public static int fileSizeOf(MakeupDownloadBuilder builder) {
            return builder.fileSize;
        }

        public static boolean includeSkusOf(MakeupDownloadBuilder builder) {
            return builder.includeSkus;
        }

        public static boolean fromDatabaseOf(MakeupDownloadBuilder builder) {
            return builder.fromDatabase;
        }

        public static MakeupDownloadBuilder forMetadata(MakeupMetadata metadata) {
            // The size is cast from long to int, and the look folder path is derived from the
            // metadata.
            return new MakeupDownloadBuilder().setMetadata(metadata).setFileSize((int) metadata.getFileSize()).setFile(new File(StoragePaths.getLookFolderPath
                    (metadata)));
        }

        public static MakeupDownloadBuilder forZipFile(MakeupMetadata metadata, File file) {
            MakeupDownloadBuilder builder = forMetadata(metadata);
            builder.zipFile = Preconditions.checkNotNull(file, "lookZipFile can't be null");
            return builder;
        }

        public MakeupDownloadBuilder setMetadata(MakeupMetadata metadata) {
            this.metadata = Preconditions.checkNotNull(metadata, "metadata can't be null");
            return this;
        }

        public MakeupDownloadBuilder setMoveFile(boolean moveFile) {
            this.moveFile = moveFile;
            return this;
        }

        public MakeupDownloadBuilder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public MakeupDownloadBuilder setFromDatabase(boolean fromDatabase) {
            this.fromDatabase = fromDatabase;
            return this;
        }

        public MakeupDownloadBuilder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public MakeupDownloadBuilder setCacheStrategy(DownloadCacheStrategy cacheStrategy) {
            this.cacheStrategy = Preconditions.checkNotNull(cacheStrategy);
            return this;
        }

        public MakeupDownloadBuilder setImageSource(Configuration.ImageSource imageSource) {
            this.imageSource = Preconditions.checkNotNull(imageSource);
            return this;
        }

        public MakeupDownloadBuilder setPool(TaskPool pool) {
            // A null pool falls back to TaskPool.DEFAULT.
            this.pool = pool == null ? TaskPool.DEFAULT : pool;
            return this;
        }

        public MakeupDownloadBuilder setAvailableIds(Set<String> availableIds) {
            this.availableIds = availableIds;
            return this;
        }

        public MakeupDownloadBuilder setIncludeSkus(boolean includeSkus) {
            this.includeSkus = includeSkus;
            return this;
        }

        public boolean isIncludeSkus() {
            return includeSkus;
        }

        public MakeupDownloadBuilder setDispatcher(DownloadDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public MakeupDownloadBuilder setKey(DownloadRequest.Key key) {
            this.key = Preconditions.checkNotNull(key, "key can't be null");
            return this;
        }

        public MakeupDownloadBuilder setPriority(DownloadManager.Priority priority) {
            this.priority = Preconditions.checkNotNull(priority, "priority can't be null");
            return this;
        }

        public MakeupDownloadBuilder setFileSize(int fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public MakeupDownloadBuilder setFile(File file) {
            this.file = Preconditions.checkNotNull(file);
            return this;
        }

        public MakeupDownloadBuilder setAutoCommit(boolean autoCommit) {
            this.autoCommit = autoCommit;
            return this;
        }

        /**
         * The task starts before it is added to the pool.
         */
        public DownloadTask start() {
            final MakeupDownloadTask task = MakeupDownloadFactory.create(this);
            task.startDownload(DownloadManagers.get());
            pool.addAll(Collections.singletonList(task));
            return task;
        }
    }

    public static class DownloadItem {
        public final String id;
        public final long size;

        public double progress;

        public DownloadItem(String id, long size) {
            this.id = id;
            this.size = size;

            this.progress = 0;
        }

        public double getProgress() {
            return progress;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }

        public String getId() {
            return id;
        }

        public long getSize() {
            return size;
        }
    }

    /**
     * Download task for a look together with its SKUs.
     */
    public static final class SkuMakeupDownloadTask extends MakeupDownloadTask {
        public final List skuIds = new ArrayList<>();
        public final List items = new ArrayList<>();
        public final boolean skusIncluded;
        public final String guid;
        public final boolean commitOnSuccess;
        public final boolean moveOnSuccess;
        public final boolean cacheEnabled;

        public final DownloadObserver progressObserver = new SkuProgressObserver(this);

        public volatile double progress2;

        public SkuMakeupDownloadTask(MakeupDownloadBuilder builder) {
            super(builder);
            // The look guid always comes first, followed by each SKU guid. items is filled in the
            // same order.
            skuIds.add(MakeupDownloadBuilder.metadataOf(builder).getGuid());
            items.add(new DownloadItem(MakeupDownloadBuilder.metadataOf(builder).getGuid(),
                    MakeupDownloadBuilder.metadataOf(builder).getFileSize()));

            for (MakeupMetadata.Sku item : MakeupDownloadBuilder.metadataOf(builder)
                    .getSkus()) {
                skuIds.add(item.getGuid());
                items.add(new DownloadItem(item.getGuid(), item.getSize()));
            }

            if (builder.isIncludeSkus()) {
                skusIncluded = true;
                guid = MakeupDownloadBuilder.metadataOf(builder).getGuid();
            } else {
                skusIncluded = false;
                // Without includeSkus, guid is the empty string, not the look guid.
                guid = "";
            }

            commitOnSuccess = MakeupDownloadBuilder.autoCommitOf(builder);
            moveOnSuccess = MakeupDownloadBuilder.moveFileOf(builder);
            cacheEnabled = MakeupDownloadBuilder.cacheableOf(builder);
        }

        public static double setProgressValue(SkuMakeupDownloadTask task, double value) {
            task.progress2 = value;
            return value;
        }

        public static Maybe downloadSkuBatch(SkuMakeupDownloadTask task, List batch) {
            // With skusIncluded, each batch is built with the extra true flag.
            return (task.skusIncluded ? new SkuBatchDownloader(batch, true) : new SkuBatchDownloader(batch))
                    .setPriority(task.priority).download();
        }

        public static List itemsOf(SkuMakeupDownloadTask task) {
            return task.items;
        }

        public static void onDownloadSucceeded(SkuMakeupDownloadTask task, DownloadResponse.Result result) {
            task.getFuture().set(result.getValue());
        }

        public static void onDownloadFailed(SkuMakeupDownloadTask task, Throwable e) {
            task.getFuture().setException(e);
        }

        public static double progressOf(SkuMakeupDownloadTask task) {
            return task.progress2;
        }

        public static void reportSkuProgress(SkuMakeupDownloadTask task, double value) {
            task.setProgress(value);
        }

        public static boolean skusIncludedOf(SkuMakeupDownloadTask task) {
            return task.skusIncluded;
        }

        public static String guidOf(SkuMakeupDownloadTask task) {
            return task.guid;
        }

        public static boolean cacheEnabledOf(SkuMakeupDownloadTask task) {
            return task.cacheEnabled;
        }

        public static boolean moveOnSuccessOf(SkuMakeupDownloadTask task) {
            return task.moveOnSuccess;
        }

        public static DownloadObserver progressObserverOf(SkuMakeupDownloadTask task) {
            return task.progressObserver;
        }

        public static boolean commitOnSuccessOf(SkuMakeupDownloadTask task) {
            return task.commitOnSuccess;
        }

        @Override
        public void startDownload(DownloadManager manager) {
            // This replaces the whole zip pipeline. SKU batches are downloaded, passed to
            // SkuResultHandler, and their result or error completes the task future.
            buildSkuChain().flatMap(new SkuResultHandler(this, manager))
                    .subscribeWith(new CallbackObserver(result -> onDownloadSucceeded(this, result),
                            e -> onDownloadFailed(this, e)));
        }

        public final Single buildSkuChain() {
            // Batches hold at most 30 ids and run one after another on a background scheduler. For
            // example, a look with 65 SKUs has 66 ids, giving batches of 30, 30 and 6.
            return Observable.fromIterable(Lists.partition(skuIds,
                    30))
                    .concatMapMaybe(batch -> downloadSkuBatch(this, batch))
                    .subscribeOn(Schedulers.io())
                    .toList();
        }

        @Override
        public double getProgress() {
            // Reports progress2, not the ProgressTracker used by the base task.
            return progress2;
        }
    }

}
