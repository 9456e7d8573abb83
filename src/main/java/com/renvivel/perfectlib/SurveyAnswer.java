package com.renvivel.perfectlib;

import com.google.common.collect.ImmutableList;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import json.JsonMapper;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class SurveyAnswer {
    public final List<String> answers;

    public SurveyAnswer(final List<String> answers) {
        // Answers are held as a ImmutableList built from the caller's list.
        this.answers = ImmutableList.copyOf(answers);
    }

    /**
     * Serializes the answers with the shared serializer.
     */
    public String join() {
        // An explicit list type is passed to the serializer together with the answers.
        return JsonMapper.mapper.toJson(this.answers, new AnswerListTypeToken(this).getType());
    }
}
