/*
 * Guava Function that maps a MakeupLook to its id. apply casts its argument, so any other type
 * throws ClassCastException.
 */
package com.renvivel.perfectlib.fennero.camera;

import app.makeup.effect.MakeupStyleCatalog;

public final class ItemNameFunction implements com.google.common.base.Function {
   public ItemNameFunction() {
      super();
   }

   @Override
   public Object apply(Object look) {
      return this.idOf((MakeupStyleCatalog.MakeupLook)look);
   }

   public String idOf(MakeupStyleCatalog.MakeupLook look) {
      return look.getId();
   }
}
