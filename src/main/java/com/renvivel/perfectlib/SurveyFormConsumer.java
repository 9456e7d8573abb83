/*
 * Success consumer for a survey-form request: it keeps the GetSurveyFormCallback and passes each
 * emitted SurveyForm, with that callback, to SkinCareRecommendationHandler.succeedGetSurveyForm.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class SurveyFormConsumer implements Consumer {
    public final RecommendationHandler.GetSurveyFormCallback callback;

    public SurveyFormConsumer(RecommendationHandler.GetSurveyFormCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(RecommendationHandler.GetSurveyFormCallback callback) {
        return new SurveyFormConsumer(callback);
    }

    @Override
    public void accept(Object obj) {
        // The value must be a SurveyForm, or this cast throws ClassCastException.
        SurveyForm s = (SurveyForm) obj;
        SkinCareRecommendationHandler.succeedGetSurveyForm(callback, s);
    }
}
