/*
 * Maps each emitted list to the result of PhotoMakeupInternal.applyWithConfigAndList, combining it
 * with an internal instance, an index, a second list and an effect config fixed at creation.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class PhotoMakeupListTransformer implements io.reactivex.functions.Function {
   public final PhotoMakeupInternal internal;
   public final int index;
   public final List list;
   public final EffectConfig config;

   public static io.reactivex.functions.Function create(PhotoMakeupInternal internal, int index, List list, EffectConfig config) {
      return new PhotoMakeupListTransformer(internal, index, list, config);
   }

   public PhotoMakeupListTransformer(PhotoMakeupInternal internal, int index, List list, EffectConfig config) {
      this.internal = internal;
      this.index = index;
      this.list = list;
      this.config = config;
   }

   @Override
   public Object apply(Object items) {
      // Items must be Lists; the emitted list is passed last, after the four kept values in
      // constructor order.
      return PhotoMakeupInternal.applyWithConfigAndList(this.internal, this.index, this.list, this.config, (List)items);
   }
}
