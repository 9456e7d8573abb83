package app.sku;

import app.makeup.effect.ProductCategory;

/**
 * Maps a ProductCategory to its FeatureType. Input of any other type throws ClassCastException.
 */
public final class FeatureTypeMapper implements k60.a_2 {

    public static final FeatureTypeMapper INSTANCE = new FeatureTypeMapper();

    public FeatureTypeMapper() {
    }

    public static k60.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return SkuManagerUtil.getFeatureType2(
                (ProductCategory) input);
    }
}
