package app.sku;

import app.sku2.SkuMetadata;

/**
 * Maps a SkuMetadata to its GUID for the SkuNotFoundException message.
 */
public final class SkuGuidKeyFunction implements k60.a_2 {

    public static final SkuGuidKeyFunction INSTANCE = new SkuGuidKeyFunction();

    public SkuGuidKeyFunction() {
    }

    public static k60.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return SkuManager.getSkuGuidKey((SkuMetadata) input);
    }
}
