/*
 * Refreshes cached SKU sets, SKUs and looks that are marked as downloaded, then empties the cache
 * repository. updateCacheFirstThenUpdateContent wraps the work in a Completable whose errors are
 * logged and turned into completion, so subscribers never see a failure.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

import skucache.SkuCacheRepository;
import app.cache.Logger;

import java.util.List;

@Keep
final class CacheStrategyContentUpdater {
    private static final String TAG = "CacheStrategyContentUpdater";

    public CacheStrategyContentUpdater() {
    }

    /**
     * The work runs when subscribed, on the subscriber's thread, because no scheduler is set.
     */
    @Keep
    public static io.reactivex.Completable updateCacheFirstThenUpdateContent(
            final Configuration.ImageSource imageSource) {
        return io.reactivex.Completable.fromAction(() -> updateDownloadedRows(imageSource)).onErrorResumeNext(CacheStrategyContentUpdater::onUpdateFailed);
    }

    /**
     * Skips rows not in DOWNLOADED state. Errors for each row, including an unsupported type, are
     * caught and logged so later rows still run. The repository is cleared after the loop even
     * when some rows failed, so failed rows are not retried from it.
     */
    public static void updateDownloadedRows(final Configuration.ImageSource imageSource) {
        final List<SkuCacheRepository.CacheRecord> rows = SkuCacheRepository.getAll();
        Logger.debug(TAG, "[updateCacheFirstThenUpdateContent] start update rows.size=" + rows.size());
        for (final SkuCacheRepository.CacheRecord row : rows) {
            try {
                if (row.state != SkuCacheRepository.CacheStatus.DOWNLOADED) {
                    continue;
                }

                switch (row.type) {
                    case SKU_SET:
                        SkuCacheStrategyHelper.updateSkuSetOnSdkInit(row);
                        break;
                    case SKU:
                        SkuCacheStrategyHelper.updateSkuOnSdkInit(row, imageSource);
                        break;
                    case LOOK:
                        ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.updateDownloadedLook(row, imageSource);
                        break;
                    default:
                        throw new UnsupportedOperationException("type '" + row.type + "' is not supported");
                }
            } catch (final Throwable e) {
                Logger.error(TAG, "[updateCacheFirstThenUpdateContent] Error occurred while updating " +
                        "data. row=" + row, e);
            }
        }
        Logger.debug(TAG, "[updateCacheFirstThenUpdateContent] update finished");

        SkuCacheRepository.clear();
        Logger.debug(TAG, "[updateCacheFirstThenUpdateContent] CacheStrategyForCacheFirstThenUpdateDao.clear() done");
    }

    /**
     * Logs the error and returns an already completed source, so a failure in getAll or clear ends
     * the Completable normally.
     */
    public static io.reactivex.CompletableSource onUpdateFailed(final Throwable e) {
        Logger.error(TAG, "[updateCacheFirstThenUpdateContent] failed.", e);
        return io.reactivex.Completable.complete();
    }
}
