package app.store;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

/**
 * Parsed result of the products-by-type request.
 */
public final class ProductRevisionResponse extends SdkConfig {

    private final List<ProductRevision> products = Collections.emptyList();

    public List<ProductRevision> getProducts() {
        return products;
    }

    public static final class ProductRevision {
        private final String productGUID;
        private final long lastModified;

        // Defaults are set in the constructor so reads are not inlined over values filled in by the JSON parser.
        public ProductRevision() {
            productGUID = "";
            // Defaults to -1 unless the parser writes a value.
            lastModified = -1;
        }

        public String getProductGuid() {
            return productGUID;
        }

        public long getLastModified() {
            return lastModified;
        }
    }
}
