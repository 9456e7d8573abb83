package com.renvivel.perfectlib;

public final class EffectOwnerMapper implements io.reactivex.functions.Function {
   public final IdcContent.IdcContentZipComponent owner;

   public static io.reactivex.functions.Function create(IdcContent.IdcContentZipComponent owner) {
      return new EffectOwnerMapper(owner);
   }

   public EffectOwnerMapper(IdcContent.IdcContentZipComponent owner) {
      this.owner = owner;
   }

   @Override
   public Object apply(Object event) {
      // Items must be Download.Event.FileEvent; each finished file is handed to onDownloadFinished
      // with the kept owner.
      return IdcContent.IdcContentZipComponent.onDownloadFinished(this.owner, (Download.Event.FileEvent)event);
   }
}
