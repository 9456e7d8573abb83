/*
 * Wires the template stages into one RxJava Completable, built in the constructor and cached so
 * that every getTask subscriber shares a single run. Each stage is a static helper reached through
 * a small adapter object that carries this downloader plus the guid or metadata the step needs.
 * Progress goes out on progressSubject as overall fractions, from 0.0 at the lookup to 1.0 after
 * the insert. Several steps call checkCancelled, which throws once disposables is disposed, and
 * disposing also runs the hook that cancels the active multipart download.
 */
package app.background;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.FileUtils;
import app.cache.Logger;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundDao;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import app.store.BackgroundResponse;
import app.concurrent.ThreadPools;
import json.JsonMapper;
import sql.SqlExecutor;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.CompositeDisposable;
import app.download3.DownloadListener;
import app.download3.MultipartDownload;
import app.download3.NetworkTaskManager;
import app.download3.RequestTask;
import com.google.common.io.Files;
import com.google.common.hash.Hashing;
import init.Singletons;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import app.networkcache.handlers.ProductIdListRequest;
import app.storage.PathProvider;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.rx.FutureBridge;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import app.zip.ZipUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Background Downloading
 *
 * Process:
 * 1. Query template metadata for the specified guid.
 * 2. Download the template to local storage.
 * 3. Unzip the template to another local storage.
 * 4. Load the downloaded template info and save to database.
 */
final public class BackgroundDownloader implements TaskProvider {
    private static final String TAG = "BackgroundDownloader";
    /**
     * OFFSET is the progress value when the transfer starts and ALLOCATION is the share the
     * transfer fills, so the checksum step ends that band at 0.05 + 0.8 = 0.85.
     */
    private static final double DOWNLOAD_STAGE_ALLOCATION = 0.8;
    private static final double DOWNLOAD_STAGE_OFFSET = 0.05;

    public final MultipartDownload.DownloadKey downloadRequest;
    /**
     * Network priority passed to setPriority; DownloaderBuilder defaults it to NORMAL.
     */
    public final NetworkTaskManager.Priority type;
    /**
     * BehaviorSubject replays the latest fraction to late subscribers; each stage pushes a Double
     * here on whatever thread that stage runs.
     */
    public final BehaviorSubject progressSubject = BehaviorSubject.create();
    /**
     * Disposing this is the cancel signal: checkCancelled tests it, and the stop hook added in
     * createDownloadSingle runs at that moment.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Completable resultTask;

    /**
     * Builds the pipeline without starting it, since both first steps use Single.defer; work
     * begins on the first subscription to resultTask.
     */
    public BackgroundDownloader(DownloaderBuilder builder) {
        this.downloadRequest = DownloaderBuilder.getRequestBuilder(builder);
        this.type = DownloaderBuilder.getType(builder);
        // Shared slot for the metadata, because the unzip step receives only the downloaded File
        // and reads the guid from here.
        final AtomicReference<BackgroundMetadata> metadataHolder = new AtomicReference<>();
        final Single metadataObservable;
        if (DownloaderBuilder.getGuid(builder) != null) {
            metadataObservable = queryMetadataTask(DownloaderBuilder.getGuid(builder))
                    .flatMap(DownloadAfterMetadataFunction.create(this, metadataHolder, builder));
        } else if (DownloaderBuilder.getMetadata(builder) != null) {
            // Metadata given directly skips the lookup, so the holder is filled here instead of
            // after a query.
            metadataHolder.set(DownloaderBuilder.getMetadata(builder));
            metadataObservable = createDownloadTask(DownloaderBuilder.getMetadata(builder), DownloaderBuilder.isForceDownload(builder));
        } else {
            // Reached only when the builder carries neither a guid nor metadata.
            throw new AssertionError();
        }
        // cache() runs the chain once and replays its completion or error to later subscribers, so
        // repeated getTask calls do not restart the download.
        this.resultTask = metadataObservable
                .flatMapCompletable(UnzipAfterDownloadFunction.create(this, metadataHolder))
                .cache();
    }

