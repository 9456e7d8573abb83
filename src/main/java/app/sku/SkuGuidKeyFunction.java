/*
 * Maps SkuMetadata to its GUID through getSkuGuidKey, and null input throws; checkMetadataStatus
 * uses it to list not-found SKUs in SkuNotFoundException.
 */
package app.sku;

import app.sku2.SkuMetadata;

public final class SkuGuidKeyFunction implements com.google.common.base.Function {

    public static final SkuGuidKeyFunction INSTANCE = new SkuGuidKeyFunction();

    public SkuGuidKeyFunction() {
    }

    public static com.google.common.base.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return SkuManager.getSkuGuidKey((SkuMetadata) input);
    }
}
