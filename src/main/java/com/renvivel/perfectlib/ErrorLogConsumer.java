package com.renvivel.perfectlib;

/**
 * Shared stateless error sink that passes each Throwable to logSurveyContentFailure.
 */
public final class ErrorLogConsumer implements Functions.Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    public static Functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        SkinCareRecommendationHandler.logSurveyContentFailure((Throwable) obj);
    }
}