    /**
     * Completable.fromAction defers the insert until subscription; both handlers are built with
     * the same info.
     */
    public final Completable buildTask(BackgroundInfo info) {
        return Completable.fromAction(SaveToDatabaseCallable.create(this, info))
                .doOnComplete(LogInsertSuccessConsumer.create(info))
                .doOnError(LogInsertFailureConsumer.create(info));
    }

    /**
     * Throws CancellationException after disposables is disposed, which fails the surrounding Rx
     * chain at the next stage boundary instead of emitting more progress.
     */
    public final void checkCancelled() {
        if (this.disposables.isDisposed()) {
            throw new CancellationException();
        }
    }

    /**
     * Extracts into a sibling folder named after the guid plus _temp, then moves the result to the
     * guid folder under the background folder; for guid g1 that is g1_temp, then g1.
     */
    public final Single createUnzipTask(String guid, File unzipSrcDir) {
        Objects.requireNonNull(guid);
        Objects.requireNonNull(unzipSrcDir);

        Logger.info(TAG, "[createUnzipSingle] start. guid=" + guid);

        final String unzipDstDirPath = PathProvider.getBackgroundFolder() + "/" + guid;
        final String unzipTempDirPath = unzipDstDirPath + "_temp";
        final File unzipDstDir = new File(unzipDstDirPath);
        final File unzipTempDir = new File(unzipTempDirPath);

        // observeOn(Schedulers.io()) moves the rename step and everything after it onto the IO
        // scheduler; doFinally runs once the Single ends by success, error or disposal.
        return ZipUtils.unzip(unzipSrcDir, unzipTempDir)
                .map(PassThroughFileFunction.create(this, unzipDstDir))
                .observeOn(Schedulers.io())
                .map(MoveUnzippedFunction.create(this, unzipDstDir, unzipTempDir, unzipTempDirPath, unzipDstDirPath))
                .doFinally(CleanupFilesAction.create(unzipSrcDir, unzipTempDir))
                .doOnSuccess(LogUnzipSuccessConsumer.create(guid))
                .doOnError(LogUnzipErrorConsumer.create(guid, unzipDstDir));
    }

    /**
     * fromCallable runs the callable at subscription time and delivers anything it throws as an
     * error signal.
     */
    public final Single createParseTask(BackgroundMetadata metadata, File downloadedFile) {
        Objects.requireNonNull(metadata);
        Objects.requireNonNull(downloadedFile);
        return Single.fromCallable(ParseTemplateCallable.create(this, metadata, downloadedFile))
                .doOnSuccess(LogParseSuccessConsumer.create(metadata))
                .doOnError(LogParseFailureConsumer.create(metadata));
    }

    /**
     * subscribeOn(Schedulers.io()) runs the deferred task setup on the IO scheduler;
     * DownloadFunction then checks the MD5, so success here means a verified file.
     */
    public final Single createDownloadTask(BackgroundMetadata metadata, boolean overwrite) {
        Objects.requireNonNull(metadata);
        return Single.defer(DownloadTaskCallable.create(this, metadata))
                .subscribeOn(Schedulers.io())
                .map(DownloadFunction.create(this, metadata))
                .doOnSuccess(DownloadSuccessConsumer.create(metadata))
                .doOnError(LogDownloadFailureConsumer.create(metadata));
    }

    /**
     * Single.defer re-runs the lookup for each subscription; MetadataFindFunction then reduces the
     * response to the first metadata or an error.
     */
    public final Single queryMetadataTask(String guid) {
        Objects.requireNonNull(guid);
        return Single.defer(MetadataQueryCallable.create(this, guid))
                .map(MetadataFindFunction.create(guid))
                .doOnSuccess(MetadataSuccessConsumer.create(guid))
                .doOnError(MetadataErrorConsumer.create(guid));
    }

    @Override
    public Completable getTask() {
        return this.resultTask;
    }

