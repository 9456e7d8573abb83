/*
 * Removes cached SKU and look data from the SQLite database and from disk, either by id, by cache
 * type, or by trimming total usage down to a megabyte limit. Each cache row becomes a CleanTarget.
 * deleteRows first runs every target's cleanDatabase inside one transaction; this strips the row's
 * folder paths and id from shared pattern, mask, reference, texture, id-system and download-image
 * records and collects files left without owners. Only after that does it call cleanFiles, which
 * deletes folders and adds up the freed bytes. cleanUp chains size trimming with a sweep of
 * unreferenced image files on the io scheduler, and checks a Future between steps so that
 * cancellation aborts with SkipCallbackException.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.makeup.effect.ProductCategory;
import app.database.CacheRecordDao;
import app.database.CacheRecordDao.CacheRecord;
import app.database.CacheRecordDao.CacheType;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundDao;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ph.template.LabeledGroup;
import com.renvivel.perfectlib.ph.template.ReferenceElementInfo;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.ThumbnailInfo;
import com.renvivel.perfectlib.ymk.template.TemplateJsonUtils;
import com.renvivel.perfectlib.ph.YMKDatabase;
import diagnostics.LogContext;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import app.dao.ReferenceElementInfoDao;
import idsystem.IdSystemInfoDao;
import look.LookDao;
import mask.MaskInfoDao;
import palette.dao.PaletteInfoDao;
import app.storage.PathProvider;
import app.pattern.PatternInfoDao;
import app.pattern.PatternPaletteInfoDao;
import reference.ReferenceInfo;
import reference.ReferenceInfoDao;
import app.sku2.Sku;
import app.sku2.SkuDao;
import app.sku2.SkuDbHelper;
import app.sku.SkuManagerUtil;
import sql.SqlExecutor;
import app.download4.IdSystemDataHelper;
import texture.TextureInfoDao;
import app.cache.CollectionUtils;
import app.cache.FileUtils;
import app.cache.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only helper; the private constructor prevents instances.
 */
@Keep
public final class CacheCleaner {
    private static final String TAG = "CacheCleaner";

    private CacheCleaner() {
    }

    /**
     * Every DAO call in this class gets its database through this method, including the calls made
     * inside runInTransaction.
     */
    public static SQLiteDatabase getDatabase() {
        return YMKDatabase.getWritableDatabase();
    }

    /**
     * Builds one CleanTarget per row before touching the database, so an unsupported row type
     * throws before any record is deleted. Database cleanup for all rows runs in a single
     * transaction, and files are removed only afterwards, using the lists each target filled
     * during cleanDatabase. Returns the bytes reported as freed. For example, two rows of 3 MB and
     * 2 MB with nothing else queued return 5,242,880.
     */
    public static long deleteRows(Iterable<CacheRecord> rows, final boolean deleteFolderNow) {
        final Collection<CleanTarget> targets = new ArrayList<>();
        for (final CacheRecord row : rows) {
            targets.add(CleanTarget.create(row));
        }

        SqlExecutor.runInTransaction(getDatabase(), () -> deleteRowRecords(deleteFolderNow, targets));

        long totalSize = 0;
        for (final CleanTarget target : targets) {
            Logger.debug(TAG, "delete row folder=" + target.row);
            // cleanFiles adds the row size plus the sizes of queued download images and id-system
            // folders to target.totalSize, which is read on the next line.
            target.cleanFiles();
            totalSize += target.totalSize;
        }

        return totalSize;
    }

