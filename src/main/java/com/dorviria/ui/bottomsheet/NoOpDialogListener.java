/*
 * A single shared, stateless click handler that ignores the dialog it is given and returns Unit,
 * used where a listener is required but a tap should have no effect.
 */
package com.dorviria.ui.bottomsheet;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
   public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

   public NoOpDialogListener() {
      super(1);
   }

   public final void onClick(DialogInterface it) {
      // Intentionally does nothing
   }

   @Override
   public Unit invoke(DialogInterface it) {
      this.onClick(it);
      return Unit.INSTANCE;
   }
}