    public static void logUnzipOrParseFailure(BackgroundMetadata metadata, File file, Throwable e) {
        Logger.warn(TAG,
                "unzip or parse failed, guid=" + metadata.guid + " download url=" + metadata.downloadUrl
                + " zip file=" + file.getAbsolutePath() + " zip file size=" + file.length(), e);
    }

    public static void logParseFailure(BackgroundMetadata metadata, Throwable e) {
        Logger.error(TAG, "[parseTemplate] failed. guid=" + metadata.guid, e);
    }

    public static Completable buildTaskFrom(BackgroundDownloader downloader, BackgroundInfo info) {
        return downloader.buildTask(info);
    }

    /**
     * A null or empty checksum skips the comparison. Otherwise Guava renders the file's MD5 as
     * lowercase hex and TextUtils.equals compares it exactly, so any mismatch, including one of
     * letter case alone, throws IOException.
     */
    public static File verifyChecksum(BackgroundDownloader downloader, BackgroundMetadata metadata, File file)
            throws IOException {
        if (!TextUtils.isEmpty(metadata.checksum)) {
            String md5 = Files.asByteSource(file).hash(Hashing.md5()).toString();
            if (!TextUtils.equals(metadata.checksum, md5)) {
                throw new IOException("MD5 check failed");
            }
        }
        downloader.checkCancelled();
        downloader.progressSubject.onNext(DOWNLOAD_STAGE_OFFSET + DOWNLOAD_STAGE_ALLOCATION);
        return file;
    }

    public static void logDownloadFailure(BackgroundMetadata metadata, Throwable e) {
        Logger.error(TAG, "[createDownloadSingle] failed. guid=" + metadata.guid, e);
    }

    /**
     * Parses the extracted folder, then flatMapCompletable hands the BackgroundInfo to
     * ParseFunction, which returns buildTask, so the insert runs only after parsing succeeds.
     */
    public static CompletableSource parseAndSave(BackgroundDownloader downloader, BackgroundMetadata metadata, File file) {
        return downloader.createParseTask(metadata, file).flatMapCompletable(ParseFunction.create(downloader));
    }

    /**
     * Runs at each subscription: resets progress to 0.0 and returns the request for a one-element
     * guid list, whose response findMetadata later reduces.
     */
    public static SingleSource queryMetadata(BackgroundDownloader downloader, String guid) {
        Logger.info(TAG, "[queryMetadata] start. guid=" + guid);
        downloader.progressSubject.onNext(0.0);
        return new ProductIdListRequest(Collections.singletonList(guid)).build();
    }

    /**
     * Stores the fetched metadata before creating the download, so the unzip step that reads the
     * holder sees it; the forceDownload flag is passed along.
     */
    public static SingleSource downloadWithMetadata(BackgroundDownloader downloader,
            AtomicReference<BackgroundMetadata> metadataHolder, DownloaderBuilder builder, BackgroundMetadata metadata) {
        metadataHolder.set(metadata);
        return downloader.createDownloadTask(metadata, DownloaderBuilder.isForceDownload(builder));
    }

    /**
     * Resolves the target path from the guid and URI, builds the task with this downloader's key
     * and priority, and submits it; a malformed downloadUrl throws URISyntaxException before
     * submission.
     */
    public static SingleSource createDownloadSingle(BackgroundDownloader downloader, BackgroundMetadata metadata)
            throws URISyntaxException {
        Logger.info(TAG, "[createDownloadSingle] start. guid=" + metadata.guid);
        URI uri = new URI(metadata.downloadUrl);
        File file = PathProvider.getDownloadFile(metadata.guid, uri);
        MultipartDownload task = new MultipartDownload.Builder(uri, file)
                .setPriority(downloader.type)
                .setKey(downloader.downloadRequest)
                .setListener(DownloadListener.NONE)
                .build();
        task.addListener(ProgressReporter.create(downloader));
        // Registered before submission, so disposing disposables during the transfer calls
        // cancelFuture(false) on this task.
        downloader.disposables.add(Disposables.fromRunnable(StopDownloadRunnable.create(task)));
        downloader.progressSubject.onNext(DOWNLOAD_STAGE_OFFSET);
        // The submitted future is bridged to a Single that emits the downloaded File through
        // ThreadPools.ANY.
        return FutureBridge.toSingle(Singletons.getApiClient().submit(task), ThreadPools.ANY);
    }

