/*
 * Callable that captures a SkinCareRecommendationData and a survey answer string, then on call()
 * returns SkinCareRecommendationHandler.getRecommendScript's result for both.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class SkinCareDataCallable implements Callable {
    public final SkinCareRecommendationData data;
    /**
     * Passed as is, with no parsing or null check in this class.
     */
    public final String                     text;

    public SkinCareDataCallable(SkinCareRecommendationData data, String surveyAnswerJson) {
        this.data = data;
        this.text = surveyAnswerJson;
    }

    public static Callable create(SkinCareRecommendationData data, String surveyAnswerJson) {
        return new SkinCareDataCallable(data, surveyAnswerJson);
    }

    @Override
    public Object call() {
        return SkinCareRecommendationHandler.getRecommendScript(this.data, this.text);
    }
}
