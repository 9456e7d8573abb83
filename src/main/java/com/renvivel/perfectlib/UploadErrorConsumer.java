/*
 * Error Consumer that logs a failure through
 * SkinCareRecommendationHandler.logProcessProductsFailure, tagged with the id fixed at
 * construction; it only reports and does not recover.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer implements Consumer<Throwable> {

    public final String id;

    public UploadErrorConsumer(final String id) {
        this.id = id;
    }

    public static Consumer<Throwable> create(final String id) {
        return new UploadErrorConsumer(id);
    }


    @Override
    public void accept(Throwable throwable) {
        SkinCareRecommendationHandler.logProcessProductsFailure(id, throwable);
    }
}
