/*
 * Static support for SKU work. It holds the single thread that SkuManager pipelines run on, and
 * the supported feature names, built once at class load from ModuleConfig. It also has helpers to
 * query SKUs by GUID, cache a SKU record and delete downloaded zips. queryByGuids validates the
 * GUIDs and turns QueryOptions into a SkuManager.Config before calling SkuManager.query.
 */
package app.sku;

import android.text.TextUtils;

import app.cache.CollectionUtils;
import app.cache.FileUtils;
import app.cache.Logger;
import app.database.CacheRecordDao;
import app.download3.NetworkTaskManager;
import effect.FeatureType;
import app.makeup.effect.ProductCategory;
import app.sku2.Sku;
import app.sku2.SkuMetadata;
import app.storage.PathProvider;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ph.YMKDatabase;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

public abstract class SkuManagerUtil {

    private static final String TAG = "SkuManager";

    /**
     * One thread at maximum priority, shared by every SkuManager pipeline, so work subscribed
     * through it runs one task at a time.
     */
    public static final io.reactivex.Scheduler scheduler =
            io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor(new app.concurrent.ThreadFactoryBuilder()
                    .setName("SkuManagerThread")
                    .setPriority(Thread.MAX_PRIORITY)
                    .build()
            ));

    public static final List makeupFeatures =
            com.google.common.collect.ImmutableList.of(
                    ProductCategory.EYE_SHADOW,
                    ProductCategory.EYE_LINES,
                    ProductCategory.EYE_LASHES,
                    ProductCategory.LIP_STICK,
                    ProductCategory.BLUSH,
                    ProductCategory.SKIN_TONER,
                    ProductCategory.EYE_CONTACT,
                    ProductCategory.EYE_BROW,
                    ProductCategory.FACE_CONTOUR,
                    ProductCategory.LIP_LINER,
                    ProductCategory.BACKGROUND
            );
    public static final List accessoryFeatures =
            com.google.common.collect.ImmutableList.of(
                    ProductCategory.EYE_WEAR,
                    ProductCategory.EARRINGS
            );

    public static final List hairFeatures =
            com.google.common.collect.ImmutableList.of(ProductCategory.HAIR_DYE);

    /**
     * Filled once by the static block below, which comes after the three feature lists, so they
     * are set by the time buildSupportedFeatures reads them. The list reflects the ModuleConfig
     * flags at class load.
     */
    public static final List supportedFeatures;

    static {
        supportedFeatures = buildSupportedFeatures();
    }

    /**
     * Three flags and a priority copied from QueryOptionsBuilder, where all three flags default to
     * true.
     */
    public static final class QueryOptions {
        public final boolean useCache;
        public final boolean useNetwork;
        public final boolean useDatabase;
        public final NetworkTaskManager.Priority featureType;

        public static final class QueryOptionsBuilder {
            public boolean useCache = true;
            public boolean useNetwork = true;
            public boolean useDatabase = true;
            public NetworkTaskManager.Priority featureType = NetworkTaskManager.Priority.NORMAL;

            public static boolean isUseCache(QueryOptionsBuilder builder) {
                return builder.useCache;
            }

            public static boolean isUseNetwork(QueryOptionsBuilder builder) {
                return builder.useNetwork;
            }

            public static boolean isUseDatabase(QueryOptionsBuilder builder) {
                return builder.useDatabase;
            }

            public static NetworkTaskManager.Priority getFeatureType(QueryOptionsBuilder builder) {
                return builder.featureType;
            }

            public QueryOptionsBuilder setFeatureType(NetworkTaskManager.Priority val) {
                featureType = val;
                return this;
            }

            public QueryOptionsBuilder setUseCache(boolean useCache) {
                this.useCache = useCache;
                return this;
            }

            public QueryOptionsBuilder setUseNetwork(boolean useNetwork) {
                this.useNetwork = useNetwork;
                return this;
            }

            public QueryOptionsBuilder setUseDatabase(boolean useDatabase) {
                this.useDatabase = useDatabase;
                return this;
            }

            public QueryOptions build() {
                return new QueryOptions(this);
            }
        }

        public QueryOptions(QueryOptionsBuilder builder) {
            this.useCache = QueryOptionsBuilder.isUseCache(builder);
            this.useNetwork = QueryOptionsBuilder.isUseNetwork(builder);
            this.useDatabase = QueryOptionsBuilder.isUseDatabase(builder);
            this.featureType = QueryOptionsBuilder.getFeatureType(builder);
        }
    }

    /**
     * Null or empty input yields a Single holding a failed Result with IllegalArgumentException.
     * Input whose entries are all null or empty ends the Single with an error instead, so callers
     * must handle both forms.
     */
    public static io.reactivex.Single queryByGuids(
            Collection guids, int size, QueryOptions options
    ) {
        if (CollectionUtils.isNullOrEmpty(guids)) {
            final IllegalArgumentException throwable = new IllegalArgumentException(
                    "guid is null or empty");
            Logger.warn(TAG, "requestSkuMetadataByGuids error", throwable);
            return io.reactivex.Single.just(new Result(throwable));
        }

        // Collections2.filter returns a live filtered view, not a copy. Example: [a, "", null]
        // gives a view of [a]; the sizes 3 and 1 differ, so the original list is logged as
        // a,,null.
        final Collection _guids =
                com.google.common.collect.Collections2
                        .filter(guids, NonEmptyStringPredicate.getInstance());

        // skip & show error info
        if (_guids.size() != guids.size()) {
            Logger.warn(TAG, "guids validate failed!", new Throwable(com.google.common.base.Joiner.on(",")
                    .useForNull("null")
                    .join(guids)));
        }

        if (CollectionUtils.isNullOrEmpty(_guids)) {
            return io.reactivex.Single.error(new IllegalArgumentException(
                    "empty guid collection"));
        }

        // The option flags are passed on by position: useCache sets failOnNotFound, useNetwork
        // sets failOnNotSupported and useDatabase sets onlyOkSkus.
        final boolean failOnNotFound = options.useCache,
                failOnNotSupported = options.useNetwork,
                onlyOkSkus = options.useDatabase;

        final SkuManager.Config config =
                new SkuManager.Config.Builder()
                        .setGuids(_guids, size)
                        .setFeatureType(options.featureType)
                        .setFailOnNotFound(failOnNotFound)
                        .setFailOnNotSupported(failOnNotSupported)
                        .setOnlyOkSkus(onlyOkSkus)
                        .build();

        // size becomes the Config batchSize, which only ProductCollectionRequest sees; batches of
        // 30 are made regardless of it.
        return new SkuManager(config).query();
    }

    public static FeatureType getFeatureType2(ProductCategory details) {
        return com.google.common.base.Preconditions.checkNotNull(details).getFeatureType();
    }

    public static List getSupportedFeatures() {
        return supportedFeatures;
    }

    /**
     * Stores a SKU-type cache record keyed by the SKU GUID, pointing at the target path of a
     * SkuRequest for the same SKU, with 0 as the last value.
     */
    public static void saveSkuCache(SkuMetadata sku) {
        final String path = PathProvider.getTargetPath(
                new SkuDownloads.SkuRequest(sku));
        CacheRecordDao.save(
                YMKDatabase.getWritableDatabase(),
                CacheRecordDao.CacheRecord.create(
                        sku.getSkuGuid(),
                        CacheRecordDao.CacheType.SKU,
                        path,
                        0L
                )
        );
    }

    public static boolean isNonEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Tries to delete the zip path of each DownloadType, DFP_ZIP included, and returns true only
     * if every delete succeeded. Because of the && short circuit, once one delete fails the
     * remaining types are not attempted.
     */
    public static boolean isAllDownloaded(Sku sku) {
        boolean allDeleted = true;
        for (SkuDownloads.DownloadType type : SkuDownloads.DownloadType.values()) {
            // stops deleting after the first failure
            allDeleted = allDeleted && FileUtils.deleteRecursive(
                    new File(SkuDownloads.buildZipPath(sku, type)));
        }

        return allDeleted;
    }

    /**
     * Categories are added in order: makeup, accessory and hair when makeup is supported, then
     * nail, ring, bracelet and watch when hand is supported. Each is mapped to its FeatureType,
     * UNDEFINED is dropped, and the rest are stored as their toString names in an immutable list;
     * duplicates stay. With neither flag set the list is empty.
     */
    public static List buildSupportedFeatures() {
        final List list = new LinkedList();
        if (ModuleConfig.supportMakeup) {
            list.addAll(makeupFeatures);
            list.addAll(accessoryFeatures);
            list.addAll(hairFeatures);
        }
        if (ModuleConfig.supportHand) {
            list.add(ProductCategory.NAIL);
            list.add(ProductCategory.RING);
            list.add(ProductCategory.BRACELET);
            list.add(ProductCategory.WATCH);
        }

        final com.google.common.collect.ImmutableList.Builder featureList =
                com.google.common.collect.ImmutableList.builder();

        for (FeatureType type : (List<FeatureType>) com.google.common.collect.Lists
                .transform(
                        list,
                        FeatureTypeMapper.getInstance())) {

            if (type != FeatureType.UNDEFINED) {
                featureList.add(type.toString());
            }
        }

        return featureList.build();
    }
}
