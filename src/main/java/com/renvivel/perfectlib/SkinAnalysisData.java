package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.Preconditions;

/** One skin analysis result that a skin care recommendation starts from: the analysed feature (e.g. "dark_circle") and its score. */
@Keep
@KeepPublicClassMembers
public final class SkinAnalysisData {
    public final String feature;
    public final int score;

    public SkinAnalysisData(String feature, int score) {
        this.feature = Preconditions.checkNotNull(feature, "feature can't be null");
        this.score = score;
    }

    public String getFeature() {
        return feature;
    }

    public int getScore() {
        return score;
    }
}
