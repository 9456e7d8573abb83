/*
 * Holds SKU GUIDs by reference and builds the product-GUID-by-SKU request from their current
 * contents through SkuByGuidRequests.buildRequest on each get().
 */
package app.store;

import java.util.Collection;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class SkuByGuidRequestSupplier implements Provider {
    public final Collection skuGuids;

    public SkuByGuidRequestSupplier(Collection skuGuids) {
        this.skuGuids = skuGuids;
    }

    public static Provider of(Collection skuItemGuids) {
        return new SkuByGuidRequestSupplier(skuItemGuids);
    }

    @Override
    public HttpRequest2 get() {
        return SkuByGuidRequests.buildRequest(skuGuids);
    }
}
