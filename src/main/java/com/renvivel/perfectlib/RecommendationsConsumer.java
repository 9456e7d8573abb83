/*
 * Success consumer that casts the received object to a List and passes it, with the
 * GetRecommendedProductsCallback captured at creation, to
 * ShadeFinderRecommendationHandler.onGetRecommendedProductSetsSuccess.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class RecommendationsConsumer implements io.reactivex.functions.Consumer {
    public final RecommendationHandler.GetRecommendedProductsCallback callback;

    public RecommendationsConsumer(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        this.callback = getRecommendedProductsCallback;
    }

    public static io.reactivex.functions.Consumer create(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        return new RecommendationsConsumer(getRecommendedProductsCallback);
    }

    @Override
    public void accept(Object obj) {
        // The callback type comes from RecommendationHandler, but the static method called lives
        // on ShadeFinderRecommendationHandler; the List is raw, so element types are not checked
        // here.
        ShadeFinderRecommendationHandler.onGetRecommendedProductSetsSuccess(this.callback, (List) obj);
    }
}
