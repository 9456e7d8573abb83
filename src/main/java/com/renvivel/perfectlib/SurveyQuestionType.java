package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * How a skin-care survey question is answered (SkinCareSurveyForm.Question.getType): the survey
 * element's type as the server writes it, the constant's name in upper case; UNKNOWN for any
 * other. The tree shows no type value: these two are read from the element's options and its
 * minimum and maximum option counts.
 */
@Keep
@KeepPublicClassMembers
public enum SurveyQuestionType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE,
    UNKNOWN;

    public static SurveyQuestionType from(String type) {
        for (SurveyQuestionType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