    /**
     * Requires the holder to be filled already; an empty holder makes metadata.guid throw
     * NullPointerException.
     */
    public static CompletableSource unzipDownloaded(BackgroundDownloader downloader,
            AtomicReference<BackgroundMetadata> metadataHolder, File file) {
        BackgroundMetadata metadata = metadataHolder.get();
        return downloader.createUnzipTask(metadata.guid, file)
                .flatMapCompletable(UnzipAndParseFunction.create(downloader, metadata))
                .doOnError(UnzipErrorConsumer.create(metadata, file));
    }

    /**
     * Fills BackgroundInfo from the metadata and the canonical folder path, picks the format by
     * whether the template JSON file exists, and fails when the info points at no usable files.
     */
    public static BackgroundInfo parseTemplate(BackgroundDownloader downloader, BackgroundMetadata metadata, File folder)
            throws IOException {
        Logger.info(TAG, "[parseTemplate] start. guid=" + metadata.guid);
        BackgroundInfo.Builder infoBuilder = BackgroundInfo.builder()
                .setGuid(metadata.guid)
                .setUsageType(metadata.usageType)
                .setExpiredDate(metadata.expiredDate)
                .setFolderPath(folder.getCanonicalPath());
        File templateFile = new File(folder, "background_template.json");
        if (templateFile.exists()) {
            JsonElement json = readJson(templateFile);
            // Format 2 stores the template JSON after a round trip through BackgroundPayload;
            // without the file, format 1 stores none.
            infoBuilder.setFormat(2).setTemplateJson(toTemplateJson(json, BackgroundResponse.BackgroundPayload.class));
        } else {
            infoBuilder.setFormat(1);
        }
        BackgroundInfo info = infoBuilder.build();
        List fileList = info.getFileList();
        List extraFileList = info.getExtraFileList();
        File file = new File(info.getFilePath());
        // && binds tighter than ||, so this fails when both lists are empty, or whenever the file
        // at getFilePath is missing even if the lists have entries.
        if (CollectionUtils.isEmpty(fileList) && CollectionUtils.isEmpty(extraFileList) || !file.exists()) {
            throw new IllegalStateException("Parse background failed, some files not exists, please check guid=" + metadata.guid);
        }
        downloader.checkCancelled();
        downloader.progressSubject.onNext(0.95);
        return info;
    }

    /**
     * Ignores the extracted-folder argument and returns the final destination for the move step,
     * checking cancellation between unzip and move.
     */
    public static File passThroughFile(BackgroundDownloader downloader, File unzipDstDir, File unzippedDir) {
        downloader.checkCancelled();
        return unzipDstDir;
    }

    /**
     * When the destination is absent, the temp folder is renamed onto it; renameTo signals failure
     * only by returning false, which is turned into an IOException naming both paths.
     */
    public static File moveUnzipped(BackgroundDownloader downloader, File unzipDstDir, File unzipTempDir,
            String unzipTempDirPath, String unzipDstDirPath, File unzippedDir) throws IOException {
        if (!unzipDstDir.exists()) {
            if (!unzipTempDir.renameTo(unzipDstDir)) {
                throw new IOException("Can't rename src='" + unzipTempDirPath + "' to dst='" + unzipDstDirPath + "'");
            }
        } else {
            // the destination already exists, so the new files are moved into it
            FileUtils.moveContents(unzipTempDir, unzipDstDir);
        }
        downloader.checkCancelled();
        downloader.progressSubject.onNext(0.9);
        return unzipDstDir;
    }

