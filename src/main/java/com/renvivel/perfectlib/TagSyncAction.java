/*
 * An event listener that, on each event, calls TagHandler.reportFirstHalfProgress with the
 * progress value fixed at creation.
 */
package com.renvivel.perfectlib;

public final class TagSyncAction implements app.cache.EventBus.EventListener {
   public final double value;

   public static app.cache.EventBus.EventListener create(double value) {
      return new TagSyncAction(value);
   }

   public TagSyncAction(double value) {
      this.value = value;
   }

   @Override
   public void onEvent(app.cache.EventBus.Event subscriber) {
      // The event must also be a TagHandler.SyncServerCallback, or the cast fails.
      TagHandler.reportFirstHalfProgress(this.value, (TagHandler.SyncServerCallback)subscriber);
   }
}
