/*
 * Loads SKU metadata for a collection of GUIDs as an RxJava Single. query splits the GUIDs from
 * Config into batches of 30 and sends one ProductCollectionRequest per batch. applyPipeline then
 * checks each loaded batch with checkMetadataStatus and gathers everything into one Result.
 * Config, built through its Builder, sets the batch size and request priority, decides which SKU
 * statuses throw, and decides whether only OK SKUs are returned.
 */
package app.sku;

import app.cache.CollectionUtils;
import app.cache.Logger;
import app.download3.NetworkTaskManager;
import app.networkcache.handlers.ProductCollectionRequest;
import app.sku2.SkuMetadata;
import app.store.SkuListLoader;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.exceptions.SkuNotSupportedException;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class SkuManager {

    private static final String TAG = "SkuManager";

    public final SkuManager.Config options;

    public SkuManager(Config config) {
        this.options = config;
    }

    /**
     * With no GUIDs the Single does not fail; it emits a failed Result holding
     * IllegalAccessException. Otherwise, for example, 65 GUIDs become batches of 30, 30 and 5,
     * each sent through requestMetadata, and flatMapMaybe runs them without keeping batch order.
     */
    public io.reactivex.Single query() {
        Logger.info(TAG, "begin query sku metadata");
        final io.reactivex.Single ret;
        if (!CollectionUtils.isNullOrEmpty(options.guids)) {
            ret = applyPipeline(io.reactivex.Single.fromCallable(SkuGuidPartitionCallable.create(this))
                    .flattenAsObservable(io.reactivex.internal.functions.Functions.identity())
                    .flatMapMaybe(SkuRequestMapper.create(this)));
        } else {
            ret = io.reactivex.Single.just(
                    new Result(
                            new IllegalAccessException("you must setup one of status/guidList(not empty) to builder!")));
        }

        return ret;
    }

    /**
     * Steps run in this order. Subscription moves to the single SKU thread, and the upstream is
     * resubscribed at most twice on error. Each batch then goes through SkuCheckMapper in arrival
     * order; exceptions thrown there come after retry and are not retried. A remaining error
     * becomes a failed Result, which ResultValueGetter then rethrows. In the end a failure errors
     * the Single rather than emitting a failed Result.
     */
    public final io.reactivex.Single applyPipeline(io.reactivex.Observable pipeline) {
        return pipeline
                .subscribeOn(SkuManagerUtil.scheduler)
                .retry(2L)
                .concatMapMaybe(SkuCheckMapper.create(this))
                .onErrorReturn(ErrorToResultMapper.getInstance())
                .map(ResultValueGetter.getInstance())
                .toList()
                // wrap the combined results in one Result
                .map(CollectionToResultMapper.getInstance());
    }

    /**
     * The batch size goes to ProductCollectionRequest along with the batch, featureType becomes
     * the network priority, and the built request is converted to a Maybe.
     */
    public static io.reactivex.Maybe requestMetadata(SkuManager self, List requestList) {
        return new ProductCollectionRequest(requestList, self.options.batchSize)
                .setPriority(self.options.featureType)
                .build().toMaybe();
    }

    public static Result checkMetadataStatus(SkuManager self, SkuListLoader collection) {
        Logger.info(TAG, "begin check sku metadata status");
        final List all = new LinkedList();
        final List notFound = new LinkedList();
        final List notSupported = new LinkedList();
        final List okSkus = new LinkedList();
        // one by one check SKU status
        for (SkuMetadata sku : (Collection<SkuMetadata>) collection.getSkus()) {
            all.add(sku);

            // A status other than these three adds the SKU only to all.
            switch (sku.getStatus()) {
                case NOT_FOUND:
                    notFound.add(sku);
                    break;
                case NOT_SUPPORT:
                    notSupported.add(sku);
                    break;
                case OK:
                    okSkus.add(sku);
                    break;
            }
        }

        Logger.info(TAG, "finish check sku metadata status");

        // Not-found SKUs are checked first, so when both lists are non-empty and both flags are
        // set, SkuNotFoundException wins. With a flag off, the matching SKUs are only logged. The
        // message is the GUID list's toString, for example [g1, g2].
        if (!notFound.isEmpty()) {
            Logger.error(TAG, "sku not found: " + notFound);
            if (self.options.failOnNotFound) {
                final List skuGuids = com.google.common.collect.Lists.transform(
                        notFound,
                        SkuGuidKeyFunction.getInstance());
                throw new SkuNotFoundException(skuGuids.toString());
            }
        }

        if (!notSupported.isEmpty()) {
            Logger.error(TAG, "sku not supported: " + notSupported);
            if (self.options.failOnNotSupported) {
                final List skuGuids = com.google.common.collect.Lists.transform(
                        notSupported,
                        SkuGuidFunction.getInstance());
                throw new SkuNotSupportedException(skuGuids.toString());
            }
        }

        Logger.info(TAG, "return sku metadata and wrap in Result");
        final Result ret;
        // Even an empty list makes a successful Result, because only a null value is rejected.
        if (self.options.onlyOkSkus) {
            ret = new Result(okSkus);
        } else {
            ret = new Result(all);
        }
        return ret;
    }

    /**
     * Iterables.partition gives consecutive lists of up to 30 GUIDs in collection order; this
     * fixed size is separate from batchSize.
     */
    public static Iterable partitionGuids(SkuManager self) {
        return com.google.common.collect.Iterables.partition(self.options.guids, 30);
    }

    public static String getSkuGuid(SkuMetadata sku) {
        return com.google.common.base.Preconditions.checkNotNull(sku).getSkuGuid();
    }

    public static String getSkuGuidKey(SkuMetadata sku) {
        return com.google.common.base.Preconditions.checkNotNull(sku).getSkuGuid();
    }

    /**
     * Immutable snapshot of a Builder: later changes to the Builder do not affect a built Config,
     * though guids keeps the same collection reference.
     */
    public static final class Config {
        public final Collection guids;
        public final int batchSize;

        public final boolean failOnNotFound;
        public final boolean failOnNotSupported;
        public final boolean onlyOkSkus;
        public final NetworkTaskManager.Priority featureType;

        public Config(Builder builder) {
            this.guids = Builder.getGuids(builder);
            this.batchSize = Builder.getBatchSize(builder);
            this.failOnNotFound = Builder.getFailOnNotFound(builder);
            this.failOnNotSupported = Builder.getFailOnNotSupported(builder);
            this.onlyOkSkus = Builder.getOnlyOkSkus(builder);
            this.featureType = Builder.getFeatureType(builder);
        }

        public static final class Builder {
            /**
             * Defaults: no GUIDs, so query emits a failed Result; batchSize is 0 until setGuids;
             * both fail flags and onlyOkSkus are on; priority is NORMAL.
             */
            public Collection guids = Collections.emptySet();
            public int batchSize;
            public boolean failOnNotFound = true;
            public boolean failOnNotSupported = true;
            public boolean onlyOkSkus = true;
            public NetworkTaskManager.Priority featureType = NetworkTaskManager.Priority.NORMAL;

            public Builder setFeatureType(NetworkTaskManager.Priority val) {
                featureType = val;
                return this;
            }

            public Builder setGuids(Collection guids, int batchSize) {
                this.guids = guids; //SKU GUID
                this.batchSize = batchSize;
                return this;
            }

            public Builder setFailOnNotFound(boolean val) {
                failOnNotFound = val;
                return this;
            }

            public Builder setFailOnNotSupported(boolean val) {
                failOnNotSupported = val;
                return this;
            }

            public Builder setOnlyOkSkus(boolean val) {
                onlyOkSkus = val;
                return this;
            }

            public Config build() {
                return new Config(this);
            }

            public static Collection getGuids(Builder self) {
                return self.guids; //SKU GUID
            }

            public static int getBatchSize(Builder self) {
                return self.batchSize; //SKU GUID Size
            }

            public static boolean getFailOnNotFound(Builder self) {
                return self.failOnNotFound;
            }

            public static boolean getFailOnNotSupported(Builder self) {
                return self.failOnNotSupported;
            }

            public static boolean getOnlyOkSkus(Builder self) {
                return self.onlyOkSkus;
            }

            public static NetworkTaskManager.Priority getFeatureType(Builder self) {
                return self.featureType;
            }
        }
    }
}
