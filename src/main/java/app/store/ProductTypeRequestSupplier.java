/*
 * Keeps a product type and builds a fresh products-by-type request from it through
 * ProductRequests.buildTypeRequest each time get() is called.
 */
package app.store;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class ProductTypeRequestSupplier implements Provider {

    public final String productType;

    public ProductTypeRequestSupplier(String productType) {
        this.productType = productType;
    }

    public static Provider of(String productType) {
        return new ProductTypeRequestSupplier(productType);
    }

    @Override
    public HttpRequest2 get() {
        return ProductRequests.buildTypeRequest(productType);
    }
}
