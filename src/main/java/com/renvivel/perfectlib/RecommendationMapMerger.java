/*
 * Merges each emitted Map with the map kept at creation through
 * SkinCareRecommendationHandler.mergeMaps.
 */
package com.renvivel.perfectlib;

import java.util.Map;

public final class RecommendationMapMerger implements io.reactivex.functions.Function {
   public final Map map;

   public static io.reactivex.functions.Function create(Map map) {
      return new RecommendationMapMerger(map);
   }

   public RecommendationMapMerger(Map map) {
      this.map = map;
   }

   @Override
   public Object apply(Object other) {
      // The kept map goes first, the emitted map second; non-Map items fail the cast.
      return SkinCareRecommendationHandler.mergeMaps(this.map, (Map)other);
   }
}