    /**
     * Deserialises into the given type and serialises back with the shared mapper, so JSON members
     * the type does not declare are dropped.
     */
    public static String toTemplateJson(JsonElement json, Class type) {
        Objects.requireNonNull(json);
        Objects.requireNonNull(type);
        Gson converter = JsonMapper.mapper;
        return converter.toJson(converter.fromJson(json, type), type);
    }

    public static JsonElement readJson(File file) {
        Objects.requireNonNull(file);
        try (Reader reader = new FileReader(file)) {
            return new JsonParser().parse(reader);
        } catch (Throwable e) {
            // Any read or parse error, checked or not, is rethrown through
            // ExceptionUtils.asRuntimeException.
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    /**
     * Only the first entry of the parsed list is used, even when the response holds several; an
     * empty list throws IllegalStateException naming the guid.
     */
    public static BackgroundMetadata findMetadata(String guid, RequestTask.Response response) {
        List<BackgroundMetadata> list = MetadataParser.toMetadataList((TemplateListResult) response.getBody());
        if (list.isEmpty()) {
            throw new IllegalStateException("Can't find metadata from server. guid=" + guid);
        }
        return list.get(0);
    }

    public static void insertIntoDb(SQLiteDatabase db, BackgroundInfo info) {
        BackgroundDao.INSTANCE.insert(db, info);
    }

    public static void logInsertSuccess(BackgroundInfo info) {
        Logger.info(TAG, "[insertToDb] succeeded. guid=" + info.guid);
    }

    public static void logInsertFailure(BackgroundInfo info, Throwable e) {
        Logger.error(TAG, "[insertToDb] failed. guid=" + info.guid, e);
    }

    public static void stopDownload(MultipartDownload task) {
        task.cancelFuture(false);
    }

    public static void cleanupFiles(File unzipSrcDir, File unzipTempDir) {
        FileUtils.delete(unzipSrcDir);
        FileUtils.delete(unzipTempDir);
    }

    public static void logUnzipSuccess(String guid, File file) {
        Logger.info(TAG, "[createUnzipSingle] succeeded. guid=" + guid);
    }

    /**
     * Besides logging, removes the final destination folder for the guid.
     */
    public static void logUnzipFailure(String guid, File unzipDstDir, Throwable e) {
        Logger.error(TAG, "[createUnzipSingle] failed. guid=" + guid, e);
        FileUtils.delete(unzipDstDir);
    }

    public static void logQueryMetadataFailure(String guid, Throwable e) {
        Logger.error(TAG, "[queryMetadata] failed. guid=" + guid, e);
    }

    public static void logQueryMetadataSuccess(String guid, BackgroundMetadata metadata) {
        Logger.info(TAG, "[queryMetadata] succeeded. guid=" + guid);
    }

    // the download stage covers the range from 0.05 to 0.85 of the overall progress
    public static void updateProgress(BackgroundDownloader downloader, double progress) {
        // A reported fraction of 0.5 becomes 0.5 * 0.8 + 0.05 = 0.45, and 1.0 becomes 0.85.
        downloader.progressSubject.onNext(progress * DOWNLOAD_STAGE_ALLOCATION + DOWNLOAD_STAGE_OFFSET);
    }

    /**
     * Opens the writable database, fails with NullPointerException when none is returned, and
     * reports 1.0 only after SqlExecutor.execute returns.
     */
    public static void saveToDatabase(BackgroundDownloader downloader, BackgroundInfo info) {
        Logger.info(TAG, "[insertToDb] start. guid=" + info.guid);
        SQLiteDatabase db = YMKDatabase.getWritableDatabase();
        Objects.requireNonNull(db);
        SqlExecutor.execute(db, InsertToDbRunnable.create(db, info));
        downloader.progressSubject.onNext(1.0);
    }

    public static void logParseSuccess(BackgroundMetadata metadata, BackgroundInfo info) {
        Logger.info(TAG, "[parseTemplate] succeeded. guid=" + metadata.guid);
    }

    public static void logDownloadSuccess(BackgroundMetadata metadata, File file) {
        Logger.info(TAG, "[createDownloadSingle] succeeded. guid=" + metadata.guid);
    }
}
