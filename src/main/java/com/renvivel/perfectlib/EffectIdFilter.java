/*
 * A shared, stateless Guava Predicate that keeps only the EffectId values
 * FenneRoInternal.isEffectIdSupported accepts.
 */
package com.renvivel.perfectlib;

public final class EffectIdFilter implements com.google.common.base.Predicate {
   public static final EffectIdFilter INSTANCE = new EffectIdFilter();

   public static com.google.common.base.Predicate getInstance() {
      return INSTANCE;
   }

   public EffectIdFilter() {
   }

   @Override
   public boolean apply(Object effectId) {
      // Items must be EffectId; others fail the cast instead of returning false.
      return FenneRoInternal.isEffectIdSupported((EffectId)effectId);
   }
}
