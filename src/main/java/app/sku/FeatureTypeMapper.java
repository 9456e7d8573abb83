/*
 * Maps a ProductCategory to its FeatureType through SkuManagerUtil.getFeatureType2.
 * buildSupportedFeatures applies it lazily with Lists.transform, and a null input throws
 * NullPointerException.
 */
package app.sku;

import app.makeup.effect.ProductCategory;

public final class FeatureTypeMapper implements com.google.common.base.Function {

    public static final FeatureTypeMapper INSTANCE = new FeatureTypeMapper();

    public FeatureTypeMapper() {
    }

    public static com.google.common.base.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return SkuManagerUtil.getFeatureType2(
                (ProductCategory) input);
    }
}
