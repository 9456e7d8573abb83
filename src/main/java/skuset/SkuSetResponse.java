package skuset;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

/**
 * The SDK server's list of the SKU sets it offers (SkuSetRequests), which the network cache keeps
 * for a day (RacingModeCacheConfig): each set's guid and when it last changed.
 */
public final class SkuSetResponse extends SdkConfig {
    private final List<SkuSet> skuSets = Collections.emptyList();

    public List<SkuSet> getSkuSets() {
        return skuSets;
    }

    public static final class SkuSet {
        public String guid;
        public long lastModified;
    }
}
