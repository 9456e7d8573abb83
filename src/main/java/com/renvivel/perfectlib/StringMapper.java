/*
 * A shared, stateless function mapping each String through
 * ProductMaskHelper.queryProductListForCheck.
 */
package com.renvivel.perfectlib;

public final class StringMapper implements io.reactivex.functions.Function {
   public static final StringMapper INSTANCE = new StringMapper();

   public static io.reactivex.functions.Function getInstance() {
      return INSTANCE;
   }

   public StringMapper() {
   }

   @Override
   public Object apply(Object value) {
      // Non-String items fail the cast; a null passes it.
      return ProductMaskHelper.queryProductListForCheck((String)value);
   }
}
