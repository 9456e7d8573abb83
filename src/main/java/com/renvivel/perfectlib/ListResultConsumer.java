/*
 * A shared, stateless Consumer that passes each emitted result list to
 * ShadeFinderRecommendationHandler.reportShadeFinderUsage.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class ListResultConsumer implements io.reactivex.functions.Consumer {
   public static final ListResultConsumer INSTANCE = new ListResultConsumer();

   public static io.reactivex.functions.Consumer getInstance() {
      return INSTANCE;
   }

   public ListResultConsumer() {
   }

   @Override
   public void accept(Object results) {
      // Items must be Lists; the value is forwarded, not inspected here.
      ShadeFinderRecommendationHandler.reportShadeFinderUsage((List)results);
   }
}
