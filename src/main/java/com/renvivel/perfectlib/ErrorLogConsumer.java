/*
 * Stateless shared error consumer: each Throwable it receives goes to
 * SkinCareRecommendationHandler.logSurveyContentFailure, and nothing is rethrown here.
 */
package com.renvivel.perfectlib;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        SkinCareRecommendationHandler.logSurveyContentFailure((Throwable) obj);
    }
}
