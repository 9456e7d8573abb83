/*
 * Binds a nail applier and its apply callback, so each result a stream emits is handed to
 * BaseNailVtoApplier.onClearEffectsSuccess with both.
 */
package com.renvivel.perfectlib;

/**
 * Items are cast to Optional, not Throwable, so the stream feeding this must
 * emit results.
 */
public final class NailApplyErrorHandler implements io.reactivex.functions.Consumer {
   public final BaseNailVtoApplier applier;
   public final NailVtoApplier.ApplyCallback callback;

   public static io.reactivex.functions.Consumer create(BaseNailVtoApplier applier, NailVtoApplier.ApplyCallback callback) {
      return new NailApplyErrorHandler(applier, callback);
   }

   public NailApplyErrorHandler(BaseNailVtoApplier applier, NailVtoApplier.ApplyCallback callback) {
      this.applier = applier;
      this.callback = callback;
   }

   @Override
   public void accept(Object result) {
      // An empty Optional is forwarded too, since no presence check happens here; the applier goes
      // first, then the callback, then the result.
      BaseNailVtoApplier.onClearEffectsSuccess(this.applier, this.callback, (com.google.common.base.Optional)result);
   }
}
