/*
 * Downloads a makeup look, unpacks it into its look folder, parses its template, fetches the
 * components, SKUs, thumbnail and background the template refers to, and can record the result in
 * the local database. The builder collects every setting, the factory picks a task type from them,
 * and start() creates the task, starts it and registers it in the builder's cancel group. The base
 * task runs a chain of futures: fun sticker check, then a local unzip or a zip download with
 * unzip, template parsing on a shared single-thread executor, component and SKU downloads, and
 * finally finish(), which stores the result and commits it when autoCommit is set. ProgressTracker
 * counters supply progress for preload tasks, and a failure anywhere deletes the temporary zip
 * and, when files are moved, the look folder before the error is rethrown. The SKU variant instead
 * requests the look and its SKUs in batches and hands the responses to a separate loader.
 */
package app.download4;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import app.zip.ZipUtils;
import com.google.common.util.concurrent.JdkFutureAdapters;
import app.background.DownloaderBuilder;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DownloadCacheStrategy;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.exceptions.FunStickerNotFoundException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.LookResource;
import com.renvivel.perfectlib.ph.template.ReferenceElementInfo;
import com.renvivel.perfectlib.ph.template.TemplateParser;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import app.concurrent.ThreadPools;
import android.os.Looper;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import app.download3.DownloadListener;
import app.download3.Keys;
import app.download3.NetworkTaskManager;
import app.download3.MultipartDownload;
import app.download3.Download;
import app.download3.Event;
import app.download3.DownloadTask;
import app.download3.DownloadTaskBuilder;
import app.database.CacheRecordDao;
import app.future.FluentFuture;
import app.future.FutureUtils;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import look.LookInfo;
import init.Singletons;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import idsystem.IdSystemInfoDao;
import com.google.common.base.Optional;
import io.reactivex.schedulers.Schedulers;
import app.networkcache.handlers.ProductBatchRequest;
import sql.SqlExecutor;
import app.storage.PathProvider;
import app.dao.ReferenceElementInfoDao;
import app.makeup.effect.MakeupStyleCatalog;
import app.cache.CollectionUtils;
import com.google.common.base.Throwables;
import app.cache.FileUtils;
import app.cache.Logger;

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
import java.util.concurrent.Future;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DataFormatException;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds only static factory methods and nested types; the task and builder classes below do the
 * work.
 */
public abstract class MakeupDownloadFactory {

    /**
     * Pending on creating a download task.
     *
     * @param builder
     *            a {@code MakeupDownloadBuilder} instance that built for creating a download task.
     */
    public static MakeupDownloadTask create(MakeupDownloadBuilder builder) {
        // Delegates unchanged to createTask, so both entry points choose the task type the same
        // way.
        return createTask(builder);
    }

    public static MakeupDownloadTask createTask(MakeupDownloadBuilder builder) {
        // A local zip or the preload flag always selects the base task, even when the metadata
        // lists SKUs or a fun sticker.
        if (MakeupDownloadBuilder.zipFileOf(builder) != null || MakeupDownloadBuilder.preloadOf(builder)) {
            return new MakeupDownloadTask(builder);
        }

        // parseZip is true only when metadata is non-null and it has SKUs, has a fun sticker GUID,
        // or includeSkus is set. For example, metadata with two SKUs, no zip and preload off
        // yields a SkuMakeupDownloadTask, while the same metadata with preload on yields a
        // MakeupDownloadTask.
        boolean parseZip = null != MakeupDownloadBuilder.metadataOf(builder)
                && (!CollectionUtils.isEmpty(MakeupDownloadBuilder.metadataOf(builder).getSkus())
                || !TextUtils.isEmpty(MakeupDownloadBuilder.metadataOf(builder).getFunStickerGuid())
                || builder.isIncludeSkus());
        return parseZip ? new SkuMakeupDownloadTask(builder) : new MakeupDownloadTask(builder);
    }

    /**
     * Download task for a makeup look.
     */
    public static class MakeupDownloadTask extends DownloadTask {
        /**
         * Static, so template parsing for every task in the process runs one at a time on this one
         * named thread, which also keeps parsing off the main looper as parseZipInfo requires.
         */
        public static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder().setNameFormat("DownloadMakeupHandle").build());
        /**
         * Guards started so that markStarted and cancel cannot interleave: a task is either
         * cancelled before finish stores its result or can no longer be cancelled.
         */
        public final Object lock = new Object();
        public final URI uri;
        // lock is required to read after mark this field.
        public boolean started;
        /**
         * When true, a preloaded look takes its thumbnail cache entries from the image table
         * instead of downloading them, and downloadMissing keeps the request's SKU items in its
         * component set.
         */
        public final boolean fromDatabase;

        /**
         * Indicates whether the result is saved to the database as soon as the download finishes.
         *
         * @see #commit()
         */
        public final boolean autoCommit;
        /**
         * Request describing the look; the constructor never sees null from the builder's setter,
         * which defaults to MakeupRequest.EMPTY.
         */
        public final MakeupRequest metadata;
        public final boolean preload;
        public final DownloadCacheStrategy cacheStrategy;
        public final NetworkTaskManager.Priority priority;
        public final boolean moveFile;
        public final boolean cacheable;
        public final Configuration.ImageSource imageSource;
        /**
         * Same key that is passed to the superclass; downloadZip also gives it to the multipart
         * request.
         */
        public final MultipartDownload.DownloadKey key2;
        /**
         * Copied from the builder; fromMetadata fills it from the request's file size narrowed to
         * int.
         */
        public final int fileSize;
        public final Cancelables pool;
        public final DownloadListener dispatcher;
        public final boolean includeSkus;

        /**
         * When non-null, preload checks require every template component GUID and the fun sticker
         * GUID to be in this set; when null those checks pass without looking.
         */
        public final Set availableIds;

        /**
         * Non-null selects the local-unzip path in buildPipeline, and createTask then always
         * returns this base type.
         */
        public final File zipFile;

        /**
         * Written by finish before commit runs; commit reads it, so commit must not be called
         * before finish has set it.
         */
        public volatile DownloadResult result;

        /**
         * Set only by downloadZip; while it is null, non-preload progress reports zero.
         */
        public volatile MultipartDownload downloadRequest;

        /**
         * Counters for the preload progress formula; being an inner class, it reads this task's
         * preload flag and multipart request.
         */
        public final ProgressTracker progress = new ProgressTracker();

