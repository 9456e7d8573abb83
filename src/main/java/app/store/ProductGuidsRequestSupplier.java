/*
 * Holds a product GUID collection by reference and builds a fresh products-by-GUID request from
 * its current contents through ProductRequests.buildGuidRequest on each get().
 */
package app.store;

import java.util.Collection;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class ProductGuidsRequestSupplier implements Provider {

    public final Collection guids;

    public ProductGuidsRequestSupplier(Collection guids) {
        this.guids = guids;
    }

    public static Provider of(Collection guids) {
        return new ProductGuidsRequestSupplier(guids);
    }

    @Override
    public HttpRequest2 get() {
        return ProductRequests.buildGuidRequest(guids);
    }
}
