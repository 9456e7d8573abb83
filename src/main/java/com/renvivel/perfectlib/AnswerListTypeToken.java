package com.renvivel.perfectlib;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of SurveyAnswer's answers (a list of strings), kept for the serializer through the superclass's type argument. */
final class AnswerListTypeToken extends TypeToken<List<String>> {
    AnswerListTypeToken(SurveyAnswer answer) {
    }
}