        public MakeupDownloadTask(MakeupDownloadBuilder builder) {
            // The superclass receives the key and the target look folder, which getFile() later
            // returns.
            super(MakeupDownloadBuilder.keyOf(builder), MakeupDownloadBuilder.fileOf(builder));

            this.metadata = MakeupDownloadBuilder.metadataOf(builder);
            this.priority = MakeupDownloadBuilder.priorityOf(builder);
            this.key2 = MakeupDownloadBuilder.keyOf(builder);
            this.dispatcher = MakeupDownloadBuilder.dispatcherOf(builder);
            // Can throw IllegalArgumentException, so a builder with neither a URI nor non-empty
            // metadata fails at construction.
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

        /**
         * Forwards to the DownloadTask notification, which is how both reportProgress and the
         * multipart listener publish progress.
         */
        public void setProgress(double progress) {
            notifyProgress(progress);
        }

        /**
         * An explicit URI wins; otherwise the request's image URL is parsed with URI.create, which
         * throws on a malformed string.
         */
        public static URI resolveUri(MakeupDownloadBuilder builder) {
            if (MakeupDownloadBuilder.uriOf(builder) != null) {
                return MakeupDownloadBuilder.uriOf(builder);
            }
            if (MakeupRequest.isEmpty(MakeupDownloadBuilder.metadataOf(builder))) {
                throw new IllegalArgumentException("Didn't provide metadata, or uri for download");
            }
            return URI.create(MakeupDownloadBuilder.metadataOf(builder).getImageUrl());
        }

        /**
         * Writes the database rows in one transaction, then the metadata files only when the
         * request is not empty, and signals the dispatcher last so listeners see data that is
         * already saved.
         */
        public void commit() {
            DownloadResult result = this.result;
            saveToDatabase(result, this);
            if (!MakeupRequest.isEmpty(this.metadata)) {
                writeMetadataFiles(DownloadResult.folderOf(result), this);
            }
            dispatcher.onEnd();
        }

        public void startDownload(NetworkTaskManager manager) {
            // The manager argument is not read. The pipeline becomes the task's future; on any
            // failure cleanUpOnFailure deletes partial files and rethrows, so the future still
            // fails with the original error, with checked exceptions wrapped in a
            // RuntimeException.
            getFuture().setFuture(FluentFuture.from(buildPipeline()).catching(Throwable.class, e -> cleanUpOnFailure(this, e)));
        }

        /**
         * Downloads the template and its assets and builds the {@link DownloadResult}.
         *
         * @return future of the look folder.
         */
        public final ListenableFuture<File> buildPipeline() {
            // Both branches yield a DownloadResult, and the shared final step turns it into the
            // look folder.
            FluentFuture<DownloadResult> pipelineFuture;
            // Preload with SKUs downloads no look zip: the request's own parser builds the
            // template on EXECUTOR, the component GUIDs are checked against availableIds, and then
            // the thumbnail, components, background and remaining files are fetched together.
            if (preload && includeSkus) {
                pipelineFuture = FluentFuture.from(Futures.immediateFuture(metadata))
                        .transformAsync(metadata -> verifyFunSticker(this, metadata))
                        .transformAsync(MakeupDownloadTask::loadTemplate, MakeupDownloadTask.EXECUTOR)
                        .transformAsync(template -> verifyPreloadItems(this, template))
                        .transformAsync(template -> resolvePreloadedTemplate(this, template));

            } else {
                // downloadLook marks a local zip. It skips component downloads and
                // downloadMissing, and instead registers the template's primary and secondary
                // items as id-system components for the database write.
                final boolean downloadLook = null != zipFile;
                pipelineFuture = FluentFuture.from(Futures.immediateFuture(metadata))
                        .transformAsync(metadata -> verifyFunStickerBeforeDownload(this, metadata))
                        .transformAsync(metadata -> chooseDownloadSource(this, downloadLook, metadata))
                        .transformAsync(file -> parseDownloadedTemplate(this, file), MakeupDownloadTask.EXECUTOR)
                        .transformAsync(template -> resolveDownload(this, downloadLook, template))
                        .transformAsync(template -> resolveTemplate(this, downloadLook, template))
                        .transform(result -> addIdSystemComponents(downloadLook, result));
            }
            // finish runs last so that the result is stored, and possibly committed, only after
            // every download step has succeeded.
            return pipelineFuture.transform(result -> finish(this, result));
        }

        /**
         * The request must be non-null; parsing happens in parseZipInfo, which refuses to run on
         * the main thread.
         */
        public static ListenableFuture<TemplateUtil.TemplateBundle> loadTemplate(MakeupRequest metadata) {
            return parseZipInfo(Preconditions.checkNotNull(metadata));
        }

        /**
         * Downloads url into a temporary file named guid under the root tmp folder and moves it to
         * targetPath. Cancellation of pool is checked before any request is built, so a cancelled
         * pool stops the download before it starts.
         */
        public static ListenableFuture<File> downloadFile(String url, String guid, String targetPath, Cancelables pool) {
            new File(PathProvider.getRootPath() + "/tmp/").mkdirs();
            pool.throwIfCancelled();
            Download task = new DownloadTaskBuilder().setUri(URI.create(url))
                    .setCacheFile(new File(PathProvider.getRootPath() + "/tmp/" + guid)).setPolicy(DownloadListener.NONE)
                    .build(Singletons.getApiClient());
            // The RxJava observable is turned into a JDK Future and then adapted;
            // listenInPoolThread uses a pool thread that waits on get() so that listeners can be
            // attached.
            ListenableFuture<Event.FileEvent> future = JdkFutureAdapters.listenInPoolThread((Future<Event.FileEvent>) task.observeDefault().toFuture());
            Futures.addCallback(future, new CancelOnFailureCallback(future, task), ThreadPools.ANY);
            // On success the file is moved to targetPath, replacing any file already there.
            return FluentFuture.from(future).transform(result -> moveDownloadedFile(targetPath, result));
        }

        /**
         * Used by the preload branch; it performs the same check as
         * verifyFunStickerBeforeDownload.
         */
        public static ListenableFuture<MakeupRequest> verifyFunSticker(MakeupDownloadTask task, MakeupRequest metadata) {
            return task.checkFunSticker(metadata);
        }

        /**
         * Used by the download branch so the fun sticker is checked before any network or unzip
         * work starts.
         */
        public static ListenableFuture<MakeupRequest> verifyFunStickerBeforeDownload(MakeupDownloadTask task,
                MakeupRequest metadata) {
            return task.checkFunSticker(metadata);
        }

        /**
         * The template must have at least one look info, since the thumbnail URL comes from index
         * 0.
         */
        public static ListenableFuture<DownloadResult> resolvePreloadedTemplate(MakeupDownloadTask task,
                TemplateUtil.TemplateBundle template) {
            // Database path: no network at all; the cache entries are whatever image rows already
            // match the thumbnail URL.
            if (task.fromDatabase) {
                String url = ((LookInfo) Preconditions.checkNotNull(template).result.lookInfos.get(0)).getThumbnail();
                List entries = DownloadImageDao.INSTANCE.findByUrl(YMKDatabase.getReadableDatabase(), url);
                return Futures.immediateFuture(new DownloadResult(template, entries, task.getFile()));
            }
            // Network path: four futures run in parallel and allAsList fails as soon as any one
            // fails. The thumbnail is fetched only for the FILE image source; otherwise a null
            // placeholder keeps the list at four entries.
            Pair<String, DownloadImage.Builder> pair = thumbnailRequestOf(Preconditions.checkNotNull(template));
            return FluentFuture.from(Futures.allAsList(task.imageSource == Configuration.ImageSource.FILE
                    ? task.downloadLookThumbnail(pair)
                    : Futures.immediateFuture(null),
                    task.downloadAllComponents(Preconditions.checkNotNull(template), task.imageSource),
                    task.downloadBackground(Preconditions.checkNotNull(template)),
                    task.downloadMissing(Preconditions.checkNotNull(template))))
                    .transform(list -> createThumbnailResult(task, template, pair, list));
        }

        /**
         * Unzips next to the look folder into a sibling named with a _temp suffix, then moves or
         * merges that into the look folder; ZipCleanupCallback receives the zip file once the
         * chain completes.
         */
        public static ListenableFuture<File> unzipAndMove(MakeupDownloadTask task, FluentFuture zipFuture, File zipFile) {
            return FluentFuture.from(JdkFutureAdapters.listenInPoolThread(ZipUtils.unzip(zipFile, new File(task.getFile().getAbsolutePath() + "_temp")).toFuture()))
                    .transform(folder -> moveUnzippedFolder(task, folder))
                    .addCallback(new ZipCleanupCallback(task, zipFile), ThreadPools.ANY);
        }

        /**
         * A local zip is unzipped directly; otherwise the zip is downloaded from the task URI and
         * then unzipped the same way.
         */
        public static ListenableFuture<File> chooseDownloadSource(MakeupDownloadTask task, boolean downloadLook,
                MakeupRequest metadata) {
            return downloadLook ? task.processZip(task.zipFile) : task.downloadZip(task.uri);
        }

        /**
         * buildPipeline passes downloadLook here, so a local zip yields a result with no further
         * downloads, while a downloaded zip goes on to downloadMissing.
         */
        public static ListenableFuture<DownloadResult> resolveTemplate(MakeupDownloadTask task, boolean preload,
                TemplateUtil.TemplateBundle template) {
            return preload
                    ? Futures.immediateFuture(new DownloadResult(template, task.getFile()))
                    : task.downloadMissing(Preconditions.checkNotNull(template));
        }

        /**
         * The per-download list is ignored. The single cache entry is built only after all
         * downloads finish, so the path and size set by onThumbnailDownloaded are included when
         * the image source is FILE.
         */
        public static DownloadResult createThumbnailResult(MakeupDownloadTask task, TemplateUtil.TemplateBundle template,
                Pair<String, DownloadImage.Builder> pair, List list) {
            return new DownloadResult(template, Collections.singletonList(pair.second.build()), task.getFile());
        }

        /**
         * The per-file results are ignored; the result carries an empty cache-entry list and the
         * task's look folder.
         */
        public static DownloadResult createResult(MakeupDownloadTask task, TemplateUtil.TemplateBundle template, List list) {
            return new DownloadResult(template, task.getFile());
        }

        /**
         * Mutates the template's id map in place: every non-empty item string becomes an ID_SYSTEM
         * entry, so writeToDatabase later inserts an id-system row for each. A duplicate id
         * overwrites the same key, so it yields one entry.
         */
        public static DownloadResult addIdSystemComponents(boolean downloadLook, DownloadResult result) {
            if (downloadLook) {
                TemplateUtil.TemplateBundle template = DownloadResult.templateOf(Preconditions.checkNotNull(result));
                Map components = template.result.ids;
                Collection<?> primaryItems = template.getContent().primaryItems;
                Collection<?> secondaryItems = template.getContent().secondaryItems;
                // fromIterable is synchronous, so blockingAwait finishes on the calling thread
                // once both collections have been walked.
                Observable.merge(Observable.fromIterable(primaryItems).map(Object::toString),
                        Observable.fromIterable(secondaryItems).map(Object::toString))
                        .filter(id -> isNotEmpty(id))
                        .doOnNext(id -> putIdSystemComponent(components, id))
                        .ignoreElements()
                        .blockingAwait();
            }
            return result;
        }

        /**
         * A local zip skips SKU downloads and passes the template through unchanged.
         */
        public static ListenableFuture<TemplateUtil.TemplateBundle> resolveDownload(MakeupDownloadTask task, boolean downloadLook,
                TemplateUtil.TemplateBundle template) {
            return downloadLook ? Futures.immediateFuture(template)
                    : task.downloadAllComponents(Preconditions.checkNotNull(template), task.imageSource);
        }

        @Override
        public double getProgress() {
            // Delegates to the tracker, which gives the weighted preload formula or the multipart
            // request's own progress.
            return progress.computeProgress();
        }

        /**
         * Logs every missing GUID before failing, so one run reports all the gaps. The exception
         * is thrown directly, which fails the enclosing transformAsync step rather than returning
         * a failed future.
         */
        public final ListenableFuture<TemplateUtil.TemplateBundle> checkPreloadItems(TemplateUtil.TemplateBundle template) {
            if (availableIds != null && !template.result.ids.isEmpty()) {
                boolean passCheck = true;
                for (TemplateUtil.TemplateItem item : template.result.ids.values()) {
                    if (!availableIds.contains(item.getGuid())) {
                        Logger.error("DownloadMakeupHandle", "preload look lack of download component item id=" + item.getGuid() + " look guid=" + metadata.getGuid());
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

        /**
         * Passes when availableIds is null or the request has no fun sticker; otherwise the
         * sticker GUID must be in availableIds or FunStickerNotFoundException is thrown.
         */
        public final ListenableFuture<MakeupRequest> checkFunSticker(MakeupRequest metadata) {
            if (availableIds != null && !TextUtils.isEmpty(metadata.getFunStickerGuid())) {
                if (!availableIds.contains(metadata.getFunStickerGuid())) {
                    Logger.error("DownloadMakeupHandle", "preload look lack of fun sticker item id=" + metadata.getFunStickerGuid() + " look guid=" + metadata.getGuid());
                    throw new FunStickerNotFoundException("no fun sticker \"" + metadata.getFunStickerGuid() + "\" for look \"" + metadata.getGuid() + "\"");
                }
                return Futures.immediateFuture(metadata);
            }

            return Futures.immediateFuture(metadata);
        }

        /**
         * Always counts one background. An empty URL counts as done at once, so the background
         * share of progress still reaches its full weight.
         */
        public final ListenableFuture<TemplateUtil.TemplateBundle> downloadBackground(TemplateUtil.TemplateBundle template) {
            SettableFuture<TemplateUtil.TemplateBundle> future = SettableFuture.create();
            String backgroundUrl = template.getContent().backgroundUrl;
            this.progress.setBackgroundAmount(1);
            if (TextUtils.isEmpty(backgroundUrl)) {
                this.progress.incrementBackgroundDone();
                future.set(template);
            } else {
                // The subscription is added to pool so that cancelling the group stops it.
                // Failures reach the future through doOnError, and the empty error consumer keeps
                // RxJava from treating the error as unhandled.
                pool.add(new DownloaderBuilder(Keys.StringKey.of(backgroundUrl), backgroundUrl)
                        .setType(priority).build().getTask()
                        .doOnError(e -> onBackgroundDownloadFailed(future, e))
                        .subscribe(() -> onBackgroundDownloaded(this, future, template), e -> { }));
            }
            return future;
        }

        /**
         * Returns straight away when the template has no components and the request has no
         * resource URL.
         */
        public final ListenableFuture<DownloadResult> downloadMissing(TemplateUtil.TemplateBundle template) {
            if (template.result.ids.isEmpty() && !hasLocalZip()) {
                return Futures.immediateFuture(new DownloadResult(template, getFile()));
            }

            final Collection<ListenableFuture<?>> futures = new ArrayList<>();
            // Clone the components from template
            final Map<String, TemplateUtil.TemplateItem> items = new HashMap<>(template.result.ids);
            // Unless the look comes from the database, components whose GUIDs appear among the
            // request's SKUs are removed, so only the other components are fetched here.
            if (!fromDatabase) {
                for (MakeupRequest.Sku item : metadata.getSkus()) {
                    items.remove(item.itemGuid);
                }
            }
            for (TemplateUtil.TemplateItem component : items.values()) {
                futures.add(downloadComponent(component, metadata.getGuid()));
            }
            // The same resource URL is fetched twice: once to the first look info whose GUID
            // matches the request, and once to the first matching look resource, under distinct
            // temporary names (guid and guid_resource) so the two downloads do not share a file.
            if (hasLocalZip()) {
                Collection<LookInfo> thumbs = template.result.lookInfos;
                for (LookInfo thumb : thumbs) {
                    if (metadata.getGuid().equals(thumb.getGuid())) {
                        futures.add(downloadFile(metadata.getResourceUrl(), metadata.getGuid(), thumb.getThumbnail(), pool));
                        break;
                    }
                }

                Collection<LookResource> csvFiles = template.getLookResources();
                for (LookResource csv : csvFiles) {
                    if (metadata.getGuid().equals(csv.getGuid())) {
                        futures.add(downloadFile(metadata.getResourceUrl(), metadata.getGuid() + "_resource", csv.getPath(), pool));
                        break;
                    }
                }
            }
            // The inner-file total is set before the callbacks are attached, so completion counts
            // are never compared against the unknown value -1. For example, three components plus
            // both resource copies give a total of 5.
            progress.setInnerFilesAmount(futures.size());
            InnerFileProgressCallback observer = new InnerFileProgressCallback(this);

            for (ListenableFuture<?> future : futures) {
                FutureUtils.addCallback(future, observer, ThreadPools.ANY);
            }
            // allAsList fails if any single download fails; on success the result carries the
            // template and an empty cache-entry list.
            return FluentFuture.from(Futures.allAsList(futures))
                    .transform(list -> createResult(this, template, list));
        }

        /**
         * Bridges the id-system Single into a future that completes with null; the subscription is
         * added to pool so that it can be cancelled.
         */
        public final ListenableFuture<?> downloadComponent(TemplateUtil.TemplateItem component, String guid) {
            SettableFuture result = SettableFuture.create();
            pool.add(((Single<List>) IdSystemDataHelper.getDownloadIdSystemSingle(Collections.singleton(component), guid, priority, pool))
                    .subscribe(list -> onComponentDownloaded(result, list), e -> onComponentDownloadFailed(result, e)));
            return result;
        }

        public final ListenableFuture<TemplateUtil.TemplateBundle> downloadAllComponents(TemplateUtil.TemplateBundle template,
                Configuration.ImageSource imageSource) {
            SettableFuture<TemplateUtil.TemplateBundle> result = SettableFuture.create();
            // Collections2.filter returns a live view, not a copy, so both size() and the later
            // iteration run isStoredItem, a database lookup, on each GUID again.
            Collection<String> skuGuids = Collections2.filter(template.result.skuGuids, guid -> isStoredItem(guid));
            progress.setSkuAmount(skuGuids.size());
            // flatMapMaybe runs the SKU downloads concurrently. Because downloadSku turns each
            // error into its GUID, the list completes even when some SKUs fail, and only an error
            // outside those per-SKU streams fails the future.
            pool.add(Observable.fromIterable(skuGuids)
                    .flatMapMaybe(guid -> downloadSku(this, imageSource, guid))
                    .toList()
                    .subscribe(list -> onAllSkusDownloaded(result, template, list),
                            e -> onSkuDownloadFailed(result, e)));
            return result;
        }

        /**
         * Downloads one URL, takes the first file, and records its path and size in the given
         * cache-entry builder before completing.
         */
        public final ListenableFuture<File> downloadLookThumbnail(Pair<String, DownloadImage.Builder> pair) {
            Logger.info("DownloadMakeupHandle", "downloadLookThumbnail url: " + pair.first);
            String url = pair.first;
            DownloadImage.Builder cacheEntry = pair.second;
            SettableFuture<File> result = SettableFuture.create();
            pool.add(((Observable<List>) ImageDownloadHelper.downloadAll(Collections.singleton(url), priority, pool))
                    .map(list -> firstFile(list))
                    .subscribe(file -> onThumbnailDownloaded(cacheEntry, result, file), e -> onThumbnailDownloadFailed(result, e)));
            return result;
        }

        public static ListenableFuture<TemplateUtil.TemplateBundle> parseZipInfo(MakeupRequest metadata) {
            // Throws IllegalStateException on the main thread, which is why buildPipeline runs
            // this step on EXECUTOR.
            Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "must not run on the main thread");
            Optional outcome = metadata.getParser().process(metadata, MakeupStyleCatalog.SourceType.DOWNLOAD);
            if (outcome.isPresent()) {
                return Futures.immediateFuture(new TemplateUtil.TemplateBundle((TemplateUtil.ResultBundle) outcome.get()));
            }
            // An absent parser outcome becomes a failed future instead of an exception, so the
            // pipeline fails through its normal error path.
            return Futures.immediateFailedFuture(new DataFormatException("[getProcessResult] parse zip info failed."));
        }

        public final ListenableFuture<File> downloadZip(URI uri) {
            // The temporary zip path depends on the request id and the URI; a null path fails at
            // once with an IOException before any request is built.
            File zipFile = getTempZipFile();
            if (zipFile == null) {
                return Futures.immediateFailedFuture(new IOException("Create zip file failed"));
            }

            downloadRequest = new MultipartDownload.Builder(uri, zipFile)
                    .setPriority(priority)
                    .setKey(key2)
                    .setListener(dispatcher)
                    .build();

            // Each progress value from the multipart request is forwarded to the task's listeners.
            downloadRequest.addListener(progress -> reportProgress(this, progress));
            // Checked after the request is built but before it is submitted, so a cancelled group
            // never reaches the network.
            pool.throwIfCancelled();

            return FluentFuture.from((ListenableFuture<File>) Singletons.getApiClient().submit(downloadRequest))
                    .applyTransformer(future -> unzipDownloadedZip(this, future));
        }

        /**
         * Throws SkipCallbackException if the task is already cancelled; otherwise, once started
         * is set, cancel() returns false from then on.
         */
        public void markStarted() {
            synchronized (lock) {
                throwIfCancelled();
                started = true;
            }
        }

        @Override
        public boolean cancel() {
            synchronized (lock) {
                return started == false && super.cancel();
            }
        }

        /**
         * Signals cancellation with SkipCallbackException rather than a cancellation exception.
         */
        public void throwIfCancelled() {
            if (isCancelled()) {
                throw new SkipCallbackException("Future had been cancelled.");
            }
        }

        /**
         * Shared by local and downloaded zips: the file produced by the given future is unzipped
         * and moved into the look folder.
         */
        public final FluentFuture addUnzipStep(FluentFuture<File> future) {
            return future.transformAsync(file -> unzipAndMove(this, future, file));
        }

        /**
         * Static accessors for the task's progress tracker, multipart request, request metadata
         * and cacheable flag.
         */
        public static ProgressTracker getProgressTracker(MakeupDownloadTask task) {
            return task.progress;
        }

        public static MultipartDownload getRequest(MakeupDownloadTask task) {
            return task.downloadRequest;
        }

        public static MakeupRequest getMetadata(MakeupDownloadTask task) {
            return task.metadata;
        }

        public static boolean isCacheable(MakeupDownloadTask task) {
            return task.cacheable;
        }

        /**
         * Static form of setProgress, used by the multipart listener and by the tracker.
         */
        public static void reportProgress(MakeupDownloadTask task, double progress) {
            task.setProgress(progress);
        }

        public static ListenableFuture<TemplateUtil.TemplateBundle> verifyPreloadItems(MakeupDownloadTask task,
                TemplateUtil.TemplateBundle template) {
            return task.checkPreloadItems(template);
        }

        /**
         * Both the unzipped folder and the request must be non-null; parsing and deletion of a
         * temporary folder happen in parseTemplateFile.
         */
        public static ListenableFuture<TemplateUtil.TemplateBundle> parseDownloadedTemplate(MakeupDownloadTask task, File file) {
            return task.parseTemplateFile(Preconditions.checkNotNull(file), Preconditions.checkNotNull(task.metadata));
        }

        public static FluentFuture unzipLocalZip(MakeupDownloadTask task, FluentFuture future) {
            return task.addUnzipStep(future);
        }

        public static FluentFuture unzipDownloadedZip(MakeupDownloadTask task, FluentFuture future) {
            return task.addUnzipStep(future);
        }

        /**
         * onErrorReturn comes before doOnSuccess, so a failed SKU is logged, emits its own GUID
         * and is still counted as done. For example, with 4 SKUs of which 1 fails, skuDone still
         * reaches 4 and the SKU share of progress reaches its full 0.24.
         */
        public static Maybe<String> downloadSku(MakeupDownloadTask task, Configuration.ImageSource source, String guid) {
            return ((Single<Object>) ApplyEffectUtility.useSkuByCacheStrategy(guid, task.cacheStrategy, source, task.pool, task.priority, null))
                    .map(Object::toString)
                    .onErrorReturn(e -> logSkuFailure(guid, e))
                    .doOnSuccess(skuGuid -> countSkuDownload(task, skuGuid)).toMaybe();
        }

        /**
         * Returns the GUID as the fallback value, which keeps the SKU stream going after a
         * failure.
         */
        public static String logSkuFailure(String guid, Throwable e) {
            Logger.error("DownloadMakeupHandle", "download sku failed, GUID=" + guid, e);
            return guid;
        }

        /**
         * The GUID is not used; each call adds one completed SKU and may push a progress update.
         */
        public static void countSkuDownload(MakeupDownloadTask task, String guid) {
            task.progress.incrementSkuDone();
        }

        public static boolean isNotEmpty(String s) {
            return !TextUtils.isEmpty(s);
        }

        /**
         * Queries the readable database on the calling thread for an existing id-system row with
         * this GUID.
         */
        public static boolean isStoredItem(String guid) {
            return IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), guid);
        }

        /**
         * Only the first look info is used: its thumbnail is the URL, and its GUID is the
         * reference id of a LOOK-type cache entry whose path and size are filled in later.
         */
        public static Pair<String, DownloadImage.Builder> thumbnailRequestOf(TemplateUtil.TemplateBundle template) {
            String url = ((LookInfo) template.result.lookInfos.get(0)).getThumbnail();
            return Pair.create(url, new DownloadImage.Builder().setUrl(url)
                    .setReferenceId(((LookInfo) template.result.lookInfos.get(0)).getGuid()).setType(DownloadImageDao.DownloadType.LOOK));
        }

        /**
         * Links one SKU to the request's look GUID; a null SKU fails at the checkNotNull.
         */
        public static ReferenceElementInfo templateInfoOf(MakeupDownloadTask task, MakeupRequest.Sku sku) {
            return new ReferenceElementInfo(Preconditions.checkNotNull(sku).getGuid(), Collections.singletonList(task.metadata.getGuid()));
        }

        /**
         * put replaces any entry with the same id, so a repeated id leaves a single component.
         */
        public static void putIdSystemComponent(Map map, String id) {
            map.put(id, new TemplateUtil.TemplateItem(id, TemplateUtil.TemplateItem.IdType.ID_SYSTEM,
                    null, MakeupStyleCatalog.SourceType.DOWNLOAD));
        }

        /**
         * The per-SKU list is discarded; the future completes with the unchanged template.
         */
        public static void onAllSkusDownloaded(SettableFuture future, TemplateUtil.TemplateBundle template, List list) {
            Logger.info("DownloadMakeupHandle", "download succeed");
            future.set(template);
        }

        public static void onSkuDownloadFailed(SettableFuture future, Throwable e) {
            Logger.error("DownloadMakeupHandle", "download sku task failed", e);
            future.setException(e);
        }

        /**
         * The downloaded list is discarded; callers only wait for completion.
         */
        public static void onComponentDownloaded(SettableFuture future, List list) {
            future.set(null);
        }

        public static void onComponentDownloadFailed(SettableFuture future, Throwable e) {
            Logger.error("DownloadMakeupHandle", "download by id system failed", e);
            future.setException(e);
        }

        /**
         * The builder is filled before the future is set, so the code that builds the cache entry
         * after allAsList sees the path and size.
         */
        public static void onThumbnailDownloaded(DownloadImage.Builder cacheEntry, SettableFuture future, File file) {
            cacheEntry.setPath(file.getAbsolutePath());
            cacheEntry.setSize(file.length());
            Logger.info("DownloadMakeupHandle", "download succeed");
            future.set(file);
        }

        public static void onThumbnailDownloadFailed(SettableFuture future, Throwable e) {
            Logger.error("DownloadMakeupHandle", "download look thumbnail failed", e);
            future.setException(e);
        }

        public static void onBackgroundDownloaded(MakeupDownloadTask task, SettableFuture future,
                TemplateUtil.TemplateBundle template) {
            Logger.info("DownloadMakeupHandle", "download background succeed");
            task.progress.incrementBackgroundDone();
            future.set(template);
        }

        public static void onBackgroundDownloadFailed(SettableFuture future, Throwable e) {
            Logger.error("DownloadMakeupHandle", "download background task failed", e);
            future.setException(e);
        }

        /**
         * Assumes at least one file; an empty list makes get(0) throw inside map, which routes to
         * the thumbnail failure handler.
         */
        public static File firstFile(List list) {
            return (File) list.get(0);
        }

        /**
         * Deletes any existing target first. If the rename fails, the downloaded file is deleted
         * and the move fails with a RuntimeException.
         */
        public static File moveDownloadedFile(String path, Event.FileEvent result) {
            File file = Preconditions.checkNotNull(result).getFile();
            File target = new File(path);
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

        /**
         * When moveFile is false, the unzipped temporary folder is returned as it is and is not
         * deleted here. Otherwise it is renamed into place when the look folder is missing, or
         * merged into the existing folder by a recursive copy.
         */
        public static File moveUnzippedFolder(MakeupDownloadTask task, File file) {
            Preconditions.checkNotNull(file);
            File folder = task.getFile();
            try {
                if (!task.moveFile) {
                    return file;
                }
                if (!folder.exists()) {
                    if (!file.renameTo(folder)) {
                        throw new IOException("Can't rename src=\"" + file + "\" to dst=\"" + folder + "\"");
                    }
                } else {
                    FileUtils.copyRecursively(file, folder);
                }
                return folder;
            } catch (Throwable e) {
                FileUtils.delete(folder);
                throw Throwables.propagate(e);
            } finally {
                // With moveFile set, the temporary source is deleted on both success and failure;
                // after a successful rename it has already moved away.
                if (task.moveFile) {
                    FileUtils.delete(file);
                }
            }
        }

        /**
         * Deletion errors are logged and swallowed so that they never hide the original failure,
         * which is always rethrown; the declared File return value is never produced.
         */
        public static File cleanUpOnFailure(MakeupDownloadTask task, Throwable e) {
            File zipFile = task.getTempZipFile();
            if (zipFile != null) {
                try {
                    FileUtils.delete(zipFile);
                } catch (Throwable deleteError) {
                    Logger.warn("DownloadMakeupHandle", "delete zip file failed. zipFile=" + zipFile, e);
                }
            }
            // The look folder is removed only when this task moves files into it; without moveFile
            // the folder is left alone.
            if (task.moveFile) {
                File folder = task.getFile();
                if (folder != null) {
                    try {
                        FileUtils.delete(folder);
                    } catch (Throwable deleteError) {
                        Logger.warn("DownloadMakeupHandle", "delete folder failed. folder=" + folder, e);
                    }
                }
            }
            throw Throwables.propagate(e);
        }

        /**
         * markStarted comes first, so a task cancelled before this point fails here and stores
         * nothing. After it, cancel() can no longer succeed, so the commit below cannot race with
         * cancellation.
         */
        public static File finish(MakeupDownloadTask task, DownloadResult result) {
            Preconditions.checkNotNull(result);
            task.markStarted();
            task.result = result;
            if (task.autoCommit) {
                task.commit();
            }
            return DownloadResult.folderOf(result);
        }

        /**
         * Writes the request JSON and a fixed category id as two files in the look folder; each
         * file has its own try block, so a failed first write does not stop the second.
         */
        public static void writeMetadataFiles(File folder, MakeupDownloadTask task) {
            // write failures are ignored
            try (Writer writer = new FileWriter(folder + File.separator + "makeup_metadata.json");
                    BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                bufferedWriter.write(task.metadata.getJson().toString());
            } catch (IOException ignored) {
            }
            try (Writer writer = new FileWriter(folder + File.separator + "makeup_category_id");
                    BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                bufferedWriter.write(Long.toString(1420059L));
            } catch (IOException ignored) {
            }
        }

        /**
         * Runs every write of writeToDatabase within a single transaction on the writable
         * database.
         */
        public static void saveToDatabase(DownloadResult result, MakeupDownloadTask task) {
            SQLiteDatabase database = YMKDatabase.getWritableDatabase();
            SqlExecutor.runInTransaction(database, () -> writeToDatabase(result, task, database));
        }

        /**
         * The cache record uses the size of the look folder as it is on disk now, typed NAIL_LOOK
         * when the first look's type equals the nail value and MAKEUP_LOOK otherwise.
         */
        public static void writeToDatabase(DownloadResult result, MakeupDownloadTask task, SQLiteDatabase database) {
            List looks = DownloadResult.templateOf(result).result.lookInfos;
            if (!CollectionUtils.isEmpty(looks)) {
                LookInfo look = (LookInfo) looks.get(0);
                long folderSize = FileUtils.sizeOf(task.getFile());
                CacheRecordDao.CacheType type = LookInfo.Type.NAIL.value.equals(look.getType())
                        ? CacheRecordDao.CacheType.NAIL_LOOK : CacheRecordDao.CacheType.MAKEUP_LOOK;
                CacheRecordDao.save(database,
                        CacheRecordDao.CacheRecord.create(look.getGuid(), type, task.getFile().getAbsolutePath(), folderSize));
                // The first look info is replaced by a copy carrying the request's fun sticker
                // GUID before TemplateUtil.save, so the saved template includes it.
                looks.set(0, new LookInfo.Builder(look).setFunStickerGuid(task.metadata.getFunStickerGuid()).build());
            }
            TemplateUtil.save(DownloadResult.templateOf(result));
            if (!MakeupRequest.isEmpty(task.metadata)) {
                MakeupDao.insert(database, task.metadata.getId(), task.metadata);
            }
            task.saveTemplateData();
            // Only ID_SYSTEM components get id-system rows, each tied to the request id; the fun
            // sticker gets one more row of its own below.
            for (TemplateUtil.TemplateItem component : DownloadResult.templateOf(result).result.ids.values()) {
                if (component.idType == TemplateUtil.TemplateItem.IdType.ID_SYSTEM) {
                    IdSystemInfoDao.insert(database, new TemplateRecord(component.getGuid(), task.metadata.getId()));
                }
            }
            if (!TextUtils.isEmpty(task.metadata.getFunStickerGuid())) {
                IdSystemInfoDao.insert(database,
                        new TemplateRecord(task.metadata.getFunStickerGuid(), task.metadata.getId()));
            }
            // Inserts the result's image cache entries, which is an empty list unless the preload
            // thumbnail path produced entries.
            DownloadImageDao.INSTANCE.insertAll(database, DownloadResult.cacheEntriesOf(result));
        }

        /**
         * Each amount starts at -1 to mean not yet known and counts as zero progress. Counters are
         * atomic because download callbacks may arrive on different threads.
         */
        public final class ProgressTracker {
            public volatile int skuAmount = -1;
            public volatile int innerFilesAmount = -1;
            public volatile int backgroundAmount = -1;

            public final AtomicInteger skuDone = new AtomicInteger();
            public final AtomicInteger innerFilesDone = new AtomicInteger();
            public final AtomicInteger backgroundDone = new AtomicInteger();
            /** Set once the task's future is done (MakeupCancelTask): later counts push no progress. */
            public volatile boolean stopped;

            /**
             * After this, updateProgress stops publishing, though computeProgress still returns
             * values.
             */
            public void stop() {
                stopped = true;
            }

            /**
             * Each increment publishes a new value at once, but only for preload tasks.
             */
            public void incrementSkuDone() {
                skuDone.incrementAndGet();
                updateProgress();
            }

            /**
             * Zero is allowed and makes the SKU share complete at once; a negative value is
             * rejected before the field changes.
             */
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

            /**
             * Preload progress starts at a floor of 0.4 and adds weighted shares: SKUs 0.24, inner
             * files 0.18, background 0.18. For example, with 2 of 4 SKUs done, inner files unknown
             * and the background done, the result is 0.4 + 0.12 + 0 + 0.18 = 0.70.
             */
            public double computeProgress() {
                double skuProgress = 0;
                double innerProgress = 0;
                double backgroundProgress = 0;
                if (MakeupDownloadTask.this.preload) {
                    if (skuAmount < 0) {
                        skuProgress = 0;
                    } else {
                        // Comparing done with the amount first gives 1.0 for an amount of zero, so
                        // 0/0 is never computed.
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

                // Outside preload, progress is the multipart request's own value once downloadZip
                // has created it; before that, and for local zips where it is never created, the
                // result is 0.
                return getRequest(MakeupDownloadTask.this) != null && getRequest(MakeupDownloadTask.this) != null ? getRequest(MakeupDownloadTask.this).getProgress() :
                        backgroundProgress;
            }

            /**
             * Publishes only for preload tasks that have not been stopped; other tasks report
             * through the multipart listener.
             */
            public final void updateProgress() {
                if (MakeupDownloadTask.this.preload && !stopped) {
                    reportProgress(MakeupDownloadTask.this, computeProgress());
                }
            }

            @Override
            public String toString() {
                // Shows the SKU and inner-file counts only; the background counts are left out.
                return "sku progress=" + skuDone + "/" + skuAmount
                        + ", inner files progress=" + innerFilesDone + "/" + innerFilesAmount;
            }
        }

        /**
         * A local zip is wrapped in an already completed future so that it goes through the same
         * unzip-and-move step as a downloaded zip.
         */
        public final ListenableFuture<File> processZip(File zip) {
            zip = Preconditions.checkNotNull(zip, "zipFile can't be null");
            return FluentFuture.from(Futures.immediateFuture(zip)).applyTransformer(future -> unzipLocalZip(this, future));
        }

        /**
         * The parser records failures in template.error instead of throwing, so the error is
         * checked after parsing and turned into a failed future.
         */
        public final ListenableFuture<TemplateUtil.TemplateBundle> parseTemplateFile(File file, MakeupRequest metadata) {
            final TemplateUtil.TemplateBundle template = new TemplateUtil.TemplateBundle();
            new TemplateParser(YMKDatabase.getWritableDatabase(), new TemplateUtil.ParseParams(file.getAbsolutePath() + "/",
                            "makeup_template.xml", MakeupStyleCatalog.SourceType.DOWNLOAD), template).parseTemplateWithCallback(metadata);

            // Without moveFile the parsed folder is the temporary unzip folder, so it is deleted
            // once parsing is done.
            if (!moveFile) {
                FileUtils.delete(file);
            }

            return template.error != null
                    ? Futures.immediateFailedFuture(template.error)
                    : Futures.immediateFuture(template);
        }

        /**
         * True when the request has a non-empty resource URL; this makes downloadMissing fetch the
         * extra thumbnail and resource files.
         */
        public final boolean hasLocalZip() {
            return !TextUtils.isEmpty(metadata.getResourceUrl());
        }

        /**
         * Derived from the request id and the task URI, so downloadZip and cleanUpOnFailure
         * resolve the same path.
         */
        public final File getTempZipFile() {
            return PathProvider.getZipFile(metadata.getId(), uri);
        }

        /**
         * With includeSkus, one reference info per SKU is merged with the others and inserted, and
         * an empty SKU list writes nothing. Otherwise one info for the request id, with no inner
         * looks, is merged with the stored row and written.
         */
        public final void saveTemplateData() {
            ReferenceElementInfo templateInfo;
            if (includeSkus) {
                if (!metadata.getSkus().isEmpty()) {
                    final List<ReferenceElementInfo> templateInfoList = Lists.transform(metadata.getSkus(),
                                    sku -> templateInfoOf(this, sku));
                    Collection<ReferenceElementInfo> bestTemplateInfos = ReferenceElementInfoDao.mergeAll(templateInfoList);
                    for (ReferenceElementInfo info : bestTemplateInfos) {
                        ReferenceElementInfoDao.insert(YMKDatabase.getWritableDatabase(), info);
                    }
                }

            } else {
                final List innerLookIds = Collections.emptyList();
                templateInfo = new ReferenceElementInfo(metadata.getId(), innerLookIds);
                templateInfo = ReferenceElementInfoDao.mergeWithDb(templateInfo);
                ReferenceElementInfoDao.insert(YMKDatabase.getWritableDatabase(), templateInfo);
            }
        }

        /**
         * Immutable holder passed from the download steps to finish and commit: the parsed
         * template, the image cache entries to insert, and the look folder.
         */
        public static final class DownloadResult {
            public final TemplateUtil.TemplateBundle template;
            public final List cacheEntries;
            public final File folder;

            /**
             * Used when there are no image cache entries to record.
             */
            public DownloadResult(TemplateUtil.TemplateBundle template, File folder) {
                this(template, Collections.emptyList(), folder);
            }

            public DownloadResult(TemplateUtil.TemplateBundle template, List cacheEntries, File folder) {
                this.template = template;
                this.cacheEntries = cacheEntries;
                this.folder = folder;
            }

            public static File folderOf(DownloadResult result) {
                return result.folder;
            }

            public static TemplateUtil.TemplateBundle templateOf(DownloadResult result) {
                return result.template;
            }

            public static List cacheEntriesOf(DownloadResult result) {
                return result.cacheEntries;
            }
        }
    }

    /**
     * Public mutable fields with defaults: empty metadata, null key, normal priority, no-op
     * dispatcher, autoCommit, moveFile and cacheable on, cache-first strategy and FILE images. The
     * static accessors are how the task reads them.
     */
    public static final class MakeupDownloadBuilder {

        public MakeupRequest metadata = MakeupRequest.EMPTY;
        public MultipartDownload.DownloadKey key = Keys.NULL_KEY;
        public File file;
        public NetworkTaskManager.Priority priority = NetworkTaskManager.Priority.NORMAL;
        public DownloadListener dispatcher = DownloadListener.NONE;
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
        /**
         * Each builder gets its own cancel group unless setPool replaces it.
         */
        public Cancelables pool = new Cancelables("MakeupDownload");
        public boolean includeSkus;
        /**
         * Null by default, which disables the availability checks in the preload path.
         */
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

        public static MakeupRequest metadataOf(MakeupDownloadBuilder builder) {
            return builder.metadata;
        }

        public static MultipartDownload.DownloadKey keyOf(MakeupDownloadBuilder builder) {
            return builder.key;
        }

        public static File fileOf(MakeupDownloadBuilder builder) {
            return builder.file;
        }

        public static NetworkTaskManager.Priority priorityOf(MakeupDownloadBuilder builder) {
            return builder.priority;
        }

        public static DownloadListener dispatcherOf(MakeupDownloadBuilder builder) {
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

        public static Cancelables poolOf(MakeupDownloadBuilder builder) {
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

        /**
         * The request's file size is narrowed to int, so a size above Integer.MAX_VALUE wraps. The
         * target folder comes from PathProvider for this request.
         */
        public static MakeupDownloadBuilder fromMetadata(MakeupRequest metadata) {
            return new MakeupDownloadBuilder().setMetadata(metadata).setFileSize((int) metadata.getFileSize()).setFile(new File(PathProvider.getLookFolderPath
                    (metadata)));
        }

        /**
         * Same as fromMetadata but with a local zip, which makes createTask return the base task
         * and the pipeline take the unzip path; a null file throws with a message.
         */
        public static MakeupDownloadBuilder fromZip(MakeupRequest metadata, File file) {
            MakeupDownloadBuilder builder = fromMetadata(metadata);
            builder.zipFile = Preconditions.checkNotNull(file, "lookZipFile can't be null");
            return builder;
        }

        public MakeupDownloadBuilder setMetadata(MakeupRequest metadata) {
            // Null is rejected, so the field never holds null when set through here;
            // MakeupRequest.EMPTY remains the value for no request.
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

        public MakeupDownloadBuilder setPool(Cancelables pool) {
            // A null pool falls back to a group of its own.
            this.pool = pool == null ? new Cancelables("MakeupDownload") : pool;
            return this;
        }

        /**
         * Null is accepted and turns the availableIds checks off again.
         */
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

        /**
         * Accepts null without a check; commit later calls onEnd on whatever value is stored here.
         */
        public MakeupDownloadBuilder setDispatcher(DownloadListener dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public MakeupDownloadBuilder setKey(MultipartDownload.DownloadKey key) {
            this.key = Preconditions.checkNotNull(key, "key can't be null");
            return this;
        }

        public MakeupDownloadBuilder setPriority(NetworkTaskManager.Priority priority) {
            this.priority = Preconditions.checkNotNull(priority, "priority can't be null");
            return this;
        }

        public MakeupDownloadBuilder setFileSize(int fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public MakeupDownloadBuilder setFile(File file) {
            // A null folder is rejected here, since the task hands it to the superclass and
            // deletes or fills it.
            this.file = Preconditions.checkNotNull(file);
            return this;
        }

        public MakeupDownloadBuilder setAutoCommit(boolean autoCommit) {
            this.autoCommit = autoCommit;
            return this;
        }

        /**
         * The download starts before the task is added to the pool; cancelling the pool afterwards
         * can cancel the task until finish calls markStarted.
         */
        public DownloadTask start() {
            final MakeupDownloadTask task = MakeupDownloadFactory.create(this);
            task.startDownload(Singletons.getApiClient());
            pool.addAll(Collections.singletonList(Cancelables.of(task)));
            return task;
        }
    }

    /**
     * One entry per downloadable GUID with its size and a mutable progress value; progress starts
     * at zero and has no synchronisation.
     */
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
        /**
         * skuIds and items list the look first and then each SKU, in the order of the request, and
         * are kept in the same order.
         */
        public final List<String> skuIds = new ArrayList<>();
        public final List items = new ArrayList<>();
        public final boolean skusIncluded;
        public final String guid;
        /**
         * Copies of the builder's autoCommit, moveFile and cacheable flags, exposed through static
         * accessors.
         */
        public final boolean commitOnSuccess;
        public final boolean moveOnSuccess;
        public final boolean cacheEnabled;

        public final Consumer<Event.ProgressEvent> progressObserver = new AverageUpdater(this);

        /**
         * Progress reported by getProgress for this type, separate from the base tracker;
         * setProgressValue writes it.
         */
        public volatile double progress2;

        public SkuMakeupDownloadTask(MakeupDownloadBuilder builder) {
            super(builder);
            // The look's own GUID comes first, so it goes into the first batch of requests.
            skuIds.add(MakeupDownloadBuilder.metadataOf(builder).getGuid());
            items.add(new DownloadItem(MakeupDownloadBuilder.metadataOf(builder).getGuid(),
                    MakeupDownloadBuilder.metadataOf(builder).getFileSize()));

            for (MakeupRequest.Sku item : MakeupDownloadBuilder.metadataOf(builder)
                    .getSkus()) {
                skuIds.add(item.getGuid());
                items.add(new DownloadItem(item.getGuid(), item.getSize()));
            }

            // The look GUID is kept only when SKUs are included; otherwise the field is set to an
            // empty string.
            if (builder.isIncludeSkus()) {
                skusIncluded = true;
                guid = MakeupDownloadBuilder.metadataOf(builder).getGuid();
            } else {
                skusIncluded = false;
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
            // When SKUs are included the batch request is built with the extra true argument; the
            // priority always comes from the task.
            return (task.skusIncluded ? new ProductBatchRequest(batch, true) : new ProductBatchRequest(batch))
                    .setPriority(task.priority).request().toMaybe();
        }

        public static List itemsOf(SkuMakeupDownloadTask task) {
            return task.items;
        }

        /**
         * Completes the DownloadTask future with the event's value instead of going through
         * finish.
         */
        public static void onDownloadSucceeded(SkuMakeupDownloadTask task, Event.FileEvent result) {
            task.getFuture().set(result.getValue());
        }

        /**
         * Fails the task future directly; unlike the base pipeline, no cleanup of temporary files
         * runs on this path.
         */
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

        public static Consumer<Event.ProgressEvent> progressObserverOf(SkuMakeupDownloadTask task) {
            return task.progressObserver;
        }

        public static boolean commitOnSuccessOf(SkuMakeupDownloadTask task) {
            return task.commitOnSuccess;
        }

        @Override
        public void startDownload(NetworkTaskManager manager) {
            // Replaces the base pipeline entirely: the batched SKU responses go to PatternLoader
            // with the manager, and the final event or error settles the task future.
            buildSkuChain().flatMap(new PatternLoader(this, manager))
                    .subscribe(result -> onDownloadSucceeded(this, (Event.FileEvent) result),
                            e -> onDownloadFailed(this, (Throwable) e));
        }

        public final Single buildSkuChain() {
            // Batches hold at most 30 GUIDs. For example, 65 GUIDs give batches of 30, 30 and 5.
            // concatMapMaybe sends them one at a time in order on the io scheduler, and toList
            // collects the responses, with an empty Maybe adding nothing.
            return Observable.fromIterable(Lists.partition(skuIds,
                    30))
                    .concatMapMaybe(batch -> downloadSkuBatch(this, batch))
                    .subscribeOn(Schedulers.io())
                    .toList();
        }

        @Override
        public double getProgress() {
            // Returns progress2 instead of the base tracker value, so this type's progress comes
            // only from what is written there.
            return progress2;
        }
    }

}