    /**
     * Defers deleteByType until subscription and runs it on the io scheduler instead of the
     * caller's thread.
     */
    public static io.reactivex.Completable createDeleteTask(final CacheType type) {
        return io.reactivex.Completable.fromAction(() -> deleteByType(type)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Recomputes each id-system record's size from its files on disk and writes it back with the
     * same id and referenced ids, so getTotalSize sums current sizes.
     */
    public static void refreshSizes() {
        for (final TemplateRecord old : IdSystemInfoDao.getAll(getDatabase())) {
            final long size = IdSystemDataHelper.getFileSize(old.getId());
            final TemplateRecord updated = new TemplateRecord(old.getId(), old.getReferencedIds(), size);
            IdSystemInfoDao.update(getDatabase(), updated);
        }
    }

    /**
     * Trims the cache to maxSizeMb, then deletes image files that have no recorded path. The
     * second step starts only if the first completes without error. A cancelled Future makes
     * throwIfCanceled throw, which ends the Completable with that error and skips the rest. The
     * LogContext created here is shared by the trim step's log lines.
     */
    @Keep
    public static io.reactivex.Completable cleanUp(final int maxSizeMb, final Future<Object> cancelable) {
        final LogContext logContext = new LogContext();
        Logger.debugWithContext(TAG, "cleanUp", logContext);

        return io.reactivex.Completable.fromAction(() -> trimCacheToSize(cancelable, logContext, maxSizeMb))
                .andThen(io.reactivex.Completable.fromAction(() -> removeUnreferencedImages(cancelable)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Deletes the SKU/Look caches of the given type and calls the Sku/Look/DordeNix
     * handlers to clear their caches.
     *
     * @param type The types to delete
     */
    public static void deleteByType(final CacheType type) {
        // Passes deleteFolderNow as true, so the tracker also calls the SKU, look and nail
        // handlers for the types it meets.
        final List<CacheRecord> rows = CacheRecordDao.findByType(getDatabase(), type);
        Logger.debug(TAG, "[deleteByType] type=" + type + ", size=" + rows.size());
        deleteRows(rows, true);
        Logger.debug(TAG, "[deleteByType] end");
    }

    /**
     * Needs a worker thread and a non-null id. An id with no cache record is logged and ignored;
     * otherwise that single record goes through deleteRows, and deleteFolderNow decides whether
     * the type handlers are called.
     */
    public static void deleteById(final String id, boolean deleteFolderNow) {
        PerfectLib.checkWorkerThread();
        com.google.common.base.Preconditions.checkNotNull(id);

        Logger.debugWithContext(TAG, "[deleteById] id=" + id, new LogContext());

        final com.google.common.base.Optional<CacheRecord> cacheRecord = CacheRecordDao.findById(getDatabase(), id);
        if (!cacheRecord.isPresent()) {
            Logger.debug(TAG, "[deleteById] no record::id=" + id);
            return;
        }

        Logger.debug(TAG, "[deleteById] start::id=" + id);

        deleteRows(Collections.singletonList(cacheRecord.get()), deleteFolderNow);
        Logger.debug(TAG, "[deleteById] end::id=" + id);
    }

    public static void removeUnreferencedImages(final Future<Object> cancelable) {
        deleteNotReferredImages(cancelable);
    }

    /**
     * Lists the image cache directory and recursively deletes every entry whose absolute path is
     * not among the download-image paths stored in the database. The listFiles filter checks
     * cancellation for each entry, and the delete loop checks again before each removal. A null
     * listing, meaning the directory is missing or unreadable, leaves nothing to delete.
     */
    public static void deleteNotReferredImages(final Future<Object> cancelable) {
        PerfectLib.checkWorkerThread();

        final Set<String> paths = DownloadImageDao.INSTANCE.findPaths(getDatabase());
        throwIfCanceled(cancelable);

        final File imagePath = new File(PathProvider.getImageCacheDir());
        final File[] files = imagePath.listFiles(file -> isNotReferenced(cancelable, paths, file));
        if (files == null) {
            return;
        }

        for (final File file : files) {
            throwIfCanceled(cancelable);
            Logger.debug(TAG, "[deleteNotReferredImages] Delete file path=" + file.getAbsolutePath());
            FileUtils.deleteRecursive(file);
        }
    }

    /**
     * The match is on the exact absolute path string, so a stored path written in a different form
     * does not count as a reference.
     */
    public static boolean isNotReferenced(
            final Future<Object> cancelable, final Set<String> paths, final File file) {
        throwIfCanceled(cancelable);
        return !paths.contains(file.getAbsolutePath());
    }

    /**
     * Runs refreshSizes inside one transaction so all id-system size updates are committed
     * together.
     */
    public static void clearSystemCache() {
        SqlExecutor.runInTransaction(getDatabase(), CacheCleaner::refreshSizes);
    }

    /**
     * Throws instead of returning a flag, so any loop or chain calling it stops at once.
     */
    public static void throwIfCanceled(final Future<Object> cancelable) {
        if (cancelable.isCancelled()) {
            Logger.debug(TAG, "cleanUp::canceled");
            throw new SkipCallbackException("Cancelable had been canceled.");
        }
    }

    /**
     * Reads the pattern guids still used by effects once, before any target is cleaned, and hands
     * the same list to every target's deleteSkuPatterns. Runs inside the transaction opened by
     * deleteRows. Each row reaches the tracker only after its records are cleaned, so each handler
     * runs at most once per call.
     */
    public static void deleteRowRecords(final boolean deleteFolderNow, final Collection<CleanTarget> targets) {
        final List<String> guidsInEffects = PaletteInfoDao.getGuidsUsedByEffects(getDatabase());

        final CacheTypeTracker tracker = new CacheTypeTracker(deleteFolderNow);
        for (final CleanTarget target : targets) {
            Logger.debug(TAG, "delete row record=" + target.row);
            target.cleanDatabase(getDatabase(), guidsInEffects);
            tracker.create(target.row);
        }
    }

    /**
     * Refreshes id-system sizes and sums cache usage. If the sum exceeds the limit, it deletes
     * whole rows in the order getAllRows returns them until the running total reaches the limit or
     * drops below it. For example, with a 100 MB limit and 120 MB in use, deleting rows of 15 MB
     * and 10 MB leaves 95 MB, and every later row is kept. Cancellation is checked between steps
     * and after each deleted row.
     */
    public static void trimCacheToSize(final Future<Object> cancelable, LogContext logContext, final int maxSizeMb) {
        throwIfCanceled(cancelable);
        Logger.debugWithContext(TAG, "cleanUp::start search", logContext);

        // megabytes to bytes
        final long maxCacheSize = (long) maxSizeMb << 20;

        clearSystemCache();
        throwIfCanceled(cancelable);
        long totalSize = getTotalSize();
        throwIfCanceled(cancelable);

        if (totalSize > maxCacheSize) {
            Logger.debugWithContext(TAG, "cleanUp::start delete rows", logContext);
            final List<CacheRecord> allRows = CacheRecordDao.getAllRows(getDatabase());

            for (final CacheRecord row : allRows) {
                // The loop skips rows rather than breaking out, so every remaining row is logged
                // as kept.
                if (totalSize <= maxCacheSize) {
                    Logger.debug(TAG, "Keep row=" + row);
                    continue;
                }

                // Each row gets its own deleteRows call and transaction, so rows already deleted
                // stay deleted if a later row throws or the Future is cancelled.
                final long deletedSize = deleteRows(Collections.singleton(row), true);
                // The running total is reduced by the bytes deleteRows reports; the database is
                // not queried again.
                totalSize -= deletedSize;
                Logger.debug(TAG, "remaining totalSize=" + totalSize);

                throwIfCanceled(cancelable);
            }
        }

        Logger.debug(TAG, "cleanUp::max cache size=" + maxCacheSize + " bytes, kept size=" + totalSize + " bytes.");
        Logger.debugWithContext(TAG, "cleanUp::end", logContext);
    }

    /**
     * Sums stored sizes from three sources: cache rows, id-system records, and download images of
     * SKU and LOOK type. These are database figures, not disk measurements, which is why
     * trimCacheToSize calls refreshSizes first.
     */
    public static long getTotalSize() {
        final long sumOfIdUsage = CacheRecordDao.getTotalSize(getDatabase());
        final long sumOfIdSystem = IdSystemInfoDao.getTotalSize(getDatabase());
        final long sumOfDownloadImage = DownloadImageDao.sumSizes(
                getDatabase(), DownloadImageDao.DownloadType.SKU, DownloadImageDao.DownloadType.LOOK);

        final long total = sumOfIdUsage + sumOfIdSystem + sumOfDownloadImage;
        Logger.debug(TAG, "getTotalSize total=" + total + ", idUsageSize=" + sumOfIdUsage +
                ", idSystemSize=" + sumOfIdSystem + ", downloadImageSize=" + sumOfDownloadImage);

        return total;
    }

    /**
     * Records which cache types appear among deleted rows. When warmUp is true, it calls each
     * type's handler the first time that type is seen, so deleting ten SKU rows in one batch calls
     * SkuHandler.clearAllCaches once. When warmUp is false, only the has-flags are set.
     */
    public static class CacheTypeTracker {
        public final boolean warmUp;
        public boolean hasSku;
        public boolean hasLook;
        public boolean hasDordeNix;

        public boolean skuHandled;
        public boolean lookHandled;
        public boolean dordeNixHandled;

        public CacheTypeTracker(boolean warmUp) {
            this.warmUp = warmUp;
        }

        /**
         * MAKEUP_LOOK sets hasLook, NAIL_LOOK sets hasDordeNix and SKU sets hasSku. Any other type
         * sets nothing but still reaches the handler checks below.
         */
        public void create(CacheRecord row) {
            switch (row.getType()) {
                case MAKEUP_LOOK:
                    hasLook = true;
                    break;
                case NAIL_LOOK:
                    hasDordeNix = true;
                    break;
                case SKU:
                    hasSku = true;
                    break;
            }

            if (!warmUp) {
                return;
            }

            if (hasSku && !skuHandled) {
                SkuHandler.clearAllCaches();
                skuHandled = true;
            }

            if (hasLook && !lookHandled) {
                LookHandler.clearStatus();
                lookHandled = true;
            }

            if (hasDordeNix && !dordeNixHandled) {
                DordeNixHandler.clearCaches();
                dordeNixHandled = true;
            }
        }
    }

    /**
     * Holds the work of deleting one cache row. cleanDatabase fills the lists below while it
     * rewrites records, and cleanFiles later deletes the queued folders and files and adds their
     * sizes to totalSize. Subclasses differ in how the row's own SKU or look record is removed.
     * The lists only grow, so each instance is meant for one pass.
     */
    public abstract static class CleanTarget {
        public final CacheRecord row;
        /**
         * Patterns whose thumb paths all lay under the deleted folders; they are removed together
         * with their masks, references and palette links.
         */
        public final List<LabeledGroup> patternsToDelete = new ArrayList<>();
        /**
         * Patterns that keep some thumb paths, keyed by id, so a pattern found under several
         * folders collects all of the removals.
         */
        public final Map<String, LabeledGroup> updatedPatterns = new HashMap<>();
        public final List<ThumbnailInfo> updatedTextures = new ArrayList<>();
        /**
         * Filled by SkuCleanTarget.deleteRowFromDatabase with the SKU it removed from the
         * database.
         */
        public final List<Sku> skuInfos = new ArrayList<>();
        /**
         * Id-system records left with no referencing ids. They are deleted from the table during
         * cleanDatabase, and their folders are deleted in deleteFiles.
         */
        public final List<TemplateRecord> idSystemFolders = new ArrayList<>();
        /**
         * Download images no longer referenced; deleteFiles removes their files.
         */
        public final List<DownloadImage> downloadImages = new ArrayList<>();
        /**
         * Bytes counted as freed by cleanFiles; stays 0 until it runs.
         */
        public long totalSize;

        public CleanTarget(CacheRecord row) {
            this.row = row;
        }

        /**
         * scanIdSystemInfosAndUpdateDb must run first because it fills idSystemFolders, and
         * updatePatternsAndTextures also scans those folders for pattern paths. The row's own SKU
         * or look record, and then its cache record, are removed last, after every record pointing
         * into its folder has been rewritten.
         */
        public void cleanDatabase(SQLiteDatabase db, List<String> guidsInEffects) {
            scanIdSystemInfosAndUpdateDb(db);
            updatePatternsAndTextures(db);
            scanTextureAndUpdate(db);
            scanReferenceElementInfosAndUpdateDb(db);
            scanDownloadImagesAndUpdateDb(db);
            deleteSkuPatterns(db, guidsInEffects);
            deleteBackgroundData(db);

            deleteRowFromDatabase(db);
            CacheRecordDao.deleteById(db, row.getId());
        }

        /**
         * Scans the row folder and then each orphaned id-system folder, so updatedPatterns and
         * patternsToDelete reflect every path removal before anything is written. Masks and
         * references of kept patterns are then stripped of paths under the row folder only.
         */
        public final void updatePatternsAndTextures(SQLiteDatabase db) {
            final String rootPath = row.getFolderPath();
            scanPatternsAndUpdate(db, rootPath);
            for (final TemplateRecord idSystemInfo : idSystemFolders) {
                final String idSystemFolderPath = IdSystemDataHelper.getDownloadFile(idSystemInfo.getId()).getAbsolutePath();
                scanPatternsAndUpdate(db, idSystemFolderPath);
            }

            deleteFromDatabase(db, patternsToDelete);
            updatePatternInfos(db, updatedPatterns.values(), rootPath);
        }

        /**
         * Rewrites each texture found for the row folder without its thumb paths under that
         * folder. A texture left with no thumb paths is still updated, not deleted.
         */
        public final void scanTextureAndUpdate(SQLiteDatabase db) {
            final String rootPath = row.getFolderPath();

            final List<ThumbnailInfo> textureInfos = TextureInfoDao.findByFolderPath(db, rootPath);
            for (final ThumbnailInfo textureInfo : textureInfos) {
                Logger.debug(TAG, "scanTextureAndUpdate TextureInfo=" + textureInfo.toLogString());
                final ThumbnailInfo updatedTextureInfo = removePathFromTextureInfo(textureInfo, rootPath);
                updatedTextures.add(updatedTextureInfo);
            }

            updateTextureInfos(db, updatedTextures);
        }

        /**
         * Removes this row's id from every reference element that lists it. Elements are updated
         * even when no ids remain.
         */
        public final void scanReferenceElementInfosAndUpdateDb(final SQLiteDatabase db) {
            final List<ReferenceElementInfo> info = ReferenceElementInfoDao.getByContainedReferencedId(db, row.getId());

            for (final ReferenceElementInfo referenceElementInfo : info) {
                Logger.debug(TAG, "scanReferenceElementInfosAndUpdateDb referenceElementInfo=" + referenceElementInfo.toLogString());

                final ReferenceElementInfo updated = removeIdFromReferenceElementInfo(referenceElementInfo, row.getId());
                ReferenceElementInfoDao.update(db, updated);
            }
        }

        /**
         * Drops this row's id from each id-system record that references it. A record left with no
         * ids is deleted and queued in idSystemFolders, so its folder is scanned for patterns and
         * later deleted; otherwise the shortened list is written back.
         */
        public final void scanIdSystemInfosAndUpdateDb(final SQLiteDatabase db) {
            final List<TemplateRecord> templateRecords = IdSystemInfoDao.findByReferencedId(db, row.getId());

            for (final TemplateRecord info : templateRecords) {
                Logger.debug(TAG, "scanIdSystemInfosAndUpdateDb IdSystemInfo=" + info.toLogString());

                final TemplateRecord updated = removeIdFromIdSystemInfo(info, row.getId());
                if (CollectionUtils.isNullOrEmpty(updated.getReferencedIds())) {
                    IdSystemInfoDao.deleteById(db, updated.getId());
                    idSystemFolders.add(updated);
                } else {
                    IdSystemInfoDao.update(db, updated);
                }
            }
        }

        /**
         * Deletes this reference id's rows before the loop, so the lookup made with each image's
         * URL sees only the rows that remain. An image whose lookup returns nothing is queued for
         * file deletion.
         */
        public final void scanDownloadImagesAndUpdateDb(final SQLiteDatabase db) {
            final List<DownloadImage> downloadImageList = DownloadImageDao.INSTANCE.findByReferenceId(db, row.getId());

            DownloadImageDao.INSTANCE.deleteByReferenceId(db, row.getId());

            for (final DownloadImage downloadImage : downloadImageList) {
                Logger.debug(TAG, "scanDownloadImagesAndUpdateDb DownloadImageInfo=" + downloadImage.toLogString());

                if (DownloadImageDao.INSTANCE.findUrlsByReferenceId(db, downloadImage.getUrl()).isEmpty()) {
                    downloadImages.add(downloadImage);
                }
            }
        }

        /**
         * Applies only to SKU rows whose SKU is still in the database and whose feature type maps
         * to a non-accessory category. It deletes the pattern guids of the SKU's palettes, except
         * those in guidsInEffects. It runs before deleteRowFromDatabase, which removes the SKU
         * that findByGuid needs here.
         */
        public final void deleteSkuPatterns(
                final SQLiteDatabase db,
                final Collection<String> guidsInEffects) {

            if (row.getType() != CacheType.SKU) {
                return;
            }
            final com.google.common.base.Optional<Sku> skuOptional = SkuDao.findByGuid(db, row.getId());

            if (!skuOptional.isPresent()) {
                Logger.warn(TAG, "Can't find sku.");
                return;
            }

            final ProductCategory productCategory = CategoryUtils.categoryOf(skuOptional.get().getFeatureType());

            if (CategoryUtils.isAccessoryCategory(productCategory)) {
                Logger.debug(TAG, "Skip pattern major sku. beautyMode=" + productCategory);
                return;
            }

            // only patterns that no effect uses any more
            PatternInfoDao.deleteByIds(db,
                    com.google.common.collect.FluentIterable.from(PaletteInfoDao.getPatternGuidsBySkuIds(db, Collections.singletonList(row.getId())))
                            .filter(com.google.common.base.Predicates.not(com.google.common.base.Predicates.in(guidsInEffects)))
                            .toList(), false);
        }

        /**
         * Removes background data keyed by this row's id, for every row type.
         */
        public final void deleteBackgroundData(final SQLiteDatabase db) {
            BackgroundDao.INSTANCE.deleteByIds(db, Collections.singletonList(row.getId()));
        }

        /**
         * Removes the row's own SKU or look record; it is called after all shared records have
         * been rewritten.
         */
        public abstract void deleteRowFromDatabase(SQLiteDatabase db);

        /**
         * Deletes queued download-image files and orphaned id-system folders and adds their stored
         * sizes to totalSize. An empty path or id skips the deletion, but the size is still
         * counted.
         */
        public void deleteFiles() {
            for (final DownloadImage downloadImage : downloadImages) {
                final String path = downloadImage.getPath();
                if (!TextUtils.isEmpty(path)) {
                    FileUtils.deleteRecursive(new File(path));
                }
                totalSize += downloadImage.getSize();
            }

            for (final TemplateRecord idSystemFolder : idSystemFolders) {
                final String id = idSystemFolder.getId();
                if (!TextUtils.isEmpty(id)) {
                    final File folder = IdSystemDataHelper.getDownloadFile(id);
                    FileUtils.deleteRecursive(folder);
                }
                totalSize += idSystemFolder.getSize();
            }
        }

        /**
         * Subclasses delete the row folder, add row.getSize(), then call deleteFiles.
         */
        public abstract void cleanFiles();

        /**
         * Makeup and nail looks both map to LookCleanTarget. Any other type throws, and in
         * deleteRows that happens before the transaction starts.
         */
        public static CleanTarget create(final CacheRecord row) {
            final CacheType type = row.getType();
            switch (type) {
                case MAKEUP_LOOK:
                case NAIL_LOOK:
                    return new LookCleanTarget(row);
                case SKU:
                    return new SkuCleanTarget(row);
                default:
                    throw new UnsupportedOperationException("Unsupported type=" + type);
            }
        }

        /**
         * Deletes the patterns and, by the same ids, their masks, references and pattern-palette
         * links. Lists.transform gives a view that reads ids from the pattern list whenever a DAO
         * iterates it.
         */
        public static void deleteFromDatabase(final SQLiteDatabase db, final List<LabeledGroup> patterns) {
            final List<String> patternIds = com.google.common.collect.Lists.transform(patterns, CleanTarget::getPatternId);
            PatternInfoDao.deleteByIds(db, patternIds, false);
            MaskInfoDao.deleteByPatternIds(db, patternIds);
            ReferenceInfoDao.deleteByPatternIds(db, patternIds);
            PatternPaletteInfoDao.deleteByPatternIds(db, patternIds);
        }

        /**
         * These accessors throw NullPointerException on a null element while an id list is being
         * read.
         */
        public static String getMaskPatternId(final MaskInfo maskInfo) {
            return com.google.common.base.Preconditions.checkNotNull(maskInfo).getPatternId();
        }

        public static String getPatternId(final LabeledGroup patternInfo) {
            return com.google.common.base.Preconditions.checkNotNull(patternInfo).getId();
        }

        public static String getReferencePatternId(final ReferenceInfo referenceInfo) {
            return com.google.common.base.Preconditions.checkNotNull(referenceInfo).getPatternId();
        }

        /**
         * Builds a copy of each mask of the pattern with paths under rootPath removed from its
         * media paths, related textures, hair and lip gradients and JSON extra. It then deletes
         * all masks for the pattern and inserts the copies. The copies must be built before the
         * delete, because the old records are gone afterwards. Masks are rewritten even when no
         * path matched.
         */
        public static void updateMaskInfoDb(
                final SQLiteDatabase db,
                final String patternId,
                final String rootPath) {
            Logger.debug(TAG, "updateMaskInfoDb::patternId=" + patternId + ", folderPath=" + rootPath);
            final Collection<MaskInfo> updated = new ArrayList<>();

            final List<MaskInfo> oldMaskInfoList = MaskInfoDao.findByPatternId(db, patternId);
            for (final MaskInfo oldMaskInfo : oldMaskInfoList) {
                final List<String> mediaPaths = new ArrayList<>(oldMaskInfo.getMediaPaths());
                removePathsWithPrefix(mediaPaths, rootPath);

                final List<String> relatedTextures = new ArrayList<>(oldMaskInfo.getRelatedTextures());
                removePathsWithPrefix(relatedTextures, rootPath);

                final List<String> hairGradients = new ArrayList<>(oldMaskInfo.getHairGradients());
                removePathsWithPrefix(hairGradients, rootPath);

                final List<String> lipsGradients = new ArrayList<>(oldMaskInfo.getLipsGradients());
                removePathsWithPrefix(lipsGradients, rootPath);

                final MaskInfo updatedMaskInfo = new MaskInfo.Builder(oldMaskInfo)
                        .setMediaPaths(mediaPaths)
                        .setExtra(getUpdatedMaskInfoExtra(oldMaskInfo, rootPath))
                        .setRelatedTextures(relatedTextures)
                        .setHairGradients(hairGradients)
                        .setLipsGradients(lipsGradients)
                        .build();
                updated.add(updatedMaskInfo);
            }

            final List<String> oldMaskInfoIdList = com.google.common.collect.Lists.transform(oldMaskInfoList, CleanTarget::getMaskPatternId);
            // Deduplicates the ids. Every mask here was found by the same patternId, so the list
            // holds one id, or none when the pattern had no masks.
            final List<String> distinctMaskInfoIdList = com.google.common.collect.ImmutableSet.copyOf(oldMaskInfoIdList).asList();
            MaskInfoDao.deleteByPatternIds(db, distinctMaskInfoIdList);

            for (final MaskInfo maskInfo : updated) {
                MaskInfoDao.insert(db, maskInfo);
            }
        }

        public static void updateTextureInfos(final SQLiteDatabase db, final Iterable<ThumbnailInfo> textureInfos) {
            for (final ThumbnailInfo textureInfo : textureInfos) {
                TextureInfoDao.update(db, textureInfo);
            }
        }

        /**
         * Writes each kept pattern, then rewrites its masks and references without paths under
         * rootPath. Callers pass the row folder here, so paths under id-system folders are not
         * stripped from masks or references.
         */
        public static void updatePatternInfos(
                final SQLiteDatabase db,
                final Iterable<LabeledGroup> patternInfos,
                final String rootPath) {
            for (final LabeledGroup patternInfo : patternInfos) {
                PatternInfoDao.updatePattern(db, patternInfo);

                updateMaskInfoDb(db, patternInfo.getId(), rootPath);
                updateReferenceInfos(db, patternInfo.getId(), rootPath);
            }
        }

        /**
         * Same rewrite as updateMaskInfoDb, applied to references: build the stripped copies,
         * delete by the pattern id, then insert the copies.
         */
        public static void updateReferenceInfos(
                final SQLiteDatabase db,
                final String patternId,
                final String rootPath) {
            final Collection<ReferenceInfo> updated = new ArrayList<>();

            final List<ReferenceInfo> oldReferenceInfoList = ReferenceInfoDao.findByPatternId(db, patternId);
            for (final ReferenceInfo oldReferenceInfo : oldReferenceInfoList) {
                final List<String> mediaPaths = new ArrayList<>(oldReferenceInfo.getMediaPaths());
                removePathsWithPrefix(mediaPaths, rootPath);

                final ReferenceInfo updatedReferenceInfo = new ReferenceInfo.Builder(oldReferenceInfo)
                        .setMediaPaths(mediaPaths)
                        .build();

                updated.add(updatedReferenceInfo);
            }

            final List<String> oldReferenceInfoIdList = com.google.common.collect.Lists.transform(oldReferenceInfoList, CleanTarget::getReferencePatternId);
            final List<String> distinctReferenceInfoIdList = com.google.common.collect.ImmutableSet.copyOf(oldReferenceInfoIdList).asList();
            ReferenceInfoDao.deleteByPatternIds(db, distinctReferenceInfoIdList);

            for (final ReferenceInfo referenceInfo : updated) {
                ReferenceInfoDao.insert(db, referenceInfo);
            }
        }

        /**
         * Parses the extra as a JSON object, strips paths under rootPath from the shapesrc3d,
         * imagesrc and secondsrc arrays, and returns the re-serialized object. Any failure,
         * including an extra that is not a JSON object, is logged and returns the original string
         * unchanged.
         */
        public static String getUpdatedMaskInfoExtra(final MaskInfo maskInfo, final String rootPath) {
            final String oldExtra = maskInfo.getExtra();
            try {
                final JSONObject extra = new JSONObject(oldExtra);

                final List<String> shapeSrc3Ds = new ArrayList<>(TemplateJsonUtils.toStringList(extra.optJSONArray("shapesrc3d")));
                removePathsWithPrefix(shapeSrc3Ds, rootPath);
                extra.put("shapesrc3d", new JSONArray(shapeSrc3Ds));

                final List<String> imageSrcs = new ArrayList<>(TemplateJsonUtils.toStringList(extra.optJSONArray("imagesrc")));
                removePathsWithPrefix(imageSrcs, rootPath);
                extra.put("imagesrc", new JSONArray(imageSrcs));

                final List<String> secondSrcs = new ArrayList<>(TemplateJsonUtils.toStringList(extra.optJSONArray("secondsrc")));
                removePathsWithPrefix(secondSrcs, rootPath);
                extra.put("secondsrc", new JSONArray(secondSrcs));

                return extra.toString();
            } catch (final Throwable e) {
                Logger.error(TAG, "getUpdatedMaskInfoExtra failed", e);
                return oldExtra;
            }
        }

        /**
         * Edits the iterable in place, so it must support removal; callers pass fresh ArrayList
         * copies. Matching is plain startsWith, so a root of /cache/a also removes /cache/ab/x.
         */
        public static void removePathsWithPrefix(final Iterable<String> paths, final String rootPath) {
            final Iterator<String> it = paths.iterator();
            while (it.hasNext()) {
                final String next = it.next();
                if (next.startsWith(rootPath)) {
                    it.remove();
                }
            }
        }

        /**
         * A pattern already rewritten by an earlier scan of another folder is stripped again from
         * its stored copy, so the removals from both folders add up. A pattern left with no thumb
         * paths is queued for deletion; otherwise the current copy replaces any earlier one in
         * updatedPatterns.
         */
        public final void scanPatternsAndUpdate(final SQLiteDatabase db, final String rootPath) {
            final List<LabeledGroup> patternInfos = PatternInfoDao.queryByThumbPathPrefix(db, rootPath);
            for (final LabeledGroup patternInfo : patternInfos) {

                final LabeledGroup existingPatternInfo = updatedPatterns.get(patternInfo.getId());

                final LabeledGroup targetPatternInfo;
                if (existingPatternInfo != null) {
                    Logger.debug(TAG, "scanPatternsAndUpdate updatedPatternInfo=" + existingPatternInfo.toLogString());
                    targetPatternInfo = removePathFromPatternInfo(existingPatternInfo, rootPath);
                } else {
                    Logger.debug(TAG, "scanPatternsAndUpdate patternInfo=" + patternInfo.toLogString());
                    targetPatternInfo = removePathFromPatternInfo(patternInfo, rootPath);
                }
                if (targetPatternInfo.getThumbPaths().isEmpty()) {
                    patternsToDelete.add(targetPatternInfo);
                } else {
                    updatedPatterns.put(targetPatternInfo.getId(), targetPatternInfo);
                }
            }
        }

        /**
         * Removes every occurrence of the id, keeps the order of the rest, and keeps the record's
         * id and stored size.
         */
        public static TemplateRecord removeIdFromIdSystemInfo(
                final TemplateRecord old, final String referencedId) {
            Logger.debug(TAG, "removeReferencedIdFromInfo::idSystemInfoId=" + old.getId() + ", referencedId=" + referencedId);
            final List<String> referencedIds = new ArrayList<>(old.getReferencedIds());

            final Iterator<String> it = referencedIds.iterator();
            while (it.hasNext()) {
                final String current = it.next();
                if (current.equals(referencedId)) {
                    it.remove();
                }
            }

            return new TemplateRecord(old.getId(), referencedIds, old.getSize());
        }

        /**
         * Removes every occurrence of the id and keeps the element's id; an empty result is still
         * returned.
         */
        public static ReferenceElementInfo removeIdFromReferenceElementInfo(
                final ReferenceElementInfo old, final String referencedId) {
            Logger.debug(TAG, "removeReferencedIdFromInfo::referenceElementInfoId=" + old.getId() + ", referencedId=" + referencedId);
            final List<String> updated = new ArrayList<>(old.getReferencedIds());

            final Iterator<String> it = updated.iterator();
            while (it.hasNext()) {
                final String current = it.next();
                if (current.equals(referencedId)) {
                    it.remove();
                }
            }

            return new ReferenceElementInfo(old.getId(), updated);
        }

        /**
         * Returns a rebuilt texture. Thumb paths are matched by prefix, the same rule as
         * removePathsWithPrefix.
         */
        public static ThumbnailInfo removePathFromTextureInfo(
                final ThumbnailInfo old, final String folderPath) {
            Logger.debug(TAG, "removePathFromTextureInfo::textureId=" + old.getId() + ", folderPath=" + folderPath);
            final List<String> newThumbPaths = new ArrayList<>(old.getThumbPaths());

            final Iterator<String> it = newThumbPaths.iterator();
            while (it.hasNext()) {
                final String path = it.next();
                if (path.startsWith(folderPath)) {
                    it.remove();
                    Logger.debug(TAG, "removePathFromTextureInfo::textureId=" + old.getId() + ", deleted thumb path=" + path);
                }
            }

            return new ThumbnailInfo.Builder(old).setThumbPaths(newThumbPaths).build();
        }

        /**
         * Returns a rebuilt pattern without the thumb paths that start with folderPath; the
         * callers decide whether an empty result is deleted.
         */
        public static LabeledGroup removePathFromPatternInfo(
                final LabeledGroup old, final String folderPath) {
            Logger.debug(TAG, "removePathFromPatternInfo::patternId=" + old.getId() + ", folderPath=" + folderPath);
            final List<String> oldThumbPaths = new ArrayList<>(old.getThumbPaths());

            final Iterator<String> it = oldThumbPaths.iterator();
            while (it.hasNext()) {
                final String path = it.next();
                if (path.startsWith(folderPath)) {
                    it.remove();
                    Logger.debug(TAG, "removePathFromPatternInfo::patternId=" + old.getId() + ", deleted thumb path=" + path);
                }
            }

            return new LabeledGroup.Builder(old).setThumbPaths(oldThumbPaths).build();
        }

        public static final class SkuCleanTarget extends CleanTarget {
            public SkuCleanTarget(final CacheRecord row) {
                super(row);
            }

            @Override
            public void cleanFiles() {
                for (final Sku sku : skuInfos) {
                    SkuManagerUtil.isAllDownloaded(sku);
                }
                // The folder is deleted and row.getSize() is counted whether or not the folder
                // exists on disk.
                FileUtils.deleteRecursive(new File(row.getFolderPath()));
                totalSize += row.getSize();

                deleteFiles();
            }

            @Override
            public void deleteRowFromDatabase(final SQLiteDatabase db) {
                final String skuId = row.getId();

                final com.google.common.base.Optional<Sku> skuOptional = SkuDao.findSkuByGuid(db, skuId, true);

                if (skuOptional.isPresent()) {
                    skuInfos.add(skuOptional.get());
                    SkuDbHelper.deleteSku(db, skuId);
                }
            }
        }

        /**
         * Used for both makeup and nail look rows.
         */
        public static final class LookCleanTarget extends CleanTarget {
            public LookCleanTarget(final CacheRecord row) {
                super(row);
            }

            @Override
            public void cleanFiles() {
                final String lookFolderPath = row.getFolderPath();

                final File lookFolder = new File(lookFolderPath);
                FileUtils.deleteRecursive(lookFolder);
                totalSize += row.getSize();

                deleteFiles();
            }

            /**
             * Deletes the look record and removes its LookHandler entry. Both run inside the
             * deleteRows transaction, before any file deletion.
             */
            @Override
            public void deleteRowFromDatabase(final SQLiteDatabase db) {
                LookDao.deleteLook(db, row.getId());

                final String lookId = row.getId();
                LookHandler.removeLookEntry(lookId);
            }
        }
    }
}
