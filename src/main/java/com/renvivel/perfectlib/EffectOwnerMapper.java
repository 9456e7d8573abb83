/*
 * Maps each finished file download event to the result of
 * SkuTree.IdcContentZipComponent.onDownloadFinished, passing along the owner component kept at
 * creation.
 */
package com.renvivel.perfectlib;

public final class EffectOwnerMapper implements io.reactivex.functions.Function {
   public final SkuTree.IdcContentZipComponent owner;

   public static io.reactivex.functions.Function create(SkuTree.IdcContentZipComponent owner) {
      return new EffectOwnerMapper(owner);
   }

   public EffectOwnerMapper(SkuTree.IdcContentZipComponent owner) {
      this.owner = owner;
   }

   @Override
   public Object apply(Object event) {
      // Items must be app.download3.Event.FileEvent; other event types fail the cast.
      return SkuTree.IdcContentZipComponent.onDownloadFinished(this.owner, (app.download3.Event.FileEvent)event);
   }
}
