/*
 * Gson model of the product-by-SKU reply: a list pairing each SKU GUID with its product GUID and
 * the product's modification time.
 */
package app.store;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

public final class ProductGuidBySkuResponse extends SdkConfig {

    private final List<ProductGuidBySku> products = Collections.emptyList();

    public List<ProductGuidBySku> getProducts() {
        return products;
    }

    public static final class ProductGuidBySku {
        /**
         * productGUID starts as null, not empty, so getProductGuid returns null when the reply
         * omits it.
         */
        private final String productGUID = null;
        private final String skuGUID;
        private final long productLastModified;

        // Defaults are set in the constructor so reads are not inlined over values filled in by the JSON parser.
        public ProductGuidBySku() {
            skuGUID = "";
            // productLastModified has no getter; it only shows in toString.
            productLastModified = -1;
        }

        public String getProductGuid() {
            return productGUID;
        }

        public String getSkuGuid() {
            return skuGUID;
        }

        @Override
        public String toString() {
            // Guava's MoreObjects.toStringHelper prints the three fields under this label.
            return com.google.common.base.MoreObjects.toStringHelper("GetProductGuidBySkuGuidResponse$Product")
                    .add("productGUID", productGUID)
                    .add("skuGUID", skuGUID)
                    .add("productLastModified", productLastModified)
                    .toString();
        }
    }
}
