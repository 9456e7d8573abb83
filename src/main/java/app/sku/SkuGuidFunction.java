package app.sku;

import app.sku2.SkuMetadata;

/**
 * Maps a SkuMetadata to its GUID for the SkuNotSupportedException message.
 */
public final class SkuGuidFunction implements k60.a_2 {

    public static final SkuGuidFunction INSTANCE = new SkuGuidFunction();

    public SkuGuidFunction() {
    }

    public static k60.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return SkuManager.getSkuGuid((SkuMetadata) input);
    }
}
