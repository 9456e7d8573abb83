package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Builds the recommend script from the data and string captured at creation; call() runs
 * buildRecommendScript again each time, on the calling thread.
 */
public final class SkinCareDataCallable implements Callable {
    public final SkinCareRecommendationData data;
    public final String                     text;

    public SkinCareDataCallable(SkinCareRecommendationData skinCareRecommendationData, String str) {
        this.data = skinCareRecommendationData;
        this.text = str;
    }

    public static Callable create(SkinCareRecommendationData skinCareRecommendationData, String str) {
        return new SkinCareDataCallable(skinCareRecommendationData, str);
    }

    @Override
    public Object call() {
        return SkinCareRecommendationHandler.getRecommendScript(this.data, this.text);
    }
}
