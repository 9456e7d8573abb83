/*
 * Model for the product-mapping response, which the converter type in this package targets: a list
 * of SKU items, each holding its own list of shade items.
 */
package productmapping;

import init.SdkConfig;

import java.util.Collections;
import java.util.List;

public class ProductMappingResponse extends SdkConfig {
    /**
     * Starts as an immutable empty list. getItems returns this list itself, with no copy.
     */
    private final List<SkuItem> result = Collections.emptyList();

    private ProductMappingResponse() {
    }

    public List getItems() {
        return result;
    }

    public static final class ShadeItem {
        public final String skuItemGUID;
        public final String shadetId;

        /**
         * Empty-string and empty-list defaults give every field a non-null value when the
         * constructor runs.
         */
        private ShadeItem() {
            skuItemGUID = "";
            shadetId = "";
        }
    }

    public static final class SkuItem {
        public final String skuGUID;
        public final String productId;
        public final List<ShadeItem> items;

        private SkuItem() {
            skuGUID = "";
            productId = "";
            items = Collections.emptyList();
        }
    }
}
