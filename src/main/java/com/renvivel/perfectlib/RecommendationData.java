package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * What RecommendationHandler.getRecommendedProducts recommends from: SkinCareRecommendationData
 * for RecommendationType.SKIN_CARE, ShadeFinderRecommendationData for SHADE_FINDER.
 */
@Keep
public interface RecommendationData {
}
