/*
 * Binds a nail applier and its apply callback, so each Optional result a stream emits reaches
 * BaseNailVtoApplier.onSetIntensitiesSuccess.
 */
package com.renvivel.perfectlib;

public final class NailApplyResultHandler implements io.reactivex.functions.Consumer {
   /**
    * The applier and callback are fixed at creation; every item is handled with the same pair,
    * applier passed first.
    */
   public final BaseNailVtoApplier applier;
   public final NailVtoApplier.ApplyCallback callback;

   public static io.reactivex.functions.Consumer create(BaseNailVtoApplier applier, NailVtoApplier.ApplyCallback callback) {
      return new NailApplyResultHandler(applier, callback);
   }

   public NailApplyResultHandler(BaseNailVtoApplier applier, NailVtoApplier.ApplyCallback callback) {
      this.applier = applier;
      this.callback = callback;
   }

   @Override
   public void accept(Object result) {
      // Items must be Optional; an empty result is passed on, not filtered here.
      BaseNailVtoApplier.onSetIntensitiesSuccess(this.applier, this.callback, (com.google.common.base.Optional)result);
   }
}
