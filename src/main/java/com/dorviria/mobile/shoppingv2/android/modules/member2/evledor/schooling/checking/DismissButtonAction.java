/*
 * Dismisses whichever dialog it receives. A single stateless instance serves as the listener that
 * CancelButtonBuilder puts on the bottom sheet's cancel button.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissButtonAction extends Lambda implements Function1 {
  public static final DismissButtonAction INSTANCE = new DismissButtonAction();

  public DismissButtonAction() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    this.invoke((DialogInterface) p1);
    return Unit.INSTANCE;
  }

  public final void invoke(DialogInterface dialog) {
    dialog.dismiss();
  }
}
