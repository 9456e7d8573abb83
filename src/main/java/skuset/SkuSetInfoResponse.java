package skuset;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

/**
 * The SDK server's SKU sets of the guids asked for (GuidSkuSetRequests, skusets/byguids), each in
 * full: its header, its items and its supported patterns.
 */
public final class SkuSetInfoResponse extends SdkConfig {
    private final List<SkuSetResponse.SkuSetInfo> skuSets = Collections.emptyList();

    public List<SkuSetResponse.SkuSetInfo> getSkuSets() {
        return skuSets;
    }
}
