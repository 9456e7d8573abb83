/*
 * Sets up a bottom sheet's cancel button so that pressing it dismisses the sheet, by attaching the
 * shared DismissButtonAction as its listener. One stateless instance is reused for every sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelButtonBuilder extends Lambda implements Function1 {
  public static final CancelButtonBuilder INSTANCE = new CancelButtonBuilder();

  public CancelButtonBuilder() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    this.invoke((BasicBottomSheet.BottomButton) p1);
    return Unit.INSTANCE;
  }

  public final void invoke(BasicBottomSheet.BottomButton cancelButton) {
    // The shared DismissButtonAction instance serves as the listener.
    cancelButton.setListener(DismissButtonAction.INSTANCE);
  }
}
