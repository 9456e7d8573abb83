/*
 * Maps SkuMetadata to its GUID and rejects null with NullPointerException; checkMetadataStatus
 * uses it to list unsupported SKUs in the exception message.
 */
package app.sku;

import app.sku2.SkuMetadata;

public final class SkuGuidFunction implements com.google.common.base.Function {

    public static final SkuGuidFunction INSTANCE = new SkuGuidFunction();

    public SkuGuidFunction() {
    }

    public static com.google.common.base.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return SkuManager.getSkuGuid((SkuMetadata) input);
    }
}
