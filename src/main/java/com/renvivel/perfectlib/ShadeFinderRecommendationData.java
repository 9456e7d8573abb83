/*
 * Holds shade-finder input together with its ShadeFinderDeltaE limits as one RecommendationData.
 * Both are required at construction and fail fast with a NullPointerException that names the
 * missing argument. RecommendationHandler passes a RecommendationData to the shade-finder handler
 * when the type is SHADE_FINDER.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.Preconditions;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderRecommendationData implements RecommendationData {
  public final ShadeFinderData shadeFinderData;
  public final ShadeFinderDeltaE shadeFinderDeltaE;

  public ShadeFinderRecommendationData(ShadeFinderData shadeFinderData,
                                       ShadeFinderDeltaE shadeFinderDeltaE) {
    this.shadeFinderData =
        Preconditions.checkNotNull(shadeFinderData, "shadeFinderData can't be null");
    this.shadeFinderDeltaE =
        Preconditions.checkNotNull(shadeFinderDeltaE, "shadeFinderDeltaE can't be null");
  }
}
