/*
 * Fixes a title and id so each ElementOption of a survey stream becomes one option built by
 * SkinCareSurveyForm.Question.newOption; every option this instance maps gets the same title and
 * id.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class QuestionFunction implements Function<SkinCareSurveyForm.SurveyDefinition.SurveyElement.ElementOption, Object> {

    public final String title;
    public final String id;

    public QuestionFunction(final String title, final String id) {
        this.title = title;
        this.id = id;
    }

    public static Function<SkinCareSurveyForm.SurveyDefinition.SurveyElement.ElementOption, Object> create(final String title, final String id) {
        return new QuestionFunction(title, id);
    }


    @Override
    public Object apply(SkinCareSurveyForm.SurveyDefinition.SurveyElement.ElementOption elementOption) {
        return SkinCareSurveyForm.Question.newOption(title, id, elementOption);
    }
}
