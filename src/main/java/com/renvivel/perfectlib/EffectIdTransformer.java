/*
 * Maps each EffectId emitted by an RxJava stream to the result of
 * PhotoMakeupInternal.buildEyeShadowEffect for the internal instance kept at creation.
 */
package com.renvivel.perfectlib;

public final class EffectIdTransformer implements io.reactivex.functions.Function {
   public final PhotoMakeupInternal internal;

   public static io.reactivex.functions.Function create(PhotoMakeupInternal internal) {
      return new EffectIdTransformer(internal);
   }

   public EffectIdTransformer(PhotoMakeupInternal internal) {
      this.internal = internal;
   }

   @Override
   public Object apply(Object effectId) {
      // The same internal is used for every item this function receives.
      return PhotoMakeupInternal.buildEyeShadowEffect(this.internal, (EffectId)effectId);
   }
}
