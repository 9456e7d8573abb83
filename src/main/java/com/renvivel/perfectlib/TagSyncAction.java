package com.renvivel.perfectlib;

/**
 * Value is fixed at construction; every event it receives is synced with that same value.
 */
public final class TagSyncAction implements CacheSupport.EventBus.EventListener {
   public final double value;

   public static CacheSupport.EventBus.EventListener create(double value) {
      return new TagSyncAction(value);
   }

   public TagSyncAction(double value) {
      this.value = value;
   }

   @Override
   public void onEvent(CacheSupport.EventBus.Subscriber subscriber) {
      // The subscriber must be a TagHandler.SyncServerCallback, or this cast throws
      // ClassCastException.
      TagHandler.syncServer(this.value, (TagHandler.SyncServerCallback)subscriber);
   }
}
