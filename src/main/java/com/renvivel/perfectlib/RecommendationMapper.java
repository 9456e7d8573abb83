/*
 * Stateless mapper shared through one static instance; each emitted ProductEntry is passed to
 * SkinCareRecommendationHandler.formatProductId, and that call's result becomes the mapped item.
 */
package com.renvivel.perfectlib;

public final class RecommendationMapper implements io.reactivex.functions.Function {
    public static final RecommendationMapper instance;

    static {
        instance = new RecommendationMapper();
    }

    public static io.reactivex.functions.Function instance() {
        return RecommendationMapper.instance;
    }

    @Override
    public Object apply(final Object o) {
        return SkinCareRecommendationHandler.formatProductId((SkinCareRecommendationHandler.ProductsResponse.ProductResults.ProductEntry)o);
    }
}
