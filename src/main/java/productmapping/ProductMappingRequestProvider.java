/*
 * Binds a fixed type string to ProductMappingRequests.createRequest, so each get call builds a new
 * HttpRequest2 for that type.
 */
package productmapping;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class ProductMappingRequestProvider implements Provider {
    public final String type;

    public ProductMappingRequestProvider(String type) {
        this.type = type;
    }

    public static Provider of(String type) {
        return new ProductMappingRequestProvider(type);
    }

    @Override
    public HttpRequest2 get() {
        return ProductMappingRequests.createRequest(type);
    }
}
