/*
 * Gson model of the products-by-GUID reply: each product carries its GUID, a modification time and
 * a mask listing item GUIDs.
 */
package app.store;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

public final class ProductMaskResponse extends SdkConfig {

    private final List<MaskedProduct> products = Collections.emptyList();

    public List<MaskedProduct> getProducts() {
        return products;
    }

    public static final class MaskedProduct {
        private final String productGUID;
        private final ProductMask mask;
        private final long lastModified;

        // Defaults are set in the constructor so reads are not inlined over values filled in by the JSON parser.
        public MaskedProduct() {
            productGUID = "";
            // mask defaults to an empty ProductMask rather than null, so getMask().getItemGuids()
            // yields an empty list when the reply omits the mask.
            mask = new ProductMask();
            // getLastModified returns -1 when lastModified is absent.
            lastModified = -1;
        }

        public String getProductGuid() {
            return productGUID;
        }

        public ProductMask getMask() {
            return mask;
        }

        public long getLastModified() {
            return lastModified;
        }
    }

    public static final class ProductMask {

        private final List<String> itemGuids = Collections.emptyList();

        public List<String> getItemGuids() {
            return itemGuids;
        }
    }
}
