package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.List;

/** A recommendation's survey (RecommendationHandler.getSurveyForm): its localized title, question label and questions. */
@Keep
@KeepPublicClassMembers
public interface SurveyForm {
    /**
     * Gets a localized title of the survey.
     *
     * @return a localized text.
     */
    String getTitle();

    /**
     * Gets a localized text for the "Question" label.
     *
     * @return a localized text.
     */
    String getQuestionText();

    /**
     * Gets list of questions.
     *
     * @return the list of questions.
     */
    List<?> getQuestions();
}
